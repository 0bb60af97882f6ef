// Stand-in for the banner slider library's image loader hook (ss.com.bannerslider): the app's
// loader implements it and Slider.init registers it.
package ss.com.bannerslider;

import android.widget.ImageView;

public interface ImageLoadingService {
    void loadImage(String url, ImageView imageView);

    void loadImage(int resource, ImageView imageView);

    void loadImage(String url, int errorDrawableResId, int placeholderResId, ImageView imageView);
}
