/*
 * Bottom-sheet dialog that lets the user pick a gift and pay for it from the balance held in
 * diamNum. initViews finds the views and chooses between a receiver row and a choose-receiver
 * prompt, depending on whether groupId is set. It then registers on EventBus and fires two
 * requests: the balance request fills diamNum, and the gift-list request builds two tabs in
 * initViewPager. A tapped gift goes through a per-tab callback, either straight to sendGift or
 * through the showDialog confirmation first. sendGift deducts the price locally, posts the present
 * request and restores the balance if the request fails.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.plattysoft.leonids.ParticleSystem;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.bean.message.GiftPresentBean;
import com.jalnotro.helpservice.bean.message.GiftsListBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.adapter.message.GroupIndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.mvp.presenter.message.MessageGiftPresenter;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.DensityUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.message.GitfIamgeSrc;
import com.jalnotro.helpservice.util.message.UserInfoManager;
import com.jalnotro.helpservice.module_lovejourney.widget.CustomViewPager;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.LayoutBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageGiftDialogFragment extends BaseSheetDialog<MessageGiftDialogFragment> implements View.OnClickListener {
    
    /**
     * Created in initViews; onDataSynEvent checks it for null, while sendGift uses it without a
     * check.
     */
    MessageGiftPresenter messageGiftPresenter;

    ImageView img_heat;
    ImageView img_type;
    LinearLayout ll_Receive;
    LinearLayout ll_bg;
    TextView tv_name;
    TextView tv_selectReceive;
    TextView tv_num;
    TextView tv_task;
    TextView tvToRecharge;

    private List<String> modulars;
    private List<Fragment> fragments;
    private IndicatorViewPager indicatorViewPager;

    /**
     * These receiver and scene fields are static, so every instance shares them. newInstance
     * overwrites all six on each call, and initViews, onDataSynEvent and sendGift read whatever
     * values were written last.
     */
    public static String nickName="";
    public static String imgPath="";
    public static String receiveUserId="";
    public static String sceneTarget = "";
    public static String targetId="";
    public static String groupId="";
    /**
     * Per-instance theme flag: "1" selects the white card and layout scroll bar in initViewPager,
     * and any other value selects the black one. It is also passed on to each tab fragment.
     */
    public String bg = "";
    /**
     * Stores the receiver and scene values in the static fields rather than in the arguments
     * Bundle, which stays empty. Only bg is kept on the returned instance itself.
     */
    public static MessageGiftDialogFragment newInstance(String nickName,String imgPath,String receiveUserId,String sceneTarget
            ,String targetId,String groupId,String bg){
        Bundle args = new Bundle();
        MessageGiftDialogFragment fragment = new MessageGiftDialogFragment();
        MessageGiftDialogFragment.nickName = nickName;
        MessageGiftDialogFragment.imgPath = imgPath;
        MessageGiftDialogFragment.receiveUserId = receiveUserId;
        MessageGiftDialogFragment.sceneTarget = sceneTarget;
        MessageGiftDialogFragment.targetId = targetId;
        MessageGiftDialogFragment.groupId = groupId;
        fragment.bg = bg;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_message_gift_dialog;
    }

    @Override
    public void initViews(View view) {
        // Fixes the sheet height at 350dp, converted to pixels for the current screen density.
        setHeight(DensityUtil.dp2px(getContext(),350));
        img_heat = (ImageView)view.findViewById(R.id.img_heat);
        img_type = (ImageView)view.findViewById(R.id.img_type);
        ll_Receive = (LinearLayout)view.findViewById(R.id.ll_Receive);
        ll_bg = (LinearLayout)view.findViewById(R.id.ll_bg);
        tv_name = (TextView)view.findViewById(R.id.tv_name);
        tv_selectReceive = (TextView)view.findViewById(R.id.tv_selectReceive);
        tv_num = (TextView)view.findViewById(R.id.tv_num);
        tv_task = (TextView)view.findViewById(R.id.tv_task);
        tvToRecharge = (TextView)view.findViewById(R.id.tvToRecharge);
        fragmentTabmainIndicator = (FixedIndicatorView)view.findViewById(R.id.fragment_tabmain_indicator);
        fragmentTabmainViewPager = (CustomViewPager)view.findViewById(R.id.fragment_tabmain_viewPager);
        fragmentTabmainViewPager.setScanScroll(false);

        tv_selectReceive.setOnClickListener(this);
        ll_Receive.setOnClickListener(this);
        tv_task.setOnClickListener(this);
        tvToRecharge.setOnClickListener(this);

        // When groupId is set, the prompt is shown because no receiver is known yet. Otherwise the
        // receiver row is shown, and the cached name and avatar for receiveUserId are loaded into
        // it.
        if (!TextUtils.isEmpty(groupId)){
            ll_Receive.setVisibility(View.GONE);
            tv_selectReceive.setVisibility(View.VISIBLE);
        }
        else {
            ll_Receive.setVisibility(View.VISIBLE);
            tv_selectReceive.setVisibility(View.GONE);
            // This is the only place user is assigned, so it stays null when groupId is set. That
            // steers the tab callbacks: the first tab then always asks for confirmation, and the
            // second always sends directly.
            user = UserInfoManager.getInstance().getUser(receiveUserId);
            if (user != null){
                nickName = user.getNickName();
                imgPath = user.getHeadImg();
            }
            UserInfoManager.getInstance().setUserImg(receiveUserId,img_heat,tv_name);
        }
        // Paired with the unregister in onDestroy; onDataSynEvent sees only events posted after
        // this point.
        EventBus.getDefault().register(MessageGiftDialogFragment.this);
        messageGiftPresenter = new MessageGiftPresenter(App.getInstance());
        // The balance and gift-list requests run independently, so either may finish first.
        // showAccount only writes tv_num and does not depend on the pager.
        messageGiftPresenter.getAccount(App.getLoginBean().getUserId(),new SimpleMyCallBack<ResponseData<AccountBean>>(){
            @Override
            public void onNext(ResponseData<AccountBean> data) {
                if (data.isSuccess() && data.getData() != null){
                    diamNum = data.getData().diamNum;
                    showAccount();
                }
            }
        });
        // On success both tab lists are built from the response. On failure the server message is
        // toasted and no pager adapter is set.
        messageGiftPresenter.giftsList(sceneTarget,"1","2",new SimpleMyCallBack<ResponseData<GiftsListBean>>(){
            @Override
            public void onNext(ResponseData<GiftsListBean> data) {
                if (data.isSuccess()){
                    initViewPager(data.getData());
                }
                else ToastMaster.toast(data.getMsg());
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both receiver views open ContentActivity with key 1637 and the groupId, but ll_Receive
        // does so only when groupId is set. That happens after a 3023 event has swapped the prompt
        // for the row; in the no-group case, tapping the row does nothing.
        switch (view.getId()){
            case R.id.tv_selectReceive:
                Intent intent = new Intent(getActivity(),ContentActivity.class);
                intent.putExtra("key_fragment", 1637);
                intent.putExtra("groupId",groupId);
                startActivity(intent);
                break;
            case R.id.ll_Receive:
                if (!TextUtils.isEmpty(groupId)){
                    Intent intent1 = new Intent(getActivity(),ContentActivity.class);
                    intent1.putExtra("key_fragment", 1637);
                    intent1.putExtra("groupId",groupId);
                    startActivity(intent1);
                }
                break;
            case R.id.tvToRecharge:
                Intent intent2 = new Intent(getContext(),ContentActivity.class);
                // index defaults to 0, the first tab, until a page change updates it. The first
                // tab uses one fragment key and any other tab uses the other.
                if (index ==0){
                    intent2.putExtra("key_fragment", 4103);
                }else
                    intent2.putExtra("key_fragment", 4120);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Called by each tab fragment when a gift is tapped; the ImageView becomes the anchor the
     * particle effect in sendGift is emitted from.
     */
    public  interface  OnClickGiftsItem{
        void onClickGiftsItem(GiftsListBean.GiftBean bean, int position,String tab,ImageView imageView);
    }
    /**
     * Called by sendGift with toServer true and the receiver currently held in the static fields.
     * sendGift does not null-check it, so it must be set before a gift is sent.
     */
    public interface OnItemClickListener{
        /**
         *
         * @param bean 礼物信息
         * @param position    数据所在位置
         * @param tab    数据所在标志
         * @param receiveUserId 接收人的id
         * @param receiveUserNick 接收人的昵称
         */
        void onSuccess( GiftsListBean.GiftBean bean, int position, String tab,String receiveUserId,String receiveUserNick, boolean toServer);
    }
    private OnItemClickListener onItemClickListener;
    public  void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(MessageGiftDialogFragment.this);
    }

    /**
     * Runs on the main thread, so it can update the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        // 3023: gift receiver selected, 3032: refresh account balance
        if (event.key == 3023){
            // Decided by the static nickName as last written. When it is non-empty, the receiver
            // row replaces the prompt and its avatar and name are reloaded for receiveUserId.
            if (!TextUtils.isEmpty(nickName)){
                tv_selectReceive.setVisibility(View.GONE);
                ll_Receive.setVisibility(View.VISIBLE);
                UserInfoManager.getInstance().setUserImg(receiveUserId,img_heat,tv_name);
            }else {
                ll_Receive.setVisibility(View.GONE);
                tv_selectReceive.setVisibility(View.VISIBLE);
            }
        }else if (event.key == 3032){
            // Re-fetches the balance; the presenter is null only if initViews has not run yet.
            if (messageGiftPresenter != null){
                messageGiftPresenter.getAccount(App.getLoginBean().getUserId(),new SimpleMyCallBack<ResponseData<AccountBean>>(){
                    @Override
                    public void onNext(ResponseData<AccountBean> data) {
                        if (data.isSuccess() && data.getData() != null){
                            diamNum = data.getData().diamNum;
                            showAccount();
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds exactly two tabs from one response. The title list and fragment list are kept at
     * matching positions so the adapter pairs them.
     */
    private void initViewPager(GiftsListBean bean) {
        //初始化tab模块化数据
        modulars = new ArrayList<>();
        fragments=new ArrayList<>();

        modulars.add("经典");
        fragments.add(MessageGiftParentFragment.newInstance(bean.getClassicalList(),"2",false,bg,
                new OnClickGiftsItem() {
                    @Override
                    public void onClickGiftsItem(GiftsListBean.GiftBean bean, int position,String tab,ImageView imageView) {
                        // First tab: a gift is sent at once only when a cached user exists and its
                        // greetings flag is not "yes". A missing user or a "yes" flag shows the
                        // confirmation dialog first.
                        if (user != null && !"yes".equals(user.getGreetings())){
                            sendGift(bean,position,tab,imageView);
                        }else {
                            showDialog(bean,position,tab,imageView);
                        }

                    }
                }));
        modulars.add("特权");
        fragments.add(MessageGiftParentFragment.newInstance(bean.getPrivilegeList(),"2",true,bg,
                new OnClickGiftsItem() {
                    @Override
                    public void onClickGiftsItem(GiftsListBean.GiftBean bean, int position,String tab,ImageView imageView) {
                        // Second tab handles null the opposite way: only a cached user flagged
                        // "yes" gets the dialog. With no user, for example when groupId is set,
                        // gifts go straight to sendGift.
                        if (user != null && "yes".equals(user.getGreetings())){
                            showDialog(bean,position,tab,imageView);
                        }else {
                            sendGift(bean,position,tab,imageView);
                        }
                    }
                }));
        int normalColor = getResources().getColor(R.color.color_666666);
        int selectColor;
        // bg "1" gives the white card, a layout scroll bar and the 4F5FFF selected color. Any
        // other value gives the black card, a drawable bar and white selected text.
        if (bg .equals("1")){
            selectColor = getResources().getColor(R.color.color_4F5FFF);
            ll_bg.setBackgroundResource(R.drawable.bg_10radius_white);
            fragmentTabmainIndicator.setScrollBar(new LayoutBar(getContext(), R.layout.scrollbar_layoutbar_gift));
        }else {
            selectColor = getResources().getColor(R.color.white);
          DrawableBar  leftbar = new DrawableBar(getContext(),
                    getResources().getDrawable(R.drawable.indicator_bg_white));
            ll_bg.setBackgroundResource(R.drawable.bg_10radius_black);
            fragmentTabmainIndicator.setScrollBar(leftbar);
        }

        fragmentTabmainIndicator.setVisibility(View.VISIBLE);
        // Selected tab text is drawn at size 21 and unselected text at 14, in the two colors
        // chosen above.
        fragmentTabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, normalColor)
                .setSize(21,14)
        );
        // The limit equals the tab count, 2, so both tab fragments stay alive while switching.
        fragmentTabmainViewPager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, fragmentTabmainViewPager);
        indicatorViewPager.setAdapter(new GroupIndicatorFragmentPagerAdapter(getContext(),getChildFragmentManager(), fragments, modulars));
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // Records the tab for the recharge button; showAccount then redraws the same
                // balance.
                index = currentItem;
                showAccount();
            }
        });
    }

    /**
     * Local copy of the balance. sendGift lowers it before the server answers, so it can briefly
     * differ from the server value.
     */
    public int diamNum = 0;
    private void showAccount(){
        tv_num.setText(diamNum+"");
    }
    public int index ;
    /**
     * Cached profile of the receiver, set only in initViews. Its greetings flag decides whether a
     * gift tap goes through showDialog.
     */
    User user;
   /**
    * Confirmation dialog that shows the gift price. Touching outside does not close it, so one of
    * its three buttons must be used.
    */
   public void  showDialog(GiftsListBean.GiftBean bean, int position,String tab,ImageView imageView) {
       View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_group_send_gift_reminder, null);
       AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.dialog)
               .setView(contentView).create();
       dialog.setCanceledOnTouchOutside(false);

       TextView tvTitle = (TextView) contentView.findViewById(R.id.tvTitle);
       TextView tvNoReminder = (TextView) contentView.findViewById(R.id.tvNoReminder);
       TextView tvReminder = (TextView) contentView.findViewById(R.id.tvReminder);
       TextView tvCancel = (TextView) contentView.findViewById(R.id.tvCancel);

       tvTitle.setText("本次消费你需要支付"
               + bean.getPrice()
               + "邦钻，\n 确认支付吗？");

       // Sends the gift and, if a cached user exists, stores greetings "no" on it. Later taps on
       // either tab then send without this dialog.
       tvNoReminder.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               dialog.cancel();
              sendGift(bean,position,tab,imageView);
               if (user != null) {
                   user.setGreetings("no");
                   UserInfoManager.getInstance().setUser(user);
               }
           }
       });
       // Sends this time only; the stored flag is unchanged, so the dialog appears again on the
       // next tap.
       tvReminder.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               dialog.cancel();
               sendGift(bean,position,tab,imageView);
           }
       });

       tvCancel.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               dialog.cancel();
           }
       });
       dialog.show();
    }

    /**
     * Returns after a toast when there is no receiver or the price exceeds diamNum. A price equal
     * to the balance is allowed and leaves 0.
     */
    private void sendGift(GiftsListBean.GiftBean bean, int position,String tab,ImageView imageView) {
        if (TextUtils.isEmpty(receiveUserId)){
            ToastMaster.toast("请选择收礼人");
            return;
        }
        if (bean.getPrice() > diamNum){
            ToastMaster.toast("邦钻余额不足");
            return;
        }
        // Deducts before the request: with a balance of 100 and a price of 30, tv_num shows 70 at
        // once. If the server rejects the gift or the call errors, the callback adds 30 back and
        // shows 100.
        diamNum = diamNum-bean.getPrice();
        String scene = "1";
        messageGiftPresenter.presentByDiam(App.getLoginBean().getUserId(), bean.getCode(), scene,receiveUserId, sceneTarget,
                targetId, new SimpleMyCallBack<ResponseData<GiftPresentBean>>() {
                    @Override
                    public void onNext(ResponseData<GiftPresentBean> data) {
                        if (data.isSuccess()){
                            ToastMaster.toast("赠送成功");
                            onItemClickListener.onSuccess(bean, position,tab,receiveUserId,nickName, true);
                        }else {
                            diamNum = diamNum+bean.getPrice();
                            showAccount();
                            ToastMaster.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        diamNum = diamNum+bean.getPrice();
                        showAccount();
                    }
                });
        // Runs right after the request is issued, before any answer, so the deducted balance
        // appears immediately.
        showAccount();
        // Looks up a drawable id by gift code and, for nonzero ids, emits it centered on the
        // tapped ImageView. At most one particle is alive at a time, each lives 2000 ms, and
        // emission runs at 10 per second for 2000 ms. Particles start with an upward speed and are
        // pulled back by acceleration at 90 degrees.
        Integer integer = GitfIamgeSrc.getGiftMap().get(bean.getCode());
        if (integer != 0){
            ParticleSystem ps = new ParticleSystem(getActivity(), 1, integer, 2000);
            ps.setAcceleration(0.00013f, 90)
                    .setSpeedByComponentsRange(-0.f, 0f,   -0.2f, -0.5f)
                    .setFadeOut(200, new AccelerateInterpolator()).emitWithGravity(imageView, Gravity.CENTER, 10, 2000);
        }
    }
    /**
     * Bound in initViews and filled by initViewPager once the gift list arrives.
     */
    FixedIndicatorView fragmentTabmainIndicator;
    CustomViewPager fragmentTabmainViewPager;
}
