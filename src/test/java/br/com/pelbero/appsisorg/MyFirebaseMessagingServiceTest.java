/*
 * Feeds data messages to MyFirebaseMessagingService under Robolectric after a seller has logged in
 * and a current GPS position has been stored. It then checks the outcome in four places: the
 * Servidor's route list, the local route tables, the started activities and the posted
 * notifications. A message with tipolancto 1 must download one more route, open
 * Maintelaservicosmoto and post a notification titled from lancto. Other types only post a
 * notification titled with the plain lancto. The helpers recebe, notificacao and conta are shared
 * by the tests, and notificacao also asserts that exactly one notification exists.
 */
package br.com.pelbero.appsisorg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;

import br.com.pelbero.appsisorg.firebase.Retornofirebase;
import br.com.pelbero.appsisorg.gps.BDcadgps;
import br.com.pelbero.appsisorg.gps.Tabcadgps;
import br.com.pelbero.appsisorg.motorista.Maintelaservicosmoto;
import br.com.pelbero.appsisorg.stub.Servidor;
import br.com.pelbero.appsisorg.util.Fugeral;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * Kept from setup so the tests can count the routes the server has handed out before and after
     * a message.
     */
    private Servidor servidor;
    private Application ctx;

    /** A logged-in seller and a fresh position, written as Gpsnovo writes a fix. */
    @Before
    public void entradaComPosicao() throws Exception {
        servidor = Entrada.servidor();
        Entrada.entrar(Entrada.ACESSO);
        ctx = RuntimeEnvironment.getApplication();
        // Drops the screen that the login started, so later checks see only what the message
        // opens.
        shadowOf(ctx).clearNextStartedActivities();
        Fugeral f = new Fugeral();
        Tabcadgps fix = new Tabcadgps();
        // Stamped with the current time through Fugeral, so the stored position is recent when the
        // message arrives.
        fix.setData(f.convertedatepdataall(f.Fazdataatual(0, 0), 6));
        fix.setLatitude(-25.43);
        fix.setLongitude(-49.27);
        BDcadgps bd = new BDcadgps(ctx);
        bd.Gravar(ctx, fix);
        bd.fechar();
    }

    @Test
    public void roteiroBaixaDeNovoAbreOsServicosENotifica() {
        // The route count before the message; a type 1 message must raise it by exactly one.
        int baixados = servidor.getRoteiros().size();

        recebe("1", "25");
        // Waits for both the download (eight client-product rows) and the started screen, because
        // background work produces them at different moments. The row counts and route 301 come
        // from the Servidor's route answer.
        Entrada.esperar(() -> conta("select count(*) from cadgeraroteirocliprod") == 8
                && shadowOf(ctx).peekNextStartedActivity() != null);

        assertEquals(baixados + 1, servidor.getRoteiros().size());
        assertEquals(3, conta("select count(*) from cadgeraroteiroitem where cadgeraroteiro_id = 301"));
        assertEquals(Maintelaservicosmoto.class.getName(),
                shadowOf(ctx).getNextStartedActivity().getComponent().getClassName());
        Notification n = notificacao();
        // The title is "Roteiro" followed directly by the lancto value, with no space.
        assertEquals("Roteiro25", shadowOf(n).getContentTitle().toString());
        assertEquals(R.drawable.iconotifi, n.getSmallIcon().getResId());
    }

    @Test
    public void outroTipoSoNotifica() {
        int baixados = servidor.getRoteiros().size();

        recebe("2", "25");
        // A type 2 message gives nothing to poll for, so the test waits until no live thread has a
        // class name starting with Retornofirebase's. That prefix also catches its nested and
        // anonymous classes.
        Entrada.esperar(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getName().startsWith(Retornofirebase.class.getName())));

        assertEquals("25", shadowOf(notificacao()).getContentTitle().toString());
        assertEquals(baixados, servidor.getRoteiros().size());
        // Nothing was downloaded, so no route item rows exist at all.
        assertEquals(0, conta("select count(*) from cadgeraroteiroitem"));
        assertNull(shadowOf(ctx).getNextStartedActivity());
    }

    /** Every message notifies on the same channel: channels do not pile up in the settings. */
    @Test
    public void mensagensUsamUmSoCanal() {
        // Two messages in a row: notificacao asserts that the manager holds only one notification,
        // the latest one, and only one channel is registered.
        recebe("2", "25");
        recebe("2", "26");
        assertEquals("26", shadowOf(notificacao()).getContentTitle().toString());
        assertEquals(1, ((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannels().size());
    }

    /**
     * Creates a fresh service for each message through Robolectric and calls onMessageReceived
     * directly on the test thread, with the two data keys tipolancto and lancto.
     */
    private static void recebe(String tipolancto, String lancto) {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(
                new RemoteMessage.Builder("x@gcm.googleapis.com").addData("tipolancto", tipolancto)
                        .addData("lancto", lancto).build());
    }

    /**
     * Fails unless exactly one notification is posted, then returns it.
     */
    private Notification notificacao() {
        List<Notification> todas = shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, todas.size());
        return todas.get(0);
    }

    /**
     * Runs a one-value query such as a count and returns the first column of its first row;
     * try-with-resources closes the cursor.
     */
    private int conta(String sql) {
        try (Cursor c = new BDTerminal(ctx).getReadableDatabase().rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
