package br.com.pelbero.appsisorg.util;

import android.content.Context;

import br.com.pelbero.appsisorg.oauth.Oauthweb;
import br.com.pelbero.appsisorg.oauth.Taboauth;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Date;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends JSON requests over HTTPS with a Bearer token taken from Oauthweb. Each call records the
 * HTTP status in httpretorno and the body in retorno. It returns the body, or "" when there is no
 * connection or the status is not 2xx. Android throws NetworkOnMainThreadException for these calls
 * on the main thread, so call them from a worker thread.
 */
public class Httpwebjsonoauth {

    /**
     * These are static, so one pair of values is shared by every instance in the process.
     */
    private static String access_token_retorno;
    private static String token_type_retorno;

    private int httpretorno;
    public final int TIMEOUT_MILLIS = 15000;
    public boolean LOG_ON = false;

    private String contentType;
    private String charsetToEncode;
    private String retorno = "";
    private String basicauth = "";
    private Oauthweb oauthweb;

    public static String getAccess_token_retorno() {
        return access_token_retorno;
    }

    public static void setAccess_token_retorno(String accessTokenRetorno) {
        access_token_retorno = accessTokenRetorno;
    }

    public static String getToken_type_retorno() {
        return token_type_retorno;
    }

    public static void setToken_type_retorno(String tokenTypeRetorno) {
        token_type_retorno = tokenTypeRetorno;
    }

    public int getHttpretorno() {
        return httpretorno;
    }

    public void setHttpretorno(int httpretorno) {
        this.httpretorno = httpretorno;
    }

    public int getTIMEOUT_MILLIS() {
        return TIMEOUT_MILLIS;
    }

    public boolean isLOG_ON() {
        return LOG_ON;
    }

