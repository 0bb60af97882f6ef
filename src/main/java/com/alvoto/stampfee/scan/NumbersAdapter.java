/*
 * Shows a fixed grid of the numbers 1 to 9 and remembers which one the user tapped. A tap stores
 * the adapter position for highlighting and the bound position as selectedNumber, then rebinds all
 * rows so only the tapped one is highlighted.
 */
package com.alvoto.stampfee.scan;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.ListAdapter;

public final class NumbersAdapter extends ListAdapter<String> {
  /**
   * Zero-based: ScanCountActivity sends selectedNumber + 1, so with no tap the count sent is 1,
   * and tapping "4" stores 3.
   */
  int selectedNumber=0;
  public NumbersAdapter(Activity activity) {
    this.activity = activity;
  }

  @Override
  public int getItemCount() {
    return 9;
  }

  /**
   * -1 means no row is highlighted until the first tap.
   */
  int selectedPosition = -1;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    final ScanCountView scanView = (ScanCountView) holder;
    scanView.numbers.setText((position+1)+"");
    scanView.view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        selectedPosition = scanView.getAdapterPosition();
        notifyDataSetChanged();
        selectedNumber = position;
      }
    });

    scanView.setHighlighted((selectedPosition == scanView.getAdapterPosition()));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_numbers, parent, false);

    return new ScanCountView(view);
  }


}
