/*
 * Builds signed search requests for new, second-hand and rental house listings and a child-area
 * lookup, and supplies fixed option lists for the filter screens. Each request method copies its
 * non-empty arguments into the map from RequestMapUtil.getNotSignMap(), signs that map with
 * SignUtil, adds the signature under "sign" and sends it through the inherited mApiWrapper. The
 * three house searches also add a cityCode taken from App.getBaseCity(). A SimpleMyCallBack whose
 * onNext forwards the response to the matching IHouseListView method handles the reply, and the
 * resulting Subscription goes into mCompositeSubscription. The option methods need no request:
 * each builds a new list on every call, numbering entries from 1 in display order and choosing
 * each label with a switch.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.FilterBean;
import com.jalnotro.helpservice.bean.LeaseHousePage;
import com.jalnotro.helpservice.bean.NewHousePage;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.SecondHousePage;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IHouseListView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * Declares no fields of its own. The API wrapper, the subscription group and the view all come
 * from BasePresenter, and the type argument makes getView() return an IHouseListView.
 */
public class HouseListPresenter extends BasePresenter<IHouseListView> {
    /**
     * The App instance is only passed up to BasePresenter. The city used by the searches is read
     * through the static App.getBaseCity() instead.
     */
    public HouseListPresenter(App application) {
        super(application);
    }

    /**
     * 新房的搜索
     */
    public void getNewHousePage(String keyWord,
                                String countyCode,
                                String minSellAvgPrice,
                                String maxSellAvgPrice,
                                String bedroomNum,
                                String minAcreage,
                                String maxAcreage,
                                String houseType,
                                String sellStatus,
                                String decoraState,
                                String isHotDiscount,
                                String sortname) {
        // Filters are added on top of whatever base entries getNotSignMap() supplies. Every entry
        // must be in place before the signature is generated below.
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();
        // cityCode is always sent here, and App.getBaseCity() is dereferenced without a null
        // check, so a base city must be set before this is called; getSecondHousePage guards the
        // same lookup.
        stringMap.put("cityCode", App.getBaseCity().getId());
        // Each optional filter is sent only when it is non-null and non-empty, so an unset filter
        // leaves no key at all rather than an empty value; for example keyWord null and keyWord ""
        // both leave "keyWord" out of the map.
        if (keyWord != null && !"".equals(keyWord)) {
            stringMap.put("keyWord", keyWord);
        }
        if (countyCode != null && !"".equals(countyCode)) {
            stringMap.put("countyCode", countyCode);
        }
        if (minSellAvgPrice != null && !"".equals(minSellAvgPrice)) {
            stringMap.put("minSellAvgPrice", minSellAvgPrice);
        }
        if (maxSellAvgPrice != null && !"".equals(maxSellAvgPrice)) {
            stringMap.put("maxSellAvgPrice", maxSellAvgPrice);
        }
        // bedroomNum is tested against "0" instead of "": only null or "0" leaves it out, while ""
        // is still put into the map.
        if (bedroomNum != null && !"0".equals(bedroomNum)) {
            stringMap.put("bedroomNum", bedroomNum);
        }
        if (minAcreage != null && !"".equals(minAcreage)) {
            stringMap.put("minAcreage", minAcreage);
        }
        if (maxAcreage != null && !"".equals(maxAcreage)) {
            stringMap.put("maxAcreage", maxAcreage);
        }
        if (houseType != null && !"".equals(houseType)) {
            stringMap.put("houseType", houseType);
        }
        if (sellStatus != null && !"".equals(sellStatus)) {
            stringMap.put("sellStatus", sellStatus);
        }
        if (decoraState != null && !"".equals(decoraState)) {
            stringMap.put("decoraState", decoraState);
        }
        if (isHotDiscount != null && !"".equals(isHotDiscount)) {
            stringMap.put("isHotDiscount", isHotDiscount);
        }
        // Sent under the all-lowercase key "sortname", while the second-hand and rental searches
        // use "sortName"; keep each spelling as it is.
        if (sortname != null && !"".equals(sortname)) {
            stringMap.put("sortname", sortname);
        }
        // The signature covers exactly the entries present at this point. It must therefore come
        // after every filter is added and before "sign" itself is put in; anything put into the
        // map after this step is outside the signature.
        String signature = SignUtil.generateSignature(stringMap);

        stringMap.put("sign", signature);
        // The Observable is subscribed through the inherited newMySubscriber, which also receives
        // the view. Only onNext is overridden, so every event other than a delivered response is
        // left to SimpleMyCallBack and newMySubscriber.
        Subscription subscription = mApiWrapper.getSearchForNewHousePageParam(stringMap)
                .subscribe(
                        newMySubscriber(
                                new SimpleMyCallBack<ResponseData<NewHousePage>>() {
                                    @Override
                                    public void onNext(ResponseData<NewHousePage> newHousePage) {
                                        // The view receives the whole ResponseData envelope, not
                                        // just the NewHousePage, and unwraps the page itself.
                                        getView().newHousePageSuccess(newHousePage);
                                    }

                                }, getView()
                        )
                );
        // Adding the Subscription to the inherited CompositeSubscription puts it in the group that
        // can be unsubscribed together with the presenter's other requests; without this it would
        // stay outside that group.
        mCompositeSubscription.add(subscription);
    }

