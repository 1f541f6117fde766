/*
 * View contract for a forum list page. List rows from EliteListPageResult and top rows from
 * TopListDataBean arrive as plain lists through separate callbacks.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.EliteListPageResult;
import com.jalnotro.helpservice.bean.TopListDataBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

/**
 * 头部，精选，列表
 */
public interface IForumListPageView  extends BaseView {
    void listBody(List<EliteListPageResult.RowsBean> rows);

    void topBody(List<TopListDataBean.RowsBean> rows);
}
