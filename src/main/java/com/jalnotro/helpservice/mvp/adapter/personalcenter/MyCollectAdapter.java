/*
 * Binds each saved ("collected") row to a swipeable list item and decides what a tap on it opens.
 * For every bind, convert hides all six content blocks, parses the row's content string as JSON,
 * and then shows and fills at most one block chosen by collectType. The click listener captures
 * that same parsed object, so a tap reads the same fields that were displayed. The delete button
 * asks the presenter to remove the entry using the logged-in user's id and the row uid. Only on a
 * success response does it close the swipe menu, drop the row from the adapter's data and refresh
 * the list.
 */
package com.jalnotro.helpservice.mvp.adapter.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.MyCollectBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_caricature.CaricatureWebViewActivity;
import com.jalnotro.helpservice.module_chat.view.activity.MyPicturePagerActivity;
import com.jalnotro.helpservice.module_chat.view.activity.PlayerActivity;
import com.jalnotro.helpservice.module_chat.view.view.video.VideoMessage;
import com.jalnotro.helpservice.module_information.InfoArticleDetailsActivity;
import com.jalnotro.helpservice.module_information.InfoGraphDetailsActivity;
import com.jalnotro.helpservice.module_information.InfoVideoDetailsActivity;
import com.jalnotro.helpservice.module_novel.NovelBookDetailActivity;
import com.jalnotro.helpservice.module_video.VideoPlayerListActivity;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.presenter.personalCenter.MyCollectPresenter;
import com.jalnotro.helpservice.util.TimeUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.message.UserInfoManager;

import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imkit.utils.RongOperationPermissionUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心-我的收藏item
 */

public class MyCollectAdapter extends BaseQuickAdapter<MyCollectBean.RowsBean, BaseViewHolder> {

    /**
     * The only presenter call made here is the delete request from the swipe menu's delete button.
     */
    MyCollectPresenter myCollectPresenter;
    /**
     * Serves as the Glide context for every image load, starts each detail screen, and is the
     * target of the storage permission request.
     */
    Activity activity;

    /**
     * Only the item layout is passed, so the rows must be supplied later through the base adapter.
     */
    public MyCollectAdapter(MyCollectPresenter myCollectPresenter, Activity activity) {
        super(R.layout.item_my_collect_list);
        this.myCollectPresenter = myCollectPresenter;
        this.activity = activity;
    }

