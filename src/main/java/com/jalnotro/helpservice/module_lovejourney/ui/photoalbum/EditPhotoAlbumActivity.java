/*
 * Edits one photo album: it loads the album's detail, lets the user change the title, description,
 * cover and visibility, and saves or deletes the album through LoveJourneyViewModel. initView
 * reads albumId from the Intent and installs the length counters. initData creates the view model,
 * attaches observers to three LiveData streams and requests the detail, which updateUI copies into
 * the form. Cover and visibility are changed in two child screens; their results arrive in
 * onActivityResult and update photoId and the control fields that doSave later sends. A successful
 * save or delete posts a DataSynEvent on EventBus and closes the screen.
 */
package com.jalnotro.helpservice.module_lovejourney.ui.photoalbum;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.base.LJBaseActivity;
import com.jalnotro.helpservice.module_lovejourney.bean.AlbumDetailBean;
import com.jalnotro.helpservice.module_lovejourney.network.RequestStatus;
import com.jalnotro.helpservice.module_lovejourney.ui.LJPrivacySettingActivity;
import com.jalnotro.helpservice.module_lovejourney.ui.dialog.DeleteAlbumTipsPopup;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.LoveJourneyFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.LoveJourneyViewModel;
import com.jalnotro.helpservice.module_lovejourney.widget.CustomUploadPhotoItem;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑相册
 */

public class EditPhotoAlbumActivity extends LJBaseActivity {

    private static final String TAG = "EditPhotoAlbumActivity";
    @BindView(R.id.ll_edit_album_main)
    LinearLayout layoutMain;
    @BindView(R.id.et_edit_album_title)
    EditText etTitle;
    @BindView(R.id.tv_edit_album_title_length)
    TextView tvTitleLength;
    @BindView(R.id.et_edit_album_describe)
    EditText etDescribe;
    @BindView(R.id.tv_edit_album_describe_length)
    TextView tvDescribeLength;
    @BindView(R.id.item_edit_album_cover)
    CustomUploadPhotoItem itemEditCover;
    @BindView(R.id.item_edit_album_auth)
    CustomUploadPhotoItem itemEditAuth;
    @BindView(R.id.ll_edit_album_delete)
    LinearLayout layoutDelete;

    private LoveJourneyViewModel viewModel;
    private String albumId;
    /**
     * Stays empty until a cover is picked in SelectAlbumCoverActivity; doSave sends whatever it
     * holds, so an unchanged cover goes out as an empty string.
     */
    private String photoId="";
    private String photoUrl="";
    /**
     * Visibility code shown by setAuthText, "1" through "8". It starts as "1", is replaced by the
     * album detail, and then by any result from the privacy screen.
     */
    private String controlType = "1";
    private String controlUserNames = "";
    private String controlUserIds = "";
    private DeleteAlbumTipsPopup tipsPopup;
    /**
     * These request codes let onActivityResult tell the cover picker's result from the privacy
     * screen's.
     */
    private final int REQUEST_CODE_EDIT_COVER = 1;
    private final int REQUEST_CODE_AUTH = 2;

    @Override
    public int layoutId() {
        return R.layout.activity_edit_photo_album;
    }

    @Override
    public void initView() {
        setTitleText("编辑相册");
        setImmersionBar(R.color.white,true);
        // The title bar's right-hand button is the save action; doSave validates the title before
        // calling the view model.
        setTvRight(0, "保存", view -> doSave());
        // albumId is reused by every request and by the cover picker, so the launching Intent must
        // carry it.
        albumId = getIntent().getStringExtra("albumId");
        setListener();
    }

    @Override
    public void initData() {
        viewModel = ViewModelProviders.of(this,new LoveJourneyFactory()).get(LoveJourneyViewModel.class);
        // Observers are attached before the detail request is issued in the same method.
        doObserve();
        viewModel.queryAlbumDetail(this,App.getLoginBean().getUserId(),albumId);
    }

