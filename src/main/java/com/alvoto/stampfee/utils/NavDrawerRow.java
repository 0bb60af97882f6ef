/*
 * A navigation drawer row built from XML that inflates its icon, title and caption layout into
 * itself and keeps those views in public fields. bind sets all three at once after construction.
 */
package com.alvoto.stampfee.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvoto.stampfee.R;

public class NavDrawerRow extends RelativeLayout {

    public ImageView icon;
    public TextView title;
    public TextView caption;
    View rootView;
    boolean selected = false;

    public NavDrawerRow(Context context, AttributeSet attr) {
        super(context, attr);

        // With this row as the root, the inflated views become its children and the returned view
        // is the row itself, so the lookups below search those children.
        rootView = inflate(context, R.layout.row_nav_menu, this);

        icon = rootView.findViewById(R.id.img_wpni);
        title = rootView.findViewById(R.id.title_wpni);
        caption = rootView.findViewById(R.id.caption_wpni);
    }

    public final void bind(int resId, String title, String caption) {
        icon.setImageResource(resId);
        this.title.setText(title);
        this.caption.setText(caption);
    }
}
