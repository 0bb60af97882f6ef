/*
 * Row holder for one featured cafe: it keeps the inflated row as rootView, and ButterKnife fills
 * its name, location and image views. These fields are package-visible, so FeaturedCafeAdapter in
 * the same package can write into them.
 */
package com.alvoto.stampfee.dashboard.featuredcafe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvoto.stampfee.R;

public class CafeHolder extends RecyclerView.ViewHolder {

    public View rootView;

    @BindView(R.id.tv_cafe_name)
    TextView tv_cafe_name;


    @BindView(R.id.tv_cafe_location)
    TextView tv_cafe_location;

    @BindView(R.id.iv_cafe_image)
    ImageView iv_cafe_image;


    public CafeHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        ButterKnife.bind(this, rootView);
    }
}
