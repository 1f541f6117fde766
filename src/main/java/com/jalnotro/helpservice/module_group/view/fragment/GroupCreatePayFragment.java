/*
 * Runs the online payment screen for a group that is being created. initData reads the group id
 * from the intent, queries the prepaid details and the user's account, and sets up a PayUitl whose
 * callback starts payGroupCost with the chosen pay type. The pay button opens the pay-type dialog
 * once account data exists; otherwise getAccountSuccess opens it when the data arrives. The cancel
 * button asks for confirmation and then cancels the creation. A successful payment and a
 * successful cancel both post a GroupDataSynEvent with key 1001, which onDataSynEvent turns into
 * finish.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.CreateGroupBean;
import com.jalnotro.helpservice.module_group.bean.GroupTypeListBean;
import com.jalnotro.helpservice.module_group.bean.ListForPermissionsBean;
import com.jalnotro.helpservice.module_group.bean.PayGroupCostBean;
import com.jalnotro.helpservice.module_group.bean.PrepaidBean;
import com.jalnotro.helpservice.module_group.imp.GroupCreateView;
import com.jalnotro.helpservice.module_group.presenter.GroupCreatePresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.module_group.util.PayUitl;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupCreatePayFragment extends BaseFragment<GroupCreateView, GroupCreatePresenter> implements GroupCreateView {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivHeat)
    ImageView ivHeat;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.llBtn)
    LinearLayout llBtn;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvPay)
    TextView tvPay;

    /**
     * Read from the "groupId" intent extra in initData and sent with every request made here.
     */
    private String groupId;

    /**
     * Created in initData, so the pay flow only works after initData has run.
     */
    private PayUitl payUitl;
    /**
     * Price text from the prepaid query. It stays empty until that query succeeds, and the
     * pay-type dialog is shown with it.
     */
    private String money = "";

    /**
     * Set when pay is tapped before account data has arrived, so that getAccountSuccess opens the
     * dialog as soon as it does.
     */
    private boolean openDiglog = false;
    private AccountBean accountBean;

    private boolean isShowPayDiglog = false;

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        RxView.clicks(tvCancel).subscribe(aVoid -> cancelCreateDiglog());
        RxView.clicks(tvPay).subscribe(aVoid -> payDiglog());
    }

    @Override
    public void initData() {
        tvTitle.setText("在线支付");

        groupId = getIntent().getStringExtra("groupId");

        getData();
        getAccount();
        // The dialog reports the selected pay type, amount and third value, and these go straight
        // into payGroupCost rather than the money field.
        payUitl = new PayUitl(getActivity(), new PayUitl.PaySueeccd() {
            @Override
            public void onPaySueeccd(String payType, String money, String thirdPay) {
                payGroupCost(payType, money, thirdPay);
            }
        });
    }

    private void getData() {
        // On success the button row is made visible and the name, prompt, price and round avatar
        // are filled in. Otherwise only the server message is toasted.
        getPresenter().queryPrepaid(App.getLoginBean().getUserId(), groupId, new SimpleMyCallBack<ResponseData<PrepaidBean>>() {

            @Override
            public void onNext(ResponseData<PrepaidBean> data) {
                if (data.isSuccess()) {
                    llBtn.setVisibility(View.VISIBLE);
                    PrepaidBean result = data.getData();
                    tvName.setText(result.groupName);
                    tvContent.setText(result.prompt);
                    tvMoney.setText(result.price);

                    money = result.price;
                    Glide.with(context)
                            .load(result.headImg)
                            .centerCrop()
                            .bitmapTransform(new CropCircleTransformation(context))
                            .placeholder(R.drawable.touxiang)
                            .into(ivHeat);
                } else {
                    ToastMaster.toast(data.getMsg());
                }
            }
        });
    }

    private void cancelCreate() {
        getPresenter().cancelGroupCreate(App.getLoginBean().getUserId(), groupId, new SimpleMyCallBack<ResponseData>() {

            @Override
            public void onNext(ResponseData data) {
                if (data.isSuccess()) {
                    // Key 1001 is the same event that a successful payment posts; onDataSynEvent
                    // closes this screen when it receives it.
                    EventBus.getDefault().post(new GroupDataSynEvent<>(1001, ""));
                } else {
                    ToastMaster.toast(data.getMsg());
                }

            }
        });
    }

    /**
     * Shows a bottom dialog that reuses the delete-confirmation layout with cancel wording. Only
     * the confirm entry sends the cancel request, and the dialog is dismissed right after sending,
     * not after the reply.
     */
    private void cancelCreateDiglog() {
        LayoutInflater inflaters = LayoutInflater.from(getContext());

        View dialogView = inflaters.inflate(R.layout.dialog_group_delete_select, null);

        Dialog dialog = DialogUtils.showBottomDialog(context, dialogView);

        TextView tvRemind = dialogView.findViewById(R.id.tvRemind);
        tvRemind.setText("订单取消后无法恢复，确定取消吗？");
        TextView tvDelete = dialogView.findViewById(R.id.tvDelete);
        tvDelete.setText("确定取消");
        TextView tvClose = dialogView.findViewById(R.id.tvClose);
        tvClose.setText("暂不取消");

        RxView.clicks(dialogView.findViewById(R.id.tvClose)).subscribe(aVoid -> dialog.dismiss());
        RxView.clicks(dialogView.findViewById(R.id.tvDelete)).subscribe(aVoid -> {
            cancelCreate();

            dialog.dismiss();
        });


        dialog.show();

    }

    private void payDiglog() {
        // Without account data the dialog cannot show the balance, so the tap is remembered in
        // openDiglog and the account is requested again.
        if (accountBean != null) {
            isShowPayDiglog = true;
            payUitl.showPayTypeDialog(money, "", App.getLoginBean().getUserId(), accountBean.totalAmount + "");
        } else {
            openDiglog = true;
            getAccount();
        }
    }

    /**
     * The result arrives through getAccountSuccess rather than through a callback here.
     */
    public void getAccount() {
        getPresenter().getAccount(App.getLoginBean().getUserId());
    }

    private void payGroupCost(String pay, String money, String thirdPay) {

        // The loading indicator is closed at the end of onNext, after both success and failure.
        showDelayLoading("正在吊起支付...", true);

        // pay chooses the branch below. "0" completes at once, "1" hands the WeChat pay body to
        // tenpay, and "2" hands the body and order number to alipay. Any other value only closes
        // the loading indicator.
        getPresenter().payGroupCost(App.getLoginBean().getUserId(), groupId, money, "1", pay, thirdPay, new SimpleMyCallBack<ResponseData<PayGroupCostBean>>() {
            @Override
            public void onNext(ResponseData<PayGroupCostBean> data) {

                PayGroupCostBean bean = data.getData();

                if (data.isSuccess()) {

                    if (pay.equals("0")) {
                        paySul();
                    } else if (pay.equals("1")) {
                        // Without payBodyWx the WeChat call is not started, and a top toast
                        // reports a parameter error.
                        if (bean.payBodyWx == null) {
                            ToastMaster.toastTop("参数错误", false);
                        } else {
                            getPresenter().tenpay(getActivity(), bean.getPayBodyWx(), money);
                        }
                    } else if (pay.equals("2")) {//支付宝
                        getPresenter().alipay(getActivity(), bean.payBody, bean.orderNo);
                    }

                } else {
                    ToastMaster.toast(data.getMsg());
                }

                closeDelayLoading();

            }
        });
    }

    /**
     * Posting 1001 here makes onDataSynEvent finish the screen after the toast.
     */
    private void paySul() {
        ToastMaster.toast("购买成功！");
        EventBus.getDefault().post(new GroupDataSynEvent<>(1001, ""));
    }

    @Override
    public GroupCreatePresenter createPresenter() {
        return new GroupCreatePresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_create_pay;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> data) {

    }

    @Override
    public void applyCreateGroup(ResponseData<CreateGroupBean> data) {

    }

    @Override
    public void queryListForPermissions(ResponseData<ListForPermissionsBean> data) {

    }

    @Override
    public void groupTypeList(ResponseListData<GroupTypeListBean> data) {

    }

    @Override
    public void getAccountSuccess(ResponseData<AccountBean> data) {
        // A failed response leaves openDiglog unchanged, so a later successful account response
        // can still open the pending dialog.
        if (data.isSuccess()) {
            accountBean = data.getData();
            if (openDiglog) {
                openDiglog = false;
                isShowPayDiglog = true;
                payUitl.showPayTypeDialog(money, "", App.getLoginBean().getUserId(), accountBean.totalAmount + "");
            }
        }
    }

    /**
     * An Alipay success ends the same way as a type "0" payment, through paySul.
     */
    @Override
    public void alipayPaySuccess(String result) {
        paySul();
    }

    @Override
    public void alipayPayFail(String msg) {
        ToastMaster.toast(msg);
    }

    /**
     * Delivered on the main thread. Key 1001 closes the screen; key 1007 runs paySul, which posts
     * 1001 and so also closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GroupDataSynEvent event) {
        if (event.key == 1001) {
            finish();
        } else if (event.key == 1007) {
            event.data.toString();
            paySul();
        }
    }
}
