/*
 * Section holder for a featured list: it binds a title, a view-all label and a horizontal
 * RecyclerView. It also carries a cafeAdapter field that callers set for that inner list.
 */
package com.alvoto.stampfee.dashboard.featuredcafe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvoto.stampfee.R;

public class FeaturedView extends RecyclerView.ViewHolder {

    public View rootView;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.viewall)
    public TextView viewall;
    @BindView(R.id.h_recycler)
    public RecyclerView h_recycler;

    public FeaturedCafeAdapter cafeAdapter;

    public FeaturedView(View itemView) {
        super(itemView);
        rootView = itemView;
        ButterKnife.bind(this, rootView);
    }
}
