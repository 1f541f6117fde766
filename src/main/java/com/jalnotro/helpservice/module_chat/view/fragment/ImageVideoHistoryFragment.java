/*
 * Shows the image and video messages of one RongIM conversation in a grid and lets the user select
 * items to collect, delete or download. initData reads the target id and type from the intent,
 * then getData starts two history queries. Each query's callback, on success or error, advances a
 * shared counter and calls setData, which builds the grid only after both have answered. The
 * adapter reads the fragment's lists and the select flag directly. A tap either toggles the item's
 * selection or opens a viewer. Downloads report back through MyHandler, which shows toasts and
 * asks the media scanner to index saved files.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.http.OkHttpUtil;
import com.jalnotro.helpservice.module_chat.util.MessageManagaUtil;
import com.jalnotro.helpservice.module_chat.view.activity.MyPicturePagerActivity;
import com.jalnotro.helpservice.module_chat.view.activity.PlayerActivity;
import com.jalnotro.helpservice.module_chat.view.view.video.VideoMessage;
import com.jalnotro.helpservice.module_novel.utils.ScreenUtils;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imkit.utils.RongOperationPermissionUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageVideoHistoryFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.gridview)
    GridView gridview;

    @BindView(R.id.img_collet)
    ImageView img_collet;//收藏

    @BindView(R.id.img_delete)
    ImageView img_delete;//删除

    @BindView(R.id.img_download)
    ImageView img_download;//下载

    /**
     * Set in initData from targetType: "1" gives PRIVATE and any other value gives GROUP.
     */
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private String targetType;
    /**
     * Replaced on every getData call. Both query callbacks append to it, and the adapter reads it
     * by position.
     */
    List<Message> cmessagesList;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Holds one flag per cmessagesList entry at the same index. setData rebuilds it with every
     * flag false.
     */
    List<Boolean> isSelectList;
    /**
     * A new adapter is created each time both queries finish, so this field changes on every
     * reload.
     */
    HistoryAdapter historyAdapter;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_image_video_history;
    }


    @Override
    public void initUI() {
        //***************返回***************
        RxView.clicks(ivBack)
                .subscribe(
                        o -> finish()
                );
        //****************选择操作*************
        RxView.clicks(tvRight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(
                        o -> {
                            // The label and the bottom bar change here, and leaving redraws the
                            // grid so the check marks hide. selectMessagesList and isSelectList
                            // keep their contents across mode switches.
                            if (!isSelect) {
                                isSelect = true;
                                tvRight.setText("取消");
                                ll_bottom.setVisibility(View.VISIBLE);
                            } else {
                                isSelect = false;
                                tvRight.setText("选择");
                                ll_bottom.setVisibility(View.GONE);
                                if (historyAdapter != null) {
                                    // The adapter is null if select mode is left before both
                                    // history queries have answered.
                                    historyAdapter.notifyDataSetChanged();
                                }
                            }

                        }
                );
        //****************收藏操作**************
        RxView.clicks(img_collet)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(
                        o -> {
                            // With an empty selection, a toast asks for at least one item and
                            // nothing is sent to MessageManagaUtil.
                            if (selectMessagesList.size() < 1) {
                                ToastMaster.toast("至少选择一张图片或者一个视频");
                                return;
                            }
                            MessageManagaUtil.collectChatMessage(selectMessagesList, getActivity());
                        }
                );
        //****************删除操作**************
        RxView.clicks(img_delete)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(
                        o -> {
                            if (selectMessagesList.size() < 1) {
                                ToastMaster.toast("至少选择一张图片或者一个视频");
                                return;
                            }
                            // On success, getData reloads, which clears the selection and rebuilds
                            // the grid so positions match the remaining messages. On error, the
                            // code is toasted and the selection is kept.
                            MessageManagaUtil.deleteChat(selectMessagesList, new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    getData();
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    ToastMaster.toast(errorCode.toString());
                                }
                            });
                        }
                );
        //****************下载**************
        RxView.clicks(img_download)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(
                        o -> {
                            if (selectMessagesList.size() < 1) {
                                ToastMaster.toast("至少选择一张图片或者一个视频");
                                return;
                            }
                            //校验权限
                            MyPermissionsUtils.requestPermissions(getActivity(), MyPermissionsUtils.storagePermission, null,
                                    new MyPermissionsUtils.JoinFunctionObserver() {
                                        @Override
                                        public void onGranted() {
                                            downloadFile(selectMessagesList);
                                        }
                                    });

                        }
                );
    }

    /**
     * Messages chosen in select mode, in tap order. Only getData clears it, so it is shared by
     * collect, delete and download.
     */
    ArrayList<Message> selectMessagesList = new ArrayList<>();
    /**
     * Counts how many history queries have answered, from 0 to 2. setData does its work only when
     * it reaches 2.
     */
    private int index = 0;
    /**
     * While true, the grid shows check marks and a tap toggles selection instead of opening a
     * viewer.
     */
    boolean isSelect = false;

    @Override
    public void initData() {
        tvTitle.setText("图片及视频");
        tvRight.setText("选择");
        tvRight.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        // targetType must be present in the intent, since equals is called on it directly.
        mTargetId = getIntent().getStringExtra("mTargetId");
        targetType = getIntent().getStringExtra("targetType");
        if (targetType.equals("1")) {
            mConversationType = Conversation.ConversationType.PRIVATE;
        } else {
            mConversationType = Conversation.ConversationType.GROUP;
        }
        getData();
    }

    /**
     * Resets the counter and the selection before starting both queries, so the counter counts
     * only this round's callbacks.
     */
    public void getData() {
        index = 0;
        selectMessagesList.clear();
        cmessagesList = new ArrayList<>();
        // Fetches up to 1000 messages with the object name "RC:ImgMsg". Errors still advance the
        // counter, so one failed query does not keep the grid from appearing.
        RongIMClient.getInstance().getHistoryMessages(mConversationType, mTargetId, "RC:ImgMsg", -1, 1000, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messageList) {
                if (messageList != null) {
                    cmessagesList.addAll(messageList);
                }
                index++;
                setData();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                index++;
                setData();
                Log.d("onError", e.toString());
            }
        });
        // Same request for the object name "ZF:videoMsg". Its results are appended to the same
        // list as the image query.
        RongIMClient.getInstance().getHistoryMessages(mConversationType, mTargetId, "ZF:videoMsg", -1, 1000, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messageList) {
                if (messageList != null) {
                    cmessagesList.addAll(messageList);
                }
                index++;
                setData();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                index++;
                setData();
                Log.d("onError", e.toString());
            }
        });

    }

    public void setData() {
        // The first callback to arrive returns here without doing anything. The second callback
        // merges, sorts and shows the data.
        if (index == 2) {

            //对数据进行排序
            isSelectList = new ArrayList<>();
            for (int i = 0; i < cmessagesList.size(); i++) {
                isSelectList.add(false);
            }

            // Sorts newest first by received time. For example, times 200 and 100 give a
            // difference of 100, which is above 0, so -1 is returned and 200 comes first.
            // Comparing the sign avoids casting the long difference to int.
            Collections.sort(cmessagesList, new Comparator<Message>() {
                @Override
                public int compare(Message o1, Message o2) {
                    long time = o1.getReceivedTime() - o2.getReceivedTime();
                    if (time > 0)
                        return -1;
                    else if (time < 0)
                        return 1;
                    else return 0;
                }
            });
            historyAdapter = new HistoryAdapter();
            gridview.setAdapter(historyAdapter);
        }
    }


    /**
     * Binds each cmessagesList entry to a grid cell. It keeps no copy of the data, so changes to
     * the fragment's lists show on the next refresh.
     */
    private class HistoryAdapter extends BaseAdapter {
        private LayoutInflater mLayoutInflater;

        public HistoryAdapter() {
            this.mLayoutInflater = LayoutInflater.from(getActivity());
        }

        @Override
        public int getCount() {
            return cmessagesList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        private class ViewHolder {
            ImageView emojiIV;
            ImageView img_select;
            ImageView img_play;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Recycled cells reuse the holder stored in their tag, which avoids repeated
            // findViewById calls.
            if (view == null) {
                holder = new ViewHolder();
                view = this.mLayoutInflater.inflate(R.layout.item_iamge_video_history, (ViewGroup) null);
                holder.emojiIV = (ImageView) view.findViewById(R.id.rc_ext_emoji_item);
                holder.img_play = (ImageView) view.findViewById(R.id.img_play);
                holder.img_select = (ImageView) view.findViewById(R.id.img_select);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final Message message = cmessagesList.get(position);
            // An image uses its thumbnail URI and hides the play icon. A video uses its thumbnail
            // URL and shows the play icon.
            String uri = "";
            if (message.getContent() instanceof ImageMessage){
                ImageMessage imageMessage = (ImageMessage) message.getContent();
                uri = imageMessage.getThumUri().toString();
                holder.img_play.setVisibility(View.GONE);
            }else if (message.getContent() instanceof VideoMessage){
                VideoMessage videoMessage = (VideoMessage) message.getContent();
                uri = videoMessage.getThumbnailURL().toString();
                holder.img_play.setVisibility(View.VISIBLE);
            }
            // Loads the thumbnail center-cropped, with all corners rounded at radius 10 and margin
            // 0. A transparent color is shown if loading fails.
            Glide.with(view.getContext())
                    .load(uri)
                    .centerCrop()
                    .bitmapTransform(new RoundedCornersTransformation(view.getContext(), 10, 0, RoundedCornersTransformation.CornerType.ALL))
                    .error(R.color.transparent)
                    .into(holder.emojiIV);

            // The check mark needs both the flag and select mode, so leaving select mode hides the
            // marks while the flags remain set.
            if (isSelectList.get(position) && isSelect)
                holder.img_select.setVisibility(View.VISIBLE);
            else
                holder.img_select.setVisibility(View.GONE);

            // The listener is reattached on every bind because a recycled cell gets a new position
            // and message.
            holder.emojiIV.setOnClickListener(new View.OnClickListener() {
                                                  @Override
                                                  public void onClick(View v) {
                                                      if (isSelect) {
                                                          // Keeps both selection records in step: the flag by
                                                          // position and the list entry by message object.
                                                          if (isSelectList.get(position)) {
                                                              isSelectList.set(position, false);
                                                              selectMessagesList.remove(message);
                                                          } else {
                                                              isSelectList.set(position, true);
                                                              selectMessagesList.add(message);
                                                          }
                                                          historyAdapter.notifyDataSetChanged();
                                                      } else {
                                                          // Outside select mode, an image opens the picture
                                                          // pager with the whole message as an extra.
                                                          if (message.getContent() instanceof ImageMessage) {
                                                              ImageMessage imgMessage = (ImageMessage) message.getContent();
                                                              Intent intent = new Intent(v.getContext(), MyPicturePagerActivity.class);
                                                              intent.setPackage(v.getContext().getPackageName());
                                                              intent.putExtra("message", message);
                                                              v.getContext().startActivity(intent);
                                                          } else if (message.getContent() instanceof VideoMessage) {
                                                              VideoMessage videoMessage = (VideoMessage) message.getContent();

                                                              // If RongIM does not permit media operations, the
                                                              // tap is ignored. If write-storage permission is
                                                              // missing, it is requested with code 100 and the tap
                                                              // ends, so the user must tap again after granting.
                                                              // The cast requires the cell's context to be an
                                                              // Activity.
                                                              if (!RongOperationPermissionUtils.isMediaOperationPermit(v.getContext())) {
                                                                  return;
                                                              }
                                                              String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                                              if (!PermissionCheckUtil.checkPermissions(v.getContext(), permissions)) {
                                                                  PermissionCheckUtil.requestPermissions((Activity) v.getContext(), permissions, 100);
                                                                  return;
                                                              }

                                                              // The player receives the video content, the whole
                                                              // message and a start progress of 0. resolveActivity
                                                              // checks that the activity can be found before
                                                              // starting it; otherwise a toast is shown.
                                                              Intent intentVideo = new Intent(v.getContext(), PlayerActivity.class);
                                                              intentVideo.setPackage(v.getContext().getPackageName());
                                                              intentVideo.putExtra("videoMessage", videoMessage);
                                                              intentVideo.putExtra("Message", message);
                                                              intentVideo.putExtra("Progress", 0);
                                                              if (intentVideo.resolveActivity(v.getContext().getPackageManager()) != null) {
                                                                  v.getContext().startActivity(intentVideo);
                                                              } else {
                                                                  Toast.makeText(v.getContext(), "Sight Module does not exist.", Toast.LENGTH_SHORT).show();
                                                              }
                                                          }
                                                      }
                                                  }


                                              }
            );
            return view;
        }
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // A plain BasePresenter bound to the application, with no fragment-specific logic.
        return new BasePresenter<>(getApp());
    }

    //下载文件
    private MyHandler myHandler;

    /**
     * Saves every selected message to the root of external storage, named by the current time, the
     * index in the selection and the extension from the URL path. For example, the first
     * ".../pic.jpg" at 1234567890123 ms becomes "1234567890123_0.jpg". The path must contain a
     * dot, or substring(-1) throws
     * StringIndexOutOfBoundsException.
     */
    final void downloadFile(List<Message> selectMessagesList) {
        String downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (myHandler == null) {
            myHandler = new MyHandler();
        }

        // Shown once per download batch, whatever the number of files.
        showDownloadImgsToast("开始下载", true);
        // Each selected message starts its own download. Adding i to the name keeps files distinct
        // when several get the same millisecond.
        for (int i = 0; i < selectMessagesList.size(); i++) {
            String fileUrl = "";
            String filename = "";
            Message message = selectMessagesList.get(i);
            MessageContent httpMessage = message.getContent();
            if (httpMessage instanceof ImageMessage) {
                ImageMessage imageMessage = (ImageMessage) httpMessage;
                 fileUrl = imageMessage.getMediaUrl().toString();
                 String name = imageMessage.getMediaUrl().getPath();
                filename = System.currentTimeMillis() + "_" + i + name.substring(name.lastIndexOf("."));
            } else if (httpMessage instanceof VideoMessage) {
                VideoMessage videoMessage = (VideoMessage) httpMessage;
                 fileUrl = videoMessage.getMediaUrl().toString();
                 String name = videoMessage.getMediaUrl().getPath();
                filename = System.currentTimeMillis() + "_" + i + name.substring(name.lastIndexOf("."));
            } else if (httpMessage instanceof GIFMessage) {
                GIFMessage gifMessage = (GIFMessage) httpMessage;
                 fileUrl = gifMessage.getMediaUrl().toString();
                 String name = gifMessage.getMediaUrl().getPath();
                filename = System.currentTimeMillis() + "_" + i + name.substring(name.lastIndexOf("."));
            }

            // Results for this file arrive as messages on myHandler.
            OkHttpUtil.getInstance().downLoadFile(fileUrl, downloadPath, filename, myHandler);
        }
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates it, so
     * handleMessage runs on that thread.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // A message with what 0 and obj 100 marks a finished download. The bundle's "filename"
            // is taken as the file path and broadcast for a media scan so the file shows up in the
            // gallery. With what 0, obj must be an Integer for the cast to work.
            if (msg.what == 0 && (int) msg.obj == 100) {
                showDownloadImgsToast("下载成功", true);
                Bundle bd = msg.getData();
                String filename = bd.getString("filename");
                File fileToBeStored = new File(filename);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(fileToBeStored);
                intent.setData(uri);
                context.sendBroadcast(intent);
            } else if (msg.what == -1) {
                showDownloadImgsToast("下载失败", false);
            }
        }
    }


    /**
     * 下载状态提示
     */
    private void showDownloadImgsToast(final String text, final boolean icon) {
        // Each call inflates a fresh layout and a new Toast, shown at the top of the screen and
        // offset 5 dp down.
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.toast_lj_download_imgs, null);
        TextView Textv = (TextView) toastRoot.findViewById(R.id.tv_toast_lj_download);
        ImageView ivv = (ImageView) toastRoot.findViewById(R.id.iv_toast_lj_download);
        Textv.setText(text);
        if (!icon)
            ivv.setVisibility(View.GONE);
        final Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, ScreenUtils.dpToPx(5));
        toast.setView(toastRoot);
        toast.show();
    }
}
