package com.alvoto.stampfee.dashboard.slider;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import com.alvoto.stampfee.database.BannerEntity;

import ss.com.bannerslider.event.OnSlideClickListener;

/**
 * Opens the tapped banner's link with ACTION_VIEW. List items must be BannerEntity, or the cast
 * throws. A banner without a link, or whose link no app opens, opens nothing.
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
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(((BannerEntity)this.val$list.get(position)).link.trim()));
            this.val$holder.rootView.getContext().startActivity(intent);
        } catch (Exception e) {
            // No link, or no app for it: another banner's link is not opened in its place.
        }

    }
}
