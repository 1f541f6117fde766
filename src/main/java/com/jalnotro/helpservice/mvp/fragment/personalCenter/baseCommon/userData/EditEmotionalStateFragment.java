/*
 * Keeps the loaded code in data and the marked code in emotion. Every tap goes through select,
 * which marks one row and sets tvRight's selected state, and only that state lets a tap on tvRight
 * send emotion to the presenter. The presenter's reply arrives in updateUserEmotion, which closes
 * the loading dialog and, on success, posts an event and closes the screen.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.UserEmotionBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalCenter.EditEmotionalStatePresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.EditEmotionalStateView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Relationship status editor. The four rows stand for the codes EditDataFragment shows: "1" 保密,
 * "2" 单身, "3" 恋爱中, "4" 已婚. The current code arrives in the "data" extra; only a different
 * code can be saved.
 */
public class EditEmotionalStateFragment extends BaseFragment<EditEmotionalStateView, EditEmotionalStatePresenter> implements EditEmotionalStateView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvSecrecy)
    TextView tvSecrecy;
    @BindView(R.id.tvSingle)
    TextView tvSingle;
    @BindView(R.id.tvInLove)
    TextView tvInLove;
    @BindView(R.id.tvMarried)
    TextView tvMarried;

    /**
     * Code loaded from the extra, never null after initData; select compares against it.
     */
    private String data = "";
    /**
     * Code of the marked row, sent when saving.
     */
    private String emotion = "";

    public static EditEmotionalStateFragment newInstance() {
        Bundle args = new Bundle();
        EditEmotionalStateFragment fragment = new EditEmotionalStateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_edit_emotional_state;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        RxView.clicks(tvSecrecy).subscribe(aVoid -> select("1"));
        RxView.clicks(tvSingle).subscribe(aVoid -> select("2"));
        RxView.clicks(tvInLove).subscribe(aVoid -> select("3"));
        RxView.clicks(tvMarried).subscribe(aVoid -> select("4"));
        // throttleFirst drops repeat taps within one second, so a double tap sends one update.
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            // tvRight's selected state doubles as the save flag, so an unchanged choice sends
            // nothing. Example: with "2" loaded, tapping 单身 leaves it off, while tapping 已婚 turns
            // it on and a save sends "4".
            if (tvRight.isSelected()) {
                showDelayLoading("正在修改...", true);
                getPresenter().updateUserEmotion(App.getLoginBean().getUserId(), emotion);
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("情感状态");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        data = getIntent().getStringExtra("data");
        // A missing extra becomes "" so select can call isEmpty and equals without a null check.
        // No row is then marked, and saving stays off until a row is tapped.
        if (data == null) {
            data = "";
        }
        select(data);
    }

    /**
     * Marks the row of the code and enables saving when the code differs from the loaded one.
     */
    private void select(String code) {
        emotion = code;
        tvSecrecy.setSelected("1".equals(code));
        tvSingle.setSelected("2".equals(code));
        tvInLove.setSelected("3".equals(code));
        tvMarried.setSelected("4".equals(code));
        // Example: an unknown loaded code such as "5" marks no row and, being equal to data,
        // leaves saving off.
        tvRight.setSelected(!code.isEmpty() && !code.equals(data));
    }

    @Override
    public EditEmotionalStatePresenter createPresenter() {
        return new EditEmotionalStatePresenter(getApp());
    }

    @Override
    public void updateUserEmotion(ResponseData<UserEmotionBean> data) {
        if (data == null) {
            closeDelayLoading("服务器出现错误！", 500);
            return;
        }
        // As in the other profile editors, the saved value is posted so EditDataFragment reloads.
        if (data.isSuccess()) {
            closeDelayLoading("修改成功", 500);
            // Without a bean in the response an empty UserEmotionBean is posted, so listeners are
            // still told.
            EventBus.getDefault().post(data.getData() == null ? new UserEmotionBean() : data.getData());
            finish();
        } else {
            // A refused update shows the server's message and keeps the screen open.
            closeDelayLoading(data.getMsg(), 500);
        }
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
