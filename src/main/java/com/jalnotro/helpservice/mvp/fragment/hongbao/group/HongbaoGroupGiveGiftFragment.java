/*
 * Lets the user fill in a gift red packet for a group chat (a whole-number amount, a packet count,
 * a blessing line and an optional emoji image) and then pay for and send it. The two text watchers
 * store the raw input in strPayAmount and intRedPacketNum, and both call checkInput, which shows
 * errors and switches the Next button. Tapping Next opens a confirm dialog. Confirming checks the
 * balance that onResume cached through getPayAccount, then asks the presenter to send. Both a
 * successful send and a DataSynEvent with key 3043 lead to queryRedPacketPayStatus, whose success
 * posts the packet message through RedPackteUitl and closes the screen.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketPayStatusBean;
import com.jalnotro.helpservice.bean.hongbao.SendRedPacketBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.module_chat.view.view.redpackte.RedPackteUitl;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.hongbao.EmojiPopupWindow;
import com.jalnotro.helpservice.mvp.presenter.hongbao.group.HongbaoGroupGiveGiftPresenter;
import com.jalnotro.helpservice.mvp.view.CommonTipsDialog;
import com.jalnotro.helpservice.mvp.view.hongbao.personal.IHongbaoGiveGiftView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.SoftInputKeyboardUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import io.rong.imlib.model.Conversation;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <b>类描述</b>  发送群 礼物红包
 */
