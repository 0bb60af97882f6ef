/*
 * Fills VideoListActivity's three view fields by id from the inflated layout, after the base class
 * has bound its own fields. findRequiredViewAsType throws if a view is missing or has another
 * type, naming the field in the message, so the layout ids must match these.
 */
package com.alvoto.stampfee.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.gturedi.views.StatefulLayout;
import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.AbstractActivity_ViewBinding;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class VideoListActivity_ViewBinding extends AbstractActivity_ViewBinding {
    private VideoListActivity target;

    public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.videolist = Utils.findRequiredViewAsType(source, R.id.videolist, "field 'videolist'", RecyclerView.class);
        target.swipe_reload = Utils.findRequiredViewAsType(source, R.id.swipe_reload, "field 'swipe_reload'", SwipyRefreshLayout.class);
        target.stateful = Utils.findRequiredViewAsType(source, R.id.stateful, "field 'stateful'", StatefulLayout.class);
    }
}
