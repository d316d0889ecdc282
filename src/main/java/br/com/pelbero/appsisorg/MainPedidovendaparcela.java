/*
 * Lets the user add or edit one installment of a sales order: a due date, an amount and a payment
 * type picked from a spinner. onCreate copies the order id, installment id, order total and
 * command from the launching intent into fields, fills the spinner through fazlistatipopagto and
 * the inputs through mocadpediparcela. The save button turns the spinner position into a
 * payment-type id and checks that the typed amount plus the value from somaparcelas does not pass
 * the order total. If it passes, the record is written and verificatotalparcela decides whether
 * the order list or a fresh copy of this screen comes next.
 */
package br.com.pelbero.appsisorg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import br.com.pelbero.appsisorg.pedidovenda.BDcadpediparcela;
import br.com.pelbero.appsisorg.pedidovenda.Tabcadpediparcela;
import br.com.pelbero.appsisorg.tipopagto.BDcadtipopagto;
import br.com.pelbero.appsisorg.tipopagto.Tabcadtipopagto;
import br.com.pelbero.appsisorg.util.Fugeral;
import br.com.pelbero.appsisorg.util.Mensagemtela;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The String fields hold the intent extras as text, and the save listener reads them back through
 * the getters, not through the locals of onCreate.
 */
public class    MainPedidovendaparcela extends AppCompatActivity {
    //============================================================
    private String cadpedi_id;
    /**
     * Order total exactly as received in the "totalpedido" extra; it is parsed again each time it
     * is compared, in the save handler and in verificatotalparcela.
     */
    private String totalpedido;
    private String comando;
    private String cadpediparcela_id;
    private EditText etpedvparceladatavencto;
    private EditText etpevdtotalpedido;
    private EditText etpedvparcelavalor;
    private EditText etpedvparcelatotalpedido;
    private Button btpedvparcelasalvar;
    /**
     * Spinner positions follow the order of the descriptions returned by fazlistatipopagto; the
     * save handler and mocadpediparcela translate between these positions and stored payment-type
     * ids.
     */
    private Spinner spinner = null;   //Tipo de Pagamento
    /**
     * Used as the lookup key when an installment is loaded for editing, and afterwards receives
     * the result of Gravar.
     */
    private Tabcadpediparcela tabcadpediparcela;
    /**
     * Holds the installment shown on screen: replaced by the consulta result when editing, then
     * filled field by field by the save handler before it is written.
     */
    private Tabcadpediparcela edicaocadpediparcela;
    //============================================================
     // Getters and Setters
    //=====================
    public String getCadpedi_id() {
        return cadpedi_id;
    }
    public void setCadpedi_id(String cadpedi_id) {
        this.cadpedi_id = cadpedi_id;
    }
    public String getTotalpedido() {
        return totalpedido;
    }
    public void setTotalpedido(String totalpedido) {
        this.totalpedido = totalpedido;
    }
    public String getCadpediparcela_id() {
        return cadpediparcela_id;
    }
    public void setCadpediparcela_id(String cadpediparcela_id) {
        this.cadpediparcela_id = cadpediparcela_id;
    }
    public String getComando() {
        return comando;
    }
    public void setComando(String comando) {
        this.comando = comando;
    }

    public EditText getEtpedvparceladatavencto() {
        return etpedvparceladatavencto;
    }

    public void setEtpedvparceladatavencto(EditText etpedvparceladatavencto) {
        this.etpedvparceladatavencto = etpedvparceladatavencto;
    }

    public EditText getEtpevdtotalpedido() {
        return etpevdtotalpedido;
    }

    public void setEtpevdtotalpedido(EditText etpevdtotalpedido) {
        this.etpevdtotalpedido = etpevdtotalpedido;
    }

    public EditText getEtpedvparcelavalor() {
        return etpedvparcelavalor;
    }

    public void setEtpedvparcelavalor(EditText etpedvparcelavalor) {
        this.etpedvparcelavalor = etpedvparcelavalor;
    }

    public EditText getEtpedvparcelatotalpedido() {
        return etpedvparcelatotalpedido;
    }

