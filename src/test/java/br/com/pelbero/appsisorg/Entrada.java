package br.com.pelbero.appsisorg;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import br.com.pelbero.appsisorg.oauth.Taboauth;
import br.com.pelbero.appsisorg.stub.Servidor;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test harness: starts the server stand-in, plays Google's part in the sign-in and logs the
 * seller in through MainPrincipal as the app does.
 */
public final class Entrada {
    public static final String EMAIL = "carlos.vendedor@example.com";
    public static final String ACESSO = "4321";
    public static final String GOOGLEID = "108273645501928374650";

    private Entrada() {
    }

    public static Servidor servidor() throws Exception {
        return Servidor.iniciar().configurarJvm();
    }

    /** MainPrincipal after the sign-in button, answered as Google answers with the account. */
    public static MainPrincipal telaAssinada() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        MainPrincipal tela = Robolectric.buildActivity(MainPrincipal.class).setup().get();
        ((ViewGroup) tela.findViewById(R.id.sign_in_button)).getChildAt(0).performClick();
        Intent pedido = shadowOf(tela).getNextStartedActivity();
        GoogleSignInAccount conta = GoogleSignInAccount.zaa("{\"id\":\"" + GOOGLEID + "\",\"email\":\"" + EMAIL
                + "\",\"expirationTime\":" + (System.currentTimeMillis() / 1000 + 3600)
                + ",\"obfuscatedIdentifier\":\"" + GOOGLEID + "\",\"grantedScopes\":[]}");
        shadowOf(tela).receiveResult(pedido, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", conta));
        return tela;
    }

    /** Types the access code, presses Entrar and waits until the login thread has answered. */
    public static MainPrincipal entrar(String acesso) throws Exception {
        servidor();
        MainPrincipal tela = telaAssinada();
        ((EditText) tela.findViewById(R.id.etacesso)).setText(acesso);
        tela.findViewById(R.id.btentrarpri).performClick();
        esperar(() -> shadowOf(tela).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return tela;
    }

    /** Logs the seller in and returns the screen the login opened. */
    public static <T extends Activity> T entrarEAbrir(Class<T> tela) throws Exception {
        Intent aberta = shadowOf(entrar(ACESSO)).getNextStartedActivity();
        return Robolectric.buildActivity(tela, aberta).setup().get();
    }

    /** Runs the main looper until the condition holds (background threads of the app). */
    public static void esperar(BooleanSupplier condicao) {
        long fim = System.currentTimeMillis() + 30000;
        while (!condicao.getAsBoolean()) {
            if (System.currentTimeMillis() > fim) {
                throw new AssertionError("timed out waiting for the app's background work");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The call's result, run on a worker thread; fails when it takes over 20 s (a hang). */
    public static <T> T emTempo(Callable<T> chamada) throws Exception {
        FutureTask<T> tarefa = new FutureTask<>(chamada);
        new Thread(tarefa).start();
        return tarefa.get(20, TimeUnit.SECONDS);
    }

    /** Token settings of the test's own, with no client: a token service at uri refuses them. */
    public static Taboauth semCliente(String uri) {
        Taboauth taboauth = new Taboauth();
        taboauth.setUri(uri);
        return taboauth;
    }

    public static android.content.Context contexto() {
        return RuntimeEnvironment.getApplication();
    }
}
