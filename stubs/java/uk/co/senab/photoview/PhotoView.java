// Stand-in for PhotoView (uk.co.senab.photoview.PhotoView): an ImageView that shows its picture
// fitted and centred, zooms by pinch or by double tap through the three scale levels (back at the
// lowest level the picture is centred again), and reports single taps to its OnPhotoTapListener.
package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private float mMinScale = 1f, mMidScale = 2f, mMaxScale = 4f;
    private final Matrix mBaseMatrix = new Matrix(), mZoomMatrix = new Matrix(), mDrawMatrix = new Matrix();
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private PhotoViewAttacher.OnPhotoTapListener mOnPhotoTapListener;

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOnPhotoTapListener != null) {
                    // The fractions here are of the whole view, and a tap outside the picture is
                    // reported as well; the library reports a tap only when it lands on the
                    // displayed picture, as fractions of that picture.
                    mOnPhotoTapListener.onPhotoTap(PhotoView.this, e.getX() / getWidth(), e.getY() / getHeight());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                zoomTo(scale < mMidScale ? mMidScale : scale < mMaxScale ? mMaxScale : mMinScale, e.getX(), e.getY());
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /** Scale levels, ascending: minimum, medium (first double tap) and maximum. */
    public void setScaleLevels(float minimumScale, float mediumScale, float maximumScale) {
        // The levels are stored without an ordering check; the library throws
        // IllegalArgumentException unless minimum < medium < maximum.
        mMinScale = minimumScale;
        mMidScale = mediumScale;
        mMaxScale = maximumScale;
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mOnPhotoTapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only pinch and taps are handled here: unlike the library, a zoomed picture cannot be
        // dragged or flung, and a double tap jumps to its level without animating.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    private float getScale() {
        float[] values = new float[9];
        mZoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoomTo(float scale, float focusX, float focusY) {
        scale = Math.max(mMinScale, Math.min(mMaxScale, scale));
        if (scale <= mMinScale) {
            mZoomMatrix.setScale(mMinScale, mMinScale, getWidth() / 2f, getHeight() / 2f);
        } else {
            float factor = scale / getScale();
            mZoomMatrix.postScale(factor, factor, focusX, focusY);
        }
        apply();
    }

    // Fits the picture into the view, centred, and drops any zoom.
    private void fit() {
        Drawable drawable = getDrawable();
        mBaseMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        mZoomMatrix.setScale(mMinScale, mMinScale, getWidth() / 2f, getHeight() / 2f);
        apply();
    }

    private void apply() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mZoomMatrix);
        setImageMatrix(mDrawMatrix);
    }
}
