// Stand-in for Google Play services vision's CameraSource: no device camera, each frame is read
// from the image file that the system property "stampfee.camera.image" names.
package com.google.android.gms.vision;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CameraSource {
  public static final String IMAGE_FILE_PROPERTY = "stampfee.camera.image";

  /** Returns the current frame, or null when no image file is set or it cannot be read. */
  public Bitmap grabFrame() {
    String path = System.getProperty(IMAGE_FILE_PROPERTY);
    if (path == null) {
      return null;
    }
    try (InputStream in = new FileInputStream(path)) {
      return BitmapFactory.decodeStream(in);
    } catch (IOException e) {
      return null;
    }
  }
}
