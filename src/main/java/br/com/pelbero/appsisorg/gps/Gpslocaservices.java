/*
 * Runs Google Play services location tracking and saves each fix to the cadgps table. The context
 * constructor builds a GoogleApiClient with the LocationServices API and connects it. onConnected
 * then requests high-accuracy updates with this object as the listener. Each onLocationChanged
 * caches the coordinates and upserts them through BDcadgps.Gravar. The getters return the cached
 * values and request updates again while those values are 0, so 0 means no fix has arrived yet.
 * Localizacao reads the saved fix back from the database and turns an old one into 0,0.
 */
package br.com.pelbero.appsisorg.gps;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import br.com.pelbero.appsisorg.util.Fugeral;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

@SuppressWarnings("MissingPermission")
public class Gpslocaservices extends Service implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener
{

    private static final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 1;
    private static final int REQUEST_CODE_LOCATION = 2;
    private double longitude;
    private double latitude;
    private android.location.Location currentLocation;
    private LocationManager locationManager;
    private LocationListener locListener;
    private GoogleApiClient mGoogleApiClient;
    private boolean mUpdatesRequested = false;
    private Context cContextgeral = null;
    public static final int ATUALIZACAO_DISTANCIA = 0;
    public static final int MILLISECONDS_PER_SECOND = 0;
    public static final int UPDATE_INTERVAL_IN_SECONDS = 0;
    public static final int FAST_CEILING_IN_SECONDS = 1;
    private LocationRequest mLocationRequest;
    /**
     * Leaves the context and the Google API client unset, so an instance built this way cannot
     * start location updates.
     */
    public Gpslocaservices()
    {
        longitude = 0.0;
        latitude  = 0.0;
    }
    /**
     * Builds and connects the Google API client at once; updates begin only after the asynchronous
     * onConnected callback fires.
     */
    public Gpslocaservices(Context cContextgeralx)
    {
        longitude = 0.0;
        latitude  = 0.0;
        cContextgeral = cContextgeralx;
        
        mLocationRequest = LocationRequest.create();
        if (mGoogleApiClient == null) {
            iniciomapa();
        }
    }
    /**
     * Returns 0 until a fix has arrived. Each such call asks for updates again, and the value
     * appears on a later call once onLocationChanged has run.
     */
    public double getLongitude()
    {
        if (longitude == 0)
            startLocationUpdates();

        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude()
    {
        if (latitude == 0)
            startLocationUpdates();

		return latitude;
    }
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    // A fine-grained location update is requested by setting the update
// interval to 0 seconds. This means that every fix generates an event.

    public void startLocationUpdates()
    {
        // Create the location request to start receiving updates
        try
        {
            // A new request is built on each call. Zero interval, zero fastest interval and zero
            // smallest displacement make every fix reach onLocationChanged.
            LocationRequest mLocationRequest = new LocationRequest();
            mLocationRequest.setInterval(0);
            mLocationRequest.setFastestInterval(0);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            mLocationRequest.setSmallestDisplacement(0);
            // Any exception is swallowed and no updates start, for example when the client is null
            // or not yet connected.
            LocationServices.FusedLocationApi
                    .requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }
        catch (Exception erro){
        }
    }

    public void stopLocationUpdates() {
// It is a good practice to remove location requests when the activity is in a paused or
// stopped state. Doing so helps battery performance and is especially
// recommended in applications that request frequent location updates.
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
    }

    @Override
    public void onConnected(Bundle connectionHint)
    {
        if (mGoogleApiClient != null)
        {
            if (mGoogleApiClient.isConnected())
                startLocationUpdates();
        }
    }
    @Override
    public void onConnectionSuspended(int i)
    {
    }
    @Override
    public void onLocationChanged(Location location)
    {
        longitude = location.getLongitude();
        latitude  = location.getLatitude();
        setLatitude(latitude);
        setLongitude(longitude);
        // Each fix overwrites the cached coordinates and is stamped with the current date from
        // Fazdataatual, converted with format code 6. It is then saved through Gravar, which
        // replaces the single stored row.
        Fugeral fcomuns = new Fugeral() ;
        String xdata = fcomuns.Fazdataatual(0,0);
        xdata = fcomuns.convertedatepdataall(xdata,6);
        Tabcadgps tpCadgps = new Tabcadgps();
        tpCadgps.setData(xdata);
        tpCadgps.setLatitude(latitude);
        tpCadgps.setLongitude(longitude);
        // Needs cContextgeral, which only the one-argument constructor sets.
        BDcadgps tabcadgpsproc = new BDcadgps(cContextgeral);
        tabcadgpsproc.Gravar(cContextgeral, tpCadgps);
        tabcadgpsproc.fechar() ;
    }

    public void iniciomapa()
    {
        if (mGoogleApiClient == null) {
            callConnection();
        }
    }
    /**
     * Registers this object for both the connection callbacks and the connection-failure callback,
     * then starts the asynchronous connect that later triggers onConnected.
     */
    private synchronized void callConnection() {

        mGoogleApiClient = new GoogleApiClient.Builder(cContextgeral)
                .addOnConnectionFailedListener(this)
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult)
    {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_LOCATION:
                // Acts only when exactly one result came back and that result is a grant.
                if ((grantResults.length == 1) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // Permissão concedida - Efetua operações com Google Api Client
                    // noinspection MissingPermission
                    LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                    startLocationUpdates();
                }
                break;
        }
    }
    /**
     * Reads the stored fix and compares its date with the current date through Calentredatas with
     * mode 3. When that result exceeds 1000, the fix is dropped and a new Tabcadgps with latitude
     * and longitude 0 is returned instead, so callers get 0,0 rather than null.
     */
    public Tabcadgps Localizacao(Context context)
    {
        Tabcadgps tabcadgps = null ;
        Fugeral utilgeraf = new Fugeral();
        tabcadgps = new Tabcadgps() ;
        BDcadgps tabcadgpsproc = new BDcadgps(context);
        tabcadgps = tabcadgpsproc.Consultar(tabcadgps);
        tabcadgpsproc.fechar();
        long  xclcstr  = utilgeraf.Calentredatas(utilgeraf.Convdatahoramysql(tabcadgps.getData()),utilgeraf.fazdataatual(),3,0);
        if ( xclcstr > 1000)
            tabcadgps = null ;
        if (tabcadgps == null)
        {
            tabcadgps = new Tabcadgps() ;
            tabcadgps.setLatitude(0);
            tabcadgps.setLongitude(0);
        }
        return tabcadgps;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // Returning null means clients cannot bind to this service.
        return null;
    }
}
