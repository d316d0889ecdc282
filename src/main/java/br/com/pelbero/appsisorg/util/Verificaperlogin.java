/*
 * Asks the user for the GET_ACCOUNTS permission when the Activity does not hold it yet; when it is
 * already held, the constructor does nothing.
 */
package br.com.pelbero.appsisorg.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class Verificaperlogin {
    private static final int PERMISSIONS_REQUEST_GET_ACCOUNTS = 103;
    private static final int ERROR_DIALOG_REQUEST_CODE = 102;
    private static final int SIGN_IN_REQUEST_CODE = 101;

    public Verificaperlogin(Activity activity){
        // Both inner branches send the same request, so the rationale check does not change what
        // happens. The result reaches the Activity's onRequestPermissionsResult with code 103.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
                // permission has not been granted yet. Request it directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.GET_ACCOUNTS)) {
                    // Request for GET_ACCOUNTS permission.
                ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.GET_ACCOUNTS}, PERMISSIONS_REQUEST_GET_ACCOUNTS);
            }
             else {
                // Request for GET_ACCOUNTS permission.
                ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.GET_ACCOUNTS}, PERMISSIONS_REQUEST_GET_ACCOUNTS);
            }
             }
 }

}
