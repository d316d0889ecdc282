/*
 * Handles incoming Firebase Cloud Messaging messages. For each message it loads the stored client
 * record and reads "tipolancto" and "lancto" from the data payload. It hands these, together with
 * a Gpsnovo instance, to Retornofirebase, then posts a notification whose title and text are built
 * from the same fields. Static fields keep the notification manager, the application context and a
 * Gpslocaservices reference across messages. Each step has its own try block, so when one fails
 * the error text goes to Logerro and the next step still runs.
 */
package br.com.pelbero.appsisorg;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import br.com.pelbero.appsisorg.cliente.BDcadcliente;
import br.com.pelbero.appsisorg.cliente.Tabcadcliente;
import br.com.pelbero.appsisorg.firebase.Retornofirebase;
import br.com.pelbero.appsisorg.gps.Gpslocaservices;
import br.com.pelbero.appsisorg.gps.Gpsnovo;
import br.com.pelbero.appsisorg.logerro.Logerro;
import br.com.pelbero.appsisorg.oauth.Taboauth;
import br.com.pelbero.appsisorg.util.AndroidSystemUtil;
import br.com.pelbero.appsisorg.util.Fugeral;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    //============================
    private static NotificationManager notifManager;
    /**
     * This class only reads this reference, passing it as it stands to Retornofirebase.
     */
    private static Gpslocaservices gpslocaservices;
    /**
     * Set to the application context on every message and used by Gpsnovo, Retornofirebase and
     * Logerro.
     */
    private static Context contextpriva;
    // ==============
    private Tabcadcliente tabcadcliente;
    private String cliente_id;
    private Gpsnovo gpsnovo;
    //=============
    // Getters and Setters
    //=====================
    public Tabcadcliente getTabcadcliente() {
        return tabcadcliente;
    }

    public void setTabcadcliente(Tabcadcliente tabcadcliente) {
        this.tabcadcliente = tabcadcliente;
    }

    public String getCliente_id() {
        return cliente_id;
    }

    public void setCliente_id(String cliente_id) {
        this.cliente_id = cliente_id;
    }

    public Gpsnovo getGpsnovo() {
        return gpsnovo;
    }

    public void setGpsnovo(Gpsnovo gpsnovo) {
        this.gpsnovo = gpsnovo;
    }

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Fugeral fugeral = new Fugeral();
    //----------------------------------
    //LEITOR FIREBASE
                String titulow = "";
                String mensagemw = "";
                String mensagemw1 = "";
                String varlancto =  "";
                String vartipolancto = "";
                int vartipo = 0;
                int varlanctow = 0;

    //------------------------------------
                        //Pegando Contexto para Rotina GPS
                        contextpriva = this.getApplicationContext();
                        // gpsnovo
                        try {
                            // If construction fails, gpsnovo keeps its earlier value for this
                            // service instance, which is null on the first message.
                            gpsnovo = new Gpsnovo(contextpriva);
                        } catch (Exception e) {
                        }
    //-------------------------------------

                        String pcliente_idkey;
                        // Both paths assign pcliente_idkey: it is the stored key, or empty if the
                        // lookup throws. A failure while closing still leaves cliente_id set.
                        try {
                            tabcadcliente = new Tabcadcliente();
                            BDcadcliente bdcadcliente = new  BDcadcliente(this);
                            tabcadcliente = bdcadcliente.Consultar(this, tabcadcliente);
                            pcliente_idkey = tabcadcliente.getClienteidkey();
                            try {
                                setCliente_id(pcliente_idkey);
                                bdcadcliente.fechartabcadcliente();
                            } catch (Exception eee) {
                            }
                        } catch (Exception eww) {
                            pcliente_idkey = "";
                        }

                       fugeral.convertedatepdataall(fugeral.Fazdataatual(0,0), 6);
                //=============================================================================
                //         Lendo Roteiro para GPS
                //=============================================================================
        if (remoteMessage.getData().size() > 0) {
                    try {
                        JSONObject jsonObject  = new JSONObject(remoteMessage.getData());
                        // "tipolancto" is read before "lancto", so when only "lancto" is missing,
                        // the type is still set before the exception is logged.
                        vartipolancto   = jsonObject.getString("tipolancto");
                        varlancto       = jsonObject.getString("lancto");
                        varlanctow = fugeral.strtoint(varlancto);
                    } catch (Exception exww) {
                        String erromsgw = "Mensagem de Erro "+ exww.getMessage();
                        Logerro logerrow = new Logerro(contextpriva,"MyFirebaseMessagingService   JSONObject ",erromsgw);
                    }
                    // This runs even after a parse failure, on whatever text vartipolancto held by
                    // then.
                    vartipo = fugeral.strtoint(vartipolancto);
                    switch (vartipo){
                        case 1:
                            mensagemw = "Roteiro" ;
                            break;
                        default:
                    }
                }//final do if
        try{

            // Only the constructor is called; the resulting object is not kept.
            Retornofirebase dretornofirebase = new Retornofirebase(contextpriva,
                                                                   gpsnovo,
                                                                   gpslocaservices,
                                                                   tabcadcliente,
                                                                   vartipo,
                                                                   varlanctow,
                                                                   pcliente_idkey
                                                                   );

        }catch(Exception exwww){
            String erromsgw = "Mensagem de Erro "+ exwww.getMessage();
            Logerro logerrow = new Logerro(contextpriva,"MyFirebaseMessagingService   Retornofirebase ",erromsgw);
        }
        // Title and text are identical: the label for type 1 followed by the raw "lancto" text.
        // Any other type shows only the "lancto" text.
        titulow    = mensagemw + varlancto;
        mensagemw1 = mensagemw + varlancto;
        try{
            // Mostrando Notificação
            showNotification(this,titulow,mensagemw1,vartipo,tabcadcliente,pcliente_idkey,gpsnovo);

        }catch(Exception exw){
            //Logerro
            String erromsgw = "Mensagem de Erro "+ exw.getMessage();
            Logerro logerrow = new Logerro(contextpriva,"MyFirebaseMessagingService   showNotification ",erromsgw);
        }
    }
    /*.....................................................*/



    private static void showNotification(Context context,
                                         String titulowz,
                                         String mensagemwz,
                                         int ptipow,
                                         Tabcadcliente tabcadcliente,
                                         String pcliente_idkey,
                                         Gpsnovo gpsnovo
                                        ) {
        // namespace
        String PACKAGE_NAME = context.getApplicationContext().getPackageName();

        Uri alarmSound = null;
        Fugeral fugeralz = new Fugeral();
        Taboauth taboauthz = new Taboauth();
        PendingIntent pendingIntent = null;
        try {
            // URI of the bundled ring sound; it is applied only in the pre-Oreo builder, since on
            // newer systems sound comes from the channel.
            alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + PACKAGE_NAME + "/" + R.raw.ring);
        }catch(Exception eF){
            String erroz3 = eF.getMessage();
        }
