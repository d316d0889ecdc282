/*
 * Shows a cancelable progress dialog, then on a new thread posts jsonParam to surl through
 * Httpwebjsonoauth, waits for a non-zero HTTP status and passes that status and the trimmed reply
 * text to MainPrincipal.entraacessotextus. The dialog, client, context and reply are static
 * fields, so every instance shares them, and a second request started before the first finishes
 * overwrites them.
 */
package br.com.pelbero.appsisorg.acesso;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import br.com.pelbero.appsisorg.MainPrincipal;
import br.com.pelbero.appsisorg.oauth.Taboauth;
import br.com.pelbero.appsisorg.util.Fugeral;
import br.com.pelbero.appsisorg.util.Httpwebjsonoauth;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Acessoappweb {
    public static final int HTTP_TIMEOUT  = 30 * 1000 ; // millisegundos
	
	private static ProgressDialog dialog;

	private static View view_task;

	private static Httpwebjsonoauth httpweb ;
	private static String sretornojson="";
	private static Context cContext_task;
	private static Map<String,String> paramspost = new HashMap<String,String>() ;
	
	
	public Acessoappweb(final Activity activity
			            ,final Taboauth taboauth
			            ,final String slogin
			            ,final String surl
			            ,final JSONObject jsonParam
			            ,final String ssignemail
			            ,final String ssignid
			            ) {

		try {
			// The last argument makes the dialog cancelable by the user. If show throws, the
			// thread still starts, and each later cancel call has its own try so a missing dialog
			// cannot stop the callback.
			dialog = ProgressDialog.show(activity, " Verificando as Informações ", "por favor aguarde...", false, true);
		} catch (Exception e) {
		}
		new Thread() {
	         public void run() {

	        	 try {

	        		 Fugeral fugeral = new Fugeral();
	        		 
	        		 // Without a connection the dialog is cancelled and the callback gets status 0
	        		 // (the else below).
	        		 if(fugeral.teminternet(activity)){
	        		 
		        		    
	        		    	 httpweb =  new Httpwebjsonoauth();

					 		 int httpretorno = 0 ;
					 		 cContext_task=activity;
					 		// When doPost throws (no reply), the status becomes -1, as
					 		// HttpURLConnection gives without a valid code, so the wait below ends
					 		// and the callback reports the failure.
					 		try {
								httpweb.doPost(cContext_task,taboauth,slogin,surl,jsonParam,"UTF-8");						 		
					 		 } catch (Exception e) {
					 			 httpweb.setHttpretorno(-1);
					 		 }
					 		  
							 httpretorno = httpweb.getHttpretorno();
							 // The reply text is read once here, before the wait below, and is not
							 // read again after the status changes.
							 sretornojson = httpweb.getRetorno();
			  				 
							 // aguarda o codigo de retorno HTTP
							 while(httpretorno==0){
							       httpretorno = httpweb.getHttpretorno();
							 }
							 
			  				 
							 if(sretornojson!=null){
							    sretornojson = sretornojson.trim();
							 }
							 
							 try {
								 dialog.cancel();
							 } catch (Exception e) {
							 }
							 
							 // The callback runs on this worker thread, not on the UI thread, so
							 // anything it does to views must be posted to the UI thread.
							 MainPrincipal.entraacessotextus(activity,httpretorno,ssignemail,ssignid,sretornojson);


				 } else {
					 try {
						 dialog.cancel();
					 } catch (Exception e) {
					 }
					 MainPrincipal.entraacessotextus(activity,0,ssignemail,ssignid,"");
				 }
	        	 } catch (Exception e) {
				 }
	         }
	    }.start();
        
	}
	


}
