/*
 * Fetches the device's last known location through the fused location provider and saves it to the
 * cadgps table. The constructor gets the client and at once calls getLastLocation, whose success
 * listener runs later. That listener caches the coordinates in this object and upserts a dated row
 * through BDcadgps.Gravar. The getters return the cached value and start another fetch while it is
 * 0, so a first call usually returns 0. Localizacao reads the saved row back and does not use the
 * cached fields.
 */
package br.com.pelbero.appsisorg.gps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import br.com.pelbero.appsisorg.util.Fugeral;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

public class Gpsnovo {
    private Context cContextgeral = null;
    private FusedLocationProviderClient mFusedLocationClient;
    private Location mLocation;
    private double longitude = 0.0;
    private double latitude = 0.0;
    private LocationCallback mLocationCallback ;
    public Gpsnovo(Context cContextgeral) {
        this.cContextgeral = cContextgeral;
        // If getting the client fails, the field stays null and the getLastLocation call at the
        // end of the constructor throws; the activities here wrap construction in try.
        try {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(cContextgeral);
        }
        catch (Exception erro)
        {
        }
        mLocationCallback = new LocationCallback()
        {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                onNewLocation(locationResult.getLastLocation());
            }
        };
        getLastLocation();
    }
    /**
     * Returns 0 until a successful fetch has set the value. The fetch started here updates the
     * field asynchronously and does not change this call's result.
     */
    public double getLongitude()
    {
        if (longitude == 0)
            getLastLocation();
        return longitude;
    }
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
    public double getLatitude()
    {
        if (latitude == 0)
            getLastLocation();
        return latitude;
    }
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }


    private void onNewLocation(Location lastLocation)
    {
        mLocation = lastLocation ;
    }
    @SuppressLint("MissingPermission")
    private void getLastLocation()
    {
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location)
                    {
                        // A null location, as when the device has no recent fix, leaves both the
                        // cached values and the table unchanged.
                        if (location != null)
                        {
                            double xlongitude = location.getLongitude() ;
                            double xlatitude  = location.getLatitude();
                            Fugeral fcomuns = new Fugeral() ;
                            setLatitude(xlatitude);
                            setLongitude(xlongitude);
                            Tabcadgps tpCadgps = new Tabcadgps();
                            String xdata = fcomuns.Fazdataatual(0,0);
                            xdata = fcomuns.convertedatepdataall(xdata,6);
                            tpCadgps.setData(xdata);
                            tpCadgps.setLatitude(xlatitude);
                            tpCadgps.setLongitude(xlongitude);
                            BDcadgps tabcadgpsproc = new BDcadgps(cContextgeral);
                            tabcadgpsproc.Gravar(cContextgeral, tpCadgps);
                            tabcadgpsproc.fechar() ;
                        }
                    }
                });
    }

    /**
     * Same check as the service's Localizacao: a fix whose Calentredatas mode 3 difference from
     * now exceeds 1000 is replaced by a new object at 0,0.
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

}
