/*
 * Row holder for a dashboard menu tile with a title, an icon and a count badge. ButterKnife binds
 * its fields at construction. DashboardAdapter then calls setMenuTitle, tintMenuIcon and
 * setMenuIconRes on each bind, followed by either setBadgeCount or hideBadge.
 */
package com.alvoto.stampfee.dashboard;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvoto.stampfee.R;

public class ColorView extends RecyclerView.ViewHolder {


    @BindView(R.id.badge)
    TextView badge;
    @BindView(R.id.menutitle)
    TextView menutitle;
    @BindView(R.id.menuicon)
    ImageView menuicon;

    public View rowView;

    public ColorView(View itemView) {
        super(itemView);
        rowView = itemView;
        ButterKnife.bind(this, rowView);
    }


    public final void hideBadge() {
        // GONE rather than INVISIBLE, so the hidden badge takes no space in the layout.
        badge.setVisibility(View.GONE);
    }

    /**
     * Zero or negative counts hide the badge. Counts of 1 to 9 are shown as they are. Larger
     * counts get a plus, so 12 becomes "12+".
     */
    public final void setBadgeCount(int count) {
        if (count <= 0)
            hideBadge();
        else {
            // Visibility is set explicitly because a badge hidden by an earlier call stays GONE
            // until something shows it again.
            badge.setVisibility(View.VISIBLE);
            if (count > 9) {
                badge.setText(count + "+");
            } else {
                badge.setText(String.valueOf(count));
            }
        }
    }

    public final void setMenuTitle(String title) {
        menutitle.setText(title);
    }

    /**
     * color is a color resource id. It tints the icon background through a wrapped drawable and
     * also becomes the title's text color, so the icon and the title are recoloured together.
     */
    public final void tintMenuIcon(int color) {
        ColorStateList colors = AppCompatResources.getColorStateList(rowView.getContext(), color);
        Drawable wrappedDrawable = DrawableCompat.wrap(menuicon.getBackground());
        DrawableCompat.setTintList(wrappedDrawable, colors);
        menuicon.setBackground(wrappedDrawable);
        menutitle.setTextColor(ContextCompat.getColor(rowView.getContext(), color));
    }


    public final void setMenuIconRes(int resId) {
        // A null theme is passed, so theme attributes inside the drawable are not resolved.
        menuicon.setImageDrawable(ResourcesCompat.getDrawable(rowView.getResources(), resId, null));
    }


}
