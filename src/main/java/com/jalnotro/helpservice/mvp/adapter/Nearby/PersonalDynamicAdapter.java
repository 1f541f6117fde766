/*
 * Binds one person's posts into a list in which every row shows the same profile header, taken
 * from personalNewDynamicBean, beside the post's own text, images, mentions, comment preview and
 * shared-content card. convert builds a fresh DynamicItemAdapter for the media grid and a
 * DynamicNearCommentAdapter for up to two comment entries chosen by getCommentData. It routes
 * clicks from both inner adapters to the single OnImageClickListener. setPersonalNewDynamicBean
 * must be called before the first bind, and setUserId decides whether rows get owner controls.
 * addComment prepends a comment to a row's data and rebinds that row.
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
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.dynamic.PersonalNewDynamicBean;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.util.GlideRoundTransform;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.message.CharacterParser;
import com.jalnotro.helpservice.view.ExpandableTextView;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Row views are recycled, so convert sets both states of most conditional views, such as the name
 * colour (orange for VIP, set back to black otherwise) or the share card's padding. Dropping
 * either half would let a recycled row keep the previous post's look.
 */
public class PersonalDynamicAdapter extends BaseQuickAdapter<PersonalNewDynamicBean.DymcListBean, BaseViewHolder> {


    /**
     * cummentPosition and replyPosition record the row and the preview index of the last tapped
     * comment entry; only the comment click handler in convert writes them.
     */
    private int cummentPosition;
    private int replyPosition;
    private RecyclerView rvComment;

    /**
     * A non-null term makes later binds pass the nickname and post text through
     * getColoredGroupName with this term; null shows them unchanged. Nothing is refreshed here, so
     * only rows bound after the call are affected.
     */
    public void setSearch(String search) {
        this.search = search;
    }

    private String search;
    /**
     * Every row inflates item_home_dynamic; the initial list may be null.
     */
    public PersonalDynamicAdapter(@Nullable List<PersonalNewDynamicBean.DymcListBean> data) {
        super(R.layout.item_home_dynamic, data);
    }

    private DynamicItemAdapter dynamicItemAdapter;

