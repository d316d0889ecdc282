package br.com.pelbero.appsisorg.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import br.com.pelbero.appsisorg.util.cripto.Ncripto;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Plain helpers shared by the screens and the BD* classes.
 * Dates: "dd/MM/yyyy" on screen (mode 0), "yyyy-MM-dd" stored (mode 1), "yyyy-MM-dd HH:mm:ss"
 * for a date and time (mode 6). Money is dot-decimal text with two places, so SQLite's sum()
 * reads it as a number.
 */
public class Fugeral {

    // one-char text of the character code, e.g. Chr(34) gives the double quote
    public String Chr(int codigo) {
        return String.valueOf((char) codigo);
    }

    public String inttostr(int numero) {
        return String.valueOf(numero);
    }

    // 0 on null or text that is not a whole number; spaces around the number are ignored
    public int strtoint(String texto) {
        try {
            return Integer.parseInt(texto.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public String longtostr(long numero) {
        return String.valueOf(numero);
    }

    public int longtoint(long numero) {
        return (int) numero;
    }

    // the number with zeros on the left up to largura, e.g. strzero(5, 2) gives "05"
    public String strzero(int numero, int largura) {
        String texto = String.valueOf(numero);
        while (texto.length() < largura) {
            texto = "0" + texto;
        }
        return texto;
    }

    // the text with spaces on the right up to largura (longer text is kept whole); null counts as ""
    public String spacerepli(String texto, int largura) {
        String retorno = (texto == null) ? "" : texto;
        while (retorno.length() < largura) {
            retorno = retorno + " ";
        }
        return retorno;
    }

    // the text without the padding, or padrao as text when it is null or blank
    public String vernula(String texto, int padrao) {
        if (texto == null || texto.trim().isEmpty()) {
            return inttostr(padrao);
        }
        return texto.trim();
    }

    /**
     * Never null: null, empty or bad text gives 0.00. Spaces around the number are ignored and a
     * comma is read as the decimal point, so " 12,50 " gives 12.50. Both modes read the same way.
     */
    public BigDecimal strtobigdecimal(String texto, int modo) {
        try {
            return new BigDecimal(texto.trim().replace(',', '.'));
        } catch (Exception e) {
            return new BigDecimal("0.00");
        }
    }

    // dot-decimal text with two places, e.g. 20.0000 gives "20.00"; both modes give the same text
    public String bigdecimaltostr(BigDecimal valor, int modo) {
        return valor.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // the value rounded to two places, so two sums can be compared
    public BigDecimal vervalor(BigDecimal valor) {
        return valor.setScale(2, RoundingMode.HALF_UP);
    }

    // money text as it is stored: dot-decimal with two places ("12,5" gives "12.50")
    public String valorcorreto(String texto, int modo) {
        return bigdecimaltostr(strtobigdecimal(texto, modo), modo);
    }

    // money text as it is sent to the server: dot-decimal with two places ("30.0" gives "30.00")
    public String convertervalor(String texto) {
        return bigdecimaltostr(strtobigdecimal(texto, 0), 0);
    }

    // money text with two places and spaces on the left up to largura (right-aligned column)
    public String mostravalor(String texto, int largura) {
        String retorno = bigdecimaltostr(strtobigdecimal(texto, 0), 0);
        while (retorno.length() < largura) {
            retorno = " " + retorno;
        }
        return retorno;
    }

    // now
    public Date fazdataatual() {
        return new Date();
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss", the text convertedatepdataall(String, mode) reads. Every caller
     * passes (0, 0) and wants the date with the time (the GPS fix's age is taken in seconds), so
     * the two ints select nothing else.
     */
    public String Fazdataatual(int p1, int p2) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // mode 0 "dd/MM/yyyy" (screen), mode 1 "yyyy-MM-dd" (stored), any other (6) "yyyy-MM-dd HH:mm:ss"
    public String convertedatepdataall(Date data, int modo) {
        String formato;
        if (modo == 0) {
            formato = "dd/MM/yyyy";
        } else if (modo == 1) {
            formato = "yyyy-MM-dd";
        } else {
            formato = "yyyy-MM-dd HH:mm:ss";
        }
        return new SimpleDateFormat(formato).format(data);
    }

    // the text of Fazdataatual ("yyyy-MM-dd HH:mm:ss") in the format of the mode
    public String convertedatepdataall(String data, int modo) {
        return convertedatepdataall(Convdatahoramysql(data), modo);
    }

    // "dd/MM/yyyy HH:mm" to a date; null when the text does not parse
    public Date Convdatahora(String data) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy HH:mm").parse(data);
        } catch (Exception e) {
            return null;
        }
    }

    // "yyyy-MM-dd HH:mm:ss" (mode 6) to a date; null when the text is null or does not parse
    public Date Convdatahoramysql(String data) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(data);
        } catch (Exception e) {
            return null;
        }
    }

    // a stored date ("yyyy-MM-dd", with or without the time) as "dd/MM/yyyy"; other text comes back as given
    public String ConvMysqldata(String data) {
        try {
            Date dataconv = new SimpleDateFormat("yyyy-MM-dd").parse(data);
            return new SimpleDateFormat("dd/MM/yyyy").format(dataconv);
        } catch (Exception e) {
            return data;
        }
    }

    // the date plus that many days
    public Date somadataemdia(Date data, int dias) {
        Calendar calendario = Calendar.getInstance();
        calendario.setTime(data);
        calendario.add(Calendar.DAY_OF_MONTH, dias);
        return calendario.getTime();
    }

    /**
     * Whole units from dataini to datafim: unidade 2 minutes, otherwise (3) seconds. A missing
     * date counts as long ago, so the result is Long.MAX_VALUE. Every caller passes 0 as opcao,
     * which selects nothing.
     */
    public long Calentredatas(Date dataini, Date datafim, int unidade, int opcao) {
        if (dataini == null || datafim == null) {
            return Long.MAX_VALUE;
        }
        long diferenca = datafim.getTime() - dataini.getTime();
        if (unidade == 2) {
            return diferenca / 60000;
        }
        return diferenca / 1000;
    }

    // true when the active network is connected
    public boolean teminternet(Context context) {
        ConnectivityManager conexao = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo rede = conexao.getActiveNetworkInfo();
        return rede != null && rede.isConnected();
    }

    /**
     * The plain text of a comma list of byte values as UtilIO writes it (bytestocaracsc): each
     * value is shifted back by chave (value - chave) and the bytes are read as UTF-8.
     */
    public String mostraeconteudo(int chave, String conteudo) {
        UtilIO utilio = new UtilIO();
        byte[] bytes = utilio.caractobytesnew(conteudo);
        List<Ncripto> caracs = new ArrayList<>();
        for (byte b : bytes) {
            Ncripto ncripto = new Ncripto();
            ncripto.setCarac(b - chave);
            caracs.add(ncripto);
        }
        return new String(utilio.caractobytes(caracs), StandardCharsets.UTF_8);
    }
}
