/*
 * Declares nothing beyond BaseView, so implementers satisfy that contract alone.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IPersonalCenterMyIssueView extends BaseView {
}
