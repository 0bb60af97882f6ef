/*
 * Tests the offer list screen against the stub server: the seeded offers are listed, a failed
 * first load can be retried, and an emptied offers array shows the no-offers message. It reuses
 * NotificationTest's row, retryAfterError and state helpers, so its layout has to carry the same
 * recycler_view and stateful ids.
 */
package com.alvoto.stampfee;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alvoto.stampfee.offerlist.OfferListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

public class OfferListTest extends AppTest {

    @Test
    public void listsTheServersOffers() throws Exception {
        signIn("u1001", ASHA_TOKEN);
        final OfferListActivity a = Robolectric.buildActivity(OfferListActivity.class).setup().get();
        final RecyclerView list = a.findViewById(R.id.recycler_view);
        // The server's seed data gives 4 offers.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // row scrolls to the position and idles the looper so the holder is bound before its text
        // is read.
        android.view.View row = NotificationTest.row(list, 2);
        assertEquals("Momo Monday", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("20% off", ((TextView) row.findViewById(R.id.tv_scheme)).getText().toString());
    }

    @Test
    public void errorRetryAndNoOffers() throws Exception {
        signIn("u1001", ASHA_TOKEN);
        final OfferListActivity a = NotificationTest.retryAfterError(OfferListActivity.class, new Intent());
        final RecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        while (StubServer.state().getAsJsonArray("offers").size() > 0) StubServer.state().getAsJsonArray("offers").remove(0);
        final OfferListActivity empty = Robolectric.buildActivity(OfferListActivity.class).setup().get();
        waitFor(() -> NotificationTest.state(empty.findViewById(R.id.stateful), false) != null);
        // The empty state shows its own message, different from the notification screen's.
        assertEquals("No offers right now.", NotificationTest.state(empty.findViewById(R.id.stateful), false).getText().toString());
    }
}
