/*
 * An image view that fits its bitmap inside the view and centers it, then lets the user pinch to
 * zoom between minZoom and maxZoom and drag the zoomed image within computed bounds. All
 * transforms build up in one shared Matrix. onMeasure resets it to the centered fit at zoom 1,
 * ScaleListener post-scales it, and the touch listener post-translates it after clamping.
 * touchMode carries the gesture state across events, and onMeasure reads the bitmap size that
 * setImageBitmap records.
 */
package com.alvoto.stampfee.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class ZoomableImageView extends AppCompatImageView {

    Context context;
    Matrix imageMatrix;
    /**
     * 0 means idle, 1 a one-finger drag and 2 a pinch. It is set by the touch listener and by
     * onScaleBegin.
     */
    int touchMode;
    PointF lastTouch;
    PointF startTouch;
    ScaleGestureDetector scaleDetector;
    /**
     * zoom is relative to the fitted size, so 1 means the image just fits; onScale keeps it within
     * minZoom and maxZoom.
     */
    float minZoom, maxZoom, zoom;
    float viewWidth, viewHeight;
    /**
     * How far the translation may go below zero on each axis at the current zoom, so translation
     * is kept within -scrollRange and 0.
     */
    float scrollRangeX, scrollRangeY;
    /**
     * Size of the fitted image in view pixels at zoom 1.
     */
    float contentHeight, contentWidth;
    float imageWidth, imageHeight;
    /**
     * Half the empty margin on each axis after fitting, which is the shift that centers the image.
     */
    float offsetX, offsetY;
    /**
     * Scratch buffer for the matrix's nine values, reused on every event.
     */
    float[] m;

    public ZoomableImageView(Context context, AttributeSet attr) {
        super(context, attr);
        super.setClickable(true);
        this.context = context;
        imageMatrix = new Matrix();
        touchMode = 0;
        lastTouch = new PointF();
        startTouch = new PointF();
        minZoom = 1;
        maxZoom = 4;
        zoom = 1;
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        imageMatrix.setTranslate(1f, 1f);
        m = new float[9];
        setImageMatrix(imageMatrix);
        // MATRIX scale type makes the view draw with imageMatrix instead of fitting the image
        // itself.
        setScaleType(ScaleType.MATRIX);

        setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // The scale detector sees each event first, so pinch callbacks update zoom and the
                // matrix before this event's pan logic reads the translation.
                scaleDetector.onTouchEvent(motionEvent);
                imageMatrix.getValues(m);
                float tx = m[Matrix.MTRANS_X];
                float ty = m[Matrix.MTRANS_Y];
                PointF curr = new PointF(motionEvent.getX(),
                        motionEvent.getY());

                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouch.set(motionEvent.getX(), motionEvent.getY());
                        startTouch.set(lastTouch);
                        touchMode = 1;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Panning happens during a pinch, or during a one-finger drag once zoom is
                        // above minZoom; at zoom 1 a single-finger drag does nothing.
                        if (touchMode == 2 || (touchMode == 1 && zoom > minZoom)) {
                            float deltaX = curr.x - lastTouch.x;
                            float deltaY = curr.y - lastTouch.y;
                            float scaleWidth = Math.round(contentWidth * zoom);
                            float scaleHeight = Math.round(contentHeight * zoom);
                            // If the scaled image is narrower than the view, horizontal movement
                            // is locked and only vertical movement is clamped; the next branch
                            // does the same when the image is shorter than the view.
                            if (scaleWidth < viewWidth) {
                                deltaX = 0;
                                // Keeps ty + deltaY within -scrollRangeY and 0; for example, ty =
                                // -10 and deltaY = 30 becomes deltaY = 10, which lands exactly on
                                // 0.
                                if (ty + deltaY > 0)
                                    deltaY = -ty;
                                else if (ty + deltaY < -scrollRangeY)
                                    deltaY = -(ty + scrollRangeY);
                            } else if (scaleHeight < viewHeight) {
                                deltaY = 0;
                                if (tx + deltaX > 0)
                                    deltaX = -tx;
                                else if (tx + deltaX < -scrollRangeX)
                                    deltaX = -(tx + scrollRangeX);
                            } else {
                                if (tx + deltaX > 0)
                                    deltaX = -tx;
                                else if (tx + deltaX < -scrollRangeX)
                                    deltaX = -(tx + scrollRangeX);

                                if (ty + deltaY > 0)
                                    deltaY = -ty;
                                else if (ty + deltaY < -scrollRangeY)
                                    deltaY = -(ty + scrollRangeY);
                            }
                            // The translation is applied after the existing scale, so the deltas
                            // are in view pixels.
                            imageMatrix.postTranslate(deltaX, deltaY);
                            // Updated only when a pan is applied, so the next delta is measured
                            // from this point.
                            lastTouch.set(curr.x, curr.y);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        touchMode = 0;
                        int xDiff = (int) Math.abs(curr.x - startTouch.x);
                        int yDiff = (int) Math.abs(curr.y - startTouch.y);
                        // A release less than 3 pixels from where the finger went down on both
                        // axes counts as a tap; for example, 2 and 1 pixels of drift still click.
                        if (xDiff < 3 && yDiff < 3)
                            performClick();
                        break;

                    // A second finger starts pinch mode, and getX and getY here return the first
                    // pointer's position.
                    case MotionEvent.ACTION_POINTER_DOWN:
                        lastTouch.set(motionEvent.getX(), motionEvent.getY());
                        startTouch.set(lastTouch);
                        touchMode = 2;
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        touchMode = 0;
                        break;
                }

                setImageMatrix(imageMatrix);
                invalidate();
                // Consuming every event keeps the rest of the gesture coming to this listener.
                return true;
            }

        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The smaller ratio keeps the whole image visible; for example, a 2000x1000 image in a
        // 1000x1000 view gives min(0.5, 1) = 0.5.
        float scale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);
        imageMatrix.setScale(scale, scale);
        setImageMatrix(imageMatrix);
        // Each measure pass resets zoom and the matrix to the fitted, centered state.
        zoom = 1;
        // Splits the leftover space evenly; in the example, offsetY = (1000 - 500) / 2 = 250 and
        // offsetX = 0.
        offsetY = viewHeight - (scale * imageHeight);
        offsetX = viewWidth - (scale * imageWidth);
        offsetY = offsetY / 2;
        offsetX = offsetX / 2;
        imageMatrix.postTranslate(offsetX,
                offsetY);

        // In the example the fitted content is 1000 by 500.
        contentWidth = viewWidth - 2 * offsetX;
        contentHeight = viewHeight - 2 * offsetY;
        // At zoom 1 both ranges are 0, so nothing scrolls; at zoom 2 the example gives
        // scrollRangeX = 2000 - 1000 - 0 = 1000 and scrollRangeY = 2000 - 1000 - 1000 = 0.
        scrollRangeX = viewWidth * zoom - viewWidth - 2 * offsetX * zoom;
        scrollRangeY = viewHeight * zoom - viewHeight - 2 * offsetY * zoom;
        setImageMatrix(imageMatrix);
    }

    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        try {
            // A null bitmap makes getWidth throw, which is ignored and leaves the previous size in
            // place.
            imageWidth = bm.getWidth();
            imageHeight = bm.getHeight();
        } catch (Exception ignored) {
        }
    }

    public void setMaxZoom(float x) {
        // Takes effect at the next pinch step, because onScale clamps zoom against it.
        maxZoom = x;
    }

    final class ScaleListener extends
            ScaleGestureDetector.SimpleOnScaleGestureListener {

        /**
         * Entering pinch mode lets ACTION_MOVE pan while the gesture lasts.
         */
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            touchMode = 2;
            return true;
        }

        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            float origScale = zoom;
            zoom = zoom * scaleFactor;
            // Clamps zoom and recomputes the factor so the matrix scales only up to the limit; for
            // example, at zoom 3 with factor 2 and maxZoom 4, zoom becomes 4 and the factor
            // becomes 4/3.
            if (zoom > maxZoom) {
                zoom = maxZoom;
                scaleFactor = maxZoom / origScale;
            } else if (zoom < minZoom) {
                zoom = minZoom;
                scaleFactor = minZoom / origScale;
            }

            // The ranges follow the new zoom before they are used for clamping below.
            scrollRangeX = viewWidth * zoom - viewWidth - 2 * offsetX * zoom;
            scrollRangeY = viewHeight * zoom - viewHeight - 2 * offsetY * zoom;
            float x, y;
            // While the scaled image still fits inside the view on either axis, it scales around
            // the view center instead of the fingers.
            if ((contentWidth * zoom) <= viewWidth || (contentHeight * zoom) <= viewHeight) {
                imageMatrix
                        .postScale(scaleFactor, scaleFactor, viewWidth / 2, viewHeight / 2);
                // Shrinking can leave the translation outside -scrollRange to 0, so it is pulled
                // back onto the range on whichever axis can scroll.
                if (scaleFactor < 1) {
                    imageMatrix.getValues(m);
                    x = m[Matrix.MTRANS_X];
                    y = m[Matrix.MTRANS_Y];
                    if (scaleFactor < 1) {
                        if (Math
                                .round(contentWidth * zoom) < viewWidth) {
                            if (y < -scrollRangeY)
                                imageMatrix.postTranslate(0, -(y + scrollRangeY));
                            else if (y > 0)
                                imageMatrix.postTranslate(0, -y);
                        } else {
                            if (x < -scrollRangeX)
                                imageMatrix.postTranslate(-(x + scrollRangeX), 0);
                            else if (x > 0)
                                imageMatrix.postTranslate(-x, 0);
                        }
                    }
                }

            } else {
                // Once the image overflows both axes, it scales around the pinch focus point.
                imageMatrix.postScale(scaleFactor, scaleFactor,
                        detector.getFocusX(), detector.getFocusY());
                imageMatrix.getValues(m);
                x = m[Matrix.MTRANS_X];
                y = m[Matrix.MTRANS_Y];
                // Only zooming out can pull an edge inside the view, so both axes are clamped just
                // in that case.
                if (scaleFactor < 1) {
                    if (x < -scrollRangeX)
                        imageMatrix.postTranslate(-(x + scrollRangeX), 0);
                    else if (x > 0)
                        imageMatrix.postTranslate(-x, 0);
                    if (y < -scrollRangeY)
                        imageMatrix.postTranslate(0, -(y + scrollRangeY));
                    else if (y > 0)
                        imageMatrix.postTranslate(0, -y);
                }
            }
            // Returning true makes the detector take this event as its new baseline, so the next
            // getScaleFactor is measured from here.
            return true;

        }
    }
}
