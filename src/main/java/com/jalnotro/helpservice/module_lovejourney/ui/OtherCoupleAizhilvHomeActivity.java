/*
 * Shows another couple's love-journey home screen, reached with the couple's relation id in the
 * intent extra "coupleRelationId". initData reads that id and subscribes to the view model's
 * index-data LiveData. It then requests the data for that id and the logged-in user, and on a
 * successful reply updateUI fills the background, the day counters and both avatars. The same id
 * is kept in a field and forwarded to each detail screen opened from onClick, while the enter
 * button leads to the user's own journey home.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.base.LJBaseActivity;
import com.jalnotro.helpservice.module_lovejourney.bean.IndexDataBean;
import com.jalnotro.helpservice.module_lovejourney.network.RequestStatus;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.LoveJourneyFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.LoveJourneyViewModel;
import com.jalnotro.helpservice.module_lovejourney.widget.CustomBottomItemLayout;
import com.jalnotro.helpservice.util.ToastMaster;

public class OtherCoupleAizhilvHomeActivity extends LJBaseActivity {
    /**
     * Log tag for the lifecycle messages written in onCreate and onDestroy.
     */
    private static final String TAG = OtherCoupleAizhilvHomeActivity.class.getSimpleName();

    @BindView(R.id.rl_other_aizhilv_home)
    RelativeLayout layoutMain;

    @BindView(R.id.rlayout_common_top)
    RelativeLayout layoutTitle;

    @BindView(R.id.iv_other_azl_head_man)
    RoundedImageView ivHeadMan;

    @BindView(R.id.iv_other_azl_head_female)
    RoundedImageView ivHeadFemale;

    @BindView(R.id.tv_other_azl_love_days)
    TextView tvLoveDays;

    @BindView(R.id.tv_other_azl_already_challenge_days)
    TextView tvAlreadyChallengeDays;

    @BindView(R.id.tv_other_azl_challenge_together_days)
    TextView tvChallengeTogetherDays;

    @BindView(R.id.item_other_azl_commemoration_day)
    CustomBottomItemLayout itemCommemorationDay;

    @BindView(R.id.item_other_azl_photo_album)
    CustomBottomItemLayout itemPhotoAlbum;

    @BindView(R.id.item_other_azl_love_story)
    CustomBottomItemLayout itemLoveStory;

    @BindView(R.id.item_other_azl_interaction)
    CustomBottomItemLayout itemInteraction;

    private LoveJourneyViewModel viewModel;

    /**
     * Starts empty and is replaced in initData by the intent extra, which is null if the caller
     * did not supply it; every detail screen started from onClick receives this same value.
     */
    private String coupleRelationId = "";

    @Override
    public void initView() {
        setStatusBar();
        setTitleText("爱之旅");
        // Gives the title bar no colour of its own, so whatever is drawn behind it shows through.
        layoutTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
        setStatusFontColorBlack();
    }

    @Override
    public void initData() {
        coupleRelationId = getIntent().getStringExtra("coupleRelationId");

        // The factory builds the view model, and ViewModelProviders ties it to this activity, so a
        // recreated activity gets the same instance.
        viewModel = ViewModelProviders.of(this, new LoveJourneyFactory()).get(LoveJourneyViewModel.class);
        // Registered before the request below so the reply arrives here; only COMPLETE is acted
        // on, so a start or any other status changes nothing on screen.
        viewModel.getIndexDataLiveData().observe(this, response -> {
            if (response.getStatus() == RequestStatus.Status.COMPLETE) {
                // A null body and a body not marked successful both fall through to the toast,
                // which shows the message carried by the response wrapper.
                if (response.getData() != null && response.getData().isSuccess()) {
                    updateUI(response.getData().getData());
                } else {
                    ToastMaster.toast(response.getMsg());
                }
            }
        });
        // Requests the index data of the viewed couple and passes the logged-in user's id as well,
        // so App.getLoginBean() must not be null at this point.
        viewModel.getIndexData(this, coupleRelationId, App.getLoginBean().getUserId());
    }

    /**
     * A single handler serves all five clickable views and dispatches on the view id; each of the
     * four bottom items opens the matching screen for the viewed couple and passes
     * coupleRelationId under the same key.
     */
    @OnClick({R.id.tv_other_azl_enter,
            R.id.item_other_azl_commemoration_day,
            R.id.item_other_azl_photo_album,
            R.id.item_other_azl_love_story,
            R.id.item_other_azl_interaction})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.item_other_azl_commemoration_day:
                //他们的纪念日
                intent = new Intent(this, OtherCommemorationDayActivity.class);
                intent.putExtra("coupleRelationId", coupleRelationId);
                startActivity(intent);
                break;
            case R.id.item_other_azl_photo_album:
                //他们的相册
                intent = new Intent(this, OtherPhotoAlbumActivity.class);
                intent.putExtra("coupleRelationId", coupleRelationId);
                startActivity(intent);
                break;
            case R.id.item_other_azl_love_story:
                //他们的情书故事
                intent = new Intent(this, OtherLoveStoryActivity.class);
                intent.putExtra("coupleRelationId", coupleRelationId);
                startActivity(intent);
                break;
            case R.id.item_other_azl_interaction:
                //他们的互动
                intent = new Intent(this, OtherInteractionActivity.class);
                intent.putExtra("coupleRelationId", coupleRelationId);
                startActivity(intent);
                break;
            case R.id.tv_other_azl_enter:
                //我也要进入爱之旅
                startActivity(new Intent(this, LJHomeActivity.class));
                break;
        }
    }

    /**
     * Fills the screen from one index reply; the texts are set at once, but the background bitmap
     * arrives later and is put on layoutMain only when Glide delivers it.
     */
    private void updateUI(IndexDataBean data) {
        Glide.with(this).load(data.getBgImgUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                BitmapDrawable drawable = new BitmapDrawable(getResources(), resource);
                layoutMain.setBackground(drawable);
            }
        });

        tvLoveDays.setText(data.getLoveDays());
        // Each count is joined into a fixed Chinese label, so a signNum of 12 gives "已挑战 12 天".
        tvAlreadyChallengeDays.setText("已挑战 " + data.getSignNum() + " 天");
        tvChallengeTogetherDays.setText("双方连续挑战 " + data.getSerialSignNum() + " 天");

        Glide.with(this).load(data.getMaleUserHeadImg()).into(ivHeadMan);
        Glide.with(this).load(data.getFemaleUserHeadImg()).into(ivHeadFemale);

        // The avatars are made visible as soon as their loads are requested, so until the first
        // successful reply they keep whatever visibility the layout gives them.
        ivHeadMan.setVisibility(View.VISIBLE);
        ivHeadFemale.setVisibility(View.VISIBLE);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_other_couple_aizhilv_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs true for a fresh start and false for a recreation from saved state.
        LogUtil.w(TAG, "--------onCreate------" + (savedInstanceState == null));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.w(TAG, "--------onDestroy------");
    }
}
