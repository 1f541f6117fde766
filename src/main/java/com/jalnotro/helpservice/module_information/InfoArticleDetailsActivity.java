/*
 * Shows one article's detail screen. initView reads the "infoId" extra, shows a loading dialog and
 * wires throttled click handlers. initViewObservable requests the details and fills the header,
 * counters, related list and comment fragment from the result. It stores the result in bean, which
 * the click handlers and the like, comment and share observers all read. The article HTML is split
 * into text and image segments on an io thread, and the segments are appended to tvContent on the
 * main thread in order. The comment-count bus observer is removed in onDestroy.
 */
package com.jalnotro.helpservice.module_information;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sendtion.xrichtext.RichTextView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_information.adapter.InfoImgTextAdapter;
import com.jalnotro.helpservice.module_information.bean.InfoImgTextBean;
import com.jalnotro.helpservice.module_information.bean.InfoMsgBean;
import com.jalnotro.helpservice.module_information.dialog.InfoMsgBottomDialogFragment;
import com.jalnotro.helpservice.module_information.fragments.InfoMsgFragment;
import com.jalnotro.helpservice.module_information.videmodel.InfoViewModel;
import com.jalnotro.helpservice.module_video.data.DataServer;
import com.jalnotro.helpservice.module_video.view.dialog.VideoLoadingDialog;
import com.jalnotro.helpservice.module_video.view.dialog.VideoReplyDialog;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.util.HtmlUtils;
import com.jalnotro.helpservice.util.ShareUtils;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.bean.Lcee;
import com.teltarel.yyxarch.utils.FragmentUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.Nullable;

/**
 * @description: 图文详情
 */
public class InfoArticleDetailsActivity extends BaseMvvmActivity<InfoViewModel> {

