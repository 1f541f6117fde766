/*
 * Shows one information item as a full-screen pager of images, with a caption for each page, a
 * title, and like, collect, comment and share controls. initView binds the views, reads the
 * "infoId" extra, shows a loading dialog and wires the slide-to-close layout and the click
 * handlers. initViewObservable requests the detail data and observes the view model's results; the
 * detail response fills bean, which the pager adapter, page listener, touch listener and most
 * handlers then read. Closing goes through finishData, which posts "FinishDetailsActivity" on
 * LiveEventBus; this activity also observes that event and finishes on it.
 */
package com.jalnotro.helpservice.module_information;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ShareBean;
import com.jalnotro.helpservice.module_ethnic.utils.HtmlParser;
import com.jalnotro.helpservice.module_information.bean.InfoGraphBean;
import com.jalnotro.helpservice.module_information.bean.InfoMsgBean;
import com.jalnotro.helpservice.module_information.dialog.InfoMsgBottomDialogFragment;
import com.jalnotro.helpservice.module_information.videmodel.InfoViewModel;
import com.jalnotro.helpservice.module_information.view.SlideCloseLayout;
import com.jalnotro.helpservice.module_video.data.DataServer;
import com.jalnotro.helpservice.module_video.view.dialog.VideoLoadingDialog;
import com.jalnotro.helpservice.module_video.view.dialog.VideoReplyDialog;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.util.ShareUtils;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;

import io.rong.photoview.PhotoView;
import io.rong.photoview.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Nullable;

public class InfoGraphDetailsActivity extends BaseMvvmActivity<InfoViewModel> {

    private SlideCloseLayout mSlideCloseLayout;
    private ViewPager mViewPager;

