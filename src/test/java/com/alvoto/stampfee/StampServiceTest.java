/*
 * Tests the service choice for a place with several services. A quick scan from Home opens a
 * dialog with a service spinner, plus a bill field when the place requires one. Saving sends one
 * stamp for the chosen service only, and missing input is refused with a toast. serviceDialog
 * stores Home in the static field, so a test can later check which screen Home started.
 */
package com.alvoto.stampfee;

import static com.alvoto.stampfee.QuickScanTest.card;
import static com.alvoto.stampfee.QuickScanTest.clickInDialog;
import static com.alvoto.stampfee.QuickScanTest.quickScan;
import static com.alvoto.stampfee.QuickScanTest.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;

import com.alvoto.stampfee.profile.ProfileActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class StampServiceTest extends AppTest {
    /**
     * Set by each serviceDialog call. Tests read the activities this Home started after the
     * success dialog closes.
     */
    static HomeActivity home;

    /** Scans the salon's code from Home and returns the service dialog it opens. */
    static Dialog serviceDialog() throws Exception {
        home = quickScan("SF-PLACE-103");
        // The dialog appears only after the scan's asynchronous work. Waiting for the spinner
        // ensures the latest dialog is the service dialog, not an earlier one.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.service_spinner) != null);
        return ShadowDialog.getLatestDialog();
    }

    static void choose(Dialog dialog, int position) {
        ((Spinner) dialog.findViewById(R.id.service_spinner)).setSelection(position);
        // Idling lets the spinner's selection listener run before a save is clicked.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void chosenServiceGetsAStamp() throws Exception {
        Dialog dialog = serviceDialog();
        Spinner services = dialog.findViewById(R.id.service_spinner);
        assertEquals("Shave", services.getAdapter().getItem(2).toString());
        choose(dialog, 2);
        click(dialog.findViewById(R.id.btn_save));

        waitForDialog("1 stamp added to your Free Shave card at Style Salon.");
        assertEquals(1, card("103-shave").get("currentstamps").getAsInt());
        // Only the chosen service's card changes. The haircut card stays at 2 stamps.
        assertEquals(2, card("103-haircut").get("currentstamps").getAsInt());
        clickInDialog(R.id.dialogButtonOK);
        assertEquals(ProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void billAndServiceAreRequiredBeforeSending() throws Exception {
        // The place at index 2 in the stub state is the salon. Setting billrequired makes its
        // dialog demand a bill number first.
        JsonObject salon = StubServer.state().getAsJsonArray("places").get(2).getAsJsonObject();
        salon.addProperty("billrequired", true);
        Dialog dialog = serviceDialog();
        click(dialog.findViewById(R.id.btn_save));
        assertEquals("Please enter bill number.", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_bill_no)).setText("B-5");
        click(dialog.findViewById(R.id.btn_save));
        assertEquals("Please select service.", ShadowToast.getTextOfLatestToast());
        // Both refusals keep the dialog open and send nothing, so no shave card exists yet.
        assertTrue(dialog.isShowing());
        assertNull(card("103-shave"));

        choose(dialog, 1);
        click(dialog.findViewById(R.id.btn_save));
        waitForDialog("1 stamp added to your Free Haircut card at Style Salon.");
        // Picking position 1 stamps Haircut, moving it from 2 to 3 stamps.
        assertEquals(3, card("103-haircut").get("currentstamps").getAsInt());
    }
}
