/*
 * View contract that declares no methods beyond those inherited from BaseView.
 */
package com.jalnotro.helpservice.module_vip.view.viewimp;

import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ExpressionView extends BaseView {
}
