// Part of the stand-in for the RongCloud IMLib 2.x message types (io.rong.message): null-safe Uri <-> String.
package io.rong.message;

import android.net.Uri;
import android.text.TextUtils;

final class Uris {
    private Uris() { }

    static Uri of(String s) { return TextUtils.isEmpty(s) ? null : Uri.parse(s); }

    static String str(Uri u) { return u == null ? null : u.toString(); }
}
