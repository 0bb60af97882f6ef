/*
 * Feeds banner entities to a banner slider: the slide count is the size of the list, and each
 * slide loads its banner's imageUrl. The placeholder drawable is shown both while the image loads
 * and if loading fails.
 */
package com.alvoto.stampfee.dashboard.slider;

import com.alvoto.stampfee.R;
import com.alvoto.stampfee.database.BannerEntity;

import java.util.ArrayList;
import java.util.List;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public final class EntitySliderAdapter extends SliderAdapter {

    List<BannerEntity> slides = new ArrayList<>();

    public EntitySliderAdapter(List<BannerEntity> slides) {
        this.slides = slides;
    }

    @Override
    public final int getItemCount() {
        return this.slides.size();
    }

    @Override
    public final void onBindImageSlide(int position, ImageSlideViewHolder viewHolder) {
        viewHolder.bindImageSlide(slides.get(position).imageUrl, R.drawable.placeholder, R.drawable.placeholder);
    }
}
