/*
 * Runs the route screens end to end after a real login, with the route download, stop list,
 * absence post and order launch checked against the shared server and the local tables. Each test
 * first opens the services screen through Entrada, and the helpers drive the drawer by calling its
 * item listener directly. Background work is awaited by polling the server's recorded requests and
 * the live threads of the worker classes. Table rows are counted or inserted through fresh
 * BDTerminal handles, so the tests see the same database the screens write. Most tests need
 * atualizar() first, because the route tables start empty before the download.
 */
package br.com.pelbero.appsisorg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.pelbero.appsisorg.geraroteiro.BDcadgeraroteiroitem;
import br.com.pelbero.appsisorg.geraroteiro.Geraroteiroweb;
import br.com.pelbero.appsisorg.geraroteiro.Postausente;
import br.com.pelbero.appsisorg.geraroteiro.menu.Roteiro;
import br.com.pelbero.appsisorg.geraroteiro.menu.RoteiroAdapter;
import br.com.pelbero.appsisorg.geraroteiro.menu.RoteiroHolder;
import br.com.pelbero.appsisorg.motorista.Mainroteiroven;
import br.com.pelbero.appsisorg.motorista.Maintelaservicosmoto;
import br.com.pelbero.appsisorg.stub.Servidor;
import br.com.pelbero.appsisorg.util.Httpwebjsonoauth;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Services drawer, route update, route list and absence, after a real login. */
@RunWith(RobolectricTestRunner.class)
public class RoteiroTest {
    private static final String[] TABELAS = {"cadgeraroteiro", "cadgeraroteiroitem", "cadcli", "cadgeraroteirocliprod"};

    private Servidor servidor;
    private Maintelaservicosmoto servicos;

    /**
     * Runs before every test, so each one starts logged in with the services screen and the server
     * instance from Entrada.
     */
    @Before
    public void entrar() throws Exception {
        servicos = Entrada.entrarEAbrir(Maintelaservicosmoto.class);
        servidor = Entrada.servidor();
    }

    @Test
    public void gavetaAbrePedidosERoteiroEDesligaFecha() {
        // Each drawer item is checked by the next activity the services screen asked to start, not
        // by running that activity.
        menu(R.id.menu_pedido);
        assertEquals(MainPedidovendalista.class.getName(), shadowOf(servicos).getNextStartedActivity().getComponent().getClassName());
        menu(R.id.menu_roteiro);
        assertEquals(Mainroteiroven.class.getName(), shadowOf(servicos).getNextStartedActivity().getComponent().getClassName());
        assertFalse(servicos.isFinishing());
        menu(R.id.menu_servdesliga);
        assertTrue(servicos.isFinishing());
    }

    @Test
    public void atualizaGravaORoteiroETrocaSemDobrar() {
        // The download runs twice, and the same counts after the second pass show it replaces
        // route 301 instead of adding rows a second time.
        for (int vez = 1; vez <= 2; vez++) {
            atualizar();
            assertEquals(1, linhas("cadgeraroteiro", "cadgeraroteiro_id = ? and descricao = ?", "301", "Roteiro Centro"));
            assertEquals(3, linhas("cadgeraroteiroitem", "cadgeraroteiro_id = ? and cadgeraroteirolocal_id in (?,?,?)", "301", "9001", "9002", "9003"));
            assertEquals(3, linhas("cadcli", "cadgeraroteiro_id = ? and cadcli_id in (?,?,?)", "301", "501", "502", "503"));
            assertEquals(8, linhas("cadgeraroteirocliprod", "cadgeraroteiro_id = ?", "301"));
            assertEquals(1, linhas("cadgeraroteirocliprod", "cadcli_id = ? and cadprod_id = ? and venda1 = ?", "502", "1004", "19.8"));
            // The whole database holds 1 header, 3 stops, 3 clients and 8 product prices, so 1 + 3
            // + 3 + 8 = 15 rows in the four tables.
            assertEquals(15, linhas(TABELAS[0], null) + linhas(TABELAS[1], null) + linhas(TABELAS[2], null) + linhas(TABELAS[3], null));
        }
    }

