/*
 * Shows a paged, pull-to-refresh list of information items for one category, given by the "type"
 * argument, and opens the details screen that matches each tapped item's kind. initView builds the
 * list and shows a loading skeleton, and for type "1" it also adds a banner header. initViewData
 * wires up refresh, load-more and item clicks, and initViewObservable sends the first request and
 * subscribes to the view model's result. Every request uses the shared page counter, and the
 * observer reads that same counter to decide whether a result replaces the list or extends it. A
 * posted event with key 3058 refreshes the warning bar.
 */
package com.jalnotro.helpservice.module_information.fragments;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.module_information.InfoArticleDetailsActivity;
import com.jalnotro.helpservice.module_information.InfoGraphDetailsActivity;
import com.jalnotro.helpservice.module_information.InfoSpecialTopicListActivity;
import com.jalnotro.helpservice.module_information.InfoVideoDetailsActivity;
import com.jalnotro.helpservice.module_information.adapter.InfoTypeListAdapter;
import com.jalnotro.helpservice.module_information.bean.InfoTypeListBean;
import com.jalnotro.helpservice.module_information.videmodel.InfoViewModel;
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.mvp.fragment.LocalImageStringHolderView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.LocationUtil;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.view.NoDataLayout;
import com.jalnotro.helpservice.view.NoNetworkLayout;
import com.jalnotro.helpservice.view.WarnLinearLayout;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmFragment;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.ToastUtils;
import com.teltarel.yyxarch.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

public class InfoTypeListFragment extends BaseMvvmFragment<InfoViewModel> {
    /**
     * Warning bar; initUI picks its label from the network and location state.
     */
    WarnLinearLayout llWarn;
    NoDataLayout llNoData;
    NoNetworkLayout llNoNetwork;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private SkeletonScreen skeletonScreen;
    private InfoTypeListAdapter mAdapter;
    /**
     * Category code read from the arguments; "1" also turns on the banner header and the video and
     * graph subtypes.
     */
    private String type;
    /**
     * One-based page number. Refresh sets it to 1 and load-more increments it before each request,
     * and the observer reads it when a result arrives to choose between replacing and appending.
     */
    private int page = 1;
    private View vPlaceholder;
    /**
     * A nonzero value makes vPlaceholder visible.
     */
    private int placeholder = 0;
    private View head;
    private ConvenientBanner convenientBanner;
    private TextView tvTitle;
    /**
     * Image strings for the banner pages, rebuilt from bannerRowsBean on each first-page answer
     * that has banner rows.
     */
    private List<String> banners = new ArrayList<>();
    /**
     * Latest first-page response that had banner rows; banner clicks and page changes read ids and
     * titles from it by position.
     */
    InfoTypeListBean bannerRowsBean;
    /**
     * Kept together with the observer below so onDestroyView can detach what observeForever
     * registered.
     */
    private LiveData<BaseDatas<InfoTypeListBean>> mRecommendList;
    private Observer<BaseDatas<InfoTypeListBean>> mRecommendObserver;


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registration here is paired with unregister in onDestroyView. The subscriber must stay
        // registered while onDataSynEvent can fire.
        EventBus.getDefault().register(this);

        // Both factories put "type" into the arguments; "placeholder" falls back to 0 when the
        // one-argument factory was used.
        type = getArguments().getString("type");
        placeholder = getArguments().getInt("placeholder", 0);
        llWarn = fv(R.id.llWarn);
        llNoData = fv(R.id.llNoData);
        llNoNetwork = fv(R.id.llNoNetwork);
        mSwipeRefreshLayout = fv(R.id.mSwipeRefreshLayout);
        mRecyclerView = fv(R.id.mRecyclerView);
        vPlaceholder = fv(R.id.vPlaceholder);
        vPlaceholder.setVisibility(placeholder == 0 ? View.GONE : View.VISIBLE);

