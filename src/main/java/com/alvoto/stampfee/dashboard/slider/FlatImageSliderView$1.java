package com.alvoto.stampfee.dashboard.slider;

import android.content.Intent;

import com.alvoto.stampfee.imageviewer.ImageViewActivity;

import ss.com.bannerslider.event.OnSlideClickListener;

/**
 * Opens the tapped image in ImageViewActivity, passing its URL under the "image" extra.
 */
public final class FlatImageSliderView$1 implements OnSlideClickListener {
    final FlatImageSliderView val$holder;
    final String[] val$url;

    public FlatImageSliderView$1(FlatImageSliderView holder, String[] urls) {
        this.val$holder = holder;
        this.val$url = urls;
    }

    @Override
    public final void onSlideClick(int position) {
        // Any failure, such as a position past the array end, retries with index 0, which needs a
        // non-empty array.
        try {
            this.val$holder.rootView.getContext().startActivity((new Intent(this.val$holder.rootView.getContext(), ImageViewActivity.class)).putExtra("image", this.val$url[position]));
        } catch (Exception e) {
            // Fall back to the first image
            this.val$holder.rootView.getContext().startActivity((new Intent(this.val$holder.rootView.getContext(), ImageViewActivity.class)).putExtra("image", this.val$url[0]));
        }

    }
}
