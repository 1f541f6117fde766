/*
 * Callback contract with three page callbacks, one per listing kind, each delivering a
 * ResponseData-wrapped page, plus AddressBean entries for city choices.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.LeaseHousePage;
import com.jalnotro.helpservice.bean.NewHousePage;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.SecondHousePage;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IHouseListView extends BaseView {

    void secondHousePageSuccess(ResponseData<SecondHousePage> data);
    void leaseHousePageSuccess(ResponseData<LeaseHousePage> data);
    void newHousePageSuccess(ResponseData<NewHousePage> data);
    /**
     * Uses the list wrapper ResponseListData, unlike the three page callbacks above.
     */
    void cityDataSuccess(ResponseListData<AddressBean> data);
}
