/*
 * Holds one reward row's views, bound by id when the holder is created, and exposes setters that
 * put a card's text into them; btn_claim and view are public so the adapter can attach the claim
 * click handler.
 */
package com.alvoto.stampfee.reward;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.alvoto.stampfee.R;

public class RewardView extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.btn_claim)
    public TextView btn_claim;
    @BindView(R.id.remaining)
    TextView remaining;
    public View view;


    public RewardView(View view) {
        super(view);
        this.view = view;
        ButterKnife.bind(this, view);

    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setAddress(String address) {
        tv_address.setText(address);
    }

    public void setDescription(String description) {
        tv_description.setText(description);
    }


    /**
     * Takes the full display string; the caller builds the text.
     */
    public void setRemaining(String remains) {
        remaining.setText(remains);
    }

}
