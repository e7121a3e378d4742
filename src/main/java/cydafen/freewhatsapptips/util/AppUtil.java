/*
 * Chooses the touch-feedback background for tip rows based on the API level.
 */
package cydafen.freewhatsapptips.util;

import android.os.Build;

import cydafen.freewhatsapptips.R;

public class AppUtil {
    public static int getBackgroundResourceByVersion() {
        // Below Lollipop (API 21) the selector drawable is used, and on API 21 and above the
        // ripple drawable is used.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                ? R.drawable.button_selector
                : R.drawable.ripple_effect;
    }
}
