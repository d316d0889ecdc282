/*
 * Wraps the toobar_telaservicosmoto layout: its LinearLayout root is returned by getRoot and also
 * exposed as linertoolbartelaservicos, next to the Toolbar child toolbartelaservicos. inflate
 * creates the tree, optionally adds it to a parent, and calls bind. bind looks up only the toolbar
 * and throws a NullPointerException with its resource name when that view cannot be found.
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

public final class ToobarTelaservicosmotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linertoolbartelaservicos;

  @NonNull
  public final Toolbar toolbartelaservicos;

  private ToobarTelaservicosmotoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linertoolbartelaservicos, @NonNull Toolbar toolbartelaservicos) {
    this.rootView = rootView;
    this.linertoolbartelaservicos = linertoolbartelaservicos;
    this.toolbartelaservicos = toolbartelaservicos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToobarTelaservicosmotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToobarTelaservicosmotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return this layout's root, not parent, so bind sees the
    // expected root type.
    View root = inflater.inflate(R.layout.toobar_telaservicosmoto, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToobarTelaservicosmotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root carries this field's id itself, so it is reused directly instead of searched for,
      // and rootView and linertoolbartelaservicos refer to the same view.
      LinearLayout linertoolbartelaservicos = (LinearLayout) rootView;

      id = R.id.toolbartelaservicos;
      // If no Toolbar with this id is found, the break leaves id set to it for the message below.
      Toolbar toolbartelaservicos = ViewBindings.findChildViewById(rootView, id);
      if (toolbartelaservicos == null) {
        break missingId;
      }

      // A root that is not a LinearLayout causes a ClassCastException here.
      return new ToobarTelaservicosmotoBinding((LinearLayout) rootView, linertoolbartelaservicos,
          toolbartelaservicos);
    }
    // getResourceName yields the package:id/entry form of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
