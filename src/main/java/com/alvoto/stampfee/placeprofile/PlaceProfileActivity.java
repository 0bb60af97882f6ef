/*
 * Shows one restaurant's profile as a three-column grid list. The restaurant arrives as JSON in
 * the "restro" intent extra. onViewReady draws the fixed rows at once, then fetches the
 * restaurant's offers and rewards and rebuilds the list from them. A failed fetch reveals an error
 * block whose button retries. Claiming a reward goes through several steps: the adapter's claim
 * button, the camera permission result with request code 24, a barcode scan returned under
 * barcodeRequestCode, and a claim request, after whose dialog the offers are loaded again.
 */
package com.alvoto.stampfee.placeprofile;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.JsonObject;
import com.alvoto.stampfee.R;
import com.alvoto.stampfee.model.OffersData;
import com.alvoto.stampfee.base.AbstractActivity;
import com.alvoto.stampfee.base.helper.network.ApiClient;
import com.alvoto.stampfee.base.helper.network.ApiRequest;
import com.alvoto.stampfee.base.helper.network.ResponseCallback;
import com.alvoto.stampfee.base.helper.network.ResponseTypes;
import com.alvoto.stampfee.dashboard.DashboardItem;
import com.alvoto.stampfee.database.CardState;
import com.alvoto.stampfee.database.DbQueries;
import com.alvoto.stampfee.database.Restaurant;
import com.alvoto.stampfee.qrreader.BarcodeReaderActivity;
import com.alvoto.stampfee.utils.dialog.ConfirmDialog;
import com.alvoto.stampfee.utils.dialog.ConfirmListener;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.ArrayList;

public class PlaceProfileActivity extends AbstractActivity {

    /**
     * Request code for the barcode scan. onRequestPermissionsResult starts the scanner with it,
     * and onActivityResult acts on a scan only when this code comes back.
     */
    private final int barcodeRequestCode = 199;

    @BindView(R.id.profilelist) RecyclerView profilelist;
    @BindView(R.id.errorblock) RelativeLayout errorblock;
    @BindView(R.id.errmsg) TextView errmsg;

