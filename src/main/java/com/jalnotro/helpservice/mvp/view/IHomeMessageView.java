package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 消息
 */
public interface IHomeMessageView extends BaseView {
}
