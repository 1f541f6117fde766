// Stand-in for ConvenientBanner 2.0 (saiwu-bigkoo) Holder: makes one page's view and fills it with
// the item at a position.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
