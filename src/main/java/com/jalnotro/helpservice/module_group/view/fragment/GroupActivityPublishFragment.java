/*
 * Screen for creating a group activity or editing an existing one. initData reads groupId and
 * activityId from the launching intent, and a non-empty activityId loads the stored activity into
 * the form. Text edits, the time picker and image uploads update the shared field strings and call
 * canPublish, which marks the publish button selected only when every required value is present.
 * Publishing rechecks the start time and calls the presenter's edit or initiate request. The
 * success callbacks send an activity card to the group chat through RongIM, post a DataSynEvent
 * and close the screen. An image goes from the picker to onActivityResult, then to the upload,
 * then to uploadImageSuccess, which stores the server file name.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.ActivityDetailsBean;
import com.jalnotro.helpservice.bean.message.ActivityInitiatMemberBean;
import com.jalnotro.helpservice.bean.message.ActivityListBean;
import com.jalnotro.helpservice.bean.message.ActivityPubilshBean;
import com.jalnotro.helpservice.bean.message.ActivityShareBean;
import com.jalnotro.helpservice.bean.message.MessageType;
import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.view.view.activity.ActivityMessage;
import com.jalnotro.helpservice.module_group.imp.GroupActivityView;
import com.jalnotro.helpservice.module_group.presenter.GroupActivityPresenter;
import com.jalnotro.helpservice.module_video.widget.ToastMaker;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.GlideRoundTransform;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.TimeUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.dialog.NearbyPhotoDialog;
import com.jalnotro.helpservice.view.pickerview.popwindow.DateTimePickerPopWin;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 群发起的活动
 */
