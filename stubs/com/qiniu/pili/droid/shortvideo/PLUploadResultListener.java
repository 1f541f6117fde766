// Stand-in for Qiniu PLDroidShortVideo (pldroid-shortvideo jar + native libraries, on no Maven
// repository). Camera capture, encoding and upload are devices and a server, not rebuilt here.
package com.qiniu.pili.droid.shortvideo;

import org.json.JSONObject;

public interface PLUploadResultListener {
    void onUploadVideoSuccess(JSONObject response);

    void onUploadVideoFailed(int statusCode, String error);
}
