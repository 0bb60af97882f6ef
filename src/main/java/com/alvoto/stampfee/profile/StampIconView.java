/*
 * Holds the single icon view of one stamp slot in a stamp list, bound by ButterKnife from the row
 * view in the constructor.
 */
package com.alvoto.stampfee.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvoto.stampfee.R;

public class StampIconView extends RecyclerView.ViewHolder {
    View itemView;
    @BindView(R.id.ricon)
    ImageView ricon;

    public StampIconView(View v) {
        super(v);
        itemView = v;
        ButterKnife.bind(this, itemView);
    }
}
