/*
 * Declares one callback that delivers a page of reply data as a MyReplyBean inside ResponseData.
 */
package com.jalnotro.helpservice.mvp.view.community.myHomeland;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.MyReplyBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IMyReplyView extends BaseView {
    void myReplyDataPageSuccess(ResponseData<MyReplyBean> myReplyBean);
}
