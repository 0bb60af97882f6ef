/*
 * Tests the home screen's list. Sections cached by an earlier fetch show before the network
 * answers, and the fetched content is then stored and replaces them. Each row, tile, banner and
 * inner list item opens its screen, an error shows a retry block, and recycled featured rows keep
 * no earlier picture. The static helpers find views by shown text or by class in the view tree and
 * are shared with other tests.
 */
package com.alvoto.stampfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvoto.stampfee.newplaceprofile.NewPlaceProfileActivity;
import com.alvoto.stampfee.offerlist.OfferListActivity;
import com.alvoto.stampfee.profile.ProfileActivity;
import com.alvoto.stampfee.reward.RewardActivity;
import com.alvoto.stampfee.searchplaces.SearchPlacesActivity;
import com.alvoto.stampfee.video.VideoListActivity;
import com.alvoto.stampfee.video.player.YoutubePlayer;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import ss.com.bannerslider.Slider;
import stubserver.StubServer;

/** Home under a tall screen, so that the whole list is laid out. */
@Config(qualifiers = "w400dp-h2400dp")
public class HomeTest extends AppTest {

    @Test
    public void cachedSectionsShowFirstThenTheFetchStoresAndRebuildsTheList() throws Exception {
        signIn("u1001", ASHA_TOKEN);
        final Intent start = StartTest.splashNext();
        final HomeActivity first = Robolectric.buildActivity(HomeActivity.class, start).setup().get();
        // "Salons" is the title of block index 3, which is renamed later, so its appearance shows
        // the fetched blocks are on screen.
        waitFor(() -> find(first.homelist, "Salons") != null);
        // slider with the two banners not expired, loaded by the registered image loader
        Slider slider = first(first.homelist, Slider.class);
        assertEquals(2, slider.getAdapter().getCount());
        final ImageView slide = first(slider, ImageView.class);
        // The slide starts with the placeholder resource; once the drawable comes from another
        // resource id, the image loader has replaced it.
        waitFor(() -> shadowOf(slide.getDrawable()).getCreatedFromResId() != R.drawable.placeholder);
        // badges: four offers, one reward waiting
        assertEquals("4", badge(first, "Offers").getText().toString());
        assertEquals("1", badge(first, "My Rewards").getText().toString());
        // My Cards has nothing waiting, so its badge is hidden rather than showing a count.
        assertEquals(View.GONE, badge(first, "My Cards").getVisibility());
        for (String text : new String[]{"Featured Cafes", "Peak Bakery", "Stampfee Videos", "Claim your reward",
                "Restaurants", "4 Durbar Marg, Kathmandu", "7 Stamps", "Style Salon"}) {
            assertNotNull(text, find(first.homelist, text));
        }

        // Renames the block in the server's data only; the database cache written by the first
        // activity still says "Salons".
        StubServer.state().getAsJsonArray("blocks").get(3).getAsJsonObject().addProperty("title", "Barbers");
        final HomeActivity second;
        // Anything shown inside this block must therefore come from the cached sections, not from
        // the network.
        synchronized (StubServer.class) { // the server answers only after this block
            second = Robolectric.buildActivity(HomeActivity.class, start).setup().get();
            // Runs the posted main-looper work so the cached list is laid out before the asserts.
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(find(second.homelist, "Salons"));
            assertNotNull(find(second.homelist, "Style Salon"));
        }
        waitFor(() -> find(second.homelist, "Barbers") != null);
        // The refetched list replaces the whole content, so the old title is gone rather than
        // shown beside the new one.
        assertNull(find(second.homelist, "Salons"));
    }

    @Test
    public void eachTapOpensItsScreen() throws Exception {
        signIn("u1001", ASHA_TOKEN);
        // The second banner's link becomes JSON null, so its click can be checked below to open
        // nothing.
        StubServer.state().getAsJsonArray("banners").get(1).getAsJsonObject().add("url", JsonNull.INSTANCE);
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class, StartTest.splashNext()).setup().get();
        waitFor(() -> find(home.homelist, "Salons") != null);
        View list = home.homelist;

        tap(list, "Bean Street Cafe");
        // The place travels as a JSON string in the "restro" extra, so only its id is checked.
        assertTrue(opened(home, NewPlaceProfileActivity.class).getStringExtra("restro").contains("\"restaurantid\":101"));
        find(list, "View all").performClick();
        Intent search = opened(home, SearchPlacesActivity.class);
        // "View all" opens search for this section's type "1" and its title.
        assertEquals("1", search.getStringExtra("type"));
        assertEquals("Featured Cafes", search.getStringExtra("title"));
        tap(list, "Momo recipe");
        // A video row passes its video id as the "url" extra.
        assertEquals("vid-0003", opened(home, YoutubePlayer.class).getStringExtra("url"));
        ((ViewGroup) find(list, "Stampfee Videos").getParent()).getChildAt(1).performClick();
        opened(home, VideoListActivity.class);
        tap(list, "4 Durbar Marg, Kathmandu");
        assertTrue(opened(home, NewPlaceProfileActivity.class).getStringExtra("restro").contains("\"restaurantid\":102"));
        tap(list, "Style Salon");
        assertTrue(opened(home, NewPlaceProfileActivity.class).getStringExtra("restro").contains("\"restaurantid\":103"));