    public void setEtpedvparcelatotalpedido(EditText etpedvparcelatotalpedido) {
        this.etpedvparcelatotalpedido = etpedvparcelatotalpedido;
    }

    public Button getBtpedvparcelasalvar() {
        return btpedvparcelasalvar;
    }

    public void setBtpedvparcelasalvar(Button btpedvparcelasalvar) {
        this.btpedvparcelasalvar = btpedvparcelasalvar;
    }

    public Spinner getSpinner() {
        return spinner;
    }

    public void setSpinner(Spinner spinner) {
        this.spinner = spinner;
    }

    //=====================
    public Tabcadpediparcela getTabcadpediparcela() {
        return tabcadpediparcela;
    }

    public void setTabcadpediparcela(Tabcadpediparcela tabcadpediparcela) {
        this.tabcadpediparcela = tabcadpediparcela;
    }

    public Tabcadpediparcela getEdicaocadpediparcela() {
        return edicaocadpediparcela;
    }

    public void setEdicaocadpediparcela(Tabcadpediparcela edicaocadpediparcela) {
        this.edicaocadpediparcela = edicaocadpediparcela;
    }
    //=====================


    //-------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_pedidovendaparcela);

        Fugeral fugeral = new Fugeral();

        spinner = findViewById(R.id.spintipopagto);
        etpedvparcelatotalpedido = findViewById(R.id.etpedvparcelatotalpedido);
        etpedvparceladatavencto  = findViewById(R.id.etpedvparceladatavencto);
        etpedvparcelavalor = findViewById(R.id.etpedvparcelavalor);
        btpedvparcelasalvar = findViewById(R.id.btpedvparcelasalvar);

        // Both records must exist before mocadpediparcela runs, because it sets the lookup key on
        // tabcadpediparcela.
        tabcadpediparcela = new Tabcadpediparcela();
        edicaocadpediparcela = new Tabcadpediparcela();



