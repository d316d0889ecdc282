/*
 * A Service whose constructor starts a background thread that calls Fugeral.teminternet with the
 * given context and then runs a loop with an empty body. The constructor returns without waiting
 * for that thread.
 */
package br.com.pelbero.appsisorg.oauth;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import br.com.pelbero.appsisorg.util.Fugeral;
import br.com.pelbero.appsisorg.util.Httpsweboauth;

public class Oauthenvioweb extends Service {

	private static Httpsweboauth httpweboauth;
	private static String sretornojson = "";

	public Oauthenvioweb(final Context context, final Taboauth ptabauth, final String scharset, final int nretentativas) {

		new Thread() {
			@Override
			public void run() {

				Fugeral f = new Fugeral();
				f.teminternet(context);

				for (int i = 0; i <= 10; i++){
				}

			}
		}.start();


	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients that try to bind receive no interface.
		return null;
	}

}
