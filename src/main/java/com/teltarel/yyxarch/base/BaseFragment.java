/*
 * Inflates a layout, runs the subclass set-up hooks once the view exists, and turns resume, pause,
 * hide/show and the pager's user-visible hint into onVisible/onInVisible calls. The visible flag
 * holds the last reported state, so the two callbacks alternate and never repeat.
 */
package com.teltarel.yyxarch.base;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base fragment: inflates initLayoutResID(), then calls initView, initViewData and
 * initViewObservable; reports onVisible when it is resumed, shown and the user-visible page, and
 * onInVisible when that ends.
 */
public abstract class BaseFragment extends Fragment {

    protected View mRootView;
    private boolean visible;

    public abstract int initLayoutResID();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layout = initLayoutResID();
        // A layout id of 0 means the subclass gives no layout, so the superclass's view is kept;
        // mRootView is what fv searches later.
        mRootView = layout != 0 ? inflater.inflate(layout, container, false)
                : super.onCreateView(inflater, container, savedInstanceState);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initViewData();
        initViewObservable();
    }

    public void initView(@Nullable Bundle savedInstanceState) {
    }

    public void initViewData() {
    }

    public void initViewObservable() {
    }

    /**
     * Looks up a view in mRootView with the cast inferred at the call site, so it only works after
     * onCreateView has run; a wrong target type fails with ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V fv(@IdRes int id) {
        return (V) mRootView.findViewById(id);
    }

    /**
     * Finishes the activity this fragment is in.
     */
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void onVisible() {
    }

    public void onInVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visible only when the pager marks this as the current page and the fragment is not
        // hidden; a page resumed off-screen in a ViewPager reports nothing until its hint turns
        // true.
        dispatchVisible(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(!hidden && getUserVisibleHint());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchVisible(isVisibleToUser && !isHidden());
        }
    }

    private void dispatchVisible(boolean nowVisible) {
        // Repeated signals, such as onPause followed by a hint turning false, are dropped, so each
        // onVisible is matched by one onInVisible.
        if (nowVisible == visible) {
            return;
        }
        visible = nowVisible;
        if (nowVisible) {
            onVisible();
        } else {
            onInVisible();
        }
    }
}
