package com.alvoto.stampfee.imageviewer;

import android.app.Activity;

import butterknife.BindView;

import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.AbstractActivity;
import com.alvoto.stampfee.utils.ZoomableImageView;
import com.bumptech.glide.Glide;

/**
 * Shows the image whose URL comes in the "image" extra, with pinch zoom and drag.
 */
public class ImageViewActivity extends AbstractActivity {

    @BindView(R.id.iv_zoomable)
    ZoomableImageView iv_zoomable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_view;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onViewReady() {
        setTitleAndIcon("", true);
        // As a bitmap: ZoomableImageView takes the image size for its fit from setImageBitmap.
        Glide.with(this).asBitmap().load(getIntent().getStringExtra("image")).into(iv_zoomable);
    }
}
