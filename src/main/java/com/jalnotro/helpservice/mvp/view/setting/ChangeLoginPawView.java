/*
 * Single callback reporting a completed change, with its result as ResponseData typed by a Credits
 * payload.
 */
package com.jalnotro.helpservice.mvp.view.setting;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.setting.Credits;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ChangeLoginPawView extends BaseView {

    public void changeSucceed(ResponseData<Credits> obj);

}
