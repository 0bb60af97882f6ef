/*
 * Tests the notification screen under Robolectric against a local stub HTTP server. It covers
 * paging by cursor when the list is pulled up at its bottom, reloading when it is pulled down at
 * its top, routing of row taps to other screens, and the error, retry and empty states. The static
 * helpers pull, row, state and retryAfterError are reused by the other screen tests.
 * retryAfterError stops the server before the activity is built, so the first request fails, then
 * restarts the server on the same port before tapping retry.
 */
package com.alvoto.stampfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alvoto.stampfee.imageviewer.ImageViewActivity;
import com.alvoto.stampfee.notification.NotificationActivity;
import com.alvoto.stampfee.offerlist.OfferListActivity;
import com.alvoto.stampfee.profile.ProfileActivity;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

public class NotificationTest extends AppTest {

    /** Pulls the list's refresh layout down from the top (down) or up from the bottom. */
    static void pull(View layout, boolean down) {
        // Every event carries down time t, with event times 0, 50 and 100 ms later, so the three
        // form a single gesture.
        long t = SystemClock.uptimeMillis();
        // A downward pull moves from y=50 to y=400 and an upward one the reverse, a 350 px drag
        // either way.
        float from = down ? 50 : 400, to = down ? 400 : 50;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, to, 0));
    }

    static View row(RecyclerView list, int position) {
        // Scrolling and then idling the main looper lets the RecyclerView bind the row; an unbound
        // position would give a null holder and a NullPointerException here.
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown message of a StatefulLayout, or of its retry button when retry is set. */
    static TextView state(View v, boolean retry) {
        // A hidden subtree never counts, so a message left in an invisible view is not returned.
        if (v.getVisibility() != View.VISIBLE) return null;
        // A Button matches only when retry is true and any other TextView only when it is false;
        // for example state(button, false) gives null.
        if (v instanceof TextView) return (v instanceof android.widget.Button) == retry ? (TextView) v : null;
        // A RecyclerView is skipped so that text in list rows is never taken for the state
        // message.
        if (v instanceof RecyclerView || !(v instanceof android.view.ViewGroup)) return null;
        // Depth-first search; the first visible match in child order wins.
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            TextView t = state(((android.view.ViewGroup) v).getChildAt(i), retry);
            if (t != null) return t;
        }
        return null;
    }

    /** Starts the activity with the server down, waits for its error, brings the server back and taps retry. */
    static <T extends android.app.Activity> T retryAfterError(Class<T> type, Intent start) throws Exception {
        // The port is read from the configured base URL before stopping, so the restart serves the
        // address the app calls.
        int port = android.net.Uri.parse(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
        StubServer.stop();
        final T a = Robolectric.buildActivity(type, start).setup().get();
        final View stateful = a.findViewById(R.id.stateful);
        // Waiting for the retry button rather than the message means the error state is fully
        // shown before it is checked.
        waitFor(() -> state(stateful, true) != null);
        assertEquals("Could not reach the server. Please check your connection.", state(stateful, false).getText().toString());
        StubServer.start(port);
        state(stateful, true).performClick();
        return a;
    }

    @Test
    public void pagesByCursorAndOpensRows() throws Exception {
        signIn("u1001", ASHA_TOKEN);
        final NotificationActivity a = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        final RecyclerView list = a.findViewById(R.id.recycler_view);
        // The first page holds 5 notifications.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        View swipe = a.findViewById(R.id.swipe_reload);
        // Scrolling to the last row first puts the list at its bottom, where an upward pull asks
        // for the next page.
        row(list, 4);
        pull(swipe, false);
        // Counts go 5, 10, 12: two full pages of 5, then a last page of 2.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        row(list, 9);
        pull(swipe, false);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("Welcome", ((TextView) row(list, 11).findViewById(R.id.tv_title)).getText().toString());
        pull(swipe, false); // the server's cursor "0": no page after the last
        // With no further page the refresh still has to end; the count stays at 12.
        waitFor(() -> !((SwipyRefreshLayout) swipe).isRefreshing());
        assertEquals(12, list.getAdapter().getItemCount());
        row(list, 0);
        // A downward pull from the top reloads from the start, so the count falls back to 5
        // instead of growing.
        pull(swipe, true);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // Rows 0 and 1 route to the offer list and the profile; a tap on row 2's image opens the
        // viewer with that image's URL.
        row(list, 0).performClick();
        assertEquals(OfferListActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        row(list, 1).performClick();
        assertEquals(ProfileActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        row(list, 2).findViewById(R.id.iv_image_content).performClick();
        Intent viewer = nextStarted(a);
        assertEquals(ImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra("image").endsWith("/img/offer3.png"));
    }

    @Test
    public void emptyAndErrorStates() throws Exception {
        signIn("u1001", ASHA_TOKEN);
        final NotificationActivity a = retryAfterError(NotificationActivity.class, new Intent());
        final RecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // After a successful retry no message is shown.
        assertEquals(null, state(a.findViewById(R.id.stateful), false));
        while (StubServer.state().getAsJsonArray("notifications").size() > 0) StubServer.state().getAsJsonArray("notifications").remove(0);
        final NotificationActivity empty = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        waitFor(() -> state(empty.findViewById(R.id.stateful), false) != null);
        assertEquals("No Notification Available", state(empty.findViewById(R.id.stateful), false).getText().toString());
        // The empty state has no retry button, unlike the error state.
        assertEquals(null, state(empty.findViewById(R.id.stateful), true));
    }
}
