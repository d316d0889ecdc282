/*
 * Login screen that ties a Google account to the seller's access code. The sign-in button launches
 * Google's sign-in intent, and onActivityResult keeps the account's email and id in two fields and
 * copies the email into the text box. The enter button sends the typed email, the access code and
 * the Google id as JSON to Acessoappweb, together with the token request from Clientoauth and the
 * login URL. Acessoappweb later calls the static entraacessotextus, which either stores the
 * returned record and opens the services screen or shows a refusal message.
 */
package br.com.pelbero.appsisorg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.pelbero.appsisorg.acesso.Acessoappweb;
import br.com.pelbero.appsisorg.cliente.BDcadcliente;
import br.com.pelbero.appsisorg.cliente.Dadoscliente;
import br.com.pelbero.appsisorg.cliente.Tabcadcliente;
import br.com.pelbero.appsisorg.motorista.Maintelaservicosmoto;
import br.com.pelbero.appsisorg.oauth.Clientoauth;
import br.com.pelbero.appsisorg.util.Mensagemtela;
import br.com.pelbero.appsisorg.util.Verificaperlocation;
import br.com.pelbero.appsisorg.util.Verificaperlogin;
import br.com.pelbero.appsisorg.util.Verificapermissao;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

import org.json.JSONObject;

/**
 * Tela de entrada: a conta Google dá o e-mail e o id; o vendedor digita o código de acesso e o
 * servidor devolve o cadastro do cliente, gravado em cadcliente.
 */
public class MainPrincipal extends AppCompatActivity {
    /**
     * Request code of the sign-in intent; onActivityResult only reads results that carry this
     * value.
     */
    private static final int SIGN_IN_REQUEST_CODE = 101;
    private EditText etmpriemail;
    private EditText etacesso;
    /**
     * Set only by a successful sign-in and null before one; entraacessotextus stores these values,
     * not the email typed in the box.
     */
    private String ssignemail;
    private String ssignid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_principal);
        ((TextView) findViewById(R.id.tvversao)).setText(BuildConfig.VERSION_NAME);
        etmpriemail = findViewById(R.id.etmpriemail);
        etacesso = findViewById(R.id.etacesso);
        // Null only on the first creation, so the permission checks are not run again when the
        // activity is recreated, for example after a rotation.
        if (savedInstanceState == null) {
            new Verificaperlogin(this);
            new Verificapermissao(this);
            new Verificaperlocation(this);
        }
        findViewById(R.id.sign_in_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requestEmail is needed for account.getEmail() to return the address in
                // onActivityResult.
                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail().build();
                startActivityForResult(GoogleSignIn.getClient(MainPrincipal.this, gso).getSignInIntent(), SIGN_IN_REQUEST_CODE);
            }
        });
        findViewById(R.id.btentrarpri).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed email and code go into the request body; ssignid is still null here if
                // the user never signed in.
                String semail = etmpriemail.getText().toString().trim();
                String sacesso = etacesso.getText().toString().trim();
                JSONObject jsonParam = new JSONObject();
                try {
                    jsonParam.put("email", semail);
                    jsonParam.put("acesso", sacesso);
                    jsonParam.put("googleid", ssignid);
                } catch (Exception e) {
                }
                // Acessoappweb gets both the typed code and the sign-in values, and the sign-in
                // values come back to entraacessotextus with the reply.
                new Acessoappweb(MainPrincipal.this, new Clientoauth(0).getTaboauth(), sacesso,
                        getString(R.string.url_login), jsonParam, ssignemail, ssignid);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SIGN_IN_REQUEST_CODE) {
            try {
                // getResult throws ApiException when sign-in fails or is cancelled, and the catch
                // then leaves the earlier email, id and text box as they were.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                ssignemail = account.getEmail();
                ssignid = account.getId();
                etmpriemail.setText(ssignemail);
            } catch (ApiException e) {
            }
        }
    }

    /**
     * Chamado pela thread de Acessoappweb com o código HTTP e a resposta do login.
     */
    public static void entraacessotextus(final Activity activity, int httpretorno, String ssignemail, String ssignid, String sretornojson) {
        Tabcadcliente tabcadcliente = null;
        try {
            // A reply that Dadoscliente cannot parse leaves tabcadcliente null, which leads to the
            // refusal branch.
            tabcadcliente = new Dadoscliente(sretornojson).getTabcadcliente();
        } catch (Exception e) {
        }
        // Entry needs all three conditions: status 200, a parsed record and a cliente_id. A 401, a
        // body that is not JSON, or a record without cliente_id all show the same refusal.
        if (httpretorno == 200 && tabcadcliente != null && tabcadcliente.getCliente_id() != null) {
            // The stored record gets the Google account's email and id in place of whatever the
            // reply held.
            tabcadcliente.setEmail(ssignemail);
            tabcadcliente.setGoogleid(ssignid);
            BDcadcliente bdcadcliente = new BDcadcliente(activity);
            bdcadcliente.Gravar(activity, tabcadcliente);
            // The write has finished and the table is closed before Maintelaservicosmoto starts.
            bdcadcliente.fechartabcadcliente();
            activity.startActivity(new Intent(activity, Maintelaservicosmoto.class));
        } else {
            new Mensagemtela(activity, "Acesso", "Acesso não autorizado");
        }
    }
}
