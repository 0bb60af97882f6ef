// Stand-in for the pull-to-refresh library's direction enum (com.omadahealth swipyrefreshlayout):
// which edge was pulled, or which edges a layout accepts.
package com.omadahealth.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    TOP, BOTTOM, BOTH;

    /** Reads a layout attribute value: a name ("top", "bottom", "both") or its index 0, 1, 2. */
    static SwipyRefreshLayoutDirection from(String value) {
        for (SwipyRefreshLayoutDirection d : values()) if (d.name().equalsIgnoreCase(value)) return d;
        return values()[Integer.decode(value)];
    }
}
