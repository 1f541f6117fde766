/*
 * Lets the user raise a group's member cap to a higher tier, or renew it, and then shows the new
 * cap. initData reads the group and its current cap from the host intent and asks the presenter
 * for the tier list. That list arrives in queryListForPermissions and fills a two-column grid
 * whose rows are compared against limitNum. Tapping a tier records the target in upGradeNumInt and
 * upGradeNumStr, may stop at a real-name prompt for 1000 and up, and otherwise confirms and calls
 * upgradeGroup; the paid route runs through payDiglog, PayUitl and payGroupCost. The direct
 * upgrade, balance payment, Alipay success and event key 1007 all end in paySul, which raises
 * limitNum, reloads the grid and broadcasts key 1002.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.EvidenceBean;
import com.jalnotro.helpservice.module_group.bean.ListForPermissionsBean;
import com.jalnotro.helpservice.module_group.bean.PayGroupCostBean;
import com.jalnotro.helpservice.module_group.imp.GroupUpgradView;
import com.jalnotro.helpservice.module_group.presenter.GroupUpgradePresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.module_group.util.PayUitl;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.ToastMaster;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements GroupUpgradView, so presenter results come back through queryListForPermissions,
 * getAccountSuccess and the alipay methods below.
 */
public class GroupUpgradeFragment extends BaseFragment<GroupUpgradView, GroupUpgradePresenter> implements GroupUpgradView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llUpgradeSueeccd)
    LinearLayout llUpgradeSueeccd;
    @BindView(R.id.tvUpgradeContent)
    TextView tvUpgradeContent;
    @BindView(R.id.tvUpgradeTitle)
    TextView tvUpgradeTitle;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private ListAdapter listAdapter;
    /**
     * Read from the host activity's intent in initData; groupName and groupNum only feed the
     * confirmation text.
     */
    private String groupId, groupName, groupNum;
    /**
     * limitNum is the group's current member cap, parsed from the intent and replaced by
     * upGradeNumInt after a success; upGradeNumInt is the tier last tapped, e.g. 500.
     */
    private int limitNum, upGradeNumInt;
    private PayUitl payUitl;
    /**
     * Set when payment was requested before the account had loaded, so that getAccountSuccess
     * opens the pay dialog once the balance arrives.
     */
    private boolean openDiglog = false;
    /**
     * Amount handed to the pay dialog; showDialogCreateBigPay copies its price here before calling
     * payDiglog.
     */
    private String money = "";
    /**
     * Intent extra; the value 续费 switches paySul to the renewal success panel instead of the
     * upgrade dialog.
     */
    private String type = "";
    /**
     * Expiry date from the server response, used in the renewal success text; stays empty when the
     * response carried no data.
     */
    private String loseDate = "";
    /**
     * Supplies the balance shown in the pay dialog; null until getAccountSuccess stores a
     * successful response.
     */
    private AccountBean accountBean;
    /**
     * Real-name status, fetched again on each resume; while null, a tap on a tier of 1000 or more
     * shows the certification prompt.
     */
    private EvidenceBean evidenceBean;
    /**
     * True from the moment the pay-type dialog is shown until paySul or abandoning payment clears
     * it; onBackPressed reads it.
     */
    private boolean isShowPayDiglog = false;
    /**
     * Label of the tier last tapped, such as 500人群, reused in the dialogs, the renewal text and
     * the back-press prompt.
     */
    private String upGradeNumStr = "";

    /**
     * The bundle stays empty; every input is read from the activity intent in initData, so the
     * host intent must carry those extras.
     */
    public static GroupUpgradeFragment newInstance() {
        Bundle bundle = new Bundle();
        GroupUpgradeFragment fragment = new GroupUpgradeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        // The back arrow and the commit button both just close the screen.
        RxView.clicks(ivBack).subscribe(aVoid -> GroupUpgradeFragment.this.finish());
        RxView.clicks(tvCommit).subscribe(aVoid -> GroupUpgradeFragment.this.finish());
        // Two tier cards per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        listAdapter = new ListAdapter();
        mRecyclerView.setAdapter(listAdapter);
    }

    @Override
    public void initData() {
        tvTitle.setText("升级群");
        type = getIntent().getStringExtra("type");
        groupId = getIntent().getStringExtra("groupId");
        groupNum = getIntent().getStringExtra("groupNum");
        groupName = getIntent().getStringExtra("groupName");
        // The limitNum extra must be a decimal integer string; a missing or non-numeric value
        // makes Integer.parseInt throw, so the list query and PayUitl setup below never run.
        limitNum = Integer.parseInt(getIntent().getStringExtra("limitNum"));
        queryListForPermissions();
        // PayUitl reports the chosen method, the amount and the payment info, which go straight to
        // payGroupCost.
        payUitl = new PayUitl(getActivity(), new PayUitl.PaySueeccd() {
            @Override
            public void onPaySueeccd(String type, String amount, String payInfo) {
                payGroupCost(type, amount, payInfo);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on each resume, so a certification finished on the screen opened from
        // showDialogCertification is seen when the user comes back.
        getEvidence();
    }

    @Override
    public void onBackPressed() {
        // Once the pay dialog has been shown and until payment completes, back shows the
        // cancel-payment prompt instead of leaving the screen. Abandoning there closes the screen.
        if (isShowPayDiglog) {
            showDialogCrancel(upGradeNumStr);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The type parameter is the payment method and shadows the field type that marks a renewal.
     */
    private void payGroupCost(String type, String amount, String payInfo) {
        getPresenter().payGroupCost(App.getLoginBean().getUserId(), groupId, amount, "2", type, payInfo, new SimpleMyCallBack<ResponseData<PayGroupCostBean>>() {
            @Override
            public void onNext(ResponseData<PayGroupCostBean> responseData) {
                if (responseData.isSuccess()) {
                    PayGroupCostBean data = responseData.getData();
                    if (data != null)
                        loseDate = data.loseDate;
                    // Balance payment is settled by this server call, so success goes straight to
                    // paySul; WeChat and Alipay hand the returned order to the presenter.
                    if (type.equals("0")) {//0 余额支付 1 微信支付 2 支付宝支付
                        paySul();
                    } else if (type.equals("1")) {
                        // WeChat needs payBodyWx; without it a toast is shown and no payment
                        // starts.
                        if (data == null || data.payBodyWx == null) {
                            ToastMaster.toastTop("参数错误", false);
                            return;
                        }
                        getPresenter().tenpay(getActivity(), data.getPayBodyWx(), amount);
                    } else if (type.equals("2")) {
                        getPresenter().alipay(getActivity(), data.payBody, data.orderNo);
                    }
                } else {
                    ToastMaster.toast(responseData.getMsg());
                }
            }
        });
    }

    /**
     * Common end point after an upgrade or payment succeeds; it relies on upGradeNumInt and
     * upGradeNumStr left by the last tier tap.
     */
    public void paySul() {
        isShowPayDiglog = false;
        // Adopting the new cap changes which rows are open: after going from 200 to 500, the 500
        // row gets its overlay and only larger tiers stay upgradeable once the reload below
        // redraws them.
        limitNum = upGradeNumInt;
        queryListForPermissions();
        // Broadcasts key 1002 with the new cap as text, e.g. "500", to other EventBus subscribers.
        EventBus.getDefault().post(new GroupDataSynEvent<>(1002, upGradeNumInt + ""));
        // TextUtils.isEmpty covers a null type when the intent had no such extra.
        if (!TextUtils.isEmpty(type) && type.equals("续费")) {
            llUpgradeSueeccd.setVisibility(View.VISIBLE);
            tvTitle.setText("续费群");
            tvUpgradeTitle.setText("续费成功！");
            tvUpgradeContent.setText(upGradeNumStr + "续费成功，有效期至" + loseDate);
        } else {
            showDialogUpgradeSucceedReminder(upGradeNumStr);
        }
    }

    private void queryListForPermissions() {
        // The result comes back in the view method of the same name further down.
        getPresenter().queryListForPermissions(App.getLoginBean().getUserId());
    }

    private void getEvidence() {
        // Failed responses are ignored, which leaves the previous evidenceBean in place.
        getPresenter().getEvidence(App.getLoginBean().getUserId(), new SimpleMyCallBack<ResponseData<EvidenceBean>>() {
            @Override
            public void onNext(ResponseData<EvidenceBean> responseData) {
                if (responseData.isSuccess()) {
                    evidenceBean = responseData.getData();
                }
            }
        });
    }

    /**
     * The result comes back in getAccountSuccess.
     */
    public void getAccount() {
        getPresenter().getAccount(App.getLoginBean().getUserId());
    }

    /**
     * 升级群
     */
    private void upgradeGroup(String numType) {
        // Upgrades without a payment step: the server call makes the change and success goes to
        // paySul, while failure shows the server message and keeps the old cap.
        getPresenter().upgradeGroup(App.getLoginBean().getUserId(), groupId, numType, new SimpleMyCallBack<ResponseData<PayGroupCostBean>>() {
            @Override
            public void onNext(ResponseData<PayGroupCostBean> responseData) {
                if (responseData.isSuccess()) {
                    PayGroupCostBean data = responseData.getData();
                    if (data != null)
                        loseDate = data.loseDate;
                    paySul();
                } else {
                    ToastMaster.toast(responseData.getMsg());
                }
            }

        });
    }

    /**
     * Expects money to be set already; when the balance is not known yet it fetches the account
     * and lets getAccountSuccess open the dialog later.
     */
    private void payDiglog() {
        if (accountBean != null) {
            isShowPayDiglog = true;
            payUitl.showPayTypeDialog(money, "", App.getLoginBean().getUserId(), accountBean.totalAmount + "");
        } else {
            openDiglog = true;
            getAccount();
        }
    }

    /**
     * ======升级提醒=======
     */
    public void showDialogUpgradeReminder(String upgradeName, String finalNumType, String groupName) {
        // Each dialog here inflates the same dialog_group_upgrade layout and changes only texts,
        // visibility and button actions.
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_group_upgrade, null);
        final AlertDialog offLineDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        // Not cancelable, so only its buttons close it.
        offLineDialog.setCancelable(false);
        offLineDialog.setView(mDialogView);
        TextView tvLeft = (TextView) mDialogView.findViewById(R.id.tvLeft);
        TextView tvRight = (TextView) mDialogView.findViewById(R.id.tvRight);
        TextView tvTopTitle = (TextView) mDialogView.findViewById(R.id.tvTopTitle);
        // This tvTitle belongs to the dialog and shadows the fragment's title field.
        TextView tvTitle = (TextView) mDialogView.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) mDialogView.findViewById(R.id.tvContent);
        tvTopTitle.setText(upgradeName);
        tvTopTitle.setVisibility(View.VISIBLE);
        // Example: group A with number 123 and label 500人群 gives 确认将 A(123)升级为500人群?
        tvContent.setText("确认将 " + groupName + "(" + groupNum + ")升级为" + upgradeName + "?");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offLineDialog.cancel();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offLineDialog.cancel();
                // Confirming starts the server upgrade with the tier's numType, e.g. "3" for the
                // 500 tier.
                upgradeGroup(finalNumType);
            }
        });
        offLineDialog.show();
    }

    /**
     * 升级成功提醒
     */
    public void showDialogUpgradeSucceedReminder(String upgradeName) {
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_group_upgrade, null);
        final AlertDialog offLineDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        offLineDialog.setCancelable(false);
        offLineDialog.setView(mDialogView);
        TextView tvLeft = (TextView) mDialogView.findViewById(R.id.tvLeft);
        TextView tvRight = (TextView) mDialogView.findViewById(R.id.tvRight);
        TextView tvTitle = (TextView) mDialogView.findViewById(R.id.tvTitle);
        TextView tvTopTitle = (TextView) mDialogView.findViewById(R.id.tvTopTitle);
        TextView tvContent = (TextView) mDialogView.findViewById(R.id.tvContent);
        tvTopTitle.setText(upgradeName);
        tvContent.setText("升级成功，赶紧邀请好友加入吧");
        // One-button notice: the left button is hidden and the right one only closes.
        tvLeft.setVisibility(View.GONE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offLineDialog.cancel();
            }
        });
        offLineDialog.show();
    }

    /**
     * 实名认证提醒
     */
    public void showDialogCertification(String upgradeName) {
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_group_upgrade, null);
        final AlertDialog offLineDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        offLineDialog.setCancelable(false);
        offLineDialog.setView(mDialogView);
        TextView tvLeft = (TextView) mDialogView.findViewById(R.id.tvLeft);
        TextView tvRight = (TextView) mDialogView.findViewById(R.id.tvRight);
        TextView tvTitle = (TextView) mDialogView.findViewById(R.id.tvTitle);
        TextView tvTopTitle = (TextView) mDialogView.findViewById(R.id.tvTopTitle);
        TextView tvContent = (TextView) mDialogView.findViewById(R.id.tvContent);
        tvTitle.setVisibility(View.GONE);
        tvTopTitle.setText(upgradeName);
        // The right button leads to certification, the left one just closes.
        tvRight.setText("实名认证");
        tvRight.setTextColor(context.getResources().getColor(R.color.color_4f5fff));
        tvContent.setText("根据相关政策，您需要完成实名认证才能继续升级为" + upgradeName);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offLineDialog.cancel();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offLineDialog.cancel();
                // Opens the screen built by getFragmentIntent for code 8193; the onResume fetch
                // picks up the new status when the user returns.
                startActivity(getFragmentIntent(8193));
            }
        });
        offLineDialog.show();
    }

    /**
     * 创建超大群提醒
     */
    public void showDialogCreateBig(String upgradeName) {
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_group_upgrade, null);
        final AlertDialog offLineDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        offLineDialog.setCancelable(false);
        offLineDialog.setView(mDialogView);
        TextView tvLeft = (TextView) mDialogView.findViewById(R.id.tvLeft);
        TextView tvRight = (TextView) mDialogView.findViewById(R.id.tvRight);
        TextView tvTopTitle = (TextView) mDialogView.findViewById(R.id.tvTopTitle);
        TextView tvTitle = (TextView) mDialogView.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) mDialogView.findViewById(R.id.tvContent);
        TextView tvHite = (TextView) mDialogView.findViewById(R.id.tvHite);
        tvTopTitle.setText(upgradeName);
        tvLeft.setText("好的，知道了");
        tvRight.setText("创建超大群");
        tvRight.setTextColor(context.getResources().getColor(R.color.color_4f5fff));
        tvContent.setText("需要VIP会员6级或者开通年卡VIP会员才能升级成为" + upgradeName);
        // The 3000 is concatenated as text, giving 支付相应费用可以创建3000人群.
        tvHite.setText("支付相应费用可以创建" + 3000 + "人群");
        tvHite.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offLineDialog.cancel();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offLineDialog.cancel();
                // Opens the screen built by getFragmentIntent for code 24577.
                startActivity(getFragmentIntent(24577));
            }
        });
        offLineDialog.show();
    }

    /**
     * 支付提醒
     */
    public void showDialogCreateBigPay(String upgradeName, String price) {
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_group_upgrade, null);
        final AlertDialog offLineDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        offLineDialog.setCancelable(false);
        offLineDialog.setView(mDialogView);
        TextView tvLeft = (TextView) mDialogView.findViewById(R.id.tvLeft);
        TextView tvRight = (TextView) mDialogView.findViewById(R.id.tvRight);
        TextView tvTopTitle = (TextView) mDialogView.findViewById(R.id.tvTopTitle);
        TextView tvTitle = (TextView) mDialogView.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) mDialogView.findViewById(R.id.tvContent);
        TextView tvHite = (TextView) mDialogView.findViewById(R.id.tvHite);
        tvTopTitle.setText(upgradeName);
        tvLeft.setText("否");
        tvRight.setText("是");
        tvRight.setTextColor(context.getResources().getColor(R.color.color_4f5fff));
        tvContent.setText("升级" + upgradeName + "需要支付费用，付款后群内如有违法违规行为导致被封群，已付升级超大群费用不会退还。是否继续？");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offLineDialog.cancel();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offLineDialog.cancel();
                // Stores the price in the shared money field first, since payDiglog reads it from
                // there.
                money = price;
                payDiglog();
            }
        });
        offLineDialog.show();
    }

    /**
     * 取消支付
     */
    public void showDialogCrancel(String upgradeName) {
        // Abandoning closes the screen and continuing only closes the dialog; neither cancels
        // nor resumes a payment.
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_group_upgrade, null);
        final AlertDialog offLineDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        offLineDialog.setCancelable(false);
        offLineDialog.setView(mDialogView);
        TextView tvLeft = (TextView) mDialogView.findViewById(R.id.tvLeft);
        TextView tvRight = (TextView) mDialogView.findViewById(R.id.tvRight);
        TextView tvTitle = (TextView) mDialogView.findViewById(R.id.tvTitle);
        TextView tvTopTitle = (TextView) mDialogView.findViewById(R.id.tvTopTitle);
        TextView tvContent = (TextView) mDialogView.findViewById(R.id.tvContent);
        TextView tvHite = (TextView) mDialogView.findViewById(R.id.tvHite);
        tvTopTitle.setText(upgradeName);
        tvTitle.setVisibility(View.GONE);
        tvLeft.setText("放弃支付");
        tvRight.setText("继续支付");
        tvRight.setTextColor(context.getResources().getColor(R.color.color_4f5fff));
        tvContent.setText("离支付完成只差一步，\n真的要错过么？");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offLineDialog.cancel();
                // Cleared before finishing, so no later back press shows this prompt again.
                isShowPayDiglog = false;
                GroupUpgradeFragment.this.finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; isShowPayDiglog stays set, so the next back press asks
                // again.
                offLineDialog.cancel();
            }
        });
        offLineDialog.show();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_upgrade;
    }

    @Override
    public GroupUpgradePresenter createPresenter() {
        return new GroupUpgradePresenter(getApp());
    }

    /**
     * Completion, errors and progress reported by the presenter produce no UI on this screen.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void queryListForPermissions(ResponseData<ListForPermissionsBean> responseData) {
        // On failure the grid keeps its current rows.
        if (responseData.isSuccess()) {
            ListForPermissionsBean bean = responseData.getData();
            // The num_100 tier is removed from the response's own list, which is then handed to
            // the adapter.
            for (int i = 0; i < bean.list.size(); i++) {
                if (bean.list.get(i).type.equals("num_100")) {
                    bean.list.remove(i);
                }
            }
            // setNewData replaces the adapter data, and each row is bound again against the
            // current limitNum.
            listAdapter.setNewData(bean.list);
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void getAccountSuccess(ResponseData<AccountBean> responseData) {
        if (responseData.isSuccess()) {
            accountBean = responseData.getData();
            // Only a deferred request from payDiglog opens the pay dialog here; a plain balance
            // refresh does not.
            if (openDiglog) {
                isShowPayDiglog = true;
                payUitl.showPayTypeDialog(money, "", App.getLoginBean().getUserId(), accountBean.totalAmount + "");
            }
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void alipayPaySuccess(String s) {
        // Alipay success takes the same path as balance payment.
        paySul();
    }

    @Override
    public void alipayPayFail(String s) {
        // Failure only shows the message; isShowPayDiglog stays set, so back still shows the
        // cancel prompt.
        ToastMaster.toast(s);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GroupDataSynEvent event) {
        // Only key 1007 counts as a completed payment; other keys are ignored. The MAIN thread
        // mode matters because paySul updates views.
        if (event.key == 1007) {
            event.data.toString();
            paySul();
        }
    }

    /**
     * One card per tier from queryListForPermissions, with the upgrade checks attached to each
     * card's button.
     */
    public class ListAdapter extends BaseQuickAdapter<ListForPermissionsBean.ListBean, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_group_upgrade_permissions);
        }

        @Override
        protected void convert(BaseViewHolder helper, ListForPermissionsBean.ListBean item) {
            // An unknown type keeps maxNum 0 and numType "2".
            int maxNum = 0;
            String numType = "2";
            if (item.type.equals("num_200")) {
                maxNum = 200;
                numType = "2";
            } else if (item.type.equals("num_500")) {
                maxNum = 500;
                numType = "3";
            } else if (item.type.equals("num_1000")) {
                maxNum = 1000;
                numType = "4";
            } else if (item.type.equals("num_2000")) {
                maxNum = 2000;
                numType = "5";
            } else if (item.type.equals("num_3000")) {
                maxNum = 3000;
                numType = "6";
            }
            helper.setText(R.id.tvGroupNum, item.number + "个群");
            helper.setText(R.id.tvMaxNum, maxNum + "");
            // The vNoCreate overlay is hidden only when the tier is above the current cap and
            // number is positive; e.g. with limitNum 500, num_1000 with number 3 stays open while
            // num_200 is covered.
            if (limitNum < maxNum && item.number > 0) {
                helper.setGone(R.id.vNoCreate, false);
            } else {
                helper.setGone(R.id.vNoCreate, true);
            }
            // maxNum and numType are reassigned above, so these unchanging copies are what the
            // click listener captures.
            int finalNum = maxNum;
            String finalNumType = numType;
            helper.setOnClickListener(R.id.tvUpgrade, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shared target fields are written before any check, so they change even
                    // when the tap stops at a prompt.
                    upGradeNumInt = finalNum;
                    upGradeNumStr = finalNum + "人群";
                    // Tiers of 1000 and up check real-name status: unknown status shows the prompt
                    // and fetches again, a value of 1 shows the prompt and stops, and any other
                    // value goes on.
                    if (finalNum >= 1000) {
                        if (evidenceBean == null) {
                            showDialogCertification(upGradeNumStr);
                            getEvidence();
                            return;
                        } else {
                            if (evidenceBean.isRealName == 1) {
                                showDialogCertification(upGradeNumStr);
                                return;
                            }
                        }
                    }
                    // Same condition as the open overlay; otherwise the tap ends here without a
                    // dialog.
                    if (item.number > 0 && finalNum > limitNum)
                        showDialogUpgradeReminder(upGradeNumStr, finalNumType, groupName);
                }
            });
        }
    }
}
