/*
 * Wraps one Tabcadcliente parsed from a JSON string with Gson; parse errors are swallowed, leaving
 * an empty or null record.
 */
package br.com.pelbero.appsisorg.cliente;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public class Dadoscliente {
       private    Tabcadcliente tabcadcliente = null;

	public 	   Tabcadcliente getTabcadcliente() {
		return tabcadcliente;
	}
	public void setTabcadcliente(Tabcadcliente tabcadcliente) {
		this.tabcadcliente = tabcadcliente;
	}



	

	  public Dadoscliente(){
			
	  }

	  public Dadoscliente(String sjsonEntrada) throws IOException {

		tabcadcliente = new Tabcadcliente(); 
		
		Gson gson = new Gson();
        Boolean b = false; 
		try {
				// Malformed JSON keeps the empty Tabcadcliente made above, while null or empty
				// input makes Gson return null.
				tabcadcliente = gson.fromJson(sjsonEntrada, new TypeToken<Tabcadcliente>(){}.getType());
				  
	        } catch (Exception e) {

			}
			 

			if(tabcadcliente!=null){
			        b =  true;
			}

	}

}
