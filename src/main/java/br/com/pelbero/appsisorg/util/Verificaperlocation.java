/*
 * Checks location permissions in order when it is built on an Activity. It asks for coarse
 * location if that is missing, then for background location once coarse is held. It calls
 * handleLocationUpdates only when both are granted.
 */
package br.com.pelbero.appsisorg.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class Verificaperlocation {
    public static final int FAST_CEILING_IN_SECONDS = 1;
    public static final int UPDATE_INTERVAL_IN_SECONDS = 5000;
    public static final int MILLISECONDS_PER_SECOND = 36000;
    public static final int ATUALIZACAO_DISTANCIA = 100;
    /**
     * Both requests use this code, so the Activity's onRequestPermissionsResult must read the
     * permissions array to tell which step answered.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 101;

    private void handleForegroundLocationUpdates(Activity activity) {
    }

    public Verificaperlocation(Activity activity){
        boolean hasCoarseLocation = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (hasCoarseLocation) {
            boolean hasBackgroundLocation = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (hasBackgroundLocation) {
                handleLocationUpdates(activity);
            } else {
                // requestPermissions returns at once and the answer arrives later in the Activity,
                // so building this object again after a grant moves on to the next step.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, REQUEST_CODE_PERMISSIONS);
            }
        } else {
            // coarse location first: Android 11 and later grant nothing when background location
            // is asked for with it; background is asked alone once coarse is granted (above)
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_PERMISSIONS);
        }

    }


    private void handleLocationUpdates(Activity activity) {
    }
}
