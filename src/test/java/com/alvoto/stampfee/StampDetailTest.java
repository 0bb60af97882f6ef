/*
 * Covers redeeming a reward from the card detail that Profile starts for a result. The detail
 * shows the card's progress and pending rewards. Its redeem button starts a scan, after asking for
 * a bill number when the place needs one, and a matching place code redeems on the stub server.
 * Profile reloads once it receives the OK result. openCard and redeemWithBill are reused by
 * RewardTest.
 */
package com.alvoto.stampfee;

import static com.alvoto.stampfee.ProfileTest.openProfile;
import static com.alvoto.stampfee.ProfileTest.row;
import static com.alvoto.stampfee.ProfileTest.rows;
import static com.alvoto.stampfee.ProfileTest.text;
import static com.alvoto.stampfee.QuickScanTest.card;
import static com.alvoto.stampfee.QuickScanTest.cameraSees;
import static com.alvoto.stampfee.QuickScanTest.clickInDialog;
import static com.alvoto.stampfee.QuickScanTest.grantRequested;
import static com.alvoto.stampfee.QuickScanTest.scan;
import static com.alvoto.stampfee.QuickScanTest.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.alvoto.stampfee.profile.ProfileActivity;
import com.alvoto.stampfee.profile.StampDetailDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StampDetailTest extends AppTest {

    /** Taps the card at position on Profile and opens the detail it starts for a result. */
    static StampDetailDialog openCard(ProfileActivity profile, int position) {
        click(row(profile, position));
        // StampDetailDialog is an activity started for a result, so it is built from the intent
        // Profile recorded.
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(StampDetailDialog.class.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(StampDetailDialog.class, started.intent).setup().get();
    }

    /** Enters a bill number in the open bill dialog, then scans this code. */
    static void redeemWithBill(Activity activity, String code) throws Exception {
        Dialog bill = ShadowDialog.getLatestDialog();
        ((EditText) bill.findViewById(R.id.et_review)).setText("B-9");
        click(bill.findViewById(R.id.btn_save));
        // The stubbed camera is primed before scan(...) so the scan reads this code.
        cameraSees(code);
        grantRequested(activity);
        scan(activity);
    }

    @Test
    public void redeemingAFullCardReloadsProfile() throws Exception {
        ActivityController<ProfileActivity> c = openProfile();
        final ProfileActivity profile = c.get();
        // Profile shows five rows, and position 2 is Bean Street Cafe's coffee card, which has one
        // pending reward.
        waitFor(() -> rows(profile) == 5);
        StampDetailDialog detail = openCard(profile, 2);
        View view = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Bean Street Cafe", text(view, R.id.tv_title));
        assertEquals("2 stamps away from your REWARD", text(view, R.id.tv_progress_message));
        assertEquals("1", text(view, R.id.tv_pending_redeem_count));

        cameraSees("SF-PLACE-101");
        click(view.findViewById(R.id.btn_redeem));
        grantRequested(detail);
        scan(detail);
        waitForDialog("Enjoy your Free Coffee at Bean Street Cafe!");
        clickInDialog(R.id.dialogButtonOK);
        // Pressing OK on the success dialog finishes the detail with RESULT_OK, the result Profile
        // reacts to.
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals(0, card("101-coffee").get("pending").getAsInt());

        c.pause();
        // Robolectric does not deliver activity results by itself. Pausing Profile, handing it the
        // result through its shadow, and resuming it copies how a result arrives when an activity
        // returns to the front.
        shadowOf(profile).receiveResult(detail.getIntent(), Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        c.resume();
        // After the reload, the card's redeem view is hidden because no reward remains pending.
        waitFor(() -> row(profile, 2).findViewById(R.id.view_redeem).getVisibility() == View.GONE);
    }

    @Test
    public void billCardAsksForBillAndWrongPlaceIsRefused() throws Exception {
        // The meal card gets a pending reward, so its detail at position 3 offers redemption.
        card("102-meal").addProperty("pending", 1);
        final ProfileActivity profile = openProfile().get();
        waitFor(() -> rows(profile) == 5);
        StampDetailDialog detail = openCard(profile, 3);
        View redeem = ShadowDialog.getLatestDialog().findViewById(R.id.btn_redeem);
        click(redeem);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_save));
        assertEquals("Please enter bill number.", ShadowToast.getTextOfLatestToast());
        // Scanning code SF-PLACE-101 for Momo Corner's card is refused. The detail stays open and
        // the server's pending count stays 1.
        redeemWithBill(detail, "SF-PLACE-101");
        waitForDialog("This reward is not from Bean Street Cafe.");
        assertFalse(detail.isFinishing());
        assertEquals(1, card("102-meal").get("pending").getAsInt());

        // The same redeem view is clicked again, because after a refusal the detail stays usable
        // without reopening.
        click(redeem);
        redeemWithBill(detail, "SF-PLACE-102");
        waitForDialog("Enjoy your Free Meal at Momo Corner!");
        assertEquals(0, card("102-meal").get("pending").getAsInt());
    }
}
