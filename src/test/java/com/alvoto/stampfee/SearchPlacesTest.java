/*
 * Tests the place search screen. It starts with a type and a title extra and lists matching places
 * from the stub server. The search view's query narrows the list, and tapping a row opens the
 * place's profile with the place passed as JSON. A second test uses NotificationTest's shared
 * error-then-retry helper.
 */
package com.alvoto.stampfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import com.alvoto.stampfee.newplaceprofile.NewPlaceProfileActivity;
import com.alvoto.stampfee.searchplaces.SearchPlacesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

public class SearchPlacesTest extends AppTest {

    static String title(RecyclerView list, int position) {
        // Reads the title text of the row at a list position, found through NotificationTest.row.
        return ((TextView) NotificationTest.row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void searchesByTypeAndTextAndOpensPlace() throws Exception {
        signIn("u1001", ASHA_TOKEN);
        // Type "2" with the Restaurants title lists two places, Momo Corner first.
        Intent start = new Intent().putExtra("type", "2").putExtra("title", "Restaurants");
        final SearchPlacesActivity a = Robolectric.buildActivity(SearchPlacesActivity.class, start).setup().get();
        final RecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Momo Corner", title(list, 0));
        final ImageView picture = NotificationTest.row(list, 0).findViewById(R.id.iv_image_content);
        // Pictures load asynchronously, so the test waits until the first row shows one before
        // that row is reused.
        waitFor(() -> picture.getDrawable() != null);
        // Removes the images of the fourth place in the stub state (index 3). This makes the next
        // search result a place without a picture.
        StubServer.state().getAsJsonArray("places").get(3).getAsJsonObject().remove("images");
        ((SearchView) a.findViewById(R.id.searchtxt)).setQuery("salad", false);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Green Bowl", title(list, 0));
        // the row that showed Momo Corner's picture shows none for a place without one
        assertNull(((ImageView) NotificationTest.row(list, 0).findViewById(R.id.iv_image_content)).getDrawable());
        NotificationTest.row(list, 0).performClick();
        Intent next = nextStarted(a);
        assertEquals(NewPlaceProfileActivity.class.getName(), next.getComponent().getClassName());
        // The chosen place travels as JSON in the restro extra, carrying its restaurantid.
        assertTrue(next.getStringExtra("restro").contains("\"restaurantid\":104"));
        ((SearchView) a.findViewById(R.id.searchtxt)).setQuery("zzz", false);
        // A query that matches no place empties the list.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void errorOffersRetry() throws Exception {
        signIn("u1001", ASHA_TOKEN);
        final SearchPlacesActivity a = NotificationTest.retryAfterError(SearchPlacesActivity.class, new Intent().putExtra("type", "1"));
        final RecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Peak Bakery", title(list, 1));
    }
}
