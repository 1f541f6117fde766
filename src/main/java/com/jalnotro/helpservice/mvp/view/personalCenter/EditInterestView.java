/*
 * Callback contract for editing hobbies: one method takes the hobby list, the other the update
 * result.
 */
package com.jalnotro.helpservice.mvp.view.personalCenter;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.personalCenter.HobbyBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 *功能描述：编辑兴趣爱好View
 */
public interface EditInterestView extends BaseView {

    void getPersonalHobby(ResponseListData<HobbyBean> listData);

    /**
     * Unlike the list callback, the update result is raw ResponseData with no payload type.
     */
    void updatePersonalHobby(ResponseData data);

}
