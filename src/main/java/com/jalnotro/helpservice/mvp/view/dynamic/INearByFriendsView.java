/*
 * Declares two callbacks for nearby friends: the nearby list as NearByFriendsBean and a search
 * result as SearchByFriendsBean, so listing and searching deliver different bean types.
 */
package com.jalnotro.helpservice.mvp.view.dynamic;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.NearByFriendsBean;
import com.jalnotro.helpservice.bean.dynamic.SearchByFriendsBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface INearByFriendsView extends BaseView {

    void findNearbyUserListPageSuccess(ResponseData<NearByFriendsBean> findNearbyUserListPageBean);
    void searchNearbyUserListPageSuccess(ResponseData<SearchByFriendsBean> findNearbyUserListPageBean);

}
