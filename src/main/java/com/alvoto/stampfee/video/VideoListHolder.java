package com.alvoto.stampfee.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class VideoListHolder extends RecyclerView.ViewHolder {

    @BindView
    ImageView thumb;
    @BindView
    TextView timmer;
    @BindView
    TextView vid_title;
    @BindView
    TextView vid_desc;
    @BindView
    TextView vid_date;
    public View rowView;

    public VideoListHolder(View v) {
        super(v);
        this.rowView = v;
        // Binding in the constructor fills every field before onBindViewHolder can use the holder.
        ButterKnife.bind(this, rowView);

    }

}
