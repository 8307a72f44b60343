// Stand-in for PhotoView's attacher (uk.co.senab.photoview.PhotoViewAttacher): holds the tap
// listener type that PhotoView reports single taps through.
package uk.co.senab.photoview;

import android.view.View;

public class PhotoViewAttacher {

    public interface OnPhotoTapListener {
        /** x and y are the tap's position as fractions (0..1) of the view's width and height. */
        void onPhotoTap(View view, float x, float y);
    }
}
