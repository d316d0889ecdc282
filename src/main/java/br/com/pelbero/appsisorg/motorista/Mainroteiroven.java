/*
 * Shows the route screen: a vertical RecyclerView filled with the Roteiro list from
 * BDcadgeraroteiroitem.Fazlista, plus help and close buttons. onCreate also creates a Gpsnovo,
 * which starts saving the last known location, and loads the client record to keep its id. Each of
 * these steps runs in its own try with an empty catch. A failure in one leaves its field null or
 * the list empty, and the buttons are still wired. The help button joins eleven string resources
 * and passes them, with a title, to Mensagemtela.
 */
package br.com.pelbero.appsisorg.motorista;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.pelbero.appsisorg.R;
import br.com.pelbero.appsisorg.cliente.BDcadcliente;
import br.com.pelbero.appsisorg.cliente.Tabcadcliente;
import br.com.pelbero.appsisorg.geraroteiro.BDcadgeraroteiroitem;
import br.com.pelbero.appsisorg.geraroteiro.menu.Roteiro;
import br.com.pelbero.appsisorg.geraroteiro.menu.RoteiroAdapter;
import br.com.pelbero.appsisorg.gps.Gpsnovo;
import br.com.pelbero.appsisorg.util.Fugeral;
import br.com.pelbero.appsisorg.util.Mensagemtela;

import java.util.ArrayList;
import java.util.List;

public class Mainroteiroven extends AppCompatActivity
{
    private Button btn_fecharroteiro;
    private Button btn_ajudaroteiro;
    private RecyclerView listaroteiro;
    private RoteiroAdapter adapter;
    private String cliente_id ;
    private Tabcadcliente tabcadcliente;
    public Tabcadcliente getTabcadcliente() {
        return tabcadcliente;
    }
    public void setTabcadcliente(Tabcadcliente tabcadcliente) {
        this.tabcadcliente = tabcadcliente;
    }
    public String getCliente_id() {
        return cliente_id;
    }
    public void setCliente_id(String cliente_id) {
        this.cliente_id = cliente_id;
    }
    private Gpsnovo gpsnovo;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_roteiroven);
        List<Roteiro> imoveis = new ArrayList<>();
        btn_fecharroteiro = findViewById(R.id.btn_fecharroteiro);
        btn_ajudaroteiro = findViewById(R.id.btn_ajudaroteiro);
        listaroteiro = findViewById(R.id.listaroteiro);
        listaroteiro.setLayoutManager(new LinearLayoutManager(this));
        try {
            // The instance is kept only in a field. Its constructor begins an asynchronous
            // location fetch that writes the fix to the cadgps table.
            gpsnovo = new Gpsnovo(this) ;
        }  catch (Exception erro) { }
        // Recupera o Cliente
        try {
            tabcadcliente = new Tabcadcliente();
            BDcadcliente tabclienteproc = new BDcadcliente(this);
            // Consultar may replace the new object, so the id is read from what it returns; if
            // anything throws, cliente_id stays null.
            tabcadcliente = tabclienteproc.Consultar(this, tabcadcliente);
            setCliente_id(tabcadcliente.getClienteidkey());
            tabclienteproc.fechartabcadcliente();
        }  catch (Exception e) {}
        try {
            mostraroteiro();
        }  catch (Exception e) {}
        // Mostra a ajuda quando clicar no botao
        btn_ajudaroteiro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                String strObservacao ;
                // Each resource is followed by a space and a newline, so every part shows on its
                // own line.
                strObservacao = getString(R.string.obserroteiro01)+" \n" ;
                strObservacao = strObservacao + getString(R.string.obserroteiro02)+" \n" ;
                strObservacao = strObservacao + getString(R.string.obserroteiro03)+" \n" ;
                strObservacao = strObservacao + getString(R.string.obserroteiro04)+" \n" ;
                strObservacao = strObservacao + getString(R.string.obserroteiro05)+" \n" ;
                strObservacao = strObservacao + getString(R.string.razaoroterio)+" \n" ;
                strObservacao = strObservacao + getString(R.string.enderoterio)+" \n" ;
                strObservacao = strObservacao + getString(R.string.bairroterio)+" \n" ;
                strObservacao = strObservacao + getString(R.string.cidaroterio)+" \n" ;
                strObservacao = strObservacao + getString(R.string.estaroterio)+" \n" ;
                strObservacao = strObservacao + getString(R.string.ceperoterio)+" \n" ;
                Mensagemtela msgtela = new Mensagemtela(Mainroteiroven.this,"Ajuda e Exemplo",strObservacao);
            }
        });
        // Fecha a tela quando clicar no botao
        btn_fecharroteiro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Ends the screen and returns to the activity that started it;
                // Maintelaservicosmoto starts it with request code 1.
                finish();
            }
        });

    }
    private void mostraroteiro()
    {
        Fugeral fcomuns = new Fugeral();
        List<Roteiro> contatos = new ArrayList<>();
        contatos.clear() ;
        BDcadgeraroteiroitem tabgerroteproc = new BDcadgeraroteiroitem(this);
        // Fazlista supplies the list, replacing the empty one created above; a new adapter is
        // attached on each call.
        contatos = tabgerroteproc.Fazlista(this) ;
        adapter = new RoteiroAdapter(this, contatos);
        listaroteiro.setAdapter(adapter);
    }
}
