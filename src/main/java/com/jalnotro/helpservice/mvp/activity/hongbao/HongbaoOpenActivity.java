/*
 * Screen that resolves one red packet: initData reads the packet id, type, sender, message id,
 * target id and conversation type from the launching Intent, then either jumps to a sender details
 * screen or asks the presenter for the packet's status. Each status callback saves the sender's
 * display data in queryRedPacketStatusBean and the nickname, avatar, blessing and emoji fields,
 * pushes a status update for the chat message, and then shows the openable dialog, the expired or
 * finished dialog, or a details screen. Tapping open plays an animation and calls the presenter's
 * open method for the type, and the open result reuses the saved bean to send a hint and update
 * the message. Every navigation helper starts ContentActivity and finishes this activity, so a
 * status callback must run before any dialog or open result reads the shared fields.
 */
package com.jalnotro.helpservice.mvp.activity.hongbao;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.hongbao.OpenGroupRedPacketResultBean;
import com.jalnotro.helpservice.bean.hongbao.OpenPrivateRedPacketBean;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketStatusBean;
import com.jalnotro.helpservice.module_chat.view.view.redpackte.RedPackteUitl;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseActivity;
import com.jalnotro.helpservice.mvp.presenter.hongbao.HongbaoOpenPresenter;
import com.jalnotro.helpservice.mvp.view.hongbao.IHongbaoOpenView;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import io.rong.imlib.model.Conversation;

/**
 * 打开红包
 */
public class HongbaoOpenActivity extends BaseActivity<IHongbaoOpenView, HongbaoOpenPresenter> implements IHongbaoOpenView {

    private String redpacketid;//  红包ID
    private String redpackettype;// 红包类型   3个人红包  4群随机红包  5群普通红包  12个人礼物红包  13群礼物红包
    /**
     * Holds only the openable dialog built by openHongbao, so the group open results can dismiss
     * it after putting up the finished dialog; it stays null if only unableOpenHongbao ran.
     */
    Dialog alertDialog;
    private String redpacketgiveuserid;// 给这个红包用户的ID
    private String redpackettargetid;
    /**
     * Message id of the chat message that carries the packet; it is forwarded to every details
     * screen and later used by hongbaoNoticeStatus to update that message's status.
     */
    private String redpacketmessageid;
    /**
     * Read with getSerializableExtra, so it is null when the launching Intent lacks it; it is
     * copied into the bean and the details Intents unchanged.
     */
    private Conversation.ConversationType redpacketconversationtype;

    private LayoutInflater mInflater;
    /**
     * Set by initHongbaoData in each status callback; the open result callbacks reuse this same
     * instance, changing its status and passing it back through hongbaoListening.
     */
    QueryRedPacketStatusBean queryRedPacketStatusBean;

    private String redpacketnickname;//  名字
    private String redpacketheadimg;//   头像
    private String redpacketblessings;// 祝福语
    private String expression;//        自定义表情

    /**
     * Assigned only in openHongbao; openHongbaoAnimation reads it, so the animation can only run
     * after the openable dialog was built.
     */
    ImageView ivOpen;

    @Override
    public int getRootViewId() {
        return R.layout.activity_hongbao_open;
    }

