/*
 * Shows the user's rewards in a swipe-to-refresh list and redeems one by scanning a QR code. Each
 * resume and each pull runs a reload that clears the list, fetches the "rewards" list from the API
 * and fills the shared rewards list the adapter displays, or switches the stateful layout to an
 * empty or error view. Tapping claim in a row stores the reward code and bill number on the
 * adapter and asks for camera permission with code 24. A grant here starts the barcode reader, and
 * its result is sent with those adapter fields and the saved location to redeem the reward, after
 * which the list reloads.
 */
package com.alvoto.stampfee.reward;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.gturedi.views.StatefulLayout;
import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.AbstractActivity;
import com.alvoto.stampfee.base.helper.network.ApiClient;
import com.alvoto.stampfee.base.helper.network.ApiRequest;
import com.alvoto.stampfee.base.helper.network.ApiResponse;
import com.alvoto.stampfee.base.helper.network.ListResponse;
import com.alvoto.stampfee.base.helper.network.ResponseCallback;
import com.alvoto.stampfee.base.helper.network.ResponseTypes;
import com.alvoto.stampfee.database.StampCard;
import com.alvoto.stampfee.qrreader.BarcodeReaderActivity;
import com.alvoto.stampfee.utils.dialog.ConfirmDialog;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.ArrayList;
import java.util.List;

public class RewardActivity extends AbstractActivity {


    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.swipe_reload)
    SwipeRefreshLayout swipe_reload;
    RewardAdapter rewardAdapter;
    @BindView(R.id.stateful)
    StatefulLayout stateful;
    /**
     * Request code used both to start the barcode reader and to recognise its result in
     * onActivityResult.
     */
    private final int scanRequestCode = 199;

    /**
     * Backing list shared by reference with the adapter; it is changed in place and followed by
     * notifyDataSetChanged so the adapter sees every change.
     */
    ArrayList<StampCard> rewards = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward;
    }

    @Override
    public Activity getActivity() {
        return RewardActivity.this;
    }

    @Override
    public void onViewReady() {
        setTitleAndIcon("Rewards", true);

        // A one-column grid, so rows stack as a plain vertical list.
        recycler_view.setLayoutManager(new GridLayoutManager(this, 1));
        rewardAdapter = new RewardAdapter(this, rewards);
        recycler_view.setAdapter(rewardAdapter);

        OverScrollDecoratorHelper.setUpOverScroll(recycler_view, 0);

        // A pull reloads directly, since the layout already shows its spinner while the user
        // pulls.
        swipe_reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRewards();
            }
        });
    }

    private void loadRewards() {
        // Resetting to content and emptying the list first keeps a stale error or empty view, and
        // stale rows, off screen while the request runs.
        stateful.showContent();
        rewards.clear();
        rewardAdapter.notifyDataSetChanged();
        ApiRequest request = new ApiRequest()
                .withActivity(this);
        request.call = ApiClient.getService().getList("rewards");
        request.execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(JsonObject obj) {
                        // The spinner is stopped on both success and error, because every caller
                        // starts it before calling loadRewards.
                        swipe_reload.setRefreshing(false);
                        // The body is parsed as a RedeemResponse and read through its items list.
                        ListResponse response = ApiClient.getGson().fromJson(obj, ResponseTypes.RedeemResponse.class);
                        setRewards(response.items);
                    }

                    @Override
                    public void onError(String errorMessage, int responseCode) {
                        swipe_reload.setRefreshing(false);
                        // 204: there are no rewards to show
                        if(rewards.isEmpty()) {
                            if(responseCode == 204) {
                                stateful.showEmpty("Scan more to avail rewards.");
                            } else {
                                // Any failure other than 204 shows the server message with a retry
                                // handler; the retry posts the spinner start and reload to the
                                // refresh view's queue, as onResume does.
                                stateful.showError(errorMessage, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        swipe_reload.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                swipe_reload.setRefreshing(true);
                                                loadRewards();
                                            }
                                        });
                                    }
                                });
                            }
                        } else {
                            if(responseCode == 204) {
                                rewards.clear();
                                rewardAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Replaces the list contents rather than the list reference, since the adapter holds this same
     * list object.
     */
    private void setRewards(List<StampCard> items) {
        rewards.clear();
        rewards.addAll(items);
        rewardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than OK from any launched activity ends in the toast below, without
        // checking the request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == scanRequestCode && data != null) {
                // The reader returns a Play Services vision Barcode; its rawValue is the decoded
                // QR text that is sent to the server.
                com.google.android.gms.vision.barcode.Barcode barcode = data.getParcelableExtra(BarcodeReaderActivity.KEY_CAPTURED_BARCODE);
                final String qrString = barcode.rawValue;
                ApiRequest request = new ApiRequest()
                        .withActivity(this)
                        .showLoading(false);
                // rewardCode and billNumber were set by the adapter when the claim button was
                // tapped; the two location values come from saved preferences under currentLong
                // and currentLat.
                request.call = ApiClient.getService().redeemReward(rewardAdapter.rewardCode, rewardAdapter.billNumber, qrString,getPref("currentLong"),getPref("currentLat"));
                request.execute(new ResponseCallback() {
                            @Override
                            public void onSuccess(JsonObject obj) {
                                // The reload is posted so the spinner starts on the refresh view's
                                // queue; the server's success message is then shown in an OK-only
                                // dialog.
                                swipe_reload.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        swipe_reload.setRefreshing(true);
                                        loadRewards();
                                    }
                                });
                                ApiResponse res = ApiClient.getGson().fromJson(obj, ResponseTypes.StringResponse.class);
                                new ConfirmDialog(RewardActivity.this, res.message, null)
                                        .hideCancel()
                                        .setOkText("OK")
                                        .show();
                            }

                            @Override
                            public void onError(String errorMessage, int responseCode) {
                                new ConfirmDialog(RewardActivity.this, errorMessage, null)
                                        .show();
                            }
                        });

            }
        } else {
            // there was an error
            Toast.makeText(this, "error in  scanning", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 24 is the camera permission request made by RewardAdapter's claim button; only a
        // grant of the first permission opens the barcode reader.
        switch (requestCode) {
            case 24:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent i = BarcodeReaderActivity.createIntent(this);
                    startActivityForResult(i, scanRequestCode);
                } else {
                    Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, including when coming back from
        // the barcode reader; posting lets the refresh view finish its pending work before the
        // spinner is shown.
        swipe_reload.post(new Runnable() {
            @Override
            public void run() {
                swipe_reload.setRefreshing(true);
                loadRewards();
            }
        });
    }

}
