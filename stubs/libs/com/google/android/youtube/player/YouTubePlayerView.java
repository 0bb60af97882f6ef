// Stand-in for the YouTube player API's YouTubePlayerView (com.google.android.youtube.player): no
// video is played. initialize reports a ready player at once; the player records what it was
// asked to play and shows the video id; a tap on the view enters fullscreen.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final TextView label;
    private String lastVideoId;
    private boolean fullscreen;
    private YouTubePlayer.OnFullscreenListener fullscreenListener;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setFullscreen(true);
            }
        });
    }

    public String getLastVideoId() {
        return lastVideoId;
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void setOnFullscreenListener(OnFullscreenListener listener) {
                fullscreenListener = listener;
            }

            @Override
            public void loadVideo(String videoId) {
                lastVideoId = videoId;
                label.setText(videoId);
            }

            @Override
            public void play() {
            }

            @Override
            public void setFullscreen(boolean fullscreen) {
                YouTubePlayerView.this.setFullscreen(fullscreen);
            }
        }, false);
    }

    private void setFullscreen(boolean fullscreen) {
        if (this.fullscreen == fullscreen) return;
        this.fullscreen = fullscreen;
        if (fullscreenListener != null) fullscreenListener.onFullscreen(fullscreen);
    }
}
