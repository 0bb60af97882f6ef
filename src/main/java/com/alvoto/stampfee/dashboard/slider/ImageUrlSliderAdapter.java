/*
 * Feeds a fixed array of image URLs to a slider: the array length is the slide count, and slide n
 * loads imageUrls[n], with the placeholder drawable shown while loading and on error.
 */
package com.alvoto.stampfee.dashboard.slider;

import com.alvoto.stampfee.R;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public final class ImageUrlSliderAdapter extends SliderAdapter {

    String[] imageUrls;

    public ImageUrlSliderAdapter(String[] urls) {
        this.imageUrls = urls;
    }

    @Override
    public final int getItemCount() {
        return this.imageUrls.length;
    }

    @Override
    public final void onBindImageSlide(int position, ImageSlideViewHolder viewHolder) {
        viewHolder.bindImageSlide(imageUrls[position], R.drawable.placeholder, R.drawable.placeholder);
    }
}
