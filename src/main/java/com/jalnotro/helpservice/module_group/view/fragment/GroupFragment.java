/*
 * Shows a two-pane category browser: a left list of first-level types loaded once through the
 * presenter, and a right list of second-level rows for whichever left item is selected. initUI
 * must run before initData, because the query callbacks write into both adapters that initUI
 * creates. The selected left index lives in pos, which LeftListAdapter reads while binding to
 * paint the highlight. The selected item's typeRank travels through getRightData into
 * RightListAdapter and then into each nested ClassfyInsiseAdaper, where "3" switches to a
 * single-column layout without images. Tapping a nested entry opens another screen with that
 * entry's name and id as extras.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.FirstTypeBean;
import com.jalnotro.helpservice.module_group.bean.GroupListBean;
import com.jalnotro.helpservice.module_group.bean.SecondTypeBean;
import com.jalnotro.helpservice.module_group.imp.GroupHomeView;
import com.jalnotro.helpservice.module_group.presenter.GroupHomePresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import java.util.concurrent.TimeUnit;

public class GroupFragment extends BaseFragment<GroupHomeView, GroupHomePresenter> implements GroupHomeView {

    /**
     * Filled by GroupFragment_ViewBinding from the layout given by getRootViewId, and set back to
     * null on unbind.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rvLeft)
    RecyclerView rvLeft;
    @BindView(R.id.rvRight)
    RecyclerView rvRight;
    /**
     * Created once in initUI and reused for every left selection; only its data is replaced when
     * each response arrives.
     */
    private RightListAdapter rightListAdapter;
    private LeftListAdapter leftListAdapter;
    private String userId = "";//用户id
    /**
     * Index of the selected left row; it starts at 0 so the first row is highlighted, matching the
     * automatic load of the first type in initData.
     */
    private int pos = 0;

    /**
     * No arguments are stored; the empty Bundle only gives the fragment an arguments object.
     */
    public static GroupFragment newInstance() {
        Bundle args = new Bundle();
        GroupFragment fragment = new GroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group;
    }

    @Override
    public void initUI() {
        // Back closes the screen, while the create button accepts one click per second so repeated
        // taps cannot start several screens, and it opens only when App.isGoLogin returns true.
        RxView.clicks(ivBack).subscribe(o -> finish());
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (App.isGoLogin(getActivity())) {
                startActivity(getFragmentIntent(24577));
            }
        });
        /**
         * 左边列表
         */
        rvLeft.setLayoutManager(new LinearLayoutManager(context));
        rvLeft.setHasFixedSize(true);
        leftListAdapter = new LeftListAdapter();
        rvLeft.setAdapter(leftListAdapter);
        leftListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Order matters: pos is set first so notifyDataSetChanged rebinds every row with
                // the new highlight, then the right list is emptied so the old category's rows are
                // not shown while the new request is pending.
                pos = i;
                leftListAdapter.notifyDataSetChanged();
                rightListAdapter.setNewData(null);
                // The tapped item's typeRank becomes the layout type for the right list.
                getRightData(leftListAdapter.getItem(i).typeId, leftListAdapter.getItem(i).typeRank);
            }
        });
        /**
         * 右边列表
         */
        rvRight.setLayoutManager(new LinearLayoutManager(context));
        rvRight.addItemDecoration(new SakaRecyclerViewDivider(1, 0, 0, getResources().getColor(R.color.black_eaeaea)));
        rvRight.setHasFixedSize(true);
        rightListAdapter = new RightListAdapter();
        rvRight.setAdapter(rightListAdapter);
    }

    @Override
    public void initData() {
        tvTitle.setText("生活社群");
        tvRight.setText("创建");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setSelected(true);

        // Loads the left types once; on success the first type's rows are requested at once, so
        // the right pane fills without a tap. An empty type list leaves the right pane empty, and
        // a failed response only shows the server message.
        getPresenter().queryFirstType(new SimpleMyCallBack<ResponseData<FirstTypeBean>>() {
            @Override
            public void onNext(ResponseData<FirstTypeBean> data) {
                if (data.isSuccess() && data.getData() != null) {
                    FirstTypeBean firstTypeBean = data.getData();
                    leftListAdapter.setNewData(firstTypeBean.rows.typeList);
                    if (firstTypeBean.rows.typeList.size() > 0) {
                        getRightData(firstTypeBean.rows.typeList.get(0).typeId, firstTypeBean.rows.typeList.get(0).typeRank);
                    }
                } else {
                    ToastMaster.toast(data.getMsg());
                }
            }
        });
    }

    /**
     * 右侧类型
     */
    private void getRightData(String typeId, String type) {
        // The type is stored on the adapter before the new rows are set, so the rebind from
        // setNewData already uses the matching layout; for example, type "3" makes every row's
        // inner list single-column with no images.
        getPresenter().querySecondType(typeId, new SimpleMyCallBack<ResponseData<SecondTypeBean>>() {
            @Override
            public void onNext(ResponseData<SecondTypeBean> data) {

                if (data.isSuccess() && data.getData() != null) {
                    SecondTypeBean secondTypeBean = data.getData();
                    rightListAdapter.setType(type);
                    rightListAdapter.setNewData(secondTypeBean.rows);

                } else {
                    ToastMaster.toast(data.getMsg());
                }
            }
        });
    }

    @Override
    public GroupHomePresenter createPresenter() {
        return new GroupHomePresenter(getApp());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }


    /**
     * 左侧列表
     */
    public class LeftListAdapter extends BaseQuickAdapter<FirstTypeBean.RowsBean.TypeListBean, BaseViewHolder> {

        public LeftListAdapter() {
            super(R.layout.item_findafind_classfy_left);
        }

        @Override
        protected void convert(BaseViewHolder helper, FirstTypeBean.RowsBean.TypeListBean item) {
            // This holder position is compared with pos below to decide whether the row is
            // highlighted.
            int position = helper.getPosition();
            helper.setText(R.id.tvType, item.typeName);
            // typeRank "2" and "3" each get their own icon and any other value hides it; equals is
            // called on typeRank, so it must not be null.
            if (item.typeRank.equals("2")) {
                helper.setImageResource(R.id.ivType, R.drawable.group_home_class_pay);
                helper.setVisible(R.id.ivType, true);
            } else if (item.typeRank.equals("3")) {
                helper.setImageResource(R.id.ivType, R.drawable.group_home_class_renzheng);
                helper.setVisible(R.id.ivType, true);
            } else {
                helper.setVisible(R.id.ivType, false);
            }
            // Both branches set every colour, because recycled rows would otherwise keep the
            // highlight of the row they showed before.
            if (pos == position) {
                helper.setBackgroundColor(R.id.rlItemLeft, getActivity().getResources().getColor(R.color.findafind_edefff));
                helper.setBackgroundColor(R.id.v_line, getActivity().getResources().getColor(R.color.color_4f5fff));
                helper.setTextColor(R.id.tvType, getActivity().getResources().getColor(R.color.color_4f5fff));
            } else {
                helper.setBackgroundColor(R.id.rlItemLeft, getActivity().getResources().getColor(R.color.white));
                helper.setBackgroundColor(R.id.v_line, getActivity().getResources().getColor(R.color.white));
                helper.setTextColor(R.id.tvType, getActivity().getResources().getColor(R.color.color_ff222222));
            }
        }
    }

    /**
     * 右侧列表
     */
    public class RightListAdapter extends BaseQuickAdapter<SecondTypeBean.RowsBean, BaseViewHolder> {

        /**
         * typeRank of the selected left item, shared by every row and passed on to each nested
         * adapter.
         */
        private String type;

        public RightListAdapter() {
            super(R.layout.item_findafind_classfy_right);

        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, SecondTypeBean.RowsBean item) {
            helper.setText(R.id.tvType, item.title);
            // Only titles containing one of the two markers keep their icon; any other row hides
            // the icon and replaces its title with a fixed label.
            if (item.title.contains("热门")) {
                helper.setImageResource(R.id.ivType, R.drawable.group_home_class_hot);
                helper.setGone(R.id.ivType, true);
            } else if (item.title.contains("精选")) {
                helper.setImageResource(R.id.ivType, R.drawable.group_home_class_xingxuan);
                helper.setGone(R.id.ivType, true);
            } else {
                helper.setGone(R.id.ivType, false);
                helper.setText(R.id.tvType, "全部分类");
            }

            RecyclerView rvInside = helper.getView(R.id.rvInside);
            // Type "3" gives a single-column list; any other value, including null or empty, gives
            // a 3-column grid.
            if (!TextUtils.isEmpty(type) && type.equals("3")) {
                rvInside.setLayoutManager(new LinearLayoutManager(context));
            } else {
                rvInside.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            }
            rvInside.setHasFixedSize(true);
            // A new nested adapter is built on every bind, so its layout type and data always
            // match the current row even when this holder is reused.
            ClassfyInsiseAdaper classfyInsiseAdaper = new ClassfyInsiseAdaper();
            classfyInsiseAdaper.setType(type);
            classfyInsiseAdaper.setNewData(item.dateList);
            rvInside.setAdapter(classfyInsiseAdaper);
            classfyInsiseAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    String typeName = classfyInsiseAdaper.getItem(i).typeName;
                    String typeId = classfyInsiseAdaper.getItem(i).typeId;
                    // The tapped entry's name and id are sent as the "type" and "typeId" extras.
                    startActivity(getFragmentIntent(393553).putExtra("type", typeName).putExtra("typeId", typeId));
                }
            });
        }
    }

    public class ClassfyInsiseAdaper extends BaseQuickAdapter<SecondTypeBean.RowsBean.DateListBean, BaseViewHolder> {

        /**
         * Copied from RightListAdapter before data is set; "3" hides each entry's image.
         */
        private String type;

        public void setType(String type) {
            this.type = type;
        }

        public ClassfyInsiseAdaper() {
            super(R.layout.item_findafind_classfy_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, SecondTypeBean.RowsBean.DateListBean item) {
            helper.setText(R.id.tvClassfy, item.typeName);
            ImageView iv = helper.getView(R.id.ivClassfy);
            // If the image fails to load, a transparent colour is shown in its place.
            Glide.with(context).load(item.typeImg).error(R.color.transparent).into(iv);
            if (!TextUtils.isEmpty(type) && type.equals("3")) {
                iv.setVisibility(View.GONE);
            } else {
                iv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void groupList(ResponseData<GroupListBean> data) {

    }
}
