/*
 * Inflates R.layout.main_pedidovendaparcela, or binds a root that is already inflated, and keeps
 * its button, text fields, spinner and labels in final fields. Both inflate overloads end in bind.
 * bind resolves each view by id in a fixed order and calls the private constructor only when all
 * are found; otherwise it throws, naming the first missing id. The root is a ScrollView, returned
 * by getRoot.
 */
package br.com.pelbero.appsisorg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelbero.appsisorg.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class MainPedidovendaparcelaBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Like the fields below it, found under the root by an id spelled the same as the field, and
     * non-null once the instance exists.
     */
    @NonNull
    public final AppCompatButton btpedvparcelasalvar;

    @NonNull
    public final TextInputEditText etpedvparceladatavencto;

    @NonNull
    public final TextInputEditText etpedvparcelatotalpedido;

    @NonNull
    public final TextInputEditText etpedvparcelavalor;

    /**
     * bind only finds this Spinner; this class sets no entries, adapter or listener on it.
     */
    @NonNull
    public final Spinner spintipopagto;

    @NonNull
    public final TextInputLayout tvpedvparceladatavencto;

    @NonNull
    public final TextInputLayout tvpedvparcelatotalpedido;

    @NonNull
    public final TextInputLayout tvpedvparcelavalor;

    /**
     * A plain TextView, unlike the other tv-prefixed fields here, which are TextInputLayout. The
     * view in the layout must match the declared type, or bind fails with ClassCastException.
     */
    @NonNull
    public final TextView tvtipopagto;

    /**
     * Private; bind is the only caller, and it passes only views it has already checked for null.
     */
    private MainPedidovendaparcelaBinding(@NonNull final ScrollView rootView,
            @NonNull final AppCompatButton btpedvparcelasalvar,
            @NonNull final TextInputEditText etpedvparceladatavencto,
            @NonNull final TextInputEditText etpedvparcelatotalpedido,
            @NonNull final TextInputEditText etpedvparcelavalor,
            @NonNull final Spinner spintipopagto,
            @NonNull final TextInputLayout tvpedvparceladatavencto,
            @NonNull final TextInputLayout tvpedvparcelatotalpedido,
            @NonNull final TextInputLayout tvpedvparcelavalor,
            @NonNull final TextView tvtipopagto) {
        this.rootView = rootView;
        this.btpedvparcelasalvar = btpedvparcelasalvar;
        this.etpedvparceladatavencto = etpedvparceladatavencto;
        this.etpedvparcelatotalpedido = etpedvparcelatotalpedido;
        this.etpedvparcelavalor = etpedvparcelavalor;
        this.spintipopagto = spintipopagto;
        this.tvpedvparceladatavencto = tvpedvparceladatavencto;
        this.tvpedvparcelatotalpedido = tvpedvparcelatotalpedido;
        this.tvpedvparcelavalor = tvpedvparcelavalor;
        this.tvtipopagto = tvtipopagto;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static MainPedidovendaparcelaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPedidovendaparcelaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaches the inflated root to parent only when attachToParent is true; a null parent
        // with true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.main_pedidovendaparcela, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPedidovendaparcelaBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id to report it.
        int id;
        missingId: {
            // id is set before each lookup. If both etpedvparcelavalor and tvtipopagto are
            // missing, the message names etpedvparcelavalor, since it comes earlier.
            id = R.id.btpedvparcelasalvar;
            AppCompatButton btpedvparcelasalvar = ViewBindings.findChildViewById(rootView, id);
            if (btpedvparcelasalvar == null) {
                break missingId;
            }

            id = R.id.etpedvparceladatavencto;
            TextInputEditText etpedvparceladatavencto = ViewBindings.findChildViewById(rootView, id);
            if (etpedvparceladatavencto == null) {
                break missingId;
            }

            id = R.id.etpedvparcelatotalpedido;
            TextInputEditText etpedvparcelatotalpedido = ViewBindings.findChildViewById(rootView, id);
            if (etpedvparcelatotalpedido == null) {
                break missingId;
            }

            id = R.id.etpedvparcelavalor;
            TextInputEditText etpedvparcelavalor = ViewBindings.findChildViewById(rootView, id);
            if (etpedvparcelavalor == null) {
                break missingId;
            }

            id = R.id.spintipopagto;
            Spinner spintipopagto = ViewBindings.findChildViewById(rootView, id);
            if (spintipopagto == null) {
                break missingId;
            }

            id = R.id.tvpedvparceladatavencto;
            TextInputLayout tvpedvparceladatavencto = ViewBindings.findChildViewById(rootView, id);
            if (tvpedvparceladatavencto == null) {
                break missingId;
            }

            id = R.id.tvpedvparcelatotalpedido;
            TextInputLayout tvpedvparcelatotalpedido = ViewBindings.findChildViewById(rootView, id);
            if (tvpedvparcelatotalpedido == null) {
                break missingId;
            }

            id = R.id.tvpedvparcelavalor;
            TextInputLayout tvpedvparcelavalor = ViewBindings.findChildViewById(rootView, id);
            if (tvpedvparcelavalor == null) {
                break missingId;
            }

            id = R.id.tvtipopagto;
            TextView tvtipopagto = ViewBindings.findChildViewById(rootView, id);
            if (tvtipopagto == null) {
                break missingId;
            }

            // Reached only when all lookups found a view.
            return new MainPedidovendaparcelaBinding((ScrollView) rootView, btpedvparcelasalvar,
                    etpedvparceladatavencto, etpedvparcelatotalpedido, etpedvparcelavalor,
                    spintipopagto, tvpedvparceladatavencto, tvpedvparcelatotalpedido,
                    tvpedvparcelavalor, tvtipopagto);
        }
        // Converts the id of the failed step into its full resource name; an id that these
        // resources do not know throws Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
