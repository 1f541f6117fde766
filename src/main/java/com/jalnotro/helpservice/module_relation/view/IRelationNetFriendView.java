/*
 * Callbacks through which results of net-friend relation requests reach the screen: a user list,
 * friend counts, the user's higher and direct relations, and the outcomes of remark, follow and
 * unfollow actions. Each callback receives a ResponseData wrapper, and the list callback also gets
 * a directCode flag.
 */
package com.jalnotro.helpservice.module_relation.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_relation.bean.RelationMyDirectBean;
import com.jalnotro.helpservice.module_relation.bean.RelationMyHigherBean;
import com.jalnotro.helpservice.module_relation.bean.RelationNetFriendNumbersBean;
import com.jalnotro.helpservice.module_relation.bean.RelationNetFriendUserListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IRelationNetFriendView extends BaseView {
    void queryNetFriendUserList(ResponseData<RelationNetFriendUserListBean> responseData, boolean directCode);

    void queryNetFriendNumbers(ResponseData<RelationNetFriendNumbersBean> responseData);

    void queryMyHigherRelation(ResponseData<RelationMyHigherBean> responseData);

    void queryMyDirectRelationUserInfo(ResponseData<RelationMyDirectBean> responseData);

    void setRemarkUserInfo(ResponseData responseData);

    void followSuccess(ResponseData responseData);

    void unFollowSuccess(ResponseData responseData);
}
