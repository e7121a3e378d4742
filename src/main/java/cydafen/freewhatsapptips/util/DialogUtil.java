/*
 * Shows and closes the app's progress dialog, tracked in one static field. Also shows OK/cancel
 * alerts whose cancel button only dismisses.
 */
package cydafen.freewhatsapptips.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import cydafen.freewhatsapptips.R;

public class DialogUtil {

    /** The one progress dialog on screen, if any */
    private static ProgressDialog sProgressDialog;

    public static void showSimpleProgressDialog(Context context) {
        // Closing first means a second show replaces the first dialog instead of leaving it on
        // screen untracked.
        closeProgressDialog();
        // Indeterminate and not cancelable, so only closeProgressDialog removes it.
        sProgressDialog = ProgressDialog.show(context, null, context.getString(R.string.loading), true, false);
    }

    public static void closeProgressDialog() {
        if (sProgressDialog != null) {
            sProgressDialog.dismiss();
            // Cleared so a second close does nothing.
            sProgressDialog = null;
        }
    }

    public static void showAlertDialog(Context context, String title, String message, DialogInterface.OnClickListener onPositive) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, onPositive)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
