// Stand-in for Qiniu PLDroidShortVideo (pldroid-shortvideo jar + native libraries, on no Maven
// repository). Camera capture, encoding and upload are devices and a server, not rebuilt here.
// The error codes these stand-ins report.
package com.qiniu.pili.droid.shortvideo;

public class PLErrorCode {
    /** No camera could be opened for recording. */
    public static final int ERROR_SETUP_CAMERA_FAILED = -4;
    /** No video encoder to write a new video file with. */
    public static final int ERROR_SETUP_VIDEO_ENCODER_FAILED = -6;
}
