/*
 * Lets a group member pick up to nine photos, an album, an image quality, an optional place and a
 * caption, then uploads the photos and records them in a group album. The picked file paths live
 * in imgList, which ends with a 添加照片 placeholder tile while fewer than nine photos are picked.
 * ListAdapter draws that list, and tapping the placeholder opens the media picker. The album and
 * quality choices come back as GroupDataSynEvent posts, and the place comes back through
 * onActivityResult. Upload checks the form, gets a token, sends each file to Qiniu, submits the
 * JSON photo list through the presenter once every file succeeds, and then broadcasts an album
 * message to the group chat.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.Constants;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.ListDialogBean;
import com.jalnotro.helpservice.bean.message.MessageType;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.bean.TokenByVideoMessage;
import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerEnum;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.Glide4Engine;
import com.jalnotro.helpservice.module_chat.presenter.VideoMessagePresenter;
import com.jalnotro.helpservice.module_chat.view.view.album.AlbumMessage;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumBean;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumCreateBean;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumListBean;
import com.jalnotro.helpservice.module_group.imp.PhotoAlbumView;
import com.jalnotro.helpservice.module_group.presenter.PhotoAlbumPresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.module_video.SelectLocationActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.AppManager;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ImageUtils;
import com.jalnotro.helpservice.util.LocationUtil;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.TimeUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.DefaultAlertDialog;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.teltarel.yyxarch.utils.ScreenUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class PhotoAlbumUploadFragment extends BaseFragment<PhotoAlbumView, PhotoAlbumPresenter> implements PhotoAlbumView {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.llChoiceAlbum)
    LinearLayout llChoiceAlbum;
    @BindView(R.id.ivAblum)
    ImageView ivAblum;
    @BindView(R.id.tvChoiceAlbum)
    TextView tvChoiceAlbum;
    @BindView(R.id.llChoiceQuality)
    LinearLayout llChoiceQuality;
    @BindView(R.id.tvChoiceQuality)
    TextView tvChoiceQuality;
    @BindView(R.id.llChoiceAddress)
    LinearLayout llChoiceAddress;
    @BindView(R.id.tvChoiceAddress)
    TextView tvChoiceAddress;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvContentMum)
    TextView tvContentMum;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    //小组id
    private String groupId = "";
    //相册id
    private String albumId = "";
    //相片质量：1正常 2高清 其他原图
    private String qualityType = "2";
    //相片描述
    private String description = "";
    //相片位置名称
    private String lacation = "";
    //图片列表
    private String photos = "";
    /**
     * Picked photo paths in grid order, plus the trailing 添加照片 placeholder while fewer than nine
     * photos are picked; later code edits this list in place and calls notifyDataSetChanged.
     */
    List<String> imgList = new ArrayList<>();
    /**
     * Filled by the upload success callbacks in completion order. When its size reaches the number
     * of files, the final submit starts; sendAlbumMessage then uses its size and first entry.
     */
    List<String> OriginalUrl = new ArrayList<>();
    /**
     * Each upload success adds one entry here and one to OriginalUrl, so index i in both lists
     * refers to the same upload.
     */
    List<String> ThumbnailUrl = new ArrayList<>();
    /**
     * The chosen album, set from the intent or from a Photo_Album_select event; sendAlbumMessage
     * reads its title and albumId.
     */
    GroupAlbumListBean.RowsBean rowsBean;
    /**
     * Holds the cancel-upload dialog so its item listener can dismiss it.
     */
    AlertDialog dialogUtils;
    List<ListDialogBean> list;
    //群图片宽高
    private int ivPhotoWidth;
    //地址
    private PoiItem poiInfo;
    private ListAdapter listAdapter;

    @Override
    public void initUI() {
        // The left text button and the back key both open the same cancel-upload confirmation.
        RxView.clicks(tvLeft).subscribe(aVoid -> showDiglog());
        // Upload starts with form checks in starUpload.
        RxView.clicks(tvRight).subscribe(aVoid -> starUpload());
        //选择相册
        RxView.clicks(llChoiceAlbum).subscribe(aVoid -> startActivity(getFragmentIntent(393524).putExtra("albumId", albumId).putExtra("groupId", groupId)));
        //选择画质
        RxView.clicks(llChoiceQuality).subscribe(aVoid -> startActivity(getFragmentIntent(393511).putExtra("qualityType", qualityType)));
        //选择地址
        RxView.clicks(llChoiceAddress).subscribe(aVoid -> {
            // Without location permission the user is sent to this app's system settings page
            // instead of the place picker.
            if (!LocationUtil.checkLocationPermission(context)) {
                DefaultAlertDialog dialog = new DefaultAlertDialog(context);
                dialog.setTitle("提示");
                dialog.setMessage("请前往手机设置页面设置定位权限");
                dialog.setConfirmButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppManager.showInstalledAppDetails(context, context.getPackageName(), 0);
                    }
                });
                dialog.setCancelButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.showDialog();
            } else {
                // The current place and the shown address are passed so the picker can start from
                // them; the choice returns in onActivityResult only when both the request code and
                // the result code are 1092.
                Intent intent = new Intent(context, SelectLocationActivity.class);
                intent.putExtra("poiInfo", poiInfo);
                intent.putExtra("address", tvChoiceAddress.getText().toString());
                startActivityForResult(intent, 1092);
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current caption length against 100; this watcher only updates the
                // counter and does not trim the text.
                tvContentMum.setText(s.length() + "/100");
            }
        });
        // Three columns with 15dp gaps; initData sizes each cell to match, as (screen width minus
        // 45dp) divided by 3.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(StrUtils.dip2px(getContext(), 15), 0, 0, getResources().getColor(R.color.window_background)));
        mRecyclerView.setHasFixedSize(true);
        listAdapter = new ListAdapter();
        mRecyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The placeholder opens the picker with room for the rest of the nine photos: item
                // count minus one is the photo count, so 3 photos plus the placeholder gives 9 - 3
                // = 6. Any other tile asks whether to delete that photo.
                if (listAdapter.getItem(position).equals("添加照片")) {
                    selectImg(9 - (listAdapter.getItemCount() - 1));
                } else {
                    showDialog(context, position);
                }
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("群相册");
        tvRight.setText("上传");
        tvRight.setVisibility(View.VISIBLE);
        tvLeft.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.GONE);
        // getStringExtra gives null when an extra is absent; the TextUtils.isEmpty check in
        // starUpload treats a null albumId as no album chosen.
        groupId = getIntent().getStringExtra("groupId");
        albumId = getIntent().getStringExtra("albumId");
        rowsBean = getIntent().getParcelableExtra("rowsBean");
        // Example: a 1080 px wide screen at density 3 gives (1080 - 135) / 3 = 315 px per square
        // cell.
        ivPhotoWidth = (ScreenUtils.INSTANCE.getScreenWidth() - ScreenUtils.INSTANCE.dip2px(45)) / 3;
        // The list starts with only the placeholder, so the grid first shows just the add tile.
        imgList.add("添加照片");
        listAdapter.setNewData(imgList);
        // When the caller passes an album that has a title, it is shown as already chosen.
        if (null != rowsBean && !TextUtils.isEmpty(rowsBean.title)) {
            tvChoiceAlbum.setText(rowsBean.title);
            ivAblum.setVisibility(View.VISIBLE);
            Glide.with(context).load(rowsBean.coverPhoto).error(R.drawable.zhufu_bitmap).into(ivAblum);
        }
    }

    @Override
    public void onBackPressed() {
        showDiglog();
    }

    /**
     * Bottom-sheet confirmation for removing the photo at position; only photo tiles reach here,
     * because taps on the placeholder go to selectImg.
     */
    public void showDialog(Context context, int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_group_delete_select, null);
        Dialog dialog = DialogUtils.showBottomDialog(context, view);
        TextView tvRemind = view.findViewById(R.id.tvRemind);
        tvRemind.setText("确定删除该照片？");
        TextView tvClose = view.findViewById(R.id.tvClose);
        tvClose.setText("取消");
        TextView tvDelete = view.findViewById(R.id.tvDelete);
        tvDelete.setText("确定删除");
        RxView.clicks(view.findViewById(R.id.tvClose)).subscribe(aVoid -> dialog.dismiss());
        RxView.clicks(view.findViewById(R.id.tvDelete)).subscribe(aVoid -> {
            // Removing a photo always leaves room again, so the placeholder is put back if it was
            // gone. For example, 9 photos with no placeholder becomes 8 photos followed by the add
            // tile.
            imgList.remove(position);
            if (!imgList.contains("添加照片")) {
                imgList.add("添加照片");
            }
            listAdapter.notifyDataSetChanged();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Confirms leaving the screen: item 0 (取消上传) closes the screen, and item 1 (取消) only closes
     * the dialog.
     */
    private void showDiglog() {
        list = new ArrayList<>();
        list.add(new ListDialogBean("取消上传", getActivity().getResources().getColor(R.color.color_ff222222), "0", false));
        list.add(new ListDialogBean("取消", getActivity().getResources().getColor(R.color.color_ff222222), "1", true));
        dialogUtils = DialogUtils.showListDialog(getActivity(), list, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dialogUtils.dismiss();
                if (position == 0)
                    finish();
            }
        });
    }

    //选择图片
    private void selectImg(int maxImageSelectable) {
        // Asks for images only, with the video limit set to 0; the chosen paths return in
        // onActivityResult under SmartMediaPicker's camera or album request code.
        SmartMediaPicker
                .builder(this)
                //最大可选择 图片 数量
                .withMaxImageSelectable(maxImageSelectable)
                //最大可选择 视频 数量
                .withMaxVideoSelectable(0)
                .withCountable(true)
                .isImageAndVedio(true)
                .withMaxSelectable(0)
                .isSingleImage(false)
                .withMaxVideoLength(10_000_000)
                .withMaxVideoSize(10_000)
                .withMaxHeight(10000)
                .withMaxWidth(10000)
                .withMaxImageSize(10000)
                //图片引擎
                .withImageEngine(new Glide4Engine())
                .withIsMirror(false)
                //指定功能模式
                .withMediaPickerType(MediaPickerEnum.BOTH)
                .build()
                .show();
    }

    //开始上传资料
    private void starUpload() {
        // Caption and place text are captured here, then read later when the presenter call is
        // made.
        description = etContent.getText().toString();
        lacation = tvChoiceAddress.getText().toString();
        // Checks run in order (album, quality, photos), and the first one that fails shows a toast
        // and stops the upload.
        if (TextUtils.isEmpty(albumId)) {
            ToastMaster.toast("请选择相册");
            return;
        }
        // qualityType starts as "2", so this fails only if a quality event delivered an empty
        // value.
        if (TextUtils.isEmpty(qualityType)) {
            ToastMaster.toast("请选择画质");
            return;
        }
        // A size below 2 means only the placeholder is present. A full list of nine photos has no
        // placeholder and passes with size 9.
        if (imgList.size() < 2) {
            ToastMaster.toast("请选择相片");
            return;
        }
        upImageToQiniu();
    }

    //上传图片到七牛云
    private void upImageToQiniu() {
        // The loading overlay stays up until a failure branch below or the uploadPhoto callback
        // closes it.
        showDelayLoading("正在上传...", true);
        List<String> imgUpdate = new ArrayList<>();
        // Cleared so a retry after a failure does not count URLs left over from the earlier
        // attempt.
        OriginalUrl.clear();
        ThumbnailUrl.clear();
        // The placeholder is dropped from the copy so that only real file paths are uploaded.
        if (imgList.get(imgList.size() - 1).equals("添加照片")) {
            imgUpdate.addAll(imgList);
            imgUpdate.remove("添加照片");
        } else {
            imgUpdate.addAll(imgList);
        }
        // One upload token is fetched first, and every file in this batch uses it.
        VideoMessagePresenter videoMessagePresenter = new VideoMessagePresenter(App.getInstance());
        videoMessagePresenter.getUploadTokenByVideoMessage(new SimpleMyCallBack<ResponseData<TokenByVideoMessage>>() {
            @Override
            public void onNext(ResponseData<TokenByVideoMessage> data) {
                if (data.isSuccess()) {
                    TokenByVideoMessage tokenByVideoMessage = data.getData();
                    for (int i = 0; i < imgUpdate.size(); i++) {
                        File file = new File(imgUpdate.get(i));
                        // Quality "1" compresses to level 50 and "2" to level 80; any other value
                        // uploads the original file unchanged.
                        if (qualityType.equals("1")) {
                            file = ImageUtils.compressImage(file, 50, context);
                        } else if (qualityType.equals("2")) {
                            file = ImageUtils.compressImage(file, 80, context);
                        }
                        // A missing file shows the failure toast and returns, so no later file in
                        // the loop is started.
                        if (file.exists()) {
                            PLShortVideoUploader mShortVideoUploader = new PLShortVideoUploader(App.getInstance(), new PLUploadSetting());
                            // The object key is the file name with TimeUtils.getTime() in front;
                            // the success response gives that key back, and the URLs are built
                            // from it.
                            mShortVideoUploader.startUpload(file.getAbsolutePath(), TimeUtils.getTime() + file.getName(), tokenByVideoMessage.uploadToken);
                            mShortVideoUploader.setUploadResultListener(new PLUploadResultListener() {
                                @Override
                                public void onUploadVideoSuccess(JSONObject response) {
                                    Log.d("", "");
                                    try {
                                        String hash = response.getString("key");
                                        OriginalUrl.add(Constants.QINIU_URL + hash);
                                        // The thumbnail is the same object with an imageView2
                                        // query that scales it to width 300.
                                        ThumbnailUrl.add(Constants.QINIU_URL + hash + "?imageView2/0/w/300");
                                        // Uploads finish in any order, so completion is judged by
                                        // count: with four files, the fourth success builds the
                                        // list and submits it.
                                        if (OriginalUrl.size() == imgUpdate.size()) {
                                            //全部上传完成，提交相片
                                            JSONArray jsonArray = new JSONArray();
                                            // Builds a JSON array of objects, each with an
                                            // originalUrl and a thumbnailUrl, taken from the same
                                            // index in both lists.
                                            for (int i = 0; i < OriginalUrl.size(); i++) {
                                                JSONObject jsonObject = new JSONObject();
                                                jsonObject.put("originalUrl", OriginalUrl.get(i));
                                                jsonObject.put("thumbnailUrl", ThumbnailUrl.get(i));
                                                jsonArray.put(jsonObject);
                                            }
                                            photos = jsonArray.toString();
                                            // The server reply arrives in this fragment's
                                            // uploadPhoto(ResponseData) callback.
                                            getPresenter().uploadPhoto(App.getLoginBean().getUserId(), groupId, albumId, description, lacation, photos, qualityType);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onUploadVideoFailed(int code, String msg) {
                                    // Any single failed file ends the wait with a toast; the form
                                    // stays filled in, so tapping upload again starts the whole
                                    // batch over.
                                    closeDelayLoading();
                                    ToastMaster.toast("有图片上传失败，点击重新上传");
                                }
                            });
                        } else {
                            closeDelayLoading();
                            ToastMaster.toast("有图片上传失败，点击重新上传");
                            return;
                        }
                    }
                } else {
                    // The server rejected the token request, and its message is shown.
                    closeDelayLoading();
                    ToastMaster.toast(data.getMsg());
                }
            }

            @Override
            public void onError(HttpExceptionBean e) {
                closeDelayLoading();
                ToastMaster.toast("有图片上传失败，点击重新上传");
            }
        });
    }

    //广播相片消息
    private void sendAlbumMessage(String id) {
        // Sends a custom album message to the group chat: a summary such as 《旅行》新增3个影像, the album
        // id, the new record id, the first original URL and the photo count.
        final String extra = new MessageType().getJSONString("A", "5");
        AlbumMessage messageAlbum = AlbumMessage.obtain("《" + rowsBean.title + "》新增" + OriginalUrl.size() + "个影像", rowsBean.albumId, id, OriginalUrl.get(0), OriginalUrl.size() + "", extra);
        Message message = Message.obtain(groupId, Conversation.ConversationType.GROUP, messageAlbum);
        // The send result is only logged, and a failed send does not change the screen.
        RongIM.getInstance().sendMessage(message, "", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                Log.d("GroupActivityPublish", "onSuccess");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.d("GroupActivityPublish", errorCode.toString());
            }
        });
    }

    /**
     * Takes album and quality choices posted by the picker screens opened from initUI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GroupDataSynEvent event) {
        if (event.key == GroupDataSynEvent.Photo_Album_select) {
            // Picking an album replaces rowsBean and albumId together, so the upload and the chat
            // message refer to the same album.
            rowsBean = (GroupAlbumListBean.RowsBean) event.data;
            tvChoiceAlbum.setText(rowsBean.title);
            albumId = rowsBean.albumId;
            ivAblum.setVisibility(View.VISIBLE);
            Glide.with(context).load(rowsBean.coverPhoto).error(R.drawable.zhufu_bitmap).into(ivAblum);
        } else if (event.key == GroupDataSynEvent.Photo_Album_qualaty) {
            // "1" is shown as 正常 and "2" as 高清, and every other value is shown as 原图, matching the
            // compression choices in upImageToQiniu.
            qualityType = event.data.toString();
            if (qualityType.equals("1")) {
                tvChoiceQuality.setText("正常");
            } else if (qualityType.equals("2")) {
                tvChoiceQuality.setText("高清");
            } else {
                tvChoiceQuality.setText("原图");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SmartMediaPicker.REQUEST_CODE_CAMERA || requestCode == SmartMediaPicker.REQUEST_CODE_ALBUM) {
            if (data == null) {
                return;
            }
            List<String> pathList = SmartMediaPicker.getResultData(getActivity(), requestCode, resultCode, data);
            if (pathList != null && pathList.size() > 0) {
                //拿到照片
                imgList.addAll(imgList.size() - 1, pathList);
                if (imgList.size() > 9) {
                    imgList.remove(imgList.size() - 1);
                }
                listAdapter.notifyDataSetChanged();
            }
        }
        // A place without a title clears the shown address but keeps the earlier poiInfo, which
        // the next place-picker launch still receives.
        if (requestCode == 1092 && resultCode == 1092) {
            if (data == null)
                return;
            PoiItem poiInfo = data.getParcelableExtra("poiInfo");
            if (null == poiInfo || TextUtils.isEmpty(poiInfo.getTitle())) {
                tvChoiceAddress.setText("");
            } else {
                this.poiInfo = poiInfo;
                tvChoiceAddress.setText(this.poiInfo.getTitle());
            }
        }
    }

    @Override
    public PhotoAlbumPresenter createPresenter() {
        return new PhotoAlbumPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void queryGroupAlbum(ResponseData<GroupAlbumBean> data) {
    }

    @Override
    public void queryGroupAlbumList(ResponseData<GroupAlbumListBean> data) {
    }

    @Override
    public void createGroupAlbum(ResponseData data) {
    }

    @Override
    public void editGroupAlbum(ResponseData data) {
    }

    @Override
    public void deleteGroupAlbum(ResponseData data) {
    }

    @Override
    public void uploadPhoto(ResponseData data) {
        // Closes the loading overlay that upImageToQiniu opened, whether the server succeeded or
        // not.
        closeDelayLoading();
        if (data.isSuccess()) {
            // On success the chat message is sent, album lists are told to refresh, a toast shows,
            // and the screen closes after one second.
            sendAlbumMessage(((GroupAlbumCreateBean) data.getData()).recordId);
            EventBus.getDefault().post(new GroupDataSynEvent<>(GroupDataSynEvent.Photo_Album_get_list, ""));
            ToastMaster.toastTop("上传成功！", true);
            tvTitle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void queryUploadRecord(ResponseData data) {
    }

    @Override
    public void deleteBatchPhotos(ResponseData data) {
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_photo_album_upload;
    }

    /**
     * Draws each path as a square cell of ivPhotoWidth; the placeholder string is drawn as the add
     * tile instead of an image.
     */
    public class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_photo_album_image);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            LinearLayout llItem = helper.getView(R.id.llItem);
            ImageView ivImg = helper.getView(R.id.ivImg);
            // The cast relies on llItem sitting inside a RelativeLayout in item_photo_album_image.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llItem.getLayoutParams();
            layoutParams.width = ivPhotoWidth;
            layoutParams.height = ivPhotoWidth;
            llItem.setLayoutParams(layoutParams);
            // The placeholder hides the image view and shows the add icon and label; photo cells
            // do the reverse and load the file with Glide.
            if (item.equals("添加照片")) {
                helper.setGone(R.id.ivAdd, true);
                helper.setGone(R.id.tvAdd, true);
                ivImg.setVisibility(View.GONE);
            } else {
                helper.setGone(R.id.ivAdd, false);
                helper.setGone(R.id.tvAdd, false);
                ivImg.setVisibility(View.VISIBLE);
                Glide.with(context).load(item).error(R.drawable.zhufu_bitmap).into(ivImg);
            }
        }
    }
}
