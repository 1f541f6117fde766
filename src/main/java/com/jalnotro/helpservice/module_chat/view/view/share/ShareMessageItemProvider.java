/*
 * Renders chat messages that carry ShareMessage content as a shared-content card, and turns a tap
 * on the card into navigation to the shared item. The chat list calls newView to inflate a card
 * and cache its child views in a ViewHolder, then calls bindView for each message shown in that
 * card. bindView puts back the sizes and gravity that some share types change, then picks the
 * image, label and body text by comparing the message's shareType string with fixed codes. It also
 * attaches a click listener to the read-more text that opens a screen chosen by the same code.
 * onItemClick sends taps on the whole bubble to that listener, and getContentSummary returns a
 * bracketed label for a message by the same codes.
 */
package com.jalnotro.helpservice.module_chat.view.view.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.fanlibang.view.activity.FLBHomeActivity;
import com.jalnotro.helpservice.module_activity.laxinrank.LaxinrankWebViewActivity;
import com.jalnotro.helpservice.module_caricature.CaricatureWebViewActivity;
import com.jalnotro.helpservice.module_information.InfoArticleDetailsActivity;
import com.jalnotro.helpservice.module_information.InfoGraphDetailsActivity;
import com.jalnotro.helpservice.module_information.InfoVideoDetailsActivity;
import com.jalnotro.helpservice.module_novel.NovelBookDetailActivity;
import com.jalnotro.helpservice.module_video.VideoPlayerListActivity;
import com.jalnotro.helpservice.module_zutaohui.ZuTaoHuiWebViewActivity;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.activity.WebViewActivity;
import com.jalnotro.helpservice.util.GlideRoundTransform;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import org.json.JSONObject;

/**
 * Registers this provider for ShareMessage content, with the progress indicator turned off and the
 * read state shown.
 */
@ProviderTag(
        messageContent = ShareMessage.class,
        showProgress = false,
        showReadState =true)
public class ShareMessageItemProvider extends IContainerItemProvider.MessageProvider<ShareMessage> {
    /**
     * Caches the card's child views so each bind skips the lookups; newView stores one holder as
     * the tag of each view it creates.
     */
    private static class ViewHolder {
        /**
         * Read-more text; bindView sets a new click listener on it each time, bound to the message
         * being shown.
         */
        TextView tv_cheak;
        ImageView img_logo;
        ImageView img_play;
        TextView tv_title;
        TextView tv_content;
        TextView tv_type;
        LinearLayout ll_parent;
        /**
         * clLogo is the container of the logo; its gravity is changed for types 16 and 17.
         */
        ConstraintLayout clLogo;
        /**
         * Gravity clLogo had in the inflated layout, read once in newView so each bind can undo
         * the Gravity.TOP that types 16 and 17 apply.
         */
        int clLogoGravity;
    }