    /**
     * Progress, completion and error reports from the presenter cause no UI change here; the
     * loader shown in initData is closed by the status result callbacks.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void initUI() {
        // Both dialog builders inflate through this inflater, so it must be set before any status
        // callback shows a dialog.
        mInflater = LayoutInflater.from(this);
    }

    @Override
    public void initData() {
        String currentUserId = App.getLoginBean().getUserId();
        // The loader goes up before the Intent is checked; the status callbacks close it with
        // closeDelayLoading, while the early finish paths and the sender redirects leave the
        // activity instead.
        showDelayLoading("加载中...",true);
        Intent intent = getIntent();
        redpacketid = intent.getStringExtra("1");//红包ID
        redpackettype = intent.getStringExtra("2");//红包类型
        redpacketgiveuserid = intent.getStringExtra("6");//发红包的用户ID
        redpacketmessageid = intent.getStringExtra("8");//红包的消息ID
        redpackettargetid = intent.getStringExtra("10");
        redpacketconversationtype = (Conversation.ConversationType)intent.getSerializableExtra("11");

        // Without a type no branch below can match, and without a user id the equals calls below
        // would throw, so both cases end the activity with a toast.
        if (redpackettype == null) {
            ToastMaster.toast("红包类型为空");
            finish();
            return;
        } else if (currentUserId == null) {
            ToastMaster.toast("用户id为空");
            finish();
            return;
        }

        // Routing hangs on the type and on whether the current user sent the packet. For example,
        // type "5" with the sender id equal to the current id opens the group general give
        // details; the same type from someone else queries generalRPStatus. A null sender extra
        // never equals the current id, so it is treated as someone else's packet.
        if (redpackettype.equals("3") && !currentUserId.equals(redpacketgiveuserid)) {
            getPresenter().queryPrivateRedPacketStatus(redpacketid);
        }else if (redpackettype.equals("3") && currentUserId.equals(redpacketgiveuserid)) {
            toHongbaoPersonalGiveDetails();
        }else if (redpackettype.equals("4")) {
            // Types "4" and "13" always query status, even for the sender, so the sender reaches
            // the same dialog or details flow as other members.
            getPresenter().luckRPStatus(redpacketid, App.getLoginBean().getUserId());
        }else if (redpackettype.equals("5") && !currentUserId.equals(redpacketgiveuserid)) {
            getPresenter().generalRPStatus(redpacketid, App.getLoginBean().getUserId());
        }else if (redpackettype.equals("5") && currentUserId.equals(redpacketgiveuserid)) {
            toHongbaoGroupGiveGeneralDetails();
        }else if (redpackettype.equals("12") && currentUserId.equals(redpacketgiveuserid)) {
            toHongbaoPersonalGiftGiveDetails();
        }else if (redpackettype.equals("12") && !currentUserId.equals(redpacketgiveuserid)) {
            getPresenter().queryPrivateGiftRedPacketStatus(redpacketid);
        }else if (redpackettype.equals("13")) {
            getPresenter().queryGroupGiftRedPacketStatus(redpacketid, App.getLoginBean().getUserId());
        } else {
            // Any other type string ends here, with the same toast as a null type.
            finish();
            ToastMaster.toast("红包类型为空");
        }

    }

    @Override
    public HongbaoOpenPresenter createPresenter() {
        return new HongbaoOpenPresenter(getApp());
    }

    /**
     * 显示可打开的红包对话框
     */
    public void openHongbao() {

        // Inflated with no parent; the dialog from DialogUtils then hosts the view, and all
        // lookups below go through this view.
        View view = mInflater.inflate(R.layout.dialog_hongbao_open, null);
        alertDialog = DialogUtils.showDialog(this,view);
        alertDialog.show();
        // The close button gets an RxView click subscription here and is given a plain click
        // listener again further down.
        RxView.clicks(view.findViewById(R.id.ivClose)).subscribe(aVoid -> alertDialog.dismiss());

        Window dialogWindow = alertDialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay(); // 为获取屏幕宽、高
        // Width and height are taken from the default display so the openable dialog covers the
        // whole screen.
        p.width = display.getWidth(); // 宽度设置为屏幕宽度
        p.height = display.getHeight(); // 高度设置为屏幕高度
        dialogWindow.setAttributes(p);

        // Touching outside does nothing; only the close button, the details link, the back key or
        // an open result removes this dialog.
        alertDialog.setCanceledOnTouchOutside(false);

        // Only group random ("4") and group gift ("13") keep a details link, which goes to the
        // group details without the first-open flag; the private types and group general hide it.
        switch (redpackettype){
            case "3"://普通个人红包
            case "12"://礼物个人红包

                ((TextView)view.findViewById(R.id.tvDetails)).setVisibility(View.GONE);
                break;

            case "4"://群随机红包

                view.findViewById(R.id.tvDetails).setOnClickListener(view1 -> {
                    toHongbaoGroupRandomDetails(false);
                    alertDialog.dismiss();
                });

                break;

            case "5"://群普通红包

                view.findViewById(R.id.tvDetails).setVisibility(View.GONE);
                break;

            case "13":// 群礼物红包

                view.findViewById(R.id.tvDetails).setOnClickListener(view1 -> {
                    toHongbaoGroupGiftDetails(false);
                    alertDialog.dismiss();
                });
                break;

        }

        // Closing also finishes the activity, since nothing else would remain on screen.
        view.findViewById(R.id.ivClose).setOnClickListener(view12 -> {
            alertDialog.dismiss();
            finish();
        });

        ivOpen = (ImageView) view.findViewById(R.id.ivOpen);
        // The animation starts before the request and keeps looping; the open result callbacks
        // then move to details or swap in the finished dialog.
        ivOpen.setOnClickListener(view13 -> {
            openHongbaoAnimation();
            if (redpackettype.equals("3")){
                getPresenter().openPrivateRedPacket(redpacketid, App.getLoginBean().getUserId());
            }else if(redpackettype.equals("4")){
                getPresenter().openGroupLuckRedPacket(redpacketid, App.getLoginBean().getUserId());
            }else if(redpackettype.equals("5")){
                getPresenter().openGroupGeneralRedPacket(redpacketid, App.getLoginBean().getUserId());
            }else if(redpackettype.equals("12")){
                getPresenter().openPrivateGiftRedPacket(redpacketid, App.getLoginBean().getUserId());
            }else if(redpackettype.equals("13")){
                getPresenter().openGroupGiftRedPacket(redpacketid, App.getLoginBean().getUserId());
            }else {
                ToastMaster.toast("红包类型为空");
            }
        });

        // 发送红包Person的头像
        Glide.with(getBaseContext())
                .load(redpacketheadimg).error(R.drawable.head_image)
                .into(((RoundedImageView) view.findViewById(R.id.ivImg)));

        //红包来源
        if (redpackettype.equals("13")||redpackettype.equals("12")){
            ((TextView) view.findViewById(R.id.tvFrom)).setText("来自" + redpacketnickname + "的礼物红包");
        }else {
            ((TextView) view.findViewById(R.id.tvFrom)).setText("来自" + redpacketnickname + "的红包");
        }

        //用户发送的自定义祝福语
        ((TextView) view.findViewById(R.id.tvBlessings)).setText(redpacketblessings);

        //用户发送的自定义表情
        if (!TextUtils.isEmpty(expression)) {
            // The emoji image view is only made visible when the packet carries a non-empty
            // expression.
            ImageView imageView=view.findViewById(R.id.iv_dialog_hongbao_open_emoji);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(getBaseContext())
                    .load(expression)
                    .into(imageView);

        }

        // Back is consumed and finishes the whole activity instead of just closing the dialog, the
        // same effect as the close button.
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean solve = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    solve = true;
                    finish();
                }
                return solve;
            }
        });

    }

    /**
     * 无法打开的红包（已过期或已领完）
     *
     * @param status 3已过期 4已领完
     */
    public void unableOpenHongbao(String status) {
        // Uses the same layout as the openable dialog, but its height wraps the content instead of
        // filling the screen.
        View view = mInflater.inflate(R.layout.dialog_hongbao_open, null);
        Dialog dialog = DialogUtils.showDialog(this,view);

        // As in openHongbao, close is wired here through RxView and again below with a listener
        // that also finishes the activity.
        RxView.clicks(view.findViewById(R.id.ivClose)).subscribe(aVoid -> dialog.dismiss());

        // 设置宽度
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay(); // 为获取屏幕宽、高
        p.width = display.getWidth(); // 宽度设置为屏幕宽度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        switch (redpackettype){
            case "3"://普通个人红包
            case "12"://礼物个人红包

                ((TextView)view.findViewById(R.id.tvDetails)).setVisibility(View.GONE);
                break;

            // The details link is still offered for group random and group gift packets, so a
            // member who missed out can see who claimed them.
            case "4"://群随机红包

                view.findViewById(R.id.tvDetails).setOnClickListener(view1 -> {
                    dialog.dismiss();
                    toHongbaoGroupRandomDetails(false);
                });
                break;

            case "5"://群普通红包

                view.findViewById(R.id.tvDetails).setVisibility(View.GONE);
                break;

            case "13":// 群礼物红包

                view.findViewById(R.id.tvDetails).setOnClickListener(view1 -> {
                    dialog.dismiss();
                    toHongbaoGroupGiftDetails(false);
                });
                break;
        }

        view.findViewById(R.id.ivClose).setOnClickListener(view12 -> {
            dialog.dismiss();
            finish();
        });

        // The open button is hidden, so this dialog can never start a claim.
        view.findViewById(R.id.ivOpen).setVisibility(View.GONE);

        // 发送红包Person的头像
        Glide.with(getBaseContext())
                .load(redpacketheadimg).error(R.drawable.head_image)
                .into(((RoundedImageView) view.findViewById(R.id.ivImg)));
        //红包来源
        if (redpackettype.equals("12")||redpackettype.equals("13")){
            ((TextView) view.findViewById(R.id.tvFrom)).setText("来自" + redpacketnickname + "的礼物红包");
        }else {
            ((TextView) view.findViewById(R.id.tvFrom)).setText("来自" + redpacketnickname + "的红包");
        }

        //用户发送的自定义表情
        if (!TextUtils.isEmpty(expression)) {
            ImageView imageView=view.findViewById(R.id.iv_dialog_hongbao_open_emoji);
            Glide.with(getBaseContext())
                    .load(expression)
                    .into(imageView);
            imageView.setVisibility(View.VISIBLE);
        }

        // Callers only ever pass "3" or "4"; any other value would leave tvBlessings showing
        // whatever the layout holds.
        if (status.equals("3")) {
            //过期提示
            ((TextView) view.findViewById(R.id.tvBlessings)).setText("该红包已超过24小时\n已过期");
            // Only for the expired group general case is the details link hidden here, and the
            // type switch above already hides it for "5".
            if (redpackettype.equals("5")){
                view.findViewById(R.id.tvDetails).setVisibility(View.GONE);
            }

        } else if (status.equals("4")) {
            //领完提示
            ((TextView) view.findViewById(R.id.tvBlessings)).setText("手慢了，红包派完了");

        }

        dialog.show();

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean solve = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    solve = true;
                    finish();
                }
                return solve;
            }
        });

    }

    /**
     * The steps run in a fixed order: close the loader, save the display data for the dialogs,
     * push the status (not a first open), then branch. Status "1" shows the open dialog, "2" jumps
     * to received details, and any other value is shown as expired. The notify step runs first, so
     * for a status other than "1" the chat message is updated even when the user only looks.
     */
    @Override
    public void queryPrivateRedPacketStatusResult(ResponseData<QueryRedPacketStatusBean> response, String redPacketId) {
        closeDelayLoading();
        if (response.isSuccess()) {
            initHongbaoData(response.getData());
            hongbaoListening(response.getData(), redPacketId, "3",false);
            if (response.getData().getStatus().equals("1")) {
                // 未领取 显示开红包
                openHongbao();
            } else if (response.getData().getStatus().equals("2")) {
                // 已领取 需要定位到查看页面
                if (redpackettype.equals("3")){
                    // The redpackettype check chooses between plain and gift received details;
                    // initData only routes type "3" here.
                    toHongbaoPersonalReceivedDetails(false);
                }else {
                    toHongbaoPersonalGiftReceivedDetails(false);
                }

            } else {
                // 已过期
                unableOpenHongbao("3");
            }
        } else {
            // On failure the server message is shown and the activity closes, so no dialog is ever
            // built.
            ToastMaster.toast(response.getMsg());
            finish();
        }
    }

    /**
     * Group random status: "1" open dialog, "2" random details, "3" expired dialog, "4" finished
     * dialog; any other status also goes to the random details screen.
     */
    @Override
    public void luckRPStatusResult(ResponseData<QueryRedPacketStatusBean> obj, String redPacketId) {//查看群的红包状态
        closeDelayLoading();
        if (obj.isSuccess()) {
            initHongbaoData(obj.getData());
            hongbaoListening(obj.getData(), redPacketId, "4",false);
            if (obj.getData().getStatus().equals("1")) {
                // 未领取 显示开红包
                openHongbao();
            } else if (obj.getData().getStatus().equals("2")) {
                //显示已领取 定位到查询页面
                toHongbaoGroupRandomDetails(false);

            } else if (obj.getData().getStatus().equals("3")) {
                // 已过期
                unableOpenHongbao("3");

            } else if (obj.getData().getStatus().equals("4")) {
                // 已领完
                unableOpenHongbao("4");

            }else {
                // Unknown statuses fall back to the details screen, not the expired dialog as in
                // the private flow.
                toHongbaoGroupRandomDetails(false);
            }

        } else {
            ToastMaster.toast(obj.getMsg());
            finish();
        }
    }

    /**
     * Same mapping as the group random callback, but "2" and unknown statuses go to the group
     * general received details screen.
     */
    @Override
    public void generalRPStatusResult(ResponseData<QueryRedPacketStatusBean> obj, String redPacketId) {
        closeDelayLoading();
        if (obj.isSuccess()) {
            initHongbaoData(obj.getData());
            hongbaoListening(obj.getData(), redPacketId, "5",false);
            if (obj.getData().getStatus().equals("1")) {
                // 未领取 显示开红包
                openHongbao();
            } else if (obj.getData().getStatus().equals("2")) {
                //显示已领取 定位查询页面
                toHongbaoGroupReceivedGeneralDetails(false);

            } else if (obj.getData().getStatus().equals("3")) {
                // 已过期
                unableOpenHongbao("3");

            } else if (obj.getData().getStatus().equals("4")) {
                // 已领完
                unableOpenHongbao("4");

            }else {
                toHongbaoGroupReceivedGeneralDetails(false);
            }

        } else {
            ToastMaster.toast(obj.getMsg());
            finish();
        }
    }

    /**
     * 打开个人红包
     */
    @Override
    public void openPrivateRedPacketResult(ResponseData<OpenPrivateRedPacketBean> obj) {
        // On success the details screen starts first; finish inside the helper only schedules
        // teardown, so setting status "2" and notifying still run. With first-open true,
        // hongbaoNoticeStatus sends the claim hint and updates the message. The redpackettype
        // check sends type "12" to gift details and everything else to plain details. The activity
        // is finished on both success and failure.
        if (obj.isSuccess()) {
            if (redpackettype.equals("12")){
                //打开成功定位页面
                toHongbaoPersonalGiftReceivedDetails(true);
                queryRedPacketStatusBean.setStatus("2");
                hongbaoListening(queryRedPacketStatusBean, queryRedPacketStatusBean.getRedPacketId(), queryRedPacketStatusBean.getRedPacketType(),true);
            }else {
                //打开成功定位页面
                toHongbaoPersonalReceivedDetails(true);
                queryRedPacketStatusBean.setStatus("2");
                hongbaoListening(queryRedPacketStatusBean, queryRedPacketStatusBean.getRedPacketId(), queryRedPacketStatusBean.getRedPacketType(),true);
            }
        } else {
            ToastMaster.toast(obj.getMsg());
        }
        finish();
    }

    @Override
    public void openGroupLuckRedPacketResult(ResponseData<OpenGroupRedPacketResultBean> obj) {
        if (obj.isSuccess()) {
            // A null message inside a successful response counts as a real claim; the new status
            // from getReceiveStaus goes into the saved bean, so the hint is sent only if it is "2"
            // or "5", and the message is updated unless it is "1".
            if (obj.getData().getMsg()==null){
                toHongbaoGroupRandomDetails(true);
                queryRedPacketStatusBean.setStatus(obj.getData().getReceiveStaus());
                hongbaoListening(queryRedPacketStatusBean, queryRedPacketStatusBean.getRedPacketId(), queryRedPacketStatusBean.getRedPacketType(),true);
                finish();
            }else {
                // A non-null message is treated as the packet being used up: the finished dialog
                // replaces the open one, status "4" is pushed, and the activity stays open until
                // the user closes that dialog.
                unableOpenHongbao("4");
                if (null!=alertDialog){
                    alertDialog.dismiss();
                }
                queryRedPacketStatusBean.setStatus("4");
                hongbaoListening(queryRedPacketStatusBean, queryRedPacketStatusBean.getRedPacketId(), queryRedPacketStatusBean.getRedPacketType(),true);
            }
        } else {
            ToastMaster.toast(obj.getMsg());
            finish();
        }
    }

    @Override
    public void openGroupGeneralRedPacketResult(ResponseData<OpenGroupRedPacketResultBean> obj) {
        // Same success and used-up handling as the group random open result, differing only in the
        // details screen opened on success.
        if (obj.isSuccess()) {
            if (obj.getData().getMsg()==null){
                toHongbaoGroupReceivedGeneralDetails(true);
                queryRedPacketStatusBean.setStatus(obj.getData().getReceiveStaus());
                hongbaoListening(queryRedPacketStatusBean, queryRedPacketStatusBean.getRedPacketId(), queryRedPacketStatusBean.getRedPacketType(),true);
                finish();
            }else {
                unableOpenHongbao("4");
                if (null!=alertDialog){
                    alertDialog.dismiss();
                }
                queryRedPacketStatusBean.setStatus("4");
                hongbaoListening(queryRedPacketStatusBean, queryRedPacketStatusBean.getRedPacketId(), queryRedPacketStatusBean.getRedPacketType(),true);
            }
        } else {
            ToastMaster.toast(obj.getMsg());
            finish();
        }
    }

    /**
     * 查看礼物红包状态
     */
    @Override
    public void queryPrivateGiftRedPacketStatusResult(ResponseData<QueryRedPacketStatusBean> obj, String redPacketId) {
        // Private gift status follows the private mapping: "1" open dialog, "2" gift received
        // details, anything else expired.
        closeDelayLoading();
        if (obj.isSuccess()) {
            initHongbaoData(obj.getData());
            hongbaoListening(obj.getData(), redPacketId, "12",false);
            if (obj.getData().getStatus().equals("1")) {
                // 未领取 显示开红包
                openHongbao();
            } else if (obj.getData().getStatus().equals("2")) {
                //已领取 定位查询红包详情
                toHongbaoPersonalGiftReceivedDetails(false);

            } else {
                // 已过期
                unableOpenHongbao("3");
            }
        } else {
            ToastMaster.toast(obj.getMsg());
            finish();
        }
    }

    /**
     * 查看群礼物红包状态
     */
    @Override
    public void queryGroupGiftRedPacketStatusResult(ResponseData<QueryRedPacketStatusBean> expression, String redPacketId) {
        // The parameter is the response even though it shadows the expression field; every
        // expression read in this method is this response, not the emoji URL. The mapping matches
        // the group random one, with "2" and unknown statuses going to group gift details.
        closeDelayLoading();
        if (expression.isSuccess()) {
            initHongbaoData(expression.getData());
            hongbaoListening(expression.getData(), redPacketId, "13",false);
            if (expression.getData().getStatus().equals("1")) {
                // 未领取 显示开红包
                openHongbao();
            } else if (expression.getData().getStatus().equals("2")) {
                //已领取 定位查询页面
                toHongbaoGroupGiftDetails(false);

            } else if (expression.getData().getStatus().equals("3")) {
                // 已过期
                unableOpenHongbao("3");

            } else if (expression.getData().getStatus().equals("4")) {
                // 已领完
                unableOpenHongbao("4");

            }else {
                toHongbaoGroupGiftDetails(false);
            }

        } else {
            ToastMaster.toast(expression.getMsg());
            finish();
        }
    }

    /**
     * 打开群礼物红包
     */
    @Override
    public void openGroupGiftRedPacketResult(ResponseData<OpenGroupRedPacketResultBean> obj) {
        // Same success and used-up handling as the other group open results, with group gift
        // details on success.
        if (obj.isSuccess()){
            if (obj.getData().getMsg()==null){
                toHongbaoGroupGiftDetails(true);
                queryRedPacketStatusBean.setStatus(obj.getData().getReceiveStaus());
                hongbaoListening(queryRedPacketStatusBean, queryRedPacketStatusBean.getRedPacketId(), queryRedPacketStatusBean.getRedPacketType(),true);
                finish();
            }else {
                unableOpenHongbao("4");
                if (null!=alertDialog){
                    alertDialog.dismiss();
                }
                queryRedPacketStatusBean.setStatus("4");
                hongbaoListening(queryRedPacketStatusBean, queryRedPacketStatusBean.getRedPacketId(), queryRedPacketStatusBean.getRedPacketType(),true);
            }
        } else {
            ToastMaster.toast(obj.getMsg());
            finish();
        }
    }

    /**
     * 保存初始化查询的信息
     */
    private void initHongbaoData(QueryRedPacketStatusBean bean) {
        // The bean is kept as is, not copied; later open results change its status and the
        // hongbaoListening calls fill in its ids.
        this.queryRedPacketStatusBean = bean;
        redpacketnickname = bean.getNickName();
        redpacketheadimg = bean.getHeadImg();
        redpacketblessings = bean.getBlessings();
        expression = bean.getExpression();
    }

    /**
     * 补全红包信息并通知红包状态
     */
    private void hongbaoListening(QueryRedPacketStatusBean bean, String redpacketId, String type,boolean isFirstOpen) {
        // Changes the given bean in place, adding the message id, target id and conversation type
        // from the Intent plus the passed id, type and first-open flag, so hongbaoNoticeStatus can
        // read everything from one object.
        bean.setRedPacketId(redpacketId);
        bean.setRedPacketType(type);
        bean.setRedPacketMessageId(redpacketmessageid);
        bean.setFirstOpen(isFirstOpen);
        bean.setRedPacketTargetId(redpackettargetid);
        bean.setRedPacketConversationType(redpacketconversationtype);
        hongbaoNoticeStatus(bean);
    }

    //去个人红包领取详情页面
    private void toHongbaoPersonalReceivedDetails(boolean isFirstOpen) {
        // Each navigation helper sends the same "1", "8", "10" and "11" extras it was launched
        // with, plus "9" for the first-open flag; the helpers differ only in the key_fragment
        // integer and in whether "9" is sent, and all finish this activity.
        Intent intent = new Intent();
        intent.setClass(this, ContentActivity.class);
        intent.putExtra("key_fragment", 20739);
        intent.putExtra("1", redpacketid);
        intent.putExtra("8", redpacketmessageid);
        intent.putExtra("9", isFirstOpen);
        intent.putExtra("10", redpackettargetid);
        intent.putExtra("11", redpacketconversationtype);
        startActivity(intent);
        finish();
    }

    // 去个人礼物页面
    private void toHongbaoPersonalGiftReceivedDetails(boolean isFirstOpen) {
        Intent intent = new Intent();
        intent.setClass(this, ContentActivity.class);
        intent.putExtra("key_fragment", 20752);
        intent.putExtra("1", redpacketid);
        intent.putExtra("8", redpacketmessageid);
        intent.putExtra("9", isFirstOpen);
        intent.putExtra("10", redpackettargetid);
        intent.putExtra("11", redpacketconversationtype);
        startActivity(intent);
        finish();
    }

    //去用户群随机红包查看
    private void toHongbaoGroupRandomDetails(boolean isFirstOpen) {

        Intent intent = new Intent();
        intent.setClass(this, ContentActivity.class);
        intent.putExtra("key_fragment", 20742);
        intent.putExtra("1", redpacketid);
        intent.putExtra("8", redpacketmessageid);
        intent.putExtra("9", isFirstOpen);
        intent.putExtra("10", redpackettargetid);
        intent.putExtra("11", redpacketconversationtype);
        startActivity(intent);
        finish();
    }

    //去用户群礼物红包查看
    private void toHongbaoGroupGiftDetails(boolean isFirstOpen) {

        Intent intent = new Intent();
        intent.setClass(this, ContentActivity.class);
        intent.putExtra("key_fragment", 20753);
        intent.putExtra("1", redpacketid);
        intent.putExtra("8", redpacketmessageid);
        intent.putExtra("9", isFirstOpen);
        intent.putExtra("10", redpackettargetid);
        intent.putExtra("11", redpacketconversationtype);
        startActivity(intent);
        finish();
    }

    //去个人发送个人红包页面
    private void toHongbaoPersonalGiveDetails() {
        // Sender detail screens get no "9" flag, since the sender never opens the packet here.
        Intent intent = new Intent();
        intent.setClass(this, ContentActivity.class);
        intent.putExtra("key_fragment", 20738);
        intent.putExtra("1", redpacketid);
        intent.putExtra("8", redpacketmessageid);
        intent.putExtra("10", redpackettargetid);
        intent.putExtra("11", redpacketconversationtype);
        startActivity(intent);
        finish();
    }

    //去个人发送礼物页面
    private void toHongbaoPersonalGiftGiveDetails() {
        Intent intent = new Intent();
        intent.setClass(this, ContentActivity.class);
        intent.putExtra("key_fragment", 20745);
        intent.putExtra("1", redpacketid);
        intent.putExtra("8", redpacketmessageid);
        intent.putExtra("10", redpackettargetid);
        intent.putExtra("11", redpacketconversationtype);
        startActivity(intent);
        finish();
    }

    //去用户群普通红包查看
    private void toHongbaoGroupReceivedGeneralDetails(boolean isFirstOpen) {

        Intent intent = new Intent();
        intent.setClass(this, ContentActivity.class);
        intent.putExtra("key_fragment", 20744);
        intent.putExtra("1", redpacketid);
        intent.putExtra("8", redpacketmessageid);
        intent.putExtra("9", isFirstOpen);
        intent.putExtra("10", redpackettargetid);
        intent.putExtra("11", redpacketconversationtype);
        startActivity(intent);
        finish();
    }

    //去群普通红包发送详情页面
    private void toHongbaoGroupGiveGeneralDetails() {

        Intent intent = new Intent();
        intent.setClass(this, ContentActivity.class);
        intent.putExtra("key_fragment", 20743);
        intent.putExtra("1", redpacketid);
        intent.putExtra("8", redpacketmessageid);
        intent.putExtra("10", redpackettargetid);
        intent.putExtra("11", redpacketconversationtype);
        startActivity(intent);
        finish();
    }

    /**
     * 打开红包动画
     */
    private void openHongbaoAnimation() {

        // Replacing the image is what starts the open frames; the cast only works while
        // hongbao_open is an animation drawable, otherwise it throws ClassCastException.
        ivOpen.setImageResource(R.drawable.hongbao_open);
        AnimationDrawable mAnimationDrawable = (AnimationDrawable) ivOpen.getDrawable();
        // 设置是否单次播放
        mAnimationDrawable.setOneShot(false);
        // With one-shot off, the frames repeat until the dialog or the activity goes away.
        mAnimationDrawable.start();

    }

    /**
     * 修改红包状态
     */
    private void hongbaoNoticeStatus(QueryRedPacketStatusBean redpacketstatusbean) {

        // A null bean is ignored; an empty target id also stops here, so neither the hint nor the
        // message update runs without a target.
        if (redpacketstatusbean!=null){

            if (TextUtils.isEmpty(redpacketstatusbean.getRedPacketTargetId()))return;

            // The hint is sent only on a real open (first-open true) with status "2" or "5";
            // status "5" marks the hint as expired.
            if (redpacketstatusbean.isFirstOpen()){
                if (redpacketstatusbean.getStatus().equals("2")||redpacketstatusbean.getStatus().equals("5")){
                    // The opener fields come from the status bean, while the "to" fields come from
                    // the logged-in user.
                    String openuserID=redpacketstatusbean.getUserId();
                    String openuserName=redpacketstatusbean.getNickName();

                    String toUserID= App.getLoginBean().getUserId();
                    String toUserName= App.getLoginBean().getNickName();

                    String redPacketId=redpacketstatusbean.getRedPacketId();
                    boolean isExpired=redpacketstatusbean.getStatus().equals("5");
                    int type=0;
                    // The packet type string is mapped to the hint type: "3" gives 1, "5" gives 2,
                    // "4" gives 3, "12" gives 4, "13" gives 5, and any other value stays 0. For
                    // example a first open of a type "4" packet with status "2" sends type 3 with
                    // isExpired false.
                    switch (redpacketstatusbean.getRedPacketType()){
                        case "3":
                            type=1;//私聊抢红包
                            break;
                        case "5":
                            type=2;//群普通抢红包
                            break;
                        case "4":
                            type=3;//群随机抢红包
                            break;
                        case "12":
                            type=4;//礼物单列抢红包
                            break;
                        case "13":
                            type=5;//礼物群列抢红包
                            break;
                    }
                    RedPackteUitl.sendHint(openuserID, openuserName, toUserID, toUserName, redPacketId, isExpired,type,redpacketstatusbean.getRedPacketTargetId(),redpacketstatusbean.getRedPacketConversationType());
                }
            }

            // Any status other than "1" is written back to the chat message, including those
            // reached by only viewing, so a packet found expired or used up also updates its
            // message.
            if (!redpacketstatusbean.getStatus().equals("1")){//更改了红包状态
                RedPackteUitl.upDataMessage(redpacketstatusbean.getRedPacketMessageId(),redpacketstatusbean.getStatus(),redpacketstatusbean.getRedPacketTargetId());
            }
        }
    }
    
}
