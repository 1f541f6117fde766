/*
 * Serves the lawyer list screen with three independent requests: a paged lawyer search, the child
 * areas of a region, and the case types under a parent type. Each method fills an unsigned base
 * map, adds only the parameters it has, signs the map last, and routes the result to a matching
 * success method on the view. Only the search also reports errors to the view.
 */
package com.jalnotro.helpservice.mvp.presenter.lawyerPresenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.CaseTypeBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.lawyer.LawyerListBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.ILawyerListView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * 律师列表页面相关接口
 */
public class LawyerListPresenter extends BasePresenter<ILawyerListView> {

    public LawyerListPresenter(App application) {
        super(application);
    }

    /**
     * Builds the search query. cityCode is always put, even when null, while the other five
     * filters are sent only when non-null and non-empty. For example, nameOrCaseName "" and page
     * "2" yield cityCode, page and sign, with no nameOrCaseName key.
     */
    public void getSearchForLawyerPage(String cityCode, String nameOrCaseName, String caseTypeId, String sortname, String page, String pageSize) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("cityCode", cityCode);
        if (nameOrCaseName != null && !"".equals(nameOrCaseName))
            map.put("nameOrCaseName", nameOrCaseName);
        if (caseTypeId != null && !"".equals(caseTypeId))
            map.put("caseTypeId", caseTypeId);
        if (sortname != null && !"".equals(sortname))
            map.put("sortname", sortname);
        if (page != null && !"".equals(page))
            map.put("page", page);
        if (pageSize != null && !"".equals(pageSize))
            map.put("pageSize", pageSize);
        // Signed once all optional keys are settled, so the signature is computed over exactly the
        // keys present in the request.
        map.put("sign", SignUtil.generateSignature(map));

        Subscription s = mApiWrapper.getSearchForLawyerPageParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LawyerListBean>>() {
                    @Override
                    public void onNext(ResponseData<LawyerListBean> data) {
                        getView().searchForLawyerPageSuccess(data);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        // Only this request overrides onError; the other two leave failures to
                        // SimpleMyCallBack's default handling.
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(s);
    }

    public void getChildArea(String id) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // Unlike the search filters, an empty id is still sent; only null is skipped.
        if (id != null)
            map.put("id", id);
        map.put("sign", SignUtil.generateSignature(map));

        Subscription s = mApiWrapper.getChildAreaParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<AddressBean>>() {
                    @Override
                    public void onNext(ResponseListData<AddressBean> data) {
                        getView().childAreaSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(s);
    }

    public void getCaseTypeList(String parentTypeId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // Same rule as for id: a null parentTypeId is left out of the map, and an empty one is
        // kept.
        if (parentTypeId != null)
            map.put("parentTypeId", parentTypeId);
        map.put("sign", SignUtil.generateSignature(map));

        Subscription s = mApiWrapper.getCaseTypeList(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<List<CaseTypeBean>>>() {
                    @Override
                    public void onNext(ResponseData<List<CaseTypeBean>> data) {
                        getView().getCaseTypeListSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(s);
    }

}
