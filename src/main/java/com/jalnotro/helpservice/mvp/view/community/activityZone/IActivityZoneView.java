/*
 * Declares a single callback that delivers the activity zone list as a ResponseListData of
 * ActivityZoneBean.
 */
package com.jalnotro.helpservice.mvp.view.community.activityZone;

import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.community.ActivityZoneBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IActivityZoneView extends BaseView {
    void getActivitiesListSuccess(ResponseListData<ActivityZoneBean>responseData);
}
