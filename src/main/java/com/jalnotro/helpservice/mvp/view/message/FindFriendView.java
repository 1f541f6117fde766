/*
 * Callbacks a friend-finding screen implements. Stranger search and nearby-people search return
 * typed beans, and province and child area lists arrive as ResponseListData. Share information
 * comes back as a raw Gson JsonObject whose fields are read by key.
 */
package com.jalnotro.helpservice.mvp.view.message;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.AreaProvincesBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.dynamic.NearByFriendsBean;
import com.jalnotro.helpservice.bean.message.StrangerListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface FindFriendView extends BaseView{
    //搜索陌生人
    void searchStranger(ResponseData<StrangerListBean> data);
    //搜索附近的人
    void searchNearMan(ResponseData<NearByFriendsBean> data);
    //获取省
    void provincesSuccess(ResponseListData<AreaProvincesBean> data);
    //获取分享信息
    void getShareInfoResult(ResponseData<JsonObject> data);
    //获取子
    void childrenSuccess(ResponseListData<AreaChildrenBean> data);

}
