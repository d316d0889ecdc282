/*
 * Shows one sales order with its items and payment installments, and sends the user to the screens
 * that add to it, send it or leave it. onCreate reads the order, client and route ids from the
 * launching intent and loads the order through BDcadpedi. It then fills two RecyclerViews from
 * BDcadpediitem and BDcadpediparcela, and fills the header fields from either the stored order or
 * today's date plus the client record. The string ids kept in fields are what the button handlers
 * later forward as intent extras, so onCreate must set them before any click. A fresh order opened
 * with comando "I" goes straight to the item entry screen.
 */
package br.com.pelbero.appsisorg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.pelbero.appsisorg.cadcli.BDcadcli;
import br.com.pelbero.appsisorg.cadcli.Tabcadcli;
import br.com.pelbero.appsisorg.cliente.BDcadcliente;
import br.com.pelbero.appsisorg.cliente.Tabcadcliente;
import br.com.pelbero.appsisorg.gps.Gpsnovo;
import br.com.pelbero.appsisorg.motorista.Maintelaservicosmoto;
import br.com.pelbero.appsisorg.pedidovenda.BDcadpedi;
import br.com.pelbero.appsisorg.pedidovenda.BDcadpediitem;
import br.com.pelbero.appsisorg.pedidovenda.BDcadpediparcela;
import br.com.pelbero.appsisorg.pedidovenda.Pedidoenvioweb;
import br.com.pelbero.appsisorg.pedidovenda.Tabcadpedi;
import br.com.pelbero.appsisorg.pedidovenda.Tabcadpediitem;
import br.com.pelbero.appsisorg.pedidovenda.menu.Pedidoitem;
import br.com.pelbero.appsisorg.pedidovenda.menu.PedidoitemAdapter;
import br.com.pelbero.appsisorg.pedidovenda.menu.Pedidoparcela;
import br.com.pelbero.appsisorg.pedidovenda.menu.PedidoparcelaAdapter;
import br.com.pelbero.appsisorg.util.Fugeral;

import java.util.ArrayList;
import java.util.List;

public class MainPedidovenda extends AppCompatActivity {

    private RecyclerView listapedidoitem;
    private Button btaddpevdparcela;
    private Button btaddpevditem,btpedvsair,btpedvenviar;
    private EditText etpevdcadpedi_id;
    private EditText etpedvdataemissa,etpevdfantasia,etpedvrazao,etpevdtotalpedido;

    private RecyclerView listapedidoparcela;

    /**
     * Holds the order id as text; onCreate overwrites it with the id the database lookup returns,
     * so the buttons forward that id and not the raw extra.
     */
    private String cadpedi_id;
    /**
     * Filled from Tabcadcliente.getClienteidkey() in onCreate; a failed lookup leaves it null.
     */
    private String cliente_id;
    private String cadcli_id;
    private String cadgeraroteirolocal_id;
    /**
     * Raw "comando" extra; onCreate only tests it against "I", which together with a zero order id
     * marks the order as new.
     */
    private String comando;
    /**
     * Set only when an existing order is shown; for a new order it stays null, and the installment
     * button forwards that null.
     */
    private String totalpedido;


    private PedidoitemAdapter adapteritem;
    private PedidoparcelaAdapter adapterparcela;

    private Tabcadpedi tabcadpedi;
    /**
     * Order record returned by BDcadpedi.consulta; the send button reads its getId(), not the
     * string cadpedi_id.
     */
    private Tabcadpedi edicaocadpedi;

    private Tabcadpediitem tabcadpediitem;
    private Tabcadpediitem edicaocadpediitem;

    private Tabcadcliente tabcadcliente;
    private Tabcadcli tabcadcli;
    private Tabcadcli edicaocadcli;

    private Gpsnovo gpsnovo;

    /**
     * Returns null until onCreate has loaded an existing order's total.
     */
    public String getTotalpedido() {
        return totalpedido;
    }

    public void setTotalpedido(String totalpedido) {
        this.totalpedido = totalpedido;
    }


    public PedidoitemAdapter getAdapteritem() {
        return adapteritem;
    }

    public void setAdapteritem(PedidoitemAdapter adapteritem) {
        this.adapteritem = adapteritem;
    }




