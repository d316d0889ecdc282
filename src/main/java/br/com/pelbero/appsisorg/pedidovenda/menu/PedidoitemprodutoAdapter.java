/*
 * Shows order lines with an editable quantity and keeps the line list and the order total in step
 * with each edit. A TextWatcher on each quantity field calls calculovalortotal. That method
 * multiplies unit price by quantity, writes the line total into the card and the list entry,
 * publishes the list to MainPedidovendaitem.listapedidoitemgeral, and recomputes the order total.
 * The result goes into the static fields MainPedidovendaitem.etpedidototalpedido and
 * totalpedidogeral.
 */
package br.com.pelbero.appsisorg.pedidovenda.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.pelbero.appsisorg.MainPedidovendaitem;
import br.com.pelbero.appsisorg.R;
import br.com.pelbero.appsisorg.util.Fugeral;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.List;

public class PedidoitemprodutoAdapter extends RecyclerView.Adapter<PedidoitemprodutoHolder> {

    private List<Pedidoitem> listapedidoitem;
    private long cadpediitem_id;
    /**
     * Static, so each constructor call replaces it for all instances.
     */
    private static Context contextgeral;

    public static Context getContextgeral() {
        return contextgeral;
    }

    public static void setContextgeral(Context contextgeral) {
        PedidoitemprodutoAdapter.contextgeral = contextgeral;
    }

    public List<Pedidoitem> getListapedidoitemproduto(){
        return listapedidoitem;
    }
    public void setListapedidoitemproduto(List<Pedidoitem> listapedidoitem){
        this.listapedidoitem = listapedidoitem;
    }

    public long getCadpediitem_id(){ return cadpediitem_id; }
    public void setCadpediitem_id(long cadpediitem_id){ this.cadpediitem_id = cadpediitem_id; }

    public PedidoitemprodutoAdapter(Context conlocal, List<Pedidoitem> listapedidoitem) {
        contextgeral = conlocal;
        this.listapedidoitem = listapedidoitem;
    }