    /**
     * Fills a card that may have shown another message before. It hides the play icon, sets the
     * logo to 70dp and puts back the original gravity, then sets the image, title, label and body
     * through two chains over shareType. shareType must not be null, since every branch calls
     * equals on it.
     */
    @Override
    public void bindView(View v, int position, final ShareMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Only type 5 turns the play icon back on below, so it is hidden at the start of every
        // bind.
        holder.img_play.setVisibility(View.GONE);
        //填充数据
        ConstraintLayout.LayoutParams  layoutpara = (ConstraintLayout.LayoutParams) holder.img_logo.getLayoutParams();//取控件img_logo当前的布局参数
        // Put back the 70dp logo size, since types 16 and 17 shrink this same view to 33dp and the
        // view can be bound again for another type.
        layoutpara.width = DpUtils.dp2px(v.getContext(),70);
        layoutpara.height = DpUtils.dp2px(v.getContext(),70);
        holder.img_logo.setLayoutParams(layoutpara);//使设置好的布局参数应用到控件img_logo
        LinearLayout.LayoutParams  logoParams = (LinearLayout.LayoutParams) holder.clLogo.getLayoutParams();
        // Put back the gravity read in newView, undoing Gravity.TOP left by an earlier bind of
        // type 16 or 17.
        logoParams.gravity = holder.clLogoGravity;
        holder.clLogo.setLayoutParams(logoParams);
        // Default image visibility follows whether an image URL is present; several type branches
        // below override it.
        if (!TextUtils.isEmpty(content.getImageURL())){
            holder.img_logo.setVisibility(View.VISIBLE);
        }else {
            holder.img_logo.setVisibility(View.GONE);
        }
        // Default title visibility follows whether a title is present; types 1 and 8 hide it and
        // types 4, 9 and 10 show it further down.
        if (!TextUtils.isEmpty(content.getTitle())){
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.tv_title.setText(content.getTitle());
        }else {
            holder.tv_title.setVisibility(View.GONE);
        }
        holder.tv_content.setText(content.getContent());
        // Two lines by default, set on every bind so the three lines of type 18 do not carry over.
        holder.tv_content.setMaxLines(2);
        // First chain chooses what goes into img_logo. Types 14 and 15 load the message's image
        // URL with a type-specific drawable shown while loading and on failure, and always show
        // the logo.
        if (content.getShareType().equals("14")){
            Glide.with(v.getContext())
                    .load(content.getImageURL())
                    .bitmapTransform(new GlideRoundTransform(v.getContext()))
                    .placeholder(R.drawable.share_lvshi_yuan)
                    .error(R.drawable.share_lvshi_yuan)
                    .into(holder.img_logo);
            holder.img_logo.setVisibility(View.VISIBLE);
        }else if (content.getShareType().equals("15")){
            Glide.with(v.getContext())
                    .load(content.getImageURL())
                    .bitmapTransform(new GlideRoundTransform(v.getContext()))
                    .placeholder(R.drawable.hq_lvshi_zhuyekongbaiiocn13)
                    .error(R.drawable.hq_lvshi_zhuyekongbaiiocn13)
                    .into(holder.img_logo);
            holder.img_logo.setVisibility(View.VISIBLE);
        }else if (content.getShareType().equals("16") || content.getShareType().equals("17")){
            // Types 16 and 17 ignore the image URL and show a fixed drawable, shrunk to 33dp and
            // pinned to the top of its container.
            Glide.with(v.getContext())
                    .load(R.drawable.share_fx_lj)
                    .bitmapTransform(new GlideRoundTransform(v.getContext()))
                    .into(holder.img_logo);
            holder.img_logo.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams  layoutpara1 = (ConstraintLayout.LayoutParams) holder.img_logo.getLayoutParams();//取控件img_logo当前的布局参数
            layoutpara1.width = DpUtils.dp2px(v.getContext(),33);
            layoutpara1.height = DpUtils.dp2px(v.getContext(),33);
            holder.img_logo.setLayoutParams(layoutpara1);//使设置好的布局参数应用到控件img_logo
            LinearLayout.LayoutParams  layoutpara2 = (LinearLayout.LayoutParams) holder.clLogo.getLayoutParams();
            layoutpara2.gravity = Gravity.TOP;
            holder.clLogo.setLayoutParams(layoutpara2);
        }else if (content.getShareType().equals("18")){
            // Type 18 shows a fixed drawable and lets the body run to three lines.
            Glide.with(v.getContext())
                    .load(R.drawable.share_hy)
                    .bitmapTransform(new GlideRoundTransform(v.getContext()))
                    .into(holder.img_logo);
            holder.img_logo.setVisibility(View.VISIBLE);
            holder.tv_content.setMaxLines(3);
        }else {
            // Any other type loads the image URL with an avatar placeholder and no error drawable,
            // keeping the visibility set from the URL check; types 19 and 100 replace this image
            // in the second chain.
            Glide.with(v.getContext())
                    .load(content.getImageURL())
                    .bitmapTransform(new GlideRoundTransform(v.getContext()))
                    .placeholder(R.drawable.touxiang_img)
                    .into(holder.img_logo);
        }
        // Second chain sets the source label in tv_type and, for some types, the title, play icon
        // or body text. Type 13 changes nothing here.
        if (content.getShareType().equals("1")){
            holder.tv_title.setVisibility(View.GONE);
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("来自动态分享");
        }else if (content.getShareType().equals("4")){
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.tv_type.setVisibility(View.GONE);
        }else if (content.getShareType().equals("5")){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("来自短视频分享");
            holder.img_play.setVisibility(View.VISIBLE);
        }else if (content.getShareType().equals("6")){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("来自资讯分享");
        }else if (content.getShareType().equals("7")){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("来自资讯分享");
        }else if (content.getShareType().equals("8")){
            holder.tv_title.setVisibility(View.GONE);
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("来自资讯分享");
        }else if (content.getShareType().equals("10")){
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("来自漫画分享");
        }else if (content.getShareType().equals("9")){
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("来自小说分享");
        }else if (content.getShareType().equals("11")){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("来自找一找分享");
        }else if (content.getShareType().equals("12")){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("来自逛一逛分享");
        }else if (content.getShareType().equals("13")){
        }else if (content.getShareType().equals("14")){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("来自法律服务分享");
        }else if (content.getShareType().equals("15")){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("来自法律服务分享");
        }else if (content.getShareType().equals("16")){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("来自法律服务分享");
        }else if (content.getShareType().equals("17")){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("来自法律服务分享");
        }else if (content.getShareType().equals("18")){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("来自合缘分享");
        }else if (content.getShareType().equals("19")){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("来自族淘惠分享");
            holder.img_logo.setVisibility(View.VISIBLE);
            // This second Glide load into the same view replaces the request started by the else
            // branch of the first chain, so the fixed logo is what shows.
            Glide.with(v.getContext())
                    .load(R.drawable.gc_zth)
                    .bitmapTransform(new GlideRoundTransform(v.getContext()))
                    .placeholder(R.drawable.gc_zth)
                    .into(holder.img_logo);
            // Prefixes the body with a fixed bracketed tag, overwriting the plain text set
            // earlier.
            holder.tv_content.setText("【族淘惠】"+content.getContent());
        }else if (content.getShareType().equals("20")){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("来自房产分享");
            // For house shares the body is two fields joined by ||; without || the plain body set
            // earlier stays.
            if (content.getContent().contains("||")){
                // Limit -1 keeps trailing empty fields, so a body containing || always yields at
                // least two entries; e.g. "1.2M||North Road 8" gives the price 1.2M and the
                // address North Road 8.
                String[] strs=content.getContent().split("\\|\\|", -1);
                // The first field is shown in orange and the address goes on the next line; the
                // whole string is parsed as HTML.
                String html = "价格：<font color='#FF804D'>"+strs[0]+"</font><br/>"+"地址："+strs[1];
                holder.tv_content.setText(Html.fromHtml(html));
            }
        }else if (content.getShareType().equals("21")){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("来自房产分享");
            if (content.getContent().contains("||")){
                // Same split and layout as type 20; only the price label differs.
                String[] strs=content.getContent().split("\\|\\|", -1);
                String html = "总价：<font color='#FF804D'>"+strs[0]+"</font><br/>"+"地址："+strs[1];
                holder.tv_content.setText(Html.fromHtml(html));
            }
        }else if (content.getShareType().equals("22")){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("来自房产分享");
            if (content.getContent().contains("||")){
                // Same split and layout as type 20, with a rent label.
                String[] strs=content.getContent().split("\\|\\|", -1);
                String html = "租金：<font color='#FF804D'>"+strs[0]+"</font><br/>"+"地址："+strs[1];
                holder.tv_content.setText(Html.fromHtml(html));
            }
        }else if (content.getShareType().equals("1000")){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("来自活动分享");
        }else if (content.getShareType().equals("100")){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("来自返利购分享");
            holder.img_logo.setVisibility(View.VISIBLE);
            // Fixed logo for type 100, replacing the image loaded by the else branch of the first
            // chain.
            Glide.with(v.getContext())
                    .load(R.drawable.gc_flb)
                    .bitmapTransform(new GlideRoundTransform(v.getContext()))
                    .placeholder(R.drawable.gc_zth)
                    .into(holder.img_logo);
            holder.tv_content.setText("【返利购】"+content.getContent());
        }
        //阅读全文事件
        holder.tv_cheak.setOnClickListener(new View.OnClickListener() {
            // Routes by the same shareType codes, reading shareType when tapped. Most branches
            // pass the message's detailId in an extra named for the target screen. Code 13, and
            // any code without a branch, do nothing.
            @Override
            public void onClick(View v) {
                // Shared intent to ContentActivity, used only by branches that choose the screen
                // through a key_fragment number; the other branches build their own intents.
                Intent intent = new Intent(v.getContext(), ContentActivity.class);
                if (content.getShareType().equals("1")){
                    intent.putExtra("key_fragment",1793);
                    intent.putExtra("dymcId",content.getDetailId());
                    v.getContext().startActivity(intent);
                }else if (content.getShareType().equals("4")){
                    // Type 4 also needs groupId from the message's JSON extra. optString gives an
                    // empty string when the key is missing, and a parse failure skips navigation
                    // without any message.
                    try {
                        JSONObject json=new JSONObject(content.getExtra());
                        String groupId = json.optString("groupId");
                        intent.putExtra("key_fragment",393560);
                        intent.putExtra("activityId",content.getDetailId());
                        intent.putExtra("groupId",groupId);
                        v.getContext().startActivity(intent);
                    }catch (Exception e){

                    }
                }else if (content.getShareType().equals("5")){
                    // The short-video share opens its own player, with detailId passed as dymcId.
                    Intent intent2 = new Intent(v.getContext(), VideoPlayerListActivity.class);
                    intent2.putExtra("dymcId",content.getDetailId());
                    v.getContext().startActivity(intent2);
                }else if (content.getShareType().equals("6")){
                    Intent intent2 = new Intent(v.getContext(), InfoArticleDetailsActivity.class);
                    intent2.putExtra("infoId",content.getDetailId());
                    v.getContext().startActivity(intent2);
                }else if (content.getShareType().equals("7")){
                    Intent intent2 = new Intent(v.getContext(), InfoGraphDetailsActivity.class);
                    intent2.putExtra("infoId",content.getDetailId());
                    v.getContext().startActivity(intent2);
                }else if (content.getShareType().equals("8")){
                    Intent intent2 = new Intent(v.getContext(), InfoVideoDetailsActivity.class);
                    intent2.putExtra("infoId",content.getDetailId());
                    v.getContext().startActivity(intent2);
                }else if (content.getShareType().equals("10")){
                    // Opens the comic page in a web view at a URL built from detailId; the name
                    // extra is left empty.
                    Bundle mBundle=new Bundle();
                    mBundle.putString("name", "");
                    mBundle.putString("url","http://h5.sharehost.example/comics/"+"/#/comicsDetails?comicId="+content.getDetailId()+"&enterType=othersPage");
                    Intent intent2 = new Intent(v.getContext(), CaricatureWebViewActivity.class);
                    intent2.putExtras(mBundle);
                    v.getContext().startActivity(intent2);
                }else if (content.getShareType().equals("9")){
                    Intent intent2 = new Intent(v.getContext(), NovelBookDetailActivity.class);
                    intent2.putExtra("bookId",content.getDetailId());
                    v.getContext().startActivity(intent2);
                }else if (content.getShareType().equals("11")){
                    // Types 11 and 12 reach ContentActivity through a Bundle instead of the shared
                    // intent and differ only in the key_fragment value.
                    Intent intent2= new Intent(v.getContext(), ContentActivity.class);
                    Bundle mBundle=new Bundle();
                    mBundle.putInt("key_fragment", 21508);
                    mBundle.putString("ShopId", content.getDetailId());
                    intent2.putExtras(mBundle);
                    v.getContext().startActivity(intent2);
                }else if (content.getShareType().equals("12")){
                    Intent intent2= new Intent(v.getContext(), ContentActivity.class);
                    Bundle mBundle=new Bundle();
                    mBundle.putInt("key_fragment", 21764);
                    mBundle.putString("ShopId", content.getDetailId());
                    intent2.putExtras(mBundle);
                    v.getContext().startActivity(intent2);
                }else if (content.getShareType().equals("13")){
                }else if (content.getShareType().equals("14")){
                    // Types 14 to 17 each pick their own key_fragment number and extra name for
                    // detailId.
                    intent.putExtra("key_fragment", 321);
                    intent.putExtra("lawyerUserId",content.getDetailId());
                    v.getContext().startActivity(intent);
                }else if (content.getShareType().equals("15")){
                    intent.putExtra("key_fragment", 293);
                    intent.putExtra("lawfirmUserId",content.getDetailId());
                    v.getContext().startActivity(intent);
                }else if (content.getShareType().equals("16")){
                    intent.putExtra("key_fragment", 290);
                    intent.putExtra("data",content.getDetailId());
                    v.getContext().startActivity(intent);
                }else if (content.getShareType().equals("17")){
                    intent.putExtra("key_fragment", 297);
                    // detailId holds two ids joined by ||; e.g. "3||42" gives levelId 3 and
                    // statuteId 42.
                    String[] strs=content.getDetailId().split("\\|\\|");
                    intent.putExtra("levelId",strs[0]);
                    intent.putExtra("statuteId",strs[1]);
                    v.getContext().startActivity(intent);
                }else if (content.getShareType().equals("18")){
                    // The page opens only when the network is reachable; otherwise the tap does
                    // nothing.
                    if (NetworkUtil.isNetworkAvailable(v.getContext())){
                        String name = "合缘";
                        String url;
                        // Appends the logged-in user's token to the page URL; when no login bean
                        // exists the token parameter is left empty.
                        if (App.getLoginBean() != null){
                            url = "https://m.sharehost.example//social/fate?token=" + App.getLoginBean().getToken();
                        }else {
                            url = "https://m.sharehost.example//social/fate?token=";
                        }
                        Intent intent2 = new Intent(v.getContext(), WebViewActivity.class);
                        intent2.putExtra("name", name);
                        intent2.putExtra("url", url);
                        v.getContext().startActivity(intent2);
                    }
                }else if (content.getShareType().equals("19")){
                    Bundle mBundle=new Bundle();
                    mBundle.putBoolean("fullscreen", true);
                    // Here detailId is itself the page URL, opened full screen.
                    mBundle.putString("url",content.getDetailId());
                    Intent intent2= new Intent(v.getContext(), ZuTaoHuiWebViewActivity.class);
                    intent2.putExtras(mBundle);
                    v.getContext().startActivity(intent2);
                }else if (content.getShareType().equals("20")){
                    // The three house types each use a different key_fragment; type 21 names its
                    // id extra oliHouseId, and types 20 and 22 use houseId.
                    intent.putExtra("key_fragment", 19);
                    intent.putExtra("houseId",content.getDetailId());
                    v.getContext().startActivity(intent);
                }else if (content.getShareType().equals("21")){
                    intent.putExtra("key_fragment", 18);
                    intent.putExtra("oliHouseId",content.getDetailId());
                    v.getContext().startActivity(intent);
                }else if (content.getShareType().equals("22")){
                    intent.putExtra("key_fragment", 5376);
                    intent.putExtra("houseId",content.getDetailId());
                    v.getContext().startActivity(intent);
                }else if (content.getShareType().equals("1000")){
                    // Like type 18, opens only when the network is reachable, and detailId is used
                    // as the page URL.
                    if (NetworkUtil.isNetworkAvailable(v.getContext())){
                        Intent intent2 = new Intent(v.getContext(), LaxinrankWebViewActivity.class);
                        intent2.putExtra("name", "活动");
                        intent2.putExtra("url", content.getDetailId());
                        intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);//页面已在栈顶时不重复打开
                        v.getContext().startActivity(intent2);
                    }
                }else if (content.getShareType().equals("100")){
                    // detailId is passed as the url extra of the home activity.
                    Intent intent2= new Intent(v.getContext(), FLBHomeActivity.class);
                    intent2.putExtra("url", content.getDetailId());
                    v.getContext().startActivity(intent2);
                }
            }
        });
    }

    /**
     * Maps shareType to a fixed bracketed label. Codes in one family (6 to 8, 14 to 17, 20 to 22)
     * share a label, and 13 or any unknown code falls back to [分享]. shareType must not be null.
     */
    @Override
    public Spannable getContentSummary(ShareMessage data) {
        if (data.getShareType().equals("1")){
            return new SpannableString("[动态分享]");
        }else if (data.getShareType().equals("4")){
            return new SpannableString("[群活动分享]");
        }else if (data.getShareType().equals("5")){
            return new SpannableString("[短视频分享]");
        }else if (data.getShareType().equals("6")){
            return new SpannableString("[资讯分享]");
        }else if (data.getShareType().equals("7")){
            return new SpannableString("[资讯分享]");
        }else if (data.getShareType().equals("8")){
            return new SpannableString("[资讯分享]");
        }else if (data.getShareType().equals("10")){
            return new SpannableString("[漫画分享]");
        }else if (data.getShareType().equals("9")){
            return new SpannableString("[小说分享]");
        }else if (data.getShareType().equals("11")){
            return new SpannableString("[找一找分享]");
        }else if (data.getShareType().equals("12")){
            return new SpannableString("[逛一逛分享]");
        }else if (data.getShareType().equals("13")){
            return new SpannableString("[分享]");
        }else if (data.getShareType().equals("14")){
            return new SpannableString("[法律服务分享]");
        }else if (data.getShareType().equals("15")){
            return new SpannableString("[法律服务分享]");
        }else if (data.getShareType().equals("16")){
            return new SpannableString("[法律服务分享]");
        }else if (data.getShareType().equals("17")){
            return new SpannableString("[法律服务分享]");
        }else if (data.getShareType().equals("18")){
            return new SpannableString("[合缘分享]");
        }else if (data.getShareType().equals("19")){
            return new SpannableString("[族淘惠分享]");
        }else if (data.getShareType().equals("20")){
            return new SpannableString("[房产分享]");
        }else if (data.getShareType().equals("21")){
            return new SpannableString("[房产分享]");
        }else if (data.getShareType().equals("22")){
            return new SpannableString("[房产分享]");
        }else if (data.getShareType().equals("1000")){
            return new SpannableString("[活动分享]");
        }else if (data.getShareType().equals("100")){
            return new SpannableString("[返利购分享]");
        }
        return new SpannableString("[分享]");
    }

    /**
     * Tapping anywhere on the bubble acts like tapping the read-more text, so it depends on
     * bindView having already set that listener for this message.
     */
    @Override
    public void onItemClick(View view, int position, ShareMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.tv_cheak.performClick();
    }

    /**
     * Inflates with no parent, so layout attributes on the card's root are not applied here; child
     * views such as clLogo still get params from their parents in the layout.
     */
    @Override
    public View newView(Context context, ViewGroup group) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_message_share, null);
        ViewHolder holder = new ViewHolder();
        holder.img_logo = (ImageView) v.findViewById(R.id.img_logo);
        holder.tv_title = (TextView) v.findViewById(R.id.tv_title);
        holder.tv_content = (TextView) v.findViewById(R.id.tv_content);
        holder.tv_cheak = (TextView) v.findViewById(R.id.tv_cheak);
        holder.tv_type = (TextView) v.findViewById(R.id.tv_type);
        holder.ll_parent = (LinearLayout) v.findViewById(R.id.ll_parent);
        holder.img_play = (ImageView) v.findViewById(R.id.img_play);
        holder.clLogo = (ConstraintLayout) v.findViewById(R.id.clLogo);
        // Records clLogo's layout gravity once, before any bind changes it, for bindView to put
        // back on each call; the cast holds only while clLogo's parent in the layout is a
        // LinearLayout.
        holder.clLogoGravity = ((LinearLayout.LayoutParams) holder.clLogo.getLayoutParams()).gravity;
        v.setTag(holder);
        return v;
    }
}