    /**
     * Runs on each bind of a possibly recycled holder, so every block's visibility and the tap
     * listener are set again here for the current row.
     */
    @Override
    protected void convert(final BaseViewHolder holder, final MyCollectBean.RowsBean item) {
        // Held in a final local so the asynchronous success callback can close the open swipe menu
        // before the row is removed.
        final SwipeMenuLayout swipeMenuLayout = holder.getView(R.id.swipe);
        holder.setOnClickListener(R.id.tvDelete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is asynchronous, so the row stays on screen until the callback
                // decides its fate.
                myCollectPresenter.deleteCollect(App.getLoginBean().getUserId(), item.uid,
                        new SimpleMyCallBack<ResponseData>() {
                            @Override
                            public void onNext(ResponseData data) {
                                // On a failed response the row is kept and the server's message is
                                // shown instead.
                                if (data.isSuccess()) {
                                    swipeMenuLayout.quickClose();
                                    // Removes the captured item object from the adapter's own
                                    // list, then rebinds the whole list rather than a single
                                    // position.
                                    getData().remove(item);
                                    notifyDataSetChanged();
                                    ToastMaster.toast("原文已被删除");
                                } else {
                                    ToastMaster.toast(data.getMsg());
                                }
                            }
                        });
            }
        });
        // Registers llyItem with the base adapter as a child-click view; the tap routing for this
        // row is attached to the same view further down.
        holder.addOnClickListener(R.id.llyItem);
        // All blocks start hidden because a recycled view may still show another type's block. The
        // switch re-shows only the one for this row, so an unrecognised collectType leaves the
        // item with no content block.
        holder.setGone(R.id.ll_text, false);
        holder.setGone(R.id.ll_image, false);
        holder.setGone(R.id.ll_voice, false);
        holder.setGone(R.id.ll_video, false);
        holder.setGone(R.id.ll_dongtai, false);
        holder.setGone(R.id.ll_location, false);
        TextView tvName = holder.getView(R.id.tvName);
        holder.setText(R.id.tvTime, TimeUtils.getYYYYMMDDHHmm(item.collectDt));
        // Defaults to the row's own userId. The 30501, 30601, 30201, 31101 and 30701 branches
        // replace it with the JSON senderUserId, 30101 and 30301 with the JSON userId, and 30801,
        // 30401 and 30901 keep the row value.
        String userId = item.userId;
        try {
            // getString throws JSONException when a key is absent, so a malformed string or a
            // missing field jumps to the outer catch. The block shown so far stays visible, no new
            // tap listener is attached in that bind, and the user lookup at the end still runs.
            final JSONObject object = new JSONObject(item.content);
            switch (item.collectType) {
                case "30501":
                    holder.setGone(R.id.ll_text, true);
                    String msgContent = object.getString("msgContent");
                    userId = object.getString("senderUserId");
                    if (!TextUtils.isEmpty(msgContent)) {
                        holder.setText(R.id.tv_text, msgContent);
                    }
                    break;
                case "30601":
                    holder.setGone(R.id.ll_voice, true);
                    String date = object.getString("duration");
                    userId = object.getString("senderUserId");
                    if (!TextUtils.isEmpty(date)) {
                        // The duration text is shown with two apostrophes appended, so "12"
                        // becomes 12''.
                        holder.setText(R.id.tv_voice, date + "''");
                    }
                    break;
                case "30201":
                    holder.setGone(R.id.ll_image, true);

                    ImageView img_image = holder.getView(R.id.img_image);
                    String imageUrl = object.getString("imageUrl");
                    userId = object.getString("senderUserId");
                    if (!TextUtils.isEmpty(imageUrl)) {
                        // The image loads only when the URL is non-empty, is centre-cropped, and
                        // shows the default drawable while it loads.
                        Glide.with(activity).load(imageUrl).centerCrop().placeholder(R.drawable.zhufu_quesheng_img).into(img_image);
                    }
                    break;
                case "31101":
                    holder.setGone(R.id.ll_location, true);
                    userId = object.getString("senderUserId");
                    // Location and address are toggled separately, so an empty one hides only its
                    // own line. For example, location "Park" with address "" shows tv_lovation and
                    // hides tv_address.
                    if (!TextUtils.isEmpty(object.getString("location"))) {
                        holder.setGone(R.id.tv_lovation, true);
                        holder.setText(R.id.tv_lovation, object.getString("location"));
                    } else {
                        holder.setGone(R.id.tv_lovation, false);
                    }
                    if (!TextUtils.isEmpty(object.getString("address"))) {
                        holder.setGone(R.id.tv_address, true);
                        holder.setText(R.id.tv_address, object.getString("address"));
                    } else {
                        holder.setGone(R.id.tv_address, false);
                    }
                    break;
                case "30701":
                    holder.setGone(R.id.ll_video, true);

                    ImageView img_video = holder.getView(R.id.img_video);
                    String thumbnailUrl = object.getString("thumbnailUrl");
                    userId = object.getString("senderUserId");
                    String duration = object.getString("duration");
                    if (!TextUtils.isEmpty(thumbnailUrl)) {
                        Glide.with(activity).load(thumbnailUrl).centerCrop().placeholder(R.drawable.zhufu_quesheng_img).into(img_video);
                    }
                    if (!TextUtils.isEmpty(duration)) {
                        // The duration is parsed as a float and then cut to whole seconds, as
                        // minutes and seconds with a leading zero below 10. For example, "7.8" is
                        // shown as "00:07" and "75.3" as "01:15".
                        int time = (int) Float.parseFloat(duration);
                        // Minutes are padded only below 10, so 754 seconds gives 754/60 = 12 and
                        // 754%60 = 34, displayed as "12:34".
                        String minutes = (time / 60 < 10 ? "0" : "") + (time / 60) + ":";
                        time = time % 60;
                        if (time < 10) {
                            holder.setText(R.id.tv_video, minutes + "0" + time);
                        } else {
                            holder.setText(R.id.tv_video, minutes + time);
                        }
                    }
                    break;
                case "30101":
                    holder.setGone(R.id.ll_dongtai, true);

                    ImageView img_dongtai = holder.getView(R.id.img_dongtai);
                    // This type takes the poster's id from the JSON userId and writes nickName
                    // straight into tvName.
                    userId = object.getString("userId");
                    holder.setText(R.id.tv_dongtai, object.getString("content"));
                    tvName.setText(object.getString("nickName"));
                    // Types "1" and "2" both show the imagePath picture and "3" hides the image.
                    // Any other value leaves the image view's visibility as it was.
                    switch (object.getString("attachType")) {
                        case "1":
                            //图片
                            img_dongtai.setVisibility(View.VISIBLE);
                            Glide.with(activity).load(object.getString("imagePath")).centerCrop().placeholder(R.drawable.zhufu_quesheng_img).into(img_dongtai);
                            break;
                        case "2":
                            //视频
                            img_dongtai.setVisibility(View.VISIBLE);
                            Glide.with(activity).load(object.getString("imagePath")).centerCrop().placeholder(R.drawable.zhufu_quesheng_img).into(img_dongtai);
                            break;
                        case "3":
                            //文字
                            img_dongtai.setVisibility(View.GONE);
                            break;
                    }
                    break;
                // 30801, 30401, 30301 and 30901 all reuse the ll_dongtai block, with its
                // img_dongtai and tv_dongtai views, and differ only in the JSON keys read. Those
                // keys are novelPath/novelName, coverPath/content, coverPath/content and
                // coverPath/comicName.
                case "30801":
                    //小说
                    holder.setGone(R.id.ll_dongtai, true);

                    ImageView novelImg = holder.getView(R.id.img_dongtai);

                    // The cover is made visible and loaded only for a non-empty path; an empty
                    // path leaves the image view's visibility untouched.
                    if (!object.getString("novelPath").isEmpty()) {

                        novelImg.setVisibility(View.VISIBLE);
                        Glide.with(activity).load(object.getString("novelPath")).centerCrop().placeholder(R.drawable.zhufu_quesheng_img).into(novelImg);
                    }

                    if (!object.getString("novelName").isEmpty()) {

                        holder.setText(R.id.tv_dongtai, object.getString("novelName"));
                    }

                    break;
                case "30401":
                    //资讯
                    holder.setGone(R.id.ll_dongtai, true);

                    ImageView inform_img = holder.getView(R.id.img_dongtai);

                    if (!object.getString("coverPath").isEmpty()) {
                        inform_img.setVisibility(View.VISIBLE);
                        Glide.with(activity).load(object.getString("coverPath")).centerCrop().placeholder(R.drawable.zhufu_quesheng_img).into(inform_img);

                    }

                    if (!object.getString("content").isEmpty()) {
                        holder.setText(R.id.tv_dongtai, object.getString("content"));
                    }
                    break;
                case "30301":
                    //视频
                    holder.setGone(R.id.ll_dongtai, true);

                    ImageView class_img = holder.getView(R.id.img_dongtai);

                    userId = object.getString("userId");

                    // Unlike the other shared-block types, this one always shows the image view
                    // and loads coverPath without checking it for emptiness.
                    class_img.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(object.getString("coverPath")).centerCrop().placeholder(R.drawable.zhufu_quesheng_img).into(class_img);

                    if (!object.getString("content").isEmpty()) {
                        holder.setText(R.id.tv_dongtai, object.getString("content"));
                    }
                    break;
                case "30901":
                    //动漫
                    holder.setGone(R.id.ll_dongtai, true);

                    ImageView share_speedBook_coverPath = holder.getView(R.id.img_dongtai);

                    if (!object.getString("coverPath").isEmpty()) {
                        share_speedBook_coverPath.setVisibility(View.VISIBLE);
                        Glide.with(activity).load(object.getString("coverPath")).centerCrop().placeholder(R.drawable.zhufu_quesheng_img).into(share_speedBook_coverPath);
                    }

                    if (!object.getString("comicName").isEmpty()) {
                        holder.setText(R.id.tv_dongtai, object.getString("comicName"));
                    }

                    break;
            }
            // Attached on every successful bind so the recycled view's listener always belongs to
            // the current row. It captures item and object, so the tap reuses the JSON parsed
            // above.
            holder.setOnClickListener(R.id.llyItem, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception raised while routing, such as a missing key or an unparsable
                    // number, is caught here and only printed, and the tap then opens nothing.
                    try {
                        Intent intent;
                        switch (item.collectType) {
                            case "30501":
                                String msgContent = object.getString("msgContent");
                                String userId = object.getString("senderUserId");

                                // ContentActivity hosts a screen selected by key_fragment. Text
                                // and voice both use 880 and differ only by the "type" extra and,
                                // for voice, the "date" extra.
                                Intent intent1 = new Intent(activity, ContentActivity.class);
                                intent1.putExtra("key_fragment", 880);
                                intent1.putExtra("msgContent", msgContent);
                                intent1.putExtra("userId", userId);
                                intent1.putExtra("time", item.collectDt);
                                intent1.putExtra("type", "text");
                                activity.startActivity(intent1);

                                break;
                            case "30601":
                                String duration = object.getString("duration");
                                String content = object.getString("msgContent");
                                String userIds = object.getString("senderUserId");

                                Intent intent2 = new Intent(activity, ContentActivity.class);
                                intent2.putExtra("key_fragment", 880);
                                intent2.putExtra("msgContent", content);
                                intent2.putExtra("userId", userIds);
                                intent2.putExtra("time", item.collectDt);
                                intent2.putExtra("date", duration);
                                intent2.putExtra("type", "voice");
                                activity.startActivity(intent2);

                                break;
                            case "30201":

                                String imageUrl1 = object.getString("imageUrl");
                                String senderUserId1 = object.getString("senderUserId");
                                String targetId1 = object.getString("targetId");
                                // The same parsed URI is passed as both ImageMessage arguments. It
                                // is wrapped in a private-conversation Message because the picture
                                // pager receives a whole Message extra.
                                Uri uri1 = Uri.parse(imageUrl1);


                                ImageMessage imageMessage = ImageMessage.obtain(uri1, uri1);

                                Message messageData = new Message();

                                messageData.setTargetId(targetId1);
                                messageData.setSenderUserId(senderUserId1);
                                messageData.setContent(imageMessage);
                                messageData.setConversationType(Conversation.ConversationType.PRIVATE);

                                Intent intent5 = new Intent(activity, MyPicturePagerActivity.class);
                                // Restricts the intent to this app's own package.
                                intent5.setPackage(activity.getPackageName());
                                intent5.putExtra("message", messageData);
                                activity.startActivity(intent5);
                                break;
                            case "31101":
                                //跳转地图
                                String location = object.getString("location");
                                String address = object.getString("address");
                                // Coordinates are stored as strings and parsed with
                                // Double.valueOf, so "31.23" becomes 31.23, while a non-numeric
                                // value throws into the outer catch.
                                Double latitude = Double.valueOf(object.getString("lat"));
                                Double longitude = Double.valueOf(object.getString("lon"));

                                Intent intent10 = new Intent(activity, ContentActivity.class);
                                // The map screen is the ContentActivity fragment selected by 1559,
                                // fed with the parsed coordinates and both text fields.
                                intent10.putExtra("key_fragment", 1559);
                                intent10.putExtra("latitude", latitude);
                                intent10.putExtra("longitude", longitude);
                                intent10.putExtra("address", address);
                                intent10.putExtra("location", location);
                                activity.startActivity(intent10);
                                break;
                            case "30701":
                                //播放视频

                                String video_uri = object.getString("videoUrl");
                                String thumbnailH = object.getString("thumbnailH");
                                String thumbnailW = object.getString("thumbnailW");
                                String thumbnailUrl = object.getString("thumbnailUrl");

                                String targetId = object.getString("targetId");
                                String senderUserId = object.getString("senderUserId");

                                // videoUrl is used both as the file path and as the URL argument.
                                // The thumbnail width and height are parsed from strings, so "720"
                                // becomes 720f, and a non-numeric value throws into the outer
                                // catch.
                                VideoMessage videoMessage = VideoMessage.obtain(new File(video_uri), thumbnailUrl, Float.parseFloat(thumbnailW), Float.parseFloat(thumbnailH), video_uri, 0f, "");
                                Message messageData1 = new Message();

                                messageData1.setTargetId(targetId);
                                messageData1.setSenderUserId(senderUserId);
                                messageData1.setContent(videoMessage);
                                messageData1.setConversationType(Conversation.ConversationType.PRIVATE);

                                messageData1.setReceivedStatus(new Message.ReceivedStatus(0));
                                // When the media operation check returns false, the tap ends here
                                // without requesting permission or opening the player.
                                if (!RongOperationPermissionUtils.isMediaOperationPermit(activity)) {
                                    return;
                                }
                                String[] STORAGE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                                // Without write-storage permission the tap only requests it, with
                                // request code 100. The player opens on a later tap once the
                                // permission is held.
                                if (!PermissionCheckUtil.checkPermissions(v.getContext(), STORAGE)) {
                                    PermissionCheckUtil.requestPermissions(activity, STORAGE, 100);
                                } else {
                                    Intent intent11 = new Intent(activity, PlayerActivity.class);

                                    intent11.putExtra("videoMessage", videoMessage);
                                    intent11.putExtra("Message", messageData1);
                                    intent11.putExtra("Progress", 0);
                                    // The player is started only if some activity resolves the
                                    // intent; otherwise a short toast is shown.
                                    if (intent11.resolveActivity(activity.getPackageManager()) != null) {
                                        activity.startActivity(intent11);
                                    } else {
                                        Toast.makeText(activity, "Sight Module does not exist.", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                break;
                            case "30101":
                                //跳转动态详情

                                JSONObject dynamicParams = new JSONObject(item.params);

                                Intent intent3 = new Intent(activity, ContentActivity.class);
                                intent3.putExtra("key_fragment", 1793);
                                intent3.putExtra("dymcId", dynamicParams.getString("dymcId"));
                                activity.startActivity(intent3);

                                break;
                            case "30301":
                                //跳转视频列表
                                JSONObject videoParams = new JSONObject(item.params);

                                Intent intent9 = new Intent(activity, VideoPlayerListActivity.class);
                                // The videoId value is passed under the "dymcId" key.
                                intent9.putExtra("dymcId", videoParams.getString("videoId"));
                                activity.startActivity(intent9);
                                break;
                            case "30801"://跳转到小说详情
                                Intent intent7 = new Intent(activity, NovelBookDetailActivity.class);
                                intent7.putExtra("bookId", object.getString("novelId"));
                                activity.startActivity(intent7);
                                break;
                            case "30901":
                                //跳转详情
                                Bundle bundle = new Bundle();
                                bundle.putString("name", "");

                                // The URL is a fixed prefix followed by the comicId from content,
                                // so comicId 42 ends the URL with
                                // "comicId=42&enterType=othersPage".
                                bundle.putString("url", "http://h5.app.example/" + "comics/" + "/" + "#/" + "comicsDetails?" + "comicId=" + object.getString("comicId") + "&enterType=othersPage");

                                Intent intent8 = new Intent(activity, CaricatureWebViewActivity.class);
                                intent8.putExtras(bundle);
                                activity.startActivity(intent8);
                                break;
                            case "30401":
                                //资讯详情
                                JSONObject infoParams = new JSONObject(item.params);
                                String infoType = infoParams.getString("infoType");
                                // infoType "1" opens the article screen, "2" the video screen and
                                // "4" the graph screen. Any other value leaves intent null, so the
                                // tap ends in the catch below without opening a screen.
                                if ("1".equals(infoType)) {
                                    intent = new Intent(activity, InfoArticleDetailsActivity.class);
                                } else if ("2".equals(infoType)) {
                                    intent = new Intent(activity, InfoVideoDetailsActivity.class);
                                } else if ("4".equals(infoType)) {
                                    intent = new Intent(activity, InfoGraphDetailsActivity.class);
                                } else {
                                    intent = null;
                                }
                                intent.putExtra("infoId", infoParams.getString("infoId"));
                                activity.startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the try in every case, using the userId resolved so far. If parsing failed
        // before a branch replaced it, that is still the row's own userId.
        UserInfoManager.getInstance().setUserImg(userId, null, tvName);
    }
}
