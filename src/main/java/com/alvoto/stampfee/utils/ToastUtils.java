/*
 * Static helpers: show and showToast both display a short toast of the message, and isEmpty treats
 * a null collection the same as an empty one.
 */
package com.alvoto.stampfee.utils;

import android.content.Context;
import android.widget.Toast;

import java.util.Collection;

/**
 * Short toasts, and a null-safe emptiness test for lists.
 */
public final class ToastUtils {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }
}
