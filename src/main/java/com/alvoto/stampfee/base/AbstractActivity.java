package com.alvoto.stampfee.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.alvoto.stampfee.base.preferences.PreferenceUtils;

/**
 * Base of the app's screens: sets the layout from getLayoutId(), binds the subclass's views with
 * ButterKnife (its *_ViewBinding), then calls onViewReady().
 */
public abstract class AbstractActivity extends AppCompatActivity {

    /**
     * The shadow under the action bar, where the layout has one (bound by
     * AbstractActivity_ViewBinding; null otherwise).
     */
    public View shadow_toolbar;

    public abstract int getLayoutId();

    public abstract Activity getActivity();

    public abstract void onViewReady();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        onViewReady();
    }

    /**
     * Shows title in the action bar, with the back arrow when showBack is true.
     */
    public void setTitleAndIcon(String title, boolean showBack) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(showBack);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Back ends the screen through endActivity(), which a screen may override to ask first.
     */
    @Override
    public void onBackPressed() {
        endActivity();
    }

    public void endActivity() {
        finish();
    }

    public void savePref(String key, String value) {
        PreferenceUtils.putString(this, key, value);
    }

    /**
     * A stored string preference, "" when absent.
     */
    public String getPref(String key) {
        return PreferenceUtils.getString(this, key, "");
    }
}
