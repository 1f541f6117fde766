/*
 * Declares a view callback that receives a response wrapping a list of Label channels through the
 * BaseView contract.
 */
package com.jalnotro.helpservice.mvp.view.home;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_information.label.Label;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface IWatchAndReadView extends BaseView {

    void queryInfoChannelListResult(ResponseData<List<Label>> result);
}
