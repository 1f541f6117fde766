/*
 * Two callbacks, one receiving plain strings and the other SearchPromptBean items, both as bare
 * Lists rather than response wrappers.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.SearchPromptBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface ISearchView extends BaseView {
    void searchHotSuccess(List<String> bean);

    void getSearchPromptSuccess(List<SearchPromptBean> bean);
}
