/*
 * Checks the navigation drawer rows of HomeActivity. Home closes the drawer, profile opens
 * ProfileActivity, and share starts a chooser wrapping a send intent. Feedback and contact send
 * text through a dialog, and rate falls back from the store link to the web page and then to a
 * toast. The static helpers are reused by other tests, which pass in their own activity and
 * button.
 */
package com.alvoto.stampfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.view.GravityCompat;
import android.view.View;
import android.widget.EditText;

import com.alvoto.stampfee.profile.ProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class DrawerTest extends AppTest {

    @Test
    public void eachRowDoesItsJob() throws Exception {
        signIn("u1001", ASHA_TOKEN);
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Robolectric draws no frames, so the drawer's slide is moved on by hand.
        click(home, R.id.iv_notification);
        // computeScroll is called on each poll so that the drawer's animation moves forward;
        // without it the drawer would never report itself open.
        waitFor(() -> { home.drawer_layout.computeScroll(); return home.drawer_layout.isDrawerOpen(GravityCompat.START); });
        click(home, R.id.menu_home);
        waitFor(() -> { home.drawer_layout.computeScroll(); return !home.drawer_layout.isDrawerVisible(GravityCompat.START); });

        click(home, R.id.menu_profile);
        HomeTest.opened(home, ProfileActivity.class);
        click(home, R.id.menu_share_app);
        Intent chooser = nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must end with the app's store page query, so the link points at this
        // package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.alvoto.stampfee"));

        send(home, R.id.menu_feedback, "Please write some feedback for us", "More cafes please", "Thank you for your feedback :)");
        send(home, R.id.menu_contact, "Please drop something to get back to you", "Tea House, 01-555000", "You will hear from us soon :)");
        // Entries are stored in the order they were sent: the feedback row with type "0" and the
        // contact row with type "-1".
        assertEquals("0", StubServer.feedback().get(0).get("type").getAsString());
        assertEquals("More cafes please", StubServer.feedback().get(0).get("feedback").getAsString());
        assertEquals("-1", StubServer.feedback().get(1).get("type").getAsString());
        assertEquals("Tea House, 01-555000", StubServer.feedback().get(1).get("feedback").getAsString());
    }

    @Test
    public void rateTriesTheStoreThenTheWebPageThenShowsTheToast() throws Exception {
        signIn("u1001", ASHA_TOKEN);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertStoreThenWebThenToast(home, R.id.menu_rate_app);
    }

    /** With nothing to open them the toast shows; then the web page opens, then the store. */
    static void assertStoreThenWebThenToast(Activity activity, int button) throws Exception {
        // With activity checking on, starting an intent that nothing resolves throws, which forces
        // the button to fall back. At first neither the market link nor the web link resolves, so
        // only the toast is left.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity, button);
        assertEquals("Could not open Android market, please install the market app.", ShadowToast.getTextOfLatestToast());
        String web = "https://play.google.com/store/apps/details?id=com.alvoto.stampfee";
        // Once only the web address has a viewer, the button opens it. Installing a market viewer
        // afterwards makes the market link win, which shows that the market is tried first.
        installViewerOf(web);
        click(activity, button);
        assertEquals(web, nextStarted(activity).getDataString());
        installViewerOf("market://details?id=com.alvoto.stampfee");
        click(activity, button);
        assertEquals("market://details?id=com.alvoto.stampfee", nextStarted(activity).getDataString());
    }

    /**
     * Registers a made-up activity for ACTION_VIEW of exactly this URI with the shadow package
     * manager, so the intent resolves while activity checking is on.
     */
    static void installViewerOf(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "viewer";
        info.activityInfo.name = "viewer.View";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    /** Opens the row's dialog, sends it empty (refused), then with the text. */
    static void send(HomeActivity home, int row, String refusal, String text, String thanks) throws Exception {
        click(home, row);
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // The text field starts empty, so this first save is refused with the row's own toast and
        // the dialog stays open.
        dialog.findViewById(R.id.btn_save).performClick();
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_review)).setText(text);
        dialog.findViewById(R.id.btn_save).performClick();
        // The dialog closes later on the main looper after sending, so the test waits for that
        // before reading the thanks toast.
        waitFor(() -> !dialog.isShowing());
        assertEquals(thanks, ShadowToast.getTextOfLatestToast());
    }
}
