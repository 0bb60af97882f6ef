/*
 * Tests the push messaging service by starting it with a message's data as intent extras and
 * reading back the notification posted with id 17. Messages are dropped when no user is signed in,
 * when the signed-in user matches excludeuserid, or when minversion is missing. A posted message
 * gets a text or an image layout, and the message type picks the screen its tap opens. A
 * minversion above 8 replaces the target with the update screen and stores the value in
 * preferences. A new-token action stores the token instead of posting anything.
 */
package com.alvoto.stampfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import com.alvoto.stampfee.base.preferences.PrefKeys;
import com.alvoto.stampfee.base.preferences.PreferenceUtils;
import com.alvoto.stampfee.notification.NotificationActivity;
import com.alvoto.stampfee.offerlist.OfferListActivity;
import com.alvoto.stampfee.profile.ProfileActivity;
import com.alvoto.stampfee.update.UpdateActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Delivers a push as the messaging stand-in does: the service started with the data as extras. */
    private Notification deliver(String action, String... keyValues) {
        // keyValues holds key, value pairs; an odd count would throw
        // ArrayIndexOutOfBoundsException.
        Intent intent = new Intent(app, MyFirebaseMessagingService.class).setAction(action);
        for (int i = 0; i < keyValues.length; i += 2) intent.putExtra(keyValues[i], keyValues[i + 1]);
        // startCommand runs the service's handling of the intent on this thread, so the
        // notification is posted by the time it returns.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Gives null when nothing was posted under id 17, which the negative tests rely on.
        return shadowOf(nm).getNotification(17);
    }

    private Notification push(String... keyValues) {
        return deliver(FirebaseMessagingService.ACTION_MESSAGING_EVENT, keyValues);
    }

    private static Intent[] opens(Notification n) {
        // The saved intents form the back stack the tap opens, with Home first and the target
        // second.
        return shadowOf(n.contentIntent).getSavedIntents();
    }

    @Test
    public void tokenIsStoredAndMessageShowsTextNotificationOpeningOffers() {
        deliver(FirebaseMessagingService.ACTION_NEW_TOKEN, "token", "fcm-1");
        assertEquals("fcm-1", PreferenceUtils.getString(app, PrefKeys.fcmTokenKey, null));

        signIn("u1001", ASHA_TOKEN);
        // minversion 8 is low enough to post normally, and the excluded user is someone else.
        Notification n = push("title", "New offer", "body", "Two coffees for one", "type", "offer",
                "minversion", "8", "excludeuserid", "u1002");
        // Text messages use "stampfee_channel", while image messages use "stampfee".
        assertEquals("stampfee_channel", n.getChannelId());
        assertEquals("New offer", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Two coffees for one", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        Intent[] opens = opens(n);
        assertEquals(HomeActivity.class.getName(), opens[0].getComponent().getClassName());
        assertEquals(OfferListActivity.class.getName(), opens[1].getComponent().getClassName());
    }

    @Test
    public void imageMessageShowsLayoutWithBothPictures() {
        signIn("u1001", ASHA_TOKEN);
        String base = app.getString(R.string.api_base_url);
        Notification n = push("title", "Bean Street", "body", "Fresh beans", "type", "home", "minversion", "1",
                "logo", base + "img/logo101.png", "image", base + "img/offer1.png");
        assertEquals("stampfee", n.getChannelId());
        assertEquals(R.layout.notification_image, n.bigContentView.getLayoutId());
        // Inflating the remote views lets the test read the title, the body and both images.
        View v = n.bigContentView.apply(app, new FrameLayout(app));
        assertEquals("Bean Street", ((TextView) v.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Fresh beans", ((TextView) v.findViewById(R.id.tv_description)).getText().toString());
        for (int id : new int[] {R.id.iv_icon, R.id.iv_image_content}) {
            BitmapDrawable d = (BitmapDrawable) ((ImageView) v.findViewById(id)).getDrawable();
            // Both downloaded images end up as bitmaps 48 px wide.
            assertEquals(48, d.getBitmap().getWidth());
        }
        // A "home" type opens Home alone, without a second intent.
        assertEquals(1, opens(n).length);
        assertEquals(HomeActivity.class.getName(), opens(n)[0].getComponent().getClassName());
    }

    @Test
    public void nothingPostedWithoutUserForExcludedUserOrWithoutMinversion() {
        // No one is signed in yet, so nothing is posted.
        assertNull(push("title", "t", "body", "b", "type", "home", "minversion", "1"));
        signIn("u1001", ASHA_TOKEN);
        assertNull(push("title", "t", "body", "b", "type", "home", "minversion", "1", "excludeuserid", "u1001"));
        // Without minversion nothing is posted, even for a signed-in user.
        assertNull(push("title", "t", "body", "b", "type", "home"));
    }

    @Test
    public void typeRoutesTheTapAndMinversionAboveEightOpensUpdate() {
        signIn("u1001", ASHA_TOKEN);
        // The type "Profile " with a capital letter and a trailing space is expected to route to
        // the profile screen.
        Intent[] profile = opens(push("title", "t", "body", "b", "type", "Profile ", "minversion", "8"));
        assertEquals(ProfileActivity.class.getName(), profile[1].getComponent().getClassName());
        // An unrecognised type falls back to the notification screen.
        Intent[] other = opens(push("title", "t", "body", "b", "type", "reward", "minversion", "8"));
        assertEquals(NotificationActivity.class.getName(), other[1].getComponent().getClassName());

        // minversion 9 is above 8, so the tap opens only the update screen, with skip false, and 9
        // is saved as the minversion preference.
        Intent[] update = opens(push("title", "t", "body", "b", "type", "offer", "minversion", "9"));
        assertEquals(1, update.length);
        assertEquals(UpdateActivity.class.getName(), update[0].getComponent().getClassName());
        assertFalse(update[0].getBooleanExtra("skip", true));
        assertEquals(9, PreferenceUtils.getInt(app, "minversion"));
    }
}
