/*
 * Stores Tabcadcli records in the SQLite table cadcli through a writable connection opened from
 * BDTerminal when the object is built and held until fecharTabcadcli closes it. Writes go through
 * ContentValues with the same twelve columns. Updates match the local _id key, while consulta and
 * Gravar match on cadcli_id to decide between insert and update. Most writes swallow exceptions,
 * so a failed statement leaves the table unchanged without telling the caller.
 */
package br.com.pelbero.appsisorg.cadcli;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.pelbero.appsisorg.BDTerminal;
import br.com.pelbero.appsisorg.util.Fugeral;

import java.text.SimpleDateFormat;

public class BDcadcli {
	private SQLiteDatabase bd;
	
	public BDcadcli(Context context){
		BDTerminal dbnot = new BDTerminal(context);
		bd = dbnot.getWritableDatabase();
	}
	
	public void inserir(Tabcadcli C){
		ContentValues valores = new ContentValues();
		valores.put("cadcli_id", C.getCadcli_id());
		valores.put("cadgeraroteiro_id", C.getCadgeraroteiro_id());
		valores.put("razao", C.getRazao());
		valores.put("fantasia", C.getFantasia());
		valores.put("ende", C.getEnde());
		valores.put("bair", C.getBair());
		valores.put("cida", C.getCida());
		valores.put("esta", C.getEsta());
		valores.put("cepe", C.getCepe());

		valores.put("tipovenda", C.getTipovenda());
		valores.put("prazo", C.getPrazo());
		valores.put("diavencto", C.getDiavencto());

		// SQLiteDatabase.insert reports a failed row by returning -1 rather than throwing, and
		// that result is not checked here.
		try {
		   bd.insert("cadcli", null, valores);
		} catch (Exception e) {
		}
		
	}
	
	public void atualizar(Tabcadcli C){
		ContentValues valores = new ContentValues();
		valores.put("cadcli_id", C.getCadcli_id());
		valores.put("cadgeraroteiro_id", C.getCadgeraroteiro_id());
		valores.put("razao", C.getRazao());
		valores.put("fantasia", C.getFantasia());
		valores.put("ende", C.getEnde());
		valores.put("bair", C.getBair());
		valores.put("cida", C.getCida());
		valores.put("esta", C.getEsta());
		valores.put("cepe", C.getCepe());

		valores.put("tipovenda", C.getTipovenda());
		valores.put("prazo", C.getPrazo());
		valores.put("diavencto", C.getDiavencto());

		// The row is chosen by the local _id, not by cadcli_id, so C.getId() must already hold the
		// stored key, as Gravar sets it before calling.
		String _id = String.valueOf(C.getId());
		String where = "_id = ?";
		String[] whereArgs = { _id };		
		
		try {
			bd.update("cadcli",valores,where,whereArgs);
		} catch (Exception e) {
		}

	}
	
	public void deletar(Tabcadcli C){
		try {
		   // The id is a long, so it is concatenated into the clause without quoting.
		   bd.delete("cadcli", "_id = " + C.getId() , null);
		} catch (Exception e) {
		}
	}	
	
	/**
	 * The argument is not read and every row is removed. Unlike the other writes there is no try,
	 * so a database error reaches the caller.
	 */
	public void deletarall(Tabcadcli C){
		   bd.delete("cadcli", null , null);
		}	
	
	/**
	 * Writes the same columns to the row with C's _id, exactly as atualizar does.
	 */
	public void atualizarsemfechar(Tabcadcli C){
	    SimpleDateFormat dateFormatpar = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		ContentValues valores = new ContentValues();
		valores.put("cadcli_id", C.getCadcli_id());
		valores.put("cadgeraroteiro_id", C.getCadgeraroteiro_id());
		valores.put("razao", C.getRazao());
		valores.put("fantasia", C.getFantasia());
		valores.put("ende", C.getEnde());
		valores.put("bair", C.getBair());
		valores.put("cida", C.getCida());
		valores.put("esta", C.getEsta());
		valores.put("cepe", C.getCepe());

		valores.put("tipovenda", C.getTipovenda());
		valores.put("prazo", C.getPrazo());
		valores.put("diavencto", C.getDiavencto());

		String _id = String.valueOf(C.getId());
		String where = "_id = ?";
		String[] whereArgs = { _id };		
		
		
		try {
			bd.update("cadcli",valores,where,whereArgs);
		} catch (Exception e) {
		}


		
	}
	