    @Test
    public void listaMostraAsParadasAjudaFechaESemOpcao() {
        atualizar();
        Mainroteiroven rotas = abrirRoteiro();
        RecyclerView lista = dispor(rotas);
        List<String> vistos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            RoteiroHolder h = (RoteiroHolder) lista.findViewHolderForAdapterPosition(i);
            vistos.add(h.fantasia.getText() + "|" + h.razao.getText() + "|" + h.ende.getText());
        }
        // The rows are sorted before comparing, so the test does not depend on the order the
        // adapter lists the stops in.
        vistos.sort(null);
        assertEquals(List.of("Emporio Santa Clara|Emporio Santa Clara ME|Rua XV de Novembro, 45",
                "Mercearia Boa Vista|Mercearia Boa Vista Ltda|Rua das Flores, 120",
                "Super Sao Jose|Supermercado Sao Jose Ltda|Av. Brasil, 2500"), vistos);

        // The option spinner is left at its initial selection, and the screen answers with the
        // wrong-option message instead of acting.
        linha(rotas, 9001).btroteiropedido.performClick();
        assertEquals("Opção Incorreta ", mensagem());

        rotas.findViewById(R.id.btn_ajudaroteiro).performClick();
        // Waits for an androidx AlertDialog, because the latest dialog before this click is the
        // wrong-option one.
        Entrada.esperar(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals("Ajuda e Exemplo", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString());
        assertTrue(mensagem().startsWith(rotas.getString(R.string.obserroteiro01) + " \n"));

        rotas.findViewById(R.id.btn_fecharroteiro).performClick();
        assertTrue(rotas.isFinishing());
    }

    @Test
    public void estabelecimentoFechadoRegistraAusenciaETiraAParada() {
        atualizar();
        Mainroteiroven rotas = abrirRoteiro();
        int antes = servidor.getAusentes().size();
        // Option 2 is the closed-shop choice on stop 9002, whose client is 502.
        escolherESim(rotas, 9002, 2);
        // The absence post runs on a Postausente worker thread, so the checks wait until none is
        // alive.
        Entrada.esperar(() -> !ativa(Postausente.class));

        JsonObject a = servidor.getAusentes().get(antes);
        assertEquals(antes + 1, servidor.getAusentes().size());
        // The four posted fields are joined with slashes, so one comparison covers route 301,
        // client 502, stop 9002 and option 2.
        assertEquals("301/502/9002/2", a.get("cadgeraroteiro_id") + "/" + a.get("cadcli_id") + "/"
                + a.get("cadgeraroteirolocal_id") + "/" + a.get("opcao"));
        // Stop 9002 is gone from the stored list, while 9001 and 9003 remain.
        assertEquals("[9001, 9003]", locais().toString());
        assertTrue(RoteiroAdapter.retornoausente);
    }

    @Test
    public void vaiGerarPedidoAbreOPedidoDoCliente() {
        atualizar();
        Mainroteiroven rotas = abrirRoteiro();
        // Option 1 on stop 9003 opens the order screen for client 503 instead of posting an
        // absence.
        escolherESim(rotas, 9003, 1);
        Intent pedido = shadowOf(rotas).getNextStartedActivity();
        assertEquals(MainPedidovenda.class.getName(), pedido.getComponent().getClassName());
        // The extras ask for a new order: id 0, command "I", carrying the stop id 9003.
        assertEquals("503/0/I/9003", pedido.getStringExtra("cadcli_id") + "/" + pedido.getStringExtra("cadpedi_id")
                + "/" + pedido.getStringExtra("comando") + "/" + pedido.getStringExtra("cadgeraroteirolocal_id"));
        assertFalse(ativa(Postausente.class));
    }

    // ---- rules and error paths of the route screens ----

