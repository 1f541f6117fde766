/*
 * Shows the registration-success screen with the account passed in the host intent's "account"
 * extra. Pressing confirm closes the tracked activities, posts a `DataSynEvent` with code 3010 and
 * an empty payload on the default EventBus, then opens `TabMainActivity`. The screen needs no
 * behaviour of its own from a presenter, so it uses a plain `BasePresenter`.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.DataSynEvent;

import org.greenrobot.eventbus.EventBus;

public class RegisterSuccessFragment extends BaseFragment<BaseView,BasePresenter<BaseView>>{
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_register_success_account)
    TextView tvAccount;
    @BindView(R.id.btn_register_success_confirm)
    Button btnConfirm;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_register_success;
    }

    @Override
    public void initUI() {
        String account = getIntent().getStringExtra("account");
        // The empty-string prefix turns a missing extra into the literal text "null" rather than
        // throwing.
        tvAccount.setText("" + account);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The steps run in order: the activity manager clears open activities first, then
                // the event is posted, and only afterwards is the main tab screen started, so the
                // new screen is launched after the clear.
                getApp().getActivityManager().finishAllActivity();
                EventBus.getDefault().post(new DataSynEvent<>(3010, ""));
                //然后打开主页
                Intent intent = new Intent(getContext(), TabMainActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // A generic presenter is enough because this screen makes no presenter calls.
        return new BasePresenter<>(getApp());
    }
}
