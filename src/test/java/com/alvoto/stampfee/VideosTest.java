/*
 * Tests the video list and the player. Videos from the replacement server's data file are stored
 * as Home stores them, and the list shows them. A pull on swipe_reload shows a video added
 * meanwhile. A tap opens YoutubePlayer, whose own list then switches the video, title and credit
 * in place.
 */
package com.alvoto.stampfee;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alvoto.stampfee.base.AppController;
import com.alvoto.stampfee.base.helper.network.ApiClient;
import com.alvoto.stampfee.database.Feature;
import com.alvoto.stampfee.video.VideoListActivity;
import com.alvoto.stampfee.video.player.YoutubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import stubserver.StubServer;

public class VideosTest extends AppTest {

    /** Stores the server's videos as Home's fetch does. */
    static void storeVideos(int count) {
        // The videos are the "videos" entry of the server's current state, parsed with the app's
        // Gson into Feature rows in file order.
        List<Feature> videos = ApiClient.getGson().fromJson(StubServer.state().get("videos"), new TypeToken<List<Feature>>() {
        }.getType());
        // Insert-or-replace, so storing three after two must leave three rows, as the second wait
        // checks.
        AppController.getDatabase().featureDao.insertOrReplaceInTx(videos.subList(0, count));
    }

    @Test
    public void listsStoredVideosAndPlaysThem() throws Exception {
        storeVideos(2);
        final VideoListActivity a = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        final RecyclerView list = a.findViewById(R.id.videolist);
        // The list fills after onCreate returns, so the test runs the looper until two rows show.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The third video is stored while the screen is open, and the list shows it after the
        // pull.
        storeVideos(3);
        NotificationTest.row(list, 0);
        NotificationTest.pull(a.findViewById(R.id.swipe_reload), true);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        NotificationTest.row(list, 1).performClick();
        Intent play = nextStarted(a);
        assertEquals(YoutubePlayer.class.getName(), play.getComponent().getClassName());
        // Built from the intent the list started, so the player gets that tap's extras.
        final YoutubePlayer p = Robolectric.buildActivity(YoutubePlayer.class, play).setup().get();
        YouTubePlayerView player = p.findViewById(R.id.player);
        assertEquals("vid-0002", player.getLastVideoId());
        assertEquals("Claim your reward", p.ctitle.getText().toString());
        final RecyclerView under = p.findViewById(R.id.videolist);
        waitFor(() -> under.getAdapter().getItemCount() == 3);
        // Row 2 is the third stored video, and tapping it switches the video in the same player
        // screen.
        NotificationTest.row(under, 2).performClick();
        assertEquals("vid-0003", player.getLastVideoId());
        assertEquals("Momo recipe", p.ctitle.getText().toString());
        assertEquals("- Momo Corner", p.credit.getText().toString());
    }
}
