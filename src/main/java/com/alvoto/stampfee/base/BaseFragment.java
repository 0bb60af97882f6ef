package com.alvoto.stampfee.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds the subclass's views with
 * ButterKnife, then calls onInitViews().
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    public abstract void onInitViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        onInitViews();
        return view;
    }
}
