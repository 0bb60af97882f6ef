/*
 * Tests a place's profile screen as reached from a search result: its picture slider, its phone,
 * map and website tiles, and its Offers and My Cards tabs built from fetched content. fromSearch
 * opens search, filters it to one row, taps that row and returns the intent it starts, which each
 * test uses to build the profile screen. The second test uses a user and a place whose tiles have
 * nothing to open.
 */
package com.alvoto.stampfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvoto.stampfee.imageviewer.ImageViewActivity;
import com.alvoto.stampfee.newplaceprofile.NewPlaceProfileActivity;
import com.alvoto.stampfee.profile.StampDetailDialog;
import com.alvoto.stampfee.searchplaces.SearchPlacesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class NewPlaceProfileTest extends AppTest {

    /** The intent a search row for the query opens. */
    static Intent fromSearch(String query) throws Exception {
        Intent start = new Intent().putExtra("title", "Search");
        final SearchPlacesActivity s = Robolectric.buildActivity(SearchPlacesActivity.class, start).setup().get();
        final RecyclerView list = s.findViewById(R.id.recycler_view);
        // Unfiltered search lists five places from the server data, and the query must narrow this
        // to one row before the tap.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        ((android.widget.SearchView) s.findViewById(R.id.searchtxt)).setQuery(query, false);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        NotificationTest.row(list, 0).performClick();
        return nextStarted(s);
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp") // a phone tall enough to show the tabs under the tiles
    public void showsSlidesTilesAndTabs() throws Exception {
        signIn("u1001", ASHA_TOKEN);
        final NewPlaceProfileActivity a = Robolectric.buildActivity(NewPlaceProfileActivity.class, fromSearch("lake road")).setup().get();
        ViewPager slider = a.findViewById(R.id.imgslider);
        assertEquals(2, slider.getAdapter().getCount());
        // Until its image loads, page 0 shows the placeholder; constant states are compared
        // because each getDrawable call makes a new object.
        final ImageView slide = (ImageView) slider.getChildAt(0);
        final Drawable.ConstantState placeholder = ContextCompat.getDrawable(a, R.drawable.placeholder).getConstantState();
        waitFor(() -> slide.getDrawable() != null && slide.getDrawable().getConstantState() != placeholder);
        slider.getChildAt(1).performClick();
        assertEquals(ImageViewActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        RecyclerView tiles = a.findViewById(R.id.profilelist);
        // Tiles 1 to 3 are phone, map and website, each checked by the data of the intent it
        // starts.
        NotificationTest.row(tiles, 1).performClick();
        assertEquals("tel:061-555101", nextStarted(a).getDataString());
        NotificationTest.row(tiles, 2).performClick();
        assertEquals("http://maps.google.com/maps?q=loc:28.209600,83.985603", nextStarted(a).getDataString());
        NotificationTest.row(tiles, 3).performClick();
        assertEquals("http://beanstreet.example", nextStarted(a).getDataString());
        final TabLayout tabs = a.findViewById(R.id.tabs);
        // The tabs become visible only after the place's content has been fetched.
        waitFor(() -> tabs.getVisibility() == View.VISIBLE);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Offers", tabs.getTabAt(0).getText());
        assertEquals("My Cards", tabs.getTabAt(1).getText());
        // Runs the pending fragment work so the first tab's fragment has a view.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView offers = a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        assertEquals(2, offers.getAdapter().getItemCount());
        assertEquals("Happy Hour", ((TextView) NotificationTest.row(offers, 0).findViewById(R.id.tv_title)).getText().toString());
        tabs.getTabAt(1).select();
        // Fragment index 1 belongs to the My Cards page once its tab is selected.
        final RecyclerView cards = a.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        // The progress text is current stamps out of the card's total; raising currentstamps to 4
        // below turns it into "4 out of 5".
        assertEquals("3 out of 5", ((TextView) NotificationTest.row(cards, 0).findViewById(R.id.tv_progress_message)).getText().toString());
        // a card's detail that comes back done refetches the content: no offers now, one more stamp
        StubServer.state().getAsJsonArray("offers").remove(0);
        // Two removals leave the server with no offers, since the Offers tab showed two.
        StubServer.state().getAsJsonArray("offers").remove(0);
        StubServer.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("cards").getAsJsonObject("101-coffee").addProperty("currentstamps", 4);
        NotificationTest.row(cards, 0).performClick();
        ShadowActivity.IntentForResult detail = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(StampDetailDialog.class.getName(), detail.intent.getComponent().getClassName());
        // RESULT_OK from the card detail triggers a refetch; with no offers left, the Offers tab
        // is dropped and My Cards becomes fragment 0.
        shadowOf(a).receiveResult(detail.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> tabs.getVisibility() == View.VISIBLE && tabs.getTabCount() == 1);
        assertEquals("My Cards", tabs.getTabAt(0).getText());
        final RecyclerView shown = a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        waitFor(() -> "4 out of 5".equals(((TextView) NotificationTest.row(shown, 0).findViewById(R.id.tv_progress_message)).getText().toString()));
    }

    @Test
    public void missingFieldsGreyTilesAndEmptyContentHidesTabs() throws Exception {
        signIn("u1002", "tok-bikash-1002");
        final NewPlaceProfileActivity a = Robolectric.buildActivity(NewPlaceProfileActivity.class, fromSearch("salon")).setup().get();
        RecyclerView tiles = a.findViewById(R.id.profilelist);
        String[] toasts = {"Oops!!! Number not available", "Oops!!! Location not available", "Oops!!! Website not available"};
        for (int i = 1; i <= 3; i++) {
            View tile = NotificationTest.row(tiles, i);
            // Each tile whose field is missing has its title drawn in the grey icon color.
            assertEquals(ContextCompat.getColor(a, R.color.icon_grey), ((TextView) tile.findViewById(R.id.menutitle)).getCurrentTextColor());
            tile.performClick();
            assertNull(nextStarted(a));
            assertEquals(toasts[i - 1], ShadowToast.getTextOfLatestToast());
        }
        // The content fetch gives no visible change to wait for, so real time passes for 1.5
        // seconds; the tabs must then still be gone because the content is empty.
        final long answered = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > answered);
        assertEquals(View.GONE, a.findViewById(R.id.tabs).getVisibility());
    }
}
