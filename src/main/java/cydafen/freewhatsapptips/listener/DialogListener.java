/*
 * Callback for the positive and negative buttons of a dialog; each method receives the dialog that
 * was clicked.
 */
package cydafen.freewhatsapptips.listener;

import android.app.Dialog;

public interface DialogListener {
    void onPositiveButton(Dialog dialog);

    void onNegativeButton(Dialog dialog);
}
