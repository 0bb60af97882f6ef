/*
 * Fills VideoListHolder's five view fields by id from the row view, and can clear them again.
 * unbind nulls its own target first, so a second call throws IllegalStateException. rowView is not
 * among the cleared fields.
 */
package com.alvoto.stampfee.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;

public class VideoListHolder_ViewBinding implements Unbinder {
    private VideoListHolder target;

    public VideoListHolder_ViewBinding(VideoListHolder target, View source) {
        this.target = target;

        // thumb is matched to vid_image and vid_date to the credit row. Each lookup throws if the
        // id is missing from the row layout.
        target.thumb = Utils.findRequiredViewAsType(source, R.id.vid_image, "field 'thumb'", ImageView.class);
        target.timmer = Utils.findRequiredViewAsType(source, R.id.timmer, "field 'timmer'", TextView.class);
        target.vid_title = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vid_title'", TextView.class);
        target.vid_desc = Utils.findRequiredViewAsType(source, R.id.vid_desc, "field 'vid_desc'", TextView.class);
        target.vid_date = Utils.findRequiredViewAsType(source, R.id.vid_date, "field 'vid_date'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thumb = null;
        target.timmer = null;
        target.vid_title = null;
        target.vid_desc = null;
        target.vid_date = null;
    }
}
