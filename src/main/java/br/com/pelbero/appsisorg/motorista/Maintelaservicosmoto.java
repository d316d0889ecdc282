/*
 * Hosts a services screen with a toolbar titled Serviços and a navigation drawer. The drawer items
 * open the order list, open the route screen, run an online data update, or close the app.
 * onCreate also creates a Gpsnovo and loads the client record, each in a try whose failure is
 * ignored. The update later depends on the client record and, through Geraroteiroweb, on the
 * Gpsnovo.
 */
package br.com.pelbero.appsisorg.motorista;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import br.com.pelbero.appsisorg.MainPedidovendalista;
import br.com.pelbero.appsisorg.R;
import br.com.pelbero.appsisorg.cliente.BDcadcliente;
import br.com.pelbero.appsisorg.cliente.Tabcadcliente;
import br.com.pelbero.appsisorg.geraroteiro.Geraroteiroweb;
import br.com.pelbero.appsisorg.gps.Gpsnovo;
import br.com.pelbero.appsisorg.oauth.Clientoauth;
import br.com.pelbero.appsisorg.oauth.Taboauth;
import br.com.pelbero.appsisorg.util.Fugeral;

import com.google.android.material.navigation.NavigationView;

public class Maintelaservicosmoto extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener
{
    private Toolbar toolbar ;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView ;
    private String cliente_id ;
    private Tabcadcliente tabcadcliente;
    private Gpsnovo gpsnovo;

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

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_telaservicosmoto);

        toolbar = findViewById(R.id.toolbartelaservicos);
        toolbar.setTitle("Serviços");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawertelaservicos);
        // The toggle ties the toolbar's drawer icon to the drawer. Calling syncState after
        // addDrawerListener makes the icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.open_drawer,
                R.string.close_drawer);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        navigationView =  findViewById(R.id.navheader_telaservicos);
        navigationView.setNavigationItemSelectedListener(this);
        // Recupera a posição do Cabeçalho
        navigationView.getHeaderView(0);
        try {
            gpsnovo = new Gpsnovo(this) ;
        }  catch (Exception erro) { }
        // Recupera o Cliente
        try {
            // If Consultar returns null, tabcadcliente ends up null and the exception from reading
            // its id is caught here; fazatualiza later reads it outside any try.
            tabcadcliente = new Tabcadcliente();
            BDcadcliente tabclienteproc = new BDcadcliente(this);
            tabcadcliente = tabclienteproc.Consultar(this, tabcadcliente);
            setCliente_id(tabcadcliente.getClienteidkey());
            tabclienteproc.fechartabcadcliente();
        }  catch (Exception e) {}
    }
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_pedido: {
                faztelapedido();
                break;
            }
            case R.id.menu_roteiro: {
                faztelaroteiro();
                break;
            }
            case R.id.menu_servatualiza: {
                fazatualiza();
                break;
            }
            case R.id.menu_servdesliga: {
                finalizaapp();
                break;
            }
        }
        // Returning false tells the NavigationView not to show the tapped item as selected.
        return false;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
    private void faztelaroteiro()
    {
        Intent i = new Intent(Maintelaservicosmoto.this, Mainroteiroven.class);
        // Opens the route screen with request code 1, the same code used for the order list.
        startActivityForResult(i, 1);
    }
    private void fazatualiza()
    {
        Fugeral fcomuns = new Fugeral();
        boolean bteminternet = false;
        String linkapi = "";
        String chavemaster = getCliente_id() ;
        Geraroteiroweb clotaweb ;
        Taboauth taboauthproc = new Taboauth();
        // Verifica o status da Conexao
        try
        {
            // If teminternet throws, bteminternet stays false, so an error in the connectivity
            // check skips the whole update.
            bteminternet = fcomuns.teminternet(this);
        } catch (Exception erro) { }
        if (bteminternet == true)
        {
            try {
                Toast.makeText(this , "Atualização os Dados... ", Toast.LENGTH_SHORT).show();
            } catch (Exception erro) { }
            // tabcadcliente must be non-null here, since it is read outside any try.
            linkapi = tabcadcliente.getLinkapikey();
            linkapi = tabcadcliente.getLinkapikey() ;
            // Clientoauth is built from the client record, and its getTaboauth result replaces the
            // empty Taboauth created above.
            Clientoauth clientoauth = new Clientoauth(this,tabcadcliente);
            taboauthproc = clientoauth.getTaboauth();
            try {
                // Geraroteiroweb receives this activity, a null second argument, the Gpsnovo (null
                // if its construction failed), the OAuth data, 0, the API link as both the sixth
                // and seventh arguments, and the client id. Any exception it throws is swallowed,
                // so a failed update shows nothing beyond the earlier toast.
                clotaweb = new Geraroteiroweb(this, null, gpsnovo, taboauthproc, 0, linkapi, linkapi, chavemaster);
            } catch (Exception erro) { }
        }
    }

    private void faztelapedido() {
        Intent i = new Intent(Maintelaservicosmoto.this, MainPedidovendalista.class);
        Maintelaservicosmoto.this.startActivityForResult(i, 1);
    }
    protected void finalizaapp()
    {
        // finishAffinity finishes this activity and every activity below it in the current task
        // that shares its affinity.
        finishAffinity();
    }

}
