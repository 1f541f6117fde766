/*
 * Lists the users the logged-in user has blacklisted and manages each entry. initData queries the
 * list through the presenter. queryBlacklist fills the adapter and toggles the empty view. Tapping
 * a row opens a bottom dialog with three actions keyed by that row's userId: two open other
 * screens through getFragmentIntent, and the third asks the presenter to remove the entry.
 * removeBlacklist then re-queries the whole list, so the rows shown always come from a fresh
 * server reply.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.setting.BlackListBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.setting.BlackListPresenter;
import com.jalnotro.helpservice.mvp.view.setting.BlackListView;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class BlackListFragment extends BaseFragment<BlackListView, BlackListPresenter> implements BlackListView{
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Created in initUI, so queryBlacklist must not run before initUI.
     */
    BlackListAdapter blackListAdapter;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_black_list;
    }

    public static BlackListFragment newInstance() {
        Bundle bundle = new Bundle();
        BlackListFragment fragment = new BlackListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Adds a divider between rows; the 20 dp value is converted to pixels before it is passed
        // in.
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(1, StrUtils.dip2px(getContext(),20),0, getResources().getColor(R.color.line_bg)));

        // Tells RecyclerView that changes to the adapter's contents do not change its own size.
        mRecyclerView.setHasFixedSize(true);

        blackListAdapter = new BlackListAdapter();
        mRecyclerView.setAdapter(blackListAdapter);

        // Passes the tapped row's userId, so each dialog action works on that user.
        blackListAdapter.setOnItemClickListener((adapter, view, position) -> {
            showSelect(blackListAdapter.getItem(position).userId);
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("通讯录黑名单");

        // The reply arrives in queryBlacklist.
        getPresenter().queryBlacklist(App.getLoginBean().getUserId());
    }

    @Override
    public BlackListPresenter createPresenter() {
        return new BlackListPresenter(getApp());
    }

    @Override
    public void queryBlacklist(ResponseListData data) {
        // A success with a non-null list replaces the rows, and an empty list shows the empty
        // view. Any failure shows the empty view and a toast with the server's message.
        if (data.isSuccess()&&data.getData()!=null){
            if (data.getData().size()>0){
                ll_empty.setVisibility(View.GONE);
            }else {
                ll_empty.setVisibility(View.VISIBLE);
            }
            // Installs the new list, then triggers a full redraw.
            blackListAdapter.setNewData(data.getData());
            blackListAdapter.notifyDataSetChanged();
        }else {
            ll_empty.setVisibility(View.VISIBLE);
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void removeBlacklist(ResponseData data) {
        if (data.isSuccess()){
            // Reloads the full list instead of removing one row locally, so the screen matches the
            // server after each removal.
            getPresenter().queryBlacklist(App.getLoginBean().getUserId());
        }else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * An inner class, so convert can use the fragment's context for image loading.
     */
    public class BlackListAdapter extends BaseQuickAdapter<BlackListBean, BaseViewHolder> {

        public BlackListAdapter() {
            super(R.layout.item_setting_blacklist);
        }

        @Override
        protected void convert(BaseViewHolder helper, BlackListBean item) {
            helper.setText(R.id.tvName, item.nickName);
            // The label is fixed text; no time value from the item is added to it.
            helper.setText(R.id.tvTime, "拉黑时间 ");
            ImageView ivHeader = helper.getView(R.id.ivHeader);
            // Crops the avatar to a circle and shows the default avatar drawable while it loads.
            Glide.with(context)
                    .load(item.headImg)
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.touxiang)
                    .into(ivHeader);
        }
    }


    /**
     * Each option dismisses the dialog before acting, so it never stays open behind a new screen.
     */
    public void showSelect(String targetId){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_blacklist_menu, null);
        AlertDialog dialog = DialogUtils.showButtomDialog(context, view);
        view.findViewById(R.id.tv_1).setOnClickListener(view1 ->{
            dialog.dismiss();

            Intent intent = getFragmentIntent(1795);
            // The target's id goes in under the key "UserId".
            intent.putExtra("UserId",targetId);
            startActivity(intent);
        });

        view.findViewById(R.id.tv_2).setOnClickListener(view1 ->{
            dialog.dismiss();

            // Passes both the target's id and the logged-in user's id.
            startActivity(getFragmentIntent(1556).putExtra("mTargetId",targetId).putExtra("userId", App.getLoginBean().getUserId()));
        });

        view.findViewById(R.id.tv_3).setOnClickListener(view1 ->{
            dialog.dismiss();
            
            //移除黑名单
            getPresenter().removeBlacklist(App.getLoginBean().getUserId(),targetId);
        });
        // Closes the dialog without any action.
        view.findViewById(R.id.tvClose).setOnClickListener(v->{dialog.dismiss();});
    }

    /**
     * Completion and error callbacks do nothing; failures are reported only through the reply
     * handlers above.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

}
