/*
 * Lists the stored sales orders. onCreate starts Gpsnovo, reads the stored client record to keep
 * its key in cliente_id, then fills the recycler view from BDcadpedi.Fazlistarecycler. Each of the
 * three steps has its own catch, so a failure in one, such as GPS, does not stop the others, and
 * the screen still opens.
 */
package br.com.pelbero.appsisorg;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.pelbero.appsisorg.cliente.BDcadcliente;
import br.com.pelbero.appsisorg.cliente.Tabcadcliente;
import br.com.pelbero.appsisorg.gps.Gpsnovo;
import br.com.pelbero.appsisorg.pedidovenda.BDcadpedi;
import br.com.pelbero.appsisorg.pedidovenda.menu.Pedido;
import br.com.pelbero.appsisorg.pedidovenda.menu.PedidoAdapter;
import br.com.pelbero.appsisorg.util.Fugeral;

import java.util.ArrayList;
import java.util.List;

public class MainPedidovendalista extends AppCompatActivity {
    private String cliente_id;
    private Tabcadcliente tabcadcliente;
    private PedidoAdapter adapter ;
    private RecyclerView listapedido  ;
    private Gpsnovo gpsnovo;
    public RecyclerView getListapedido() {
        return listapedido;
    }
    public void setListapedido(RecyclerView listapedido) {
        this.listapedido = listapedido;
    }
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
    public Gpsnovo getGpsnovo() {
        return gpsnovo;
    }
    public void setGpsnovo(Gpsnovo gpsnovo) {
        this.gpsnovo = gpsnovo;
    }
    public PedidoAdapter getAdapter() {
        return adapter;
    }
    public void setAdapter(PedidoAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.main_pedidovendalista);
        listapedido = findViewById(R.id.listapedido);
        listapedido.setLayoutManager(new LinearLayoutManager(this));
        //--------------------------------------
        //  Ativa servico GPS
        //--------------------------------------
        try {
            // Held in a field for the life of the screen; its constructor receives this activity.
            gpsnovo = new Gpsnovo(this);
        }catch (Exception e){}
        try {
            tabcadcliente = new Tabcadcliente();
            BDcadcliente bdcadcliente = new BDcadcliente(this);
            // Consultar is given an empty record and its result replaces it; the key that result
            // holds becomes cliente_id.
            tabcadcliente = bdcadcliente.Consultar(this, tabcadcliente);
            setCliente_id(tabcadcliente.getClienteidkey());
            // The table is closed once the key has been read.
            bdcadcliente.fechartabcadcliente();
        }catch (Exception e){}

        //---------------------------------------
        //  Mostra lista de pedidos
        //---------------------------------------
        try {
            mostrapedidolista();
        }catch (Exception e){}
    }


    //-------------------------------------------
    // Mostra a lista de pedidos no recyclerview
    //-------------------------------------------
    private void mostrapedidolista() {
        Fugeral fuutil = new Fugeral();
        List<Pedido> listapedidodataimport ;
        List<Pedido> listapedidodata ;
        listapedidodataimport = new ArrayList<>();
        listapedidodataimport.clear();
        BDcadpedi bdclitab = new BDcadpedi(this);
        // Fazlistarecycler takes only the context, so the listed orders do not depend on
        // cliente_id.
        listapedidodata = bdclitab.Fazlistarecycler(this);
        // A new adapter is made on each call and stored, so getAdapter returns the one the view
        // shows.
        adapter = new PedidoAdapter(this,listapedidodata);
        listapedido.setAdapter(adapter);
    }
}
