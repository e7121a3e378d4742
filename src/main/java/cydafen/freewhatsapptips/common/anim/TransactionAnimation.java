package cydafen.freewhatsapptips.common.anim;

import android.support.v4.app.FragmentTransaction;

import cydafen.freewhatsapptips.R;

public class TransactionAnimation {
    /**
     * The new fragment slides in from the right over the old one leaving to the left; back slides them the other way.
     */
    public static void setSlideLeft(FragmentTransaction ft) {
        // Enter and exit use the app's animations; the pop animations come from the platform.
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
