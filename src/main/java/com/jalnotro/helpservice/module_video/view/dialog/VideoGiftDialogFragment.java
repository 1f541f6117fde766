/*
 * A bottom sheet for sending a gift to another user: it is set up through chained setters, then
 * initViews builds the header, embeds a GiftViewPagerFragment and wires its two click callbacks to
 * VideoViewModel.reqGiveGift. Each click first requires a logged-in user, stores the chosen gift,
 * and sends a request of type 0 or 1. initBus observes the two matching LiveData answers and
 * reports each outcome, with the gift stored for that type, to the OnItemClickListener. On success
 * it also posts events on LiveEventBus. The observers stay registered until onDestroyView removes
 * them, so a rebuilt view never adds a second handler.
 */
package com.jalnotro.helpservice.module_video.view.dialog;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.message.GiftsListBean;
import com.jalnotro.helpservice.module_video.bean.VideoGiftsBean;
import com.jalnotro.helpservice.module_video.fragment.GiftViewPagerFragment;
import com.jalnotro.helpservice.module_video.viewmodel.VideoViewModel;
import com.jalnotro.helpservice.module_video.widget.ParabolaAnimation;
import com.jalnotro.helpservice.module_video.widget.ToastMaker;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.presenter.message.MessageGiftPresenter;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.tencent.mmkv.MMKV;
import com.teltarel.yyxarch.utils.FragmentUtils;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.ToastUtils;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoGiftDialogFragment extends BaseSheetDialog<VideoGiftDialogFragment> implements ParabolaAnimation.OnItemVisibility {

    /**
     * May be null; every use in initBus checks it first, and the bus event on updateGiftNumberType
     * is posted only when it is set.
     */
    private OnItemClickListener onItemClickListener;
    private ViewPager viewPager;
    private FixedIndicatorView indicatorView;
    private Map<String, Integer> map = new HashMap<>();
    /**
     * The default MMKV store, which initViews writes to reset the gift keys.
     */
    private MMKV kv = MMKV.defaultMMKV();
    private int index = 0;
    private ImageView ball;
    private int[] endLocation = new int[2];
    //临时参数
    private int mGroup = -1;
    /**
     * Count sent with every gift request; nothing in this class changes it from 1.
     */
    private int mGiveNumber = 1;
    private int mGiveNumberList = 1;
    private MessageGiftPresenter messageGiftPresenter;
    private VideoViewModel mViewModel;
    /**
     * Gift chosen through onItemCoin (request type 0); the first observer in initBus hands it back
     * to the listener.
     */
    private VideoGiftsBean mVideoGiftsBean;
    /**
     * Gift chosen through onItemBean (request type 1); the second observer in initBus hands it
     * back to the listener.
     */
    private VideoGiftsBean mVideoGiftsBean1;
    private ParabolaAnimation parabolaAnimation;
    /**
     * True selects the dark style (no dim, black background, white title); false dims by 0.1 and
     * uses a white background and dark title.
     */
    private boolean isBlack = true;
    /**
     * Name of the bus channel that receives the value 1 on a successful gift; set through
     * setUpdateGiftNumber.
     */
    private String updateGiftNumberType;
    //mDymcId(视频ID Or 动态ID),mReceiveUserId(接收方的用户ID),mSceneTarget(使用场景)
    private String mDymcId = "-1";
    private String mReceiveUserId;
    /**
     * Passed both to GiftViewPagerFragment.newInstance and to every reqGiveGift call.
     */
    private int mSceneTarget;
    //当前登录者信息
    private LoginBean loginBean = App.getLoginBean();
    //当前直播对象
    private String mUserName;
    private String mImgPath;

    //设置监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The setters are read only in initViews, so they take effect only if called before the
     * sheet's views are built; each returns the dialog for chaining.
     */
    public VideoGiftDialogFragment setUpdateGiftNumber(String updateGiftNumberType) {
        this.updateGiftNumberType = updateGiftNumberType;
        return self();
    }

    public VideoGiftDialogFragment setBlack(boolean isBlack) {
        this.isBlack = isBlack;
        return this;
    }

    public VideoGiftDialogFragment setDymcId(String dymcId) {
        this.mDymcId = dymcId;
        return this;
    }

    public VideoGiftDialogFragment setSceneTarget(int sceneTarget) {
        this.mSceneTarget = sceneTarget;
        return this;
    }

    public VideoGiftDialogFragment setReceiveUserId(String receiveUserId) {
        this.mReceiveUserId = receiveUserId;
        return this;
    }

    public VideoGiftDialogFragment setImgPath(String imgPath) {
        this.mImgPath = imgPath;
        return this;
    }

    public VideoGiftDialogFragment setUserName(String userName) {
        this.mUserName = userName;
        return this;
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_gifts_layout;
    }

    @Override
    public void initViews(View view) {
        //...初始化控件
        viewPager = view.findViewById(R.id.viewPager_dialog_video_gift);
        indicatorView = view.findViewById(R.id.fixedIndicatorView_dialog_video_gift);
        // Each time the views are built, these three keys in the default MMKV store are reset to
        // -1, 1 and 1.
        kv.encode("GIFT_OLD_CODE", -1);
        kv.encode("GIFT_CODE", 1);
        kv.encode("GIFT_NUM", 1);
        // Height is fixed at 300dp converted to pixels; the dim amount follows isBlack.
        setDimAmount(isBlack ? 0.0f : 0.1f).setHeight(ScreenUtils.INSTANCE.dip2px(300));
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        ImageView ivHead = view.findViewById(R.id.ivHead);
        // ViewModelProviders.of(this) scopes the ViewModel to this fragment, so it and its
        // LiveData outlive a rebuilt view, which is why the observers are removed in
        // onDestroyView.
        mViewModel = ViewModelProviders.of(this).get(VideoViewModel.class);
        parabolaAnimation = new ParabolaAnimation();
        parabolaAnimation.setOnItemVisibility(this);
        //刷新背景色
        ConstraintLayout mConstraintLayout = view.findViewById(R.id.mConstraintLayout);
        mConstraintLayout.setBackground(isBlack ? getContext().getResources().getDrawable(R.drawable.share_top_r10_black) : getContext().getResources().getDrawable(R.drawable.share_top_r10_white));
        // Loads the receiver's picture from mImgPath as a bitmap, showing head_image while loading
        // and on error.
        Glide.with(getContext()).load(mImgPath)
                .asBitmap().placeholder(R.drawable.head_image)
                .error(R.drawable.head_image).into(ivHead);
        tvTitle.setText(mUserName);
        tvTitle.setTextColor(isBlack ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.black_222222));
        GiftViewPagerFragment mGiftViewFragment = GiftViewPagerFragment.newInstance(isBlack, mSceneTarget);
        mGiftViewFragment.setOnGiftClickListener(new GiftViewPagerFragment.OnGiftClickListener() {
            @Override
            public void onItemCoin(VideoGiftsBean data, int flags, View view) {
                // Login is checked at click time; without a user it shows a centered toast, opens
                // ContentActivity with key_fragment 768 and sends no request.
                if (App.getLoginBean() == null) {
                    ToastMaker.showCenter(getContext(), "请先登录");
                    Intent intent = new Intent(getContext(), ContentActivity.class);
                    intent.putExtra("key_fragment", 768);
                    startActivity(intent);
                    return;
                }
                // Stored before the request so the type 0 observer can hand this gift back when
                // the answer arrives; a second click before then replaces it.
                mVideoGiftsBean = data;
                mViewModel.reqGiveGift(0, data.getCode(), mGiveNumber, mReceiveUserId, App.getLoginBean().getUserId(), mSceneTarget, mDymcId);
            }

            @Override
            public void onItemBean(VideoGiftsBean data, int flags, View view) {
                if (App.getLoginBean() == null) {
                    ToastMaker.showCenter(getContext(), "请先登录");
                    Intent intent = new Intent(getContext(), ContentActivity.class);
                    intent.putExtra("key_fragment", 768);
                    startActivity(intent);
                    return;
                }
                mVideoGiftsBean1 = data;
                // Same as onItemCoin but for request type 1, stored in mVideoGiftsBean1 for the
                // second observer.
                mViewModel.reqGiveGift(1, data.getCode(), mGiveNumber, mReceiveUserId, App.getLoginBean().getUserId(), mSceneTarget, mDymcId);
            }
        });
        // The gift pager goes into mFrameLayout as a child fragment, and only then does initBus
        // start listening for answers.
        FragmentUtils.add(getChildFragmentManager(), mGiftViewFragment, R.id.mFrameLayout);
        initBus();
    }

    private void initViewPager(final GiftsListBean giftsListBean) {
    }

    private void initBus() {
        // Both observers are removed when the view is destroyed.
        observeForever(mViewModel.getPresentByDiam(), giveGiftBeanLcee -> {
            // Status 1 is ignored; status 2 is judged by the answer's code, where "0" counts as
            // success; any other status reports failure to the listener without a toast.
            switch (giveGiftBeanLcee.getStatus()) {
                case 1:
                    break;
                case 2:
                    if ("0".equals(giveGiftBeanLcee.getData().getCode())) {
                        if (onItemClickListener != null) {
                            // Only when a listener is set, the channel named by
                            // updateGiftNumberType receives 1 before the listener hears of
                            // success.
                            LiveEventBus.get().with(updateGiftNumberType, Integer.class).postValue(1);
                            onItemClickListener.onSuccess(mVideoGiftsBean, 0, true);
                        }
                        //通知刷新个人账户金额
                        LiveEventBus.get().with("reqPayAccount", String.class).setValue("666");

                    } else {
                        if (onItemClickListener != null) {
                            onItemClickListener.onSuccess(mVideoGiftsBean, 0, false);
                        }
                        // On a code other than "0" the listener gets false and the message from
                        // the answer is shown as a toast.
                        ToastUtils.INSTANCE.normal(giveGiftBeanLcee.getData().getMsg());
                    }
                    break;
                default:
                    if (onItemClickListener != null) {
                        onItemClickListener.onSuccess(mVideoGiftsBean, 0, false);
                    }
                    break;
            }

        });
        // ---------------------------------------------------六币送礼结果监听----------------------------------------------------------------------
        observeForever(mViewModel.getPresentByCoin(), giveGiftBeanLcee -> {
            // Same handling as the first observer, but for request type 1: it reports
            // mVideoGiftsBean1 with flags 1.
            switch (giveGiftBeanLcee.getStatus()) {
                case 1:
                    break;
                case 2:
                    if ("0".equals(giveGiftBeanLcee.getData().getCode())) {
                        if (onItemClickListener != null) {
                            LiveEventBus.get().with(updateGiftNumberType, Integer.class).postValue(1);
                            onItemClickListener.onSuccess(mVideoGiftsBean1, 1, true);
                        }
                        //通知刷新个人账户金额
                        LiveEventBus.get().with("reqPayAccount", String.class).setValue("666");

                    } else {
                        if (onItemClickListener != null) {
                            onItemClickListener.onSuccess(mVideoGiftsBean1, 1, false);
                        }
                        ToastUtils.INSTANCE.normal(giveGiftBeanLcee.getData().getMsg());
                    }
                    break;
                default:
                    if (onItemClickListener != null) {
                        onItemClickListener.onSuccess(mVideoGiftsBean1, 1, false);
                    }
                    break;
            }
        });
    }

    /**
     * The Bundle is empty; all settings come from the setters, which must be called before the
     * sheet is shown.
     */
    public static VideoGiftDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        VideoGiftDialogFragment mDialogFragment = new VideoGiftDialogFragment();
        mDialogFragment.setArguments(bundle);
        return mDialogFragment;
    }

    @Override
    public void isVisibility(boolean isVisible) {
    }

    /**
     * Called once per answer for either request type: flags is 0 or 1 to match the type, and
     * isSuccess is true only for status 2 with code "0".
     */
    public interface OnItemClickListener {
        void onSuccess(VideoGiftsBean data, int flags, boolean isSuccess);
    }


    /**
     * Renders number as a row of digit images after an x sign; for example 25 becomes "x25",
     * giving three ImageViews (x, 2, 5) added at positions 0, 1 and 2. Existing children are
     * removed first, so repeated calls replace the row.
     */
    private void creatNumImg(LinearLayout mObject, int number) {
        mObject.removeAllViews();
        String numTxt = "x" + number;
        char numberChar;
        ImageView numberImg;
        for (int i = 0; i < numTxt.length(); i++) {
//            获得数值的每位数的字符
            numberChar = numTxt.charAt(i);
//            生成要显示的image
            numberImg = new ImageView(getActivity());
            switch (numberChar) {
                case 'x':
                    numberImg.setBackgroundResource(R.mipmap.icon_gift_x);
                    // A right padding of 10 pixels separates the x sign from the digits.
                    numberImg.setPadding(0,0,10,0);
                    mObject.addView(numberImg, i);
                    break;
                case '0':
                    numberImg.setBackgroundResource(R.mipmap.icon_gift_0);
                    mObject.addView(numberImg, i);
                    break;
                case '1':
                    numberImg.setBackgroundResource(R.mipmap.icon_gift_1);
                    mObject.addView(numberImg, i);
                    break;
                case '2':
                    numberImg.setBackgroundResource(R.mipmap.icon_gift_2);
                    mObject.addView(numberImg, i);
                    break;
                case '3':
                    numberImg.setBackgroundResource(R.mipmap.icon_gift_3);
                    mObject.addView(numberImg, i);
                    break;
                case '4':
                    numberImg.setBackgroundResource(R.mipmap.icon_gift_4);
                    mObject.addView(numberImg, i);
                    break;
                case '5':
                    numberImg.setBackgroundResource(R.mipmap.icon_gift_5);
                    mObject.addView(numberImg, i);
                    break;
                case '6':
                    numberImg.setBackgroundResource(R.mipmap.icon_gift_6);
                    mObject.addView(numberImg, i);
                    break;
                case '7':
                    numberImg.setBackgroundResource(R.mipmap.icon_gift_7);
                    mObject.addView(numberImg, i);
                    break;
                case '8':
                    numberImg.setBackgroundResource(R.mipmap.icon_gift_8);
                    mObject.addView(numberImg, i);
                    break;
                case '9':
                    numberImg.setBackgroundResource(R.mipmap.icon_gift_9);
                    mObject.addView(numberImg, i);
                    break;
            }
        }
    }

    /** Removals of the observers that observeForever registered, run when the view is destroyed. */
    private final List<Runnable> observerRemovals = new ArrayList<>();

    /**
     * Observes a ViewModel answer until the view is destroyed. A lifecycle-bound observer would get
     * the last answer again each time the sheet starts again and apply it a second time.
     */
    private <T> void observeForever(LiveData<T> data, Observer<T> observer) {
        data.observeForever(observer);
        // The removal captures this exact data and observer pair, so each registration is undone
        // once.
        observerRemovals.add(() -> data.removeObserver(observer));
    }

    @Override
    public void onDestroyView() {
        // Each stored removal runs once, then the list is cleared so a view built later starts
        // with only its own registrations.
        for (Runnable removal : observerRemovals) {
            removal.run();
        }
        observerRemovals.clear();
        super.onDestroyView();
    }
}
