/*
 * Binds the main_telaservicosmoto layout, whose root is a DrawerLayout, to typed fields. The
 * inflate methods build the tree and pass it to bind. bind takes the drawer from the root itself
 * by cast and searches below it only for the NavigationView, failing at once if that view is
 * absent.
 */
package br.com.pelbero.appsisorg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelbero.appsisorg.R;

import com.google.android.material.navigation.NavigationView;

public final class MainTelaservicosmotoBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both fields.
   */
  @NonNull
  public final DrawerLayout drawertelaservicos;

  @NonNull
  public final NavigationView navheaderTelaservicos;

  private MainTelaservicosmotoBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawertelaservicos,
      @NonNull NavigationView navheaderTelaservicos) {
    this.rootView = rootView;
    this.drawertelaservicos = drawertelaservicos;
    this.navheaderTelaservicos = navheaderTelaservicos;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTelaservicosmotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTelaservicosmotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that adding happens only through the addView call below.
    // That call needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.main_telaservicosmoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTelaservicosmotoBinding bind(@NonNull View rootView) {
    // Uses a cast instead of a lookup, because findChildViewById searches the children of rootView
    // and so cannot return the root itself. A root that is not a DrawerLayout throws
    // ClassCastException.
    DrawerLayout drawertelaservicos = (DrawerLayout) rootView;

    NavigationView navheaderTelaservicos = ViewBindings.findChildViewById(rootView, R.id.navheader_telaservicos);
    if (navheaderTelaservicos == null) {
      String missingId = rootView.getResources().getResourceName(R.id.navheader_telaservicos);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MainTelaservicosmotoBinding((DrawerLayout) rootView, drawertelaservicos,
        navheaderTelaservicos);
  }
}
