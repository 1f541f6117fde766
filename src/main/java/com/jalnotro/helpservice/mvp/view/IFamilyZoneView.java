package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 家族圈
 */
public interface IFamilyZoneView extends BaseView {
}