        //
        List<String> listtabcadtipopagtowww = new ArrayList<>();
        // For an ArrayAdapter the item id of an entry equals its position, which the save handler
        // relies on when it reads the selected item id.
        List<String> tabcadtipopagto = fazlistatipopagto();
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,tabcadtipopagto );
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        //
        BDcadpediparcela dcadpediparcela = new BDcadpediparcela(this);

        // --------------------------------------
        String comando = "";
        String cadpedi_id = "";
        String cadpediparcela_id = "";
        String totalpedidowsi ="";
        // With no extras the locals stay empty while the fields read later by the save handler
        // stay null.
        try {
            //Verifica se chamada direto da construtora
            Bundle extras = getIntent().getExtras();
            // Verifica se tem dados para recuperar
            if (extras != null){
                // Get data via the key
                comando = extras.getString("comando");
                cadpedi_id = extras.getString("cadpedi_id");
                cadpediparcela_id = extras.getString("cadpediparcela_id");
                totalpedidowsi = extras.getString("totalpedido");
                //Setando Variaveis
                setCadpedi_id(cadpedi_id);
                setCadpediparcela_id(cadpediparcela_id);
                setTotalpedido(totalpedidowsi);
                setComando(comando);
            }
        } catch (Exception ee) {
        }
        int Pcadpediparcela_id = 0;
        Pcadpediparcela_id = fugeral.strtoint(cadpediparcela_id);

        int Pcadped_id = fugeral.strtoint(cadpedi_id);
        String Ptotalpedido = totalpedidowsi;

        // A parsed installment id of 0 makes mocadpediparcela prepare a new installment; any other
        // value loads that stored installment for editing.
        mocadpediparcela(Pcadped_id, Pcadpediparcela_id, Ptotalpedido);



    btpedvparcelasalvar.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Context context = MainPedidovendaparcela.this;
            BDcadpediparcela dcadpediparcela = new BDcadpediparcela(MainPedidovendaparcela.this);
            // This is the spinner position, not a stored payment-type id, because the adapter's
            // item id is the position.
            Long Cadtipopegto_id = spinner.getSelectedItemId();
            String Sdatavencto = etpedvparceladatavencto.getText().toString();
            String Sparcelapedvalor = etpedvparcelavalor.getText().toString();
            String Spedcadpedi_id = getCadpedi_id();
            String Spercadpediparcela_id = getCadpediparcela_id();
            int Pedpcadpedi_id = fugeral.strtoint(Spedcadpedi_id);
            int Percadpediparcela_id = fugeral.strtoint(Spercadpediparcela_id);
            String Ptotalpedido = getTotalpedido();

            // Tratar a Data de acordo com a configuração
            String Wdatadia = Sdatavencto + " 08:00";
            // A fixed time of day is appended so Convdatahora can parse the typed date as a
            // date-time; the result is rendered again with format code 1 before it is stored.
            Date Dwwdatahora = fugeral.Convdatahora(Wdatadia);
            String Pdatavencto = fugeral.convertedatepdataall(Dwwdatahora, 1);

            // Tratar Valor
            BigDecimal bigww = new BigDecimal("0.00");
            // bigww holds the order total and is the upper limit for the check below.
            bigww = fugeral.strtobigdecimal(Ptotalpedido, 1);
            //====
            // Tratar Campo da Forma de Pagto
            int Pcadtipopagto_id = 0;
            try {
                Pcadtipopagto_id = (int) (Cadtipopegto_id).longValue();
            } catch (Exception ex) {
            }
            // Padronizar Forma de Pagto
            if (Pcadtipopagto_id != 0) {
                switch (Pcadtipopagto_id) {
                    case 1:
                        // Cartão de Credito
                        Pcadtipopagto_id = 4;
                        break;
                    case 2:
                        // Cartão de Debito
                        Pcadtipopagto_id = 7;
                        break;
                    default:
                }
            } else {
                Pcadtipopagto_id = 1;
            }
            //
            edicaocadpediparcela.setCadpedi_id(Pedpcadpedi_id);
            edicaocadpediparcela.setCadpediparcela_id(Percadpediparcela_id);
            edicaocadpediparcela.setDatavencto(Pdatavencto);
            edicaocadpediparcela.setItem(0);
            // The amount is stored as the typed text, not as the parsed BigDecimal used in the
            // check.
            edicaocadpediparcela.setValor(Sparcelapedvalor);
            edicaocadpediparcela.setCadtipopagto_id(Pcadtipopagto_id);
            String sparcela = dcadpediparcela.somaparcelas(MainPedidovendaparcela.this,Pedpcadpedi_id);
            BigDecimal bigwwparcela = new BigDecimal("0.00");
            bigwwparcela = fugeral.strtobigdecimal(sparcela, 0);
            // An edited installment is in that sum already, so its stored value is left out.
            if (Percadpediparcela_id != 0) {
                Tabcadpediparcela gravada = new Tabcadpediparcela();
                gravada.setCadpediparcela_id(Percadpediparcela_id);
                bigwwparcela = bigwwparcela.subtract(fugeral.strtobigdecimal(dcadpediparcela.consulta(context, gravada, 0).getValor(), 0));
            }
            // The new total is the typed amount plus the other installments. Example: order total
            // 100.00, installments summing 60.00, typed 50.00 gives 110.00, which is rejected.
            // When editing a stored 30.00 installment, 60.00 - 30.00 = 30.00 and 30.00 + 50.00 =
            // 80.00, which is accepted.
            BigDecimal bigParcela = new BigDecimal("0.00");
            bigParcela = fugeral.strtobigdecimal(Sparcelapedvalor, 1);
            bigParcela = bigParcela.add(bigwwparcela);

            // The comparison is done in double, and only an amount strictly above the total is
            // rejected, so installments that exactly reach the total are saved.
            double vvl = bigParcela.doubleValue();
            double pedvl = bigww.doubleValue();
            boolean Bvalida = true;
            if (vvl > pedvl) {
                Bvalida = false;
            } else Bvalida = true;
            if (Bvalida) {
                // verificatotalparcela runs after the write, so its sum already includes the
                // installment just saved.
                tabcadpediparcela = dcadpediparcela.Gravar(MainPedidovendaparcela.this, edicaocadpediparcela);
                boolean BTotalparcelav = verificatotalparcela(Pedpcadpedi_id);
                // A fully covered order goes to the order list. Otherwise this screen opens again
                // for a new installment (no installment id, even after an edit) with the same order
                // id and total, and this instance stays in the back stack.
                if (BTotalparcelav) {
                    //Direcionar para a lista de Pedidos
                    context.startActivity(new Intent(MainPedidovendaparcela.this, MainPedidovendalista.class));
                } else {
                    // Chamar tela para Inclusão
                    Intent telacadparcelaped = new Intent(MainPedidovendaparcela.this, MainPedidovendaparcela.class);
                    telacadparcelaped.putExtra("cadpediparcela_id", "");
                    telacadparcelaped.putExtra("cadpedi_id", Spedcadpedi_id);
                    telacadparcelaped.putExtra("totalpedido", Ptotalpedido);
                    telacadparcelaped.putExtra("comando", "I");
                    context.startActivity(telacadparcelaped);
                }

            } else {
                // FORMA DE PAGTO NÃO PODERA SER GRAVADA
                String pTitulo = "Forma de Pagto";
                // On rejection nothing is written and no navigation happens; the entered values
                // stay on screen.
                String pmsg = "Forma de Pagto Não poderá ser gravada";
                Mensagemtela msgw = new Mensagemtela(MainPedidovendaparcela.this, pTitulo, pmsg);
            }
        }
    });
}


    //=============================================================================
    //  ROTINA PARA FAZER A LISTA DE PESQUISA DA FORMA DE PAGTO
    ///============================================================================
    public List<String> fazlistatipopagto(){
        // Only descriptions are returned, in the order Fazlista gives them, so the spinner
        // position is the only link back to a record. If reading fails, the list holds whatever
        // was added before the exception, possibly nothing.
        List<String> listatipopagto = new ArrayList<>();
        List<Tabcadtipopagto> listatipopagtow = new ArrayList<>();
        //Limpando A Lista
        listatipopagtow.clear();
        //Montando A Lista Para o Spinner
        try{
            // Começando O B.D.  ------------------------------------------------------
            BDcadtipopagto bdcadtipopagto = new BDcadtipopagto(this);
            // --------------------------
            // Pegando Lista de Formas de Pagto
            //----------------------------
            listatipopagtow = bdcadtipopagto.Fazlista(this);
            int tamanho = listatipopagtow.size();
            for( int i = 0; i<tamanho; i++){
                Tabcadtipopagto edtipopagto =  listatipopagtow.get(i);
                listatipopagto.add(edtipopagto.getDescricao());
            }
            // FIM BD Formas de Pagto -------------------------------------------------
        }catch(Exception ex){

        }
        return listatipopagto ;
    }
    //===================================================================

    // ==============================================================================
    //                     ROTINA PARA PREENCHER OS CAMPOS DA TELA
    // ==============================================================================
    public void mocadpediparcela(int Pcadped_id, int Pcadpediparcela_id, String Ptotpedi_total){
        // For a new installment (id 0) the date is today and the amount starts as the order total;
        // for an existing one the stored record is loaded and its date, value and payment type are
        // shown.
        Fugeral fugeral = new Fugeral();
        //=============================
        String SdataParcela;
        String SValorparcela;
        Date Dwwdatahora = fugeral.fazdataatual();
        BigDecimal bigParc = new BigDecimal("0.00");
        int Ptipocap = 0;
        //
        boolean Balterar = false;
        if (Pcadpediparcela_id == 0) {
            Balterar = false;
            SValorparcela = Ptotpedi_total;
        } else {
            Balterar = true;
            SValorparcela = "";
        }
        //-------------------------------------------------------------------------------
        if (Balterar) {
            // Ir buscar para alterar
            // Montando Variaveis da chave para consulta de Parcelas
            tabcadpediparcela.setCadpediparcela_id(Pcadpediparcela_id);
            //
            BDcadpediparcela bdcadpediparcela = new BDcadpediparcela(this);
            //
            edicaocadpediparcela = bdcadpediparcela.consulta(this,tabcadpediparcela,0);
            // Recuperando  os Valores para a Parcela a ser gravada
            SdataParcela = edicaocadpediparcela.getDatavencto();
            // The stored value replaces the empty default that was set for edits above.
            SValorparcela = edicaocadpediparcela.getValor();
            int Pcadtipopagtow = edicaocadpediparcela.getCadtipopagto_id();
            // Posição da Forma de Pagto no Spinner
            switch (Pcadtipopagtow) {
                case 1:
                    // Dinheiro
                    Ptipocap = 0;
                    break;
                case 4:
                    // Cartão de Credito
                    Ptipocap = 1;
                    break;
                case 7:
                    // Cartão de Debito
                    Ptipocap = 2;
                    break;
                default:
                    Ptipocap = Pcadtipopagtow;
            }


            // The stored date is converted by ConvMysqldata before it is placed in the date field.
            SdataParcela = fugeral.ConvMysqldata(SdataParcela);
        } else {
            // Incluindo
            SdataParcela = fugeral.convertedatepdataall(Dwwdatahora, 0);
            //------------------------------------------------------------------------------
            // IR BUSCAR SOMA DO VALOR DAS PARCELAS PARA
            // PASSAR PARA NOVA PARCELA
            //------------------------------------------------------------------------------
            BDcadpediparcela bdcadpediparcela = new BDcadpediparcela(this);
            String sparc = bdcadpediparcela.somaparcelas(this,Pcadped_id);
            // The new installment is offered the remaining balance. Example: total 100.00 with
            // 30.00 already recorded shows 70.00. If the sum is zero or the remainder is not
            // positive, the field keeps the full order total, so a total of 100.00 with 100.00
            // recorded still shows 100.00.
            bigParc = fugeral.strtobigdecimal(sparc, 1);
            if(bigParc != null) {
               if (bigParc.doubleValue() > 0) {
                   //Tirando do Total do Pedido o Valor das Parcelas que js foram
                   //gravadas e colocando na proxima parcela para gravar
                   BigDecimal vtpg = fugeral.strtobigdecimal(Ptotpedi_total, 1);
                   bigParc = vtpg.subtract(bigParc);
                    if(bigParc != null) {
                        if (bigParc.doubleValue() > 0) {
                            SValorparcela = fugeral.bigdecimaltostr(bigParc, 0);
                        }

                    }
               }
            }

        }
        //
        //================
        etpedvparceladatavencto.setText(SdataParcela);
        etpedvparcelatotalpedido.setText(Ptotpedi_total);
        etpedvparcelavalor.setText(SValorparcela);

        // New installments keep Ptipocap at 0, so the first spinner entry is selected.
        spinner.setSelection(Ptipocap);

    }
    //=================================================================================
    // FIM da ROTINA PARA PREENCHER OS CAMPOS DA TELA
    //=================================================================================

    public boolean verificatotalparcela(int Pcadped_id){
        // Returns true only when the sum from somaparcelas equals the order total from
        // getTotalpedido, after both pass through vervalor and are compared as doubles. For
        // example, 100.00 against 100.00 gives true, and 99.99 against 100.00 gives false.
        boolean Brettotalpedido;
        Brettotalpedido = false;
        Fugeral fugeralw = new Fugeral();
        BigDecimal bigww = new BigDecimal("0.00");
        String Ptotpedido = getTotalpedido();

        //
        BDcadpediparcela bdid = new BDcadpediparcela(this);
        String sparcela = bdid.somaparcelas(this,Pcadped_id);
        //
        BigDecimal bigparcela = fugeralw.strtobigdecimal(sparcela, 1);  //Pegou o Valor das Parcelas
        //
        BigDecimal valortotal = fugeralw.strtobigdecimal(Ptotpedido,1);
        BigDecimal vlparc = fugeralw.vervalor(bigparcela);
        BigDecimal vlpedd = fugeralw.vervalor(valortotal);
        //
        if(vlparc.doubleValue() == vlpedd.doubleValue()){
            // Ta Certo
            Brettotalpedido = true;
        }
        return Brettotalpedido;
    }
}
