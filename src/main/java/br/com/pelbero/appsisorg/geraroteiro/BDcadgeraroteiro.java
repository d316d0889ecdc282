/*
 * Data-access class for the cadgeraroteiro SQLite table, moving Tabcadgeraroteiro values in and
 * out of it. The constructor opens one writable connection in the bd field, and every method
 * except consultacadgeraroteiroweb runs its SQL on that shared connection. Writes copy the same
 * ten fields into ContentValues and target rows by _id or by one of the id columns. Reads copy
 * columns 1 to 9 into setters and leave _id and cadgeraroteirolocal_id unset. Once
 * fecharTabcadgeraroteiro closes bd, later calls on the same instance can no longer use the
 * database.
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

public class BDcadgeraroteiro {

    /**
     * Opened once in the constructor and shared by all methods; only fecharTabcadgeraroteiro
     * closes it.
     */
    private SQLiteDatabase bd;

    public BDcadgeraroteiro(Context context)
    {
        // BDTerminal supplies the database, and getWritableDatabase opens it for both reads and
        // writes.
        BDTerminal auxBD = new BDTerminal(context);
        bd = auxBD.getWritableDatabase();
    }
    //Inclusão
    public void inserir(Tabcadgeraroteiro   u){
        ContentValues valores;
        valores = new ContentValues();
        // The _id column is not written, so inserts and updates never change the key used by
        // atualizar and deletar.
        valores.put("cadgeraroteiro_id", u.getCadgeraroteiro_id());
        valores.put("cadvendedor_id", u.getCadvendedor_id());
        valores.put("veic_id", u.getVeic_id());

        valores.put("diasemana", u.getDiasemana());
        valores.put("descricao", u.getDescricao());
        valores.put("dataemissa", u.getDataemissa());
        valores.put("datasaida", u.getDatasaida());
        valores.put("obs", u.getObs());

        valores.put("cadaparelhocel_id", u.getCadaparelhocel_id());
        valores.put("cadgeraroteirolocal_id", u.getCadgeraroteirolocal_id());
        try {
            // Any failure is swallowed, so callers get no sign that the row was not stored.
            bd.insert("cadgeraroteiro", null, valores);
        } catch (Exception e) {
        }

    }
    public void atualizar(Tabcadgeraroteiro  u){
        ContentValues valores;
        String where;
        where = "_id = ?";
        valores = new ContentValues();
        valores.put("cadgeraroteiro_id", u.getCadgeraroteiro_id());
        valores.put("cadvendedor_id", u.getCadvendedor_id());
        valores.put("veic_id", u.getVeic_id());

        valores.put("diasemana", u.getDiasemana());
        valores.put("descricao", u.getDescricao());
        valores.put("dataemissa", u.getDataemissa());
        valores.put("datasaida", u.getDatasaida());
        valores.put("obs", u.getObs());

        valores.put("cadaparelhocel_id", u.getCadaparelhocel_id());
        valores.put("cadgeraroteirolocal_id", u.getCadgeraroteirolocal_id());
        try {
            bd.update("cadgeraroteiro", valores, where, new String[]{ u.getId() + "" });
        } catch (Exception e) {
        }


    }

    public void deletar(Tabcadgeraroteiro  u){
        try {
            // The id is an int joined straight into the WHERE clause, so a row with _id 7 is
            // removed by "_id = 7".
            bd.delete("cadgeraroteiro", "_id = " + u.getId(), null);
        } catch (Exception e) {
        }
    }

    public void deletarall(Tabcadgeraroteiro  u){
        // A null WHERE clause removes every row of the table, and unlike the other writes this
        // call does not catch exceptions.
        bd.delete("cadgeraroteiro", null, null);
    }
    /**
     * Writes the same columns with the same _id key as atualizar, leaving bd open afterwards.
     */
    public void atualizarsemfechar(Tabcadgeraroteiro   u)
    {
        ContentValues valores;
        String where;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        where = "_id = ?";
        valores = new ContentValues();
        valores.put("cadgeraroteiro_id", u.getCadgeraroteiro_id());
        valores.put("cadvendedor_id", u.getCadvendedor_id());
        valores.put("veic_id", u.getVeic_id());

        valores.put("diasemana", u.getDiasemana());
        valores.put("descricao", u.getDescricao());
        valores.put("dataemissa", u.getDataemissa());
        valores.put("datasaida", u.getDatasaida());
        valores.put("obs", u.getObs());

        valores.put("cadaparelhocel_id", u.getCadaparelhocel_id());
        valores.put("cadgeraroteirolocal_id", u.getCadgeraroteirolocal_id());
        try {
        bd.update("cadgeraroteiro", valores, where, new String[]{ u.getId() + "" });
        } catch (Exception e) {
        }
    }




    //Buscar Registros
    public   int verificacadgeraroteirol(String  Sqlfunc){

        // Runs caller-supplied SQL and reads the first column of the first row as an int, so
        // "select count(*) from cadgeraroteiro" yields the row count.
        Cursor cursor = bd.rawQuery(Sqlfunc, null);
        // Stays 0 when the query returns no rows, so no match and a stored 0 look the same.
        int regs=0;
        regs=cursor.getCount();
        if (regs > 0) {
            cursor.moveToFirst();
            regs=cursor.getInt(0);
        }
        return regs;

    }

	public   void fecharTabcadgeraroteiro(){
		try {
			// A close failure is ignored.
			bd.close();
		} catch (Exception e) {
		}
}
    /**
     * Fills and returns the object passed in, so with no matching row it comes back with its
     * earlier values unchanged.
     */
    public Tabcadgeraroteiro consulta(Context context ,Tabcadgeraroteiro   tabcadgeraroteiro, int i) {

        int  cadgeraroteiro_id;
        int  cadvendedor_id;
        int  veic_id;
        int  diasemana;
        String  descricao;
        String  dataemissa;
        String  datasaida;
        String  obs ;
        int  cadaparelhocel_id;

        Fugeral    Fgeral=new Fugeral();
        String S1,aspas,ASPAS;
        // The id filter is wrapped on both sides in the string that Fgeral.Chr(34) returns.
        aspas = Fgeral.Chr(34);
        ASPAS=aspas ;
        String Iconsulta;
        S1=Fgeral.inttostr( tabcadgeraroteiro.getCadgeraroteiro_id());
        BDcadgeraroteiro  bdtabcadgeraroteiro= new BDcadgeraroteiro(context);
        // modes 0 and 1 filter by cadgeraroteiro_id, any other lists the whole table
        if (i==0) {
            Iconsulta="select _id,cadgeraroteiro_id,cadvendedor_id,veic_id,diasemana,descricao, dataemissa,datasaida,obs,cadaparelhocel_id  from cadgeraroteiro  where cadgeraroteiro_id  = "+ASPAS+S1+ASPAS; }
        else if (i==1) {
            Iconsulta="select _id,cadgeraroteiro_id,cadvendedor_id,veic_id,diasemana,descricao, dataemissa,datasaida,obs,cadaparelhocel_id  from cadgeraroteiro  where cadgeraroteiro_id  = "+ASPAS+S1+ASPAS; }
        else {
            // Without a filter or ORDER BY, only the first row the cursor returns is copied.
            Iconsulta="select _id,cadgeraroteiro_id,cadvendedor_id,veic_id,diasemana,descricao, dataemissa,datasaida,obs,cadaparelhocel_id  from cadgeraroteiro "; }

        // The query runs on this instance's bd, not on the connection opened just above.
        Cursor cursor = bd.rawQuery(Iconsulta, null);
        int regs=0;
        regs=cursor.getCount();
        if (regs > 0) {
            cursor.moveToFirst();

            // Column 0 (_id) is selected but never copied into the result.
            cadgeraroteiro_id= cursor.getInt(1);

            cadvendedor_id= cursor.getInt(2);
            veic_id= cursor.getInt(3);
            diasemana= cursor.getInt(4);
            descricao= cursor.getString(5);
            dataemissa= cursor.getString(6);
            datasaida= cursor.getString(7);
            obs= cursor.getString(8);
            cadaparelhocel_id= cursor.getInt(9);
            tabcadgeraroteiro.setCadgeraroteiro_id(cadgeraroteiro_id);
            tabcadgeraroteiro.setCadvendedor_id(cadvendedor_id);
            tabcadgeraroteiro.setVeic_id(veic_id);

            tabcadgeraroteiro.setDiasemana(diasemana);
            tabcadgeraroteiro.setDescricao(descricao);
            tabcadgeraroteiro.setDataemissa(dataemissa);
            tabcadgeraroteiro.setDatasaida(datasaida);
            tabcadgeraroteiro.setObs(obs);

            tabcadgeraroteiro.setCadaparelhocel_id(cadaparelhocel_id);
        }
        return tabcadgeraroteiro;
    }

    /**
     * Reads from the connection the caller passes, not from bd, and filters on _id rather than
     * cadgeraroteiro_id even though the parameter has that name.
     */
    public Tabcadgeraroteiro  consultacadgeraroteiroweb(SQLiteDatabase bdteste, int cadgeraroteiro_id  ) {



        int  id;
        int  cadvendedor_id;
        int  veic_id;
        int  diasemana;
        String  descricao;
        String  dataemissa;
        String  datasaida;
        String  obs ;
        int  cadaparelhocel_id;
        String S1;
        String QRY;
        String aspas;

        Fugeral    f=new Fugeral();
        S1=f.inttostr(cadgeraroteiro_id);

        aspas=f.Chr(34) ;
        QRY="select _id,cadgeraroteiro_id,cadvendedor_id,veic_id,diasemana,descricao,dataemissa,datasaida,obs,cadaparelhocel_id" +
                " from cadgeraroteiro  where _id = "+aspas+S1+aspas;

        Cursor cursor = bdteste.rawQuery(QRY, null);

        // Returned as new even when no row matches, so callers get an object with default field
        // values instead of null.
        Tabcadgeraroteiro    tabcadgeraroteiro=new Tabcadgeraroteiro();
        int regs=0;
        regs=cursor.getCount();
        if (regs > 0) {
            cursor.moveToFirst();
            id = cursor.getInt(0);
            // Overwrites the parameter with the stored cadgeraroteiro_id, which can differ from
            // the _id that was searched for.
            cadgeraroteiro_id  = cursor.getInt(1);

            cadvendedor_id = cursor.getInt(2);
            veic_id = cursor.getInt(3);
            diasemana = cursor.getInt(4);
            descricao = cursor.getString(5);
            dataemissa = cursor.getString(6);
            datasaida= cursor.getString(7);
            obs=cursor.getString(8);
            cadaparelhocel_id  = cursor.getInt(9);

            tabcadgeraroteiro.setCadgeraroteiro_id(cadgeraroteiro_id);
            tabcadgeraroteiro.setCadvendedor_id(cadvendedor_id);
            tabcadgeraroteiro.setVeic_id(veic_id);

            tabcadgeraroteiro.setDiasemana(diasemana);
            tabcadgeraroteiro.setDescricao(descricao);
            tabcadgeraroteiro.setDataemissa(dataemissa);
            tabcadgeraroteiro.setDatasaida(datasaida);
            tabcadgeraroteiro.setObs(obs);

            tabcadgeraroteiro.setCadaparelhocel_id(cadaparelhocel_id);

        }
        try {
            // This method closes its own cursor, so the caller's connection stays usable.
            cursor.close();
        } catch (Exception e) {
        }

        return tabcadgeraroteiro;
    }
    public void excluir(String cadgeraroteiro_id ){
        String S2;
        S2=cadgeraroteiro_id;
        // The id is bound as a parameter, and every row sharing that cadgeraroteiro_id is deleted.
        String  Iexclui="delete  from cadgeraroteiro  WHERE  cadgeraroteiro_id  = ?";
        try {
            bd.execSQL(Iexclui, new Object[]{ S2 });
        } catch (Exception e)
        {
        }
    }

    /**
     * Builds one Tabcadgeraroteirolista per row in the whole table, sorted by cadgeraroteiro_id,
     * and returns an empty list when the table is empty.
     */
    public List<Tabcadgeraroteirolista> Fazlista(Context context) {

        int  cadgeraroteiro_id  ;
        int  cadvendedor_id;
        int  veic_id ;
        int  diasemana;
        String  descricao;
        String  dataemissa;
        String  datasaida;
        String  obs ;
        int  cadaparelhocel_id;



        Fugeral    Fgeral=new Fugeral();
        String   aspas;
        aspas=Fgeral.Chr(34) ;

        int  id;
        List<Tabcadgeraroteirolista> tabcadgeraroteirolista = new ArrayList<Tabcadgeraroteirolista>();
        tabcadgeraroteirolista.clear();

        BDcadgeraroteiro   bdtabcadgeraroteiro = new BDcadgeraroteiro(context);


        String QRY;
        QRY=" select _id,cadgeraroteiro_id,cadvendedor_id,veic_id,diasemana,descricao, dataemissa,datasaida,obs,cadaparelhocel_id" +
                "  from cadgeraroteiro  order by  cadgeraroteiro_id ";

        Cursor cursor = bd.rawQuery(QRY, null);
        int regs=0;
        regs=cursor.getCount();
        if (regs > 0) {
            // Moving to the first row before the do-while makes that row the first one read, and
            // moveToNext returning false ends the loop after the last row.
            cursor.moveToFirst();
            do {
                // The _id read here is not passed to the list entry.
                id = cursor.getInt(0);
                cadgeraroteiro_id  = cursor.getInt(1);

                cadvendedor_id = cursor.getInt(2);
                veic_id = cursor.getInt(3);
                diasemana = cursor.getInt(4);
                descricao = cursor.getString(5);
                dataemissa = cursor.getString(6);
                datasaida= cursor.getString(7);
                obs=cursor.getString(8);
                cadaparelhocel_id  = cursor.getInt(9);

                Tabcadgeraroteirolista   tabcadgeraroteiro=new Tabcadgeraroteirolista();
                tabcadgeraroteiro.setCadgeraroteiro_id(cadgeraroteiro_id);
                tabcadgeraroteiro.setCadvendedor_id(cadvendedor_id);
                tabcadgeraroteiro.setVeic_id(veic_id);

                tabcadgeraroteiro.setDiasemana(diasemana);
                tabcadgeraroteiro.setDescricao(descricao);
                tabcadgeraroteiro.setDataemissa(dataemissa);
                tabcadgeraroteiro.setDatasaida(datasaida);
                tabcadgeraroteiro.setObs(obs);

                tabcadgeraroteiro.setCadaparelhocel_id(cadaparelhocel_id);

                tabcadgeraroteirolista.add(tabcadgeraroteiro);
            } while (cursor.moveToNext());
        }


        return tabcadgeraroteirolista;
    }
    public void excluirlocal(String cadgeraroteirolocal_id ){
        String S2;
        S2=cadgeraroteirolocal_id;
        // Works like excluir but matches on cadgeraroteirolocal_id, the local id that inserir and
        // atualizar store.
        String  Iexclui="delete  from cadgeraroteiro  WHERE  cadgeraroteirolocal_id  = ?";
        try {
            bd.execSQL(Iexclui, new Object[]{ S2 });
        } catch (Exception e)
        {

        }
    }
/**
 * Returns cadvendedor_id from the first row of the unfiltered table, whatever id is passed in, or
 * 0 when the table is empty or the query fails.
 */
public  int consultavendedor(Context context,int  id)
{
    String S1;

    Fugeral Fgeral=new Fugeral();

    String aspas = Fgeral.Chr(34);
    S1=Fgeral.inttostr( id);
    int cadvendedor_id;
    cadvendedor_id=0;
    try {
    StringBuffer querybuffer  = new StringBuffer() ;
    querybuffer.append("select _id,cadvendedor_id from cadgeraroteiro  ");
    Cursor cursor = bd.rawQuery(querybuffer.toString(), null);

        int regs = 0;
        regs = cursor.getCount();
        if (regs > 0) {
            cursor.moveToFirst();
            // Overwrites the id parameter with that row's _id, which is not used afterwards.
            id= cursor.getInt(0);
            cadvendedor_id = cursor.getInt(1);

        }
    } catch (Exception e)
    {
    }

    return  cadvendedor_id;
}
}