    DbQueries stampDatabase;
    GridLayoutManager layoutManager;
    PlaceProfileAdapter adapter;
    /**
     * Shared with the adapter by reference, so populateItems edits this list in place and then
     * notifies the adapter instead of handing it a new list.
     */
    ArrayList<DashboardItem> dashboardItems = new ArrayList<>();
    /**
     * Parsed from the "restro" extra in onViewReady. populateItems and loadRestaurant both read
     * it, so neither may run before that parse.
     */
    Restaurant restaurant;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_place_profile;
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final void onViewReady() {
        setTitleAndIcon("Stampfee", true);
        stampDatabase = new DbQueries();
        restaurant = ApiClient.getGson().fromJson(getIntent().getStringExtra("restro"),Restaurant.class);
        shadow_toolbar.setVisibility(View.GONE);
        // Three spans per row. Color and circle rows take one span each, so the three action
        // buttons added by populateItems share a single row, while every other kind takes all
        // three spans and fills its own row.
        layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup reads the adapter field, which is only assigned further down. This
                // works because the grid asks for span sizes while laying out, after the adapter
                // has been set.
                switch (adapter.getItemViewType(position)) {
                    case 2: // color
                        return 1;
                    case 7: // circle
                        return 1;
                    default: // full row
                        return 3;
                }
            }
        });
        profilelist.setLayoutManager(layoutManager);
        OverScrollDecoratorHelper.setUpOverScroll(profilelist, 0);
       adapter = new PlaceProfileAdapter(this, dashboardItems);
       profilelist.setAdapter(adapter);

       // Drawing with null first shows the header and the action buttons right away, before the
       // network answer arrives.
       populateItems(null);
       loadRestaurant();
    }

    private void populateItems(OffersData offersData) {
        // Clearing first keeps repeated calls (the first draw, each reload after a claim, each
        // retry) from stacking duplicate rows.
        dashboardItems.clear();
        dashboardItems.add(new DashboardItem("slider"));
        dashboardItems.add(new DashboardItem("profile"));
        // Each action button turns grey when its data is missing. These are the same null or zero
        // tests the adapter uses to show a toast instead of opening the action, and a latitude of
        // exactly 0 counts as no location.
        dashboardItems.add(new DashboardItem("color", "Call", "call", (restaurant.phone!=null) ? R.color.g_green : R.color.icon_grey, R.drawable.ic_call_black_24dp));
        dashboardItems.add(new DashboardItem("color", "Locate", "map", (restaurant.latitude!=0) ? R.color.g_blue : R.color.icon_grey, R.drawable.ic_pin_drop_black_24dp));
        dashboardItems.add(new DashboardItem("color", "Website", "fb", (restaurant.website!=null) ? R.color.com_facebook_button_background_color : R.color.icon_grey, R.drawable.ic_web_black_24dp));

        // Sections are appended only when non-empty and in a fixed order: a "My Reward" title with
        // one row per redeem, then a "Current Offer" title with one row per offer. For example, 2
        // redeems and no offers give the 5 fixed rows, one title and 2 reward rows, 8 in all.
        if(offersData!=null) {
            if (offersData.redeems.size() > 0) {
                DashboardItem rewardTitle = new DashboardItem("title");
                rewardTitle.title = "My Reward";
                dashboardItems.add(rewardTitle);
                for (int i = 0; i < offersData.redeems.size(); i++) {
                    dashboardItems.add(new DashboardItem("reward", offersData.redeems.get(i)));
                }
            }

            if (offersData.offers.size() > 0) {
                DashboardItem offerTitle = new DashboardItem("title");
                offerTitle.title = "Current Offer";
                dashboardItems.add(offerTitle);
                for (int i = 0; i < offersData.offers.size(); i++) {
                    dashboardItems.add(new DashboardItem("offer", offersData.offers.get(i)));
                }
            }
        }

        adapter.notifyDataSetChanged();
    }


    final void loadRestaurant() {
        // Fetches offers for restaurantId without a loading indicator, so the rows already on
        // screen stay visible while it runs.
        ApiRequest request = new ApiRequest().withActivity(this).showLoading(false);
        request.call = ApiClient.getService().getPlaceOffers(restaurant.restaurantId);
        request.execute(new ResponseCallback()  {
                    @Override
                    public final void onSuccess(JsonObject result) {

                        ResponseTypes.OffersRedeemResponse response = ApiClient.getGson().fromJson(result, ResponseTypes.OffersRedeemResponse.class);
                        // Rebuilds the whole list, so rows from an earlier load are dropped.
                        populateItems(response.data);
                    }

                    @Override
                    public final void onError(String message, int errorCode) {
                        // The error block stays visible until errClick hides it, and the list
                        // behind it is left as it was.
                        errorblock.setVisibility(View.VISIBLE);
                        errmsg.setText(message);
                    }
                });
    }


    @OnClick(R.id.errbtn)
    public void errClick() {
        // Hiding the block before reloading means a second failure shows it again with the new
        // message.
        errorblock.setVisibility(View.GONE);
        loadRestaurant();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is checked before the request code, so a cancelled or failed result from
        // any activity started for a result shows this toast.
        if (resultCode != RESULT_OK) {
            Toast.makeText(this, "error in  scanning", Toast.LENGTH_SHORT).show();
            return;
        }
        if (requestCode == barcodeRequestCode) {
            if (data != null) {
                Barcode barcode = data.getParcelableExtra(BarcodeReaderActivity.KEY_CAPTURED_BARCODE);
                Toast.makeText(this, barcode.rawValue, Toast.LENGTH_SHORT).show();

                ApiRequest request = new ApiRequest().withActivity(this).showLoading(false);
                // The scanned raw value is sent as the claim's code, together with the longitude
                // and latitude strings stored in preferences under "currentLong" and "currentLat".
                request.call = ApiClient.getService().claimReward("", "", barcode.rawValue, getPref("currentLong"), getPref("currentLat"));
                request.execute(new ResponseCallback() {
                            @Override
                            public final void onSuccess(JsonObject result) {


                                // After a successful claim, one stamp is added to the local card
                                // and one reward used, but only while redeemAvailable is above zero. For
                                // example, stampCount 4 with redeemAvailable 2 becomes 5 with 1; at
                                // redeemAvailable 0 the card is left unchanged.
                                CardState state = DbQueries.getStampCard();
                                if(state.redeemAvailable>0) {
                                    DbQueries.saveStampCount(state.userId, state.stampCount+1, state.redeemCount, state.redeemAvailable-1, state.offersAvailable);
                                }


                                ResponseTypes.StringResponse response = ApiClient.getGson().fromJson(result, ResponseTypes.StringResponse.class);
                                // OK is the only visible button, but both callbacks reload the
                                // offers, so the list reflects the claim however the dialog is
                                // closed.
                                ConfirmDialog dialog = new ConfirmDialog(PlaceProfileActivity.this, response.message, new ConfirmListener() {
                                    @Override
                                    public void onOk() {
                                        loadRestaurant();
                                    }

                                    @Override
                                    public void onCancel() {
                                        loadRestaurant();
                                    }
                                }).hideCancel().setOkText("OK");
                                dialog.show();
                            }

                            @Override
                            public final void onError(String message, int errcode) {
                                // A failed claim only shows the server's message; the local card
                                // and the list stay as they were.
                                ConfirmDialog dialog = new ConfirmDialog(PlaceProfileActivity.this, message, null);
                                dialog.show();
                            }
                        });
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 24 is the code the adapter's claim button passes when it asks for the camera. A grant
        // opens the barcode reader; any other outcome, including an empty result array, shows a
        // toast.
        if (requestCode == 24) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                startActivityForResult(BarcodeReaderActivity.createIntent(this), barcodeRequestCode);
            } else {
                Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
