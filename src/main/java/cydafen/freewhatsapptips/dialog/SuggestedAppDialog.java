/*
 * Shows one suggested app as a dialog, with its title, icon and picture in a custom layout. It has
 * the same two buttons as the rating dialog, with an install label.
 */
package cydafen.freewhatsapptips.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cydafen.freewhatsapptips.R;
import cydafen.freewhatsapptips.common.ImageUtility;
import cydafen.freewhatsapptips.listener.DialogListener;
import cydafen.freewhatsapptips.model.SuggestedAppModel;

public class SuggestedAppDialog {

    public static Dialog getDialog(Activity activity, SuggestedAppModel suggestedAppModel, DialogListener listener) {
        // No parent is given because the dialog attaches the view itself through setView.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_suggested_app, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(suggestedAppModel.getTitle());
        // Both images arrive asynchronously, so the dialog can appear before they do.
        ImageUtility.loadBitmapFromUrl(activity, suggestedAppModel.getIcon(), (ImageView) view.findViewById(R.id.iv_icon));
        ImageUtility.loadBitmapFromUrl(activity, suggestedAppModel.getImage(), (ImageView) view.findViewById(R.id.iv_image));
        return RatingDialog.create(new AlertDialog.Builder(activity).setView(view),
                R.string.dialog_suggested_app_install, listener);
    }
}
