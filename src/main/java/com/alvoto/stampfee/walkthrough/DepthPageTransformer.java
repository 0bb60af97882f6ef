package com.alvoto.stampfee.walkthrough;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Walkthrough page change: the page moving left slides away as usual, while the page moving right
 * fades out and shrinks as if sinking behind it.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= 0f || position >= 1f) {
            // Off screen, or the page sliding left: drawn as it is.
            page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            page.setAlpha(1f - position);
            // Counter the slide so the page stays in place while it shrinks.
            page.setTranslationX(page.getWidth() * -position);
            float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
