// Stand-in for Qiniu PLDroidShortVideo (pldroid-shortvideo jar + native libraries, on no Maven
// repository). Camera capture, encoding and upload are devices and a server, not rebuilt here.
// A decoded video frame: the picture and its rotation.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;

public class PLVideoFrame {
    private final Bitmap bitmap;
    private final int rotation;

    PLVideoFrame(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation;
    }

    public int getRotation() {
        return rotation;
    }

    public Bitmap toBitmap() {
        return bitmap;
    }
}
