// Stand-in for io.rong.photoview.PhotoViewAttacher of the photo viewer bundled in the RongCloud IMKit 2.x
// SDK: only its tap listener type is used (see PhotoView).
package io.rong.photoview;

import android.view.View;

public class PhotoViewAttacher {
    public interface OnPhotoTapListener {
        /** A tap on the photo, at x / y as fractions (0..1) of the shown photo's width / height. */
        void onPhotoTap(View view, float x, float y);

        /** A tap beside the photo. */
        void onOutsidePhotoTap();
    }
}
