package com.alvoto.stampfee.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.f.e_2;
import com.bumptech.glide.i;

import ss.com.bannerslider.ImageLoadingService;

/**
 * Banner slider image loader; each overload starts from the stored context and loads into the
 * given ImageView.
 */
public final class GlideImageLoader implements ImageLoadingService {

    public Context context;

    public GlideImageLoader(Context context ) {
        this.context = context;
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        c_2.b(context).a(url).a(imageView);
    }

    @Override
    public void loadImage(int resource, ImageView imageView) {
        c_2.b(context).a(Integer.valueOf(resource)).a(imageView);

    }

    @Override
    public void loadImage(String url, int errorDrawableResId, int emptyDrawableResId, ImageView imageView) {
        // errorDrawableResId goes into the options built below; emptyDrawableResId is written
        // directly to field f together with bit 0x20.
        i<Drawable> request = c_2.b(context).a(url);
        // clone the options while they are locked, then set the second resource with its flag bit
        e_2 options;
        for (options = new e_2().a(errorDrawableResId); options.v; options = options.d()) {}
        options.f = emptyDrawableResId;
        options.a |= 0x20;
        request.a(options.i()).a(imageView);

    }
}
