/*
 * Caches one route row's child views, looked up once when the row is inflated, so onBindViewHolder
 * can set texts and attach listeners without searching the layout again. The public fields are
 * filled in the constructor from the ids of the menuroteiroven layout.
 */
package br.com.pelbero.appsisorg.geraroteiro.menu;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import br.com.pelbero.appsisorg.R;

public class RoteiroHolder extends RecyclerView.ViewHolder {

    public TextView cadcli_id;
    public TextView datasaida;
    public TextView fantasia;
    public TextView razao;
    public TextView ende;
    public TextView bair;
    public TextView cida;
    public TextView esta;
    public TextView cepe;
    /**
     * Outcome spinner; the adapter reads its selected item id as the index into its categories
     * list.
     */
    public Spinner spiropocao;
    public AppCompatButton btroteiropedido;
    public AppCompatButton btroteiroausente;



    public RoteiroHolder(View view){
        super(view);
        datasaida=view.findViewById(R.id.rotedatasaida);
        fantasia=view.findViewById(R.id.rotefantasia);
        razao=view.findViewById(R.id.roterazao);
        ende=view.findViewById(R.id.roteende);
        bair=view.findViewById(R.id.rotebair);
        cida=view.findViewById(R.id.rotecida);
        esta=view.findViewById(R.id.roteesta);
        cepe=view.findViewById(R.id.rotecepe);
        spiropocao=view.findViewById(R.id.spiropocao);
        // Button whose click listener, set in onBindViewHolder, opens the outcome confirmation
        // dialog.
        btroteiropedido=view.findViewById(R.id.btroteiropedido);
    }

}
