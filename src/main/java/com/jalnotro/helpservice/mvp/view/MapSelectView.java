/*
 * Three callbacks: two receive ResponseData, one of them typed with QueryKeyWordBean, and one
 * receives PoiItem results.
 */
package com.jalnotro.helpservice.mvp.view;

import com.amap.api.services.core.PoiItem;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_findafind.bean.QueryKeyWordBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface MapSelectView extends BaseView {

    void queryKeyWord(ResponseData<QueryKeyWordBean> bean);
    void addKeyWord(ResponseData bean);
    /**
     * Receives PoiItem objects from the com.amap.api services package as a plain List, not wrapped
     * in ResponseData.
     */
    void getShopList(List<PoiItem> list);

}
