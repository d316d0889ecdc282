/*
 * Ties the views of the main_roteiroven layout to typed fields so callers can reach them without
 * repeated lookups. Callers either inflate the layout through one of the inflate methods, which
 * both end in bind, or pass an inflated tree straight to bind. bind looks up five required
 * children in a fixed order and stops at the first absent one, reporting its resource name. Only
 * when all five are found is the holder built, and getRoot then returns the LinearLayout at the
 * top of the tree.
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

/**
 * Classe: MainRoteirovenBinding
 * <p>
 * Gerenciador da declaração visual MainRoteiroven
 * <p>
 */

public final class MainRoteirovenBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind gets it by casting the view it is given, so that view must be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAjudaroteiro;

  @NonNull
  public final AppCompatButton btnFecharroteiro;

  @NonNull
  public final RecyclerView listaroteiro;

  @NonNull
  public final TextView nome01;

  @NonNull
  public final TextView nome02;

  private MainRoteirovenBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAjudaroteiro, @NonNull AppCompatButton btnFecharroteiro,
      @NonNull RecyclerView listaroteiro, @NonNull TextView nome01, @NonNull TextView nome02) {
    this.rootView = rootView;
    this.btnAjudaroteiro = btnAjudaroteiro;
    this.btnFecharroteiro = btnFecharroteiro;
    this.listaroteiro = listaroteiro;
    this.nome01 = nome01;
    this.nome02 = nome02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRoteirovenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the returned root has no parent until the caller
    // places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRoteirovenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given attachToParent false even when attaching, so it can still build layout
    // params from parent while the add happens below. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.main_roteiroven, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRoteirovenBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor call. Because id keeps
    // the ID tried last, it names the missing view.
    missingId: {
      id = R.id.btn_ajudaroteiro;
      AppCompatButton btnAjudaroteiro = ViewBindings.findChildViewById(rootView, id);
      if (btnAjudaroteiro == null) {
        break missingId;
      }

      id = R.id.btn_fecharroteiro;
      AppCompatButton btnFecharroteiro = ViewBindings.findChildViewById(rootView, id);
      if (btnFecharroteiro == null) {
        break missingId;
      }

      id = R.id.listaroteiro;
      RecyclerView listaroteiro = ViewBindings.findChildViewById(rootView, id);
      if (listaroteiro == null) {
        break missingId;
      }

      id = R.id.nome01;
      TextView nome01 = ViewBindings.findChildViewById(rootView, id);
      if (nome01 == null) {
        break missingId;
      }

      id = R.id.nome02;
      TextView nome02 = ViewBindings.findChildViewById(rootView, id);
      if (nome02 == null) {
        break missingId;
      }

      return new MainRoteirovenBinding((LinearLayout) rootView, btnAjudaroteiro, btnFecharroteiro,
          listaroteiro, nome01, nome02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
