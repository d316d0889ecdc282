/*
 * Inflates R.layout.main_pedidovendaitem, or binds a root that is already inflated, and keeps its
 * views in final fields. Each inflate call ends in bind. bind finds every view by id in a fixed
 * order and builds the instance only if none is missing; otherwise it throws, naming the first id
 * not found.
 */
package br.com.pelbero.appsisorg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelbero.appsisorg.R;

public final class MainPedidovendaitemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Unlike the root, this is looked up with R.id.LinearLayout1. ViewBindings.findChildViewById
     * searches the root's children, so this is a view below the root and a different object from
     * rootView.
     */
    @NonNull
    public final LinearLayout LinearLayout1;

    @NonNull
    public final AppCompatButton btpedvitemsalvar;

    /**
     * Declared as a TextView, so the view with this id in the layout must be a TextView or a
     * subclass; otherwise the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final TextView etpedidototalpedido;

    /**
     * bind only finds this list; this class gives it no adapter.
     */
    @NonNull
    public final RecyclerView listapedidoitemproduto;

    @NonNull
    public final TextView titulo;

    private MainPedidovendaitemBinding(@NonNull final LinearLayout rootView,
            @NonNull final LinearLayout LinearLayout1,
            @NonNull final AppCompatButton btpedvitemsalvar,
            @NonNull final TextView etpedidototalpedido,
            @NonNull final RecyclerView listapedidoitemproduto,
            @NonNull final TextView titulo) {
        this.rootView = rootView;
        this.LinearLayout1 = LinearLayout1;
        this.btpedvitemsalvar = btpedvitemsalvar;
        this.etpedidototalpedido = etpedidototalpedido;
        this.listapedidoitemproduto = listapedidoitemproduto;
        this.titulo = titulo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainPedidovendaitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPedidovendaitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params but adds the root only when attachToParent is
        // true; true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.main_pedidovendaitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPedidovendaitemBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id to report it.
        int id;
        missingId: {
            id = R.id.LinearLayout1;
            LinearLayout LinearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (LinearLayout1 == null) {
                break missingId;
            }

            id = R.id.btpedvitemsalvar;
            AppCompatButton btpedvitemsalvar = ViewBindings.findChildViewById(rootView, id);
            if (btpedvitemsalvar == null) {
                break missingId;
            }

            id = R.id.etpedidototalpedido;
            TextView etpedidototalpedido = ViewBindings.findChildViewById(rootView, id);
            if (etpedidototalpedido == null) {
                break missingId;
            }

            id = R.id.listapedidoitemproduto;
            RecyclerView listapedidoitemproduto = ViewBindings.findChildViewById(rootView, id);
            if (listapedidoitemproduto == null) {
                break missingId;
            }

            id = R.id.titulo;
            TextView titulo = ViewBindings.findChildViewById(rootView, id);
            if (titulo == null) {
                break missingId;
            }

            return new MainPedidovendaitemBinding((LinearLayout) rootView, LinearLayout1,
                    btpedvitemsalvar, etpedidototalpedido, listapedidoitemproduto, titulo);
        }
        // Names the id left by the failed step, for example R.id.titulo if the other four views
        // were found and that one was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
