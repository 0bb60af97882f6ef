/*
 * Turns the activity's DashboardItem list into profile rows. Each item's kind string picks a view
 * type, and each type gets its own holder and layout. Binding fills the holder from the item, or
 * from the restaurant read again from the activity's "restro" extra. Action rows open a map, the
 * dialer or a website. The reward row's claim button asks for the camera with request code 24,
 * which the activity answers by starting the barcode scan. The adapter holds the activity's own
 * list, so once notified it shows whatever the activity last put there.
 */
package com.alvoto.stampfee.placeprofile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.ListAdapter;
import com.alvoto.stampfee.base.helper.network.ApiClient;
import com.alvoto.stampfee.dashboard.CircleView;
import com.alvoto.stampfee.dashboard.ColorView;
import com.alvoto.stampfee.dashboard.DashboardItem;
import com.alvoto.stampfee.dashboard.LoadingViewHolder;
import com.alvoto.stampfee.dashboard.slider.FlatImageSliderView;
import com.alvoto.stampfee.dashboard.slider.ImageUrlSliderAdapter;
import com.alvoto.stampfee.dashboard.stamps.TitleView;
import com.alvoto.stampfee.database.Restaurant;
import com.alvoto.stampfee.offerlist.OfferView;
import com.alvoto.stampfee.placeprofile.views.PlaceProfileView;
import com.alvoto.stampfee.reward.RewardView;
import com.alvoto.stampfee.utils.ToastUtils;

import java.util.List;
import java.util.Locale;

public final class PlaceProfileAdapter extends ListAdapter<DashboardItem> {

    /**
     * 2 and 7 also appear as literals in PlaceProfileActivity's span lookup. Change them together.
     */
    public final int viewTypeSlider  = 1;
    /**
     * Profile uses 8 while the other types run from 1 to 7. The values only need to be distinct,
     * because getItemViewType and onCreateViewHolder both switch on them.
     */
    public final int viewTypeProfile  = 8;
    public final int viewTypeColor   = 2;
    public final int viewTypeReward  = 3;
    /**
     * Loading is also the fallback type for any kind string that getItemViewType does not
     * recognise.
     */
    public final int viewTypeLoading = 4;
    public final int viewTypeOffer   = 5;
    public final int viewTypeTitle   = 6;
    public final int viewTypeCircle  = 7;

    /**
     * Re-parsed from the intent extra on every bind, so binding always uses the extra's values
     * rather than the activity's restaurant object.
     */
    Restaurant restaurant;
    /**
     * When false, the profile row hides its details block. The flag is read at bind time, so a
     * change appears only after the row is bound again.
     */
    public boolean showDetails = true;

