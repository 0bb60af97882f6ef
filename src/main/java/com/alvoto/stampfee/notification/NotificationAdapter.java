/*
 * Turns notification items into list rows, choosing between two layouts by whether an item has an
 * image. Text and the logo are filled in on bind, and Glide loads the images. Tapping a row opens
 * the offer list or the profile screen, depending on the item's type. On rows with an image,
 * tapping the picture opens it in the image viewer.
 */
package com.alvoto.stampfee.notification;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.ListAdapter;
import com.alvoto.stampfee.dashboard.LoadingViewHolder;
import com.alvoto.stampfee.imageviewer.ImageViewActivity;
import com.alvoto.stampfee.offerlist.OfferListActivity;
import com.alvoto.stampfee.profile.ProfileActivity;

import java.util.List;

public final class NotificationAdapter extends ListAdapter<NotificationItem> {

    /**
     * @param activity Provide any activity to use as a context
     */
    public NotificationAdapter(Activity activity, List<NotificationItem> list) {
        // activity and items are fields of the base adapter; the list is kept by reference, so
        // changes the screen makes appear after it notifies the adapter.
        this.activity = activity;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only a null image gives the plain row (1); any non-null value, even an empty string,
        // gives the image row (2).
        if (items.get(position).image == null)
            return 1;
        else return 2;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        //if the type is notification
        if (holder instanceof NotificationView) {
            final NotificationView view = (NotificationView) holder;
            final NotificationItem item = items.get(position);

            // The logo is fitted inside the icon, with the app logo shown as a placeholder while
            // it loads.
            Glide.with(view.rootView).load(item.logo).apply(new RequestOptions().centerInside().placeholder(R.drawable.ic_logo)).into(view.iv_icon);
            view.tv_title.setText(item.title);
            view.tv_description.setText(item.description);
            view.tv_date.setText(item.postedDate);

            //onclick listener
            view.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //handel notification
                    String type = items.get(position).type.toLowerCase().trim();

                    switch (type) {
                        case "offer":
                            activity.startActivity(new Intent(activity, OfferListActivity.class));
                            break;
                        case "profile":
                            activity.startActivity(new Intent(activity, ProfileActivity.class));
                            break;
                    }
                }
            });
        }
        //if the notification has an image
        else if (holder instanceof ImageNotificationView) {
            final ImageNotificationView view = (ImageNotificationView) holder;
            final NotificationItem item = items.get(position);

            Glide.with(view.rootView).load(item.logo).apply(new RequestOptions().centerInside().placeholder(R.drawable.ic_logo)).into(view.iv_icon);
            view.tv_title.setText(item.title);
            view.tv_description.setText(item.description);
            view.tv_date.setText(item.postedDate);
            // Center-crop fills the content image view, trimming whatever overflows.
            Glide.with(view.rootView).load(item.image).apply(new RequestOptions().centerCrop()).into(view.iv_image_content);

            //onclick listener
            view.iv_image_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.rootView.getContext().startActivity(new Intent(view.rootView.getContext(), ImageViewActivity.class).putExtra("image", item.image));
                }
            });
            // The routing is the same as for plain rows, so both row types react the same way to a
            // tap outside the image.
            view.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //handel notification
                    String type = items.get(position).type.toLowerCase().trim();

                    switch (type) {
                        case "offer":
                            activity.startActivity(new Intent(activity, OfferListActivity.class));
                            break;
                        case "profile":
                            activity.startActivity(new Intent(activity, ProfileActivity.class));
                            break;
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 come from getItemViewType. Any other value gets a loading row, which
        // onBindViewHolder leaves unfilled.
        //plain notification is view type 1
        if (viewType == 1)
            return new NotificationView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification, parent, false));
            //notification with image is view type 2
        else if (viewType == 2)
            return new ImageNotificationView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification_image, parent, false));
            //any other type shows a loading row
        else return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_loading, parent, false));
    }

}
