/*
 * Holds typed references to the views of the menupediovendaitem layout: a CardView root with two
 * buttons and six TextViews. inflate turns the layout resource into a tree, optionally adds it to
 * a parent, and always hands it to bind. bind looks up the eight children in a fixed order and
 * aborts with NullPointerException at the first absent one. Otherwise it builds the holder, whose
 * fields are all final and so never change.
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

public final class MenupediovendaitemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btpedvitemalterar;

  @NonNull
  public final AppCompatButton btpedvitemexcluir;

  @NonNull
  public final TextView pedvitemcadpediId;

  @NonNull
  public final TextView pedvitemcadpediitemId;

  @NonNull
  public final TextView pedvitemdescricao;

  @NonNull
  public final TextView pedvitemquantidade;

  @NonNull
  public final TextView pedvitemvalortotal;

  @NonNull
  public final TextView pedvitemvalorunita;

  /**
   * Private, so instances come only from bind, and every field is non-null once an object exists.
   */
  private MenupediovendaitemBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btpedvitemalterar, @NonNull AppCompatButton btpedvitemexcluir,
      @NonNull TextView pedvitemcadpediId, @NonNull TextView pedvitemcadpediitemId,
      @NonNull TextView pedvitemdescricao, @NonNull TextView pedvitemquantidade,
      @NonNull TextView pedvitemvalortotal, @NonNull TextView pedvitemvalorunita) {
    this.rootView = rootView;
    this.btpedvitemalterar = btpedvitemalterar;
    this.btpedvitemexcluir = btpedvitemexcluir;
    this.pedvitemcadpediId = pedvitemcadpediId;
    this.pedvitemcadpediitemId = pedvitemcadpediitemId;
    this.pedvitemdescricao = pedvitemdescricao;
    this.pedvitemquantidade = pedvitemquantidade;
    this.pedvitemvalortotal = pedvitemvalortotal;
    this.pedvitemvalorunita = pedvitemvalorunita;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenupediovendaitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the card comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenupediovendaitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here only when attachToParent is false. With true and a null parent, the
    // addView call throws.
    View root = inflater.inflate(R.layout.menupediovendaitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenupediovendaitemBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups sit in one labelled block, and whichever fails first decides the reported
    // ID. For example, a missing pedvitemdescricao stops the search after four successful finds
    // and names that ID, even if later views are also missing.
    missingId: {
      id = R.id.btpedvitemalterar;
      AppCompatButton btpedvitemalterar = ViewBindings.findChildViewById(rootView, id);
      if (btpedvitemalterar == null) {
        break missingId;
      }

      id = R.id.btpedvitemexcluir;
      AppCompatButton btpedvitemexcluir = ViewBindings.findChildViewById(rootView, id);
      if (btpedvitemexcluir == null) {
        break missingId;
      }

      id = R.id.pedvitemcadpedi_id;
      TextView pedvitemcadpediId = ViewBindings.findChildViewById(rootView, id);
      if (pedvitemcadpediId == null) {
        break missingId;
      }

      id = R.id.pedvitemcadpediitem_id;
      TextView pedvitemcadpediitemId = ViewBindings.findChildViewById(rootView, id);
      if (pedvitemcadpediitemId == null) {
        break missingId;
      }

      id = R.id.pedvitemdescricao;
      TextView pedvitemdescricao = ViewBindings.findChildViewById(rootView, id);
      if (pedvitemdescricao == null) {
        break missingId;
      }

      id = R.id.pedvitemquantidade;
      TextView pedvitemquantidade = ViewBindings.findChildViewById(rootView, id);
      if (pedvitemquantidade == null) {
        break missingId;
      }

      id = R.id.pedvitemvalortotal;
      TextView pedvitemvalortotal = ViewBindings.findChildViewById(rootView, id);
      if (pedvitemvalortotal == null) {
        break missingId;
      }

      id = R.id.pedvitemvalorunita;
      TextView pedvitemvalorunita = ViewBindings.findChildViewById(rootView, id);
      if (pedvitemvalorunita == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. A root that is not a CardView throws
      // ClassCastException at this cast.
      return new MenupediovendaitemBinding((CardView) rootView, btpedvitemalterar, btpedvitemexcluir,
          pedvitemcadpediId, pedvitemcadpediitemId, pedvitemdescricao, pedvitemquantidade,
          pedvitemvalortotal, pedvitemvalorunita);
    }
    // id still holds the ID of the lookup that broke out of the block, so the name shown is the
    // one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