        mAdapter = new InfoTypeListAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Vertical divider with 16dp insets on each side.
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(LinearLayout.VERTICAL, ScreenUtils.INSTANCE.dip2px(16), ScreenUtils.INSTANCE.dip2px(16), Color.parseColor("#EAEAEA")));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);

        // Placeholder rows stay up until a first-page answer arrives, at which point the observer
        // hides them.
        skeletonScreen = Skeleton.bind(mRecyclerView)
                .adapter(mAdapter)
                .load(R.layout.item_skeleton_info_news)
                .show();

        if ("1".equals(type)) {
            head = View.inflate(getContext(), R.layout.item_info_head_layout, null);
            convenientBanner = head.findViewById(R.id.convenientBanner);
            tvTitle = head.findViewById(R.id.tvTitle);
            // Routes by the banner row's info type, and any value other than "1" to "4" does
            // nothing. The position indexes the banner rows of bannerRowsBean, which the observer
            // fills from a first page with banners.
            convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    switch (bannerRowsBean.getBannerRows().get(position).getInfoType()) {
                        case "1":
                            Intent intent1 = new Intent(getContext(), InfoArticleDetailsActivity.class);
                            intent1.putExtra("infoId", bannerRowsBean.getBannerRows().get(position).getInfoId());
                            startActivity(intent1);
                            break;
                        case "2":
                            Intent intent2 = new Intent(getContext(), InfoVideoDetailsActivity.class);
                            intent2.putExtra("infoId", bannerRowsBean.getBannerRows().get(position).getInfoId());
                            startActivity(intent2);
                            break;
                        case "4":
                            Intent intent4 = new Intent(getContext(), InfoGraphDetailsActivity.class);
                            intent4.putExtra("infoId", bannerRowsBean.getBannerRows().get(position).getInfoId());
                            startActivity(intent4);
                            // Only the graph details screen opens with a fade transition.
                            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            break;
                        case "3":
                            Intent intent = new Intent(getContext(), InfoSpecialTopicListActivity.class);
                            intent.putExtra("infoId", bannerRowsBean.getBannerRows().get(position).getInfoId());
                            startActivity(intent);
                            break;
                    }
                }
            });
            // Added through the adapter, so the banner scrolls with the list above the data rows.
            mAdapter.addHeaderView(head);
        }

    }

    /**
     * Checks the network first. A location-permission label is chosen only when the network is up,
     * permission is missing and the app-wide isShowNoGBSDig flag is set; otherwise an empty label
     * is passed.
     */
    public void initUI() {
        if (!NetworkUtil.isNetworkAvailableNoReminder(getActivity())) {
            llWarn.setType("无网络");
        } else if (!LocationUtil.checkLocationPermission(getActivity()) && App.getInstance().isShowNoGBSDig) {
            llWarn.setType("未开启定位");
        } else {
            llWarn.setType("");
        }
    }

    @Override
    public void onDestroyView() {
        // An observer registered with observeForever stays attached until it is removed, so it
        // must be detached here, before the views it touches are torn down.
        mRecommendList.removeObserver(mRecommendObserver);
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        // Resetting to page 1 makes the observer replace the data and rebuild the banner.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            mViewModel.reqQueryRecommendComList(type, page);
        });

        // Increments before requesting, so after two pages have loaded the next call asks for page
        // 3.
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            mViewModel.reqQueryRecommendComList(type, page);
        }, mRecyclerView);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Matches the subtypes the observer assigns as well as plain types: "11" and "12" open
            // an article, "21" a video and "41" a graph.
            switch (mAdapter.getData().get(position).getInfoType()) {
                case "1":
                case "11":
                case "12":
                    Intent intent1 = new Intent(getContext(), InfoArticleDetailsActivity.class);
                    intent1.putExtra("infoId", mAdapter.getData().get(position).getInfoId());
                    startActivity(intent1);
                    break;
                case "2":
                case "21":
                    Intent intent2 = new Intent(getContext(), InfoVideoDetailsActivity.class);
                    intent2.putExtra("infoId", mAdapter.getData().get(position).getInfoId());
                    startActivity(intent2);
                    break;
                case "4":
                case "41":
                    Intent intent4 = new Intent(getContext(), InfoGraphDetailsActivity.class);
                    intent4.putExtra("infoId", mAdapter.getData().get(position).getInfoId());
                    startActivity(intent4);
                    getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                case "3":
                    Intent intent = new Intent(getContext(), InfoSpecialTopicListActivity.class);
                    intent.putExtra("infoId", mAdapter.getData().get(position).getInfoId());
                    startActivity(intent);
                    break;
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // First request, with page still at 1.
        mViewModel.reqQueryRecommendComList(type, page);

        // Observed until onDestroyView. A view-lifecycle observer would get the last answer again
        // on each return to this screen and append a later page twice.
        mRecommendList = mViewModel.getQueryRecommendComList();
        mRecommendObserver = infoTypeListBeanApiResponse -> {
            // Every answer stops the refresh spinner, whether or not it has rows.
            mSwipeRefreshLayout.setRefreshing(false);
            if (page == 1)
                skeletonScreen.hide();
            InfoTypeListBean datas = infoTypeListBeanApiResponse.getData();
            // The banner is rebuilt only for category "1" on page 1 when banner rows exist;
            // answers for later pages leave the header as it is.
            if ("1".equals(type) && page == 1 && datas.getBannerRows().size() > 0) {
                bannerRowsBean = datas;
                banners.clear();
                for (InfoTypeListBean.BannerRowsBean bean : bannerRowsBean.getBannerRows()
                ) {
                    banners.add(bean.getAttach());
                }
                // Starts with the first banner's title, and onPageSelected updates it as the pager
                // moves.
                tvTitle.setText(bannerRowsBean.getBannerRows().get(0).getTitle());
                convenientBanner.setPages(
                        () -> new LocalImageStringHolderView(), banners)
                        .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int i, float v, int i1) {

                            }

                            @Override
                            public void onPageSelected(int i) {
                                tvTitle.setText(bannerRowsBean.getBannerRows().get(i).getTitle());
                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {

                            }
                        });
            }

            if (datas.getRows().size() > 0) {
                llNoData.setVisibility(View.GONE);
                // Derive the display subtype from the item type and the number of attachments
                for (int i = 0; i < datas.getRows().size(); i++) {
                    if ("1".equals(type)) {
                        if (datas.getRows().get(i).getAttach() != null && datas.getRows().get(i).getItemType() == 1) {
                            // For example, an item of item type 1 with 2 attachments becomes "11",
                            // one with 3 becomes "12", and one with an empty list becomes "1".
                            // With null attachments, an item of item type 1 keeps the info type it
                            // came with.
                            if (datas.getRows().get(i).getAttach().size() > 0 && datas.getRows().get(i).getAttach().size() < 3) {
                                datas.getRows().get(i).setInfoType("11");
                            } else if (datas.getRows().get(i).getAttach().size() > 2) {
                                datas.getRows().get(i).setInfoType("12");
                            } else {
                                datas.getRows().get(i).setInfoType("1");
                            }
                        } else if (datas.getRows().get(i).getItemType() == 2) {
                            datas.getRows().get(i).setInfoType("21");
                        } else if (datas.getRows().get(i).getItemType() == 4) {
                            datas.getRows().get(i).setInfoType("41");
                        }
                    } else {
                        if (datas.getRows().get(i).getAttach() != null && datas.getRows().get(i).getItemType() == 1) {
                            if (datas.getRows().get(i).getAttach().size() > 0 && datas.getRows().get(i).getAttach().size() < 3) {
                                datas.getRows().get(i).setInfoType("11");
                            } else if (datas.getRows().get(i).getAttach().size() > 2) {
                                datas.getRows().get(i).setInfoType("12");
                            } else {
                                datas.getRows().get(i).setInfoType("1");
                            }
                        }
                    }
                }

                // Page 1 replaces the adapter data and any later page appends to it, which relies
                // on page still holding the value of the request that produced this answer.
                if (page == 1) {
                    mAdapter.setNewData(datas.getRows());
                } else {
                    mAdapter.addData(datas.getRows());
                }
                // Fewer than 20 rows ends paging. For example, 7 rows call loadMoreEnd, while 20
                // rows call loadMoreComplete so that the next scroll to the bottom requests the
                // next page.
                if (datas.getRows() != null && datas.getRows().size() < 20) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                LogUtils.INSTANCE.w(" " + mAdapter.getData().size());
            } else {

                // An empty first page shows the no-data layout and rebinds the skeleton, without
                // shimmer, to the empty-content layout. This replaces the skeletonScreen
                // reference.
                if (page == 1) {
                    llNoData.setVisibility(View.VISIBLE);
                    View view = View.inflate(getActivity(), R.layout.layout_empty_ethnic_content, null);
                    view.setOnClickListener(v -> ToastUtils.INSTANCE.normal("weeeee"));
                    skeletonScreen = Skeleton.bind(mRecyclerView)
                            .adapter(mAdapter)
                            .shimmer(false)
                            .load(R.layout.layout_empty_ethnic_content)
                            .show();
                }
                // Any empty answer, on any page, stops further load-more requests.
                mAdapter.loadMoreEnd();
            }

        };
        // Registered with no lifecycle owner, so it receives updates until onDestroyView removes
        // it.
        mRecommendList.observeForever(mRecommendObserver);
    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_info_type_list;
    }

    /**
     * Leaves out "placeholder", so vPlaceholder stays hidden.
     */
    public static InfoTypeListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        InfoTypeListFragment fragment = new InfoTypeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static InfoTypeListFragment newInstance(String type, int placeholder) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("placeholder", placeholder);
        InfoTypeListFragment fragment = new InfoTypeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the main thread because initUI changes views. Only key 3058 is handled, and other
     * keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        switch (event.key) {
            case 3058:
                initUI();
                break;
        }
    }
}
