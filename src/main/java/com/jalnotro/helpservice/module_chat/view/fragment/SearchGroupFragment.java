/*
 * Supplies only the fragment_search_group layout to BaseFragment; createPresenter returns null and
 * initUI and initData do nothing, so the screen shows the layout with no data or handlers.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

public class SearchGroupFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_search_group;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {

    }
}
