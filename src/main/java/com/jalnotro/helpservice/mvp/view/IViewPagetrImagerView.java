/*
 * Adds no methods; implementing it means implementing BaseView alone.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IViewPagetrImagerView extends BaseView {

}
