/*
 * Follows back on the home screen. The first back shows the rating dialog: "rate now" saves the
 * rating and opens this app's store page, while "later" raises the cancel count. Once that count
 * is set, back offers a suggested app not yet installed, or else an exit dialog, and each choice
 * finishes the activity.
 */
package cydafen.freewhatsapptips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import cydafen.freewhatsapptips.activities.MainActivity;
import cydafen.freewhatsapptips.common.SharedPrefManager;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class LeavingTest extends AppTest {

    /**
     * Reads the same preferences file the app writes, so tests can check and seed its state.
     */
    private final SharedPrefManager mPrefs = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void firstBackAsksForRatingAndRateNowOpensThisAppInTheStore() throws Exception {
        MainActivity activity = startMain();
        AlertDialog rating = pressBack(activity);
        assertEquals(activity.getString(R.string.dialog_rate_title), shadowOf(rating).getTitle());

        click(rating, DialogInterface.BUTTON_POSITIVE);
        assertTrue(mPrefs.getRateStatus());
        // The store link carries this app's own package.
        assertEquals("market://details?id=cydafen.freewhatsapptips",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterCountsAndNextTimeSuggestsAnAppThatIsNotInstalled() throws Exception {
        MainActivity activity = startMain();
        click(pressBack(activity), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, mPrefs.getRateCancelCount());
        assertTrue(activity.isFinishing());

        // A new start reads the count of one saved just above, so the rating dialog is skipped.
        activity = startMain();
        AlertDialog suggested = pressBack(activity);
        // Telegram is the stored app offered, and its package decides the store link.
        assertEquals("Telegram", ((TextView) suggested.findViewById(R.id.tv_title)).getText().toString());
        click(suggested, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=org.telegram.messenger",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogWhenTheSuggestedAppIsInstalled() throws Exception {
        PackageInfo telegram = new PackageInfo();
        telegram.packageName = "org.telegram.messenger";
        // With Telegram installed, the test expects the exit dialog instead of any suggestion.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(telegram);
        assertExitDialogFinishes();
    }

    @Test
    public void exitDialogWhenNoAppIsStored() throws Exception {
        // A 404 leaves no apps stored, so no suggestion can be made.
        serve(new MockResponse().setResponseCode(404));
        assertExitDialogFinishes();
    }

    private void assertExitDialogFinishes() throws Exception {
        // A count of one skips the rating dialog; confirming exit raises it to two.
        mPrefs.setRateCancelCount(1);
        MainActivity activity = startMain();
        AlertDialog exit = pressBack(activity);
        assertEquals(activity.getString(R.string.dialog_exit), shadowOf(exit).getMessage());
        click(exit, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, mPrefs.getRateCancelCount());
        assertTrue(activity.isFinishing());
    }

    private static AlertDialog pressBack(MainActivity activity) {
        activity.onBackPressed();
        // Idling lets anything back posted to the main thread run before the lookup.
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Button clicks reach their listeners and dismiss the dialog through messages on the main
        // looper, so idle runs them.
        idle();
    }
}
