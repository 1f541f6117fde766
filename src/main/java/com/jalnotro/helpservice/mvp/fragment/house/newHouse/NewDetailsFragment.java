/*
 * Shows the detail page for one new-house project, identified by houseId, and lets the user act on
 * it. initUI wires throttled click handlers, and initData builds the review list (with its header
 * and footer), the recommendation list and the map. initData then calls onRefresh, which sends
 * five presenter requests. The presenter answers through the INewDetailsView callbacks, which fill
 * the bound views. The loaded newDetailsBean, the image counts and the images list are shared
 * between those callbacks and the booking, share and banner-click handlers. onRefresh runs again
 * on every onResume, so each return to the page reloads all sections.
 */
package com.jalnotro.helpservice.mvp.fragment.house.newHouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bumptech.glide.Glide;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.jakewharton.rxbinding.view.RxView;
import com.king.base.util.LogUtils;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.EvaluateAvgBean;
import com.jalnotro.helpservice.bean.GuessYouLike;
import com.jalnotro.helpservice.bean.HouseEvaluateBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.NewDetailsBean;
import com.jalnotro.helpservice.bean.NewHouseTypeBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.mvp.activity.Activity_Main;
import com.jalnotro.helpservice.mvp.adapter.NewDetailsCommentAdapter;
import com.jalnotro.helpservice.mvp.adapter.NewDetailsGuessYouLikeAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.LocalImageStringHolderView;
import com.jalnotro.helpservice.mvp.presenter.NewDetailsPresenter;
import com.jalnotro.helpservice.mvp.view.INewDetailsView;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.PoiOverlay;
import com.jalnotro.helpservice.view.filter.util.DpUtils;
import com.jalnotro.helpservice.view.popupWindow.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 房地产
 */
public class NewDetailsFragment extends BaseFragment<INewDetailsView, NewDetailsPresenter> implements INewDetailsView {

