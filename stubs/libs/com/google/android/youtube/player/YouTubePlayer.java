// Stand-in for the YouTube player API's YouTubePlayer (com.google.android.youtube.player). Member
// names are the callers': a(videoId) loads and plays a video, a() plays, b() leaves fullscreen;
// the listener's a(result) reports a failure and a(player, wasRestored) a ready player.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void a(YouTubeInitializationResult result);

        void a(YouTubePlayer player, boolean wasRestored);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }

    void setOnFullscreenListener(OnFullscreenListener listener);

    void a(String videoId);

    void a();

    void b();
}
