package br.com.pelbero.appsisorg.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.pelbero.appsisorg.oauth.Clientoauth;
import br.com.pelbero.appsisorg.stub.Servidor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's own token request (Clientoauth's hidden URI) reaches the stand-in through its proxy
 * and comes back with a bearer token the stand-in issued. Nothing of the request is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpsweboauthTest {

    @Test
    public void obtemTokenDoSubstitutoPeloProxy() throws Exception {
        Servidor servidor = Servidor.iniciar().configurarJvm();

        Httpsweboauth oauth = new Httpsweboauth();
        oauth.doPost(new Clientoauth(0).getTaboauth(), "UTF-8");

        assertEquals(200, oauth.getHttpretorno());
        assertTrue("no token read", oauth.isAchou());
        assertEquals("bearer", oauth.getToken_type());
        assertTrue("token not issued by the stand-in through its proxy",
                servidor.emitiuPeloProxy(oauth.getAccess_token()));
    }
}
