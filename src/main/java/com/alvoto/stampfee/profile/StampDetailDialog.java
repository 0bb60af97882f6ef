/*
 * Shows one stamp card, passed as JSON in the "stamp" extra, inside a non-cancellable dialog over
 * this activity. The dialog shows the restaurant initial and name, the description, a progress bar
 * of collected against needed stamps, and the redeemed and pending counts. When rewards are
 * pending, a redeem button appears; for cards that need a bill it first asks for a bill number,
 * then it requests camera permission with code 24. A granted permission opens the barcode reader,
 * and the scanned code is sent with the bill number and the stored location to the redeem
 * endpoint.
 */
package com.alvoto.stampfee.profile;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.JsonObject;
import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.helper.network.ApiClient;
import com.alvoto.stampfee.base.helper.network.ApiRequest;
import com.alvoto.stampfee.base.helper.network.ResponseCallback;
import com.alvoto.stampfee.base.helper.network.ResponseTypes;
import com.alvoto.stampfee.base.preferences.PreferenceUtils;
import com.alvoto.stampfee.database.StampCard;
import com.alvoto.stampfee.qrreader.BarcodeReaderActivity;
import com.alvoto.stampfee.utils.ToastUtils;
import com.alvoto.stampfee.utils.dialog.ConfirmDialog;
import com.alvoto.stampfee.utils.dialog.ConfirmListener;
import com.alvoto.stampfee.utils.dialog.EditTextDialog;

import java.util.Objects;

