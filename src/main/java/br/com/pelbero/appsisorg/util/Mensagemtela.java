package br.com.pelbero.appsisorg.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows a dialog with one OK button that the back key cannot dismiss. It may be built from any
 * thread because the work is posted to the UI thread.
 */
public class Mensagemtela {
    /**
     * Held by this object only, so a finished Activity is not kept reachable through them.
     */
    private AlertDialog.Builder aDialogBuilder;
    private AlertDialog aDialog;
    public Mensagemtela(final Activity activity, String stitulo, String smensagem){
       final String stitulof = stitulo;
       final String smensagemf = smensagem;
       // Checked when the object is built and again when the posted runnable runs, as the
       // Activity may finish in between (a dialog on a finished Activity crashes the app).
       if(!activity.isFinishing()){
            activity.runOnUiThread(new Runnable() {
                @Override public void run() {
                    if (activity.isFinishing()) return;
                    aDialogBuilder = new AlertDialog.Builder(activity);
                    aDialogBuilder.setMessage(smensagemf);
                    aDialogBuilder.setTitle(stitulof);
                    aDialogBuilder.setCancelable(false);
                    aDialogBuilder.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    aDialog=aDialogBuilder.create();
                    aDialog.show();
                }
            });
       }
    }
}
