/*
 * Caches the views of one menupediovendaitem card for PedidoitemAdapter; they are looked up once
 * in the constructor and reused on each rebind.
 */
package br.com.pelbero.appsisorg.pedidovenda.menu;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import br.com.pelbero.appsisorg.R;

public class PedidoitemHolder extends RecyclerView.ViewHolder {
    /**
     * Each field is a plain TextView, so this list shows the line's amounts but does not edit
     * them.
     */
    public TextView cadpediitem_id;
    public TextView cadpedi_id;
    public TextView descricao;
    public TextView valorunita;
    public TextView quantidade;
    public TextView valortotal;
    /**
     * Wired by PedidoitemAdapter to open the line in MainPedidovendaitem.
     */
    public AppCompatButton btpedvitemalterar;
    public AppCompatButton btpedvitemexcluir;

    public PedidoitemHolder(View pView) {
        super(pView);
        cadpediitem_id = pView.findViewById(R.id.pedvitemcadpediitem_id);
        cadpedi_id = pView.findViewById(R.id.pedvitemcadpedi_id);
        descricao = pView.findViewById(R.id.pedvitemdescricao);
        valorunita = pView.findViewById(R.id.pedvitemvalorunita);
        quantidade = pView.findViewById(R.id.pedvitemquantidade);
        valortotal = pView.findViewById(R.id.pedvitemvalortotal);
        btpedvitemalterar = pView.findViewById(R.id.btpedvitemalterar);
        btpedvitemexcluir = pView.findViewById(R.id.btpedvitemexcluir);
    }
}
