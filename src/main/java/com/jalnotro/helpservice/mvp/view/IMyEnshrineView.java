/*
 * View contract for the favorites screen. It receives CollectionBean data, plus raw results for
 * deleting favorites and for clearing all of them.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.CollectionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 收藏
 */
public interface IMyEnshrineView extends BaseView {
    void myCollectionSuccess(ResponseData<CollectionBean> responseData);

    void delCollectionsResult(ResponseData responseData);

    void cleanCollectionsResult(ResponseData responseData);

}
