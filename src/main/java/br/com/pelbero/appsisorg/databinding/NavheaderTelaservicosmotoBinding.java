/*
 * Wraps the navheader_telaservicosmoto layout, a LinearLayout root holding one required text view,
 * so callers reach that view without their own lookup. The inflate overloads create the tree, add
 * it to a parent when asked, and pass it to bind, which either builds the binding or throws with
 * the name of the missing id.
 */
package br.com.pelbero.appsisorg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelbero.appsisorg.R;

public final class NavheaderTelaservicosmotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtsernavemail;

  private NavheaderTelaservicosmotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtsernavemail) {
    this.rootView = rootView;
    this.txtsernavemail = txtsernavemail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavheaderTelaservicosmotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavheaderTelaservicosmotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value while still using parent's layout params;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.navheader_telaservicosmoto, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavheaderTelaservicosmotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only one child is required; on a break id still holds its id, which the message below turns
    // into a resource name.
    missingId: {
      id = R.id.txtsernavemail;
      TextView txtsernavemail = ViewBindings.findChildViewById(rootView, id);
      if (txtsernavemail == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new NavheaderTelaservicosmotoBinding((LinearLayout) rootView, txtsernavemail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
