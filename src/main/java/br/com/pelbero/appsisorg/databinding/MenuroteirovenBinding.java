/*
 * Wraps the menuroteiroven layout, whose root is a CardView, and gives callers direct references
 * to its ten required children: one button, eight text views and one spinner. Both inflate
 * overloads build the view tree and hand it to bind, which finds every child by id and builds the
 * binding only once all of them are present; callers holding an already inflated view call bind
 * directly. All references are final, so an instance is fixed to the one view tree it was built
 * from.
 */
package br.com.pelbero.appsisorg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.pelbero.appsisorg.R;

public final class MenuroteirovenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btroteiropedido;

  @NonNull
  public final TextView rotebair;

  @NonNull
  public final TextView rotecepe;

  @NonNull
  public final TextView rotecida;

  @NonNull
  public final TextView rotedatasaida;

  @NonNull
  public final TextView roteende;

  @NonNull
  public final TextView roteesta;

  @NonNull
  public final TextView rotefantasia;

  @NonNull
  public final TextView roterazao;

  @NonNull
  public final Spinner spiropocao;

  /**
   * Reached only from bind, and only after every lookup returned a view, so none of these
   * references is null.
   */
  private MenuroteirovenBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btroteiropedido, @NonNull TextView rotebair,
      @NonNull TextView rotecepe, @NonNull TextView rotecida, @NonNull TextView rotedatasaida,
      @NonNull TextView roteende, @NonNull TextView roteesta, @NonNull TextView rotefantasia,
      @NonNull TextView roterazao, @NonNull Spinner spiropocao) {
    this.rootView = rootView;
    this.btroteiropedido = btroteiropedido;
    this.rotebair = rotebair;
    this.rotecepe = rotecepe;
    this.rotecida = rotecida;
    this.rotedatasaida = rotedatasaida;
    this.roteende = roteende;
    this.roteesta = roteesta;
    this.rotefantasia = rotefantasia;
    this.roterazao = roterazao;
    this.spiropocao = spiropocao;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuroteirovenBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuroteirovenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without adding the view, so inflate returns
    // the layout's own root rather than parent, and bind always receives that root.
    View root = inflater.inflate(R.layout.menuroteiroven, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuroteirovenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id into id before searching, so after a break id still names the view
    // that was not found; lookups run in field order and stop at the first gap.
    missingId: {
      id = R.id.btroteiropedido;
      AppCompatButton btroteiropedido = ViewBindings.findChildViewById(rootView, id);
      if (btroteiropedido == null) {
        break missingId;
      }

      id = R.id.rotebair;
      TextView rotebair = ViewBindings.findChildViewById(rootView, id);
      if (rotebair == null) {
        break missingId;
      }

      id = R.id.rotecepe;
      TextView rotecepe = ViewBindings.findChildViewById(rootView, id);
      if (rotecepe == null) {
        break missingId;
      }

      id = R.id.rotecida;
      TextView rotecida = ViewBindings.findChildViewById(rootView, id);
      if (rotecida == null) {
        break missingId;
      }

      id = R.id.rotedatasaida;
      TextView rotedatasaida = ViewBindings.findChildViewById(rootView, id);
      if (rotedatasaida == null) {
        break missingId;
      }

      id = R.id.roteende;
      TextView roteende = ViewBindings.findChildViewById(rootView, id);
      if (roteende == null) {
        break missingId;
      }

      id = R.id.roteesta;
      TextView roteesta = ViewBindings.findChildViewById(rootView, id);
      if (roteesta == null) {
        break missingId;
      }

      id = R.id.rotefantasia;
      TextView rotefantasia = ViewBindings.findChildViewById(rootView, id);
      if (rotefantasia == null) {
        break missingId;
      }

      id = R.id.roterazao;
      TextView roterazao = ViewBindings.findChildViewById(rootView, id);
      if (roterazao == null) {
        break missingId;
      }

      id = R.id.spiropocao;
      Spinner spiropocao = ViewBindings.findChildViewById(rootView, id);
      if (spiropocao == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout whose root is another type fails here with
      // ClassCastException.
      return new MenuroteirovenBinding((CardView) rootView, btroteiropedido, rotebair, rotecepe,
          rotecida, rotedatasaida, roteende, roteesta, rotefantasia, roterazao, spiropocao);
    }
    // For example, if rotecida is absent, the first three lookups succeed, id holds R.id.rotecida,
    // and the message ends with that view's full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