    public PedidoparcelaAdapter getAdapterparcela() {
        return adapterparcela;
    }

    public void setAdapterparcela(PedidoparcelaAdapter adapterparcela) {
        this.adapterparcela = adapterparcela;
    }


    public Button getBtaddpevdparcela() {
        return btaddpevdparcela;
    }

    public void setBtaddpevdparcela(Button btaddpevdparcela) {
        this.btaddpevdparcela = btaddpevdparcela;
    }


    public String getComando() {
        return comando;
    }

    public void setComando(String comando) {
        this.comando = comando;
    }


    public Tabcadcli getTabcadcli() {
        return tabcadcli;
    }

    public void setTabcadcli(Tabcadcli tabcadcli) {
        this.tabcadcli = tabcadcli;
    }


    public Tabcadcli getEdicaocadcli() {
        return edicaocadcli;
    }

    public void setEdicaocadcli(Tabcadcli edicaocadcli) {
        this.edicaocadcli = edicaocadcli;
    }


    public RecyclerView getListapedidoitem() {
        return listapedidoitem;
    }

    public void setListapedidoitem(RecyclerView listapedidoitem) {
        this.listapedidoitem = listapedidoitem;
    }



    public Tabcadcliente getTabcadcliente() {
        return tabcadcliente;
    }

    public void setTabcadcliente(Tabcadcliente tabcadcliente) {
        this.tabcadcliente = tabcadcliente;
    }




    public String getCadpedi_id() {
        return cadpedi_id;
    }

    public void setCadpedi_id(String cadpedi_id) {
        this.cadpedi_id = cadpedi_id;
    }


    public Gpsnovo getGpsnovo() {
        return gpsnovo;
    }

    public void setGpsnovo(Gpsnovo gpsnovo) {
        this.gpsnovo = gpsnovo;
    }


    public String getCliente_id() {
        return cliente_id;
    }

    public void setCliente_id(String cliente_id) {
        this.cliente_id = cliente_id;
    }


    public String getCadcli_id() {
        return cadcli_id;
    }

    public void setCadcli_id(String cadcli_id) {
        this.cadcli_id = cadcli_id;
    }


    public EditText getEtpevdcadpedi_id() {
        return etpevdcadpedi_id;
    }

    public void setEtpevdcadpedi_id(EditText etpevdcadpedi_id) {
        this.etpevdcadpedi_id = etpevdcadpedi_id;
    }


    public EditText getEtpedvdataemissa() {
        return etpedvdataemissa;
    }

    public void setEtpedvdataemissa(EditText etpedvdataemissa) {
        this.etpedvdataemissa = etpedvdataemissa;
    }


    public EditText getEtpevdfantasia() {
        return etpevdfantasia;
    }

    public void setEtpevdfantasia(EditText etpevdfantasia) {
        this.etpevdfantasia = etpevdfantasia;
    }


    public EditText getEtpedvrazao() {
        return etpedvrazao;
    }

    public void setEtpedvrazao(EditText etpedvrazao) {
        this.etpedvrazao = etpedvrazao;
    }


    public EditText getEtpevdtotalpedido() {
        return etpevdtotalpedido;
    }

