package com.jalnotro.helpservice.mvp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.view.loading.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Abstract base for MVP fragments, the counterpart of BaseActivity: the layout getRootViewId() is
 * inflated and bound, then initUI and initData run once the presenter is attached. Screens are
 * opened in ContentActivity by their key_fragment number.
 */
public abstract class BaseFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> {

    /**
     * ContentActivity's key of the login screen.
     */
    private static final int KEY_LOGIN = 768;

    protected Context context;
    private Unbinder unbinder;
    private LoadingDialog delayDialog;

    public abstract int getRootViewId();

    public abstract void initUI();

    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Receives every event; screens that act on events override it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getRootViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
        initData();
        // Every screen is on the EventBus from here (its views and adapters made, so a sticky
        // event it gets at once finds them) to onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public App getApp() {
        return (App) getActivity().getApplication();
    }

    /**
     * Closes the screen this fragment is shown in.
     */
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * An intent that opens the screen with the given key in ContentActivity.
     */
    public Intent getFragmentIntent(int key) {
        Intent intent = new Intent(context, ContentActivity.class);
        intent.putExtra("key_fragment", key);
        return intent;
    }

    /**
     * Opens the given activity.
     */
    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(context, activityClass));
    }

    /**
     * Like getFragmentIntent, with the position to show passed as "key_position".
     */
    public Intent getFragmentSataIntent(int key, int position) {
        Intent intent = getFragmentIntent(key);
        intent.putExtra("key_position", position);
        return intent;
    }

    /**
     * The intent that started the activity this fragment is in.
     */
    public Intent getIntent() {
        return getActivity().getIntent();
    }

    /**
     * The fragment's own view.
     */
    public View getRootView() {
        return getView();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) getView().findViewById(id);
    }

    /**
     * Posts event on the EventBus.
     */
    public void sendEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Dark status bar icons and text, for screens with a light top.
     */
    public void setStatusFontColorBlack() {
        if (getActivity() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getActivity().getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Back pressed while this fragment fills ContentActivity: closes the screen unless a
     * subclass decides otherwise.
     */
    public void onBackPressed() {
        finish();
    }

    /**
     * Opens the login screen.
     */
    public void startLogin() {
        startActivity(getFragmentIntent(KEY_LOGIN));
    }

    /**
     * One loading dialog per fragment, created on first use; cancelable applies only then.
     */
    public void showDelayLoading(String message, boolean cancelable) {
        if (delayDialog == null) {
            delayDialog = new LoadingDialog(context, message + "", cancelable);
        } else {
            delayDialog.setResult(message + "");
        }
        delayDialog.show();
    }

    /**
     * Shows text in the loading dialog, then closes it after timer milliseconds.
     */
    public void closeDelayLoading(String text, long timer) {
        if (delayDialog != null) {
            delayDialog.delayClose(text + "", timer);
        }
    }

    public void closeDelayLoading() {
        if (delayDialog != null) {
            delayDialog.close();
        }
    }
}
