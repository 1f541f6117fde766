/*
 * Binds each feed post into a row of a BaseQuickAdapter list using the item_home_dynamic layout.
 * Each row shows the author header, the text with optional search highlighting, an inner image or
 * video grid, mentioned users, up to two comment preview rows, a shared-content card and VIP
 * badges. Taps on the row's controls go to the host as item-child clicks, while image, "view all"
 * and comment-row taps go to an externally set OnImageClickListener. A tap on a comment preview
 * row stores the post position and the parent comment index in shared fields, and addReplyListData
 * later reads them to append a reply, so that tap has to come before the call. addComment puts a
 * new top-level comment at the head of a post's list and rebinds only that row.
 */
package com.jalnotro.helpservice.mvp.adapter.Nearby;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.DiscListBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.attention.AttentionBean;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.util.GlideRoundTransform;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.message.CharacterParser;
import com.jalnotro.helpservice.view.ExpandableTextView;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class AttentionAdapter extends BaseQuickAdapter<AttentionBean.DataListBean, BaseViewHolder> {
    /**
     * Adapter position of the post whose comment preview row was last tapped; the tvContent
     * handler sets it and addReplyListData reads it.
     */
    private int cummentPosition;
    /**
     * Index within that post's discList of the top-level comment that owns the tapped preview row,
     * found by matching discId; addReplyListData also reads it.
     */
    private int replyPosition;
    /**
     * Rebuilt from scratch on every getCommentData call, so it holds only the most recently built
     * preview list.
     */
    private List<ReplyListBean> replyListBeans;
    private DynamicItemAdapter dynamicItemAdapter;
    /**
     * Receives image, "view all" and comment-row taps; every call site checks it for null, so
     * those events are dropped while it is unset.
     */
    private DynamicNearAdapter.OnImageClickListener onImageClickListener;
    private LinearLayoutManager gridLayoutManager;
    private DynamicNearCommentAdapter dynamicNearCommentAdapter;//评论
    /**
     * Search term used for highlighting; null turns highlighting off for both the nickname and the
     * content.
     */
    private String search;

    /**
     * Every row uses the item_home_dynamic layout.
     */
    public AttentionAdapter(@Nullable List<AttentionBean.DataListBean> data) {
        super(R.layout.item_home_dynamic, data);
    }

    /**
     * Only stores the term and makes no notify call, so rows already on screen keep their old text
     * until they are rebound or the caller refreshes.
     */
    public void setSearch(String search){
        this.search = search ;
    }
    /**
     * BaseQuickAdapter calls this each time a row is bound or rebound; because views are reused,
     * any view a branch leaves untouched keeps the previous post's state, so a change here should
     * set both cases. Rough order of steps: owner controls, status flags, header, text, image
     * grid, child-click ids, mentions, comment preview, share card, VIP badge.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final AttentionBean.DataListBean item) {

        LoginBean loginBean = App.getLoginBean();
        // On the user's own post the follow button becomes INVISIBLE (setVisible keeps its space),
        // delete is shown and share is hidden; any other post, or no logged-in user, gets the
        // reverse.
        if (loginBean != null && loginBean.getUserId().equals(item.getUserId())) {
            //此条动态是自己的,不可关注
            helper.setVisible(R.id.tvGZ, false);
            helper.setVisible(R.id.tvDelete, true);
            helper.setVisible(R.id.ivShare, false);
        } else {
            helper.setVisible(R.id.tvGZ, true);
            helper.setVisible(R.id.tvDelete, false);
            helper.setVisible(R.id.ivShare, true);
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerView2);
        // Like, collect and follow states arrive as strings; only "1" counts as set, so null or
        // any other value shows the unselected look.
        helper.getView(R.id.tvDianZan).setSelected("1".equals(item.getLikeStatus()));
        helper.getView(R.id.tvShouCang).setSelected("1".equals(item.getCollectStatus()));
        if ("1".equals(item.getFollowStatus())) {
            helper.getView(R.id.tvGZ).setSelected(true);
            helper.setText(R.id.tvGZ, "已关注");
        } else {
            helper.getView(R.id.tvGZ).setSelected(false);
            helper.setText(R.id.tvGZ, "关注TA");
        }
        String address = item.getAddress();
        // A null or empty address collapses the view with GONE instead of leaving a blank gap.
        if (address != null && !"".equals(address)) {
            helper.setVisible(R.id.tvAddress, true)
                    .setText(R.id.tvAddress, address);
        } else {
            helper.setGone(R.id.tvAddress, false);
        }
        // The avatar falls back to the default head image while loading, on error and for a null
        // URL, and is cropped to a circle.
        Glide.with(mContext).load(item.getHeadImg())
                .error(R.drawable.head_image)
                .placeholder(R.drawable.head_image)
                .fallback(R.drawable.head_image)
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into((ImageView) helper.getView(R.id.ivImg));
        // The level is shown as "LV" plus the raw value; for example, level 3 shows "LV3".
        helper.setText(R.id.tvLevel, String.format("LV%s", item.getCurrActiveLevel()));
        helper.addOnClickListener(R.id.ivImg);
        // With a search term, the nickname passes through CharacterParser's getColoredGroupName
        // together with the term; otherwise it is shown unchanged.
        helper.setText(R.id.tvName, search != null ? CharacterParser.getInstance().getColoredGroupName(search, item.getNickName()) : item.getNickName());
        // The age badge appears only when age is non-empty; its background and icon depend on sex.
        if (!TextUtils.isEmpty(item.getAge())) {
            helper.setText(R.id.tvYear, item.getAge());
            String sex = item.getSex();
            TextView textView = helper.getView(R.id.tvYear);
            Drawable d;
            // Only "1" selects the 0084ff background and the man icon; any other value, null
            // included, selects the ff66ad background and the women icon.
            if ("1".equals(sex)) {
                helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_9radius_0084ff_4ac3ff);
                d = mContext.getResources().getDrawable(R.drawable.man);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set
                // first; with no bounds the icon would have zero size.
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getMinimumHeight());
                textView.setCompoundDrawables(d, null, null, null);
            } else {
                helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_9radius_ff66ad_ff0078);
                d = mContext.getResources().getDrawable(R.drawable.women);
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getMinimumHeight());
                textView.setCompoundDrawables(d, null, null, null);
            }
            helper.getView(R.id.tvYear).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvYear).setVisibility(View.GONE);
        }
        ((TextView) helper.getView(R.id.tvDistance)).setVisibility(View.GONE);
        ((ExpandableTextView) helper.getView(R.id.tvContent)).setText(search != null ? CharacterParser.getInstance().getColoredGroupName(search, item.getContent()) : item.getContent());
        // A new inner image adapter is made on each bind and receives the post's video path, id
        // and attach type before its data.
        DynamicItemAdapter adapter = new DynamicItemAdapter();
        adapter.setVideoPath(item.getVideoPath());
        adapter.setDymcId(item.getDymcId());
        adapter.setAttachType(item.getAttachType());
        List<String> imagePaths = item.getImagePath();
        // One or two images lay out in a single horizontal row, three or more in a 3-column grid;
        // for example, 2 images give a horizontal list and 5 give grid rows of 3 and 2. With null
        // paths the layout manager from the previous bind stays.
        if (imagePaths != null) {
            recyclerView.setLayoutManager(imagePaths.size() <= 2 ? new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                    : new GridLayoutManager(mContext, 3));
        }
        adapter.setNewData(imagePaths);
        recyclerView.setAdapter(adapter);

        // These ids are registered as child clicks so the host's item-child-click listener
        // receives them with the row position; this adapter does not handle them itself.
        helper.addOnClickListener(R.id.tvSongLi);
        helper.addOnClickListener(R.id.tvGZ);
        helper.addOnClickListener(R.id.tvDianZan);
        helper.addOnClickListener(R.id.tvShouCang);
        helper.addOnClickListener(R.id.tvPingLun);
        helper.addOnClickListener(R.id.tvLiaoTan);
        helper.addOnClickListener(R.id.tvDelete);
        helper.addOnClickListener(R.id.ivShare).addOnClickListener(R.id.llyLiwu).addOnClickListener(R.id.rvComment);
        List<AttentionBean.DataListBean.MentionUsersBean> mentionUsers = item.getMentionUsers();
        // A null or empty mention list hides the line with GONE; otherwise the names follow a
        // prefix and are joined by "、", so users A and B give "提到了：A、B".
        if (mentionUsers == null || mentionUsers.size() == 0) {
            helper.setGone(R.id.tvAiTe, false);
        } else {
            helper.setVisible(R.id.tvAiTe, true);
            String ateName = "";
            for (int i = 0; i < mentionUsers.size(); i++) {
                if (i == 0) {
                    ateName = "提到了：" + mentionUsers.get(i).getNickName();
                } else {
                    ateName += "、" + mentionUsers.get(i).getNickName();
                }
            }
            helper.setText(R.id.tvAiTe, ateName);
        }
        List<DiscListBean> goodGiftlistBeans = item.getDiscList();
        // The comment preview shows only when discList is non-empty, and each bind gives it a
        // fresh inner adapter.
        if (goodGiftlistBeans != null && goodGiftlistBeans.size() > 0) {
            helper.setVisible(R.id.llyComment, true);
            List<ReplyListBean> listBeans = getCommentData(goodGiftlistBeans);
            RecyclerView recyclerView1 = (RecyclerView) helper.getView(R.id.rvComment);
            recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
            dynamicNearCommentAdapter = new DynamicNearCommentAdapter(listBeans);
            recyclerView1.setAdapter(dynamicNearCommentAdapter);
            // Taps inside the preview: tvAll reports the post position and id, and tvContent
            // records the positions that addReplyListData needs and then reports the tapped row's
            // author and ids.
            dynamicNearCommentAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
                switch (view.getId()) {
                    case R.id.tvAll:
                        if (onImageClickListener != null) {
                            onImageClickListener.onCommentClickListener(helper.getAdapterPosition(), item.getDymcId());
                        }
                        break;
                    case R.id.tvContent:
                        // The position is read at tap time, not bind time, so it stays correct if
                        // rows have moved since binding.
                        cummentPosition = helper.getAdapterPosition();
                        // The preview is rebuilt from the current discList so that position points
                        // to the row that was tapped. Reply rows carry their parent's discId, so
                        // that id finds the owning comment; for example, a preview of [c1, reply
                        // to c1] tapped at 1 gives discId c1 and replyPosition 0.
                        ReplyListBean replyListBean = getCommentData(item.getDiscList()).get(position);
                        for (int i = 0; i < item.getDiscList().size(); i++) {
                            if (TextUtils.equals(item.getDiscList().get(i).getDiscId(), replyListBean.getDiscId())) {
                                replyPosition = i;
                                break;
                            }
                        }
                        if (onImageClickListener != null) {
                            onImageClickListener.onCommentItemClickListener(replyListBean.getFromUserNickName(), replyListBean.getDiscId(), replyListBean.getDiscReplyId(), replyListBean.getFromUserId());
                        }
                        break;
                }
            });
        } else {
            helper.setGone(R.id.llyComment, false);
        }

        // On ACTION_UP while the image grid is not scrolling, the row's own click is fired, so a
        // tap on the grid also counts as a row tap. The idle check skips the end of a drag, and
        // returning false still lets the images handle the touch.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && ((RecyclerView) view).getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    helper.itemView.performClick();
                }
                return false;
            }
        });
        // An image tap passes on the inner adapter's full path list and the tapped index; for
        // attach type "2" the video path goes along as play_url, otherwise an empty string.
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter1, View view, int position) -> {
            if (view.getId() == R.id.ivImg) {
                if (onImageClickListener != null) {
                    String types = item.getAttachType();
                    String play_url = "";
                    if ("2".equals(types)) {
                        play_url = item.getVideoPath();
                    }
                    onImageClickListener.onImageClickListener(adapter.getData(), (ImageView) view, position, types, play_url);
                }
            }
        });
        // A null or empty shareType hides the share card; any other value shows the post as a
        // shared-content card.
        if (item.getShareType() == null || item.getShareType().equals("")) {
            helper.setGone(R.id.llShareToDynamic, false);
        } else {
            // Play icon, title and content start hidden and content is capped at 2 lines, which
            // clears state left on a reused row; each is shown again only when the type or fields
            // below call for it.
            helper.setGone(R.id.ivSharePlay, false);
            helper.setGone(R.id.tvShareTitle, false);
            helper.setGone(R.id.tvShareContent, false);
            ((TextView) helper.getView(R.id.tvShareContent)).setMaxLines(2);
            // Default logo: the first image with rounded corners at 98dp square. The type blocks
            // below run later and replace both the image and the size, so their order matters.
            if (imagePaths != null && imagePaths.size() >= 1) {
                Glide.with(mContext).load(imagePaths.get(0))
                        .bitmapTransform(new GlideRoundTransform(mContext))
                        .into((ImageView) helper.getView(R.id.ivShareLogo));
                helper.setGone(R.id.ivShareLogo, true);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.ivShareLogo).getLayoutParams();
                layoutParams.width = DpUtils.dp2px(mContext, 98);
                layoutParams.height = DpUtils.dp2px(mContext, 98);
                helper.getView(R.id.ivShareLogo).setLayoutParams(layoutParams);
            } else {
                helper.setGone(R.id.ivShareLogo, false);
            }
            // Types 32 and 19 use fixed drawables at 55dp; override makes Glide decode at the same
            // size as the view.
            if ("32".equals(item.getShareType())) {
                Glide.with(mContext).load(R.drawable.share_azl)
                        .bitmapTransform(new GlideRoundTransform(mContext))
                        .override(DpUtils.dp2px(mContext, 55), DpUtils.dp2px(mContext, 55))
                        .into((ImageView) helper.getView(R.id.ivShareLogo));
                helper.setGone(R.id.ivShareLogo, true);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.ivShareLogo).getLayoutParams();
                layoutParams.width = DpUtils.dp2px(mContext, 55);
                layoutParams.height = DpUtils.dp2px(mContext, 55);
                helper.getView(R.id.ivShareLogo).setLayoutParams(layoutParams);
            }
            if ("19".equals(item.getShareType())) {
                Glide.with(mContext).load(R.drawable.gc_zth)
                        .bitmapTransform(new GlideRoundTransform(mContext))
                        .override(DpUtils.dp2px(mContext, 55), DpUtils.dp2px(mContext, 55))
                        .into((ImageView) helper.getView(R.id.ivShareLogo));
                helper.setGone(R.id.ivShareLogo, true);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.ivShareLogo).getLayoutParams();
                layoutParams.width = DpUtils.dp2px(mContext, 55);
                layoutParams.height = DpUtils.dp2px(mContext, 55);
                helper.getView(R.id.ivShareLogo).setLayoutParams(layoutParams);
            }
            // Type 14 uses the first image cropped round, or the placeholder drawable when there
            // are no images, at 55dp.
            if ("14".equals(item.getShareType())) {
                if (imagePaths != null && imagePaths.size() >= 1) {
                    Glide.with(mContext).load(imagePaths.get(0))
                            .bitmapTransform(new CropCircleTransformation(mContext))
                            .placeholder(R.drawable.share_lvshi_yuan)
                            .error(R.drawable.share_lvshi_yuan)
                            .into((ImageView) helper.getView(R.id.ivShareLogo));
                } else {
                    Glide.with(mContext).load(R.drawable.share_lvshi_yuan)
                            .bitmapTransform(new CropCircleTransformation(mContext))
                            .placeholder(R.drawable.share_lvshi_yuan)
                            .error(R.drawable.share_lvshi_yuan)
                            .into((ImageView) helper.getView(R.id.ivShareLogo));
                }
                helper.setGone(R.id.ivShareLogo, true);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.ivShareLogo).getLayoutParams();
                layoutParams.width = DpUtils.dp2px(mContext, 55);
                layoutParams.height = DpUtils.dp2px(mContext, 55);
                helper.getView(R.id.ivShareLogo).setLayoutParams(layoutParams);
            }
            // Type 15 resizes to 70dp only when an image exists; without one the logo stays hidden
            // from the default step.
            if ("15".equals(item.getShareType())) {
                if (imagePaths != null && imagePaths.size() >= 1) {
                    Glide.with(mContext).load(imagePaths.get(0))
                            .bitmapTransform(new GlideRoundTransform(mContext))
                            .placeholder(R.drawable.hq_lvshi_zhuyekongbaiiocn13)
                            .error(R.drawable.hq_lvshi_zhuyekongbaiiocn13)
                            .into((ImageView) helper.getView(R.id.ivShareLogo));
                    helper.setGone(R.id.ivShareLogo, true);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.ivShareLogo).getLayoutParams();
                    layoutParams.width = DpUtils.dp2px(mContext, 70);
                    layoutParams.height = DpUtils.dp2px(mContext, 70);
                    helper.getView(R.id.ivShareLogo).setLayoutParams(layoutParams);
                }
            }
            // Types 16 and 17 show a small round icon at 33dp.
            if ("16".equals(item.getShareType()) || "17".equals(item.getShareType())) {
                Glide.with(mContext).load(R.drawable.share_fx_lj)
                        .bitmapTransform(new CropCircleTransformation(mContext))
                        .into((ImageView) helper.getView(R.id.ivShareLogo));
                helper.setGone(R.id.ivShareLogo, true);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.ivShareLogo).getLayoutParams();
                layoutParams.width = DpUtils.dp2px(mContext, 33);
                layoutParams.height = DpUtils.dp2px(mContext, 33);
                helper.getView(R.id.ivShareLogo).setLayoutParams(layoutParams);
            }
            // Type 18 uses 55dp and allows 3 content lines instead of 2.
            if ("18".equals(item.getShareType())) {
                Glide.with(mContext).load(R.drawable.share_hy)
                        .bitmapTransform(new CropCircleTransformation(mContext))
                        .into((ImageView) helper.getView(R.id.ivShareLogo));
                helper.setGone(R.id.ivShareLogo, true);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.ivShareLogo).getLayoutParams();
                layoutParams.width = DpUtils.dp2px(mContext, 55);
                layoutParams.height = DpUtils.dp2px(mContext, 55);
                helper.getView(R.id.ivShareLogo).setLayoutParams(layoutParams);
                ((TextView) helper.getView(R.id.tvShareContent)).setMaxLines(3);
            }
            // These seven types get an F8F8F8 panel padded 15dp on every side; all other types,
            // for example "5" or "20", get a white panel with no padding, which also resets a
            // reused row.
            if ("14".equals(item.getShareType()) || "15".equals(item.getShareType()) || "16".equals(item.getShareType()) || "17".equals(item.getShareType()) || "18".equals(item.getShareType()) || "19".equals(item.getShareType()) || "32".equals(item.getShareType())) {
                helper.setBackgroundColor(R.id.llShareMain, Color.parseColor("#F8F8F8"));
                helper.getView(R.id.llShareMain).setPadding(DpUtils.dp2px(mContext, 15),
                        DpUtils.dp2px(mContext, 15),
                        DpUtils.dp2px(mContext, 15),
                        DpUtils.dp2px(mContext, 15)
                );
            } else {
                helper.setBackgroundColor(R.id.llShareMain, Color.WHITE);
                helper.getView(R.id.llShareMain).setPadding(0, 0, 0, 0);
            }
            // Type "5" shows the play icon again after it was hidden at the start of the card.
            if (item.getShareType().equals("5")) {
                helper.setGone(R.id.ivSharePlay, true);
            }
            // The title is shown only when it is non-null and non-empty.
            if (item.getTitle() != null && !item.getTitle().equals("")) {
                helper.setText(R.id.tvShareTitle, item.getTitle());
                helper.setGone(R.id.tvShareTitle, true);
            } else {
                helper.setGone(R.id.tvShareTitle, false);
            }
            // content1 is shown whenever it is non-null; for type 19 it gets a fixed prefix.
            if (item.getContent1() != null) {
                if (item.getShareType().equals("19")) {
                    helper.setText(R.id.tvShareContent, "【族淘惠】" + item.getContent1());
                } else {
                    helper.setText(R.id.tvShareContent, item.getContent1());
                }
                helper.setGone(R.id.tvShareContent, true);
            } else {
                helper.setGone(R.id.tvShareContent, false);
            }
            // For types 20, 21 and 22, content1 holds two parts separated by "||"; the first shows
            // in FF804D after a label and the second on the next line. A limit of -1 keeps an
            // empty trailing part, so "12||" still gives two elements and index 1 exists;
            // "300||abc" gives ["300","abc"].
            if (item.getContent1() != null && item.getContent1().contains("||")) {
                String[] content1s = item.getContent1().split("\\|\\|", -1);
                if (item.getShareType().equals("20")) {
                    ((TextView) helper.getView(R.id.tvShareContent)).setText(Html.fromHtml("价格：<font color='#FF804D'>" + content1s[0] + "</font><br/>地址：" + content1s[1]));
                    helper.setGone(R.id.tvShareContent, true);
                } else if (item.getShareType().equals("21")) {
                    ((TextView) helper.getView(R.id.tvShareContent)).setText(Html.fromHtml("总价：<font color='#FF804D'>" + content1s[0] + "</font><br/>地址：" + content1s[1]));
                    helper.setGone(R.id.tvShareContent, true);
                } else if (item.getShareType().equals("22")) {
                    ((TextView) helper.getView(R.id.tvShareContent)).setText(Html.fromHtml("租金：<font color='#FF804D'>" + content1s[0] + "</font><br/>地址：" + content1s[1]));
                    helper.setGone(R.id.tvShareContent, true);
                }
            }

            // The card is made visible last, and clearing the inner adapter's data empties the
            // image grid, so a shared post's images appear only through the card logo.
            helper.setGone(R.id.llShareToDynamic, true);
            adapter.setNewData(null);

            // ShareUtils derives the source label from shareType.
            helper.setText(R.id.tvShareComefrom, ShareUtils.getShareComefromTab(item.getShareType()));
        }

        // The listener is attached on every bind, even when the card is hidden; it opens the
        // shared item's details from shareType and detailId.
        helper.getView(R.id.llShareToDynamic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sharetype = item.getShareType();
                String id = item.getDetailId();
                ShareUtils.toShareToDynamicDetails(mContext, sharetype, id);
            }
        });

        // An empty vipType or an effectOrLose of "2" means no active VIP: the name turns black and
        // both badges are hidden.
        if (item.vipType.equals("") || item.effectOrLose.equals("2")) {
            // vip无效
            helper.setTextColor(R.id.tvName, Color.BLACK);
            helper.setGone(R.id.ivVipType, false);
            helper.setGone(R.id.tvVipType, false);
        } else {
            //vip有效
            switch (item.vipType) {
                case "1":
                    Glide.with(mContext).load(R.drawable.bg_vip_big).into((ImageView) helper.getView(R.id.ivVipType));
                    helper.setText(R.id.tvVipType, "VIP" + item.vipLevel + " ");
                    helper.setTextColor(R.id.tvVipType, Color.WHITE);
                    helper.setBackgroundRes(R.id.tvVipType, R.drawable.bg_18radius_fc5716);
                    break;
                case "2":
                    Glide.with(mContext).load(R.drawable.bg_vip_big).into((ImageView) helper.getView(R.id.ivVipType));
                    helper.setText(R.id.tvVipType, "年VIP" + item.vipLevel + " ");
                    helper.setTextColor(R.id.tvVipType, Color.WHITE);
                    helper.setBackgroundRes(R.id.tvVipType, R.drawable.bg_18radius_fc5716);
                    break;
                case "3":
                    Glide.with(mContext).load(R.drawable.bg_svip_big).into((ImageView) helper.getView(R.id.ivVipType));
                    helper.setText(R.id.tvVipType, "SVIP" + item.vipLevel + " ");
                    helper.setTextColor(R.id.tvVipType, Color.parseColor("#FC5716"));
                    helper.setBackgroundRes(R.id.tvVipType, R.drawable.bg_18radius_ffe953);
                    break;
                case "4":
                    Glide.with(mContext).load(R.drawable.bg_svip_big).into((ImageView) helper.getView(R.id.ivVipType));
                    helper.setText(R.id.tvVipType, "年SVIP" + item.vipLevel + " ");
                    helper.setTextColor(R.id.tvVipType, Color.parseColor("#FC5716"));
                    helper.setBackgroundRes(R.id.tvVipType, R.drawable.bg_18radius_ffe953);
                    break;
            }

            // For any active non-empty vipType the name turns FF804D and both badges show; a value
            // outside 1 to 4 leaves the badge image and text as they were.
            helper.setTextColor(R.id.tvName, Color.parseColor("#FF804D"));
            helper.setGone(R.id.ivVipType, true);
            helper.setGone(R.id.tvVipType, true);
        }


    }


    /**
     * Replaces any earlier listener; passing null stops the image and comment callbacks.
     */
    public void setOnImageClickListener(DynamicNearAdapter.OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    /**
     * 获取两级评论数据
     */
    private List<ReplyListBean> getCommentData(List<DiscListBean> goodGiftlistBeans) {
        // Builds at most two preview rows in discList order: each top-level comment adds itself,
        // then its first reply, while fewer than two rows exist. For example, [c1 with r1 and r2,
        // c2] gives [c1, r1], and [c1 with no replies, c2 with r3] gives [c1, c2]. Only the first
        // reply of each comment is ever considered.
        replyListBeans = new ArrayList<>();
        if (goodGiftlistBeans.size() > 0) {
            for (DiscListBean bean : goodGiftlistBeans) {
                String discId = bean.getDiscId();
                if (replyListBeans.size() < 2) {
                    //只展示两条评论
                    ReplyListBean replyListBean = new ReplyListBean();
                    // The top-level comment is copied into a new ReplyListBean, with its author as
                    // the sender.
                    replyListBean.setContent(bean.getContent());
                    replyListBean.setFromUserId(bean.getUserId());
                    replyListBean.setFromUserNickName(bean.getNickName());
                    replyListBean.setDiscId(discId);
                    replyListBeans.add(replyListBean);
                }
                if (replyListBeans.size() < 2) {
                    //只展示两条评论
                    List<ReplyListBean> replyList = bean.getReplyList();
                    if (replyList != null && replyList.size() > 0) {
                        // The reply is used as is, not copied, so setting its discId to the
                        // parent's writes into the item's own reply list; that id is what lets tap
                        // handling map a reply row back to its comment.
                        ReplyListBean listBean = replyList.get(0);
                        listBean.setDiscId(discId);
                        replyListBeans.add(listBean);
                    }
                }
            }
        }
        return replyListBeans;
    }


    /**
     * Appends the reply to the comment picked by the last preview tap, creating its reply list if
     * it is null, then refreshes the whole list. It relies on cummentPosition and replyPosition
     * from that tap, and both are 0 before any tap. Since the preview shows only each comment's
     * first reply, the new reply appears there only if the comment had none.
     */
    public void addReplyListData(ReplyListBean bean) {
        if (mData.get(cummentPosition).getDiscList().get(replyPosition).getReplyList() != null) {
            mData.get(cummentPosition).getDiscList().get(replyPosition).getReplyList().add(bean);
        } else {
            List<ReplyListBean> list = new ArrayList<>();
            list.add(bean);
            mData.get(cummentPosition).getDiscList().get(replyPosition).setReplyList(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Inserts the new top-level comment at the head of the post's discList, creating the list if
     * it is null, and rebinds only that row. Being first, it becomes the first preview row;
     * position must be a valid index into the data list.
     */
    public void addComment(DiscListBean discListBean, int position) {
        if (mData.get(position).getDiscList() != null) {
            mData.get(position).getDiscList().add(0, discListBean);
        } else {
            List<DiscListBean> discListBeans = new ArrayList<>();
            discListBeans.add(discListBean);
            mData.get(position).setDiscList(discListBeans);
        }
        notifyItemChanged(position);
    }

    /**
     * 外部图片点击回调监听
     */
    public interface OnImageClickListener {
        /**
         * 图片点击事件
         *
         * @param images   所有图片地址
         * @param position 图片在list中索引
         */
        void onImageClickListener(List<String> images, ImageView view, int position, String dymcType, String play_url);

        /**
         * 点击“查看全部”
         */
        void onCommentClickListener(int position, String dymcId);

        /**
         * 点击评论消息
         *
         * @param nickName    回复消息名称
         * @param discId      评论ID
         * @param userId      回复评论人id
         */
        void onCommentItemClickListener(String nickName, String discId, String discReplyId, String userId);

        /**
         * 处理点击空白数据事件处理
         *
         * @param adapterPosition 位置
         */
        void onKongClickListener(int adapterPosition);
    }
}
