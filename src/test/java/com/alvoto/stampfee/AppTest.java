package com.alvoto.stampfee;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.alvoto.stampfee.database.DbQueries;
import com.alvoto.stampfee.database.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Base of the app's tests: the replacement server runs in-process on the address that the app's
 * api_base_url setting names, fresh from its data file for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** A user of the server's data file, with cards and a reward waiting. */
    protected static final String ASHA_TOKEN = "tok-asha-1001";

    @Before
    public void startServer() throws Exception {
        String base = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        StubServer.start(Uri.parse(base).getPort());
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /**
     * Runs the main looper, its clock moving on with real time, until the condition holds (network
     * answers arrive on it).
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** A tap, then the main looper runs (a debounced button takes the next tap only after that). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Stores a signed-in user as the sign-in screen does; its user count is the server's (u1001 is
     * 1), the key the stored user is replaced by.
     */
    protected static void signIn(String userId, String token) {
        DbQueries.saveUser(new UserInfo(userId, "Asha", null, "asha@example.com", null, token,
                Integer.parseInt(userId.substring(1)) - 1000));
        DbQueries.saveStampCount(userId, 0, 0, 0, 0);
    }

    /** The next activity the given one started. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
