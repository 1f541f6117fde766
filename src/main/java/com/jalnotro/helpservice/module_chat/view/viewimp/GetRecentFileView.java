/*
 * Callback that receives the list response of recent files for display.
 */
package com.jalnotro.helpservice.module_chat.view.viewimp;

import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_chat.bean.RecentFileBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface GetRecentFileView extends BaseView {
   void getRecentFile(ResponseListData<RecentFileBean> result);
}