    /**
     * 二手房的搜索
     */
    public void getSecondHousePage(String keyWord,
                                   String countyCode,
                                   String minTotalAmount,
                                   String maxTotalAmount,
                                   String bedroomNum,
                                   String minAcreage,
                                   String maxAcreage,
                                   String minFloor,
                                   String maxFloor,
                                   String minHouseAge,
                                   String maxHouseAge,
                                   String Address,
                                   String houseType,
                                   String decoraState,
                                   String orientation,
                                   String sortName,
                                   String sortorder) {
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();
        // Unlike the new-house and rental searches, cityCode is added only when a base city is
        // set; with none, the request goes out without any cityCode key.
        if (App.getBaseCity() != null)
            stringMap.put("cityCode", App.getBaseCity().getId());
        if (keyWord != null && !"".equals(keyWord)) {
            stringMap.put("keyWord", keyWord);
        }
        if (countyCode != null && !"".equals(countyCode)) {
            stringMap.put("countyCode", countyCode);
        }
        if (minTotalAmount != null && !"".equals(minTotalAmount)) {
            stringMap.put("minTotalAmount", minTotalAmount);
        }
        if (maxTotalAmount != null && !"".equals(maxTotalAmount)) {
            stringMap.put("maxTotalAmount", maxTotalAmount);
        }
        // As in getNewHousePage, bedroomNum is left out only for null or "0", not for an empty
        // string.
        if (bedroomNum != null && !"0".equals(bedroomNum)) {
            stringMap.put("bedroomNum", bedroomNum);
        }
        if (minAcreage != null && !"".equals(minAcreage)) {
            stringMap.put("minAcreage", minAcreage);
        }
        if (maxAcreage != null && !"".equals(maxAcreage)) {
            stringMap.put("maxAcreage", maxAcreage);
        }
        if (minFloor != null && !"".equals(minFloor)) {
            stringMap.put("minFloor", minFloor);
        }
        if (maxFloor != null && !"".equals(maxFloor)) {
            stringMap.put("maxFloor", maxFloor);
        }
        if (minHouseAge != null && !"".equals(minHouseAge)) {
            stringMap.put("minHouseAge", minHouseAge);
        }
        if (maxHouseAge != null && !"".equals(maxHouseAge)) {
            stringMap.put("maxHouseAge", maxHouseAge);
        }
        // The argument is named Address but is sent under the lowercase key "address".
        if (Address != null && !"".equals(Address)) {
            stringMap.put("address", Address);
        }
        if (houseType != null && !"".equals(houseType)) {
            stringMap.put("houseType", houseType);
        }
        if (decoraState != null && !"".equals(decoraState)) {
            stringMap.put("decoraState", decoraState);
        }
        if (orientation != null && !"".equals(orientation)) {
            stringMap.put("orientation", orientation);
        }
        // Sort field and sort direction travel under separate keys, "sortName" and "sortorder".
        // Each is sent only when given, so one may be present without the other.
        if (sortName != null && !"".equals(sortName)) {
            stringMap.put("sortName", sortName);
        }
        if (sortorder != null && !"".equals(sortorder)) {
            stringMap.put("sortorder", sortorder);
        }
        // The same order holds as in the other searches: sign the finished filter map first, then
        // add "sign".
        String signature = SignUtil.generateSignature(stringMap);

        stringMap.put("sign", signature);
        Subscription subscription = mApiWrapper.getSearchForSecondHousePageParam(stringMap)
                .subscribe(
                        newMySubscriber(
                                new SimpleMyCallBack<ResponseData<SecondHousePage>>() {
                                    @Override
                                    public void onNext(ResponseData<SecondHousePage> secondHousePage) {
                                        getView().secondHousePageSuccess(secondHousePage);
                                    }

                                }, getView()
                        )
                );
        mCompositeSubscription.add(subscription);
    }

