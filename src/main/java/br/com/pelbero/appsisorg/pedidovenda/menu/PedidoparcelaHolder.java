/*
 * Caches the views of one menupediovendaparcela row. This lets PedidoparcelaAdapter fill the five
 * text fields and attach the edit and delete listeners without looking the views up on each bind.
 */
package br.com.pelbero.appsisorg.pedidovenda.menu;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import br.com.pelbero.appsisorg.R;

public class PedidoparcelaHolder extends RecyclerView.ViewHolder {

    public AppCompatButton btpedvparcelaalterar;
    public AppCompatButton   btpedvparcelaexcluir   ;
    public TextView cadpediparcela_id  ;
    public TextView cadpedi_id    ;
    public TextView descricaotipopagto;
    public TextView datavencto           ;
    public TextView valor  ;

    /**
     * The lookups run once per inflated row. Each id must exist in that layout; otherwise the
     * field is null and the adapter's setText or setOnClickListener call on it fails.
     */
    public PedidoparcelaHolder(View view) {
        super(view);
        cadpediparcela_id    = view.findViewById(R.id.pedvparcelacadpediparcela_id);
        cadpedi_id    = view.findViewById(R.id.pedvparcelacacadpedi_id);
        descricaotipopagto = view.findViewById(R.id.pedvparceladescricaotipopagto);
        datavencto = view.findViewById(R.id.pedvparceladatavencto);
        valor = view.findViewById(R.id.pedvparcelavalor);
        btpedvparcelaalterar  = view.findViewById(R.id.btpedvparcelaalterar);
        btpedvparcelaexcluir  = view.findViewById(R.id.btpedvparcelaexcluir);

    }

}
