/*
 * Shows a form for booking a house viewing and sends the booking through OrderTablePresenter.
 * newInstance passes the house details both as fields and as arguments; initData reads them back
 * and fills the header, and initUI hooks up the clicks. The verification button asks the presenter
 * to send a code to the entered phone. On success, sendVerifySuccess starts a Timer whose thread
 * decrements recLen each second and posts a message to handler, which updates the button text.
 * Submit collects the fields and calls getAppoint, and the result arrives in newtAppointSuccess.
 */
package com.jalnotro.helpservice.mvp.fragment.house.newHouse;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.OrderTablePresenter;
import com.jalnotro.helpservice.mvp.view.IOrderTableView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.pickerview.popwindow.DateTimePickerPopWin;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the IOrderTableView that the presenter reports back to.
 */
public class OrderTableFragment extends BaseFragment<IOrderTableView, OrderTablePresenter> implements IOrderTableView {
    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.etName)
    EditText mEtName;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.tvSelectTime)
    TextView mTvSelectTime;
    @BindView(R.id.tvOther)
    TextView mTvOther;
    @BindView(R.id.tvWechatName)
    TextView mTvWechatName;
    @BindView(R.id.llyOther)
    LinearLayout mLlyOther;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.ivHouseType)
    TextView ivHouseType;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.llyContent)
    LinearLayout llyContent;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.etQQ)
    EditText etQQ;
    @BindView(R.id.etMsm)
    EditText etMsm;
    @BindView(R.id.ivWeChat)
    ImageView ivWeChat;
    @BindView(R.id.etYzm)
    EditText etYzm;
    @BindView(R.id.tvRzm)
    TextView tvRzm;
    /**
     * Header data and booking keys; houseType is a string such as "0", "1" or "2", and houseId is
     * sent with the booking.
     */
    private String mailImg;
    private String houseType;
    private String houseId;

    private String Time;
     String address;
     String projectName;
     String sellAvgPrice;


    /**
     * The values go straight into fields and are also kept in the Bundle given to setArguments,
     * so initData can restore them after the fragment is recreated.
     */
    public static OrderTableFragment newInstance(String mailImg, String projectName, String address, String sellAvgPrice, String houseType, String houseId) {
        Bundle bundle = new Bundle();
        bundle.putString("mailImg", mailImg);
        bundle.putString("projectName", projectName);
        bundle.putString("address", address);
        bundle.putString("sellAvgPrice", sellAvgPrice);
        bundle.putString("houseType", houseType);
        bundle.putString("houseId", houseId);

        OrderTableFragment fragment = new OrderTableFragment();
        fragment.setArguments(bundle);
        fragment.houseType = houseType;
        fragment.houseId = houseId;
        fragment.mailImg = mailImg;
        fragment.projectName = projectName;
        fragment.address = address;
        fragment.sellAvgPrice = sellAvgPrice;
        return fragment;
    }

    @Override
    public void initUI() {
        // throttleFirst passes the first tap and drops further taps for one second.
        RxView.clicks(mIvClose).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            finish();
        });
        RxView.clicks(mTvTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            showPop();
        });
        // The phone is trimmed but not checked here; the reply comes back through
        // sendVerifySuccess.
        RxView.clicks(tvRzm).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            getPresenter().sendVerify(mEtPhone.getText().toString().trim());
        });
        // This toggle has no throttle; the selected state of mTvOther is what submit later reads
        // to decide whether the QQ and message fields are sent.
        RxView.clicks(mTvOther).subscribe(o -> {
            if (mLlyOther.getVisibility() == View.VISIBLE) {
                mLlyOther.setVisibility(View.GONE);
                mTvOther.setSelected(false);
            } else {
                mLlyOther.setVisibility(View.VISIBLE);
                mTvOther.setSelected(true);
            }
        });
        RxView.clicks(tvSubmit).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            String name = mEtName.getText().toString().trim();
            String phone = mEtPhone.getText().toString().trim();
            String time = mTvSelectTime.getText().toString().trim();
            // The type sent is one more than houseType, e.g. "0" gives 1 and "2" gives 3.
            int type = Integer.parseInt(houseType) + 1;
            String yzm = etYzm.getText().toString().trim();
            String qq = null;
            String msm = null;
            String wechat = null;
            // When the extra panel is closed, qq and msm stay null and are passed on as null.
            if (mTvOther.isSelected()) {
                qq = etQQ.getText().toString().trim();
                msm = etMsm.getText().toString().trim();
            }
            if ((name == null) || (phone == null) || (time == null) || (type == 0)) {
                return;
            }
            // An empty label means no time was picked in the pop-up.
            if ("".equals(time)) {
                ToastMaster.toast("请选择看房时间");
                return;
            }
            // Booking needs a logged-in user, whose id comes from the login bean; without one only
            // a toast is shown.
            if (App.getLoginBean() != null) {
                getPresenter().getAppoint(houseId, App.getLoginBean().getUserId(), name, phone, time, type + "", yzm, qq, msm, wechat);
            } else {
                ToastMaster.toast("请先登录");
                return;
            }


        });
    }


    private void showPop() {
        // The picker callback writes the chosen time text into mTvSelectTime, which is the value
        // submit sends; year, month and date are not used.
        DateTimePickerPopWin.Builder builder = new DateTimePickerPopWin.Builder(context, (year, month, date, time) -> {
            mTvSelectTime.setText(time);
        })
                .textCancel("")
                .textConfirm("")
                .title("选择看房时间")
                .viewTextSize(16);


        DateTimePickerPopWin popWin = new DateTimePickerPopWin(builder);

        popWin.showPopWin(this.getActivity());
    }

    /**
     * Completion, errors and progress from the presenter cause no UI change on this screen.
     */
    @Override
    public void onCompleted() {

    }

    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Whenever the arguments hold houseType they override the fields set in newInstance, so a
     * recreated fragment gets the same values.
     */
    public void initData() {
        Bundle args = getArguments();
        if (args != null && args.containsKey("houseType")) {
            mailImg = args.getString("mailImg");
            projectName = args.getString("projectName");
            address = args.getString("address");
            sellAvgPrice = args.getString("sellAvgPrice");
            houseType = args.getString("houseType");
            houseId = args.getString("houseId");
        }

        Glide.with(context).load(mailImg).into(ivImage);
        tvTitle.setText(projectName);
        tvAddress.setText(address);

        // A price of "0" is shown as pending instead of "0元/㎡".
        if ("0".equals(sellAvgPrice)) {
            tvPrice.setText("价格待定");
        } else {
            tvPrice.setText(sellAvgPrice + "元/㎡");

        }

        // Only "0", "1" and "2" set a label; any other value leaves the text from the layout.
        switch (houseType) {
            case "0":
                ivHouseType.setText("新房");

                break;
            case "1":
                ivHouseType.setText("二手房");

                break;
            case "2":
                ivHouseType.setText("租赁房");

                break;

        }


    }

    @Override
    public OrderTablePresenter createPresenter() {
        return new OrderTablePresenter(getApp());
    }

    /**
     * Called by the presenter with the booking reply; success closes the form, and failure shows
     * the server's message.
     */
    @Override
    public void newtAppointSuccess(ResponseData appointEntitiyBean) {
        if (appointEntitiyBean.isSuccess()) {
            ToastMaster.toast("预约成功");
            finish();
        } else {
            ToastMaster.toast(appointEntitiyBean.getMsg());
        }
    }

    @Override
    public void sendVerifySuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            // Restarts the countdown at 60 seconds for each successful send.
            recLen = 60;
            // Stops the timer from any earlier send, so two timers never decrement recLen
            // together.
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
            timer = new Timer();
            // The first tick comes after one second, then one every second. run() executes on the
            // Timer's thread, so it only changes recLen and leaves the view work to handler.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    recLen--;
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);

                }
            }, 1000, 1000);

        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_order_table2;
    }


    Timer timer;
    /**
     * volatile because the Timer thread writes it and handler reads it on its own thread.
     */
    private volatile int recLen = 60;

    // Counts down the resend label of the verification code button
    final Handler handler = new Handler() {
        // Handles only messages with what == 1, which are the ones the timer task sends.
        @Override
        public void handleMessage(Message message) {
            if(message.what == 1)	{
                // Trace: after a send, the ticks show 59 down to 1 seconds. When recLen reaches 0,
                // the timer is stopped and the button gets its original text and becomes clickable
                // again.
                if(recLen<1) {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                    tvRzm.setText("获取验证码");
                    tvRzm.setClickable(true);
                }
                else {
                    // While counting, the button is not clickable, so no new code can be
                    // requested.
                    tvRzm.setText(recLen + "秒后可重新获取");
                    tvRzm.setClickable(false);
                }
            }
        }
    };

    private String reg;

}
