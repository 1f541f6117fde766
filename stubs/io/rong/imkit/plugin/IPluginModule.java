// Stand-in for io.rong.imkit.plugin.IPluginModule of the RongCloud IMKit 2.x SDK: one button of the input
// bar's plugin board (icon, title, what a tap does, and the result of an activity it started through
// RongExtension.startActivityForPluginResult).
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;

public interface IPluginModule {
    Drawable obtainDrawable(Context context);

    String obtainTitle(Context context);

    void onClick(Fragment currentFragment, RongExtension extension);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
