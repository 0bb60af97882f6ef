package com.alvoto.stampfee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppTest {

    @Test
    public void withoutTokenSplashOpensSignIn() throws Exception {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        final SplashActivity splash = c.get();
        waitFor(() -> splash.isFinishing());
        Intent next = nextStarted(splash);
        assertEquals("signin.SignInActivity", next.getComponent().getClassName());
    }
}