    public void setLOG_ON(boolean LOG_ON) {
        this.LOG_ON = LOG_ON;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getCharsetToEncode() {
        return charsetToEncode;
    }

    public void setCharsetToEncode(String charsetToEncode) {
        this.charsetToEncode = charsetToEncode;
    }

    public String getRetorno() {
        return retorno;
    }

    public void setRetorno(String retorno) {
        this.retorno = retorno;
    }

    public String getBasicauth() {
        return basicauth;
    }

    public void setBasicauth(String basicauth) {
        this.basicauth = basicauth;
    }

    /**
     * Returns "" without any network call when teminternet reports no connection. The URL must be
     * https, because the cast to HttpsURLConnection fails for other schemes. apikey is never sent
     * by this method.
     */
    public String doPost(Context context,Taboauth taboauth, String apikey, String supersiteurl, JSONObject jsonBody, String charSet) throws IOException {

        Fugeral fugeral = new Fugeral();
        boolean temacesso = fugeral.teminternet(context);
        String retorno = "";

        if(temacesso) {
            oauthweb = new Oauthweb(context,taboauth,charSet,0);
            Date dti = fugeral.fazdataatual();
            String accessToken = "";
            boolean continuar = true;
            boolean acesso = false;
            // waits for the token until access is granted, the token request ends or the time
            // limit passes
            while (continuar) {
                aguarda();
                Date dtf = fugeral.fazdataatual();
                // read before the token, so a token stored just before the end is seen
                boolean terminou = oauthweb.isTerminou();
                oauthweb.getToken_type();
                accessToken = oauthweb.getAccess_token();
                acesso = oauthweb.isAcessook();
                // The loop ends when Calentredatas gives a positive span since dti, when
                // isAcessook is true or when the token request ended without a token. Then the
                // request still goes out with the last token read, which may be empty.
                long minuto = fugeral.Calentredatas(dti, dtf, 2, 0);
                if (minuto > 0 || terminou) {
                    continuar = false;
                }
                if (acesso) {
                    continuar = false;
                }
            }
            String autorizacao = "Bearer " + accessToken;

            URL urlCon = null;
            InputStream in = null;
            HttpsURLConnection urlConnection = null;
            try {
                urlCon = new URL(supersiteurl);

                urlConnection = (HttpsURLConnection) urlCon
                        .openConnection();

                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                urlConnection.setUseCaches(false);

                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type",
                        "application/json");
                urlConnection.setRequestProperty("Accept", "application/json");

                urlConnection.addRequestProperty("Authorization", autorizacao);
                // setDoOutput and every request property must be set before connect. After connect
                // they can no longer be changed.
                urlConnection.connect();
                try {
                    // Errors while writing the body are swallowed, so the outcome rests only on
                    // the response code read below.
                    OutputStreamWriter out = new OutputStreamWriter(
                            urlConnection.getOutputStream());
                    out.write(jsonBody.toString());
                    out.close();
                } catch (Exception e) {
                }

                // A connection failure throws IOException here. It reaches the caller after the
                // finally block runs.
                int respCode = urlConnection.getResponseCode();
                urlConnection.getResponseMessage();
                setHttpretorno(respCode);

                // Any status but 200 leaves retorno as "" here; the finally block reads the body
                // of another 2xx code. Callers must read getHttpretorno to learn why.
                if (respCode != HttpURLConnection.HTTP_OK) {
                    setRetorno("");
                    setHttpretorno(respCode);
                } else {
                    in = urlConnection.getInputStream();
                    retorno = IOUtils.toString(in, charSet);

                    try {
                        in.close();
                    } catch (Exception e) {
                    }
                    // An empty 200 body becomes the fixed text {'retorno':'7'}, so an empty
                    // success differs from the "" of a failure. org.json accepts the single
                    // quotes.
                    if (respCode == HttpURLConnection.HTTP_OK)
                        if (retorno.length() <= 0) {
                            retorno = "{'retorno':'" + "7" + "'}";
                        }
                    setRetorno(retorno);
                }

            } finally {
                try {
                    // This retorno is the local variable, which hides the field. It is still ""
                    // after a non-200 status; another 2xx code gets its body here. For error
                    // statuses getInputStream throws and the exception is swallowed, so retorno
                    // stays "".
                    if (retorno.length() < 1) {
                        in = urlConnection.getInputStream();
                        if (in != null) {
                            retorno = IOUtils.toString(in, charSet);
                        }
                    }
                } catch (Exception e) {
                }
                try {
                    // in is null when no stream was opened. The resulting NullPointerException is
                    // swallowed with any close error.
                    in.close();
                } catch (Exception e) {
                }
                // Runs last, so the field always ends equal to the value returned.
                setRetorno(retorno);
            }
        }
        return retorno;
    }
    /**
     * Same flow as doPost, but with no body. empresa and apikey are not used. The token loop ends
     * when getToken_type returns non-null or the token request ended without a token; unlike
     * doPost it has no time bound.
     */
    public String doGet(Context context, Taboauth taboauth, int empresa,  String apikey, String supersiteurl, String charSet)  throws IOException{

        boolean temacesso = new Fugeral().teminternet(context);
        String retorno = "";
        if (temacesso) {
            oauthweb = new Oauthweb(context,taboauth,charSet,0);
            String accessToken = "";
            boolean continuar = true;
            while (continuar) {
                aguarda();
                boolean terminou = oauthweb.isTerminou();
                String tokenType = oauthweb.getToken_type();
                accessToken = oauthweb.getAccess_token();
                if (tokenType != null || terminou)
                    continuar = false;
            }
            int respCode = 0;
            InputStream in = null;
            HttpsURLConnection urlConnection = null;
            String autorizacao = "Bearer " + accessToken;

            URL urlCon = null;
            try {
                urlCon = new URL(supersiteurl);

                urlConnection = (HttpsURLConnection) urlCon
                        .openConnection();

                urlConnection.setUseCaches(false);

                urlConnection.setRequestMethod("GET");
                urlConnection.setRequestProperty("Content-Type",
                       "application/x-www-form-urlencoded; charset=utf-8");
                urlConnection.setRequestProperty("Accept", "application/json");


                urlConnection.addRequestProperty("Authorization", autorizacao);

                urlConnection.connect();
                respCode = urlConnection.getResponseCode();
                urlConnection.getResponseMessage();
                setHttpretorno(respCode);
                if (respCode != HttpURLConnection.HTTP_OK) {
                    setRetorno("");
                    setHttpretorno(respCode);
                } else {
                    in = urlConnection.getInputStream();
                    retorno = IOUtils.toString(in, charSet);

                    try {
                        in.close();
                    } catch (Exception e) {
                    }
                    if (respCode == HttpURLConnection.HTTP_OK)
                        if (retorno.length() <= 0) {
                            retorno = "{'retorno':'" + "7" + "'}";
                        }
                    setRetorno(retorno);

                }

            } finally {

                try {
                    if (retorno.length() < 1) {
                        in = urlConnection.getInputStream();
                        if (in != null) {
                            retorno = IOUtils.toString(in, charSet);
                        }
                    }
                } catch (Exception e) {
                }
                try {
                    in.close();
                } catch (Exception e) {
                }

                setRetorno(retorno);
            }

    }
        return retorno;
    }

