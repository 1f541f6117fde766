// Stand-in for StatusLayoutManager 1.x (Bakumon) OnStatusChildClickListener: told when the click
// view of the empty or error layout is tapped.
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

public interface OnStatusChildClickListener {
    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);

    void onCustomerChildClick(View view);
}
