package com.alvoto.stampfee.reward;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Row holder for one reward. btn_claim is public so the adapter can attach the claim handler.
 */
public class RewardView extends RecyclerView.ViewHolder {
    @BindView
    TextView tv_title;
    @BindView
    TextView tv_description;
    @BindView
    TextView tv_address;
    @BindView
    public TextView btn_claim;
    @BindView
    TextView remaining;
    public View view;


    public RewardView(View view) {
        super(view);
        this.view = view;
        // Binding needs the row view passed to super, so it must come after that call.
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


    public void setRemaining(String remains) {
        remaining.setText(remains);
    }

}
