/*
 * Works out whether a pager page is really in front of the user by combining the user-visible
 * hint, the hidden state and whether the fragment is resumed. All three paths meet in
 * dispatchVisible, which acts only when the shown state turns on. Three flags carry the state
 * between lifecycle calls: viewCreated, userVisible and firstVisible. A hint that arrives before
 * the view exists or while the fragment is paused is not acted on at once; onResume picks it up
 * instead.
 */
package com.jalnotro.helpservice.mvp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment of a pager that loads lazily: after the layout layoutId() is bound, initView and
 * initData run; onFirstUserVisible is called the first time the page is shown to the user and
 * onUserVisible every later time.
 */
public abstract class LazyFragment extends Fragment {

    protected Context mContext;
    private Unbinder unbinder;
    /**
     * True only from the end of onViewCreated until onDestroyView; hint and hidden changes are
     * dispatched only while it is set.
     */
    private boolean viewCreated;
    /**
     * Nothing resets this in onDestroyView, so a page whose view is rebuilt gets onUserVisible,
     * not onFirstUserVisible.
     */
    private boolean firstVisible = true;
    /**
     * The last state dispatched, used to drop repeats.
     */
    private boolean userVisible;

    public abstract int layoutId();

    public void initView() {
    }

    public void initData() {
    }

    protected void onFirstUserVisible() {
    }

    protected void onUserVisible() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        viewCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, a resumed page with hint true that is not hidden dispatches true.
        dispatchVisible(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes the next onResume count as a new showing, so onUserVisible runs
        // again.
        userVisible = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists or while the fragment is paused, a true hint waits for onResume,
        // and a false one only clears the flag.
        if (viewCreated && isResumed()) {
            dispatchVisible(isVisibleToUser);
        } else if (!isVisibleToUser) {
            userVisible = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (viewCreated && isResumed()) {
            dispatchVisible(!hidden && getUserVisibleHint());
        }
    }

    private void dispatchVisible(boolean visible) {
        // If onResume and setUserVisibleHint(true) both arrive, only the first one fires a
        // callback.
        if (visible == userVisible) {
            return;
        }
        userVisible = visible;
        if (!visible) {
            return;
        }
        if (firstVisible) {
            firstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on, hint changes wait until the view is rebuilt.
        viewCreated = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Closes the screen this fragment is shown in.
     */
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
