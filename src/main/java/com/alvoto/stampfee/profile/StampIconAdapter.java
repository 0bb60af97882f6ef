/*
 * Draws one stamp icon per Boolean in the list it is given. The picture depends on the card's
 * stamp type, and the tint depends on whether that slot's value is true.
 */
package com.alvoto.stampfee.profile;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.ListAdapter;

import java.util.List;

public final class StampIconAdapter extends ListAdapter<Boolean> {
  Context context;
  String stampType;

  /**
   * The adapter keeps the given list object itself, so changes to that list show up on the next
   * bind.
   */
  StampIconAdapter(Context context, List<Boolean> stampStates, String type) {
    this.context = context;
    items = stampStates;
    this.stampType = type;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * stampType is lowercased and trimmed and then compared with pizza, beer, momo and coffee. Any
   * other type gets the QR-code drawable, and a null stampType throws.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((StampIconView) holder).ricon.setImageDrawable(
        stampType.toLowerCase().trim().equals("pizza") ? context.getResources().getDrawable(R.drawable.pizza)
        : stampType.toLowerCase().trim().equals("beer") ? context.getResources().getDrawable(R.drawable.beer)
        : stampType.toLowerCase().trim().equals("momo") ? context.getResources().getDrawable(R.drawable.momo)
        : stampType.toLowerCase().trim().equals("coffee") ? context.getResources().getDrawable(R.drawable.coffee)
        : context.getResources().getDrawable(R.drawable.ic_qr_code));
    // True slots (filled stamps) are tinted homerate and false ones icon_grey, using SRC_IN so the
    // tint replaces the icon's own colour.
    int color = (items.get(position)) ? R.color.homerate : R.color.icon_grey;
    ((StampIconView) holder).ricon.setColorFilter(ContextCompat.getColor(context, color),
        android.graphics.PorterDuff.Mode.SRC_IN);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_stamp_icon, parent, false);
    return new StampIconView(view);
  }
}
