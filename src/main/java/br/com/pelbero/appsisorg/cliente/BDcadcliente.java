/*
 * Keeps the cliente record in table cadcliente through a writable connection from BDTerminal.
 * Gravar first uses a second connection to delete rows whose email differs from the given one,
 * then inserts or updates by that email. Consultar reads the first stored row, derives three key
 * strings with Fugeral.mostraeconteudo and closes this instance's connection, so a new
 * BDcadcliente is needed for any work after it.
 */
package br.com.pelbero.appsisorg.cliente;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.pelbero.appsisorg.BDTerminal;
import br.com.pelbero.appsisorg.util.Fugeral;

public class BDcadcliente {
	private SQLiteDatabase bd;
	
	/**
	 * If opening fails, bd stays null. Only Consultar checks for that; the other methods would
	 * throw on a null bd.
	 */
	public BDcadcliente(Context context){
		try {
			BDTerminal dbnot = new BDTerminal(context);
			bd = dbnot.getWritableDatabase();
			
		} catch (Exception e) {
		}

	}
	
	public void inserir(Tabcadcliente C){
		ContentValues valores = new ContentValues();


		valores.put("cliente_id", C.getCliente_id());
		valores.put("nome", C.getNome());
		valores.put("email", C.getEmail());
		valores.put("googleid", C.getGoogleid());
		valores.put("chapa", C.getChapa());
		valores.put("linkapi", C.getLinkapi());

		
		bd.insert("cadcliente", null, valores);
	}
	
	public void atualizar(Tabcadcliente C){
		ContentValues valores = new ContentValues();

		valores.put("cliente_id", C.getCliente_id());
		valores.put("nome", C.getNome());
		valores.put("email", C.getEmail());
		valores.put("googleid", C.getGoogleid());
		valores.put("chapa", C.getChapa());
		valores.put("linkapi", C.getLinkapi());

		
		
		String _id = String.valueOf(C.getId());
		String where = "_id = ?";
		String[] whereArgs = { _id };		
		
		bd.update("cadcliente",valores,where,whereArgs);

	}

	
	public void atualizarsemfechar(Tabcadcliente C){
		ContentValues valores = new ContentValues();

		valores.put("cliente_id", C.getCliente_id());
		valores.put("nome", C.getNome());
		valores.put("email", C.getEmail());
		valores.put("googleid", C.getGoogleid());
		valores.put("chapa", C.getChapa());
		valores.put("linkapi", C.getLinkapi());

		
		
		String _id = String.valueOf(C.getId());
		String where = "_id = ?";
		String[] whereArgs = { _id };		
		
		bd.update("cadcliente",valores,where,whereArgs);

	}
	
	public void deletar(Tabcadcliente C){
		bd.delete("cadcliente", "_id = " + C.getId(), null);
		
	}	
	
	public void fechartabcadcliente() {
		try {
			bd.close();
		} catch (Exception e) {
		}
	}	
	

	public void Gravar(Context context,Tabcadcliente C){
		   		
			String semail = C.getEmail();
			// Doubling single quotes keeps the email inside the SQL literals below; a null email
			// is concatenated as the text null.
			String semailsql = semail == null ? null : semail.replace("'", "''");

			
			BDTerminal dbloc = new BDTerminal(context);
            SQLiteDatabase BDloc = dbloc.getWritableDatabase();
			
			// mantem apenas o cliente deste email
			String sqldelete = "delete from cadcliente where email <> '"+semailsql+"'"; 				

			// The delete runs before the lookup, so the lookup sees only rows with this email, and
			// the table no longer holds rows for any other non-null email.
			BDloc.execSQL(sqldelete);
			dbloc.close();
			

			// if consulta
			String sql = "select cliente._id from cadcliente cliente "+
			" where cliente.email "+
			"  = '"+semailsql+"'";

			// Gets the _id of the first row with this email, or 0 when none exists, which selects
			// the insert branch.
			int irecregis= Verificacadcondutorsql(sql);
			
			
			if (irecregis==0){
			   // insere
			   inserir(C);
			}else{
				// atualiza
				C.setId(irecregis);
				// C now carries the stored _id, so the update matches that row by its key.
				atualizarsemfechar(C);
			}
		
	}

	
	/**
	 * Returns the first column of the first row as an int, or 0 for an empty result; Gravar relies
	 * on 0 meaning "not found".
	 */
	public  int Verificacadcondutorsql(String sql){
		Cursor cursor ;
		int iregistro =0;
		int irecregis =0;
		cursor = bd.rawQuery(sql,null);
		iregistro = cursor.getCount();
		if(iregistro>0){
		   cursor.moveToFirst();
		   irecregis = cursor.getInt(0);
		}		
		cursor.close();
		
		return irecregis;
		
	}	
	
	/**
	 * No filter is applied, so the first row the query returns is used whatever veic holds. The
	 * returned object is veic itself, filled in when a row exists and left unchanged otherwise.
	 */
	public Tabcadcliente Consultar(Context context,Tabcadcliente veic){
		String sql;
		Fugeral fugeral = new Fugeral();
		
		
		Tabcadcliente C = veic;
		
		String slinkapi = "";
		String slinkapikey = "";
		String sclienteid = "";
		String sclienteidkey = "";
		String schapa = "";
		String schapakey = "";

		sql = "select _id,cliente_id,nome,email,googleid,chapa,linkapi "+
		"  from cadcliente ";
		
		
		
	    if(bd!=null){

	    	 Cursor cursor =  bd.rawQuery(sql,null);
	    	 
	    	 if(cursor.getCount()>0){

	        	 cursor.moveToFirst();
	    		 
	    		 
	    		 if(cursor.getCount()>0){
	    			 
	    			 cursor.moveToFirst();
	        		 
	        		 long _id = cursor.getLong(0);
	        		 sclienteid = cursor.getString(1);
	            	String nome = cursor.getString(2);
	            	String email = cursor.getString(3);
	            	String googleid = cursor.getString(4);
	            	schapa = cursor.getString(5);
	            	slinkapi = cursor.getString(6);


	                
	            	// Each key is derived in its own try, so a failure leaves only that key as an
	            	// empty string while the other two are still set.
	            	try {
	            		sclienteidkey = fugeral.mostraeconteudo(6, sclienteid);	
					} catch (Exception e) {
					}
                    

	            	try {
	            		slinkapikey = fugeral.mostraeconteudo(6, slinkapi);	
					} catch (Exception e) {
					}

	            	
	    
	            	try {
	            		schapakey = fugeral.mostraeconteudo(6, schapa);	
					} catch (Exception e) {
					}
                    
	            	try {
	            		 C.setId(_id);
	            		 C.setCliente_id(sclienteid);
	      			     C.setNome(nome);
	      			     C.setEmail(email);
	      			     C.setGoogleid(googleid);
	      			     C.setLinkapi(slinkapi);
	      			     C.setChapa(schapa);
	      			     C.setClienteidkey(sclienteidkey);
	      			     C.setLinkapikey(slinkapikey);
	      			     C.setChapakey(schapakey);
					} catch (Exception e) {
					}


		            	
	    		 }
	    		 
	    		 
	    	 }
	    	 cursor.close();
	   }
		
		// The instance's connection is closed here, whether or not a row was found, so later calls
		// on this object cannot use bd.
		fechartabcadcliente();

		return C;
	}

	

}
