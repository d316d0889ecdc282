/*
 * Gives typed access to the views of the menupediovenda layout: a CardView holding two buttons, a
 * TextInputLayout, a TextInputEditText and six TextViews. inflate builds the card from the layout
 * resource and, when asked, adds it to a parent; both inflate paths end in bind. bind resolves the
 * ten required children one by one in declaration order. The first lookup that returns null aborts
 * the whole bind, so a partly filled holder never exists. The resulting object only stores the
 * references; reading or writing the views is left to the caller.
 */
package br.com.pelbero.appsisorg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelbero.appsisorg.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Classe: MenupediovendaBinding
 * <p>
 * Gerenciador visual para declaração de dados menupediovenda.xml
 * <p>
 */

public final class MenupediovendaBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view that bind receives, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btpedvalterar;

  @NonNull
  public final AppCompatButton btpedvenviar;

  @NonNull
  public final TextInputLayout labpedidonpedidomanual;

  @NonNull
  public final TextView pedidocadpediId;

  @NonNull
  public final TextView pedidodataemissa;

  @NonNull
  public final TextView pedidofantasia;

  @NonNull
  public final TextView pedidonpedido;

  /**
   * The only field typed as an editable input. The TextInputLayout above is a separate view with
   * its own ID and is looked up on its own.
   */
  @NonNull
  public final TextInputEditText pedidopedidocom;

  @NonNull
  public final TextView pedidorazao;

  @NonNull
  public final TextView pedidototalpedido;

  private MenupediovendaBinding(@NonNull CardView rootView, @NonNull AppCompatButton btpedvalterar,
      @NonNull AppCompatButton btpedvenviar, @NonNull TextInputLayout labpedidonpedidomanual,
      @NonNull TextView pedidocadpediId, @NonNull TextView pedidodataemissa,
      @NonNull TextView pedidofantasia, @NonNull TextView pedidonpedido,
      @NonNull TextInputEditText pedidopedidocom, @NonNull TextView pedidorazao,
      @NonNull TextView pedidototalpedido) {
    this.rootView = rootView;
    this.btpedvalterar = btpedvalterar;
    this.btpedvenviar = btpedvenviar;
    this.labpedidonpedidomanual = labpedidonpedidomanual;
    this.pedidocadpediId = pedidocadpediId;
    this.pedidodataemissa = pedidodataemissa;
    this.pedidofantasia = pedidofantasia;
    this.pedidonpedido = pedidonpedido;
    this.pedidopedidocom = pedidopedidocom;
    this.pedidorazao = pedidorazao;
    this.pedidototalpedido = pedidototalpedido;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenupediovendaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card comes back detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenupediovendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attachToParent false lets the inflater derive the card's
    // layout params from parent. Attaching is then done explicitly by addView.
    View root = inflater.inflate(R.layout.menupediovenda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenupediovendaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing child. For example, if both buttons exist but labpedidonpedidomanual is absent, the
    // block exits after the third lookup and the message names that ID.
    missingId: {
      id = R.id.btpedvalterar;
      AppCompatButton btpedvalterar = ViewBindings.findChildViewById(rootView, id);
      if (btpedvalterar == null) {
        break missingId;
      }

      id = R.id.btpedvenviar;
      AppCompatButton btpedvenviar = ViewBindings.findChildViewById(rootView, id);
      if (btpedvenviar == null) {
        break missingId;
      }

      id = R.id.labpedidonpedidomanual;
      // The lookup's return type comes from the assignment target. A view with this ID but of
      // another type therefore fails with ClassCastException here instead of yielding null.
      TextInputLayout labpedidonpedidomanual = ViewBindings.findChildViewById(rootView, id);
      if (labpedidonpedidomanual == null) {
        break missingId;
      }

      id = R.id.pedidocadpedi_id;
      TextView pedidocadpediId = ViewBindings.findChildViewById(rootView, id);
      if (pedidocadpediId == null) {
        break missingId;
      }

      id = R.id.pedidodataemissa;
      TextView pedidodataemissa = ViewBindings.findChildViewById(rootView, id);
      if (pedidodataemissa == null) {
        break missingId;
      }

      id = R.id.pedidofantasia;
      TextView pedidofantasia = ViewBindings.findChildViewById(rootView, id);
      if (pedidofantasia == null) {
        break missingId;
      }

      id = R.id.pedidonpedido;
      TextView pedidonpedido = ViewBindings.findChildViewById(rootView, id);
      if (pedidonpedido == null) {
        break missingId;
      }

      id = R.id.pedidopedidocom;
      TextInputEditText pedidopedidocom = ViewBindings.findChildViewById(rootView, id);
      if (pedidopedidocom == null) {
        break missingId;
      }

      id = R.id.pedidorazao;
      TextView pedidorazao = ViewBindings.findChildViewById(rootView, id);
      if (pedidorazao == null) {
        break missingId;
      }

      id = R.id.pedidototalpedido;
      TextView pedidototalpedido = ViewBindings.findChildViewById(rootView, id);
      if (pedidototalpedido == null) {
        break missingId;
      }

      return new MenupediovendaBinding((CardView) rootView, btpedvalterar, btpedvenviar,
          labpedidonpedidomanual, pedidocadpediId, pedidodataemissa, pedidofantasia, pedidonpedido,
          pedidopedidocom, pedidorazao, pedidototalpedido);
    }
    // getResourceName gives the package-qualified name, so the exception text reads "Missing
    // required view with ID: " followed by package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
