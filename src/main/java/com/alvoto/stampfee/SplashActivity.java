package com.alvoto.stampfee;

import android.app.Activity;
import android.content.Intent;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.alvoto.stampfee.base.AbstractActivity;
import com.alvoto.stampfee.base.Navigator;
import com.alvoto.stampfee.base.helper.network.ApiClient;
import com.alvoto.stampfee.base.helper.network.ApiRequest;
import com.alvoto.stampfee.base.helper.network.ResponseCallback;
import com.alvoto.stampfee.base.helper.network.ResponseTypes;
import com.alvoto.stampfee.base.preferences.PreferenceUtils;
import com.alvoto.stampfee.database.DbQueries;
import com.alvoto.stampfee.update.UpdateActivity;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Decides between forced update, login, or a profile refresh followed by home or update.
 */
public class SplashActivity extends AbstractActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash;
    }

    @BindView(R.id.view_loading)
    AVLoadingIndicatorView view_loading;

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final void onViewReady() {
        setTitleAndIcon("Login",false);
        // The threshold 8 matches the check in MyFirebaseMessagingService.buildPendingIntent, so
        // keep both in step.
        int minversion = PreferenceUtils.getInt(getActivity(),"minversion");
        if(minversion>8) {
            startActivity(new Intent(this, UpdateActivity.class).putExtra("skip", false));
            finish();
        }else {
            String apiToken = DbQueries.getApiToken();
            if (apiToken.isEmpty()) {
                // Posted with a 500 ms delay on the indicator view, so the splash stays visible
                // briefly before login.
                view_loading.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Navigator.startLogin(SplashActivity.this);
                        finish();
                    }
                }, 500);
            } else {
                ApiRequest request = new ApiRequest().withActivity(this);
                request.call = ApiClient.getService().getProfile();

                request.execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        ResponseTypes.ProfileResponse response = ApiClient.getGson().fromJson(jsonObject,ResponseTypes.ProfileResponse.class);
                        // User, stamp counts and dashboard items are all saved before navigating,
                        // so the next screen reads fresh data.
                        DbQueries.saveUser(response.data);
                        DbQueries.saveStampCount(response.data.userId,
                                response.extraParams.totalStamps,
                                response.extraParams.collectedStamps,
                                response.extraParams.redeemedStamps,
                                response.extraParams.remainingStamps);
                        DbQueries.saveDashboardItems(response.extraParams.dashboardItems);
                        // Each preference sits in its own try, so one failing value does not block
                        // the other or the navigation.
                        try {
                            PreferenceUtils.putInt(getApplicationContext(), "minversion", response.extraParams.minVersion);
                        }catch (Exception e){}
                        try {
                            PreferenceUtils.putBoolean(getApplicationContext(), "showdialog", response.extraParams.showDialog);
                        }catch (Exception e){}
                        // "1" opens the update screen with skip allowed. "2" opens it with skip
                        // disallowed. Any other value goes home.
                        if (response.extraParams.updateType.trim().equals("1") || response.extraParams.updateType.trim().equals("2")){
                            startActivity(new Intent(SplashActivity.this, UpdateActivity.class).putExtra("skip", response.extraParams.updateType.trim().equals("1")) );
                        }else{
                            new Navigator().startHome(SplashActivity.this);
                        }
                        // Finishing removes the splash, so Back does not return to it.
                        finish();
                    }

                    @Override
                    public void onError(String errorMsg, int code) {
                        new Navigator().startHome(SplashActivity.this);
                        finish();
                    }
                });
            }
        }
    }
}
