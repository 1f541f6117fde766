/*
 * Collects a second-hand house listing from a form of text fields, option pickers, a county
 * picker, labels, a description and pictures into one IssueOldHouseBean, then hands it to the
 * presenter to publish or update. Without a houseId the form starts blank; with one, initData asks
 * the presenter for the listing and toEditSecondHouseSuccess fills both the form and the bean. On
 * submit, the title bar's right button checks each value in a fixed order and starts picture
 * uploads. It then compares the file names gathered in imagePaths with xiaoGuoTus, so publish or
 * update runs only once every picture has a name. Labels and the description return through
 * onActivityResult, picked pictures through an EventBus event, and county choices through
 * childAreaSuccess and an address picker.
 */
package com.jalnotro.helpservice.mvp.fragment.house.issue;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.desmond.citypicker.bean.BaseCity;
import com.jakewharton.rxbinding.view.RxView;
import com.nanchen.compresshelper.CompressHelper;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.Constants;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.EditOldHouseBean;
import com.jalnotro.helpservice.bean.ImageListMessageEvent;
import com.jalnotro.helpservice.bean.IssueOldHouseBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.IssueOldHousePresenter;
import com.jalnotro.helpservice.mvp.view.IIssueOldHouseView;
import com.jalnotro.helpservice.util.DensityUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.FlowLayout;
import com.jalnotro.helpservice.view.IssueItemSelectView;
import com.jalnotro.helpservice.view.IssueTitleView;
import com.jalnotro.helpservice.view.pickerview.popwindow.AddressTextPickerPopWin;
import com.jalnotro.helpservice.view.pickerview.popwindow.TextPickerPopWin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.subscriptions.CompositeSubscription;

/**
 * 二手房发帖
 */
public class IssueOldHouseFragment extends BaseFragment<IIssueOldHouseView, IssueOldHousePresenter> implements IIssueOldHouseView {

