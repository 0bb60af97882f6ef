/*
 * Feeds the home dashboard list. Each DashboardItem's kind string picks a row type,
 * onCreateViewHolder inflates a layout and holder for that type, and onBindViewHolder fills the
 * holder according to its class. Banner rows read unexpired banners from the local database, menu
 * tiles read badge counts from the stored stamp card, and featured and video rows each build a
 * nested horizontal list. Click listeners open other activities, some passing the tapped
 * restaurant as JSON.
 */
package com.alvoto.stampfee.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alvoto.stampfee.HomeActivity;
import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.AppController;
import com.alvoto.stampfee.base.ListAdapter;
import com.alvoto.stampfee.base.helper.network.ApiClient;
import com.alvoto.stampfee.dashboard.featuredcafe.FeaturedCafeAdapter;
import com.alvoto.stampfee.dashboard.featuredcafe.FeaturedView;
import com.alvoto.stampfee.dashboard.slider.EntitySliderAdapter;
import com.alvoto.stampfee.dashboard.slider.ImageSliderView;
import com.alvoto.stampfee.dashboard.stamps.RestroStampView;
import com.alvoto.stampfee.dashboard.stamps.TitleView;
import com.alvoto.stampfee.dashboard.videorecipe.VideoRecipeAdapter;
import com.alvoto.stampfee.dashboard.videorecipe.VideoRecipeView;
import com.alvoto.stampfee.database.BannerEntity;
import com.alvoto.stampfee.database.BannerTableDao;
import com.alvoto.stampfee.database.DbQueries;
import com.alvoto.stampfee.database.CardState;
import com.alvoto.stampfee.newplaceprofile.NewPlaceProfileActivity;
import com.alvoto.stampfee.offerlist.OfferListActivity;
import com.alvoto.stampfee.profile.ProfileActivity;
import com.alvoto.stampfee.reward.RewardActivity;
import com.alvoto.stampfee.searchplaces.SearchPlacesActivity;
import com.alvoto.stampfee.video.VideoListActivity;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import ss.com.bannerslider.event.OnSlideClickListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public final class DashboardAdapter extends ListAdapter<DashboardItem> {

    /**
     * Row types: getItemViewType gives one per kind, and onCreateViewHolder inflates its layout.
     */
    public final int TYPE_SLIDER = 1;
    public final int TYPE_FEATURE = 5;
    public final int TYPE_COLOR = 2;
    public final int TYPE_TITLE = 6;
    public final int TYPE_CIRCLE = 7;
    public final int TYPE_RESTRO_STAMP = 3;
    public final int TYPE_VIDEO = 8;
    public final int TYPE_LOADING = 4;
    DbQueries session;

    /**
     * activity and items are fields from ListAdapter. The list is stored, not copied, so later
     * changes to it are what the adapter shows once notified.
     */
    public DashboardAdapter(Activity activity, List<DashboardItem> list) {
        this.activity = activity;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Matching is exact and case-sensitive, and any unmatched kind gets the loading row. A
        // null kind would throw, because a string switch does not accept null.
        switch (items.get(position).kind) {
            case "color":
                return TYPE_COLOR;
            case "slider":
                return TYPE_SLIDER;
            case "feature":
                return TYPE_FEATURE;
            case "title":
                return TYPE_TITLE;
            case "circle":
                return TYPE_CIRCLE;
            case "restrostamp":
                return TYPE_RESTRO_STAMP;
            case "video":
                return TYPE_VIDEO;
            default:
                return TYPE_LOADING;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        super.onBindViewHolder(vh, position);
        session = new DbQueries();
        if (vh instanceof ImageSliderView) {
            ImageSliderView viewHolder = (ImageSliderView) vh;

            // banners that have not expired yet
            QueryBuilder bannerQuery = AppController.getDao(BannerEntity.class);
            // expiryDate is compared with the current time in milliseconds, so stored expiries
            // must use that same unit.
            List<BannerEntity> banners = bannerQuery.where(new WhereCondition.PropertyCondition(
                    BannerTableDao.Properties.expiryDate, ">?", System.currentTimeMillis())).build().list();

            // The slider adapter is set even for an empty list, but the click listener is attached
            // only when at least one banner exists.
            viewHolder.imgslider.setAdapter(new EntitySliderAdapter(banners));
            if (banners.size() > 0) {
                viewHolder.imgslider.setOnSlideClickListener(new ImageSliderView.BannerClickListener(viewHolder, banners));
            }
        } else if (vh instanceof FeaturedView) {
            FeaturedView viewHolder = (FeaturedView) vh;
            String itemTitle = items.get(position).title;
            viewHolder.title.setText(itemTitle);
            FeaturedCafeAdapter cafeAdapter = new FeaturedCafeAdapter(activity, items.get(position).cafes);
            // A new horizontal layout manager, adapter and view pool are made on every bind, so no
            // nested state is shared with other featured rows.
            viewHolder.h_recycler.setLayoutManager(new LinearLayoutManager(viewHolder.rootView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            viewHolder.cafeAdapter = cafeAdapter;
            OverScrollDecoratorHelper.setUpOverScroll(viewHolder.h_recycler, 1);
            viewHolder.h_recycler.setAdapter(viewHolder.cafeAdapter);
            viewHolder.h_recycler.setRecycledViewPool(new RecyclerView.RecycledViewPool());
            viewHolder.viewall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The search screen gets the first cafe's type as a string and the row title,
                    // so a tap needs a non-empty cafes list. position is the value captured at
                    // bind time.
                    activity.startActivity(new Intent(activity, SearchPlacesActivity.class).putExtra("type", items.get(position).cafes.get(0).type + "").putExtra("title", items.get(position).title));
                }
            });
        } else if (vh instanceof TitleView) {
            TitleView viewHolder = (TitleView) vh;
            viewHolder.setTitle(items.get(position).title);
        } else if (vh instanceof CircleView) {
            CircleView viewHolder = (CircleView) vh;
            String restaurantName = items.get(position).restaurant.restaurantName;
            viewHolder.name.setText(restaurantName);
            viewHolder.ptext.setText(restaurantName);
            int color;

            // Colors cycle by adapter position. For example, position 7 gives 7 % 5 = 2, which is
            // g_blue, and positions 0, 5 and 10 fall to icon_grey.
            switch (position % 5) {
                case 1:
                    color = R.color.homerate;
                    break;
                case 2:
                    color = R.color.g_blue;
                    break;
                case 3:
                    color = R.color.g_red;
                    break;
                case 4:
                    color = R.color.g_green;
                    break;
                default:
                    color = R.color.icon_grey;
                    break;
            }

            viewHolder.tintImage(color);

            String name = items.get(position).restaurant.restaurantName;
            // ptext is forced visible with the name, and the image drawable is cleared so only the
            // tinted background and the text show.
            viewHolder.ptext.setVisibility(View.VISIBLE);
            viewHolder.ptext.setText(name);
            viewHolder.pimage.setImageDrawable(null);
            viewHolder.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole restaurant is serialised with the Gson from ApiClient and passed
                    // under the key "restro".
                    activity.startActivity(new Intent(activity, NewPlaceProfileActivity.class).putExtra("restro", ApiClient.getGson().toJson(items.get(position).restaurant)));
                }
            });
        } else if (vh instanceof RestroStampView) {
            RestroStampView viewHolder = (RestroStampView) vh;
            viewHolder.tv_cafe_name.setText(items.get(position).restaurant.restaurantName);
            viewHolder.tv_cafe_location.setText(items.get(position).restaurant.address);
            // Counts are appended to fixed labels, so 3 redeems shows as "3 Redeems".
            viewHolder.tv_redeem.setText(items.get(position).restaurant.redeems + " Redeems");
            viewHolder.tv_stamps.setText(items.get(position).restaurant.stamps + " Stamps");
            // No image is requested when images is null.
            if (items.get(position).restaurant.images != null) {
                // images is treated as a comma-separated list and only the first entry is loaded.
                // For example, "a.jpg,b.jpg" loads a.jpg, and a string with no comma is used
                // whole.
                String imageUrl = items.get(position).restaurant.images.split(",")[0];
                Glide.with(viewHolder.rootView.getContext())
                        .load(imageUrl)
                        .apply(new RequestOptions().centerCrop())
                        .into(viewHolder.iv_cafe_image);
            }
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, NewPlaceProfileActivity.class).putExtra("restro", ApiClient.getGson().toJson(items.get(position).restaurant)));
                }
            });
        } else if (vh instanceof ColorView) {
            ColorView viewHolder = (ColorView) vh;
            viewHolder.setMenuTitle(items.get(position).title);
            viewHolder.tintMenuIcon(items.get(position).colorId);
            viewHolder.setMenuIconRes(items.get(position).iconId);
            // The stamp card is read again on every tile bind. The offer and reward branches read
            // counts from it, so it must be non-null when those tiles are present.
            CardState card = DbQueries.getStampCard();
            // actionType is trimmed and lower-cased, so " Offer " matches "offer". A null
            // actionType would throw here.
            switch (items.get(position).actionType.trim().toLowerCase()) {
                case "feed":
                case "history":
                    viewHolder.hideBadge();
                    break;
                case "offer":
                    viewHolder.setBadgeCount(card.offersAvailable);
                    break;
                case "reward":
                    viewHolder.setBadgeCount(card.redeemAvailable);
                    break;
                default:
                    viewHolder.hideBadge();

            }
            viewHolder.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same normalisation runs again at click time. Feed, history and any
                    // unlisted action do nothing when tapped.
                    switch (items.get(position).actionType.trim().toLowerCase()) {
                        case "feed":
                            break;
                        case "history":
                            break;
                        case "offer":
                            activity.startActivity(new Intent(activity, OfferListActivity.class));
                            break;
                        case "profile":
                            activity.startActivity(new Intent(activity, ProfileActivity.class));
                            break;
                        case "places":
                            activity.startActivity(new Intent(activity, SearchPlacesActivity.class));
                            break;
                        case "reward":
                            activity.startActivity(new Intent(activity, RewardActivity.class));
                            break;
                        // The activity is cast to HomeActivity, so the scan tile works only when
                        // the adapter was built with a HomeActivity.
                        case "scan":
                            ((HomeActivity) activity).scanCode();

                    }


                }
            });
        } else if (vh instanceof VideoRecipeView) {
            VideoRecipeView viewHolder = (VideoRecipeView) vh;
            String itemTitle = items.get(position).title;
            viewHolder.title.setText(itemTitle);
            // Built the same way as the featured row, with a fresh adapter, layout manager and
            // view pool on each bind.
            VideoRecipeAdapter videoAdapter = new VideoRecipeAdapter(activity, items.get(position).videos);
            viewHolder.h_recycler.setLayoutManager(new LinearLayoutManager(viewHolder.rootView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            viewHolder.adapter = videoAdapter;
            OverScrollDecoratorHelper.setUpOverScroll(viewHolder.h_recycler, 1);
            viewHolder.h_recycler.setAdapter(viewHolder.adapter);
            viewHolder.h_recycler.setRecycledViewPool(new RecyclerView.RecycledViewPool());
            viewHolder.viewall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, VideoListActivity.class));
                }
            });
        }
        // Marking each bound holder non-recyclable means RecyclerView does not reuse it for
        // another position, so every bind works on a newly created holder.
        vh.setIsRecyclable(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Featured and video rows share row_recyclerview, and unknown types get a loading row.
        switch (viewType) {
            case TYPE_SLIDER:
                return new ImageSliderView(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.row_image_slider, parent, false));
            case TYPE_COLOR:
                return new ColorView(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.row_color, parent, false));
            case TYPE_RESTRO_STAMP:
                return new RestroStampView(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.row_restro_stamp, parent, false));
            case TYPE_LOADING:
                return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_loading, parent, false));

            case TYPE_FEATURE:
                return new FeaturedView(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.row_recyclerview, parent, false));
            case TYPE_TITLE:
                return new TitleView(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.row_title, parent, false));
            case TYPE_CIRCLE:
                return new CircleView(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.row_circle, parent, false));
            case TYPE_VIDEO:
                return new VideoRecipeView(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.row_recyclerview, parent, false));
            default:
                return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_loading, parent, false));
        }
    }

}
