/*
 * Shows one step before creating a very large group. initData copies money, pay and numType from
 * the host activity's intent, shows either the no-payment block or the payment block, and picks
 * the 3000 or 2000 member title text. The create button sends those same three values on to
 * ContentActivity with fragment key 24578. The back button closes the screen, and so does a
 * GroupDataSynEvent whose key is 1001.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_group.imp.GroupCreateView;
import com.jalnotro.helpservice.module_group.presenter.GroupCreatePresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.module_user.view.view.BtnTextView;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * description : 建群流程
 */
public class GroupCreateFlowFragment extends BaseFragment<GroupCreateView,GroupCreatePresenter> {

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;


    @BindView(R.id.tvTitleFlow)
    TextView tvTitleFlow;

    @BindView(R.id.tvContentFlow)
    TextView tvContentFlow;

    @BindView(R.id.tvReminderFlow)
    TextView tvReminderFlow;//友情提醒

    @BindView(R.id.llBigGroupFlowPay)
    LinearLayout llBigGroupFlowPay;

    @BindView(R.id.llBigGroupFlow)
    LinearLayout llBigGroupFlow;

    @BindView(R.id.tvCreate)
    BtnTextView tvCreate;


    /**
     * Set in initData and read later by the create-button handler. The strings are null when the
     * extra is missing.
     */
    private String money;
    private String pay;
    private int numType;

    /**
     * The Bundle stays empty because the screen's inputs come from the host activity's intent
     * through getIntent(), not from fragment arguments.
     */
    public static GroupCreateFlowFragment newInstance() {

        Bundle args = new Bundle();

        GroupCreateFlowFragment fragment = new GroupCreateFlowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_create_flow;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        // The lambda reads the fields at click time, so it sends whatever initData stored. Nothing
        // is re-read from the intent here.
        RxView.clicks(tvCreate).subscribe(v -> {
            Intent intent = new Intent(getActivity(), ContentActivity.class);
            intent.putExtra("key_fragment", 24578);
            intent.putExtra("money", money);
            intent.putExtra("pay", pay);
            intent.putExtra("numType", numType);
            startActivity(intent);
        });
    }


    @Override
    public void initData() {
        money = getIntent().getStringExtra("money");
        pay = getIntent().getStringExtra("pay");
        // Defaults to 0 when the extra is missing, which falls into the 2000 member branch below.
        numType = getIntent().getIntExtra("numType",0);
        tvTitle.setText("创建超大群");
        tvCreate.setSelected(true);

        // Only the exact string "no" selects the no-payment block. Null, empty or any other value
        // shows the payment block. isEmpty runs before equals, so a null pay never reaches equals.
        if(!TextUtils.isEmpty(pay)&&pay.equals("no")){
            //无需支付
            llBigGroupFlow.setVisibility(View.VISIBLE);
        }else{
            //显示支付金额
            llBigGroupFlowPay.setVisibility(View.VISIBLE);
        }

        // Only the value 6 gives the 3000 member text. Every other value, including the default 0,
        // gives the 2000 member text.
        if(numType==6){
            tvTitleFlow.setText("创建3000人超大群流程");
            tvContentFlow.setText("开通SVIP会员可以创建3000人超大群");
        }else{
            tvTitleFlow.setText("创建2000人超大群流程");
            tvContentFlow.setText("开通SVIP会员可以创建2000人超大群");
        }
    }

    @Override
    public GroupCreatePresenter createPresenter() {
        return new GroupCreatePresenter(getApp());
    }

    /**
     * Runs on the main thread. Only key 1001 closes this screen, and other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GroupDataSynEvent event) {
        if (event.key == 1001) {
            finish();
        }
    }
}
