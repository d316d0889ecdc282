/*
 * Inflates R.layout.main_pedidovendalista, or binds a root that is already inflated, and keeps its
 * label and list views in final fields. inflate passes its result to bind, which looks up each
 * view by id and throws, naming the first one missing, before any instance is built. The root is
 * exposed through getRoot as a LinearLayout.
 */
package br.com.pelbero.appsisorg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelbero.appsisorg.R;

public final class MainPedidovendalistaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lablistapedido;

    /**
     * Found by bind only; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView listapedido;

    private MainPedidovendalistaBinding(@NonNull final LinearLayout rootView,
            @NonNull final TextView lablistapedido,
            @NonNull final RecyclerView listapedido) {
        this.rootView = rootView;
        this.lablistapedido = lablistapedido;
        this.listapedido = listapedido;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainPedidovendalistaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPedidovendalistaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; the root is added to it only when attachToParent
        // is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.main_pedidovendalista, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPedidovendalistaBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id to report it.
        int id;
        missingId: {
            id = R.id.lablistapedido;
            TextView lablistapedido = ViewBindings.findChildViewById(rootView, id);
            if (lablistapedido == null) {
                break missingId;
            }

            id = R.id.listapedido;
            RecyclerView listapedido = ViewBindings.findChildViewById(rootView, id);
            if (listapedido == null) {
                break missingId;
            }

            // The LinearLayout cast comes after both lookups, so a root of another type fails here
            // with ClassCastException.
            return new MainPedidovendalistaBinding((LinearLayout) rootView, lablistapedido,
                    listapedido);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
