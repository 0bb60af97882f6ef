/*
 * Tests the update screen. The skip extra decides whether Skip is shown, and Skip opens Home and
 * finishes the screen. The update button is checked with DrawerTest's shared
 * store-then-web-then-toast helper.
 */
package com.alvoto.stampfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alvoto.stampfee.update.UpdateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

public class UpdateTest extends AppTest {

    @Test
    public void skipShownByTheExtraOpensHome() throws Exception {
        signIn("u1001", ASHA_TOKEN);
        StubServer.state().getAsJsonObject("settings").addProperty("updatetype", "1");
        // The intent comes from a real splash run with updatetype "1", so the skip extra is
        // whatever splash set for that case.
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, StartTest.splashNext()).setup().get();
        assertEquals(View.VISIBLE, update.findViewById(R.id.skip).getVisibility());
        click(update, R.id.skip);
        HomeTest.opened(update, HomeActivity.class);
        assertTrue(update.isFinishing());

        // An explicit skip of false hides the Skip button.
        Intent forced = new Intent(RuntimeEnvironment.getApplication(), UpdateActivity.class).putExtra("skip", false);
        update = Robolectric.buildActivity(UpdateActivity.class, forced).setup().get();
        assertEquals(View.GONE, update.findViewById(R.id.skip).getVisibility());
    }

    @Test
    public void updateTriesTheStoreThenTheWebPage() throws Exception {
        // Built with no extras, since only the update button's fallbacks are checked here.
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        DrawerTest.assertStoreThenWebThenToast(update, R.id.updatebtn);
    }
}
