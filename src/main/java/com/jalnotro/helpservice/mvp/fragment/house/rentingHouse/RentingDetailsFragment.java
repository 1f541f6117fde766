/*
 * Shows the details of one rental listing, picked by houseId, and ties its buttons to presenter
 * requests and to new screens. initUI sets up the adapters and click streams. initData then reads
 * houseId and the logged-in user id and starts three presenter requests: the listing itself,
 * similar listings and guess-you-like suggestions. The presenter answers through the
 * IRentingDetailsView callbacks, which fill the views and show or hide whole sections.
 * rentingDetailsBean is shared state: only a successful leaseHouseSuccess sets it, and booking and
 * sharing stop with a toast until it is present.
 */
package com.jalnotro.helpservice.mvp.fragment.house.rentingHouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.GuessYouLike;
import com.jalnotro.helpservice.bean.LeaseHouseAlikeBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.RentingDetailsBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.mvp.adapter.NewDetailsGuessYouLikeAdapter;
import com.jalnotro.helpservice.mvp.adapter.RentingDetailsLeaseHouseAlikeAdapter;
import com.jalnotro.helpservice.mvp.adapter.RentingFacilitiesAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.LocalImageStringHolderView;
import com.jalnotro.helpservice.mvp.presenter.RentingDetailsPresenter;
import com.jalnotro.helpservice.mvp.view.IRentingDetailsView;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RentingDetailsFragment extends BaseFragment<IRentingDetailsView, RentingDetailsPresenter> implements IRentingDetailsView {

    @BindView(R.id.rvGuess)
    RecyclerView rvGuess;
    @BindView(R.id.rvFacilities)
    RecyclerView rvFacilities;

    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.tvSellAvgPrice)
    TextView tvSellAvgPrice;
    @BindView(R.id.convenientBanner2)
    ConvenientBanner mConvenientBanner2;
    @BindView(R.id.tvAvgPrice)
    TextView tvAvgPrice;
    @BindView(R.id.tvSupportingTitle)
    TextView tvSupportingTitle;
    @BindView(R.id.tvSupportingBody)
    TextView tvSupportingBody;
    @BindView(R.id.tvSupportingUnfold)
    TextView tvSupportingUnfold;
    @BindView(R.id.tvSupportingWhite)
    TextView tvSupportingWhite;
    @BindView(R.id.clyGuessYouLike)
    ConstraintLayout clyGuessYouLike;
    @BindView(R.id.tvFacilitiesTitle)
    TextView mTvFacilitiesTitle;
    @BindView(R.id.tvXiaoQu)
    TextView tvXiaoQu;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvContactMerchant)
    TextView mTvContactMerchant;
    @BindView(R.id.tvRoomType)
    TextView tvRoomType;
    @BindView(R.id.tvAcreage)//面积
            TextView tvAcreage;
    @BindView(R.id.tvLeaseMode)
    TextView tvLeaseMode;
    @BindView(R.id.tvFloor)
    TextView tvFloor;
    @BindView(R.id.tvDecora_state)
    TextView tvDecoraState;
    @BindView(R.id.tvOrientation)
    TextView tvOrientation;
    @BindView(R.id.clyLeaseAlike)
    ConstraintLayout clyLeaseAlike;
    @BindView(R.id.rvCommunityProperty)
    RecyclerView mRvCommunityProperty;
    @BindView(R.id.tvCommunityPropertyTitle)
    TextView mTvCommunityPropertyTitle;
    @BindView(R.id.ivMore)
    ImageView mIvMore;
    @BindView(R.id.ivShare)
    ImageButton mIvShare;
    @BindView(R.id.ivZan)
    ImageButton mIvZan;
    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.tvOrderTable)
    TextView mTvOrderTable;
    @BindView(R.id.tvOtherContact)
    TextView mTvOtherContact;
    @BindView(R.id.tvTask)
    TextView mTvTask;
    @BindView(R.id.tvAgainst)
    TextView tvAgainst;
    @BindView(R.id.tvCallPhone)
    TextView mTvCallPhone;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.tvPublishDt)
    TextView tvPublishDt;
    @BindView(R.id.tvTab1)
    TextView tvTab1;
    @BindView(R.id.tvTab2)
    TextView tvTab2;
    @BindView(R.id.tvTab3)
    TextView tvTab3;

    /**
     * The three adapters start empty in initUI and are filled by setNewData in the success
     * callbacks, so initUI must run before any presenter response arrives.
     */
    private NewDetailsGuessYouLikeAdapter newDetailsGuessYouLikeAdapter;
    private RentingFacilitiesAdapter rentingFacilitiesAdapter;
    private RentingDetailsLeaseHouseAlikeAdapter rentingDetailsLeaseHouseAlikeAdapter;

    /**
     * Stays null while nobody is logged in. Only initData sets it, so the like button keeps using
     * whatever login state held when initData ran.
     */
    private String userId = null;
    /**
     * Stays null until a successful listing response, and booking and sharing check it before they
     * read any listing fields.
     */
    private RentingDetailsBean rentingDetailsBean;

    /**
     * Set by newInstance and read again from the arguments in initData, which covers a fragment
     * rebuilt from its Bundle.
     */
    private String houseId;

    /**
     * houseId is held on the instance and also kept in the argument Bundle. Every request and
     * extra below reads houseId from this field.
     */
    public static RentingDetailsFragment newInstance(String houseId) {
        Bundle args = new Bundle();
        args.putString("houseId", houseId);
        RentingDetailsFragment fragment = new RentingDetailsFragment();
        fragment.setArguments(args);
        fragment.houseId = houseId;
        return fragment;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_renting_details;
    }

    @Override
    public void initUI() {
        // The banner's pages are given later, in leaseHouseSuccess, once the image list has
        // arrived.
        mConvenientBanner2.isTurning();

        //返回
        RxView.clicks(mIvBack)
                .subscribe(v -> {
                    finish();
                });

        rvGuess.setLayoutManager(new LinearLayoutManager(context));
        newDetailsGuessYouLikeAdapter = new NewDetailsGuessYouLikeAdapter(null);
        rvGuess.setAdapter(newDetailsGuessYouLikeAdapter);
        // Tapping a suggestion opens the screen built by getFragmentIntent(5376), passing that
        // suggestion's own houseId rather than the current one.
        newDetailsGuessYouLikeAdapter.setOnItemClickListener((adapter, view, position) -> {

            GuessYouLike guessYouLike = newDetailsGuessYouLikeAdapter.getItem(position);
            Intent houseCommon = getFragmentIntent(5376);
            houseCommon.putExtra("houseId", guessYouLike.getHouseId());
            startActivity(houseCommon);

        });

        // The similar-listings list gets no item click listener, so its rows only display.
        mRvCommunityProperty.setLayoutManager(new LinearLayoutManager(context));
        rentingDetailsLeaseHouseAlikeAdapter = new RentingDetailsLeaseHouseAlikeAdapter(null);
        mRvCommunityProperty.setAdapter(rentingDetailsLeaseHouseAlikeAdapter);

        //设施
        rvFacilities.setLayoutManager(new GridLayoutManager(context, 3));
        // The facilities grid lays items out three per row, and leaseHouseSuccess fills it from
        // the listing's collocation list.
        rentingFacilitiesAdapter = new RentingFacilitiesAdapter(null);
        rvFacilities.setAdapter(rentingFacilitiesAdapter);

        //点赞
        RxView.clicks(mIvZan)
                .subscribe(v -> {
                    // Unlike the other actions, this checks the userId field captured in initData
                    // instead of reading App.getLoginBean at click time.
                    if (userId != null) {
                        getPresenter().getLeaseHouseThumbUp(houseId, userId);
                    } else {
                        ToastMaster.toast("请先登录");
                    }
                });

        //反馈
        RxView.clicks(tvAgainst)
                .subscribe(v -> {
                    LoginBean loginBean = App.getLoginBean();
                    if (null != loginBean) {
                        Intent feedbackCommodityStore = getFragmentIntent(275);
                        feedbackCommodityStore.putExtra("houseId", houseId);
                        // Feedback is sent with the current houseId and sourceType "3"; a user who
                        // is not logged in gets a "please log in first" toast instead.
                        feedbackCommodityStore.putExtra("sourceType", "3");
                        startActivity(feedbackCommodityStore);
                    } else {
                        ToastMaster.toast("请先登录");
                    }
                });

        //更多
        RxView.clicks(mIvMore)
                .subscribe(v -> {
                    // The presenter shows the popup anchored to mIvMore, and its choices come back
                    // through moreClickMoreHome, moreClickFeedBack and moreClickShare.
                    getPresenter().showMorePop(context, mIvMore);
                });

        //预约看房
        RxView.clicks(mTvOrderTable)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // throttleFirst passes only the first click in each one-second window, so a
                    // double tap opens one booking screen. The checks run in order: login, then a
                    // loaded listing, then userType "1"; each failure ends with its own toast.
                    LoginBean loginBean = App.getLoginBean();
                    if (loginBean == null) {
                        ToastMaster.toast("请先登录");
                        return;
                    }

                    if (rentingDetailsBean != null) {

                        if ("1".equals(loginBean.getUserType())){
                            List<String> imgList = rentingDetailsBean.getImg();
                            // Falls back to an empty string when the image list is null or empty,
                            // so get(0) is reached only when an element exists.
                            String mailImg = imgList != null && imgList.size() > 0 ? imgList.get(0) : "";
                            Intent signUpForm = getFragmentIntent(38);
                            signUpForm.putExtra("MailImg", mailImg);
                            signUpForm.putExtra("ProjectName", rentingDetailsBean.getProject_name());
                            signUpForm.putExtra("Address", rentingDetailsBean.getAddress());
                            // The (int) cast drops any fractional part of the rent before it
                            // becomes text, so 1500.9 would be passed as "1500".
                            signUpForm.putExtra("SellAvgPrice", (int) rentingDetailsBean.getRent() + "");
                            signUpForm.putExtra("type", "0");

                            signUpForm.putExtra("houseId",houseId);
                            startActivity(signUpForm);

                        }else {
                            ToastMaster.toast("非普通用户不能预约看房");
                        }
                    } else {
                        ToastMaster.toast("获取内容失败");

                    }

                });

        //其他联系
        RxView.clicks(mTvOtherContact)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // Opens the screen from getFragmentIntent(39) with no extras, whether or not
                    // anyone is logged in.
                    startActivity(getFragmentIntent(39));
                });

        //任务
        RxView.clicks(mTvTask)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // The task popup reports the chosen label back through onRenWuClick.
                    getPresenter().showTaskPop(context);
                });

        //展开描述
        RxView.clicks(tvSupportingUnfold)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {

                    // The control is shown only by successShowView when the description was
                    // collapsed, so tapping it expands the text.
                    isShowView();

                });
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            // The Bundle value wins; getString falls back to the field set by newInstance when the
            // key is absent.
            houseId = getArguments().getString("houseId", houseId);
        }
        LoginBean loginBean = App.getLoginBean();
        if (null != loginBean) {
            userId = loginBean.getUserId();
        }


        // The three requests run independently, and their responses may arrive in any order; each
        // success callback fills its own part of the screen.
        getPresenter().getLeaseHouse(houseId, userId);

        getPresenter().getLeaseHouseAlike(houseId, "6");

        getPresenter().getGuessYouLike(houseId);

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public RentingDetailsPresenter createPresenter() {
        // A new presenter is built on the application object from getApp.
        return new RentingDetailsPresenter(getApp());
    }

    @Override
    public void leaseHouseSuccess(ResponseData<RentingDetailsBean> data) {

        // On failure only the server message is shown, and rentingDetailsBean keeps its earlier
        // value, null on first load.
        if (data.isSuccess()) {
            rentingDetailsBean = data.getData();

            List<String> img = rentingDetailsBean.getImg();

            //对房源图片进行轮播
            mConvenientBanner2.setPages(() -> new LocalImageStringHolderView(), img);

            tvProjectName.setText(rentingDetailsBean.getTitle());//名字
            tvSellAvgPrice.setText(rentingDetailsBean.getRent() + "元/月");//租金
            // Joins the counts with the room words, so 2 bedrooms, 1 hall and 1 toilet give
            // "2室1厅1卫".
            tvRoomType.setText(rentingDetailsBean.getBedroom_num()+ "室" + rentingDetailsBean.getHall_num() + "厅" + rentingDetailsBean.getToilet_num() + "卫");//几室几厅
            tvAcreage.setText(rentingDetailsBean.getAcreage() + "m²");//面积
            tvAvgPrice.setText(rentingDetailsBean.getDemand());//需求
            tvLeaseMode.setText(rentingDetailsBean.getLease_mode());//租赁方式


            //楼层
            tvFloor.setText(rentingDetailsBean.getTotal_floor() + "/" + rentingDetailsBean.getFloor() + "楼");

            tvDecoraState.setText(rentingDetailsBean.getDecora_state());//装修情况
            tvOrientation.setText(rentingDetailsBean.getOrientation());//朝向

            //小区
            tvXiaoQu.setText(rentingDetailsBean.getProject_name());

            //地址
            tvAddress.setText(rentingDetailsBean.getAddress());

            //描述
            tvSupportingBody.setText(rentingDetailsBean.getIntroduce());
            //发布日期
            tvPublishDt.setText(rentingDetailsBean.getPublishDt());

            //成功显示文本
            successShowView();

            //设施
            rentingFacilitiesAdapter.setNewData(rentingDetailsBean.getCollocation());

            String like = rentingDetailsBean.getLike();
            // "1" clears the like button and "2" selects it; any other value leaves its current
            // state as it is.
            switch (like) {
                case "1":
                    mIvZan.setSelected(false);
                    break;
                case "2":
                    mIvZan.setSelected(true);
                    break;
            }

            // 标签
            List<String> labelInfolist = rentingDetailsBean.getLabel_info();

            // Only the first three labels are shown, in tvTab1 to tvTab3, and each is made visible
            // only when a label fills it; a list of two leaves tvTab3 as the layout set it.
            if (labelInfolist != null && labelInfolist.size() != 0) {
                for (int i = 0; i < labelInfolist.size(); i++) {
                    String labelInfo = labelInfolist.get(i);

                    switch (i) {
                        case 0:
                            tvTab1.setVisibility(View.VISIBLE);
                            tvTab1.setText(labelInfo);
                            break;
                        case 1:
                            tvTab2.setVisibility(View.VISIBLE);
                            tvTab2.setText(labelInfo);
                            break;
                        case 2:
                            tvTab3.setVisibility(View.VISIBLE);
                            tvTab3.setText(labelInfo);
                            break;
                    }

                }
            }
        } else {
            ToastMaster.toast(data.getMsg());
        }

    }

    /**
     * A description longer than five lines is cut to three, and the unfold control and white
     * overlay appear. Otherwise maxLines equals the line count and both stay hidden; seven lines
     * show three with the control, four lines show all four.
     */
    public void successShowView() {
        int lineCount = tvSupportingBody.getLineCount();
        if (lineCount > 5) {
            tvSupportingBody.setMaxLines(3);
            tvSupportingUnfold.setVisibility(View.VISIBLE);
            tvSupportingWhite.setVisibility(View.VISIBLE);
        } else {
            tvSupportingBody.setMaxLines(lineCount);
            tvSupportingUnfold.setVisibility(View.GONE);
            tvSupportingWhite.setVisibility(View.GONE);
        }
    }

    @Override
    public void guessYouLikeSuccess(ResponseListData<GuessYouLike> data) {
        if (data.isSuccess()) {
            List<GuessYouLike> guessYouLikeList = data.getData();
            if (guessYouLikeList != null && guessYouLikeList.size() > 0) {
                newDetailsGuessYouLikeAdapter.setNewData(guessYouLikeList);
                clyGuessYouLike.setVisibility(View.VISIBLE);
            } else {
                clyGuessYouLike.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void leaseHouseAlikeSuccess(ResponseListData<LeaseHouseAlikeBean> data) {
        if (data.isSuccess()) {
            List<LeaseHouseAlikeBean> data1 = data.getData();
            if (data1 != null && data1.size() > 0) {
                clyLeaseAlike.setVisibility(View.VISIBLE);
                rentingDetailsLeaseHouseAlikeAdapter.setNewData(data1);
            } else {
                clyLeaseAlike.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void leaseHouseThumbUpSuccess(ResponseData data) {
        if (data.isSuccess()) {
            ToastMaster.toast(data.getMsg());
            if (mIvZan.isSelected()) {
                mIvZan.setSelected(false);
            } else {
                mIvZan.setSelected(true);
            }
        }
    }

    /**
     * Uses the same more-than-five-lines test as successShowView, so it acts only on a body that
     * was collapsed. Because it hides the unfold control, the text cannot be collapsed again.
     */
    public void isShowView() {
        //如果展开
        int lineCount = tvSupportingBody.getLineCount();
        if (lineCount > 5) {
            tvSupportingBody.setMaxLines(lineCount);
            tvSupportingUnfold.setVisibility(View.GONE);
            tvSupportingWhite.setVisibility(View.GONE);

        }
    }

    @Override
    public void moreClickMoreHome() {
        // Closes every activity the app's activity manager tracks, not just this screen's host.
        getApp().getActivityManager().finishAllActivity();
    }

    @Override
    public void moreClickFeedBack() {
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            Intent feedbackIntent = getFragmentIntent(101);
            feedbackIntent.putExtra("site", "index");
            startActivity(feedbackIntent);
        } else {
            ToastMaster.toast("请先登录");
        }
    }

    @Override
    public void moreClickShare() {

        // Needs rentingDetailsBean to be loaded already; otherwise only the failure toast shows.
        if (rentingDetailsBean == null) {
            ToastMaster.toast("获取内容失败");
            return;
        }
        // The share card uses the first image URL, or an empty string when there are no images.
        List<String> img = rentingDetailsBean.getImg();
        String imgUrl = "";
        if (img != null && img.size() > 0) {
            imgUrl = img.get(0);
        }

        //租金
        int rent = (int) rentingDetailsBean.getRent();
        // A rent of zero reads "暂无价格" (no price yet) instead of "0元/月"; 2000 becomes "2000元/月"
        // under the "租金：" prefix, with the address on the next line.
        String rentStr = rent == 0 ? "暂无价格" : rent + "元/月";

        ShareUtils.showSharePop(context, getRootViewId(), rentingDetailsBean.getTitle(),
                "http://download.example/app.html",
                "租金：" + rentStr + "\n" +
                        "地址：" + rentingDetailsBean.getAddress(),
                imgUrl, null);
    }

    @Override
    public void onRenWuClick(String keyName) {
        // Matches the label chosen in the task popup. Collect and like each check login at the
        // moment of the choice, share reuses moreClickShare, and "下载" does nothing.
        switch (keyName) {
            case "收藏":
                LoginBean loginBean = App.getLoginBean();

                if (loginBean == null) {
                    ToastMaster.toast("请先登录");
                } else {
                    getPresenter().getNewHouseCollect(houseId, loginBean.getUserId());
                }
                break;
            case "分享":
                moreClickShare();
                break;
            case "点赞":
                LoginBean loginBean1 = App.getLoginBean();
                if (loginBean1 == null) {
                    ToastMaster.toast("请先登录");
                } else {
                    // This like goes through getNewHouseLikes and is answered by
                    // newHouseLikesSuccess, a separate path from the thumb-up request that
                    // mIvZan's click sends.
                    getPresenter().getNewHouseLikes(houseId, loginBean1.getUserId());
                }
                break;
            case "下载":

                break;
        }
    }

    @Override
    public void newHouseLikesSuccess(ResponseData data) {
        // The message is shown whether or not the request succeeded, unlike
        // leaseHouseThumbUpSuccess, which shows it only on success; the button flips only on
        // success.
        ToastMaster.toast(data.getMsg());
        if (data.isSuccess()) {
            if (mIvZan.isSelected()) {
                mIvZan.setSelected(false);
            } else {
                mIvZan.setSelected(true);
            }
        }
    }

    @Override
    public void getRentingHouseCollectSuccess(ResponseData bean) {

    }
}
