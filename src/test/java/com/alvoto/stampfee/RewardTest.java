/*
 * Exercises the rewards screen opened from Home. It covers listing places with a reward waiting,
 * claiming one by scanning the place's code, the error-and-retry path while the stub server is
 * down, pull-to-refresh, and the bill number some rewards need. Tests change the stub server's
 * card state directly through card(...). Loading is asynchronous, so they then wait on the row
 * count or on the stateful layout's message. Helpers are shared with ProfileTest, QuickScanTest
 * and StampDetailTest.
 */
package com.alvoto.stampfee;

import static com.alvoto.stampfee.ProfileTest.row;
import static com.alvoto.stampfee.ProfileTest.rows;
import static com.alvoto.stampfee.ProfileTest.text;
import static com.alvoto.stampfee.QuickScanTest.card;
import static com.alvoto.stampfee.QuickScanTest.cameraSees;
import static com.alvoto.stampfee.QuickScanTest.grantRequested;
import static com.alvoto.stampfee.QuickScanTest.homeTapping;
import static com.alvoto.stampfee.QuickScanTest.scan;
import static com.alvoto.stampfee.QuickScanTest.waitForDialog;
import static com.alvoto.stampfee.StampDetailTest.redeemWithBill;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.alvoto.stampfee.reward.RewardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.StubServer;

public class RewardTest extends AppTest {

    /** Rewards as My Rewards on Home opens it. */
    static RewardActivity openRewards() {
        HomeActivity home = homeTapping(4);
        // The screen is built from the very intent Home started, so it receives whatever extras
        // Home attached.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RewardActivity.class, intent).setup().get();
    }

    /** The text the stateful layout shows in place of the list, "" while it shows the list. */
    static String state(RewardActivity rewards) {
        TextView message = NotificationTest.state(rewards.findViewById(R.id.stateful), false);
        // NotificationTest.state gives null while the list is visible. Mapping that to "" lets
        // callers compare the result with equals.
        return message == null ? "" : message.getText().toString();
    }

    @Test
    public void claimRedeemsAndReloadsTheList() throws Exception {
        final RewardActivity rewards = openRewards();
        waitFor(() -> rows(rewards) == 1);
        assertEquals("Bean Street Cafe", text(row(rewards, 0), R.id.tv_title));
        assertEquals("+ 1", text(row(rewards, 0), R.id.remaining));

        // The stubbed camera is primed with the place's code before the claim tap starts the scan
        // that reads it.
        cameraSees("SF-PLACE-101");
        click(row(rewards, 0).findViewById(R.id.btn_claim));
        grantRequested(rewards);
        scan(rewards);
        waitForDialog("Enjoy your Free Coffee at Bean Street Cafe!");
        // Redeeming drops the server's pending count to 0. The reload that follows then shows the
        // empty-state message in place of the only row.
        assertEquals(0, card("101-coffee").get("pending").getAsInt());
        waitFor(() -> state(rewards).equals("Scan more to avail rewards."));
        assertEquals(0, rows(rewards));
    }

    @Test
    public void errorRetryAndPullToRefresh() throws Exception {
        // With the stub server stopped, the first load fails and the stateful layout shows the
        // connection message.
        StubServer.stop();
        final RewardActivity rewards = openRewards();
        waitFor(() -> state(rewards).equals("Could not reach the server. Please check your connection."));

        startServer();
        // state(..., true) gives the retry control. Clicking it reloads now that the server is
        // running again.
        click(NotificationTest.state(rewards.findViewById(R.id.stateful), true));
        waitFor(() -> rows(rewards) == 1 && state(rewards).isEmpty());

        // A second pending reward is added on the server before the refresh, so a successful
        // reload shows 2 rows instead of 1.
        card("102-meal").addProperty("pending", 1);
        final RecyclerView list = rewards.findViewById(R.id.recycler_view);
        synchronized (StubServer.class) { // the server answers only after this block
            pull(rewards.findViewById(R.id.swipe_reload));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // While the reply is held back, the list must already be empty. This shows the refresh
            // clears the old rows before new data arrives. The 100 ms of looper time lets any
            // posted UI work run first.
            assertEquals(0, list.getChildCount());
        }
        waitFor(() -> rows(rewards) == 2);
    }

    @Test
    public void billRewardAsksForBillBeforeTheScan() throws Exception {
        // Momo Corner's meal card gets a pending reward, so it appears as the second row.
        card("102-meal").addProperty("pending", 1);
        final RewardActivity rewards = openRewards();
        waitFor(() -> rows(rewards) == 2);
        click(row(rewards, 1).findViewById(R.id.btn_claim));
        // Saving the bill dialog with no number is refused with a toast, and no scan starts.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_save));
        assertEquals("Please enter bill number.", ShadowToast.getTextOfLatestToast());
        redeemWithBill(rewards, "SF-PLACE-102");
        waitForDialog("Enjoy your Free Meal at Momo Corner!");
        assertEquals(0, card("102-meal").get("pending").getAsInt());
        waitFor(() -> rows(rewards) == 1);
    }

    /**
     * A pull to refresh: the refresh listener the screen registered is called, as the layout calls
     * it once its spinner has settled (the spinner's animation does not end under Robolectric).
     */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is private in SwipeRefreshLayout, so it can only be read by reflection with
        // setAccessible.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
