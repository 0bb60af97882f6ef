/*
 * Checks fine-location permission and GPS, then reports a GPS fix to the caller's callback; all of
 * it starts in the constructor. Missing permission leads to a rationale dialog, a Settings prompt
 * or a runtime request. GPS being off leads to the location settings prompt. Otherwise
 * requestLocation shows a non-cancelable progress dialog and registers this object for GPS
 * updates. The first onLocationChanged hands over the fix, unregisters and closes the dialog. In
 * the permission and GPS branches nothing is registered, so a new fetcher is needed after the user
 * acts.
 */
package com.alvoto.stampfee.utils.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.alvoto.stampfee.base.preferences.PreferenceUtils;
import com.alvoto.stampfee.utils.dialog.ConfirmDialog;
import com.alvoto.stampfee.utils.dialog.ConfirmListener;

public final class LocationFetcher implements LocationListener {

    Activity activity;
    ProgressDialog progressDialog;
    private LocationCallback callback;

    /**
     * Passed to requestLocationUpdates, so fixes are at least 10000 ms and 10 metres apart.
     */
    private final long minDistance = 10, minTime = 10000;
    private LocationManager locationManager;

    public interface LocationCallback {
        void onLocationFound(Location location);
    }

    /**
     * request for new location fetcher object
     *
     * @param activity in which context you want to search
     */
    public LocationFetcher(Activity activity, LocationCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // Not cancelable, so only onLocationChanged or onProviderDisabled closes it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // True after one earlier denial without "don't ask again"; the request then waits for
            // OK in the rationale dialog.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                new ConfirmDialog(activity,
                        "We need to access location for performing necessary task. Please grant location permission to continue.",
                        new ConfirmListener() {
                            @Override
                            public void onOk() {
                                // The answer to request code 30 goes to the activity's
                                // onRequestPermissionsResult, not to this object.
                                ActivityCompat.requestPermissions(LocationFetcher.this.activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 30);
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // decides whether the user has to be sent to the app settings screen
                boolean permit = PreferenceUtils.getBoolean(activity, "openSettingForLocation", false) !=
                        activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);

                // Here the rationale check has already returned false, so permit equals the stored
                // openSettingForLocation flag. True sends the user to the Settings screen, and
                // false makes the runtime request.
                if (permit) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("We need to access location for performing necessary task. Please permit the permission and try again through Settings screen.\n\nSelect Permissions -> Enable permission");
                    builder.setCancelable(false);
                    builder.setPositiveButton("Permit Manually", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The package Uri opens the details screen of this app itself.
                            Uri uri = Uri.fromParts("package", LocationFetcher.this.activity.getPackageName(), null);
                            intent.setData(uri);
                            LocationFetcher.this.activity.startActivity(intent);
                        }
                    });
                    builder.setNegativeButton("Cancel", null);
                    builder.show();
                } else
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 30);
            }
        } else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Permission is granted but GPS is off: OK opens location settings, and no updates are
            // requested.
            ConfirmDialog dialog = new ConfirmDialog(activity,
                    "Location access is needed to scan the QR code. Please enable GPS.",
                    new ConfirmListener() {
                        @Override
                        public void onOk() {
                            LocationFetcher.this.activity.startActivity(
                                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            dialog.show();
        } else {
            requestLocation();
        }
    }

    /**
     * Reached from the constructor only when permission is granted and GPS is on, or from
     * onProviderEnabled, which comes only to a registered listener.
     */
    @SuppressLint("MissingPermission")
    private void requestLocation() {
        progressDialog.setTitle("Fetching location");
        progressDialog.setMessage("Please wait for a while, it might take few minutes ... ");
        progressDialog.show();
        // Only GPS_PROVIDER is used, and the dialog stays up until a GPS fix arrives.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance, this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // The fix goes to the caller first, and removing updates right after ends this
        // registration.
        callback.onLocationFound(location);
        if (locationManager != null)
            locationManager.removeUpdates(this);
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {
        // Shows the dialog again and re-registers for GPS updates.
        requestLocation();
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Stops GPS updates when the provider is switched off, and closes the wait they kept
        // open; a new fetcher starts again.
        if (locationManager != null)
            locationManager.removeUpdates(this);
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
