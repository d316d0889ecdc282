/*
 * Reads and writes the cadgps SQLite table, which holds a date with a latitude and longitude,
 * through one writable database handle that the constructor opens. Gravar keeps the table to a
 * single fix. It looks up the first row's _id, then updates that row, or inserts a new one when
 * the id is 0. Consultar and Consultarid read only the first row returned. Every method shares the
 * handle, so fechar must be called last; any call after it runs against a closed database.
 */
package br.com.pelbero.appsisorg.gps;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.pelbero.appsisorg.BDTerminal;
import br.com.pelbero.appsisorg.util.Fugeral;

public class BDcadgps {
    private SQLiteDatabase bd;

    /**
     * Each instance opens its own database handle, and only that instance's fechar releases it.
     */
    public BDcadgps(Context context) {
        BDTerminal auxBd = new BDTerminal(context);
        bd = auxBd.getWritableDatabase();
    }

    public void inserir(Tabcadgps p) {

        ContentValues valores = new ContentValues();
        valores.put("data", p.getData());
        valores.put("latitude", p.getLatitude());
        valores.put("longitude", p.getLongitude());
        bd.insert("cadgps", null, valores);
    }

    public void atualizar(Tabcadgps pd) {

        ContentValues valores = new ContentValues();
        valores.put("data", pd.getData());
        valores.put("latitude", pd.getLatitude());
        valores.put("longitude", pd.getLongitude());
        // The row is matched by the id already set on the object, so callers must set it first, as
        // Gravar does.
        String _id = String.valueOf(pd.getId());
        String where = "_id = ?";
        String[] whereArgs = {_id};
        bd.update("cadgps", valores, where, whereArgs);
    }

    /**
     * Copies the first row's columns into p and returns it; when the table is empty, p comes back
     * holding whatever it held before.
     */
    public Tabcadgps Consultar(Tabcadgps p) {

        String sql = "";
        sql += "select _id,data,latitude,longitude from cadgps  ";
        Cursor c = bd.rawQuery(sql, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            if (c.getCount() > 0) {
                c.moveToFirst();
                //	Fazer o retorno
                int cod = c.getInt(0);
                String dt = c.getString(1);
                double xlatitude = c.getDouble(2);
                double xlongitude = c.getDouble(3);
                p.setId(cod);
                p.setData(dt);
                p.setLatitude(xlatitude);
                p.setLongitude(xlongitude);
            } else
                p = null;
        }
        c.close();
        return p;
    }

    /**
     * Returns the first row's _id, or 0 when the table is empty.
     */
    public int Consultarid() {
        String sql = "";
        sql += "select _id from cadgps  ";
        Cursor c = bd.rawQuery(sql, null);
        int cod = 0;
        if (c.getCount() > 0) {
            c.moveToFirst();
            if (c.getCount() > 0) {
                c.moveToFirst();
                //	Fazer o retorno
                cod = c.getInt(0);
            }
        }
        c.close();
        return cod;
    }
    public void Excluirtudo() {
        String sql = "";
        sql += "delete from cadgps  ";
        bd.execSQL(sql);
        return ;
    }
    public void Gravar(Context contexto, Tabcadgps pNovo) {

        Fugeral ufuncoesgerais = new Fugeral();
        ufuncoesgerais.longtostr(pNovo.getId());
        ufuncoesgerais.Chr(34);
        BDcadgps tab = new BDcadgps(contexto);
        String sql = "";
        sql = "select gps._id from cadgps gps ";
        Cursor c = bd.rawQuery(sql, null);
        int cod = 0;
        if (c.getCount() > 0) {
            c.moveToFirst();
            cod = c.getInt(0);
        }
        c.close();
        // An id of 0 means no row was found, so the fix is inserted; otherwise the existing row
        // takes the new values, so only one fix is stored.
        if (cod == 0)
            inserir(pNovo);
        else {
            pNovo.setId(cod);
            atualizar(pNovo);
        }
        tab.fechar();
    }
    public void fechar() {
        bd.close();
    }

}
