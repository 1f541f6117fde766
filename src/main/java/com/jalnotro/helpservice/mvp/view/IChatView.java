/*
 * Adds no methods, so implementing it means implementing BaseView alone.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IChatView extends BaseView {

}
