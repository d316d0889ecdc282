/*
 * Wraps the toobar_mainprincipal layout, whose LinearLayout root is exposed both through getRoot
 * and as linertoolbarmainprincipal, alongside the Toolbar it contains. The inflate overloads build
 * the tree, attach it to a parent when requested, and pass it to bind. bind needs to find only the
 * toolbar; if it is absent, it throws a NullPointerException naming that id.
 */
package br.com.pelbero.appsisorg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelbero.appsisorg.R;

public final class ToobarMainprincipalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linertoolbarmainprincipal;

  @NonNull
  public final Toolbar toolbarmainprincipal;

  private ToobarMainprincipalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linertoolbarmainprincipal, @NonNull Toolbar toolbarmainprincipal) {
    this.rootView = rootView;
    this.linertoolbarmainprincipal = linertoolbarmainprincipal;
    this.toolbarmainprincipal = toolbarmainprincipal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToobarMainprincipalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToobarMainprincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself rather than parent, which bind relies on
    // when it casts that root.
    View root = inflater.inflate(R.layout.toobar_mainprincipal, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToobarMainprincipalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root view is itself the layout with this id, so no lookup is needed and the same
      // object ends up in both rootView and linertoolbarmainprincipal.
      LinearLayout linertoolbarmainprincipal = (LinearLayout) rootView;

      id = R.id.toolbarmainprincipal;
      // The toolbar is the only lookup, so it is the only id that can reach the exception below.
      Toolbar toolbarmainprincipal = ViewBindings.findChildViewById(rootView, id);
      if (toolbarmainprincipal == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ToobarMainprincipalBinding((LinearLayout) rootView, linertoolbarmainprincipal,
          toolbarmainprincipal);
    }
    // Converts the numeric id into its package:id/entry name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
