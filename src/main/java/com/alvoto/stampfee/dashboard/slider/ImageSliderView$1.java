package com.alvoto.stampfee.dashboard.slider;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import com.alvoto.stampfee.database.BannerEntity;

import ss.com.bannerslider.event.OnSlideClickListener;

/**
 * Opens the tapped banner's link with ACTION_VIEW. List items must be BannerEntity, or the cast
 * throws.
 */
public final class ImageSliderView$1 implements OnSlideClickListener {
    final ImageSliderView val$holder;
    final List val$list;

    public ImageSliderView$1(ImageSliderView holder, List list) {
        this.val$holder = holder;
        this.val$list = list;
    }

    @Override
    public final void onSlideClick(int position) {
        try {
            // Any failure, such as a bad index, a null link or no app for the link, retries with
            // the first banner, which needs a non-empty list.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(((BannerEntity)this.val$list.get(position)).link.trim()));
            this.val$holder.rootView.getContext().startActivity(intent);
        } catch (Exception e) {
            // Fall back to the first banner's link
            Intent fallbackIntent = new Intent("android.intent.action.VIEW");
            fallbackIntent.setData(Uri.parse(((BannerEntity)this.val$list.get(0)).link.trim()));
            this.val$holder.rootView.getContext().startActivity(fallbackIntent);
        }

    }
}
