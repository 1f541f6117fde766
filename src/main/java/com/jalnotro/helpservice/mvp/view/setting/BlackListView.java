/*
 * Receives a blacklist query as a ResponseListData of BlackListBean entries, and the outcome of
 * removing an entry as untyped ResponseData.
 */
package com.jalnotro.helpservice.mvp.view.setting;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.setting.BlackListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface BlackListView extends BaseView {

    public void queryBlacklist(ResponseListData<BlackListBean> obj);
    public void removeBlacklist(ResponseData obj);

}
