/*
 * Holds the duration, title, credit and thumbnail views of one recipe row; the adapter writes to
 * these public fields and puts its click listener on rootView.
 */
package com.alvoto.stampfee.dashboard.videorecipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvoto.stampfee.R;

/**
 * The Class RecipeHolder extends RecyclerView.ViewHolder, this class holds the view of the individual recipie video.
 */
public class RecipeHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_timer)
    public TextView tv_timer;
    @BindView(R.id.tv_recipe_title)
    public TextView tv_recipe_title;
    @BindView(R.id.tv_recipe_credit)
    public TextView tv_recipe_credit;
    @BindView(R.id.iv_recipe_thumb)
    public ImageView iv_recipe_thumb;
    public View rootView;

    public RecipeHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        // Binding must come after rootView is set, because the fields are looked up inside it;
        // before this call every bound view field is null.
        ButterKnife.bind(this, rootView);
    }
}
