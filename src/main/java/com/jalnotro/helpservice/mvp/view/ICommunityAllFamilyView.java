package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 全部家族
 */
public interface ICommunityAllFamilyView extends BaseView {
}
