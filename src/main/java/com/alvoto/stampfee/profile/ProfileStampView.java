/*
 * Holds the views of one stamp-card cell in the profile grid: title, place, address, a progress
 * bar with its message, the redeem area and a badge. ButterKnife binds them in the constructor,
 * and the stamp field lets the code that fills the cell keep the card it shows next to its views.
 */
package com.alvoto.stampfee.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvoto.stampfee.R;
import com.alvoto.stampfee.database.StampCard;

public class ProfileStampView extends RecyclerView.ViewHolder {
    View itemView;
    @BindView(R.id.tv_offer_title)
    TextView tvOfferTitle;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.tv_progress_message)
    TextView tvProgressMessage;
    @BindView(R.id.view_redeem)
    FrameLayout viewRedeem;
    @BindView(R.id.tv_badge)
    TextView tvBadge;
    StampCard stamp;

    public ProfileStampView(View v) {
        super(v);
        itemView = v;
        ButterKnife.bind(this, itemView);
    }
}
