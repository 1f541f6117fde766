/*
 * Callbacks for managing friend groups ("kinds"): listing, creating, renaming and deleting them,
 * loading a kind's details and its members, adding and removing members, and setting a note name.
 * Each method is given the matching response wrapper, some without a typed payload.
 */
package com.jalnotro.helpservice.module_chat.view.viewimp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_chat.bean.KindDetailsBean;
import com.jalnotro.helpservice.module_chat.bean.KindListBean;
import com.jalnotro.helpservice.module_chat.bean.MemberListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface FriendsListGroupView extends BaseView{

   void findKindListResult(ResponseListData<KindListBean> result);

   void createKindResult(ResponseData result);

   void updateKindNameResult(ResponseData result);

   void deleteKindResult(ResponseData result);

   void queryKindDetailsResult(ResponseData<KindDetailsBean> result);

   void queryMembersListResult(ResponseData<MemberListBean> result);

   void addKindMembersResulst(ResponseData result);

   void deleteKindMemberResult(ResponseData result);

   void setNoteNameResult(ResponseData result);

}
