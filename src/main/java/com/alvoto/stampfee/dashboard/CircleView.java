/*
 * Row holder for a circle item whose name, ptext and pimage views ButterKnife fills from the row
 * layout when the holder is constructed. DashboardAdapter sets both texts and calls tintImage on
 * each bind, and tintImage recolours the image's background, not its drawable.
 */
package com.alvoto.stampfee.dashboard;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvoto.stampfee.R;

public class CircleView extends RecyclerView.ViewHolder {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.ptext)
    TextView ptext;
    @BindView(R.id.pimage)
    ImageView pimage;
    public View rowView;

    public CircleView(View itemView) {
        super(itemView);
        rowView = itemView;
        ButterKnife.bind(this, rowView);
    }

    public final void tintImage(int color) {
        // color is a color resource id, resolved against the row's context into a ColorStateList.
        ColorStateList colors = AppCompatResources.getColorStateList(rowView.getContext(), color);
        // The background is wrapped with DrawableCompat and set back on the view so that the tint
        // list applies to the drawable the view actually draws.
        Drawable wrappedDrawable = DrawableCompat.wrap(pimage.getBackground());
        DrawableCompat.setTintList(wrappedDrawable, colors);
        pimage.setBackground(wrappedDrawable);
    }

}