    /**
     * 租房的搜索
     */
    public void getLeaseHousePage(String key,//搜索关键字
                                  String countyCode,//行政区域
                                  String minAcreage,//最小面积
                                  String maxAcreage,//最大面积
                                  String address,//位置
                                  String metro,
                                  String minRent,//最小租金
                                  String maxRent,//最大租金
                                  String bedroomNum,//户型
                                  String demand,//押付方式
                                  String decoraState,//装修
                                  String leaseMode,//出租方式
                                  String orientation,//朝向
                                  String sortName,//排序方式
                                  String sortorder,//排序
                                  String floor) {//楼层
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();
        // cityCode is read without a null check, as in getNewHousePage, so a base city must
        // already be set.
        stringMap.put("cityCode", App.getBaseCity().getId());
        // Rental searches send the keyword under "key", where the other two searches use
        // "keyWord".
        if (key != null && !"".equals(key)) {
            stringMap.put("key", key);
        }
        if (countyCode != null && !"".equals(countyCode)) {
            stringMap.put("countyCode", countyCode);
        }
        if (minAcreage != null && !"".equals(minAcreage)) {
            stringMap.put("minAcreage", minAcreage);
        }
        if (maxAcreage != null && !"".equals(maxAcreage)) {
            stringMap.put("maxAcreage", maxAcreage);
        }
        // address is dropped only for null or "0". An empty string still goes into the map, unlike
        // most filters here.
        if (address != null && !"0".equals(address)) {
            stringMap.put("address", address);
        }
        // metro is passed through under its own name whenever it is non-empty.
        if (metro != null && !"".equals(metro)) {
            stringMap.put("metro", metro);
        }
        if (minRent != null && !"".equals(minRent)) {
            stringMap.put("minRent", minRent);
        }
        if (maxRent != null && !"".equals(maxRent)) {
            stringMap.put("maxRent", maxRent);
        }
        if (bedroomNum != null && !"".equals(bedroomNum)) {
            stringMap.put("bedroomNum", bedroomNum);
        }
        if (demand != null && !"".equals(demand)) {
            stringMap.put("demand", demand);
        }
        if (decoraState != null && !"".equals(decoraState)) {
            stringMap.put("decoraState", decoraState);
        }
        if (leaseMode != null && !"".equals(leaseMode)) {
            stringMap.put("leaseMode", leaseMode);
        }
        if (orientation != null && !"".equals(orientation)) {
            stringMap.put("orientation", orientation);
        }
        if (sortName != null && !"".equals(sortName)) {
            stringMap.put("sortName", sortName);
        }
        if (sortorder != null && !"".equals(sortorder)) {
            stringMap.put("sortorder", sortorder);
        }
        if (bedroomNum != null && !"".equals(bedroomNum)) {
            stringMap.put("bedroomNum", bedroomNum);
        }
        // Floor is sent as a single value here, whereas getSecondHousePage takes a
        // minFloor/maxFloor pair.
        if (floor != null && !"".equals(floor)) {
            stringMap.put("floor", floor);
        }
        String signature = SignUtil.generateSignature(stringMap);

        stringMap.put("sign", signature);
        // The rental search uses the same subscribe-and-register pattern as the other two
        // searches, with its own endpoint and view callback.
        Subscription subscription = mApiWrapper.getSearchForLeaseHousePageParam(stringMap)
                .subscribe(
                        newMySubscriber(
                                new SimpleMyCallBack<ResponseData<LeaseHousePage>>() {
                                    @Override
                                    public void onNext(ResponseData<LeaseHousePage> leaseHousePage) {
                                        getView().leaseHousePageSuccess(leaseHousePage);
                                    }

                                }, getView()
                        )
                );
        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取行政区域
     */
    public void getChildArea(String id) {
        // Unlike the searches, no cityCode is added. The given id is put in without any null or
        // empty check and then signed the same way.
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();
        stringMap.put("id", id);
        String signature = SignUtil.generateSignature(stringMap);
        stringMap.put("sign", signature);
        Subscription subscription = mApiWrapper.getChildAreaParam(stringMap)
                .subscribe(
                        newMySubscriber(
                                new SimpleMyCallBack<ResponseListData<AddressBean>>() {
                                    @Override
                                    public void onNext(ResponseListData<AddressBean> cityBeanResponseData) {
                                        // The child areas arrive as a
                                        // ResponseListData<AddressBean> and reach the view through
                                        // cityDataSuccess.
                                        getView().cityDataSuccess(cityBeanResponseData);
                                    }
                                }, getView()
                        )
                );
        mCompositeSubscription.add(subscription);
    }

    /**
     * 新房的面积段选项
     */
    public List<FilterBean.InstitutionObject> getNewAcreage() {
        // A new ArrayList is built on every call, so a caller may change the returned list without
        // affecting later calls.
        List<FilterBean.InstitutionObject> list = new ArrayList<>();
        // i runs from 1 to 8, giving eight ranges whose id is their list index plus one. For
        // example, index 3 holds id 4, labelled "90 - 110㎡". Every value of i has a case, so no
        // entry is left without a label.
        for (int i = 1; i < 9; i++) {
            FilterBean.InstitutionObject object = new FilterBean.InstitutionObject();
            object.setId(i);
            switch (i) {
                case 1:
                    object.setType("50㎡以下");
                    break;
                case 2:
                    object.setType("50 - 70㎡");
                    break;
                case 3:
                    object.setType("70 - 90㎡");
                    break;
                case 4:
                    object.setType("90 - 110㎡");
                    break;
                case 5:
                    object.setType("110 - 130㎡");
                    break;
                case 6:
                    object.setType("130 - 150㎡");
                    break;
                case 7:
                    object.setType("150 - 200㎡");
                    break;
                case 8:
                    object.setType("200㎡以上");
                    break;
            }
            list.add(object);
        }
        return list;
    }

    /**
     * 二手房的面积段选项
     */
    public List<FilterBean.InstitutionObject> getOldAcreage() {
        // This method has the same shape as getNewAcreage, with eight entries, but the bands split
        // differently above 90㎡. For example, id 4 here is "90 - 120㎡" rather than "90 - 110㎡",
        // and id 8 starts at 300㎡ instead of 200㎡.
        List<FilterBean.InstitutionObject> list = new ArrayList<>();
        for (int i = 1; i < 9; i++) {
            FilterBean.InstitutionObject object = new FilterBean.InstitutionObject();
            object.setId(i);
            switch (i) {
                case 1:
                    object.setType("50㎡以下");
                    break;
                case 2:
                    object.setType("50 - 70㎡");
                    break;
                case 3:
                    object.setType("70 - 90㎡");
                    break;
                case 4:
                    object.setType("90 - 120㎡");
                    break;
                case 5:
                    object.setType("120 - 150㎡");
                    break;
                case 6:
                    object.setType("150 - 200㎡");
                    break;
                case 7:
                    object.setType("200 - 300㎡");
                    break;
                case 8:
                    object.setType("300㎡以上");
                    break;
            }
            list.add(object);
        }
        return list;
    }

    /**
     * 新房、二手房的房子类型
     */
    public List<FilterBean.PlaceProperty> getNewOldHouseType() {
        // Labels go through setName on PlaceProperty, whereas the acreage lists use setType on
        // InstitutionObject. The loop stops before 6, giving ids 1 to 5.
        List<FilterBean.PlaceProperty> list = new ArrayList<>();
        for (int i = 1; i < 6; i++) {
            FilterBean.PlaceProperty object = new FilterBean.PlaceProperty();
            object.setId(i);
            switch (i) {
                case 1:
                    object.setName("住宅");
                    break;
                case 2:
                    object.setName("经济适用房");
                    break;
                case 3:
                    object.setName("别墅");
                    break;
                case 4:
                    object.setName("写字楼");
                    break;
                case 5:
                    object.setName("商铺");
                    break;
            }
            list.add(object);
        }
        return list;
    }


    /**
     * 租房的押付方式
     */
    public List<FilterBean.PlaceProperty> getDemand() {
        // The loop bound of 5 yields four payment options with ids 1 to 4, each matched by a case.
        List<FilterBean.PlaceProperty> list = new ArrayList<>();
        for (int i = 1; i < 5; i++) {
            FilterBean.PlaceProperty object = new FilterBean.PlaceProperty();
            object.setId(i);
            switch (i) {
                case 1:
                    object.setName("押一付一");
                    break;
                case 2:
                    object.setName("押一付三");
                    break;
                case 3:
                    object.setName("半年付");
                    break;
                case 4:
                    object.setName("年付");
                    break;
            }
            list.add(object);
        }
        return list;
    }

    /**
     * 销售状态
     */
    public List<FilterBean.Bed> getSellStatus() {
        // FilterBean.Bed is used as the element type, and only setId and setName are called on it.
        // Three entries are built, with ids 1 to 3.
        List<FilterBean.Bed> list = new ArrayList<>();
        for (int i = 1; i < 4; i++) {
            FilterBean.Bed object = new FilterBean.Bed();
            object.setId(i);
            switch (i) {
                case 1:
                    object.setName("待售");
                    break;
                case 2:
                    object.setName("在售");
                    break;
                case 3:
                    object.setName("售馨");
                    break;
            }
            list.add(object);
        }
        return list;
    }

    /**
     * 楼层
     */
    public List<FilterBean.Bed> getFloor() {
        // Three floor bands with ids 1 to 3: id 1 is below 6 floors, id 2 is 6 to 12, and id 3 is
        // above 12.
        List<FilterBean.Bed> list = new ArrayList<>();
        for (int i = 1; i < 4; i++) {
            FilterBean.Bed object = new FilterBean.Bed();
            object.setId(i);
            switch (i) {
                case 1:
                    object.setName("6层以下");
                    break;
                case 2:
                    object.setName("6-12层");
                    break;
                case 3:
                    object.setName("12层以上");
                    break;
            }
            list.add(object);
        }
        return list;
    }


    /**
     * 装修类型
     */
    public List<FilterBean.InstitutionPlace> getDecoraState() {
        // Four decoration levels with ids 1 to 4, from unfinished (id 1) to luxury (id 4),
        // labelled through setType on InstitutionPlace.
        List<FilterBean.InstitutionPlace> list = new ArrayList<>();
        for (int i = 1; i < 5; i++) {
            FilterBean.InstitutionPlace object = new FilterBean.InstitutionPlace();
            object.setId(i);
            switch (i) {
                case 1:
                    object.setType("毛坯");
                    break;
                case 2:
                    object.setType("简装");
                    break;
                case 3:
                    object.setType("精装");
                    break;
                case 4:
                    object.setType("豪华装");
                    break;
            }
            list.add(object);
        }
        return list;
    }

    /**
     * 新房楼盘特色(优惠楼盘)
     */
    public List<FilterBean.InstitutionFeature> getNewIsHotDiscount() {
        // Only two entries are built, because i stops before 3. Id 1 is the hot-listing option and
        // id 2 is the discount option.
        List<FilterBean.InstitutionFeature> list = new ArrayList<>();
        for (int i = 1; i < 3; i++) {
            FilterBean.InstitutionFeature object = new FilterBean.InstitutionFeature();
            object.setId(i);
            switch (i) {
                case 1:
                    object.setName("热门楼盘");
                    break;
                case 2:
                    object.setName("优惠楼盘");
                    break;
            }
            list.add(object);
        }
        return list;
    }

    /**
     * 二手房房龄
     */

    public List<FilterBean.InstitutionFeature> getHouseAge() {
        // Four age bands with ids 1 to 4, from within 2 years (id 1) to over 10 years (id 4).
        List<FilterBean.InstitutionFeature> list = new ArrayList<>();
        for (int i = 1; i < 5; i++) {
            FilterBean.InstitutionFeature object = new FilterBean.InstitutionFeature();
            object.setId(i);
            switch (i) {
                case 1:
                    object.setName("2年内");
                    break;
                case 2:
                    object.setName("2-5年");
                    break;
                case 3:
                    object.setName("5-10年");
                    break;
                case 4:
                    object.setName("10年以上");
                    break;
            }
            list.add(object);
        }
        return list;
    }

    /**
     * 出租方式
     */
    public List<FilterBean.InstitutionFeature> getLeaseMode() {
        // Two entries: id 1 for letting the whole unit and id 2 for shared letting.
        List<FilterBean.InstitutionFeature> list = new ArrayList<>();
        for (int i = 1; i < 3; i++) {
            FilterBean.InstitutionFeature object = new FilterBean.InstitutionFeature();
            object.setId(i);
            switch (i) {
                case 1:
                    object.setName("整租");
                    break;
                case 2:
                    object.setName("合租");
                    break;
            }
            list.add(object);
        }
        return list;
    }

    /**
     * 新房排序筛选
     */
    public List<FilterBean.InstitutionSortorder> getSortname() {
        // getSortname and getSortName below differ only in the case of one letter, so callers must
        // use the exact spelling. This one yields four options with ids 1 to 4: price high to low,
        // price low to high, opening date newest first, and opening date oldest first.
        List<FilterBean.InstitutionSortorder> list = new ArrayList<>();
        for (int i = 1; i < 5; i++) {
            FilterBean.InstitutionSortorder object = new FilterBean.InstitutionSortorder();
            object.setId(i);
            switch (i) {
                case 1:
                    object.setType("价格由高到低");
                    break;
                case 2:
                    object.setType("价格由低到高");
                    break;
                case 3:
                    object.setType("开盘时间倒序");
                    break;
                case 4:
                    object.setType("开盘时间顺序");
                    break;
            }
            list.add(object);
        }
        return list;
    }

    /**
     * 朝向
     */
    public List<FilterBean.InstitutionOrientation> getOrientation() {
        // Eight directions with ids 1 to 8. The four cardinal ones come first (1 to 4), then
        // northeast, southeast, southwest and northwest (5 to 8).
        List<FilterBean.InstitutionOrientation> list = new ArrayList<>();
        for (int i = 1; i < 9; i++) {
            FilterBean.InstitutionOrientation object = new FilterBean.InstitutionOrientation();
            object.setId(i);
            switch (i) {
                case 1:
                    object.setType("东");
                    break;
                case 2:
                    object.setType("南");
                    break;
                case 3:
                    object.setType("西");
                    break;
                case 4:
                    object.setType("北");
                    break;
                case 5:
                    object.setType("东北");
                    break;
                case 6:
                    object.setType("东南");
                    break;
                case 7:
                    object.setType("西南");
                    break;
                case 8:
                    object.setType("西北");
                    break;
            }
            list.add(object);
        }
        return list;
    }

    /**
     * 二手房排序筛选
     */
    public List<FilterBean.InstitutionSortorder> getSortName() {
        // Five options with ids 1 to 5: area ascending, area descending, total price ascending,
        // total price descending, then newest listing. The list has its own ids and labels,
        // separate from the four-entry list returned by getSortname above.
        List<FilterBean.InstitutionSortorder> list = new ArrayList<>();
        for (int i = 1; i < 6; i++) {
            FilterBean.InstitutionSortorder object = new FilterBean.InstitutionSortorder();
            object.setId(i);
            switch (i) {
                case 1:
                    object.setType("面积从小到大");
                    break;
                case 2:
                    object.setType("面积从大到小");
                    break;
                case 3:
                    object.setType("总价从低到高");
                    break;
                case 4:
                    object.setType("总价从高到低");
                    break;
                case 5:
                    object.setType("最新发布");
                    break;
            }
            list.add(object);
        }
        return list;
    }

}
