/*
 * Turns each Offer of the list it holds into a row_offer row, filled through OfferView's setters.
 * Because the list is held by reference, the count and the rows follow whatever the owner puts in
 * it.
 */
package com.alvoto.stampfee.offerlist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.ListAdapter;
import com.alvoto.stampfee.model.Offer;

import java.util.List;

/**
 * Shows the offers of the list it is given; the caller changes that list in place and notifies.
 */
public final class OfferListAdapter extends ListAdapter<Offer> {

    public OfferListAdapter(List<Offer> items) {
        // The reference is kept, not a copy, so the owner's changes show after it calls
        // notifyDataSetChanged.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder, with a single view type.
        return new OfferView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds, because onCreateViewHolder only creates OfferView.
        OfferView offerView = (OfferView) holder;
        Offer offer = items.get(position);
        offerView.setTitle(offer.title);
        offerView.setDescription(offer.description);
        offerView.setImage(offer.image);
        offerView.setScheme(offer.scheme);
        offerView.setSubTitle(offer.subTitle);
        // count is not shown in the row.
        offerView.setOfferType(offer.offerType);
    }
}
