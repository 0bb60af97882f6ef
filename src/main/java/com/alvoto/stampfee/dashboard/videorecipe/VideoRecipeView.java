package com.alvoto.stampfee.dashboard.videorecipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvoto.stampfee.R;

/**
 * The Class VideoRecipeView extends RecyclerView.ViewHolder, this class holds the view of the whole Video component including the horizontal recycler view.
 */
public class VideoRecipeView extends RecyclerView.ViewHolder {

    @BindView(R.id.h_recycler)
    public RecyclerView h_recycler;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.viewall)
    public TextView viewall;
    /**
     * Not assigned in this class, so it stays null until something sets it.
     */
    public VideoRecipeAdapter adapter;
    public View rootView;

    /**
     * Binds the title, the view-all label and the horizontal list; binding throws if any of these
     * ids is missing from the layout.
     */
    public VideoRecipeView(View v) {
        super(v);
        rootView = v;
        ButterKnife.bind(this, rootView);
    }
}
