/*
 * Custom view group for a scanner screen. It clears a centred rectangle through the canvas and
 * sweeps a coloured line up and down across it. Box size, line colour, width and speed come from
 * XML attributes, with integer resources as defaults. onSizeChanged must run before drawing to
 * centre the box and set the line's start, and each onDraw schedules the next frame.
 */
package com.alvoto.stampfee.qrreader;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.alvoto.stampfee.R;

public class ScannerOverlay extends ViewGroup {
  private float rectTop;
  private float rectLeft;
  private int rectWidth;
  private int rectHeight;
  private int lineColor;
  private int lineWidth;
  private int lineSpeed;
  private boolean movingDown = false;
  private float lineY;

  public ScannerOverlay(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * ScannerOverlay custom view.
   */
  private ScannerOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The attribute array is recycled once all five values are read, so it cannot be used after
    // that.
    TypedArray typedArray =
        context.getTheme().obtainStyledAttributes(attrs, R.styleable.ScannerOverlay, defStyleAttr, 0);
    int defaultW = getResources().getInteger(R.integer.scanner_rect_width);
    rectWidth = typedArray.getInteger(R.styleable.ScannerOverlay_rectWidth, defaultW);
    int defaultH = getResources().getInteger(R.integer.scanner_rect_height);
    rectHeight = typedArray.getInteger(R.styleable.ScannerOverlay_rectHeight, defaultH);
    int defaultColor = ContextCompat.getColor(context, R.color.scanner_line);
    lineColor = typedArray.getColor(R.styleable.ScannerOverlay_lineColor, defaultColor);
    int defaultWidth = getResources().getInteger(R.integer.line_width);
    lineWidth = typedArray.getInteger(R.styleable.ScannerOverlay_lineWidth, defaultWidth);
    int defaultSpeed = getResources().getInteger(R.integer.line_width);
    lineSpeed = typedArray.getInteger(R.styleable.ScannerOverlay_lineSpeed, defaultSpeed);
    typedArray.recycle();
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Drawing transparent rectangle
    Paint eraserPainter = new Paint();
    eraserPainter.setAntiAlias(true);
    // CLEAR mode erases the pixels under the rectangle, leaving a see-through window over the
    // content behind.
    eraserPainter.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    RectF rectF =
        new RectF(rectLeft, rectTop, rectLeft + dpToPx(rectWidth), rectTop + dpToPx(rectHeight));
    int radius = 0;
    canvas.drawRoundRect(rectF, radius, radius, eraserPainter);

    // Preparing line
    Paint linePainter = new Paint();
    linePainter.setColor(lineColor);
    linePainter.setStrokeWidth(lineWidth);
    // The line moves by lineSpeed each frame from rectTop. After it reaches rectTop plus the box
    // height plus lineSpeed, it steps back toward the top. It turns round again when it is exactly
    // rectTop plus lineSpeed, a point it can hit because every step is a whole multiple of
    // lineSpeed.
    if (lineY >= rectTop + dpToPx(rectHeight) + lineSpeed) {
      movingDown = true;
    } else if (lineY == rectTop + lineSpeed) {
      movingDown = false;
    }
    lineY = movingDown ? lineY - lineSpeed : lineY + lineSpeed;

    // Drawing line
    canvas.drawLine(rectLeft, lineY, rectLeft + dpToPx(rectWidth), lineY, linePainter);
    // Invalidating from inside onDraw asks for another frame straight away, which keeps the line
    // moving.
    invalidate();
  }

  /**
   * Left empty, so any child views are never given positions.
   */
  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {

  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    // Integer division centres the box. For example, a 1080-pixel-wide view and a 600-pixel box
    // put rectLeft at 240.
    rectLeft = (w - dpToPx(rectWidth)) / 2;
    rectTop = (h - dpToPx(rectHeight)) / 2;
    // The sweep restarts at the top of the box whenever the size changes.
    lineY = rectTop;
    super.onSizeChanged(w, h, oldw, oldh);
  }

  @Override
  public boolean shouldDelayChildPressedState() {
    return false;
  }

  private int dpToPx(int dp) {
    // Converts using the horizontal dpi over the 160 dpi baseline. For example, an xdpi of 320
    // doubles the value, so 250 dp becomes 500 pixels.
    return Math.round(dp * (getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
  }
}
