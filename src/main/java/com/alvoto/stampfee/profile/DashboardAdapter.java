/*
 * Feeds a RecyclerView that mixes profile, stamp-card, featured, title and loading rows.
 * getItemViewType turns each DashboardItem's kind string into an int, onCreateViewHolder turns
 * that int into a holder class by switching on matching number literals, and onBindViewHolder
 * fills each holder by testing its class. The shown stamp branches open StampDetailDialog when a
 * row is tapped, passing the card as JSON.
 */
package com.alvoto.stampfee.profile;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.ListAdapter;
import com.alvoto.stampfee.base.helper.network.ApiClient;
import com.alvoto.stampfee.dashboard.DashboardItem;
import com.alvoto.stampfee.dashboard.LoadingViewHolder;
import com.alvoto.stampfee.dashboard.featuredcafe.FeaturedView;
import com.alvoto.stampfee.dashboard.stamps.TitleView;
import com.alvoto.stampfee.database.DbQueries;
import com.alvoto.stampfee.database.StampCard;

import java.util.List;

public final class DashboardAdapter extends ListAdapter<DashboardItem> {
  /**
   * These view type ids must match the number literals in onCreateViewHolder, which switches on 6,
   * 2, 5 and 1 rather than on these fields, so changing one value here means changing that case
   * too.
   */
  public final int typeTitle;
  public final int typeStamp;
  public final int typeFeature;
  public final int typeLoading;
  public final int typeProfile;

  public DashboardAdapter(Activity activity, List<DashboardItem> data) {
    typeTitle = 6;
    typeStamp = 2;
    typeFeature = 5;
    typeLoading = 4;
    typeProfile = 1;
    this.activity = activity;
    items = data;
  }

