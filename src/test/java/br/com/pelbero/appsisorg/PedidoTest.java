/*
 * Drives the order screens under Robolectric from a route that the setup writes straight into the
 * local database. MainPedidovenda opened for a new order hands on to MainPedidovendaitem. Saving
 * the items opens MainPedidovendaparcela for a client who pays on the spot, or goes straight to
 * MainPedidovendalista for a term client, and from the list MainPedidovenda reopens an order with
 * comando A. Each test checks the screens' text as well as the rows in cadpedi, cadpediitem and
 * cadpediparcela, read back through sql. Screens never open by clicks alone: aberta takes the
 * intent an action started, and abrir checks its target and builds that activity. Row 0 of each
 * product list is a header, so product rows start at 1.
 */
package br.com.pelbero.appsisorg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.pelbero.appsisorg.cadcli.BDcadcli;
import br.com.pelbero.appsisorg.cadcli.Tabcadcli;
import br.com.pelbero.appsisorg.geraroteiro.BDcadgeraroteiro;
import br.com.pelbero.appsisorg.geraroteiro.BDcadgeraroteirocliprod;
import br.com.pelbero.appsisorg.geraroteiro.Tabcadgeraroteiro;
import br.com.pelbero.appsisorg.geraroteiro.Tabcadgeraroteirocliprod;
import br.com.pelbero.appsisorg.motorista.Maintelaservicosmoto;

