/*
 * STAND-IN for the company's server (its OAuth2 token service and the app's REST API), written
 * for the tests and the start command. It is NOT the real server and holds made-up data from
 * stubs/servidor.json.
 */
package br.com.pelbero.appsisorg.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

/**
 * The stand-in: HTTPS on 127.0.0.1 (token, login, route, order, absence; see Atendimento) plus a
 * plain-TCP proxy port that tunnels every CONNECT to that HTTPS port (see Proxytunel), so the
 * app's hidden token URI reaches it through the JVM's https.proxyHost/https.proxyPort.
 *
 * Use: {@code Servidor s = Servidor.iniciar().configurarJvm();} then read s.getPedidos() etc.
 * iniciar() keeps one instance per class loader on port stub.porta (default 8443, the port of
 * the app's url_login resource). A second class loader (another Robolectric sandbox, or a plain
 * JUnit test) cannot bind the same port while the first instance runs: call parar() first.
 */
public final class Servidor {

    public static final String PROPRIEDADE_PORTA = "stub.porta";
    public static final int PORTA_PADRAO = 8443;

    /** Password of the throwaway keystore that keytool makes under target/. */
    private static final String SENHA = "substituto";
    private static final String APELIDO = "servidor";

    private static Servidor padrao;

    private final HttpsServer https;
    private final Proxytunel proxy;
    private final Atendimento atendimento;
    private final X509Certificate certificado;
    private final SSLContext contextoCliente;

    /** The shared instance on port stub.porta (default 8443); starts it on the first call. */
    public static synchronized Servidor iniciar() throws IOException {
        if (padrao == null) {
            padrao = iniciar(Integer.getInteger(PROPRIEDADE_PORTA, PORTA_PADRAO));
        }
        return padrao;
    }

    /** A new, separate instance; port 0 takes a free port. */
    public static Servidor iniciar(int porta) throws IOException {
        return new Servidor(porta);
    }

