/*
 * View contract for the featured forum zone. It receives one EliteListPageResult of data.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.EliteListPageResult;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IForumZoneChoicenessView extends BaseView {

    void choicenessDatas(EliteListPageResult data);
}
