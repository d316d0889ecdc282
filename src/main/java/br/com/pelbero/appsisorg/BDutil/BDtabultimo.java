package br.com.pelbero.appsisorg.BDutil;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.pelbero.appsisorg.BDTerminal;

/**
 * Next id of a table column. Opens a writable database through BDTerminal, like the other BD*
 * classes.
 */
public class BDtabultimo {
    private SQLiteDatabase bd;

    public BDtabultimo(Context context) {
        BDTerminal auxBd = new BDTerminal(context);
        bd = auxBd.getWritableDatabase();
    }

    /**
     * max(coluna) + 1 over the rows of tabela, or 1 when there is none. filtro, when not empty, is
     * a where condition in SQL text (every caller passes ""). Table and column names cannot be
     * bound as parameters, so they go into the SQL as given.
     */
    public int Consultarultimo(String tabela, String coluna, String filtro) {
        String sql = "select ifnull(max(" + coluna + "),0) + 1 from " + tabela;
        if (!filtro.isEmpty()) {
            sql = sql + " where " + filtro;
        }
        int proximo = 1;
        Cursor cursor = bd.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            proximo = cursor.getInt(0);
        }
        cursor.close();
        return proximo;
    }
}
