/*
 * Runs a paid join flow for one group whose id comes from the host intent. initData loads the
 * group's join terms and the user's account, the save button opens a pay-type dialog built from
 * both, and the dialog callback sends the chosen payment to the presenter. Responses come back
 * through the GroupAddView callbacks, which either finish at once, hand off to the presenter's
 * alipay or tenpay call, or show the server message. Each success path ends in paySul.
 * joinTypeBean, accountBean and openDiglog are shared between the click handler and the
 * asynchronous callbacks.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.module_group.bean.GroupByPayBean;
import com.jalnotro.helpservice.module_group.bean.GroupByPayWXBean;
import com.jalnotro.helpservice.module_group.bean.JoinTypeBean;
import com.jalnotro.helpservice.module_group.imp.GroupAddView;
import com.jalnotro.helpservice.module_group.presenter.GroupAddPresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.module_group.util.PayUitl;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * applyJoinGroup, uploadImageSuccess, onCompleted, showProgress and alipayPayFail are left empty
 * here.
 */
public class GroupApplyByPayFragment extends BaseFragment<GroupAddView, GroupAddPresenter> implements GroupAddView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivGroupHead)
    ImageView ivGroupHead;
    @BindView(R.id.tvGroupName)
    TextView tvGroupName;
    @BindView(R.id.tvGroupNum)
    TextView tvGroupNum;
    @BindView(R.id.tvPay)
    TextView tvPay;

    @BindView(R.id.ivOwnerHead)
    ImageView ivOwnerHead;
    @BindView(R.id.tvOwner)
    TextView tvOwner;

    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * Read from the "groupId" intent extra in initData and sent with the join-type query and both
     * pay requests, so it must be set before queryJoinType runs.
     */
    String groupId;
    /**
     * Null until a successful queryJoinType response; its attachData supplies the cost and header
     * text, and its joinGroupType goes to the pay dialog.
     */
    private JoinTypeBean joinTypeBean;
    /**
     * Null until a successful account response; only totalAmount is used, as text passed to the
     * pay dialog.
     */
    private AccountBean accountBean;

    /**
     * The arguments bundle is empty; the group id is read from the activity intent, not from
     * fragment arguments.
     */
    public static GroupApplyByPayFragment newInstance() {
        Bundle args = new Bundle();
        GroupApplyByPayFragment fragment = new GroupApplyByPayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_apply_by_pay;
    }

    @Override
    public GroupAddPresenter createPresenter() {
        return new GroupAddPresenter(getApp());
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack)
                .subscribe(aVoid -> {
                    finish();
                });
        // throttleFirst drops further taps within one second of an accepted tap, so a double tap
        // cannot open the dialog twice.
        RxView.clicks(btnSave).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // If either piece of data is still missing, the tap is remembered and the
                    // account is fetched again; getAccountSuccess then opens the dialog itself.
                    // The join terms are not requested again here.
                    if (joinTypeBean == null || accountBean == null) {
                        openDiglog = true;
                        getAccount();
                        return;
                    }
                    // The balance is passed as text, e.g. a totalAmount of 12.5 becomes "12.5".
                    payUitl.showPayTypeDialog(
                            joinTypeBean.attachData.joinCost, joinTypeBean.joinGroupType, App.getLoginBean().getUserId(), accountBean.totalAmount + ""
                    );
                });
    }

    @Override
    public void initData() {
        tvTitle.setText("付费入群");
        groupId = getIntent().getStringExtra("groupId");
        // Pay dialog callback: checkType "1" goes to joinGroupByPayWX, any other value to
        // joinGroupByPay, both with the amount and password from the dialog. The loading indicator
        // shown here is closed by the matching response callback or by onError.
        payUitl = new PayUitl(getActivity(), new PayUitl.PaySueeccd() {
            @Override
            public void onPaySueeccd(String checkType, String amount, String payPassword) {
                showDelayLoading("正在请求", true);
                if (checkType.equals("1")) {
                    getPresenter().joinGroupByPayWX(App.getLoginBean().getUserId(), groupId, amount, checkType,
                            payPassword);
                } else {
                    getPresenter().joinGroupByPay(App.getLoginBean().getUserId(), groupId, amount, checkType,
                            payPassword);
                }
            }
        });
        // Both requests start together and may answer in either order, which is why
        // getAccountSuccess checks joinTypeBean before opening the dialog.
        queryJoinType();
        getAccount();
    }

    PayUitl payUitl;


    public void queryJoinType() {
        getPresenter().queryJoinType(groupId);
    }

    public void getAccount() {
        getPresenter().getAccount(App.getLoginBean().getUserId());
    }

    /**
     * Fills the header from attachData, returning early when a successful response carried no
     * data. Both avatars are center-cropped into circles, with a placeholder shown while they
     * load.
     */
    private void setData() {
        if (joinTypeBean == null) {
            return;
        }
        tvGroupName.setText(joinTypeBean.attachData.groupName);
        // The group number is shown in parentheses, e.g. groupNo 1024 gives "(1024)".
        tvGroupNum.setText("(" + joinTypeBean.attachData.groupNo + ")");
        tvPay.setText(joinTypeBean.attachData.joinCost);
        tvOwner.setText("群主 " + joinTypeBean.attachData.groupAlias + " 发起收款");
        Glide.with(context)
                .load(joinTypeBean.attachData.groupHeadImg)
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(context))
                .placeholder(R.mipmap.group_list_img_gray)
                .into(ivGroupHead);

        Glide.with(context)
                .load(joinTypeBean.attachData.userHeadImg)
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(context))
                .placeholder(R.drawable.touxiang)
                .into(ivOwnerHead);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Closes the loading indicator opened by the pay callback; no message is shown.
        closeDelayLoading();
    }

    @Override
    public void applyJoinGroup(ResponseData data) {

    }

    @Override
    public void joinGroupByPay(ResponseData<GroupByPayBean> data, String tag) {
        closeDelayLoading();
        // A success with data branches on payChannelType: "0" counts as paid at once, "2" starts
        // the presenter's alipay with the pay body and order number, and any other value does
        // nothing.
        if (data.isSuccess() && data.getData() != null) {
            GroupByPayBean data1 = data.getData();
            if (data1.payChannelType.equals("0")) {
                ToastMaster.toastTop("支付成功", true);
                paySul();
            } else if (data1.payChannelType.equals("2")) {
                getPresenter().alipay(getActivity(), data1.payBody, data1.orderNo);
            }
        } else {
            // Failed or data-less responses show the server message.
            ToastMaster.toastTop(data.getMsg(), false);
        }
    }

    @Override
    public void joinGroupByPayWX(ResponseData<GroupByPayWXBean> data, String tag) {
        closeDelayLoading();
        if (data.isSuccess() && data.getData() != null) {
            GroupByPayWXBean data1 = data.getData();
            // Only payChannelType "1" is handled, and a missing payBody is rejected with a toast
            // before tenpay is called.
            if (data1.payChannelType.equals("1")) {
                if (data1.payBody == null) {
                    ToastMaster.toastTop("参数错误", false);
                    return;
                }
                getPresenter().tenpay(getActivity(), data1.payBody, tag);
            }
        } else {
            ToastMaster.toastTop(data.getMsg(), false);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void queryJoinType(ResponseData<JoinTypeBean> data) {
        // On failure joinTypeBean keeps its previous value and the message is shown as a toast.
        if (data.isSuccess()) {
            joinTypeBean = data.getData();
            setData();
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void getAccountSuccess(ResponseData<AccountBean> data) {
        // A failed account response changes nothing and shows nothing.
        if (data.isSuccess()) {
            accountBean = data.getData();
            if (joinTypeBean != null) {
                // The dialog opens only for a deferred tap, and the flag is cleared first so a
                // later account refresh does not reopen it. If joinTypeBean is still null, the
                // flag stays set.
                if (openDiglog) {
                    openDiglog = false;
                    payUitl.showPayTypeDialog(
                            joinTypeBean.attachData.joinCost, joinTypeBean.joinGroupType,
                            App.getLoginBean().getUserId(), accountBean.totalAmount + ""
                    );
                }
            }

        }
    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> data) {

    }

    /**
     * 支付宝支付成功回调
     */
    @Override
    public void alipayPaySuccess(String result) {
        // Ends the same way as the immediate-pay path and the event path.
        ToastMaster.toastTop("支付成功", true);
        paySul();
    }

    @Override
    public void alipayPayFail(String message) {

    }

    /**
     * Set when a save tap arrives before the data is ready; consumed by getAccountSuccess.
     */
    boolean openDiglog = false;

    /**
     * Receives GroupDataSynEvent posts on the main thread; only key 1007 is acted on, and it is
     * treated as a completed payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//设置线程模式
    public void onDataSynEvent(GroupDataSynEvent event) {
        if (event.key == 1007) {
            event.data.toString();
            ToastMaster.toastTop("支付成功", true);
            paySul();
            return;
        }
    }

    /**
     * finish runs before the post, so the event with key Group_add_sul and the title text as data
     * goes out while this screen is closing.
     */
    private void paySul() {
        finish();
        EventBus.getDefault().post(new GroupDataSynEvent(GroupDataSynEvent.Group_add_sul, "付费入群"));
    }
}
