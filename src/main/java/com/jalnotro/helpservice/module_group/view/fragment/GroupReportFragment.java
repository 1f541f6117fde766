/*
 * Shows a report screen with five reason radio buttons and a report button. On submit, the label
 * of the first checked reason is sent with the group id from the launching Intent through
 * GroupSettingsPresenter.reportGroup. The base presenter from createPresenter is not used for this
 * request. initData must run before report, because it loads groupId and creates the presenter
 * that report calls. Success closes the screen, and every other outcome keeps it open with a
 * toast.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.presenter.GroupSettingsPresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.ToastMaster;

/**
 * 圈子举报 (ContentActivity 393572): reports the group "groupId" for the chosen reason. Report type
 * "1" is a group (an activity's report, GroupActivityReportFragment, sends "2").
 */
public class GroupReportFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> implements BaseView {

    /**
     * The array order decides which reason wins if more than one button is checked. The button's
     * visible text is sent, not its id.
     */
    private final int[] reasonIds = {R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4, R.id.radioButton5};
    /**
     * This is "" until initData runs. getStringExtra returns null when the extra is absent, so it
     * can also end up null and be sent as null.
     */
    private String groupId = "";
    private GroupSettingsPresenter groupSettingsPresenter;

    public static GroupReportFragment newInstance() {
        Bundle args = new Bundle();
        GroupReportFragment fragment = new GroupReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_report;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public void initUI() {
        View root = getView();
        ((TextView) root.findViewById(R.id.tvTitle)).setText("举报");
        ((ImageView) root.findViewById(R.id.ivBack)).setOnClickListener(v -> finish());
        Button btnReport = (Button) root.findViewById(R.id.btn_Report);
        btnReport.setOnClickListener(v -> report());
    }

    @Override
    public void initData() {
        groupId = getIntent().getStringExtra("groupId");
        groupSettingsPresenter = new GroupSettingsPresenter(getApp());
    }

    private void report() {
        // reason stays null when no listed button is checked, or when none of the ids exist in the
        // layout.
        String reason = null;
        for (int id : reasonIds) {
            RadioButton button = (RadioButton) getView().findViewById(id);
            // The null check skips any id missing from the current layout instead of crashing on
            // it.
            if (button != null && button.isChecked()) {
                reason = button.getText().toString();
                break;
            }
        }
        if (reason == null) {
            ToastMaster.toast("请选择举报原因");
            return;
        }
        // Login is checked only after a reason is chosen, so a user who is not logged in and
        // picked no reason first sees the reason toast.
        if (!App.isLogin()) {
            startLogin();
            return;
        }
        // The loading indicator is shown before the request and closed in both onNext and onError,
        // so it never outlives the call.
        showDelayLoading("正在提交...", true);
        // The arguments are the logged-in user id, an empty second argument, the group id, report
        // type "1" and the reason text.
        groupSettingsPresenter.reportGroup(App.getLoginBean().getUserId(), "", groupId, "1", reason,
                new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        closeDelayLoading();
                        // On success the screen closes. On a server refusal its message is shown
                        // and the screen stays open, so the user can try again.
                        if (data.isSuccess()) {
                            ToastMaster.toast("举报成功");
                            finish();
                        } else {
                            ToastMaster.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        closeDelayLoading();
                        // Transport errors get a fixed retry message, not the server's text.
                        ToastMaster.toast("举报失败，请稍后重试");
                    }
                });
    }

    /**
     * These BaseView callbacks are left empty; progress for this screen is shown through
     * showDelayLoading instead.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
