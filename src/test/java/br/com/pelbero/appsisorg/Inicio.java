package br.com.pelbero.appsisorg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): the server stand-in and MainPrincipal under Robolectric, the app's host;
 * prints what the screen shows. An example, not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class Inicio {

    @Test
    public void iniciar() throws Exception {
        System.out.println("server stand-in at " + Entrada.servidor().getBaseUrl());
        MainPrincipal tela = Entrada.telaAssinada();
        System.out.println("== " + tela.getTitle() + " ==");
        mostrar(tela.getWindow().getDecorView());
    }

    private static void mostrar(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof EditText) {
            System.out.println("[" + ((EditText) v).getHint() + ": " + ((EditText) v).getText() + "]");
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                mostrar(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
