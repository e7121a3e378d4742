package cydafen.freewhatsapptips;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cydafen.freewhatsapptips.activities.MainActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The app in Robolectric, with the suggested-apps server on this machine (system property server.api):
 * it serves stubs/tools_tips.txt unless a test serves something else. Requests run in place of the io
 * scheduler only when a test lets them, as when the answer comes after the screen is up.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * One server for all tests in the JVM, answering every request with whatever was last served.
     */
    private static final MockWebServer SERVER = new MockWebServer();
    private static MockResponse sResponse;
    private static final TestScheduler IO = new TestScheduler();

    static {
        SERVER.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return sResponse;
            }
        });
        // Set when the class loads, so the property exists before any test starts the app.
        System.setProperty("server.api", SERVER.url("/").toString());
    }

    @Before
    public void serveToolsTips() throws Exception {
        // Each test starts from the default stub; a test that calls serve afterwards replaces it.
        serve(new MockResponse().setBody(new String(Files.readAllBytes(Paths.get("stubs/tools_tips.txt")), "UTF-8")));
        // Every use of Schedulers.io() now gets the test scheduler, so requests wait until
        // triggerActions runs.
        RxJavaHooks.setOnIOScheduler(scheduler -> IO);
    }

    @After
    public void resetHooks() {
        // Later tests get the real io scheduler back.
        RxJavaHooks.reset();
    }

    protected static void serve(MockResponse response) {
        sResponse = response;
    }

    /** MainActivity as the launcher starts it, once the requests that it started are answered. */
    @SuppressWarnings("unchecked")
    protected static MainActivity startMain() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class is read from the manifest, so the MainActivity cast fails if another
        // activity launches the app.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        // Answers the requests made during setup before the caller checks anything.
        finishRequests();
        return activity;
    }

    /** Runs the requests waiting for the io scheduler, then what they handed to the main thread. */
    protected static void finishRequests() {
        // Runs the queued io work; its results are posted to the main looper, which idle then
        // drains.
        IO.triggerActions();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view under root that shows text, or null. */
    protected static TextView findText(View root, String text) {
        // contentEquals compares the characters, so styled text matches too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
