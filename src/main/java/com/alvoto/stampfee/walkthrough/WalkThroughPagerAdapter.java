package com.alvoto.stampfee.walkthrough;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Each call to getItem returns a new WalkThroughFragment with its index stored under "position".
 * WalkThroughFragment handles indexes 0 to 4.
 */
public final class WalkThroughPagerAdapter extends FragmentStatePagerAdapter {
    WalkThroughPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int getCount() {
        return 5;
    }

    @Override
    public final Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        WalkThroughFragment walkThroughFragment = new WalkThroughFragment();
        bundle.putInt("position", position);
        walkThroughFragment.setArguments(bundle);
        return walkThroughFragment;
    }
}
