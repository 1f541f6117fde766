/*
 * Shows a group's check-in records, either for everyone or for the current user, as a summary
 * header above a list of cards. initData reads groupId and listType from the hosting intent, sets
 * the title and calls getData, which asks the presenter for the list. The response arrives in
 * queryForSignList, which fills the adapter and the header and ends any refresh in progress.
 * Pull-to-refresh calls getData again. Each card's like button calls the presenter's giveLike with
 * its own callback and marks that row liked on success. The header views are inflated in initUI,
 * so initUI must have run before the first response arrives.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.ImgTemplateBean;
import com.jalnotro.helpservice.module_group.bean.SignListBean;
import com.jalnotro.helpservice.module_group.imp.CheckInView;
import com.jalnotro.helpservice.module_group.presenter.CheckInPresenter;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.GlideRoundTransform;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import java.text.SimpleDateFormat;
import java.util.Date;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class CheckInListFragment extends BaseFragment<CheckInView, CheckInPresenter>
    implements CheckInView {
  @BindView(R.id.ivBack) ImageView ivBack;
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.tvRight) TextView tvRight;
  @BindView(R.id.mSmartRefreshLayout) SmartRefreshLayout mSmartRefreshLayout;
  @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;
  /**
   * The header is inflated in initUI and added above the rows. tvTopTime, tvAll and tvMine point
   * into it and are rewritten after every successful query.
   */
  private ListAdapter listAdapter;
  private View headView;
  TextView tvTopTime, tvAll, tvMine;

  public CheckInListFragment() {
  }

  /**
   * Read from the hosting intent in initData. It is sent with every list query and passed on when
   * the personal list is opened.
   */
  private String groupId;
  private String listType = "1";      //1全部打卡列表，2我的打卡列表

  public static CheckInListFragment newInstance() {
    Bundle args = new Bundle();
    CheckInListFragment fragment = new CheckInListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getRootViewId() {
    return R.layout.fragment_check_in_list;
  }

  @Override
  public void initUI() {
    RxView.clicks(ivBack).subscribe(aVoid -> {
      finish();
    });
    // Opens another screen through ContentActivity for the same group, with listType "2". This
    // button is made visible only when the full list is shown.
    RxView.clicks(tvRight).subscribe(aVoid -> {
      Intent in = new Intent(context, ContentActivity.class);
      in.putExtra("key_fragment", 393507);
      in.putExtra("groupId", groupId);
      in.putExtra("listType", "2");
      context.startActivity(in);
    });
    // Inflating against the RecyclerView's parent with attachToRoot false gives the header proper
    // layout params without adding it to that parent; the adapter adds it instead.
    headView =
        LayoutInflater.from(context).inflate(R.layout.fragment_check_in_list_top, (ViewGroup) mRecyclerView.getParent(),
            false);
    tvTopTime = (TextView) headView.findViewById(R.id.tvTopTime);
    tvAll = (TextView) headView.findViewById(R.id.tvAll);
    tvMine = (TextView) headView.findViewById(R.id.tvMine);

    // 第一步  创建RecyclerView  设置Adapter
    mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(StrUtils.dip2px(getContext(), 15), 0, 0,
        getResources().getColor(R.color.window_background)));
    mRecyclerView.setHasFixedSize(true);
    listAdapter = new ListAdapter();
    mRecyclerView.setAdapter(listAdapter);
    listAdapter.addHeaderView(headView);

    // getData sends no page number, so load-more is ended at once as having no more data, and only
    // a refresh queries again.
    mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
          @Override
          public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
          }

          @Override
          public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            getData();
          }
        }
    );
  }

  @Override
  public void initData() {
    groupId = getIntent().getStringExtra("groupId");
    listType = getIntent().getStringExtra("listType");
    // Only listType "1" gets the full-list title and a visible "我的" (mine) button. A null, empty
    // or any other value is titled as the personal list.
    if (TextUtils.isEmpty(listType) || !listType.equals("1")) {
      tvTitle.setText("我的打卡");
    } else {
      tvRight.setVisibility(View.VISIBLE);
      tvRight.setText("我的");
      tvTitle.setText("打卡");
    }
    getData();
  }

  private void getData() {
    // Sends the logged-in user's id with the group and list type. The list and header are filled
    // when queryForSignList receives the response.
    getPresenter().queryForSignList(App.getLoginBean().getUserId(), groupId, listType);
  }

  @NonNull
  @Override
  public CheckInPresenter createPresenter() {
    return new CheckInPresenter(getApp());
  }

  @Override
  public void getImgTemplate(ResponseData<ImgTemplateBean> result) {

  }

  @Override
  public void queryForSignList(ResponseData<SignListBean> result) {
    // On failure the current rows and header stay as they were, and only the server message is
    // shown.
    if (result.isSuccess()) {
      SignListBean list = result.getData();
      // Replaces every row, so repeated refreshes do not stack duplicate entries.
      listAdapter.setNewData(list.rows);
      SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
      // The header date is the device's current date when the response is handled, shown as
      // two-digit month and day. It is not taken from the data.
      Date curDate = new Date(new Date().getTime());
      tvTopTime.setText(formatter.format(curDate));
      if (TextUtils.isEmpty(listType) || !listType.equals("2")) {
        tvAll.setCompoundDrawables(null, null, null, null);
        tvAll.setText("共" + list.totalSign + "人打卡");
        tvMine.setText("我第" + list.signRank + "个打卡");
      } else {
        Drawable drawable = context.getResources().getDrawable(R.drawable.group_check_all_mun);
        // setCompoundDrawables draws nothing unless the drawable already has bounds, so they are
        // set to its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvAll.setCompoundDrawablePadding(3);
        tvAll.setCompoundDrawables(drawable, null, null, null);
        tvAll.setText(list.totalSign + "次打卡");
        tvMine.setText("连续打卡" + list.signRank + "天");
      }
    } else {
      ToastMaster.toastTop(result.getMsg(), false);
    }
    // Runs after success and failure alike, so neither the refresh nor the load-more indicator is
    // left running.
    mSmartRefreshLayout.finishLoadMore().finishRefresh();
  }

  @Override
  public void addSign(ResponseData result) {

  }


  @Override
  public void giveLike(ResponseData result) {

  }

  /**
   * Binds each SignListBean row to item_check_in_list. The header added in initUI sits above these
   * rows.
   */
  public class ListAdapter extends BaseQuickAdapter<SignListBean.RowsBean, BaseViewHolder> {
    public ListAdapter() {
      super(R.layout.item_check_in_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignListBean.RowsBean item) {
      ImageView ivBg = helper.getView(R.id.ivBg);
      ImageView ivHeat = helper.getView(R.id.ivHeat);
      ImageView ivLike = helper.getView(R.id.ivLike);
      helper.setText(R.id.tvName, item.groupAlias);
      helper.setText(R.id.tvTime, item.signDt);
      helper.setText(R.id.tvContent, item.moodContent);
      helper.setText(R.id.tvAddress, item.signAddr);
      // For example, ranking "3" shows 第3名. When ranking is empty, the rank block is collapsed so
      // it takes no space.
      helper.setText(R.id.tvCheck_in_num, "第" + item.ranking + "名");
      if (TextUtils.isEmpty(item.ranking)) {
        helper.setGone(R.id.llRank, false);
      } else {
        helper.setGone(R.id.llRank, true);
      }
      // signLike "2" marks a row this user has already liked: the names in likeUsers are shown and
      // the filled icon is used. Any other value hides the names and shows the empty icon.
      if (item.signLike.equals("2")) {
        helper.setText(R.id.tvLikeUsers, item.likeUsers);
        helper.setVisible(R.id.tvLikeUsers, true);
        ivLike.setImageResource(R.drawable.group_check_in_like);
      } else {
        helper.setVisible(R.id.tvLikeUsers, false);
        ivLike.setImageResource(R.drawable.group_check_in_unlike);
      }

      // The avatar is cropped to a circle and the check-in photo gets rounded corners. Both show
      // the grey placeholder while loading.
      Glide.with(context).load(item.headImg).centerCrop()
          .bitmapTransform(new CropCircleTransformation(context))
          .placeholder(R.mipmap.group_list_img_gray)
          .into(ivHeat);

      Glide.with(context).load(item.signImg).centerCrop()
          .bitmapTransform(new GlideRoundTransform(App.getInstance(), 15))
          .placeholder(R.mipmap.group_list_img_gray)
          .into(ivBg);
      // Tapping a row that is already liked does nothing. Otherwise a loading dialog covers the
      // request until the callback runs.
      ivLike.setOnClickListener(v -> {
        if (item.signLike.equals("2")) {
          return;
        }
        showDelayLoading("", true);
        getPresenter().giveLike(App.getLoginBean().getUserId(), item.signId, new SimpleMyCallBack<ResponseData>() {
          @Override
          public void onNext(ResponseData result) {
            // On success the row is updated in place rather than queried again: signLike becomes
            // "2", the user's nickname is appended to likeUsers, and the list redraws. The dialog
            // is closed whatever the result.
            if (result.isSuccess()) {
              item.signLike = "2";
              item.likeUsers = item.likeUsers + App.getLoginBean().getNickName();
              notifyDataSetChanged();
            }
            closeDelayLoading();
          }
        });
      });

    }
  }

  /**
   * Left empty; on this screen, results arrive through queryForSignList and the like callback.
   */
  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable error) {

  }

  @Override
  public void showProgress() {

  }
}
