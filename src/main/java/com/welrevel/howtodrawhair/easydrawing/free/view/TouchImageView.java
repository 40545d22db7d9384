package com.welrevel.howtodrawhair.easydrawing.free.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * An ImageView whose picture fits the view, zooms by pinching up to the maximum zoom and pans by
 * dragging, and that still hands every touch to the listener set with setOnTouchListener.
 */
public class TouchImageView extends ImageView {

    /**
     * Width of the shown drawable, in the units of transformCoordTouchToBitmap's points.
     */
    public static float drawableWidthForDeviceRelated;

    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private float maxZoom = 3;
    private float zoom = 1;
    private int drawableWidth, drawableHeight;
    private ScaleGestureDetector scaleDetector;
    private OnTouchListener userTouchListener;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float newZoom = Math.max(1, Math.min(maxZoom, zoom * detector.getScaleFactor()));
                matrix.postScale(newZoom / zoom, newZoom / zoom, detector.getFocusX(), detector.getFocusY());
                zoom = newZoom;
                keepInView();
                return true;
            }
        });
        super.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scaleDetector.onTouchEvent(event);
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
                        && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    keepInView();
                }
                last.set(event.getX(), event.getY());
                return userTouchListener == null || userTouchListener.onTouch(v, event);
            }
        });
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        userTouchListener = listener;
    }

    /**
     * A new picture of another size fits the view again; one of the same size keeps the zoom and
     * the pan, so a fill doesn't move the picture.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable != null && (drawable.getIntrinsicWidth() != drawableWidth
                || drawable.getIntrinsicHeight() != drawableHeight)) {
            drawableWidth = drawable.getIntrinsicWidth();
            drawableHeight = drawable.getIntrinsicHeight();
            drawableWidthForDeviceRelated = drawableWidth;
            fitToView();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToView();
    }

    private void fitToView() {
        if (drawableWidth <= 0 || getWidth() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / drawableWidth, (float) getHeight() / drawableHeight);
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - scale * drawableWidth) / 2, (getHeight() - scale * drawableHeight) / 2);
        zoom = 1;
        setImageMatrix(matrix);
    }

    /**
     * Keeps a picture larger than the view covering it, and centres one that is smaller.
     */
    private void keepInView() {
        RectF shown = new RectF(0, 0, drawableWidth, drawableHeight);
        matrix.mapRect(shown);
        matrix.postTranslate(offset(shown.left, shown.right, getWidth()), offset(shown.top, shown.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    private static float offset(float start, float end, int size) {
        if (end - start <= size) {
            return (size - end - start) / 2;
        }
        return start > 0 ? -start : end < size ? size - end : 0;
    }

    /**
     * Maps a point of the view to the drawable; clipped, it lies inside the drawable, so that a
     * point divided by the drawable's scale to its bitmap is a pixel of that bitmap.
     */
    public PointF transformCoordTouchToBitmap(float x, float y, boolean clipToBitmap) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        if (clipToBitmap) {
            point[0] = Math.max(0, Math.min(point[0], drawableWidth - 1));
            point[1] = Math.max(0, Math.min(point[1], drawableHeight - 1));
        }
        return new PointF(point[0], point[1]);
    }
}
