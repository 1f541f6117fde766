// Stand-in for io.rong.imkit.emoticon.IEmoticonTab of the RongCloud IMKit 2.x SDK: one tab of the input
// bar's emoticon board (its tab icon and its page).
package io.rong.imkit.emoticon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public interface IEmoticonTab {
    Drawable obtainTabDrawable(Context context);

    View obtainTabPager(Context context);

    void onTableSelected(int position);
}
