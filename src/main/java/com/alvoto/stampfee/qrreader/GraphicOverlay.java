package com.alvoto.stampfee.qrreader;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * A view which renders a series of custom graphics to be overlaid on top of an associated preview
 * (i.e., the camera preview). Graphics can be removed or cleared, triggering invalidation of the view.
 *
 * <p>Supports scaling and mirroring of the graphics relative the camera's preview properties.  The
 * idea is that detection items are expressed in terms of a preview size, but need to be scaled up
 * to the full view size, and also mirrored in the case of the front-facing camera.
 *
 * <p>Associated {@link Graphic} items should use {@link Graphic#scaleY(float)} and
 * {@link Graphic#translateX(float)} to convert to view coordinates for the graphics that are drawn.
 */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
  /**
   * Guards graphics, the preview size and the camera facing. Mutators may run on any thread,
   * because postInvalidate can be called off the UI thread.
   */
  final Object lock = new Object();
  private int previewWidth;
  private float widthScaleFactor = 1.0f;

  private int previewHeight;
  private float heightScaleFactor = 1.0f;

  // 0 = back-facing camera, 1 = front-facing camera
  private int cameraFacing = 0;

  /**
   * Being a set, graphics has no defined draw order, and the same graphic is held only once.
   */
  Set<T> graphics = new HashSet<>();

  /**
   * Base class for a custom graphics object to be rendered within the graphic overlay.  Subclass
   * this and implement the {@link Graphic#draw(Canvas)} method to define the graphics element.
   */
  public static abstract class Graphic {
    GraphicOverlay overlay;

    public Graphic(GraphicOverlay overlay) {
      this.overlay = overlay;
    }

    /**
     * Draw the graphic on the supplied canvas.
     *
     * @param canvas drawing canvas
     */
    public abstract void draw(Canvas canvas);

    /**
     * Adjusts a horizontal value of the supplied value from the preview scale to the view scale.
     */
    private float scaleX(float horizontal) {
      return horizontal * overlay.widthScaleFactor;
    }

    /**
     * Adjusts a vertical value of the supplied value from the preview scale to the view scale.
     */
    public final float scaleY(float vertical) {
      return vertical * overlay.heightScaleFactor;
    }

    /**
     * Adjusts the x coordinate from the preview's coordinate system to the view coordinate system.
     */
    public final float translateX(float x) {
      // For the front camera, x is mirrored from the right edge. With width 1080, scale 1.5 and x
      // 100, the result is 1080 - 150 = 930.
      if (overlay.cameraFacing == 1) {
        return overlay.getWidth() - scaleX(x);
      } else {
        return scaleX(x);
      }
    }
  }

  public GraphicOverlay(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Removes all graphics from the overlay.
   */
  public final void clear() {
    synchronized (lock) {
      graphics.clear();
    }
    postInvalidate();
  }

  /**
   * Sets camera attributes for size and facing direction, which informs how to transform image
   * coordinates later.
   */
  public final void setCameraInfo(int previewWidth, int previewHeight, int facing) {
    synchronized (lock) {
      this.previewWidth = previewWidth;
      this.previewHeight = previewHeight;
      this.cameraFacing = facing;
    }
    postInvalidate();
  }

  /**
   * Removes a graphic from the overlay.
   */
  public final void removeGraphic(T graphic) {
    synchronized (lock) {
      graphics.remove(graphic);
    }
    postInvalidate();
  }

  /**
   * Returns a list of graphics.
   */
  public List<T> getGraphics() {
    synchronized (lock) {
      // Returns a copy, so callers can iterate it without holding the lock.
      return new Vector<>(graphics);
    }
  }

  /**
   * Returns the horizontal scale factor.
   */
  public float getWidthScaleFactor() {
    // Read without the lock. It only changes in onDraw, so it stays 1.0 until a draw follows
    // setCameraInfo.
    return widthScaleFactor;
  }

  /**
   * Returns the vertical scale factor.
   */
  public float getHeightScaleFactor() {
    return heightScaleFactor;
  }

  /**
   * Draws the overlay with its associated graphic objects.
   */
  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    synchronized (lock) {
      // Both preview sizes must be nonzero, otherwise the previous factors are kept instead of
      // infinite ones. For example, a 1080 canvas over a 720 preview gives 1.5.
      if ((previewWidth != 0) && (previewHeight != 0)) {
        widthScaleFactor = (float) canvas.getWidth() / (float) previewWidth;
        heightScaleFactor = (float) canvas.getHeight() / (float) previewHeight;
      }

      // Graphics draw while the lock is held, so threads changing graphics wait until the frame
      // finishes.
      for (Graphic graphic : graphics) {
        graphic.draw(canvas);
      }
    }
  }
}
