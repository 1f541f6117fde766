/*
 * Lets the user send a private gift red packet paid from a wallet balance. Typing in etAmount
 * updates strPayAmount, the tvAmount preview and the tvNext state, limited to five characters by
 * CountInputFilter and to maxAmount by the text watcher. A throttled tap on tvNext opens a confirm
 * dialog, which checks the balance loaded in onResume and stored on App's wallet bean, then asks
 * the presenter to send. A successful send triggers a payment status query, and its result hands
 * the packet to RedPackteUitl and closes the screen. emojiUrl, picked in a popup cached on the
 * parent fragment, goes with both the send and that message.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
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
import com.jalnotro.helpservice.mvp.presenter.hongbao.personal.HongbaoGiveGiftPresenter;
import com.jalnotro.helpservice.mvp.view.CommonTipsDialog;
import com.jalnotro.helpservice.mvp.view.hongbao.personal.IHongbaoGiveGiftView;
import com.jalnotro.helpservice.util.BigDecimalUtil;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.SoftInputKeyboardUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import io.rong.imlib.model.Conversation;

import java.util.concurrent.TimeUnit;

public class HongbaoPersonalGiveGiftFragment extends BaseFragment<IHongbaoGiveGiftView
        , HongbaoGiveGiftPresenter> implements IHongbaoGiveGiftView {

    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.etAmount)
    EditText etAmount;

    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvRedRemind)
    TextView tvRedRemind;
    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.ivEmoji)
    ImageView ivEmoji;

    private String receiveUserId;

    /**
     * Raw text of etAmount, written only by the text watcher. The tvNext check and
     * isCheckYuepayEnough read it, while the send call reads tvAmount, which mirrors it.
     */
    String strPayAmount;
    private String strPayType;

    private HongbaoPersonalMainFragment parentFragment;

    public static HongbaoPersonalGiveGiftFragment newInstance() {
        Bundle args = new Bundle();
        HongbaoPersonalGiveGiftFragment fragment = new HongbaoPersonalGiveGiftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_hongbao_personal_give_gift;
    }

    @Override
    public void initUI()
    {
        // Starts enabled but not activated; the text watcher later keeps both flags in step with
        // the entered amount.
        tvNext.setEnabled(true);
        tvNext.setActivated(false);
    }

    @Override
    public HongbaoGiveGiftPresenter createPresenter() {
        return new HongbaoGiveGiftPresenter(getApp());
    }

    @Override
    public void initData()
    {
        // The receiver id comes from the host activity's intent under the extra key "7" and is
        // copied onto the status bean before the message is sent.
        receiveUserId = getIntent().getStringExtra("7");
        // The cast requires this fragment to sit inside HongbaoPersonalMainFragment, which holds
        // the shared emoji popup.
        parentFragment = (HongbaoPersonalMainFragment) getParentFragment();

        // throttleFirst passes the first tap and ignores further taps for two seconds, so a burst
        // of taps opens one dialog. Empty input and the zero spellings "0", "0.", "0.0" and "0.00"
        // show the error text; any other text goes on to the confirm dialog.
        RxView.clicks(tvNext).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (TextUtils.isEmpty(strPayAmount) || strPayAmount.equals("0") || strPayAmount.equals("0.") || strPayAmount.equals("0.0")
                    || strPayAmount.equals("0.00"))
            {
                tvRedRemind.setText("输入错误，请重新输入");
                tvRedRemind.setVisibility(View.VISIBLE);
            }else
            {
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

                // Runs after each edit, once CountInputFilter has already trimmed the input.
                strPayAmount = s.toString();

                boolean unEnable = TextUtils.isEmpty(strPayAmount);
                tvNext.setEnabled(!unEnable);
                tvNext.setActivated(!unEnable);

                // An empty field shows "0" in the preview, and tvAmount's text is what is later
                // sent as the amount.
                tvAmount.setText(unEnable?"0":strPayAmount);

                // With maxAmount 2000, typing "2500" shows the limit warning and disables tvNext,
                // while "1500" hides the warning and enables it. An empty field skips this block
                // and stays disabled from the lines above.
                if (s.length() > 0)
                {
                    if (Long.parseLong(s.toString()) > maxAmount)
                    {
                        tvRedRemind.setText("单个红包金额不能大于"+maxAmount+"颗");
                        tvRedRemind.setVisibility(View.VISIBLE);
                        tvNext.setEnabled(false);
                        tvNext.setActivated(false);
                    }else {
                        tvRedRemind.setVisibility(View.GONE);

                        tvNext.setEnabled(true);
                        tvNext.setActivated(true);
                    }
                }
            }
        });

        RxView.clicks(ivEmoji).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            showEmojiPopup();
        });

        // Replaces any filters already on the field with the five-character limit.
        etAmount.setFilters(new InputFilter[]{new CountInputFilter()});
    }


    /**
     * Upper bound on a single packet, checked by the text watcher and shown in its warning.
     */
    private long maxAmount = 2000;

    @Override
    public void getPayAccountSuccess(ResponseData<PayAccountBean> responseData)
    {
        // Stores the fetched account on App's wallet bean, where isCheckYuepayEnough later reads
        // the balance. A failed response leaves the earlier bean in place.
        if (responseData.isSuccess())
        {
            PayAccountBean payAccountBean =  responseData.getData();
            App.getWalletBean().setPayAccountBean(payAccountBean);

            if(tvYuePay != null){
                String amount = "0.00";
                // A missing total falls back to "0.00". The hint of tvYuePay serves as the label,
                // with the formatted remaining amount appended in grey through the %s placeholder.
                if(App.getWalletBean().getPayAccountBean().getTotalAmount() != null){
                    amount = App.getWalletBean().getPayAccountBean().getTotalAmount() + "";
                }
                String content = tvYuePay.getHint().toString() + "<font color=\"#999999\">（剩余¥%s）</font>";
                content = String.format(content, BigDecimalUtil.formatNumber(amount));
                tvYuePay.setText(Html.fromHtml(content));

            }
        }
    }

    @Override
    public void getSendGiftRedPacketSuccess(ResponseData<SendRedPacketBean> responseData)
    {
        if (responseData.isSuccess())
        {
            SendRedPacketBean sendRedPacketBean = responseData.getData();

            SoftInputKeyboardUtils.hideSoftKeyboard(getView());

            // The send response only yields an order number. The keyboard is hidden first, then
            // this status query delivers the packet details to queryRedPacketPayStatusResult.
            getPresenter().queryRedPacketPayStatus(sendRedPacketBean.getOrderNo(),App.getLoginBean().getUserId());
        }else
        {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void queryRedPacketPayStatusResult(ResponseData<QueryRedPacketPayStatusBean> responseData) {
        if (responseData.isSuccess())
        {
            QueryRedPacketPayStatusBean bean = responseData.getData();
            // The receiver id and the conversation type from intent extra "11" are added here
            // because hongbaoNoticeGive sends nothing without a receiver id.
            bean.setReceivedUserId(receiveUserId);
            bean.setRedpacketConversationType((Conversation.ConversationType) getIntent().getSerializableExtra("11"));
            hongbaoNoticeGive(bean);

            // Closes the screen only after the message has been handed off; on failure the screen
            // stays open and shows the server message.
            finish();
        }else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    private final String strYuePay = "钱包余额支付";
    private final String strTenPay = "微信支付";
    private final String strAliPay = "支付宝支付";

    private TextView tvYuePay;
    private TextView tvTenPay;
    private TextView tvAliPay;
    private Drawable drawChoose, drawYuePay, drawTenPay, drawAliPay;

    private boolean isCheckYuepayEnough()
    {
        // Compares the entered amount with getDiamNum of the stored account, so
        // getPayAccountSuccess must have stored an account first.
        return Long.parseLong(strPayAmount) <= App.getWalletBean().getPayAccountBean().getDiamNum();
    }

    private void showBZNotEnoughDialog()
    {
        final CommonTipsDialog tipsDialog = new CommonTipsDialog(getActivity());
        tipsDialog.setTitleVisible(View.GONE);
        tipsDialog.setContent("你的邦钻余额不足，请购买。");
        tipsDialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                tipsDialog.dismiss();
            }
        },new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                tipsDialog.dismiss();
                Intent intent = new Intent(getContext(), ContentActivity.class);
                // The buy button opens ContentActivity with key_fragment 4103.
                intent.putExtra("key_fragment", 4103);
                startActivity(intent);
            }
        });
        tipsDialog.setCancelText("返回",getResources().getColor(R.color.color_212121));
        tipsDialog.setConfirmText("购买邦钻",getResources().getColor(R.color.color_4F5FFF));
        tipsDialog.show();
    }

    private void showConfirmPayDialog(String sum)
    {
        final CommonTipsDialog tipsDialog = new CommonTipsDialog(getActivity());
        tipsDialog.setTitle("邦钻消费提示",getResources().getColor(R.color.color_212121));
        tipsDialog.setContent("本次红包礼物你需要支付" + sum +"颗邦钻，\n确定支付吗？");
        tipsDialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                tipsDialog.dismiss();
            }
        },new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();

                // The dialog is dismissed first. A short balance shows showBZNotEnoughDialog and
                // makes no request, and without a network the tap does nothing more.
                if (isCheckYuepayEnough())
                {
                    if (!NetworkUtil.isNetworkAvailable(getContext())) {
                        return;
                    }
                    String redpack_label;
                    // A blank or whitespace-only message falls back to the field's hint text as
                    // the packet label.
                    if (etContent.getText().toString().trim().equals(""))
                    {
                        redpack_label = etContent.getHint().toString();
                    }else
                    {
                        redpack_label = etContent.getText().toString().trim();
                    }
                    getPresenter().sendGiftRedPacketForPrivate(redpack_label,
                            receiveUserId, tvAmount.getText().toString(), App.getLoginBean().getUserId(),emojiUrl);
                    return;
                }
                showBZNotEnoughDialog();
            }
        });
        tipsDialog.setCancelText("取消",getResources().getColor(R.color.color_212121));
        tipsDialog.setConfirmText("确定，发送红包",getResources().getColor(R.color.color_19263b));
        tipsDialog.show();
    }


    @Override
    public void onResume()
    {
        super.onResume();

        // Reloads the balance each time the screen resumes, including after a return from the
        // purchase screen, so the confirm check sees current data.
        getPresenter().getPayAccount(App.getLoginBean().getUserId());
    }

    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Builds the chat message for a paid packet; a null bean or an empty receiver id sends
     * nothing.
     */
    private void hongbaoNoticeGive(QueryRedPacketPayStatusBean qrp) {

        if (qrp == null) {
            return;
        } else if (TextUtils.isEmpty(qrp.getReceivedUserId())) {
            // 受红包人不存在
            return;
        }

        String redpacketId = qrp.getRedPacketId();
        // The packet type arrives as a string and is parsed to an int before the call below.
        int redpacketType = Integer.parseInt(qrp.getRedPacketType());

        RedPackteUitl.sendRedPackte(qrp.getBlessings(), redpacketId,
                1, redpacketType, emojiUrl,
                qrp.getReceivedUserId(),qrp.getRedpacketConversationType());
    }

    /**
     * Stays empty until an emoji is picked, so a packet sent without one carries the empty string.
     */
    private String emojiUrl = "";

    private void showEmojiPopup()
    {
        // The popup is created once and stored on the parent fragment for reuse. Either way a new
        // listener is set, so a pick updates this fragment's ivEmoji and emojiUrl.
        EmojiPopupWindow emojiPopupWindow = parentFragment.getEmojiPopupWindow();
        if (emojiPopupWindow == null)
        {
            final EmojiPopupWindow popupWindow = new EmojiPopupWindow(getActivity());
            popupWindow.setOnEmojiClickListener(new EmojiPopupWindow.OnEmojiClickListener() {
                @Override
                public void onItemClick(String url)
                {
                    Glide.with(context).load(url).into(ivEmoji);
                    emojiUrl = url;
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAtLocation(ivEmoji, Gravity.BOTTOM, 0, 0);
            parentFragment.setEmojiPopupWindow(popupWindow);
        }else
        {
            emojiPopupWindow.setOnEmojiClickListener(new EmojiPopupWindow.OnEmojiClickListener() {
                @Override
                public void onItemClick(String url)
                {
                    Glide.with(context).load(url).into(ivEmoji);
                    emojiUrl = url;
                    emojiPopupWindow.dismiss();
                }
            });
            emojiPopupWindow.showAtLocation(ivEmoji, Gravity.BOTTOM, 0, 0);
        }
    }
//---------------- 限制红包长度，金额最多5位 ------------------------------------------------

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    class CountInputFilter implements InputFilter {

        /**
         * Most characters the amount field may hold; the no-argument constructor used in initData
         * keeps 5.
         */
        int maxLengthDefault = 5;

        public CountInputFilter() {
            super();
        }

        public CountInputFilter(int maxLength) {
            super();
            maxLengthDefault = maxLength;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            StringBuilder builder = new StringBuilder(dest);
            String oldStr = dest.toString();
            String newStr  = source.toString();

            // Returning "" rejects the insertion and returning source accepts it unchanged. A lone
            // "0" accepts no insertion, so "05" cannot be typed, but selecting and replacing the
            // zero still works.
            if (oldStr.equals("0") && dstart == dend)
            {
                return "";
            }else if (oldStr.length() - (dend - dstart) == maxLengthDefault)
            {
                // Reached when the text left after removing the replaced range already has five
                // characters, for example typing into "12345" with nothing selected.
                return "";
            }else
            {
                // keep is how many new characters still fit: typing "567" at the end of "1234"
                // gives keep = 5 - 4 = 1, so only "5" is inserted. Replacing two selected
                // characters of "12345" gives keep = 2.
                int keep = maxLengthDefault - (dest.length() - (dend - dstart));
                if (keep <= 0)
                {
                    return "";
                }
                if (keep < end - start)
                {
                    return source.subSequence(start, start + keep);
                }
                return source;
            }
        }
    }

}
