/*
 * Tests the profile screen opened from the home screen's My Cards tile: a header built from the
 * stored user and stamp counts, card rows loaded from the stub server, the error block with retry,
 * a reload when the screen comes back, the notifications button and logout. openProfile changes
 * the stored user and counts after the home tap but before the profile is built, so the header
 * reads the new values. It returns the controller so that tests can drive the lifecycle further.
 * row measures and lays out the list itself, so rows can be read without idling the looper.
 */
package com.alvoto.stampfee;

import static com.alvoto.stampfee.QuickScanTest.clickInDialog;
import static com.alvoto.stampfee.QuickScanTest.homeTapping;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvoto.stampfee.base.AppController;
import com.alvoto.stampfee.database.CardState;
import com.alvoto.stampfee.database.DbQueries;
import com.alvoto.stampfee.database.UserInfo;
import com.alvoto.stampfee.notification.NotificationActivity;
import com.alvoto.stampfee.profile.ProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

public class ProfileTest extends AppTest {

    /** Profile as My Cards on Home opens it, for Asha with her picture and these stored counts. */
    static ActivityController<ProfileActivity> openProfile() {
        // Tile 2 is the My Cards tile; the tap queues the profile intent that is read below.
        HomeActivity home = homeTapping(2);
        UserInfo user = DbQueries.getUser();
        user.photoUrl = home.getString(R.string.api_base_url) + "img/user1001.png";
        DbQueries.saveUser(user);
        // The header shows the first two counts, 12 and 3.
        DbQueries.saveStampCount("u1001", 12, 3, 1, 2);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the card request is sent here.
        return Robolectric.buildActivity(ProfileActivity.class, intent).setup();
    }

    /** The row at position of the screen's list, laid out. */
    static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // A 1080 x 4000 layout is tall enough to bind all five rows; a position that is not bound
        // gives null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static int rows(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void showsStoredUserAndServerCards() throws Exception {
        final ProfileActivity profile = openProfile().get();
        View header = row(profile, 0);
        assertEquals("Asha", text(header, R.id.name));
        assertEquals("asha@example.com", text(header, R.id.email));
        assertEquals("12", text(header, R.id.tv_stamp_count));
        assertEquals("3", text(header, R.id.tv_redeem));
        assertEquals(View.GONE, header.findViewById(R.id.ptext).getVisibility());

        // Five rows: the header, the "My Stamps" title and three cards.
        waitFor(() -> rows(profile) == 5);
        assertEquals("My Stamps", text(row(profile, 1), R.id.title));
        View coffee = row(profile, 2);
        assertEquals("Free Coffee", text(coffee, R.id.tv_offer_title));
        assertEquals("Bean Street Cafe", text(coffee, R.id.tv_place));
        // The first card has 3 of 5 stamps and one reward to redeem, so the redeem view and a
        // badge of "1" show.
        assertEquals("3 out of 5", text(coffee, R.id.tv_progress_message));
        assertEquals(View.VISIBLE, coffee.findViewById(R.id.view_redeem).getVisibility());
        assertEquals("1", text(coffee, R.id.tv_badge));
        // The second card has nothing to redeem, so its redeem view is hidden.
        assertEquals(View.GONE, row(profile, 3).findViewById(R.id.view_redeem).getVisibility());
    }

    @Test
    public void errorShowsMessageAndRetryLoads() throws Exception {
        StubServer.stop();
        final ProfileActivity profile = openProfile().get();
        waitFor(() -> profile.findViewById(R.id.errorblock).getVisibility() == View.VISIBLE);
        // The message is looked up from the decor view, since it sits outside the list.
        assertEquals("Could not reach the server. Please check your connection.", text(profile.getWindow().getDecorView(), R.id.errmsg));

        startServer();
        click(profile.findViewById(R.id.errbtn));
        // The error block hides on the tap itself; the rows arrive later.
        assertEquals(View.GONE, profile.findViewById(R.id.errorblock).getVisibility());
        waitFor(() -> rows(profile) == 5);
    }

    @Test
    public void aReloadOnReturnHidesTheEarlierError() throws Exception {
        StubServer.stop();
        ActivityController<ProfileActivity> c = openProfile();
        final ProfileActivity profile = c.get();
        waitFor(() -> profile.findViewById(R.id.errorblock).getVisibility() == View.VISIBLE);
        startServer();
        // A full pause-to-resume cycle makes the screen load again on return, and that reload must
        // also hide the earlier error.
        c.pause().stop().restart().start().resume();
        waitFor(() -> rows(profile) == 5);
        assertEquals(View.GONE, profile.findViewById(R.id.errorblock).getVisibility());
    }

    @Test
    public void notificationsButtonAndLogout() throws Exception {
        ProfileActivity profile = openProfile().get();
        click(profile.findViewById(R.id.notification));
        assertEquals(NotificationActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        click(row(profile, 0).findViewById(R.id.logout));
        // Cancel keeps the stored user and starts no screen.
        clickInDialog(R.id.dialogButtonCancle);
        assertNotNull(DbQueries.getUser());
        assertNull(shadowOf(profile).getNextStartedActivity());

        click(row(profile, 0).findViewById(R.id.logout));
        // OK deletes the user and every stored CardState row, then opens sign-in, whose class name
        // is compared as a plain string.
        clickInDialog(R.id.dialogButtonOK);
        assertNull(DbQueries.getUser());
        assertTrue(AppController.getDao(CardState.class).build().list().isEmpty());
        assertEquals("signin.SignInActivity", shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
