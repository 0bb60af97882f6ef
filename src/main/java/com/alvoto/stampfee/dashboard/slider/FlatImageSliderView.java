/*
 * Holder for a slider of plain image URLs. ImageClickListener opens the tapped slide's URL full
 * screen in ImageViewActivity, passing it as the "image" extra.
 */
package com.alvoto.stampfee.dashboard.slider;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvoto.stampfee.R;
import com.alvoto.stampfee.imageviewer.ImageViewActivity;

import ss.com.bannerslider.Slider;
import ss.com.bannerslider.event.OnSlideClickListener;

/**
 * Holds an image slider.
 */
public class FlatImageSliderView extends RecyclerView.ViewHolder {
    @BindView(R.id.imgslider)
    public Slider imgslider;

    View rootView;

    public FlatImageSliderView(View itemView) {
        super(itemView);
        rootView = itemView;
        ButterKnife.bind(this, rootView);
    }

    /**
     * Keeps the context and URL array it was given, and reads the array by the slide index that
     * the slider reports.
     */
    public static final class ImageClickListener implements OnSlideClickListener {
        final Context context;
        final String[] urls;

        public ImageClickListener(Context context, String[] urls) {
            this.context = context;
            this.urls = urls;
        }

        @Override
        public final void onSlideClick(int position) {
            // Any exception here is caught and the first URL is opened instead. For example,
            // position 3 with three URLs throws ArrayIndexOutOfBoundsException, so urls[0] is
            // shown.
            try {
                context.startActivity((new Intent(context, ImageViewActivity.class)).putExtra("image", urls[position]));
            } catch (Exception e) {
                // Fall back to the first image
                context.startActivity((new Intent(context, ImageViewActivity.class)).putExtra("image", urls[0]));
            }

        }
    }
}
