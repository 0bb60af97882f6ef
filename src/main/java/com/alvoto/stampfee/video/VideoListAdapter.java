/*
 * Binds Feature rows to video cards and decides what a tap does. With openInApp true, a tap opens
 * the YouTube player screen with the video's details as extras. With false, the adapter must be
 * hosted by that player screen itself, and a tap swaps the playing video in place.
 */
package com.alvoto.stampfee.video;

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
import com.alvoto.stampfee.utils.dialog.ConfirmDialog;
import com.alvoto.stampfee.video.player.YoutubePlayer;

import java.util.List;

public final class VideoListAdapter extends ListAdapter<Feature> {

    Boolean openInApp;

    public VideoListAdapter(Activity activity, Boolean openInApp, List<Feature> items) {
        this.activity = activity;
        this.openInApp = openInApp;
        // activity and items are ListAdapter fields; the caller's list is held here, so
        // getItemCount follows its later changes once the adapter is notified.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The rest applies only when the holder is a VideoListHolder, which onCreateViewHolder
        // here always returns.
        super.onBindViewHolder(holder, position);
        if (holder instanceof VideoListHolder) {

            final VideoListHolder videoHolder = (VideoListHolder) holder;

            String vid_thumb = items.get(position).thumbnail;

            // thumbnail(0.5f) shows a half-size copy first while the full image loads.
            Glide.with(videoHolder.rowView.getContext()).load(vid_thumb)
                    .thumbnail(0.5f)
                    .into(videoHolder.thumb);

            String vid_title = items.get(position).title;
            String vid_desc = items.get(position).description;
            String credit = items.get(position).credit;
            String timmer = items.get(position).duration;

            videoHolder.timmer.setText(timmer);
            videoHolder.vid_title.setText(vid_title);
            videoHolder.vid_desc.setText(vid_desc);
            // vid_date shows the credit text, not a date.
            videoHolder.vid_date.setText(credit);

            // position is the index captured at bind time, and each click reads the item at that
            // index from the current list.
            videoHolder.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (VideoListAdapter.this.openInApp) {
                        // The extras carry the tapped item's title, credit and url, the host
                        // activity's "id" extra as subid, and videoId as vidid.
                        VideoListAdapter.this.activity.startActivity(
                                new Intent(VideoListAdapter.this.activity, YoutubePlayer.class)
                                        .putExtra("ctitle", VideoListAdapter.this.items.get(position).title)
                                        .putExtra("credit", VideoListAdapter.this.items.get(position).credit)
                                        .putExtra("subid", VideoListAdapter.this.activity.getIntent().getStringExtra("id"))
                                        .putExtra("url", VideoListAdapter.this.items.get(position).url)
                                        .putExtra("vidid", VideoListAdapter.this.items.get(position).videoId));
                    } else {
                        // This cast means openInApp false is only valid when the adapter lives in
                        // a YoutubePlayer; any other host makes it throw ClassCastException.
                        YoutubePlayer player = (YoutubePlayer) VideoListAdapter.this.activity;
                        String url = VideoListAdapter.this.items.get(position).url;
                        // The subid is read back from the player screen's own intent, where the
                        // other branch put it.
                        String subId = VideoListAdapter.this.activity.getIntent().getStringExtra("subid");
                        String videoId = String.valueOf(VideoListAdapter.this.items.get(position).videoId);
                        String videoTitle = VideoListAdapter.this.items.get(position).title;
                        String videoCredit = VideoListAdapter.this.items.get(position).credit;
                        // A null player means nothing can play, so only an OK-only dialog
                        // with no listener is shown.
                        if (player.player == null) {
                            ConfirmDialog dialog = new ConfirmDialog(player,
                                    "Youtube Player not found. Please install or upgrade YouTube to latest version.", null);
                            dialog.hideCancel();
                            dialog.setOkText("OK");
                            dialog.show();
                        } else {
                            // The player's fields are updated before reloadVideos() runs, and
                            // playback of the new url starts last.
                            player.ctitle.setText(videoTitle);
                            // The credit label gets a "- " prefix, so a credit of Ann becomes "-
                            // Ann".
                            player.credit.setText("- " + videoCredit);
                            player.videoId = videoId;
                            player.subId = subId;
                            player.reloadVideos();
                            player.player.loadVideo(url);
                        }
                    }

                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video_list, parent, false);
        // Every row uses row_video_list, whatever viewType is.
        return new VideoListHolder(view);
    }
}
