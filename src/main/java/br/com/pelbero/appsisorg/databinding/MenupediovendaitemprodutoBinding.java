/*
 * Binds the menupediovendaitemproduto layout, a CardView with an editable quantity field, three
 * TextViews and a TableRow, to final typed fields. The inflate methods create the tree and
 * delegate to bind. bind finds the five children in order, fails on the first one missing and
 * otherwise returns the holder.
 */
package br.com.pelbero.appsisorg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelbero.appsisorg.R;

public final class MenupediovendaitemprodutoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView pedvitemdescricao;

  /**
   * The only field typed as an editable view. A layout that declares this ID on a plain TextView
   * fails the cast in bind.
   */
  @NonNull
  public final AppCompatEditText pedvitemquantidade;

  @NonNull
  public final TextView pedvitemvalortotal;

  @NonNull
  public final TextView pedvitemvalorunita;

  /**
   * The row must carry this ID in the layout, or bind fails.
   */
  @NonNull
  public final TableRow tableRow2;

  private MenupediovendaitemprodutoBinding(@NonNull CardView rootView,
      @NonNull TextView pedvitemdescricao, @NonNull AppCompatEditText pedvitemquantidade,
      @NonNull TextView pedvitemvalortotal, @NonNull TextView pedvitemvalorunita,
      @NonNull TableRow tableRow2) {
    this.rootView = rootView;
    this.pedvitemdescricao = pedvitemdescricao;
    this.pedvitemquantidade = pedvitemquantidade;
    this.pedvitemvalortotal = pedvitemvalortotal;
    this.pedvitemvalorunita = pedvitemvalorunita;
    this.tableRow2 = tableRow2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenupediovendaitemprodutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenupediovendaitemprodutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so that layout params come from it, but adds the card to it only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.menupediovendaitemproduto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenupediovendaitemprodutoBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, breaking out leaves the failing ID in it. For example,
    // a layout without tableRow2 passes the first four lookups and then reports tableRow2.
    missingId: {
      id = R.id.pedvitemdescricao;
      TextView pedvitemdescricao = ViewBindings.findChildViewById(rootView, id);
      if (pedvitemdescricao == null) {
        break missingId;
      }

      id = R.id.pedvitemquantidade;
      AppCompatEditText pedvitemquantidade = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      return new MenupediovendaitemprodutoBinding((CardView) rootView, pedvitemdescricao,
          pedvitemquantidade, pedvitemvalortotal, pedvitemvalorunita, tableRow2);
    }
    // Builds the message from the resource name rather than the raw integer, so the error
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
