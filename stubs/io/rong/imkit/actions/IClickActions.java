// Stand-in for io.rong.imkit.actions.IClickActions of the RongCloud IMKit 2.x SDK: one button of the bar
// shown while messages are being multi-selected in a conversation screen.
package io.rong.imkit.actions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

public interface IClickActions {
    Drawable obtainDrawable(Context context);

    void onClick(Fragment curFragment);
}
