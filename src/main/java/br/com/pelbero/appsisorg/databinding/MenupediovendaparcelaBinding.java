/*
 * Wraps the views of the menupediovendaparcela layout, a CardView with two buttons and five
 * TextViews, in a holder of final fields. Both inflate methods produce the card from the layout
 * resource and pass it to bind. bind checks the seven children in declaration order, throws on the
 * first one missing and builds the holder only when all are present. getRoot returns the card so
 * the caller can place it in a container.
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

/**
 * Classe: MenupediovendaparcelaBinding
 * <p>
 * Gerenciador da declaração menupediovendaparcela
 * <p>
 */

public final class MenupediovendaparcelaBinding implements ViewBinding {
  /**
   * The card itself. It is not searched for; it is cast from the view that bind is given.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btpedvparcelaalterar;

  @NonNull
  public final AppCompatButton btpedvparcelaexcluir;

  @NonNull
  public final TextView pedvparcelacacadpediId;

  @NonNull
  public final TextView pedvparcelacadpediparcelaId;

  @NonNull
  public final TextView pedvparceladatavencto;

  @NonNull
  public final TextView pedvparceladescricaotipopagto;

  @NonNull
  public final TextView pedvparcelavalor;

  private MenupediovendaparcelaBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btpedvparcelaalterar, @NonNull AppCompatButton btpedvparcelaexcluir,
      @NonNull TextView pedvparcelacacadpediId, @NonNull TextView pedvparcelacadpediparcelaId,
      @NonNull TextView pedvparceladatavencto, @NonNull TextView pedvparceladescricaotipopagto,
      @NonNull TextView pedvparcelavalor) {
    this.rootView = rootView;
    this.btpedvparcelaalterar = btpedvparcelaalterar;
    this.btpedvparcelaexcluir = btpedvparcelaexcluir;
    this.pedvparcelacacadpediId = pedvparcelacacadpediId;
    this.pedvparcelacadpediparcelaId = pedvparcelacadpediparcelaId;
    this.pedvparceladatavencto = pedvparceladatavencto;
    this.pedvparceladescricaotipopagto = pedvparceladescricaotipopagto;
    this.pedvparcelavalor = pedvparcelavalor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenupediovendaparcelaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the card is returned without a container, and attaching is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenupediovendaparcelaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false so that this method itself decides on addView. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.menupediovendaparcela, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenupediovendaparcelaBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the seven lookups. For example, if the two buttons and the
    // first two TextViews are found but pedvparceladatavencto is not, the break leaves id at
    // R.id.pedvparceladatavencto and the later lookups are skipped.
    missingId: {
      id = R.id.btpedvparcelaalterar;
      AppCompatButton btpedvparcelaalterar = ViewBindings.findChildViewById(rootView, id);
      if (btpedvparcelaalterar == null) {
        break missingId;
      }

      id = R.id.btpedvparcelaexcluir;
      AppCompatButton btpedvparcelaexcluir = ViewBindings.findChildViewById(rootView, id);
      if (btpedvparcelaexcluir == null) {
        break missingId;
      }

      id = R.id.pedvparcelacacadpedi_id;
      TextView pedvparcelacacadpediId = ViewBindings.findChildViewById(rootView, id);
      if (pedvparcelacacadpediId == null) {
        break missingId;
      }

      id = R.id.pedvparcelacadpediparcela_id;
      TextView pedvparcelacadpediparcelaId = ViewBindings.findChildViewById(rootView, id);
      if (pedvparcelacadpediparcelaId == null) {
        break missingId;
      }

      id = R.id.pedvparceladatavencto;
      TextView pedvparceladatavencto = ViewBindings.findChildViewById(rootView, id);
      if (pedvparceladatavencto == null) {
        break missingId;
      }

      id = R.id.pedvparceladescricaotipopagto;
      TextView pedvparceladescricaotipopagto = ViewBindings.findChildViewById(rootView, id);
      if (pedvparceladescricaotipopagto == null) {
        break missingId;
      }

      id = R.id.pedvparcelavalor;
      TextView pedvparcelavalor = ViewBindings.findChildViewById(rootView, id);
      if (pedvparcelavalor == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException, after all lookups
      // have succeeded.
      return new MenupediovendaparcelaBinding((CardView) rootView, btpedvparcelaalterar,
          btpedvparcelaexcluir, pedvparcelacacadpediId, pedvparcelacadpediparcelaId,
          pedvparceladatavencto, pedvparceladescricaotipopagto, pedvparcelavalor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException reports the missing view, and the caller gets no partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
