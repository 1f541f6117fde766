// Stand-in for io.rong.imkit.widget.ProviderContainerView of the RongCloud IMKit 2.x SDK: the part of a list
// row that holds the view of whichever item provider draws the row; each provider's view is made once
// and reused.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.HashMap;
import java.util.Map;

public class ProviderContainerView extends FrameLayout {
    private final Map<Class<?>, View> views = new HashMap<>();

    public ProviderContainerView(Context context) { super(context); }

    public ProviderContainerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public <T extends IContainerItemProvider> View inflate(T provider) {
        View view = views.get(provider.getClass());
        if (view == null) {
            view = provider.newView(getContext(), this);
            views.put(provider.getClass(), view);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != view) child.setVisibility(GONE);
        }
        if (view.getParent() == null) addView(view);
        view.setVisibility(VISIBLE);
        return view;
    }
}
