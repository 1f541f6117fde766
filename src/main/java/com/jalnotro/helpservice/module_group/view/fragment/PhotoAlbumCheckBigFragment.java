/*
 * Shows one group album's photos full screen in a ViewPager, starting at the photo index passed in
 * the launching intent, with a title counter, a time and an options menu. initData reads the
 * intent extras and fills the pager, then asks the presenter for the group's details so that
 * showDiglog can decide whether to offer collect and delete besides save. The shared field imgPos
 * tracks the current page, and every menu action acts on that photo. Save downloads the image on
 * an AsyncTask and writes it through a Handler. Delete goes through the presenter and returns in
 * deleteBatchPhotos, which drops the photo and rebuilds the pager.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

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
import com.jalnotro.helpservice.module_group.bean.PhotosBean;
import com.jalnotro.helpservice.module_group.imp.PhotoAlbumView;
import com.jalnotro.helpservice.module_group.presenter.PhotoAlbumPresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.module_group.view.adapter.AlbumViewAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalCenter.MyCollectPresenter;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ImageUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：查看大图
 */
public class PhotoAlbumCheckBigFragment extends BaseFragment<PhotoAlbumView, PhotoAlbumPresenter> implements PhotoAlbumView {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.tvContent)
    TextView tvContent;

    /**
     * Intent extras, read once in initData; groupId is used by both the group details request and
     * the delete call.
     */
    private String groupId;
    private String title;
    private String albumId;
    private String time;
    private String createUserId;
    /**
     * Index into photosBeans that the menu actions use; starts from the "imgPos" extra (0 when
     * absent) and changes with the page listener and after a delete.
     */
    private int imgPos;

    /**
     * Photo list passed in the intent under "item"; the adapter, the counter and the menu actions
     * all index into it.
     */
    public List<PhotosBean> photosBeans;
    private AlbumViewAdapter viewAdapter;
    /**
     * Kept in a field so the menu's own click handler can dismiss it.
     */
    AlertDialog dialogUtils;
    //数据------
    List<ListDialogBean> list;
    /**
     * Stays null until echoGroupData succeeds; while it is null, only the album's creator is
     * offered collect and delete.
     */
    GroupDetailsBean groupBaseBean;//基本信息

    @Override
    public int getRootViewId() {
        return R.layout.fragment_photo_album_check_big;
    }

    @Override
    public void initUI() {
        postponeEnterTransition();
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        RxView.clicks(ivMore).subscribe(aVoid -> showDiglog());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int i, float v, int i1) {
                // ViewPager reports the leftmost visible page while scrolling, so imgPos follows
                // the swipe; this counter omits the title, e.g. the second of 5 photos reads
                // "2/5".
                imgPos = i;
                tvTitle.setText(imgPos + 1 + "/" + photosBeans.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
            }
        });
    }

    @Override
    public void initData() {
        groupId = getIntent().getStringExtra("groupId");
        title = getIntent().getStringExtra("title");
        albumId = getIntent().getStringExtra("albumId");
        time = getIntent().getStringExtra("time");
        createUserId = getIntent().getStringExtra("createUserId");
        imgPos = getIntent().getIntExtra("imgPos", 0);
        // Unchecked cast of the serialized extra; the size calls below require the "item" extra to
        // be present.
        photosBeans = (List<PhotosBean>) getIntent().getSerializableExtra("item");
        tvContent.setText(title);
        viewAdapter = new AlbumViewAdapter(context, photosBeans);
        viewPager.setAdapter(viewAdapter);
        viewPager.setCurrentItem(imgPos);
        // e.g. title "Trip", imgPos 2 and 5 photos give "Trip(3/5)".
        tvTitle.setText(title + "(" + (imgPos + 1) + "/" + photosBeans.size() + ")");
        tvTime.setText(time);
        getGroupBase();
    }

    //获取群组基本信息
    private void getGroupBase() {
        // Only the group role in the reply is used, by showDiglog; an unsuccessful reply leaves
        // groupBaseBean as it was.
        getPresenter().echoGroupData(App.getLoginBean().getUserId(), groupId, new SimpleMyCallBack<ResponseData<GroupDetailsBean>>() {
            @Override
            public void onNext(ResponseData<GroupDetailsBean> value) {
                if (value.isSuccess() && value.getData() != null) {
                    groupBaseBean = value.getData();
                }
            }
        });
    }

    private void showDiglog() {
        // Rebuilt on every open so the options reflect groupBaseBean as loaded by then; the click
        // handler looks the tapped row up in this same list.
        list = new ArrayList<>();
        // Rows carry ids "1" save, "0" collect, "2" delete, "3" cancel; dispatch uses the id
        // rather than the position because rows shift when collect and delete are left out.
        list.add(new ListDialogBean("保存到本地相册", getActivity().getResources().getColor(R.color.color_ff222222), "1", false));
        // Collect and delete are added when the current user created the album or the group role
        // is "2" or "3"; anyone else sees only save and cancel.
        if ((!TextUtils.isEmpty(createUserId) && createUserId.equals(App.getLoginBean().getUserId()))
                || (groupBaseBean != null && !TextUtils.isEmpty(groupBaseBean.groupRole) && groupBaseBean.groupRole.equals("2"))
                || (groupBaseBean != null && !TextUtils.isEmpty(groupBaseBean.groupRole) && groupBaseBean.groupRole.equals("3"))) {
            list.add(new ListDialogBean("收藏", getActivity().getResources().getColor(R.color.color_ff222222), "0", false));
            list.add(new ListDialogBean("删除", getActivity().getResources().getColor(R.color.color_ff222222), "2", false));
        }
        list.add(new ListDialogBean("取消", getActivity().getResources().getColor(R.color.color_ff222222), "3", true));
        dialogUtils = DialogUtils.showListDialog(getActivity(), list, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismissed first for every row, so cancel ("3") needs no branch of its own.
                dialogUtils.dismiss();
                if (list.get(position).getId().equals("0")) {
                    // Acts on the photo at imgPos, the page showing when the menu was opened.
                    collect(photosBeans.get(imgPos).photoId);
                } else if (list.get(position).getId().equals("1")) {
                    save(photosBeans.get(imgPos).originalUrl);
                } else if (list.get(position).getId().equals("2")) {
                    delete();
                }
            }
        });
    }

    private void collect(String photoId) {
        // A separate presenter is built per call just for the collect request; success toasts a
        // fixed message, failure shows the server's message.
        MyCollectPresenter myCollectPresenter = new MyCollectPresenter(App.getInstance());
        myCollectPresenter.batchCollectChat(App.getLoginBean().getUserId(), photoId, new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData value) {
                if (value.isSuccess()) {
                    ToastMaster.toast("收藏成功");
                } else {
                    ToastMaster.toast(value.getMsg());
                }

            }
        });
    }

    private void save(String path) {
        new Task().execute(path);
    }

    /**
     * Written by Task in doInBackground and read by the handler; onPostExecute runs only after
     * doInBackground returns, so the message is sent after the bitmap is assigned.
     */
    private Bitmap bitmap;

    /**
     * Built without a Looper argument, so it handles messages on the thread that created the
     * fragment; it acts only on what 0x123.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x123) {
                // Writes the downloaded bitmap to a folder under external storage, then confirms
                // with a toast.
                ImageUtils.savaImage(bitmap, Environment.getExternalStorageDirectory().getPath() + "/bundzu", null, true);
                Toast.makeText(getActivity(), getString(R.string.rc_save_picture_at), Toast.LENGTH_SHORT).show();
            }

        }

    };

    class Task extends AsyncTask<String, Integer, Void> {
        @Override
        protected Void doInBackground(String... params) {
            // Loads the image from the original URL passed to save.
            bitmap = ImageUtils.GetImageInputStream(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Hands the save off to the handler using the what code 0x123 it checks for.
            Message m = new Message();
            m.what = 0x123;
            handler.sendMessage(m);
        }
    }

    private void delete() {
        // Deletes only the current photo; the outcome arrives in deleteBatchPhotos.
        getPresenter().deleteBatchPhotos(App.getLoginBean().getUserId(), groupId, photosBeans.get(imgPos).photoId);
    }

    @Override
    public PhotoAlbumPresenter createPresenter() {
        return new PhotoAlbumPresenter(getApp());
    }

    /**
     * Progress, error and album callbacks are not used on this screen and are left empty.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable e) {

    }

    //删除相册
    @Override
    public void deleteGroupAlbum(ResponseData value) {

    }

    @Override
    public void createGroupAlbum(ResponseData value) {

    }

    //更新相册
    @Override
    public void editGroupAlbum(ResponseData value) {

    }

    //根据 相册id 获取 相册对象
    @Override
    public void queryGroupAlbum(ResponseData<GroupAlbumBean> value) {

    }

    //获取 相册列表
    @Override
    public void queryGroupAlbumList(ResponseData<GroupAlbumListBean> value) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void deleteBatchPhotos(ResponseData value) {
        if (value.isSuccess()) {
            // Tells EventBus listeners to reload the album list.
            EventBus.getDefault().post(new GroupDataSynEvent<>(GroupDataSynEvent.Photo_Album_get_list, "删除相片"));
            photosBeans.remove(imgPos);
            // Clamps when the last page was deleted: 5 photos with imgPos 4 leave 4 photos, so
            // imgPos becomes 3; deleting from the middle keeps imgPos, which then points at the
            // following photo.
            if (imgPos >= photosBeans.size() && imgPos > 0) {
                imgPos = photosBeans.size() - 1;
            }
            // A fresh adapter makes the pager rebuild its pages from the shortened list.
            viewAdapter = new AlbumViewAdapter(context, photosBeans);
            viewPager.setAdapter(viewAdapter);
            viewPager.setCurrentItem(imgPos);
            // The counter is 1-based in both branches. With 4 photos left and imgPos 3, it reads
            // "(4/4)".
            if (imgPos == photosBeans.size() - 1) {
                tvTitle.setText(title + "(" + (imgPos + 1) + "/" + photosBeans.size() + ")");
            } else {
                tvTitle.setText(title + "(" + (imgPos + 1) + "/" + photosBeans.size() + ")");
            }

        } else {
            // On failure the local list is left unchanged and the server message is shown.
            ToastMaster.toast(value.getMsg());
        }
    }

    @Override
    public void uploadPhoto(ResponseData value) {

    }

    @Override
    public void queryUploadRecord(ResponseData value) {

    }
}
