/*
 * Part of the STAND-IN for the company's server (see Servidor); not the real server.
 */
package br.com.pelbero.appsisorg.stub;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A tiny HTTP proxy on 127.0.0.1 that only does CONNECT: whatever host:port the client names,
 * the tunnel goes to the stand-in's own HTTPS port. The CONNECT line names the app's hidden
 * token host, so it is read and dropped, never logged or kept.
 */
final class Proxytunel {

    private static final byte[] OK = "HTTP/1.1 200 Connection established\r\n\r\n"
            .getBytes(StandardCharsets.ISO_8859_1);
    private static final byte[] RECUSA = "HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
            .getBytes(StandardCharsets.ISO_8859_1);

    private final ServerSocket escuta;
    private final int portaHttps;
    /** Local ports of the open tunnel sockets to the HTTPS port: tells tunnelled requests apart. */
    private final Set<Integer> portasTunel = ConcurrentHashMap.newKeySet();
    private volatile boolean ativo = true;

    Proxytunel(int portaHttps) throws IOException {
        this.portaHttps = portaHttps;
        escuta = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(this::aceitar).start();
    }

    int getPorta() {
        return escuta.getLocalPort();
    }

    /** True when a request to the HTTPS port came from this address through an open tunnel. */
    boolean pelotunel(InetSocketAddress remoto) {
        return remoto != null && remoto.getAddress().isLoopbackAddress() && portasTunel.contains(remoto.getPort());
    }

    void parar() {
        ativo = false;
        try {
            escuta.close();
        } catch (IOException e) {
        }
    }

    private void aceitar() {
        while (ativo) {
            try {
                Socket cliente = escuta.accept();
                daemon(() -> tunel(cliente)).start();
            } catch (IOException e) {
                if (!ativo) {
                    return;
                }
            }
        }
    }

    private void tunel(Socket cliente) {
        try (Socket c = cliente) {
            InputStream in = c.getInputStream();
            OutputStream out = c.getOutputStream();
            boolean connect = linha(in).startsWith("CONNECT ");
            while (!linha(in).isEmpty()) {
                // headers up to the blank line are dropped
            }
            if (!connect) {
                out.write(RECUSA);
                Servidor.log("proxy: refused a request that was not CONNECT");
                return;
            }
            try (Socket servidor = new Socket(InetAddress.getLoopbackAddress(), portaHttps)) {
                int porta = servidor.getLocalPort();
                portasTunel.add(porta);
                try {
                    out.write(OK);
                    out.flush();
                    Servidor.log("proxy: CONNECT tunnelled to the stand-in");
                    daemon(() -> copiar(in, servidor)).start();
                    copiar(servidor.getInputStream(), c);
                } finally {
                    portasTunel.remove(porta);
                }
            }
        } catch (IOException e) {
            // a dropped connection ends its tunnel
        }
    }

    /** Copies until end of stream, then half-closes the other side so it sees the end too. */
    private static void copiar(InputStream de, Socket para) {
        try {
            de.transferTo(para.getOutputStream());
            para.shutdownOutput();
        } catch (IOException e) {
        }
    }

    /** One header line, byte by byte so no TLS byte after the header is swallowed; "" at EOF. */
    private static String linha(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') {
                sb.append((char) b);
            }
        }
        return sb.toString();
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "stub-proxy");
        t.setDaemon(true);
        return t;
    }
}
