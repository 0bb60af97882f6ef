/*
 * Assigns YoutubePlayer's six bound view fields by looking up their ids in the source view, and
 * unbind sets them back to null. Because the fields are written directly, they cannot be private
 * in YoutubePlayer, and the package-private ones such as playerView require this class to share
 * its package.
 */
package com.alvoto.stampfee.video.player;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.youtube.player.YouTubePlayerView;
import com.gturedi.views.StatefulLayout;
import com.alvoto.stampfee.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class YoutubePlayer_ViewBinding implements Unbinder {
    private YoutubePlayer target;

    public YoutubePlayer_ViewBinding(YoutubePlayer target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view has a different type.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.player, "field 'playerView'", YouTubePlayerView.class);
        target.videolist = Utils.findRequiredViewAsType(source, R.id.videolist, "field 'videolist'", RecyclerView.class);
        target.swipe_reload = Utils.findRequiredViewAsType(source, R.id.swipe_reload, "field 'swipe_reload'", SwipyRefreshLayout.class);
        target.stateful = Utils.findRequiredViewAsType(source, R.id.stateful, "field 'stateful'", StatefulLayout.class);
        target.ctitle = Utils.findRequiredViewAsType(source, R.id.ctitle, "field 'ctitle'", TextView.class);
        target.credit = Utils.findRequiredViewAsType(source, R.id.credit, "field 'credit'", TextView.class);
    }

    @Override
    public void unbind() {
        YoutubePlayer target = this.target;
        // A second unbind throws instead of passing silently; target is cleared first, so the
        // binding no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playerView = null;
        target.videolist = null;
        target.swipe_reload = null;
        target.stateful = null;
        target.ctitle = null;
        target.credit = null;
    }
}
