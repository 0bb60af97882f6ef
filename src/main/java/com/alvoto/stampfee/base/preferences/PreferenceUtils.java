/*
 * Static helpers that read and write single int, boolean and string values in one private
 * SharedPreferences file named by prefsFileName. Each call reopens that file through the given
 * Context, so callers keep no preferences instance of their own. Reads fall back to a default when
 * the key is missing, and writes go through an editor and apply().
 */
package com.alvoto.stampfee.base.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceUtils {
    /**
     * Changing this name points every read and write at a different file, so values saved under
     * the old name are no longer seen.
     */
    public static String prefsFileName = "com.alvoto.stampfee";


    public static int getInt(Context context, String key) {
        // A missing key reads as 0, so a stored 0 cannot be told apart from an absent key.
        return context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static Boolean getBoolean(Context context, String key, Boolean val) {
        return context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE).getBoolean(key, val);
    }

    public static String getString(Context context, String key, String val) {
        return context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE).getString(key, val);
    }

    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);

        try {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, value);
            // apply() queues the disk write in the background and reports no result, so true only
            // means the edit was made without an exception.
            editor.apply();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public static boolean putBoolean(Context context, String key, Boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);

        try {
            SharedPreferences.Editor editor = preferences.edit();
            // The Boolean is unboxed here, so a null value throws inside the try and the method
            // prints the trace and returns false.
            editor.putBoolean(key, value);
            editor.apply();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public static boolean putString(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);

        try {
            SharedPreferences.Editor editor = preferences.edit();
            // Under the SharedPreferences contract, a null value removes the key instead of
            // storing anything.
            editor.putString(key, value);
            editor.apply();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }
}
