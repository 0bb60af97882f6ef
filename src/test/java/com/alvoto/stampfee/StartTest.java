/*
 * Tests the splash screen's routing. With no stored token it opens sign-in. With a token it
 * refreshes the profile from the stub server, stores the user, stamp totals, banners and settings,
 * then opens Home. It opens Update instead when the server settings or a stored minimum version
 * require it, and a failed profile call still ends at Home. splashNext runs one splash to
 * completion and returns the intent it started, so a test can repeat it after changing server
 * state.
 */
package com.alvoto.stampfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.alvoto.stampfee.base.AppController;
import com.alvoto.stampfee.base.preferences.PreferenceUtils;
import com.alvoto.stampfee.database.BannerEntity;
import com.alvoto.stampfee.database.CardState;
import com.alvoto.stampfee.database.DbQueries;
import com.alvoto.stampfee.update.UpdateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

public class StartTest extends AppTest {

    @Test
    public void withoutTokenSplashOpensSignIn() throws Exception {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        final SplashActivity splash = c.get();
        waitFor(() -> splash.isFinishing());
        Intent next = nextStarted(splash);
        // The class is compared by name as text because SignInActivity is in the signin package,
        // not this one.
        assertEquals("signin.SignInActivity", next.getComponent().getClassName());
    }

    @Test
    public void profileRefreshStoresUserCountsBannersAndSettingsThenOpensHome() throws Exception {
        signIn("u1001", ASHA_TOKEN);
        Intent next = splashNext();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Asha Rai", DbQueries.getUser().name);
        CardState counts = DbQueries.getStampCard();
        // stamps 18 + 7 + 2, redeems 2, one reward waiting, four offers
        assertEquals(27, (int) counts.stampCount);
        assertEquals(2, (int) counts.redeemCount);
        assertEquals(1, (int) counts.redeemAvailable);
        assertEquals(4, (int) counts.offersAvailable);
        // The three banners from the profile response are saved in the local banner table.
        assertEquals(3, AppController.getDao(BannerEntity.class).list().size());
        Context app = RuntimeEnvironment.getApplication();
        // Server settings are copied into preferences: showdialog as true and minversion as 1.
        assertTrue(PreferenceUtils.getBoolean(app, "showdialog", false));
        assertEquals(1, PreferenceUtils.getInt(app, "minversion"));
    }

    @Test
    public void updateTypeAndMinVersionOpenUpdateWithOrWithoutSkip() throws Exception {
        signIn("u1001", ASHA_TOKEN);
        StubServer.state().getAsJsonObject("settings").addProperty("updatetype", "1");
        Intent next = splashNext();
        assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
        // updatetype "1" opens Update with skip allowed. Below, "2" opens it with skip refused.
        assertTrue(next.getBooleanExtra("skip", false));

        StubServer.state().getAsJsonObject("settings").addProperty("updatetype", "2");
        next = splashNext();
        assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("skip", true));

        // a stored minversion above 8 opens Update at once, before any server call
        StubServer.state().getAsJsonObject("settings").addProperty("updatetype", "0");
        // updatetype is reset to "0" first, so a forced Update here can only come from the stored
        // minversion of 9.
        PreferenceUtils.putInt(RuntimeEnvironment.getApplication(), "minversion", 9);
        next = splashNext();
        assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("skip", true));
    }

    @Test
    public void profileErrorOpensHome() throws Exception {
        signIn("u1001", "tok-expired");
        // The profile call with this token fails, yet splash still opens Home. No stamp counts are
        // stored, so the local total stays 0.
        Intent next = splashNext();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, (int) DbQueries.getStampCard().stampCount);
    }

    /** Starts SplashActivity and gives the screen it opens when it finishes. */
    static Intent splashNext() throws Exception {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Splash finishes only once it has routed, and by then the next intent has been recorded.
        waitFor(() -> splash.isFinishing());
        return nextStarted(splash);
    }
}