//
        //======================================================================
        int randomico = AndroidSystemUtil.randInt();
        Intent intent = new Intent(context, MainPrincipal.class);

        //-- Criando a Intent da MainPrincipal
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.TIRAMISU){
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }catch(Exception e){
                String erro = e.getMessage();
            }
        }else{
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }catch(Exception e){
                String erro = e.getMessage();
            }
        }
        //=================================
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.TIRAMISU) {
            try {
                // With request code 0 and no update flag, notifications share one PendingIntent
                // that opens MainPrincipal.
                pendingIntent = PendingIntent.getActivity(context, 0 /* Request code */, intent,
                                                         PendingIntent.FLAG_IMMUTABLE);
              }catch(Exception e){
                    String erro = e.getMessage();
              }
        }else{
            try {
                pendingIntent = PendingIntent.getActivity(context, 0 /* Request code */, intent,
                                                         PendingIntent.FLAG_IMMUTABLE);
                }catch(Exception e){
                   String erro = e.getMessage();
                }
        }
        //=================================
            String idNotificação = fugeralz.inttostr(randomico);
            if (notifManager == null) {
                notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            //----------------------------------------
            NotificationCompat.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id is the package name, so there is one channel. It is created only
                // when absent, so its visible name is the title of the message that first created
                // it, and later titles do not rename it.
                final String channelId = PACKAGE_NAME; //CHANNEL_ID, one for every message
                if (notifManager.getNotificationChannel(channelId) == null) {
                    int importancia = NotificationManager.IMPORTANCE_HIGH;
                    String nomeNotificação = titulowz;
                    NotificationChannel notificationChannel = new NotificationChannel(channelId, nomeNotificação, importancia);
                    notificationChannel.enableVibration(true);
                    notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                    notifManager.createNotificationChannel(notificationChannel);

                }

                builder = new NotificationCompat.Builder(context, channelId);

                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                builder.setContentTitle(titulowz)    //Título
                        .setSmallIcon(R.drawable.iconotifi) //Ícone
                        .setContentText(mensagemwz)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setTicker(titulowz)
                        .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            } else {
                // Before Oreo the channel argument is ignored by NotificationCompat, so sound and
                // priority are set on the notification itself.
                builder = new NotificationCompat.Builder(context, idNotificação);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                builder.setContentTitle(titulowz)    //Título
                       .setSmallIcon(R.drawable.iconotifi) //Ícone
                       .setContentText(mensagemwz)
                       .setDefaults(Notification.DEFAULT_ALL)
                       .setAutoCancel(true)
                       .setContentIntent(pendingIntent)
                       .setSound(alarmSound)
                       .setTicker(titulowz)
                       .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                       .setPriority(Notification.PRIORITY_HIGH);
            }
            try {
                Notification notification = builder.build();
                // The fixed id 0 makes each new notification replace the previous one rather than
                // stack; a failure here is caught and dropped.
                notifManager.notify(0, notification);
            } catch (Exception eww) {
                String erromsgw = eww.getMessage();
            }
    //----------------------------------------
    }
    //---
}
