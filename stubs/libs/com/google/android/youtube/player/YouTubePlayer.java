// Stand-in for the YouTube player API's YouTubePlayer (com.google.android.youtube.player).
// loadVideo records the video asked for and play does nothing; no video is played.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);

        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }

    void setOnFullscreenListener(OnFullscreenListener listener);

    void loadVideo(String videoId);

    void play();

    void setFullscreen(boolean fullscreen);
}
