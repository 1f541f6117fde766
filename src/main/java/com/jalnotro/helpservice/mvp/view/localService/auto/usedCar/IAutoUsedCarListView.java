/*
 * Callbacks for a used car list view: the search result, a setter for the sell price range taken
 * as a bean, and setSortTap.
 */
package com.jalnotro.helpservice.mvp.view.localService.auto.usedCar;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarPriceBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarSearchsBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IAutoUsedCarListView extends BaseView {
    void usedCarSearchResult(ResponseData<AutoUsedCarSearchsBean> responseData);
    void setSellPriceScope(AutoUsedCarPriceBean bean);

    /**
     * Receives the current sort choice as an int.
     */
    void setSortTap(int mCurrentSort);
}