import com.google.gson.Gson;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** New order, installments, order list and order screen, run through the screens. */
@RunWith(RobolectricTestRunner.class)
public class PedidoTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * The date as the screens show it (dd/MM/yyyy). The database stores ISO dates, which the tests
     * compare with LocalDate.now() instead.
     */
    private final String hoje = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));

    /** Route 5 (seller 77, stop 50) stored as Geraroteiroweb stores it: 11 pays on the spot,
     *  12 has a 30-day term, 13 a due day of 5; each buys rice (10.00) and beans (2.50). */
    @Before
    public void roteiro() {
        // Gson's fromJson on a string parses leniently, which accepts the unquoted keys and
        // single-quoted values in these literals.
        Gson gson = new Gson();
        new BDcadgeraroteiro(ctx).inserir(gson.fromJson(
                "{cadgeraroteiro_id:5,cadgeraroteirolocal_id:50,cadvendedor_id:77}", Tabcadgeraroteiro.class));
        BDcadcli cli = new BDcadcli(ctx);
        BDcadgeraroteirocliprod prod = new BDcadgeraroteirocliprod(ctx);
        // Each entry is the rest of a client object after cadcli_id. Its first two characters are
        // the id, which substring(0, 2) relies on, so the ids must stay two digits long.
        for (String c : new String[] {"11,fantasia:'Mercado Sol',tipovenda:0", "12,fantasia:'Mercado Lua',tipovenda:1,prazo:30",
                "13,fantasia:'Mercado Sul',tipovenda:1,diavencto:5"}) {
            // Every client is tied to route 5 and has the same razao, which the order screen later
            // shows.
            cli.Gravar(ctx, gson.fromJson("{cadgeraroteiro_id:5,razao:'Razao',cadcli_id:" + c + "}", Tabcadcli.class));
            String id = c.substring(0, 2);
            // venda1 is given as text; it is the unit price that the item screen lists and
            // multiplies.
            prod.inserir(gson.fromJson("{cadcli_id:" + id + ",cadprod_id:101,descricao:Arroz,venda1:'10.00'}", Tabcadgeraroteirocliprod.class));
            prod.inserir(gson.fromJson("{cadcli_id:" + id + ",cadprod_id:102,descricao:Feijao,venda1:'2.50'}", Tabcadgeraroteirocliprod.class));
        }
    }

    @Test
    public void novoPedidoListaOsProdutosSomaEGrava() {
        MainPedidovendaitem itens = novoPedido("11");
        RecyclerView rv = lista(itens, R.id.listapedidoitemproduto);
        assertEquals(Arrays.asList("Produto", "Arroz", "Feijao"), colunas(rv, R.id.pedvitemdescricao));
        assertEquals(Arrays.asList("Valor", "10.00", "2.50"), colunas(rv, R.id.pedvitemvalorunita));
        // Quantities 2 and 4 give 2 x 10.00 = 20.00 and 4 x 2.50 = 10.00. The line totals and the
        // 30.00 order total update while the text is typed, before any save.
        texto(rv, 1, R.id.pedvitemquantidade).setText("2");
        texto(rv, 2, R.id.pedvitemquantidade).setText("4");
        assertEquals(Arrays.asList("Total", "20.00", "10.00"), colunas(rv, R.id.pedvitemvalortotal));
        assertEquals("Total do Pedido :30.00", ((TextView) itens.findViewById(R.id.etpedidototalpedido)).getText().toString());

        itens.findViewById(R.id.btpedvitemsalvar).performClick();
        // The save writes order 1 for client 11. It takes seller 77 and stop 50 from the route,
        // stores the total as the number 30.0 and stores the issue date in ISO form.
        assertEquals(Arrays.asList("1 1 11 77 50 30.0 " + LocalDate.now()), sql(
                "select cadpedi_id||' '||pedido||' '||cadcli_id||' '||cadvendedor_id||' '||cadgeraroteirolocal_id||' '||totalpedido||' '||dataemissa from cadpedi"));
        // One item per product, numbered 1 and 2 within order 1, each holding its quantity, unit
        // price and line total.
        assertEquals(Arrays.asList("1 1 101 2.0 10.0 20.0", "2 1 102 4.0 2.5 10.0"), sql(
                "select cadpediitem_id||' '||cadpedi_id||' '||cadprod_id||' '||quantidade||' '||valorunita||' '||valortotal from cadpediitem order by _id"));
    }

    @Test
    public void parcelasAteCobrirOTotal() {
        // Client 11 pays on the spot, so saving the items opens the installment screen, which
        // first proposes today's date and the whole 30.00.
        MainPedidovendaparcela parcela = abrir(vender("11", "2", "4"), MainPedidovendaparcela.class);
        assertEquals(hoje, campo(parcela, R.id.etpedvparceladatavencto).getText().toString());
        assertEquals("30.00", campo(parcela, R.id.etpedvparcelavalor).getText().toString());
        Spinner tipos = parcela.findViewById(R.id.spintipopagto);
        List<Object> nomes = new ArrayList<>();
        for (int i = 0; i < tipos.getCount(); i++) nomes.add(tipos.getItemAtPosition(i));
        // The payment types in spinner order. Later steps choose by position: 0 is Dinheiro, 1 is
        // PIX and 2 is Faturado.
        assertEquals(Arrays.asList("Dinheiro", "PIX", "Faturado"), nomes);

        // 30.01 is more than the 30.00 still open, so the save is refused with a message, opens no
        // screen and writes no row.
        campo(parcela, R.id.etpedvparcelavalor).setText("30.01");
        parcela.findViewById(R.id.btpedvparcelasalvar).performClick();
        assertEquals("Forma de Pagto Não poderá ser gravada", mensagem());
        assertNull(aberta(parcela));
        assertEquals(Arrays.asList(), sql("select valor from cadpediparcela"));

        // 10 paid by PIX (position 1) is stored with type id 4, and the next screen proposes the
        // remaining 30.00 - 10 = 20.00.
        campo(parcela, R.id.etpedvparcelavalor).setText("10");
        tipos.setSelection(1);
        parcela.findViewById(R.id.btpedvparcelasalvar).performClick();
        MainPedidovendaparcela resto = abrir(aberta(parcela), MainPedidovendaparcela.class);
        assertEquals("20.00", campo(resto, R.id.etpedvparcelavalor).getText().toString());
        // Saving the proposed 20.00 with the default Dinheiro (type id 1) covers the total, so the
        // flow ends at the order list instead of opening another installment.
        resto.findViewById(R.id.btpedvparcelasalvar).performClick();
        assertEquals(MainPedidovendalista.class.getName(), aberta(resto).getComponent().getClassName());
        assertEquals(Arrays.asList("1 1 4 10.0 " + LocalDate.now(), "2 1 1 20.0 " + LocalDate.now()), sql(
                "select cadpediparcela_id||' '||cadpedi_id||' '||cadtipopagto_id||' '||valor||' '||datavencto from cadpediparcela order by _id"));
    }

    @Test
    public void clienteAPrazoTemUmaParcelaFaturadaNaHora() {
        // Client 12 (30-day term) buys one rice for 10.00 and client 13 (due day 5) buys two beans
        // for 5.00. Both saves go straight to the order list without an installment screen.
        assertEquals(MainPedidovendalista.class.getName(), vender("12", "1").getComponent().getClassName());
        assertEquals(MainPedidovendalista.class.getName(), vender("13", "0", "2").getComponent().getClassName());
        // Client 13's due date is day 5 of the current month, even when that day has already
        // passed. Type id 7 is the Faturado installment the save adds, covering the whole order.
        LocalDate dia5 = LocalDate.now().withDayOfMonth(5);
        assertEquals(Arrays.asList("1 7 10.0 " + LocalDate.now().plusDays(30), "2 7 5.0 " + dia5), sql(
                "select cadpedi_id||' '||cadtipopagto_id||' '||valor||' '||datavencto from cadpediparcela order by _id"));
    }

    /** Back from the order list, a term client's items screen saved again updates the rows it added. */
    @Test
    public void itensGravadosDeNovoNaoSeRepetem() {
        MainPedidovendaitem itens = novoPedido("12");
        RecyclerView rv = lista(itens, R.id.listapedidoitemproduto);
        // The same items screen is saved twice, first with 1 rice and then with 2. The second save
        // must update rows 1 and 2 rather than add rows 3 and 4, and the untouched beans row is
        // stored with 0.0.
        texto(rv, 1, R.id.pedvitemquantidade).setText("1");
        itens.findViewById(R.id.btpedvitemsalvar).performClick();
        texto(rv, 1, R.id.pedvitemquantidade).setText("2");
        itens.findViewById(R.id.btpedvitemsalvar).performClick();
        assertEquals(Arrays.asList("1 101 2.0", "2 102 0.0"), sql(
                "select cadpediitem_id||' '||cadprod_id||' '||quantidade from cadpediitem order by _id"));
    }

    @Test
    public void listaEPedidoMostramSoAsParcelasDoPedido() {
        // Order 1 is client 12 with one rice, 10. Order 2 is client 13 with two rice and two
        // beans, 2 x 10.00 + 2 x 2.50 = 25.
        vender("12", "1");
        vender("13", "2", "2");
        RecyclerView rv = listaDePedidos();
        assertEquals(Arrays.asList("ID: 1", "ID: 2"), colunas(rv, R.id.pedidocadpedi_id));
        assertEquals(Arrays.asList("Nº Pedido : 1", "Nº Pedido : 2"), colunas(rv, R.id.pedidonpedido));
        assertEquals(Arrays.asList(hoje, hoje), colunas(rv, R.id.pedidodataemissa));
        assertEquals(Arrays.asList("Mercado Lua", "Mercado Sul"), colunas(rv, R.id.pedidofantasia));
        // The order list shows totals without trailing decimals, unlike the "Total do Pedido" text
        // on the item screen.
        assertEquals(Arrays.asList("10", "25"), colunas(rv, R.id.pedidototalpedido));

        // Row 1 opens order 2. Its installment list must hold only order 2's Faturado 25 and none
        // of order 1's.
        MainPedidovenda pedido = pedidoDaLista(rv, 1);
        assertEquals("2", campo(pedido, R.id.etpevdcadpedi_id).getText().toString());
        assertEquals("Mercado Sul", campo(pedido, R.id.etpevdfantasia).getText().toString());
        assertEquals("Razao", campo(pedido, R.id.etpedvrazao).getText().toString());
        assertEquals("25", campo(pedido, R.id.etpevdtotalpedido).getText().toString());
        RecyclerView itens = lista(pedido, R.id.listapedidoitem);
        assertEquals(Arrays.asList("Arroz", "Feijao"), colunas(itens, R.id.pedvitemdescricao));
        RecyclerView parcelas = lista(pedido, R.id.listapedidoparcela);
        assertEquals(Arrays.asList("25"), colunas(parcelas, R.id.pedvparcelavalor));
        assertEquals(Arrays.asList("Faturado"), colunas(parcelas, R.id.pedvparceladescricaotipopagto));
    }

    @Test
    public void parcelaDoPedidoEditadaEExcluida() {
        MainPedidovendaparcela parcela = abrir(vender("11", "2", "4"), MainPedidovendaparcela.class);
        // As in parcelasAteCobrirOTotal, 10 is paid by PIX and then the remaining 20 with the
        // default Dinheiro.
        campo(parcela, R.id.etpedvparcelavalor).setText("10");
        ((Spinner) parcela.findViewById(R.id.spintipopagto)).setSelection(1);
        parcela.findViewById(R.id.btpedvparcelasalvar).performClick();
        abrir(aberta(parcela), MainPedidovendaparcela.class)
                .findViewById(R.id.btpedvparcelasalvar).performClick();
        RecyclerView rv = listaDePedidos();
        MainPedidovenda pedido = pedidoDaLista(rv, 0);
        RecyclerView parcelas = lista(pedido, R.id.listapedidoparcela);
        // Installments are listed in the order they were saved: PIX first, then Dinheiro.
        assertEquals(Arrays.asList("PIX", "Dinheiro"), colunas(parcelas, R.id.pedvparceladescricaotipopagto));

        // Altering installment 1 reopens the installment screen filled with that row's value, date
        // and payment type.
        parcelas.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btpedvparcelaalterar).performClick();
        MainPedidovendaparcela edita = abrir(aberta(pedido), MainPedidovendaparcela.class);
        assertEquals("10", campo(edita, R.id.etpedvparcelavalor).getText().toString());
        assertEquals(hoje, campo(edita, R.id.etpedvparceladatavencto).getText().toString());
        Spinner tipos = edita.findViewById(R.id.spintipopagto);
        assertEquals(1, tipos.getSelectedItemPosition());
        // Switching to Faturado (position 2) updates the same row to type 7. The installments
        // still add up to the total, so the save returns to the order list.
        tipos.setSelection(2);
        edita.findViewById(R.id.btpedvparcelasalvar).performClick();
        assertEquals(MainPedidovendalista.class.getName(), aberta(edita).getComponent().getClassName());
        assertEquals(Arrays.asList("1 7 10.0", "2 1 20.0"), sql(
                "select cadpediparcela_id||' '||cadtipopagto_id||' '||valor from cadpediparcela order by _id"));

        // Delete is pressed on row 1 of the order screen's installment list. The order screen then
        // opens the list, and only installment 1 remains.
        parcelas.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btpedvparcelaexcluir).performClick();
        assertEquals(MainPedidovendalista.class.getName(), aberta(pedido).getComponent().getClassName());
        assertEquals(Arrays.asList("1"), sql("select cadpediparcela_id from cadpediparcela"));
    }

    @Test
    public void parcelaEditadaAbaixoDoTotalAbreUmaNova() {
        // 10 with the default Dinheiro, then the remaining 20. Editing the first down to 4 leaves
        // 30 - 4 - 20 = 6 uncovered, so that save opens a new installment screen proposing 6.00,
        // which is stored as row 3.
        MainPedidovendaparcela parcela = abrir(vender("11", "2", "4"), MainPedidovendaparcela.class);
        campo(parcela, R.id.etpedvparcelavalor).setText("10");
        parcela.findViewById(R.id.btpedvparcelasalvar).performClick();
        abrir(aberta(parcela), MainPedidovendaparcela.class).findViewById(R.id.btpedvparcelasalvar).performClick();
        MainPedidovenda pedido = pedidoDaLista(listaDePedidos(), 0);
        texto(lista(pedido, R.id.listapedidoparcela), 0, R.id.btpedvparcelaalterar).performClick();
        MainPedidovendaparcela edita = abrir(aberta(pedido), MainPedidovendaparcela.class);
        campo(edita, R.id.etpedvparcelavalor).setText("4");
        edita.findViewById(R.id.btpedvparcelasalvar).performClick();
        MainPedidovendaparcela nova = abrir(aberta(edita), MainPedidovendaparcela.class);
        assertEquals("6.00", campo(nova, R.id.etpedvparcelavalor).getText().toString());
        nova.findViewById(R.id.btpedvparcelasalvar).performClick();
        assertEquals(Arrays.asList("1 4.0", "2 20.0", "3 6.0"), sql("select cadpediparcela_id||' '||valor from cadpediparcela order by _id"));
    }

    /** Rows scrolled away and back: reused holders keep quantities editable and their own totals. */
    @Test
    public void listaRoladaMantemTotaisEQuantidades() {
        // Adds 27 more products (ids 103 to 129) for client 11, so the list is longer than the
        // 300-pixel height set below and its rows must be recycled.
        for (int p = 103; p < 130; p++) new BDcadgeraroteirocliprod(ctx).inserir(new Gson().fromJson(
                "{cadcli_id:11,cadprod_id:" + p + ",descricao:Sal,venda1:'1.00'}", Tabcadgeraroteirocliprod.class));
        MainPedidovendaitem itens = novoPedido("11");
        RecyclerView rv = lista(itens, R.id.listapedidoitemproduto);
        texto(rv, 1, R.id.pedvitemquantidade).setText("2");
        texto(rv, 2, R.id.pedvitemquantidade).setText("4");
        // Laid out again only 300 px high, so only a few rows are attached at a time.
        rv.layout(0, 0, 1000, 300);
        // 60 steps of 40 px reach far down the list, so rows leave the screen and are rebound.
        // After each step every attached row must have an enabled quantity field, except the
        // header at position 0.
        for (int passo = 0; passo < 60; passo++) {
            rv.scrollBy(0, 40);
            for (int i = 0; i < rv.getChildCount(); i++) assertEquals(rv.getChildAdapterPosition(rv.getChildAt(i)) > 0,
                    rv.getChildAt(i).findViewById(R.id.pedvitemquantidade).isEnabled());
        }
        // Scrolls back to the top. The total must still be 2 x 10.00 + 4 x 2.50 = 30.00, which
        // shows that rebinding recycled holders neither added nor dropped amounts.
        rv.scrollBy(0, -100000);
        assertEquals("Total do Pedido :30.00", ((TextView) itens.findViewById(R.id.etpedidototalpedido)).getText().toString());
    }

    /** Saving an order's items unchanged keeps its total, not the one of the order typed last. */
    @Test
    public void itensSalvosSemAlteracaoMantemOTotal() {
        // Order 2 (total 25) is typed after order 1 (total 10). Order 1 is then reopened and its
        // items are saved unchanged, and both totals and both Faturado installments must stay as
        // they were.
        vender("12", "1");
        vender("13", "2", "2");
        MainPedidovenda pedido = pedidoDaLista(listaDePedidos(), 0);
        pedido.findViewById(R.id.btaddpevditem).performClick();
        abrir(aberta(pedido), MainPedidovendaitem.class).findViewById(R.id.btpedvitemsalvar).performClick();
        assertEquals(Arrays.asList("10", "25"), sql("select totalpedido from cadpedi order by _id"));
        assertEquals(Arrays.asList("25", "10"), sql("select valor from cadpediparcela order by _id"));
    }

    @Test
    public void itensDoPedidoAlteradosNoLugar() {
        vender("12", "1");
        MainPedidovenda pedido = pedidoDaLista(listaDePedidos(), 0);
        pedido.findViewById(R.id.btaddpevditem).performClick();
        // The order screen finishes itself when it hands on to the items screen.
        assertTrue(pedido.isFinishing());
        MainPedidovendaitem itens = abrir(aberta(pedido), MainPedidovendaitem.class);
        RecyclerView rv = lista(itens, R.id.listapedidoitemproduto);
        assertEquals(Arrays.asList("Produto", "Arroz", "Feijao"), colunas(rv, R.id.pedvitemdescricao));
        // The items screen opens with order 1's quantities and a total of 10.00. Typing 3 beans
        // adds 3 x 2.50 = 7.50, which gives 17.50.
        assertEquals("Total do Pedido :10.00", ((TextView) itens.findViewById(R.id.etpedidototalpedido)).getText().toString());
        texto(rv, 2, R.id.pedvitemquantidade).setText("3");
        assertEquals("Total do Pedido :17.50", ((TextView) itens.findViewById(R.id.etpedidototalpedido)).getText().toString());

        itens.findViewById(R.id.btpedvitemsalvar).performClick();
        assertEquals(MainPedidovendalista.class.getName(), aberta(itens).getComponent().getClassName());
        // The items are updated in place: the ids are still 1 and 2, and the beans now have
        // quantity 3 and total 7.5.
        assertEquals(Arrays.asList("1 101 1.0 10.0", "2 102 3.0 7.5"), sql(
                "select cadpediitem_id||' '||cadprod_id||' '||quantidade||' '||valortotal from cadpediitem order by _id"));
        assertEquals(Arrays.asList("17.5"), sql("select totalpedido from cadpedi"));
        // Client 12's single Faturado installment follows the new total of 17.5.
        assertEquals(Arrays.asList("17.5"), sql("select valor from cadpediparcela"));
    }

    @Test
    public void pedidoAbreParcelaESai() {
        vender("12", "1");
        MainPedidovenda pedido = pedidoDaLista(listaDePedidos(), 0);
        pedido.findViewById(R.id.btaddpevdparcela).performClick();
        MainPedidovendaparcela parcela = abrir(aberta(pedido), MainPedidovendaparcela.class);
        // getCadpedi_id returns, as text, the order id passed on by the order screen.
        assertEquals("1", parcela.getCadpedi_id());
        assertEquals("10", campo(parcela, R.id.etpedvparcelatotalpedido).getText().toString());

        pedido.findViewById(R.id.btpedvsair).performClick();
        // btpedvsair finishes the order screen and returns to Maintelaservicosmoto.
        assertEquals(Maintelaservicosmoto.class.getName(), aberta(pedido).getComponent().getClassName());
        assertTrue(pedido.isFinishing());
    }

    /** MainPedidovenda as a route stop's "Vai Gerar Pedido" starts it; it hands on to the items screen. */
    private MainPedidovendaitem novoPedido(String cadcli_id) {
        Intent novo = new Intent(ctx, MainPedidovenda.class).putExtra("comando", "I").putExtra("cadpedi_id", "0")
                .putExtra("cadcli_id", cadcli_id).putExtra("cadgeraroteirolocal_id", "50");
        MainPedidovenda pedido = Robolectric.buildActivity(MainPedidovenda.class, novo).setup().get();
        // The order screen does not stay open: it finishes and starts the items screen at once.
        assertTrue(pedido.isFinishing());
        return abrir(aberta(pedido), MainPedidovendaitem.class);
    }

    /** Types the quantities on the product rows, saves, and returns the screen the save opens. */
    private Intent vender(String cadcli_id, String... quantidades) {
        MainPedidovendaitem itens = novoPedido(cadcli_id);
        RecyclerView rv = lista(itens, R.id.listapedidoitemproduto);
        // Quantities go into rows 1 onward because row 0 is the header; products after the given
        // quantities are left blank.
        for (int i = 0; i < quantidades.length; i++) texto(rv, i + 1, R.id.pedvitemquantidade).setText(quantidades[i]);
        itens.findViewById(R.id.btpedvitemsalvar).performClick();
        return aberta(itens);
    }

    private static RecyclerView listaDePedidos() {
        // A fresh order list screen, laid out by lista so that its row holders exist.
        return lista(Robolectric.buildActivity(MainPedidovendalista.class).setup().get(), R.id.listapedido);
    }

    private MainPedidovenda pedidoDaLista(RecyclerView lista, int linha) {
        // Clicks the row's alter button. The list activity is the RecyclerView's context, so that
        // is where the started intent is recorded, and the intent must carry comando A.
        lista.findViewHolderForAdapterPosition(linha).itemView.findViewById(R.id.btpedvalterar).performClick();
        Intent aberta = aberta((Activity) lista.getContext());
        assertEquals("A", aberta.getStringExtra("comando"));
        return abrir(aberta, MainPedidovenda.class);
    }

    /** The screen the last action opened, or null; earlier ones are forgotten. */
    private static Intent aberta(Activity tela) {
        // Takes one started intent and clears the rest, so the next step sees only what its own
        // action started.
        Intent ultima = shadowOf(tela).getNextStartedActivity();
        shadowOf(tela).clearNextStartedActivities();
        return ultima;
    }

    private static <T extends Activity> T abrir(Intent aberta, Class<T> tela) {
        // Fails early if the intent targets another screen, then builds and resumes that screen
        // with the intent's extras.
        assertEquals(tela.getName(), aberta.getComponent().getClassName());
        return Robolectric.buildActivity(tela, aberta).setup().get();
    }

    private static RecyclerView lista(Activity tela, int id) {
        RecyclerView rv = tela.findViewById(id);
        // Measure and an explicit 1000 x 4000 layout create the view holders.
        // findViewHolderForAdapterPosition returns null for any row that was not laid out.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    private static TextView texto(RecyclerView rv, int linha, int id) {
        return rv.findViewHolderForAdapterPosition(linha).itemView.findViewById(id);
    }

    private static TextView campo(Activity tela, int id) {
        return tela.findViewById(id);
    }

    private static List<String> colunas(RecyclerView rv, int id) {
        List<String> textos = new ArrayList<>();
        // Reads the view of every adapter row, so all rows must fit in the 4000 px layout; the
        // text is trimmed so padding spaces do not affect the comparison.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) textos.add(texto(rv, i, id).getText().toString().trim());
        return textos;
    }

    private static String mensagem() {
        // The text of the most recently created dialog, which holds the latest message shown.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private List<String> sql(String consulta) {
        List<String> linhas = new ArrayList<>();
        // Reads column 0 of each row as text, so columns joined with || compare as one string.
        Cursor c = new BDTerminal(ctx).getReadableDatabase().rawQuery(consulta, null);
        while (c.moveToNext()) linhas.add(c.getString(0));
        c.close();
        return linhas;
    }

    // ---- Product list of a client with orders; saving a new order twice ----

    /** The client's product list pairs each product with its item of the order asked for only:
     *  order 1 shows its quantities and total, a new order (0) none of them. */
    @Test
    public void listaDeProdutosDoClienteSoComOsItensDoPedido() {
        // Order 1 for client 12: one rice and two beans, 10.00 + 5.00 = 15.00.
        vender("12", "1", "2");
        var bd = new br.com.pelbero.appsisorg.pedidovenda.BDcadpediitem(ctx);
        for (int pedido : new int[] {1, 0}) {
            List<String> linhas = new ArrayList<>();
            // Fazpedidoitemprodutolistarecycler takes the order id and then the client id; its
            // first row is the header that holds the column titles.
            for (var i : bd.Fazpedidoitemprodutolistarecycler(ctx, pedido, 12)) {
                // Description and quantity are joined and runs of spaces are collapsed. For a new
                // order the quantity adds nothing, which leaves only the product name.
                linhas.add((i.getDescricao() + i.getQuantidade()).replaceAll(" +", " ").trim());
            }
            assertEquals(pedido == 1 ? Arrays.asList("Produto Qtde", "Arroz 1", "Feijao 2")
                    : Arrays.asList("Produto Qtde", "Arroz", "Feijao"), linhas);
            // getTotalpedido reflects the list built last: 15.00 for order 1 and 0.00 for a new
            // order.
            assertEquals(pedido == 1 ? "15.00" : "0.00", bd.getTotalpedido().toString());
        }
    }

    /** The second save of a new order's object updates the row the first save wrote. */
    @Test
    public void pedidoNovoGravadoDuasVezesAtualizaSuaLinha() {
        var pedido = new br.com.pelbero.appsisorg.pedidovenda.Tabcadpedi();
        pedido.setCadcli_id(11);
        pedido.setTotalpedido("10.00");
        var bd = new br.com.pelbero.appsisorg.pedidovenda.BDcadpedi(ctx);
        // The same Tabcadpedi is saved twice. The second save updates row 1 to 17.5 and adds no
        // second row.
        bd.Gravar(ctx, pedido);
        pedido.setTotalpedido("17.50");
        bd.Gravar(ctx, pedido);
        assertEquals(Arrays.asList("1 17.5"), sql("select cadpedi_id||' '||totalpedido from cadpedi"));
    }
}
