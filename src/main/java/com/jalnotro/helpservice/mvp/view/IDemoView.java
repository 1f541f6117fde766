/*
 * Adds no methods; an implementer only has to satisfy BaseView.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IDemoView extends BaseView {

}
