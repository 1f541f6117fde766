/*
 * Shows one group photo album. It asks the presenter for the album, then fills the header (cover,
 * title, photo count) and a vertical list of upload rows, or shows the empty state instead. The
 * click handlers open other screens in ContentActivity, passing the group id, the album id and a
 * summary bean built from the latest album response. The bottom-bar menu offers editing only to
 * the album's creator or to group roles "2" and "3", and it always offers batch management. A
 * GroupDataSynEvent with key Photo_Album_get_list reloads the album, or closes the screen when the
 * event reports the album as deleted.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.ListDialogBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumBean;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumListBean;
import com.jalnotro.helpservice.module_group.bean.GroupDetailsBean;
import com.jalnotro.helpservice.module_group.imp.OnClickImageListener;
import com.jalnotro.helpservice.module_group.imp.PhotoAlbumView;
import com.jalnotro.helpservice.module_group.presenter.PhotoAlbumPresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.module_group.view.adapter.AlbumDetailsAdapter;
import com.jalnotro.helpservice.module_user.view.view.BtnTextView;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Among the PhotoAlbumView callbacks only queryGroupAlbum has a body, so progress, errors and
 * other presenter results leave this screen unchanged.
 */
public class PhotoAlbumManageFragment extends BaseFragment<PhotoAlbumView,PhotoAlbumPresenter> implements PhotoAlbumView {
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvToNew)
    BtnTextView tvToNew;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.ivBackBottom)
    ImageView ivBackBottom;
    @BindView(R.id.tvTitleBottom)
    TextView tvTitleBottom;
    @BindView(R.id.tvRightBottom)
    TextView tvRightBottom;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.llAddPhoto)
    LinearLayout llAddPhoto;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Rebuilt on each showDiglog call, and the dialog's item listener reads ids from it by
     * position, so it must match the rows the dialog shows.
     */
    List<ListDialogBean> list;
    /**
     * Held so the item listener can dismiss the dialog it belongs to.
     */
    AlertDialog dialogUtils;
    /**
     * Null until echoGroupData succeeds. Until then the edit option depends on the creator check
     * alone, and the batch screen receives null.
     */
    GroupDetailsBean groupBaseBean;

    private AlbumDetailsAdapter albumDetailsAdapter;
    /**
     * Last successful album response, null before the first one. The image click and edit handlers
     * read from it.
     */
    private GroupAlbumBean groupAlbumBean;
    private int ivPhotoWidth;
    private String groupId,albumId;
    /**
     * One instance shared by the three upload entry points. queryGroupAlbum overwrites its fields,
     * so a click sends whatever the latest response set.
     */
    private GroupAlbumListBean.RowsBean rowsBean = new GroupAlbumListBean.RowsBean();
    /**
     * A single fixed page of 5000 is requested, and no further pages are fetched.
     */
    private String page = "1", pageSize = "5000";


    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(v -> finish());
        // tvRight, tvToNew and llAddPhoto all open screen key 393523 with the same extras. The
        // extras are read at click time.
        RxView.clicks(tvRight).subscribe(aVoid -> {
            startActivity(getFragmentIntent(393523)
            .putExtra("groupId", groupId)
            .putExtra("albumId", albumId)
            .putExtra("rowsBean", rowsBean));
        });
        RxView.clicks(tvToNew).subscribe(aVoid -> {
            startActivity(getFragmentIntent(393523)
                    .putExtra("groupId", groupId)
                    .putExtra("albumId", albumId)
                    .putExtra("rowsBean", rowsBean));
        });
        RxView.clicks(llAddPhoto).subscribe(aVoid -> {
            startActivity(getFragmentIntent(393523)
                    .putExtra("groupId", groupId)
                    .putExtra("albumId", albumId)
                    .putExtra("rowsBean", rowsBean));
        });
        RxView.clicks(ivBackBottom).subscribe(v -> finish());
        RxView.clicks(tvRightBottom).subscribe(aVoid -> showDiglog());
        // Screen width minus 15dp, split into three and truncated. For example, 1080px at density
        // 3 gives (1080 - 45) / 3 = 345px.
        ivPhotoWidth = (ScreenUtils.INSTANCE.getScreenWidth() - ScreenUtils.INSTANCE.dip2px(15)) / 3;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(StrUtils.dip2px(getContext(), 15), 0, 0, getResources().getColor(R.color.window_background)));
        // Declares that adapter changes never resize the RecyclerView itself, which lets it skip a
        // full relayout on updates.
        mRecyclerView.setHasFixedSize(true);
        // The listener receives the row, the user within that row and the image within that user's
        // photos.
        albumDetailsAdapter = new AlbumDetailsAdapter(context, ivPhotoWidth, true, new OnClickImageListener() {
            @Override
            public void onClickImage(int rowPosition, int userPosition, int imgPosition) {
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("key_fragment", 393521);
                // The cast works only if the photos list object is Serializable at runtime;
                // otherwise it throws ClassCastException.
                intent.putExtra("item", (Serializable) albumDetailsAdapter.getItem(rowPosition).users.get(userPosition).photos);
                intent.putExtra("groupId", groupId);
                intent.putExtra("imgPos", imgPosition);
                intent.putExtra("albumId", albumId);
                // Reads groupAlbumBean.rows, the list handed to the adapter in queryGroupAlbum, so
                // the same indices address the tapped item. The title comes from the first photo's
                // description, and the time from the row's upload date.
                intent.putExtra("title", groupAlbumBean.rows.get(rowPosition).users.get(userPosition).photos.get(0).description);
                intent.putExtra("time", groupAlbumBean.rows.get(rowPosition).uploadDate);
                context.startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(albumDetailsAdapter);

    }

    @Override
    public void initData() {
        // The right header button is labelled "上传" (upload).
        tvRight.setText("上传");
        tvRight.setVisibility(View.VISIBLE);
        tvToNew.setSelected(true);
        // The ids come from the launching intent. Both requests below use them, so they must be
        // read first.
        groupId = getIntent().getStringExtra("groupId");
        albumId = getIntent().getStringExtra("albumId");
        // The two requests run independently, and either response may arrive first.
        getData();
        getGroupBase();
    }

    /**
     * Runs on the main thread, so the reload callbacks can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GroupDataSynEvent event) {
        if (event.key == GroupDataSynEvent.Photo_Album_get_list) {
            // A payload of "删除相册" (album deleted) closes the screen instead of reloading. Any
            // other payload triggers a fresh getData.
            if (!TextUtils.isEmpty(event.data.toString()) && event.data.toString().equals("删除相册")) {
                finish();
                return;
            }
            getData();
            return;
        }
    }
    private void getData() {
        getPresenter().queryGroupAlbum(App.getLoginBean().getUserId(), groupId, albumId, "" + this.page, "" + this.pageSize);
    }

    private void getGroupBase() {
        // Failed responses and null data are ignored, so groupBaseBean keeps its previous value.
        getPresenter().echoGroupData(App.getLoginBean().getUserId(),groupId,new SimpleMyCallBack<ResponseData<GroupDetailsBean>>(){
            @Override
            public void onNext(ResponseData<GroupDetailsBean> data) {
                if(!data.isSuccess()||data.getData()==null) return;
                groupBaseBean = data.getData();
            }
        });
    }
    private void showDiglog() {
        list = new ArrayList<>();
        // Adds the edit item if the current user created the album or if the group role is "2" or
        // "3". For example, role "3" without being the creator still shows edit, while role "1"
        // without being the creator shows only batch and cancel.
        if ((groupAlbumBean != null && !TextUtils.isEmpty(groupAlbumBean.createUserId) && groupAlbumBean.createUserId.equals(App.getLoginBean().getUserId())) || (groupBaseBean != null && !TextUtils.isEmpty(groupBaseBean.groupRole) && (groupBaseBean.groupRole.equals("2") || groupBaseBean.groupRole.equals("3")))) {
            list.add(new ListDialogBean("编辑相册", getActivity().getResources().getColor(R.color.color_ff222222), "0", false));
        }
        list.add(new ListDialogBean("批量管理", getActivity().getResources().getColor(R.color.color_ff222222), "1", false));
        // Cancel has id "2", which matches neither branch below, so choosing it only dismisses the
        // dialog.
        list.add(new ListDialogBean("取消", getActivity().getResources().getColor(R.color.color_ff222222), "2", true));
        dialogUtils = DialogUtils.showListDialog(getActivity(), list, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog is dismissed first and the action is chosen by id, not position,
                // because positions shift when the edit item is absent.
                dialogUtils.dismiss();
                if (list.get(position).getId().equals("0")) {
                    // The edit screen is prefilled with the title and description from the last
                    // album response.
                    startActivity(getFragmentIntent(393520)
                            .putExtra("description", groupAlbumBean.description)
                            .putExtra("title", groupAlbumBean.title)
                            .putExtra("groupId", groupId)
                            .putExtra("albumId", albumId));
                } else if (list.get(position).getId().equals("1")) {
                    // The batch screen also receives the group details, which the role check uses.
                    startActivity(getFragmentIntent(393522)
                            .putExtra("groupId", groupId)
                            .putExtra("albumId", albumId)
                            .putExtra("groupBaseBean", groupBaseBean));
                }
            }
        });
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_photo_album_manage;
    }

    @Override
    public PhotoAlbumPresenter createPresenter() {
        // Each fragment builds its own presenter from the application object.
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
    public void createGroupAlbum(ResponseData data) {

    }

    @Override
    public void deleteGroupAlbum(ResponseData data) {

    }

    @Override
    public void editGroupAlbum(ResponseData data) {

    }

    @Override
    public void queryGroupAlbum(ResponseData<GroupAlbumBean> data) {
        // On success the response becomes the current album, and the list is replaced with its
        // rows.
        if(data.isSuccess()){
            groupAlbumBean = data.getData();
            tvTitle.setText(groupAlbumBean.title);
            albumDetailsAdapter.setNewData(groupAlbumBean.rows);
            Glide.with(context).load(groupAlbumBean.coverPhoto).into(this.ivBg);
            this.tvName.setText(groupAlbumBean.title);
            // The count text is the photo number followed by the "张.照片" suffix, for example
            // "12张.照片".
            this.tvNum.setText(groupAlbumBean.photoNum + "张.照片");
            // Refreshes the shared summary bean that the upload buttons pass on.
            rowsBean.albumId = albumId;
            rowsBean.coverPhoto = groupAlbumBean.coverPhoto;
            rowsBean.title = groupAlbumBean.title;
            rowsBean.photoNum = groupAlbumBean.photoNum;
            // The visible state depends only on photoNum. A count of 0 hides the bottom bar and
            // shows the empty view even if rows were returned.
            if(groupAlbumBean.photoNum == 0){
                llBottom.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }else{
                llBottom.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
            }
        }else{
            // On failure the server message is toasted and the empty state shown. groupAlbumBean
            // keeps its earlier value.
            ToastMaster.toast(data.getMsg());
            llBottom.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void queryGroupAlbumList(ResponseData<GroupAlbumListBean> data) {

    }

    @Override
    public void queryUploadRecord(ResponseData data) {

    }

    @Override
    public void uploadPhoto(ResponseData data) {

    }

    @Override
    public void deleteBatchPhotos(ResponseData data) {

    }

}
