/*
 * Follows a first start from splash through sign-in, the walkthrough and Home. A second splash
 * start then goes straight to Home, because sign-in stored a token.
 */
package com.alvoto.stampfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alvoto.stampfee.database.DbQueries;
import com.alvoto.stampfee.walkthrough.WalkThroughActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import signin.SignInActivity;

@Config(qualifiers = "w400dp-h2400dp")
public class SignInTest extends AppTest {

    @Test
    public void firstStartSignsInThroughWalkthroughToHomeAndSecondStartGoesHome() throws Exception {
        Intent next = StartTest.splashNext();
        final SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, next).setup().get();
        View root = signIn.getWindow().getDecorView();
        HomeTest.find(root, "Sign in").performClick();
        // An empty email is refused with a toast, and the sign-in screen stays open.
        assertEquals("Please enter your email.", ShadowToast.getTextOfLatestToast());
        assertFalse(signIn.isFinishing());

        // The first EditText in the view tree is the email field.
        HomeTest.first(root, EditText.class).setText("asha@example.com");
        HomeTest.find(root, "Sign in").performClick();
        waitFor(() -> signIn.isFinishing());
        // A successful sign-in stores the API token and the stamp counts before the screen
        // finishes.
        assertEquals(ASHA_TOKEN, DbQueries.getApiToken());
        assertEquals(1, (int) DbQueries.getStampCard().redeemAvailable);
        next = nextStarted(signIn);
        assertEquals(WalkThroughActivity.class.getName(), next.getComponent().getClassName());
        // The walkthrough is started without a goto extra, and skipping it opens Home.
        assertNull(next.getStringExtra("goto"));

        WalkThroughActivity walk = Robolectric.buildActivity(WalkThroughActivity.class, next).setup().get();
        click(walk, R.id.btn_skip);
        next = nextStarted(walk);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Home fills its list asynchronously, so the "Salons" entry appearing marks the list as
        // loaded.
        waitFor(() -> HomeTest.find(home.homelist, "Salons") != null);
        assertNotNull(HomeTest.find(home.homelist, "Momo Corner"));
        assertNotNull(HomeTest.find(home.homelist, "7 Stamps"));

        // The token now stored sends a fresh splash straight to Home, skipping sign-in.
        next = StartTest.splashNext();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