        tap(list, "Offers");
        opened(home, OfferListActivity.class);
        tap(list, "My Cards");
        opened(home, ProfileActivity.class);
        tap(list, "My Rewards");
        opened(home, RewardActivity.class);
        tap(list, "Quick Scan");
        // Quick Scan first requests fine location permission, and the test stops at that request.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        first(list, Slider.class).getChildAt(0).performClick();
        assertEquals("http://beanstreet.example", nextStarted(home).getDataString());
        // a banner without a link opens nothing, not another banner's link
        shadowOf(home).clearNextStartedActivities();
        first(list, Slider.class).getChildAt(1).performClick();
        assertNull(nextStarted(home));
    }

    @Test
    public void anErrorShowsTheBlockAndRetryLoadsAgain() throws Exception {
        signIn("u1001", "tok-later");
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // "tok-later" is not the token that the server's data holds for this user, so the fetch is
        // refused with the session message.
        waitFor(() -> home.errorblock.getVisibility() == View.VISIBLE);
        assertEquals("Your session has expired. Please sign in again.", home.errmsg.getText().toString());

        // Giving the server's first user that token lets the retry succeed.
        StubServer.state().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("api_token", "tok-later");
        click(home, R.id.errbtn);
        // Retry hides the error block at once, before the new fetch answers.
        assertEquals(View.GONE, home.errorblock.getVisibility());
        waitFor(() -> find(home.homelist, "Salons") != null);
    }

    /** Featured cafes without pictures after those with: rows scrolled into view show none. */
    @Test
    public void featuredRowsScrolledIntoViewShowNoEarlierPicture() throws Exception {
        signIn("u1001", ASHA_TOKEN);
        // Adds six copies of the first place, with ids 201 to 206 and no images, after the places
        // that have pictures.
        for (int i = 0; i < 6; i++) {
            JsonObject cafe = StubServer.state().getAsJsonArray("places").get(0).getAsJsonObject().deepCopy();
            cafe.addProperty("restaurantid", 201 + i);
            cafe.remove("images");
            StubServer.state().getAsJsonArray("places").add(cafe);
        }
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> find(home.homelist, "Salons") != null);
        final RecyclerView cafes = (RecyclerView) rowOf(home.homelist, "Peak Bakery").getParent();
        // Waits until the first two visible rows hold loaded pictures, so the views that get
        // recycled carry drawables.
        waitFor(() -> picture(cafes, 0) != null && picture(cafes, 1) != null);
        // Forty scrolls of 60 px each move 2400 px right. Every row then laid out must show no
        // drawable, so a recycled view that kept its old bitmap fails this test.
        for (int i = 0; i < 40; i++) cafes.scrollBy(60, 0);
        assertEquals(7, cafes.getChildAdapterPosition(cafes.getChildAt(cafes.getChildCount() - 1)));
        for (int i = 0; i < cafes.getChildCount(); i++) assertNull(picture(cafes, i));
    }

    static Object picture(RecyclerView cafes, int child) {
        return ((ImageView) cafes.getChildAt(child).findViewById(R.id.iv_cafe_image)).getDrawable();
    }

    static TextView badge(HomeActivity home, String tile) {
        return (TextView) ((View) find(home.homelist, tile).getParent()).findViewById(R.id.badge);
    }

    /** Taps the list row (of the outer or an inner list) that shows the text. */
    static void tap(View root, String text) {
        rowOf(root, text).performClick();
    }

    /** The list row (of the outer or an inner list) that shows the text. */
    static View rowOf(View root, String text) {
        // find gives null when nothing shown carries the text, so the loop below would dereference
        // null; callers pass text that is visible.
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The screen the activity opened next, checked to be the given one. */
    static Intent opened(Activity activity, Class<? extends Activity> screen) {
        Intent next = nextStarted(activity);
        // Compares the started component's class name with the expected screen's.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The first shown TextView under root with the given text, or null. */
    static TextView find(View root, String text) {
        // contentEquals compares the text's characters, so styled text matches too. isShown skips
        // views under a hidden parent, and the search is depth first with children in order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView t = find(((ViewGroup) root).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** The first view of the given class under root (root itself included), or null. */
    static <T extends View> T first(View root, Class<T> type) {
        // Root is tested before its children, depth first, so the outermost match is returned.
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T t = first(((ViewGroup) root).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }
}
