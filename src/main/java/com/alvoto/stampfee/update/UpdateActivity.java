/*
 * Shows an update screen that lets the user open this app's store listing or, if the launching
 * intent allows it, skip to the home screen. The generated binding class wires the skip and update
 * buttons to skip() and openPlaystore(), and onViewReady fills in the labels and decides whether
 * skip is shown.
 */
package com.alvoto.stampfee.update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.AbstractActivity;
import com.alvoto.stampfee.base.Navigator;

public class UpdateActivity extends AbstractActivity {

    @BindView(R.id.version)
    TextView version;

    @BindView(R.id.skip)
    TextView skip;


    /**
     * Returns false instead of throwing when no installed app can handle the intent, so the caller
     * can try another target.
     */
    private boolean tryStartActivity(Intent intent) {
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    @OnClick(R.id.skip)
    public void skip() {
        new Navigator().startHome(this);
        // Ends this activity after starting home, so pressing back from home does not come back to
        // the update screen.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onViewReady() {
        setTitleAndIcon("IOE Preparation", false);
        version.setText("Current App Version : 1.0.7");

        // A missing skip extra counts as true, so skip is hidden only when the launcher explicitly
        // passes false.
        if (getIntent().getBooleanExtra("skip", true))
            skip.setVisibility(View.VISIBLE);
        else
            skip.setVisibility(View.GONE);

    }

    @OnClick(R.id.updatebtn)
    public void openPlaystore() {
        Intent rateIntent = new Intent(Intent.ACTION_VIEW);

        String packageName = getPackageName();

        // Tries the store app's market scheme first.
        rateIntent.setData(Uri.parse("market://details?id=" + packageName));
        if (!tryStartActivity(rateIntent)) {
            // Falls back to the web listing for the same package, which a browser can handle.
            rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" +
                    packageName));
            if (!tryStartActivity(rateIntent)) {
                // Reached only when neither link found an activity to handle it.
                Toast.makeText(this, "Could not open Android market, please install " +
                        "the market app.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
