/*
 * Holds one plain notification row, keeping its root view and the icon, title, description and
 * date views that the adapter fills on bind.
 */
package com.alvoto.stampfee.notification;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvoto.stampfee.R;

public class NotificationView extends RecyclerView.ViewHolder {

    View rootView;

    /*UI COMPONENTS*/
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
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
    public NotificationView(View itemView) {
        super(itemView);
        this.rootView = itemView;
        // rootView must be set first because the adapter attaches the row tap to it. Binding then
        // fills the four annotated views from this layout.
        ButterKnife.bind(this, rootView);
    }
}
