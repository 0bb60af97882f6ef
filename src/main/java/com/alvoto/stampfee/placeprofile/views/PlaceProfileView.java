/*
 * Holds the views of one place-profile row in a RecyclerView. The constructor keeps the row view
 * and lets ButterKnife fill the annotated fields, so an adapter can set the name, location, stamp
 * count, redeem text, description and container directly.
 */
package com.alvoto.stampfee.placeprofile.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvoto.stampfee.R;

public class PlaceProfileView extends RecyclerView.ViewHolder {
    public View itemView;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.location)
    public TextView location;
    @BindView(R.id.tv_stamp_count)
    public TextView tv_stamp_count;
    @BindView(R.id.tv_redeem)
    public TextView tv_redeem;
    @BindView(R.id.desc)
    public TextView desc;
    @BindView(R.id.linearLayout)
    public LinearLayout linearLayout;
    public PlaceProfileView(View v){
        super(v);
        itemView = v;
        ButterKnife.bind(this,itemView);
    }
}
