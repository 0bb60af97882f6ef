/*
 * A RecyclerView row holder that binds the six views of row_offer once, in its constructor. The
 * adapter then calls one setter per Offer field, so a recycled row gets its texts and image
 * replaced on each bind.
 */
package com.alvoto.stampfee.offerlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvoto.stampfee.R;
import com.bumptech.glide.Glide;

/**
 * Row holder for one offer (layout row_offer).
 */
public class OfferView extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_sub_title)
    TextView tv_sub_title;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_scheme)
    TextView tv_scheme;
    @BindView(R.id.tv_offer_type)
    TextView tv_offer_type;

    public OfferView(View view) {
        super(view);
        // Binds the fields to this row's views; every setter below needs these bindings to be in
        // place.
        ButterKnife.bind(this, view);
    }

    public void setTitle(String title) {
        // setText takes a null value and shows an empty view.
        tv_title.setText(title);
    }

    public void setSubTitle(String subTitle) {
        tv_sub_title.setText(subTitle);
    }

    public void setDescription(String description) {
        tv_description.setText(description);
    }

    public void setScheme(String scheme) {
        tv_scheme.setText(scheme);
    }

    public void setOfferType(String offerType) {
        tv_offer_type.setText(offerType);
    }

    /**
     * Loads the image URL into the row's image; a null URL leaves it empty.
     */
    public void setImage(String image) {
        // Glide.with(iv_image) ties the load to the view's lifecycle, and into() cancels the row's
        // earlier request, so a recycled row does not show the previous offer's image.
        Glide.with(iv_image).load(image).into(iv_image);
    }
}
