/*
 * Declares a view callback that receives a list response of NewUnreadNoticeNumberBean counts
 * through the shared BaseView contract.
 */
package com.jalnotro.helpservice.mvp.view.home;

import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.NewUnreadNoticeNumberBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IHomeMessageHomeView extends BaseView {

        void newQueryUnreadNoticeNumber(ResponseListData<NewUnreadNoticeNumberBean> responseData);

}
