/*
 * Shows the bind-mobile status screen in one of two modes, chosen by the "state" intent extra.
 * With "change", it hides the reminder, shows the currently bound mobile from the login data and
 * labels the button for changing the number. Any other value, including none, shows the reminder
 * and a bind label. The button opens a different fragment intent for each mode, and an event with
 * key 3041 received on the main thread closes the screen.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.DataSynEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("ALL")
public class BindMobileStateFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_reminder)
    TextView tv_reminder;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tvBind)
    TextView tvBind;
    /**
     * Mode read from the intent in initData and reused by the button click; it is null when no
     * extra was passed.
     */
    private String state;

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(o -> {
            finish();
        });
        RxView.clicks(tvBind).subscribe(o -> {
            // In change mode the state is not forwarded; otherwise it is passed on as an extra, so
            // the next screen receives the same mode.
            if (!TextUtils.isEmpty(state) && state.equals("change")) {
                startActivity(getFragmentIntent(857));
            } else {
                startActivity(getFragmentIntent(884).putExtra("state", state));
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("绑定手机");
        tvBind.setSelected(true);
        state = getIntent().getStringExtra("state");
        if (!TextUtils.isEmpty(state) && state.equals("change")) {
            tv_reminder.setVisibility(View.GONE);
            ll_phone.setVisibility(View.VISIBLE);
            tvBind.setText("修改绑定手机号");
            // Requires a stored login bean, since in change mode the current number is read from
            // it.
            tv_phone.setText(App.getLoginBean().getMobile());
        } else {
            tv_reminder.setVisibility(View.VISIBLE);
            ll_phone.setVisibility(View.GONE);
            tvBind.setText("绑定手机号");
        }
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_bind_phone_state;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent dataSynEvent){
        // Events with any other key are ignored.
        if (dataSynEvent.key == 3041){
            finish();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter(getApp());
    }
}