    private void doObserve() {
        // Only COMPLETE is handled, so no loading indicator is shown for the first fetch. A failed
        // or unsuccessful response only shows a toast and leaves the form unfilled.
        viewModel.getAlbumDetailLiveData().observe(this, status -> {
            if (status.getStatus() == RequestStatus.Status.COMPLETE) {
                if (status.getData() != null && status.getData().isSuccess()) {
                    updateUI(status.getData().getData());
                } else {
                    ToastMaster.toast(status.getMsg());
                }
            }
        });

        viewModel.getEditAlbumLiveData().observe(this, status -> {
            // Statuses other than START and COMPLETE are ignored. The loading shown on START is
            // closed on COMPLETE whatever the outcome.
            switch (status.getStatus()) {
                case START:
                    showDelayLoading("",false);
                    break;
                case COMPLETE:
                    closeDelayLoading();
                    if (status.getData() != null && status.getData().isSuccess()) {
                        ToastMaster.toast(status.getData().getMsg());
                        // The event is posted before finish(). On failure the screen stays open
                        // with the message, so the user can retry.
                        EventBus.getDefault().post(new DataSynEvent<>(4001, "edit_album"));
                        finish();
                    } else {
                        ToastMaster.toast(status.getMsg());
                    }
                    break;
            }
        });

        viewModel.getDeleteAlbumLiveData().observe(this, status -> {
            if (status.getStatus() == RequestStatus.Status.COMPLETE) {
                closeDelayLoading();
                if (status.getData() != null && status.getData().isSuccess()) {
                    // Deletion uses the same event code as editing but the tag "delete_album".
                    EventBus.getDefault().post(new DataSynEvent<>(4001, "delete_album"));
                    finish();
                } else {
                    ToastMaster.toast(status.getMsg());
                }
            } else if (status.getStatus() == RequestStatus.Status.START) {
                showDelayLoading("",true);
            }
        });
    }

