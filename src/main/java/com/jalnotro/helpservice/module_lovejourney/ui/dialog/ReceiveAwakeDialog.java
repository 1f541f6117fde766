/*
 * Shows a wake-up alarm popup built from a JSON payload and sends the user's reply to the server.
 * The constructor inflates the layout, and initView reads the JSON. From the "alarmType" value it
 * picks the background and the time/date/tips text. It then passes the same type to setLayoutItem,
 * which labels the two bottom buttons and wires them up. Each button action either opens a private
 * chat or sends a signed request, keyed by the logged-in user id, on the IO thread. The dialog
 * closes when that request succeeds or fails.
 */
package com.jalnotro.helpservice.module_lovejourney.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.EmptyBean;
import com.jalnotro.helpservice.module_lovejourney.network.LjBaseObserver;
import com.jalnotro.helpservice.module_lovejourney.network.LoveJourneyApi;
import com.jalnotro.helpservice.module_lovejourney.utils.DateUtils;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiveAwakeDialog extends Dialog {

    private static final String TAG = ReceiveAwakeDialog.class.getSimpleName();

    private TextView tvTime,tvDate,tvTips,tvContinueSleep;
    private ImageView ivBackground,iv1,iv2;
    private LinearLayout layout1,layout2;//警铃：我睡一会 或 再次敲打
    private TextView tv1,tv2;

    /**
     * Kept for the observers and for opening the chat, which both need a Context after the
     * constructor has returned.
     */
    private Context mContext;

    // 1-今天 初次敲打 2-继续敲打 3-敲打成功
    private String alarmType="1";

    /**
     * jsonData must be JSON object text. requestWindowFeature has to run before setContentView,
     * because Android rejects window features once content is added. Only then can the layout be
     * inflated and initView fill it in.
     */
    public ReceiveAwakeDialog(Context context,String jsonData) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_lj_receive_awake, null);
        setContentView(view);

        initView(view,jsonData);
        // Tapping outside just closes the dialog, with no request sent to the server.
        setCanceledOnTouchOutside(true);
    }

    private void initView(View view,String jsonData){
        findView(view);
        try {
            JSONObject object = new JSONObject(jsonData);
            // optString returns "" for a missing key. An absent or unknown type hits the default
            // branch here, and setLayoutItem then matches no case. The layout stays as inflated,
            // with no click handlers.
            String alarmType = object.optString("alarmType");
            String sex = object.optString("sex");
            String nickName = object.optString("nickName");
            String partnerNickName = object.optString("partnerNickName");
            String partnerUserId = object.optString("partnerUserId");
            switch (alarmType) {
                case "1":
                    ivBackground.setImageResource(R.drawable.lj_clock_receive_awake_bg);
                    setTimeAndDate(tvTime,tvDate);
                    tvTips.setText(nickName+" 喊你起床啦");

                    break;
                case "2":
                    // Only "1" picks the male background; any other value, including a missing
                    // sex, gets the female one.
                    if ("1".equals(sex)) {
                        ivBackground.setImageResource(R.drawable.lj_clock_continue_bg_man);
                    } else {
                        ivBackground.setImageResource(R.drawable.lj_clock_continue_bg_female);
                    }
                    tvTime.setVisibility(View.GONE);
                    tvDate.setVisibility(View.GONE);
                    tvTips.setVisibility(View.GONE);
                    break;
                case "3":
                    ivBackground.setImageResource(R.drawable.lj_clock_awake_success_bg);
                    setTimeAndDate(tvTime,tvDate);
                    tvTips.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // Runs after the background switch with the same type, so the buttons always match the
            // picture shown.
            setLayoutItem(alarmType,partnerUserId,partnerNickName);
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.e(TAG,"------json 数据异常----------");
        }
    }

    private void findView(View view){
        tvTime = view.findViewById(R.id.tv_dialog_lj_clock_time);
        tvDate = view.findViewById(R.id.tv_dialog_lj_clock_date);
        tvTips = view.findViewById(R.id.tv_dialog_lj_clock_tips);
        ivBackground = view.findViewById(R.id.iv_dialog_lj_clock_bg);
        // This uses the dialog's own lookup, not the inflated view. It still finds the widget
        // because setContentView ran in the constructor before initView.
        tvContinueSleep = findViewById(R.id.tv_dialog_lj_clock_continue_sleep);
        layout1 = view.findViewById(R.id.ll_dialog_lj_clock_1);
        tv1 = view.findViewById(R.id.tv_dialog_lj_clock_1);
        iv1 = view.findViewById(R.id.iv_dialog_lj_clock_1);
        layout2 = view.findViewById(R.id.ll_dialog_lj_clock_2);
        tv2 = view.findViewById(R.id.tv_dialog_lj_clock_2);
        iv2 = view.findViewById(R.id.iv_dialog_lj_clock_2);
    }

    /**
     * Takes the current time and date from the formatted string, using fixed character positions.
     */
    private void setTimeAndDate(TextView tvTime,TextView tvDate){
        // 前部为年月日时分的数字，下标 14 起为星期
        String curDate = DateUtils.getCurDateFormatFullWeek();
        // Characters 8–9 are the hour and 10–11 the minutes, so the digits "14" and "30" become
        // "14:30".
        String time = curDate.substring(8,10)+":"+curDate.substring(10,12);
        String month = curDate.substring(4,6);
        String day = curDate.substring(6,8);
        // Drops a leading zero: the month "05" parses to 5, which is below 10, so it becomes "5".
        // A month of "10" stays as it is.
        if (Integer.parseInt(month)<10){
            month = month.substring(1,2);
        }
        if (Integer.parseInt(day)<10){
            day = day.substring(1,2);
        }
        tvTime.setText(time);
        // Appends the three characters starting at index 14 after the month and day.
        tvDate.setText(month+"月"+day+"日 "+curDate.substring(14,17));
    }

    /**
     * 警铃item 设置
     */
    private void setLayoutItem(String alarmType,String partnerUserId,String partnerNickName){
        switch (alarmType){
            case "1":
                tvContinueSleep.setVisibility(View.GONE);

                tv1.setText("我醒了");
                iv1.setImageResource(R.drawable.lj_clock_eye_open_icon);
                tv2.setText("我再睡一会");

                layout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doGetup();
                    }
                });

                // layout2 keeps its inflated visibility here; only cases "2" and "3" hide it.
                layout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doContinueSleep();
                    }
                });

                break;
            case "2":
                tvContinueSleep.setVisibility(View.VISIBLE);

                tv1.setText("再次叫醒");
                iv1.setImageResource(R.drawable.lj_clock_clock_icon);
                layout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doWakeup();
                    }
                });
                layout2.setVisibility(View.GONE);
                break;
            case "3":
                tvContinueSleep.setVisibility(View.GONE);

                tv1.setText("打声招呼");
                iv1.setImageResource(R.drawable.lj_clock_say_hello_icon);
                layout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doSayHello(partnerUserId,partnerNickName);
                    }
                });
                layout2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 对方敲打完成
     * 跳转到聊天，并打声招呼
     */
    private void doSayHello(String partnerUserId,String partnerNickName){
        Bundle bundle = new Bundle();
        // Opens a private chat with partnerUserId as the target and partnerNickName as the title.
        // It passes an empty bundle, then closes the dialog without waiting for the chat to open.
        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE,partnerUserId, partnerNickName, bundle);
        dismiss();
    }

    /**
     * 我起床了
     * 关闭弹窗
     */
    private void doGetup(){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("loginUserId",App.getLoginBean().getUserId());
        // The signature is computed from the entries present at this point. Any extra parameter
        // must be put before this line, or it won't be covered.
        map.put("sign", SignUtil.generateSignature(map));

        // The request runs on the IO scheduler and the callbacks run on the main thread, so they
        // can dismiss the dialog and show toasts.
        LoveJourneyApi.getService().doGetup(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<EmptyBean>(mContext) {

                    @Override
                    public void onStart(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(ResponseData<EmptyBean> data) {
                        ReceiveAwakeDialog.this.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        ReceiveAwakeDialog.this.dismiss();
                        ToastMaster.toast(msg);
                    }

                    @Override
                    public void onNetworkDisable() {

                    }
                });
    }

    /**
     * 叫醒对方
     */
    public void doWakeup(){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("loginUserId",App.getLoginBean().getUserId());
        map.put("sign", SignUtil.generateSignature(map));

        LoveJourneyApi.getService().doWakeup(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<EmptyBean>(mContext) {

                    @Override
                    public void onStart(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(ResponseData<EmptyBean> data) {
                        ToastMaster.toast(data.getMsg());
                        ReceiveAwakeDialog.this.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        ReceiveAwakeDialog.this.dismiss();
                        ToastMaster.toast(msg);
                    }

                    @Override
                    public void onNetworkDisable() {

                    }
                });
    }

    /**
     * 继续睡
     */
    public void doContinueSleep(){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("loginUserId",App.getLoginBean().getUserId());
        map.put("sign", SignUtil.generateSignature(map));

        LoveJourneyApi.getService().doContinueSleep(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<EmptyBean>(mContext) {

                    @Override
                    public void onStart(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(ResponseData<EmptyBean> data) {
                        ReceiveAwakeDialog.this.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        ToastMaster.toast(msg);
                        ReceiveAwakeDialog.this.dismiss();
                    }

                    @Override
                    public void onNetworkDisable() {

                    }
                });
    }
}
