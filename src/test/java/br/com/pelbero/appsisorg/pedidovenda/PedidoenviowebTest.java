/*
 * Sends sales orders the way the order list and Pedidoenvioweb do, and checks what the server
 * receives and what stays in the local tables. Setup logs in and downloads route 301 through the
 * services drawer. Orders are then written straight into the header, item and installment tables
 * by gravaPedido. A successful send removes the order, its item and installment, and its route
 * stop; a refusal, a failed send or a bad reply keeps them. Background posts run on Postpedido
 * threads, which the tests wait out before checking rows and dialogs.
 */
package br.com.pelbero.appsisorg.pedidovenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.pelbero.appsisorg.BDTerminal;
import br.com.pelbero.appsisorg.Entrada;
import br.com.pelbero.appsisorg.MainPedidovendalista;
import br.com.pelbero.appsisorg.R;
import br.com.pelbero.appsisorg.motorista.Maintelaservicosmoto;
import br.com.pelbero.appsisorg.oauth.Clientoauth;
import br.com.pelbero.appsisorg.oauth.Taboauth;
import br.com.pelbero.appsisorg.stub.Servidor;
import br.com.pelbero.appsisorg.util.Httpwebjsonoauth;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PedidoenviowebTest {
    /**
     * Payment type ids written on the installment; an invoiced order (7) needs a manual order
     * number to be sent, while a cash order (1) does not.
     */
    private static final int FATURADO = 7;
    private static final int DINHEIRO = 1;
    private Servidor servidor;
    private Maintelaservicosmoto servicos;

    /** Login, then the real route update (route 301, stops 9001-9003) from the services drawer. */
    @Before
    public void rotaBaixada() throws Exception {
        servidor = Entrada.servidor();
        servicos = Entrada.entrarEAbrir(Maintelaservicosmoto.class);
        NavigationView menu = servicos.findViewById(R.id.navheader_telaservicos);
        servicos.onNavigationItemSelected(menu.getMenu().findItem(R.id.menu_servatualiza));
        // Eight price rows are what route 301's download writes, so the wait ends when the route
        // is fully stored.
        Entrada.esperar(() -> conta("select count(*) from cadgeraroteirocliprod") == 8);
    }

    @Test
    public void faturadoPedeONumeroManualEDepoisEnviaEDaBaixa() {
        Tabcadpedi pedido = gravaPedido(501, 9001, FATURADO);
        int enviados = servidor.getPedidos().size();
        MainPedidovendalista lista = Robolectric.buildActivity(MainPedidovendalista.class).setup().get();

        // The first row has an invoiced order with no manual number, so sending shows the warning,
        // starts nothing and posts nothing.
        linha(lista, 0).findViewById(R.id.btpedvenviar).performClick();

        AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Envio não autorizado", shadowOf(aviso).getTitle().toString());
        assertEquals("Nº do Pedido Manual obrigátorio", shadowOf(aviso).getMessage().toString().trim());
        assertNull(shadowOf(lista).getNextStartedActivity());
        assertEquals(enviados, servidor.getPedidos().size());

        ((TextView) linha(lista, 0).findViewById(R.id.pedidopedidocom)).setText("4455");
        linha(lista, 0).findViewById(R.id.btpedvenviar).performClick();
        // The header is deleted only after the server's reply, so an empty cadpedi table marks the
        // end of the send.
        Entrada.esperar(() -> conta("select count(*) from cadpedi") == 0);

        assertEquals(enviados + 1, servidor.getPedidos().size());
        JsonObject recebido = servidor.getPedidos().get(enviados);
        assertEquals("VND7Q2K9", recebido.get("chave").getAsString());
        // Compared as parsed JSON, so key order and quoting do not matter; quantity "2" goes out
        // as "2.00" and the route id 301 comes from stop 9001.
        assertEquals(JsonParser.parseString("{cadpedi_id:'0',pedido:'0',cadcli_id:'501',"
                + "dataemissa:'2025-03-10',dataentrega:'2025-03-12',cadvendedor_id:'12',cadforma_id:'0',"
                + "valorpedido:'49.80',totalpedido:'49.80',statusgeral:'0',tipopedido:'0',"
                + "cadgeraroteiro_id:'301',pedidocom:'4455',pedidoitems:[{item:'0',cadprod_id:'1001',"
                + "valorunita:'24.90',quantidade:'2.00',valortotal:'49.80'}],pedidoparcelas:[{item:'0',"
                + "datavencto:'2025-04-10',valor:'49.80',cadtipopagto_id:'7'}]}"), recebido.get("pedido"));
        assertEquals(0, conta("select count(*) from cadpediitem where cadpedi_id = ?", pedido.getCadpedi_id()));
        assertEquals(0, conta("select count(*) from cadpediparcela where cadpedi_id = ?", pedido.getCadpedi_id()));
        // Stop 9001 leaves the route with its order, so 3 stops become 2.
        assertEquals(0, conta("select count(*) from cadgeraroteiroitem where cadgeraroteirolocal_id = ?", 9001));
        assertEquals(2, conta("select count(*) from cadgeraroteiroitem"));
        // After the send the list returns to the services screen.
        assertEquals(Maintelaservicosmoto.class.getName(),
                shadowOf(lista).getNextStartedActivity().getComponent().getClassName());
    }

    /** The payment check is per row: a cash order goes without a number; "0" is no number. */
    @Test
    public void numeroManualSoContaAcimaDeZeroESoParaOFaturadoDaLinha() {
        gravaPedido(501, 9001, FATURADO);
        gravaPedido(502, 9002, DINHEIRO);
        int enviados = servidor.getPedidos().size();
        MainPedidovendalista lista = Robolectric.buildActivity(MainPedidovendalista.class).setup().get();

        ((TextView) linha(lista, 0).findViewById(R.id.pedidopedidocom)).setText("0");
        linha(lista, 0).findViewById(R.id.btpedvenviar).performClick();
        assertEquals("Envio não autorizado", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(shadowOf(lista).getNextStartedActivity());

        // The second row holds the cash order for client 502, which goes out without a manual
        // number.
        linha(lista, 1).findViewById(R.id.btpedvenviar).performClick();
        Entrada.esperar(() -> conta("select count(*) from cadpedi") == 1);

        JsonObject recebido = servidor.getPedidos().get(enviados).getAsJsonObject("pedido");
        assertEquals("502", recebido.get("cadcli_id").getAsString());
        assertEquals(1, recebido.getAsJsonArray("pedidoitems").size());
        assertEquals(JsonParser.parseString("[{item:'0',datavencto:'2025-04-10',valor:'49.80',cadtipopagto_id:'1'}]"),
                recebido.get("pedidoparcelas"));
        // The refused invoiced order and its stop are still stored.
        assertEquals(1, conta("select count(*) from cadpedi where cadcli_id = ?", 501));
        assertEquals(1, conta("select count(*) from cadgeraroteiroitem where cadgeraroteirolocal_id = ?", 9001));
    }

    /** Only a reply whose cadpedi_id is above 0 removes the order, and only that order's rows. */
    @Test
    public void retornoSemIdPositivoMantemOPedido() throws Exception {
        Context ctx = Entrada.contexto();
        Tabcadpedi enviado = gravaPedido(501, 9001, FATURADO);
        gravaPedido(502, 9002, FATURADO);
        // Mode 2 loads the header by the id alone, which is all that novoComId fills.
        Tabcadpedi cabecalho = new BDcadpedi(ctx).consulta(ctx, novoComId(enviado.getId()), 2);

        // No cadpedi_id, zero, a non-number and a reply that is not JSON each leave both orders in
        // place.
        for (String resposta : new String[] {"{'retorno':'7'}", "{'cadpedi_id':'0'}", "{'cadpedi_id':'x'}", "erro"}) {
            Pedidoenvioweb.retornopedido(resposta, ctx, "VND7Q2K9", cabecalho);
            assertEquals(resposta, 2, conta("select count(*) from cadpedi"));
        }
        // A positive id removes order 501 with its item, installment and stop 9001; order 502's
        // rows stay.
        Pedidoenvioweb.retornopedido("{\"cadpedi_id\": 7100}", ctx, "VND7Q2K9", cabecalho);

        assertEquals(1, conta("select count(*) from cadpedi where cadcli_id = ?", 502));
        assertEquals(1, conta("select count(*) from cadpediitem"));
        assertEquals(1, conta("select count(*) from cadpediparcela"));
        assertEquals(0, conta("select count(*) from cadgeraroteiroitem where cadgeraroteirolocal_id = ?", 9001));
        assertEquals(2, conta("select count(*) from cadgeraroteiroitem"));
    }

    /** The stand-in refuses (400) a client outside the seller's route: the order stays. */
    @Test
    public void recusaDoServidorMantemOPedido() {
        Tabcadpedi pedido = gravaPedido(999, 9001, DINHEIRO);

        // The constructor starts the send itself, and the Postpedido threads it leaves are awaited
        // next.
        new Pedidoenvioweb(servicos, pedido.getId());
        Entrada.esperar(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getName().startsWith(Postpedido.class.getName())));

        assertEquals(1, conta("select count(*) from cadpedi"));
        assertEquals(1, conta("select count(*) from cadpediitem"));
        // A refused order also keeps all three route stops.
        assertEquals(3, conta("select count(*) from cadgeraroteiroitem"));
    }

    /** A send that cannot reach the server ends: the post throws (nothing listens on the port),
     *  or there is no network. Each time the dialog closes and the order stays. */
    @Test
    public void envioQueFalhaTerminaFechaODialogoEMantemOPedido() {
        Tabcadpedi pedido = gravaPedido(501, 9001, DINHEIRO);
        StringBuilder link = new StringBuilder();
        // The address is stored in the form the line builds: each byte raised by 6, joined with
        // commas.
        for (byte b : "https://localhost:1/".getBytes()) link.append(link.length() > 0 ? "," : "").append(b + 6);
        new BDTerminal(Entrada.contexto()).getWritableDatabase().execSQL("update cadcliente set linkapi = ?", new Object[] {link});
        new Pedidoenvioweb(servicos, pedido.getId());
        esperaOsEnviosEOsDialogos();
        // With no active network the second attempt must end as well, without posting.
        shadowOf((ConnectivityManager) servicos.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new Pedidoenvioweb(servicos, pedido.getId());
        esperaOsEnviosEOsDialogos();
        assertEquals(1, conta("select count(*) from cadpedi"));
    }

    /** Two posts running at once, the second without a dialog: the first still closes its own. */
    @Test
    public void doisEnviosAoMesmoTempoCadaUmComSeuDialogo() {
        Taboauth taboauth = new Clientoauth(0).getTaboauth();
        // The same check runs with the dialog shown (1) and not shown (0), both posts in flight
        // together.
        for (int mostratela : new int[] {1, 0}) {
            new Postpedido(servicos, null, null, taboauth, new Tabcadpedi(), mostratela, "",
                    servidor.getBaseUrl() + "api/pedido/x/0/0/", "", new JSONObject(), "x");
        }
        esperaOsEnviosEOsDialogos();
    }

    private static void esperaOsEnviosEOsDialogos() {
        Entrada.esperar(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getName().startsWith(Postpedido.class.getName())));
        // Every dialog shown during the sends must be closed by the time the threads end.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
    }

    /** PUT with a refused token ends with 401; a 201 reply's body is returned; PUT sends only the bearer. */
    @Test
    public void putComTokenRecusadoTerminaE201DevolveOCorpo() throws Exception {
        Context ctx = Entrada.contexto();
        Httpwebjsonoauth http = new Httpwebjsonoauth();
        // A PUT with a token address the server refuses returns an empty body and status 401.
        assertEquals("", Entrada.emTempo(() -> http.doPut(ctx, Entrada.semCliente(servidor.getBaseUrl() + "token"), "chave",
                servidor.getBaseUrl() + "api/pedido/VND7Q2K9/0/0/", new JSONObject(), "UTF-8")));
        assertEquals(401, http.getHttpretorno());

        // The handler answers 201 with the request's Authorization header list as the body.
        servidor.atender("/criado/", troca -> {
            byte[] corpo = troca.getRequestHeaders().get("Authorization").toString().getBytes();
            troca.sendResponseHeaders(201, corpo.length);
            troca.getResponseBody().write(corpo);
            troca.close();
        });
        Taboauth taboauth = new Clientoauth(0).getTaboauth();
        String url = servidor.getBaseUrl() + "criado/";
        // The body reads like "[Bearer " plus 48 hex digits plus "]"; the token is replaced by "t"
        // so the test does not depend on its value.
        assertEquals("[Bearer t]", Entrada.emTempo(() -> new Httpwebjsonoauth().doPost(ctx, taboauth, "chave", url,
                new JSONObject(), "UTF-8")).replaceAll("[0-9a-f]{48}", "t"));
        assertEquals("[Bearer t]", Entrada.emTempo(() -> new Httpwebjsonoauth().doPut(ctx, taboauth, "chave", url,
                new JSONObject(), "UTF-8")).replaceAll("[0-9a-f]{48}", "t"));
    }

    private static Tabcadpedi novoComId(long id) {
        Tabcadpedi t = new Tabcadpedi();
        t.setId(id);
        return t;
    }

    private static View linha(MainPedidovendalista lista, int posicao) {
        RecyclerView rv = lista.findViewById(R.id.listapedido);
        // Exact specs give the list a real 1080 by 20000 size, so its rows are bound and can be
        // found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(posicao).itemView;
    }

    /** An order as the order screens save it: header, one item, one installment of the total. */
    private static Tabcadpedi gravaPedido(int cadcli, int local, int tipopagto) {
        Context ctx = Entrada.contexto();
        Tabcadpedi p = new Tabcadpedi();
        p.setCadcli_id(cadcli);
        p.setCadgeraroteirolocal_id(local);
        p.setCadvendedor_id(12);
        p.setDataemissa("2025-03-10");
        p.setDataentrega("2025-03-12");
        p.setValorpedido("49.80");
        p.setTotalpedido("49.80");
        // Gravar returns the saved header, and consulta in mode 0 reloads it so cadpedi_id holds
        // the stored value the item and installment point to.
        p = new BDcadpedi(ctx).Gravar(ctx, p);
        p = new BDcadpedi(ctx).consulta(ctx, p, 0);
        Tabcadpediitem i = new Tabcadpediitem();
        i.setCadpedi_id(p.getCadpedi_id());
        i.setCadprod_id(1001);
        // Stored as "2", the quantity is posted as "2.00".
        i.setQuantidade("2");
        i.setValorunita("24.90");
        i.setValortotal("49.80");
        new BDcadpediitem(ctx).Gravar(ctx, i);
        Tabcadpediparcela parcela = new Tabcadpediparcela();
        parcela.setCadpedi_id(p.getCadpedi_id());
        parcela.setCadtipopagto_id(tipopagto);
        parcela.setDatavencto("2025-04-10");
        parcela.setValor("49.80");
        new BDcadpediparcela(ctx).Gravar(ctx, parcela);
        return p;
    }

    /**
     * Arguments are turned into strings for rawQuery; the result is the first column of the first
     * row, which a count query always has.
     */
    static int conta(String sql, Object... args) {
        String[] texto = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            texto[i] = String.valueOf(args[i]);
        }
        try (Cursor c = new BDTerminal(Entrada.contexto()).getReadableDatabase().rawQuery(sql, texto)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
