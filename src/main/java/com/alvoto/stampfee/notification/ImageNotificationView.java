/*
 * Holds one notification row that shows an image, keeping its root view and the icon, image,
 * title, description and date views that the adapter fills.
 */
package com.alvoto.stampfee.notification;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvoto.stampfee.R;

public class ImageNotificationView extends RecyclerView.ViewHolder {

    View rootView;

    /*UI COMPONENTS*/
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.iv_image_content)
    ImageView iv_image_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_date)
    TextView tv_date;

    /**
     * Constructor
     *
     * @param itemView Root of View
     */
    public ImageNotificationView(View itemView) {
        super(itemView);
        this.rootView = itemView;
        // Binding runs after rootView is set and fills the annotated fields from this row's layout
        // through the generated binding class, so the adapter can use them straight away.
        ButterKnife.bind(this, rootView);
    }
}
