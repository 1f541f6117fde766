/*
 * Declares the callbacks for the medal screen: the medal data as a MeritoriousBean, and the result
 * of adding a medal.
 */
package com.jalnotro.helpservice.mvp.view.community.myHomeland;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.MeritoriousBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IMeritoriousView extends BaseView {
    void getMedalMymedalSuccess(ResponseData<MeritoriousBean> medalBean);
    /**
     * Takes a raw ResponseData, so no typed payload comes with this result.
     */
    void medalddMedalSuccess(ResponseData responseData);

}
