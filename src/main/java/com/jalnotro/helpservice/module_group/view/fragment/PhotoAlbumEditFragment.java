/*
 * Lets the user rename, redescribe or delete one group album. initData fills the two text fields
 * from the launching intent's groupId, albumId, title and description extras. save, and the
 * confirm button of the bottom dialog, send the change through PhotoAlbumPresenter together with
 * the logged-in user's id. The presenter answers through the PhotoAlbumView callbacks
 * editGroupAlbum, deleteGroupAlbum or onError. On success these post a GroupDataSynEvent that
 * PhotoAlbumListFragment handles by reloading, show a toast, and close the screen one second
 * later.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumBean;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumListBean;
import com.jalnotro.helpservice.module_group.imp.PhotoAlbumView;
import com.jalnotro.helpservice.module_group.presenter.PhotoAlbumPresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import org.greenrobot.eventbus.EventBus;

/**
 * Description  :相册编辑页
 */
public class PhotoAlbumEditFragment extends BaseFragment<PhotoAlbumView, PhotoAlbumPresenter> implements PhotoAlbumView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.tvTitleMum)
    TextView tvTitleMum;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvContentMum)
    TextView tvContentMum;
    @BindView(R.id.tvDelete)
    TextView tvDelete;

    /**
     * 群id
     */
    private String groupId = "";
    /**
     * 相册ID
     */
    private String albumId = "";

    /**
     * 标题
     */
    private String title = "";

    /**
     * 描述
     */
    private String description = "";

    @Override
    public void initUI() {
        // The back and save buttons act directly, but the delete button only opens the
        // confirmation dialog; the delete request itself is sent from that dialog's confirm
        // button.
        RxView.clicks(ivBack).subscribe(o -> finish());
        RxView.clicks(tvRight).subscribe(o -> save());
        RxView.clicks(tvDelete).subscribe(o -> showDialog(context));

        // Each watcher rewrites its counter after every edit, for example a 7-character title
        // shows 7/15. If initUI runs before initData, the setText prefill also updates the
        // counters.
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvTitleMum.setText(s.length() + "/" + 15);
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
                // Same counter for the description against 100: 42 characters shows 42/100.
                tvContentMum.setText(s.length() + "/" + 100);
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("编辑相册");
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        // The ids read here are the ones sent back by save and delete; nothing else on this screen
        // changes them.
        groupId = getIntent().getStringExtra("groupId");
        albumId = getIntent().getStringExtra("albumId");
        title = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("description");
        etTitle.setText(title);
        etContent.setText(description);
    }

    /**
     * Copies the current field text into title and description, then stops with a toast if the
     * title is empty (TextUtils.isEmpty also treats null as empty). Otherwise it sends the edit;
     * the description may be empty. The outcome arrives later in editGroupAlbum or onError.
     */
    private void save(){
        title = etTitle.getText().toString();
        description = etContent.getText().toString();
        if (TextUtils.isEmpty(title)){
            ToastMaster.toast("填写相册名称");
            return;
        }

        getPresenter().editGroupAlbum(App.getLoginBean().getUserId(), groupId, albumId, title, description);
    }


    /**
     * Called only from the dialog's confirm button; the answer comes back through
     * deleteGroupAlbum.
     */
    private void delete() {
        getPresenter().deleteGroupAlbum(App.getLoginBean().getUserId(), groupId, albumId);
    }

    /**
     * 底部popwindow弹出
     */
    public void showDialog(Context context) {
        // Inflated without a parent because the dialog provides the window. The ids looked up
        // below belong to this dialog view, so its tvDelete is a different view from the
        // fragment's tvDelete field.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_group_delete_select, null);
        Dialog dialogDelete = DialogUtils.showBottomDialog(context, dialogView);
        ((TextView)dialogView.findViewById(R.id.tvRemind)).setText("确定删除本相册，并清空里面所有的照片？");
        ((TextView)dialogView.findViewById(R.id.tvClose)).setText("取消");
        ((TextView)dialogView.findViewById(R.id.tvDelete)).setText("确定删除");

        // Clicks are wired before show. Cancel only dismisses. Confirm starts the delete request
        // and dismisses at once, without waiting for the answer.
        RxView.clicks(dialogView.findViewById(R.id.tvClose)).subscribe(o -> {
            dialogDelete.dismiss();
        });
        RxView.clicks(dialogView.findViewById(R.id.tvDelete)).subscribe(o -> {
            delete();
            dialogDelete.dismiss();
        });
        dialogDelete.show();
    }

    @Override
    public PhotoAlbumPresenter createPresenter() {
        return new PhotoAlbumPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_photo_album_edit;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void createGroupAlbum(ResponseData responseData) {

    }

    @Override
    public void editGroupAlbum(ResponseData responseData) {
        if (responseData.isSuccess()) {
            // This event key makes PhotoAlbumListFragment go back to page 1 and reload, so the
            // grid picks up the new title.
            EventBus.getDefault().post(new GroupDataSynEvent<>(GroupDataSynEvent.Photo_Album_get_list, "修改成功"));
            ToastMaster.toastTop("修改成功", true);
            // tvDelete serves only to post onto the main thread, and finish runs 1000 ms after the
            // toast appears.
            tvDelete.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        } else {
            ToastMaster.toastTop(responseData.getMsg(), false);
        }

    }

    @Override
    public void deleteGroupAlbum(ResponseData responseData) {
        // A failed delete shows the server message and leaves the screen open.
        if (!responseData.isSuccess()) {
            ToastMaster.toastTop(responseData.getMsg(), false);
            return;
        }
        // Uses the same list-reload key as a successful edit, then closes after the same 1000 ms
        // delay.
        EventBus.getDefault().post(new GroupDataSynEvent<>(GroupDataSynEvent.Photo_Album_get_list, "删除相册"));
        ToastMaster.toastTop("删除成功", true);
        tvDelete.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void queryGroupAlbum(ResponseData<GroupAlbumBean> responseData) {

    }

    @Override
    public void queryGroupAlbumList(ResponseData<GroupAlbumListBean> responseData) {

    }

    @Override
    public void uploadPhoto(ResponseData responseData) {

    }

    @Override
    public void deleteBatchPhotos(ResponseData responseData) {

    }

    @Override
    public void queryUploadRecord(ResponseData responseData) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Errors reported to this view give one generic network toast for both save and delete.
        // Nothing is retried and the screen stays open.
        ToastMaster.toastTop("操作失败，请检查网络", false);
    }
}
