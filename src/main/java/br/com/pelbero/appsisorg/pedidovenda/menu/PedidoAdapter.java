/*
 * Binds a list of Pedido rows to cards inflated from menupediovenda, each with an edit button and
 * a send button. Editing starts MainPedidovenda with the row's identifiers as string extras.
 * Sending first stores a typed order number, asks BDcadpediparcela whether such a number is
 * required, then constructs Pedidoenvioweb with the row id and opens Maintelaservicosmoto. The
 * static contextgeral, set by the constructor, is the context each send handler uses for database
 * access, the dialog and navigation.
 */
package br.com.pelbero.appsisorg.pedidovenda.menu;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.pelbero.appsisorg.MainPedidovenda;
import br.com.pelbero.appsisorg.R;
import br.com.pelbero.appsisorg.motorista.Maintelaservicosmoto;
import br.com.pelbero.appsisorg.pedidovenda.BDcadpedi;
import br.com.pelbero.appsisorg.pedidovenda.BDcadpediparcela;
import br.com.pelbero.appsisorg.pedidovenda.Pedidoenvioweb;
import br.com.pelbero.appsisorg.pedidovenda.Tabcadpedi;
import br.com.pelbero.appsisorg.pedidovenda.Tabcadpediparcela;
import br.com.pelbero.appsisorg.util.Fugeral;

import java.util.List;

public class PedidoAdapter extends RecyclerView.Adapter<PedidoHolder> {

    /**
     * Static, so one value is shared by all instances. Constructing a new adapter replaces it for
     * the handlers of every earlier adapter too.
     */
    private static Context contextgeral;
    private List<Pedido> listapedido;
    /**
     * Only reached through its getter and setter. The click handlers see the int local of the same
     * name declared in onBindViewHolder instead.
     */
    private long cadpedi_id;

    public static Context getContextgeral() {
        return contextgeral;
    }

    public static void setContextgeral(Context contextgeral) {
        PedidoAdapter.contextgeral = contextgeral;
    }

    public List<Pedido> getListapedido(){
        return listapedido;
    }
    public void setListapedido(List<Pedido> listapedido){
        this.listapedido = listapedido;
    }

    public long getCadpedi_id(){ return cadpedi_id; }
    public void setCadpedi_id(long cadpedi_id){ this.cadpedi_id = cadpedi_id; }

    public PedidoAdapter(Context conlocal,List<Pedido> listapedido) {
        contextgeral = conlocal;
        this.listapedido = listapedido;
    }

    @NonNull
    @Override
    public PedidoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.menupediovenda,parent,false);
        return new PedidoHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PedidoHolder holder, @SuppressLint("RecyclerView") int position) {
        Pedido pedido = listapedido.get(position);
        Fugeral fugeral = new Fugeral();

        // This local shadows the field, and it is the value the send handler captures for the
        // payment-type check.
        int cadpedi_id = pedido.getCadpedi_id();
        int npedido = pedido.getPedido();
        String scadpedi_id = "ID: "+fugeral.inttostr(cadpedi_id);
        String snpedido = "Nº Pedido : "+fugeral.inttostr(npedido);
        String sdataemissa = fugeral.ConvMysqldata(pedido.getDataemissa());

        holder.cadpedi_id.setText(scadpedi_id);
        holder.npedido.setText(snpedido);
        holder.dataemissa.setText(sdataemissa);
        holder.fantasia.setText(pedido.getFantasia());
        holder.razao.setText(pedido.getRazao());
        holder.razao.setText(pedido.getRazao());
        holder.totalpedido.setText(pedido.getTotalpedido());
        holder.pedidocom.setText(pedido.getPedidocom());

        // Passes cadcli_id, cadpedi_id and cadgeraroteirolocal_id as strings made by
        // Fugeral.inttostr, plus comando "A". It starts the screen from the clicked view's context
        // rather than contextgeral.
        holder.btpedvalterar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fugeral fugeral = new Fugeral();

                int vcadpedi_id = pedido.getCadpedi_id();
                long vid = pedido.getId();
                int vcadcli_id = pedido.getCadcli_id();
                int vcadgeraroteirolocal_id = pedido.getCadgeraroteirolocal_id();
                String vrazao = pedido.getRazao();
                String svcadpedi_id = fugeral.inttostr(vcadpedi_id);
                String svcadcli_id = fugeral.inttostr(vcadcli_id);
                String svcadgeraroteirolocal_id = fugeral.inttostr(vcadgeraroteirolocal_id);

                Context context = v.getContext();
                Intent intent = new Intent(context,MainPedidovenda.class);
                intent.putExtra("cadcli_id",svcadcli_id);
                intent.putExtra("cadpedi_id",svcadpedi_id);
                intent.putExtra("cadgeraroteirolocal_id",svcadgeraroteirolocal_id);
                intent.putExtra("comando","A");
                context.startActivity(intent);

            }
        });

        holder.btpedvenviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fugeral fugeral = new Fugeral();

                long id = pedido.getId();
                // Reads the current field text rather than pedido.getPedidocom(), so the user's
                // unsaved edit is what gets stored and checked.
                String spedidocom = holder.pedidocom.getText().toString();
                int npedidocom = fugeral.strtoint(spedidocom);

                boolean vcontinua = false;
                // Only a number above zero is written back through BDcadpedi.atualizarpedidocom,
                // keyed by the row id, and it marks the order as carrying a manual number.
                if (npedidocom > 0 ){
                    Tabcadpedi tabcadpedi = new Tabcadpedi();
                    tabcadpedi.setId(id);
                    tabcadpedi.setPedidocom(spedidocom);
                    new BDcadpedi(contextgeral).atualizarpedidocom(tabcadpedi);
                    vcontinua = true;
                }
                // valida o pedido
                boolean bloqueiaenviar = false; // não bloqueia

                BDcadpediparcela bDcadpediparcela = new BDcadpediparcela(contextgeral);
                Tabcadpediparcela tabcadpediparcela = new Tabcadpediparcela();
                tabcadpediparcela.setCadpedi_id(cadpedi_id);
                boolean bverificatipopagto = bDcadpediparcela.verificatipopagto(contextgeral,tabcadpediparcela);
                // Sending is blocked only when verificatipopagto returns true and no positive
                // number was typed. Example: if the field parses to 0 and the check is true, the
                // dialog shows and nothing is sent. If the field is 15, 15 is saved and sending
                // proceeds whatever the check says. If the check is false, sending proceeds either
                // way.
                if ((bverificatipopagto) && (vcontinua == false)) {
                    bloqueiaenviar = true;
                    AlertDialog.Builder builder = new AlertDialog.Builder(contextgeral, R.style.AlertDialogStyle);
                    builder.setTitle("Envio não autorizado");
                    builder.setMessage("Nº do Pedido Manual obrigátorio ");
                    builder.setNeutralButton("OK", null);
                    AlertDialog dialog = builder.show();
                } // fim valida o pedido

                if (bloqueiaenviar == false) {
                    // The finally block opens Maintelaservicosmoto with contextgeral even if
                    // constructing Pedidoenvioweb throws; that exception still propagates out of
                    // the click.
                    try {
                        Pedidoenvioweb pedidoenvioweb = new Pedidoenvioweb(contextgeral, id);
                    } finally {
                        Intent intent = new Intent(contextgeral, Maintelaservicosmoto.class);
                        contextgeral.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reflects the list currently held, including one swapped in through setListapedido.
        return listapedido.size();
    }
}
