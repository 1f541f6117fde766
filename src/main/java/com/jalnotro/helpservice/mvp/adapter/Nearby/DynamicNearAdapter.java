/*
 * Binds each dynamic post into one item_home_dynamic row through BaseQuickAdapter.convert. Each
 * bind fills in the owner controls, like, collect and follow state, avatar, name, age badge and
 * text. It also builds a nested DynamicItemAdapter for the post's images, a
 * DynamicNearCommentAdapter showing up to two comment preview lines, an optional shared-content
 * card and a VIP badge. Taps go to the outer adapter's child-click listener or to
 * OnImageClickListener. Tapping a comment preview line stores cummentPosition and replyPosition,
 * and addReplyListData reads them later, so that tap must come before the reply is added.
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
import com.jalnotro.helpservice.bean.dynamic.DymcNearBean;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.util.GlideRoundTransform;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.message.CharacterParser;
import com.jalnotro.helpservice.view.ExpandableTextView;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class DynamicNearAdapter extends BaseQuickAdapter<DymcNearBean.DataListBean, BaseViewHolder> {

    /**
     * Optional callback for image, comment and comment-line taps; every call site checks it for
     * null first.
     */
    private OnImageClickListener onImageClickListener;
    /**
     * Reassigned to a new list on every getCommentData call, so it holds only the preview list
     * built most recently.
     */
    private List<ReplyListBean> replyListData;
    /**
     * Preview entries for the row that was bound most recently and had comments; each such bind
     * overwrites it.
     */
    private List<ReplyListBean> replyListBeans;
    /**
     * Like the comment adapter below, this points at the last bound row with comments, not at any
     * fixed row.
     */
    private RecyclerView rvComment;
    private DynamicNearCommentAdapter dynamicNearCommentAdapter;
    /**
     * Adapter position of the row whose comment preview line was tapped last; addReplyListData
     * uses it to pick the post in mData.
     */
    private int cummentPosition;
    /**
     * Index, in that post's discList, of the top-level comment matching the tapped preview line;
     * addReplyListData uses it.
     */
    private int replyPosition;
    /**
     * When non-null, the name and content are passed through getColoredGroupName; null shows them
     * as plain text.
     */
    private String search;

    /**
     * Makes no refresh call, so rows already on screen keep their old text until they are bound
     * again.
     */
    public void setSearch(String s) {
        this.search = s;
    }
    /**
     * Every row inflates item_home_dynamic; the list may be null, as the annotation allows.
     */
    public DynamicNearAdapter(@Nullable List<DymcNearBean.DataListBean> data) {
        super(R.layout.item_home_dynamic, data);
    }

    /**
     * Runs for each bind of a recycled row holder, so each branch below sets both the shown and
     * the hidden state. This keeps one post's state from leaking into the next.
     */
    @Override
    protected void convert(BaseViewHolder helper, DymcNearBean.DataListBean item) {
        // The poster's own posts show tvDelete and hide tvGZ, ivShare and tvSongLi; other posts,
        // including any seen with no login, get the reverse.
        LoginBean cacheLoginInfo = App.getLoginBean();
        if (cacheLoginInfo != null && cacheLoginInfo.getUserId().equals(item.getUserId())) {
            helper.setVisible(R.id.tvGZ, false);

            helper.setVisible(R.id.tvDelete, true);
            helper.setVisible(R.id.ivShare, false);
            helper.setVisible(R.id.tvSongLi, false);

        } else {
            helper.setVisible(R.id.tvDelete, false);
            helper.setVisible(R.id.tvGZ, true);

            helper.setVisible(R.id.ivShare, true);
            helper.setVisible(R.id.tvSongLi, true);

        }

        RecyclerView rv = helper.getView(R.id.recyclerView2);
        // The status fields are strings, and only an exact "1" marks the view selected; null or
        // any other value clears it.
        helper.getView(R.id.tvDianZan).setSelected("1".equals(item.getLikeStatus()));
        helper.getView(R.id.tvShouCang).setSelected("1".equals(item.getCollectStatus()));
        // The selected state and the label switch together, so a followed user shows the other
        // label and selection.
        if ("1".equals(item.getFollowStatus())) {
            helper.getView(R.id.tvGZ).setSelected(true);
            helper.setText(R.id.tvGZ, "已关注");
        } else {
            helper.getView(R.id.tvGZ).setSelected(false);
            helper.setText(R.id.tvGZ, "关注TA");
        }
        String address = item.getAddress();
        // A null or empty address removes tvAddress from the layout entirely rather than leaving
        // an empty gap.
        if (address == null || "".equals(address)) {
            helper.setGone(R.id.tvAddress, false);
        } else {
            helper.setVisible(R.id.tvAddress, true).setText(R.id.tvAddress, address);
        }
        // The same head_image drawable is used while loading, on a load error and when the URL is
        // null. The image is then cropped to a circle.
        Glide.with(mContext).load(item.getHeadImg())
                .error(R.drawable.head_image)
                .placeholder(R.drawable.head_image)
                .fallback(R.drawable.head_image)
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into((ImageView) helper.getView(R.id.ivImg));

        // The level is shown with a fixed prefix; for example a level of 3 shows "LV3".
        helper.setText(R.id.tvLevel, String.format("LV%s", item.getCurrActiveLevel()));
        helper.addOnClickListener(R.id.ivImg);
        // A missing or empty nickname writes an empty string, which clears any name left over from
        // a recycled row.
        if (item.getNickName() != null && item.getNickName().length() != 0)
            helper.setText(R.id.tvName, search != null ? CharacterParser.getInstance().getColoredGroupName(search, item.getNickName()) : item.getNickName());
        else
            helper.setText(R.id.tvName, "");
        // Any non-empty age shows the badge. A sex value of "1" gets the man drawable and its
        // background, and any other value, null included, gets the women drawable.
        if(!TextUtils.isEmpty(item.getAge())){
            helper.setText(R.id.tvYear, item.getAge());
                String sex = item.getSex();
                TextView tvYear = helper.getView(R.id.tvYear);
                if ("1".equals(sex)) {
                    helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_9radius_0084ff_4ac3ff);
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.man);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so they
                    // are set to its own size first.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    tvYear.setCompoundDrawables(drawable, null, null, null);
                } else {
                    helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_9radius_ff66ad_ff0078);
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.women);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    tvYear.setCompoundDrawables(drawable, null, null, null);
                }
            helper.getView(R.id.tvYear).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tvYear).setVisibility(View.GONE);
        }
        // The distance label is always hidden in this list.
        helper.getView(R.id.tvDistance).setVisibility(View.GONE);
        ((ExpandableTextView)helper.getView(R.id.tvContent)).setText(search != null ? CharacterParser.getInstance().getColoredGroupName(search, item.getContent()) : item.getContent());
        //图片
        DynamicItemAdapter adapter = new DynamicItemAdapter();

        // A new image adapter is created on each bind, so no image list is shared between rows.
        adapter.setVideoPath(item.getVideoPath());
        adapter.setDymcId(item.getDymcId());
        adapter.setAttachType(item.getAttachType());

        List<String> imagePath = item.getImagePath();

        // Two images or fewer lay out in a horizontal strip, and three or more in a 3-column grid;
        // for example 5 images fill a row of 3 and a row of 2. A null list leaves whatever layout
        // manager the recycled view already had.
        if (imagePath != null) {
            rv.setLayoutManager(imagePath.size() <= 2 ? new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) : new GridLayoutManager(mContext, 3));
        }

        adapter.setNewData(imagePath);

        rv.setAdapter(adapter);

        // These child ids go to the outer adapter's item-child click listener, where the owning
        // screen tells them apart by view id.
        helper.addOnClickListener(R.id.tvSongLi);
        helper.addOnClickListener(R.id.tvGZ);
        helper.addOnClickListener(R.id.tvDianZan);
        helper.addOnClickListener(R.id.tvShouCang);
        helper.addOnClickListener(R.id.tvPingLun);
        helper.addOnClickListener(R.id.tvLiaoTan);
        helper.addOnClickListener(R.id.tvDelete);
        helper.addOnClickListener(R.id.ivShare).addOnClickListener(R.id.llyLiwu).addOnClickListener(R.id.rvComment);

        // Builds the fixed prefix followed by the names joined with "、"; for example users A, B
        // and C give prefix + "A、B、C".
        List<DymcNearBean.DataListBean.MentionUsersBean> mentionUsers = item.getMentionUsers();
        if (mentionUsers != null && mentionUsers.size() != 0) {
            helper.setVisible(R.id.tvAiTe, true);
            String aiteText = "";
            for (int i = 0; i < mentionUsers.size(); i++) {
                if (i == 0) {
                    aiteText = "提到了：" + mentionUsers.get(i).getNickName();
                } else {
                    aiteText = aiteText + "、" + mentionUsers.get(i).getNickName();
                }
            }
            helper.setText(R.id.tvAiTe, aiteText);

        } else {
            helper.setGone(R.id.tvAiTe, false);
        }

        //显示评论
        List<DiscListBean> discList = item.getDiscList();
        if (discList != null && discList.size() > 0) {
            helper.setVisible(R.id.llyComment, true);
            // getCommentData turns the post's comment list into at most two preview lines.
            replyListBeans = getCommentData(discList);
            rvComment = helper.getView(R.id.rvComment);
            rvComment.setLayoutManager(new LinearLayoutManager(mContext));
            // Turned off so the inner list does not scroll on its own inside the outer list.
            rvComment.setNestedScrollingEnabled(false);
            dynamicNearCommentAdapter = new DynamicNearCommentAdapter(replyListBeans);
            rvComment.setAdapter(dynamicNearCommentAdapter);
            // tvAll reports the row position and dymcId. tvContent rebuilds the preview from the
            // current discList, so comments added through addComment are counted. It then takes
            // the tapped line, finds its parent comment and stores both positions before
            // reporting.
            dynamicNearCommentAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
                switch (view.getId()) {
                    case R.id.tvAll:
                        if (onImageClickListener != null)
                            onImageClickListener.onCommentClickListener(helper.getAdapterPosition(), item.getDymcId());
                        break;
                    case R.id.tvContent:
                        // Read at tap time, not at bind time, so the position is still correct
                        // after rows above it change.
                        cummentPosition = helper.getAdapterPosition();
                        List<DiscListBean> discList1 = item.getDiscList();
                        List<ReplyListBean> commentData = getCommentData(discList1);
                        ReplyListBean replyListBean = commentData.get(position);
                        // Takes the first comment whose discId matches. If none matches,
                        // replyPosition keeps its earlier value.
                        for (int i = 0; i < discList1.size(); i++) {
                            if (TextUtils.equals(discList1.get(i).getDiscId(), replyListBean.getDiscId())) {
                                replyPosition = i;
                                break;
                            }
                        }
                        if (onImageClickListener != null)
                            onImageClickListener.onCommentItemClickListener(replyListBean.getFromUserNickName(),replyListBean.getDiscId(),replyListBean.getDiscReplyId(),replyListBean.getFromUserId());
                        break;
                }
            });
        } else {
            helper.setGone(R.id.llyComment, false);
        }

        // A finger lift while the image list is idle is passed on as a click on the whole row.
        // Returning false leaves the event to the RecyclerView, so scrolling and image taps still
        // work.
        rv.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && ((RecyclerView) v).getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    helper.itemView.performClick();
                }
                return false;
            }
        });

        // Only attachType "2" fills videoUrl from the video path; other types pass an empty string
        // along with the current image list and the tapped index.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                case R.id.ivImg:
                    if (onImageClickListener != null) {
                        String videoUrl = "";
                        String attachType = item.getAttachType();
                        //此动态为视频
                        if ("2".equals(attachType)) {
                            videoUrl = item.getVideoPath();
                        }
                        onImageClickListener.onImageClickListener(adapter.getData(), (ImageView) view, position, attachType, videoUrl);
                    }
                    break;

            }
        });

        //分享贴子
        if (item.getShareType()!=null&&!item.getShareType().equals("")){
            // Every optional part of the share card is hidden first, because views are recycled;
            // each share type below turns back on what it uses.
            helper.setGone(R.id.ivSharePlay,false);
            helper.setGone(R.id.tvShareTitle,false);
            helper.setGone(R.id.tvShareContent,false);
            ((TextView)helper.getView(R.id.tvShareContent)).setMaxLines(2);
            // The default logo is the first image at 98dp square, and with no images the logo is
            // hidden. The type-specific blocks below can replace both the image and the size. For
            // example type "32" with images loads the first image at 98dp, then swaps in share_azl
            // at 55dp.
            if (imagePath!=null&&imagePath.size()>=1) {
                Glide.with(mContext).load(imagePath.get(0))
                        .bitmapTransform(new GlideRoundTransform(mContext))
                        .into((ImageView) helper.getView(R.id.ivShareLogo));
                helper.setGone(R.id.ivShareLogo,true);
                RelativeLayout.LayoutParams bz = (RelativeLayout.LayoutParams)helper.getView(R.id.ivShareLogo).getLayoutParams();
                bz.width = DpUtils.dp2px(mContext,98);
                bz.height = DpUtils.dp2px(mContext,98);
                helper.getView(R.id.ivShareLogo).setLayoutParams(bz);
            }else {
                helper.setGone(R.id.ivShareLogo,false);
            }
            // Fixed drawable at 55dp, whether or not the post has images; type "19" below does the
            // same with its own drawable.
            if ("32".equals(item.getShareType())){
                Glide.with(mContext).load(R.drawable.share_azl)
                        .bitmapTransform(new GlideRoundTransform(mContext))
                        .into((ImageView) helper.getView(R.id.ivShareLogo));
                helper.setGone(R.id.ivShareLogo,true);
                RelativeLayout.LayoutParams bz = (RelativeLayout.LayoutParams)helper.getView(R.id.ivShareLogo).getLayoutParams();
                bz.width = DpUtils.dp2px(mContext,55);
                bz.height = DpUtils.dp2px(mContext,55);
                helper.getView(R.id.ivShareLogo).setLayoutParams(bz);
            }
            if ("19".equals(item.getShareType())){
                Glide.with(mContext).load(R.drawable.gc_zth)
                        .bitmapTransform(new GlideRoundTransform(mContext))
                        .into((ImageView) helper.getView(R.id.ivShareLogo));
                helper.setGone(R.id.ivShareLogo,true);
                RelativeLayout.LayoutParams bz = (RelativeLayout.LayoutParams)helper.getView(R.id.ivShareLogo).getLayoutParams();
                bz.width = DpUtils.dp2px(mContext,55);
                bz.height = DpUtils.dp2px(mContext,55);
                helper.getView(R.id.ivShareLogo).setLayoutParams(bz);
            }
            // Type "14" shows the first image cropped to a circle, with share_lvshi_yuan as
            // placeholder and error image. With no images it shows that drawable instead, at 55dp
            // either way.
            if ("14".equals(item.getShareType())){
                if (imagePath!=null&&imagePath.size()>=1) {
                    Glide.with(mContext).load(imagePath.get(0))
                            .bitmapTransform(new CropCircleTransformation(mContext))
                            .placeholder(R.drawable.share_lvshi_yuan)
                            .error(R.drawable.share_lvshi_yuan)
                            .into((ImageView) helper.getView(R.id.ivShareLogo));
                }else {
                    Glide.with(mContext).load(R.drawable.share_lvshi_yuan)
                            .bitmapTransform(new CropCircleTransformation(mContext))
                            .into((ImageView) helper.getView(R.id.ivShareLogo));

                }
                helper.setGone(R.id.ivShareLogo,true);
                RelativeLayout.LayoutParams bz = (RelativeLayout.LayoutParams)helper.getView(R.id.ivShareLogo).getLayoutParams();
                bz.width = DpUtils.dp2px(mContext,55);
                bz.height = DpUtils.dp2px(mContext,55);
                helper.getView(R.id.ivShareLogo).setLayoutParams(bz);
            }
            // Type "15" only changes the logo when there are images, setting 70dp; with no images
            // the logo stays hidden from the default branch.
            if ("15".equals(item.getShareType())){
                if (imagePath!=null&&imagePath.size()>=1) {
                    Glide.with(mContext).load(imagePath.get(0))
                            .bitmapTransform(new GlideRoundTransform(mContext))
                            .placeholder(R.drawable.hq_lvshi_zhuyekongbaiiocn13)
                            .error(R.drawable.hq_lvshi_zhuyekongbaiiocn13)
                            .into((ImageView) helper.getView(R.id.ivShareLogo));
                    helper.setGone(R.id.ivShareLogo, true);
                    RelativeLayout.LayoutParams bz = (RelativeLayout.LayoutParams) helper.getView(R.id.ivShareLogo).getLayoutParams();
                    bz.width = DpUtils.dp2px(mContext, 70);
                    bz.height = DpUtils.dp2px(mContext, 70);
                    helper.getView(R.id.ivShareLogo).setLayoutParams(bz);
                }
            }
            // Types "16" and "17" share one small 33dp round logo.
            if ("16".equals(item.getShareType())||"17".equals(item.getShareType())){
                Glide.with(mContext).load(R.drawable.share_fx_lj)
                        .bitmapTransform(new CropCircleTransformation(mContext))
                        .into((ImageView) helper.getView(R.id.ivShareLogo));
                helper.setGone(R.id.ivShareLogo,true);
                RelativeLayout.LayoutParams bz = (RelativeLayout.LayoutParams)helper.getView(R.id.ivShareLogo).getLayoutParams();
                bz.width = DpUtils.dp2px(mContext,33);
                bz.height = DpUtils.dp2px(mContext,33);
                helper.getView(R.id.ivShareLogo).setLayoutParams(bz);
            }
            // Type "18" also allows 3 lines of content instead of the 2 set at the top of this
            // block.
            if ("18".equals(item.getShareType())){
                Glide.with(mContext).load(R.drawable.share_hy)
                        .bitmapTransform(new CropCircleTransformation(mContext))
                        .into((ImageView) helper.getView(R.id.ivShareLogo));
                helper.setGone(R.id.ivShareLogo,true);
                RelativeLayout.LayoutParams bz = (RelativeLayout.LayoutParams)helper.getView(R.id.ivShareLogo).getLayoutParams();
                bz.width = DpUtils.dp2px(mContext,55);
                bz.height = DpUtils.dp2px(mContext,55);
                helper.getView(R.id.ivShareLogo).setLayoutParams(bz);
                ((TextView)helper.getView(R.id.tvShareContent)).setMaxLines(3);
            }
            //改变分享底色
            if ("14".equals(item.getShareType())||"15".equals(item.getShareType())||"16".equals(item.getShareType())||"17".equals(item.getShareType())||"18".equals(item.getShareType())||"19".equals(item.getShareType())||"32".equals(item.getShareType())){
                // The types listed above get a grey card with 15dp padding on each side. All
                // others get white with no padding, which resets rows that held a grey card
                // before.
                helper.setBackgroundColor(R.id.llShareMain, Color.parseColor("#F8F8F8"));
                helper.getView(R.id.llShareMain).setPadding(DpUtils.dp2px(mContext,15),DpUtils.dp2px(mContext,15),DpUtils.dp2px(mContext,15),DpUtils.dp2px(mContext,15));
            }else {
                helper.setBackgroundColor(R.id.llShareMain, Color.parseColor("#FFFFFF"));
                helper.getView(R.id.llShareMain).setPadding(0,0,0,0);
            }
            //视频播放按钮
            if (item.getShareType().equals("5")){
                // The play overlay appears only for share type "5"; it was hidden at the top of
                // this block.
                helper.setGone(R.id.ivSharePlay,true);
            }
            //分享标题
            if (item.getTitle()!=null&&!item.getTitle().equals("")){
                // A non-empty title is shown; otherwise the title view is removed.
                helper.setText(R.id.tvShareTitle,item.getTitle());
                helper.setGone(R.id.tvShareTitle,true);
            }else {
                helper.setGone(R.id.tvShareTitle,false);
            }
            //分享内容
            if (item.getContent1()!=null){
                // Type "19" puts a fixed bracketed tag in front of the content; other types show
                // it unchanged.
                if (item.getShareType().equals("19")){
                    helper.setText(R.id.tvShareContent,"【族淘惠】"+item.getContent1());
                }else {
                    helper.setText(R.id.tvShareContent,item.getContent1());
                }
                helper.setGone(R.id.tvShareContent,true);
            }else {
                helper.setGone(R.id.tvShareContent,false);
            }
            //内容以"||"分隔金额和地址
            if (item.getContent1()!=null&&item.getContent1().contains("||")){
                // A limit of -1 keeps trailing empty parts, so "100||" splits into "100" and "",
                // and contents[1] exists. Types "20", "21" and "22" show the first part in orange
                // and the second as an address on a new line. Other types keep the plain text set
                // above.
                String contente = item.getContent1();
                String contents[] = contente.split("\\|\\|", -1);
                if(item.getShareType().equals("20")){
                    ((TextView)helper.getView(R.id.tvShareContent)).setText(Html.fromHtml("价格：<font color='#FF804D'>" + contents[0] + "</font><br/>地址：" + contents[1]));
                    helper.setGone(R.id.tvShareContent,true);
                }else if(item.getShareType().equals("21")){
                    ((TextView)helper.getView(R.id.tvShareContent)).setText(Html.fromHtml("总价：<font color='#FF804D'>" + contents[0] + "</font><br/>地址：" + contents[1]));
                    helper.setGone(R.id.tvShareContent,true);
                }else if(item.getShareType().equals("22")){
                    ((TextView)helper.getView(R.id.tvShareContent)).setText(Html.fromHtml("租金：<font color='#FF804D'>" + contents[0] + "</font><br/>地址：" + contents[1]));
                    helper.setGone(R.id.tvShareContent,true);
                }
            }
            // Clearing the image adapter keeps shared images out of the grid, so they appear only
            // as the card logo. The source label text comes from ShareUtils for the share type.
            helper.setGone(R.id.llShareToDynamic,true);
            adapter.setNewData(null);
            helper.setText(R.id.tvShareComefrom, ShareUtils.getShareComefromTab(item.getShareType()));
        }else {
            helper.setGone(R.id.llShareToDynamic,false);
        }

        // Set on every bind, even when the card is hidden. It opens the shared item through
        // ShareUtils using the share type and detail id.
        helper.getView(R.id.llShareToDynamic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareType = item.getShareType();
                String detailId = item.getDetailId();
                ShareUtils.toShareToDynamicDetails(mContext,shareType,detailId);
            }
        });

        // An empty vipType, or effectOrLose of "2", shows a black name and hides both badge views.
        // Otherwise the badge image, text and colours follow vipType and the name turns orange.
        if (item.vipType.equals("")||item.effectOrLose.equals("2")) {
            helper.setTextColor(R.id.tvName, Color.BLACK);
            helper.setGone(R.id.ivVipType,false);
            helper.setGone(R.id.tvVipType,false);
        } else {
            switch(item.vipType){
                case "1":
                    Glide.with(mContext).load(R.drawable.bg_vip_big)
                            .into((ImageView) helper.getView(R.id.ivVipType));
                    // Level is appended after the label with a trailing space; for example vipType
                    // "3" with level 2 shows "SVIP2 ".
                    helper.setText(R.id.tvVipType,"VIP" + item.vipLevel + " ");
                    helper.setTextColor(R.id.tvVipType, Color.WHITE);
                    helper.setBackgroundRes(R.id.tvVipType,R.drawable.bg_18radius_fc5716);
                    break;
                case "2":
                    Glide.with(mContext).load(R.drawable.bg_vip_big)
                            .into((ImageView) helper.getView(R.id.ivVipType));
                    helper.setText(R.id.tvVipType,"年VIP" + item.vipLevel + " ");
                    helper.setTextColor(R.id.tvVipType, Color.WHITE);
                    helper.setBackgroundRes(R.id.tvVipType,R.drawable.bg_18radius_fc5716);
                    break;
                case "3":
                    Glide.with(mContext).load(R.drawable.bg_svip_big)
                            .into((ImageView) helper.getView(R.id.ivVipType));
                    helper.setText(R.id.tvVipType,"SVIP" + item.vipLevel + " ");
                    helper.setTextColor(R.id.tvVipType, Color.parseColor("#FC5716"));
                    helper.setBackgroundRes(R.id.tvVipType,R.drawable.bg_18radius_ffe953);
                    break;
                case "4":
                    Glide.with(mContext).load(R.drawable.bg_svip_big)
                            .into((ImageView) helper.getView(R.id.ivVipType));
                    helper.setText(R.id.tvVipType,"年SVIP" + item.vipLevel + " ");
                    helper.setTextColor(R.id.tvVipType, Color.parseColor("#FC5716"));
                    helper.setBackgroundRes(R.id.tvVipType,R.drawable.bg_18radius_ffe953);
                    break;
            }
            helper.setTextColor(R.id.tvName, Color.parseColor("#FF804D"));
            helper.setGone(R.id.ivVipType,true);
            helper.setGone(R.id.tvVipType,true);
        }
    }

    /**
     * 添加评论内容
     * @param replyListBean
     */
    public void addReplyListData(ReplyListBean replyListBean) {
        // Depends on the two positions stored by the last tvContent tap. The reply is appended to
        // that comment's reply list, or to a new list when it has none.
        if (mData.get(cummentPosition).getDiscList().get(replyPosition).getReplyList() != null) {
            mData.get(cummentPosition).getDiscList().get(replyPosition).getReplyList().add(replyListBean);
        } else {
            List<ReplyListBean> replyList = new ArrayList<>();
            replyList.add(replyListBean);
            mData.get(cummentPosition).getDiscList().get(replyPosition).setReplyList(replyList);
        }
        // The whole list is refreshed because the target row is known only through the stored
        // field.
        notifyDataSetChanged();
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    /**
     * Builds at most two preview lines: each comment comes first, then its first reply, until two
     * are taken. For example comments A (replies a1, a2) and B give A, a1, and A with no replies
     * followed by B give A, B. An empty input gives an empty new list.
     */
    private List<ReplyListBean> getCommentData(List<DiscListBean> discLists) {
        // each row's comment adapter keeps its own list
        replyListData = new ArrayList<>();
        if (discLists.size() > 0) {
            int size = 0;
            for (DiscListBean discListBean : discLists) {
                String discId = discListBean.getDiscId();
                // Read before each comment, so once two lines are taken, later comments add
                // nothing.
                size = replyListData.size();
                if (size < 2) {
                    // Top-level lines carry the comment's text, author and discId but no
                    // discReplyId.
                    ReplyListBean replyListBean = new ReplyListBean();
                    replyListBean.setContent(discListBean.getContent());
                    replyListBean.setFromUserId(discListBean.getUserId());
                    replyListBean.setFromUserNickName(discListBean.getNickName());
                    replyListBean.setDiscId(discId);
                    replyListData.add(replyListBean);
                    List<ReplyListBean> replyListBeans = discListBean.getReplyList();
                }
                // Checked again after the comment is added, so a reply is only taken if a slot is
                // still free.
                if (replyListData.size() < 2) {
                    List<ReplyListBean> replyList = discListBean.getReplyList();
                    if (replyList != null && replyList.size() > 0) {
                        // Reuses the reply object from the post's data rather than a copy, so
                        // setting discId also changes the stored reply.
                        ReplyListBean replyListBean = replyList.get(0);
                        replyListBean.setDiscId(discId);
                        replyListData.add(replyListBean);
                    }
                }
            }
        }
        return replyListData;
    }

    /**
     * Inserts the new comment at index 0 so it leads the preview, and creates the list if the post
     * has none. Only that row is rebound.
     */
    public void addComment(DiscListBean discListBean,int cummentPotion) {
        if(mData.get(cummentPotion).getDiscList()!=null){
            mData.get(cummentPotion).getDiscList().add(0,discListBean);
        }else {
            List<DiscListBean> discList=new ArrayList<>();
            discList.add(discListBean);
            mData.get(cummentPotion).setDiscList(discList);
        }
        notifyItemChanged(cummentPotion);
    }

    /**
     * onImageClickListener gets the image list, the tapped view, its index, attachType and a video
     * URL that is empty unless the type is "2". onCommentClickListener gets the row position and
     * dymcId. onCommentItemClickListener gets the line's author name, discId, discReplyId (unset
     * for top-level lines) and author id.
     */
    public interface OnImageClickListener {
        void onImageClickListener(List<String> data, ImageView imageView, int position,String attachType,String videoPath);

        void onKongClickListener(int position);

        void onCommentClickListener(int position,String  dymcId);

        void onCommentItemClickListener(String nickName,String discId,String discReplyId,String userId);
    }
}