    /**
     * 设置两个输入框的字数监听
     */
    private void setListener() {
        //监听相册标题输入框输入事件
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                // Only displays the count against a fixed 15 and does not cut the text; for
                // example, typing "abc" shows "3/15".
                tvTitleLength.setText(length + "/" + 15);
            }
        });

        //监听相册描述输入框输入事件
        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                // Same counter for the description against 200; for example, 42 characters shows
                // "42/200".
                tvDescribeLength.setText(length + "/" + 200);
            }
        });
    }

    @OnClick({R.id.item_edit_album_cover, R.id.item_edit_album_auth, R.id.ll_edit_album_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_edit_album_cover:
                //编辑相册封面
                Intent intentEditCover = new Intent(this, SelectAlbumCoverActivity.class);
                // The picker needs albumId to list this album's photos. Its choice comes back
                // under REQUEST_CODE_EDIT_COVER.
                intentEditCover.putExtra("albumId",albumId);
                startActivityForResult(intentEditCover,REQUEST_CODE_EDIT_COVER);
                break;
            case R.id.item_edit_album_auth:
                //编辑可见状态
                Intent intent = new Intent(this, LJPrivacySettingActivity.class);
                intent.putExtra("fromPhotoAlbum", true);
                // The current visibility values are passed in so the privacy screen opens on them.
                // Its answer returns under REQUEST_CODE_AUTH.
                intent.putExtra("controlType", controlType);
                intent.putExtra("controlUserNames", controlUserNames);
                intent.putExtra("controlUserIds", controlUserIds);
                startActivityForResult(intent, REQUEST_CODE_AUTH);
                break;
            case R.id.ll_edit_album_delete:
                //删除相册
                showTipsPopup();
                break;
        }
    }

    /**
     * 更新页面
     * @param albumDetail
     */
    private void updateUI(AlbumDetailBean albumDetail) {
        //标题
        etTitle.setText(albumDetail.getTitle());
        etTitle.setSelection(albumDetail.getTitle().length()); //光标移到文字末尾
        // setText above already fires the title watcher, so this writes the same counter text; for
        // example, a 6-character title shows "6/15".
        tvTitleLength.setText(albumDetail.getTitle().length() + "/" + 15);
        //描述
        etDescribe.setText(albumDetail.getDescription());
        tvDescribeLength.setText(albumDetail.getDescription().length() + "/" + 200);
        //封面
        Glide.with(this).load(albumDetail.getCoverPhotoUrl()).into(itemEditCover.getCoverImageView());
        //可见状态
        controlType = albumDetail.getControlType();
        // controlUserIds is overwritten only when the detail carries a control user.
        // controlUserNames is not set here and keeps its previous value.
        if(albumDetail.getControlUser()!=null){
            controlUserIds = albumDetail.getControlUser().getUserId();
        }
        LogUtil.d(TAG,"---controlType---从接口获取的值-------="+controlType);
        setAuthText(controlType);
    }

    /**
     * 删除提示框
     */
    private void showTipsPopup() {
        // The popup is built once and reused, and a tap while it is already showing does nothing.
        if (tipsPopup == null) {
            tipsPopup = new DeleteAlbumTipsPopup(this);
            // -1 is MATCH_PARENT, so the popup spans the full width.
            tipsPopup.setWidth(-1);
            tipsPopup.setOnClickListener(new DeleteAlbumTipsPopup.OnItemClickListener() {
                @Override
                public void onItem(int index) {
                    // Only index 0 confirms deletion; any other index is ignored.
                    if (index == 0) {
                        doDeleteAlbum();
                    }
                }
            });
            tipsPopup.showAtLocation(layoutMain, Gravity.BOTTOM, 0, 0);
        } else {
            if (!tipsPopup.isShowing()) {
                tipsPopup.showAtLocation(layoutMain, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * 删除相册
     */
    private void doDeleteAlbum() {
        // The result arrives through getDeleteAlbumLiveData, observed in doObserve.
        viewModel.deleteAlbum(this, App.getLoginBean().getUserId(), albumId);
    }

    /**
     * 保存编辑信息
     */
    private void doSave() {
        String userId = App.getLoginBean().getUserId();
        // Both texts are trimmed, so a title of only spaces counts as empty and blocks the save.
        // An empty description is allowed.
        String albumTitle = etTitle.getText().toString().trim();
        String albumDescription = etDescribe.getText().toString().trim();
        if (TextUtils.isEmpty(albumTitle)) {
            ToastMaster.toast("请输入相册名称");
            return;
        }
        LogUtil.d(TAG,"---controlType---将要保存到后台的值-------="+controlType);
        // All current values go out together, including photoId and controlUserIds from earlier
        // child-screen results. The outcome is handled by the editAlbum observer.
        viewModel.editAlbum(this, userId, albumId, albumTitle, albumDescription, photoId, controlType, controlUserIds);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without data, leave every field unchanged.
        if(resultCode== Activity.RESULT_OK&&data!=null){
            if(requestCode == REQUEST_CODE_AUTH){
                // All three visibility values are replaced together from the privacy screen's
                // result, and then the label is refreshed.
                controlType = data.getStringExtra("controlType");
                controlUserNames = data.getStringExtra("controlUserNames");
                controlUserIds = data.getStringExtra("controlUserIds");
                setAuthText(controlType);
            } else if(requestCode == REQUEST_CODE_EDIT_COVER){
                //选择了相册封面，需要进行更新
                photoId = data.getStringExtra("photoId");
                photoUrl = data.getStringExtra("photoUrl");
                LogUtil.d(TAG,"---photoId--="+photoId);
                LogUtil.d(TAG,"---photoUrl--="+photoUrl);
                // The new cover is only previewed here. It reaches the server when doSave sends
                // photoId.
                Glide.with(this).load(photoUrl).into(itemEditCover.getCoverImageView());
            }
        }

    }

    /**
     * 设置权限描述的文案
     * @param auth
     */
    private void setAuthText(String auth){
        // Codes outside "1" to "8" match no case and leave the previous label in place.
        switch (auth){
            case "1":
                itemEditAuth.setTvRightText("公开");
                break;
            case "2":
                itemEditAuth.setTvRightText("只给好友看");
                break;
            case "3":
                itemEditAuth.setTvRightText("只给附近的人看");
                break;
            case "4":
                itemEditAuth.setTvRightText("只给特别好友看");
                break;
            case "5":
                itemEditAuth.setTvRightText("指定好友");
                break;
            case "6":
                itemEditAuth.setTvRightText("不给谁看");
                break;
            case "7":
                itemEditAuth.setTvRightText("仅自己看");
                break;
            case "8":
                itemEditAuth.setTvRightText("彼此可见");
                break;
        }
    }

}
