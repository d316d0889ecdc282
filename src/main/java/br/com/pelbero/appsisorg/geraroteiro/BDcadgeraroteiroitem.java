/*
 * Stores and queries rows of the cadgeraroteiroitem table, each row tying a cadgeraroteiro_id, an
 * item number and a cadcli_id to an observacao and a cadgeraroteirolocal_id. The constructor opens
 * a writable connection through BDTerminal into bd, and every method runs on it until
 * fecharTabcadgeraroteiroitem closes it. Fazlista joins the items with cadcli and cadgeraroteiro
 * and returns Roteiro objects that carry the client's name and address data.
 * consultacadgeraroteirolocal_id maps a cadgeraroteirolocal_id back to its cadgeraroteiro_id.
 */
package br.com.pelbero.appsisorg.geraroteiro;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.pelbero.appsisorg.BDTerminal;
import br.com.pelbero.appsisorg.geraroteiro.menu.Roteiro;
import br.com.pelbero.appsisorg.util.Fugeral;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BDcadgeraroteiroitem {

    private SQLiteDatabase bd;

    public BDcadgeraroteiroitem(Context context){
        BDTerminal auxBd = new BDTerminal(context);
        bd = auxBd.getWritableDatabase();
    }

    /**
     * Writes the six data columns into a new row; an exception thrown by insert is caught and
     * ignored.
     */
    public void inserir(Tabcadgeraroteiroitem uAux0DB){

        ContentValues valores;
        valores = new ContentValues();
        valores.put("cadgeraroteiroitem_id",uAux0DB.getCadgeraroteiroitem_id());
        valores.put("cadgeraroteiro_id",uAux0DB.getCadgeraroteiro_id());
        valores.put("item",uAux0DB.getItem());
        valores.put("cadcli_id",uAux0DB.getCadcli_id());
        valores.put("observacao",uAux0DB.getObservacao());
        valores.put("cadgeraroteirolocal_id",uAux0DB.getCadgeraroteirolocal_id());
        try {
            bd.insert("cadgeraroteiroitem", null, valores);
        } catch (Exception e) {

        }
    }

    /**
     * Overwrites the six data columns of the row whose _id equals uAux0DB.getId(), which is passed
     * as a bound argument; when no row matches, nothing changes.
     */
    public void atualizar(Tabcadgeraroteiroitem uAux0DB){
        ContentValues valores;
        valores = new ContentValues();
        valores.put("cadgeraroteiroitem_id",uAux0DB.getCadgeraroteiroitem_id());
        valores.put("cadgeraroteiro_id",uAux0DB.getCadgeraroteiro_id());
        valores.put("item",uAux0DB.getItem());
        valores.put("cadcli_id",uAux0DB.getCadcli_id());
        valores.put("observacao",uAux0DB.getObservacao());
        valores.put("cadgeraroteirolocal_id",uAux0DB.getCadgeraroteirolocal_id());
        try{
            bd.update("cadgeraroteiroitem",valores,"_id = ?",new String[]{""+uAux0DB.getId()});
        }catch(Exception e){
        }
    }

    /**
     * Deletes the row whose _id equals uAux0DB.getId(), with the id concatenated into the where
     * clause; errors are ignored.
     */
    public void deletar(Tabcadgeraroteiroitem uAux0DB){
        try{
            bd.delete("cadgeraroteiroitem","_id = " + uAux0DB.getId(),null);
        }catch(Exception e){
        }
    }
    /**
     * Deletes every row of the table without reading the argument; an exception here is not
     * caught.
     */
    public void deletarall(Tabcadgeraroteiroitem uAux0DB){
        bd.delete("cadgeraroteiroitem",null,null);
    }

    /**
     * Performs the same update by _id as atualizar.
     */
    public void atualizarsemfechar(Tabcadgeraroteiroitem uAux0DB){
        SimpleDateFormat formato =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ContentValues valores;
        valores = new ContentValues();
        valores.put("cadgeraroteiroitem_id",uAux0DB.getCadgeraroteiroitem_id());
        valores.put("cadgeraroteiro_id",uAux0DB.getCadgeraroteiro_id());
        valores.put("item",uAux0DB.getItem());
        valores.put("cadcli_id",uAux0DB.getCadcli_id());
        valores.put("observacao",uAux0DB.getObservacao());
        valores.put("cadgeraroteirolocal_id",uAux0DB.getCadgeraroteirolocal_id());
        try{
            bd.update("cadgeraroteiroitem",valores,"_id = ?",new String[]{""+uAux0DB.getId()});
        }catch(Exception e){
        }
    }

    /**
     * Runs the caller's SQL and returns the first column of its first row as an int, or 0 when
     * there are no rows; the cursor is closed before returning.
     */
    public int verificacadgeraroteiroiteml(String scadgeraroteiroitem){
        int cresultado = 0 ;
        Cursor c = bd.rawQuery(scadgeraroteiroitem,null);
        if(c.getCount() > 0 ){
            c.moveToFirst();
            cresultado = c.getInt(0);
        }
        c.close();
        return cresultado;
    }
    /**
     * Closes bd, after which this instance must not be used again; a failure while closing is
     * ignored.
     */
    public void fecharTabcadgeraroteiroitem(){
        try{
            bd.close();
        } catch (Exception e) {

        }
    }

    /**
     * Copies the first row whose cadgeraroteiro_id equals ttc's into ttc, including the address
     * columns ende, bair, cida, esta and cepe stored on the item row itself. With no match, ttc is
     * returned untouched.
     */
    public  Tabcadgeraroteiroitem consulta(Context tc, Tabcadgeraroteiroitem ttc){

        int xcadgeraroteiroitem_id=0;
        int xcadgeraroteiro_id=0;
        int xitem=0;
        int xcadcli_id=0;
        String xende="";
        String xbair="";
        String xcida="";
        String xesta="";
        String xcepe="";
        String xobservacao="";

        Fugeral ft = new Fugeral();
        String speco  = ft.Chr(34);
        String scadgeraroteiro_id = ft.inttostr(ttc.getCadgeraroteiro_id());
        // Another instance is opened and closed at once; the select still runs on this instance's
        // bd.
        BDcadgeraroteiroitem auxcadgeraroteiroitem1 = new BDcadgeraroteiroitem(tc);
        auxcadgeraroteiroitem1.fecharTabcadgeraroteiroitem();
        String sselect = "select _id,cadgeraroteiroitem_id,cadgeraroteiro_id,item,cadcli_id,ende,bair,cida,esta,cepe,observacao  from cadgeraroteiroitem  where cadgeraroteiro_id  = "+ speco+scadgeraroteiro_id+speco ;
        Cursor c = bd.rawQuery(sselect,null);
        if(c.getCount() > 0 ) {
            c.moveToFirst();
            int  xid = c.getInt(0);
            xcadgeraroteiroitem_id = c.getInt(1);
            xcadgeraroteiro_id = c.getInt(2);
            xitem = c.getInt(3);
            xcadcli_id = c.getInt(4);
            xende = c.getString(5);
            xbair = c.getString(6);
            xcida = c.getString(7);
            xesta = c.getString(8);
            xcepe = c.getString(9);
            xobservacao = c.getString(10);

            ttc.setCadgeraroteiroitem_id(xcadgeraroteiroitem_id);  ;
            ttc.setCadgeraroteiro_id(xcadgeraroteiro_id);  ;
            ttc.setItem(xitem);
            ttc.setCadcli_id(xcadcli_id);
            ttc.setEnde(xende);
            ttc.setBair(xbair);
            ttc.setCida(xcida);
            ttc.setEsta(xesta);
            ttc.setCepe(xcepe);
            ttc.setObservacao(xobservacao);
        }
        c.close();
        return ttc;
    }

    /**
     * Deletes all items with the given cadgeraroteiro_id, which is bound as a parameter; errors
     * are ignored.
     */
    public void excluir(String xcadgeraroteiro_id){
        String sselect;
        sselect = "delete from cadgeraroteiroitem  where cadgeraroteiro_id = ?";
        try {
            bd.execSQL(sselect, new Object[]{xcadgeraroteiro_id});
        } catch (Exception e) {

        }
    }

    /**
     * Returns one Roteiro per item row, ordered by cadgeraroteiro_id so that items sharing a
     * cadgeraroteiro_id sit next to each other; an empty table gives an empty list.
     */
    public  List<Roteiro> Fazlista(Context tc){
        int xcadgeraroteiro_id=0;
        int xcadcli_id=0;

        Fugeral ft = new Fugeral();
        String speco  = ft.Chr(34);
        List<Roteiro> parametros = new ArrayList<Roteiro>();
        parametros.clear();
        BDcadgeraroteiro auxcadgeraroteiro = new BDcadgeraroteiro(tc);
        auxcadgeraroteiro.fecharTabcadgeraroteiro();
        // The reads below take indices 0 to 14 in exactly this order. cadcli_id at index 12 comes
        // from the client table, not from the item.
        String sselect  = " select item._id,item.cadgeraroteiro_id,roteiro.descricao, roteiro.dataemissa,roteiro.datasaida,cliente.fantasia,cliente.razao,cliente.ende,cliente.bair, cliente.cida,cliente.esta,cliente.cepe,cliente.cadcli_id,  item.cadgeraroteirolocal_id,roteiro.cadvendedor_id ";
            sselect += " from cadgeraroteiroitem item  ";
            // Left joins keep items whose cadcli_id or cadgeraroteiro_id has no match. The joined
            // columns of such an item are null, so its client text fields stay null and the
            // cadcli_id read at index 12 comes back as 0.
            sselect += " left join cadcli cliente  on item.cadcli_id = cliente.cadcli_id  ";
            sselect += " left join cadgeraroteiro roteiro on roteiro.cadgeraroteiro_id = item.cadgeraroteiro_id ";
            sselect += " order by  item.cadgeraroteiro_id ";

        Cursor c = bd.rawQuery(sselect,null);
        if(c.getCount() > 0 ){
            c.moveToFirst();
            do {
                long  xid = c.getLong(0);
                xcadgeraroteiro_id = c.getInt(1);
                String xdescricao = c.getString(2);
                String xdataemissa = c.getString(3);
                String xdatasaida = c.getString(4);
                String xfantasia = c.getString(5);
                String xrazao = c.getString(6);
                String xende = c.getString(7);
                String xbair = c.getString(8);
                String xcida = c.getString(9);
                String xesta = c.getString(10);
                String xcepe = c.getString(11);
                xcadcli_id = c.getInt(12);
                int xcadgeraroteirolocal_id = c.getInt(13);
                int xcadvendedor_id = c.getInt(14);
                Roteiro uAux0 = new Roteiro();
                {
                    // The Roteiro id is the item's _id, not its cadgeraroteiroitem_id column.
                    uAux0.setId(xid);
                    uAux0.setCadcli_id(xcadcli_id);
                    uAux0.setCadgeraroteiro_id(xcadgeraroteiro_id);
                    uAux0.setCadgeraroteiro_id(xcadgeraroteiro_id);
                    uAux0.setDatasaida(xdatasaida);
                    uAux0.setFantasia(xfantasia);
                    uAux0.setRazao(xrazao);
                    uAux0.setEnde(xende);
                    uAux0.setBair(xbair);
                    uAux0.setCida(xcida);
                    uAux0.setEsta(xesta);
                    uAux0.setCepe(xcepe);
                    uAux0.setCadgeraroteirolocal_id(xcadgeraroteirolocal_id);
                }
                parametros.add(uAux0);
            }   while(c.moveToNext());
        }
        c.close();
        return parametros;
    }
    /**
     * Deletes the items with the given cadgeraroteirolocal_id, which is bound as a parameter;
     * errors are ignored.
     */
    public void excluirlocal(String xcadgeraroteirolocal_id){
        String sselect;
        sselect = "delete from cadgeraroteiroitem  where cadgeraroteirolocal_id = ?";
        try {
            bd.execSQL(sselect, new Object[]{xcadgeraroteirolocal_id});
        } catch (Exception e) {

        }
    }

    // Returns the cadgeraroteiro_id of the item whose cadgeraroteirolocal_id is the argument
    public  String consultacadgeraroteirolocal_id(Context tc, int cadgeraroteirolocal_id){
        String xresultado = "";
        Fugeral fs = new Fugeral();
        String speco  = fs.Chr(34);
        String scadgeraroteirolocal_id  = fs.inttostr(cadgeraroteirolocal_id);
        try {
            // The argument is the stop's cadgeraroteirolocal_id (the order's). No match or an
            // exception leaves the empty string as the result.
            String sselect = "select _id,cadgeraroteiro_id,cadgeraroteirolocal_id from cadgeraroteiroitem  where cadgeraroteirolocal_id = ?";
            // Only the first matching row is read. If its cadgeraroteiro_id is null, getString
            // returns null instead of the empty string.
            Cursor c = bd.rawQuery(sselect, new String[]{scadgeraroteirolocal_id});
            if (c.getCount() > 0) {
                c.moveToFirst();
                int xid = c.getInt(0);
                xresultado = c.getString(1);
                String cadgeraroteirolocal = c.getString(2);
            }
            c.close();
        }catch (Exception e) {
        }
        return xresultado;
    }
}
