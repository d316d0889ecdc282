/*
 * Provides small Android helpers: reading the app's versionCode, drawing a random int, and saving
 * and loading a registration ID. The ID is kept in the private "MainPrincipal" preferences
 * together with the version that stored it, so getRegistrationId returns "" once the app version
 * changes.
 */
package br.com.pelbero.appsisorg.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Random;

public class AndroidSystemUtil {

        public static final String	PROPERTY_APP_VERSION = "appVersion";
        public static final String	PROPERTY_REG_ID = "registration_id";

        /**
         * Returns 0 if the package manager cannot find this app's own package name.
         */
        public static int getAppVersion(Context context) {
            try {
                PackageInfo packageInfo = context
                        .getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);

                return packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return 0;
            }
        }

    /**
     *
     * @return random int number between 0 - 50000
     */
    public static int randInt()
    {
        int min = 0;
        int max = 50000;
        Random random = new Random();
        // nextInt((50000 - 0) + 1) draws from 0 to 50000, and adding min 0 keeps that range, so
        // both ends can be returned.
        return random.nextInt((max - min) + 1) + min;
    }


    public static String getRegistrationId(Context ctxt) {
            final SharedPreferences prefs = getGCMPreferences(ctxt);
            String registrationId = prefs.getString(PROPERTY_REG_ID, "");

            // A missing key, or a value made only of spaces, counts as not registered.
            if ( registrationId.trim().length() == 0)
            {
                return "";
            }

            // The stored registration ID is only valid for the app version
            // that saved it.
            int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION,
                    Integer.MIN_VALUE);

            // A missing stored version reads as Integer.MIN_VALUE, so an ID saved without a
            // version does not match the version code read here.
            int currentVersion = getAppVersion(ctxt);
            if (registeredVersion != currentVersion) {
                return "";
            }
            return registrationId;
        }

        public static void storeRegistrationId(Context ctxt, String regId) {
            final SharedPreferences prefs = getGCMPreferences(ctxt);
            int appVersion = getAppVersion(ctxt);
            SharedPreferences.Editor editor = prefs.edit();

            editor.putString(PROPERTY_REG_ID, regId);
            editor.putInt(PROPERTY_APP_VERSION, appVersion);

            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a following getRegistrationId already sees both values.
            editor.apply();
        }

        public static SharedPreferences getGCMPreferences(Context context) {
            // The registration ID is kept in shared preferences.
            return context.getSharedPreferences(
                    "MainPrincipal",
                    Context.MODE_PRIVATE);
        }
}