    /**
     * Profile drawn in every row's header: avatar, level, name, age tag and VIP badge. convert
     * reads it and its vipType and effectOrLose without null checks, so all three must be non-null
     * before the first bind.
     */
    private PersonalNewDynamicBean personalNewDynamicBean;
    /**
     * Owner of the listed posts. Rows get owner controls only when a user is logged in and that
     * user's id equals this value, so a null value always gives the viewer layout.
     */
    private String userId;
    /**
     * Replaced with the newly built list by each getCommentData call; convert works with its own
     * local of the same name.
     */
    private List<ReplyListBean> replyListBeans ;
    /**
     * Runs on every bind of a row. Listeners and inner adapters are therefore created again for
     * the recycled view and capture this row's helper and dynamicBean. Click handlers read
     * helper.getAdapterPosition() when the click happens, not at bind time, so the position stays
     * correct after rows are inserted or removed above.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final PersonalNewDynamicBean.DymcListBean dynamicBean) {
        // Null when no user is logged in, which leads to the viewer layout below.
        LoginBean loginBean=App.getLoginBean();

        // setVisible(id, false) hides a view but keeps its space, while setGone(id, false) removes
        // it from the layout. Owner rows keep the space of tvGZ and tvSongLi but drop ivShare
        // entirely.
        if(loginBean!=null&&loginBean.getUserId().equals(userId)){
            helper.setVisible(R.id.tvGZ, false);
            helper.setVisible(R.id.tvDelete, true);
            helper.setGone(R.id.ivShare, false);
            helper.setVisible(R.id.tvSongLi, false);
            helper.setVisible(R.id.tvSetTop, true);
            // The set-top button appears only on owner rows with a non-empty isTop. "2" selects
            // the blue style and one label; any other value selects the orange style and the other
            // label.
            if (dynamicBean.getIsTop()!=null&&!dynamicBean.getIsTop().equals("")){
                if (dynamicBean.getIsTop().equals("2")){
                    helper.setBackgroundRes(R.id.tvSetTop, R.drawable.bg_1radius_12radius_4f5fff);
                    helper.setTextColor(R.id.tvSetTop,Color.parseColor("#4F5FFF"));
                    helper.setText(R.id.tvSetTop,"置顶");
                }else {
                    helper.setBackgroundRes(R.id.tvSetTop, R.drawable.bg_1radius_12radius_fc5716);
                    helper.setTextColor(R.id.tvSetTop,Color.parseColor("#FC5716"));
                    helper.setText(R.id.tvSetTop,"取消置顶");
                }
            }else {
                helper.setGone(R.id.tvSetTop, false);
            }
        }else {
            // Viewer rows show tvGZ, ivShare and tvSongLi and never show tvDelete or tvSetTop.
            helper.setVisible(R.id.tvGZ, true);
            helper.setVisible(R.id.tvDelete, false);
            helper.setVisible(R.id.ivShare, true);
            helper.setVisible(R.id.tvSongLi, true);
            helper.setGone(R.id.tvSetTop, false);
        }


        //显示不同ui
        RecyclerView recyclerView = helper.getView(R.id.recyclerView2);
        // Comparing against the literal avoids a null check: only "1" selects the view, while null
        // or any other status deselects it.
        helper.getView(R.id.tvDianZan).setSelected("1".equals(dynamicBean.getLikeStatus()));
        helper.getView(R.id.tvShouCang).setSelected("1".equals(dynamicBean.getCollectStatus()));

        // A null or empty address removes the label instead of showing an empty line.
        String address = dynamicBean.getAddress();
        if (null != address && !"".equals(address)) {
            helper.setVisible(R.id.tvAddress, true).setText(R.id.tvAddress, address);
        } else {
            helper.setGone(R.id.tvAddress, false);
        }
        // The avatar URL comes from the profile bean, so every row shows the same image.
        // head_image covers loading, load errors and a null URL, and the result is cropped to a
        // circle.
        Glide.with(mContext).load(personalNewDynamicBean.getHeadImg())
                .error(R.drawable.head_image)//异常时候显示的图片
                .placeholder(R.drawable.head_image)//加载成功前显示的图片
                .fallback(R.drawable.head_image)//url为空的时候,显示的图片
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into((ImageView) helper.getView(R.id.ivImg));

        // For example, a level of "5" gives "LV5".
        helper.setText(R.id.tvLevel, String.format("LV%s",personalNewDynamicBean.getCurrActiveLevel()));

        // Avatar taps reach the host through BaseQuickAdapter's item-child click listener,
        // together with the ids registered further down.
        helper.addOnClickListener(R.id.ivImg);
        if (search != null) {
            helper.setText(R.id.tvName, CharacterParser.getInstance().getColoredGroupName(search, personalNewDynamicBean.getNickName()));
        }
        else {
            helper.setText(R.id.tvName, personalNewDynamicBean.getNickName());
        }
        // With a null or empty age the whole tag is removed, and sex is not read.
        if(!TextUtils.isEmpty(personalNewDynamicBean.getAge())){
            helper.setText(R.id.tvYear, personalNewDynamicBean.getAge());

            String sex=personalNewDynamicBean.getSex();
            TextView tvYear=helper.getView(R.id.tvYear);

            // Only "1" picks the man icon and its background; any other value, null included,
            // picks the women icon and the other background.
            if ("1".equals(sex)) {
                helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_9radius_0084ff_4ac3ff);
                @SuppressWarnings("deprecation") Drawable nan = mContext.getResources().getDrawable(R.drawable.man);
                // setCompoundDrawables draws a drawable with its own bounds, so without this call
                // the icon would have zero size and stay invisible.
                nan.setBounds(0, 0, nan.getIntrinsicWidth(), nan.getMinimumHeight());
                tvYear.setCompoundDrawables(nan, null, null, null);
            } else {
                helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_9radius_ff66ad_ff0078);
                @SuppressWarnings("deprecation") Drawable nv = mContext.getResources().getDrawable(R.drawable.women);
                nv.setBounds(0, 0, nv.getIntrinsicWidth(), nv.getMinimumHeight());
                tvYear.setCompoundDrawables(nv, null, null, null);
            }
            helper.getView(R.id.tvYear).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tvYear).setVisibility(View.GONE);
        }

        ((TextView) helper.getView(R.id.tvDistance)).setVisibility(View.GONE);
       //内容
        if (search != null) {
            ((ExpandableTextView) helper.getView(R.id.tvContent)).setText(CharacterParser.getInstance().getColoredGroupName(search, dynamicBean.getContent()));
        }
        else {
            ((ExpandableTextView) helper.getView(R.id.tvContent)).setText(dynamicBean.getContent());
        }

        // A new inner adapter is created on every bind. Its video path, id and attach type are set
        // before its data, so the images are laid out with this post's values and never with a
        // recycled row's.
        DynamicItemAdapter itemAdapter = new DynamicItemAdapter();
        itemAdapter.setVideoPath(  dynamicBean.getVideoPath());
        itemAdapter.setDymcId( dynamicBean.getDymcId());
        itemAdapter.setAttachType(dynamicBean.getAttachType());
        final List<String> imagePath = dynamicBean.getImagePath();
        if (imagePath != null) {
            // Two or fewer images sit in one horizontal row; for example, 5 images fill a 3-column
            // grid as rows of 3 and 2. With a null list no layout manager is set here, so a
            // recycled view keeps its previous one.
            recyclerView.setLayoutManager(imagePath.size() <= 2 ? new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) : new GridLayoutManager(mContext, 3));
        }
        itemAdapter.setNewData(imagePath);
        recyclerView.setAdapter(itemAdapter);
        // These child ids are delivered to whatever OnItemChildClickListener the host set on this
        // adapter; this class does not handle them itself.
        helper.addOnClickListener(R.id.tvSongLi);
        helper.addOnClickListener(R.id.tvGZ);
        helper.addOnClickListener(R.id.tvDianZan);
        helper.addOnClickListener(R.id.tvShouCang);
        helper.addOnClickListener(R.id.tvPingLun);
        helper.addOnClickListener(R.id.tvLiaoTan);
        helper.addOnClickListener(R.id.tvDelete);
        helper.addOnClickListener(R.id.ivShare).addOnClickListener(R.id.llyLiwu);
        helper.addOnClickListener(R.id.tvSetTop);
        List<PersonalNewDynamicBean.DymcListBean.MentionUserBean> mentionUser = dynamicBean.getMentionUser();
        // Builds the prefix followed by the nicknames joined with "、". For example, users A, B and
        // C give the prefix + "A、B、C". An empty or null list removes the label.
        if (mentionUser != null && mentionUser.size() != 0) {
            helper.setVisible(R.id.tvAiTe, true);
            String content = "";
            for (int i = 0; i < mentionUser.size(); i++) {
                if (i == 0) {
                    content = "提到了：" + mentionUser.get(i).getNickName();
                } else {
                    content = content + "、" + mentionUser.get(i).getNickName();
                }
            }
            helper.setText(R.id.tvAiTe, content);
        } else {
            helper.setGone(R.id.tvAiTe, false);
        }

        //评论
        List<PersonalNewDynamicBean.DymcListBean.DiscListBean> discList = dynamicBean.getDiscList();
        // The preview block is shown only when the post has at least one comment; otherwise the
        // whole block is removed.
        if(discList != null && discList.size() > 0){
            helper.setVisible(R.id.llyComment, true);

            // Holds at most two entries; see getCommentData.
            List<ReplyListBean> replyListBeans = getCommentData(discList);

            RecyclerView rvComment = helper.getView(R.id.rvComment);
            // A fresh layout manager and adapter are attached on every bind, so the preview never
            // shows entries left from the row this view held before.
            rvComment.setLayoutManager(new LinearLayoutManager(mContext));
            DynamicNearCommentAdapter commentAdapter = new DynamicNearCommentAdapter(replyListBeans);
            rvComment.setAdapter(commentAdapter);

            //评论子条目点击
            commentAdapter.setOnItemChildClickListener((BaseQuickAdapter adpt, View view, int position) ->{
                switch (view.getId()) {
                    case R.id.tvContent://评论内容
                        // Captures which row and which preview entry were tapped before the
                        // callback runs.
                        cummentPosition = helper.getAdapterPosition();
                        replyPosition = position;
                        // Rebuilds this row's preview instead of reading the adapter's list;
                        // position then indexes the same two entries this row showed.
                        ReplyListBean replyListBean = getCommentData(dynamicBean.getDiscList()).get(position);
                        // getCommentData sets only content, toUserId and toUserNickName on the
                        // entries it builds from a top-level comment. For those entries, the
                        // nickname and ids passed here are whatever the ReplyListBean already
                        // held. Reply entries pass their own fields.
                        if (onImageClickListener != null) {
                            onImageClickListener.onCommentItemClickListener(replyListBean.getFromUserNickName(), replyListBean.getDiscId(), replyListBean.getDiscReplyId(), replyListBean.getFromUserId());
                        }
                        break;
                    // Passes the current row position and the post's dymcId, not a preview index.
                    case R.id.tvAll://更多评论
                        if (onImageClickListener != null) {
                            onImageClickListener.onCommentClickListener(helper.getAdapterPosition(), dynamicBean.getDymcId());
                        }
                        break;
                    default:
                        break;
                }
            });

        }else{
            // No comments removes the whole preview block.
            helper.setGone(R.id.llyComment, false);
        }

        // Taps on empty parts of the media grid count as taps on the row. The item view's click
        // fires only on ACTION_UP while the grid is not scrolling, so a fling does not open the
        // post.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && ((RecyclerView) v).getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    helper.itemView.performClick();

                }
                // Returning false leaves the event to the RecyclerView itself, so scrolling and
                // the image children's own clicks still work.
                return false;
            }
        });
        // Only ivImg children are handled; position indexes the grid's current data.
        itemAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) ->{
            if (view.getId() == R.id.ivImg) {
                if (onImageClickListener != null) {
                    // videoPath is filled only when attachType is "2"; otherwise the callback
                    // receives an empty string, never null. itemAdapter.getData() must be an
                    // ArrayList at click time for the cast below to succeed.
                    String type=dynamicBean.getAttachType();
                    String videoPath="";
                    if("2".equals(type)){
                        videoPath=dynamicBean.getVideoPath();
                    }
                    onImageClickListener.onImageClickListener((ArrayList<String>) itemAdapter.getData(), (ImageView) view, position,type,videoPath);
                }
            }
        });
        //分享（招募 帖子）
        if(dynamicBean.getShareType()!=null&&!dynamicBean.getShareType().equals("")){

            // Share card: the play icon, title and content start hidden and content starts at 2
            // lines on each bind. Each later step then turns on only what this share type needs.
            helper.setGone(R.id.ivSharePlay,false);
            helper.setGone(R.id.tvShareTitle,false);
            helper.setGone(R.id.tvShareContent,false);
            (helper.<TextView>getView(R.id.tvShareContent)).setMaxLines(2);
            // The first post image becomes the logo at 98dp square, converted to pixels with
            // DpUtils.dp2px. Without images the logo is removed.
            if(imagePath!=null&&imagePath.size()>=1){
                Glide.with(mContext)
                        .load( imagePath.get(0))
                        .bitmapTransform(new GlideRoundTransform(mContext))
                        .into((ImageView) helper.getView(R.id.ivShareLogo));

                helper.setGone(R.id.ivShareLogo,true);

                //重新布局
                RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams)helper.getView(R.id.ivShareLogo).getLayoutParams();
                lp2.width= DpUtils.dp2px(mContext,98);
                lp2.height=DpUtils.dp2px(mContext,98);
                helper.getView(R.id.ivShareLogo).setLayoutParams(lp2);

            }else{
                helper.setGone(R.id.ivShareLogo,false);
            }
            // The type checks below run after the generic image step, so for their types they
            // replace its picture and its 98dp size.
            if("32".equals(dynamicBean.getShareType())){
                Glide.with(mContext)
                        .load(R.drawable.share_azl)
                        .bitmapTransform(new GlideRoundTransform(mContext))
                        .override(DpUtils.dp2px(mContext,55),DpUtils.dp2px(mContext,55))
                        .into((ImageView) helper.getView(R.id.ivShareLogo));

                helper.setGone(R.id.ivShareLogo,true);

                //重新布局
                RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams)helper.getView(R.id.ivShareLogo).getLayoutParams();
                lp2.width=DpUtils.dp2px(mContext,55);
                lp2.height=DpUtils.dp2px(mContext,55);
                helper.getView(R.id.ivShareLogo).setLayoutParams(lp2);


            }
            if("19".equals(dynamicBean.getShareType())){
                Glide.with(mContext)
                        .load(R.drawable.gc_zth)
                        .bitmapTransform(new GlideRoundTransform(mContext))
                        .override(DpUtils.dp2px(mContext,55),DpUtils.dp2px(mContext,55))
                        .into((ImageView) helper.getView(R.id.ivShareLogo));

                helper.setGone(R.id.ivShareLogo,true);

                //重新布局
                RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams)helper.getView(R.id.ivShareLogo).getLayoutParams();
                lp2.width=DpUtils.dp2px(mContext,55);
                lp2.height=DpUtils.dp2px(mContext,55);
                helper.getView(R.id.ivShareLogo).setLayoutParams(lp2);

            }
            if("14".equals(dynamicBean.getShareType())){

                // Type "14" shows the first image cropped to a circle, or share_lvshi_yuan when
                // there are no images; either way the logo is shown at 55dp.
                if(imagePath!=null&&imagePath.size()>=1){
                    Glide.with(mContext)
                            .load( imagePath.get(0))
                            .bitmapTransform(new CropCircleTransformation(mContext))
                            .placeholder(R.drawable.share_lvshi_yuan)// 设置加载图片
                            .error(R.drawable.share_lvshi_yuan)//设置出错的时候显示的图片
                            .into((ImageView) helper.getView(R.id.ivShareLogo));
                }else{
                    Glide.with(mContext)
                            .load(R.drawable.share_lvshi_yuan)
                            .bitmapTransform(new CropCircleTransformation(mContext))
                            .placeholder(R.drawable.share_lvshi_yuan)// 设置加载图片
                            .error(R.drawable.share_lvshi_yuan)//设置出错的时候显示的图片
                            .into((ImageView) helper.getView(R.id.ivShareLogo));
                }

                helper.setGone(R.id.ivShareLogo,true);

                //重新布局
                RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams)helper.getView(R.id.ivShareLogo).getLayoutParams();
                lp2.width=DpUtils.dp2px(mContext,55);
                lp2.height=DpUtils.dp2px(mContext,55);
                helper.getView(R.id.ivShareLogo).setLayoutParams(lp2);

            }


            if("15".equals(dynamicBean.getShareType())){

                // Type "15" changes the logo only when an image exists, resizing it to 70dp.
                // Without images it stays removed by the generic branch above.
                if(imagePath!=null&&imagePath.size()>=1) {
                    Glide.with(mContext)
                            .load(imagePath.get(0))
                            .bitmapTransform(new GlideRoundTransform(mContext))
                            .placeholder(R.drawable.hq_lvshi_zhuyekongbaiiocn13)// 设置加载图片
                            .error(R.drawable.hq_lvshi_zhuyekongbaiiocn13)
                            .into((ImageView) helper.getView(R.id.ivShareLogo));

                    helper.setGone(R.id.ivShareLogo, true);

                    //重新布局
                    RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) helper.getView(R.id.ivShareLogo).getLayoutParams();
                    lp2.width = DpUtils.dp2px(mContext, 70);
                    lp2.height = DpUtils.dp2px(mContext, 70);
                    helper.getView(R.id.ivShareLogo).setLayoutParams(lp2);
                }

            }


            // Types "16" and "17" ignore the post images and show share_fx_lj at 33dp.
            if("16".equals(dynamicBean.getShareType())||"17".equals(dynamicBean.getShareType())){
                Glide.with(mContext)
                        .load(R.drawable.share_fx_lj)
                        .bitmapTransform(new CropCircleTransformation(mContext))
                        .into((ImageView) helper.getView(R.id.ivShareLogo));

                helper.setGone(R.id.ivShareLogo,true);
                //重新布局
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)helper.getView(R.id.ivShareLogo).getLayoutParams();
                lp.width= DpUtils.dp2px(mContext,33);
                lp.height=DpUtils.dp2px(mContext,33);
                helper.getView(R.id.ivShareLogo).setLayoutParams(lp);

            }

            // Type "18" also raises the content limit from the 2 lines set at the top of the card
            // to 3.
            if("18".equals(dynamicBean.getShareType())){
                Glide.with(mContext)
                        .load(R.drawable.share_hy)
                        .bitmapTransform(new CropCircleTransformation(mContext))
                        .into((ImageView) helper.getView(R.id.ivShareLogo));
                helper.setGone(R.id.ivShareLogo,true);
                //重新布局
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)helper.getView(R.id.ivShareLogo).getLayoutParams();
                lp.width= DpUtils.dp2px(mContext,55);
                lp.height=DpUtils.dp2px(mContext,55);
                helper.getView(R.id.ivShareLogo).setLayoutParams(lp);
                ( helper.<TextView>getView(R.id.tvShareContent)).setMaxLines(3);
            }

            // The listed types get a grey card with 15dp padding on each side; every other share
            // type gets a white card with no padding, which also clears padding left by a recycled
            // row.
            if( "14".equals(dynamicBean.getShareType())||"15".equals(dynamicBean.getShareType())||"16".equals(dynamicBean.getShareType())
            ||"17".equals(dynamicBean.getShareType())||"18".equals(dynamicBean.getShareType())||"19".equals(dynamicBean.getShareType())||
                    "32".equals(dynamicBean.getShareType())){
                helper.setBackgroundColor(R.id.llShareMain,Color.parseColor("#F8F8F8"));
                helper.getView(R.id.llShareMain).setPadding(DpUtils.dp2px(mContext,15), DpUtils.dp2px(mContext,15), DpUtils.dp2px(mContext,15), DpUtils.dp2px(mContext,15));
            }else{
                helper.setBackgroundColor(R.id.llShareMain,Color.WHITE);
                helper.getView(R.id.llShareMain).setPadding(0, 0, 0, 0);
            }

            // getShareType() is non-null and non-empty inside this branch, so calling equals on it
            // here and below is valid.
            if(dynamicBean.getShareType().equals("5")){
                helper.setGone(R.id.ivSharePlay,true);
            }
            //设置标题
            if(dynamicBean.getTitle()!=null&&!dynamicBean.getTitle().equals("")){
                // The title is shown only when it is non-null and non-empty.
                helper.setText(R.id.tvShareTitle,dynamicBean.getTitle());
                helper.setGone(R.id.tvShareTitle,true);
            }else{
                helper.setGone(R.id.tvShareTitle,false);
            }

            //设置内容
            if(dynamicBean.getContent1()!=null){
                // Type "19" adds a fixed prefix to the content; other types show content1 as it
                // is.
                if(dynamicBean.getShareType().equals("19")){
                    helper.setText(R.id.tvShareContent,"【族淘惠】"+dynamicBean.getContent1());
                }else{
                    helper.setText(R.id.tvShareContent,dynamicBean.getContent1());
                }
                helper.setGone(R.id.tvShareContent,true);

            }else{
                helper.setGone(R.id.tvShareContent,false);
            }

            // For example, content1 "100||X" splits into "100" and "X". The -1 limit keeps
            // trailing empty parts, so "100||" still yields a second element and split[1] always
            // exists once "||" is present.
            if(dynamicBean.getContent1()!=null&&dynamicBean.getContent1().contains("||")){
                String[] split = dynamicBean.getContent1().split("\\|\\|", -1);
                // Types "20", "21" and "22" replace the plain text set above with two HTML lines:
                // a label and the first part in orange, then a label and the second part. The
                // three differ only in the first label.
                if(dynamicBean.getShareType().equals("20")){
                    (helper.<TextView>getView(R.id.tvShareContent)).setText(Html.fromHtml("价格：<font color='#FF804D'>"+split[0]+"</font><br/>地址："+split[1]));
                    helper.setGone(R.id.tvShareContent,true);
                }else if(dynamicBean.getShareType().equals("21")){
                    (helper.<TextView>getView(R.id.tvShareContent)).setText(Html.fromHtml("总价：<font color='#FF804D'>"+split[0]+"</font><br/>地址："+split[1]));
                    helper.setGone(R.id.tvShareContent,true);
                }else if(dynamicBean.getShareType().equals("22")){
                    (helper.<TextView>getView(R.id.tvShareContent)).setText(Html.fromHtml("租金：<font color='#FF804D'>"+split[0]+"</font><br/>地址："+split[1]));
                    helper.setGone(R.id.tvShareContent,true);
                }
            }

            // The first image is already in the logo. Emptying the grid's data stops a shared post
            // from also showing its images as a grid.
            helper.setGone(R.id.llShareToDynamic, true);
            itemAdapter.setNewData(null);

            // 设置来源
            helper.setText(R.id.tvShareComefrom, ShareUtils.getShareComefromTab(dynamicBean.getShareType()));
        }else{
            helper.setGone(R.id.llShareToDynamic, false); // 隐藏分享
        }
        // Attached on every bind, even when the card is removed, and reads this row's shareType
        // and detailId at click time.
        helper.getView(R.id.llShareToDynamic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareType=dynamicBean.getShareType();
                String detailId=dynamicBean.getDetailId();
                ShareUtils.toShareToDynamicDetails(mContext,shareType,detailId);
            }
        });


        //vip展示
        if(!personalNewDynamicBean.vipType.equals("")&&!personalNewDynamicBean.effectOrLose.equals("2")){
            // Shown only when vipType is non-empty and effectOrLose is not "2". Cases "1" and "2"
            // use bg_vip_big with white text; "3" and "4" use bg_svip_big with orange text. The
            // label is followed by vipLevel and a space.
            switch (personalNewDynamicBean.vipType){
                case "1":
                    Glide.with(mContext)
                            .load(R.drawable.bg_vip_big)
                            .into((ImageView) helper.getView(R.id.ivVipType));
                    helper.setText(R.id.tvVipType, "VIP"+personalNewDynamicBean.vipLevel+" ");
                    helper.setTextColor(R.id.tvVipType,Color.WHITE);
                    helper.setBackgroundRes(R.id.tvVipType, R.drawable.bg_18radius_fc5716);
                    break;
                case "2":
                    Glide.with(mContext)
                            .load(R.drawable.bg_vip_big)
                            .into((ImageView) helper.getView(R.id.ivVipType));
                    helper.setText(R.id.tvVipType, "年VIP"+personalNewDynamicBean.vipLevel+" ");
                    helper.setTextColor(R.id.tvVipType,Color.WHITE);
                    helper.setBackgroundRes(R.id.tvVipType, R.drawable.bg_18radius_fc5716);
                    break;
                case "3":
                    Glide.with(mContext)
                            .load(R.drawable.bg_svip_big)
                            .into((ImageView) helper.getView(R.id.ivVipType));
                    helper.setText(R.id.tvVipType, "SVIP"+personalNewDynamicBean.vipLevel+" ");
                    helper.setTextColor(R.id.tvVipType, Color.parseColor("#FC5716"));
                    helper.setBackgroundRes(R.id.tvVipType, R.drawable.bg_18radius_ffe953);
                    break;
                case "4":
                    Glide.with(mContext)
                            .load(R.drawable.bg_svip_big)
                            .into((ImageView) helper.getView(R.id.ivVipType));
                    helper.setText(R.id.tvVipType, "年SVIP"+personalNewDynamicBean.vipLevel+" ");
                    helper.setTextColor(R.id.tvVipType, Color.parseColor("#FC5716"));
                    helper.setBackgroundRes(R.id.tvVipType, R.drawable.bg_18radius_ffe953);
                    break;
            }
            // The name turns orange for VIP profiles and is set back to black below, so a recycled
            // row never keeps the wrong colour.
            helper.setTextColor(R.id.tvName,Color.parseColor("#FF804D"));

            helper.setGone(R.id.ivVipType,true);
            helper.setGone(R.id.tvVipType,true);

        }else{
            helper.setTextColor(R.id.tvName,Color.BLACK);
            helper.setGone(R.id.ivVipType,false);
            helper.setGone(R.id.tvVipType,false);
        }

    }

    /**
     * Callbacks raised by convert: onImageClickListener from the media grid,
     * onCommentItemClickListener from a preview entry, and onCommentClickListener from tvAll. Each
     * call site checks the listener for null first.
     */
    public interface OnImageClickListener {
        /**
         * attachType， 附件类型 2表示视频
         * videoPath视频路径 如果是视频
         */
        void onImageClickListener(List<String> list, ImageView imageView, int position, String attachType, String videoPath);

