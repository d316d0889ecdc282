/*
 * Binds a list of Pedidoparcela installments to a RecyclerView, one menupediovendaparcela row per
 * item, and wires each row's two buttons. The edit button opens MainPedidovendaparcela with the
 * installment id, the order id and the order total as string extras, plus the command "A". The
 * delete button calls BDcadpediparcela.excluir and then opens MainPedidovendalista. The list given
 * to the constructor is held by reference and read on every bind and count, so it must not be
 * null, and changes to it appear only after the adapter is notified.
 */
package br.com.pelbero.appsisorg.pedidovenda.menu;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.pelbero.appsisorg.MainPedidovendalista;
import br.com.pelbero.appsisorg.MainPedidovendaparcela;
import br.com.pelbero.appsisorg.R;
import br.com.pelbero.appsisorg.pedidovenda.BDcadpediparcela;
import br.com.pelbero.appsisorg.util.Fugeral;

import java.util.List;

public class PedidoparcelaAdapter extends RecyclerView.Adapter<PedidoparcelaHolder> {

    private static Context contextgeral;
    private List<Pedidoparcela> listapedidoparcela;
    public static Context getContextgeral() { return contextgeral; }
    public static void setContextgeral( Context contextgeral ) { PedidoparcelaAdapter.contextgeral = contextgeral; }
    public List<Pedidoparcela> getListapedidoparcela() { return listapedidoparcela; }
    public void setListapedidoparcela( List<Pedidoparcela> listapedidoparcela ) { this.listapedidoparcela = listapedidoparcela; }
    private long cadpediparcela_id;
    public long getCadpediparcela_id() { return cadpediparcela_id;
    }
    public void setCadpediparcela_id( long cadpediparcela_id ) {
        this.cadpediparcela_id = cadpediparcela_id;
    }

    /**
     * The list is stored as given, without copying, and setListapedidoparcela replaces it the same
     * way.
     */
    public PedidoparcelaAdapter(List<Pedidoparcela> listapedidoparcela) {
        this.listapedidoparcela = listapedidoparcela;
    }

    @Override
    public PedidoparcelaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves RecyclerView to attach the row itself;
        // attaching it here would make RecyclerView fail when it adds the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menupediovendaparcela, parent, false);
        return new PedidoparcelaHolder(view);
    }

    @Override
    public void onBindViewHolder(PedidoparcelaHolder holder, int i) {
        // Declared final so both click listeners act on the installment bound at this moment; when
        // the holder is rebound later, new listeners replace these.
        final Pedidoparcela pedidoparcela = listapedidoparcela.get(i);

        Fugeral fgeral = new Fugeral();
        int i_cadpediparcela_id = pedidoparcela.getCadpediparcela_id();
        int i_cadpedi_id  = pedidoparcela.getCadpedi_id();

        // Each label is a fixed prefix followed by the text that inttostr gives for the id.
        String str_cadpediparcela_id = "ID: " + fgeral.inttostr(i_cadpediparcela_id);
        String str_cadpedi_id = "Numero Pedido: :" + fgeral.inttostr (i_cadpedi_id);

        String str_descricaotipopagto   =  pedidoparcela.getDescricaotipopagto();

        holder.cadpedi_id.setText(str_cadpedi_id);
        holder.cadpediparcela_id.setText(str_cadpediparcela_id);
        holder.descricaotipopagto.setText( str_descricaotipopagto);
        // The value and the due date go to their views unchanged, as stored strings.
        holder.valor.setText(pedidoparcela.getValor() );
        holder.datavencto.setText(pedidoparcela.getDatavencto());

        holder.btpedvparcelaalterar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {

                Context   context   = v.getContext();

                Fugeral fgeral  = new Fugeral();
                int cadpediparcela_id = pedidoparcela.getCadpediparcela_id( );
                int cadpedi_id = pedidoparcela.getCadpedi_id( );

                // The ids are sent as Strings, so MainPedidovendaparcela must read them with
                // getStringExtra; getIntExtra would find no int and return its default.
                String cadpediparcela_idx =  fgeral.inttostr(cadpediparcela_id);

                String cadpedi_idx  =  fgeral.inttostr(cadpedi_id );

                String totalpedido  =  pedidoparcela.getTotalpedido();
                // -----------------------------------------------------------------------------------------------------
                // instanciando a classe a ser chamada.
                // -----------------------------------------------------------------------------------------------------
                Intent i_cadpediparcela = new Intent( context,MainPedidovendaparcela.class);

                // -----------------------------------------------------------------------------------------------------
                // Inserindo os parametros que serao passados para a tela cadastro cadpediparcela
                // -----------------------------------------------------------------------------------------------------
                i_cadpediparcela.putExtra("cadpediparcela_id"   , cadpediparcela_idx  );
                i_cadpediparcela.putExtra("cadpedi_id"          , cadpedi_idx   );
                i_cadpediparcela.putExtra("totalpedido"         , totalpedido   );

                // The fixed command value "A" is sent only from this edit button; the delete
                // button opens a different activity and passes it no extras.
                i_cadpediparcela.putExtra("comando","A");

                // -----------------------------------------------------------------------------------------------------
                // chamando a proxima classe
                // -----------------------------------------------------------------------------------------------------
                context.startActivity( i_cadpediparcela  );
            }

        });



        holder.btpedvparcelaexcluir.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {

                Context   context     = v.getContext();
                Fugeral fgeral        = new Fugeral();
                int i_cadpediparcela_id   = pedidoparcela.getCadpediparcela_id();
                String str_cadpediparcela_id = fgeral.inttostr(i_cadpediparcela_id);
                // A new BDcadpediparcela is created on each click, and excluir receives the
                // installment id as text. This adapter's list is not changed and no notify call is
                // made before MainPedidovendalista is started.
                BDcadpediparcela bdpedparc  = new BDcadpediparcela(context);
                bdpedparc.excluir( str_cadpediparcela_id);

                // -----------------------------------------------------------------------------------------------------
                // instanciando a classe a ser chamada.
                // -----------------------------------------------------------------------------------------------------
                Intent i_cadcadpediparcela = new Intent( context,MainPedidovendalista.class);

                // -----------------------------------------------------------------------------------------------------
                // chamando a proxima classe
                // -----------------------------------------------------------------------------------------------------
                context.startActivity( i_cadcadpediparcela  );

            }

        });

    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the held list, so positions passed to onBindViewHolder
        // run from 0 to size minus one.
        return listapedidoparcela.size();
    }
}