    /**
     * Read again from the arguments in initUI; initData, submit and uploadImageSuccess all branch
     * on whether it is null.
     */
    private String houseId;
    /**
     * The single bean written by submit, the label and description results, upload callbacks and
     * the edit load; created anew in initUI.
     */
    private IssueOldHouseBean issueOldHouseBean;
    /**
     * Set only in toEditSecondHouseSuccess; the edit branch of submit reads its picture list, so a
     * submit in edit mode relies on that load having succeeded.
     */
    private EditOldHouseBean editOldHouseBean;
    @BindView(R.id.itvTitle)
    IssueTitleView mItvTitle;
    @BindView(R.id.iisvCounty)
    IssueItemSelectView iisvCounty;
    @BindView(R.id.llyPropertyMsg)
    LinearLayout mLlyPropertyMsg;
    @BindView(R.id.etProjectName)
    EditText etProjectName;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etBedroomNum)
    EditText etBedroomNum;
    @BindView(R.id.etHallNum)
    EditText etHallNum;
    @BindView(R.id.etToiletNum)
    EditText etToiletNum;
    @BindView(R.id.etFloor)
    EditText etFloor;
    @BindView(R.id.etTotalFloor)
    EditText etTotalFloor;
    @BindView(R.id.etAcreage)
    EditText etAcreage;
    @BindView(R.id.etTotalAmount)
    EditText etTotalAmount;
    @BindView(R.id.iisDecoraState)
    IssueItemSelectView iisDecoraState;
    @BindView(R.id.iisOrientation)
    IssueItemSelectView iisOrientation;
    @BindView(R.id.iisHouseAge)
    IssueItemSelectView iisHouseAge;
    @BindView(R.id.iisHouseType)
    IssueItemSelectView iisHouseType;
    @BindView(R.id.iisPropertyRightYears)
    IssueItemSelectView iisPropertyRightYears;
    @BindView(R.id.llySchoolHouseMsg)
    LinearLayout mLlySchoolHouseMsg;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etLinkName)
    EditText etLinkName;
    @BindView(R.id.etLinkTel)
    EditText etLinkTel;
    @BindView(R.id.flowLayout)
    FlowLayout mFlowLayout;
    @BindView(R.id.llyPropertyDescription)
    LinearLayout mLlyPropertyDescription;
    /**
     * Made visible once a description is set, either from the description screen or from the
     * loaded listing; nothing here hides it again.
     */
    @BindView(R.id.ivPropertyDescription)
    ImageView ivPropertyDescription;
    @BindView(R.id.tvUploadPictures)
    TextView mTvUploadPictures;
    /**
     * Shows only the first picture: a local path after picking, or imgPath plus the file name
     * after an edit load.
     */
    @BindView(R.id.imageView31)
    ImageView imageView31;


    /**
     * Scratch list shared by every option picker; each click clears and refills it before its
     * popup opens.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Pictures to attach: local file paths from the picture event, or in edit mode the file names
     * the server returned. Its size is the count imagePaths must reach before publish or update
     * runs.
     */
    private List<String> xiaoGuoTus = new ArrayList<>();
    /**
     * File names ready for the listing in the current submit: names returned by uploads plus, in
     * edit mode, names already on the server.
     */
    private List<String> imagePaths = new ArrayList<>();
    /** The uploads of the latest submit; the next submit cancels those still under way. */
    private CompositeSubscription uploads = new CompositeSubscription();

    /**
     * houseId is set on the field and also put into the arguments Bundle. A null value means a new
     * listing, and a non-null value means editing that listing.
     */
    public static IssueOldHouseFragment newInstance(String houseId) {
        Bundle args = new Bundle();
        args.putString("houseId", houseId);
        IssueOldHouseFragment fragment = new IssueOldHouseFragment();
        fragment.setArguments(args);
        fragment.houseId = houseId;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_issue_anyang;
    }

    @Override
    public IssueOldHousePresenter createPresenter() {
        return new IssueOldHousePresenter(getApp());
    }

    @Override
    public void initUI() {
        // Android restores the arguments Bundle when it recreates the fragment but not the field
        // set in newInstance, so reading it here keeps edit mode after recreation.
        if (getArguments() != null) {
            houseId = getArguments().getString("houseId");
        }
        // A fresh bean each time the UI is built, so labels or a description set on an earlier
        // bean are dropped.
        issueOldHouseBean = new IssueOldHouseBean();
        mItvTitle.setLeftClickListener(view -> finish());
        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap opens one screen; the result is read in onActivityResult under request code 305.
        RxView.clicks(mLlyPropertyDescription).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {
                    startActivityForResult(getFragmentIntent(33), 305);
                });
        // Validation runs as nested checks: the first empty value shows its prompt and stops the
        // submit, while the values checked before it have already been copied onto the bean.
        mItvTitle.setRightClickListener(view -> {
            // Cleared, and the earlier attempt's uploads still under way cancelled, at the start of
            // every submit so names from an earlier attempt do not count toward the
            // imagePaths == xiaoGuoTus comparison.
            uploads.clear();
            imagePaths.clear();
            // Text inputs are trimmed, so a field holding only spaces fails the empty check;
            // picker texts from getRightText are passed on as returned.
            String projectName = etProjectName.getText().toString().trim();
            String address = etAddress.getText().toString().trim();
            String bedroomNum = etBedroomNum.getText().toString().trim();
            String hallNum = etHallNum.getText().toString().trim();
            String toiletNum = etToiletNum.getText().toString().trim();
            String floor = etFloor.getText().toString().trim();
            String totalFloor = etTotalFloor.getText().toString().trim();
            String acreage = etAcreage.getText().toString().trim();
            String totalAmount = etTotalAmount.getText().toString().trim();
            String decoraState = iisDecoraState.getRightText();
            String orientation = iisOrientation.getRightText();
            String houseAge = iisHouseAge.getRightText();
            String houseType = iisHouseType.getRightText();
            String propertyRightYears = iisPropertyRightYears.getRightText();
            String title = etTitle.getText().toString().trim();
            String linkName = etLinkName.getText().toString().trim();
            String linkTel = etLinkTel.getText().toString().trim();
            // setTost returns true only for a non-null, non-empty value and has already shown the
            // toast when it returns false. Example: project name filled and address empty sets the
            // project name on the bean, shows the address prompt and uploads nothing.
            if (setTost(projectName, "请输入小区名称")) {
                issueOldHouseBean.setProjectName(projectName);
                if (setTost(address, "请输入详细地址")) {
                    issueOldHouseBean.setAddress(address);
                    if (setTost(bedroomNum, "请输入房间数量")) {
                        issueOldHouseBean.setBedroomNum(bedroomNum);
                        if (setTost(hallNum, "请输入厅数量")) {
                            issueOldHouseBean.setHallNum(hallNum);
                            if (setTost(toiletNum, "请输入卫生间数量")) {
                                issueOldHouseBean.setToiletNum(toiletNum);
                                if (setTost(floor, "请输入楼层")) {
                                    issueOldHouseBean.setFloor(floor);
                                    if (setTost(totalFloor, "请输入总层数")) {
                                        issueOldHouseBean.setTotalFloor(totalFloor);
                                        if (setTost(acreage, "请输入面积")) {
                                            issueOldHouseBean.setAcreage(acreage);
                                            if (setTost(totalAmount, "请输入总售价")) {
                                                issueOldHouseBean.setTotalAmount(totalAmount);
                                                if (setTost(decoraState, "请选择装修状况")) {
                                                    issueOldHouseBean.setDecoraState(decoraState);
                                                    if (setTost(orientation, "请选择朝向")) {
                                                        issueOldHouseBean.setOrientation(orientation);
                                                        if (setTost(houseAge, "请选择房龄")) {
                                                            issueOldHouseBean.setHouseAge(houseAge);
                                                            if (setTost(houseType, "请选择房屋类别")) {
                                                                issueOldHouseBean.setHouseType(houseType);
                                                                if (setTost(propertyRightYears, "请选择产权")) {
                                                                    issueOldHouseBean.setPropertyRightYears(propertyRightYears);
                                                                    if (setTost(title, "请输入标题")) {
                                                                        issueOldHouseBean.setTitle(title);
                                                                        if (setTost(linkName, "请输入联系人")) {
                                                                            issueOldHouseBean.setLinkName(linkName);
                                                                            if (setTost(linkTel, "请输入联系方式")) {
                                                                                issueOldHouseBean.setLinkTel(linkTel);
                                                                                // Region values come from fields, not views: the
                                                                                // address picker callback in showPop or the edit
                                                                                // load sets them, so they stay null until one of
                                                                                // those runs.
                                                                                if (setTost(county, "请选择所在区县")) {
                                                                                    issueOldHouseBean.setCounty(county);
                                                                                    if (setTost(city, "请选择所在城市")) {
                                                                                        issueOldHouseBean.setCity(city);
                                                                                        if (setTost(province, "请选择所在省份")) {
                                                                                            issueOldHouseBean.setProvince(province);
                                                                                            // Codes are checked apart from the names; cityCode
                                                                                            // and provinceCode are derived from the picked
                                                                                            // county's parentId in showPop.
                                                                                            if (setTost(countyCode, "区县编码为空")) {
                                                                                                issueOldHouseBean.setCountyCode(countyCode);
                                                                                                if (setTost(cityCode, "城市编码为空")) {
                                                                                                    issueOldHouseBean.setCityCode(cityCode);
                                                                                                    if (setTost(provinceCode, "省份编码为空")) {
                                                                                                        issueOldHouseBean.setProvinceCode(provinceCode);
                                                                                                        // A null houseId means a new listing. Every picked
                                                                                                        // picture is compressed and uploaded, and publishing
                                                                                                        // happens in uploadImageSuccess, or here when no
                                                                                                        // picture was picked.
                                                                                                        if (houseId == null) {
                                                                                                            // Each picture is compressed to a new file with
                                                                                                            // CompressHelper's default settings before upload,
                                                                                                            // and the returned Subscription is kept in uploads
                                                                                                            // so the next submit can cancel it.
                                                                                                            if (xiaoGuoTus != null) {
                                                                                                                for (String xiaoGuoTu : xiaoGuoTus) {
                                                                                                                    uploads.add(getPresenter().getUploadImage(CompressHelper.getDefault(context).compressToFile(new File(xiaoGuoTu))));
                                                                                                                }
                                                                                                            }
                                                                                                            // imagePaths was just cleared and in this branch
                                                                                                            // only upload callbacks add to it, so an empty
                                                                                                            // xiaoGuoTus gives 0 == 0 and publishes with an
                                                                                                            // empty picture value; with three pictures it is 0
                                                                                                            // == 3 and publishing waits for the third upload
                                                                                                            // callback.
                                                                                                            if (imagePaths.size() == xiaoGuoTus.size()) {
                                                                                                                issueOldHouseBean.setXiaoguotu("");
                                                                                                                getPresenter().getPublishSecondHouse(issueOldHouseBean);
                                                                                                            }
                                                                                                        } else {
                                                                                                            // Names already in the loaded listing count straight
                                                                                                            // into imagePaths and only the rest are uploaded.
                                                                                                            // Example: three names, two already on the server,
                                                                                                            // give imagePaths size 2 and one upload, whose
                                                                                                            // callback makes 3 == 3 and calls update.
                                                                                                            for (String xiaoGuoTu : xiaoGuoTus) {
                                                                                                                if (editOldHouseBean.getSecondHouseVo().getXiaoguotu().contains(xiaoGuoTu)) {
                                                                                                                    imagePaths.add(xiaoGuoTu);
                                                                                                                } else {
                                                                                                                    uploads.add(getPresenter().getUploadImage(CompressHelper.getDefault(context).compressToFile(new File(xiaoGuoTu))));
                                                                                                                }
                                                                                                            }

                                                                                                            // Reached when every picture was already on the
                                                                                                            // server; imagePaths is not written onto the bean
                                                                                                            // here, so it keeps its last picture value, the one
                                                                                                            // from the edit load unless an earlier upload
                                                                                                            // callback changed it.
                                                                                                            if (imagePaths.size() == xiaoGuoTus.size()) {
                                                                                                                getPresenter().getUpdateSecondHouse(issueOldHouseBean);
                                                                                                            }
                                                                                                        }

                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        // The county list is requested only when App has a base city with a name; its id is sent
        // as a string and the answer arrives in childAreaSuccess.
        RxView.clicks(iisvCounty).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {
                    BaseCity baseCity = App.getBaseCity();
                    if (baseCity != null && baseCity.getCityName() != null) {
                        getPresenter().getChildArea("" + baseCity.getId());
                    }
                });
        RxView.clicks(mTvUploadPictures).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {
                    // Opens the picture picker with type 0; this fragment reads no activity result
                    // for it, and pictures reach xiaoGuoTus through setEvenBusData.
                    Intent intent = getFragmentIntent(49);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                });

        // Each option button copies its choices from a Constants array into mData and opens
        // showTextPop for its own item view, whose right text becomes the value submit reads.
        RxView.clicks(iisDecoraState).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {
                    mData.clear();
                    for (String s : Constants.DECORA_STATE) {
                        mData.add(s);
                    }
                    showTextPop(mData, "装修", iisDecoraState);
                });
        RxView.clicks(iisOrientation).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {
                    mData.clear();
                    for (String s : Constants.ORIENTATION) {
                        mData.add(s);
                    }
                    showTextPop(mData, "朝向", iisOrientation);
                });
        RxView.clicks(iisHouseAge).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {
                    mData.clear();
                    for (String s : Constants.HOUSE_AGE) {
                        mData.add(s);
                    }
                    showTextPop(mData, "房龄", iisHouseAge);
                });
        RxView.clicks(iisHouseType).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {
                    mData.clear();
                    for (String s : Constants.HOUSE_TYPE) {
                        mData.add(s);
                    }
                    showTextPop(mData, "类别", iisHouseType);
                });
        RxView.clicks(iisPropertyRightYears).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {
                    mData.clear();
                    for (String s : Constants.PROPERTY_RIGHT_YEARS) {
                        mData.add(s);
                    }
                    showTextPop(mData, "产权", iisPropertyRightYears);
                });
    }

    @Override
    public void initData() {
        // Edit mode only: the presenter loads the listing and answers in toEditSecondHouseSuccess.
        if (houseId != null) {
            getPresenter().getToEditSecondHouse(houseId);
        }
        // 10 dp of spacing, converted to pixels for the screen density, both across and down.
        mFlowLayout.setChildViewHorizontalPadding(DensityUtil.dp2px(getContext(), 10));
        mFlowLayout.setChildViewVerticalPadding(DensityUtil.dp2px(getContext(), 10));
        // The add-label view is appended last, and the delete handler in addLabelView relies on it
        // being the final child.
        addBianqianView();
    }

    /**
     * 内容判空
     */
    public boolean setTost(String s, String tos) {
        // Null and the empty string are treated alike; whitespace is not trimmed here, so callers
        // trim first where they need it.
        if (s == null || "".equals(s)) {
            ToastMaster.toast(tos);
            return false;
        }
        return true;
    }

    private void showTextPop(List<String> mData, String msg, IssueItemSelectView view) {
        // Only the listener's second argument is written to the item view; the first is ignored.
        TextPickerPopWin.Builder textPickerPopWin = new TextPickerPopWin.Builder(context, (options1, option2) -> {
            view.setRightText(option2);
        })
                .textCancel("").textConfirm("").setDatas(mData).title(msg).viewTextSize(16);
        // A new popup is built on every click, so no picker state carries over between fields.
        new TextPickerPopWin(textPickerPopWin).showPopWin(getActivity());
    }

    /**
     * position is the index in the flow layout; callers add labels at 0 to n-1 before appending
     * the add-label view, so labels keep their list order.
     */
    private void addLabelView(String s, int position) {

        // Inflated without a parent, so the flow layout supplies default layout params when the
        // view is added.
        View labelView = LayoutInflater.from(context).inflate(R.layout.flow_label, null);
        TextView tvName = labelView.findViewById(R.id.tvName);
        ImageView ivDelete = labelView.findViewById(R.id.ivDelete);
        tvName.setText(s);
        ivDelete.setOnClickListener(view -> {
            // Removing a label here also rewrites the labels stored on the bean from the labels
            // still shown.
            mFlowLayout.removeView(labelView);
            ArrayList<String> labels = new ArrayList<>();
            // The loop stops one short of the child count to skip the add-label view at the end.
            // Example: labels A, B, C plus the add view make four children; deleting B leaves
            // three and the loop collects A and C.
            for (int i = 0; i < mFlowLayout.getChildCount() - 1; i++) {
                TextView name = mFlowLayout.getChildAt(i).findViewById(R.id.tvName);
                labels.add(name.getText().toString());
            }
            // Stored as a JSON array string, the same form onActivityResult writes.
            issueOldHouseBean.setProjectLable(JSON.toJSONString(labels));
        });
        mFlowLayout.addView(labelView, position);
    }

    private void addBianqianView() {
        View view = LayoutInflater.from(context).inflate(R.layout.flow_add_label, null);
        view.setOnClickListener(view1 -> {
            // Uses the same request code 305 as the description screen; onActivityResult tells the
            // two apart by result code.
            startActivityForResult(getFragmentIntent(50), 305);
        });
        mFlowLayout.addView(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 305 is handled. Result code 201 carries the full label list and 404
        // the description text; any other result code is ignored.
        switch (requestCode) {
            case 305:
                switch (resultCode) {
                    case 201:
                        // The new list replaces the labels entirely: the bean gets it as JSON, the
                        // flow layout is emptied and rebuilt in list order, and the add-label view
                        // is appended at the end again.
                        ArrayList<String> biaoqians = data.getStringArrayListExtra("Label");
                        issueOldHouseBean.setProjectLable(JSON.toJSONString(biaoqians));
                        mFlowLayout.removeAllViews();
                        Log.e("TAG", "标签内容：" + biaoqians.toString().replace("[", "").replace("]", ""));
                        for (int i = 0; i < biaoqians.size(); i++) {
                            addLabelView(biaoqians.get(i), i);
                        }
                        addBianqianView();
                        break;
                    case 404:
                        // The description is stored on the bean and signalled only by showing
                        // ivPropertyDescription; its text is not displayed on this screen.
                        String introduce = data.getStringExtra("introduce");
                        issueOldHouseBean.setIntroduce(introduce);
                        ivPropertyDescription.setVisibility(View.VISIBLE);
                        break;
                }
                break;
        }
    }

    @Override
    public void childAreaSuccess(ResponseListData<AddressBean> data) {
        // On success the returned counties feed showPop; otherwise the server message is toasted
        // and no picker opens.
        if (data.isSuccess()) {
            List<AddressBean> list = data.getData();
            showPop(list);
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> data) {
        // A failed upload only toasts; imagePaths does not grow, so its count falls short of
        // xiaoGuoTus and this attempt publishes nothing until the user submits again.
        if (data.isSuccess()) {
            UploadShowLoveImgBean bean = data.getData();
            // Names are added in the order the callbacks arrive.
            imagePaths.add(bean.getFileNameNew());
            Log.e("TAG", "是否发布二手房信息：" + imagePaths.size() + "==" + xiaoGuoTus.size());
            // Each callback sets the bean's picture value to all file names collected so far.
            issueOldHouseBean.setXiaoguotu(imagePaths.toString().replace("[", "").replace("]", ""));
            // The list's toString with brackets removed joins names with a comma and space, e.g.
            // [a.jpg, b.jpg] becomes "a.jpg, b.jpg". Publish or update runs once, when the last
            // expected name arrives, and houseId again picks which.
            if (imagePaths.size() == xiaoGuoTus.size()) {
                if (houseId == null) {
                    getPresenter().getPublishSecondHouse(issueOldHouseBean);
                } else {
                    getPresenter().getUpdateSecondHouse(issueOldHouseBean);
                }
            }
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void publishSecondSuccess(ResponseData data) {
        // The server message is toasted whether or not the call succeeded; on success every
        // activity tracked by the app's activity manager is finished, this screen's host among
        // them.
        ToastMaster.toast(data.getMsg());
        if (data.isSuccess()) {
            App.getInstance().getActivityManager().finishAllActivity();
        }
    }

    @Override
    public void toEditSecondHouseSuccess(ResponseData<EditOldHouseBean> data) {
        // Copies the loaded listing onto the bean first, so a submit without edits sends the same
        // values, including uid, which only this load sets.
        if (data.isSuccess()) {
            editOldHouseBean = data.getData();
            issueOldHouseBean.setUid(editOldHouseBean.getSecondHouseVo().getUid());
            // List values are flattened with toString and brackets removed, e.g. [a, b] becomes
            // "a, b"; labels edited later are written as JSON instead.
            issueOldHouseBean.setXiaoguotu(editOldHouseBean.getSecondHouseVo().getXiaoguotu().toString().replace("[", "").replace("]", ""));
            issueOldHouseBean.setProjectLable(editOldHouseBean.getSecondHouseVo().getProjectLable().toString().replace("[", "").replace("]", ""));
            issueOldHouseBean.setTitle(editOldHouseBean.getSecondHouseVo().getTitle());
            issueOldHouseBean.setProjectName(editOldHouseBean.getSecondHouseVo().getProjectName());
            issueOldHouseBean.setProvinceCode(editOldHouseBean.getSecondHouseVo().getProvinceCode());
            issueOldHouseBean.setCityCode(editOldHouseBean.getSecondHouseVo().getCityCode());
            issueOldHouseBean.setCountyCode(editOldHouseBean.getSecondHouseVo().getCountyCode());
            issueOldHouseBean.setCity(editOldHouseBean.getSecondHouseVo().getCity());
            issueOldHouseBean.setCounty(editOldHouseBean.getSecondHouseVo().getCounty());
            issueOldHouseBean.setAddress(editOldHouseBean.getSecondHouseVo().getAddress());
            issueOldHouseBean.setTotalAmount(editOldHouseBean.getSecondHouseVo().getTotalAmount());
            issueOldHouseBean.setBedroomNum(editOldHouseBean.getSecondHouseVo().getBedroomNum());
            issueOldHouseBean.setHallNum(editOldHouseBean.getSecondHouseVo().getHallNum());
            issueOldHouseBean.setToiletNum(editOldHouseBean.getSecondHouseVo().getToiletNum());
            issueOldHouseBean.setAcreage(editOldHouseBean.getSecondHouseVo().getAcreage());
            issueOldHouseBean.setFloor(editOldHouseBean.getSecondHouseVo().getFloor());
            issueOldHouseBean.setTotalFloor(editOldHouseBean.getSecondHouseVo().getTotalFloor());
            issueOldHouseBean.setHouseAge(editOldHouseBean.getSecondHouseVo().getHouseAge());
            issueOldHouseBean.setDecoraState(editOldHouseBean.getSecondHouseVo().getDecoraState());
            issueOldHouseBean.setOrientation(editOldHouseBean.getSecondHouseVo().getOrientation());
            issueOldHouseBean.setPropertyRightYears(editOldHouseBean.getSecondHouseVo().getPropertyRightYears());
            issueOldHouseBean.setHouseType(editOldHouseBean.getSecondHouseVo().getHouseType());
            issueOldHouseBean.setLinkName(editOldHouseBean.getSecondHouseVo().getLinkName());
            issueOldHouseBean.setLinkTel(editOldHouseBean.getSecondHouseVo().getLinkTel());
            issueOldHouseBean.setIntroduce(editOldHouseBean.getSecondHouseVo().getIntroduce());

            List<String> ProjectLable = editOldHouseBean.getSecondHouseVo().getProjectLable();
            // Labels are rebuilt from the loaded list, then the add-label view is appended last,
            // as in onActivityResult.
            mFlowLayout.removeAllViews();
            Log.e("TAG", "标签内容：" + ProjectLable.toString().replace("[", "").replace("]", ""));
            for (int i = 0; i < ProjectLable.size(); i++) {
                addLabelView(ProjectLable.get(i), i);
            }
            addBianqianView();

            issueOldHouseBean.setIntroduce(editOldHouseBean.getSecondHouseVo().getIntroduce());
            // The description indicator is shown even when the loaded description is empty.
            ivPropertyDescription.setVisibility(View.VISIBLE);
            List<String> xiaoguotu = editOldHouseBean.getSecondHouseVo().getXiaoguotu();
            // With at least one loaded picture, the first is shown from imgPath plus "/" plus its
            // file name, and xiaoGuoTus becomes the server's name list, so submit's contains check
            // treats those names as already uploaded. With none, xiaoGuoTus keeps what it held.
            if (xiaoguotu != null) {
                if (xiaoguotu.size() > 0) {
                    Glide.with(context).load(editOldHouseBean.getImgPath() + "/" + xiaoguotu.get(0)).into(imageView31);
                    xiaoGuoTus = editOldHouseBean.getSecondHouseVo().getXiaoguotu();
                }
            }

            // Inputs and picker texts are filled from the same values, so a submit passes
            // validation without retyping.
            etProjectName.setText(editOldHouseBean.getSecondHouseVo().getProjectName());
            etAddress.setText(editOldHouseBean.getSecondHouseVo().getAddress());
            etBedroomNum.setText(editOldHouseBean.getSecondHouseVo().getBedroomNum());
            etHallNum.setText(editOldHouseBean.getSecondHouseVo().getHallNum());
            etToiletNum.setText(editOldHouseBean.getSecondHouseVo().getToiletNum());
            etFloor.setText(editOldHouseBean.getSecondHouseVo().getFloor());
            etTotalFloor.setText(editOldHouseBean.getSecondHouseVo().getTotalFloor());
            etAcreage.setText(editOldHouseBean.getSecondHouseVo().getAcreage());
            etTotalAmount.setText(editOldHouseBean.getSecondHouseVo().getTotalAmount());
            iisDecoraState.setRightText(editOldHouseBean.getSecondHouseVo().getDecoraState());
            iisOrientation.setRightText(editOldHouseBean.getSecondHouseVo().getOrientation());
            iisHouseAge.setRightText(editOldHouseBean.getSecondHouseVo().getHouseAge());
            iisHouseType.setRightText(editOldHouseBean.getSecondHouseVo().getHouseType());
            iisPropertyRightYears.setRightText(editOldHouseBean.getSecondHouseVo().getPropertyRightYears());
            etTitle.setText(editOldHouseBean.getSecondHouseVo().getTitle());
            etLinkName.setText(editOldHouseBean.getSecondHouseVo().getLinkName());
            etLinkTel.setText(editOldHouseBean.getSecondHouseVo().getLinkTel());

            // Region fields are restored as well; without them, submit would stop at the county
            // prompt until the address picker was used again.
            county = editOldHouseBean.getSecondHouseVo().getCounty();
            city = editOldHouseBean.getSecondHouseVo().getCity();
            province = editOldHouseBean.getSecondHouseVo().getProvince();
            countyCode = editOldHouseBean.getSecondHouseVo().getCountyCode();
            cityCode = editOldHouseBean.getSecondHouseVo().getCityCode();
            provinceCode = editOldHouseBean.getSecondHouseVo().getProvinceCode();
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * Chosen region, shared by the address picker callback, the edit load and submit validation;
     * all null until one of the first two sets them.
     */
    private String city;
    private String county;
    private String province;
    private String cityCode;
    private String countyCode;
    private String provinceCode;

    /**
     * Column data for the address picker, cleared and rebuilt each time showPop runs.
     */
    List<String> provinces = new ArrayList<>();
    List<String> citys = new ArrayList<>();
    List<String> countys = new ArrayList<>();

    private void showPop(List<AddressBean> list) {

        provinces.clear();
        citys.clear();
        countys.clear();

        // The province and city columns each hold one fixed entry, a literal province name and the
        // base city's name; only the county column comes from the server list, in the same order
        // as list.
        provinces.add("广西");
        citys.add(App.getBaseCity().getCityName());
        for (int i = 0; i < list.size(); i++) {

            AddressBean countyBean = list.get(i);
            countys.add(countyBean.getShortName());
        }

        AddressTextPickerPopWin.Builder cityPickerPopWin2 = new AddressTextPickerPopWin.Builder(context, (province, city, county, provinceIndex, cityIndex, countyIndex) -> {
            // A blank county is ignored, leaving earlier choices in place. countyIndex indexes
            // list directly, which works because countys was filled from list in the same order.
            if (county.trim() != null && !(county.trim().length() == 0)) {
                iisvCounty.setRightText(county);
                AddressBean countyBean = list.get(countyIndex);
                countyCode = countyBean.getId();
                this.province = province;
                this.city = city;
                this.county = county;
                // provinceCode keeps the first two characters of the county's parentId and pads
                // with "0000", and cityCode is the parentId itself, so parentId needs at least two
                // characters. Example: parentId "123456" gives provinceCode "120000" and cityCode
                // "123456".
                provinceCode = countyBean.getParentId().substring(0, 2) + "0000";
                cityCode = countyBean.getParentId();
            }
        })
                .textCancel("")
                .textConfirm("")
                .title("选择地址")
                .viewTextSize(16);
        AddressTextPickerPopWin win = new AddressTextPickerPopWin(cityPickerPopWin2);
        win.setData(provinces, citys, countys);
        win.showPopWin(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvenBusData(ImageListMessageEvent event) {
        // Runs on the main thread, as the subscription mode asks. Only type 0 events are used, the
        // type this fragment passes when opening the picture picker; an empty list is ignored, so
        // earlier pictures stay.
        ArrayList<String> datas = event.getDatas();
        if (event.getType() == 0) {
            if (datas.size() > 0) {
                Glide.with(context).load(datas.get(0)).into(imageView31);
                // The event's list replaces xiaoGuoTus as a whole. In edit mode this swaps the
                // server names for these paths, and the edit branch of submit uploads each path
                // unless it matches a loaded name.
                xiaoGuoTus = datas;
            }
        }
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
}
