/*
 * Holds one stamp-card row whose stamps RecyclerView shows a line of icons. fillStamps turns a
 * card's needed and collected counts into the stampStates list of filled and empty slots for that
 * inner list.
 */
package com.alvoto.stampfee.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvoto.stampfee.R;

import java.util.ArrayList;

class StampDetailView extends RecyclerView.ViewHolder {
    View itemView;
    /**
     * Created empty in the constructor and refilled in place by fillStamps, so anything that shows
     * it keeps the same list.
     */
    ArrayList<Boolean> stampStates;
    StampIconAdapter adapter;
    @BindView(R.id.stamps)
    RecyclerView stamps;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.redeem)
    ImageView redeem;

    /**
     * Rebuilds stampStates with max entries: the first count are true, the rest false. Example:
     * max 5, count 2 gives true, true, false, false, false.
     */
    public void fillStamps(int max, int count) {
        this.stampStates.clear();

        // A max of zero or less leaves the list empty, and a count above max fills every slot.
        for (int i = 0; i < max; i++) {
            if (count > i) {
                 stampStates.add(true);
            } else {
                 stampStates.add(false);
            }

        }
    }

    protected StampDetailView(View itemView) {
        super(itemView);
        this.itemView = itemView;
        stampStates = new ArrayList<>();
        ButterKnife.bind(this, itemView);
    }
}
