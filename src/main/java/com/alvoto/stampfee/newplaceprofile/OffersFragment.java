/*
 * Shows a place's offers as a vertical list. The first list arrives as JSON under the "list"
 * argument and is parsed in onInitViews. Later lists come through setOffers, which refills the
 * same list and redraws. Both paths reset every offer's count to 0, and setOffers needs
 * onInitViews to have run first so that offersAdapter exists.
 */
package com.alvoto.stampfee.newplaceprofile;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.alvoto.stampfee.R;
import com.alvoto.stampfee.model.Offer;
import com.alvoto.stampfee.base.BaseFragment;
import com.alvoto.stampfee.base.helper.network.ApiClient;
import com.alvoto.stampfee.offerlist.OfferListAdapter;

import java.util.ArrayList;
import java.util.List;

public class OffersFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    List<Offer> offers = new ArrayList<>();
    OfferListAdapter offersAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_offers;
    }

    @Override
    public void onInitViews() {
        if (getArguments() != null) {
            String offers_json = getArguments().getString("list");
            offers.clear();
            // The TypeToken keeps the generic element type, so Gson builds Offer objects rather
            // than untyped maps.
            offers = ApiClient.getGson().fromJson(offers_json, new TypeToken<List<Offer>>() {
            }.getType());
            if (offers != null)
                for (Offer offer : offers) {
                    // Counts start at 0 for every offer shown here, whatever value the JSON held.
                    offer.count = 0;
                }
            recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
            offersAdapter = new OfferListAdapter(offers);
            recycler_view.setAdapter(offersAdapter);
            offersAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Refills the list given to the adapter in onInitViews instead of replacing it, so
     * notifyDataSetChanged redraws the new contents.
     */
    public void setOffers(List<Offer> offers) {
        this.offers.clear();
        this.offers.addAll(offers);
        for (Offer offer : this.offers) {
            offer.count = 0;
        }
        offersAdapter.notifyDataSetChanged();
    }
}
