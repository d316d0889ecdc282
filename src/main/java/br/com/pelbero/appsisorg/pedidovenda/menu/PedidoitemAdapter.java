/*
 * Shows the lines of an order as cards from menupediovendaitem, with the order and line numbers
 * prefixed by labels and the amounts copied as stored text. Its edit button opens
 * MainPedidovendaitem with the line's identifiers as string extras and comando "A".
 */
package br.com.pelbero.appsisorg.pedidovenda.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.pelbero.appsisorg.MainPedidovendaitem;
import br.com.pelbero.appsisorg.R;
import br.com.pelbero.appsisorg.util.Fugeral;

import java.util.List;

public class PedidoitemAdapter extends RecyclerView.Adapter<PedidoitemHolder> {

    private List<Pedidoitem> listapedidoitem;
    private long cadpediitem_id;
    /**
     * Static and shared by all instances. Unlike in the other adapters, this constructor does not
     * set it, so it changes only through setContextgeral.
     */
    private static Context contextgeral;

    public static Context getContextgeral() {
        return contextgeral;
    }

    public static void setContextgeral(Context contextgeral) {
        PedidoitemAdapter.contextgeral = contextgeral;
    }

    public List<Pedidoitem> getListapedidoitem(){
        return listapedidoitem;
    }
    public void setListapedidoitem(List<Pedidoitem> listapedidoitem){
        this.listapedidoitem = listapedidoitem;
    }

    public long getCadpediitem_id(){ return cadpediitem_id; }
    public void setCadpediitem_id(long cadpediitem_id){ this.cadpediitem_id = cadpediitem_id; }

    /**
     * Keeps the given list object itself, so later changes the caller makes to it are what the
     * next bind shows.
     */
    public PedidoitemAdapter(List<Pedidoitem> listapedidoitem) {
        this.listapedidoitem = listapedidoitem;
    }

    @NonNull
    @Override
    public PedidoitemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v2;
        v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.menupediovendaitem, parent, false);
        return new PedidoitemHolder(v2);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull PedidoitemHolder holder, @SuppressLint("RecyclerView") int position) {
        // The position indexes the list directly, so the list must hold at least getItemCount
        // entries when binding.
        Pedidoitem pedidoitem = listapedidoitem.get(position);
        Fugeral fugeral = new Fugeral();

        int vcadpediitem_id = pedidoitem.getCadpediitem_id();
        // Label texts are built here: cadpedi_id appears after "Numero Pedido: " and
        // cadpediitem_id after "ID: ", each converted by Fugeral.inttostr.
        String svcadpedi_id ="Numero Pedido: "+fugeral.inttostr(pedidoitem.getCadpedi_id());
        String svcadpediitem_id = "ID: "+fugeral.inttostr(vcadpediitem_id);
        String sdescricao= pedidoitem.getDescricao();

        holder.cadpedi_id.setText(svcadpedi_id);
        holder.cadpediitem_id.setText(svcadpediitem_id);
        holder.descricao.setText(sdescricao);
        holder.valorunita.setText(pedidoitem.getValorunita());
        holder.quantidade.setText(pedidoitem.getQuantidade());
        holder.valortotal.setText(pedidoitem.getValortotal());

        // Reads the identifiers at click time from the Pedidoitem captured at bind. A holder
        // rebound to another row gets a new listener that points at the new item.
        holder.btpedvitemalterar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fugeral fugeral = new Fugeral();

                int vcadpediitem_id = pedidoitem.getCadpediitem_id();
                int vcadpedi_id = pedidoitem.getCadpedi_id();
                int vcadgeraroteirolocal_id = pedidoitem.getCadgeraroteirolocal_id();

                String svcadpediitem_id = fugeral.inttostr(vcadpediitem_id);
                String svcadpedi_id = fugeral.inttostr(vcadpedi_id);
                String svcadgeraroteirolocal_id = fugeral.inttostr(vcadgeraroteirolocal_id);

                // Uses the clicked view's context, not contextgeral, to start the screen.
                Context context = v.getContext();
                Intent intent = new Intent(context, MainPedidovendaitem.class);
                intent.putExtra("cadpediitem_id",svcadpediitem_id);
                intent.putExtra("cadpedi_id",svcadpedi_id);
                intent.putExtra("cadgeraroteirolocal_id",svcadgeraroteirolocal_id);
                intent.putExtra("comando","A");
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts every entry; unlike the product list's total, none is skipped here.
        return listapedidoitem.size();
    }
}