public class HongbaoGroupGiveGiftFragment extends BaseFragment<IHongbaoGiveGiftView, HongbaoGroupGiveGiftPresenter> implements IHongbaoGiveGiftView {

    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.tvRemind)
    TextView tvRemind;

    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvRedRemind)
    TextView tvRedRemind;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.ivEmoji)
    ImageView ivEmoji;

    /**
     * Raw text of the amount field, set only by its watcher, so it stays null until the first
     * edit; the Next handler treats null as empty.
     */
    String strPayAmount;
    /**
     * Upper limit per packet enforced by checkInput: 2000 passes, 2001 shows the limit message.
     */
    private long maxAmount = 2000;
    private int intMaxNum = 100;    //红包最大支持发100个
    /**
     * Parsed packet count; it is 0 when the count field is empty or not a number.
     */
    private int intRedPacketNum;
    /**
     * Read from intent extra "7"; it is sent as the receiver and also copied into the status bean,
     * and hongbaoNoticeGive does nothing when it is empty.
     */
    private String receiveUserId;

    /**
     * Stays the empty string until an emoji is picked in the popup, and is sent to the server as
     * it is.
     */
    private String emojiUrl = "";

    /**
     * Holds the EmojiPopupWindow shared with the parent; the cast in initData means this fragment
     * must be a child of HongbaoGroupGiveFragment, or a ClassCastException is thrown.
     */
    private HongbaoGroupGiveFragment parentFragment;

    public static HongbaoGroupGiveGiftFragment newInstance() {
        Bundle args = new Bundle();
        HongbaoGroupGiveGiftFragment fragment = new HongbaoGroupGiveGiftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_hongbao_group_give_gift;
    }

    @Override
    public void initUI() {
        // Next starts enabled, so a tap before any input reaches the empty-amount check and shows
        // the error text instead of doing nothing.
        tvNext.setEnabled(true);
        tvNext.setActivated(false);
    }

    @Override
    public void initData() {
        this.receiveUserId = getIntent().getStringExtra("7");
        parentFragment = (HongbaoGroupGiveFragment) getParentFragment();

        // throttleFirst drops taps for 2 seconds after one is handled, so a double tap opens one
        // dialog; "0", "0.", "0.0" and "0.00" all count as no amount.
        RxView.clicks(tvNext).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
            if(TextUtils.isEmpty(strPayAmount) || strPayAmount.equals("0") || strPayAmount.equals("0.") || strPayAmount.equals("0.0") || strPayAmount.equals("0.00")){
                tvRedRemind.setText("输入错误，请重新输入");
                tvRedRemind.setVisibility(View.VISIBLE);
            }else {
                showConfirmPayDialog(strPayAmount);
            }
        });

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                strPayAmount = s.toString();
                checkInput();
            }
        });

        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reset before parsing so that an empty or non-numeric count leaves 0 rather than
                // the previous value.
                intRedPacketNum = 0;
                try{
                    intRedPacketNum = Integer.parseInt(s.toString());
                }catch(Exception e){}

                checkInput();
            }
        });

        RxView.clicks(ivEmoji).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            showEmojiPopup();
        });

        // Caps the amount field's length and blocks a leading zero; see CountInputFilter.
        etAmount.setFilters(new InputFilter[]{
                new CountInputFilter()
        });
    }

    /**
     * Rejects an edit by returning "" and accepts it by returning source unchanged.
     */
    class CountInputFilter implements InputFilter{

        int maxLengthDefault = 5;

        public CountInputFilter() {

        }

        public CountInputFilter(int maxLengthDefault) {
            this.maxLengthDefault = maxLengthDefault;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = new StringBuilder(dest);
            String destString = dest.toString();
            final String sourceString = source.toString();
            // An insertion at a caret (dstart == dend) into a field holding just "0" is refused,
            // so "0" cannot become "05"; replacing or deleting the "0" is still allowed.
            if(destString.equals("0") && dstart == dend) {
                return "";
            }

            // Counts the text left after removing the replaced range: typing into "12345" gives 5
            // - 0 = 5 and is refused, typing into "1234" gives 4 and is accepted, and deleting one
            // char from "12345" gives 4 and is accepted.
            if(destString.length() - (dend - dstart) == maxLengthDefault) {
                return "";
            }

            return source;
        }
    }

    @Override
    public HongbaoGroupGiveGiftPresenter createPresenter() {
        return new HongbaoGroupGiveGiftPresenter(getApp());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void getPayAccountSuccess(ResponseData<PayAccountBean> responseData) {
        // Caches the account in the App wallet bean, where isCheckYuepayEnough reads it; on
        // failure the earlier cached value stays.
        if (responseData.isSuccess()) {
            PayAccountBean payAccountBean = responseData.getData();
            App.getWalletBean().setPayAccountBean(payAccountBean);
        }
    }

    @Override
    public void getSendGiftRedPacketSuccess(ResponseData<SendRedPacketBean> responseData) {
        if (responseData.isSuccess()) {
            // The send call only creates an order; the packet message is posted after the status
            // query below succeeds.
            SoftInputKeyboardUtils.hideSoftKeyboard(getView());
            SendRedPacketBean tabWeeks = responseData.getData();
            getPresenter().queryRedPacketPayStatus(tabWeeks.getOrderNo(), App.getLoginBean().getUserId());
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void queryRedPacketPayStatusResult(ResponseData<QueryRedPacketPayStatusBean> responseData) {
        if (responseData.isSuccess()) {
            QueryRedPacketPayStatusBean queryRedPacketPayStatusBean = responseData.getData();
            // The receiver and the conversation type (intent extra "11") are not in the server
            // reply, so they are filled in here before the message is built.
            queryRedPacketPayStatusBean.setReceivedUserId(receiveUserId);
            queryRedPacketPayStatusBean.setRedpacketConversationType((Conversation.ConversationType) getIntent().getSerializableExtra("11"));
            hongbaoNoticeGive(queryRedPacketPayStatusBean);
            finish();
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    /**
     * Runs on the main thread; for key 3043 the event data is expected to be the order number
     * String, and it triggers the same status query as a successful send.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        switch (event.key) {
            case 3043:
                if (event.data != null) {
                    String orderNo = (String) event.data;
                    getPresenter().queryRedPacketPayStatus(orderNo, App.getLoginBean().getUserId());
                }
                break;
        }
    }

    /**
     * Parses the amount as a whole number and compares it with getDiamNum of the cached account,
     * so it depends on getPayAccountSuccess having stored an account.
     */
    private boolean isCheckYuepayEnough() {
        return Long.parseLong(strPayAmount) <= App.getWalletBean().getPayAccountBean().getDiamNum();
    }

    /**
     * Shown when the balance is too low; the confirm button opens ContentActivity with
     * key_fragment 4103.
     */
    private void showBZNotEnoughDialog() {
        CommonTipsDialog commonTipsDialog = new CommonTipsDialog(getActivity());
        commonTipsDialog.setTitleVisible(View.GONE);
        commonTipsDialog.setContent("你的邦钻余额不足，请购买。");
        commonTipsDialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonTipsDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonTipsDialog.dismiss();
                Intent intent = new Intent(getContext(), ContentActivity.class);
                intent.putExtra("key_fragment", 4103);
                startActivity(intent);
            }
        });
        commonTipsDialog.setCancelText("返回", getResources().getColor(R.color.color_212121));
        commonTipsDialog.setConfirmText("购买邦钻", getResources().getColor(R.color.color_4F5FFF));
        commonTipsDialog.show();
    }

    /**
     * Confirming runs the balance check first, then the network check, then the send; with no
     * network the dialog just closes.
     */
    private void showConfirmPayDialog(String cost) {
        CommonTipsDialog commonTipsDialog = new CommonTipsDialog(getActivity());
        commonTipsDialog.setTitle("邦钻消费提示", getResources().getColor(R.color.color_212121));
        commonTipsDialog.setContent("本次红包礼物你需要支付" + cost + "颗邦钻，\n确定支付吗？");
        commonTipsDialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonTipsDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonTipsDialog.dismiss();

                if (isCheckYuepayEnough()) {
                    if (NetworkUtil.isNetworkAvailable(getContext())) {
                        String strContent;

                        // A blank blessing falls back to the hint text shown in the field.
                        if(etContent.getText().toString().trim().equals(""))
                            strContent = etContent.getHint().toString();
                        else
                            strContent = etContent.getText().toString().trim();

                        // The amount is sent as the field's raw text and the count as a decimal
                        // string.
                        getPresenter().sendGiftRedPacketForGroup(strContent,
                                etAmount.getText().toString(),
                                emojiUrl, receiveUserId,
                                intRedPacketNum + "",
                                App.getLoginBean().getUserId());

                    }
                } else {
                    showBZNotEnoughDialog();
                }
            }
        });
        commonTipsDialog.setCancelText("取消", getResources().getColor(R.color.color_212121));
        commonTipsDialog.setConfirmText("确定，发送红包", getResources().getColor(R.color.color_19263b));
        commonTipsDialog.show();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the balance each time the screen resumes, so the confirm check sees the latest
        // value.
        getPresenter().getPayAccount(App.getLoginBean().getUserId());
    }

    private void hongbaoNoticeGive(QueryRedPacketPayStatusBean queryRedPacketPayStatusBean) {
        if (null == queryRedPacketPayStatusBean || TextUtils.isEmpty(queryRedPacketPayStatusBean.getReceivedUserId())) return;
        String redPacketId = queryRedPacketPayStatusBean.getRedPacketId();
        int  isHolder   = 1;
        // The packet type comes back from the server as a string; isHolder is always 1 here.
        int  hongbaoType =  Integer.parseInt(queryRedPacketPayStatusBean.getRedPacketType());
        RedPackteUitl.sendRedPackte(queryRedPacketPayStatusBean.getBlessings(), redPacketId, isHolder, hongbaoType,emojiUrl, queryRedPacketPayStatusBean.getReceivedUserId(), queryRedPacketPayStatusBean.getRedpacketConversationType());
    }

    /**
     * 显示emoji popup window
     */
    private void showEmojiPopup() {
        // The popup lives on the parent so one instance can be reused; each call sets a new
        // listener, so a pick updates this fragment's emojiUrl and ivEmoji.
        EmojiPopupWindow emojiPopupWindow = parentFragment.getEmojiPopupWindow();
        if (emojiPopupWindow == null) {
            EmojiPopupWindow popupWindow = new EmojiPopupWindow(getActivity());
            popupWindow.setOnEmojiClickListener(new EmojiPopupWindow.OnEmojiClickListener() {
                @Override
                public void onItemClick(String url) {
                    emojiUrl = url;
                    Glide.with(context).load(emojiUrl).into(ivEmoji);
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAtLocation(ivEmoji, Gravity.BOTTOM, 0, 0);
            // Stored so that later calls take the else branch and reuse this window.
            parentFragment.setEmojiPopupWindow(popupWindow);
        }else{
            emojiPopupWindow.setOnEmojiClickListener(new EmojiPopupWindow.OnEmojiClickListener() {
                @Override
                public void onItemClick(String url) {
                    emojiUrl = url;
                    Glide.with(context).load(emojiUrl).into(ivEmoji);
                    emojiPopupWindow.dismiss();
                }
            });
            emojiPopupWindow.showAtLocation(ivEmoji, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Clears the total and the error text and disables Next, then runs the amount checks, the
     * count checks and the count-versus-amount check, and returns at the first failure. Next is
     * enabled only if both fields are filled and valid. Example: amount "50" and count "10"
     * enables Next and shows 50; amount "5" and count "10" shows the count error; amount "3000"
     * shows the 2000 limit.
     */
    private void checkInput() {
        tvAmount.setText("0");
        tvRedRemind.setVisibility(View.GONE);
        tvNext.setEnabled(false);
        tvNext.setActivated(false);
        boolean isMoneyOK = false;

        // 红包金额
        if (!etAmount.getText().toString().equals("")) {
            if (TextUtils.isEmpty(strPayAmount) || "0".equals(strPayAmount)) {
                tvRedRemind.setText("金额输入有错");
                tvRedRemind.setVisibility(View.VISIBLE);
                tvNext.setEnabled(false);
                tvNext.setActivated(false);
                return;
            }

            if (Long.parseLong(strPayAmount) > maxAmount) {
                tvRedRemind.setText("单个红包金额不可超过" + maxAmount + "颗");
                tvRedRemind.setVisibility(View.VISIBLE);
                tvNext.setEnabled(false);
                tvNext.setActivated(false);
                return;
            }

            isMoneyOK = true;
            tvRedRemind.setVisibility(View.GONE);
            tvNext.setEnabled(true);
            tvNext.setActivated(true);
        }

        // 红包数
        boolean isNumOK = false;
        // An empty count field skips these checks and leaves isNumOK false, so Next stays
        // disabled.
        if (!etNum.getText().toString().equals("")) {
            if (intRedPacketNum < 1) {
                tvRedRemind.setText("红包个数不对");
                tvRedRemind.setVisibility(View.VISIBLE);
                tvNext.setEnabled(false);
                tvNext.setActivated(false);
                return;
            } else if(intRedPacketNum > intMaxNum) {
                tvRedRemind.setText("一次最多可发100个红包");
                tvRedRemind.setVisibility(View.VISIBLE);
                tvNext.setEnabled(false);
                tvNext.setActivated(false);
                return;
            }

            isNumOK = true;
            tvRedRemind.setVisibility(View.GONE);
            tvNext.setEnabled(true);
            tvNext.setActivated(true);
        }

        // Each packet needs at least one unit: 10 packets need an amount of at least 10.
        if(!"".equals(etAmount.getText().toString()) && intRedPacketNum > Integer.parseInt(etAmount.getText().toString())){
            tvRedRemind.setText("邦钻颗数不能少于红包个数");
            tvRedRemind.setVisibility(View.VISIBLE);
            tvNext.setEnabled(false);
            tvNext.setActivated(false);
            return;
        }

        // Both flags must be true; filling only one field leaves Next disabled even if an earlier
        // step enabled it.
        if(isMoneyOK == isNumOK && isNumOK == true){

            tvRedRemind.setVisibility(View.GONE);
            tvNext.setEnabled(true);
            tvNext.setActivated(true);

        }else{
            tvNext.setEnabled(false);
            tvNext.setActivated(false);
        }

        // an empty amount field leaves the "0" set above
        if (isMoneyOK) {
            tvAmount.setText(Long.parseLong(strPayAmount) + "");
        }
    }
}