    @BindView(R.id.convenientBanner2)
    ConvenientBanner mConvenientBanner2;
    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.ivZan)
    ImageButton mIvZan;
    @BindView(R.id.ivMore)
    ImageView mIvMore;
    @BindView(R.id.ivShare)
    ImageButton mIvShare;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.tvUteDt)
    TextView tvUteDt;
    @BindView(R.id.tvSellAvgPrice)
    TextView tvSellAvgPrice;
    @BindView(R.id.tvOpenSellDate)
    TextView tvOpenSellDate;
    @BindView(R.id.tvDeliverDate)
    TextView tvDeliverDate;
    @BindView(R.id.tvDepreciate)
    TextView mTvDepreciate;
    @BindView(R.id.tvOpening)
    TextView mTvOpening;
    @BindView(R.id.tvTask)
    TextView mTvTask;
    @BindView(R.id.tvProjects)
    TextView mTvProjects;
    @BindView(R.id.tvCallPhone)
    TextView mTvCallPhone;
    /**
     * Map view whose lifecycle is forwarded by hand in onResume, onPause and onDestroy, each
     * guarded by a null check.
     */
    @BindView(R.id.bmapView)
    MapView mBmapView;
    @BindView(R.id.tvDeveloper)
    TextView tvDeveloper;
    @BindView(R.id.tvBuildArea)
    TextView tvBuildArea;
    @BindView(R.id.tvManageCompany)
    TextView tvManageCompany;
    @BindView(R.id.tvPropertyRightYears)
    TextView tvPropertyRightYears;
    @BindView(R.id.tvPresellLicenseNo)
    TextView tvPresellLicenseNo;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvTypeName1)
    TextView tvTypeName1;
    @BindView(R.id.tvTypePrice1)
    TextView tvTypePrice1;
    @BindView(R.id.tvTypeName2)
    TextView tvTypeName2;
    @BindView(R.id.tvTypePrice2)
    TextView tvTypePrice2;
    @BindView(R.id.ivType1)
    ImageView ivType1;
    @BindView(R.id.ivType2)
    ImageView ivType2;
    @BindView(R.id.tvCalculator)
    TextView mTvCalculator;
    @BindView(R.id.tvHouseTypeMore)
    TextView mTvHouseTypeMore;
    @BindView(R.id.rvLike)
    RecyclerView mRvLike;
    @BindView(R.id.clyType)
    ConstraintLayout clyType;
    @BindView(R.id.tvContactMerchant)
    TextView mTvContactMerchant;
    @BindView(R.id.tvOtherContact)
    TextView mTvOtherContact;
    @BindView(R.id.tvOrderTable)
    TextView mTvOrderTable;
    @BindView(R.id.tvSellStatus)
    TextView tvSellStatus;
    /**
     * Review list showing at most three rows, with headView as its header and foodView as a footer
     * added only when more rows exist.
     */
    @BindView(R.id.rvComment)
    RecyclerView mRvComment;

    /**
     * Set by newInstance and read back from the arguments in onCreate. Every request and every
     * outgoing intent from this page carries it.
     */
    private String houseId;
    private List<Integer> localImages;
    private LayoutInflater inflater;
    private NewDetailsCommentAdapter newDetailsCommentAdapter;
    /**
     * Header of the review list, inflated in initData; evaluateAvgScoreSuccess fills its score
     * views and binds its write-review button.
     */
    private View headView;
    /**
     * Null until the first successful detail response. Booking and both share paths check it and
     * show a failure toast while it is null.
     */
    private NewDetailsBean newDetailsBean;
    private TextView tvRemark;
    private TextView tvColligateScore;
    private TextView tvScore;
    private XLHRatingBar idXlh;
    private TextView tvAllEvaluate;
    private TextView tvGoodEvaluate;
    private TextView tvMiddleEvaluate;
    private TextView tvLousyEvaluate;
    private NewDetailsGuessYouLikeAdapter newDetailsGuessYouLikeAdapter;
    /**
     * "See more" footer for the review list; tapping it opens the same screen as tapping a review
     * row.
     */
    private View foodView;
    /**
     * Read once in initData, so it stays null for a guest and is sent as null in every detail
     * request until the fragment is rebuilt.
     */
    private String userId = null;
    private BaiduMap baiduMap;
    /**
     * Sizes of the getXiaoguo, getShijing and getYangbanjian lists from the last detail response,
     * sent with a banner click as extras "1", "2" and "3".
     */
    private int xiaoguotu, shijingtu, yangbanjian;
    /**
     * Flat banner list of the three image groups in that order. The same instance is given to the
     * banner and to the click intent, so it is cleared and refilled in place rather than replaced.
     */
    private ArrayList<String> images = new ArrayList<>();

    /**
     * houseId is held in the instance field and also kept in the arguments bundle.
     */
    public static NewDetailsFragment newInstance(String houseId) {
        Bundle args = new Bundle();
        args.putString("houseId", houseId);
        NewDetailsFragment fragment = new NewDetailsFragment();
        fragment.setArguments(args);
        // The field is set directly and also stored in the arguments; onCreate reads it back from
        // the arguments, which the platform keeps when it rebuilds the fragment, whereas the field
        // is lost.
        fragment.houseId = houseId;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key check keeps any existing value when the arguments lack houseId.
        if (getArguments() != null && getArguments().containsKey("houseId")) {
            houseId = getArguments().getString("houseId");
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_new_details;
    }

    @Override
    public void initUI() {
        inflater = LayoutInflater.from(context);

        // throttleFirst(1, SECONDS) passes the first tap and drops any further taps in the next
        // second, so a double tap opens one screen or sends one request.
        RxView.clicks(mIvBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    finish();
                });

        RxView.clicks(mTvDepreciate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    getPresenter().showPop(context, getRootViewId(), "降价通知");
                });

        RxView.clicks(mTvOpening)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    getPresenter().showPop(context, getRootViewId(), "开盘通知");
                });

        RxView.clicks(mTvOrderTable)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Booking needs three checks in order: a login, loaded details, and user type
                    // "1"; each failure shows its own toast.
                    if (App.getLoginBean() == null) {
                        ToastMaster.toast("请先登录");
                    } else {
                        if (newDetailsBean != null) {
                            /*普通用户*/
                            if ("1".equals(App.getLoginBean().getUserType())) {
                                Intent intent = getFragmentIntent(38);
                                intent.putExtra("MailImg", newDetailsBean.getMainImg());
                                intent.putExtra("ProjectName", newDetailsBean.getProjectName());
                                intent.putExtra("Address", newDetailsBean.getAddress());
                                // The average price is cast to int, which drops the fraction;
                                // 8650.7 is sent as "8650".
                                intent.putExtra("SellAvgPrice", "" + (int) newDetailsBean.getSellAvgPrice());
                                intent.putExtra("type", "0");
                                intent.putExtra("houseId", houseId);
                                startActivity(intent);
                            } else {
                                ToastMaster.toast("非普通用户不能预约看房");
                            }

                        } else {
                            ToastMaster.toast("获取内容失败");
                        }
                    }
                });

        RxView.clicks(mTvOtherContact)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Intent intent = getFragmentIntent(39);
                    intent.putExtra("houseId", houseId);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                });

        RxView.clicks(mTvTask)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    getPresenter().showTaskPop(context);
                });
        RxView.clicks(mTvProjects)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    /*项目动态*/
                    Intent intent = getFragmentIntent(48);
                    intent.putExtra("houseId", houseId);
                    startActivity(intent);
                });
        RxView.clicks(mTvCallPhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    getPresenter().showCallPhonePop(context, getRootViewId());
                });

        // 绑定监听
        mConvenientBanner2.setOnItemClickListener(position -> {
            Intent intent = getFragmentSataIntent(40, position);
            /*效果图*/
            intent.putExtra("1", xiaoguotu);
            /*实景图*/
            intent.putExtra("2", shijingtu);
            /*样板间*/
            intent.putExtra("3", yangbanjian);
            intent.putStringArrayListExtra("imageDate", images);
            LogUtils.e("images的值为=" + images.toString());
            startActivity(intent);
        });

        /* 房贷计算器*/
        RxView.clicks(mTvCalculator)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    startActivity(Activity_Main.class);
                });

        /* 查看更多户型*/
        RxView.clicks(mTvHouseTypeMore)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Intent intent = getFragmentIntent(56);
                    intent.putExtra("houseId", houseId);
                    startActivity(intent);
                });

        /*点赞*/
        RxView.clicks(mIvZan)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    LoginBean loginBean = App.getLoginBean();
                    if (loginBean != null) {
                        getPresenter().getNewHouseLikes(houseId, loginBean.getUserId());
                    } else {
                        ToastMaster.toast("请先登录");
                    }
                });

        /*更多*/
        RxView.clicks(mIvMore)
                .subscribe(aVoid -> {
                    showMorePop();
                });
    }

    @Override
    public void initData() {
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            userId = loginBean.getUserId();
        }
        // 判断是否在滚动
        mConvenientBanner2.isTurning();
        // 本地图片集合
        localImages = new ArrayList<>();
        // Looks up drawables named banner1 to banner5 by name; getIdentifier returns 0 for any
        // name that does not exist.
        for (int position = 1; position <= 5; position++)
            localImages.add(getResources().getIdentifier("banner" + position, "drawable", context.getPackageName()));
        mRvComment.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data; houseEvaluateSuccess supplies the rows later.
        newDetailsCommentAdapter = new NewDetailsCommentAdapter(null);


        // Inflated against the list's parent only for layout params (attachToRoot false);
        // houseEvaluateSuccess adds it to the adapter or removes it.
        foodView = LayoutInflater.from(context).inflate(R.layout.item_comment_food, ((ViewGroup) mRvComment.getParent()), false);
        foodView.setOnClickListener(v -> {
            Intent intent = getFragmentIntent(52);
            intent.putExtra("houseId", houseId);
            startActivity(intent);
        });

        headView = LayoutInflater.from(context).inflate(R.layout.item_comment_head, ((ViewGroup) mRvComment.getParent()), false);
        // The header is attached first, and its child views are then looked up once and kept in
        // fields for evaluateAvgScoreSuccess to write into.
        newDetailsCommentAdapter.addHeaderView(headView);
        idXlh = (XLHRatingBar) headView.findViewById(R.id.idXlh);
        tvRemark = (TextView) headView.findViewById(R.id.tvRemark);
        tvColligateScore = (TextView) headView.findViewById(R.id.tvColligateScore);
        tvScore = (TextView) headView.findViewById(R.id.tvScore);

        tvAllEvaluate = (TextView) headView.findViewById(R.id.tvAllEvaluate);

        tvGoodEvaluate = (TextView) headView.findViewById(R.id.tvGoodEvaluate);
        tvMiddleEvaluate = (TextView) headView.findViewById(R.id.tvMiddleEvaluate);
        tvLousyEvaluate = (TextView) headView.findViewById(R.id.tvLousyEvaluate);

        newDetailsCommentAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = getFragmentIntent(52);
            intent.putExtra("houseId", houseId);
            startActivity(intent);
        });

        mRvComment.setAdapter(newDetailsCommentAdapter);

        // The four filter tabs request the review page with type "0" to "3". Each answer replaces
        // the rows through houseEvaluateSuccess, which again keeps only the first three.
        RxView.clicks(tvAllEvaluate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {  /*全部评论*/
                    getPresenter().getQueryHouseEvaluatePage(houseId, "0");
                });
        RxView.clicks(tvGoodEvaluate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {  /*好评*/
                    getPresenter().getQueryHouseEvaluatePage(houseId, "1");
                });
        RxView.clicks(tvMiddleEvaluate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {  /*中评*/
                    getPresenter().getQueryHouseEvaluatePage(houseId, "2");
                });
        RxView.clicks(tvLousyEvaluate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {  /*差评*/
                    getPresenter().getQueryHouseEvaluatePage(houseId, "3");
                });

        mRvLike.setLayoutManager(new LinearLayoutManager(context));
        newDetailsGuessYouLikeAdapter = new NewDetailsGuessYouLikeAdapter(null);

        // The recommendation list's title is built in code: bold text with 20dp padding on the
        // left and top, and none on the right or bottom.
        TextView textView = new TextView(context);
        textView.setText("猜你喜欢");
        textView.setTextColor(getResources().getColor(R.color.color_5C5D5F));
        textView.getPaint().setFakeBoldText(true);
        textView.setPadding(DpUtils.dpToPx(context, 20), DpUtils.dpToPx(context, 20), 0, 0);
        newDetailsGuessYouLikeAdapter.addHeaderView(textView);

        mRvLike.setAdapter(newDetailsGuessYouLikeAdapter);
        // Opens the same kind of screen for the recommended project by passing that item's
        // houseId.
        newDetailsGuessYouLikeAdapter.setOnItemClickListener((adapter, view, position) -> {
            GuessYouLike item = newDetailsGuessYouLikeAdapter.getItem(position);
            Intent intent = getFragmentIntent(19);
            intent.putExtra("houseId", item.getHouseId());
            startActivity(intent);
        });

        // The map is set up and its nearby search started before the data requests go out.
        showBaiduMap();
        onRefresh();

    }

    private void onRefresh() {
        // The loading indicator is closed only by newHouseDetailsSuccess; the other four answers
        // never touch it.
        showDelayLoading("正在请求", true);
        /* 根据楼盘Id获取楼盘信息*/
        getPresenter().getNewHouseDeail(houseId, userId, "0");
        /* 查询楼盘对应的类型*/
        getPresenter().getNewHouseType(houseId);
        /*查询楼盘对应的评价信息*/
        getPresenter().getEvaluateAvgScore(houseId);
        /*查询楼盘对应的评价信息(全部评价)*/
        getPresenter().getQueryHouseEvaluatePage(houseId, "0");
        /* 猜你喜欢*/
        getPresenter().getGuessYouLike(houseId);


    }

    /**
     * Marker-click handler for search results; it lets the base overlay handle the click, then
     * returns true to mark the click as consumed.
     */
    private class MyPoiOverlay extends PoiOverlay {

        public MyPoiOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public boolean onPoiClick(int i) {
            super.onPoiClick(i);
            return true;
        }
    }

    /**
     * Puts a marker at a fixed coordinate, centres the map there at zoom 15, and starts a
     * restaurant keyword search within 20000 metres, nearest first, page 0. The results arrive
     * through poiListener.
     */
    private void showBaiduMap() {
        // 地图初始化
        baiduMap = mBmapView.getMap();
        // 定义Maker坐标点

        LatLng point = new LatLng(22.730838, 108.401373);
// 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ico_checkmark);
// 构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
// 在地图上添加Marker，并显示
        baiduMap.addOverlay(option);

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder()
                        .target(point)
                        .zoom(15)
                        .build());
        baiduMap.setMapStatus(mapStatusUpdate);
        // Kept in a field so onDestroy can destroy it.
        poiSearch = PoiSearch.newInstance();

        PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption();
        poiNearbySearchOption.keyword("餐厅");
        poiNearbySearchOption.sortType(PoiSortType.distance_from_near_to_far);
        poiNearbySearchOption.location(point);
        poiNearbySearchOption.radius(20000);
        poiNearbySearchOption.pageNum(0);
        poiSearch.searchNearby(poiNearbySearchOption);

        poiSearch.setOnGetPoiSearchResultListener(poiListener);
    }

    private PoiSearch poiSearch;

    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        public void onGetPoiResult(PoiResult result) {
            // A null result or RESULT_NOT_FOUND returns at once, and any other error code also
            // leaves the map unchanged.
            if (result == null
                    || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                // clear() also removes the fixed marker added in showBaiduMap, so after a
                // successful search only the result overlay is shown, zoomed to fit all of its
                // points.
                baiduMap.clear();
                PoiOverlay overlay = new MyPoiOverlay(baiduMap);
                baiduMap.setOnMarkerClickListener(overlay);
                overlay.setData(result);
                overlay.addToMap();
                overlay.zoomToSpan();

            }
        }

        public void onGetPoiDetailResult(PoiDetailResult result) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }


    };


    @Override
    public NewDetailsPresenter createPresenter() {
        return new NewDetailsPresenter(getApp());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放地图资源
        if (mBmapView != null) {
            // A null check is needed because the view fields may not be bound when the fragment is
            // destroyed.
            mBmapView.onDestroy();
        }
        if (poiSearch != null) {
            poiSearch.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every section each time the fragment resumes, on top of the load started by
        // initData.
        onRefresh();
        if (mBmapView != null) {

            mBmapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBmapView != null) {
            mBmapView.onPause();
        }
    }

    @Override
    public void newHouseDetailsSuccess(ResponseData<NewDetailsBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            newDetailsBean = data.getData();
            tvProjectName.setText(newDetailsBean.getProjectName());
            tvUteDt.setText(newDetailsBean.getUteDt());
            // The int cast decides only which text is shown: 0.6 casts to 0 and shows the
            // price-pending text, while 8500.0 shows the raw double, "8500.0元/平".
            if ((int) newDetailsBean.getSellAvgPrice() == 0) {
                tvSellAvgPrice.setText("价格待定");
            } else {
                tvSellAvgPrice.setText(newDetailsBean.getSellAvgPrice() + "元/平");
            }

            String openSellDate = newDetailsBean.getOpenSellDate();
            // A null or empty opening date shows the not-yet-announced text instead.
            if (openSellDate != null && !"".equals(openSellDate)) {
                tvOpenSellDate.setText(newDetailsBean.getOpenSellDate());
            } else {
                tvOpenSellDate.setText("暂未公布");
            }
            tvDeliverDate.setText(newDetailsBean.getDeliverDate());
            tvAddress.setText(newDetailsBean.getAddress());
            tvDeveloper.setText(newDetailsBean.getHouseInfo().getDeveloper());
            tvBuildArea.setText(newDetailsBean.getHouseInfo().getBuildArea() + "㎡");
            tvManageCompany.setText(newDetailsBean.getHouseInfo().getManageCompany());
            tvPropertyRightYears.setText(newDetailsBean.getHouseInfo().getPropertyRightYears() + "年");
            tvPresellLicenseNo.setText(newDetailsBean.getHouseInfo().getPresellLicenseNo());

            // The like button's selected state mirrors getIsLikes(): only "1" selects it.
            if (newDetailsBean.getIsLikes().equals("1")) {
                mIvZan.setSelected(true);
            } else {
                mIvZan.setSelected(false);
            }

            // The three group sizes are stored before the images are merged, so each count marks
            // where its group ends in images; for example, sizes 3, 2 and 4 mean indexes 0–2, 3–4
            // and 5–8.
            NewDetailsBean.NewHouseImagesListBean newHouseImagesList = newDetailsBean.getNewHouseImagesList();
            List<String> xiaoguo = newHouseImagesList.getXiaoguo();
            xiaoguotu = xiaoguo.size();
            List<String> shijing = newHouseImagesList.getShijing();
            shijingtu = shijing.size();
            List<String> yangbanjian = newHouseImagesList.getYangbanjian();
            this.yangbanjian = yangbanjian.size();

            // 每次刷新都会重新请求，先清空旧图片
            images.clear();
            images.addAll(xiaoguo);
            images.addAll(shijing);
            images.addAll(yangbanjian);
            // The banner gets a fresh holder factory and the refilled list on each successful
            // load.
            mConvenientBanner2.setPages(() -> new LocalImageStringHolderView(), images);


        } else {
            closeDelayLoading(data.getMsg(), 200L);
        }
    }


    @Override
    public void evaluateAvgScoreSuccess(ResponseData<EvaluateAvgBean> data) {
        if (data.isSuccess()) {
            EvaluateAvgBean evaluateAvgBean = data.getData();

            tvRemark.setText("用户点评(" + evaluateAvgBean.getAllEvaluate() + ")");
            // The star bar gets the score cast to int, while the text shows the full value, so a
            // score of 4.7 shows 4 stars beside "4.7分".
            idXlh.setCountSelected((int) evaluateAvgBean.getColligateScore()); /* 评论*/
            tvColligateScore.setText(evaluateAvgBean.getColligateScore() + "分");
            tvScore.setText("价格" + evaluateAvgBean.getPriceScore() + "分  地段" + evaluateAvgBean.getSectionScore()
                    + "分  交通" + evaluateAvgBean.getTrafficScore() + "分  配套" + evaluateAvgBean.getSupportScore()
                    + "分  环境" + evaluateAvgBean.getAmbientScore() + "分");
            tvAllEvaluate.setText("全部(" + evaluateAvgBean.getAllEvaluate() + ")");
            tvGoodEvaluate.setText("好评(" + evaluateAvgBean.getGoodEvaluate() + ")");
            tvMiddleEvaluate.setText("中评(" + evaluateAvgBean.getMiddleEvaluate() + ")");
            tvLousyEvaluate.setText("差评(" + evaluateAvgBean.getLousyEvaluate() + ")");

            // The write-review listener is bound again on each success, and the lambda captures
            // this response's bean, so the score passed is always the latest one loaded.
            TextView tvWriteComment = (TextView) headView.findViewById(R.id.tvWriteComment);
            tvWriteComment.setOnClickListener(v -> {/*写评论*/
                Intent intent = getFragmentIntent(51);
                intent.putExtra("houseId", houseId);
                intent.putExtra("ColligateScore", evaluateAvgBean.getColligateScore());
                startActivity(intent);
            });

        } else {
            ToastMaster.toast(data.getMsg());
        }
    }


    @Override
    public void guessYouLikeSuccess(ResponseListData<GuessYouLike> data) {
        if (data.isSuccess()) {
            List<GuessYouLike> guessYouLikeList = data.getData();
            newDetailsGuessYouLikeAdapter.setNewData(guessYouLikeList);
        }

    }

    @Override
    public void newHouseLikesSuccess(ResponseData data) {
        // The server message is shown whether or not the call succeeded.
        ToastMaster.toast(data.getMsg());
        if (data.isSuccess()) {
            // On success the button is flipped locally instead of reloading the details; the same
            // callback serves both the button and the menu like entry.
            boolean selected = mIvZan.isSelected();
            if (selected) {
                mIvZan.setSelected(false);
            } else {
                mIvZan.setSelected(true);
            }
        }
    }

    @Override
    public void newHouseTypeSuccess(ResponseListData<NewHouseTypeBean> data) {
        if (data.isSuccess()) {
            List<NewHouseTypeBean> newHouseTypeBeanList = data.getData();
            // Only the first two types are drawn (i == 0 and i == 1) and any further ones are
            // ignored; an empty list hides the whole block. A type whose price casts to 0 shows
            // the price-pending text.
            if (newHouseTypeBeanList.size() > 0) {
                clyType.setVisibility(View.VISIBLE);
                for (int i = 0; i < newHouseTypeBeanList.size(); i++) {
                    NewHouseTypeBean newHouseTypeBean = newHouseTypeBeanList.get(i);
                    int sellAvgPrice = (int) newHouseTypeBean.getSellAvgPrice();
                    if (i == 0) {
                        Glide.with(context)
                                .load(newHouseTypeBean.getImages())
                                .placeholder(R.drawable.zhufu_quesheng_img)
                                .crossFade(1000)
                                .centerCrop()
                                .bitmapTransform(new RoundedCornersTransformation(context,
                                        DpUtils.dip2px(context, 3), 0, RoundedCornersTransformation.CornerType.ALL))
                                .into(ivType1);
                        tvTypeName1.setText(newHouseTypeBean.getBedroomNum() + "室" + newHouseTypeBean.getHallNum() +
                                "厅" + newHouseTypeBean.getToiletNum() + "卫/建面" + newHouseTypeBean.getAcreage() + "m²");
                        if (sellAvgPrice != 0) {
                            tvTypePrice1.setText("均价" + sellAvgPrice + "万/套");
                        } else {
                            tvTypePrice1.setText("价格待定");
                        }

                    } else if (i == 1) {
                        Glide.with(context)
                                .load(newHouseTypeBean.getImages())
                                .placeholder(R.drawable.zhufu_quesheng_img)
                                .crossFade(1000)
                                .centerCrop()
                                .bitmapTransform(new RoundedCornersTransformation(context,
                                        5, 0, RoundedCornersTransformation.CornerType.ALL))
                                .into(ivType2);
                        tvTypeName2.setText(newHouseTypeBean.getBedroomNum() + "室" + newHouseTypeBean.getHallNum() +
                                "厅" + newHouseTypeBean.getToiletNum() + "卫/建面" + newHouseTypeBean.getAcreage() + "m²");

                        if (sellAvgPrice != 0) {
                            tvTypePrice2.setText("均价" + sellAvgPrice + "万/套");
                        } else {
                            tvTypePrice2.setText("价格待定");
                        }

                    }
                }
            } else {
                clyType.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void houseEvaluateSuccess(ResponseData<HouseEvaluateBean> data) {
        if (data.isSuccess()) {

            /*全部评价*/
            HouseEvaluateBean houseEvaluateBean = data.getData();
            // Copies at most the first three rows; with 5 rows, indexes 0–2 are kept and the
            // footer is shown.
            List rows = houseEvaluateBean.getRows();
            List newRows = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                if (i < 3) {
                    newRows.add(rows.get(i));
                }
            }

            newDetailsCommentAdapter.setNewData(newRows);

            // The footer is removed before it is added again, so repeated loads (tab taps,
            // resumes) never stack two footers; it comes back only when more than three rows
            // exist.
            newDetailsCommentAdapter.removeFooterView(foodView);
            if (rows.size() > 3) {
                newDetailsCommentAdapter.addFooterView(foodView);
            }
        }
    }

    @Override
    public void onRenWuClick(String type) {
        // Dispatches on the popup's label text. Collect and like require a login, share requires
        // loaded details, and download does nothing.
        switch (type) {
            case "收藏":
                if (App.getLoginBean() == null) {
                    ToastMaster.toast("请先登录");
                } else {
                    getPresenter().getNewHouseCollect(houseId, App.getLoginBean().getUserId());
                }

                break;
            case "分享":
                /*分享*/
                if (newDetailsBean == null) {
                    ToastMaster.toast("获取内容失败");
                    break;
                }

                // Builds the share text the same way as onShareClick: the int-cast price, or the
                // price-pending text when it is 0, followed by the address on a new line.
                int sellAvgPrice = (int) newDetailsBean.getSellAvgPrice();
                String text = "";
                if (sellAvgPrice == 0) {
                    text = "价格待定";
                } else {
                    text = sellAvgPrice + "元/平";
                }

                ShareUtils.showSharePop(context, getRootViewId(), newDetailsBean.getProjectName(),
                        "http://download.example/app.html",
                        "价格：" + text + "\n" +
                                "地址：" + newDetailsBean.getAddress(),
                        newDetailsBean.getMainImg(), null);
                break;

            case "点赞":
                if (App.getLoginBean() == null) {
                    ToastMaster.toast("请先登录");
                } else {
                    getPresenter().getNewHouseLikes(houseId, App.getLoginBean().getUserId());
                }

                break;
            case "下载":
                break;
        }
    }

    private void showMorePop() {
        // A new popup is built on each call, and its listener is set after it is shown.
        MenuPopupWindow mPopHeaderMenu = new MenuPopupWindow(context);
        mPopHeaderMenu.setNeedPopupFade(true);
        mPopHeaderMenu.showPopupWindow(mIvMore);

        mPopHeaderMenu.setOnClickItemListener(new MenuPopupWindow.OnClickItemListener() {


            @Override
            public void onHomeClick() {
                // Finishes every activity tracked by the app's activity manager.
                getApp().getActivityManager().finishAllActivity();
            }

            @Override
            public void onShareClick() {
                if (newDetailsBean == null) {
                    ToastMaster.toast("获取内容失败");
                    return;
                }
                int sellAvgPrice = (int) newDetailsBean.getSellAvgPrice();
                String text = "";
                if (sellAvgPrice == 0) {
                    text = "价格待定";
                } else {
                    text = sellAvgPrice + "元/平";
                }

                ShareUtils.showSharePop(context, getRootViewId(), newDetailsBean.getProjectName(),
                        "http://download.example/app.html",
                        "价格：" + text + "\n" +
                                "地址：" + newDetailsBean.getAddress(),
                        newDetailsBean.getMainImg(), null);
                // The toast appears right after the share popup is opened, not after a share
                // completes.
                ToastMaster.toast("分享");
            }

            @Override
            public void onFeedbackClick() {
                if (App.getLoginBean() != null) {
                    // Feedback requires a login, and the intent carries the fixed site value
                    // "index".
                    Intent intent = getFragmentIntent(101);
                    intent.putExtra("site", "index");
                    startActivity(intent);
                } else {
                    ToastMaster.toast("请先登录");
                }
            }

            @Override
            public void onDismissClick() {

            }
        });
    }


    /**
     * Returns four strings, "数据0" to "数据3".
     */
    private List<String> getStringDatas() {
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            stringList.add("数据" + i);
        }

        return stringList;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

}
