/*
 * Lets the user pick a group category from a list loaded through the presenter, in one of two
 * modes chosen by whether the host intent carries a groupId. initData reads typeId and groupId and
 * asks the presenter for the type list. groupTypeList then preselects the current type in edit
 * mode and fills the adapter. Tapping a row records its position in index, which the adapter's
 * convert uses to draw the check mark. In edit mode the choice is posted over EventBus and the
 * screen closes; otherwise another screen is opened carrying the chosen type.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.module_group.bean.CreateGroupInfoBean;
import com.jalnotro.helpservice.module_group.bean.GroupTypeListBean;
import com.jalnotro.helpservice.module_group.bean.ListForPermissionsBean;
import com.jalnotro.helpservice.module_group.imp.GroupCreateView;
import com.jalnotro.helpservice.module_group.presenter.GroupCreatePresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 *@describe:群分类
 */
public class GroupEditClassifyFragment extends BaseFragment<GroupCreateView, GroupCreatePresenter> implements GroupCreateView {

    @BindView(R.id.ivBack)
     ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    GroupClassifyAdapter groupClassifyAdapter;
    /**
     * Id and name of the last tapped row. They stay null until a row is tapped, because
     * preselection sets only index.
     */
    String groupTypeId, groupTypeName;
    /**
     * Non-empty means an existing group is being edited; empty or null means a new group is being
     * created.
     */
    private String groupId;
    /**
     * Adapter position of the checked row; -1 checks none.
     */
    private int index = -1;
    /**
     * Category id the group had on entry. It is used to preselect a row and to compare against the
     * new choice.
     */
    private String typeId;


    /**
     * The argument bundle is empty. typeId and groupId come from the host activity's intent in
     * initData instead.
     */
    public static GroupEditClassifyFragment newInstance() {
        Bundle args = new Bundle();
        GroupEditClassifyFragment fragment = new GroupEditClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_edit_classify;
    }




    @Override
    public void initUI() {
        // Both pull-to-refresh and load-more are off because the category list is fetched once, in
        // full.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        RxView.clicks(ivBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        // throttleFirst drops further clicks within one second of an accepted one, and this also
        // applies to the performClick issued from the item listener. In edit mode the chosen id
        // and name go out as event 3036 before the screen closes. In create mode the next screen
        // is started with no extras.
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(!TextUtils.isEmpty(groupId)){
                    CreateGroupInfoBean bean = new CreateGroupInfoBean();
                    bean.groupTypeId = groupTypeId;
                    bean.groupTypeName = groupTypeName;
                    EventBus.getDefault().post(new DataSynEvent<CreateGroupInfoBean>(3036,bean));
                    finish();
                }else {
                    startActivity(getFragmentIntent(393544));
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        //设置item之间的间隔
        SakaRecyclerViewDivider sakaRecyclerViewDivider = new SakaRecyclerViewDivider(
                LinearLayoutManager.VERTICAL,
                StrUtils.dip2px(getContext(), 20), 0, getResources().getColor(R.color.line_bg));
        // The divider height is 20 dp converted to pixels for this device, drawn in the line_bg
        // color.
        mRecyclerView.addItemDecoration(sakaRecyclerViewDivider);
        mRecyclerView.setHasFixedSize(true);
        groupClassifyAdapter = new GroupClassifyAdapter();
        groupClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // notifyDataSetChanged rebinds every row, so the previously checked row loses its
                // mark and only the row at the new index shows it.
                index = position;
                groupClassifyAdapter.notifyDataSetChanged();
                groupTypeId = groupClassifyAdapter.getItem(index).getTypeId();
                groupTypeName = groupClassifyAdapter.getItem(index).getTypeName();
                if(!TextUtils.isEmpty(groupId)){
                    // tvRight is marked selected only when the pick differs from the type the
                    // group had. It is then clicked programmatically, so the choice is submitted
                    // at once. Example: a typeId of "2" and a tapped row with id "2" leaves it
                    // unselected but still submits.
                    if(groupTypeId.equals(typeId)){
                        tvRight.setSelected(false);
                    }else {
                        tvRight.setSelected(true);
                    }
                    tvRight.performClick();
                }else {
                    // Create mode passes the picked id and name on to the next screen as intent
                    // extras.
                    startActivity(getFragmentIntent(393544)
                            .putExtra("groupTypeId",groupTypeId)
                            .putExtra("groupTypeName",groupTypeName));
                }
            }
        });
    }


    @Override
    public void initData() {
        tvTitle.setText("群分类");
        // Both values must be read before the list request returns, since groupTypeList uses them
        // to preselect.
        typeId = getIntent().getStringExtra("typeId");
        groupId = getIntent().getStringExtra("groupId");
        getPresenter().groupTypeList();
    }


    @Override
    public GroupCreatePresenter createPresenter() {
        return new GroupCreatePresenter(getApp());
    }

    /**
     * Runs on the main thread for any DataSynEvent. Only key 3019 closes this screen; other keys
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        if (event.key == 3019) {
            finish();
        }
    }



    int[] imgIds={R.drawable.class_jy,R.drawable.class_wl,R.drawable.class_ms,R.drawable.class_xq,R.drawable.class_hy ,
            R.drawable.class_hw,R.drawable.class_yd,R.drawable.class_gw,R.drawable.class_fw,R.drawable.class_sh};
    public class GroupClassifyAdapter extends BaseQuickAdapter<GroupTypeListBean ,BaseViewHolder> {

        public GroupClassifyAdapter() {
            super(R.layout.item_group_edit_classify);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupTypeListBean item) {
            // The row's adapter position is compared with index, so a row is checked exactly when
            // its position equals index. With index -1, no row is checked.
            int layoutPosition = helper.getAdapterPosition();
            helper.setText(R.id.tv_classify,item.getTypeName());
            if(index==layoutPosition){
                helper.setImageResource(R.id.img_cheak,R.drawable.group_classify_yes);
            }else {
                helper.setImageResource(R.id.img_cheak,R.drawable.group_classify_no);
            }


        }
    }


    @Override
    public void groupTypeList(ResponseListData<GroupTypeListBean> responseData) {
        // Only a successful, non-empty list is shown. An empty list leaves the screen without an
        // adapter and without a message, while a failed response shows its message as a toast.
        if(responseData.isSuccess() && responseData != null){
            List<GroupTypeListBean> data = responseData.getData();
            if(data.size()>0){
                if(!TextUtils.isEmpty(groupId)){
                    // Edit mode: the first row whose type id equals typeId becomes checked. For
                    // example, a typeId matching the item at position 3 sets index to 3. If none
                    // match, index keeps its previous value.
                    for(int i=0 ; i<data.size() ; i++){
                        if(typeId.equals(data.get(i).getTypeId())){
                            index = i;

                            break;
                        }
                    }
                }
                // The adapter is attached only here, after index is settled, so the first bind
                // already draws the right check mark.
                mRecyclerView.setAdapter(groupClassifyAdapter);
                groupClassifyAdapter.setNewData(data);
            }
        }else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    /**
     * Errors, completion and the other presenter callbacks below are left empty; this screen
     * reacts only to groupTypeList.
     */
    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onCompleted() {

    }


    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> responseData) {

    }

    @Override
    public void alipayPaySuccess(String responseData) {

    }

    @Override
    public void alipayPayFail(String msg) {

    }

    @Override
    public void getAccountSuccess(ResponseData<AccountBean> responseData) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void queryListForPermissions(ResponseData<ListForPermissionsBean> responseData) {

    }

    @Override
    public void applyCreateGroup(ResponseData responseData) {

    }


}
