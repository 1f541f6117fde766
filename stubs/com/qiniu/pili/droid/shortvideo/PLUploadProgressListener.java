// Stand-in for Qiniu PLDroidShortVideo (pldroid-shortvideo jar + native libraries, on no Maven
// repository). Camera capture, encoding and upload are devices and a server, not rebuilt here.
package com.qiniu.pili.droid.shortvideo;

public interface PLUploadProgressListener {
    void onUploadProgress(String fileName, double percent);
}
