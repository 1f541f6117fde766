// Stand-in for io.rong.imkit.utils.RongOperationPermissionUtils of the RongCloud IMKit 2.x SDK: says whether
// the microphone / camera may be used for a media message now (the kit forbids it during an audio /
// video call). There are no calls in this stand-in, so it is always allowed.
package io.rong.imkit.utils;

import android.content.Context;

public class RongOperationPermissionUtils {
    public static boolean isMediaOperationPermit(Context context) { return true; }
}
