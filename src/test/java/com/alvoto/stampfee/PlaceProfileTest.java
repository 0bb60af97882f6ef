/*
 * Tests the place profile screen: its list of place details, rewards and offers, dialing the
 * place, claiming a reward by scanning a code, and the error block with retry. open builds the
 * screen from the "restro" extra that NewPlaceProfileTest.fromSearch produces for a search query.
 * claim walks the same steps the screen expects: the tap asks for a permission, the grant starts
 * the barcode reader for a result, and the result carries the scanned code, so the steps must run
 * in that order.
 */
package com.alvoto.stampfee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvoto.stampfee.placeprofile.PlaceProfileActivity;
import com.alvoto.stampfee.qrreader.BarcodeReaderActivity;
import com.google.android.gms.vision.barcode.Barcode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

public class PlaceProfileTest extends AppTest {

    static PlaceProfileActivity open(String query) throws Exception {
        // Only the "restro" extra is copied; the rest of the search result intent is dropped.
        Intent start = new Intent().putExtra("restro", NewPlaceProfileTest.fromSearch(query).getStringExtra("restro"));
        return Robolectric.buildActivity(PlaceProfileActivity.class, start).setup().get();
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) NotificationTest.row(list, position).findViewById(id)).getText().toString();
    }

    /** Taps the reward's claim, grants the camera and hands back the scanned code. */
    static void claim(PlaceProfileActivity a, View button, String code) {
        button.performClick();
        // The request is answered directly with PERMISSION_GRANTED, without also granting it to
        // the application shadow.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The reader activity is never run; its result is handed back straight away with a Barcode
        // built from the given code.
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(BarcodeReaderActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(a).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra(BarcodeReaderActivity.KEY_CAPTURED_BARCODE, new Barcode(code, null)));
    }

    @Test
    public void showsRewardsAndOffersAndClaimsByScan() throws Exception {
        signIn("u1001", ASHA_TOKEN);
        final PlaceProfileActivity a = open("lake road");
        final RecyclerView list = a.findViewById(R.id.profilelist);
        // The seeded place gives 10 rows in all, covering details, the reward section and the
        // offer section.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("Bean Street Cafe", text(list, 1, R.id.name));
        // Tapping row 2 starts a dial intent whose data is a tel: URI.
        NotificationTest.row(list, 2).performClick();
        assertEquals("tel:061-555101", nextStarted(a).getDataString());
        assertEquals("My Reward", text(list, 5, R.id.title));
        // "+ 1" at row 6 shows one pending reward waiting to be claimed.
        assertEquals("+ 1", text(list, 6, R.id.remaining));
        assertEquals("Current Offer", text(list, 7, R.id.title));
        assertEquals("Bagel Combo", text(list, 9, R.id.tv_title));
        claim(a, NotificationTest.row(list, 6).findViewById(R.id.btn_claim), "SF-PLACE-101");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Enjoy your Free Coffee at Bean Street Cafe!", ((TextView) done.findViewById(R.id.text)).getText().toString());
        // The claim takes the pending count on the server from 1 to 0 for that card of the first
        // user.
        assertEquals(0, StubServer.state().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonObject("cards").getAsJsonObject("101-coffee").get("pending").getAsInt());
        done.findViewById(R.id.dialogButtonOK).performClick();
        // The list reloads after OK, so row 6 goes from "+ 1" to "+ 0".
        waitFor(() -> "+ 0".equals(text(list, 6, R.id.remaining)));
    }

    @Test
    public void errorsShowAndRetry() throws Exception {
        signIn("u1001", ASHA_TOKEN);
        // The port is read before the server stops so it can restart on the address the app uses.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
        Intent start = new Intent().putExtra("restro", NewPlaceProfileTest.fromSearch("lake road").getStringExtra("restro"));
        StubServer.stop();
        final PlaceProfileActivity a = Robolectric.buildActivity(PlaceProfileActivity.class, start).setup().get();
        final View block = a.findViewById(R.id.errorblock);
        waitFor(() -> block.getVisibility() == View.VISIBLE);
        StubServer.start(port);
        a.findViewById(R.id.errbtn).performClick();
        // The error block hides at the moment retry is tapped, before the reload finishes.
        assertEquals(View.GONE, block.getVisibility());
        final RecyclerView list = a.findViewById(R.id.profilelist);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Scanning a different place's code than the one shown is refused with a message naming
        // the scanned place.
        claim(a, NotificationTest.row(list, 6).findViewById(R.id.btn_claim), "SF-PLACE-102");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("You have no reward to claim at Momo Corner.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString());
    }
}
