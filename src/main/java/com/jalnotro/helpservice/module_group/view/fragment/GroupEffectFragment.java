/*
 * Shows the current user's entry effect for one group and lets them toggle whether their own
 * effect and other members' effects are displayed. Every resume calls getData, which asks the
 * presenter for the state; the presenter answers through effectState, which stores the bean in
 * effectStateBean and redraws through setData. Ticking a checkbox sends setEffectState, whose
 * answer either refetches the state and posts a sync event, or shows the error and redraws from
 * the stored bean. Every request uses the groupId read from the launching intent in initData.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.module_group.bean.EffectStateBean;
import com.jalnotro.helpservice.module_group.imp.GroupEffectView;
import com.jalnotro.helpservice.module_group.presenter.GroupEffectPresenter;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：群特效
 */

public class GroupEffectFragment extends BaseFragment<GroupEffectView, GroupEffectPresenter> implements GroupEffectView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlBg)
    RelativeLayout rlBg;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.ivTime)
    TextView ivTime;
    @BindView(R.id.llNoEffect)
    LinearLayout llNoEffect;
    @BindView(R.id.llSettingEffect)
    LinearLayout llSettingEffect;
    @BindView(R.id.swShowMineEffect)
    CheckBox swShowMineEffect;
    @BindView(R.id.swShowOtherEffect)
    CheckBox swShowOtherEffect;


    /**
     * Group whose effect state is read and changed; taken from the "groupId" intent extra.
     */
    private String groupId;
    /**
     * Last state received from the server; null until the first successful effectState reply, and
     * setData treats null as no effect with both boxes unchecked.
     */
    private EffectStateBean effectStateBean;
    @Override
    public int getRootViewId() {
        return R.layout.fragment_groupeffect;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        // Opens ContentActivity with a key_fragment extra and this screen's groupId.
        RxView.clicks(llSettingEffect).subscribe(aVoid -> {
            Intent intent=new Intent(context, ContentActivity.class);
            intent.putExtra("key_fragment", 393542);
            intent.putExtra("groupId",groupId);
            context.startActivity(intent);
        });
        // The CheckBox toggles itself before its click listeners run, so isChecked already holds
        // the new value: checked sends show tag "1", unchecked sends "2", and style "1" marks the
        // own-effect switch.
        RxView.clicks(swShowMineEffect).subscribe(aVoid -> {
            if (swShowMineEffect.isChecked()){
                setEffectState("1","1");
            }else {
                setEffectState("2","1");
            }
        });
        // Same show-tag rule as above, with style "2" marking the switch for other members'
        // effects.
        RxView.clicks(swShowOtherEffect).subscribe(aVoid -> {
            if (swShowOtherEffect.isChecked()){
                setEffectState("1","2");
            }else {
                setEffectState("2","2");
            }
        });

    }

    @Override
    public void initData() {
        tvTitle.setText("进群特效");
        groupId=getIntent().getStringExtra("groupId");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume makes the state current again when the user comes back from
        // another screen.
        getData();
    }

    private void getData(){
        getPresenter().effectState(App.getLoginBean().getUserId(),groupId);
    }

    /**
     * The loading dialog opened here is closed in the setEffectState callback.
     */
    private void setEffectState(String showTag,String style){
        showDelayLoading("正在设置",true);
        getPresenter().setEffectState(App.getLoginBean().getUserId(),groupId,showTag,style);
    }

    private void setData(){
        // The effect card appears only when the bean has a special with a non-empty image; any
        // other case, including a null bean, shows the no-effect layout.
        if (effectStateBean!=null && effectStateBean.special!=null && !TextUtils.isEmpty(effectStateBean.special.specialImg)){
            rlBg.setVisibility(View.VISIBLE);
            llNoEffect.setVisibility(View.GONE);
            ivTime.setText(effectStateBean.special.endDt);
            Glide.with(context).load(effectStateBean.special.specialImg).centerCrop().into(ivBg);
        }else {
            rlBg.setVisibility(View.GONE);
            llNoEffect.setVisibility(View.VISIBLE);
        }
        // A switch is checked only when its flag is exactly "1"; for example, showOwn "2" unchecks
        // the own-effect box.
        if (effectStateBean!=null && effectStateBean.showOwn.equals("1")){
            swShowMineEffect.setChecked(true);
        }else {
            swShowMineEffect.setChecked(false);
        }
        if (effectStateBean!=null && effectStateBean.showOthers.equals("1")){
            swShowOtherEffect.setChecked(true);
        }else {
            swShowOtherEffect.setChecked(false);
        }
    }

    @Override
    public void effectState(ResponseData data) {
        // On failure the stored bean and the screen stay as they were.
        if(data.isSuccess()){
            effectStateBean=(EffectStateBean) data.getData();
            setData();
        }else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * This screen uses only effectState and setEffectState from the shared view interface, so the
     * other callbacks do nothing.
     */
    @Override
    public void getAccountSuccess(ResponseData<AccountBean> data) {

    }

    @Override
    public void payEffect(ResponseData data) {

    }

    @Override
    public void queryEffectList(ResponseData data) {

    }

    @Override
    public void queryOwnEffectList(ResponseData data) {

    }

    @Override
    public void switchEffect(ResponseData data) {

    }

    @Override
    public void setEffectState(ResponseData data) {
        // On success the state is read again so the boxes match what the server saved, and a
        // DataSynEvent with code 4005 and an empty payload is posted for other subscribers.
        if (data.isSuccess()){
            getData();
            EventBus.getDefault().post(new DataSynEvent<String>(
                    4005,""));
        }else {
            ToastMaster.toast(data.getMsg());
            // The user's click has already flipped the checkbox, so redrawing from the last stored
            // bean puts it back to the value the server still holds.
            setData();
        }
        closeDelayLoading();
    }

    @Override
    public GroupEffectPresenter createPresenter() {
        return new GroupEffectPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
