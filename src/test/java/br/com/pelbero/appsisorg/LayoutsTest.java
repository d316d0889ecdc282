/*
 * Builds an inflater themed with AppTheme and calls the static inflate(LayoutInflater) of fifteen
 * generated binding classes in turn, asserting that each one returns a root view. The first
 * inflate that throws, or that returns a null root, fails the whole test, so the layouts after it
 * in the list go unchecked in that run.
 */
package br.com.pelbero.appsisorg;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.pelbero.appsisorg.databinding.*;

/**
 * Inflates every layout through its binding class: bind() throws when a layout loses an id the
 * binding expects, and a changed view type fails the binding's cast.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesThroughItsBinding() {
        // Wrapping the application in AppTheme lets theme attributes used by the layouts resolve
        // while they inflate, whatever theme the bare application context carries.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Each entry is a binding's one-argument inflate, typed as a Function that returns
        // ViewBinding. The list is written out by hand, so a new layout is only checked once its
        // binding is added here.
        List<Function<LayoutInflater, ViewBinding>> bindings = Arrays.asList(
                MainPedidovendaBinding::inflate, MainPedidovendaitemBinding::inflate,
                MainPedidovendalistaBinding::inflate, MainPedidovendaparcelaBinding::inflate,
                MainPrincipalBinding::inflate, MainRoteirovenBinding::inflate,
                MainTelaservicosmotoBinding::inflate, MenupediovendaBinding::inflate,
                MenupediovendaitemBinding::inflate, MenupediovendaitemprodutoBinding::inflate,
                MenupediovendaparcelaBinding::inflate, MenuroteirovenBinding::inflate,
                NavheaderTelaservicosmotoBinding::inflate, ToobarMainprincipalBinding::inflate,
                ToobarTelaservicosmotoBinding::inflate);
        for (Function<LayoutInflater, ViewBinding> inflate : bindings) {
            // Inflation uses no parent view, so each root is built on its own.
            assertNotNull(inflate.apply(inflater).getRoot());
        }
    }
}
