/*
 * Searches restaurants as the user types and lists them with pull-to-refresh and a stateful error
 * view. onViewReady sets the title from the "title" extra or "Search", attaches an adapter over
 * the places list, and triggers searchPlaces on each text change, once after setup, and on each
 * refresh. searchPlaces cancels the earlier request, sends the current query with the "type"
 * extra, and on success replaces the list contents in place. On error it shows an error view with
 * retry only when no places are listed yet.
 */
package com.alvoto.stampfee.searchplaces;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.gturedi.views.StatefulLayout;
import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.AbstractActivity;
import com.alvoto.stampfee.base.helper.network.ApiClient;
import com.alvoto.stampfee.base.helper.network.ApiRequest;
import com.alvoto.stampfee.base.helper.network.ListResponse;
import com.alvoto.stampfee.base.helper.network.ResponseCallback;
import com.alvoto.stampfee.base.helper.network.ResponseTypes;
import com.alvoto.stampfee.database.Restaurant;

import java.util.ArrayList;
import java.util.List;

public class SearchPlacesActivity extends AbstractActivity {

    @BindView(R.id.stateful)
    StatefulLayout stateful;

    @BindView(R.id.swipe_reload)
    SwipeRefreshLayout swipe_reload;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.searchtxt)
    SearchView searchtxt;

    /**
     * Shared with the adapter, so it must be refilled in place; assigning a new list would leave
     * the adapter showing the old one.
     */
    List<Restaurant> places = new ArrayList<>();
    PlaceListAdapter adapter;
    /**
     * The most recent request, kept so the next search can cancel it.
     */
    ApiRequest searchCall;
    /**
     * Set on each text change; it is still null for the first load started from onViewReady.
     */
    String query;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search_places;
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final void onViewReady() {
        setTitleAndIcon(getIntent().getStringExtra("title") == null ? "Search" : getIntent().getStringExtra("title"), true);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PlaceListAdapter(this, places);
        recycler_view.setAdapter(adapter);

        searchtxt.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView, since every text change already
                // runs a search.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                query = newText;
                searchPlaces(SearchPlacesActivity.this);
                return false;
            }
        });

        // Posted to the view's queue, so the first search starts after onViewReady returns.
        swipe_reload.post(new Runnable() {
            @Override
            public void run() {
                searchPlaces(SearchPlacesActivity.this);
            }
        });

        swipe_reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                searchPlaces(SearchPlacesActivity.this);
            }
        });

    }

    // Cancels any running search before starting a new one.
    static void searchPlaces(final SearchPlacesActivity activity){
        activity.swipe_reload.setRefreshing(true);
        // Cancelling the earlier call on every keystroke leaves only the latest query's request
        // running.
        if (activity.searchCall != null && activity.searchCall.call != null) {
            activity.searchCall.call.cancel();
        }
        ApiRequest request = new ApiRequest().withActivity(activity);
        request.call = ApiClient.getService().searchRestaurants(activity.query , activity.getIntent().getStringExtra("type"));
        // The value returned by execute is stored, so the next call cancels this request.
        activity.searchCall = request.execute(new ResponseCallback() {


            @Override
            public void onSuccess(JsonObject response) {
                ListResponse<Restaurant> placesResponse = ApiClient.getGson().fromJson(response, ResponseTypes.RestaurantsResponse.class);
                activity.swipe_reload.setRefreshing(false);
                // Clearing and refilling the shared list in place keeps the adapter's reference
                // valid before it is notified.
                activity.places.clear();
                activity.places.addAll(placesResponse.items);
                activity.adapter.notifyDataSetChanged();
                activity.stateful.showContent();
            }

            @Override
            public void onError(String message, int code) {
                activity.swipe_reload.setRefreshing(false);
                // If results are already listed they stay visible and only the refresh indicator
                // stops; the error view appears only for an empty list.
                if (activity.places.isEmpty()) activity.stateful.showError(message, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry is posted and calls searchPlaces, which cancels any call still
                        // running.
                        activity.swipe_reload.post(new Runnable() {
                            @Override
                            public void run() {
                                searchPlaces(activity);
                            }
                        });
                    }
                });
            }
        });
    }
}
