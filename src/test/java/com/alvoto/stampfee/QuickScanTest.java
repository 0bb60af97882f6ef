/*
 * Tests Quick Scan from the home screen: location and camera permissions, the barcode reader
 * reading a generated QR image, and the server's answer shown as a dialog, a bill-number dialog or
 * a count screen. cameraSees writes a PNG and names it in the system property that the camera
 * source reads. scan runs the reader the caller started and returns its result to the caller.
 * quickScan strings together homeTapping, locate, grantRequested and scan in the order the screen
 * asks for them. Several helpers, such as homeTapping, clickInDialog and dialogText, are shared
 * with ProfileTest.
 */
package com.alvoto.stampfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alvoto.stampfee.profile.ProfileActivity;
import com.alvoto.stampfee.qrreader.BarcodeReaderActivity;
import com.alvoto.stampfee.scan.ScanCountActivity;
import com.google.android.gms.vision.CameraSource;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import stubserver.StubServer;

public class QuickScanTest extends AppTest {

    /** Points the camera stand-in at a picture of this QR code, or of a blank page when code is null. */
    static void cameraSees(String code) throws Exception {
        // With a null code, a fresh 200-bit BitMatrix has no bits set, so the image is all white
        // and holds no code.
        BitMatrix m = code == null ? new BitMatrix(200) : new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        // Set bits are drawn black (0) and clear bits white (0xffffff).
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) image.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
        File file = File.createTempFile("code", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        // The reader opens whatever file this property names, so it must be set before the reader
        // starts.
        System.setProperty(CameraSource.IMAGE_FILE_PROPERTY, file.getPath());
    }

    /** Runs the scanner that the caller started for a result, and hands its result back. */
    static void scan(Activity caller) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        // Clearing the queue stops a later nextStarted from returning the reader intent again.
        shadowOf(caller).clearNextStartedActivities();
        assertEquals(BarcodeReaderActivity.class.getName(), started.intent.getComponent().getClassName());
        final BarcodeReaderActivity reader = Robolectric.buildActivity(BarcodeReaderActivity.class, started.intent).setup().get();
        waitFor(() -> reader.isFinishing());
        // The property is cleared so that a later reader does not see this image.
        System.clearProperty(CameraSource.IMAGE_FILE_PROPERTY);
        shadowOf(caller).receiveResult(started.intent, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
    }

    /** Grants what the activity asked for last and answers it, as the system does. */
    static void grantRequested(Activity activity) {
        ShadowActivity.PermissionsRequest r = shadowOf(activity).getLastRequestedPermission();
        // Granting at the application level as well lets later permission checks pass, not only
        // this one callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
        activity.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    /** The message of the latest dialog ("" when it has none). */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView text = d == null ? null : d.findViewById(R.id.text);
        // Returns "" when there is no dialog or it has no text view, so contains() in
        // waitForDialog never meets null.
        return text == null ? "" : text.getText().toString();
    }

    static void clickInDialog(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    static void waitForDialog(String part) throws Exception {
        waitFor(() -> dialogText().contains(part));
    }

    /** Asha's state of one card kind on the server. */
    static JsonObject card(String type) {
        // Reads the first user's card of the given kind; Gson's getAsJsonObject gives null when
        // that card is absent.
        return StubServer.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("cards").getAsJsonObject(type);
    }

    static LocationManager gps() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Home for the signed-in Asha, with GPS on; the tile at position opens. */
    static HomeActivity homeTapping(int position) {
        signIn("u1001", ASHA_TOKEN);
        shadowOf(gps()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.homelist);
        list.measure(0, 0);
        // Laying the home list out at 1080 x 1920 binds the tile so its holder is not null; tile 3
        // is Quick Scan.
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return home;
    }

    static void locate() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.2096);
        fix.setLongitude(83.9856);
        shadowOf(gps()).simulateLocation(fix);
        // Idling the main looper delivers the simulated location to the screen's listeners.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Quick Scan from Home with location allowed, through the camera permission and the scanner. */
    static HomeActivity quickScan(String code) throws Exception {
        // With location granted in advance, the only request left is the camera one, which
        // grantRequested answers after locate.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        cameraSees(code);
        HomeActivity home = homeTapping(3);
        locate();
        grantRequested(home);
        scan(home);
        return home;
    }

