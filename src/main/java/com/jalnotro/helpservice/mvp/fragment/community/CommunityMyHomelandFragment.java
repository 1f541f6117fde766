/*
 * Shows the user's community home page: avatar, name, role label, level, score figures and entries
 * that open related screens. onResume calls initData, which reads the stored login from App. When
 * a login exists, initData shows the logged-in widgets and asks MyHomelandPresenter for account
 * data; otherwise it resets the page to its logged-out look. The presenter's reply arrives in
 * queryAccountSuccess, which fills myHomelandBean and the views. The click handlers, wired once in
 * initUI, read loginBean and myHomelandBean at tap time and send logged-out users to the login
 * screen.
 */
package com.jalnotro.helpservice.mvp.fragment.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.MyHomelandBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.community.myHomeland.MyHomelandPresenter;
import com.jalnotro.helpservice.mvp.view.community.myHomeland.IMyHomelandView;
import com.jalnotro.helpservice.view.MyScrollview;
import com.jalnotro.helpservice.view.PersonalCenterItemView;

import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class CommunityMyHomelandFragment extends BaseFragment<IMyHomelandView, MyHomelandPresenter> implements IMyHomelandView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivBack2)
    ImageView ivBack2;
    @BindView(R.id.tvImg)
    ImageView tvImg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvHine)
    TextView tvHine;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvMeritorious)
    TextView mTvMeritorious;
    @BindView(R.id.llyGrade)
    LinearLayout llyGrade;
    @BindView(R.id.tvGrade)
    TextView mTvGrade;
    @BindView(R.id.rcivMyFimily)
    PersonalCenterItemView mRcivMyFimily;
    @BindView(R.id.pcivGroup)
    PersonalCenterItemView mPcivGroup;
    @BindView(R.id.pcivIntegral)
    PersonalCenterItemView mPcivIntegral;
    @BindView(R.id.pcivMyAcitvity)
    PersonalCenterItemView mPcivMyAcitvity;
    @BindView(R.id.pcivMyPosts)
    PersonalCenterItemView mPcivMyPosts;
    @BindView(R.id.pcivAward)
    PersonalCenterItemView mPcivAward;
    @BindView(R.id.mRlyTitle)
    RelativeLayout mRlyTitle;
    @BindView(R.id.tvSinceScore)
    TextView tvSinceScore;
    @BindView(R.id.tvLiftScore)
    TextView tvLiftScore;
    @BindView(R.id.clyTime)
    ConstraintLayout clyTime;
    @BindView(R.id.linearLayout5)
    LinearLayout linearLayout5;
    @BindView(R.id.myScrollview)
    MyScrollview myScrollview;
    @BindView(R.id.tvUserTag)
    TextView tvUserTag;
    @BindView(R.id.ivGrade)
    ImageView ivGrade;


    /**
     * Reloaded on every initData. A null value means the user is logged out and steers every click
     * handler.
     */
    private LoginBean loginBean;
    /**
     * Set only by a successful account query and reset to null on logout. The merit handler
     * ignores taps while this is null.
     */
    private MyHomelandBean myHomelandBean;
    /**
     * The name text shown before any login, restored when the user is logged out.
     */
    private CharSequence defaultName;
    @BindView(R.id.tvTime)
    TextView tvTime;

    public static CommunityMyHomelandFragment newInstance() {
        Bundle bundle = new Bundle();
        CommunityMyHomelandFragment fragment = new CommunityMyHomelandFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        defaultName = tvName.getText();

        //我的功德
        RxView.clicks(mTvMeritorious).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (loginBean != null) {
                // Logged in but account data not yet loaded, or the query failed: the tap does
                // nothing instead of reading a null bean.
                if (myHomelandBean == null) {
                    return;
                }
                Intent fragmentIntent = getFragmentIntent(135);
                // Passes the total score as the integral extra.
                fragmentIntent.putExtra("integral", myHomelandBean.getUserAccountVo().getTotalScore());
                startActivity(fragmentIntent);
            } else {
                startLoginActivity();
            }

        });

        //我的家庭
        RxView.clicks(mRcivMyFimily).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (loginBean != null) {
                startActivity(getFragmentIntent(136));
            } else {
                startLoginActivity();
            }
        });

        //我的群组
        RxView.clicks(mPcivGroup).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (loginBean != null) {
                startActivity(getFragmentIntent(137));
            } else {
                startLoginActivity();
            }
        });


        //我的积分
        RxView.clicks(mPcivIntegral).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (loginBean != null) {
                startActivity(getFragmentIntent(145));
            } else {
                startLoginActivity();
            }
        });

        //我的活动
        RxView.clicks(mPcivMyAcitvity).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (loginBean != null) {
                startActivity(getFragmentIntent(146));
            } else {
                startLoginActivity();
            }
        });
        //我的帖子
        RxView.clicks(mPcivMyPosts).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (loginBean != null) {
                startActivity(getFragmentIntent(147));
            } else {
                startLoginActivity();
            }
        });

        //我的奖励
        RxView.clicks(mPcivAward).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (loginBean != null) {
                startActivity(getFragmentIntent(152));
            } else {
                startLoginActivity();
            }
        });

        RxView.clicks(mTvGrade).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (loginBean != null) {
                startActivity(getFragmentIntent(264));
            } else {
                startLoginActivity();
            }
        });


        //未登录时点击名字进入登录
        RxView.clicks(tvName).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // A tap on the name acts only when logged out. For logged-in users it is consumed and
            // does nothing.
            if (loginBean == null) {
                startLoginActivity();
            }
        });
    }

    @Override
    public void initData() {
        // This runs on every resume, so coming back from the login screen refreshes the page for
        // the new login state.
        loginBean = App.getLoginBean();
        if (loginBean != null) {
            tvHine.setVisibility(View.GONE);
            tvScore.setVisibility(View.VISIBLE);
            llyGrade.setVisibility(View.VISIBLE);
            tvUserTag.setVisibility(View.VISIBLE);
            mTvMeritorious.setVisibility(View.VISIBLE);
            clyTime.setVisibility(View.VISIBLE);
            // The loading indicator is closed again by queryAccountSuccess or onError.
            showDelayLoading("正在加载...", true);
            getPresenter().queryAccountScore();
        } else {
            tvHine.setVisibility(View.VISIBLE);
            tvScore.setVisibility(View.GONE);
            llyGrade.setVisibility(View.GONE);
            tvUserTag.setVisibility(View.GONE);
            mTvMeritorious.setVisibility(View.GONE);
            clyTime.setVisibility(View.GONE);
            // The logout path drops cached data and restores the default name. Glide.clear cancels
            // any pending avatar load, so a late result cannot replace the placeholder image.
            myHomelandBean = null;
            tvName.setText(defaultName);
            Glide.clear(tvImg);
            tvImg.setImageResource(R.drawable.jiayuan_img_touxiang);
        }
    }

    /**
     * 跳入用户登录界面
     */
    private void startLoginActivity() {
        Intent intent = getFragmentIntent(105);
        intent.putExtra("key_SELECT_TYPE", false);
        startActivity(intent);
    }

    @Override
    public MyHomelandPresenter createPresenter() {
        return new MyHomelandPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_community_my_homeland;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Only the loading indicator is closed. The views keep whatever they showed before.
        closeDelayLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void queryAccountSuccess(ResponseData<MyHomelandBean> responseData) {
        // On a failed response, the server's message is shown while loading closes, and
        // myHomelandBean keeps its previous value.
        if (responseData.isSuccess()) {
            closeDelayLoading();
            myHomelandBean = responseData.getData();
            tvSinceScore.setText(myHomelandBean.getScoreBalance().getSinceScore() + "");

            // A liftScore of -1 shows the no-subordinates text. Any other value, 0 included, is
            // printed as a number.
            if (myHomelandBean.getScoreBalance().getLiftScore() == -1) {
                tvLiftScore.setText("暂无下属");
            } else {
                tvLiftScore.setText(myHomelandBean.getScoreBalance().getLiftScore() + "");
            }
            Log.e("TAG", "头像：" + myHomelandBean.getImPathPrev() + myHomelandBean.getUser().getHeadImg());
            // The avatar URL joins the path prefix and the head image name with a slash, so prefix
            // p and a.png give p/a.png. The image is cropped to a circle, and the default avatar
            // shows while it loads.
            Glide.with(context).load(myHomelandBean.getImPathPrev() + "/" + myHomelandBean.getUser().getHeadImg()).centerCrop().
                    bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.jiayuan_img_touxiang).into(tvImg);
            String t = "";
            // userTag "1" gives the ordinary-user label and "3" the sub-account label. "2" picks
            // the enterprise label when userFlag is "1" and the individual label otherwise. Any
            // other value leaves the label empty.
            switch (myHomelandBean.getUserAccountVo().getUserTag()) {
                case "1":
                    t = "普通用户";
                    break;
                case "2":
                    t = "1".equals(myHomelandBean.getUserAccountVo().getUserFlag()) ? "企业商家" : "个人商家";
                    break;
                case "3":
                    t = "子账户";
                    break;
            }
            tvUserTag.setText(t);
            mTvGrade.setText(myHomelandBean.getLevel());
            Glide.with(context).load(myHomelandBean.getImPathPrev() + "/" + myHomelandBean.getLevelIcon()).into(ivGrade);
            // The total score reuses the value that the merit entry passes on as integral.
            tvScore.setText("积分: " + myHomelandBean.getUserAccountVo().getTotalScore() + "");
            tvName.setText(myHomelandBean.getUser().getUserName());

        } else {
            closeDelayLoading(responseData.getMsg(), 200);
        }
    }

}
