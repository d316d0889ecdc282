/*
 * Reads and writes the cadtipopagto table of payment types in the SQLite database opened through
 * BDTerminal. The constructor opens a writable connection that every method uses until fechar
 * closes it; after that, calls on this instance fail. Rows map to Tabcadtipopagto objects carrying
 * _id, cadtipopagto_id and descricao.
 */
package br.com.pelbero.appsisorg.tipopagto;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.pelbero.appsisorg.BDTerminal;
import br.com.pelbero.appsisorg.util.Fugeral;

import java.util.ArrayList;
import java.util.List;

public class BDcadtipopagto {
    private SQLiteDatabase bd;

    public BDcadtipopagto(Context context) {
        BDTerminal auxBd = new BDTerminal(context);
        bd = auxBd.getWritableDatabase();
    }


    /**
     * Sets only cadtipopagto_id and descricao and leaves _id to the database. The result of
     * insert, which is the new row id or -1, is not returned.
     */
    public void inserir(Tabcadtipopagto tabcadtipopagto) {

        ContentValues valores = new ContentValues();

        valores.put( "cadtipopagto_id", tabcadtipopagto.getCadtipopagto_id());
        valores.put( "descricao", tabcadtipopagto.getDescricao());

        bd.insert("cadtipopagto", null, valores);

    }

    public void atualizar(Tabcadtipopagto tabcadtipopagto ) {

        ContentValues valores = new ContentValues();

        valores.put( "cadtipopagto_id", tabcadtipopagto.getCadtipopagto_id());
        valores.put( "descricao", tabcadtipopagto.getDescricao());

        // The row is matched by the object's _id, turned to text by concatenation; for example,
        // getId() 5 binds "5" as the argument. Both columns are rewritten, and no row changes when
        // no row has that _id.
        bd.update("cadtipopagto", valores, "_id = ?", new String[]{"" + tabcadtipopagto.getId()});
    }

    public Tabcadtipopagto Consultar( Tabcadtipopagto tabcadtipopagto    ) {

        int id  ;
        int  i_cadtipopagto_id ;
        String s_descricao ;

        // The query has no WHERE or ORDER BY, so only the first row the cursor returns is copied
        // into the passed object. When the table is empty, the object comes back unchanged.
        Cursor cursor = bd.rawQuery("select _id,cadtipopagto_id,descricao from cadtipopagto ",null);
        if ( cursor.getCount() > 0  ) {
            cursor.moveToFirst();

            if (cursor.getCount() > 0 ) {

                cursor.moveToFirst();

                id  = cursor.getInt(0);
                i_cadtipopagto_id   = cursor.getInt(1);
                s_descricao         = cursor.getString(2);

                tabcadtipopagto.setId (id );
                tabcadtipopagto.setCadtipopagto_id ( i_cadtipopagto_id );
                tabcadtipopagto.setDescricao (s_descricao);

            }
            else
            {
                tabcadtipopagto = null;
            }
        }
        cursor.close();
        return tabcadtipopagto;
    }


    public int Consultarid() {

        int id  ;
        // Returns the _id of the first row read, or 0 when the table is empty; for example, rows
        // with _id 3 and 8, in that order, give 3.
        Cursor cursor = bd.rawQuery("select _id from cadtipopagto ",null);
        if ( cursor.getCount() > 0  ) {
            cursor.moveToFirst();
        }

        if (cursor.getCount() > 0 ) {

            cursor.moveToFirst();

            id  = cursor.getInt(0);
        }
        else
        { id = 0; }
        cursor.close();
        return id;
    }

    public void Excluirtudo(){
        // Deletes every row of cadtipopagto in one statement, with no condition.
        bd.execSQL("delete from cadtipopagto ");
    }


    public List<Tabcadtipopagto> Fazlista(Context context) {

        int id  ;
        int i_cadtipopagto_id  ;
        String s_descricao ;
        Tabcadtipopagto tabcadtipopagto;
        Fugeral fgeral     = new Fugeral();
        String ac = fgeral.Chr(34);

        List<Tabcadtipopagto> listadados = new ArrayList<Tabcadtipopagto>();
        listadados.clear();

        BDcadtipopagto auxBd = new BDcadtipopagto(context);
        auxBd.fechar();

        // Builds rows in ascending cadtipopagto_id order from this instance's connection; an empty
        // table yields an empty list, not null.
        Cursor cursor = bd.rawQuery("select _id,cadtipopagto_id,descricao from cadtipopagto  order by  cadtipopagto_id ",null);
        if ( cursor.getCount() > 0  ) {
            cursor.moveToFirst();
            do {

                cursor.getInt(0);
                id  = cursor.getInt(0);
                i_cadtipopagto_id   = cursor.getInt(1);
                s_descricao         = cursor.getString(2);

                tabcadtipopagto = new Tabcadtipopagto( );
                tabcadtipopagto.setId  (id );
                tabcadtipopagto.setCadtipopagto_id( i_cadtipopagto_id  );
                tabcadtipopagto.setDescricao ( s_descricao);

                listadados.add(tabcadtipopagto );
            }while (cursor.moveToNext());
        }
        cursor.close();
        return listadados;
    }

    /**
     * Closes the connection opened by the constructor. Call it last, since queries on a closed
     * database throw.
     */
    public void fechar() {
        bd.close();
    }


}
