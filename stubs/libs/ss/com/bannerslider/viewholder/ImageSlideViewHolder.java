// Stand-in for the banner slider library's slide holder (ss.com.bannerslider): one ImageView,
// filled through the service given to Slider.init, or with the placeholder when none was given.
package ss.com.bannerslider.viewholder;

import android.widget.ImageView;

import ss.com.bannerslider.ImageLoadingService;
import ss.com.bannerslider.Slider;

public class ImageSlideViewHolder {
    public final ImageView imageView;

    public ImageSlideViewHolder(ImageView imageView) {
        this.imageView = imageView;
    }

    public void bindImageSlide(String url, int errorDrawableResId, int placeholderResId) {
        ImageLoadingService service = Slider.getImageLoadingService();
        if (service != null) service.loadImage(url, errorDrawableResId, placeholderResId, imageView);
        else imageView.setImageResource(placeholderResId);
    }
}
