/*
 * Callbacks a gift screen implements. They receive the user's own gifts as a ResponseListData, and
 * the available gift list and account data as ResponseData payloads.
 */
package com.jalnotro.helpservice.mvp.view.message;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.bean.message.GiftsListBean;
import com.jalnotro.helpservice.bean.message.MyGiftsListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface MessageGiftView extends BaseView{
    void myGiftsList(ResponseListData<MyGiftsListBean> data);
    void giftsList(ResponseData<GiftsListBean> data);
    void getAccountSuccess(ResponseData<AccountBean> data);
}
