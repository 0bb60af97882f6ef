/*
 * Binds the shared StampCard list to reward rows and handles each row's claim button. A claim
 * records the row's stamp type in rewardCode. For cards that need a bill, it first asks for a bill
 * number in a dialog and records that in billNumber. It then requests camera permission with code
 * 24. The hosting activity answers that permission result and later reads both fields when sending
 * the scanned code, so they carry state across that round trip.
 */
package com.alvoto.stampfee.reward;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.ListAdapter;
import com.alvoto.stampfee.database.StampCard;
import com.alvoto.stampfee.utils.ToastUtils;
import com.alvoto.stampfee.utils.dialog.EditTextDialog;

import java.util.List;

public final class RewardAdapter extends ListAdapter<StampCard> {
    /**
     * rewardCode is set on every claim, billNumber only on claims whose card needs a bill;
     * RewardActivity reads both directly.
     */
    String rewardCode = "";
    String billNumber = "";

    public RewardAdapter(Activity activity, List<StampCard> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RewardView rewardView = (RewardView) holder;
        rewardView.setTitle(items.get(position).restaurantName);
        rewardView.setAddress(items.get(position).address);
        rewardView.setDescription(items.get(position).description);
        // Only the text from the later setRemaining call stays visible, so a card with pending 3
        // shows "+ 3".
        rewardView.setRemaining(items.get(position).pending+" Remains");
        rewardView.setRemaining("+ "+items.get(position).pending);
        rewardView.btn_claim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured from this bind, so the claim acts on the card the row
                // showed when it was bound.
                rewardCode = items.get(position).stampType;
                if (items.get(position).bill) {
                    final EditTextDialog dialog = new EditTextDialog(activity, null);
                    dialog.setTitle("Link reward to bill.");
                    dialog.saveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty entry keeps the dialog open and shows a toast; a filled one
                            // is stored, the dialog is closed and the permission is requested.
                            if (!TextUtils.isEmpty(dialog.getText())) {
                                billNumber = dialog.getText();
                                dialog.dialog.dismiss();
                                ActivityCompat.requestPermissions(activity,
                                        new String[]{Manifest.permission.CAMERA},
                                        24);
                            } else {
                                ToastUtils.show(activity, "Please enter bill number.");
                            }
                        }
                    });
                    dialog.setHint("Please enter bill number.");
                    dialog.setSaveText("Scan");
                    dialog.showCancel();
                    dialog.show();
                } else {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.CAMERA},
                            24);
                }

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reward, parent, false);
        return new RewardView(view);
    }


}