    @Test
    public void quickScanAddsStampAndOffersProfile() throws Exception {
        cameraSees("SF-PLACE-101");
        HomeActivity home = homeTapping(3);
        // Location is not granted in advance here, so the first request is for location and the
        // second, after locate, is for the camera.
        grantRequested(home);
        locate();
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        grantRequested(home);
        scan(home);

        waitForDialog("1 stamp added to your Free Coffee card at Bean Street Cafe.");
        clickInDialog(R.id.dialogButtonOK);
        assertEquals(ProfileActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        // The added stamp brings the card's currentstamps to 4 on the server.
        assertEquals(4, card("101-coffee").get("currentstamps").getAsInt());
    }

    @Test
    public void gpsTurnedOffWhileLocatingClosesTheWait() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        homeTapping(3);
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // Turning GPS off while the wait dialog shows must close it once the looper runs.
        shadowOf(gps()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(wait.isShowing());
    }

    @Test
    public void billDialogRefusesEmptyEntryThenSendsTheBill() throws Exception {
        quickScan("SF-PLACE-104");
        // The bill dialog is recognised by its et_review field.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_review) != null);
        Dialog bill = ShadowDialog.getLatestDialog();
        click(bill.findViewById(R.id.btn_save));
        assertEquals("Please enter bill number.", ShadowToast.getTextOfLatestToast());
        assertTrue(bill.isShowing());
        // An empty entry only shows a toast, keeps the dialog open and sends nothing, so the card
        // does not exist yet.
        assertNull(card("104-salad"));

        ((EditText) bill.findViewById(R.id.et_review)).setText("B-77");
        click(bill.findViewById(R.id.btn_save));
        waitForDialog("1 stamp added to your Free Salad card at Green Bowl.");
        assertFalse(bill.isShowing());
        // Sending the bill creates the card with one stamp and closes the dialog.
        assertEquals(1, card("104-salad").get("currentstamps").getAsInt());
    }

    @Test
    public void countScreenOpensWithWhatThePlaceAsksFor() throws Exception {
        final HomeActivity home = quickScan("SF-PLACE-102");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent count = nextStarted(home);
        assertEquals(ScanCountActivity.class.getName(), count.getComponent().getClassName());
        assertEquals("SF-PLACE-102", count.getStringExtra("code"));
        // This place asks for a bill number and gives no scantype.
        assertTrue(count.getBooleanExtra("billno", false));
        assertNull(count.getStringExtra("scantype"));

        final HomeActivity home2 = quickScan("SF-PLACE-105");
        waitFor(() -> shadowOf(home2).peekNextStartedActivity() != null);
        count = nextStarted(home2);
        assertFalse(count.getBooleanExtra("billno", true));
        // This place gives no bill number, but its scantype JSON names the stamp type.
        assertTrue(count.getStringExtra("scantype").contains("\"stamptype\":\"105-cake\""));
    }

    @Test
    public void unknownCodeShowsServerMessageAndClosesHome() throws Exception {
        HomeActivity home = quickScan("NOT-A-PLACE");
        waitForDialog("This code does not belong to any place.");
        clickInDialog(R.id.dialogButtonOK);
        // The OK on the error dialog finishes the home screen.
        assertTrue(home.isFinishing());
    }

    @Test
    public void scannerKeepsLookingUntilBackCancels() throws Exception {
        cameraSees(null);
        ActivityController<BarcodeReaderActivity> c = Robolectric.buildActivity(BarcodeReaderActivity.class).setup();
        // Three seconds of a blank image must not end the reader; only back does, with
        // RESULT_CANCELED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(c.get().isFinishing());
        c.get().onBackPressed();
        assertTrue(c.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(c.get()).getResultCode());
        System.clearProperty(CameraSource.IMAGE_FILE_PROPERTY);
    }
}
