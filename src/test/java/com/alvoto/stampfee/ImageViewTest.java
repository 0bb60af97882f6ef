/*
 * Opens the image viewer with an image address on the replacement server. It then waits until the
 * zoomable view holds a BitmapDrawable, meaning the image was fetched and set.
 */
package com.alvoto.stampfee;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.alvoto.stampfee.imageviewer.ImageViewActivity;
import com.alvoto.stampfee.utils.ZoomableImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ImageViewTest extends AppTest {

    @Test
    public void showsTheImageUrl() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.api_base_url) + "img/offer3.png";
        ImageViewActivity a = Robolectric.buildActivity(ImageViewActivity.class, new Intent().putExtra("image", url)).setup().get();
        final ZoomableImageView image = a.findViewById(R.id.iv_zoomable);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
    }
}
