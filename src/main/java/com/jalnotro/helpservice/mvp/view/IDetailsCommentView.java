/*
 * View contract for the comment posting screen. It receives the raw response once an evaluation is
 * submitted.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 发表评论界面
 */
public interface IDetailsCommentView extends BaseView {
    void evaluateSuccess(ResponseData responseData);
}
