/*
 * Declares one callback that delivers the post data as a BbsDataBean wrapped in ResponseData.
 */
package com.jalnotro.helpservice.mvp.view.community.myHomeland;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.BbsDataBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IMyPostView extends BaseView {

    void bbsDataSuccess(ResponseData<BbsDataBean> dataBean);
}
