/*
 * Shows the couple settings screen, opened with a relation id and two day counts. The privacy
 * button asks the view model for the current authorisation. When that reply succeeds,
 * LJPrivacySettingActivity opens with request code 819. A result coming back on that code is saved
 * and sent with settingAuth. The unbind button passes the day counts on to UnbindActivity.
 * doObserve runs in initData once the view model exists, and both LiveData observers are tied to
 * this activity's lifecycle.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.base.LJBaseActivity;
import com.jalnotro.helpservice.module_lovejourney.network.RequestStatus;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.WeFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.WeViewModel;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;

public class WeSettingActivity extends LJBaseActivity {

    /**
     * loveDays and challengeDays are only read and then passed on to UnbindActivity.
     */
    private int loveDays;
    private int challengeDays;
    //默认控制类型 1
    private String controlType = "1";
    //授权对象ID
    private String controlUserIds = "";
    //授权对象名称
    private String controlUserNames = "";
    //授权对象头像ID列表
    private List<String> controlUserIdList = new ArrayList<>();
    private WeViewModel weViewModel;
    /**
     * May be null if the launching intent lacks the extra; the privacy button then does nothing.
     */
    private String coupleRelationId;

    @Override
    public int layoutId() {
        return R.layout.activity_aizhilv_we_setting;
    }

    @Override
    public void initView() {
        setTitleText("设置");
        setImmersionBar(R.color.white, true);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        coupleRelationId = intent.getStringExtra("coupleRelationId");
        // Missing extras default to 0, and these counts are forwarded unchanged.
        loveDays = intent.getIntExtra("loveDays", 0);
        challengeDays = intent.getIntExtra("challengeDays", 0);

        // ViewModelProviders returns the same WeViewModel for this activity across configuration
        // changes; WeFactory builds it the first time.
        weViewModel = ViewModelProviders.of(this, new WeFactory()).get(WeViewModel.class);

        doObserve();
    }

    @OnClick({R.id.tv_azl_we_private_setting, R.id.tv_azl_we_unbind})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_azl_we_private_setting:
                //隐私设置
                if (TextUtils.isEmpty(coupleRelationId) || !App.isLogin()) {
                    // No request is sent without a relation id and a logged-in user, and the user
                    // gets no message.
                    return;
                }
                // The answer comes back through the getQueryAuthLiveData observer in doObserve,
                // not from this call.
                weViewModel.queryAuth(this, App.getLoginBean().getUserId(), coupleRelationId);
                return;
            case R.id.tv_azl_we_unbind:
                Intent intent = new Intent(this, UnbindActivity.class);
                intent.putExtra("loveDays", loveDays);
                intent.putExtra("challengeDays", challengeDays);
                startActivity(intent);
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 819 must match the request code used in startActivityForResult inside doObserve.
        if (requestCode == 819) {// 隐私设置的返回
            if (resultCode == RESULT_OK) {
                // The returned ids, names and image id list are kept in fields, so the next
                // privacy screen is pre-filled with them. controlType is replaced again by the
                // server value on the next query.
                controlType = data.getStringExtra("controlType");
                controlUserNames = data.getStringExtra("controlUserNames");
                controlUserIds = data.getStringExtra("controlUserIds");
                controlUserIdList = data.getStringArrayListExtra("headImagesId");

                // Only controlType and controlUserIds go to the server; names and the image id
                // list stay on this screen.
                weViewModel.settingAuth(this,
                        App.getLoginBean().getUserId(),
                        coupleRelationId,
                        controlType,
                        controlUserIds);
            }
        }
    }

    private void doObserve() {
        weViewModel.getQueryAuthLiveData().observe(this, requestResult -> {
            // Statuses other than COMPLETE are ignored, so only finished requests show a toast or
            // open a screen.
            if (requestResult.getStatus() == RequestStatus.Status.COMPLETE) {
                if (requestResult.getData() != null && requestResult.getData().isSuccess()) {
                    // String concatenation turns the server value into a string, e.g. 2 becomes
                    // "2".
                    controlType = "" + requestResult.getData().getData().getControlType();
                    Intent intent = new Intent(this, LJPrivacySettingActivity.class);
                    intent.putExtra("controlType", controlType);
                    // Ids and names come from the last privacy result, or stay empty on the first
                    // open.
                    intent.putExtra("controlUserIds", controlUserIds);
                    intent.putExtra("controlUserNames", controlUserNames);
                    intent.putStringArrayListExtra("headImagesId", (ArrayList<String>) controlUserIdList);
                    startActivityForResult(intent, 819);
                } else {
                    ToastMaster.toast(requestResult.getMsg());
                }
            }
        });
        weViewModel.getSettingAuthLiveData().observe(this, requestResult -> {
            if (requestResult.getStatus() == RequestStatus.Status.COMPLETE) {
                if (requestResult.getData() != null && requestResult.getData().isSuccess()) {
                    // On success the toast shows the message in the response body; on failure it
                    // shows the request result's own message.
                    ToastMaster.toast(requestResult.getData().getMsg());
                } else {
                    ToastMaster.toast(requestResult.getMsg());
                }
            }
        });
    }
}
