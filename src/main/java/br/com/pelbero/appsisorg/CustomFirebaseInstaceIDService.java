/*
 * A service that returns null from onBind, so clients cannot bind to it.
 */
package br.com.pelbero.appsisorg;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CustomFirebaseInstaceIDService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
