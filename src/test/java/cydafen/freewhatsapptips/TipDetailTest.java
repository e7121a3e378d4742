/*
 * Checks that clicking the second recommended tip on the main screen opens TipDetailActivity
 * showing that tip's title and detail text. It then checks that the detail screen can be closed in
 * two ways: by the back button, and by clicking the toolbar's children.
 */
package cydafen.freewhatsapptips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import cydafen.freewhatsapptips.activities.MainActivity;
import cydafen.freewhatsapptips.activities.TipDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TipDetailTest extends AppTest {

    @Test
    public void tapTipShowsItsDetailAndBackFinishes() throws Exception {
        MainActivity main = startMain();
        String[] tips = main.getResources().getStringArray(R.array.list_recommended_tips);
        // Under Robolectric the click only records the start intent, so the detail activity is
        // built by hand from the captured intent.
        findText(main.findViewById(R.id.view_pager), tips[1]).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TipDetailActivity.class.getName(), intent.getComponent().getClassName());

        TipDetailActivity detail = Robolectric.buildActivity(TipDetailActivity.class, intent).setup().get();
        assertEquals(tips[1], ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // Index 1 is read from both the title array and the detail array, so the test relies on
        // the two arrays lining up by position.
        assertEquals(main.getResources().getStringArray(R.array.list_recommended_tips_detail)[1],
                ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        detail.onBackPressed();
        idle();
        assertTrue(detail.isFinishing());

        // A new instance is needed because the first is already finishing. Clicking every toolbar
        // child means the check passes if any child, such as the navigation button, finishes the
        // activity.
        detail = Robolectric.buildActivity(TipDetailActivity.class, intent).setup().get();
        Toolbar toolbar = (Toolbar) detail.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            toolbar.getChildAt(i).performClick();
        }
        idle();
        assertTrue(detail.isFinishing());
    }
}
