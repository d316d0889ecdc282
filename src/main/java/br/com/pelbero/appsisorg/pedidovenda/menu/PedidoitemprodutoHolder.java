/*
 * Caches the views of one menupediovendaitemproduto card for PedidoitemprodutoAdapter; they are
 * looked up once in the constructor.
 */
package br.com.pelbero.appsisorg.pedidovenda.menu;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.pelbero.appsisorg.R;

public class PedidoitemprodutoHolder extends RecyclerView.ViewHolder {
    public TextView cadpediitem_id;
    public TextView cadpedi_id;
    public TextView descricao;
    public TextView valorunita;
    /**
     * Typed as TextView even though the adapter edits it; the adapter uses only setEnabled and
     * text watchers, which TextView already provides.
     */
    public TextView quantidade;
    public TextView valortotal;


    public PedidoitemprodutoHolder(View pView) {
        super(pView);
        cadpediitem_id = pView.findViewById(R.id.pedvitemcadpediitem_id);
        cadpedi_id = pView.findViewById(R.id.pedvitemcadpedi_id);
        descricao = pView.findViewById(R.id.pedvitemdescricao);
        valorunita = pView.findViewById(R.id.pedvitemvalorunita);
        quantidade = pView.findViewById(R.id.pedvitemquantidade);
        valortotal = pView.findViewById(R.id.pedvitemvalortotal);
    }
}
