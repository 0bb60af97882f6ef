package com.alvoto.stampfee.base.helper;

/**
 * Small string helpers.
 */
public final class Utils {

    /**
     * Trims value; a missing value becomes "", so callers can compare it without a null check.
     */
    public static String sanitize(String value) {
        return value == null ? "" : value.trim();
    }
}
