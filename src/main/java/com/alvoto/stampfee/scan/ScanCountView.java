/*
 * Holds one number cell of the count grid and switches its colors to show whether it is the
 * selected one.
 */
package com.alvoto.stampfee.scan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvoto.stampfee.R;

public class ScanCountView extends RecyclerView.ViewHolder {
    @BindView(R.id.numbers)
    public TextView numbers;
    public View view;


    public ScanCountView(View view) {
        super(view);
        this.view = view;
        ButterKnife.bind(this, view);

    }

    public void setHighlighted(boolean highlighted) {
        // Both branches set the background and the text color, so a recycled cell that was
        // highlighted is fully reset when it is rebound as unselected.
        if (highlighted) {
            numbers.setBackgroundColor(view.getContext().getResources().getColor(R.color.homerate));
            numbers.setTextColor(view.getContext().getResources().getColor(R.color.colorWhite));
        } else {
            numbers.setBackgroundColor(view.getContext().getResources().getColor(R.color.colorWhite));
            numbers.setTextColor(view.getContext().getResources().getColor(R.color.transparent_black));
        }
    }
}
