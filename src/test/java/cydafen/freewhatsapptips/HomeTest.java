/*
 * Checks the home screen once the stubbed suggested apps are answered. It covers the tabs and
 * tips, the hidden banner and the closed progress dialog, the FAQ menu path, and that back pops a
 * stacked fragment instead of leaving.
 */
package cydafen.freewhatsapptips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cydafen.freewhatsapptips.activities.FAQActivity;
import cydafen.freewhatsapptips.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeTest extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity activity = startMain();

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_indicator);
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText());
        }
        // The pager's titles, in HomeFragment.TABS order.
        assertEquals("[GENERAL, FAQ, ADVANCE]", titles.toString());
        // Every tip must be somewhere under the pager, which holds the first tab's list.
        for (String tip : activity.getResources().getStringArray(R.array.list_recommended_tips)) {
            assertNotNull(tip, findText(activity.findViewById(R.id.view_pager), tip));
        }
        // The banner under layout_admob is expected to be hidden after start.
        View banner = ((ViewGroup) activity.findViewById(R.id.layout_admob)).getChildAt(0);
        assertEquals(View.GONE, banner.getVisibility());
        // The last dialog shown is the progress dialog, and the answered requests have closed it.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertFalse(progress.isShowing());
        System.out.println("Started " + activity.getTitle() + ": tabs " + titles + ", "
                + titles.get(0) + " lists the tips");
    }

    @Test
    public void faqMenuOpensFaqScreen() throws Exception {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.action_faq);
        // The menu item only starts an intent; the FAQ screen is then built from that intent by
        // hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FAQActivity.class.getName(), intent.getComponent().getClassName());

        // Building from the started intent checks that the FAQ URL extra reaches the web view.
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class, intent).setup().get();
        WebView webView = (WebView) faq.findViewById(R.id.wv_faq);
        assertEquals(faq.getString(R.string.faq_url), shadowOf(webView).getLastLoadedUrl());
        faq.onBackPressed();
        idle();
        assertTrue(faq.isFinishing());
    }

    @Test
    public void backPopsOneOfSeveralFragments() throws Exception {
        MainActivity activity = startMain();
        activity.switchContent(new Fragment());
        activity.switchContent(new Fragment());
        // Fragment commits are asynchronous, so they are run before back is pressed.
        activity.getSupportFragmentManager().executePendingTransactions();
        // Remembered so the check below proves that back opened no dialog.
        Dialog latest = ShadowDialog.getLatestDialog();

        activity.onBackPressed();
        activity.getSupportFragmentManager().executePendingTransactions();
        // Back pops one entry, leaving one, and the activity stays open.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(activity.isFinishing());
        assertTrue(latest == ShadowDialog.getLatestDialog());
    }
}
