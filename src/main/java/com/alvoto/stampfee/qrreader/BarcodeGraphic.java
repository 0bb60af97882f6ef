/*
 * Draws a detected barcode as a stroked box with its raw text on a GraphicOverlay. Barcode
 * positions are mapped to overlay coordinates through the overlay's scale and mirroring helpers.
 */
package com.alvoto.stampfee.qrreader;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * Graphic instance for rendering a barcode's bounding box and text within an associated graphic
 * overlay view.
 */
public final class BarcodeGraphic extends GraphicOverlay.Graphic {

  private static final int[] COLORS = new int[] {
      Color.BLUE, Color.CYAN, Color.GREEN
  };
  private static int colorIndex = 0;
  private Paint boxPaint;
  private Paint textPaint;
  volatile Barcode barcode;
  int graphicId;

  BarcodeGraphic(GraphicOverlay overlay) {
    super(overlay);
    // The index is static and moves forward once per new graphic, so the first graphic is cyan,
    // the next green, then blue, then cyan again.
    colorIndex = (colorIndex + 1) % COLORS.length;
    int selectedColor = COLORS[colorIndex];
    boxPaint = new Paint();
    boxPaint.setColor(selectedColor);
    boxPaint.setStyle(Paint.Style.STROKE);
    boxPaint.setStrokeWidth(4.0f);
    textPaint = new Paint();
    textPaint.setColor(selectedColor);
    textPaint.setTextSize(36.0f);
  }

  /**
   * Draws the barcode's box and text on the supplied canvas.
   */
  @Override
  public final void draw(Canvas canvas) {
    // Reads the volatile barcode once, so this whole draw uses a single value even if another
    // thread replaces it.
    Barcode item = barcode;
    if (item == null) {
      return;
    }
    RectF rect = new RectF(item.getBoundingBox());
    // Horizontal edges go through translateX, which mirrors them for the front camera. Vertical
    // edges are only scaled.
    rect.left = translateX(rect.left);
    rect.top = scaleY(rect.top);
    rect.right = translateX(rect.right);
    rect.bottom = scaleY(rect.bottom);
    canvas.drawRect(rect, boxPaint);
    // The text sits on the box's bottom edge, starting at its left edge.
    canvas.drawText(item.rawValue, rect.left, rect.bottom, textPaint);
  }
}
