/*
 * Builds the rate-this-app dialog, and through create the two-button dialogs that
 * SuggestedAppDialog also uses. The positive button and the "later" button each hand the clicked
 * dialog to the listener, which decides what follows.
 */
package cydafen.freewhatsapptips.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import cydafen.freewhatsapptips.R;
import cydafen.freewhatsapptips.listener.DialogListener;

public class RatingDialog {

    public static Dialog getDialog(Activity activity, DialogListener listener) {
        return create(new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_rate_title)
                .setMessage(R.string.dialog_rate_message), R.string.dialog_rate_now, listener);
    }

    /**
     * The dialog of the builder, with a positive button and a "later" button that hand it to the listener.
     */
    static Dialog create(AlertDialog.Builder builder, int positiveText, final DialogListener listener) {
        // Buttons set on an AlertDialog dismiss it after their listener runs, so the listeners
        // need not dismiss it.
        return builder
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The cast holds because the interface comes from the AlertDialog that
                        // builder.create returns.
                        listener.onPositiveButton((Dialog) dialog);
                    }
                })
                .setNegativeButton(R.string.dialog_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNegativeButton((Dialog) dialog);
                    }
                })
                .create();
    }
}
