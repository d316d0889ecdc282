/*
 * Reads and writes order rows in the SQLite table cadpedi through one writable handle that the
 * constructor opens with BDTerminal. Gravar decides between inserting and updating, consulta loads
 * one order joined with cadcli for the client's fantasia and razao, and Fazlista and
 * Fazlistarecycler turn every row into list items for display. Writes match rows by the SQLite
 * _id, except excluir, which matches cadpedi_id. Most write methods discard exceptions, so callers
 * cannot tell whether a change reached the table. Fechar and fecharTabcadpedi close the shared
 * handle, after which this instance can no longer be used.
 */
package br.com.pelbero.appsisorg.pedidovenda;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.pelbero.appsisorg.BDTerminal;
import br.com.pelbero.appsisorg.BDutil.BDtabultimo;
import br.com.pelbero.appsisorg.pedidovenda.menu.Pedido;
import br.com.pelbero.appsisorg.util.Fugeral;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BDcadpedi {

	/**
	 * The single handle used by every method of this instance; it stays open until Fechar or
	 * fecharTabcadpedi closes it.
	 */
	private SQLiteDatabase bd;
	
	/**
	 * Each instance opens its own handle, so creating a BDcadpedi only to call Fechar affects that
	 * new handle alone.
	 */
	public BDcadpedi(Context context){
	    BDTerminal auxBd = new BDTerminal(context);
	    bd = auxBd.getWritableDatabase();
	}
	
	/**
	 * _id is not put, so SQLite assigns it; the new row id is copied back into tabcadpedi (-1 when
	 * the insert fails), so saving the same object again updates that row. Any exception is
	 * discarded, so the caller gets no sign of failure.
	 */
	public void inserir(Tabcadpedi tabcadpedi){
		  ContentValues valores;
			valores = new ContentValues();
		      valores.put("cadpedi_id", tabcadpedi.getCadpedi_id());
		      valores.put("pedido", tabcadpedi.getPedido());
		      valores.put("cadcli_id", tabcadpedi.getCadcli_id());
		      valores.put("dataemissa", tabcadpedi.getDataemissa());
		      valores.put("dataentrega", tabcadpedi.getDataentrega());
		      valores.put("cadvendedor_id", tabcadpedi.getCadvendedor_id());
		      valores.put("cadforma_id", tabcadpedi.getCadforma_id());
		      valores.put("valorpedido", tabcadpedi.getValorpedido());
		      valores.put("porcdesconto", tabcadpedi.getPorcdesconto());
		      valores.put("desconto", tabcadpedi.getDesconto());
		      valores.put("totalpedido", tabcadpedi.getTotalpedido());
		      valores.put("statusgeral", tabcadpedi.getStatusgeral());
		      valores.put("tipopedido", tabcadpedi.getTipopedido());
		      valores.put("cadgeraroteirolocal_id", tabcadpedi.getCadgeraroteirolocal_id());
		      valores.put("observacao", tabcadpedi.getObservacao());
		      valores.put("pedidocom", tabcadpedi.getPedidocom());

 	try{
			 tabcadpedi.setId(bd.insert( "cadpedi", null, valores));
			 		}
			catch (Exception e){
				}	
				
		
		}
	
	/**
	 * Writes all sixteen columns to the row whose _id equals getId; when no row matches, nothing
	 * changes and nothing reports it.
	 */
	public void atualizar(Tabcadpedi tabcadpedi){
		  ContentValues valores;
		      valores = new ContentValues();
  	    valores.put("cadpedi_id", tabcadpedi.getCadpedi_id());
		      valores.put("pedido", tabcadpedi.getPedido());
		      valores.put("cadcli_id", tabcadpedi.getCadcli_id());
		      valores.put("dataemissa", tabcadpedi.getDataemissa());
		      valores.put("dataentrega", tabcadpedi.getDataentrega());
		      valores.put("cadvendedor_id", tabcadpedi.getCadvendedor_id());
		      valores.put("cadforma_id", tabcadpedi.getCadforma_id());
		      valores.put("valorpedido", tabcadpedi.getValorpedido());
		      valores.put("porcdesconto", tabcadpedi.getPorcdesconto());
		      valores.put("desconto", tabcadpedi.getDesconto());
		      valores.put("totalpedido", tabcadpedi.getTotalpedido());
		      valores.put("statusgeral", tabcadpedi.getStatusgeral());
		      valores.put("tipopedido", tabcadpedi.getTipopedido());
		      valores.put("cadgeraroteirolocal_id", tabcadpedi.getCadgeraroteirolocal_id());
		      valores.put("observacao", tabcadpedi.getObservacao());
		      valores.put("pedidocom", tabcadpedi.getPedidocom());

	try{
		// The id is bound as a text argument, e.g. id 7 becomes "_id = ?" with "7".
		bd.update( "cadpedi", valores, "_id = ?", new String[ ]{"" + tabcadpedi.getId( ) });
		   	}
		   	catch (Exception e){
		  }	
		}
	
	/**
	 * The id is joined directly into the where clause; a failed delete is swallowed like the other
	 * writes.
	 */
	public void deletar(Tabcadpedi tabcadpedi){
		try {
    		  bd.delete( "cadpedi", "_id = " + tabcadpedi.getId( ), null );
      
		}
		catch (Exception e) {
	        
		}	
}
	/**
	 * Ignores its argument and removes every row of cadpedi; there is no try block here, so SQLite
	 * errors reach the caller.
	 */
	public void deletarall(Tabcadpedi tabcadpedi){
	
  		  bd.delete( "cadpedi", null, null );
      
}
	
	/**
	 * Writes the same sixteen columns to the row matched by _id, exactly as atualizar does, and
	 * leaves bd open.
	 */
	public void  atualizarsemfechar(Tabcadpedi tabcadpedi){
		  SimpleDateFormat tdata = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
		  ContentValues valores;
		  valores = new ContentValues();
		  valores.put("cadpedi_id", tabcadpedi.getCadpedi_id());
		      valores.put("pedido", tabcadpedi.getPedido());
		      valores.put("cadcli_id", tabcadpedi.getCadcli_id());
		      valores.put("dataemissa", tabcadpedi.getDataemissa());
		      valores.put("dataentrega", tabcadpedi.getDataentrega());
		      valores.put("cadvendedor_id", tabcadpedi.getCadvendedor_id());
		      valores.put("cadforma_id", tabcadpedi.getCadforma_id());
		      valores.put("valorpedido", tabcadpedi.getValorpedido());
		      valores.put("porcdesconto", tabcadpedi.getPorcdesconto());
		      valores.put("desconto", tabcadpedi.getDesconto());
		      valores.put("totalpedido", tabcadpedi.getTotalpedido());
		      valores.put("statusgeral", tabcadpedi.getStatusgeral());
		      valores.put("tipopedido", tabcadpedi.getTipopedido());
		      valores.put("cadgeraroteirolocal_id", tabcadpedi.getCadgeraroteirolocal_id());
		      valores.put("observacao", tabcadpedi.getObservacao());
		      valores.put("pedidocom", tabcadpedi.getPedidocom());
		try{
			bd.update( "cadpedi", valores, "_id = ?", new String[ ]{"" + tabcadpedi.getId( ) });
			   	}
			   	catch (Exception e){
			  }	
		}
	

	/**
	 * Runs whatever SQL the caller passes and returns the first column of the first row as an int,
	 * or 0 when the query returns no rows. For example, a count query on cadpedi returns the row
	 * count. Exceptions are not caught here.
	 */
	public  int verificacadpedil(String a){
	Cursor cursor;
	 int resul = 0;
	 cursor = bd.rawQuery(a,null);
	if(cursor.getCount() > 0)
    	{
    	
     cursor.moveToFirst();
     resul = cursor.getInt(0);
    }
     cursor.close();
     return resul;
	}
	
	/**
	 * Closes bd the same way Fechar does, discarding any error.
	 */
	public  void fecharTabcadpedi (){
		try{
			   bd.close( );
			   		}
			   		catch (Exception e){
			   		}	
	}
	/**
	 * Builds a select of the order columns plus fantasia and razao from a left join with cadcli,
	 * filters it by tipoconsulta, and copies the first row into the given object. If no row
	 * matches, the object comes back unchanged. Any exception is discarded and the same object is
	 * returned.
	 */
	public  Tabcadpedi consulta(Context contextopedidovenda, Tabcadpedi tabcadpedi, int tipoconsulta) {
		Cursor cursor;
		Fugeral getfuncao = new Fugeral( );
		 String aspa = getfuncao.Chr( 34 );
	int i_cadpedi_id  = tabcadpedi.getCadpedi_id(); 
	long a_id = tabcadpedi.getId( );
	String b_cadcli_id = getfuncao.inttostr( tabcadpedi.getCadcli_id( ) );
	String b_id = getfuncao.longtostr( a_id );
	String b_cadpedi = getfuncao.inttostr( i_cadpedi_id );


    // This opens a second handle through a new instance and closes it; bd of this instance stays
    // open for the query below.
    new BDcadpedi( contextopedidovenda ).Fechar();
 
try{
	String a = "" ;
    a = "select pedi._id,pedi.cadpedi_id,pedi.pedido,pedi.cadcli_id,pedi.dataemissa,"
			+ "pedi.dataentrega,pedi.cadvendedor_id,pedi.cadforma_id,pedi.valorpedido,"
			+ "pedi.porcdesconto,pedi.desconto,pedi.totalpedido,pedi.statusgeral,"
			+ "pedi.tipopedido, cliente.fantasia,cliente.razao,pedi.cadgeraroteirolocal_id,  pedi.observacao,pedi.pedidocom   from cadpedi pedi  left join cadcli cliente "
    		+" on pedi.cadcli_id = cliente.cadcli_id  ";
   
    
    // 0 filters on cadpedi_id, 1 on cadcli_id and 2 on _id; any other value adds no where clause,
    // so the first row of the whole join is read.
    switch (tipoconsulta) { 
    case 0 :  //cadpedi_id
    	a += " where pedi.cadpedi_id  = " + aspa + b_cadpedi + aspa;  
        break; 
    case 1 :  //cadcli_id
    	a += " where pedi.cadcli_id  = " + aspa + b_cadcli_id + aspa;  
        break; 
    case 2 :  //_id
    	a += " where pedi._id  = "  + aspa + b_id + aspa;  
       break;
    
 }

	cursor = bd.rawQuery( a, null );

	// Only the first row is used, even when several orders match, for example several orders of
	// one client when filtering by cadcli_id.
	if(cursor.getCount() > 0)
    	{
    	 cursor.moveToFirst();
    	 
    	 // Indexes follow the select list. Columns 14 and 15 come from the left join and are null
    	 // when no cadcli row matches.
    	 tabcadpedi.setId(cursor.getLong(0));
    
    	 tabcadpedi.setCadpedi_id(cursor.getInt(1));
    	 tabcadpedi.setPedido(cursor.getInt(2));
    	 tabcadpedi.setCadcli_id(cursor.getInt(3));
    	 tabcadpedi.setDataemissa(cursor.getString(4));
    	 tabcadpedi.setDataentrega(cursor.getString(5));
    	 tabcadpedi.setCadvendedor_id(cursor.getInt(6));
    	 tabcadpedi.setCadforma_id(cursor.getInt(7));
    	 tabcadpedi.setValorpedido(cursor.getString(8));
    	 tabcadpedi.setPorcdesconto(cursor.getString(9));
    	 tabcadpedi.setDesconto(cursor.getString(10));
    	 tabcadpedi.setTotalpedido(cursor.getString(11));
    	 tabcadpedi.setStatusgeral(cursor.getInt(12));
    	 tabcadpedi.setTipopedido(cursor.getInt(13));
    	 tabcadpedi.setFantasia(cursor.getString(14));
    	 tabcadpedi.setRazao(cursor.getString(15));
    	 tabcadpedi.setCadgeraroteirolocal_id(cursor.getInt(16));
    	 tabcadpedi.setObservacao(cursor.getString(17));
    	 tabcadpedi.setPedidocom(cursor.getString(18));

           }
	cursor.close();
 	}
	catch (Exception e) {
	}	
return tabcadpedi;
	
}
	
	/**
	 * Deletes by cadpedi_id rather than _id, with cod bound as a parameter; any error is
	 * swallowed.
	 */
	public void excluir(String cod){
		String sql = "delete from cadpedi  " + " WHERE cadpedi_id = ?";
		try{	
					
				bd.execSQL(sql, new Object[]{cod});
			}
			catch (Exception e){
			}	
	}	
	
			
	/**
	 * Reads every cadpedi row, ordered by cadpedi_id, into Tabcadpedilista objects without joining
	 * cadcli, so no client names are filled. An empty table gives an empty list.
	 */
	public List<Tabcadpedilista> Fazlista(Context contextopedidovenda) {
	
	Cursor cursor;
		
	 Fugeral getfuncao = new Fugeral( );
     String aspa = getfuncao.Chr( 34 );
     List<Tabcadpedilista> listapedidovenda = new ArrayList<Tabcadpedilista>();
   	 listapedidovenda.clear();
   
	int a_id = 0; 
		    	 String a = "";
		    	 new BDcadpedi( contextopedidovenda ).Fechar();
		    
				    		    // porcdesconto, desconto, observacao and pedidocom are not
				    		    // selected, so the column indexes differ from those in consulta.
				    		    a = "select _id,cadpedi_id,pedido,cadcli_id,dataemissa,"
				    		    		+ "dataentrega,cadvendedor_id,cadforma_id,valorpedido,"
				    		    		+ "totalpedido,statusgeral,tipopedido,cadgeraroteirolocal_id "
				    		  + "  from cadpedi  order by  cadpedi_id ";
     
				    		    cursor = bd.rawQuery( a, null );
				    		    
				    		  if(cursor.getCount() > 0){
				    	    	 cursor.moveToFirst();
				    	    	 do {
				    	    	 
				    	    		 // _id is read here as an int, while consulta reads it as a
				    	    		 // long.
				    	    		 a_id = cursor.getInt(0); 
				    	    	int b_id = cursor.getInt(0);
				    	    	int i_cadpedi_id = cursor.getInt(1);   
				    	    	int i_pedido = cursor.getInt(2);
				    	    	int i_cadcli_id = cursor.getInt(3);
				    	    	String s_dataemissa = cursor.getString(4);
          	    		String s_dataentrega = cursor.getString(5);
				    	    	int i_cadvendedor_id = cursor.getInt(6);
				    	    	int i_cadforma_id = cursor.getInt(7);
				    	    	String vpedido = cursor.getString(8);
				    	    	// Index 9 is totalpedido in this select, unlike consulta where
				    	    	// index 9 is porcdesconto.
				    	    	String vtotal = cursor.getString(9);
				    	    	int i_status = cursor.getInt(10);
				    	    	int i_tipo = cursor.getInt(11);
				    	    	int i_cadgeraroteirolocal_id = cursor.getInt(12);
				    	    	
      	    		 Tabcadpedilista lista = new Tabcadpedilista();  
      	    		 
      	    		 
                    lista.setId(b_id);
                    lista.setCadpedi_id(i_cadpedi_id); 
                    lista.setPedido(i_pedido);
                    lista.setCadcli_id(i_cadcli_id);
                    lista.setDataemissa(s_dataemissa);
                    lista.setDataentrega(s_dataentrega);
                    lista.setCadvendedor_id(i_cadvendedor_id);
                    lista.setCadforma_id(i_cadforma_id);
                    lista.setValorpedido(vpedido);
                    lista.setTotalpedido(vtotal);
                    lista.setStatusgeral(i_status);
                    lista.setTipopedido(i_tipo);
                    lista.setCadgeraroteirolocal_id(i_cadgeraroteirolocal_id);
                    
           		 
                    listapedidovenda.add(lista);
      	    		 
    		    } while(cursor.moveToNext()); 
    	 }
		cursor.close();
		return listapedidovenda;
	}
	
	/**
	 * A cadpedi_id of 0 marks a new order. Both cadpedi_id and pedido then come from BDtabultimo
	 * before inserting, and inserir sets the new row id. Any other value updates by _id, not by
	 * cadpedi_id, so getId must already hold the row id. Returns the same object that was passed in.
	 */
	public  Tabcadpedi Gravar(Context contextopedidovenda, Tabcadpedi tabcadpedi) {
		Tabcadpedi auxtabcadpedi = new  Tabcadpedi();
		int a_id = tabcadpedi.getCadpedi_id();
		int a_cadcli_id = tabcadpedi.getCadcli_id();
		 int a_pedido = tabcadpedi.getPedido();
		 
		 boolean gravacao = a_id == 0;
		 
		 if(gravacao ) {
		     BDtabultimo bdultimo = new  BDtabultimo( contextopedidovenda );
		      
		        int a_idult2 = bdultimo.Consultarultimo( "cadpedi","cadpedi_id" , "" );
		        int a_idult3 = bdultimo.Consultarultimo( "cadpedi","pedido" , "" );
		         tabcadpedi.setCadpedi_id( a_idult2);
		       tabcadpedi.setPedido(a_idult3);
		        inserir( tabcadpedi );
		       }
			
				else{
					atualizar( tabcadpedi );
				}
		
		 return tabcadpedi;
		 
		}
		
	

	/**
	 * Closes this instance's handle and discards any error; the list and query methods call it on
	 * a fresh instance, not on this one.
	 */
	public void Fechar() {
		try{
			bd.close( );
			   		}
			   		catch (Exception e){
			   		}
		
	}
	
	//enviar array para recycler
	public List<Pedido> Fazlistarecycler(Context contextopedidovenda) {
		
		// Builds Pedido items for a recycler list from a left join with cadcli, ordered by
		// cadpedi_id; fantasia and razao are null for orders whose client is not in cadcli.
		Cursor cursor;
			
		 Fugeral getfuncao = new Fugeral( );
	     String aspa = getfuncao.Chr( 34 );
	     List<Pedido> listapedidovenda = new ArrayList<Pedido>();
	   	 listapedidovenda.clear();
	   
			    	 String a = "";
			    	 new BDcadpedi( contextopedidovenda ).Fechar();
			    	
					    		    // Ten columns in a fixed order; the reads below rely on these
					    		    // indexes, e.g. index 7 is totalpedido and index 9 is
					    		    // pedidocom.
					    		    a = "select pedido._id,pedido.cadpedi_id,pedido.pedido,pedido.cadcli_id,pedido.dataemissa,cliente.fantasia,cliente.razao, "
					    		    		+ "pedido.totalpedido,pedido.cadgeraroteirolocal_id,pedido.pedidocom " +
					    		  " from cadpedi pedido  left join cadcli cliente  on pedido.cadcli_id = cliente.cadcli_id   order by  pedido.cadpedi_id ";
	     
					    		    cursor = bd.rawQuery( a, null );
					    		    
					    		  if(cursor.getCount() > 0){
					    	    	 cursor.moveToFirst();
					    	    	 do {
					    	    	 
					    	    	int id = cursor.getInt(0);
					    	    	int cadpedi_id = cursor.getInt(1);
					    	    	int pedido = cursor.getInt(2);
					    	    	int cadcli_id = cursor.getInt(3);
					    	    	String dataemissa = cursor.getString(4);
					    	    	String fantasia = cursor.getString(5);
					    	    	String razao = cursor.getString(6);
					    	    	String totalpedido = cursor.getString(7);
					    	    	
					    	    	int cadgeraroteirolocal_id = cursor.getInt(8);
					    	    	String pedidocom = cursor.getString(9);
					    	    	
	      	    		 Pedido lista = new Pedido();  
	      	    		 
	      	    		
	                    lista.setId(id);
	                    lista.setCadpedi_id(cadpedi_id); 
	                    lista.setPedido(pedido);
	                    lista.setCadcli_id(cadcli_id);
	                    lista.setRazao(razao);
	                    lista.setFantasia(fantasia);
	                    lista.setDataemissa(dataemissa);
	                    lista.setTotalpedido(totalpedido);
	                    lista.setCadgeraroteirolocal_id(cadgeraroteirolocal_id);
	                    lista.setPedidocom(pedidocom);
	                    
	           		 
	                    listapedidovenda.add(lista);
	      	    		 
	    		    } while(cursor.moveToNext()); 
	    	 }
			cursor.close();
			return listapedidovenda;
		}

	/**
	 * Matches the row by _id, so getId must hold the row id. Unlike the other writes this has no
	 * try block, so a failed update throws to the caller.
	 */
	public void  atualizarpedidocom(Tabcadpedi tabcadpedi) {
		// atualiza somente o campo pedidocom do pedido

		ContentValues valores;
		valores = new ContentValues();
		valores.put("pedidocom", tabcadpedi.getPedidocom());
		bd.update("cadpedi", valores, "_id = ?", new String[]{"" + tabcadpedi.getId()});
	}
}
