/*
 * View contract for a forum list. It receives a single IndustClassifyCountBean row, not the whole
 * result, when the classify count returns.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.IndustClassifyCountBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IForumListView extends BaseView {
    void classifyCountSuccess(IndustClassifyCountBean.RowsBean data);
}
