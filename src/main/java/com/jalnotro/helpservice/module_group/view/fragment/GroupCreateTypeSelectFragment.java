/*
 * Lets the user pick a join type, a classification, an address and a display area for a new group,
 * then passes every choice to the next screen in one Intent. initUI wires the click handlers,
 * initData reads pay, money and numType from the launching Intent and fills in the address from
 * the main stored location, and onResume refreshes evidenceBean from the presenter. Each picker is
 * opened with startActivityForResult, and onActivityResult stores its reply in fields and calls
 * checkData to set the next button's selected look. Switching join type clears the fields tied to
 * the classification, so an earlier pick cannot carry over to the new type.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.EvidenceBean;
import com.jalnotro.helpservice.module_group.bean.GroupTypeListBean;
import com.jalnotro.helpservice.module_group.bean.ListForPermissionsBean;
import com.jalnotro.helpservice.module_group.bean.QueryListForTypeBean;
import com.jalnotro.helpservice.module_group.imp.GroupCreateView;
import com.jalnotro.helpservice.module_group.presenter.GroupCreatePresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.module_user.view.view.BtnTextView;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupCreateTypeSelectFragment extends BaseFragment<GroupCreateView, GroupCreatePresenter> implements GroupCreateView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvType1)
    TextView tvType1;
    @BindView(R.id.tvLine1)
    TextView tvLine1;
    @BindView(R.id.tvType2)
    TextView tvType2;
    @BindView(R.id.tvLine2)
    TextView tvLine2;
    @BindView(R.id.tvType3)
    TextView tvType3;
    @BindView(R.id.tvLine3)
    TextView tvLine3;
    @BindView(R.id.llBigGroupFlowPay)
    LinearLayout llBigGroupFlowPay;
    @BindView(R.id.llBigGroupFlow)
    LinearLayout llBigGroupFlow;
    @BindView(R.id.tvClassify)
    TextView tvClassify;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.cbChoice)
    CheckBox cbChoice;
    @BindView(R.id.tvNextTips)
    BtnTextView tvNextTips;

    /**
     * Second parcelable returned by the classification picker; when its typeName equals the
     * literal checked in the area handler, taps on the area are ignored.
     */
    private QueryListForTypeBean.RowsBean leftData;
    private PoiItem poiItem;
    /**
     * Chosen classification, null until the classification picker returns one and reset to null on
     * a real join type switch; the next handler does nothing while it is null.
     */
    private QueryListForTypeBean.RowsBean rowsBean;

    /**
     * Join type as a string code "1", "2" or "3", set by the three tabs; "1" skips the evidence
     * checks in the next handler.
     */
    private String joinType = "1";
    private String area = "同城显示";

    /**
     * District code sent to the area picker and on to the next screen; "3" until the area picker
     * or the special leftData type id replaces it.
     */
    private String districtMark = "3";
    /**
     * Latest evidence reply, refreshed on each onResume; null until the first successful reply,
     * and kept unchanged when a reply is unsuccessful.
     */
    private EvidenceBean evidenceBean;


    /**
     * Request codes that onActivityResult switches on to tell which picker replied.
     */
    private static final int GET_CLASSIFY_RESULT = 1000;
    private static final int GET_ASSRESS_RESULT = 1001;
    private static final int GET_AREA_RESULT = 1002;

    /**
     * Read from the launching Intent and forwarded unchanged; together with numType they choose
     * which large-group panel initData shows.
     */
    private String pay;
    private String money;
    private int numType;

    /**
     * The argument Bundle is empty; the fragment reads its inputs from the host activity's Intent
     * in initData instead.
     */
    public static GroupCreateTypeSelectFragment newInstance() {
        Bundle bundle = new Bundle();
        GroupCreateTypeSelectFragment fragment = new GroupCreateTypeSelectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Values put together when next is tapped: recommend comes from the checkbox, locationCode
     * from adCode, and cteWay stays "1" unless initData picks the paid large-group flow; joinCost
     * and the two image strings come from the classification picker.
     */
    private String recommend = "";
    private String locationCode = "";
    private String adCode;
    private String cteWay = "1";
    private String joinCost = "";
    private String coverImg = "";
    private String insideImg = "";

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_create_type_select;
    }

    /**
     * Every handler from the type tabs on takes only the first click in each one-second window, so
     * a double tap opens a picker or the next screen once.
     */
    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        RxView.clicks(ivRight).subscribe(aVoid -> startActivity(getFragmentIntent(393527).putExtra("title", "").putExtra("url", "http://h5.group-app.example//bzgroupsys/#/bzgroupsys/rulegroupsclass")));
        RxView.clicks(tvType1).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            tvLine1.setVisibility(View.VISIBLE);
            tvLine2.setVisibility(View.INVISIBLE);
            tvLine3.setVisibility(View.INVISIBLE);

            // Only a real change of type clears the classification, its cost and images and the
            // label; checkData then drops the next button's selected look because tvClassify is
            // now empty.
            if (!joinType.equals("1")) {
                rowsBean = null;
                joinCost = "";
                coverImg = "";
                insideImg = "";
                tvClassify.setText("");
                checkData();
            }
            // Assigned after the comparison, so the check above sees the previous type; the other
            // two tabs follow the same order.
            joinType = "1";
        });
        RxView.clicks(tvType2).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            tvLine1.setVisibility(View.INVISIBLE);
            tvLine2.setVisibility(View.VISIBLE);
            tvLine3.setVisibility(View.INVISIBLE);
            if (!joinType.equals("2")) {
                rowsBean = null;
                joinCost = "";
                coverImg = "";
                insideImg = "";
                tvClassify.setText("");
                checkData();
            }
            joinType = "2";

        });
        RxView.clicks(tvType3).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            tvLine1.setVisibility(View.INVISIBLE);
            tvLine2.setVisibility(View.INVISIBLE);
            tvLine3.setVisibility(View.VISIBLE);
            if (!joinType.equals("3")) {
                rowsBean = null;
                joinCost = "";
                coverImg = "";
                insideImg = "";
                tvClassify.setText("");
                checkData();
            }

            joinType = "3";
        });
        RxView.clicks(tvClassify).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            Intent intent = new Intent(getActivity(), ContentActivity.class);
            intent.putExtra("key_fragment", 24581);
            intent.putExtra("joinType", joinType);
            // Sends the current pick, null on first open, and the evidence level only when a reply
            // has already arrived.
            intent.putExtra("rowsBean", rowsBean);
            // the evidence request may not have returned yet
            if (evidenceBean != null) {
                intent.putExtra("evidenceBean", evidenceBean.level);
            }
            startActivityForResult(intent, GET_CLASSIFY_RESULT);
        });
        RxView.clicks(tvAddress).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            Intent intent = new Intent(getActivity(), ContentActivity.class);
            intent.putExtra("key_fragment", 24582);
            startActivityForResult(intent, GET_ASSRESS_RESULT);
        });
        RxView.clicks(tvArea).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (leftData != null && leftData.typeName.equals("亲朋好友")) {
                return;
            }
            Intent intent = new Intent(getActivity(), ContentActivity.class);
            intent.putExtra("key_fragment", 24579);
            intent.putExtra("districtMark", districtMark);
            startActivityForResult(intent, GET_AREA_RESULT);
        });
        RxView.clicks(tvNextTips).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // Types "2" and "3" need evidence. With none loaded yet, the dialog shows and a new
            // request starts, so a later tap can go on. A user who is not real-name verified
            // (isRealName 1), or whose level is 0, 1 or 3, gets the dialog; a verified user at
            // level 2, for example, passes.
            if (!joinType.equals("1")) {
                if (evidenceBean == null) {
                    showDialog();
                    getEvidence();
                    return;
                }
                if (evidenceBean.isRealName == 1 ||    //1:未实名  2：已实名
                        evidenceBean.level == 0 ||
                        evidenceBean.level == 1 ||
                        evidenceBean.level == 3)
                {
                    showDialog();
                    return;
                }
            }

            // no classification chosen yet
            if (rowsBean == null) {
                return;
            }

            // recommend is "1" when the box is checked and "2" when it is not.
            if (cbChoice.isChecked()) {
                recommend = "1";
            } else {
                recommend = "2";
            }
            // adCode is read at tap time, so the last address pick wins.
            locationCode = adCode;
            Intent intent = new Intent(getActivity(), ContentActivity.class);
            intent.putExtra("key_fragment", 393544);
            intent.putExtra("numType", numType);
            intent.putExtra("joinCost", joinCost);
            intent.putExtra("coverImg", coverImg);
            intent.putExtra("insideImg", insideImg);
            intent.putExtra("recommend", recommend);
            intent.putExtra("joinType", joinType);
            intent.putExtra("districtMark", districtMark);
            intent.putExtra("groupTypeId", rowsBean.typeId);
            intent.putExtra("address", tvAddress.getText().toString());
            // poiItem is set in initData and replaced by the address picker, so these coordinates
            // follow the latest address; they are sent as strings.
            intent.putExtra("lat", poiItem.getLatLonPoint().getLatitude() + "");
            intent.putExtra("lon", poiItem.getLatLonPoint().getLongitude() + "");
            intent.putExtra("locationCode", locationCode);
            intent.putExtra("cteWay", cteWay);

            intent.putExtra("pay", pay);
            intent.putExtra("money", money);
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("选择类型");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.group_icon_introduction);
        pay = getIntent().getStringExtra("pay");
        money = getIntent().getStringExtra("money");
        numType = getIntent().getIntExtra("numType", 0);
        // A numType of 5 or more shows one of two panels: pay equal to "no" shows the plain flow,
        // while any other pay value, null included, shows the paid flow and sets cteWay to "2".
        // For example, numType 6 with no pay extra gives cteWay "2".
        if (numType >= 5) {
            if (!TextUtils.isEmpty(pay) && pay.equals("no")) {
                llBigGroupFlow.setVisibility(View.VISIBLE);
            } else {
                cteWay = "2";
                llBigGroupFlowPay.setVisibility(View.VISIBLE);
            }
        }


        // The default address is the main stored location: its POI name fills tvAddress and its
        // parentId serves as adCode until the address picker replies.
        poiItem = new PoiItem("", LocationInfoManager.getInstance().getMainLocation().getLatLonPoint(),
                LocationInfoManager.getInstance().getMainLocation().getPoiName(), "");
        tvAddress.setText(LocationInfoManager.getInstance().getMainLocation().getPoiName());
        adCode = LocationInfoManager.getInstance().getMainLocation().getParentId();
    }

    /**
     * Refreshing on every resume picks up verification the user finished in screens opened from
     * the dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        getEvidence();
    }

    /**
     * Asks the presenter for the logged-in user's evidence; only a successful reply overwrites
     * evidenceBean.
     */
    private void getEvidence() {
        getPresenter().getEvidence(App.getLoginBean().getUserId(), new SimpleMyCallBack<ResponseData<EvidenceBean>>() {
            @Override
            public void onNext(ResponseData<EvidenceBean> evidenceBeanResponseData) {
                if (evidenceBeanResponseData.isSuccess()) {
                    evidenceBean = evidenceBeanResponseData.getData();
                }
            }
        });
    }


    /**
     * Shows a dialog that cannot be cancelled by back or outside taps. Its title is chosen by
     * joinType: one text for "2", another for any other type. Every button closes the dialog
     * first. The real-name button shows a toast when isRealName is 2 and otherwise opens a
     * fragment screen, and the open button opens a different screen.
     */
    public void showDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_group_create_renzheng, null);
        final AlertDialog offLineDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        offLineDialog.setCancelable(false);
        offLineDialog.setView(view);
        Button confirmButton = view.findViewById(R.id.btn_confirm);
        TextView title = view.findViewById(R.id.tv_title);
        TextView tvRenzheng = view.findViewById(R.id.tvRenzheng);
        TextView tvOpen = view.findViewById(R.id.tvOpen);
        if (joinType.equals("2")) {
            title.setText("满足以下条件才能开通付费群");
        } else {
            title.setText("满足以下条件才能开通认证群");
        }
        tvRenzheng.setOnClickListener(v -> {
            offLineDialog.cancel();
            if (evidenceBean != null && evidenceBean.isRealName == 2) {
                ToastMaster.toastTop("已实名认证", true);
            } else {
                startActivity(getFragmentIntent(8193));
            }

        });
        tvOpen.setOnClickListener(v -> {
            offLineDialog.cancel();
            startActivity(getFragmentIntent(86800));
        });
        confirmButton.setOnClickListener(v -> offLineDialog.cancel());
        offLineDialog.show();
    }

    /**
     * The next button looks selected only when the classification, address and area labels are all
     * non-empty; the click handler does not read this state and runs its own checks.
     */
    private void checkData() {
        if (TextUtils.isEmpty(tvClassify.getText().toString()) ||
                TextUtils.isEmpty(tvAddress.getText().toString()) ||
                TextUtils.isEmpty(tvArea.getText().toString())

                ) {
            tvNextTips.setSelected(false);
        } else {
            tvNextTips.setSelected(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker replies are read only when resultCode is RESULT_CANCELED and data is present; any
        // other result code changes nothing and skips checkData.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case GET_CLASSIFY_RESULT:
                    //分类
                    rowsBean = data.getParcelableExtra("data");
                    joinCost = data.getStringExtra("joinCost");
                    coverImg = data.getStringExtra("coverImg");
                    insideImg = data.getStringExtra("insideImg");
                    tvClassify.setText(rowsBean.typeName);

                    leftData = data.getParcelableExtra("leftData");
                    // A leftData with this exact typeId sets the fixed area label and districtMark
                    // "1" and colours tvArea with color_666666; any other reply restores
                    // color_222222 but keeps the earlier area and districtMark.
                    if (leftData != null && leftData.typeId.equals("340277018706972672")) {
                        area = "全国显示";
                        districtMark = "1";
                        tvArea.setText(area);
                        tvArea.setTextColor(context.getResources().getColor(R.color.color_666666));
                    } else {
                        tvArea.setTextColor(context.getResources().getColor(R.color.color_222222));
                    }
                    break;
                case GET_ASSRESS_RESULT:
                    //地址
                    poiItem = data.getParcelableExtra("data");
                    // The district code comes back as an int, 110100 when the extra is missing,
                    // and is kept as a string.
                    adCode = data.getIntExtra("adCode", 110100) + "";
                    tvAddress.setText(poiItem.getTitle());
                    break;
                case GET_AREA_RESULT:
                    //地区
                    area = data.getStringExtra("data");
                    districtMark = data.getStringExtra("districtMark");
                    tvArea.setText(area);
                    break;
            }
            checkData();
        }
    }

    @Override
    public GroupCreatePresenter createPresenter() {
        return new GroupCreatePresenter(getApp());
    }


    /**
     * These view callbacks are left empty; this screen reads its only server data through the
     * getEvidence callback.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }


    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> uploadImageBeanResponseData) {

    }

    @Override
    public void alipayPaySuccess(String mobile) {

    }

    @Override
    public void alipayPayFail(String info) {

    }

    @Override
    public void getAccountSuccess(ResponseData<AccountBean> accountBeanResponseData) {

    }

    @Override
    public void groupTypeList(ResponseListData<GroupTypeListBean> groupTypeListBeanResponseData) {

    }

    @Override
    public void applyCreateGroup(ResponseData responseData) {

    }

    @Override
    public void queryListForPermissions(ResponseData<ListForPermissionsBean> responseData) {

    }

    /**
     * Runs on the main thread and closes this screen when a GroupDataSynEvent with key 1001
     * arrives; other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GroupDataSynEvent event) {
        if (event.key == 1001) {
            finish();
        }
    }
}