    @Test
    public void atualizaTrocaSoORoteiroRecebido() {
        // The route 302 rows are written before the download, which must leave exactly one row for
        // 302 in each table.
        gravar(TABELAS[0], "cadgeraroteiro_id", 302);
        for (int i = 1; i < TABELAS.length; i++) {
            gravar(TABELAS[i], "cadgeraroteiro_id", 302, "cadcli_id", 601);
        }
        atualizar();
        for (String t : TABELAS) {
            assertEquals(t, 1, linhas(t, "cadgeraroteiro_id = ?", "302"));
        }
        // Route 301 still gets all 8 of its price rows beside the kept route 302 rows.
        assertEquals(8, linhas("cadgeraroteirocliprod", "cadgeraroteiro_id = ?", "301"));
    }

    @Test
    public void atualizaRegravaOClienteJaGuardadoComOsDadosNovos() {
        // Client 501 already exists under route 302 with an old company name, and the download
        // moves it to 301 with the new name without a second row.
        gravar("cadcli", "cadgeraroteiro_id", 302, "cadcli_id", 501, "razao", "Antiga");
        atualizar();
        assertEquals(1, linhas("cadcli", "cadcli_id = ? and cadgeraroteiro_id = ? and razao = ?", "501", "301", "Mercearia Boa Vista Ltda"));
        assertEquals(1, linhas("cadcli", "cadcli_id = ?", "501"));
    }

    @Test
    public void ausenciaRecusadaMantemAParada() {
        atualizar();
        // Stop 9999 is added by hand after the download, and the server refuses an absence for it.
        gravar("cadgeraroteiroitem", "cadgeraroteiro_id", 301, "cadcli_id", 501, "cadgeraroteirolocal_id", 9999);
        Mainroteiroven rotas = abrirRoteiro();
        int antes = servidor.getAusentes().size();
        escolherESim(rotas, 9999, 2);
        Entrada.esperar(() -> !ativa(Postausente.class));

        // A refused absence records nothing, keeps all four stops, and leaves the static flag
        // false.
        assertEquals(antes, servidor.getAusentes().size());
        assertEquals("[9001, 9002, 9003, 9999]", locais().toString());
        assertFalse(RoteiroAdapter.retornoausente);
    }

    /** An order's stop gives the roteiro id of that stop, not of the table's first item. */
    @Test
    public void roteiroDaParadaPeloLocal() {
        gravar("cadgeraroteiroitem", "cadgeraroteiro_id", 301, "cadgeraroteirolocal_id", 9001);
        gravar("cadgeraroteiroitem", "cadgeraroteiro_id", 302, "cadgeraroteirolocal_id", 9002);
        BDcadgeraroteiroitem bd = new BDcadgeraroteiroitem(Entrada.contexto());
        // The lookup goes by stop id, so 9002 gives "302" even though the first stored row belongs
        // to 301.
        assertEquals("302", bd.consultacadgeraroteirolocal_id(Entrada.contexto(), 9002));
        // A stop with no row gives an empty string.
        assertEquals("", bd.consultacadgeraroteirolocal_id(Entrada.contexto(), 9003));
        bd.fecharTabcadgeraroteiroitem();
    }

    /** A refused token ends the download's wait: the request goes out and gets 401. */
    @Test
    public void tokenRecusadoEncerraODownload() throws Exception {
        Httpwebjsonoauth http = new Httpwebjsonoauth();
        // The get is made with a token address the server refuses, so it returns an empty body.
        assertEquals("", Entrada.emTempo(() -> http.doGet(Entrada.contexto(), Entrada.semCliente(servidor.getBaseUrl() + "token"),
                0, "", servidor.getBaseUrl() + "api/roteiro/VND7Q2K9/0/0/", "UTF-8")));
        assertEquals(401, http.getHttpretorno());
    }

    // ---- helpers ----

    private void menu(int id) {
        NavigationView gaveta = servicos.findViewById(R.id.navheader_telaservicos);
        // The listener is called directly with the menu item, which skips opening the drawer.
        servicos.onNavigationItemSelected(gaveta.getMenu().findItem(id));
    }

