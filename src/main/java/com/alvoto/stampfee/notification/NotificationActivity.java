/*
 * Shows the user's notifications as a paged list that can be pulled from both ends. A String
 * cursor links the parts: "0" means the first page, and each successful response replaces it with
 * the server's next cursor. A top pull resets the cursor and reloads. A bottom pull fetches the
 * next page only when the cursor is not "0". The list object is shared with the adapter, so loads
 * change it in place and then notify the adapter.
 */
package com.alvoto.stampfee.notification;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends AbstractActivity {
    /*UI COMPONENTS*/
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.swipe_reload)
    SwipyRefreshLayout swipe_reload;
    @BindView(R.id.stateful)
    StatefulLayout stateful;

    NotificationAdapter adapter;
    List<NotificationItem> notifications;
    /**
     * After the first load, "0" also means the server reported no further page, so bottom pulls
     * stop making calls.
     */
    String cursor = "0";

    /**
     * Layout resource used by this activity
     *
     * @return layout resource id
     */
    @Override
    public final int getLayoutId() {
        return R.layout.activity_notification;
    }

    /**
     * Should return that activity , where this method will be overridden
     *
     * @return Activity
     */
    @Override
    public final Activity getActivity() {
        return NotificationActivity.this;
    }

    /**
     * Sets up the list, its adapter and the refresh listener
     */
    @Override
    public final void onViewReady() {
        //initializing data
        setTitleAndIcon("Notification", true);
        // The adapter keeps this same list instance, so the field must not be reassigned later; it
        // is only cleared and appended to.
        notifications = new ArrayList<>();

        //initializing views
        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new NotificationAdapter(this, notifications);
        recycler_view.setAdapter(adapter);

        //initial load and refresh listener
        swipe_reload.post(new Runnable() {
            // Runs once, after the posted layout pass, and loads the first page while cursor is
            // still "0".
            @Override
            public void run() {
                /*THIS METHOD IS RESPONSIBLE FOR LOAD COMPLETE NOTIFICATION LIST*/
                loadNotifications();
            }
        });
        swipe_reload.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    // Resetting the cursor makes onSuccess clear the old rows, so a top pull
                    // replaces the list instead of adding to it.
                    cursor = "0";
                    loadNotifications();
                } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    // With cursor "0" no next page is known, so the spinner started by the pull is
                    // stopped without a request.
                    if (!cursor.equals("0")) {
                        loadNotifications();
                    } else {
                        swipe_reload.setRefreshing(false);
                    }
                }
            }
        });
    }

    /*THIS METHOD IS RESPONSIBLE FOR LOAD COMPLETE NOTIFICATION LIST*/
    final void loadNotifications() {
        //show loading
        swipe_reload.setRefreshing(true);
        // Clears any earlier empty or error screen so the list and spinner are visible while this
        // request runs.
        stateful.showContent();

        //prepare the service call
        ApiRequest request = new ApiRequest().withActivity(this);
        // The request is built with the cursor's current value, and the callback reads the cursor
        // again before changing it.
        request.call = ApiClient.getService().getNotifications(cursor);
        //call
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(JsonObject response) {
                // This check must come before the cursor update below, because only here does the
                // cursor still hold the value that was sent; "0" means the new page replaces all
                // rows.
                if (cursor.equals("0"))
                    notifications.clear();

                //handeling the response
                swipe_reload.setRefreshing(false);
                ListResponse res = ApiClient.getGson().fromJson(response, ResponseTypes.NotificationsResponse.class);
                notifications.addAll(res.items);
                // Example: a request with "0" returns nextCursor "20", so the next bottom pull
                // asks for "20" and appends its items.
                cursor = res.extraParams.nextCursor;
                adapter.notifyDataSetChanged();
                // The empty screen appears only when nothing at all has loaded, not when a later
                // page adds no rows.
                if (notifications.isEmpty()) stateful.showEmpty(R.string.stfEmptyMessage);
            }

            @Override
            public void onError(String message, int errorCode) {
                swipe_reload.setRefreshing(false);
                // If rows are already showing, an error only stops the spinner and leaves the list
                // in place.
                if (notifications.isEmpty()) {
                    // An error code of 204 is shown as an empty list, not as a failure.
                    if (errorCode == 204)
                        stateful.showEmpty("No Notification Available");
                    else
                        stateful.showError(message, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The retry loads again with the current cursor, which is still
                                // "0" when nothing has loaded.
                                swipe_reload.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadNotifications();
                                    }
                                });
                            }
                        });
                }
            }
        });
    }
}
