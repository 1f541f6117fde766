/*
 * Bottom sheet for sending a gift to one user, with their nickname and avatar shown at the top.
 * The gift grid itself is a SocialGiftFragment placed in mFrameLayout and built from giftType,
 * scenceTarget, mGiftuserId and dymcId. The child fragment reports the diamond balance back to the
 * label and reports each sent gift back, which plays a short animation of the gift image. The
 * chained setters must run before the views are created, because initViews passes their values to
 * the child only once. Separate buttons open a recharge screen and a gift list dialog.
 */
package com.jalnotro.helpservice.module_video.view.dialog;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.module_video.fragment.SocialGiftFragment;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.util.DensityUtil;
import com.teltarel.yyxarch.utils.FragmentUtils;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

/**
 * 社交礼品对话框
 */
public class SocialGiftDialogFragment extends BaseSheetDialog<SocialGiftDialogFragment> {

    public static final String TAG = "SocialGiftDialogFragment";

    private ViewPager vpGift;
    private TextView tvDiamondNum;
    /**
     * Image used only by the success animation; it is visible while the animation runs and gone
     * afterwards.
     */
    ImageView ivGiftAnim;

    /**
     * Not changed anywhere in this class, so the gift list dialog always receives true.
     */
    private boolean isBlack = true;
    private LoginBean loginBean = App.getLoginBean();

    private String mGiftuserId;

    private String mImgPath;
    private String mUserName;
    /**
     * These default to empty strings, so the child fragment gets "" rather than null when a setter
     * was never called.
     */
    private String giftType = "";
    private String scenceTarget = "";
    private String dymcId = "";
    private OnGiftCallback onGiftCallback;

    /**
     * Mirrors the last balance the child fragment reported, and is updated together with the
     * on-screen label.
     */
    private int diamondCount = 0;

    @Override
    public void initViews(View view) {
        // The sheet dims the screen behind it at 0.3 and is 360 dp tall, converted to pixels for
        // the current density.
        setDimAmount(0.3f).setHeight(DensityUtil.dp2px(getContext(), 360));
        TextView tvNickName = view.findViewById(R.id.tvNickName);
        tvNickName.setText(mUserName);
        // The default head image shows while the avatar loads and again if loading fails.
        Glide.with(getContext())
                .load(mImgPath)
                .asBitmap()
                .placeholder(R.drawable.head_image)
                .error(R.drawable.head_image).into(((ImageView) view.findViewById(R.id.ivAvatar)));

        view.findViewById(R.id.tvToRecharge).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ContentActivity.class);
            // 4103: diamond recharge page
            intent.putExtra("key_fragment", 4103);
            startActivity(intent);
        });

        ivGiftAnim = view.findViewById(R.id.ivGiftAnim);
        tvDiamondNum = view.findViewById(R.id.tvDiamondNum);
        // The arguments are fixed here, so setter calls made after the views exist do not reach
        // the gift grid.
        SocialGiftFragment socialGiftFragment = SocialGiftFragment.newInstance(giftType, scenceTarget, mGiftuserId, dymcId);
        // The outer gift callback is passed through unchanged; the balance callback keeps the
        // label and the diamondCount field in step.
        socialGiftFragment.setOnGiftCallback(onGiftCallback).setOnDiamondCount(k -> {
            tvDiamondNum.setText(String.valueOf(k));
            diamondCount = k;
        }).setOnGiftSuccess(url -> {
            // A fresh animation is loaded for each successful gift, and its start and end
            // callbacks toggle the overlay's visibility.
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_social_gift_success);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    ivGiftAnim.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ivGiftAnim.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // Glide loads the image asynchronously, so the animation can start before the bitmap
            // has arrived in the view.
            Glide.with(getContext())
                    .load(url)
                    .asBitmap()
                    .into(ivGiftAnim);
            ivGiftAnim.startAnimation(animation);
        });

        // Using the child fragment manager ties the gift grid's lifetime to this dialog.
        FragmentUtils.add(getChildFragmentManager(), socialGiftFragment, R.id.mFrameLayout);

        view.findViewById(R.id.tvGiftList).setOnClickListener(v -> {
            // A new list dialog is created on every tap and scoped to this dialog's child fragment
            // manager.
            VideoGiftListDialogFragment fragment = VideoGiftListDialogFragment.newInstance();
            fragment.setBlack(isBlack);
            fragment.setDymcId(dymcId);
            fragment.show(getChildFragmentManager(), fragment.getTag());
        });
    }

    /**
     * Each setter returns this so the calls can be chained after newInstance().
     */
    public SocialGiftDialogFragment setImgPath(String imgPath) {
        mImgPath = imgPath;
        return this;
    }

    public SocialGiftDialogFragment setUserName(String userName) {
        mUserName = userName;
        return this;
    }

    public SocialGiftDialogFragment setGiftuserId(String giftuserId) {
        mGiftuserId = giftuserId;
        return this;
    }

    public SocialGiftDialogFragment setDymcId(String dymcId) {
        this.dymcId = dymcId;
        return this;
    }

    public SocialGiftDialogFragment setOnGiftCallback(OnGiftCallback onGiftCallback) {
        this.onGiftCallback = onGiftCallback;
        return this;
    }

    public SocialGiftDialogFragment setGiftType(String giftType) {
        this.giftType = giftType;
        return this;
    }

    public SocialGiftDialogFragment setScenceTarget(String scenceTarget) {
        this.scenceTarget = scenceTarget;
        return this;
    }

    public static SocialGiftDialogFragment newInstance() {
        return new SocialGiftDialogFragment();
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_social_gift;
    }

    /**
     * Callback shape carrying the image URL of a sent gift, which is what the success animation
     * displays.
     */
    public interface OnGiftSuccess {
        void onSuccess(String url);
    }

    public interface OnDiamondCount {
        void onCount(int count);
    }

    /**
     * No-argument callback that this dialog never calls itself; it only forwards it to the gift
     * grid.
     */
    public interface OnGiftCallback {
        void onSuccess();
    }

}
