package br.com.pelbero.appsisorg.util;

import android.util.Base64;

import br.com.pelbero.appsisorg.oauth.Taboauth;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/**
 * Asks the OAuth2 server for an access token with the password grant. doPost sends one
 * form-encoded POST to taboauth.getUri() and records the HTTP status in httpretorno and, from a
 * JSON reply, access_token and token_type. isAchou() turns true once a non-empty token was read.
 * The call blocks, so run it off the main thread (Oauthweb runs it on its own thread).
 */
public class Httpsweboauth {

    public final int TIMEOUT_MILLIS = 15000;

    private int httpretorno;
    private String access_token;
    private String token_type;
    private boolean achou;

    public int getHttpretorno() {
        return httpretorno;
    }

    public void setHttpretorno(int httpretorno) {
        this.httpretorno = httpretorno;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public boolean isAchou() {
        return achou;
    }

    public void setAchou(boolean achou) {
        this.achou = achou;
    }

    /**
     * Sends grant_type, username, password (getUsernamesenha) and, when not empty, scope as an
     * application/x-www-form-urlencoded body encoded in charset (UTF-8 when null or empty). The
     * client id and secret go in an HTTP Basic Authorization header. The URL must be https.
     * A connection failure throws IOException, which Oauthweb retries while its retries allow.
     * Any status other than 200, or a reply without access_token, leaves isAchou() false; the
     * status is still kept in httpretorno. The values sent are never logged.
     */
    public void doPost(Taboauth taboauth, String charset) throws IOException {

        String scharset = (charset == null || charset.length() == 0) ? "UTF-8" : charset;
        setAchou(false);

        StringBuilder corpo = new StringBuilder();
        corpo.append("grant_type=").append(codifica(taboauth.getGrantype(), scharset));
        corpo.append("&username=").append(codifica(taboauth.getUsername(), scharset));
        corpo.append("&password=").append(codifica(taboauth.getUsernamesenha(), scharset));
        String scope = taboauth.getScope();
        if (scope != null && scope.length() > 0) {
            corpo.append("&scope=").append(codifica(scope, scharset));
        }
        byte[] bytescorpo = corpo.toString().getBytes(scharset);

        String credenciais = texto(taboauth.getClient_id()) + ":" + texto(taboauth.getClient_secret());
        String basic = "Basic " + Base64.encodeToString(credenciais.getBytes(scharset), Base64.NO_WRAP);

        HttpsURLConnection urlConnection = (HttpsURLConnection) new URL(taboauth.getUri()).openConnection();
        InputStream in = null;
        try {
            urlConnection.setConnectTimeout(TIMEOUT_MILLIS);
            urlConnection.setReadTimeout(TIMEOUT_MILLIS);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded; charset=" + scharset);
            urlConnection.setRequestProperty("Accept", "application/json");
            urlConnection.setRequestProperty("Authorization", basic);
            urlConnection.setFixedLengthStreamingMode(bytescorpo.length);

            // Unlike Httpwebjsonoauth, a failure while writing the body is not swallowed: it
            // reaches the caller, which posts again.
            OutputStream out = urlConnection.getOutputStream();
            out.write(bytescorpo);
            out.close();

            int respCode = urlConnection.getResponseCode();
            setHttpretorno(respCode);
            if (respCode != HttpURLConnection.HTTP_OK) {
                return;
            }

            in = urlConnection.getInputStream();
            String retorno = IOUtils.toString(in, scharset);
            try {
                JSONObject json = new JSONObject(retorno);
                String token = json.optString("access_token", "");
                if (token.length() > 0) {
                    setAccess_token(token);
                    setToken_type(json.optString("token_type", "bearer"));
                    setAchou(true);
                }
            } catch (Exception e) {
                // a reply that is not JSON leaves isAchou() false
            }
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
            }
        }
    }

    private static String codifica(String valor, String charset) throws IOException {
        return URLEncoder.encode(texto(valor), charset);
    }

    private static String texto(String valor) {
        return valor == null ? "" : valor;
    }
}
