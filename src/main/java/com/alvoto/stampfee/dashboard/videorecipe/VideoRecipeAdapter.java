/*
 * Shows a list of Feature items as recipe rows and opens the video player for the row that is
 * clicked. onCreateViewHolder inflates row_recipe into a RecipeHolder. onBindViewHolder copies the
 * item's duration, title and credit into that holder, loads its thumbnail with Glide and sets a
 * click listener. The listener starts YoutubePlayer with the item's fields as intent extras. Every
 * row shares the activity and the list given to the constructor, and the row count follows the
 * list's current size.
 */
package com.alvoto.stampfee.dashboard.videorecipe;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.ListAdapter;
import com.alvoto.stampfee.database.Feature;
import com.alvoto.stampfee.video.player.YoutubePlayer;

import java.util.List;

/**
 * The Class VideoRecipeAdapter extends ListAdapter<Feature>, this class displays the recipe videos and opens the player when one is clicked.
 */
public final class VideoRecipeAdapter extends ListAdapter<Feature> {

    /**
     * The list is kept by reference, so getItemCount and binding read whatever it holds at the
     * time they run.
     */
    public VideoRecipeAdapter(Activity activity, List<Feature> items){
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the
        // parent still supplies layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recipe, parent, false);
        return new RecipeHolder(view);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only RecipeHolder instances.
        RecipeHolder recipeHolder = (RecipeHolder) holder;
        final Feature feature = items.get(recipeHolder.getAdapterPosition());
        recipeHolder.tv_timer.setText(feature.duration);
        recipeHolder.tv_recipe_title.setText(feature.title);
        recipeHolder.tv_recipe_credit.setText(feature.credit);
        // With no thumbnail, no image load is started for this row, and the picture a recycled
        // row showed is cleared.
        if (feature.thumbnail != null)
            Glide.with(recipeHolder.rootView.getContext())
                    .load(feature.thumbnail)
                    .into(recipeHolder.iv_recipe_thumb);
        else
            Glide.with(recipeHolder.rootView.getContext()).clear(recipeHolder.iv_recipe_thumb);
        recipeHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The "subid" extra is copied from the hosting activity's own launch intent extra
                // "id", so it is null when that activity was started without one; the other extras
                // come from the clicked item.
                VideoRecipeAdapter.this.activity.startActivity(new Intent(VideoRecipeAdapter.this.activity, YoutubePlayer.class)
                        .putExtra("ctitle", items.get(position).title)
                        .putExtra("credit", items.get(position).credit)
                        .putExtra("subid", activity.getIntent().getStringExtra("id"))
                        .putExtra("url", items.get(position).url)
                        .putExtra("vidid", items.get(position).videoId));
            }
        });
    }
}
