/*
 * The binding fills the list and state views, and onViewReady then shares one list between the
 * screen and its adapter before the first load. loadOffers swaps that list's contents for the
 * server's reply and notifies the adapter. On failure it shows an empty state or an error whose
 * retry runs the same load again.
 */
package com.alvoto.stampfee.offerlist;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.gturedi.views.StatefulLayout;
import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.AbstractActivity;
import com.alvoto.stampfee.base.helper.network.ApiClient;
import com.alvoto.stampfee.base.helper.network.ApiRequest;
import com.alvoto.stampfee.base.helper.network.ResponseCallback;
import com.alvoto.stampfee.base.helper.network.ResponseTypes;
import com.alvoto.stampfee.model.Offer;

import java.util.ArrayList;

/**
 * Lists the offers the server holds, loaded once when the screen opens; an error offers a retry.
 */
public class OfferListActivity extends AbstractActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.stateful)
    StatefulLayout stateful;
    /**
     * Created in onViewReady over the offers list, which it reads from then on.
     */
    OfferListAdapter offerAdapter;

    /**
     * The adapter holds this same list, so it is refilled in place.
     */
    ArrayList<Offer> offers = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_offer_list;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onViewReady() {
        setTitleAndIcon("Offers", true);

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Passes the list itself, not a copy, so clear and addAll on offers change what the
        // adapter shows.
        offerAdapter = new OfferListAdapter(offers);
        recycler_view.setAdapter(offerAdapter);
        loadOffers();
    }

    private void loadOffers() {
        // Switches back to content first, so that a retry hides the empty or error state left by
        // the previous attempt.
        stateful.showContent();
        // No showLoading call, so no progress dialog appears during the load.
        ApiRequest request = new ApiRequest()
                .withActivity(this);
        request.call = ApiClient.getService().getOffers();
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(JsonObject obj) {
                // Gson reads items as Offer objects because OffersResponse fixes the list type.
                ResponseTypes.OffersResponse response = ApiClient.getGson().fromJson(obj, ResponseTypes.OffersResponse.class);
                offers.clear();
                offers.addAll(response.items);
                offerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorMessage, int responseCode) {
                // Clears the rows from an earlier load so they do not stay on screen next to the
                // empty or error state.
                offers.clear();
                offerAdapter.notifyDataSetChanged();
                // 204: the server has no offers now.
                if (responseCode == 204) {
                    stateful.showEmpty("No offers right now.");
                } else {
                    stateful.showError(errorMessage, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The retry clears the error through showContent and sends a new
                            // request.
                            loadOffers();
                        }
                    });
                }
            }
        });
    }
}
