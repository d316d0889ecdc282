/*
 * Asks for fine location on the given Activity only when it is not granted yet, using
 * REQUEST_CODE_LOCATION as the request code.
 */
package br.com.pelbero.appsisorg.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class Verificapermissao {
    private static final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    private static final int REQUEST_CODE_LOCATION = 2;
    public static final int UPDATE_INTERVAL_IN_SECONDS = 5000;
    public static final int FAST_CEILING_IN_SECONDS = 1;
    public static final int MILLISECONDS_PER_SECOND = 36000;
    /**
     * The product is computed in int and then widened to long: 36000 * 5000 = 180,000,000, which
     * is within int range. The ceiling below is 36000 * 1 = 36000.
     */
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = MILLISECONDS_PER_SECOND * UPDATE_INTERVAL_IN_SECONDS;
    public static final long FAST_INTERVAL_CEILING_IN_MILLISECONDS = MILLISECONDS_PER_SECOND * FAST_CEILING_IN_SECONDS;
    public static final int ATUALIZACAO_DISTANCIA = 100;
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 1;

    public Verificapermissao(Activity activity){
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

                 // The answer comes back later, in the Activity's onRequestPermissionsResult with
                 // code 2.
                 ActivityCompat.requestPermissions(activity,
                    new String[]{ Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_CODE_LOCATION);
        }

    }
}
