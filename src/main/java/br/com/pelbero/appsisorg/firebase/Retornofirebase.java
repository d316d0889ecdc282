/*
 * Obtains a device position and, for processing type 1, generates a route on a background thread
 * and then opens the driver services screen. The constructor stores the context, GPS helpers and
 * type in fields, tries fallback position sources, and then calls fazretornofirebase. That method
 * starts a thread that polls gpsnovo_geral until both coordinates are non-zero, reads the client's
 * API link, gets an OAuth record through Clientoauth, builds a Geraroteiroweb and starts
 * Maintelaservicosmoto. The thread reads fields the constructor sets before the call, and it
 * writes surlgeral and taboauth.
 */
package br.com.pelbero.appsisorg.firebase;

import android.content.Context;
import android.content.Intent;

import br.com.pelbero.appsisorg.MainPrincipal;
import br.com.pelbero.appsisorg.cliente.Tabcadcliente;
import br.com.pelbero.appsisorg.geraroteiro.Geraroteiroweb;
import br.com.pelbero.appsisorg.gps.Gpslocaservices;
import br.com.pelbero.appsisorg.gps.Gpsnovo;
import br.com.pelbero.appsisorg.gps.Tabcadgps;
import br.com.pelbero.appsisorg.motorista.Maintelaservicosmoto;
import br.com.pelbero.appsisorg.oauth.Clientoauth;
import br.com.pelbero.appsisorg.oauth.Taboauth;
import br.com.pelbero.appsisorg.util.Fugeral;

/**
 * Each instance keeps its own state, so a later message does not change the values read by the
 * thread an earlier instance started.
 */
public class Retornofirebase {
    private Context contextpriva;
    private Gpslocaservices gpslocaservice_geral;
    private Gpsnovo gpsnovo_geral;
    /**
     * Processing type; only the value 1 leads to route generation and opening the screen.
     */
    private int itipolancto_geral;
    private int ilancto_geral;
    private String surlgeral="";
    private String scondutor_idgeral="";
    /**
     * Written by the worker thread, after the position wait, when the type is 1.
     */
    private Taboauth taboauth;

    /**
     * Stores the arguments in the fields, runs the position fallbacks below, then starts
     * the background work.
     */
    public Retornofirebase(Context contexto, Gpsnovo gpsnovo, Gpslocaservices gpslocaservice, Tabcadcliente tabcadcliente, int itipolancto, int ilancto, String s_clientepedido_id){
        Fugeral fgeral=new Fugeral();
        surlgeral="";
        scondutor_idgeral="";
        itipolancto_geral=itipolancto;
        ilancto_geral=ilancto;
        gpsnovo_geral=gpsnovo;
        gpslocaservice_geral=gpslocaservice;
        contextpriva=contexto;
        // A reading of exactly (0, 0) is treated as having no position.
        double slatitude_gps=gpsnovo_geral.getLatitude();
        double slongitude_gps=gpsnovo_geral.getLongitude();
        // Only gpsnovo_geral is replaced here; the local coordinates stay (0, 0), so the next
        // check also passes and both fallbacks run whenever the first reading was (0, 0).
        if ((slatitude_gps==0) && (slongitude_gps==0) ){
            gpsnovo_geral=new Gpsnovo(contextpriva);
        }
        if ((slatitude_gps==0) && (slongitude_gps==0) ){
            gpslocaservice_geral=new Gpslocaservices(contextpriva);
            slatitude_gps=gpslocaservice_geral.getLatitude();
            slongitude_gps=gpslocaservice_geral.getLongitude();
        }
        // Last fallback: asks the service object's Localizacao for a Tabcadgps when it still
        // reports (0, 0).
        if ((slatitude_gps==0) && (slongitude_gps==0) ){
            Tabcadgps tabcadgps_local=gpslocaservice_geral.Localizacao(contextpriva);
            slongitude_gps=tabcadgps_local.getLongitude();
            slatitude_gps=tabcadgps_local.getLatitude();
        }
        // The gpsnovo argument is passed on unchanged, so if it was replaced above, the thread
        // polls the new object while Geraroteiroweb receives the original one.
        fazretornofirebase(contexto, gpsnovo, tabcadcliente, s_clientepedido_id );

    }
    /**
     * Returns as soon as the thread has started; all further work, and any failure, happens on
     * that thread.
     */
    public void fazretornofirebase(Context contexto, Gpsnovo gpsnovo, Tabcadcliente tabcadcliente, String s_clientepedido_id ){
        Intent it_main_principal=new Intent(contexto, MainPrincipal.class);
        Thread t = new Thread(){
            @Override
            public void run(){
                try{   // <-- captura exceção
                    Tabcadgps tabcadgps=new Tabcadgps();
                    tabcadgps=gpsnovo_geral.Localizacao(contextpriva);
                    double slongitude=tabcadgps.getLongitude();
                    double slatitude=tabcadgps.getLatitude();
                    boolean lgps_primeiro=true;
                    // waits until a non-zero position is available, polling once a second
                    while (lgps_primeiro){
                        tabcadgps=new Tabcadgps();
                        tabcadgps=gpsnovo_geral.Localizacao(contextpriva);
                        slongitude=tabcadgps.getLongitude();
                        slatitude=tabcadgps.getLatitude();
                        // Both coordinates must be non-zero: for example latitude -23.5 with
                        // longitude 0 keeps the loop running, and there is no limit on attempts.
                        if ((slatitude!=0) && (slongitude!=0)){
                            lgps_primeiro=false;
                        } else {
                            // An interruption here throws InterruptedException, which the outer
                            // catch absorbs, ending the thread silently.
                            Thread.sleep(1000);
                        }
                    }
                    // For any type other than 1, the thread ends after the wait without doing
                    // anything more.
                    int tipo_processamento=itipolancto_geral;
                    if (tipo_processamento==1) {
                        // The same API link value is passed to Geraroteiroweb twice, once as an id
                        // and once as a URL.
                        String surlgeral_id = tabcadcliente.getLinkapikey();
                        surlgeral=tabcadcliente.getLinkapikey();
                        // The OAuth lookup runs on this worker thread, not on the thread that
                        // built the object.
                        Clientoauth clientoauth=new Clientoauth(contexto,tabcadcliente);
                        taboauth=clientoauth.getTaboauth();
                        try{
                            // Exceptions from route generation are discarded, so the screen below
                            // opens whether or not it succeeded.
                            Geraroteiroweb geraroteiroweb=new Geraroteiroweb(contexto, null, gpsnovo, taboauth, 0, surlgeral_id, surlgeral, s_clientepedido_id );
                        }catch (Exception e){
                        }
                        // This is started from the worker thread using the given context, and only
                        // after Geraroteiroweb's constructor has returned. That context is the
                        // service's application context, so the screen needs a new task.
                        Intent intent = new Intent(contexto, Maintelaservicosmoto.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        contexto.startActivity(intent);
                    }
                }catch(Exception e){
                }
            }
        };
        t.start();

    }

}
