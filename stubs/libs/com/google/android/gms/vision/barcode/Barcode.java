// Stand-in for Google Play services vision's Barcode: a detected code's text and where it lies in
// the frame.
package com.google.android.gms.vision.barcode;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class Barcode implements Parcelable {
  public String rawValue;
  private final Rect boundingBox;

  public Barcode(String rawValue, Rect boundingBox) {
    this.rawValue = rawValue;
    this.boundingBox = boundingBox;
  }

  /** The code's box in frame pixels. */
  public Rect getBoundingBox() {
    return boundingBox;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(rawValue);
    dest.writeParcelable(boundingBox, flags);
  }

  public static final Creator<Barcode> CREATOR = new Creator<Barcode>() {
    @Override public Barcode createFromParcel(Parcel in) {
      return new Barcode(in.readString(), in.<Rect>readParcelable(Rect.class.getClassLoader()));
    }

    @Override public Barcode[] newArray(int size) {
      return new Barcode[size];
    }
  };
}
