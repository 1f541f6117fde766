/*
 * Feedback form screen: the right-hand title-bar text acts as submit. Its handler checks title,
 * email, body, login and email format, in that order, before passing the form and the site given
 * to newInstance to the presenter. The presenter reports back through feedBackSuccess, which
 * closes the loading dialog opened at submit and leaves the screen only on success.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.FeedbackPresenter;
import com.jalnotro.helpservice.mvp.view.IFeedbackView;
import com.jalnotro.helpservice.util.MobileUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

/**
 * 意见反馈
 */
public class FeedbackFragment extends BaseFragment<IFeedbackView, FeedbackPresenter> implements IFeedbackView {

    @BindView(R.id.tvLeft)
    TextView mTvLeft;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etBody)
    EditText etBody;

    /**
     * Set directly on the instance by newInstance rather than through the argument bundle, and
     * passed unchanged to addFeedBack.
     */
    private String site;

    public static FeedbackFragment newInstance(String site) {
        Bundle args = new Bundle();
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        fragment.site = site;
        return fragment;
    }

    @Override
    public void initUI() {
        RxView.clicks(mTvLeft).subscribe(aVoid -> {
            finish();
        });
        // Throttled to the first tap per second, so a burst of taps sends one feedback request.
        RxView.clicks(mTvRight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    String strTitle = etTitle.getText().toString().trim();
                    String strEmail = etEmail.getText().toString().trim();
                    String trim = etBody.getText().toString().trim();
                    // Only the first failing check shows a toast, so an empty title hides any
                    // problem with email or body. The fields are trimmed, so input of only spaces
                    // counts as empty.
                    if ("".equals(strTitle)) {
                        ToastMaster.toast("请输入反馈标题");
                    } else if ("".equals(strEmail)) {
                        ToastMaster.toast("请输入邮箱");
                    } else if ("".equals(trim)) {
                        ToastMaster.toast("请输入反馈内容");
                    }else if (App.getLoginBean()==null){
                        ToastMaster.toast("对不起，您还未登录！");
                    } else {
                        // Format is checked last, only once every field is filled and the user is
                        // logged in; a bad format shows a toast and sends nothing.
                        boolean email = MobileUtil.isEmail(strEmail);
                        if (email) {
                            showDelayLoading("正在提交...", true);
                            // The presenter receives the trimmed body, no image, and the title,
                            // email and site of this form.
                            getPresenter().addFeedBack(trim, "", strTitle, strEmail, site);

                        } else {
                            ToastMaster.toast("邮箱格式不正确");
                        }


                    }
                });
    }

    @Override
    public void initData() {
        // Labels the right-hand text as the submit action that initUI listens to.
        mTvTitle.setText("意见反馈");
        mTvRight.setText("提交");
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_setting_feedback;
    }

    @Override
    public void feedBackSuccess(ResponseData data) {

        // Success closes the dialog with a success message and leaves the screen. Failure shows
        // the server message and stays on the form; concatenating with "" turns a null message
        // into the text "null".
        if (data.isSuccess()) {
            closeDelayLoading("反馈成功", 500);
            finish();
        } else {
            closeDelayLoading("" + data.getMsg(), 500);
        }

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }


    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> data) {

    }
}
