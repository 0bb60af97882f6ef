// Stand-in for the over-scroll library's OverScrollDecoratorHelper (me.everything overscroll; the
// served build takes androidx views): turns on the platform's edge glow for a support RecyclerView.
package me.everything.android.ui.overscroll;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class OverScrollDecoratorHelper {
    /** The platform glow follows the list's own scroll axis, so orientation needs no handling. */
    public static void setUpOverScroll(RecyclerView recyclerView, int orientation) {
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }
}
