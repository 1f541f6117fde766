/*
 * Callback that receives the recent-file search result as a list response.
 */
package com.jalnotro.helpservice.module_chat.view.viewimp;

import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_chat.bean.RecentFileBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface SearchRecentFileView extends BaseView{
    void searchFile(ResponseListData<RecentFileBean> result);
}