    /**
     * tvPage shows the current page number over the total, and tvContent shows the text of the
     * entry on the current page.
     */
    TextView tvPage, tvTitle, tvContent;
    private ConstraintLayout clHead, constraintLayout;
    private LinearLayout llTitle;
    private ImageView ivBack, ivCollection, ivLike, ivMsg, ivMore;
    private TextView tvMsgNum, tvLikeNum, tvReply;
    /**
     * Detail data for the item; it stays null until a status-2 detail response carries a non-null
     * payload.
     */
    InfoGraphBean bean;
    /**
     * Reply draft kept from the last reply dialog dismissal; it is passed back as the dialog's
     * starting text and mirrored in tvReply.
     */
    String mOldText;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mSlideCloseLayout = findViewById(R.id.mSlideCloseLayout);
        mViewPager = findViewById(R.id.mViewPager);
        tvPage = findViewById(R.id.tvPage);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);

        clHead = findViewById(R.id.clHead);
        constraintLayout = findViewById(R.id.constraintLayout);
        llTitle = findViewById(R.id.llTitle);
        ivBack = findViewById(R.id.ivBack);
        ivCollection = findViewById(R.id.ivCollection);
        ivLike = findViewById(R.id.ivLike);

        ivMsg = findViewById(R.id.ivMsg);
        tvMsgNum = findViewById(R.id.tvMsgNum);
        tvLikeNum = findViewById(R.id.tvLikeNum);
        tvReply = findViewById(R.id.tvReply);
        ivMore = findViewById(R.id.ivMore);

        // The id is read here and later passed to reqImgSayDetails in initViewObservable.
        infoId = getIntent().getStringExtra("infoId");

        ivBack.setOnClickListener(v -> onBackPressed());

        loadingDialog = new VideoLoadingDialog();
        // The dialog stays open until the detail response arrives with any status other than 1.
        loadingDialog.show(getSupportFragmentManager(), loadingDialog.getTag());

        getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        // The slide layout is given the black decor background drawable.
        mSlideCloseLayout.setGradualBackground(getWindow().getDecorView().getBackground());
        mSlideCloseLayout.setLayoutScrollListener(new SlideCloseLayout.LayoutScrollListener() {

            @Override
            public void onLayoutScrolling(float scrollPercent) {
                // The header, title bar and bottom bar fade out within the first tenth of the
                // scroll. For example, a scrollPercent of 0.05 gives an alpha of 0.5, and 0.1
                // gives 0.
                float alpha = 1.0f - scrollPercent * 10;
                llTitle.setAlpha(alpha);
                clHead.setAlpha(alpha);
                constraintLayout.setAlpha(alpha);
            }

            @Override
            public void onLayoutScrollRevocery() {
                // The title bar goes back to 0.8, not to full opacity like the other two.
                llTitle.setAlpha(0.8f);
                clHead.setAlpha(1f);
                constraintLayout.setAlpha(1f);
            }

            @Override
            public void onLayoutClosed() {
                // Closing by sliding takes the same path as the back button.
                onBackPressed();
            }
        });

        // The empty listener makes the bottom bar clickable, so taps on it are consumed instead of
        // reaching the views beneath.
        constraintLayout.setOnClickListener(v -> {
        });

        // throttleFirst passes only the first click in each one-second window. A user who is not
        // logged in is sent to ContentActivity with key_fragment 768 instead. The like request is
        // sent only once bean is loaded.
        RxView.clicks(ivLike).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            if (App.getLoginBean() == null) {
                Intent intent = new Intent(InfoGraphDetailsActivity.this, ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                startActivity(intent);
                return;
            }
            if (bean == null) return;
            mViewModel.reqDoLikeAndCancel(bean.getInfoId());
        });
        RxView.clicks(ivCollection).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            if (App.getLoginBean() == null) {
                Intent intent = new Intent(InfoGraphDetailsActivity.this, ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                startActivity(intent);
                return;
            }
            if (bean == null) return;
            mViewModel.reqCollectAndCancel(bean.getInfoId());
        });
        // Opening the comment list does not require a login.
        RxView.clicks(ivMsg).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            if (bean == null) return;
            InfoMsgBottomDialogFragment dialogFragment = new InfoMsgBottomDialogFragment();
            dialogFragment.setInfoId(bean.getInfoId());
            dialogFragment.show(getSupportFragmentManager());
        });
        RxView.clicks(tvReply).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            if (App.getLoginBean() == null) {
                Intent intent = new Intent(InfoGraphDetailsActivity.this, ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                startActivity(intent);
                return;
            }
            // The dialog opens with the saved draft. On send, the text is posted with the item id;
            // on dismiss, the leftover text is kept for the next opening.
            VideoReplyDialog dialog = new VideoReplyDialog(mOldText, "留下你的精彩评论吧", new VideoReplyDialog.SendListener() {
                @Override
                public void sendComment(String sendCommentUrl) {
                    mViewModel.reqInfoDisc(sendCommentUrl, bean.getInfoId());
                }

                @Override
                public void onDismiss(String hintText) {
                    mOldText = hintText;
                    tvReply.setText(mOldText);
                }
            });
            dialog.show(getSupportFragmentManager(), "ReplyDialog");
        });
        // Sharing requires a login; the reqThirdParty result is handled by the getThirdParty
        // observer, which opens the share dialog.
        RxView.clicks(ivMore).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            if (App.getLoginBean() == null) {
                Intent intent = new Intent(InfoGraphDetailsActivity.this, ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                startActivity(intent);
                return;
            }
            List<ShareBean> shareBeans = new ArrayList<>();
            shareBeans.add(new ShareBean(R.mipmap.icon_video_share_znhy, "站内好友"));
            mViewModel.reqThirdParty(bean.getInfoId());
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Any post of this event finishes the activity, including the one posted by this
        // activity's own finishData.
        LiveEventBus.get().with("FinishDetailsActivity").observe(this, o -> finish());

        // Applies comment-count changes announced on the bus to bean and redraws the count.
        LiveEventBus.get().with("updateInfoMsgNumberType", Integer.class).observe(this, number -> {
            // The number is added as given, so a negative value lowers the count. It is ignored
            // until bean has been set by a loaded detail response.
            if (bean == null) return;
            bean.setDiscNum(bean.getDiscNum() + number);
            tvMsgNum.setText(DataServer.amountConversion(bean.getDiscNum()));
        });

        // The request is issued first; its result arrives through the LiveData observed on the
        // next line.
        mViewModel.reqImgSayDetails(infoId);
        mViewModel.getImgSayDetails().observeForever(listLcee -> {
            // Status 1 leaves the loading dialog up, status 2 binds the data, and any other status
            // only dismisses the dialog.
            switch (listLcee.getStatus()) {
                case 1:
                    break;
                case 2:
                    loadingDialog.dismissAllowingStateLoss();
                    // If the payload is null, the dialog is closed, bean stays null and nothing is
                    // bound.
                    if (listLcee.getData().getData() != null) {
                        bean = listLcee.getData().getData();
                        // The content list must have at least one entry, because the first page
                        // label and caption read index 0.
                        tvPage.setText(HtmlParser.fromHtml(getString(R.string.info_page, "1", "" + bean.getContent().size())));
                        tvTitle.setText(bean.getTitle());
                        tvContent.setText(bean.getContent().get(0).getText());
                        tvMsgNum.setText(DataServer.amountConversion(bean.getDiscNum()));
                        tvLikeNum.setText(DataServer.amountConversion(bean.getLikeNum()));
                        // An isLike or isCollection value of "1" marks the icon selected; any
                        // other value leaves it unselected.
                        ivLike.setSelected("1".equals(bean.getIsLike()));
                        ivCollection.setSelected("1".equals(bean.getIsCollection()));
                        if (ivLike.isSelected()) {
                            ivLike.setColorFilter(Color.parseColor("#4E5EFF"));
                        } else {
                            ivLike.setColorFilter(Color.parseColor("#9A9A9A"));
                        }


                        // The adapter is created only after bean is set, because getCount and
                        // instantiateItem read bean's content.
                        CustomPagerAdapter mCustomPagerAdapter = new CustomPagerAdapter(this);
                        mViewPager.setAdapter(mCustomPagerAdapter);

                        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // currentItem records the shown page so the touch listener can
                                // tell when the last page is showing.
                                currentItem = position;
                                tvContent.setText(bean.getContent().get(position).getText());
                                // For example, position 2 of a five-entry list labels the page "3"
                                // of "5".
                                tvPage.setText(HtmlParser.fromHtml(getString(R.string.info_page, "" + (position + 1), "" + bean.getContent().size())));
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });


                        // Swiping left on the last page opens the recommended graphs
                        mViewPager.setOnTouchListener(new View.OnTouchListener() {
                            public float startX;
                            public float startY;
                            public float endX;
                            public float endY;

                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // Only the down and up coordinates are recorded; moves in between
                                // are ignored.
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        startX = event.getX();
                                        startY = event.getY();
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        endX = event.getX();
                                        endY = event.getY();

                                        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                                        Point point = new Point();
                                        wm.getDefaultDisplay().getSize(point);
                                        int screenWidth = point.x;

                                        // For example, with 4 entries, currentItem 3, a down at
                                        // x=600 and an up at x=200, the leftward drag opens the
                                        // recommended screen.
                                        if (currentItem == bean.getContent().size() - 1 && startX - endX > 0) {
                                            Intent intent = new Intent(InfoGraphDetailsActivity.this, InfoRecommendGraphActivity.class);
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                                        }


                                        break;
                                }
                                // Returning false leaves the event for the ViewPager, so normal
                                // paging still works.
                                return false;
                            }
                        });

                    }
                    break;
                default:
                    loadingDialog.dismissAllowingStateLoss();
                    break;
            }

        });

        // On code "0", the shown count is bean's count plus one while bean's own count is left
        // unchanged. The new comment row is posted on "getInfoDisc".
        mViewModel.getInfoDisc().observeForever(datas -> {
            if (datas != null && "0".equals(datas.getCode())) {
                tvMsgNum.setText(DataServer.amountConversion(bean.getDiscNum() + 1));
                LiveEventBus.get().with("getInfoDisc", InfoMsgBean.RowsBean.class).postValue(datas.getData());
            }
        });
        // Status "1" means the item is now liked. For example, with likeNum 10, status "1" shows
        // and stores 11, and any other status shows and stores 9.
        mViewModel.getDoLikeAndCancel().observeForever(datas -> {
            if ("0".equals(datas.getCode())) {
                if ("1".equals(datas.getData().getStatus())) {
                    ivLike.setSelected(true);
                    tvLikeNum.setText(DataServer.amountConversion(bean.getLikeNum() + 1));
                    bean.setLikeNum(bean.getLikeNum() + 1);
                } else {
                    ivLike.setSelected(false);
                    tvLikeNum.setText(DataServer.amountConversion(bean.getLikeNum() - 1));
                    bean.setLikeNum(bean.getLikeNum() - 1);
                }
                // The icon tint follows the selected state, the same way as at the first load.
                if (ivLike.isSelected()) {
                    ivLike.setColorFilter(Color.parseColor("#4E5EFF"));
                } else {
                    ivLike.setColorFilter(Color.parseColor("#9A9A9A"));
                }
            }
        });
        // Collecting only toggles the icon's selected state; no count is kept.
        mViewModel.getCollectAndCancel().observeForever(datas -> {
            if ("0".equals(datas.getCode())) {
                ivCollection.setSelected("1".equals(datas.getData().getStatus()));
            }
        });
        // The share dialog uses the title, plus the text and image of the first content entry,
        // with type "7" and a fixed label.
        mViewModel.getThirdParty().observeForever(datas -> {
            if ("0".equals(datas.getCode())) {
                String shareUrl = datas.getData().getRequestUrl();
                String title = bean.getTitle();
                String shareSummary = bean.getContent().get(0).getText();
                new ArrayList<>();
                String shareImgUrl = bean.getContent().get(0).getImg();
                ShareUtils.newShowShareDialog(bean.getInfoId(), title, shareImgUrl, shareSummary, "7", "资讯图说", InfoGraphDetailsActivity.this, getSupportFragmentManager(), null,null);


            }
        });

    }

    /**
     * super is not called; finishData ends the activity, and the fade transition then replaces the
     * default animation.
     */
    @Override
    public void onBackPressed() {
        finishData();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true stops the default back-key handling, so onBackPressed and its fade
        // override do not run on this path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishData() {
        // The event is posted before finish, so every other observer of "FinishDetailsActivity"
        // closes too.
        LiveEventBus.get().with("FinishDetailsActivity").postValue("");
        finish();
    }

    private String infoId;
    /**
     * Zero-based index of the shown page; it starts at 0 and changes only in onPageSelected.
     */
    int currentItem;
    private VideoLoadingDialog loadingDialog;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_info_graph_details;
    }

    /**
     * Shows one zoomable PhotoView for each content entry of bean.
     */
    class CustomPagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;

        public CustomPagerAdapter(Context context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return bean.getContent().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The PhotoView returned by instantiateItem doubles as the page key, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {


            PhotoView photoView = new PhotoView(mContext);
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // A tap on the photo switches the title bar, bottom bar, back and more buttons
                    // between VISIBLE and GONE.
                    llTitle.setVisibility(llTitle.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    constraintLayout.setVisibility(constraintLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    ivBack.setVisibility(ivBack.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    ivMore.setVisibility(ivMore.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onOutsidePhotoTap() {

                }
            });
            // Glide loads the image of the entry at this position into the page.
            Glide.with(mContext).load(bean.getContent().get(position).getImg()).into(photoView);

            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added and returned.
            container.removeView((View) object);
        }
    }

}
