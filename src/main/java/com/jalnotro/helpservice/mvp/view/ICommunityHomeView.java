/*
 * View contract for the community list page. It receives hot post data as a bare
 * EliteListPageResult, with no ResponseData wrapper.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.EliteListPageResult;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 社区列表页
 */
public interface ICommunityHomeView extends BaseView {
    void hotPostData(EliteListPageResult eliteListPageResult);
}
