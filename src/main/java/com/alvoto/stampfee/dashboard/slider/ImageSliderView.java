package com.alvoto.stampfee.dashboard.slider;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvoto.stampfee.R;

import ss.com.bannerslider.Slider;

/**
 * Holds a banner slider. rootView is package-private so the slide click listener can use its
 * context.
 */
public class ImageSliderView extends RecyclerView.ViewHolder {
    @BindView(R.id.imgslider)
    public Slider imgslider;

    View rootView;

    public ImageSliderView(View itemView) {
        super(itemView);
        rootView = itemView;
        ButterKnife.bind(this, rootView);
    }
}