  @Override
  public int getItemViewType(int position) {
    // A String switch throws NullPointerException on a null kind, so every item needs a kind; any
    // kind not listed, like "loading", gets the loading row.
    switch (items.get(position).kind) {
      case "stamp":
        return typeStamp;
      case "loading":
        return typeLoading;
      case "feature":
        return typeFeature;
      case "title":
        return typeTitle;
      case "profile":
        return typeProfile;
      default:
        return typeLoading;
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The base adapter binds first, then the branch for this holder's class fills in the row.
    super.onBindViewHolder(holder, position);
    if (holder instanceof TitleView) {
      ((TitleView) holder).setTitle(items.get(position).title);
    } else if (holder instanceof StampDetailView) {
      String stampType = items.get(position).stampCard.stampType;
      String placeName = items.get(position).stampCard.restaurantName;
      // Null counts are read as 0 here, so a card with no counts shows no stamps instead of
      // failing on unboxing.
      int requiredStamps = items.get(position).stampCard.stampCount == null
          ? 0 : items.get(position).stampCard.stampCount;
      int collectedStamps = items.get(position).stampCard.currentStamps == null
          ? 0 : items.get(position).stampCard.currentStamps;
      String des = items.get(position).stampCard.description;
      String address = items.get(position).stampCard.address;
      StampDetailView stamp_quick_view = ((StampDetailView) holder);
      // A new icon adapter is made on each bind over the holder's own stampStates list, so a
      // recycled holder draws the icon type of the card now bound to it.
      stamp_quick_view.adapter =
          new StampIconAdapter(stamp_quick_view.itemView.getContext(), stamp_quick_view.stampStates, stampType);
      stamp_quick_view.stamps.setAdapter(stamp_quick_view.adapter);
      stamp_quick_view.name.setText(placeName);
      stamp_quick_view.fillStamps(requiredStamps, collectedStamps);
      stamp_quick_view.desc.setText(des);
      stamp_quick_view.address.setText(address);
      int color = R.color.icon_grey;
      // Cards with pending rewards tint the description and redeem icon with homerate; all others
      // use icon_grey.
      if (items.get(position).stampCard.pending > 0) {
        color = R.color.homerate;
      }
      stamp_quick_view.desc.setTextColor(
          ContextCompat.getColor(stamp_quick_view.itemView.getContext(), color));
      stamp_quick_view.redeem.setColorFilter(ContextCompat.getColor(stamp_quick_view.itemView.getContext(), color),
          android.graphics.PorterDuff.Mode.SRC_IN);
      stamp_quick_view.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          // The position is captured at bind time and read again on click, so the list must be
          // rebound after it changes. The card is sent as JSON under "stamp", and 9841 is the
          // request code the activity sees in onActivityResult.
          activity.startActivityForResult(
              new Intent(activity, StampDetailDialog.class)
                  .putExtra("stamp", ApiClient.getGson().toJson(items.get(position).stampCard)),
              9841);
        }
      });
    } else if (holder instanceof ProfileView) {
      ProfileView profileView = (ProfileView) holder;
      // The user and the stats card are read again from DbQueries on every bind, so a rebind picks
      // up the latest stored values.
      profileView.queries = new DbQueries();
      profileView.user = DbQueries.getUser();
      profileView.stats = DbQueries.getStampCard();
      profileView.name.setText(profileView.user.name);
      profileView.email.setText(profileView.user.email);
      // Each count is turned into a String first, because TextView.setText(int) would treat the
      // number as a string resource id.
      profileView.tv_redeem.setText("" + profileView.stats.redeemCount);
      profileView.tv_stamp_count.setText("" + profileView.stats.stampCount);
      if (profileView.user.photoUrl == null) {
        // no picture: show the name text instead
        profileView.ptext.setText(profileView.user.name);
        // Clears any drawable left in the view, so only the name text shows when there is no photo
        // URL.
        profileView.pimage.setImageDrawable(null);
      } else {
        profileView.ptext.setVisibility(View.GONE);
        RequestBuilder request = Glide.with(profileView.itemView.getContext()).load(profileView.user.photoUrl);
        // attach the load listener, then apply the transformation and load into the image view
        request.listener(profileView.new ImageLoadListener());
        // Glide loads the photo with a circular crop. The listener attached above gets told about
        // the result.
        request.apply(new RequestOptions().circleCrop()).into(profileView.pimage);
      }
    } else if (holder instanceof ProfileStampView) {
      ProfileStampView stampView = (ProfileStampView) holder;
      StampCard stamp = items.get(position).stampCard;
      stampView.stamp = stamp;
      stampView.tvOfferTitle.setText(stamp.offerTitle);
      stampView.tvPlace.setText(stamp.restaurantName);
      stampView.tvAddress.setText(stamp.address);
      // Unlike the detail branch, these counts are unboxed directly, so stampCount,
      // currentStamps and pending must be non-null here.
      stampView.pbProgress.setMax(stampView.stamp.stampCount);
      stampView.pbProgress.setProgress(stampView.stamp.currentStamps);
      // Shows, for example, "3 out of 10" when currentStamps is 3 and stampCount is 10.
      String progressMessage = stampView.stamp.currentStamps + " out of " + stampView.stamp.stampCount;
      stampView.tvProgressMessage.setText(progressMessage);
      // The redeem badge shows the pending count, and is hidden when nothing is pending.
      if (stampView.stamp.pending > 0) {
        stampView.viewRedeem.setVisibility(View.VISIBLE);
        stampView.tvBadge.setText(String.valueOf(stampView.stamp.pending));
      } else {
        stampView.viewRedeem.setVisibility(View.GONE);
      }
      stampView.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          activity.startActivityForResult(
              new Intent(activity, StampDetailDialog.class)
                  .putExtra("stamp", ApiClient.getGson().toJson(items.get(position).stampCard)),
              9841);
        }
      });
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Type 2 ("stamp") inflates the profile stamp row. Type 4 and any other value fall through to
    // the loading row below.
    switch (viewType) {
      case 2:
        return new ProfileStampView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_profile_stamp, parent, false));
      case 5:
        return new FeaturedView(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recyclerview, parent, false));
      case 6:
        return new TitleView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_title, parent, false));

      case 1:
        return new ProfileView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_profile, parent, false));
    }
    return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_loading, parent, false));
  }
}
