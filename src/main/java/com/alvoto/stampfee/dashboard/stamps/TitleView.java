/*
 * Holder for a section heading: ButterKnife binds the title text view in the constructor, and
 * setTitle writes the heading text into it.
 */
package com.alvoto.stampfee.dashboard.stamps;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvoto.stampfee.R;

public class TitleView extends RecyclerView.ViewHolder {

    public View rootView;

    @BindView(R.id.title)
    TextView title;

    public TitleView(View itemView) {
        super(itemView);
        rootView = itemView;
        ButterKnife.bind(this, rootView);
    }

    public final void setTitle(String title) {
        this.title.setText(title);
    }
}
