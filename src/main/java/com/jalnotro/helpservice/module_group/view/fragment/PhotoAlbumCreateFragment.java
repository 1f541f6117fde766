/*
 * Form for creating an album in a group: a required title and an optional description, each with a
 * live character counter. The create button works only while the title is non-empty, and tapping
 * it sends the request through the presenter, whose answer returns in createGroupAlbum. On success
 * it notifies other screens through EventBus, posts an album message into the group chat and
 * closes after one second. On failure it shows the server's message.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.MessageType;
import com.jalnotro.helpservice.module_chat.view.view.album.AlbumMessage;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumBean;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumCreateBean;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumListBean;
import com.jalnotro.helpservice.module_group.imp.PhotoAlbumView;
import com.jalnotro.helpservice.module_group.presenter.PhotoAlbumPresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.module_user.view.view.BtnTextView;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.ToastMaster;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：新建相册
 */
public class PhotoAlbumCreateFragment extends BaseFragment<PhotoAlbumView, PhotoAlbumPresenter> implements PhotoAlbumView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.tvTitleMum)
    TextView tvTitleMum;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvContentMum)
    TextView tvContentMum;
    @BindView(R.id.tvToNew)
    BtnTextView tvToNew;

    /**
     * From the intent; used both for the create request and as the group chat conversation id.
     */
    private String groupId;
    /**
     * Set in toCreate and reused in the chat message text, so it holds the title that was actually
     * sent.
     */
    private String title = "";

    @Override
    public int getRootViewId() {
        return R.layout.fragment_photo_album_create;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        // Clicks call toCreate only while the button is selected. checkInput sets that state.
        RxView.clicks(tvToNew).filter(aVoid -> tvToNew.isSelected()).subscribe(aVoid -> toCreate());
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only updates the label, e.g. 4 characters show "4/15".
                tvTitleMum.setText(s.length() + "/15");
                // Both watchers re-check, but only the title decides.
                checkInput();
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
                // e.g. 20 characters show "20/100".
                tvContentMum.setText(s.length() + "/100");
                checkInput();
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("新建相册");
        groupId = getIntent().getStringExtra("groupId");
    }

    private void checkInput() {
        // Only the title is required; spaces count as text because isEmpty checks length only.
        if (!TextUtils.isEmpty(etTitle.getText().toString())) {
            tvToNew.setSelected(true);
        } else {
            tvToNew.setSelected(false);
        }
    }

    private void toCreate() {
        // The loading shown here is closed in createGroupAlbum or onError.
        showDelayLoading("正在创建相册...", true);
        title = etTitle.getText().toString();
        String content = etContent.getText().toString();
        getPresenter().createGroupAlbum(App.getLoginBean().getUserId(), groupId, title, content);
    }


    @Override
    public PhotoAlbumPresenter createPresenter() {
        return new PhotoAlbumPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable e) {
        // Only closes the loading; no message is shown and the form stays filled in.
        closeDelayLoading();
    }

    @Override
    public void createGroupAlbum(ResponseData value) {
        closeDelayLoading();
        if (value.isSuccess()) {
            // The cast requires the presenter to put a GroupAlbumCreateBean in the response data;
            // its albumId goes into the chat message.
            GroupAlbumCreateBean createAlbumBean = (GroupAlbumCreateBean) value.getData();
            EventBus.getDefault().post(new GroupDataSynEvent<>(GroupDataSynEvent.Photo_Album_get_list, "创建成功"));
            ToastMaster.toastTop("创建成功", true);
            sendAlbumMessage(createAlbumBean.albumId);
            // Finishes one second later, posted through the button's view.
            tvToNew.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        } else {
            ToastMaster.toastTop(value.getMsg(), false);
        }

    }

    /**
     * Callbacks this screen does not use are left empty.
     */
    @Override
    public void deleteGroupAlbum(ResponseData value) {

    }

    @Override
    public void editGroupAlbum(ResponseData value) {

    }

    @Override
    public void queryGroupAlbum(ResponseData<GroupAlbumBean> value) {

    }

    @Override
    public void queryGroupAlbumList(ResponseData<GroupAlbumListBean> value) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void deleteBatchPhotos(ResponseData value) {

    }

    @Override
    public void uploadPhoto(ResponseData value) {

    }

    @Override
    public void queryUploadRecord(ResponseData value) {

    }

    private void sendAlbumMessage(String albumId) {
        MessageType message = new MessageType();
        // The text names the album, e.g. title "Trip" gives 新建了相册《Trip》; the last argument comes
        // from MessageType with "A" and "5".
        AlbumMessage albumMessage = AlbumMessage.obtain("新建了相册《" + title + "》", albumId, "", "", "", message.getJSONString("A", "5"));
        // Sent to the group conversation whose target is groupId; the result is only logged, so a
        // failed send does not undo the album already created.
        RongIM.getInstance().sendMessage(io.rong.imlib.model.Message.obtain(groupId, Conversation.ConversationType.GROUP, albumMessage), "", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                Log.d("GroupActivityPublish", "onSuccess");
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                Log.d("GroupActivityPublish", errorCode.toString());
            }
        });
    }
}
