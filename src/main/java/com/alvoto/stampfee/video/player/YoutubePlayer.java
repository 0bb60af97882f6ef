/*
 * Plays one YouTube video and shows a one-column list of Feature records beneath it. The base
 * class's onCreate binds the views, starts the player and then calls setupViews, which reads the
 * title and credit from the intent, wires the adapter and triggers the first list load. Once the
 * player is ready, onInitializationSuccess loads the video named by the "url" extra. The
 * fullscreen flag, kept current by onFullscreen, decides whether Back leaves fullscreen or
 * finishes the activity.
 */
package com.alvoto.stampfee.video.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.gturedi.views.StatefulLayout;
import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.AppController;
import com.alvoto.stampfee.database.Feature;
import com.alvoto.stampfee.video.VideoListAdapter;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

public class YoutubePlayer extends BaseYoutubePlayerActivity implements YouTubePlayer.OnFullscreenListener {

    /**
     * Null until onInitializationSuccess; onBackPressed uses it only when fullscreen is true,
     * which onFullscreen sets after the player exists.
     */
    public YouTubePlayer player;

    private boolean fullscreen = false;
    @BindView(R.id.ctitle)
    public TextView ctitle;
    @BindView(R.id.credit)
    public TextView credit;
    @BindView(R.id.player)
    YouTubePlayerView playerView;
    @BindView(R.id.videolist)
    RecyclerView videolist;
    @BindView(R.id.swipe_reload)
    SwipyRefreshLayout swipe_reload;
    @BindView(R.id.stateful)
    StatefulLayout stateful;
    VideoListAdapter videoAdapter;
    GridLayoutManager layoutManager;
    /**
     * The same list instance is handed to the adapter, so reloadVideos refills it in place rather
     * than replacing it.
     */
    ArrayList<Feature> videos = new ArrayList<>();
    String startTime = "0";
    public String videoId = "",subId="";

    @Override
    protected final YouTubePlayer.Provider getPlayerProvider() {
        return playerView;
    }

    @Override
    public final YouTubePlayerView getPlayerView() {
        return playerView;
    }

    @Override
    public final void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        this.player = player;

        player.setOnFullscreenListener(this);
        // A restored player keeps its previous video state, so the video is loaded only on a fresh
        // start.
        if (!wasRestored) {
            player.loadVideo(getIntent().getStringExtra("url"));
        }
    }


    @Override
    public final void onFullscreen(boolean fullscreen) {
        player.play();
        this.fullscreen = fullscreen;
    }

    @Override
    public final Activity getHostActivity() {
        return this;
    }

    @Override
    public final void setupViews() {
        videoId = getIntent().getStringExtra("vidid");
        subId = getIntent().getStringExtra("subid");
        ctitle.setText(getIntent().getStringExtra("ctitle"));
        // A missing extra still shows, as "- null", because Java string concatenation turns null
        // into "null".
        credit.setText("- " + getIntent().getStringExtra("credit"));
        layoutManager = new GridLayoutManager(this, 1);
        videolist.setLayoutManager(layoutManager);
        videoAdapter = new VideoListAdapter(this, false, videos);
        videolist.setAdapter(videoAdapter);
        // post queues the first load on the UI thread, so it runs after setupViews and onCreate
        // have returned.
        swipe_reload.post(new Runnable() {
            @Override
            public void run() {
                reloadVideos();
            }
        });
        swipe_reload.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    reloadVideos();

                }
            }
        });
    }

    /**
     * Runs synchronously on the calling thread. The refresh indicator is turned on and off within
     * the same call, and the list is replaced with every row returned by the Feature DAO query
     * before the adapter is told that everything changed.
     */
    public final void reloadVideos() {
        stateful.showContent();
            swipe_reload.setRefreshing(true);
                videos.clear();
                videos.addAll(AppController.getDao(Feature.class).build().list());
                videoAdapter.notifyDataSetChanged();
                swipe_reload.setRefreshing(false);
    }

    @Override
    public void onBackPressed() {
        if (fullscreen) {
            player.setFullscreen(false);
        } else {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