    private Servidor(int porta) throws IOException {
        if (Security.getProvider("Conscrypt") != null) {
            // With Robolectric's Conscrypt provider first, the JDK's TLS (HttpsURLConnection and
            // this server) fails to initialise, and then stays broken for the whole JVM.
            throw new IllegalStateException("Conscrypt is installed as a security provider: set"
                    + " conscryptMode=OFF in robolectric.properties (or @ConscryptMode(OFF)) for tests"
                    + " that use the stand-in");
        }
        File base = new File(System.getProperty("basedir", System.getProperty("user.dir")));
        try {
            KeyStore chaves = chaves(new File(base, "target/stub-servidor.p12"));
            certificado = (X509Certificate) chaves.getCertificate(APELIDO);

            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(chaves, SENHA.toCharArray());
            SSLContext contextoServidor = SSLContext.getInstance("TLS", "SunJSSE");
            contextoServidor.init(kmf.getKeyManagers(), null, null);

            KeyStore confianca = KeyStore.getInstance("PKCS12");
            confianca.load(null, null);
            confianca.setCertificateEntry(APELIDO, certificado);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX");
            tmf.init(confianca);
            contextoCliente = SSLContext.getInstance("TLS", "SunJSSE");
            contextoCliente.init(null, tmf.getTrustManagers(), null);

            try {
                https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
            } catch (BindException e) {
                throw new IOException("port " + porta + " is taken (another stand-in still running? parar() it)", e);
            }
            https.setHttpsConfigurator(new HttpsConfigurator(contextoServidor));
        } catch (GeneralSecurityException e) {
            throw new IOException("stand-in TLS setup failed", e);
        }
        int portaHttps = https.getAddress().getPort();
        proxy = new Proxytunel(portaHttps);
        try {
            atendimento = new Atendimento(new File(base, "stubs/servidor.json"),
                    "https://localhost:" + portaHttps + "/", proxy);
        } catch (IOException | RuntimeException e) {
            proxy.parar();
            https.stop(0);
            throw e;
        }
        https.createContext("/", atendimento);
        https.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-servidor");
            t.setDaemon(true);
            return t;
        }));
        https.start();
        log("listening on " + getBaseUrl() + ", proxy port " + getProxyPort());
    }

    /**
     * Points this JVM at the stand-in: https.proxyHost/https.proxyPort to the proxy port
     * (localhost stays direct through http.nonProxyHosts), the default SSLSocketFactory trusting
     * only the stand-in's certificate, and a default HostnameVerifier that accepts a host name
     * only when the peer is the stand-in (its certificate names localhost, not the hosts the app
     * asks for through the tunnel). Test/harness code only.
     */
    public Servidor configurarJvm() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(getProxyPort()));
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        HttpsURLConnection.setDefaultSSLSocketFactory(contextoCliente.getSocketFactory());
        HttpsURLConnection.setDefaultHostnameVerifier((host, sessao) -> ehOSubstituto(sessao));
        return this;
    }

    public void parar() {
        synchronized (Servidor.class) {
            if (padrao == this) {
                padrao = null;
            }
        }
        proxy.parar();
        https.stop(0);
        log("stopped");
    }

    /** Test hook: requests under caminho go to atende (for a reply the stand-in never gives). */
    public void atender(String caminho, com.sun.net.httpserver.HttpHandler atende) {
        https.createContext(caminho, atende);
    }

    /** https://localhost:PORT/ (what the login answers as linkapi, encoded). */
    public String getBaseUrl() {
        return "https://localhost:" + getPorta() + "/";
    }

    public int getPorta() {
        return https.getAddress().getPort();
    }

    public int getProxyPort() {
        return proxy.getPorta();
    }

    /** True when the stand-in issued this bearer token. */
    public boolean emitiu(String token) {
        return atendimento.emitiu(token, false);
    }

    /** True when the stand-in issued this token to a request that came through its proxy. */
    public boolean emitiuPeloProxy(String token) {
        return atendimento.emitiu(token, true);
    }

    /** Login attempts: {email, googleid, aceito}. */
    public List<JsonObject> getLogins() {
        return List.copyOf(atendimento.logins);
    }

    /** Route downloads: {chave, latitude, longitude}. */
    public List<JsonObject> getRoteiros() {
        return List.copyOf(atendimento.roteiros);
    }

    /** Orders: {cadpedi_id (the id answered), chave, latitude, longitude, pedido (the body)}. */
    public List<JsonObject> getPedidos() {
        return List.copyOf(atendimento.pedidos);
    }

    /** Absences: {ausente_id, chave, latitude, longitude, cadgeraroteiro_id, cadcli_id,
     *  cadgeraroteirolocal_id, opcao}. */
    public List<JsonObject> getAusentes() {
        return List.copyOf(atendimento.ausentes);
    }

    static void log(String linha) {
        System.out.println("[stand-in server] " + linha);
    }

    private boolean ehOSubstituto(SSLSession sessao) {
        try {
            Certificate[] cadeia = sessao.getPeerCertificates();
            return cadeia.length > 0 && cadeia[0].equals(certificado);
        } catch (SSLPeerUnverifiedException e) {
            return false;
        }
    }

    /** Loads the keystore, making it with the JDK's keytool when it is missing. */
    private static KeyStore chaves(File arquivo) throws IOException, GeneralSecurityException {
        synchronized (Servidor.class) {
            if (!arquivo.isFile()) {
                arquivo.getParentFile().mkdirs();
                String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
                Process p = new ProcessBuilder(keytool, "-genkeypair", "-noprompt",
                        "-alias", APELIDO, "-keyalg", "EC", "-groupname", "secp256r1",
                        "-validity", "3650", "-dname", "CN=localhost, O=Stand-in server",
                        "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                        "-storetype", "PKCS12", "-keystore", arquivo.getPath(),
                        "-storepass", SENHA, "-keypass", SENHA)
                        .redirectErrorStream(true).start();
                String saida = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                try {
                    if (p.waitFor() != 0) {
                        throw new IOException("keytool failed: " + saida);
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IOException("interrupted while running keytool", e);
                }
            }
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(arquivo)) {
            ks.load(in, SENHA.toCharArray());
        }
        return ks;
    }
}