public class StampDetailDialog extends AppCompatActivity {
    private ImageView closeButton;
    private ImageView profileImage;
    private TextView profileText;
    private TextView titleText;
    private TextView descText;
    private TextView progressMessage;
    private TextView redeemedCountText;
    private TextView pendingRedeemCountText;
    private ProgressBar progressBar;
    private Button redeemButton;
    /**
     * Card decoded in onCreate. onActivityResult reads its stampType when redeeming.
     */
    StampCard stamp;
    /**
     * The visible window, which every closing path dismisses before finishing the activity.
     */
    private Dialog dialog;
    private final int requestCode=199;
    /**
     * Set from the bill dialog before the scan, and left empty for cards that do not need a bill.
     */
    String billNumber ="";
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result, including a cancelled scan, shows the error toast regardless of the
        // request code.
        if (resultCode != Activity.RESULT_OK) {
            Toast.makeText(this, "error in  scanning", Toast.LENGTH_SHORT).show();
        } else if (requestCode == this.requestCode && data != null) {
            // The reader returns the scanned barcode under KEY_CAPTURED_BARCODE, and its rawValue
            // is the text sent as the redeem code.
            Barcode barcode = data.getParcelableExtra(BarcodeReaderActivity.KEY_CAPTURED_BARCODE);

            String code = barcode.rawValue;

            final ApiRequest apiRequest = new ApiRequest().withActivity(StampDetailDialog.this).showLoading(false);

            // Longitude and latitude come from stored preferences as strings, with empty strings
            // when none were saved.
            apiRequest.call = ApiClient.getService().redeemStamp(stamp.stampType,billNumber,code, PreferenceUtils.getString(getApplicationContext(),"currentLong",""),PreferenceUtils.getString(getApplicationContext(),"currentLat",""));
            apiRequest.execute(new ResponseCallback() {
                @Override
                public void onSuccess(JsonObject response) {
                    ResponseTypes.StringResponse redeemResponse = ApiClient.getGson().fromJson(response, ResponseTypes.StringResponse.class);
                    ConfirmDialog confirmDialog = new ConfirmDialog(StampDetailDialog.this, redeemResponse.message, new ConfirmListener() {
                        @Override
                        public void onOk() {
                            Intent returnIntent = new Intent();
                            setResult(Activity.RESULT_OK, returnIntent);
                            dialog.dismiss();
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).hideCancel();
                    // The result dialog can be left only through OK, so closing it goes through
                    // onOk, which sets RESULT_OK and finishes.
                    confirmDialog.dialog.setCancelable(false);
                    confirmDialog.dialog.setCanceledOnTouchOutside(false);
                    confirmDialog.setOkText("OK").show();
                }

                @Override
                public void onError(String message, int errorCode) {
                    // On failure, the message is shown with no listener and the detail dialog
                    // stays open for another try.
                    new ConfirmDialog(StampDetailDialog.this, message, null).show();
                }
            });


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity uses the same layout as the dialog, but the views below are looked up in
        // the dialog, not in the activity.
        setContentView(R.layout.dialog_stamp_detail);
        // The extra must hold JSON for a StampCard, because the code below reads restaurantName
        // and the counts from it.
        stamp = ApiClient.getGson().fromJson(getIntent().getStringExtra("stamp"), StampCard.class);

        dialog = new Dialog(StampDetailDialog.this, R.style.AppTheme_DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_stamp_detail);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps cannot close it. Only the close button or a confirmed
        // redeem dismisses it.
        dialog.setCancelable(false);


        closeButton = dialog.findViewById(R.id.iv_close);
        profileImage = dialog.findViewById(R.id.pimage);
        profileText = dialog.findViewById(R.id.ptext);
        titleText = dialog.findViewById(R.id.tv_title);
        descText = dialog.findViewById(R.id.tv_description);
        progressMessage = dialog.findViewById(R.id.tv_progress_message);
        redeemedCountText = dialog.findViewById(R.id.tv_redeemed_count);
        pendingRedeemCountText = dialog.findViewById(R.id.tv_pending_redeem_count);
        progressBar = dialog.findViewById(R.id.pb_progress);
        redeemButton = dialog.findViewById(R.id.btn_redeem);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();

        // The initial serves as a placeholder; for example, "cafe" gives "C". restaurantName must
        // not be empty, and any image is cleared.
        profileText.setText(stamp.restaurantName.substring(0, 1).toUpperCase());
        profileImage.setImageDrawable(null);
        titleText.setText(stamp.restaurantName);
        if (!TextUtils.isEmpty(stamp.description)) {
            descText.setText(stamp.description);
        }

        // Max is the number of stamps needed and progress is the number collected, so 10 and 7
        // fill seven tenths of the bar.
        progressBar.setMax(stamp.stampCount);
        progressBar.setProgress(stamp.currentStamps);

        int remaining = stamp.stampCount - stamp.currentStamps;
        // Only counts above one take the plural: 3 gives "3 stamps away", while 1, 0 or a negative
        // count uses "stamp".
        String plural = remaining > 1 ? " stamps " : " stamp ";
        progressMessage.setText(remaining + plural + "away from your REWARD");

        redeemedCountText.setText(stamp.redeemed);
        pendingRedeemCountText.setText(String.valueOf(stamp.pending));

        // The redeem button is shown and wired only when at least one reward is pending, and a
        // non-empty description replaces its label.
        if (stamp.pending > 0) {
            redeemButton.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(stamp.description)) {
                redeemButton.setText(stamp.description);
            }

            redeemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                        // Cards flagged with bill need a bill number first. The dialog's Scan
                        // button stores it and asks for the camera only when text was entered.
                        if (stamp.bill) {
                            final EditTextDialog editTextDialog = new EditTextDialog(StampDetailDialog.this, null);
                            editTextDialog.setTitle("Link reward to bill.");
                            editTextDialog.saveButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!TextUtils.isEmpty(editTextDialog.getText())) {
                                        billNumber = editTextDialog.getText();
                                        editTextDialog.dialog.dismiss();
                                        // Uses the same request code 24 as the direct path, so
                                        // both paths end in onRequestPermissionsResult.
                                        ActivityCompat.requestPermissions(StampDetailDialog.this, new String[]{Manifest.permission.CAMERA}, 24);
                                        return;
                                    }
                                    ToastUtils.show(StampDetailDialog.this, "Please enter bill number.");
                                }
                            });
                            editTextDialog.setHint("Please enter bill number.");
                            editTextDialog.setSaveText("Scan");
                            editTextDialog.showCancel();
                            editTextDialog.show();
                            // Returning here leaves the permission request for the bill path to
                            // the Scan button.
                            return;
                        }
                    ActivityCompat.requestPermissions(StampDetailDialog.this, new String[]{Manifest.permission.CAMERA}, 24);



                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantresults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantresults);
        if (requestCode == 24) {
            // An empty result array means the request was cancelled and counts as denied.
            if (grantresults.length <= 0 || grantresults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
            } else {
                // Launched with requestCode so onActivityResult can recognise the scan result.
                startActivityForResult(BarcodeReaderActivity.createIntent(this), this.requestCode);
            }
        }
    }
}
