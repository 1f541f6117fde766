/*
 * Marker view for the chat background picker; it adds no callbacks.
 */
package com.jalnotro.helpservice.module_chat.view.viewimp;

import com.jalnotro.helpservice.mvp.base.BaseView;

public interface SelectChatBgView extends BaseView {

}
