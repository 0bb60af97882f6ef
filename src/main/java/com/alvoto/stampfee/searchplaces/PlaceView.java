/*
 * Holds the views of one place row; ButterKnife fills the annotated fields from the row view in
 * the constructor, and PlaceListAdapter writes text, visibility and images into them.
 */
package com.alvoto.stampfee.searchplaces;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvoto.stampfee.R;

class PlaceView extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_image_content)
    ImageView iv_image_content;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_sub_title)
    TextView tv_sub_title;

    @BindView(R.id.tv_description)
    TextView tv_description;

    @BindView(R.id.tv_scheme)
    TextView tv_scheme;

    /**
     * Shadows the superclass itemView and refers to the same row view passed to the constructor.
     */
    View itemView;

    public PlaceView(View itemView) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, this.itemView);

    }

}
