/*
 * Shows the paged list of users that a stranger search returns, using filters read from the host's
 * intent. initData stores those filters and asks the presenter for page 1. Pull-to-refresh resets
 * the page and load-more advances it, and both resend the same filters. The presenter answers
 * through searchStranger(response), which reads the shared page field to decide whether to replace
 * or append rows, and which switches between the list and the empty view. refleshData lets the
 * caller rerun the search with new filters, and ResultListAdapter binds each row and lets a tap on
 * the relation label follow that user.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.AreaProvincesBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.dynamic.NearByFriendsBean;
import com.jalnotro.helpservice.bean.message.FolloMsgsBean;
import com.jalnotro.helpservice.bean.message.StrangerListBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.FindFriendPresenter;
import com.jalnotro.helpservice.mvp.view.message.FindFriendView;
import com.jalnotro.helpservice.util.DistanceUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.message.CharacterParser;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 查找结果
 */
public class FindFriendResultFragment extends BaseFragment<FindFriendView, FindFriendPresenter> implements FindFriendView {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_no_result)
    LinearLayout ll_no_result;

    /**
     * Search filters sent with every page request. initData fills them from the intent, and
     * refleshData replaces all but the two province fields.
     */
    private String city, constellation, search, sex, startAge, endAge, position, province;

    private String cityCode;

    private String provinceCode;


    /**
     * One-based number of the page last requested. The searchStranger callback reads it to choose
     * between replacing and appending rows, so it must be set before each request is sent.
     */
    private int page = 1;
    /**
     * Sent as the page size and also compared with the returned row count to detect the last page.
     * For example, asking for 20 rows and getting 13 back ends load-more.
     */
    private int pageSize = 20;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    ResultListAdapter resultListAdapter;

    /**
     * The Bundle stays empty, because the filters come from getIntent() in initData rather than
     * from fragment arguments.
     */
    public static FindFriendResultFragment newInstance() {

        Bundle args = new Bundle();
        FindFriendResultFragment fragment = new FindFriendResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_find_friend_result;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(v -> finish());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        resultListAdapter = new ResultListAdapter();
        mRecyclerView.setAdapter(resultListAdapter);

        // A tap on a row opens the screen from getFragmentIntent(1795) and passes that row's
        // userId as the "UserId" extra.
        resultListAdapter.setOnItemClickListener((adapter, view, i) -> {
            startActivity(getFragmentIntent(1795).putExtra("UserId", resultListAdapter.getItem(i).userId));
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so the callback sees a page above 1 and
                // appends. A failed response moves it back.
                page++;
                getPresenter().searchStranger(App.getLoginBean().getUserId(), city, cityCode, province, provinceCode, constellation, search, sex, startAge, endAge, position, page + "", pageSize + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback replace the whole list instead of appending to
                // it.
                page = 1;
                getPresenter().searchStranger(App.getLoginBean().getUserId(), city, cityCode, province, provinceCode, constellation, search, sex, startAge, endAge, position, page + "", pageSize + "");
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("查找结果");
        // Each filter comes from an intent extra of the same name, and a missing extra leaves the
        // field null.
        city = getIntent().getStringExtra("city");
        cityCode = getIntent().getStringExtra("cityCode");
        constellation = getIntent().getStringExtra("constellation");
        search = getIntent().getStringExtra("search");
        sex = getIntent().getStringExtra("sex");
        startAge = getIntent().getStringExtra("startAge");
        endAge = getIntent().getStringExtra("endAge");
        position = getIntent().getStringExtra("position");

        // The province fields are set only here. refleshData does not overwrite them.
        province = getIntent().getStringExtra("province");
        provinceCode = getIntent().getStringExtra("provinceCode");

        // This first request goes out with page still at its initial value of 1, so the response
        // fills the list from scratch.
        getPresenter().searchStranger(App.getLoginBean().getUserId(), city,cityCode, province, provinceCode, constellation, search, sex, startAge, endAge, position, page + "", pageSize + "");
    }

    /**
     * Clears the list, swaps in new filters and searches again from page 1, so the result
     * replaces the list.
     */
    public void refleshData(String city, String cityCode, String constellation, String search, String sex, String startAge, String endAge, String position) {
        // The list is emptied at once, so old rows are not shown while the new search runs.
        resultListAdapter.setNewData(null);
        this.city = city;
        this.cityCode = cityCode;
        this.constellation = constellation;
        this.search = search;
        this.sex = sex;
        this.startAge = startAge;
        this.endAge = endAge;
        this.position = position;
        page = 1;

        getRootView().findViewById(R.id.topbar).setVisibility(View.GONE);
        // The top bar is hidden before the search. Province and provinceCode are sent as empty
        // strings in this call, while the stored province fields keep their values for later
        // refresh or load-more.
        getPresenter().searchStranger(App.getLoginBean().getUserId(), city, cityCode,"", "", constellation, search, sex, startAge, endAge, position, page + "", pageSize + "");

    }

    @Override
    public FindFriendPresenter createPresenter() {
        return new FindFriendPresenter(getApp());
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
     * Handles each search response. A success writes the rows into the adapter, and a failure
     * shows the server message. In both cases it then recomputes the empty state and stops both
     * refresh indicators.
     */
    @Override
    public void searchStranger(ResponseData<StrangerListBean> response) {
        if (response.isSuccess() && response.getData() != null) {
            StrangerListBean bean = response.getData();
            // Page 1 replaces everything, whether it came from the initial load, a refresh or
            // refleshData. Any later page is added to the end.
            if (page == 1) {
                resultListAdapter.setNewData(bean.rows);
            } else {
                resultListAdapter.addData(bean.rows);
            }
            // Compares the rows of this page with pageSize. A short or empty page stops load-more.
            if (bean.rows == null || bean.rows.size() < pageSize) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            resultListAdapter.notifyDataSetChanged();
        } else {
            // A failed load-more undoes the earlier increment so the next load-more asks for the
            // same page again. Page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            ToastMaster.toast(response.getMsg());
        }
        // The empty view depends on the adapter's total count after the update. A failed later
        // page therefore keeps the rows already shown visible.
        if (resultListAdapter.getItemCount() > 0) {
            ll_no_result.setVisibility(View.GONE);
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            ll_no_result.setVisibility(View.VISIBLE);
            mSmartRefreshLayout.setVisibility(View.GONE);
        }
        // Both indicators are finished whichever one started the request, so one code path serves
        // refresh and load-more alike.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();

    }

    /**
     * The remaining FindFriendView callbacks have empty bodies, because this screen only uses the
     * stranger search result.
     */
    @Override
    public void searchNearMan(ResponseData<NearByFriendsBean> response) {

    }

    @Override
    public void childrenSuccess(ResponseListData<AreaChildrenBean> response) {

    }

    @Override
    public void provincesSuccess(ResponseListData<AreaProvincesBean> response) {

    }

    @Override
    public void getShareInfoResult(ResponseData<JsonObject> response) {

    }

    /**
     * Binds each StrangerListBean.RowsBean to item_find_result_list, covering the name, age,
     * distance, relation label, level, avatar and VIP badge.
     */
    public class ResultListAdapter extends BaseQuickAdapter<StrangerListBean.RowsBean, BaseViewHolder> {

        public ResultListAdapter() {
            super(R.layout.item_find_result_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, StrangerListBean.RowsBean item) {
            // This plain name is replaced further down by the text
            // CharacterParser.getColoredGroupName returns for the search string.
            helper.setText(R.id.tv_name, item.nickName);

            // A sex value of "1" shows the tv_age_man label, and any other value shows
            // tv_age_women. Only the visible label gets the age text.
            if (item.sex.equals("1")) {
                helper.setVisible(R.id.tv_age_man, true);
                helper.setGone(R.id.tv_age_women, false);
                helper.setText(R.id.tv_age_man, item.age + "岁");

            } else {
                helper.setGone(R.id.tv_age_man, false);
                helper.setVisible(R.id.tv_age_women, true);
                helper.setText(R.id.tv_age_women, item.age + "岁");
            }

            // The name and the bracketed userNo are both passed, together with the current search
            // text, to CharacterParser.getColoredGroupName, and its result is shown.
            helper.setText(R.id.tv_name, CharacterParser.getInstance().getColoredGroupName(search, item.nickName));
            helper.setText(R.id.tv_acount, CharacterParser.getInstance().getColoredGroupName(search, "(" + item.userNo + ")"));

            // A non-empty distance is converted with DistanceUtil.toKm and shown. An empty or null
            // distance hides the view.
            if (!TextUtils.isEmpty(item.distance)) {
                String distance = DistanceUtil.toKm(item.distance);
                helper.setVisible(R.id.tv_distance, true);
                helper.setText(R.id.tv_distance, distance);
            } else {
                helper.setVisible(R.id.tv_distance, false);
            }

            // Only the codes "1", "2" and "3" set the label text and background. Any other value
            // changes neither.
            if (item.userRelation.equals("1")) { //1：已关注
                helper.setText(R.id.tv_type, "已关注");
                helper.setBackgroundRes(R.id.tv_type, R.drawable.bg_13radius_ffcccccc);

            } else if (item.userRelation.equals("2")) { //2 关注
                helper.setText(R.id.tv_type, "关注");
                helper.setBackgroundRes(R.id.tv_type, R.drawable.bg_13radius_ff3429ff);

            } else if (item.userRelation.equals("3")) {//3:已相互关注
                helper.setText(R.id.tv_type, "已相互关注");
                helper.setBackgroundRes(R.id.tv_type, R.drawable.bg_13radius_ffcccccc);
            }

            // A non-empty level is shown with an "LV" prefix, and an empty one hides the view.
            if (!TextUtils.isEmpty(item.currActiveLevel)) {
                helper.setGone(R.id.tvLevel, true);
                helper.setText(R.id.tvLevel, "LV" + item.currActiveLevel);
            } else {
                helper.setGone(R.id.tvLevel, false);
            }

            ImageView img_heat = helper.getView(R.id.img_heat);

            // The avatar is center-cropped, cut to a circle and shown with the touxiang_img
            // placeholder while it loads.
            Glide.with(context).load(item.headImg).centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.touxiang_img)
                    .into(img_heat);

            // The listener is set again on every bind, so it always captures the item currently
            // bound to this row.
            helper.getView(R.id.tv_type).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // On success the row's userRelation is set from the response: a mutual value
                    // of "1" gives "3", and anything else gives "1". The whole list is then
                    // redrawn so the label updates. On failure the server message is shown.
                    getPresenter().follow(App.getLoginBean().getUserId(), item.userId, new SimpleMyCallBack<ResponseData<FolloMsgsBean>>() {

                        @Override
                        public void onNext(ResponseData<FolloMsgsBean> response) {
                            if (response.isSuccess()) {
                                if (response.getData().mutual.equals("1")) { //为相互关注
                                    item.userRelation = "3"; //相互关注
                                } else {
                                    item.userRelation = "1";
                                }
                                notifyDataSetChanged();
                            } else {
                                ToastMaster.toast(response.getMsg());
                            }
                        }
                    });
                }
            });

            //vip 1月度vip 2年度vip 3月度svip 4年度svip
            if (!item.vipType.equals("")) {
                // Codes "1" and "2" load bg_vip_big with white text, and "3" and "4" load
                // bg_svip_big with #FC5716 text. The yearly codes add a prefix to the label, and
                // every label appends vipLevel and a space.
                switch (item.vipType) {
                    case "1":
                        Glide.with(mContext).load(R.drawable.bg_vip_big)
                                .into((ImageView) helper.getView(R.id.ivVipType));
                        helper.setText(R.id.tvVipType, "VIP" + item.vipLevel + " ");
                        helper.setTextColor(R.id.tvVipType, Color.WHITE);
                        helper.setBackgroundRes(R.id.tvVipType, R.drawable.bg_18radius_fc5716);
                        break;
                    case "2":
                        Glide.with(mContext).load(R.drawable.bg_vip_big)
                                .into((ImageView) helper.getView(R.id.ivVipType));
                        helper.setText(R.id.tvVipType, "年VIP" + item.vipLevel + " ");
                        helper.setTextColor(R.id.tvVipType, Color.WHITE);
                        helper.setBackgroundRes(R.id.tvVipType, R.drawable.bg_18radius_fc5716);
                        break;
                    case "3":
                        Glide.with(mContext).load(R.drawable.bg_svip_big)
                                .into((ImageView) helper.getView(R.id.ivVipType));
                        helper.setText(R.id.tvVipType, "SVIP" + item.vipLevel + " ");
                        helper.setTextColor(R.id.tvVipType, Color.parseColor("#FC5716"));
                        helper.setBackgroundRes(R.id.tvVipType, R.drawable.bg_18radius_ffe953);
                        break;
                    case "4":
                        Glide.with(mContext).load(R.drawable.bg_svip_big)
                                .into((ImageView) helper.getView(R.id.ivVipType));
                        helper.setText(R.id.tvVipType, "年SVIP" + item.vipLevel + " ");
                        helper.setTextColor(R.id.tvVipType, Color.parseColor("#FC5716"));
                        helper.setBackgroundRes(R.id.tvVipType, R.drawable.bg_18radius_ffe953);
                        break;
                }
                // Both badge views are shown for any non-empty vipType, including values that
                // match no case above. Those values set no image or text.
                helper.setGone(R.id.ivVipType, true);
                helper.setGone(R.id.tvVipType, true);
            } else {
                helper.setGone(R.id.ivVipType, false);
                helper.setGone(R.id.tvVipType, false);
            }

        }
    }

}
