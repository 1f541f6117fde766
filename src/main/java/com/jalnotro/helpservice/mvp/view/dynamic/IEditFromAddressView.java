/*
 * Declares the two area callbacks, for provinces and for children, using the AreaProvincesBean and
 * AreaChildrenBean from the base bean package rather than the certification ones.
 */
package com.jalnotro.helpservice.mvp.view.dynamic;

import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.AreaProvincesBean;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IEditFromAddressView extends BaseView{
    void provincesSuccess(ResponseListData<AreaProvincesBean> provinces);

    void  childrenSuccess(ResponseListData<AreaChildrenBean> provinces);
}
