/*
 * Shows featured restaurants as rows: onCreateViewHolder inflates row_feature into a CafeHolder,
 * and onBindViewHolder writes the restaurant's name, address and first image into it and sets a
 * tap that opens the place profile. The activity and items fields, inherited from ListAdapter, are
 * set in the constructor, and the size of items is the row count.
 */
package com.alvoto.stampfee.dashboard.featuredcafe;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.ListAdapter;
import com.alvoto.stampfee.base.helper.network.ApiClient;
import com.alvoto.stampfee.database.Restaurant;
import com.alvoto.stampfee.newplaceprofile.NewPlaceProfileActivity;

import java.util.List;

public final class FeaturedCafeAdapter extends ListAdapter<Restaurant> {


    public FeaturedCafeAdapter(Activity activity, List<Restaurant> list) {
        this.activity = activity;
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        CafeHolder cafeHolder = (CafeHolder) holder;
        cafeHolder.tv_cafe_name.setText(items.get(position).restaurantName);
        cafeHolder.tv_cafe_location.setText(items.get(position).address);
        if (items.get(position).images != null) {
            // Images are stored comma-separated; the first one is the thumbnail
            String image = items.get(position).images.split(",")[0];
            // For "a.jpg,b.jpg" the split gives "a.jpg".
            Glide.with(cafeHolder.rootView.getContext()).load(image).into(cafeHolder.iv_cafe_image);
        } else {
            // Rows are recycled, so clearing stops a restaurant without images from showing the
            // previous row's picture.
            Glide.with(cafeHolder.rootView.getContext()).clear(cafeHolder.iv_cafe_image);
        }

        cafeHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The tapped restaurant goes to the profile screen as Gson JSON under the "restro"
                // key.
                activity.startActivity(new Intent(activity, NewPlaceProfileActivity.class).putExtra("restro", ApiClient.getGson().toJson(items.get(position))));
            }
        });

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_feature, parent, false);

        return new CafeHolder(view);
    }


}