    public String doPut(Context context,Taboauth taboauth, String apikey, String supersiteurl, JSONObject jsonBody, String charSet) throws IOException {
        boolean temacesso = new Fugeral().teminternet(context);
        String retorno = "";
        if(temacesso) {
            // This local hides the field, so the field keeps the Oauthweb from the last doPost or
            // doGet.
            Oauthweb oauthweb = new Oauthweb(context,taboauth,charSet,0);

            String accessToken = "";
            boolean continuar = true;
            boolean acesso = false;
            // Ends when isAcessook is true or the token request ended without a token. There is
            // no time bound as in doPost.
            while (continuar) {
                aguarda();
                boolean terminou = oauthweb.isTerminou();
                oauthweb.getToken_type();
                accessToken = oauthweb.getAccess_token();
                acesso = oauthweb.isAcessook();
                if (acesso || terminou)
                    continuar = false;
            }
            String autorizacao = "Bearer " + accessToken;

            URL urlCon = null;
            InputStream in = null;
            HttpsURLConnection urlConnection = null;
            try {
                urlCon = new URL(supersiteurl);

                urlConnection = (HttpsURLConnection) urlCon
                        .openConnection();

                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                urlConnection.setUseCaches(false);

                urlConnection.setRequestMethod("PUT");
                urlConnection.setRequestProperty("Authorization", apikey);
                urlConnection.setRequestProperty("Content-Type",
                        "application/json");
                urlConnection.setRequestProperty("Accept", "application/json");
                // setRequestProperty replaces the apikey value, so Authorization carries only the
                // Bearer value, as in doPost and doGet.
                urlConnection.setRequestProperty("Authorization", autorizacao);

                urlConnection.connect();
                try {
                    OutputStreamWriter out = new OutputStreamWriter(
                            urlConnection.getOutputStream());
                    out.write(jsonBody.toString());
                    out.close();
                } catch (Exception e) {
                }

                int respCode = urlConnection.getResponseCode();
                urlConnection.getResponseMessage();
                setHttpretorno(respCode);
                if (respCode != HttpURLConnection.HTTP_OK) {
                    setRetorno("");
                    setHttpretorno(respCode);
                } else {
                    in = urlConnection.getInputStream();
                    retorno = IOUtils.toString(in, charSet);

                    try {
                        in.close();
                    } catch (Exception e) {
                    }
                    if (respCode == HttpURLConnection.HTTP_OK)
                        if (retorno.length() <= 0) {
                            retorno = "{'retorno':'" + "7" + "'}";
                        }
                    setRetorno(retorno);
                }

            } finally {

                try {
                    if (retorno.length() < 1) {
                        in = urlConnection.getInputStream();
                        if (in != null) {
                            retorno = IOUtils.toString(in, charSet);
                        }
                    }

                } catch (Exception e) {
                }
                try {
                    in.close();
                } catch (Exception e) {
                }

                if (retorno != null) {
                    if (retorno.length() > 0) {

                        try {
                            new JSONObject(retorno).getString("retorno");
                        } catch (JSONException e) {
                        }
                    }
                }
                setRetorno(retorno);
            }
        }
        return retorno;
    }

    /** A short pause between reads of the token, so the waits above do not spin. */
    private static void aguarda() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
        }
    }

    /**
     * Init with a null KeyStore gives the platform's default trust managers, so certificates are
     * still checked against the system store. A GeneralSecurityException is rethrown unchecked.
     */
    public TrustManager[] Semcertificado(){
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            return tmf.getTrustManagers();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }

    }
}
