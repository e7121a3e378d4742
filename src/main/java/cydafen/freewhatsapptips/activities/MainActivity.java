/*
 * Home screen: the toolbar becomes the action bar, the home fragment fills the content layout and
 * callListSuggestedApps starts the suggested-apps request. The menu's FAQ item opens FAQActivity
 * with the FAQ URL as an extra.
 */
package cydafen.freewhatsapptips.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import cydafen.freewhatsapptips.R;
import cydafen.freewhatsapptips.fragment.HomeFragment;

public class MainActivity extends BaseFragmentActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding needs the layout set just above, or toolbar is still null when it is handed to
        // setSupportActionBar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        switchContent(R.id.layout_content, new HomeFragment());
        callListSuggestedApps();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_faq) {
            Intent intent = new Intent(this, FAQActivity.class);
            // FAQActivity loads this URL into its web view, as HomeTest checks.
            intent.putExtra(FAQActivity.DATA_URL, getString(R.string.faq_url));
            startActivity(intent);
            return true;
        }
        // Any other item goes to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
