/*
 * Shows every Feature row from the local database in a one-column RecyclerView and reloads it when
 * the user pulls down from the top. videos is the one list the adapter holds, so each load clears
 * and refills it in place and then notifies the adapter. openInApp is set to true, so taps start
 * the YouTube player screen.
 */
package com.alvoto.stampfee.video;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.gturedi.views.StatefulLayout;
import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.AbstractActivity;
import com.alvoto.stampfee.base.AppController;
import com.alvoto.stampfee.database.Feature;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

public class VideoListActivity extends AbstractActivity {

    GridLayoutManager layoutManager;
    VideoListAdapter adapter;
    @BindView(R.id.swipe_reload)
    SwipyRefreshLayout swipe_reload;
    @BindView(R.id.stateful)
    StatefulLayout stateful;
    @BindView(R.id.videolist)
    RecyclerView videolist;

    ArrayList<Feature> videos = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onViewReady() {
        setTitleAndIcon("Videos", true);

        // A span count of 1 makes the grid a plain vertical list.
        layoutManager = new GridLayoutManager(this, 1);
        videolist.setLayoutManager(layoutManager);

        adapter = new VideoListAdapter(this, true, videos);
        videolist.setAdapter(adapter);


        // Posting runs the first load after onViewReady returns, on the UI thread. The query and
        // the list update happen in one run, so the spinner is set and cleared within it.
        swipe_reload.post(new Runnable() {
            public void run() {
                stateful.showContent();
                swipe_reload.setRefreshing(true);
                videos.clear();
                videos.addAll(AppController.getDao(Feature.class).build().list());
                adapter.notifyDataSetChanged();
                swipe_reload.setRefreshing(false);
            }
        });
        // set listener
        swipe_reload.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Only a pull from the top reloads the list.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    stateful.showContent();
                    swipe_reload.setRefreshing(true);
                    videos.clear();
                    videos.addAll(AppController.getDao(Feature.class).build().list());
                    adapter.notifyDataSetChanged();
                    swipe_reload.setRefreshing(false);
                }
            }
        });
    }

}