public class GroupActivityPublishFragment extends BaseFragment<GroupActivityView, GroupActivityPresenter> implements GroupActivityView, TextWatcher {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.img_add_activity_pic)
    ImageView img_add_activity_pic;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.tv_title_length)
    TextView tv_title_length;
    @BindView(R.id.et_activity_intro)
    EditText et_activity_intro;
    @BindView(R.id.tv_activity_intro_length)
    TextView tv_activity_intro_length;
    @BindView(R.id.et_activity_cast)
    EditText et_activity_cast;

    @BindView(R.id.ll_activity_time)
    LinearLayout ll_activity_time;
    @BindView(R.id.tv_activity_time)
    TextView tv_activity_time;
    @BindView(R.id.et_activity_address)
    EditText et_activity_address;
    @BindView(R.id.tv_activity_address_length)
    TextView tv_activity_address_length;
    @BindView(R.id.swPhone)
    CheckBox swPhone;
    /**
     * Value sent to the server as the activity image: either the uploaded file's new name or the
     * stored image from activityDetails. Empty means no image, which keeps publishing disabled and
     * leaves the delete option out of the photo dialog.
     */
    private String selectedPic = "";

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_activity_publish;
    }

    /**
     * Passes an empty argument Bundle, because the group and activity ids are read from the
     * activity's intent in initData instead.
     */
    public static GroupActivityPublishFragment newInstance() {
        Bundle args = new Bundle();

        GroupActivityPublishFragment fragment = new GroupActivityPublishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        // Pans the window to keep the focused field visible when the soft keyboard opens, rather
        // than resizing the form layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        RxView.clicks(ivBack).subscribe(aVoid -> finish());

        // throttleFirst keeps only the first tap in each second, so a quick double tap opens one
        // dialog.
        RxView.clicks(img_add_activity_pic).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Once an image is chosen, the dialog also offers the delete option.
                    if (TextUtils.isEmpty(selectedPic)) {
                        showBottomDialog(false);
                    } else {
                        showBottomDialog(true);
                    }
                });

        //选择开始时间
        RxView.clicks(ll_activity_time)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // The picker callback stores the raw time string and shows a shorter formatted
                    // copy in the label. The 30-minute checks parse the raw string with
                    // Long.valueOf and compare it with a yyyyMMddHHmmss value, so they rely on
                    // time having that 14-digit form.
                    DateTimePickerPopWin pw = new DateTimePickerPopWin(new DateTimePickerPopWin.Builder(context, (year, month, day, time) -> {
                        tv_activity_time.setText(TimeUtils.getMMDDHHmm_1(time));
                        this.time = time;
                        // canPublish runs before the 30-minute check, and the time stays stored
                        // when the check fails. The toast here only warns; the publish click
                        // repeats the check and blocks there.
                        canPublish();
                        long nowNumber = new Date().getTime();
                        String nowTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(nowNumber));

                        // 开始时间须晚于当前时间30分钟以上
                        if (Long.valueOf(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(nowNumber + TimeUnit.MINUTES.toMillis(30)))) > Long.valueOf(this.time)) {
                            ToastMaster.toast("开始时间大于当前时间30分钟以上！");
                            return;
                        }

                    }).textCancel("").textConfirm("")
                            .title("选择开始时间").viewTextSize(16)
                            .setDays(100)
                            .setMinutePos(10));
                    pw.showPopWin(getActivity());
                });

        // Checks run in this order: a time was chosen, the time is at least 30 minutes ahead, then
        // the selected state set by canPublish. The first two show a toast even while other fields
        // are still empty; the third returns silently.
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {

            long nowNumber = new Date().getTime();
            String nowTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(nowNumber));

            //判断时间
            if (TextUtils.isEmpty(time)) {
                ToastMaster.toast("请选择开始时间！");
                return;
            }
            //当前时间大于活动时间的前30分钟
            if (Long.valueOf(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(nowNumber + TimeUnit.MINUTES.toMillis(30)))) > Long.valueOf(time)) {
                ToastMaster.toast("开始时间大于当前时间30分钟以上！");
                return;
            }

            if (!tvRight.isSelected())
                return;

            // The flag sent to the server is "1" when the phone box is checked and "2" otherwise.
            if (swPhone.isChecked()) {
                isPhone = "1";
            } else {
                isPhone = "2";
            }

            // The response callbacks close this loading dialog on both success and failure.
            showDelayLoading("正在发布...", true);
            // A non-empty activityId means edit mode, which sends that id and no groupId.
            // Otherwise a new activity is created for groupId with an empty id.
            if (!TextUtils.isEmpty(activityId)) {
                getPresenter().activityeDitActivity(App.getLoginBean().getUserId(), time, selectedPic, activityId, address, title, content, cast, isPhone);
            } else {
                getPresenter().activityInitiate(App.getLoginBean().getUserId(), time, selectedPic, "", address, title, content, cast, groupId, isPhone);
            }


        });
        // One watcher serves all four fields, because afterTextChanged rereads every field
        // whichever one changed.
        et_title.addTextChangedListener(this);
        et_activity_intro.addTextChangedListener(this);
        et_activity_cast.addTextChangedListener(this);
        et_activity_address.addTextChangedListener(this);


    }

    private String title = "";//活动标题
    private String content = "";//活动内容
    private String cast = "";//活动费用
    private String time = "";//活动时间
    private String address = "";//活动地址
    /**
     * Holds "1" or "2" from the phone checkbox; edit mode loads it from isNeedMobile.
     */
    private String isPhone = "1";//活动配置
    /**
     * Read from the intent. activityDetails replaces it when the stored activity names a group.
     */
    private String groupId = "";//群组id
    /**
     * Read from the intent. activityInitiate replaces it with the id returned by the server.
     */
    private String activityId = "";//活动ID
    /**
     * Display path of the uploaded image; only selectedPic is sent when publishing.
     */
    private String showPic="";

    @Override
    public void initData() {
        tvTitle.setText("发起活动");
        tvRight.setText("发起");
        tvRight.setVisibility(View.VISIBLE);

        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats null
        // as empty, so a missing activityId means create mode.
        groupId = getIntent().getStringExtra("groupId");
        activityId = getIntent().getStringExtra("activityId");
        if (!TextUtils.isEmpty(activityId)) {
            getPresenter().activityDetails(App.getLoginBean().getUserId(), activityId);
        }

    }

    /**
     * Only afterTextChanged does work, since it sees each field's final text.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // All four fields are reread on every change. Only the cost is trimmed, so a cost made
        // only of spaces counts as empty.
        title = et_title.getText().toString();
        content = et_activity_intro.getText().toString();
        address = et_activity_address.getText().toString();
        cast = et_activity_cast.getText().toString().trim();

        // The counters show the current length against 15, 500 and 30 characters.
        tv_title_length.setText(title.length() + "/15");
        tv_activity_intro_length.setText(content.length() + "/500");
        tv_activity_address_length.setText(address.length() + "/30");

        canPublish();
    }

    /**
     * Requires an image, a title of at least four characters, and non-empty content, time, address
     * and cost. For example, a three-character title keeps the button unselected and grey. The
     * publish click tests this selected state.
     */
    private void canPublish() {
        if (TextUtils.isEmpty(selectedPic) || TextUtils.isEmpty(title) || TextUtils.isEmpty(content) || TextUtils.isEmpty(time) || TextUtils.isEmpty(address)
                || TextUtils.isEmpty(cast) || title.length() < 4) {
            tvRight.setSelected(false);
            tvRight.setTextColor(context.getResources().getColor(R.color.color_999999));
        } else {
            tvRight.setSelected(true);
            tvRight.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * View callbacks that this screen does not need.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public GroupActivityPresenter createPresenter() {
        return new GroupActivityPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    /**
     * On success it sends the activity card to the group, posts the refresh event and closes the
     * screen, keeping the current activityId. On failure it shows the server message and the
     * screen stays open.
     */
    @Override
    public void baseResponseData(ResponseData data) {
        if (data.isSuccess()) {
            //发送消息到群聊
            String title1 = App.getLoginBean().getNickName() + "发起了活动";
            // The card's time is a formatted date-time followed by the weekday in parentheses,
            // both derived from the raw time string.
            String time1 = TimeUtils.getMMDDHHmm(time) + "  (" + TimeUtils.getWeek(time) + ")";
            ActivityMessage activityMessage = ActivityMessage.obtain("", title1, title,
                    activityId, time1, address, groupId,
                    new MessageType().getJSONString("A", "5"));
            // The send is asynchronous and its result is only logged; the screen closes without
            // waiting for it.
            RongIM.getInstance().sendMessage(Message.obtain(groupId, Conversation.ConversationType.GROUP, activityMessage), content, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onSuccess(Message message) {
                    Log.d("GroupActivityPublish", "onSuccess");
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    Log.d("GroupActivityPublish", errorCode.toString());
                }

                @Override
                public void onAttached(Message message) {

                }
            });

            //刷新活动界面
            EventBus.getDefault().post(new DataSynEvent<>(3025, ""));
            finish();


        } else {
            ToastMaster.toast(data.getMsg());
        }
        // Runs on both branches and closes the loading dialog shown by the publish click.
        closeDelayLoading();
    }


    private static final int ALBUM_RESULT_CODE = 0x3ed;
    private static final int CROP_CODE = 0x03;

    /**
     * Dialog items: 0 clears the image and restores the placeholder, 1 opens the album and 2 opens
     * the camera. Both 1 and 2 first request camera and storage permissions. A null login bean
     * sends the user to login before any item runs.
     */
    private void showBottomDialog(boolean isDeletePic) {
        NearbyPhotoDialog dialog = new NearbyPhotoDialog();
        dialog.setShowDelete(isDeletePic);
        dialog.setOnItemListener(i -> {
            if (App.getLoginBean() == null) {
                ToastMaker.showCenter(context, "请先登录");
                startLogin();
                return;
            }
            switch (i) {
                case 0:
                    selectedPic = "";
                    Glide.with(context).load(R.mipmap.group_icon_fbgg_tjtp).into(img_add_activity_pic);
                    break;
                case 1:
                    // The observer's onGranted opens the album picker.
                    MyPermissionsUtils.requestPermissions(getActivity(), new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, null, new GroupActivityPickPhotoObserver(this));
                    break;
                case 2:
                    MyPermissionsUtils.requestPermissions(getActivity(), new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, null, new GroupActivityTakePhotoObserver(this));
                    break;
            }


        });
        dialog.show(getFragmentManager(), dialog.getTag());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取相册的数据并上传，  获取拍照的数据并上传
        if (requestCode == SmartMediaPicker.REQUEST_CODE_CAMERA || requestCode == SmartMediaPicker.REQUEST_CODE_ALBUM) {
            if (data == null) {
                return;
            }
            // Only the first returned path is used, matching the single-image picker setting.
            List<String> resultPaths = SmartMediaPicker.getResultData(getActivity(), requestCode, resultCode, data);
            // When no file type is found, substrings of the path decide instead. For example, a
            // path containing .png with no type is still uploaded, while a path matching no image
            // name does nothing.
            String mimeType = SmartMediaPicker.getFileType(resultPaths.get(0));
            if (mimeType == null) {
                String pickedPath = resultPaths.get(0);
                if (pickedPath.contains(".image") || pickedPath.contains(".jpeg") || pickedPath.contains(".png") || pickedPath.contains(".jpg")
                        || pickedPath.contains(".bmp") || pickedPath.contains(".gif")
                        ) { // gif格式
                    String photo = resultPaths.get(0);
                    File file = new File(photo);
                    // The upload goes through the presenter; uploadImageSuccess later stores the
                    // result and closes this loading dialog.
                    showDelayLoading("正在上传中...", true);
                    getPresenter().getUploadImage(file);
                }
            } else if (mimeType.contains("image") || mimeType.contains("jpeg") || mimeType.contains("png") || mimeType.contains("jpg")
                    || mimeType.contains("bmp") || mimeType.contains("gif") // gif格式
                    ) {
                String photo = resultPaths.get(0);
                File file = new File(photo);
                showDelayLoading("正在上传中...", true);
                getPresenter().getUploadImage(file);
            }
        }

    }


    @Override
    public void activityInitiate(ResponseData<ActivityPubilshBean> data) {

        // The new activityId from the reply is stored before the card is built, so the chat
        // message refers to the created activity.
        if (data.isSuccess() && data.getData() != null) {
            activityId = data.getData().activityId;

            //发送消息到群聊
            String title1 = App.getLoginBean().getNickName() + "发起了活动";
            String time1 = TimeUtils.getMMDDHHmm(time) + "  (" + TimeUtils.getWeek(time) + ")";
            ActivityMessage activityMessage = ActivityMessage.obtain("", title1, title,
                    activityId, time1, address, groupId,
                    new MessageType().getJSONString("A", "5"));
            RongIM.getInstance().sendMessage(Message.obtain(groupId, Conversation.ConversationType.GROUP, activityMessage), content, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onSuccess(Message message) {
                    Log.d("GroupActivityPublish", "onSuccess");
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    Log.d("GroupActivityPublish", errorCode.toString());
                }

                @Override
                public void onAttached(Message message) {

                }
            });

            //刷新活动界面
            EventBus.getDefault().post(new DataSynEvent<>(3025, ""));

            finish();
        } else {
            ToastMaster.toast(data.getMsg());
        }
        closeDelayLoading();
    }


    /**
     * Presenter callbacks that this screen does not use.
     */
    @Override
    public void activityInitiatMember(ResponseData<ActivityInitiatMemberBean> data) {

    }

    @Override
    public void activityList(ResponseData<ActivityListBean> data) {

    }

    @Override
    public void activityShareActivity(ResponseData<ActivityShareBean> data) {

    }

    @Override
    public void activityDetails(ResponseData<ActivityDetailsBean> data) {
        // Each setText on an EditText fires afterTextChanged, which rereads the fields and calls
        // canPublish early. The assignments below then set the values not tied to an EditText,
        // such as time and selectedPic, and the final canPublish decides the button state.
        if (data.isSuccess() && data.getData() != null) {

            et_title.setText(data.getData().title);
            et_activity_intro.setText(data.getData().content);
            et_activity_address.setText(data.getData().address);

            tv_activity_time.setText(TimeUtils.getMMDDHHmm_1(data.getData().activityDt));
            et_activity_cast.setText(data.getData().cost);


            // Keeps the intent's groupId unless the stored activity has one.
            if (!TextUtils.isEmpty(data.getData().groupId)) {
                groupId = data.getData().groupId;
            }

            title = data.getData().title;
            content = data.getData().content;
            address = data.getData().address;
            time = data.getData().activityDt;
            isPhone = data.getData().isNeedMobile;
            cast = data.getData().cost;
            // The stored image value is reused as selectedPic, so saving without a new upload
            // sends it back unchanged.
            selectedPic = data.getData().activityImg;

            if (data.getData().isNeedMobile.equals("1")) {
                swPhone.setChecked(true);
            } else {
                swPhone.setChecked(false);
            }

            // If the image fails to load, a transparent placeholder is shown.
            Glide.with(context).load(data.getData().activityImg).error(R.color.transparent)
                    .into(img_add_activity_pic);


            canPublish();
        }
    }

    /**
     * On success it stores the server's new file name for publishing and the returned path for
     * display, shown centre-cropped with GlideRoundTransform at 3. On failure it shows the server
     * message. The loading dialog closes either way.
     */
    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> data) {
        if (data.isSuccess() && data.getData() != null) {
            selectedPic = data.getData().getFileNameNew();
            showPic= data.getData().getPath();

            Glide.with(context).load(showPic).centerCrop()
                          .bitmapTransform(new GlideRoundTransform(App.getInstance(), 3)).error(R.color.transparent)
                    .into(img_add_activity_pic);

            canPublish();
        } else {
            ToastMaster.toast(data.getMsg());
        }
        closeDelayLoading();
    }
}
