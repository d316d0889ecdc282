/*
 * Inflates R.layout.main_principal, or binds a root that is already inflated, and keeps its views
 * in final fields, including a SignInButton from Google Play services. inflate passes its result
 * to bind. bind looks up each view by id in order and throws, naming the first missing one, before
 * any instance exists. The root is a LinearLayout, returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelbero.appsisorg.R;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class MainPrincipalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btentrarpri;

    @NonNull
    public final TextInputEditText etacesso;

    @NonNull
    public final TextInputEditText etmpriemail;

    /**
     * The field name differs from its id: bind looks it up with R.id.sign_in_button. The view with
     * that id must be a com.google.android.gms.common.SignInButton, or the assignment fails with
     * ClassCastException.
     */
    @NonNull
    public final SignInButton signInButton;

    @NonNull
    public final TextInputLayout tvetmpriemail;

    @NonNull
    public final TextInputLayout tvlogin;

    /**
     * A plain TextView, not a TextInputLayout like the other tv-prefixed fields; the type declared
     * in the layout has to match.
     */
    @NonNull
    public final TextView tvversao;

    /**
     * Private, so instances come only through bind, after every view has been checked for null.
     */
    private MainPrincipalBinding(@NonNull final LinearLayout rootView,
            @NonNull final AppCompatButton btentrarpri,
            @NonNull final TextInputEditText etacesso,
            @NonNull final TextInputEditText etmpriemail,
            @NonNull final SignInButton signInButton,
            @NonNull final TextInputLayout tvetmpriemail,
            @NonNull final TextInputLayout tvlogin,
            @NonNull final TextView tvversao) {
        this.rootView = rootView;
        this.btentrarpri = btentrarpri;
        this.etacesso = etacesso;
        this.etmpriemail = etmpriemail;
        this.signInButton = signInButton;
        this.tvetmpriemail = tvetmpriemail;
        this.tvlogin = tvlogin;
        this.tvversao = tvversao;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainPrincipalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPrincipalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes its layout params from parent, but it is added only when attachToParent
        // is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.main_principal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPrincipalBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id to report it.
        int id;
        missingId: {
            id = R.id.btentrarpri;
            AppCompatButton btentrarpri = ViewBindings.findChildViewById(rootView, id);
            if (btentrarpri == null) {
                break missingId;
            }

            id = R.id.etacesso;
            TextInputEditText etacesso = ViewBindings.findChildViewById(rootView, id);
            if (etacesso == null) {
                break missingId;
            }

            id = R.id.etmpriemail;
            TextInputEditText etmpriemail = ViewBindings.findChildViewById(rootView, id);
            if (etmpriemail == null) {
                break missingId;
            }

            // The only underscored id in this layout, so renaming it in the layout means changing
            // this lookup.
            id = R.id.sign_in_button;
            SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }

            id = R.id.tvetmpriemail;
            TextInputLayout tvetmpriemail = ViewBindings.findChildViewById(rootView, id);
            if (tvetmpriemail == null) {
                break missingId;
            }

            id = R.id.tvlogin;
            TextInputLayout tvlogin = ViewBindings.findChildViewById(rootView, id);
            if (tvlogin == null) {
                break missingId;
            }

            id = R.id.tvversao;
            TextView tvversao = ViewBindings.findChildViewById(rootView, id);
            if (tvversao == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned views.
            return new MainPrincipalBinding((LinearLayout) rootView, btentrarpri, etacesso,
                    etmpriemail, signInButton, tvetmpriemail, tvlogin, tvversao);
        }
        // Names the id of the step that broke out. For example, a layout without tvversao but with
        // everything else reports that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
