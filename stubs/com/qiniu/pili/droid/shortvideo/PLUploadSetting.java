// Stand-in for Qiniu PLDroidShortVideo (pldroid-shortvideo jar + native libraries, on no Maven
// repository). Camera capture, encoding and upload are devices and a server, not rebuilt here.
// Upload settings (none are set by the app).
package com.qiniu.pili.droid.shortvideo;

public class PLUploadSetting {
}
