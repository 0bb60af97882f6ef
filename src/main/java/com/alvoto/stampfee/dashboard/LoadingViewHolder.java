/*
 * Placeholder row holder that keeps only its root view; DashboardAdapter uses it for loading and
 * unrecognised row types. It has no annotated fields for ButterKnife to fill.
 */
package com.alvoto.stampfee.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {

    public View rowView;

    public LoadingViewHolder(View itemView) {
        super(itemView);
        rowView = itemView;
        ButterKnife.bind(this, rowView);
    }
}
