/*
 * Lets a logged-in user write and submit a review of a house. initData restores the house id and
 * overall score from the arguments, shows the score as text and stars, and reads the house details
 * from the hosting screen's intent to show the title and a cover image. Submitting checks that the
 * trimmed text is not empty, then sends five per-category star counts and the text through the
 * presenter. evaluateSuccess toasts the server message and closes the screen only on success, and
 * a character count tracks edits to the text box.
 */
package com.jalnotro.helpservice.mvp.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.NewDetailsBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.DetailsCommentPresenter;
import com.jalnotro.helpservice.mvp.view.IDetailsCommentView;
import com.jalnotro.helpservice.util.GlideRoundTransform;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

public class DetailsCommentFragment extends BaseFragment<IDetailsCommentView, DetailsCommentPresenter> implements IDetailsCommentView {
    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.idXlhr)
    XLHRatingBar idXlhr;
    @BindView(R.id.xlhrPrice)
    XLHRatingBar xlhrPrice;
    @BindView(R.id.xlhrAddress)
    XLHRatingBar xlhrAddress;
    @BindView(R.id.xlhrJt)
    XLHRatingBar xlhrJt;
    @BindView(R.id.xlhrPt)
    XLHRatingBar xlhrPt;
    @BindView(R.id.xlhrHj)
    XLHRatingBar xlhrHj;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvPf)
    TextView tvPf;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.ivHeadImg)
    ImageView ivHeadImg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private String houstId;
    /**
     * Shown as text and, truncated, as the star count of idXlhr; the fragment never changes it
     * after initData.
     */
    private double colligateScore;
    private NewDetailsBean newDetailsBean;

    /**
     * The id and overall score are kept in fields and in the arguments bundle. initData reloads
     * them from the arguments before it reads colligateScore and before submit sends houstId.
     */
    public static DetailsCommentFragment newInstance(String houisId, double colligateScore) {
        Bundle args = new Bundle();
        args.putString("houstId", houisId);
        args.putDouble("colligateScore", colligateScore);
        DetailsCommentFragment fragment = new DetailsCommentFragment();
        fragment.setArguments(args);
        fragment.houstId = houisId;
        fragment.colligateScore = colligateScore;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_details_comment;
    }

    @Override
    public void initUI() {
        RxView.clicks(mIvClose).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            finish();
        });
        RxView.clicks(tvSubmit).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            // With no logged-in user the click goes to startLogin and nothing is submitted.
            LoginBean loginBean = App.getLoginBean();
            if (loginBean != null) {
                String text = etContent.getText().toString().trim();
                // The check runs on trimmed text, so input made only of spaces counts as empty and
                // stops the submit with a toast.
                if (text == null || "".equals(text)) {
                    ToastMaster.toast("评论内容不能为空");
                    return;
                }
                // Each star count becomes a string through + "", and the values follow the bar
                // order price, address, xlhrJt, xlhrPt, xlhrHj. The content is sent untrimmed even
                // though the empty check used the trimmed text.
                getPresenter().getPublishEvaluate(houstId, loginBean.getUserId(),
                        xlhrPrice.getCountSelected() + "", xlhrAddress.getCountSelected() + "",
                        xlhrJt.getCountSelected() + "", xlhrPt.getCountSelected() + "",
                        xlhrHj.getCountSelected() + "", etContent.getText().toString(),
                        "0");
            } else {
                startLogin();
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count uses the trimmed length, so "  ab " shows "2/100字"; the label is only
                // updated here and does not limit the input.
                tvCount.setText(s.toString().trim().length() + "/100字");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        // Values from the arguments overwrite the fields, so a fragment recreated by the system
        // shows what newInstance stored.
        if (args != null) {
            houstId = args.getString("houstId");
            colligateScore = args.getDouble("colligateScore");
        }
        // A score of 4.5 shows "4.5分", and the cast selects 4 stars.
        tvPf.setText(colligateScore+"分");
        idXlhr.setCountSelected((int) colligateScore);
        //1、获取传过来的Intent
        newDetailsBean = (NewDetailsBean) getIntent().getSerializableExtra("newDetailsBean");
        tvTitle.setText(newDetailsBean.getTitle());
        NewDetailsBean.NewHouseImagesListBean newHouseImagesListBean = newDetailsBean.getNewHouseImagesList();
        // The first image of the first non-empty list is loaded, checked in the order xiaoguo,
        // shijing, yangbanjian. If all three lists are empty, no load starts and the image view
        // keeps its layout content.
        if (newHouseImagesListBean.getXiaoguo().size() > 0) {
            Glide.with(context).load(newHouseImagesListBean.getXiaoguo().get(0)).placeholder(R.drawable.zhufu_quesheng_img).transform(new GlideRoundTransform(context, 5)).into(ivHeadImg);
        } else if (newHouseImagesListBean.getShijing().size() > 0) {
            Glide.with(context).load(newHouseImagesListBean.getShijing().get(0)).placeholder(R.drawable.zhufu_quesheng_img).transform(new GlideRoundTransform(context, 5)).into(ivHeadImg);
        } else if (newHouseImagesListBean.getYangbanjian().size() > 0) {
            Glide.with(context).load(newHouseImagesListBean.getYangbanjian().get(0)).placeholder(R.drawable.zhufu_quesheng_img).transform(new GlideRoundTransform(context, 5)).into(ivHeadImg);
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

    @Override
    public DetailsCommentPresenter createPresenter() {
        return new DetailsCommentPresenter(getApp());
    }

    @Override
    public void evaluateSuccess(ResponseData evaluateBeanResponseData) {
        // The server message is toasted on both success and failure, but only success closes the
        // screen.
        ToastMaster.toast(evaluateBeanResponseData.getMsg());
        if (evaluateBeanResponseData.isSuccess()) {
            finish();
        }
    }
}
