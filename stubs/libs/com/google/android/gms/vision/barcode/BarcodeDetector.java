// Stand-in for Google Play services vision's BarcodeDetector: decodes a camera frame with zxing.
package com.google.android.gms.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

public class BarcodeDetector {
  private final MultiFormatReader reader = new MultiFormatReader();

  /** Returns the barcodes found in the frame: none, or the one zxing decodes, at key 0. */
  public SparseArray<Barcode> detect(Bitmap frame) {
    SparseArray<Barcode> found = new SparseArray<>();
    int width = frame.getWidth();
    int height = frame.getHeight();
    int[] pixels = new int[width * height];
    frame.getPixels(pixels, 0, width, 0, 0, width, height);
    try {
      Result result = reader.decode(
          new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
      Rect box = null;
      for (ResultPoint p : result.getResultPoints()) {
        int x = Math.round(p.getX());
        int y = Math.round(p.getY());
        if (box == null) {
          box = new Rect(x, y, x, y);
        } else {
          box.union(x, y);
        }
      }
      found.put(0, new Barcode(result.getText(), box != null ? box : new Rect()));
    } catch (NotFoundException e) {
      // No code in this frame.
    }
    return found;
  }
}
