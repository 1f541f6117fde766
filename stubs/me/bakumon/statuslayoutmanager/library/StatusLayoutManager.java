// Stand-in for StatusLayoutManager 1.x (Bakumon): swaps a content view, in its parent, for a
// loading, empty or error layout (given ones or plain built-in ones) and back; taps on the
// empty/error click view go to the OnStatusChildClickListener.
package me.bakumon.statuslayoutmanager.library;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class StatusLayoutManager {

    private final View contentLayout;
    private final int backgroundColor;
    private final int emptyLayoutId;
    private final int errorLayoutId;
    private final int emptyClickViewId;
    private final int errorClickViewId;
    private final OnStatusChildClickListener listener;
    private View emptyLayout;
    private View errorLayout;
    private View loadingLayout;
    private View currentLayout;
    private boolean emptyBound;
    private boolean errorBound;

    private StatusLayoutManager(Builder builder) {
        contentLayout = builder.contentLayout;
        backgroundColor = builder.backgroundColor;
        emptyLayoutId = builder.emptyLayoutId;
        errorLayoutId = builder.errorLayoutId;
        emptyLayout = builder.emptyLayout;
        errorLayout = builder.errorLayout;
        emptyClickViewId = builder.emptyClickViewId;
        errorClickViewId = builder.errorClickViewId;
        listener = builder.listener;
        currentLayout = contentLayout;
    }

    /** Puts view where the currently shown layout is. */
    private void show(View view) {
        if (view == currentLayout) {
            return;
        }
        ViewGroup parent = (ViewGroup) currentLayout.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(currentLayout);
            ViewGroup.LayoutParams lp = contentLayout.getLayoutParams();
            parent.removeViewAt(index);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (lp != null) {
                parent.addView(view, index, lp);
            } else {
                parent.addView(view, index);
            }
        }
        currentLayout = view;
    }

    private Context context() {
        return contentLayout.getContext();
    }

    private static View plainLayout(Context context, String text, boolean progress, String button) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        if (progress) {
            layout.addView(new ProgressBar(context));
        }
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.GRAY);
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView);
        if (button != null) {
            Button retry = new Button(context);
            retry.setText(button);
            retry.setId(View.generateViewId());
            layout.addView(retry);
            layout.setTag(retry);
        }
        return layout;
    }

    public void showLoadingLayout() {
        if (loadingLayout == null) {
            loadingLayout = plainLayout(context(), "加载中...", true, null);
            loadingLayout.setBackgroundColor(backgroundColor);
        }
        show(loadingLayout);
    }

    public void showEmptyLayout() {
        if (emptyLayout == null) {
            if (emptyLayoutId != 0) {
                emptyLayout = LayoutInflater.from(context()).inflate(emptyLayoutId, null);
            } else {
                emptyLayout = plainLayout(context(), "暂无数据", false, "重试");
                emptyLayout.setBackgroundColor(backgroundColor);
            }
        }
        if (!emptyBound) {
            bindClick(emptyLayout, emptyClickViewId, true);
            emptyBound = true;
        }
        show(emptyLayout);
    }

    public void showErrorLayout() {
        if (errorLayout == null) {
            if (errorLayoutId != 0) {
                errorLayout = LayoutInflater.from(context()).inflate(errorLayoutId, null);
            } else {
                errorLayout = plainLayout(context(), "出错了", false, "重试");
                errorLayout.setBackgroundColor(backgroundColor);
            }
        }
        if (!errorBound) {
            bindClick(errorLayout, errorClickViewId, false);
            errorBound = true;
        }
        show(errorLayout);
    }

    public void showSuccessLayout() {
        show(contentLayout);
    }

    private void bindClick(View layout, int clickViewId, final boolean empty) {
        View clickView = clickViewId != 0 ? layout.findViewById(clickViewId)
                : layout.getTag() instanceof View ? (View) layout.getTag() : null;
        if (clickView == null) {
            return;
        }
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                if (empty) {
                    listener.onEmptyChildClick(v);
                } else {
                    listener.onErrorChildClick(v);
                }
            }
        });
    }

    public static final class Builder {
        private final View contentLayout;
        private int backgroundColor = Color.WHITE;
        private int emptyLayoutId;
        private int errorLayoutId;
        private View emptyLayout;
        private View errorLayout;
        private int emptyClickViewId;
        private int errorClickViewId;
        private OnStatusChildClickListener listener;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setDefaultLayoutsBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setEmptyLayout(int emptyLayoutResId) {
            this.emptyLayoutId = emptyLayoutResId;
            return this;
        }

        public Builder setEmptyLayout(View emptyLayout) {
            this.emptyLayout = emptyLayout;
            return this;
        }

        public Builder setErrorLayout(int errorLayoutResId) {
            this.errorLayoutId = errorLayoutResId;
            return this;
        }

        public Builder setErrorLayout(View errorLayout) {
            this.errorLayout = errorLayout;
            return this;
        }

        public Builder setEmptyClickViewID(int emptyClickViewId) {
            this.emptyClickViewId = emptyClickViewId;
            return this;
        }

        public Builder setErrorClickViewID(int errorClickViewId) {
            this.errorClickViewId = errorClickViewId;
            return this;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.listener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