    private void atualizar() {
        // The server's route request count is taken first, so the wait below can tell a new
        // download from earlier ones.
        int antes = servidor.getRoteiros().size();
        menu(R.id.menu_servatualiza);
        // Done only when the server saw the request and no Geraroteiroweb worker thread is left
        // writing the tables.
        Entrada.esperar(() -> servidor.getRoteiros().size() > antes && !ativa(Geraroteiroweb.class));
    }

    private Mainroteiroven abrirRoteiro() {
        menu(R.id.menu_roteiro);
        // The route screen is built from the intent the services screen started, so it gets the
        // extras the drawer put there.
        return Robolectric.buildActivity(Mainroteiroven.class, shadowOf(servicos).getNextStartedActivity()).setup().get();
    }

    /**
     * Finds the holder by stop id through the adapter's list, since the position of a stop is not
     * fixed; it throws AssertionError when the stop is not listed.
     */
    private static RoteiroHolder linha(Mainroteiroven rotas, int local) {
        RecyclerView lista = dispor(rotas);
        List<Roteiro> paradas = ((RoteiroAdapter) lista.getAdapter()).getListaroteiro();
        for (int i = 0; i < paradas.size(); i++) {
            if (paradas.get(i).getCadgeraroteirolocal_id() == local) {
                return (RoteiroHolder) lista.findViewHolderForAdapterPosition(i);
            }
        }
        throw new AssertionError("stop " + local + " not listed");
    }

    private static RecyclerView dispor(Mainroteiroven rotas) {
        RecyclerView lista = rotas.findViewById(R.id.listaroteiro);
        // Without a measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        lista.measure(0, 0);
        lista.layout(0, 0, 1000, 3000);
        return lista;
    }

    private static void escolherESim(Mainroteiroven rotas, int local, int opcao) {
        RoteiroHolder h = linha(rotas, local);
        // Sets the spinner on the row before the click, because the click reads the selected
        // option.
        h.spiropocao.setSelection(opcao);
        h.btroteiropedido.performClick();
        // Confirms the yes/no question with its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(); // the dialog's button handler runs the listener from the looper
    }

    /**
     * Reads the platform message view of the latest dialog, so it fits both the wrong-option and
     * the help dialogs.
     */
    private static String mensagem() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Reads the stops back through the app's own list query, sorted, e.g. [9001, 9003] after 9002
     * is removed.
     */
    private static List<Integer> locais() {
        List<Integer> l = new ArrayList<>();
        BDcadgeraroteiroitem bd = new BDcadgeraroteiroitem(Entrada.contexto());
        for (Roteiro r : bd.Fazlista(Entrada.contexto())) {
            l.add(r.getCadgeraroteirolocal_id());
        }
        bd.fecharTabcadgeraroteiroitem();
        l.sort(null);
        return l;
    }

    /** True while a thread of one of the class's anonymous workers runs. */
    private static boolean ativa(Class<?> dono) {
        // Anonymous classes are named like Owner$1, so a match means a thread subclass declared
        // inside that class is still running.
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getClass().getName().startsWith(dono.getName() + "$"));
    }

    private static long linhas(String tabela, String onde, String... args) {
        // Each count opens and closes its own handle, which sees whatever the screens wrote.
        try (SQLiteDatabase bd = new BDTerminal(Entrada.contexto()).getReadableDatabase()) {
            return DatabaseUtils.queryNumEntries(bd, tabela, onde, args);
        }
    }

    /** A row written straight into a table; values as column, value pairs. */
    private static void gravar(String tabela, Object... pares) {
        // Every value is stored as text, e.g. ("cadcli_id", 501) puts "501"; an odd number of
        // arguments fails on the missing value.
        ContentValues v = new ContentValues();
        for (int i = 0; i < pares.length; i += 2) {
            v.put((String) pares[i], String.valueOf(pares[i + 1]));
        }
        try (SQLiteDatabase bd = new BDTerminal(Entrada.contexto()).getWritableDatabase()) {
            // insertOrThrow makes a constraint failure stop the test instead of being ignored.
            bd.insertOrThrow(tabela, null, v);
        }
    }
}
