/*
 * Shows one ranked couple's profile, passed in as a serialized CoupleRankBean.DataListBean under
 * the "coupleBean" extra: both partners' avatars, nicknames and three day counts. Tapping the
 * visit area sends an access query to RankViewModel with the viewer's id, the couple relation id
 * and the main location's coordinates. The Boolean published on the view model's auth LiveData
 * then picks the next screen: the viewer's own journey home, another couple's home, or a no-access
 * page. bean and coupleRelationId are filled in initData and read later by the click handler and
 * the observer.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.module_lovejourney.base.LJBaseActivity;
import com.jalnotro.helpservice.module_lovejourney.bean.CoupleRankBean;
import com.jalnotro.helpservice.module_lovejourney.utils.StringContentUtil;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.RankFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.RankViewModel;

import java.util.concurrent.TimeUnit;

/**
 * @Description: 伴侣爱之旅
 */
public class CoupleLoveInfoActivity extends LJBaseActivity {
    @BindView(R.id.iv_couple_love_info_head_man)
    RoundedImageView ivHeadMan;
    @BindView(R.id.tv_couple_info_nickname_man)
    TextView tvNicknameMan;
    @BindView(R.id.iv_couple_love_info_head_female)
    RoundedImageView ivHeadFemale;
    @BindView(R.id.tv_couple_info_nickname_female)
    TextView tvNicknameFemale;
    @BindView(R.id.tv_couple_love_info_love_days)
    TextView tvLoveDays;
    @BindView(R.id.tv_couple_love_info_join_aizhilv)
    TextView tvJoinAizhilv;
    @BindView(R.id.tv_couple_love_info_challenge_days)
    TextView tvChallengeDays;
    @BindView(R.id.ll_couple_love_info_visit)
    LinearLayout layoutVisit;

    /**
     * Couple read from the intent extra; stays null when that extra is absent.
     */
    private CoupleRankBean.DataListBean bean;
    private RankViewModel rankViewModel;
    /**
     * Starts empty, so queryAuth sends "" rather than null when no couple bean was passed.
     */
    private String coupleRelationId = "";

    @Override
    public int layoutId() {
        return R.layout.activity_couple_love_info;
    }

    @Override
    public void initView() {
        setTitleText("爱之旅");
        setImmersionBar(R.color.white, true);
        // throttleFirst lets only the first tap in each two-second window through, so rapid taps
        // send one access query instead of several.
        RxView.clicks(layoutVisit).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> {
            queryAuth();

        });
    }

    @Override
    public void initData() {
        bean = (CoupleRankBean.DataListBean) getIntent().getSerializableExtra("coupleBean");
        if (bean != null) {
            updateUI(bean);

            coupleRelationId = bean.getCoupleRelationId();
        }
        // ViewModelProviders hands back the same RankViewModel for this activity across
        // configuration changes, with RankFactory building it on first use.
        rankViewModel = ViewModelProviders.of(this, new RankFactory()).get(RankViewModel.class);
        // With the activity as lifecycle owner, values arrive only while it is started, and the
        // observer is dropped when it is destroyed.
        rankViewModel.getAuthLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    // 已登入且有权限
                    String userId = App.getLoginBean().getUserId();
                    // The viewer counts as one of the pair when their id matches either partner's
                    // id; their own journey home then opens with no extras.
                    if (bean.getMaleUserId().equals(userId) || bean.getFemaleUserId().equals(userId)) {
                        // 自己的
                        Intent intent = new Intent(CoupleLoveInfoActivity.this, LJHomeActivity.class);
                        startActivity(intent);

                    } else {
                        // 查看他人的
                        Intent intent = new Intent(CoupleLoveInfoActivity.this, OtherCoupleAizhilvHomeActivity.class);
                        // Another couple's home is given the relation id taken from the bean.
                        intent.putExtra("coupleRelationId", coupleRelationId);
                        startActivity(intent);
                    }

                } else {
                    // 未登入或无查看权限
                    Intent intent = new Intent(CoupleLoveInfoActivity.this, WithoutAuthActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private void updateUI(CoupleRankBean.DataListBean bean) {
        Glide.with(this).load(bean.getMaleUserHeadImg()).into(ivHeadMan);
        Glide.with(this).load(bean.getFemaleUserHeadImg()).into(ivHeadFemale);
        tvNicknameMan.setText(bean.getMaleUserNickName());
        tvNicknameFemale.setText(bean.getFemaleUserNickName());
        // Each label embeds its count, e.g. a getLoveDateNum() of 520 gives "相知相恋 520 天"; the
        // count and 86 then go to StringContentUtil.changeStrSize, whose result becomes the text.
        String loveDays = "相知相恋 " + bean.getLoveDateNum() + " 天";
        String joinAizhilv = "加入爱之旅 " + bean.getCteDayNum() + " 天";
        String challengeSign = "连续挑战签到 " + bean.getSerialSignNum() + " 天";
        tvLoveDays.setText(StringContentUtil.changeStrSize(loveDays, bean.getLoveDateNum(), 86));
        tvJoinAizhilv.setText(StringContentUtil.changeStrSize(joinAizhilv, bean.getCteDayNum(), 86));
        tvChallengeDays.setText(StringContentUtil.changeStrSize(challengeSign, bean.getSerialSignNum(), 86));
    }

    private void queryAuth() {
        // Both coordinates come from the main location area held by the LocationInfoManager
        // singleton.
        String lat = LocationInfoManager.getInstance().getMainLocationArea().getLat();
        String lon = LocationInfoManager.getInstance().getMainLocationArea().getLon();
        // A viewer who is not logged in is still queried, with an empty user id.
        String currentUserId = App.isLogin()?App.getLoginBean().getUserId():"";
        rankViewModel.queryOtherAizhilvAuth(currentUserId, coupleRelationId, lat, lon);
    }
}
