package com.alvoto.stampfee.dashboard.slider;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvoto.stampfee.R;
import com.alvoto.stampfee.database.BannerEntity;

import ss.com.bannerslider.Slider;
import ss.com.bannerslider.event.OnSlideClickListener;

/**
 * Holds a banner slider; its BannerClickListener starts activities from rootView's context.
 */
public class ImageSliderView extends RecyclerView.ViewHolder {
    @BindView(R.id.imgslider)
    public Slider imgslider;

    View rootView;

    public ImageSliderView(View itemView) {
        super(itemView);
        rootView = itemView;
        ButterKnife.bind(this, rootView);
    }

    /**
     * Opens the tapped banner's link with ACTION_VIEW. A banner without a link, or whose link no
     * app opens, opens nothing.
     */
    public static final class BannerClickListener implements OnSlideClickListener {
        final ImageSliderView holder;
        final List<BannerEntity> banners;

        public BannerClickListener(ImageSliderView holder, List<BannerEntity> banners) {
            this.holder = holder;
            this.banners = banners;
        }

        @Override
        public final void onSlideClick(int position) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(banners.get(position).link.trim()));
                holder.rootView.getContext().startActivity(intent);
            } catch (Exception e) {
                // No link, or no app for it: another banner's link is not opened in its place.
            }

        }
    }
}
