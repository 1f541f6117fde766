/*
 * Declares one callback that hands the account query result to the view as a MyHomelandBean inside
 * ResponseData.
 */
package com.jalnotro.helpservice.mvp.view.community.myHomeland;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.MyHomelandBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IMyHomelandView extends BaseView {
    void queryAccountSuccess(ResponseData<MyHomelandBean> myHomelandBean);

}
