/*
 * Base activity for screens with an embedded YouTube player. onCreate inflates the shared layout,
 * has ButterKnife bind the subclass's views, starts player initialization with this activity as
 * the listener, and then calls setupViews. A subclass supplies the player view, the provider, the
 * host activity and its own view setup. Failures the user can fix open the YouTube error dialog
 * under request code 1, and onActivityResult retries initialization when that code returns; any
 * other failure shows a toast.
 */
package com.alvoto.stampfee.video.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.alvoto.stampfee.R;

public abstract class BaseYoutubePlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the recovery dialog: try to initialize the player again
        if (requestCode == 1) {
            getPlayerProvider().initialize(getString(R.string.youtube_app_id), this);
        }
    }

    @Override
    public final void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, 1).show();
        } else {
            Toast.makeText(this, String.format("Error: %s", result.toString()), Toast.LENGTH_LONG).show();
        }
    }

    protected abstract YouTubePlayer.Provider getPlayerProvider();

    public abstract YouTubePlayerView getPlayerView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);

        // Binding must come before getPlayerView(), because in a subclass that method returns a
        // field this bind fills.
        ButterKnife.bind(getHostActivity());

        try {
            getPlayerView().initialize(getString(R.string.youtube_app_id), this);
        } catch (Exception e) {
            finish();
        }
        setupViews();
    }

    public abstract void setupViews();

    public abstract Activity getHostActivity();
}