    public void setEtpevdtotalpedido(EditText etpevdtotalpedido) {
        this.etpevdtotalpedido = etpevdtotalpedido;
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


    public Tabcadpediitem getEdicaocadpediitem() {
        return edicaocadpediitem;
    }

    public void setEdicaocadpediitem(Tabcadpediitem edicaocadpediitem) {
        this.edicaocadpediitem = edicaocadpediitem;
    }


    public String getCadgeraroteirolocal_id() {
        return cadgeraroteirolocal_id;
    }

    public void setCadgeraroteirolocal_id(String cadgeraroteirolocal_id) {
        this.cadgeraroteirolocal_id = cadgeraroteirolocal_id;
    }


    public Button getBtaddpevditem() {
        return btaddpevditem;
    }

    public void setBtaddpevditem(Button btaddpevditem) {
        this.btaddpevditem = btaddpevditem;
    }


    public Button getBtpedvsair() {
        return btpedvsair;
    }

    public void setBtpedvsair(Button btpedvsair) {
        this.btpedvsair = btpedvsair;
    }


    public RecyclerView getListapedidoparcela() {
        return listapedidoparcela;
    }

    public void setListapedidoparcela(RecyclerView listapedidoparcela) {
        this.listapedidoparcela = listapedidoparcela;
    }



    public Button getBtpedvenviar() {
        return btpedvenviar;
    }

    public void setBtpedvenviar(Button btpedvenviar) {
        this.btpedvenviar = btpedvenviar;
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts as "" so the later equals("I") test has a value when the intent carries no
        // extras.
        String paramrecebidos = "";

        Fugeral fugeral = new Fugeral();
        String emissao = "";
        String totalpedido = "";
        String cadcli_id = "";
        String cadpedi_id = "";
        String cadgeraroteirolocal_id = "";

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_pedidovenda);


        // Each id extra is read as a string and copied into its field; any exception here is
        // ignored and the defaults ("" locals, null fields) remain.
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                paramrecebidos = extras.getString("comando");
                cadcli_id = extras.getString("cadcli_id");
                cadpedi_id = extras.getString("cadpedi_id");
                cadgeraroteirolocal_id = extras.getString("cadgeraroteirolocal_id");

                setCadcli_id(cadcli_id);
                setComando(paramrecebidos);
                setCadpedi_id(cadpedi_id);
                setCadgeraroteirolocal_id(cadgeraroteirolocal_id);
            }
        } catch (Exception erro) {

        }

        //inicializando recicleview
        listapedidoitem = findViewById(R.id.listapedidoitem);
        // Both lists need a layout manager before mostralistapedidoitem and
        // mostralistapedidoparcela attach their adapters.
        listapedidoitem.setLayoutManager(new LinearLayoutManager(this));


        listapedidoparcela = findViewById(R.id.listapedidoparcela);
        listapedidoparcela.setLayoutManager(new LinearLayoutManager(this));



        //gps novo
        try {
            // A failing Gpsnovo constructor is ignored, leaving gpsnovo null for anything that
            // reads it through getGpsnovo.
            gpsnovo = new Gpsnovo(this);

        } catch (Exception erro) {

        }

        //consultar id do cliente
        try {
            tabcadcliente = new Tabcadcliente();
            BDcadcliente dcadcliente = new BDcadcliente(this);
            // Reads the client record and keeps only its key; the handle is closed right after,
            // and errors skip both steps.
            tabcadcliente = dcadcliente.Consultar(this, tabcadcliente);
            setCliente_id(tabcadcliente.getClienteidkey());
            dcadcliente.fechartabcadcliente();

        } catch (Exception erro) {

        }



        tabcadcli = new Tabcadcli();
        edicaocadcli = new Tabcadcli();
        tabcadpedi = new Tabcadpedi();
        edicaocadpedi = new Tabcadpedi();

        // Fugeral.strtoint turns the text ids into ints, which the lookup and list queries need.
        int num_pk_cadcli_id = fugeral.strtoint(cadcli_id);
        int num_pk_cadpedi_id = fugeral.strtoint(cadpedi_id);
        int num_pk_cadgeraroteirolocal_id = fugeral.strtoint(cadgeraroteirolocal_id);

        tabcadpedi.setCadpedi_id(num_pk_cadpedi_id);
        tabcadpedi.setCadcli_id(num_pk_cadcli_id);
        tabcadpedi.setCadgeraroteirolocal_id(num_pk_cadgeraroteirolocal_id);

        // First guess at "new": no order id came in. The flag is passed to consulta as 1 (no id)
        // or 0 (id given).
        boolean novo = num_pk_cadpedi_id == 0;

        BDcadpedi bdcadpedi = new BDcadpedi(this);
        edicaocadpedi = bdcadpedi.consulta(this, tabcadpedi, novo ? 1 : 0);
        int num_cadpedi_id = edicaocadpedi.getCadpedi_id();
        int num_cadcli_id = edicaocadpedi.getCadcli_id();
        // The id returned by the lookup replaces the incoming one, both in the local used for the
        // form and in the field used by the buttons.
        cadpedi_id = fugeral.inttostr(num_cadpedi_id);
        setCadpedi_id(cadpedi_id);
        edicaocadpedi.getCadgeraroteirolocal_id();
        // Final "new" test: the lookup still gives id 0 and the caller asked for "I". An id of 0
        // with any other comando takes the else branch and shows the stored record's fields.
        novo = num_cadpedi_id == 0 && paramrecebidos.equals("I");


        //listas de itens e parcelas
        try {
            // Item and installment lists load separately, and failures are ignored, so one empty
            // or failing list does not stop the rest of the screen from being built.
            mostralistapedidoitem(num_cadpedi_id,num_cadcli_id);

        } catch (Exception erro) {

        }


        try {
            mostralistapedidoparcela(num_cadpedi_id);

        } catch (Exception erro) {

        }

        String sdataemissao;
        String fantasia;
        String razao;

        // A new order takes today's date, formatted by convertedatepdataall with mode 6, and takes
        // its names from the client record looked up by the order's client id. The total stays "",
        // and the item screen is opened at once.
        if (novo) {
            emissao = fugeral.Fazdataatual(0, 0);
            sdataemissao = fugeral.convertedatepdataall(emissao, 6);
            edicaocadpedi.setDataemissa(sdataemissao);

            int cadcli_id_novo = num_cadcli_id;

            tabcadcli.setCadcli_id(cadcli_id_novo);
            BDcadcli bdcadcli = new BDcadcli(this);
            edicaocadcli = bdcadcli.consulta(this,tabcadcli);
            fantasia = "";
            razao = "";

            // If consulta returns null, both names stay "" so setText below gets empty text rather
            // than null.
            if(edicaocadcli != null) {
                razao = edicaocadcli.getRazao();
                fantasia = edicaocadcli.getFantasia();
            }

            // fazitempedido finishes this activity and starts the item screen, but onCreate still
            // runs to the end and binds the form and buttons below.
            fazitempedido();

        } else {
            // An existing order shows the date, names and total stored on the order itself, not
            // the client record; the total is also saved for the installment button.
            sdataemissao = edicaocadpedi.getDataemissa();
            fantasia = edicaocadpedi.getFantasia();
            razao = edicaocadpedi.getRazao();

            totalpedido = edicaocadpedi.getTotalpedido();
            setTotalpedido(totalpedido);

        }

        // Local variables; the same-named fields are not assigned by these two lookups.
        Button btaddpevditem = findViewById(R.id.btaddpevditem);


        btpedvenviar = findViewById(R.id.btpedvenviar);

        Button btpedvsair = findViewById(R.id.btpedvsair);

        //criar campo  form

        etpevdcadpedi_id = findViewById(R.id.etpevdcadpedi_id);
        etpevdcadpedi_id.setText(cadpedi_id);

        etpedvdataemissa = findViewById(R.id.etpedvdataemissa);
        etpedvdataemissa.setText(sdataemissao);

        etpevdfantasia = findViewById(R.id.etpevdfantasia);
        etpevdfantasia.setText(fantasia);

        etpedvrazao = findViewById(R.id.etpedvrazao);
        etpedvrazao.setText(razao);

        etpevdtotalpedido = findViewById(R.id.etpevdtotalpedido);
        etpevdtotalpedido.setText(totalpedido);


        btaddpevdparcela = findViewById(R.id.btaddpevdparcela);

        //botao add de itens
        btaddpevditem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fazitempedido();
            }
        });


        //botaoparcela
        btaddpevdparcela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fugeral fugeral = new Fugeral();

                // The values are read from the fields at click time, so they reflect what onCreate
                // stored after the database lookup.
                String cadpedi_id = getCadpedi_id();
                String cadcli_id = getCadcli_id();
                String cadgeraroteirolocal_id = getCadgeraroteirolocal_id();
                String totalpedido = getTotalpedido();

                // "0" as the installment id with comando "I" asks the installment screen for a new
                // entry.
                faaddpedioparcela("0",cadpedi_id,cadcli_id,cadgeraroteirolocal_id,totalpedido,"I");
            }
        });

        //botao enviar
        btpedvenviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fazenviopedido receives this id but sends using edicaocadpedi's own id.
                String cadpedi_id = getCadpedi_id();
                fazenviopedido(cadpedi_id);

            }
        });



        //botao voltar
        btpedvsair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               fazsair();

            }
        });
    }



    /**
     * Finishes this screen before starting the item screen, so this screen is not left on the back
     * stack. Returning here means a fresh launch whose onCreate rebuilds everything from the
     * extras it is given.
     */
    public void faaddpedioitem(String cadpediitem_id,String cadpedi_id,String cadcli_id,String cadgeraroteirolocal_id,String comando){

        finish();

        Intent intent = new Intent(this,MainPedidovendaitem.class);

        intent.putExtra("cadpediitem_id",cadpediitem_id);
        intent.putExtra("cadpedi_id",cadpedi_id);
        intent.putExtra("cadcli_id",cadcli_id);
        intent.putExtra("cadgeraroteirolocal_id",cadgeraroteirolocal_id);


        intent.putExtra("comando",comando);
        startActivity(intent);

    }




    private void mostralistapedidoitem(int num_cadpedi_id,int num_cadcli_id){
        Fugeral fugeral = new Fugeral();
        List<Pedidoitem> lista = new ArrayList<>();


        lista.clear();
        BDcadpediitem bdcadpediitem = new BDcadpediitem(this);
        int iitens_selecionados_total = 0;
        // The list comes from the order and client ids; the third argument is passed by value as
        // 0, so this method never sees any total it might compute.
        lista = bdcadpediitem.Fazlistarecycler(this,num_cadpedi_id,num_cadcli_id,iitens_selecionados_total);

        //criar adaptado do recycler
        adapteritem =  new PedidoitemAdapter(lista);
        listapedidoitem.setAdapter(adapteritem);
    }








    //criar parcelas
    public void  faaddpedioparcela(String cadpediparcela_id,String cadpedi_id,String cadcli_id,String cadgeraroteirolocal_id,String totalpedido,String comando){

        Intent intent = new Intent(this,MainPedidovendaparcela.class);

        intent.putExtra("cadpediparcela_id",cadpediparcela_id);
        intent.putExtra("cadpedi_id",cadpedi_id);

        intent.putExtra("totalpedido",totalpedido);

        intent.putExtra("comando",comando);
        startActivity(intent);

    }


    private void mostralistapedidoparcela(int num_int_cadpedi_id){
        Fugeral fugeral = new Fugeral();
        List<Pedidoparcela> lista = new ArrayList<>();

        lista.clear();
        BDcadpediparcela bdcadpediparcela = new BDcadpediparcela(this);

        // Installments are listed by order id alone.
        lista = bdcadpediparcela.Fazlistarecycler(this,num_int_cadpedi_id);


        //criar adaptado do recycler
        adapterparcela =  new PedidoparcelaAdapter(lista);
        listapedidoparcela.setAdapter(adapterparcela);
    }


    //fim parecelas


    private void  fazitempedido(){

        Fugeral fugeral = new Fugeral();

        String cadpediitem_id = "0";
        String cadpedi_id = getCadpedi_id();
        String cadcli_id = getCadcli_id();
        String cadgeraroteirolocal_id = getCadgeraroteirolocal_id();
        String comando = "I";

        faaddpedioitem(cadpediitem_id,cadpedi_id,cadcli_id,cadgeraroteirolocal_id,comando);


    }


   /**
    * Starting Pedidoenvioweb with the order's record id is all the sending this screen does.
    */
   public void fazenviopedido(String cad_pedi_id){
       long lpedido_id = edicaocadpedi.getId();
       try{
           Pedidoenvioweb pedidoenvioweb = new Pedidoenvioweb(this, lpedido_id);


       } finally {
           Intent intent = new Intent(this, Maintelaservicosmoto.class);
           startActivity(intent);

       }
    }


   /**
    * Goes to the services screen and closes this one; any exception is swallowed, so the user may
    * stay on this screen with no message.
    */
   public void fazsair()
    {
        try {

            Intent intent = new Intent(this, Maintelaservicosmoto.class);
            startActivity(intent);
            finish();

        }catch (Exception erro){

        }

    }

}
