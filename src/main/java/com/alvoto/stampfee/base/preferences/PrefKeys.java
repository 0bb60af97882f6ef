/*
 * Holds the preference key name "fcmToken" as a shared static string.
 */
package com.alvoto.stampfee.base.preferences;

public final class PrefKeys {
    public static String fcmTokenKey = "fcmToken";


}
