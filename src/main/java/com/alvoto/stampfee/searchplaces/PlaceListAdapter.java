/*
 * Binds Restaurant records to RecyclerView rows showing name, address, stamp count, an offer label
 * and the first listed image. The adapter keeps the caller's list itself, so the caller can change
 * that list in place and notify the adapter to refresh. Tapping a row serializes that restaurant
 * to JSON and opens the new-place profile screen with it under the "restro" extra.
 */
package com.alvoto.stampfee.searchplaces;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.ListAdapter;
import com.alvoto.stampfee.base.helper.network.ApiClient;
import com.alvoto.stampfee.database.Restaurant;
import com.alvoto.stampfee.newplaceprofile.NewPlaceProfileActivity;

import java.util.List;

public final class PlaceListAdapter extends ListAdapter<Restaurant> {

    /**
     * Stores the caller's list reference, so SearchPlacesActivity's clear and addAll reach this
     * adapter.
     */
    public PlaceListAdapter(Activity activity, List<Restaurant> items) {
        this.items = items;
        this.activity = activity;
    }

    public int getItemCount() {
        return items.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PlaceView placeView = (PlaceView) holder;

        String title = items.get(position).restaurantName;
        placeView.tv_title.setText(title);

        String restroAddress = items.get(position).address;
        placeView.tv_sub_title.setText(restroAddress);

        // Both branches set visibility because a recycled holder otherwise keeps the previous
        // row's offer label.
        if (items.get(position).hasOffer) {
            placeView.tv_scheme.setVisibility(View.VISIBLE);
        } else {
            placeView.tv_scheme.setVisibility(View.GONE);
        }

        // A stamps value of 5 displays as "5 Stamps".
        String stamps = items.get(position).stamps + " Stamps";
        placeView.tv_description.setText(stamps);

        if (items.get(position).images != null) {
            // Only the first of the comma-separated images is shown.
            String image = items.get(position).images.split(",")[0];
            // The image is center-cropped to the view and then given rounded corners with a radius
            // of 16.
            Glide.with(placeView.itemView).load(image).apply(new RequestOptions().transforms(new Transformation[]{new CenterCrop(), new RoundedCorners(16)})).into(placeView.iv_image_content);

        } else {
            // Clearing stops a recycled row from showing the image of the restaurant it held
            // before.
            Glide.with(placeView.itemView).clear(placeView.iv_image_content);
        }

        placeView.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the row was bound to pick the restaurant that is
                // serialized.
                activity.startActivity(new Intent(activity, NewPlaceProfileActivity.class).putExtra("restro" , ApiClient.getGson().toJson(items.get(position))));
            }
        });

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_place, parent, false);
        return new PlaceView(view);
    }
}
