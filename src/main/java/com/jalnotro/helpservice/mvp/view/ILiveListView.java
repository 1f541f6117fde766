/*
 * Delivers plain LiveInfo lists, with no ResponseData wrapper, through two callbacks of identical
 * signature.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.LiveInfo;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface ILiveListView extends BaseView {
    void onGetLiveList(List<LiveInfo> split);

    void onGetMoreLiveList(List<LiveInfo> split);
}
