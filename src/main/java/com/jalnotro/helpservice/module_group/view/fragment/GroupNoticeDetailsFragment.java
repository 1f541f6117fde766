/*
 * Shows one group notice and lets members with role "2" or "3" delete or edit it. initData takes
 * the notice and group IDs from the launching intent and asks the presenter for the details.
 * afficheDetails fills the views and shows the delete and edit controls for those roles. A delete
 * goes through the presenter and returns in baseResponseData, which on success posts a
 * DataSynEvent with key 3031 and closes the screen. An event with that key received in
 * onDataSynEvent reloads the details.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.module_group.bean.GroupAfficheDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupAfficheListBean;
import com.jalnotro.helpservice.module_group.bean.GroupAffichePublishBean;
import com.jalnotro.helpservice.module_group.imp.GroupNoticeView;
import com.jalnotro.helpservice.module_group.presenter.GroupNoticePresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupNoticeDetailsFragment extends BaseFragment<GroupNoticeView, GroupNoticePresenter> implements GroupNoticeView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_readNum)
    TextView tv_readNum;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.img_pic)
    ImageView img_pic;
    @BindView(R.id.btn_edit_notice)
    Button btn_edit_notice;

    /**
     * Both IDs start empty; initData replaces them with the intent extras, which are null if an
     * extra is absent.
     */
    private String noticeId = "";
    private String groupId = "";

    /**
     * The arguments bundle stays empty, because the IDs are read from the host activity's intent
     * instead.
     */
    public static GroupNoticeDetailsFragment newInstance() {
        Bundle args = new Bundle();
        GroupNoticeDetailsFragment fragment = new GroupNoticeDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());    //返回
        // throttleFirst lets through only the first click in each one-second window, so a double
        // tap sends one delete request. The loading dialog stays open until baseResponseData or
        // onError closes it.
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            showDelayLoading("正在删除...", true);                    //删除
            getPresenter().deleteAffiche(App.getLoginBean().getUserId(), noticeId);
        });
        RxView.clicks(btn_edit_notice).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // Opens the edit screen with type "edit" and both IDs.
            startActivity(getFragmentIntent(393575).putExtra("type", "edit").putExtra("noticeId", noticeId).putExtra("groupId", groupId));
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("公告详情");
        noticeId = getIntent().getStringExtra("noticeId");
        groupId = getIntent().getStringExtra("groupId");
        // Needs a logged-in user, because the result of getLoginBean is used without a null check.
        getPresenter().afficheDetails(App.getLoginBean().getUserId(), noticeId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent synEvent) {
        // Any event with key 3031 requests the details again for the current noticeId; other keys
        // are ignored.
        if (synEvent.key==3031){
            getPresenter().afficheDetails(App.getLoginBean().getUserId(), noticeId);
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_notice_details;
    }

    @Override
    public GroupNoticePresenter createPresenter() {
        return new GroupNoticePresenter(getApp());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Closes the loading dialog opened for a delete, then shows the same network message for
        // every failure, including a failed load of the details.
        closeDelayLoading();
        ToastMaster.toast("网络异常，请稍后重试");
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void baseResponseData(ResponseData responseData) {
        // On success, the event tells other subscribers that the notice changed before this screen
        // closes; on failure, the server's message is shown and the screen stays open.
        if (responseData.isSuccess()) {
            closeDelayLoading();
            EventBus.getDefault().post(new DataSynEvent(3031, ""));
            finish();
        } else {
            closeDelayLoading();
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void afficheList(ResponseData<GroupAfficheListBean> responseData) {

    }

    @Override
    public void releaseAffiche(ResponseData<GroupAffichePublishBean> responseData) {

    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> responseData) {

    }

    @Override
    public void afficheDetails(ResponseData<GroupAfficheDetailsBean> responseData) {
        // A successful response that has no data is handled like a failure and shows its message.
        if (responseData.isSuccess() && responseData.getData() != null) {
            GroupAfficheDetailsBean groupAfficheDetailsBean = responseData.getData();
            tv_title.setText(groupAfficheDetailsBean.getTitle());
            tv_name.setText(groupAfficheDetailsBean.getPublishUser());
            tv_time.setText(groupAfficheDetailsBean.getPublishDt());
            // For example, a view count of 12 gives "12人已读".
            tv_readNum.setText(groupAfficheDetailsBean.getViewNum() + "人已读");
            tv_content.setText(groupAfficheDetailsBean.getContent());
            // The images value is loaded as a single image source. An empty value hides the image
            // view so no blank space is left, and a load error shows a transparent placeholder.
            if (!TextUtils.isEmpty(groupAfficheDetailsBean.getImages())) {
                img_pic.setVisibility(View.VISIBLE);
                Glide.with(context).load(groupAfficheDetailsBean.getImages()).error(R.color.transparent).into(img_pic);
            } else {
                img_pic.setVisibility(View.GONE);
            }
            // Roles "3" and "2" get a styled delete label and a visible, selected edit button;
            // other roles leave both as the layout sets them. groupRole must be present, because
            // equals is called on it.
            if (groupAfficheDetailsBean.groupRole.equals("3")||groupAfficheDetailsBean.groupRole.equals("2")) {
                tvRight.setText("删除");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setTextColor(getActivity().getResources().getColor(R.color.color_FE7453));
                tvRight.setBackgroundResource(R.drawable.bg_100radius_1border_fe7453);
                btn_edit_notice.setVisibility(View.VISIBLE);
                btn_edit_notice.setSelected(true);
            }
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }
}
