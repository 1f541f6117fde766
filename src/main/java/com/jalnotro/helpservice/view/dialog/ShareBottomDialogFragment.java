/*
 * Share bottom sheet with a top row and an optional bottom row of share targets, each row backed
 * by its own ShareItemAdapter. Callers configure it through chained setters (item lists,
 * bottom-row visibility, dark or light theme) before it is shown. initViews reads those fields
 * once while building the views. A null list falls back to the static default lists. Tapping an
 * item hands its name and row position to the listener, and then the sheet dismisses itself.
 */
package com.jalnotro.helpservice.view.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ShareBean;
import com.jalnotro.helpservice.mvp.adapter.ShareItemAdapter;
import com.jalnotro.helpservice.util.Util;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;
import com.zaaach.citypicker.adapter.decoration.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ShareBottomDialogFragment extends BaseSheetDialog<ShareBottomDialogFragment> {

    /**
     * Hides only the bottom RecyclerView; the bottom adapter is filled with data either way.
     */
    private boolean isShowBottom = true;
    /**
     * Null means the matching default list (getShareTopData or getShareBottomData) is used
     * instead.
     */
    private List<ShareBean> topData;
    private List<ShareBean> bottomData;
    private onItemOnClickListener onItemOnClickListener;

    @Override
    public int initLayoutId() {
        return R.layout.dialog_video_share_layout;
    }

    public ShareBottomDialogFragment setTopData(List<ShareBean> topData) {
        this.topData = topData;
        return self();
    }

    public ShareBottomDialogFragment setBottomData(List<ShareBean> bottomData) {
        this.bottomData = bottomData;
        return self();
    }

    public ShareBottomDialogFragment setShowBottom(boolean showBottom) {
        isShowBottom = showBottom;
        return self();
    }

    public void setOnItemOnClickListener(ShareBottomDialogFragment.onItemOnClickListener onItemOnClickListener) {
        this.onItemOnClickListener = onItemOnClickListener;
    }

    @Override
    public void initViews(View view) {
        // Dark theme leaves the background undimmed (0) and light theme dims it to half (0.5). The
        // same flag picks the rounded background drawable, a 0.95 or 1 alpha, and a white or black
        // back arrow.
        setDimAmount(isBlack ? 0f : 0.5f);
        setIsBehavior(false);
        ConstraintLayout mConstraintLayout = view.findViewById(R.id.mConstraintLayout);
        RecyclerView mTopRecyclerView = view.findViewById(R.id.mTopRecyclerView);
        RecyclerView mBottomRecyclerView = view.findViewById(R.id.mBottomRecyclerView);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        ImageView ivBack = view.findViewById(R.id.ivBack);
        ivBack.setOnClickListener(v -> {
            dismiss();
        });
        mConstraintLayout.setBackground(isBlack ? getContext().getResources().getDrawable(R.drawable.share_top_r10_black): getContext().getResources().getDrawable(R.drawable.share_top_r10_white));
        mConstraintLayout.setAlpha(isBlack ? 0.95f: 1f);
        ivBack.setColorFilter(isBlack ? Color.WHITE: Color.BLACK);
        ShareItemAdapter mTopShareItemAdapter = new ShareItemAdapter(isBlack);
        ShareItemAdapter mBottomShareItemAdapter = new ShareItemAdapter(isBlack);
        // A null list or more than four items gives a horizontally scrolling row. One to four
        // items, including an empty list, get a four-column grid with 8dp spacing. The test uses
        // the raw field, so a null topData lays out the six default entries horizontally.
        if (topData == null || topData.size() > 4) {
            mTopRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            mTopRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
            mTopRecyclerView.addItemDecoration(new GridItemDecoration(4, Util.dip2px(getActivity(), 8)));
        }
        mTopRecyclerView.setAdapter(mTopShareItemAdapter);
        // A null bottomData also takes the horizontal branch, even though its two default entries
        // would fit the grid.
        if (bottomData == null || bottomData.size() > 4) {
            mBottomRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            mBottomRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
            mBottomRecyclerView.addItemDecoration(new GridItemDecoration(4, Util.dip2px(getActivity(), 8)));
        }
        mBottomRecyclerView.setAdapter(mBottomShareItemAdapter);
        mBottomRecyclerView.setVisibility(isShowBottom ? View.VISIBLE : View.GONE);
        // The fallback lists are built fresh by the static methods on each call.
        mTopShareItemAdapter.setNewData(topData == null ? getShareTopData() : topData);
        mBottomShareItemAdapter.setNewData(bottomData == null ? getShareBottomData() : bottomData);
        // The position indexes the adapter's current data; name and position reach the listener
        // before the sheet closes.
        mTopShareItemAdapter.setOnItemClickListener((adapter, view1, position) -> {
            onItemOnClickListener.onTopItem(mTopShareItemAdapter.getData().get(position).getName(), position);
            dismiss();
        });
        mBottomShareItemAdapter.setOnItemClickListener((adapter, view1, position) -> {
            onItemOnClickListener.onBottomItem(mBottomShareItemAdapter.getData().get(position).getName(), position);
            dismiss();
        });
    }

    /**
     * onTopItem reports taps in the upper row and onBottomItem taps in the lower row, each with
     * the item's name and its index within that row.
     */
    public interface onItemOnClickListener {
        void onTopItem(String name, int position);
        void onBottomItem(String name, int position);
    }


    /**
     * Defaults to the dark theme; the flag is read only in initViews, so it must be set before the
     * views are built.
     */
    private boolean isBlack = true;

    public ShareBottomDialogFragment setBlack(boolean bizck) {
        this.isBlack = bizck;
        return this;
    }

    /**
     * Attaches an empty argument Bundle; all configuration goes through the setters.
     */
    public static ShareBottomDialogFragment newInstance() {
        Bundle args = new Bundle();
        ShareBottomDialogFragment fragment = new ShareBottomDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Six entries, so this row always uses the horizontal layout.
     */
    public static List<ShareBean> getShareTopData() {
        List<ShareBean> mShareTopData = new ArrayList<>();
        mShareTopData.add(new ShareBean(R.mipmap.icon_video_share_znhy, "站内好友/群组"));
        mShareTopData.add(new ShareBean(R.mipmap.icon_video_share_wxhy, "微信好友"));
        mShareTopData.add(new ShareBean(R.mipmap.icon_video_share_qqhy, "QQ好友"));
        mShareTopData.add(new ShareBean(R.mipmap.icon_video_share_pyq, "朋友圈"));
        mShareTopData.add(new ShareBean(R.mipmap.icon_video_share_qqkj, "QQ空间"));
        mShareTopData.add(new ShareBean(R.mipmap.icon_video_share_weibo, "微博"));
        return mShareTopData;
    }

    public static List<ShareBean> getShareBottomData() {
        List<ShareBean> mShareBottomData = new ArrayList<>();
        mShareBottomData.add(new ShareBean(R.mipmap.icon_video_share_report, "举报"));
        mShareBottomData.add(new ShareBean(R.mipmap.icon_video_share_download, "保存到本地"));

        return mShareBottomData;
    }

    /**
     * Four entries, which fill one row of the four-column grid when passed to setTopData.
     */
    public static List<ShareBean> getShareTopData2() {
        List<ShareBean> mShareTopData = new ArrayList<>();
        mShareTopData.add(new ShareBean(R.mipmap.icon_video_share_znhy, "站内好友/群组"));
        mShareTopData.add(new ShareBean(R.mipmap.icon_video_share_zndt, "站内动态"));
        mShareTopData.add(new ShareBean(R.mipmap.icon_video_share_wxhy, "微信好友"));
        mShareTopData.add(new ShareBean(R.mipmap.icon_video_share_pyq, "朋友圈"));

        return mShareTopData;
    }
    /**
     * Three entries, laid out as one grid row with an empty fourth column when passed to
     * setBottomData.
     */
    public static List<ShareBean> getShareBottomData2() {
        List<ShareBean> mShareBottomData = new ArrayList<>();
        mShareBottomData.add(new ShareBean(R.mipmap.icon_video_share_qqhy, "QQ好友"));
        mShareBottomData.add(new ShareBean(R.mipmap.icon_video_share_qqkj, "QQ空间"));
        mShareBottomData.add(new ShareBean(R.mipmap.icon_video_share_weibo, "微博"));

        return mShareBottomData;
    }

    /**
     * The getShareBottomData2 entries plus the download entry, giving four items that fill one
     * grid row.
     */
    public static List<ShareBean> getShareBottomData3() {
        List<ShareBean> mShareBottomData = new ArrayList<>();
        mShareBottomData.add(new ShareBean(R.mipmap.icon_video_share_qqhy, "QQ好友"));
        mShareBottomData.add(new ShareBean(R.mipmap.icon_video_share_qqkj, "QQ空间"));
        mShareBottomData.add(new ShareBean(R.mipmap.icon_video_share_weibo, "微博"));
        mShareBottomData.add(new ShareBean(R.mipmap.icon_video_share_download, "保存到本地"));

        return mShareBottomData;
    }

}
