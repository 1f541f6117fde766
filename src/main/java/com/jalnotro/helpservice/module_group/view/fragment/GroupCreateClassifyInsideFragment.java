/*
 * Lets the user pick a group category in two levels: a left list of top-level types loaded for the
 * incoming joinType, and a right list of sub-types loaded for whichever left row is selected.
 * Tapping a right row either returns the pick to the host activity at once with result code 0, or,
 * for joinType "2" and "3", first opens a follow-up screen and returns the pick together with that
 * screen's answer in onActivityResult. Selection state lives in leftPos, rightPos and rowsBean,
 * which the two inner adapters read while binding rows. An evidence level, fetched at start,
 * decides whether the "好货优服" type opens a purchase prompt instead of its sub-types.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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
import com.jalnotro.helpservice.module_group.bean.QueryListForTypeBean;
import com.jalnotro.helpservice.module_group.imp.GroupCreateView;
import com.jalnotro.helpservice.module_group.presenter.GroupCreatePresenter;
import com.jalnotro.helpservice.module_user.view.view.UserBaseDialog;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.List;

/**
 * 创建群组分类内部
 **/
public class GroupCreateClassifyInsideFragment extends BaseFragment<GroupCreateView, GroupCreatePresenter> implements GroupCreateView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvLeft)
    RecyclerView rvLeft;
    @BindView(R.id.rvRight)
    RecyclerView rvRight;

    /**
     * Index of the highlighted left row; it starts at 0 because getLeftData loads the sub-types of
     * row 0 first.
     */
    private int leftPos = 0;
    /**
     * Index of the last tapped right row, -1 until one is tapped and reset to 0 when another left
     * row is tapped; only the joinType "3" label reads it.
     */
    private int rightPos = -1;
    private LeftListAdapter leftListAdapter;
    private RightListAdapter rightListAdapter;

    /**
     * Chosen sub-type; it starts as the one passed in the intent so RightListAdapter can highlight
     * it by typeId, and each right-row tap replaces it before it is returned.
     */
    private QueryListForTypeBean.RowsBean rowsBean;
    /**
     * Mode read from the intent; it picks the left-list query, the right grid's column count and
     * what a right-row tap does, and it must be non-null since equals is called on it.
     */
    private String joinType;
    /**
     * Request codes that let onActivityResult tell the two follow-up screens' answers apart.
     */
    private final static int GET_PAY_RESULT = 1000;
    private final static int GET_GROUP_CERTIFICATION = 1001;
    /**
     * Evidence level: the intent value (0 if absent) until getEvidence's response overwrites it.
     */
    private int evidenceBean;

    /**
     * Creates the fragment with an empty bundle; all real input comes from the host activity's
     * intent in initUI.
     */
    public static GroupCreateClassifyInsideFragment newInstance() {
        Bundle args = new Bundle();
        GroupCreateClassifyInsideFragment fragment = new GroupCreateClassifyInsideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_create_classify_inside;
    }

    @Override
    public GroupCreatePresenter createPresenter() {
        return new GroupCreatePresenter(getApp());
    }

    /**
     * Reads the intent extras and wires both lists; it has to run before initData, whose network
     * callbacks fill the adapters created here.
     */
    @Override
    public void initUI() {

        joinType = getIntent().getStringExtra("joinType");
        rowsBean = getIntent().getParcelableExtra("rowsBean");
        evidenceBean = getIntent().getIntExtra("evidenceBean", 0);
        // Each back-button tap closes the host.
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        rvLeft.setLayoutManager(new LinearLayoutManager(context));
        rvLeft.setHasFixedSize(true);
        leftListAdapter = new LeftListAdapter();
        rvLeft.setAdapter(leftListAdapter);
        leftListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QueryListForTypeBean.RowsBean item = leftListAdapter.getItem(position);
                // Example: with evidenceBean 1, tapping the "好货优服" row only shows the dialog and
                // leaves leftPos and the right list unchanged; with level 2 it loads that row's
                // sub-types like any other row.
                if (item.typeName.equals("好货优服") &&
                        (evidenceBean == 0 || evidenceBean == 1 || evidenceBean == 3)) {
                    showDiglog();
                } else {
                    // rightPos is reset before the same-row check, so re-tapping the highlighted
                    // row still sets it to 0 without reloading anything.
                    rightPos = 0;
                    if (leftPos == position) {
                        return;
                    }
                    leftPos = position;
                    // Reloads the right list for the new type; notifyDataSetChanged then rebinds
                    // every left row so the highlight moves to leftPos.
                    getRightData(leftListAdapter.getItem(position).typeId);
                    leftListAdapter.notifyDataSetChanged();
                }
            }
        });

        // joinType "3" shows one sub-type per row, every other mode two.
        if (joinType.equals("3")) {
            rvRight.setLayoutManager(new GridLayoutManager(context, 1));
        } else {
            rvRight.setLayoutManager(new GridLayoutManager(context, 2));
        }

        rvRight.setHasFixedSize(true);

        rightListAdapter = new RightListAdapter();
        rvRight.setAdapter(rightListAdapter);

        rightListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position and row are stored first, because the redraw and the branches below
                // read rowsBean and rightPos.
                rightPos = position;
                rightListAdapter.notifyDataSetChanged();
                rowsBean = rightListAdapter.getItem(position);

                // joinType "2" opens a follow-up screen and waits for GET_PAY_RESULT; "3" opens
                // another with a type-name label and waits for GET_GROUP_CERTIFICATION; any other
                // value returns the pick at once.
                if (joinType.equals("2")) {
                    Intent intent = new Intent(getActivity(), ContentActivity.class);
                    intent.putExtra("key_fragment", 24580);
                    startActivityForResult(intent, GET_PAY_RESULT);
                } else if (joinType.equals("3")) {
                    Intent intent = new Intent(getActivity(), ContentActivity.class);
                    intent.putExtra("key_fragment", 24583);
                    // For a left row named A and a right row named B the extra is "A-B".
                    intent.putExtra("classify", leftListAdapter.getItem(leftPos).typeName + "-" + rightListAdapter.getItem(rightPos).typeName);
                    startActivityForResult(intent, GET_GROUP_CERTIFICATION);
                } else {
                    Intent intent1 = new Intent();
                    intent1.putExtra("data", rowsBean);
                    intent1.putExtra("leftData", leftListAdapter.getItem(leftPos));
                    // The caller gets the sub-type under "data" and its parent row under
                    // "leftData", with result code 0.
                    getActivity().setResult(0, intent1);
                    finish();
                }
            }
        });
    }

    /**
     * The left-list and evidence requests run side by side, so a tap on "好货优服" before getEvidence
     * answers is checked against the intent level.
     */
    @Override
    public void initData() {
        tvTitle.setText("选择分类");
        getLeftData();
        getEvidence();
    }

    /**
     * The view callbacks from here down are empty; this screen takes its data through the
     * callbacks passed in getLeftData, getRightData and getEvidence.
     */
    @Override
    public void alipayPaySuccess(String desc) {

    }

    @Override
    public void alipayPayFail(String errorDesc) {

    }

    @Override
    public void getAccountSuccess(ResponseData<AccountBean> data) {

    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> dataResponseData) {

    }

    @Override
    public void applyCreateGroup(ResponseData data) {

    }

    @Override
    public void queryListForPermissions(ResponseData<ListForPermissionsBean> responseData) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void groupTypeList(ResponseListData<GroupTypeListBean> responseData) {

    }

    /**
     * Only result code 0 with non-null data goes on; each known request code sends the stored pick
     * plus the follow-up screen's extras back with code 0 and closes the host, and other codes are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != 0) {
            return;
        }
        if (data == null) return;
        Intent intent;
        switch (requestCode) {
            case GET_PAY_RESULT:
                // getStringExtra yields null when the follow-up screen set no joinCost, and that
                // null is passed on as is.
                String joinCost = data.getStringExtra("joinCost");
                intent = new Intent();
                intent.putExtra("data", rowsBean);
                intent.putExtra("leftData", leftListAdapter.getItem(leftPos));
                intent.putExtra("joinCost", joinCost);
                getActivity().setResult(0, intent);
                finish();
                break;
            case GET_GROUP_CERTIFICATION:
                // Both image values are forwarded unchanged and may each be null if absent.
                String coverImg = data.getStringExtra("coverImg");
                String insideImg = data.getStringExtra("insideImg");
                intent = new Intent();
                intent.putExtra("data", rowsBean);
                intent.putExtra("leftData", leftListAdapter.getItem(leftPos));
                intent.putExtra("coverImg", coverImg);
                intent.putExtra("insideImg", insideImg);
                getActivity().setResult(0, intent);
                finish();
                break;
        }

    }

    /**
     * Loads the top-level types for joinType; a non-empty success fills the left list and loads
     * the sub-types of row 0, matching leftPos's starting value, while failure or an empty list
     * only shows a toast.
     */
    private void getLeftData() {
        getPresenter().queryListForType(joinType, new SimpleMyCallBack<ResponseData<QueryListForTypeBean>>() {
            @Override
            public void onNext(ResponseData<QueryListForTypeBean> responseData) {
                if (responseData.isSuccess() && responseData.getData() != null) {
                    List<QueryListForTypeBean.RowsBean> rows = responseData.getData().rows;
                    if (rows.size() > 0) {
                        leftListAdapter.setNewData(rows);
                        getRightData(rows.get(0).typeId);
                    } else {
                        ToastMaster.toast("暂无数据");
                    }
                } else {
                    ToastMaster.toast(responseData.getMsg());
                }

            }
        });

    }

    /**
     * Empties the right list before the request so the previous left row's sub-types never show
     * while the new ones load; a failed request leaves it empty and shows the server message.
     */
    private void getRightData(String typeId) {

        rightListAdapter.setNewData(null);
        getPresenter().queryListForType(typeId, new SimpleMyCallBack<ResponseData<QueryListForTypeBean>>() {
            @Override
            public void onNext(ResponseData<QueryListForTypeBean> responseData) {
                if (responseData.isSuccess() && responseData.getData() != null) {
                    List<QueryListForTypeBean.RowsBean> rows = responseData.getData().rows;
                    // On an empty result the right list stays empty.
                    if (rows.size() > 0) {
                        rightListAdapter.setNewData(rows);
                    } else {
                        ToastMaster.toast("暂无数据");
                    }
                } else {
                    ToastMaster.toast(responseData.getMsg());
                }
            }
        });
    }

    /**
     * 获取证据链等级
     */
    private void getEvidence() {
        // Uses the logged-in user's id; a failed or empty response keeps the current level.
        getPresenter().getEvidence(App.getLoginBean().getUserId(), new SimpleMyCallBack<ResponseData<EvidenceBean>>() {
            @Override
            public void onNext(ResponseData<EvidenceBean> objectResponseData) {
                if (objectResponseData.isSuccess() && objectResponseData.getData() != null) {
                    evidenceBean = objectResponseData.getData().level;
                }
            }
        });
    }

    /**
     * Both buttons close the host; the right one first starts the screen returned by
     * getFragmentIntent for 86800.
     */
    private void showDiglog() {
        UserBaseDialog userBaseDialog = new UserBaseDialog(context, new UserBaseDialog.SeleteListener() {
            @Override
            public void doLeftClick() {
                finish();
            }

            @Override
            public void doRightClick() {
                startActivity(getFragmentIntent(86800));
                finish();
            }
        });
        userBaseDialog.setTitle("温馨提示");
        userBaseDialog.setContent("对不起，您还不是年卡VIP/SVIP会员，无法创建该分类群组。需要购买年卡VIP/SVIP会员才可以创建。");
        userBaseDialog.setLeftTextAndColor("取消创建", getResources().getColor(R.color.black));
        userBaseDialog.setRightTextAndColor("购买会员", getResources().getColor(R.color.color_4f5fff));
        userBaseDialog.show();
    }

    /**
     * Binds each top-level type's name and paints the row whose position equals leftPos with the
     * accent background and white text, all others white with dark text.
     */
    public class LeftListAdapter extends BaseQuickAdapter<QueryListForTypeBean.RowsBean, BaseViewHolder> {
        public LeftListAdapter() {
            super(R.layout.item_town_select_left);
        }

        @Override
        protected void convert(BaseViewHolder helper, QueryListForTypeBean.RowsBean personaBean) {
            // Highlights stay correct only because every change of leftPos is followed by
            // notifyDataSetChanged, which rebinds all rows.
            int pos = helper.getPosition();
            helper.setText(R.id.tvItem, personaBean.typeName);
            ((TextView) helper.getView(R.id.tvItem)).setSelected(true);
            if (leftPos == pos) {
                helper.setBackgroundRes(R.id.llItem, R.drawable.bg_100radius_4f5fff);
                helper.setTextColor(R.id.tvItem, getResources().getColor(R.color.white));
            } else {
                helper.setBackgroundColor(R.id.llItem, getResources().getColor(R.color.white));
                helper.setTextColor(R.id.tvItem, getResources().getColor(R.color.color_ff222222));
            }
        }
    }

    /**
     * Colours a sub-type with the accent when its typeId equals rowsBean's, so the highlight
     * follows the chosen row rather than rightPos and also marks a choice passed in the intent.
     */
    public class RightListAdapter extends BaseQuickAdapter<QueryListForTypeBean.RowsBean, BaseViewHolder> {
        public RightListAdapter() {
            super(R.layout.item_town_select_right);
        }

        @Override
        protected void convert(BaseViewHolder helper, QueryListForTypeBean.RowsBean personaBean) {
            helper.getPosition();
            helper.setText(R.id.tvItem, personaBean.typeName);
            ((TextView) helper.getView(R.id.tvItem)).setSelected(true);
            // The null check covers an intent that carried no rowsBean.
            if (rowsBean != null && rowsBean.typeId.equals(personaBean.typeId)) {
                helper.setTextColor(R.id.tvItem, getResources().getColor(R.color.color_4f5fff));
            } else {
                helper.setTextColor(R.id.tvItem, getResources().getColor(R.color.color_ff222222));
            }
        }
    }

}
