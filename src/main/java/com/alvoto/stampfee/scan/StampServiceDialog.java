/*
 * Shows a non-cancellable dialog where the user picks a stamp service from a spinner, optionally
 * types a bill number, and submits a stamp request to the server. Callers configure it in builder
 * style with setUserId, setServices and setRequireBill, then call show. The spinner listener
 * writes the chosen service into selectedService, which the save handler reads; spinner position 0
 * is a placeholder meaning nothing is chosen. On success the dialog closes and a confirmation with
 * the server's message offers to open the profile screen. On error it closes and shows the message
 * with a single OK button.
 */
package com.alvoto.stampfee.scan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.helper.network.ApiClient;
import com.alvoto.stampfee.base.helper.network.ApiRequest;
import com.alvoto.stampfee.base.helper.network.ApiResponse;
import com.alvoto.stampfee.base.helper.network.ResponseCallback;
import com.alvoto.stampfee.base.helper.network.ResponseTypes;
import com.alvoto.stampfee.base.preferences.PreferenceUtils;
import com.alvoto.stampfee.profile.ProfileActivity;
import com.alvoto.stampfee.utils.ToastUtils;
import com.alvoto.stampfee.utils.dialog.ConfirmDialog;
import com.alvoto.stampfee.utils.dialog.ConfirmListener;

import java.util.List;

public final class StampServiceDialog {
    public Activity activity;
    public Dialog dialog;
    /**
     * Null until setServices runs; after that index 0 is the placeholder, so list indices match
     * spinner positions one to one.
     */
    public List<StampType> services = null;
    public Spinner serviceSpinner;
    public EditText billNumberField;
    /**
     * Set through setUserId and sent unchanged with the request; it stays null if setUserId is
     * never called.
     */
    public String userId;

    TextView titleView;
    Button cancelButton, saveButton;
    /**
     * Null while nothing or the placeholder is selected; written by ServiceSelectedListener and
     * checked by the save handler before any request is made.
     */
    StampType selectedService = null;


    public StampServiceDialog(Activity activity) {
        this.activity = activity;

        dialog = new Dialog(activity, R.style.AppTheme_DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_service);
        // Back presses and outside touches do not close the dialog, so it closes only through the
        // cancel button or after a request finishes.
        dialog.setCancelable(false);

        titleView = dialog.findViewById(R.id.tv_title);
        serviceSpinner = dialog.findViewById(R.id.service_spinner);
        cancelButton = dialog.findViewById(R.id.btn_cancel);
        saveButton = dialog.findViewById(R.id.btn_save);
        billNumberField = dialog.findViewById(R.id.et_bill_no);

        // Hidden by default; setRequireBill shows it, and the save handler enforces a bill number
        // only while it is visible.
        billNumberField.setVisibility(View.GONE);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bill check runs before the service check, so with both missing the user sees
                // only the bill message first.
                if (billNumberField.getVisibility() == View.VISIBLE && billNumberField.getText().toString().length() <= 0) {
                    billNumberField.setError("Please enter bill number.");
                    ToastUtils.show(activity, "Please enter bill number.");
                    return;
                }
                if (selectedService == null) {
                    ToastUtils.show(activity, "Please select service.");
                    return;
                }

                ApiRequest apiRequest = new ApiRequest().withActivity(activity).showLoading(false);
                // The bill field's text is sent even when the field is hidden, together with the
                // literal "1", the user id, stored longitude and latitude, and the selected
                // service's type code.
                apiRequest.call = ApiClient.getService().requestStamp(billNumberField.getText().toString(), "1", userId, getPreference("currentLong"), getPreference("currentLat"), selectedService.type);
                apiRequest.execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(JsonObject response) {
                        // Closing the stamp dialog first keeps it from staying open behind the
                        // result dialog.
                        dialog.dismiss();
                        // Only the message of the parsed ScanResponse is used, as the text of the
                        // confirmation.
                        ApiResponse scanResponse = ApiClient.getGson().fromJson(response, ResponseTypes.ScanResponse.class);
                        ConfirmDialog confirmDialog = new ConfirmDialog(activity, scanResponse.message, new ConfirmListener() {
                            @Override
                            public void onOk() {
                                // OK opens the profile screen; cancel only closes the
                                // confirmation.
                                activity.startActivity(new Intent(activity, ProfileActivity.class));
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).setCancelText("CANCEL").setOkText("OK");
                        confirmDialog.show();
                    }

                    @Override
                    public void onError(String message, int code) {
                        // The dialog closes on failure as well, so a retry needs the caller to
                        // show it again.
                        dialog.dismiss();
                        // hideCancel leaves OK as the only button, and it does nothing beyond
                        // closing.
                        new ConfirmDialog(activity, message, new ConfirmListener() {
                            @Override
                            public void onOk() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        }).hideCancel().setOkText("OK").show();
                    }
                });

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without sending anything and without clearing the selection or bill text.
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns this so the setters can be chained before show.
     */
    public StampServiceDialog setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Fills the spinner: a "Select Service" placeholder at position 0, then the services.
     */
    public StampServiceDialog setServices(List<StampType> services) {
        this.services = services;
        // Inserts into the caller's list itself, e.g. [A, B] becomes [Select Service, A, B] and
        // position 2 maps to B; calling this twice adds a second placeholder.
        services.add(0, new StampType("Select Service", "-1"));
        ArrayAdapter<StampType> dataAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, services);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        serviceSpinner.setAdapter(dataAdapter);
        // The listener indexes this.services, which is the same list the adapter shows, so
        // positions line up.
        serviceSpinner.setOnItemSelectedListener(new ServiceSelectedListener(this));
        return this;
    }

    public StampServiceDialog setRequireBill(boolean requireBill) {
        // Toggles visibility only; any text already typed stays in the field.
        billNumberField.setVisibility(requireBill ? View.VISIBLE : View.GONE);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Reads a stored string for this activity, used for the location values sent with the request.
     */
    public final String getPreference(String key) {
        return PreferenceUtils.getString(activity, key, "");
    }

    // Position 0 of the spinner means no service is selected.
    public static final class ServiceSelectedListener implements AdapterView.OnItemSelectedListener {

        final StampServiceDialog stampDialog;


        public ServiceSelectedListener(StampServiceDialog stampDialog) {
            this.stampDialog = stampDialog;
        }


        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 clears the selection and any other position maps to the list entry at
            // that index, e.g. position 2 selects services.get(2).
            this.stampDialog.selectedService = position != 0 ? this.stampDialog.services.get(position) : null;
        }

        /**
         * Left empty, so the previous selection remains when nothing is selected.
         */
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

}
