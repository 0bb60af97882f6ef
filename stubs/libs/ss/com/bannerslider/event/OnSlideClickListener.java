// Stand-in for the banner slider library's slide tap callback (ss.com.bannerslider).
package ss.com.bannerslider.event;

public interface OnSlideClickListener {
    void onSlideClick(int position);
}
