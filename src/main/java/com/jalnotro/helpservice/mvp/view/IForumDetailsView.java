/*
 * View contract for forum post details. It receives a ForumDetailsBean directly rather than inside
 * a response wrapper.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ForumDetailsBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IForumDetailsView extends BaseView {
    void getDetailsSuucess(ForumDetailsBean detailsBean);
}