    public PlaceProfileAdapter(Activity activity, List<DashboardItem> data) {
        this.activity = activity;
        // Keeps a reference rather than a copy, so the activity's clear and add calls reach this
        // adapter.
        items = data;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An unrecognised kind falls through to the loading row instead of failing.
        String type = items.get(position).kind;
        switch (type) {
            case "loading":
                return viewTypeLoading;
            case "slider":
                return viewTypeSlider;
            case "profile":
                return viewTypeProfile;
            case "color":
                return viewTypeColor;
            case "title":
                return viewTypeTitle;
            case "circle":
                return viewTypeCircle;
            case "offer":
                return viewTypeOffer;
            case "reward":
                return viewTypeReward;
            default:
                return viewTypeLoading;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Each type inflates its own row layout without attaching it to the parent, because the
        // RecyclerView attaches rows itself. An unexpected type gets the loading row.
        switch (type) {
            case viewTypeSlider:
                //return SliderView
                return new FlatImageSliderView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_flat_imageslider, parent, false));
            case viewTypeProfile:
                //return Profile View
                return new PlaceProfileView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_restro_profile, parent, false));
            case viewTypeColor:
                //return ColorView
                return new ColorView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_color, parent, false));
            case viewTypeReward:
                //return Reward View
                return new RewardView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reward, parent, false));
            case viewTypeLoading:
                //return loading view
                return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_loading, parent, false));
            case viewTypeOffer:
                //return Offer View
                return new OfferView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_offer, parent, false));
            case viewTypeTitle:
                //return Title View
                return new TitleView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_title, parent, false));

            case viewTypeCircle:
                //return Circle View
                return new CircleView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_circle, parent, false));

            default:
                return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_loading, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        restaurant= ApiClient.getGson().fromJson(activity.getIntent().getStringExtra("restro"),Restaurant.class);

        if (holder instanceof FlatImageSliderView) {
            FlatImageSliderView flatImageSliderView = (FlatImageSliderView) holder;

            if(restaurant.images!=null){

                    // The images field is a comma-separated list: for example, "a.jpg,b.jpg"
                    // becomes two slides. The click listener receives the same array.
                    String[] strImages = restaurant.images.split(",");
                    flatImageSliderView.imgslider.setAdapter(new ImageUrlSliderAdapter(strImages));
                    if (strImages.length > 0) {
                        flatImageSliderView.imgslider.setOnSlideClickListener(new FlatImageSliderView.ImageClickListener(flatImageSliderView.itemView.getContext(), strImages));
                    }

            }

        }
        else if(holder instanceof  PlaceProfileView){
            PlaceProfileView placeProfileView=(PlaceProfileView) holder;
            placeProfileView.name.setText(restaurant.restaurantName);
            placeProfileView.location.setText(restaurant.address);
            placeProfileView.tv_stamp_count.setText(restaurant.stamps);
            final String desc=restaurant.description;
            // TextUtils.isEmpty treats null and zero-length alike, so a missing description hides
            // its view rather than leaving a blank gap.
            if(!TextUtils.isEmpty(desc)){
                placeProfileView.desc.setVisibility(View.VISIBLE);
                placeProfileView.desc.setText(desc);
            }
            else{
                placeProfileView.desc.setVisibility(View.GONE);
            }

            placeProfileView.tv_redeem.setText(restaurant.redeems);

            if(showDetails)placeProfileView.linearLayout.setVisibility(View.VISIBLE);
            else placeProfileView.linearLayout.setVisibility(View.GONE);

        }

        else if (holder instanceof RewardView) {
            RewardView rewardView = (RewardView) holder;
            // Reward rows read the item's stampCard, which populateItems filled from the fetched
            // redeems.
            rewardView.setTitle(items.get(position).stampCard.restaurantName);
            rewardView.setDescription(items.get(position).stampCard.description);
            rewardView.setAddress(items.get(position).stampCard.address);
            // For example, 10 pending is shown as "+ 10".
            rewardView.setRemaining("+ "+items.get(position).stampCard.pending);
            rewardView.btn_claim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The activity's onRequestPermissionsResult matches code 24 and the camera
                    // permission and starts the scan on a grant. The request carries nothing about
                    // which reward was tapped, so the claim depends only on the scanned code.
                    ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.CAMERA},24);

                }
            });
        }

        else if (holder instanceof ColorView) {
            ColorView colorView = (ColorView) holder;
            colorView.setMenuTitle(items.get(position).title);
            colorView.tintMenuIcon(items.get(position).colorId);
            colorView.setMenuIconRes(items.get(position).iconId);
            colorView.hideBadge();
            colorView.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads the item at the position captured when the row was bound.
                    // Trimming and lowercasing lets a value such as " Map " still match. An action
                    // outside the three cases does nothing.
                    String actionType = items.get(position).actionType.trim().toLowerCase();

                    switch (actionType) {
                        case "map":
                            if (restaurant.latitude!=0) {
                                // Locale.ENGLISH keeps the decimal separator a dot whatever the
                                // device language. %f prints six decimals, so latitude 12.5 and
                                // longitude 77.25 give q=loc:12.500000,77.250000.
                                String format = String.format(Locale.ENGLISH, "http://maps.google.com/maps?q=loc:%f,%f", restaurant.latitude, restaurant.longitude);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(format));
                                activity.startActivity(intent);
                            } else {
                                ToastUtils.show(activity, "Oops!!! Location not available");
                            }
                            break;

                        case "call":

                            if(restaurant.phone!=null) {
                                // ACTION_DIAL opens the dialer with the number filled in and
                                // leaves placing the call to the user.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + restaurant.phone.trim()));
                                activity.startActivity(intent);
                            }
                            else {
                                ToastUtils.show(activity, "Oops!!! Number not available");

                            }
                            break;
                        case "fb":

                            if(restaurant.website!=null) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // The trimmed website string is used as the Uri exactly as given;
                                // no scheme is added.
                                intent.setData(Uri.parse(restaurant.website.trim()));
                                activity.startActivity(intent);

                            }
                            else {
                                ToastUtils.show(activity, "Oops!!! Website not available");

                            }
                            break;
                    }

                }
            });
        }

        else if (holder instanceof TitleView) {
            TitleView titleView = (TitleView) holder;
            titleView.setTitle(items.get(position).title);
        }

       else if (holder instanceof OfferView) {
            // Offer rows take every field from the item's coupon, which populateItems set from the
            // fetched offers.
            OfferView offerView = (OfferView) holder;
            offerView.setTitle(items.get(position).coupon.title);
            offerView.setDescription(items.get(position).coupon.description);
            offerView.setImage(items.get(position).coupon.image);
            offerView.setScheme(items.get(position).coupon.scheme);
            offerView.setSubTitle(items.get(position).coupon.subTitle);
            offerView.setOfferType(items.get(position).coupon.offerType);
        }

    }

}
