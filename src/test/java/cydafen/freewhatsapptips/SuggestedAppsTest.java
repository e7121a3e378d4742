/*
 * Checks the suggested-apps fetch against the stub server. A good answer is stored, listed on the
 * third tab, and opens the store on a click. A dropped connection, a 404 or an empty 204 leave
 * nothing stored and an empty tab, and surface as NETWORK, HTTP and UNEXPECTED errors.
 */
package cydafen.freewhatsapptips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import cydafen.freewhatsapptips.activities.MainActivity;
import cydafen.freewhatsapptips.common.SharedPrefManager;
import cydafen.freewhatsapptips.model.SuggestedAppModel;
import cydafen.freewhatsapptips.network.error.NetworkException;
import cydafen.freewhatsapptips.network.repositories.AppRepository;
import cydafen.freewhatsapptips.network.repositories.RepositoryFactory;
import cydafen.freewhatsapptips.network.rx.SimpleSubscriber;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Test;

public class SuggestedAppsTest extends AppTest {

    @Test
    public void fetchedAppsAreStoredListedAndOpenTheStore() throws Exception {
        MainActivity activity = startMain();
        // Two apps are kept from the stub answer, Telegram and Signal, as checked below.
        assertEquals(2, activity.getListSuggestedApps().size());
        RecyclerView appsTab = suggestedAppsTab(activity);
        // This app's own title must not be listed.
        assertNull(findText(appsTab, "Free WhatsApp Tips"));
        assertNotNull(findText(appsTab, "Telegram"));
        // Tapping a row opens that app's store page through an ACTION_VIEW market link.
        findText(appsTab, "Signal").performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=org.thoughtcrime.securesms", intent.getDataString());
    }

    @Test
    public void serverDownLeavesNothingStored() throws Exception {
        // The socket closes before any answer, so the call fails with an IOException.
        serve(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        assertFetchFails(NetworkException.Kind.NETWORK);
    }

    @Test
    public void notFoundLeavesNothingStored() throws Exception {
        // A 404 is a non-2xx answer, so it becomes an HTTP error.
        serve(new MockResponse().setResponseCode(404));
        assertFetchFails(NetworkException.Kind.HTTP);
    }

    @Test
    public void answerWithoutBodyLeavesNothingStored() throws Exception {
        // A 204 carries no body, and the test expects that to be an unexpected error.
        serve(new MockResponse().setResponseCode(204));
        assertFetchFails(NetworkException.Kind.UNEXPECTED);
    }

    private void assertFetchFails(NetworkException.Kind kind) throws Exception {
        MainActivity activity = startMain();
        // A failed fetch must not close the screen.
        assertFalse(activity.isFinishing());
        // An empty string is what an unstored list reads back as.
        assertEquals("", SharedPrefManager.getInstance(activity).getSuggestedApp());
        assertEquals(0, suggestedAppsTab(activity).getAdapter().getItemCount());

        final NetworkException[] error = new NetworkException[1];
        // The start already ran the app's own fetch; this second call through the repository
        // exposes the error kind to the test.
        RepositoryFactory.getRepoApi(AppRepository.class).getSuggestedApp()
                .subscribe(new SimpleSubscriber<List<SuggestedAppModel>>() {
                    @Override
                    public void onRequestCompleted(boolean success, List<SuggestedAppModel> body, NetworkException err) {
                        error[0] = err;
                    }
                });
        // Runs the waiting request and then the main-thread delivery, so error[0] is set before
        // the check.
        finishRequests();
        assertEquals(kind, error[0].getKind());
    }

    /** The list of the home screen's third tab. */
    private static RecyclerView suggestedAppsTab(MainActivity activity) {
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.layout_content);
        // The third child fragment of the home fragment is taken as the suggested-apps tab.
        return (RecyclerView) home.getChildFragmentManager().getFragments().get(2).getView();
    }
}