        void onKongClickListener(int position);

        void onCommentClickListener(int position, String dymcId);

        void onCommentItemClickListener(String FromUserNickName, String DiscId, String DiscReplyId,String FromUserId);
    }

    private OnImageClickListener onImageClickListener;
    /**
     * May stay null; clicks that need a listener are then ignored.
     */
    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    /**
     * Nothing is refreshed here, so it must be called before rows are bound, or the list must be
     * refreshed afterwards.
     */
    public void setPersonalNewDynamicBean(PersonalNewDynamicBean personalNewDynamicBean) {
        this.personalNewDynamicBean = personalNewDynamicBean;
    }

    /**
     * Compared with the logged-in user's id on each bind; rows already shown change only when they
     * are rebound.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    private RecyclerView.LayoutManager gridLayoutManager;

    /**
     * Builds the two-entry comment preview for one post. A new list is returned on every call,
     * so each adapter keeps its own row's entries. discList must be non-null, and every element's getDisc()
     * must be non-null.
     */
    private List<ReplyListBean> getCommentData(List<PersonalNewDynamicBean.DymcListBean.DiscListBean> discList){
        // Picks entries in order until two are held. For each comment, the comment itself is added
        // while fewer than two are held, then its first reply if there is still room. For example,
        // comment A with replies r1 and r2 followed by comment B gives [A, r1]. If A has no
        // replies, it gives [A, B]. Once two are held, later comments are not read.
        replyListBeans = new ArrayList<>();
        replyListBeans.clear();
        if(discList.size() > 0){
            for (PersonalNewDynamicBean.DymcListBean.DiscListBean discListBean : discList){
                ReplyListBean replyListBean;
                // Entries built here copy only content, userId and nickName from the comment into
                // content, toUserId and toUserNickName.
                if(replyListBeans.size() < 2){//只显示2条评论
                    replyListBean = new ReplyListBean();
                    replyListBean.setContent(discListBean.getDisc().getContent());
                    replyListBean.setToUserId(discListBean.getDisc().getUserId());
                    replyListBean.setToUserNickName(discListBean.getDisc().getNickName());
                    replyListBeans.add(replyListBean);
                }
                if(replyListBeans.size() < 2){
                    List<ReplyListBean> replyList = discListBean.getDisc().getReplyList();
                    if(replyList != null && replyList.size() > 0){
                        // The first reply is added as the same object held in the comment's reply
                        // list, not as a built copy.
                        replyListBeans.add(replyList.get(0));
                    }
                }
            }
        }
        return  replyListBeans;
    }

    /**
     * position is used both as the index into mData and as the row passed to notifyItemChanged, so
     * the two must match. It must also be a valid index.
     */
    public void addComment(PersonalNewDynamicBean.DymcListBean.DiscListBean comment, int position){
        if(mData.get(position).getDiscList() != null){
            // Inserting at index 0 puts the new comment first in the preview. After the rebind,
            // getCommentData shows it followed by its first reply or, if it has none, by the
            // previous first comment.
            mData.get(position).getDiscList().add(0,comment);
        }else{
            List<PersonalNewDynamicBean.DymcListBean.DiscListBean> discList = new ArrayList<>();
            discList.add(comment);
            mData.get(position).setDiscList(discList);
        }
        // Rebinding the row rebuilds the comment preview from the updated list.
        notifyItemChanged(position);
    }

}
