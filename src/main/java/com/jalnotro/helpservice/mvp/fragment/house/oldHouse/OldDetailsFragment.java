/*
 * Shows the details of one second-hand house listing and reacts to the user's actions on it.
 * initData reads houseId and the logged-in user, asks OldDetailsPresenter for the detail record
 * and the guess-you-like list, and sets up the list and the map. The presenter answers through the
 * IOldDetailsView callbacks here, which fill the image banner, text fields, label tabs, like
 * button and list. initUI wires the buttons, several of them gated on login or throttled.
 * oldDetailsBean is the state shared between the detail callback and the booking and share
 * actions.
 */
package com.jalnotro.helpservice.mvp.fragment.house.oldHouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.GuessYouLike;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.OldDetailsBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.mvp.adapter.NewDetailsGuessYouLikeAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.LocalImageStringHolderView;
import com.jalnotro.helpservice.mvp.presenter.OldDetailsPresenter;
import com.jalnotro.helpservice.mvp.view.IOldDetailsView;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.PoiOverlay;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class OldDetailsFragment extends BaseFragment<IOldDetailsView, OldDetailsPresenter> implements IOldDetailsView {


    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.ivZan)
    ImageButton mIvZan;
    @BindView(R.id.ivMore)
    ImageView mIvMore;
    @BindView(R.id.ivShare)
    ImageButton mIvShare;
    @BindView(R.id.tvCallPhone)
    TextView tvCallPhone;
    @BindView(R.id.tvContactMerchant)
    TextView tvContactMerchant;
    @BindView(R.id.convenientBanner2)
    ConvenientBanner mConvenientBanner2;
    @BindView(R.id.tvTab1)
    TextView tvTab1;
    @BindView(R.id.tvTab2)
    TextView tvTab2;
    @BindView(R.id.tvTab3)
    TextView tvTab3;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.tvAgainst)
    TextView tvAgainst;
    @BindView(R.id.tvCalculator)
    TextView tvCalculator;
    @BindView(R.id.tvXiaoQu)
    TextView tvXiaoQu;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvSellAvgPrice)
    TextView tvSellAvgPrice;
    @BindView(R.id.tvAvgPrice)
    TextView tvAvgPrice;
    @BindView(R.id.tvRoomType)
    TextView tvRoomType;
    @BindView(R.id.tvAcreage)
    TextView tvAcreage;
    @BindView(R.id.tvFloor)
    TextView tvFloor;
    @BindView(R.id.tvDecoraState)
    TextView tvDecoraState;
    @BindView(R.id.tvOrientation)
    TextView tvOrientation;
    @BindView(R.id.tvHouseType)
    TextView tvHouseType;
    @BindView(R.id.tvPropertyRightYears)
    TextView tvPropertyRightYears;
    @BindView(R.id.tvHouseAge)
    TextView tvHouseAge;
    @BindView(R.id.tvPublishDt)
    TextView tvPublishDt;
    @BindView(R.id.tvSchool)
    TextView tvSchool;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.tvSupportingTitle)
    TextView tvSupportingTitle;
    @BindView(R.id.tvSupportingBody)
    TextView tvSupportingBody;
    @BindView(R.id.tvSupportingUnfold)
    TextView tvSupportingUnfold;
    @BindView(R.id.tvSupportingWhite)
    TextView tvSupportingWhite;

    @BindView(R.id.rvLike)
    RecyclerView rvLike;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.tvOtherContact)
    TextView tvOtherContact;
    @BindView(R.id.tvOrderTable)
    TextView tvOrderTable;

    @BindView(R.id.tvTask)
    TextView tvTask;

    //猜你喜欢
    private NewDetailsGuessYouLikeAdapter newDetailsGuessYouLikeAdapter;
    /**
     * Id of the listing shown; sent with the detail, guess-you-like, like, collect, comparison and
     * booking requests.
     */
    private String houseId;
    /**
     * Id of the logged-in user, or null for a guest; filled in initData and again on a like click
     * when a login exists, and passed to the detail and like requests.
     */
    private String userId = null;

    /**
     * houseId is kept in the arguments Bundle as well as in the instance field.
     */
    public static OldDetailsFragment newInstance(String houseId) {
        Bundle args = new Bundle();
        args.putString("houseId", houseId);

        OldDetailsFragment fragment = new OldDetailsFragment();
        fragment.setArguments(args);
        // initData uses this field when it is set and falls back to the arguments otherwise, which
        // are the only copy left when the system recreates the fragment through its empty
        // constructor.
        fragment.houseId = houseId;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_old_details;
    }

    @Override
    public void initUI() {
        // Buttons are bound through RxView click streams; those with throttleFirst(1, SECONDS)
        // ignore further taps within one second of an accepted one, so a double tap cannot open
        // two screens or pop-ups.
        RxView.clicks(mIvBack).subscribe(aVoid -> finish());
        // userId is refreshed on each click, so with no login at that moment the like click does
        // nothing and shows no message.
        RxView.clicks(mIvZan).subscribe(aVoid -> {//点赞
            if (App.getLoginBean() != null) {
                userId = App.getLoginBean().getUserId();
            }
            if (userId == null) {
                return;
            } else {
                // The result arrives in secondHouseDetailLikesSuccess, which flips the button
                // state.
                getPresenter().getSecondHouseDetailLikes(houseId, userId);
            }
        });

        RxView.clicks(tvCallPhone).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {//拨打电话
            getPresenter().showCallPhonePop(context, getRootViewId());
        });
        RxView.clicks(mIvMore).subscribe(aVoid -> {//更多
            // Unlike the call pop-up, which is placed using the layout id, this menu is anchored
            // to the more button itself.
            getPresenter().showMorePop(context, mIvMore);
        });
        RxView.clicks(tvAgainst).subscribe(aVoid -> {//对比
            if (App.getLoginBean() != null) {
                Intent againstIntent = getFragmentIntent(275);
                againstIntent.putExtra("houseId", houseId);
                againstIntent.putExtra("sourceType", "2");
                startActivity(againstIntent);
            } else {
                ToastMaster.toast("请先登录");
            }
        });


        RxView.clicks(tvSupportingUnfold).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {//周边配套
            // The expansion is one-way: nothing in this class collapses the surroundings text
            // again.
            isShowView();

        });

        RxView.clicks(tvOrderTable).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {//预约看房
            // Login is checked before oldDetailsBean, so a logged-out user sees the login prompt
            // even when the details failed to load.
            if (App.getLoginBean() == null) {
                ToastMaster.toast("请先登录");
                return;
            }

            if (oldDetailsBean != null) {
                //判断用户类型，1是普通用户
                if ("1".equals(App.getLoginBean().getUserType())) {//普通用户
                    // Passes the loaded listing's main image, name, address and average price with
                    // type "0"; the average price goes as a String built by concatenation.
                    Intent yuyueIntent = getFragmentIntent(38);
                    yuyueIntent.putExtra("MailImg", oldDetailsBean.getMainImg());
                    yuyueIntent.putExtra("ProjectName", oldDetailsBean.getProjectName());
                    yuyueIntent.putExtra("Address", oldDetailsBean.getAddress());
                    yuyueIntent.putExtra("SellAvgPrice", oldDetailsBean.getAvgPrice() + "");
                    yuyueIntent.putExtra("type", "0");
                    yuyueIntent.putExtra("houseId", houseId);
                    startActivity(yuyueIntent);
                } else {
                    ToastMaster.toast("非普通用户不能预约看房");
                }
            } else {
                ToastMaster.toast("获取内容失败");
            }
        });


        RxView.clicks(tvOtherContact).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {//其他联系方式
            startActivity(getFragmentIntent(39));
        });


        RxView.clicks(tvTask).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {//任务
            getPresenter().showTaskPop(context);
        });

    }

    @Override
    public void initData() {
        // houseId is null here when the fragment was not built through newInstance's field
        // assignment, for example after recreation; the arguments Bundle then supplies it.
        if (houseId == null && getArguments() != null) {
            houseId = getArguments().getString("houseId");
        }
        // For a guest userId stays null and the detail request is sent with a null user.
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            userId = loginBean.getUserId();
        }
        //二手房详情
        getPresenter().getSecondHouseDetail(houseId, userId, "0");

        getPresenter().getGuessYouLike(houseId);//猜你喜欢

        mConvenientBanner2.isTurning();

        //推荐
        rvLike.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data; guessYouLikeSuccess later replaces it with the server list.
        newDetailsGuessYouLikeAdapter = new NewDetailsGuessYouLikeAdapter(null);

        // A plain TextView header with the guess-you-like title sits above the items, with 20 dp
        // top and left padding converted to pixels for the screen density.
        TextView headView = new TextView(context);
        headView.setText("猜你喜欢");
        headView.setTextColor(getResources().getColor(R.color.color_5C5D5F));
        headView.getPaint().setFakeBoldText(true);
        headView.setPadding(DpUtils.dpToPx(context, 20), DpUtils.dpToPx(context, 20), 0, 0);
        newDetailsGuessYouLikeAdapter.addHeaderView(headView);
        rvLike.setAdapter(newDetailsGuessYouLikeAdapter);

        // Tapping an item starts a new screen carrying that item's house id under the extra
        // "oliHouseId".
        newDetailsGuessYouLikeAdapter.setOnItemClickListener((adapter, view, position) -> {
            GuessYouLike item = newDetailsGuessYouLikeAdapter.getItem(position);
            Intent intent = getFragmentIntent(18);
            intent.putExtra("oliHouseId", item.getHouseId());//猜你喜欢的房源id
            startActivity(intent);
        });

        showBaiduMap();
    }

    @Override
    public OldDetailsPresenter createPresenter() {
        return new OldDetailsPresenter(getApp());
    }

    /**
     * Null until a successful detail response. The booking click and moreClickShare both check
     * it before use.
     */
    private OldDetailsBean oldDetailsBean;

    @Override
    public void secondHouseDetailSuccess(ResponseData<OldDetailsBean> responseData) {
        // On a failed response nothing is changed, so the views keep their current content and
        // oldDetailsBean stays as it was.
        if (responseData.isSuccess()) {

            oldDetailsBean = responseData.getData();

            //轮播图数据
            List<String> imageList = oldDetailsBean.getSecondHouseImagesList();
            Log.e("TAG", "返回的图片路径=" + imageList.toString());
            // The banner gets one page per image URL, each drawn by a new
            // LocalImageStringHolderView from the factory lambda.
            mConvenientBanner2.setPages(() -> new LocalImageStringHolderView(), imageList);

            //基本信息
            tvProjectName.setText(oldDetailsBean.getTitle());//标题
            // Numbers get their unit appended by string concatenation, for example a total amount
            // of 120.5 displays as 120.5万.
            tvSellAvgPrice.setText(oldDetailsBean.getTotalAmount() + "万");//总价
            tvRoomType.setText(oldDetailsBean.getRoomType());//户型
            tvAcreage.setText(oldDetailsBean.getAcreage() + "m²");//面积
            tvAvgPrice.setText(oldDetailsBean.getAvgPrice() + "元/㎡");//均价
            tvFloor.setText(oldDetailsBean.getFloor() + "层");//楼层
            tvDecoraState.setText(oldDetailsBean.getDecoraState());//装修
            tvOrientation.setText(oldDetailsBean.getOrientation());//朝向
            tvHouseType.setText(oldDetailsBean.getHouseType());//房屋类型
            tvPropertyRightYears.setText(oldDetailsBean.getPropertyRightYears() + "年");//产权年限
            tvHouseAge.setText(oldDetailsBean.getHouseAge() + "年");//楼龄
            tvPublishDt.setText(oldDetailsBean.getPublishDt());//发布日期
            tvXiaoQu.setText(oldDetailsBean.getProjectName());//小区
            tvAddress.setText(oldDetailsBean.getAddress());//地址
            tvSchool.setText(oldDetailsBean.getSchool().toString());//学校
            tvSupportingBody.setText(oldDetailsBean.getIntroduce());//周边配套
            // Called right after the body text is set, so the line count it reads decides whether
            // the unfold button shows.
            successShowView();

            //点赞
            switch (oldDetailsBean.getIsLikes()) {
                case "1":
                    mIvZan.setSelected(true);
                    break;
                case "2":
                    mIvZan.setSelected(false);
                    break;
            }

            //标签
            List<String> labelList = oldDetailsBean.getLabelInfo();
            // This return ends the method, so any step placed after it would be skipped for
            // listings without labels.
            if (labelList == null || labelList.size() == 0) {
                return;
            }
            // Labels map to the three tab views by position; a fourth or later label is ignored,
            // and tabs are only made visible here, never hidden again.
            for (int i = 0; i < labelList.size(); i++) {
                String label = labelList.get(i);
                switch (i) {
                    case 0:
                        tvTab1.setVisibility(View.VISIBLE);
                        tvTab1.setText(label);
                        break;
                    case 1:
                        tvTab2.setVisibility(View.VISIBLE);
                        tvTab2.setText(label);
                        break;
                    case 2:
                        tvTab3.setVisibility(View.VISIBLE);
                        tvTab3.setText(label);
                        break;

                }
            }

        }
    }

    public void successShowView() {
        // With five lines or fewer the whole text is shown and the unfold button and white view
        // are hidden; with more, for example eight lines, only three show and both views appear
        // until isShowView expands the text.
        final int lineCount = tvSupportingBody.getLineCount();//行数
        if (lineCount <= 5) {
            tvSupportingBody.setMaxLines(lineCount);//显示行数
            tvSupportingUnfold.setVisibility(View.GONE);
            tvSupportingWhite.setVisibility(View.GONE);
        } else {
            tvSupportingBody.setMaxLines(3);//显示行数
            tvSupportingUnfold.setVisibility(View.VISIBLE);
            tvSupportingWhite.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Expands only when the text exceeds five lines, the case in which successShowView limited it
     * to three; shorter text is already shown in full.
     */
    public void isShowView() {
        final int lineCount = tvSupportingBody.getLineCount();//行数
        if (lineCount > 5) {
            tvSupportingBody.setMaxLines(lineCount);//显示行数
            tvSupportingUnfold.setVisibility(View.GONE);
            tvSupportingWhite.setVisibility(View.GONE);
        }
    }

    @Override
    public void guessYouLikeSuccess(ResponseListData<GuessYouLike> responseListData) {
        // The list is replaced only on success; a failure keeps the current items.
        if (responseListData.isSuccess()) {
            newDetailsGuessYouLikeAdapter.setNewData(responseListData.getData());
        }
    }

    @Override
    public void secondHouseDetailLikesSuccess(ResponseData responseData) {//点赞
        // The server message is shown whether or not the like succeeded.
        ToastMaster.toast(responseData.getMsg());
        if (responseData.isSuccess()) {
            // On success the selection flips, for example a liked button becomes unliked once the
            // request returns.
            if (mIvZan.isSelected()) {
                mIvZan.setSelected(false);
            } else {
                mIvZan.setSelected(true);
            }
        }
    }

    @Override
    public void moreClickMoreHome() {//更多的首页
        // Finishes all activities tracked by the app's activity manager, closing this screen with
        // them.
        getApp().getActivityManager().finishAllActivity();
    }

    @Override
    public void moreClickFeedBack() {//意见反馈
        if (App.getLoginBean() != null) {
            Intent intent = getFragmentIntent(101);
            intent.putExtra("site", "index");
            startActivity(intent);
        } else {
            ToastMaster.toast("请先登录");
        }

    }

    @Override
    public void moreClickShare() {//分享
        if (oldDetailsBean == null) {
            ToastMaster.toast("获取内容失败");
            return;
        }
        // The price text depends on the integer part: a total of 0 gives the no-price text, while
        // 85.5 casts to 85 and so shows the full 85.5万.
        int totalAmount = (int) oldDetailsBean.getTotalAmount();
        String totalAmountStr = "";
        if (totalAmount == 0) {
            totalAmountStr = "暂无价格";
        } else {
            totalAmountStr = oldDetailsBean.getTotalAmount() + "万";
        }
        // The share body puts the price text and the address on two lines, and the listing's title
        // and main image go with it.
        ShareUtils.showSharePop(context,
                getRootViewId(),
                oldDetailsBean.getTitle(),
                "http://download.example/app.html",
                "总价：" + totalAmountStr + "\n地址：" + oldDetailsBean.getAddress(),
                oldDetailsBean.getMainImg(),
                null);
    }

    @Override
    public void onRenWuClick(String renwuType) {//任务点击
        // Matches the task name string exactly; collect and like need a login, share reuses
        // moreClickShare, and download or any other name does nothing.
        switch (renwuType) {
            case "收藏":
                if (App.getLoginBean() == null) {
                    ToastMaster.toast("请先登录");
                    return;
                }
                getPresenter().getNewHouseCollect(houseId, App.getLoginBean().getUserId());
                break;
            case "分享":
                moreClickShare();
                break;
            case "点赞":
                if (App.getLoginBean() == null) {
                    ToastMaster.toast("请先登录");
                    return;
                }
                // This path reports through newHouseLikesSuccess, which flips the same like button
                // that the header button's callback flips.
                getPresenter().getNewHouseLikes(houseId, App.getLoginBean().getUserId());
                break;
            case "下载":
                break;
        }
    }

    @Override
    public void newHouseLikesSuccess(ResponseData responseData) {
        ToastMaster.toast(responseData.getMsg());
        if (responseData.isSuccess()) {
            if (mIvZan.isSelected()) {
                mIvZan.setSelected(false);
            } else {
                mIvZan.setSelected(true);
            }
        }
    }

    @Override
    public void getNewHouseCollectSuccess(ResponseData bean) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }


    /**
     * Map of mMapView, set in showBaiduMap and used by poiListener to draw the search results.
     */
    private BaiduMap baiduMap;
    /**
     * Created in showBaiduMap and destroyed in onDestroy; stays null if the map was never set up.
     */
    private PoiSearch mPoiSearch;

    /**
     * Returns early on a null or not-found result; on success it draws the POIs through
     * MyPoiOverlay, sends marker taps to it and zooms so all results fit. Other error codes are
     * dropped without a message.
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            if (result == null
                    || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                // Clearing removes all overlays, including the fixed marker placed in
                // showBaiduMap.
                baiduMap.clear();
                PoiOverlay overlay = new MyPoiOverlay(baiduMap);
                baiduMap.setOnMarkerClickListener(overlay);
                overlay.setData(result);
                overlay.addToMap();
                overlay.zoomToSpan();
                return;
            }

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    private class MyPoiOverlay extends PoiOverlay {

        public MyPoiOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public boolean onPoiClick(int i) {
            // Runs the base click handling and returns true whatever the base method returns.
            super.onPoiClick(i);
            return true;
        }
    }

    /**
     * Centres the map at zoom 15 on fixed coordinates and marks that point, then searches for
     * restaurants within 20000 m of it, nearest first and first page only; results arrive in
     * poiListener.
     */
    private void showBaiduMap() {
        baiduMap = mMapView.getMap();

        LatLng latLng = new LatLng(22.730838, 108.401373);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.ico_checkmark);
        //构建MarkerOption,用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap);
        //在地图上添加Marker,并显示
        baiduMap.addOverlay(option);


        // 地图移动到该位置
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(15).build());
        baiduMap.setMapStatus(update);

        //实例化PoiSearch对象
        mPoiSearch = PoiSearch.newInstance();

        PoiNearbySearchOption key = new PoiNearbySearchOption().keyword("餐厅")// 搜索关键字
                .sortType(PoiSortType.distance_from_near_to_far)// 搜索结果的排序规则
                .location(latLng)// poi点位的位置
                .radius(20000)// 查询距离
                .pageNum(0);// 分页页码
        mPoiSearch.searchNearby(key);


        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
    }

    /**
     * Each lifecycle override forwards to the MapView, which the map SDK needs to resume, pause
     * and release its rendering; the null checks cover calls made before the views are bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mPoiSearch != null) {
            // Releases the POI search, which exists only if showBaiduMap ran.
            mPoiSearch.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }
}