    /**
     * Container that showDataSync fills with text and image children, one per HTML segment.
     */
    private RichTextView tvContent;
    private ImmersionBar mImmersionBar;
    private ImageView ivBack, ivCollection, ivLike, ivMsg, ivMore;
    private TextView tvLikeNum, tvMsgNum, tvTitle, tvName, tvTime, tvMore;
    private RecyclerView mRecyclerView;
    private VideoLoadingDialog loadingDialog;//加载框
    private InfoImgTextAdapter mAdapter;
    /**
     * Taken from the launching intent and used only for the first details request; later actions
     * use bean's own id.
     */
    private String infoId;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(false).init();
        infoId = getIntent().getStringExtra("infoId");
        ivBack = findViewById(R.id.ivBack);
        tvContent = findViewById(R.id.tvContent);
        tvTitle = findViewById(R.id.tvTitle);
        tvMsgNum = findViewById(R.id.tvMsgNum);
        tvLikeNum = findViewById(R.id.tvLikeNum);
        // tvReply is declared further down, next to mOldText, and is assigned here like the other
        // views.
        tvReply = findViewById(R.id.tvReply);
        tvName = findViewById(R.id.tvName);
        tvTime = findViewById(R.id.tvTime);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        ivCollection = findViewById(R.id.ivCollection);
        ivLike = findViewById(R.id.ivLike);
        ivMsg = findViewById(R.id.ivMsg);
        mScrollView = findViewById(R.id.mScrollView);
        tvMore = findViewById(R.id.tvMore);
        ivMore = findViewById(R.id.ivMore);
        ivBack.setOnClickListener(v -> finish());
        loadingDialog = new VideoLoadingDialog();
        // The dialog stays up until the details observer sees a status other than 1.
        loadingDialog.show(getSupportFragmentManager(), loadingDialog.getTag());//显示加载框
        mAdapter = new InfoImgTextAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(InfoArticleDetailsActivity.this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // Opens a new detail screen for the tapped related item and finishes this one, so each hop
        // in a chain of related articles replaces the current screen.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //相关新闻跳转图文
            Intent intent = new Intent(InfoArticleDetailsActivity.this, InfoArticleDetailsActivity.class);
            intent.putExtra("infoId", mAdapter.getData().get(position).getInfoId());
            startActivity(intent);
            finish();
        });
        //点赞
        RxView.clicks(ivLike).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (App.getLoginBean() == null) {
                Intent intent = new Intent(InfoArticleDetailsActivity.this, ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                startActivity(intent);
            } else if (bean != null) {
                mViewModel.reqDoLikeAndCancel(bean.getInfoId());
            }
        });
        //收藏
        RxView.clicks(ivCollection).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (App.getLoginBean() == null) {
                Intent intent = new Intent(InfoArticleDetailsActivity.this, ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                startActivity(intent);
            } else if (bean != null) {
                mViewModel.reqCollectAndCancel(bean.getInfoId());
            }
        });
        //评论列表
        RxView.clicks(ivMsg).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // The comment list needs the article id, so taps before the details load are ignored.
            if (bean == null) {
                return;
            }
            InfoMsgBottomDialogFragment dialog = new InfoMsgBottomDialogFragment();
            dialog.setInfoId(bean.getInfoId());
            dialog.show(getSupportFragmentManager());
        });
        //单独评论
        RxView.clicks(tvReply).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (App.getLoginBean() == null) {
                Intent intent = new Intent(InfoArticleDetailsActivity.this, ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                startActivity(intent);
            } else if (bean != null) {
                // The dialog starts with the previous draft in mOldText; see onDismiss below for
                // how the unsent text is kept.
                new VideoReplyDialog(mOldText, "留下你的精彩评论吧", new VideoReplyDialog.SendListener() {
                    @Override
                    public void sendComment(String msg) {
                        // The result comes back through getInfoDisc, observed in
                        // initViewObservable.
                        mViewModel.reqInfoDisc(msg, bean.getInfoId());
                    }

                    @Override
                    public void onDismiss(String msg) {
                        // Whatever text is left when the dialog closes is kept in both tvReply and
                        // mOldText, so reopening the dialog restores the unsent draft.
                        tvReply.setText(mOldText = msg);
                    }
                }).show(getSupportFragmentManager(), "ReplyDialog");
            }
        });
        //查看更多评论
        RxView.clicks(tvMore).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (bean == null) {
                return;
            }
            InfoMsgBottomDialogFragment dialog = new InfoMsgBottomDialogFragment();
            dialog.setInfoId(bean.getInfoId());
            dialog.show(getSupportFragmentManager());
        });
        //第三方分享
        RxView.clicks(ivMore).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (App.getLoginBean() == null) {
                Intent intent = new Intent(InfoArticleDetailsActivity.this, ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                startActivity(intent);
            } else if (bean != null) {
                // This only requests share data; the share dialog is opened by the getThirdParty
                // observer once the response has code "0".
                mViewModel.reqThirdParty(bean.getInfoId());
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Each event carries a delta that msgNumObserver adds to the stored comment count.
        LiveEventBus
                .get()
                .with("updateInfoMsgNumberType", Integer.class)
                .observeForever(msgNumObserver);

        // The request is sent before the observer is attached. observeForever still receives a
        // value that was already posted, because LiveData delivers its latest value when an
        // observer is added.
        mViewModel.reqImgTextDetails(infoId);
        mViewModel.getImgTextDetails().observeForever((Lcee<BaseDatas<InfoImgTextBean>> lcee) -> {
            // Status 1 leaves the loading dialog showing; status 2 fills the screen; every other
            // status only dismisses the dialog.
            switch (lcee.getStatus()) {
                case 1:
                    break;
                case 2:
                    bean = lcee.getData().getData();
                    if (bean != null) {
                        tvTitle.setText(bean.getTitle());
                        tvName.setText(bean.getMediaName());
                        tvTime.setText(bean.getPublishDt());
                        // post queues rendering on the UI thread's message queue instead of
                        // running it inside this callback.
                        tvContent.post(() -> showDataSync(bean.getContent()));
                        //评论数量
                        tvMsgNum.setText(DataServer.amountConversion(bean.getDiscNum()));
                        //点赞数量
                        tvLikeNum.setText(DataServer.amountConversion(bean.getLikeNum()));
                        //是否点赞
                        ivLike.setSelected("1".equals(bean.getIsLike()));
                        //是否收藏
                        ivCollection.setSelected("1".equals(bean.getIsCollection()));
                        // The "more" link shows only when there are more than two comments, e.g. 3
                        // shows it and 2 hides it.
                        tvMore.setVisibility(bean.getDiscNum() > 2 ? View.VISIBLE : View.GONE);
                        //相关新闻
                        if (bean.getImgTextList().size() > 0) {
                            mAdapter.setNewData(bean.getImgTextList());
                        }
                        //评论加载Fragment
                        FragmentUtils.add(getSupportFragmentManager(), InfoMsgFragment.newInstance(bean.getInfoId(), true), R.id.mFrameLayout);
                    }
                    loadingDialog.dismissAllowingStateLoss();
                    break;
                default:
                    loadingDialog.dismissAllowingStateLoss();
                    break;
            }

        });

        // On code "0", the shown count is bean's discNum plus one, but bean itself is not changed
        // here. The new comment row is posted on the "getInfoDisc" bus channel for other
        // listeners.
        mViewModel.getInfoDisc().observeForever(datas -> {
            if (datas != null && "0".equals(datas.getCode())) {
                tvMsgNum.setText(DataServer.amountConversion(bean.getDiscNum() + 1));
                LiveEventBus
                        .get()
                        .with("getInfoDisc", InfoMsgBean.RowsBean.class)
                        .postValue(datas.getData());
            }
        });

        // Status "1" means the article is now liked, so the count goes up; any other status counts
        // as a cancel. For example, 10 likes becomes 11 after liking and 10 again after
        // cancelling. Both the label and bean are updated, so repeated toggles stay consistent.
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
            }
        });

        mViewModel.getCollectAndCancel().observeForever(datas -> {
            if ("0".equals(datas.getCode())) {
                // The icon follows the server's reported state rather than flipping the current
                // selection.
                ivCollection.setSelected("1".equals(datas.getData().getStatus()));
            }
        });

        mViewModel.getThirdParty().observeForever(datas -> {
            if ("0".equals(datas.getCode())) {
                String title = bean.getTitle();
                datas.getData().getRequestUrl();
                // The share text is the article body with literal backslash-r-n sequences and
                // p/body tags stripped. The same stripping is used for rendering in showEditData.
                String shareUrl = bean.getContent().replace("\\r\\n\\r\\n", "").replace("<p>", "").replace("</p>", "").replace("<body>", "").replace("</body>", "");
                String imgUrl = bean.getAttach();
                // With no attachment, the first image found in the content is used. If there are
                // no images, the image is null.
                if (imgUrl == null || imgUrl.equals("")) {
                    List<String> stringList = HtmlUtils.getImgStr(bean.getContent());
                    if (stringList.size() > 0) {
                        imgUrl = stringList.get(0);
                    } else {
                        imgUrl = null;
                    }
                }
                // Image URLs are removed from the share text, and then the share link for type "6"
                // and this id is appended.
                List<String> list = HtmlUtils.getImg(bean.getContent());
                if (list != null) {
                    for (String url : list) {
                        shareUrl = shareUrl.replace(url, "");
                    }
                }
                shareUrl += ShareUtils.getShareUrl("6", bean.getInfoId());
                ShareUtils.newShowShareDialog(bean.getInfoId(), title, imgUrl, shareUrl, "6", "资讯图文", this, getSupportFragmentManager(), null, null);
            }
        });
    }

    /**
     * The loaded article: null until a status 2 result arrives, and read by every click handler
     * and observer above.
     */
    InfoImgTextBean bean;

    /**
     * Adds the bus delta to the stored count and shows it. For example, 5 comments with an event
     * of -1 shows 4.
     */
    private final android.arch.lifecycle.Observer<Integer> msgNumObserver = integer -> {
        bean.setDiscNum(bean.getDiscNum() + integer);
        tvMsgNum.setText(DataServer.amountConversion(bean.getDiscNum()));
    };

    /**
     * The unsent reply draft, carried between openings of the reply dialog.
     */
    String mOldText;
    private NestedScrollView mScrollView;
    TextView tvReply;


    /**
     * 加载网络图文详情
     *
     * @param html
     */
    private void showDataSync(final String html) {
        // Removes earlier children so that rendering again does not duplicate content.
        tvContent.clearAllLayout();
        // showEditData runs on an io thread. Its segments arrive on the main thread in the same
        // order they were cut.
        Observable.create((ObservableEmitter<String> emitter) -> showEditData(emitter, html))
                .subscribeOn(Schedulers.io())//生产事件在io
                .observeOn(AndroidSchedulers.mainThread())//消费事件在UI线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String text) {
                        if (tvContent != null) {
                            // A segment counts as an image only if it contains "<img" and a
                            // src=/SRC= attribute. Of those, only http or https sources are added,
                            // and other image segments are dropped.
                            if (text.contains("<img") && (text.contains("src=") || text.contains("SRC="))) {
                                String imagePath = getImgSrc(text);
                                if (imagePath != null && (imagePath.startsWith("http://") || imagePath.startsWith("https://"))) {
                                    // getLastIndex makes each segment append after the ones
                                    // already added.
                                    tvContent.addImageViewAtIndex(tvContent.getLastIndex(), imagePath);
                                }
                            } else {
                                tvContent.addTextViewAtIndex(tvContent.getLastIndex(), text);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; segments already added stay on screen.
                        Log.e("--", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void showEditData(ObservableEmitter<String> emitter, String html) {
        try {
            String shareUrl = html.replace("\\r\\n\\r\\n", "").replace("<p>", "").replace("</p>", "").replace("<body>", "").replace("</body>", "");
            // Each string emitted is either plain text or one whole img tag.
            List<String> textList = cutStringByImgTag(shareUrl);
            for (int i = 0; i < textList.size(); i++) {
                String text = textList.get(i);
                emitter.onNext(text);
            }
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }

    }

    /**
     * Cuts HTML into text and img-tag segments, keeping their order. For example, "a<img
     * src='x'>b" gives ["a", "<img src='x'>", "b"]. Adjacent tags yield no empty text between
     * them, and an empty input gives an empty list.
     */
    public List<String> cutStringByImgTag(String sourceString) {
        List<String> result = new ArrayList<>();
        int currentIndex = 0;
        // Only a lowercase "<img" opener matches. The src may be in either case and quoted with
        // either quote mark.
        String patternStr = "<img.*?(src|SRC)=(\\\"|\\')(.*?)(\\\"|\\').*?>";
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(sourceString);
        while (matcher.find()) {
            if (matcher.start() > currentIndex) {
                result.add(sourceString.substring(currentIndex, matcher.start()));
            }
            result.add(sourceString.substring(matcher.start(), matcher.end()));
            currentIndex = matcher.end();
        }
        if (currentIndex != sourceString.length()) {
            // Any text after the last tag, or the whole string when there is no tag, becomes the
            // final segment.
            result.add(sourceString.substring(currentIndex, sourceString.length()));
        }
        return result;
    }

    /**
     * 返回最后一个img标签的src，没有则返回null
     */
    public String getImgSrc(String htmlStr) {
        String img = null;
        Matcher m_image;

        // Matches img or IMG tags; group 2 holds the text between the tag name and its closing.
        String regEx_img = "<(img|IMG)(.*?)(/>|></img>|>)";
        Pattern p_image = Pattern.compile(regEx_img);
        m_image = p_image.matcher(htmlStr);
        String pattern_src = "(src|SRC)=(\\\"|\\')(.*?)(\\\"|\\')";
        // Each tag that has a src overwrites img, so "<img src='a'><img src='b'>" returns "b".
        while (m_image.find()) {
            Matcher m = Pattern.compile(pattern_src).matcher(m_image.group(2));
            if (m.find()) {
                img = m.group(3);
            }
        }
        return img;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        LiveEventBus
                .get()
                .with("updateInfoMsgNumberType", Integer.class)
                .removeObserver(msgNumObserver);
        // Releases the status-bar setup made in initView.
        mImmersionBar.destroy();
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_info_article_details;
    }

}
