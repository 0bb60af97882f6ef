package com.alvoto.stampfee.walkthrough;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.q;

/**
 * Each call to a returns a new WalkThroughFragment with its index stored under "position".
 * WalkThroughFragment handles indexes 0 to 4.
 */
public final class WalkThroughPagerAdapter extends q {
    WalkThroughPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int c() {
        return 5;
    }

    @Override
    public final Fragment a(int position) {
        Bundle bundle = new Bundle();
        WalkThroughFragment walkThroughFragment = new WalkThroughFragment();
        bundle.putInt("position", position);
        walkThroughFragment.e(bundle);
        return walkThroughFragment;
    }
}
