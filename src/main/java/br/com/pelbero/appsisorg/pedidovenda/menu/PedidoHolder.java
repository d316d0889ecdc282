/*
 * Caches the views of one menupediovenda card so PedidoAdapter can fill and wire them without
 * repeated lookups. The public fields are assigned once, in the constructor.
 */
package br.com.pelbero.appsisorg.pedidovenda.menu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import br.com.pelbero.appsisorg.R;

public class PedidoHolder extends RecyclerView.ViewHolder {

    public TextView cadpedi_id;
    public TextView npedido;
    public TextView dataemissa;
    public TextView fantasia;
    public TextView razao;
    public TextView totalpedido;
    /**
     * An EditText, unlike its siblings, because the send handler reads back whatever the user
     * types here.
     */
    public EditText pedidocom;
    /**
     * btpedvalterar opens the edit screen and btpedvenviar runs the send flow; both are wired in
     * PedidoAdapter.onBindViewHolder.
     */
    public AppCompatButton btpedvalterar;
    public AppCompatButton btpedvenviar;

    public PedidoHolder(View pView) {
        super(pView);
        cadpedi_id = pView.findViewById(R.id.pedidocadpedi_id);
        npedido = pView.findViewById(R.id.pedidonpedido);
        dataemissa = pView.findViewById(R.id.pedidodataemissa);
        fantasia = pView.findViewById(R.id.pedidofantasia);
        razao = pView.findViewById(R.id.pedidorazao);
        totalpedido = pView.findViewById(R.id.pedidototalpedido);
        pedidocom = pView.findViewById(R.id.pedidopedidocom);
        btpedvalterar = pView.findViewById(R.id.btpedvalterar);
        btpedvenviar = pView.findViewById(R.id.btpedvenviar);
    }


}
