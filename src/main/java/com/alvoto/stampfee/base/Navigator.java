package com.alvoto.stampfee.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alvoto.stampfee.HomeActivity;

import signin.SignInActivity;

/**
 * Opens the app's entry screens.
 */
public class Navigator {

    public static void startLogin(Context context) {
        context.startActivity(new Intent(context, SignInActivity.class));
    }

    public void startHome(Activity activity) {
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }

    /**
     * Opens Home in place of every screen in the task.
     */
    public void overwriteStartHome(Activity activity) {
        activity.startActivity(new Intent(activity, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
