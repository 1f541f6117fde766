/*
 * Fragment that only supplies the fragment_search_user layout. Its presenter factory returns null,
 * and its UI and data hooks do nothing.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

public class SearchUserFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_search_user;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {

    }
}
