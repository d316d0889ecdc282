/*
 * Its constructor takes a context, a message and a class name and uses none of them.
 */
package br.com.pelbero.appsisorg.logerro;

import android.content.Context;

public class Logerro
{
    public Logerro(Context contexto, String strMensagem, String nomeclasse)
    {
    }

}
