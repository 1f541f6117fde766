package com.jalnotro.helpservice.module_lovejourney.base;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.loading.LoadingDialog;

/**
 * Lazily loaded page of the love journey home (see mvp.base.LazyFragment), with the title of the
 * common top bar (tv_common_top_title) and a loading dialog.
 */
public abstract class LazyFragment extends com.jalnotro.helpservice.mvp.base.LazyFragment {

    protected Resources mResources;
    private LoadingDialog delayDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mResources = context.getResources();
    }

    /**
     * Title of the page's top bar.
     */
    public void setTitleText(String title) {
        View view = getView();
        TextView tvTitle = view == null ? null : view.findViewById(R.id.tv_common_top_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * One loading dialog per page, made on first use.
     */
    public void showDelayLoading(String message, boolean cancelable) {
        if (getActivity() == null) {
            return;
        }
        if (delayDialog == null) {
            delayDialog = new LoadingDialog(getActivity(), message + "", cancelable);
        } else {
            delayDialog.setResult(message + "");
        }
        delayDialog.show();
    }

    public void closeDelayLoading() {
        if (delayDialog != null) {
            delayDialog.close();
        }
    }

    @Override
    public void onDestroyView() {
        closeDelayLoading();
        super.onDestroyView();
    }
}
