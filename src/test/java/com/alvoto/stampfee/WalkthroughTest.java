/*
 * Tests the five-page walkthrough. The first test covers Previous hidden on the first page and
 * Next hidden on the last. It also checks that Skip, or Continue on the last page, opens Home with
 * the task cleared. The second test opens the walkthrough from Home's help with the "goto" extra
 * "home", and there Skip and Continue only close it and open nothing.
 */
package com.alvoto.stampfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alvoto.stampfee.walkthrough.WalkThroughActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WalkthroughTest extends AppTest {

    @Test
    public void nextPreviousSkipAndContinueOverTheFivePages() throws Exception {
        WalkThroughActivity walk = Robolectric.buildActivity(WalkThroughActivity.class).setup().get();
        ViewPager pager = walk.findViewById(R.id.view_pager);
        View previous = walk.findViewById(R.id.btn_previous), next = walk.findViewById(R.id.btn_next);
        assertEquals(View.GONE, previous.getVisibility());
        // Four Next taps move from page 0 to page 4, the last of the five.
        for (int page = 1; page <= 4; page++) click(walk, R.id.btn_next);
        assertEquals(4, pager.getCurrentItem());
        assertEquals(View.GONE, next.getVisibility());
        // A tap on the hidden Next button leaves the pager on page 4.
        click(walk, R.id.btn_next);
        assertEquals(4, pager.getCurrentItem());
        click(walk, R.id.btn_previous);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.VISIBLE, next.getVisibility());
        assertNotNull(HomeTest.find(pager, "How to find stores?"));

        click(walk, R.id.btn_skip);
        Intent home = HomeTest.opened(walk, HomeActivity.class);
        // Home replaces the whole task, so Back from Home cannot return to the walkthrough.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(walk.isFinishing());

        walk = Robolectric.buildActivity(WalkThroughActivity.class).setup().get();
        for (int page = 1; page <= 4; page++) click(walk, R.id.btn_next);
        // On the last page the pager holds a "Continue" view, which ends the walkthrough like
        // Skip.
        click(HomeTest.find(walk.findViewById(R.id.view_pager), "Continue"));
        HomeTest.opened(walk, HomeActivity.class);
        assertTrue(walk.isFinishing());
    }

    @Test
    public void fromHelpSkipAndContinueOnlyClose() throws Exception {
        // Home is opened as the signed-in user from the server's data file.
        signIn("u1001", ASHA_TOKEN);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.menu_help_app);
        Intent help = HomeTest.opened(home, WalkThroughActivity.class);
        // This extra marks the help launch, and the walkthrough's buttons then close it instead of
        // starting Home.
        assertEquals("home", help.getStringExtra("goto"));

        WalkThroughActivity walk = Robolectric.buildActivity(WalkThroughActivity.class, help).setup().get();
        click(walk, R.id.btn_skip);
        assertTrue(walk.isFinishing());
        // No screen is started, so closing returns to the Home already beneath.
        assertNull(nextStarted(walk));

        walk = Robolectric.buildActivity(WalkThroughActivity.class, help).setup().get();
        for (int page = 1; page <= 4; page++) click(walk, R.id.btn_next);
        click(HomeTest.find(walk.findViewById(R.id.view_pager), "Continue"));
        assertTrue(walk.isFinishing());
        assertNull(nextStarted(walk));
    }
}
