/*
 * Drives MainPrincipal under Robolectric through Entrada's helpers and checks what each login
 * outcome leaves behind: the activity started, the dialogs still showing and the rows in the local
 * cadcliente table. The accepted and refused access codes go through the Servidor that Entrada
 * starts. The down-server case builds Acessoappweb directly against a closed local port, then
 * again with no network. A last test posts a Mensagemtela from a worker thread and finishes the
 * screen before the main looper runs. mostradas, which counts the dialogs showing a given message,
 * is shared by the last two tests.
 */
package br.com.pelbero.appsisorg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.widget.TextView;

import br.com.pelbero.appsisorg.acesso.Acessoappweb;
import br.com.pelbero.appsisorg.cliente.BDcadcliente;
import br.com.pelbero.appsisorg.cliente.Tabcadcliente;
import br.com.pelbero.appsisorg.motorista.Maintelaservicosmoto;
import br.com.pelbero.appsisorg.util.Mensagemtela;

import java.net.ServerSocket;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainPrincipalTest {

    @Test
    public void abreComAVersao() {
        MainPrincipal tela = Robolectric.buildActivity(MainPrincipal.class).setup().get();
        // The expected version is a literal, so a new version number on the screen needs this
        // string changed too.
        assertEquals("1.017", ((TextView) tela.findViewById(R.id.tvversao)).getText().toString());
    }

    @Test
    public void entradaGravaOClienteEAbreOsServicos() throws Exception {
        // Entrada.entrar starts the Servidor, signs in with the Google account and submits ACESSO,
        // then waits until either a screen is started or an AlertDialog shows.
        MainPrincipal tela = Entrada.entrar(Entrada.ACESSO);

        assertEquals(Maintelaservicosmoto.class.getName(),
                shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
        // Reads the client row that the login stored. The name and the client key are not set
        // anywhere in Entrada, so they come from the login answer.
        Tabcadcliente cliente = new BDcadcliente(tela).Consultar(tela, new Tabcadcliente());
        assertEquals(Entrada.EMAIL, cliente.getEmail());
        assertEquals("Carlos Almeida", cliente.getNome());
        assertEquals(Entrada.GOOGLEID, cliente.getGoogleid());
        assertEquals("VND7Q2K9", cliente.getClienteidkey());
        // The stored API link must equal the base URL reported by Entrada.servidor().
        assertEquals(Entrada.servidor().getBaseUrl(), cliente.getLinkapikey());
    }

    @Test
    public void acessoRecusadoNaoGravaNada() throws Exception {
        // A wrong code and an empty code must both be refused, each on a new screen built by
        // Entrada.entrar.
        for (String acesso : new String[] {"9999", ""}) {
            MainPrincipal tela = Entrada.entrar(acesso);

            assertNull(shadowOf(tela).getNextStartedActivity());
            // getShownDialogs keeps dialogs from earlier passes, so the check looks for any dialog
            // still showing the refusal text rather than only the latest one.
            assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                    && "Acesso não autorizado".equals(((TextView) d.findViewById(android.R.id.message)).getText().toString())));
            // Counts the rows straight from the app's SQLite database through BDTerminal; zero
            // means the refused login stored no client.
            Cursor c = new BDTerminal(tela).getReadableDatabase().rawQuery("select count(*) from cadcliente", null);
            c.moveToFirst();
            assertEquals(0, c.getInt(0));
        }
    }

    /** Token service and server down, then no network: the progress ends in the refusal. */
    @Test
    public void servidorForaOuSemRedeMostraARecusa() throws Exception {
        MainPrincipal tela = Entrada.telaAssinada();
        // Opening a socket on port 0 makes the OS pick a free port, and closing it at once leaves
        // nothing listening when the login later connects to that port.
        int porta;
        try (ServerSocket livre = new ServerSocket(0)) {
            porta = livre.getLocalPort();
        }
        String fora = "https://localhost:" + porta + "/";
        // Pass 1 has a network but nothing at the port. After each pass the active network is
        // cleared, so pass 2 runs with no network. Each pass must add one more refusal dialog,
        // which is why the wait compares the count with n.
        for (int vez = 1; vez <= 2; vez++) {
            // Constructing Acessoappweb starts the login attempt by itself; the test keeps no
            // reference to the object.
            new Acessoappweb(tela, Entrada.semCliente(fora + "token"), Entrada.ACESSO, fora + "api/login/",
                    new JSONObject(), Entrada.EMAIL, Entrada.GOOGLEID);
            // n copies vez because the lambda needs an effectively final value.
            final int n = vez;
            Entrada.esperar(() -> mostradas("Acesso não autorizado") == n);
            shadowOf((ConnectivityManager) tela.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        // The progress dialog from either attempt must be dismissed once the refusal is shown.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        assertNull(shadowOf(tela).getNextStartedActivity());
    }

    /** A message sent from a worker thread just before the screen finishes is not shown on it. */
    @Test
    public void mensagemNaoAbreEmTelaFinalizada() throws Exception {
        MainPrincipal tela = Robolectric.buildActivity(MainPrincipal.class).setup().get();
        // The Mensagemtela is created off the main thread, so any dialog can only appear once the
        // main looper runs. join makes sure its work was posted before finish is called.
        Thread t = new Thread(() -> new Mensagemtela(tela, "Acesso", "Acesso não autorizado"));
        t.start();
        t.join();
        // finish runs before the looper is idled, so the posted work finds the screen finishing
        // and must not show anything.
        tela.finish();
        ShadowLooper.idleMainLooper();
        assertEquals(0, mostradas("Acesso não autorizado"));
    }

    /**
     * Counts the dialogs that are showing and whose android.R.id.message view is a TextView
     * holding exactly this text. The instanceof check skips dialogs that have no such view.
     */
    private static long mostradas(String mensagem) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && d.findViewById(android.R.id.message) instanceof TextView
                && mensagem.equals(((TextView) d.findViewById(android.R.id.message)).getText().toString())).count();
    }
}
