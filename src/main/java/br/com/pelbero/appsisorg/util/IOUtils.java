package br.com.pelbero.appsisorg.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IOUtils {

    /**
     * Reads the stream to its end and decodes it in the given charset. The stream is not closed.
     */
    public static String toString(InputStream input, String charset) throws IOException {
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int lidos;
        while ((lidos = input.read(buffer)) != -1) {
            saida.write(buffer, 0, lidos);
        }
        return new String(saida.toByteArray(), charset);
    }
}
