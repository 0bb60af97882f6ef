/*
 * Shows the user's profile as a two-column grid: a full-width profile header, then a "My Stamps"
 * title and one half-width cell per stamp card. onViewReady sets up the grid and the adapter
 * around the shared items list and shows only the header. Each onResume asks the server for the
 * profile and, on success, rebuilds items from the response. A failed load shows an error block
 * whose retry button hides it and loads again, and a granted camera permission for request 24
 * opens the barcode reader.
 */
package com.alvoto.stampfee.profile;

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

import com.google.gson.JsonObject;
import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.AbstractActivity;
import com.alvoto.stampfee.base.helper.network.ApiClient;
import com.alvoto.stampfee.base.helper.network.ApiRequest;
import com.alvoto.stampfee.base.helper.network.ResponseCallback;
import com.alvoto.stampfee.base.helper.network.ResponseTypes;
import com.alvoto.stampfee.dashboard.DashboardItem;
import com.alvoto.stampfee.database.StampCard;
import com.alvoto.stampfee.notification.NotificationActivity;
import com.alvoto.stampfee.qrreader.BarcodeReaderActivity;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.ArrayList;
import java.util.List;

public class ProfileActivity extends AbstractActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Backing list shared with the adapter. showStamps clears and refills it in place, so the
     * adapter must keep this same list instance.
     */
    ArrayList<DashboardItem> items = new ArrayList<>();
    DashboardAdapter adapter;
    GridLayoutManager layoutManager;
    @BindView(R.id.errorblock)
    RelativeLayout errorblock;
    @BindView(R.id.errmsg)
    TextView errmsg;
    /**
     * Request code passed to the barcode reader after the camera permission is granted.
     */
    private final int requestCode = 199;

    /**
     * Rebuilds items so the profile header comes first, followed by the title and stamp rows only
     * when stamps is non-null. For example, null gives one item, an empty list gives two, and
     * three stamps give five.
     */
    private void showStamps(List<StampCard> stamps) {
        items.clear();
        items.add(new DashboardItem("profile"));
        if (stamps != null) {
            DashboardItem titleItem = new DashboardItem("title");
            titleItem.title = "My Stamps";
            items.add(titleItem);
            for (int i = 0; i < stamps.size(); i++) {
                items.add(new DashboardItem("stamp", stamps.get(i)));
            }

        }
        // The adapter reads the shared list, so it must be told that the whole set changed after
        // the refill.
        this.adapter.notifyDataSetChanged();
    }

    private void loadProfile() {
        ApiRequest apiRequest = new ApiRequest().withActivity(ProfileActivity.this).showLoading(false);
        apiRequest.call = ApiClient.getService().getProfile("profile");
        apiRequest.execute(new ResponseCallback() {

            @Override
            public void onSuccess(JsonObject response) {
                // The response is parsed as a RedeemResponse, and its items list becomes the stamp
                // rows.
                ResponseTypes.RedeemResponse stampResponse = ApiClient.getGson().fromJson(response, ResponseTypes.RedeemResponse.class);
                errorblock.setVisibility(View.GONE);
                showStamps(stampResponse.items);
            }

            @Override
            public void onError(String message, int code) {
                // Code 204 keeps the error block hidden and leaves the current list as it was. Any
                // other failure shows the server message.
                if (code != 204) {
                    errorblock.setVisibility(View.VISIBLE);
                    errmsg.setText(message);
                }
            }
        });
    }

    @OnClick(R.id.errbtn)
    public void errClick() {
        errorblock.setVisibility(View.GONE);
        loadProfile();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onViewReady() {
        setTitleAndIcon("Profile", true);

        this.layoutManager = new GridLayoutManager(this, 2);
        // Stamp cells take one of the two columns, so two sit side by side. The header, the title
        // and any other view type span both columns.
        this.layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (ProfileActivity.this.adapter.getItemViewType(position) == ProfileActivity.this.adapter.typeStamp) {
                    return 1;
                }
                return 2;
            }
        });
        this.recycler_view.setLayoutManager(this.layoutManager);
        OverScrollDecoratorHelper.setUpOverScroll(this.recycler_view, 0);

        adapter = new DashboardAdapter(ProfileActivity.this, items);
        recycler_view.setAdapter(adapter);

        // Shows the header alone until a profile load returns.
        showStamps(null);

    }

    @OnClick(R.id.notification)
    public void notification() {
        startActivity(new Intent(this, NotificationActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantresults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantresults);
            // 24 matches the camera permission request code, and an empty grant array counts as
            // denied.
            if (requestCode == 24) {
                if (grantresults.length <= 0 || grantresults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
            } else {
                startActivityForResult(BarcodeReaderActivity.createIntent(this), this.requestCode);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so stamp changes made elsewhere show up.
        loadProfile();
    }
}
