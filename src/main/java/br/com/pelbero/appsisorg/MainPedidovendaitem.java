/*
 * Shows the items of one sales order and saves the order, its items and its installment. onCreate
 * takes the cadcli_id, cadpedi_id, cadpediitem_id and cadgeraroteirolocal_id strings from the
 * intent extras. It then loads or prepares the order header in edicaocadpedi and lists the items
 * with their total. The save button runs salvarpedidoitems, which writes the header, then each
 * item row, then calls faaddpedioparcela. That method reads the customer's sale type: 0 hands over
 * to MainPedidovendaparcela, and any other value writes a single installment here and opens
 * MainPedidovendalista. The static item list and total link the list build and quantity edits to
 * the save.
 */
package br.com.pelbero.appsisorg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.pelbero.appsisorg.cadcli.BDcadcli;
import br.com.pelbero.appsisorg.cadcli.Tabcadcli;
import br.com.pelbero.appsisorg.geraroteiro.BDcadgeraroteiro;
import br.com.pelbero.appsisorg.geraroteiro.menu.RoteiroAdapter;
import br.com.pelbero.appsisorg.pedidovenda.AutoSuggestAdapterpedvitem;
import br.com.pelbero.appsisorg.pedidovenda.BDcadpedi;
import br.com.pelbero.appsisorg.pedidovenda.BDcadpediitem;
import br.com.pelbero.appsisorg.pedidovenda.BDcadpediparcela;
import br.com.pelbero.appsisorg.pedidovenda.Tabcadpedi;
import br.com.pelbero.appsisorg.pedidovenda.Tabcadpediitem;
import br.com.pelbero.appsisorg.pedidovenda.Tabcadpediparcela;
import br.com.pelbero.appsisorg.pedidovenda.menu.Pedidoitem;
import br.com.pelbero.appsisorg.pedidovenda.menu.PedidoitemprodutoAdapter;
import br.com.pelbero.appsisorg.util.Fugeral;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MainPedidovendaitem extends AppCompatActivity {
    /**
     * Static and shared by every instance; salvarpedidoitems uses it as the order total. Each
     * screen sets it from the list it shows, and every quantity edit replaces it.
     */
    public static String totalpedidogeral;
    /**
     * Static rows that the save walks from index 1. onCreate clears it, so rows left by an earlier
     * screen are not written into this order.
     */
    public static List<Pedidoitem> listapedidoitemgeral=new ArrayList<Pedidoitem>();
    /**
     * Order header being edited: atualizadadospedido fills it, salvarpedidoitems completes and
     * writes it, then replaces it with the record that Gravar returns.
     */
    private Tabcadpedi edicaocadpedi;
    private  String cadpedi_id ;
    private  String cadcli_id ;
    private Tabcadpediitem edicaocadpediitem  ;
    /**
     * Query holder for BDcadpedi.consulta, and later the record returned by BDcadpedi.Gravar.
     */
    private Tabcadpedi tabcadpedi;
    /**
     * Query holder for the item lookup in procuraitem; only its item id is set.
     */
    private Tabcadpediitem tabcadpediitem ;
    private String cliente_id;
    private Handler handler;
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    private static final long AUTO_COMPLETE_DELAY = 300;
    private Button btpedvitemsalvar;
    private AutoSuggestAdapterpedvitem autoSuggestAdapter;
    private PedidoitemprodutoAdapter adapter ;
    private RecyclerView recylistapedidoitemproduto  ;
    private RoteiroAdapter roteiroAdapter;
    private RecyclerView listaroteiro  ;
    private  String cadgeraroteirolocal_id ;
    private String cadpediitem_id;
    private AppCompatAutoCompleteTextView autopesquisapedvitemprod;
    /**
     * Static, so it can be reached without this instance; each onCreate points it at the view of
     * the newest screen.
     */
    public static TextView etpedidototalpedido;
    public RecyclerView getListaroteiro() {
        return listaroteiro;
    }
    public void setListaroteiro(RecyclerView listaroteiro) {
        this.listaroteiro = listaroteiro;
    }
    public RoteiroAdapter getRoteiroAdapter() {
        return roteiroAdapter;
    }
    public void setRoteiroAdapter(RoteiroAdapter roteiroAdapter) {
        this.roteiroAdapter = roteiroAdapter;
    }
    public PedidoitemprodutoAdapter getAdapter() {
        return adapter;
    }
    public void setAdapter(PedidoitemprodutoAdapter adapter) {
        this.adapter = adapter;
    }
    public String getCadgeraroteirolocal_id() {
        return cadgeraroteirolocal_id;
    }
    public void setCadgeraroteirolocal_id(String cadgeraroteirolocal_id) {
        this.cadgeraroteirolocal_id = cadgeraroteirolocal_id;
    }
    public RecyclerView getRecylistapedidoitemproduto() {
        return recylistapedidoitemproduto;
    }
    public void setRecylistapedidoitemproduto(RecyclerView recylistapedidoitemproduto) {
        this.recylistapedidoitemproduto = recylistapedidoitemproduto;
    }
    public String getCadpediitem_id() {
        return cadpediitem_id;
    }
    public void setCadpediitem_id(String cadpediitem_id) {
        this.cadpediitem_id = cadpediitem_id;
    }
    public Button getBtpedvitemsalvar() {
        return btpedvitemsalvar;
    }
    public void setBtpedvitemsalvar(Button btpedvitemsalvar) {
        this.btpedvitemsalvar = btpedvitemsalvar;
    }
    public AppCompatAutoCompleteTextView getAutopesquisapedvitemprod() {
        return autopesquisapedvitemprod;
    }
    public void setAutopesquisapedvitemprod(AppCompatAutoCompleteTextView autopesquisapedvitemprod) {
        this.autopesquisapedvitemprod = autopesquisapedvitemprod;
    }
    public AutoSuggestAdapterpedvitem getAutoSuggestAdapter() {
        return autoSuggestAdapter;
    }
    public void setAutoSuggestAdapter(AutoSuggestAdapterpedvitem autoSuggestAdapter) {
        this.autoSuggestAdapter = autoSuggestAdapter;
    }
    public Handler getHandler() {
        return handler;
    }
    public void setHandler(Handler handler) {
        this.handler = handler;
    }
    public String getCliente_id() {
        return cliente_id;
    }
    public void setCliente_id(String cliente_id) {
        this.cliente_id = cliente_id;
    }
    public Tabcadpedi getTabcadpedi() {
        return tabcadpedi;
    }

    public void setTabcadpedi(Tabcadpedi tabcadpedi) {
        this.tabcadpedi = tabcadpedi;
    }
    public Tabcadpedi getEdicaocadpedi() {
        return edicaocadpedi;
    }

    public void setEdicaocadpedi(Tabcadpedi edicaocadpedi) {
        this.edicaocadpedi = edicaocadpedi;
    }
    public Tabcadpediitem getTabcadpediitem() {
        return tabcadpediitem;
    }
    public void setTabcadpediitem(Tabcadpediitem tabcadpediitem) {
        this.tabcadpediitem = tabcadpediitem;
    }
    public  Tabcadpediitem getEdicaocadpediitem() {
        return edicaocadpediitem;
    }
    public void setEdicaocadpediitem(Tabcadpediitem edicaocadpediitem) {
        this.edicaocadpediitem = edicaocadpediitem;
    }
    public String getCadpedi_id() {
        return cadpedi_id;
    }
    public void setCadpedi_id(String cadpedi_id) {
        this.cadpedi_id = cadpedi_id;
    }
    public String getCadcli_id() {
        return cadcli_id;
    }
    public void setCadcli_id(String cadcli_id) {
        this.cadcli_id = cadcli_id;
    }

    /**
     * The ids must come from the extras before atualizadadospedido and the list build run, because
     * both read them through the getters.
     */
    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.main_pedidovendaitem);
        btpedvitemsalvar = findViewById(R.id.btpedvitemsalvar);
        etpedidototalpedido= findViewById(R.id.etpedidototalpedido);
        recylistapedidoitemproduto = findViewById(R.id.listapedidoitemproduto);
        recylistapedidoitemproduto.setLayoutManager(new LinearLayoutManager(this));
        // Emptied before the list is built, so this screen only holds its own rows.
        listapedidoitemgeral.clear();
        Fugeral fuutil = new Fugeral();
        String comandochamada = "";
        try {
            Bundle extras = getIntent().getExtras();
            // Each id arrives as a string and is turned into an int only where it is used.
            if (extras != null) {
                comandochamada = extras.getString("comando");
                String cadcli_id1 = extras.getString("cadcli_id");
                String cadpedi_id1 = extras.getString("cadpedi_id");
                String cadpediitem_id1 = extras.getString("cadpediitem_id");
                String cadgeraroteirolocal_id1 = extras.getString("cadgeraroteirolocal_id");
                setCadcli_id(cadcli_id1);
                setCadpedi_id(cadpedi_id1);
                setCadpediitem_id(cadpediitem_id1);
                setCadgeraroteirolocal_id(cadgeraroteirolocal_id1);
            }
        }catch (Exception e){
        }
        // Must run before any save, because salvarpedidoitems reads the cadcli_id, date, order id
        // and cadgeraroteirolocal_id held in edicaocadpedi.
        atualizadadospedido();
        try {
            // Builds the rows, shows the total and sets totalpedidogeral; a failure is swallowed
            // so the screen still opens.
            mostrapedidoitemprodutolista();
        }catch (Exception e){}
        btpedvitemsalvar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                salvarpedidoitems();
            }
        });
    }
    // The item adapter keeps this screen in a static field; it is let go when the screen goes.
    @Override
    protected void onDestroy() {
        if (PedidoitemprodutoAdapter.getContextgeral() == this) PedidoitemprodutoAdapter.setContextgeral(null);
        super.onDestroy();
    }
    //Método que prepara os dados para gravação do Pedido
    private void fazdadospedido() {
        String cadcli_id1;
        String cadpedi_id1;
        String dataemissa;
        String cadgeraroteirolocal_id1;
        int cadcli_id2;
        int cadpedi_id2;
        int cadgeraroteirolocal_id2;
        Date dtagera;
        Fugeral fugeral = new Fugeral();
        // The emission date is today, formatted with mode 1 of convertedatepdataall, the same mode
        // fazgravapediparcela uses for due dates.
        dtagera = fugeral.fazdataatual();
        cadcli_id1 = getCadcli_id();
        cadpedi_id1 = getCadpedi_id();
        cadgeraroteirolocal_id1 = getCadgeraroteirolocal_id();
        cadcli_id2 = fugeral.strtoint(cadcli_id1);
        cadpedi_id2 = fugeral.strtoint(cadpedi_id1);
        cadgeraroteirolocal_id2 = fugeral.strtoint(cadgeraroteirolocal_id1);
        dataemissa = fugeral.convertedatepdataall(dtagera, 1);
        edicaocadpedi.setCadpedi_id(cadpedi_id2);
        edicaocadpedi.setDataemissa(dataemissa);
        edicaocadpedi.setCadcli_id(cadcli_id2);
        edicaocadpedi.setCadpedi_id(cadpedi_id2);
        // Pedido is 0 here; salvarpedidoitems adds the vendor, sets cadgeraroteirolocal_id again
        // and adds the totals before writing.
        edicaocadpedi.setPedido(0);
        edicaocadpedi.setCadgeraroteirolocal_id(cadgeraroteirolocal_id2);
    }
    //Método que carrega os dados do Pedido e pedidoitem
    private void atualizadadospedido() {
        String cadcli_id1;
        String cadpedi_id1;
        String cadpediitem_id1;
        String cadgeraroteirolocal_id1;
        int cadcli_id2;
        int cadpedi_id2;
        int cadpediitem_id2;
        Fugeral fugeral = new Fugeral();
        cadcli_id1 = getCadcli_id();
        cadpedi_id1 = getCadpedi_id();
        cadpediitem_id1 = getCadpediitem_id();
        cadgeraroteirolocal_id1 = getCadgeraroteirolocal_id();
        cadcli_id2 = fugeral.strtoint(cadcli_id1);
        cadpedi_id2 = fugeral.strtoint(cadpedi_id1);
        cadpediitem_id2 = fugeral.strtoint(cadpediitem_id1);
        int cadgeraroteirolocal_id2 = fugeral.strtoint(cadgeraroteirolocal_id1);
        try {
            tabcadpedi = new Tabcadpedi();
            edicaocadpedi = new Tabcadpedi();
            tabcadpedi.setCadcli_id(cadcli_id2);
            tabcadpedi.setCadpedi_id(cadpedi_id2);
            tabcadpediitem = new Tabcadpediitem();
            edicaocadpediitem = new Tabcadpediitem();
            BDcadpedi bdcadpedi = new BDcadpedi(this);
            // Looks up by customer id and order id. A null result, or an order id of 0 or less,
            // counts as an order that is not stored yet.
            edicaocadpedi = bdcadpedi.consulta(this, tabcadpedi,0);
            boolean temcadpedi = true;
            if (edicaocadpedi == null) {
                temcadpedi = false;
            } else if (edicaocadpedi.getCadpedi_id() <= 0) {
                temcadpedi = false;
            }
            if (temcadpedi == false) {
                fazdadospedido();//se não ele gera os dados do pedido
            }
            // The item id from the extras is looked up whichever branch ran above.
            procuraitem(cadpediitem_id2);
        } catch (Exception e) {
        }
    }
    // método para procurar o item para edição dos dados do padidoitem
    private void procuraitem(int cadpediitem_id) {
        Fugeral utilfunc = new Fugeral();
        tabcadpediitem.setCadpediitem_id(cadpediitem_id);
        BDcadpediitem bdpitem = new BDcadpediitem(this);
        // Looks up the item by id alone and keeps the result in edicaocadpediitem;
        // salvarpedidoitems later replaces that field with a new object for each row.
        edicaocadpediitem = bdpitem.consulta(this, tabcadpediitem,0);
        boolean temitem = true;
        if (edicaocadpediitem == null) {
            temitem = false;
        } else if (edicaocadpediitem.getCadpediitem_id() <= 0) {
            temitem = false;
        }
        if (temitem == true) {
            edicaocadpediitem.getDescricao();
            String valorunitastr = edicaocadpediitem.getValorunita();
            String quantidadestr = edicaocadpediitem.getQuantidade();
            String valortotalstr = edicaocadpediitem.getValortotal();
        }
    }
    // Metodo que salva os dados do Pedido e pedidoitem
    private void salvarpedidoitems() {
        Fugeral utilfunc = new Fugeral();
        // The total comes from the static field, so it is the value set by the last list build or
        // quantity edit. It is not summed again from the rows here.
        String totalpedido1 = totalpedidogeral;
        BigDecimal totalpedido2;
        totalpedido2 = new BigDecimal("0.00");
        int eslen = listapedidoitemgeral.size();
        int iel = eslen - 1;
        int cadcli_id = edicaocadpedi.getCadcli_id();
        String dataemissa = edicaocadpedi.getDataemissa();
        int cadpedi_id = edicaocadpedi.getCadpedi_id();
        int cadgeraroteirolocal_id = edicaocadpedi.getCadgeraroteirolocal_id();
        BDcadgeraroteiro globar = new BDcadgeraroteiro(this);
        // The vendor id is looked up from cadgeraroteirolocal_id through BDcadgeraroteiro.
        int cadvendedor_id = globar.consultavendedor(this, cadgeraroteirolocal_id);
        String cadpedi_id3 = utilfunc.inttostr(cadpedi_id);
        String cadcli_id2 = utilfunc.inttostr(cadcli_id);
        String cadgeraroteirolocal_id3 = utilfunc.inttostr(cadgeraroteirolocal_id);
        edicaocadpedi.setCadvendedor_id(cadvendedor_id);   //id vendedor
        edicaocadpedi.setCadgeraroteirolocal_id(cadgeraroteirolocal_id);   //id entrega
        edicaocadpedi.setTotalpedido(totalpedido1); // total pedido
        edicaocadpedi.setValorpedido(totalpedido1); // total pedido
        BDcadpedi bdcadpedi = new BDcadpedi(this);
        edicaocadpedi.setTotalpedido(totalpedido1);
        // Gravar returns the stored header. Its order id is the one the items and the installment
        // use. Keeping that record in edicaocadpedi means a second press of save sends the same
        // id.
        tabcadpedi = bdcadpedi.Gravar(this, edicaocadpedi); // grava o pedido
        int cadpedi_id1 = tabcadpedi.getCadpedi_id();
        cadpedi_id3 = utilfunc.inttostr(cadpedi_id1);
        edicaocadpedi = tabcadpedi;
        edicaocadpedi.setCadpedi_id(cadpedi_id1);
        int cadprod_id = 0;        // codigo do produto
        String valorunita = "";    // 3 str pedido     PRECO DE VENDA
        String quantidade = "";    // 4 str pedido     QUANTIDADE
        String valortotal = "";    // 5 str pedido     TOTAL PRECO * QDE
        // Entry 0 is the header row (Produto, Valor, Qtde, Total) that both list builders of
        // BDcadpediitem put first, so saving starts at index 1; with 4 entries, entries 1, 2 and 3
        // are written, and with 0 or 1 entries (no item) none are.
        for (int i = 1; i <= iel; i++) {
            edicaocadpediitem = new Tabcadpediitem();
            edicaocadpediitem.setCadpedi_id(cadpedi_id1);
            try {
                // A row read from the order keeps its ids, so Gravar updates it instead of adding it again.
                edicaocadpediitem.setCadpediitem_id(listapedidoitemgeral.get(i).getCadpediitem_id());
                edicaocadpediitem.setId(listapedidoitemgeral.get(i).getId());
                cadprod_id = listapedidoitemgeral.get(i).getCadprod_id(); // codigo da tabela produto - tabela produto
                valorunita = listapedidoitemgeral.get(i).getValorunita(); // 3 - valor unita
                // Each of the three values goes through vernula with 0 before it is written.
                valorunita = utilfunc.vernula(valorunita, 0);
                quantidade = listapedidoitemgeral.get(i).getQuantidade(); // 4 - quantidade
                quantidade = utilfunc.vernula(quantidade, 0);
                valortotal = listapedidoitemgeral.get(i).getValortotal(); // 5 - valor total
                valortotal = utilfunc.vernula(valortotal, 0);
            } catch (Exception e) {
            }
            BDcadpediitem bdpedii = new BDcadpediitem(this);
            edicaocadpediitem.setCadprod_id(cadprod_id);
            edicaocadpediitem.setValorunita(valorunita);
            edicaocadpediitem.setQuantidade(quantidade);
            edicaocadpediitem.setValortotal(valortotal);
            bdpedii.Gravar(this, edicaocadpediitem);
            // The row takes the saved ids, so saving this screen again updates the items it added.
            listapedidoitemgeral.get(i).setCadpediitem_id(edicaocadpediitem.getCadpediitem_id());
            listapedidoitemgeral.get(i).setId(edicaocadpediitem.getId());
        }
        String cadpediparcela_id1 = "";
        // The installment step gets an empty installment id, the order total as a string and
        // command "I".
        faaddpedioparcela(cadpediparcela_id1, cadpedi_id3, cadcli_id2, cadgeraroteirolocal_id3, totalpedido1, "I");
    }
    // Método que mostra o pedido no recycleview
    private void mostrapedidoitemprodutolista() {
        String cadpedi_id1;
        String cadcli_id1;
        int cadpedi_id;
        Fugeral fuutil = new Fugeral();
        List<Pedidoitem> listapedidoitemprodutodataimport;
        List<Pedidoitem> listapedidoitemprodutodata;
        listapedidoitemprodutodataimport = new ArrayList<>();
        cadpedi_id1 = getCadpedi_id();
        cadcli_id1 = getCadcli_id();
        cadpedi_id = fuutil.strtoint(cadpedi_id1);
        int cadcli_id = fuutil.strtoint(cadcli_id1);
        BigDecimal a = new BigDecimal("0.00");
        listapedidoitemprodutodataimport.clear();
        int quantiregis = 0;
        BDcadpediitem bdclitab = new BDcadpediitem(this);
        // quantidadeitems counts the rows already stored for the order. With one or more,
        // Fazlistarecycler lists them with mode 1; with none, Fazpedidoitemprodutolistarecycler
        // builds the list instead.
        quantiregis = bdclitab.quantidadeitems(this, cadpedi_id);
        if (quantiregis > 0) {
            listapedidoitemprodutodata = bdclitab.Fazlistarecycler(this, cadpedi_id, cadcli_id, 1);
        } else {
            listapedidoitemprodutodata = bdclitab.Fazpedidoitemprodutolistarecycler(this, cadpedi_id, cadcli_id);
        }
        // The adapter gets this screen as its context, which onDestroy releases.
        adapter = new PedidoitemprodutoAdapter(this, listapedidoitemprodutodata);
        recylistapedidoitemproduto.setAdapter(adapter);
        String totPedido="";
        // Read after the list is built, so the total shown (and saved, if no quantity is edited)
        // comes from the same BDcadpediitem object that built it.
        totPedido = "Total do Pedido :"+fuutil.bigdecimaltostr(bdclitab.getTotalpedido(),1);
        etpedidototalpedido.setText(totPedido);
        // The label uses mode 1 of bigdecimaltostr and the saved total uses mode 0, so the two can
        // differ in format for the same value.
        totalpedidogeral = fuutil.bigdecimaltostr(bdclitab.getTotalpedido(), 0);

    }

    //Método que abre a tela de parcelas ou grava a parcela conforme o tipo de venda do cliente
    public void faaddpedioparcela(String cadpediparcela_id, String cadpedi_id, String cadcli_id, String cadgeraroteirolocal_id,
                                  String totalpedido, String comando) {
        int cadcli_id1;
        Fugeral fuutil = new Fugeral();
        Tabcadcli tabconsulta = new Tabcadcli();
        Tabcadcli edicaotabconsulta= new Tabcadcli();
        cadcli_id1 = fuutil.strtoint(cadcli_id);
        tabconsulta.setCadcli_id(cadcli_id1);
        BDcadcli tbcadastro = new BDcadcli(this);
        // Reads the customer's tipovenda, prazo and diavencto; these three decide how the
        // installment is handled.
        edicaotabconsulta = tbcadastro.consulta(this, tabconsulta);
        int tipovenda1 = edicaotabconsulta.getTipovenda();
        int prazo1 = edicaotabconsulta.getPrazo();
        int diavencto1 = edicaotabconsulta.getDiavencto();
        if (tipovenda1 == 0) {  // se 0 entra na rotina para pagar
            // finish() only marks this screen to close, so the intent below is still started, and
            // going back from the installments screen does not return here.
            this.finish();
            Intent intent = new Intent(this, MainPedidovendaparcela.class);
            intent.putExtra("cadpediparcela_id", cadpediparcela_id);
            intent.putExtra("cadpedi_id", cadpedi_id);
            intent.putExtra("totalpedido", totalpedido);
            intent.putExtra("comando", comando);
            startActivity(intent);
        } else {
            // The installment is written here without opening the installments screen.
            fazgravapediparcela(prazo1, diavencto1, cadpedi_id, totalpedido);
        }
    }

    /**
     * Replaces the order's installments with one installment for the whole total, then opens the
     * order list.
     */
    public void fazgravapediparcela(int prazo1, int diavencto1, String cadpedi_id, String totalpedido) {
        int cadpedi_id1;
        Fugeral fuutil = new Fugeral();
        cadpedi_id1 = fuutil.strtoint(cadpedi_id);
        String diastr = fuutil.strzero(diavencto1, 2);
        Date dataatual = Calendar.getInstance().getTime();
        String datastrven = fuutil.convertedatepdataall(dataatual, 1);
        Tabcadpediparcela dadosparcelavendanovo = new Tabcadpediparcela();
        Tabcadpediparcela tabcadpediparcela = new Tabcadpediparcela();
        BDcadpediparcela bdcadpediparcela = new BDcadpediparcela(this);
        // The order's existing installments are deleted first, so calling this again leaves one
        // installment, not two.
        bdcadpediparcela.excluirpedido(cadpedi_id);
        String dataaux = datastrven;
        // With diavencto 10, the first eight characters of today's formatted date are kept and
        // strzero(10, 2) is appended after them. With diavencto 0, today's date is used unchanged.
        if (diavencto1 > 0) {
            dataaux = dataaux.substring(0, 8);
            dataaux = dataaux + diastr;
        }
        String datavencto1 = dataaux;
        // prazo wins over diavencto because it is applied last. For example, with prazo 30 and
        // diavencto 10, the due date is today plus 30 through somadataemdia, and the result from
        // diavencto is dropped.
        if (prazo1 > 0) {
            Date convdata = fuutil.somadataemdia(dataatual, prazo1);
            datavencto1 = fuutil.convertedatepdataall(convdata, 1);
        }
        tabcadpediparcela.setCadpedi_id(cadpedi_id1);   // cadpedi id
        tabcadpediparcela.setCadpediparcela_id( 0 ); // cadpediparcela_id
        tabcadpediparcela.setDatavencto(datavencto1);  // data vencimento
        // Item 0 and payment type id 7 are fixed for this path.
        tabcadpediparcela.setItem(0);                     // item
        tabcadpediparcela.setValor(totalpedido);	      // Valor
        tabcadpediparcela.setCadtipopagto_id (7);	  // Tipo Pagamento ID
        bdcadpediparcela.Gravar(this,tabcadpediparcela);

        // Opens the order list. Unlike the tipovenda 0 path, this screen is not finished here.
        Intent intent = new Intent(this, MainPedidovendalista.class);
        startActivity(intent);
    }
}
