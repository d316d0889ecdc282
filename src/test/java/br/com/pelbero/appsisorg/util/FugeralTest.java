/*
 * Pins the behaviour of the Fugeral helpers for fixed inputs, using one shared instance for every
 * call. The money and id checks cover bad input falling back to zero, and the date checks cover
 * the Date and text overloads under several mode codes.
 */
package br.com.pelbero.appsisorg.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

/** The rules the order screens rest on: money text, ids from extras, dates, spans, stored keys. */
public class FugeralTest {
    private final Fugeral f = new Fugeral();

    @Test
    public void dinheiroEIds() {
        // compareTo ignores scale, so the parsed value only has to equal 12.5 in value, not in
        // digits.
        assertEquals(0, new BigDecimal("12.5").compareTo(f.strtobigdecimal(" 12,5 ", 1)));
        for (String ruim : new String[] {null, "", "abc"}) {
            // Bad input gives 0.00 at scale 2, and equals here does check scale.
            assertEquals(new BigDecimal("0.00"), f.strtobigdecimal(ruim, 0));
        }
        assertEquals("12.50", f.valorcorreto("12,5", 0));
        // A half cent shows as 0.01, so it is not rounded down to zero.
        assertEquals("0.01", f.bigdecimaltostr(new BigDecimal("0.005"), 0));
        // "2.50" has four characters, and nine spaces pad it on the left to width 13.
        assertEquals("         2.50", f.mostravalor("2.5", 13));
        assertEquals(12, f.strtoint(" 12 "));
        assertEquals(0, f.strtoint(null));
        assertEquals(0, f.strtoint("1.5"));
    }

    @Test
    public void datasIntervalosEConteudo() {
        // GregorianCalendar months start at zero, so 2 is March.
        Date d = new GregorianCalendar(2026, 2, 5, 9, 7, 30).getTime();
        assertEquals("05/03/2026", f.convertedatepdataall(d, 0));
        assertEquals("2026-03-05", f.convertedatepdataall(d, 1));
        assertEquals("2026-03-05 09:07:30", f.convertedatepdataall(d, 6));
        assertEquals("05/03/2026", f.convertedatepdataall("2026-03-05 09:07:30", 0));
        assertEquals("2026-03-05", f.convertedatepdataall(f.Convdatahora("05/03/2026 08:00"), 1));
        assertEquals("05/03/2026", f.ConvMysqldata("2026-03-05"));
        assertEquals("05/03/2026", f.ConvMysqldata("2026-03-05 09:07:30"));
        assertEquals("abc", f.ConvMysqldata("abc"));
        assertNull(f.Convdatahoramysql(null));

        // 150000 ms is 150 seconds, which is 2 whole minutes, so mode 2 gives 2 and mode 3 gives
        // 150.
        Date depois = new Date(d.getTime() + 150_000);
        assertEquals(2, f.Calentredatas(d, depois, 2, 0));
        assertEquals(150, f.Calentredatas(d, depois, 3, 0));
        assertEquals(Long.MAX_VALUE, f.Calentredatas(null, depois, 3, 0));

        // Mode 6 reverses Atendimento.codifica, which writes each UTF-8 byte plus 6.
        assertEquals("Sé/1", f.mostraeconteudo(6, "89,-55,-81,53,55"));
    }
}
