/*
 * Lets the user choose how many stamps to add (1 to 9), optionally enter a bill number and pick a
 * service, then sends them to the addStamps API. The intent decides the form: a true "billno"
 * extra shows and requires the bill field, and a non-empty "scantype" JSON extra fills the service
 * spinner and makes a choice required. On success the locally stored stamp count is raised by the
 * same amount and a dialog offers to open the profile; on error a dialog closes the screen.
 */
package com.alvoto.stampfee.scan;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.helper.network.ApiClient;
import com.alvoto.stampfee.base.helper.network.ApiRequest;
import com.alvoto.stampfee.base.helper.network.ApiResponse;
import com.alvoto.stampfee.base.helper.network.ResponseCallback;
import com.alvoto.stampfee.base.helper.network.ResponseTypes;
import com.alvoto.stampfee.base.preferences.PreferenceUtils;
import com.alvoto.stampfee.database.CardState;
import com.alvoto.stampfee.database.DbQueries;
import com.alvoto.stampfee.profile.ProfileActivity;
import com.alvoto.stampfee.utils.ToastUtils;
import com.alvoto.stampfee.utils.dialog.ConfirmDialog;
import com.alvoto.stampfee.utils.dialog.ConfirmListener;

import java.util.List;

public class ScanCountActivity extends AppCompatActivity {
    @BindView(R.id.numberslist)
    RecyclerView numberslist;
    @BindView(R.id.parentcntn)
    LinearLayout parentcntn;
    @BindView(R.id.billno)
    EditText billno;
    @BindView(R.id.view_service)
    LinearLayout view_service;
    @BindView(R.id.service_spinner)
    Spinner service_spinner;
    NumbersAdapter numbersAdapter;
    GridLayoutManager gridLayoutManager;
    List<StampType> serviceTypes = null;
    StampType selectedService = null;
    DbQueries scanStorage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_count);
        // Must follow setContentView, because the bindings look up views in the layout just set.
        ButterKnife.bind(this);
        scanStorage = new DbQueries();

        // Camera permission is requested as soon as the screen opens, with request code 20.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA},
                20);

        // Three columns lay the nine numbers out as a 3 by 3 grid.
        gridLayoutManager = new GridLayoutManager(this, 3);
        numberslist.setLayoutManager(gridLayoutManager);
        numbersAdapter = new NumbersAdapter(this);
        numberslist.setAdapter(numbersAdapter);

        if (getIntent().getBooleanExtra("billno", false)) {
            billno.setVisibility(View.VISIBLE);
        } else {
            billno.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("scantype"))) {
            view_service.setVisibility(View.VISIBLE);
            // The extra is a JSON array that Gson parses into a list, and the placeholder is then
            // inserted ahead of the parsed types.
            serviceTypes = ApiClient.getGson().fromJson(getIntent().getStringExtra("scantype"), new TypeToken<List<StampType>>() {
            }.getType());
            // The placeholder at index 0 keeps spinner positions equal to list indexes; with two
            // parsed types the spinner has three entries and position 2 selects the second type.
            serviceTypes.add(0, new StampType("Select Service", "-1"));
            ArrayAdapter<StampType> dataAdapter = new ArrayAdapter<>(ScanCountActivity.this, android.R.layout.simple_spinner_item, serviceTypes);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            service_spinner.setAdapter(dataAdapter);
            service_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // Choosing the placeholder clears the selection, which scan() treats as no
                    // service chosen.
                    selectedService = (position == 0) ? null : serviceTypes.get(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } else {
            view_service.setVisibility(View.GONE);
        }
    }


    /**
     * The click ids for close and scan are wired in ScanCountActivity_ViewBinding.
     */
    @OnClick
    public void close() {
        finish();
    }

    @OnClick
    public void scan() {
        if (getIntent().getBooleanExtra("billno", false)) {
            // Checked only when the bill field is shown; a hidden field sends its empty text.
            if (billno.getText().toString().length() <= 0) {
                billno.setError("Please enter bill number.");
                ToastUtils.show(this, "Please enter bill number.");
                return;
            }
        }

        // serviceTypes is non-null only when a scantype extra was given, so a choice is required
        // only then.
        if (serviceTypes != null) {
            if (selectedService == null) {
                ToastUtils.show(this, "Please select service.");
                return;
            }
        }

        // Without a service list the service sent is null.
        final String serviceName = selectedService != null ? selectedService.type : null;
        ApiRequest request = new ApiRequest()
                .withActivity(this)
                .showLoading(false);
        // The count is sent as text, one more than the zero-based selection; the location values
        // come from saved preferences and are empty when unset.
        request.call = ApiClient.getService().addStamps(billno.getText().toString(), (numbersAdapter.selectedNumber + 1) + "", getIntent().getStringExtra("code"),
                        PreferenceUtils.getString(this, "currentLong", ""),
                        PreferenceUtils.getString(this, "currentLat", ""),
                        serviceName);
        request.execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(JsonObject obj) {
                        // Example: tapping "3" gives selectedNumber 2 and adds 3, so a stored
                        // count of 5 becomes 8; the other card fields are written back unchanged.
                        int addedStamps = (numbersAdapter.selectedNumber + 1);
                        CardState card = DbQueries.getStampCard();
                        DbQueries.saveStampCount(card.userId, card.stampCount+addedStamps,card.redeemCount, card.redeemAvailable,card.offersAvailable);
                        // Hides the parentcntn container before the result dialog is shown.
                        parentcntn.setVisibility(View.GONE);
                        ApiResponse res = ApiClient.getGson().fromJson(obj, ResponseTypes.ScanResponse.class);

                        // OK opens the profile and closes this screen; cancel only closes it.
                        new ConfirmDialog(ScanCountActivity.this, res.message, new ConfirmListener() {
                            @Override
                            public void onOk() {
                                startActivity(new Intent(ScanCountActivity.this, ProfileActivity.class));
                                finish();
                            }

                            @Override
                            public void onCancel() {
                                finish();
                            }
                        })
                                .setCancelText("CANCEL")
                                .setOkText("OK")
                                .show();

                    }

                    @Override
                    public void onError(String errorMessage, int responseCode) {

                        // Both buttons finish, so any failure ends the screen after its message is
                        // shown.
                        new ConfirmDialog(ScanCountActivity.this, errorMessage, new ConfirmListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }

                            @Override
                            public void onCancel() {
                                finish();
                            }
                        })
                                .hideCancel()
                                .setOkText("OK")
                                .show();
                    }
                });


    }
}
