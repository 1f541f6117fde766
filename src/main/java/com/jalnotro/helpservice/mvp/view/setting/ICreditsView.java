/*
 * Single callback handing the implementing view a Credits payload wrapped in ResponseData.
 */
package com.jalnotro.helpservice.mvp.view.setting;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.setting.Credits;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ICreditsView extends BaseView {

    void getCredits(ResponseData<Credits> obj);

}
