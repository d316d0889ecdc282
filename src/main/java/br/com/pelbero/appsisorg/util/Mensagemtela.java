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
     * Static, so these keep only the last dialog shown and hold a reference to its Activity.
     */
    private static AlertDialog.Builder aDialogBuilder;
    private static AlertDialog aDialog;
    public Mensagemtela(final Activity activity, String stitulo, String smensagem){
       final String stitulof = stitulo;
       final String smensagemf = smensagem;
       // Checked once, when the object is built, not when the posted runnable runs.
       if(!activity.isFinishing()){
            activity.runOnUiThread(new Runnable() {
                @Override public void run() {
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
