/*
 * Reads and writes rows of the SQLite table cadgeraroteirocliprod, each row holding the ids
 * cadgeraroteiro_id, cadcli_id and cadprod_id together with descricao, item, venda1 and obser. The
 * constructor opens a writable database through BDTerminal and keeps it in bd, which every method
 * except consultacadgeraroteirocliprodweb uses. fecharTabcadgeraroteirocliprod closes bd, so it
 * has to be the last call made on an instance. Updates and deletes find their row by the _id
 * column. The lookups either fill the Tabcadgeraroteirocliprod passed in from the first matching
 * row or, in Fazlista, build one new object per row.
 */
package br.com.pelbero.appsisorg.geraroteiro;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.pelbero.appsisorg.BDTerminal;
import br.com.pelbero.appsisorg.util.Fugeral;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BDcadgeraroteirocliprod {

    /**
     * The one connection that all instance methods share; it stays open until
     * fecharTabcadgeraroteirocliprod closes it.
     */
    private SQLiteDatabase bd;

    /**
     * Each instance creates its own BDTerminal helper and takes a writable database from it.
     */
    public BDcadgeraroteirocliprod(Context context){
        BDTerminal auxBd = new BDTerminal(context);
        bd = auxBd.getWritableDatabase();
    }

    /**
     * Copies the eight data columns into a new row; _id is not put into the values here. An
     * exception thrown by insert is caught and ignored.
     */
    public void inserir(Tabcadgeraroteirocliprod uAux0DB){

        ContentValues valores;
        valores = new ContentValues();
        valores.put("cadgeraroteirocliprod_id",uAux0DB.getCadgeraroteirocliprod_id());
        valores.put("cadgeraroteiro_id",uAux0DB.getCadgeraroteiro_id());
        valores.put("cadcli_id",uAux0DB.getCadcli_id());
        valores.put("cadprod_id",uAux0DB.getCadprod_id());
        valores.put("descricao",uAux0DB.getDescricao());
        valores.put("item",uAux0DB.getItem());
        valores.put("venda1",uAux0DB.getVenda1());
        valores.put("obser",uAux0DB.getObser());
        try {
            bd.insert("cadgeraroteirocliprod", null, valores);
        } catch (Exception e) {

        }
    }

    /**
     * Overwrites all eight data columns of the row whose _id equals uAux0DB.getId(), which is
     * passed as a bound argument. If no row has that _id nothing changes, and exceptions are
     * caught and ignored.
     */
    public void atualizar(Tabcadgeraroteirocliprod uAux0DB){
        ContentValues valores;
        valores = new ContentValues();
        valores.put("cadgeraroteirocliprod_id",uAux0DB.getCadgeraroteirocliprod_id());
        valores.put("cadgeraroteiro_id",uAux0DB.getCadgeraroteiro_id());
        valores.put("cadcli_id",uAux0DB.getCadcli_id());
        valores.put("cadprod_id",uAux0DB.getCadprod_id());
        valores.put("descricao",uAux0DB.getDescricao());
        valores.put("item",uAux0DB.getItem());
        valores.put("venda1",uAux0DB.getVenda1());
        valores.put("obser",uAux0DB.getObser());
        try{
            bd.update("cadgeraroteirocliprod",valores,"_id = ?",new String[]{""+uAux0DB.getId()});
        }catch(Exception e){
        }
    }

    /**
     * Removes the row whose _id equals uAux0DB.getId(). The id is concatenated into the where
     * clause, and it is the only field of the object that is read.
     */
    public void deletar(Tabcadgeraroteirocliprod uAux0DB){
        try{
            bd.delete("cadgeraroteirocliprod","_id = " + uAux0DB.getId(),null);
        }catch(Exception e){
        }
    }
    /**
     * Empties the whole table without reading the argument; unlike the other writes, an exception
     * here reaches the caller.
     */
    public void deletarall(Tabcadgeraroteirocliprod uAux0DB){
        bd.delete("cadgeraroteirocliprod",null,null);
    }

    /**
     * Performs the same update by _id as atualizar and writes the same eight columns.
     */
    public void atualizarsemfechar(Tabcadgeraroteirocliprod uAux0DB){
        SimpleDateFormat formato =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ContentValues valores;
        valores = new ContentValues();
        valores.put("cadgeraroteirocliprod_id",uAux0DB.getCadgeraroteirocliprod_id());
        valores.put("cadgeraroteiro_id",uAux0DB.getCadgeraroteiro_id());
        valores.put("cadcli_id",uAux0DB.getCadcli_id());
        valores.put("cadprod_id",uAux0DB.getCadprod_id());
        valores.put("descricao",uAux0DB.getDescricao());
        valores.put("item",uAux0DB.getItem());
        valores.put("venda1",uAux0DB.getVenda1());
        valores.put("obser",uAux0DB.getObser());
        try{
            bd.update("cadgeraroteirocliprod",valores,"_id = ?",new String[]{""+uAux0DB.getId()});
        }catch(Exception e){
        }
    }

    /**
     * Runs the caller's complete SQL text and returns the first column of the first row as an int,
     * or 0 when there are no rows. For example, a query whose first row has 5 in its first column
     * gives 5.
     */
    public int verificacadgeraroteirocliprodl(String scadgeraroteirocliprod){
        int cresultado = 0 ;
        Cursor c = bd.rawQuery(scadgeraroteirocliprod,null);
        if(c.getCount() > 0 ){
            c.moveToFirst();
            cresultado = c.getInt(0);
        }
        return cresultado;
    }
    /**
     * Closes bd, and any later call on this instance would use the closed connection; a failure
     * while closing is ignored.
     */
    public void fecharTabcadgeraroteirocliprod(){
        try{
            bd.close();
        } catch (Exception e) {

        }
    }

    /**
     * Copies the first row whose cadgeraroteiro_id equals ttc's into ttc and returns that same
     * object. For example, a ttc with cadgeraroteiro_id 7 gets its other fields overwritten from
     * the first row with 7. With no match, ttc comes back unchanged.
     */
    public  Tabcadgeraroteirocliprod consulta(Context tc, Tabcadgeraroteirocliprod ttc){

        int xcadgeraroteirocliprod_id=0;
        int xcadgeraroteiro_id=0;
        int xcadcli_id=0;
        int xcadprod_id=0;
        String xdescricao="";
        int xitem=0;
        String xvenda1="";
        String xobser="";

        Fugeral ft = new Fugeral();
        String speco  = ft.Chr(34);
        String scadgeraroteiro_id = ft.inttostr(ttc.getCadgeraroteiro_id());
        // A second instance is created and its connection closed straight away; the query below
        // still runs on this instance's own bd.
        BDcadgeraroteirocliprod auxcadgeraroteirocliprod1 = new BDcadgeraroteirocliprod(tc);
        auxcadgeraroteirocliprod1.fecharTabcadgeraroteirocliprod();
        // The id is concatenated into the SQL text between two copies of the string that
        // ft.Chr(34) returns, not bound as a parameter.
        String sselect = "select _id,cadgeraroteirocliprod_id,cadgeraroteiro_id,cadcli_id,cadprod_id,descricao,item,venda1,obser  from cadgeraroteirocliprod  where cadgeraroteiro_id  = "+ speco+scadgeraroteiro_id+speco ;
        Cursor c = bd.rawQuery(sselect,null);
        if(c.getCount() > 0 ) {
            c.moveToFirst();
            int  xid = c.getInt(0);
            xcadgeraroteirocliprod_id = c.getInt(1);
            xcadgeraroteiro_id = c.getInt(2);
            xcadcli_id = c.getInt(3);
            xcadprod_id = c.getInt(4);
            xdescricao = c.getString(5);
            xitem = c.getInt(6);
            xvenda1 = c.getString(7);
            xobser = c.getString(8);

            ttc.setCadgeraroteirocliprod_id(xcadgeraroteirocliprod_id);  ;
            ttc.setCadgeraroteiro_id(xcadgeraroteiro_id);  ;
            ttc.setCadcli_id(xcadcli_id);
            ttc.setCadprod_id(xcadprod_id);
            ttc.setDescricao(xdescricao);
            ttc.setItem(xitem);
            ttc.setVenda1(xvenda1);
            ttc.setObser(xobser);
        }
        c.close();
        return ttc;
    }

    /**
     * Queries the database passed as cadt rather than bd, and compares the argument with the _id
     * column. Returns a new object, which keeps its default values when no row matches; a failure
     * while closing the cursor is ignored.
     */
    public  Tabcadgeraroteirocliprod consultacadgeraroteirocliprodweb(SQLiteDatabase cadt, int cadgeraroteirocliprod_id){
        Fugeral fg = new Fugeral();
        String  scadgeraroteirocliprod_id = fg.inttostr(cadgeraroteirocliprod_id);
        String speco  = fg.Chr(34);
        Cursor c = cadt.rawQuery("select _id,cadgeraroteirocliprod_id,cadgeraroteiro_id,cadcli_id,cadprod_id,descricao,item,venda1,obser  from cadgeraroteirocliprod  where _id = "+speco+scadgeraroteirocliprod_id+speco,null);
        Tabcadgeraroteirocliprod uAux1 = new Tabcadgeraroteirocliprod();
        if(c.getCount() > 0 ){
            int uitem=0;
            int ucadgeraroteirocliprod_id=0;
            int ucadgeraroteiro_id=0;
            int ucadcli_id=0;
            int ucadprod_id=0;
            String udescricao="";
            String uobser="";
            String uvenda1="";

            c.moveToFirst();
            int  xid = c.getInt(0);
            ucadgeraroteirocliprod_id = c.getInt(1);
            ucadgeraroteiro_id = c.getInt(2);
            ucadcli_id = c.getInt(3);
            ucadprod_id = c.getInt(4);
            udescricao = c.getString(5);
            uitem = c.getInt(6);
            uvenda1 = c.getString(7);
            uobser = c.getString(8);


            uAux1.setCadgeraroteirocliprod_id(ucadgeraroteirocliprod_id);
            uAux1.setCadgeraroteiro_id(ucadgeraroteiro_id);
            uAux1.setCadcli_id(ucadcli_id);
            uAux1.setCadprod_id(ucadprod_id);
            uAux1.setDescricao(udescricao);
            uAux1.setItem(uitem);
            uAux1.setVenda1(uvenda1);
            uAux1.setObser(uobser);

        }
        try{
            c.close();
        } catch (Exception e) {

        }
        return uAux1;
    }

    /**
     * Deletes every row with the given cadgeraroteiro_id, which is bound as a parameter. When no
     * row matches nothing is removed, and errors are ignored.
     */
    public void excluir(String xcadgeraroteiro_id){
        String sselect;
        sselect = "delete from cadgeraroteirocliprod  WHERE cadgeraroteiro_id = ?";
        try {
            bd.execSQL(sselect, new Object[]{xcadgeraroteiro_id});
        } catch (Exception e) {

        }
    }

    /**
     * Finds rows with ttc's cadcli_id whose descricao contains ttc's descricao anywhere, and
     * copies the first of them into ttc. SQLite LIKE ignores ASCII case by default, so the search
     * text leite matches Leite integral, and an empty search text matches every row of that
     * client.
     */
    public  Tabcadgeraroteirocliprod pesquisadescricao(Context tc, Tabcadgeraroteirocliprod ttc){
        int xcadgeraroteirocliprod_id=0;
        int xcadgeraroteiro_id=0;
        int xcadcli_id=0;
        int xcadprod_id=0;
        String xdescricao="";
        int xitem=0;
        String xvenda1="";
        String xobser="";

        Fugeral ft = new Fugeral();
        String speco  = ft.Chr(34);
        int ncadcli_id;
        ncadcli_id = ttc.getCadcli_id();
        String xxparadescricao = ttc.getDescricao();
        String scadcli_id = ft.inttostr(ncadcli_id);
        String sselecionar = ft.inttostr(0);
        BDcadgeraroteirocliprod auxcadgeraroteirocliprod1 = new BDcadgeraroteirocliprod(tc);
        auxcadgeraroteirocliprod1.fecharTabcadgeraroteirocliprod();
        String sselect = "select _id,cadgeraroteirocliprod_id,cadgeraroteiro_id,cadcli_id,cadprod_id,descricao,item,venda1,obser  from cadgeraroteirocliprod  where cadcli_id  = "+ speco+scadcli_id+speco ;
        sselect += " and descricao  like ?";
        // The search text is bound between % wildcards, so any % or _ inside it also acts as a
        // wildcard.
        Cursor c = bd.rawQuery(sselect,new String[]{"%" + xxparadescricao + "%"});
        if(c.getCount() > 0 ) {
            c.moveToFirst();
            int  xid = c.getInt(0);
            xcadgeraroteirocliprod_id = c.getInt(1);
            xcadgeraroteiro_id = c.getInt(2);
            xcadcli_id = c.getInt(3);
            xcadprod_id = c.getInt(4);
            xdescricao = c.getString(5);
            xitem = c.getInt(6);
            xvenda1 = c.getString(7);
            xobser = c.getString(8);

            ttc.setCadgeraroteirocliprod_id(xcadgeraroteirocliprod_id);  ;
            ttc.setCadgeraroteiro_id(xcadgeraroteiro_id);  ;
            ttc.setCadcli_id(xcadcli_id);
            ttc.setCadprod_id(xcadprod_id);
            ttc.setDescricao(xdescricao);
            ttc.setItem(xitem);
            ttc.setVenda1(xvenda1);
            ttc.setObser(xobser);
        }
        c.close();
        return ttc;
    }

    /**
     * Runs the same search as pesquisadescricao but reads only the first match. The list therefore
     * holds zero or one element, and that element is ttc itself, updated from the row.
     */
    public  List<Tabcadgeraroteirocliprod> pesquisadescricaolista(Context tc, Tabcadgeraroteirocliprod ttc){
        int xcadgeraroteirocliprod_id=0;
        int xcadgeraroteiro_id=0;
        int xcadcli_id=0;
        int xcadprod_id=0;
        String xdescricao="";
        int xitem=0;
        String xvenda1="";
        String xobser="";

        Fugeral ft = new Fugeral();
        String speco  = ft.Chr(34);
        List<Tabcadgeraroteirocliprod> parametros = new ArrayList<Tabcadgeraroteirocliprod>();
        int ncadcli_id;
        ncadcli_id = ttc.getCadcli_id();
        String xxparadescricao = ttc.getDescricao();
        String scadcli_id = ft.inttostr(ncadcli_id);
        String sselecionar = ft.inttostr(0);
        BDcadgeraroteirocliprod auxcadgeraroteirocliprod1 = new BDcadgeraroteirocliprod(tc);
        auxcadgeraroteirocliprod1.fecharTabcadgeraroteirocliprod();
        String sselect = "select _id,cadgeraroteirocliprod_id,cadgeraroteiro_id,cadcli_id,cadprod_id,descricao,item,venda1,obser  from cadgeraroteirocliprod  where cadcli_id  = "+ speco+scadcli_id+speco ;
        sselect += " and descricao like ?";
        Cursor c = bd.rawQuery(sselect,new String[]{"%" + xxparadescricao + "%"});
        if(c.getCount() > 0 ) {
            c.moveToFirst();
            int  xid = c.getInt(0);
            xcadgeraroteirocliprod_id = c.getInt(1);
            xcadgeraroteiro_id = c.getInt(2);
            xcadcli_id = c.getInt(3);
            xcadprod_id = c.getInt(4);
            xdescricao = c.getString(5);
            xitem = c.getInt(6);
            xvenda1 = c.getString(7);
            xobser = c.getString(8);

            ttc.setCadgeraroteirocliprod_id(xcadgeraroteirocliprod_id);  ;
            ttc.setCadgeraroteiro_id(xcadgeraroteiro_id);  ;
            ttc.setCadcli_id(xcadcli_id);
            ttc.setCadprod_id(xcadprod_id);
            ttc.setDescricao(xdescricao);
            ttc.setItem(xitem);
            ttc.setVenda1(xvenda1);
            ttc.setObser(xobser);
            parametros.add(ttc);
        }
        c.close();
        return parametros;
    }

    /**
     * Builds one new Tabcadgeraroteirocliprod for each row of the whole table, ordered by
     * cadcli_id; an empty table gives an empty list.
     */
    public List<Tabcadgeraroteirocliprod> Fazlista(Context tc){

        int xcadgeraroteirocliprod_id=0;
        int xcadgeraroteiro_id=0;
        int xcadcli_id=0;
        int xcadprod_id=0;
        String xdescricao="";
        int xitem=0;
        String xvenda1="";
        String xobser="";

        Fugeral ft = new Fugeral();
        String speco  = ft.Chr(34);
        List<Tabcadgeraroteirocliprod> parametros = new ArrayList<Tabcadgeraroteirocliprod>();
        parametros.clear();
        // A BDcadgeraroteiro instance is opened and then closed at once; the query itself runs on
        // bd.
        BDcadgeraroteiro auxcadgeraroteiro = new BDcadgeraroteiro(tc);
        auxcadgeraroteiro.fecharTabcadgeraroteiro();
        // The select lists _id twice, so cadgeraroteirocliprod_id is at index 1 and the other data
        // columns start at index 3. The reads below skip index 2 to stay in step with this list.
        Cursor c = bd.rawQuery("select _id,cadgeraroteirocliprod_id,_id,cadgeraroteiro_id,cadcli_id,cadprod_id,descricao,item,venda1,obser  from cadgeraroteirocliprod  order by  cadcli_id ",null);
        if(c.getCount() > 0 ){
            c.moveToFirst();
            do {
                long  xid = c.getLong(0);
                xcadgeraroteirocliprod_id = c.getInt(1);
                xcadgeraroteiro_id = c.getInt(3);
                xcadcli_id = c.getInt(4);
                xcadprod_id = c.getInt(5);
                xdescricao = c.getString(6);
                xitem = c.getInt(7);
                xvenda1 = c.getString(8);
                xobser = c.getString(9);

                Tabcadgeraroteirocliprod uAux0 = new Tabcadgeraroteirocliprod();
                {

                    uAux0.setCadgeraroteirocliprod_id(xcadgeraroteirocliprod_id);  ;
                    uAux0.setCadgeraroteiro_id(xcadgeraroteiro_id);  ;
                    uAux0.setCadcli_id(xcadcli_id);
                    uAux0.setCadprod_id(xcadprod_id);
                    uAux0.setDescricao(xdescricao);
                    uAux0.setItem(xitem);
                    uAux0.setVenda1(xvenda1);
                    uAux0.setObser(xobser);
                }
                parametros.add(uAux0);
            } while(c.moveToNext());
        }
        c.close();
        return parametros;
    }
    /**
     * Deletes the rows whose cadgeraroteirolocal_id equals the argument, which is bound as a
     * parameter; exceptions are ignored.
     */
    public void excluirlocal(String xcadgeraroteirolocal_id){
        String sselect;
        sselect = "delete from cadgeraroteirocliprod  where cadgeraroteirolocal_id = ?";
        try {
            bd.execSQL(sselect, new Object[]{xcadgeraroteirolocal_id});
        } catch (Exception e) {

        }
    }

}
