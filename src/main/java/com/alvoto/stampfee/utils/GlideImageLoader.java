/*
 * Adapts the banner slider's image-loading callbacks to Glide. Each overload builds a new Glide
 * request from the stored context and loads a URL or drawable resource into the given ImageView.
 */
package com.alvoto.stampfee.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import ss.com.bannerslider.ImageLoadingService;

public final class GlideImageLoader implements ImageLoadingService {

    public Context context;

    public GlideImageLoader(Context context ) {
        this.context = context;
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(int resource, ImageView imageView) {
        Glide.with(context).load(resource).into(imageView);

    }

    @Override
    public void loadImage(String url, int errorDrawableResId, int emptyDrawableResId, ImageView imageView) {
        // errorDrawableResId is shown while loading; emptyDrawableResId when the load fails.
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        // apply sets both drawables on the same builder before into starts the request, so the
        // placeholder and the error image both take effect on this load.
        request.apply(new RequestOptions().placeholder(errorDrawableResId).error(emptyDrawableResId)).into(imageView);

    }
}