	/**
	 * Runs the given SQL as is and returns the first column of the first row as an int, or 0 when
	 * there are no rows. For example, "select count(*) from cadcli" on a table of 5 rows returns
	 * 5.
	 */
	public  int verificacadclil(String ssql){
		Cursor cursor ;
		
		cursor = bd.rawQuery(ssql,null);
		int iregistro =0;
		if (cursor.getCount()>0) {
			cursor.moveToFirst();
			iregistro = cursor.getInt(0);
		}
		cursor.close();
		
		return iregistro;		
	}	
	

	public void fecharTabcadcli() {
		 try {
			  bd.close();
		 } catch (Exception e) {
		 }

	}
	
	/**
	 * Reads the first row whose cadcli_id equals f's and copies all its columns into f, which is
	 * also the returned object. When nothing matches, f comes back unchanged, so an id left at 0
	 * signals "not stored" to Gravar.
	 */
	public Tabcadcli consulta(Context context,Tabcadcli f){
		
		Fugeral fugeral = new Fugeral();

		String squote = fugeral.Chr(34);

		String scadcli_id = fugeral.inttostr(f.getCadcli_id());
		// This second instance opens and closes its own connection; the query below runs on this
		// object's bd.
		BDcadcli bdf = new BDcadcli(context);
		bdf.fecharTabcadcli();
		Tabcadcli C = f;
		String sql = "";
		long _id = 0;
		int         cadcli_id = 0;
		int cadgeraroteiro_id = 0;
		String          razao = "";
		String       fantasia = "";
		String           ende = "";
		String           bair = "";
		String           cida = "";
		String           esta = "";
		String           cepe = "";
		int            tipovenda = 0;
		int                prazo = 0;
		int            diavencto = 0;
		
		sql = "select _id,cadcli_id,cadgeraroteiro_id,razao,fantasia,ende,bair,cida,esta,cepe,tipovenda,prazo,diavencto "+
		      " from cadcli "+
			  " where cadcli_id  = "+squote+scadcli_id+squote ;
		
		
		Cursor cursor =  bd.rawQuery(sql,null);
		
		if (cursor.getCount()>0) {
			cursor.moveToFirst();
			_id = cursor.getInt(0);
			cadcli_id = cursor.getInt(1);
            cadgeraroteiro_id = cursor.getInt(2);
               razao = cursor.getString(3);
            fantasia = cursor.getString(4);
            	ende = cursor.getString(5);
            	bair = cursor.getString(6);
            	cida = cursor.getString(7);
            	esta = cursor.getString(8);
            	cepe = cursor.getString(9);
            tipovenda = cursor.getInt(10);
                prazo = cursor.getInt(11);
            diavencto = cursor.getInt(12);

            
 		    C.setId(_id);
 		    C.setCadcli_id(cadcli_id);
 		    C.setCadgeraroteiro_id(cadgeraroteiro_id);
 		    C.setRazao(razao);
 		    C.setFantasia(fantasia);
 		    C.setEnde(ende);
 		    C.setBair(bair);
 		    C.setCida(cida);
 		    C.setEsta(esta);
 		    C.setCepe(cepe);
 		    C.setTipovenda(tipovenda);
 		    C.setPrazo(prazo);
 		    C.setDiavencto(diavencto);
		}
		cursor.close();
		
		return C;
		
	}
	
	
	/**
	 * consulta looks up f's cadcli_id into a separate object. An id of 0 there means no stored
	 * row, so f is inserted; otherwise f is written over that _id.
	 */
	public void Gravar(Context context,Tabcadcli f){
        // A fresh object is passed to consulta so the lookup fills C and leaves f's fields as the
        // caller set them.
        Tabcadcli C = new Tabcadcli(); 
		    C.setCadcli_id(f.getCadcli_id());
		    C = consulta(context,C);
    		if (C.getId()==0 ){
    			  inserir(f);
    		}else{
    			  f.setId(C.getId());
   			      atualizar(f);
    		}

	}	

	public void excluircadgeraroteiro_id(String sgeraroteiro_id){

        // Single quotes are doubled so the value stays inside the SQL literal; "12" gives
        // cadgeraroteiro_id = '12'. A null argument is concatenated as the text null inside the
        // quotes.
        String sgeraroteiro_idsql = sgeraroteiro_id == null ? null : sgeraroteiro_id.replace("'", "''");
        String sql   = "delete from cadcli  WHERE cadgeraroteiro_id = '"+sgeraroteiro_idsql+"'";

        try {
        	bd.execSQL(sql);
		} catch (Exception e) {
        }
		
	}
	
}
