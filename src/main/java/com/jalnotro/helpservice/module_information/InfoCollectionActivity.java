/*
 * Shows the user's collected information items in a paged RecyclerView and opens each item's
 * detail screen according to its type. An edit mode lets the user tick items and delete them all
 * with one request. initView wires the views, click handlers and adapter, and shows a skeleton and
 * a loading dialog. initViewObservable requests page 1 and attaches two observers to InfoViewModel
 * LiveData: one fills the list and the other applies deletions. The page field is shared by the
 * load-more listener and the list observer, which uses it to choose between replacing and
 * appending rows; onDestroy detaches both observers.
 */
package com.jalnotro.helpservice.module_information;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.gyf.barlibrary.ImmersionBar;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.module_information.adapter.InfoCollectionListAdapter;
import com.jalnotro.helpservice.module_information.bean.InfoTypeListBean;
import com.jalnotro.helpservice.module_information.videmodel.InfoViewModel;
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_video.view.dialog.VideoLoadingDialog;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.ToastUtils;

import org.jetbrains.annotations.Nullable;

public class InfoCollectionActivity extends BaseMvvmActivity<InfoViewModel> {

    private ImmersionBar mImmersionBar;
    private ImageView ivBack;
    private TextView tvHeadEdit;
    private TextView tvDelete;
    private RecyclerView mRecyclerView;
    private SkeletonScreen skeletonScreen;
    private InfoCollectionListAdapter mAdapter;
    /**
     * 1-based page index. The load-more listener increments it before each request, and the list
     * observer reads it when the answer arrives, so a value of 1 means the adapter data is
     * replaced.
     */
    private int page=1;
    /**
     * One dialog instance is shown at start and again for each delete request; both observers
     * dismiss it.
     */
    private VideoLoadingDialog loadingDialog;
    /**
     * Kept in a field so that leaving edit mode removes the same decoration instance that entering
     * it added.
     */
    private RecyclerView.ItemDecoration mEditDecoration;
    private LiveData<BaseDatas<InfoTypeListBean>> mCollectList;
    private Observer<BaseDatas<InfoTypeListBean>> mCollectListObserver;
    private LiveData<BaseDatas> mDeleteCollect;
    private Observer<BaseDatas> mDeleteCollectObserver;
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)        //修改颜色
                .statusBarDarkFont(true)   //修改状态栏字体为深色
                .init();
        ivBack = (ImageView)findViewById(R.id.ivBack);
        tvHeadEdit = (TextView)findViewById(R.id.tvHeadEdit);
        tvDelete = (TextView)findViewById(R.id.tvDelete);
        mRecyclerView = (RecyclerView)findViewById(R.id.mRecyclerView);
        loadingDialog =new VideoLoadingDialog();
        // Shown immediately; the list observer dismisses it when the answer for the first page
        // arrives.
        loadingDialog.show(getSupportFragmentManager(), loadingDialog.getTag());
        ivBack.setOnClickListener(view -> finish());
        tvHeadEdit.setOnClickListener(v -> {
            // The header text doubles as the state check: with "编辑" showing and no rows, the
            // toggle is refused, so edit mode cannot be entered on an empty list, while leaving
            // edit mode always goes through.
            if("编辑".equals(tvHeadEdit.getText().toString())&&mAdapter.getData().size()==0){
                ToastUtils.INSTANCE.normal("暂无列表");
            }else {
                // The header view's selected flag is the only edit-mode state; the adapter flag,
                // the delete button, the text and the colour below are all derived from it after
                // the flip.
                tvHeadEdit.setSelected(!tvHeadEdit.isSelected());
                mAdapter.setEdit(tvHeadEdit.isSelected());
                tvDelete.setVisibility(tvHeadEdit.isSelected() ? View.VISIBLE : View.GONE);
                tvHeadEdit.setText(tvHeadEdit.isSelected() ? "完成" : "编辑");
                tvHeadEdit.setTextColor(Color.parseColor(tvHeadEdit.isSelected() ? "#4F5FFF" : "#222222"));
                if (tvHeadEdit.isSelected()) {
                    // In edit mode the right item offset is -23 px. Leaving it removes that
                    // decoration, so the offset is back to 0 as before.
                    mEditDecoration = new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            outRect.right = -23;
                        }
                    };
                    mRecyclerView.addItemDecoration(mEditDecoration);
                } else {
                    mRecyclerView.removeItemDecoration(mEditDecoration);
                }
            }
        });
        tvDelete.setOnClickListener(view->{
            // Collects the collect ids of ticked rows joined by commas, e.g. ticked ids 5 and 9
            // give "5,9," before trimming.
            StringBuffer buffer=new StringBuffer();
            for(int i=0;i<mAdapter.getData().size();i++){
                if(mAdapter.getData().get(i).isChoice()){
                    buffer.append(mAdapter.getData().get(i).getCollectId());
                    buffer.append(",");
                }
            }
            // An empty buffer means no row is ticked, so no request is sent and the dialog stays
            // closed.
            if(TextUtils.isEmpty(buffer.toString())){
                ToastUtils.INSTANCE.normal("请先选择要删除的列表");
            }else {
                loadingDialog.show(getSupportFragmentManager(), loadingDialog.getTag());
                // Drops the trailing comma, so "5,9," becomes "5,9"; the buffer is non-empty here,
                // so the end index is never negative.
                String ids = buffer.toString().substring(0, buffer.length() - 1);
                mViewModel.reqDeleteCollect(ids);
            }
        });
        // Created after the click listeners are set; those listeners read mAdapter only when
        // clicked, by which time it exists.
        mAdapter=new InfoCollectionListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(
                1,
                ScreenUtils.INSTANCE.dip2px(16),
                ScreenUtils.INSTANCE.dip2px(16), Color.parseColor("#EAEAEA")));
        mRecyclerView.setHasFixedSize(true);//使recyclerview保持固定的大小
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
//设置适配器
        mRecyclerView.setAdapter(mAdapter);
        // page is incremented before the request, so the list observer sees a value above 1 and
        // appends the answer instead of replacing the data.
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            mViewModel.reqQueryInfoCollectList(page);
        }, mRecyclerView);
        // Placeholder rows with the news item layout stand in for the list until the first answer,
        // when the observer hides them.
        skeletonScreen = Skeleton.bind(mRecyclerView)
                .adapter(mAdapter)
                .load(R.layout.item_skeleton_info_news)
                .show();
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // In edit mode a tap toggles the row's choice flag and redraws only that row instead
            // of opening a detail screen.
            if(tvHeadEdit.isSelected()){
                mAdapter.getData().get(i).setChoice(!mAdapter.getData().get(i).isChoice());
                mAdapter.notifyItemChanged(i);
            }else {
                // Rows whose itemType is 1, 2 or 4 carry the codes set by the list observer; other
                // rows keep the infoType they arrived with, and a value matching no case does
                // nothing.
                switch (mAdapter.getData().get(i).getInfoType()){
                    case "1":
                    case "11":
                    case "12":
                        Intent intent=new Intent(InfoCollectionActivity.this,InfoArticleDetailsActivity.class);
                        intent.putExtra("infoId",mAdapter.getData().get(i).getInfoId());
                        startActivity(intent);
                        break;
                    case "2":
                    case "21":
                        Intent videoIntent=new Intent(InfoCollectionActivity.this,InfoVideoDetailsActivity.class);
                        videoIntent.putExtra("infoId",mAdapter.getData().get(i).getInfoId());
                        startActivity(videoIntent);
                        break;
                    case "3":
                        Intent specialIntent=new Intent(InfoCollectionActivity.this, InfoSpecialTopicListActivity.class);
                        specialIntent.putExtra("infoId",mAdapter.getData().get(i).getInfoId());
                        startActivity(specialIntent);
                        break;
                    case "4":
                    case "41":
                        Intent graphIntent=new Intent(InfoCollectionActivity.this, InfoGraphDetailsActivity.class);
                        graphIntent.putExtra("infoId",mAdapter.getData().get(i).getInfoId());
                        startActivity(graphIntent);
                        // Only the gallery screen opens with a fade transition.
                        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                        break;
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The first page is requested before the observer is attached. observeForever still
        // delivers a value that is already set when it registers. Both observers stay until
        // onDestroy; lifecycle-bound ones would get the last answer again on each return here.
        mViewModel.reqQueryInfoCollectList(page);
        mCollectList = mViewModel.getQueryInfoCollectList();
        mCollectListObserver = listDatas -> {
            skeletonScreen.hide();
            loadingDialog.dismissAllowingStateLoss();
            InfoTypeListBean rowData=listDatas.getData();
            // A non-empty page has each row's infoType rewritten from its itemType and attachment
            // count before the adapter receives it.
            if(rowData.getRows().size()>0){
                for(int i=0;i<rowData.getRows().size();i++){
                    if(rowData.getRows().get(i).getItemType()==1){//图文信息
                        // The attachment count picks the text-item code: 1 or 2 attachments give
                        // "11", 3 or more give "12", and none gives "1"; for example, 4
                        // attachments give "12".
                        if(rowData.getRows().get(i).getAttach().size()>0&&rowData.getRows().get(i).getAttach().size()<3){
                            rowData.getRows().get(i).setInfoType("11");//单图文
                        }else if(rowData.getRows().get(i).getAttach().size()>2){
                            rowData.getRows().get(i).setInfoType("12");//多图文
                        }else {
                            rowData.getRows().get(i).setInfoType("1");//纯文字
                        }
                    }else if(rowData.getRows().get(i).getItemType()==2){//视频类型
                        rowData.getRows().get(i).setInfoType("21");//视频信息
                    }else if(rowData.getRows().get(i).getItemType()==4){//图集
                        rowData.getRows().get(i).setInfoType("41");
                    }
                }
                // page still holds the number that was requested, so 1 replaces the data and any
                // higher page appends.
                if(page==1){
                    mAdapter.setNewData(rowData.getRows());
                }else {
                    mAdapter.addData(rowData.getRows());
                }
                // A page of fewer than 20 rows is treated as the last one: 20 rows keep load-more
                // enabled, 7 rows end it.
                if(rowData.getRows()!=null&&rowData.getRows().size()<20){
                    mAdapter.loadMoreEnd();
                }else {
                    mAdapter.loadMoreComplete();
                }
            }else if(page>1){
                // An empty later page only ends load-more and keeps the rows already shown.
                mAdapter.loadMoreEnd();
            }else {
                // An empty first page swaps the list for the empty-content layout without shimmer.
                skeletonScreen = Skeleton.bind(mRecyclerView)
                        .adapter(mAdapter)
                        .shimmer(false)
                        .load(R.layout.layout_empty_ethnic_content)
                        .show();
            }
        };
        mCollectList.observeForever(mCollectListObserver);

        mDeleteCollect = mViewModel.getDeleteCollect();
        mDeleteCollectObserver = data->{
            loadingDialog.dismissAllowingStateLoss();
            // Only code "0" counts as success; any other code leaves both the ticks and the list
            // unchanged.
            if("0".equals(data.getCode())){
                // Removes ticked rows from the adapter's own list in place. i steps back after
                // each removal so that the row shifted into slot i is checked as well: with rows 0
                // and 1 ticked, removing 0 moves the old row 1 to slot 0, and i-- makes the next
                // pass test it.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isChoice()) {
                        mAdapter.getData().remove(i);
                        i--;
                    }
                }
                mAdapter.notifyDataSetChanged();
                // When no rows remain, the empty-content layout is shown and the header and delete
                // button return to their non-edit look.
                if (mAdapter.getData().size() == 0) {
                    skeletonScreen = Skeleton.bind(mRecyclerView)
                            .adapter(mAdapter)
                            .shimmer(false)
                            .load(R.layout.layout_empty_ethnic_content)
                            .show();
                    tvHeadEdit.setSelected(false);
                    tvDelete.setVisibility(View.GONE);
                    // isSelected was just set to false, so this always resolves to "编辑" and the
                    // dark text colour.
                    tvHeadEdit.setText(tvHeadEdit.isSelected() ? "完成" : "编辑");
                    tvHeadEdit.setTextColor(Color.parseColor(tvHeadEdit.isSelected() ? "#4F5FFF" : "#222222"));
                }
            }
        };
        mDeleteCollect.observeForever(mDeleteCollectObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both observers were added with observeForever, so they must be removed explicitly;
        // otherwise the LiveData would keep holding them, and through them this activity, after it
        // is destroyed.
        mCollectList.removeObserver(mCollectListObserver);
        mDeleteCollect.removeObserver(mDeleteCollectObserver);
        // Releases the status bar setup made in initView.
        mImmersionBar.destroy();
    }

    @Override
    protected int initLayoutResID() {
        // Layout resource for this screen, returned to BaseMvvmActivity; it must contain the ids
        // that initView looks up.
        return R.layout.activity_info_collection;
    }
}
