/*
 * Drives the screen where the user picks how many stamps one scan adds. A quick scan from Home
 * leads to ScanCountActivity, whose number list, bill field and service spinner feed a single
 * stamp request. Tests check the stub server's card counts and the local totals kept by DbQueries.
 * They also check that missing input is refused with a toast before anything reaches the server.
 */
package com.alvoto.stampfee;

import static com.alvoto.stampfee.QuickScanTest.card;
import static com.alvoto.stampfee.QuickScanTest.clickInDialog;
import static com.alvoto.stampfee.QuickScanTest.quickScan;
import static com.alvoto.stampfee.QuickScanTest.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import com.alvoto.stampfee.database.CardState;
import com.alvoto.stampfee.database.DbQueries;
import com.alvoto.stampfee.profile.ProfileActivity;
import com.alvoto.stampfee.scan.ScanCountActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class ScanCountTest extends AppTest {

    static ScanCountActivity open(Intent intent) {
        ScanCountActivity screen = Robolectric.buildActivity(ScanCountActivity.class, intent).setup().get();
        // Idling the main looper after setup lets posted work, such as filling the number list,
        // run before a test touches the views.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    static void tapNumber(ScanCountActivity screen, int number) {
        RecyclerView numbers = screen.findViewById(R.id.numberslist);
        // Numbers on screen start at 1 and adapter positions start at 0, so tapNumber(screen, 3)
        // clicks position 2.
        click(numbers.findViewHolderForAdapterPosition(number - 1).itemView);
    }

    @Test
    public void chosenCountIsAddedOnServerAndLocally() throws Exception {
        final HomeActivity home = quickScan("SF-PLACE-102");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // Local counts are seeded before the screen opens, with 12 stamps, 3 redeems, 1 reward
        // available and 2 offers, so the change from this scan can be measured.
        DbQueries.saveStampCount("u1001", 12, 3, 1, 2);
        ScanCountActivity screen = open(shadowOf(home).getNextStartedActivity());
        tapNumber(screen, 3);
        ((EditText) screen.findViewById(R.id.billno)).setText("B-12");
        click(screen.findViewById(R.id.scan));

        waitForDialog("3 stamps added to your Free Meal card at Momo Corner. You have earned a reward!");
        // The meal card starts at 7 stamps, as the refusal test confirms. After adding 3 it
        // reports 2 current stamps and 1 pending reward.
        assertEquals(2, card("102-meal").get("currentstamps").getAsInt());
        assertEquals(1, card("102-meal").get("pending").getAsInt());
        CardState local = DbQueries.getStampCard();
        // Only the local stamp total moves: 12 + 3 = 15. The other three seeded values stay 3, 1
        // and 2.
        assertEquals("15 3 1 2", local.stampCount + " " + local.redeemCount + " " + local.redeemAvailable + " " + local.offersAvailable);
        clickInDialog(R.id.dialogButtonOK);
        assertEquals(ProfileActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingBillOrServiceIsRefused() throws Exception {
        signIn("u1001", ASHA_TOKEN);
        // Opened directly rather than from Home. With billno true, the screen demands a bill
        // number before sending.
        ScanCountActivity screen = open(new Intent().putExtra("code", "SF-PLACE-102").putExtra("billno", true));
        click(screen.findViewById(R.id.scan));
        assertEquals("Please enter bill number.", ShadowToast.getTextOfLatestToast());

        screen = open(new Intent().putExtra("code", "SF-PLACE-105")
                .putExtra("scantype", "[{\"stamplabel\":\"Bread\",\"stamptype\":\"105-bread\"},{\"stamplabel\":\"Cake\",\"stamptype\":\"105-cake\"}]"));
        click(screen.findViewById(R.id.scan));
        assertEquals("Please select service.", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        // The refused attempts sent nothing, so the meal card on the server still holds 7 stamps.
        assertEquals(7, card("102-meal").get("currentstamps").getAsInt());

        Spinner services = screen.findViewById(R.id.service_spinner);
        // Position 2 ends up stamping the Cake service, as the success message names the cake
        // card.
        services.setSelection(2);
        ShadowLooper.idleMainLooper();
        click(screen.findViewById(R.id.scan));
        waitForDialog("1 stamp added to your Free Cake Slice card at Peak Bakery.");
        // Bread was never chosen, so no bread card exists on the server.
        assertNull(card("105-bread"));
    }
}
