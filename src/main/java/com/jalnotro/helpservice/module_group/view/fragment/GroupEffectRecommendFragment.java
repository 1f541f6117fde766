/*
 * Shows a paged two-column grid of group effects and lets the user buy one for the group whose id
 * arrives in the intent extra "groupId". initData stores that id and requests page 1; refresh and
 * load-more move `page` and request again. The queryEffectList callback replaces or appends rows
 * depending on `page`. Each onResume reloads the account, and the stored `accountBean` is checked
 * before any purchase. Tapping an item opens a preview dialog, then a confirmation dialog or a
 * direct payment, depending on a per-user saved preference.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.module_group.bean.EffectListBean;
import com.jalnotro.helpservice.module_group.imp.GroupEffectView;
import com.jalnotro.helpservice.module_group.presenter.GroupEffectPresenter;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

/**
 * Acts as its own GroupEffectView, so the presenter's results arrive in the overridden callbacks
 * below.
 */
public class GroupEffectRecommendFragment extends BaseFragment<GroupEffectView, GroupEffectPresenter> implements GroupEffectView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private ListAdapter listAdapter;
    /**
     * Stays null until the first successful account response; payEffect treats null as not enough
     * balance, so no purchase starts before it loads.
     */
    private AccountBean accountBean;

    /**
     * Read in initData and sent with every payment and with the intent for the right-hand button.
     */
    private String groupId;

    /**
     * One-based page number shared by the refresh listener, getData and queryEffectList; a value
     * of 1 tells the response handler to replace the list instead of appending.
     */
    private int page = 1;
    private String pageSize = "20";

    @Override
    public int getRootViewId() {
        return R.layout.fragment_groupeffect_recommend;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(avoid -> {
            finish();
        });
        // Opens ContentActivity with a fixed "key_fragment" value and passes the same groupId
        // along.
        RxView.clicks(tvRight).subscribe(avoid -> {
            Intent intent = new Intent(context, ContentActivity.class);
            intent.putExtra("key_fragment", 393541);
            intent.putExtra("groupId", groupId);
            context.startActivity(intent);
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(StrUtils.dip2px(getContext(), 15), 0, 0, getResources().getColor(R.color.window_background)));
        mRecyclerView.setHasFixedSize(true);
        listAdapter = new ListAdapter();
        mRecyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showEffectDiglog(listAdapter.getItem(position));
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; if the response reports failure,
                // queryEffectList lowers it again, so a failed page 3 leaves page at 2 and the
                // next load-more asks for 3 again.
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the whole list rather than add to it.
                page = 1;
                getData();
            }
        });
    }

    @Override
    public void initData() {
        // Must run before getData, because the payment and the "my" screen both need this id.
        groupId = getIntent().getStringExtra("groupId");
        tvTitle.setText("特效推荐");
        tvRight.setText("我的");
        tvRight.setVisibility(View.VISIBLE);
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the balance is reloaded after the user comes back from another
        // screen, such as the top-up screen opened by showMoneyNo.
        getPresenter().getAccount(App.getLoginBean().getUserId());
    }

    private void getData() {
        // The presenter takes strings, so the page is concatenated, e.g. 2 becomes "2".
        getPresenter().queryEffectList("" + page, pageSize);
    }

    /**
     * Checks the balance locally before any request: gainType "1" compares diamNum, any other
     * value compares coinNum. For example, amount 50 with diamNum 30 opens the
     * insufficient-balance dialog and sends nothing. A balance equal to the amount passes.
     * gainType must not be null.
     */
    private void payEffect(EffectListBean.RowsBean rowsBean) {
        if (rowsBean.gainType.equals("1")) {
            if (accountBean == null || accountBean.diamNum < rowsBean.amount) {
                showMoneyNo("邦钻");
                return;
            }
        } else {
            if (accountBean == null || accountBean.coinNum < rowsBean.amount) {
                showMoneyNo("族币");
                return;
            }
        }
        // The loading dialog opened here is closed either in payEffect(ResponseData) or in
        // onError.
        showDelayLoading("正在设置...", true);
        getPresenter().payEffect(App.getLoginBean().getUserId(), groupId, rowsBean.specialId);
    }

    public class ListAdapter extends BaseQuickAdapter<EffectListBean.RowsBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_group_effect);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, EffectListBean.RowsBean bean) {
            baseViewHolder.setText(R.id.tvName, bean.name);
            baseViewHolder.setText(R.id.tvPay, "" + bean.amount);
            baseViewHolder.setGone(R.id.tvPay, true);
            baseViewHolder.setGone(R.id.ivPayType, true);
            // Uses the same gainType rule as payEffect: "1" gets one currency icon, every other
            // value gets the other.
            if (bean.gainType.equals("1")) {
                baseViewHolder.setImageResource(R.id.ivPayType, R.drawable.qb_bangzuan);
            } else {
                baseViewHolder.setImageResource(R.id.ivPayType, R.drawable.qb_coin);
            }
            ImageView ivEffect = baseViewHolder.getView(R.id.ivEffect);
            Glide.with(context).load(bean.specialImg).centerCrop().placeholder(R.mipmap.group_list_img_gray).into(ivEffect);
        }
    }

    private void showEffectDiglog(EffectListBean.RowsBean rowsBean) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_group_show_effect, null);
        AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.dialog).setView(view).create();
        // Outside taps do not dismiss the dialog; only its button or the back action closes it.
        alertDialog.setCanceledOnTouchOutside(false);
        View vTopBg = view.findViewById(R.id.vTopBg);
        TextView tvName = view.findViewById(R.id.tvName);
        ImageView ivEffcet = view.findViewById(R.id.ivEffcet);
        TextView tvTime = view.findViewById(R.id.tvTime);
        TextView tvSetting = view.findViewById(R.id.tvSetting);
        if (rowsBean.gainType.equals("1")) {
            vTopBg.setBackgroundColor(context.getResources().getColor(R.color.color_286dc6));
        } else {
            vTopBg.setBackgroundColor(context.getResources().getColor(R.color.color_FEA34B));
        }
        tvName.setText("" + rowsBean.name);
        tvTime.setText("（特效有效期： " + rowsBean.useTime + "个月）");
        Glide.with(context).load(rowsBean.specialImg).centerCrop().placeholder(R.mipmap.group_list_img_gray).into(ivEffcet);
        tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
                // "no" means the user chose to skip the payment confirmation
                String remind = (String) SharedPreferencesUtils.getDataBean(App.getInstance(), "user_cache.sp", GroupEffectRecommendFragment.class.getSimpleName() + "_showPayDiglog" + App.getLoginBean().getUserId());
                // A missing or empty value counts as "yes", so a new user always sees the
                // confirmation dialog first.
                if (TextUtils.isEmpty(remind) || remind.equals("yes")) {
                    showPayDiglog(rowsBean);
                } else {
                    GroupEffectRecommendFragment.this.payEffect(rowsBean);
                }

            }
        });
        alertDialog.show();
    }

    /**
     * Both confirm buttons pay; they differ only in whether the confirmation is stored as skipped
     * ("no") or kept ("yes") for later purchases.
     */
    private void showPayDiglog(EffectListBean.RowsBean rowsBean) {
        String payType = rowsBean.gainType.equals("1") ? "邦钻" : "族币";
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_group_send_gift_reminder, null);
        AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.dialog).setView(view).create();
        alertDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvMack = view.findViewById(R.id.tvMack);
        TextView tvNoReminder = view.findViewById(R.id.tvNoReminder);
        TextView tvReminder = view.findViewById(R.id.tvReminder);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        tvMack.setVisibility(View.VISIBLE);
        tvMack.setText("(特效有效期：" + rowsBean.useTime + "个月）");
        tvTitle.setText("是否确定支付" + rowsBean.amount + payType + "购买，\n 进群特效？");

        tvNoReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
                // The preference is saved after payEffect returns, so "no" is stored even when the
                // balance check stops the purchase.
                GroupEffectRecommendFragment.this.payEffect(rowsBean);
                SharedPreferencesUtils.saveDataBean(App.getInstance(), "user_cache.sp", GroupEffectRecommendFragment.class.getSimpleName() + "_showPayDiglog" + App.getLoginBean().getUserId(), "no");
            }
        });
        tvReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
                GroupEffectRecommendFragment.this.payEffect(rowsBean);
                SharedPreferencesUtils.saveDataBean(App.getInstance(), "user_cache.sp", GroupEffectRecommendFragment.class.getSimpleName() + "_showPayDiglog" + App.getLoginBean().getUserId(), "yes");
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        alertDialog.show();
    }

    /**
     * Used only by payEffect when the balance is too low. payStr selects the currency wording, and
     * buy or exchange text, by comparing it with the same literal that payEffect passes.
     */
    private void showMoneyNo(String payStr) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_group_base, null);
        AlertDialog moneyNoDialog = new AlertDialog.Builder(getContext(), R.style.dialog).setView(contentView).create();
        moneyNoDialog.setCanceledOnTouchOutside(false);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        Button btn_left = contentView.findViewById(R.id.btn_left);
        Button btn_right = contentView.findViewById(R.id.btn_right);
        tv_title.setText(payStr + "消费提示");
        btn_left.setText("返回");
        if (payStr.equals("邦钻")) {
            tv_content.setText("您的" + payStr + "余额不足，请购买");
            btn_right.setText("购买" + payStr);
        } else {
            tv_content.setText("您的" + payStr + "余额不足，请兑换");
            btn_right.setText("兑换" + payStr);
        }
        btn_left.setTextColor(context.getResources().getColor(R.color.black));
        btn_right.setTextColor(context.getResources().getColor(R.color.color_4F5FFF));
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moneyNoDialog.cancel();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moneyNoDialog.cancel();
                // Opens whatever screen getFragmentIntent builds for 4097; the account is reloaded
                // in onResume when the user returns.
                GroupEffectRecommendFragment.this.startActivity(GroupEffectRecommendFragment.this.getFragmentIntent(4097));
            }
        });
        moneyNoDialog.show();
    }

    @Override
    public void queryEffectList(ResponseData responseData) {
        // Both indicators are stopped whichever gesture started the request, because this handler
        // serves refresh and load-more alike.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (responseData.isSuccess()) {
            EffectListBean effectListBean = (EffectListBean) responseData.getData();
            // When page is 1 the list is replaced, which also clears rows from earlier pages after
            // a pull-to-refresh.
            if (page == 1)
                listAdapter.setNewData(effectListBean.rows);
            else
                listAdapter.addData(effectListBean.rows);
        } else {
            // Rolls back the load-more increment, but never below 1.
            if (page > 1)
                page--;
            ToastMaster.toast(responseData.getMsg());
        }
    }

    /**
     * Required by GroupEffectView; this screen has no use for these results, so the empty
     * callbacks below ignore them.
     */
    @Override
    public void queryOwnEffectList(ResponseData responseData) {

    }

    @Override
    public void switchEffect(ResponseData responseData) {

    }

    @Override
    public void payEffect(ResponseData responseData) {
        if (responseData.isSuccess()) {
            ToastMaster.toastTop("特效设置成功！", true);
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
        closeDelayLoading();
    }

    @Override
    public void effectState(ResponseData responseData) {

    }

    @Override
    public void getAccountSuccess(ResponseData<AccountBean> responseData) {
        if (responseData.isSuccess()) {
            // A failed response keeps the previous accountBean, so later balance checks use the
            // last known values.
            accountBean = responseData.getData();
        }
    }

    @Override
    public void setEffectState(ResponseData responseData) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Covers a transport failure in any request, so it stops both list indicators and the
        // payment loading dialog together.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        closeDelayLoading();
        ToastMaster.toast("网络错误，请稍后重试");
    }

    @Override
    public void showProgress() {

    }

    @Override
    public GroupEffectPresenter createPresenter() {
        return new GroupEffectPresenter(getApp());
    }
}