    @NonNull
    @Override
    public PedidoitemprodutoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v2;
        v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.menupediovendaitemproduto, parent, false);
        return new PedidoitemprodutoHolder(v2);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull PedidoitemprodutoHolder holder, @SuppressLint("RecyclerView") int position) {
        // The position captured here, not the holder's current adapter position, drives every
        // later recalculation for this bind.
        Pedidoitem pedidoitem = listapedidoitem.get(position);
        Fugeral fugeral = new Fugeral();

        int vcadpediitem_id = pedidoitem.getCadpediitem_id();
        String svcadpedi_id = fugeral.inttostr(pedidoitem.getCadpedi_id());
        String svcadpediitem_id = fugeral.inttostr(vcadpediitem_id);
        String sdescricao = pedidoitem.getDescricao();

        // A recycled holder still carries the watcher of the row it showed before; it goes first,
        // so filling in this row's values does not write them into that row.
        holder.quantidade.removeTextChangedListener((TextWatcher) holder.quantidade.getTag());
        holder.descricao.setText(sdescricao);
        holder.valorunita.setText(pedidoitem.getValorunita());
        // Set after the old watcher is removed and before the new one is added, so binding itself
        // triggers no recalculation.
        holder.quantidade.setText(pedidoitem.getQuantidade());
        holder.valortotal.setText(pedidoitem.getValortotal());

        // a primeira linha não permite alterar a quantidade
        if (position ==0){
            // Disabling only blocks typing; the watcher is still added. faztotalpedido likewise
            // leaves index 0 out of the total.
            holder.quantidade.setEnabled(false);
        } else {
            holder.quantidade.setEnabled(true);
        }

        // Recalculates after every edit. The bind-time position picks which list entry gets
        // updated; the watcher is kept in the tag so the next bind of this holder removes it.
        holder.quantidade.setTag(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                calculovalortotal(position, holder);
            }
        });
        holder.quantidade.addTextChangedListener((TextWatcher) holder.quantidade.getTag());

    }

    /**
     * Works from the texts on screen, not the list entry. Both texts go through
     * Fugeral.strtobigdecimal, and the card, list and total are updated only when both give a
     * non-null value above zero. Example: values 2.50 and 3 multiply to 7.50 under DECIMAL64. A
     * quantity of 0 leaves everything as it was.
     */
    private void calculovalortotal(int pos, @NonNull PedidoitemprodutoHolder holder) {
        Fugeral fugeral = new Fugeral();
        String svalorunita;
        String squantidade;
        String svalortotal;
        BigDecimal vtotal = new BigDecimal("0.00");

        // Any exception from parsing or from the updates is caught and dropped. A failure part-way
        // can leave the card updated while the list or the total is not.
        try {
            svalorunita = holder.valorunita.getText().toString();
            squantidade = holder.quantidade.getText().toString();
            BigDecimal vvalorunita = fugeral.strtobigdecimal(svalorunita, 0);
            BigDecimal vquantidade = fugeral.strtobigdecimal(squantidade, 0);
            boolean bvvalorunita = false;
            if ((vvalorunita == null) || (vvalorunita.doubleValue() <= 0)) {
                bvvalorunita = false;
            }
            else{
                bvvalorunita = true;
            }
            boolean bvquantidade = false;
            if ((vquantidade == null) || (vquantidade.doubleValue() <= 0)) {
                bvquantidade = false;
            }
            else {
                bvquantidade = true;
            }
            if ((bvvalorunita) && (bvquantidade)){
                vtotal = vvalorunita.multiply(vquantidade, MathContext.DECIMAL64);
                svalortotal = fugeral.bigdecimaltostr(vtotal, 1);
                // The quantity is re-formatted too, so the list stores the text bigdecimaltostr
                // returns rather than what was typed.
                squantidade = fugeral.bigdecimaltostr(vquantidade, 1);
                holder.valortotal.setText(svalortotal);
                alteralista(pos, svalorunita, squantidade, svalortotal);
                faztotalpedido();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Rewrites the entry in place: it fetches the object at pos, sets the three amount texts, then
     * removes and reinserts that same object at pos, so list size and order stay the same.
     */
    private void alteralista(int pos, String svalorunita, String squantidade, String svalortotal) {
        Pedidoitem tabpedidoitemalter = new Pedidoitem();

        tabpedidoitemalter = listapedidoitem.get(pos);

        int vcadprod_id =  tabpedidoitemalter.getCadprod_id();

        tabpedidoitemalter.setValorunita(svalorunita);
        tabpedidoitemalter.setQuantidade(squantidade);
        tabpedidoitemalter.setValortotal(svalortotal);
        tabpedidoitemalter.setCadprod_id(vcadprod_id);

        listapedidoitem.remove(pos);
        listapedidoitem.add(pos,tabpedidoitemalter);
        // Hands over the same list reference, so later edits reach MainPedidovendaitem without
        // another assignment.
        MainPedidovendaitem.listapedidoitemgeral = listapedidoitem;
    }

    // ajusta valor total do pedido
    private void faztotalpedido() {
        Fugeral fugeral = new Fugeral();
        // tam is the last index, and starting the loop at 1 leaves entry 0 out. Example: three
        // entries give tam 2, so only entries 1 and 2 are added. A single entry gives tam 0, no
        // iterations and a zero total.
        int tam = listapedidoitem.size() - 1;
        String stotalpedido;
        BigDecimal btotal = new BigDecimal("0.00");
        BigDecimal bvalortotal;
        for (int inc = 1; inc <= tam; inc++) {
            Pedidoitem tabpedidoitem = listapedidoitem.get(inc);
            String vvalortotal = tabpedidoitem.getValortotal();
            bvalortotal = fugeral.strtobigdecimal(vvalortotal, 0);
            btotal = btotal.add(bvalortotal);
        }
        stotalpedido = fugeral.bigdecimaltostr(btotal, 0);
        String totalcomtexto = "Total do Pedido :"+stotalpedido;
        // Writes through static references, so the result lands on whatever MainPedidovendaitem
        // last stored there.
        MainPedidovendaitem.etpedidototalpedido.setText(totalcomtexto);
        MainPedidovendaitem.totalpedidogeral = stotalpedido;
    }

    @Override
    public int getItemCount() {
        return listapedidoitem.size();
    }
}
