package com.alvoto.stampfee.qrreader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.widget.ImageView;

import com.alvoto.stampfee.R;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

/**
 * Shows the camera under the scanner window and returns the first barcode it sees as the
 * KEY_CAPTURED_BARCODE extra with RESULT_OK. Back returns RESULT_CANCELED. It asks for no
 * permission: callers get the camera permission first.
 */
public class BarcodeReaderActivity extends AppCompatActivity {
  public static final String KEY_CAPTURED_BARCODE = "captured_barcode";
  /** A frame without a code is followed by the next one after this many milliseconds. */
  private static final long FRAME_INTERVAL_MS = 300;

  private final Handler handler = new Handler();
  private final CameraSource cameraSource = new CameraSource();
  private final BarcodeDetector detector = new BarcodeDetector();
  private ImageView preview;

  private final Runnable readFrame = new Runnable() {
    @Override public void run() {
      Bitmap frame = cameraSource.grabFrame();
      if (frame != null) {
        preview.setImageBitmap(frame);
        SparseArray<Barcode> barcodes = detector.detect(frame);
        if (barcodes.size() > 0) {
          setResult(RESULT_OK, new Intent().putExtra(KEY_CAPTURED_BARCODE, barcodes.valueAt(0)));
          finish();
          return;
        }
      }
      handler.postDelayed(this, FRAME_INTERVAL_MS);
    }
  };

  public static Intent createIntent(Context context) {
    return new Intent(context, BarcodeReaderActivity.class);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_barcode_reader);
    preview = findViewById(R.id.camera_preview);
  }

  @Override protected void onResume() {
    super.onResume();
    handler.post(readFrame);
  }

  @Override protected void onPause() {
    super.onPause();
    handler.removeCallbacks(readFrame);
  }
}
