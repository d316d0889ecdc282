/*
 * Inflates the layout R.layout.main_pedidovenda, or takes a root that is already inflated, and
 * keeps its views in final fields so callers can use them without their own lookups. Both inflate
 * overloads end in bind. bind casts the root to ScrollView, finds each child view by id one after
 * another, and only then calls the private constructor. A missing view stops the lookups and
 * throws an exception naming that id, so an instance exists only after every field has been found.
 */
package br.com.pelbero.appsisorg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelbero.appsisorg.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class MainPedidovendaBinding implements ViewBinding {
    /**
     * The view handed to bind; getRoot returns it, so this is the view to attach to a container or
     * set as content.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The same object as rootView, because bind fills both from one cast of its argument; it is
     * not looked up by id and so can never be reported missing.
     */
    @NonNull
    public final ScrollView LinearLayoutsoli1;

    /**
     * Like every field below it, this button is found under the root by an id of the same name, so
     * it is non-null once the constructor has run.
     */
    @NonNull
    public final AppCompatButton btaddpevditem;

    @NonNull
    public final AppCompatButton btaddpevdparcela;

    @NonNull
    public final AppCompatButton btpedvenviar;

    @NonNull
    public final AppCompatButton btpedvsair;

    @NonNull
    public final TextInputEditText etpedvdataemissa;

    @NonNull
    public final TextInputEditText etpedvrazao;

    /**
     * The field name differs from its id: bind looks it up with R.id.etpevdcadpedi_id, so renaming
     * that id in the layout means changing the lookup in bind, not this field.
     */
    @NonNull
    public final TextInputEditText etpevdcadpediId;

    @NonNull
    public final TextInputEditText etpevdfantasia;

    @NonNull
    public final TextInputEditText etpevdtotalpedido;

    /**
     * bind only finds this RecyclerView and the next one; this class gives neither an adapter nor
     * a layout manager.
     */
    @NonNull
    public final RecyclerView listapedidoitem;

    @NonNull
    public final RecyclerView listapedidoparcela;

    @NonNull
    public final TextInputLayout tvpedvdata;

    @NonNull
    public final TextInputLayout tvpedvrazao;

    /**
     * Also found under an underscored id, R.id.tvpevdcadpedi_id, which is the same pattern as
     * etpevdcadpediId.
     */
    @NonNull
    public final TextInputLayout tvpevdcadpediId;

    @NonNull
    public final TextInputLayout tvpevdfantasia;

    @NonNull
    public final TextInputLayout tvpevdtotalpedido;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor only stores them.
     */
    private MainPedidovendaBinding(@NonNull final ScrollView rootView,
            @NonNull final ScrollView LinearLayoutsoli1,
            @NonNull final AppCompatButton btaddpevditem,
            @NonNull final AppCompatButton btaddpevdparcela,
            @NonNull final AppCompatButton btpedvenviar,
            @NonNull final AppCompatButton btpedvsair,
            @NonNull final TextInputEditText etpedvdataemissa,
            @NonNull final TextInputEditText etpedvrazao,
            @NonNull final TextInputEditText etpevdcadpediId,
            @NonNull final TextInputEditText etpevdfantasia,
            @NonNull final TextInputEditText etpevdtotalpedido,
            @NonNull final RecyclerView listapedidoitem,
            @NonNull final RecyclerView listapedidoparcela,
            @NonNull final TextInputLayout tvpedvdata,
            @NonNull final TextInputLayout tvpedvrazao,
            @NonNull final TextInputLayout tvpevdcadpediId,
            @NonNull final TextInputLayout tvpevdfantasia,
            @NonNull final TextInputLayout tvpevdtotalpedido) {
        this.rootView = rootView;
        this.LinearLayoutsoli1 = LinearLayoutsoli1;
        this.btaddpevditem = btaddpevditem;
        this.btaddpevdparcela = btaddpevdparcela;
        this.btpedvenviar = btpedvenviar;
        this.btpedvsair = btpedvsair;
        this.etpedvdataemissa = etpedvdataemissa;
        this.etpedvrazao = etpedvrazao;
        this.etpevdcadpediId = etpevdcadpediId;
        this.etpevdfantasia = etpevdfantasia;
        this.etpevdtotalpedido = etpevdtotalpedido;
        this.listapedidoitem = listapedidoitem;
        this.listapedidoparcela = listapedidoparcela;
        this.tvpedvdata = tvpedvdata;
        this.tvpedvrazao = tvpedvrazao;
        this.tvpevdcadpediId = tvpevdcadpediId;
        this.tvpevdfantasia = tvpevdfantasia;
        this.tvpevdtotalpedido = tvpevdtotalpedido;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static MainPedidovendaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPedidovendaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_pedidovenda, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPedidovendaBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id to report it.
        int id;
        missingId: {
            ScrollView LinearLayoutsoli1 = (ScrollView) rootView;

            // Each step stores the id before the lookup, so a break leaves id on the view that was
            // not found. If btaddpevditem and btpedvsair were both absent, id would stay
            // R.id.btaddpevditem and only that view would be reported.
            id = R.id.btaddpevditem;
            AppCompatButton btaddpevditem = ViewBindings.findChildViewById(rootView, id);
            if (btaddpevditem == null) {
                break missingId;
            }

            id = R.id.btaddpevdparcela;
            AppCompatButton btaddpevdparcela = ViewBindings.findChildViewById(rootView, id);
            if (btaddpevdparcela == null) {
                break missingId;
            }

            id = R.id.btpedvenviar;
            AppCompatButton btpedvenviar = ViewBindings.findChildViewById(rootView, id);
            if (btpedvenviar == null) {
                break missingId;
            }

            id = R.id.btpedvsair;
            AppCompatButton btpedvsair = ViewBindings.findChildViewById(rootView, id);
            if (btpedvsair == null) {
                break missingId;
            }

            id = R.id.etpedvdataemissa;
            TextInputEditText etpedvdataemissa = ViewBindings.findChildViewById(rootView, id);
            if (etpedvdataemissa == null) {
                break missingId;
            }

            id = R.id.etpedvrazao;
            TextInputEditText etpedvrazao = ViewBindings.findChildViewById(rootView, id);
            if (etpedvrazao == null) {
                break missingId;
            }

            id = R.id.etpevdcadpedi_id;
            TextInputEditText etpevdcadpediId = ViewBindings.findChildViewById(rootView, id);
            if (etpevdcadpediId == null) {
                break missingId;
            }

            id = R.id.etpevdfantasia;
            TextInputEditText etpevdfantasia = ViewBindings.findChildViewById(rootView, id);
            if (etpevdfantasia == null) {
                break missingId;
            }

            id = R.id.etpevdtotalpedido;
            TextInputEditText etpevdtotalpedido = ViewBindings.findChildViewById(rootView, id);
            if (etpevdtotalpedido == null) {
                break missingId;
            }

            id = R.id.listapedidoitem;
            RecyclerView listapedidoitem = ViewBindings.findChildViewById(rootView, id);
            if (listapedidoitem == null) {
                break missingId;
            }

            id = R.id.listapedidoparcela;
            RecyclerView listapedidoparcela = ViewBindings.findChildViewById(rootView, id);
            if (listapedidoparcela == null) {
                break missingId;
            }

            id = R.id.tvpedvdata;
            TextInputLayout tvpedvdata = ViewBindings.findChildViewById(rootView, id);
            if (tvpedvdata == null) {
                break missingId;
            }

            id = R.id.tvpedvrazao;
            TextInputLayout tvpedvrazao = ViewBindings.findChildViewById(rootView, id);
            if (tvpedvrazao == null) {
                break missingId;
            }

            id = R.id.tvpevdcadpedi_id;
            TextInputLayout tvpevdcadpediId = ViewBindings.findChildViewById(rootView, id);
            if (tvpevdcadpediId == null) {
                break missingId;
            }

            id = R.id.tvpevdfantasia;
            TextInputLayout tvpevdfantasia = ViewBindings.findChildViewById(rootView, id);
            if (tvpevdfantasia == null) {
                break missingId;
            }

            id = R.id.tvpevdtotalpedido;
            TextInputLayout tvpevdtotalpedido = ViewBindings.findChildViewById(rootView, id);
            if (tvpevdtotalpedido == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view. rootView is cast again here to
            // fill the private root field.
            return new MainPedidovendaBinding((ScrollView) rootView, LinearLayoutsoli1, btaddpevditem,
                    btaddpevdparcela, btpedvenviar, btpedvsair, etpedvdataemissa, etpedvrazao,
                    etpevdcadpediId, etpevdfantasia, etpevdtotalpedido, listapedidoitem,
                    listapedidoparcela, tvpedvdata, tvpedvrazao, tvpevdcadpediId, tvpevdfantasia,
                    tvpevdtotalpedido);
        }
        // getResourceName turns the int left in id into its full package:type/entry name for the
        // message. It throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
