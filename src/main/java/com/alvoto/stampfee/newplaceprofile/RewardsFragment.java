/*
 * Shows a place's stamp cards in a one-column grid. The cards arrive either as JSON under "list"
 * in onInitViews or as a list passed to setRewards. Both paths wrap each card in a "stamp"
 * DashboardItem and keep their order. setRewards refills the list the adapter was built with, so
 * it needs onInitViews to have run first.
 */
package com.alvoto.stampfee.newplaceprofile;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.BaseFragment;
import com.alvoto.stampfee.base.helper.network.ApiClient;
import com.alvoto.stampfee.dashboard.DashboardItem;
import com.alvoto.stampfee.database.StampCard;
import com.alvoto.stampfee.profile.DashboardAdapter;

import java.util.ArrayList;
import java.util.List;

public class RewardsFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    List<DashboardItem> rewards = new ArrayList<>();
    DashboardAdapter rewardsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rewards;
    }

    @Override
    public void onInitViews() {
        if (getArguments() != null) {
            String stamps_json = getArguments().getString("list");
            List<StampCard> stampCards = ApiClient.getGson().fromJson(stamps_json, new TypeToken<List<StampCard>>() {
            }.getType());
            // Cleared before refilling, so running onInitViews again does not duplicate cards.
            rewards.clear();
            for (int k = 0; k < stampCards.size(); k++) {
                rewards.add(new DashboardItem("stamp", stampCards.get(k)));
            }
            // A span count of 1 lays the cards out one per row.
            recycler_view.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            rewardsAdapter = new DashboardAdapter(getActivity(), rewards);
            recycler_view.setAdapter(rewardsAdapter);
        }
    }

    /**
     * For example, three cards in give three "stamp" items, in the same order, replacing
     * everything shown before.
     */
    public void setRewards(List<StampCard> redeems) {
        rewards.clear();
        for (int k = 0; k < redeems.size(); k++) {
            rewards.add(new DashboardItem("stamp", redeems.get(k)));
        }
        rewardsAdapter.notifyDataSetChanged();
    }
}
