/*
 * Holds the views of one video row. The constructor keeps the row view for click handling and
 * binds the annotated fields to it through ButterKnife.
 */
package com.alvoto.stampfee.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.alvoto.stampfee.R;

public class VideoListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.vid_image)
    ImageView thumb;
    @BindView(R.id.timmer)
    TextView timmer;
    @BindView(R.id.vid_title)
    TextView vid_title;
    @BindView(R.id.vid_desc)
    TextView vid_desc;
    @BindView(R.id.vid_date)
    TextView vid_date;
    public View rowView;

    public VideoListHolder(View v) {
        super(v);
        this.rowView = v;
        // Binding must follow the rowView assignment, since rowView is the view searched for the
        // ids.
        ButterKnife.bind(this, rowView);

    }

}
