/*
 * Lets the logged-in user pick a group size and start creating a group. initData shows the cached
 * user header, then starts two separate presenter requests: the permission list and the user's
 * evidence. The permission list returns through queryListForPermissions into setData, which fills
 * the two-column grid and the header; the evidence is stored in evidenceBean. Each grid card maps
 * its type string to a member count and a type code. Its create button checks the statement
 * checkbox, the remaining count and, for 1000 or more members, the evidence, then opens either the
 * flow page or direct creation.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.EvidenceBean;
import com.jalnotro.helpservice.module_group.bean.GroupTypeListBean;
import com.jalnotro.helpservice.module_group.bean.ListForPermissionsBean;
import com.jalnotro.helpservice.module_group.imp.GroupCreateView;
import com.jalnotro.helpservice.module_group.presenter.GroupCreatePresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.module_group.util.ImageUtil;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupCreateFragment extends BaseFragment<GroupCreateView, GroupCreatePresenter> implements GroupCreateView {

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ck_statement)
    CheckBox ck_statement;
    @BindView(R.id.tv_statement)
    TextView tv_statement;

    @BindView(R.id.ivHead)
    ImageView ivHead;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvCreateNum)
    TextView tvCreateNum;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in initUI and filled by setData, so initUI must run before the list result arrives.
     */
    private ListAdapter listAdapter;

    /**
     * Stays null until a successful evidence response, and each later success replaces it. Click
     * handlers read it, so its state at click time decides whether the dialog appears.
     */
    private EvidenceBean evidenceBean;

    public static GroupCreateFragment newInstance() {

        Bundle args = new Bundle();

        GroupCreateFragment fragment = new GroupCreateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_create;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        // throttleFirst keeps the first tap and drops any more taps within one second, so only one
        // statement page opens.
        RxView.clicks(tv_statement).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            String url;
            // The token is added only for a logged-in user. Otherwise the query parameter is left
            // empty.
            if (App.isLogin()) {
                url = "https://m.groupapp.example//user/groupAgree?token=" + App.getLoginBean().getToken();
            } else {
                url = "https://m.groupapp.example//user/groupAgree?token=";
            }

            Intent intent = new Intent(getActivity(), ContentActivity.class);
            intent.putExtra("key_fragment", 4385);
            intent.putExtra("name", "服务声明");
            intent.putExtra("url", url);
            startActivity(intent);
        });

        // Two cards per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        listAdapter = new ListAdapter();
        mRecyclerView.setAdapter(listAdapter);

    }


    @Override
    public void initData() {
        tvTitle.setText("创建社群");


        // Fills the header from the cached login at once. setData later replaces it with the user
        // data from the server.
        ImageUtil.loadCircleImage(getActivity(), ivHead, App.getLoginBean().getHeadImg(),
                R.drawable.touxiang);
        tvName.setText(App.getLoginBean().getNickName());

        // The two requests run independently and may finish in either order, so a click can come
        // before evidence arrives.
        queryListForPermissions();
        getEvidence();

    }

    private void queryListForPermissions() {
        getPresenter().queryListForPermissions(App.getLoginBean().getUserId());
    }

    private void getEvidence() {

        // A response that is not a success leaves evidenceBean as it was and shows nothing.
        getPresenter().getEvidence(App.getLoginBean().getUserId(), new SimpleMyCallBack<ResponseData<EvidenceBean>>() {
            @Override
            public void onNext(ResponseData<EvidenceBean> result) {
                if (result.isSuccess()) {
                    evidenceBean = result.getData();
                }
            }
        });
    }

    /**
     * Builds the real-name prompt. The left button only closes it. The right button closes it and
     * opens the screen for fragment key 8193.
     */
    public void showDialog() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_group_create_big, null);
        final AlertDialog offLineDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        // Back and outside taps do nothing, so only the two buttons can dismiss the dialog.
        offLineDialog.setCancelable(false);
        offLineDialog.setView(inflate);

        TextView tvLeft = inflate.findViewById(R.id.tvLeft);
        TextView tvRight = inflate.findViewById(R.id.tvRight);
        TextView tvDialogTitle = inflate.findViewById(R.id.tvTitle);
        TextView tvContent = inflate.findViewById(R.id.tvContent);


        tvDialogTitle.setText("温馨提示");
        tvContent.setText("根据相关政策，你需要完成实名认证才能继续创建超大群");
        tvLeft.setTextColor(getActivity().getResources().getColor(R.color.color_222222));
        tvRight.setTextColor(getActivity().getResources().getColor(R.color.color_4f5fff));

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offLineDialog.cancel();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offLineDialog.cancel();
                startActivity(getFragmentIntent(8193));
            }
        });
        offLineDialog.show();

    }


    /**
     * data, data.list and data.user must be non-null. For example, a count of 3 shows
     * "你当前可创建3个社群".
     */
    private void setData(ListForPermissionsBean data) {
        listAdapter.setNewData(data.list);

        tvName.setText(data.user.nickName);
        tvCreateNum.setText("你当前可创建" + data.user.count + "个社群");

        Glide.with(context).load(data.user.headImg).centerCrop().bitmapTransform(new CropCircleTransformation(context))
                .placeholder(R.drawable.touxiang).into(ivHead);

    }

    /**
     * Binds one permission entry per grid card and attaches that card's create-button logic.
     */
    public class ListAdapter extends BaseQuickAdapter<ListForPermissionsBean.ListBean, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_group_create_permissions);
        }

        @Override
        protected void convert(BaseViewHolder helper, ListForPermissionsBean.ListBean item) {

            // These defaults apply to "num_3000" and to any unrecognised type string. For example,
            // "num_500" gives 500 members and type 3.
            int num = 3000;
            int type = 6;//创建群类型

            if (item.type.equals("num_100")) {
                num = 100;
                type = 1;
            } else if (item.type.equals("num_200")) {
                num = 200;
                type = 2;
            } else if (item.type.equals("num_500")) {
                num = 500;
                type = 3;
            } else if (item.type.equals("num_1000")) {
                num = 1000;
                type = 4;
            } else if (item.type.equals("num_2000")) {
                num = 2000;
                type = 5;
            } else if (item.type.equals("num_3000")) {
            }

            // With this library's setGone, true shows vNoCreate, so it is visible only when number
            // is 0.
            if (item.number == 0) {
                helper.setGone(R.id.vNoCreate, true);
            } else {
                helper.setGone(R.id.vNoCreate, false);
            }
            helper.setText(R.id.tvMaxNum, num + "");
            helper.setText(R.id.tvGroupNum, item.number + "个群");


            // Copies into final locals so the anonymous listener can capture them.
            int finalNum = num;
            int finalType = type;
            helper.setOnClickListener(R.id.tvCreate, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checkbox is read at click time, not when the card is bound.
                    if (!ck_statement.isChecked()) {
                        ToastMaster.toastTop("请勾选《服务声明》", false);
                        return;
                    }

                    // A card with no remaining creations ignores the click.
                    if (item.number == 0) {
                        return;
                    }

                    // For 1000 or more members, a missing evidenceBean shows the dialog and
                    // requests it again, so a later click can go on. isRealName equal to 1 also
                    // shows the dialog and stops.
                    if (finalNum >= 1000) {
                        if (evidenceBean == null) {
                            showDialog();
                            getEvidence();
                            return;
                        }

                        if (evidenceBean.isRealName == 1) {//没有实名认证
                            showDialog();
                            return;
                        }
                    }

                    Intent intent = new Intent(getActivity(), ContentActivity.class);
                    intent.putExtra("numType", finalType);
                    // 2000 and 3000 member groups go to the flow page with fragment key 24584, and
                    // the price is sent as a string. pay is "no" only when number is above 0.
                    if (finalNum >= 2000) {//跳转流程页面，显示金额
                        if (item.number > 0) {
                            intent.putExtra("pay", "no");
                        }
                        intent.putExtra("money", item.price + "");
                        intent.putExtra("key_fragment", 24584);
                    } else {
                        // 100 to 1000 member groups skip the flow page and open key 24578 with pay
                        // "no".
                        if (item.number == 0) {//次数不够了
                            return;
                        } else {

                            //直接提交创建
                            intent.putExtra("pay", "no");
                            intent.putExtra("key_fragment", 24578);
                        }
                    }
                    startActivity(intent);

                }
            });

        }
    }

    /**
     * Of the GroupCreateView callbacks, this screen acts only on queryListForPermissions. The
     * other callbacks have empty bodies.
     */
    @Override
    public void getAccountSuccess(ResponseData<AccountBean> result) {

    }

    @Override
    public GroupCreatePresenter createPresenter() {
        return new GroupCreatePresenter(getApp());
    }

    /**
     * Runs on the main thread. Key 1001 closes this screen too, together with the flow page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GroupDataSynEvent event) {
        if (event.key == 1001) {
            finish();
        }
    }

    @Override
    public void groupTypeList(ResponseListData<GroupTypeListBean> result) {

    }

    @Override
    public void applyCreateGroup(ResponseData data) {

    }

    /**
     * A success fills the grid and header. A failure shows the server message as a toast and
     * leaves the current grid unchanged.
     */
    @Override
    public void queryListForPermissions(ResponseData<ListForPermissionsBean> result) {
        if (result.isSuccess()) {
            setData(result.getData());
        } else {
            ToastMaster.toast(result.getMsg());
        }
    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> result) {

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
    public void alipayPaySuccess(String result) {

    }

    @Override
    public void alipayPayFail(String error) {

    }

}
