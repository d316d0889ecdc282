/*
 * Checks that the two location readers, Gpsnovo and Gpslocaservices, both honor the age of the
 * stored fix. A fix written 900 seconds ago gives back its coordinates from both readers. One
 * rewritten at 1100 seconds gives 0 latitude and 0 longitude from both.
 */
package br.com.pelbero.appsisorg.gps;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import br.com.pelbero.appsisorg.util.Fugeral;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalizacaoTest {

    /** The stored fix counts for 1000 seconds; after that both readers answer 0/0. */
    @Test
    public void posicaoGravadaValeAteMilSegundos() {
        Context ctx = RuntimeEnvironment.getApplication();
        Gpsnovo gpsnovo = new Gpsnovo(ctx);
        Gpslocaservices gpslocaservices = new Gpslocaservices(ctx);

        // At 900 seconds the fix is still inside the 1000-second limit.
        grava(ctx, 900);
        for (Tabcadgps t : new Tabcadgps[] {gpsnovo.Localizacao(ctx), gpslocaservices.Localizacao(ctx)}) {
            assertEquals(-25.43, t.getLatitude(), 0);
            assertEquals(-49.27, t.getLongitude(), 0);
        }
        // The second write is the fix both readers see next, now past the limit.
        grava(ctx, 1100);
        for (Tabcadgps t : new Tabcadgps[] {gpsnovo.Localizacao(ctx), gpslocaservices.Localizacao(ctx)}) {
            assertEquals(0, t.getLatitude(), 0);
            assertEquals(0, t.getLongitude(), 0);
        }
    }

    /** A fix of that age, stored as Gpsnovo stores one (date as mode 6 text, one row). */
    private static void grava(Context ctx, int segundos) {
        Tabcadgps fix = new Tabcadgps();
        // The age is taken from the current clock, with the seconds turned into milliseconds as a
        // long before subtracting.
        fix.setData(new Fugeral().convertedatepdataall(new Date(System.currentTimeMillis() - segundos * 1000L), 6));
        fix.setLatitude(-25.43);
        fix.setLongitude(-49.27);
        BDcadgps bd = new BDcadgps(ctx);
        bd.Gravar(ctx, fix);
        bd.fechar();
    }
}
