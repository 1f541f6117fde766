/*
 * Collects a rental-house listing through a form and sends it to the server, either as a new
 * listing or as an edit of an existing one. Text fields, pickers, tag views and results from other
 * screens fill one IssueRentingHouseBean that lives as long as the fragment. On submit each field
 * is checked in a fixed order, any images not yet on the server are uploaded through the
 * presenter, and the listing is published or updated once the count of ready image names matches
 * the chosen images. When a houseId is given, initData asks the presenter for that listing, and
 * toEditLeaseHouseSuccess fills the form and sets editLeaseHouseBean, which switches submit to
 * update mode. Presenter results come back through the IIssueRentingView callbacks, and chosen
 * images arrive as an EventBus event.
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

import com.bumptech.glide.Glide;
import com.desmond.citypicker.bean.BaseCity;
import com.jakewharton.rxbinding.view.RxView;
import com.nanchen.compresshelper.CompressHelper;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.Constants;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.EditLeaseHouseBean;
import com.jalnotro.helpservice.bean.ImageListMessageEvent;
import com.jalnotro.helpservice.bean.IssueRentingHouseBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.IssueRentingPresenter;
import com.jalnotro.helpservice.mvp.view.IIssueRentingView;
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

public class IssueRentingFragment extends BaseFragment<IIssueRentingView, IssueRentingPresenter> implements IIssueRentingView {
    @BindView(R.id.itvTitle)
    IssueTitleView mItvTitle;
    @BindView(R.id.flowLable)
    FlowLayout mFlowLayout;
    @BindView(R.id.iisvOrientation)
    IssueItemSelectView iisvOrientation;
    @BindView(R.id.iisvDecoraState)
    IssueItemSelectView iisvDecoraState;
    @BindView(R.id.iisvDemand)
    IssueItemSelectView iisvDemand;
    @BindView(R.id.iisvLeaseMode)
    IssueItemSelectView iisvLeaseMode;
    @BindView(R.id.tvUploadPictures)
    TextView mTvUploadPictures;
    @BindView(R.id.flowSupporting)
    FlowLayout mFlowSupporting;
    @BindView(R.id.iisvCounty)
    IssueItemSelectView iisvCounty;
    @BindView(R.id.eTtitle)
    EditText eTtitle;
    @BindView(R.id.imageView31)
    ImageView imageView31;
    @BindView(R.id.llyFyms)
    LinearLayout mLlyFyms;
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
    @BindView(R.id.etRent)
    EditText etRent;
    @BindView(R.id.etLinkName)
    EditText etLinkName;
    @BindView(R.id.etLinkTel)
    EditText etLinkTel;
    @BindView(R.id.ivPropertyDescription)
    ImageView ivPropertyDescription;

    private String introduce;
    /**
     * Images chosen for the listing: local file paths from the image event, or in edit mode the
     * server image names loaded with the listing. Its size is the target count that imagePaths
     * must reach before the listing is sent.
     */
    private List<String> xiaoGuoTus = new ArrayList<>();
    private String houseId;
    /**
     * Supporting facilities currently selected. Label clicks add or remove names, and the edit
     * load replaces the whole list; the click handlers read the field at click time, so they then
     * work on the new list.
     */
    private List<String> collocations = new ArrayList<>();
    /**
     * The region names and codes are set together, either by the county picker or by the edit
     * load. Submit will not go on while any of them is null or empty.
     */
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    private String province;
    private String city;
    private String county;
    /**
     * Column data for the address picker, cleared and rebuilt each time it opens.
     */
    List<String> provinces = new ArrayList<>();
    List<String> citys = new ArrayList<>();
    List<String> countys = new ArrayList<>();
    /**
     * Image names ready to send: in edit mode the existing server names that are kept, plus the
     * new name returned by each finished upload.
     */
    private List<String> imagePaths = new ArrayList<>();
    /** The uploads of the latest submit; the next submit cancels those still under way. */
    private CompositeSubscription uploads = new CompositeSubscription();
    /**
     * Built once in initUI and filled field by field on submit, so values from an aborted submit
     * stay on it until they are overwritten.
     */
    private IssueRentingHouseBean issueRentingHouseBean;
    /**
     * Shared scratch list for the single-column pickers, refilled from the matching constants
     * before each one opens.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Null until the edit load succeeds. Once it is non-null, submit skips images already on the
     * server and calls update instead of publish.
     */
    private EditLeaseHouseBean editLeaseHouseBean;

    /**
     * houseId is put in the arguments so it survives recreation. Null means a new listing.
     */
    public static IssueRentingFragment newInstance(String houseId) {
        Bundle args = new Bundle();
        args.putString("houseId", houseId);
        final IssueRentingFragment fragment = new IssueRentingFragment();
        fragment.setArguments(args);
        // Also set directly, so initData finds it without reading the arguments when the fragment
        // is first created.
        fragment.houseId = houseId;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_issue_renting;
    }

    @Override
    public void initUI() {

        // Created before any listener is set, so label, description and edit callbacks always have
        // a bean to write into.
        issueRentingHouseBean = new IssueRentingHouseBean();

        mItvTitle.setLeftClickListener(view -> finish());
        //上传图片
        RxView.clicks(mTvUploadPictures).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // The type extra 0 is the same value setEvenBusData checks on incoming image events.
            Intent intent = getFragmentIntent(49);
            intent.putExtra("type", 0);
            startActivity(intent);
        });

        //房屋介绍
        RxView.clicks(mLlyFyms).throttleFirst(1, TimeUnit.SECONDS).subscribe(o ->
                startActivityForResult(getFragmentIntent(33), 405));

        //确认发布
        mItvTitle.setRightClickListener(view -> {

            // Cleared on each submit, and the earlier submit's uploads still under way cancelled, so
            // the count of ready image names starts again from zero. The comparison against
            // xiaoGuoTus.size() depends on this.
            uploads.clear();
            // Refilled below with edit-mode images that need no upload, and later by
            // uploadImageSuccess.
            imagePaths.clear();
            String pName = etProjectName.getText().toString().trim();//小区名称
            String address = etAddress.getText().toString().trim();//详细地址
            String bedroomNum = etBedroomNum.getText().toString().trim();//房间数量
            String hallNum = etHallNum.getText().toString().trim();//厅数量
            String toiletNum = etToiletNum.getText().toString().trim();//卫生间数量
            String floor = etFloor.getText().toString().trim();//楼层
            String totalFloor = etTotalFloor.getText().toString().trim();//总层数
            String mianji = etAcreage.getText().toString().trim();//面积
            String chuzu = etRent.getText().toString().trim();//房租
            String zuliefangshi = iisvLeaseMode.getRightText();//租赁方式
            String yafufangshi = iisvDemand.getRightText();//压付方式
            String zhuangxiuzhuangkuang = iisvDecoraState.getRightText();//装修状况
            String chaoxiang = iisvOrientation.getRightText();//朝向
            String lTitle = eTtitle.getText().toString().trim();//标题
            String lianxiName = etLinkName.getText().toString().trim();//联系人
            String tel = etLinkTel.getText().toString().trim();//联系方式

            //逐项校验，遇到第一个为空的字段即提示并停止
            if (!setTost(pName, "请选择所在区县")) {
                return;
            }
            issueRentingHouseBean.setProjectName(pName);
            if (!setTost(address, "请选择所在区县")) {
                return;
            }
            issueRentingHouseBean.setAddress(address);
            // county and the codes do not come from a text box; they come only from the county
            // picker or the edit load, so a new listing must go through the picker before this
            // check passes.
            if (!setTost(county, "请选择所在区县")) {
                return;
            }
            issueRentingHouseBean.setCounty(county);
            if (!setTost(city, "请选择所在城市")) {
                return;
            }
            issueRentingHouseBean.setCity(city);
            if (!setTost(province, "请选择所在省份")) {
                return;
            }
            issueRentingHouseBean.setProvince(province);
            if (!setTost(countyCode, "区县编码为空")) {
                return;
            }
            issueRentingHouseBean.setCountyCode(countyCode);
            if (!setTost(cityCode, "城市编码为空")) {
                return;
            }
            issueRentingHouseBean.setCityCode(cityCode);
            if (!setTost(provinceCode, "省份编码为空")) {
                return;
            }
            issueRentingHouseBean.setProvinceCode(provinceCode);
            if (!setTost(bedroomNum, "请输入房间数量")) {
                return;
            }
            issueRentingHouseBean.setBedroomNum(bedroomNum);
            if (!setTost(hallNum, "请输入厅数量")) {
                return;
            }
            issueRentingHouseBean.setHallNum(hallNum);
            if (!setTost(toiletNum, "请输入卫生间数量")) {
                return;
            }
            issueRentingHouseBean.setToiletNum(toiletNum);
            if (!setTost(floor, "请输入楼层")) {
                return;
            }
            issueRentingHouseBean.setFloor(floor);
            if (!setTost(totalFloor, "请输入总层数")) {
                return;
            }
            issueRentingHouseBean.setTotalFloor(totalFloor);
            if (!setTost(mianji, "请输入面积")) {
                return;
            }
            issueRentingHouseBean.setAcreage(mianji);
            if (!setTost(lTitle, "请输入标题")) {
                return;
            }
            issueRentingHouseBean.setTitle(lTitle);
            if (!setTost(lianxiName, "请输入联系人")) {
                return;
            }
            issueRentingHouseBean.setLinkName(lianxiName);
            if (!setTost(tel, "请输入联系方式")) {
                return;
            }
            issueRentingHouseBean.setLinkTel(tel);
            if (!setTost(chuzu, "请输入租金")) {
                return;
            }
            issueRentingHouseBean.setRent(chuzu);
            //选择的字段
            if (!setTost(zuliefangshi, "请选择租赁方式")) {
                return;
            }
            // Picker values are checked untrimmed, so any non-empty right text passes, including
            // one filled in by the edit load.
            issueRentingHouseBean.setLeaseMode(zuliefangshi);
            if (!setTost(yafufangshi, "请选择压付方式")) {
                return;
            }
            issueRentingHouseBean.setDemand(yafufangshi);
            if (!setTost(zhuangxiuzhuangkuang, "请选择装修状况")) {
                return;
            }
            issueRentingHouseBean.setDecoraState(zhuangxiuzhuangkuang);
            if (!setTost(chaoxiang, "请选择朝向")) {
                return;
            }
            issueRentingHouseBean.setOrientation(chaoxiang);
            //配套设施
            if (!setTost(collocations.isEmpty() ? "" : collocations.toString(), "请选择配套设施")) {
                return;
            }
            // Joins the list without brackets, for example [A, B] becomes A, B. The label and
            // image strings elsewhere are built the same way.
            String collect = collocations.toString().replace("[", "").replace("]", "");
            issueRentingHouseBean.setCollocation(collect);
            // introduce is set only by the description screen's result or by the edit load, so a
            // new listing needs that screen to have returned some text.
            if (!setTost(introduce, "请输入房源描述")) {
                return;
            }

            // Images are sent only after every field has passed its check, so a failed check never
            // starts an upload.
            if (editLeaseHouseBean == null) {
                //点击上传图片
                if (xiaoGuoTus != null) {
                    for (String uri : xiaoGuoTus) {
                        // Each image is compressed by CompressHelper into a file before it is
                        // uploaded, and the returned subscription goes into uploads so the next
                        // submit can cancel it.
                        uploads.add(getPresenter().getUploadImage(CompressHelper.getDefault(context)
                                .compressToFile(new File(uri))));
                    }
                }
            } else {
                //编辑中，已有的图片无需重新上传
                if (xiaoGuoTus != null) {
                    for (String uri : xiaoGuoTus) {
                        // A path that is already in the loaded listing's image list is treated as
                        // stored on the server, and its name goes straight into imagePaths.
                        // Anything else, such as a newly picked local path, is uploaded.
                        if (editLeaseHouseBean.getLeaseHouseVo().getXiaoguotu().contains(uri)) {
                            imagePaths.add(uri);
                        } else {
                            uploads.add(getPresenter().getUploadImage(CompressHelper.getDefault(context)
                                    .compressToFile(new File(uri))));
                        }
                    }
                }
            }

            // Publish right away only when no upload is pending. In create mode every image goes
            // to upload and imagePaths stays empty, so this fires only when no image was chosen,
            // and the listing goes with an empty image value. In edit mode it fires when every
            // image is already on the server. Otherwise uploadImageSuccess publishes once the last
            // upload returns.
            if (imagePaths.size() == xiaoGuoTus.size()) {
                if (editLeaseHouseBean == null) {
                    //点击发布
                    issueRentingHouseBean.setXiaoguotu("");
                    getPresenter().getPublishLeaseHouse(issueRentingHouseBean);
                } else {
                    getPresenter().getUpdateLeaseHouse(issueRentingHouseBean);
                }
            }
        });
        //所在区县
        RxView.clicks(iisvCounty).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {

            // Counties are fetched for the app-wide chosen city. With no city, or a city with no
            // name, the click does nothing. The picker opens only after childAreaSuccess returns.
            BaseCity cityModel = App.getBaseCity();
            if (null != cityModel && null != cityModel.getCityName()) {

                getPresenter().getChildArea("" + cityModel.getId());
            }

        });
        //装修
        RxView.clicks(iisvDecoraState).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Cleared first because every picker shares mData; without this the option lists would
            // pile up across clicks.
            mData.clear();
            for (String decoraState : Constants.DECORA_STATE) {
                mData.add(decoraState);
            }
            // The picker writes the chosen text straight onto the row, which is where submit reads
            // it from.
            showTextPop(mData, "装修", iisvDecoraState);
        });
        //朝向
        RxView.clicks(iisvOrientation).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            mData.clear();
            for (String orientation : Constants.ORIENTATION) {
                mData.add(orientation);
            }
            showTextPop(mData, "朝向", iisvOrientation);
        });

        //租赁方式
        RxView.clicks(iisvLeaseMode).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            mData.clear();
            for (String leaseMode : Constants.LEASE_MODE) {
                mData.add(leaseMode);
            }
            showTextPop(mData, "租赁方式", iisvLeaseMode);
        });
        //压付方式
        RxView.clicks(iisvDemand).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            mData.clear();
            for (String demand : Constants.DEMAND) {
                mData.add(demand);
            }
            showTextPop(mData, "朝向", iisvDemand);
        });
    }

    @Override
    public void initData() {

        // Starts with no facilities selected, which matches the label views added below, since
        // they begin unselected.
        collocations.clear();

        mFlowLayout.setChildViewHorizontalPadding(DensityUtil.dp2px(getContext(), 10));
        mFlowLayout.setChildViewVerticalPadding(DensityUtil.dp2px(getContext(), 10));

        mFlowSupporting.setChildViewHorizontalPadding(DensityUtil.dp2px(getContext(), 10));
        mFlowSupporting.setChildViewVerticalPadding(DensityUtil.dp2px(getContext(), 10));
        // The add button is added first and on its own, so it becomes the last child of
        // mFlowLayout, which syncProjectLable relies on.
        addBianqianView();

        // Fixed facility names. Each becomes a toggle whose text is the value stored in
        // collocations and the value the edit load matches against.
        addLabelView("床");
        addLabelView("洗衣机");
        addLabelView("空调");
        addLabelView("冰箱");
        addLabelView("宽度");
        addLabelView("热水器");
        addLabelView("电视");
        addLabelView("可做饭");
        addLabelView("阳台");
        addLabelView("独立卫生间");


        // After recreation the field is null again, so the id is read back from the arguments.
        if (houseId == null && getArguments() != null) {
            houseId = getArguments().getString("houseId");
        }
        // Runs after the facility views exist, because toEditLeaseHouseSuccess walks those views
        // to mark the loaded selections.
        if (houseId != null) {
            getPresenter().getToEditLeaseHouse(houseId);
        }

    }



    /**
     * Returns false and shows msg when text is null or empty. Text inputs are trimmed first, so
     * whitespace-only counts as empty. Picker texts are not trimmed.
     */
    public boolean setTost(String text, String msg) {
        if (null == text || "".equals(text)) {
            ToastMaster.toast(msg);
            return false;
        } else {
            return true;
        }
    }

    private void showTextPop(List<String> datas, String name, IssueItemSelectView view) {
        // The cancel and confirm captions are set empty, and name becomes the picker title. The
        // callback gets the chosen text and puts it on the given row.
        final TextPickerPopWin mTextPickerPopWin = new TextPickerPopWin(new TextPickerPopWin.Builder(context, (options, text) -> view.setRightText(text))
                .textCancel("").textConfirm("").setDatas(datas).title(name).viewTextSize(16));
        mTextPickerPopWin.showPopWin(getActivity());
    }


    private void addTextView(String text, int position) {
        // Each tag is its own inflated view holding a name and a delete icon.
        View inflate = LayoutInflater.from(context).inflate(R.layout.flow_label, null);
        TextView tvName = (TextView) inflate.findViewById(R.id.tvName);
        ImageView ivDelete = (ImageView) inflate.findViewById(R.id.ivDelete);
        tvName.setText(text);
        // Deleting removes the view and rebuilds the label string stored on the bean.
        ivDelete.setOnClickListener(view -> {
            mFlowLayout.removeView(inflate);
            syncProjectLable();
        });
        // position keeps the tags in the order given, ahead of the add button, which is appended
        // afterwards.
        mFlowLayout.addView(inflate, position);
    }

    private void syncProjectLable() {
        // Reads the remaining tag texts back from the views, so the bean matches what is on screen
        // after a delete.
        List<String> labels = new ArrayList<>();
        // The add button is always the last child, so it is skipped.
        for (int i = 0; i < mFlowLayout.getChildCount() - 1; i++) {
            TextView tv = (TextView) mFlowLayout.getChildAt(i).findViewById(R.id.tvName);
            // Children that have no tvName view are skipped rather than causing a failure.
            if (tv != null) {
                labels.add(tv.getText().toString());
            }
        }
        // Example: tags A and B give the label string A, B.
        issueRentingHouseBean.setProjectLable(labels.toString().replace("[", "").replace("]", ""));
    }

    /**
     * 配套
     *
     * @param titleName 名称
     */
    private void addLabelView(String titleName) {
        // The label layout's root is cast to TextView. Its text is both what is shown and the
        // value stored in collocations.
        TextView inflate = (TextView) LayoutInflater.from(context).inflate(R.layout.view_label, null);
        inflate.setText(titleName);
        // Toggles the selected state and keeps collocations in step with it. Removing a name that
        // is not in the list does nothing.
        inflate.setOnClickListener(view -> {
            if (view.isSelected()) {
                view.setSelected(false);
                collocations.remove(titleName);
            } else {
                view.setSelected(true);
                collocations.add(titleName);
            }
        });
        mFlowSupporting.addView(inflate);
    }

    //添加带添加按钮的布局
    private void addBianqianView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.flow_add_label, null);
        // Shares request code 405 with the description screen; onActivityResult tells the two
        // apart by their result codes.
        inflate.setOnClickListener(view -> startActivityForResult(getFragmentIntent(50), 405));
        mFlowLayout.addView(inflate);
    }


    /**
     * EventBus接受数据
     *
     * @param imageListMessageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvenBusData(ImageListMessageEvent imageListMessageEvent) {

        // Only events of type 0 that carry at least one image are used. The first image is shown
        // as the cover, and the whole list replaces xiaoGuoTus, including any images loaded for
        // editing.
        ArrayList<String> datas = imageListMessageEvent.getDatas();
        if (imageListMessageEvent.getType() == 0) {
            if (datas.size() > 0) {
                Glide.with(context).load(datas.get(0)).into(imageView31);
                xiaoGuoTus = datas;

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 201 carries the tag list under Label; result 404 carries the description under
        // introduce.
        if (requestCode == 405) {
            if (resultCode == 201) {
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("Label");
                issueRentingHouseBean.setProjectLable(stringArrayListExtra.toString().replace("[", "").replace("]", ""));
                // All tag views and the add button are removed and rebuilt from the returned list,
                // with the add button added back last.
                mFlowLayout.removeAllViews();
                Log.e("TAG", "标签内容：" + stringArrayListExtra.toString().replace("[", "").replace("]", ""));
                for (int i = 0; i < stringArrayListExtra.size(); i++) {
                    addTextView(stringArrayListExtra.get(i), i);
                }
                addBianqianView();
            } else if (resultCode == 404) {
                introduce = data.getStringExtra("introduce");
                issueRentingHouseBean.setIntroduce(introduce);
                // The description icon shows only when there is text; for both null and empty it
                // is hidden.
                if (introduce == null || introduce.length() == 0) {
                    ivPropertyDescription.setVisibility(View.GONE);
                } else {
                    ivPropertyDescription.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    //两级联动省市区
    private void showPop(List<AddressBean> data) {
        // Only one province and one city are offered: the fixed province name and the app's chosen
        // city. The third column holds the fetched counties.
        provinces.clear();
        citys.clear();
        countys.clear();
        provinces.add("广西");
        BaseCity cityModel = App.getBaseCity();
        citys.add(cityModel.getCityName());
        // countys is filled in the same order as data, so the picker's third index options3 points
        // at the matching AddressBean.
        for (AddressBean datum : data) {
            countys.add(datum.getShortName());
        }
        final AddressTextPickerPopWin addressTextPickerPopWin = new AddressTextPickerPopWin(new AddressTextPickerPopWin.Builder(context, (province, city, county, options1, options2, options3) -> {
            // If the county is empty after trimming, every field is left unchanged.
            if (null != county.trim() && 0 != county.trim().length()) {
                iisvCounty.setRightText(county);

                // Example: picking the third county gives options3 = 2, which reads data.get(2).
                AddressBean addressBean = data.get(options3);
                //区县code
                countyCode = addressBean.getId();
                //省份
                IssueRentingFragment.this.province = province;
                IssueRentingFragment.this.city = city;
                // The province code keeps the first two characters of the county's parent id and
                // pads them with four zeros, so a parent id of 123456 gives 120000. The city code
                // is the parent id itself. A parent id shorter than two characters makes substring
                // throw.
                IssueRentingFragment.this.county = county;
                //省
                provinceCode = addressBean.getParentId().substring(0, 2) + "0000";
                //city
                cityCode = addressBean.getParentId();
            }
        }).textCancel("").textConfirm("").title("选择地址").viewTextSize(16));
        // setData lays out the three lists as columns in province, city, county order.
        addressTextPickerPopWin.setData(provinces, citys, countys);
        addressTextPickerPopWin.showPopWin(getActivity());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public IssueRentingPresenter createPresenter() {
        return new IssueRentingPresenter(getApp());
    }


    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> longResponseData) {
        // A failed upload only shows the server message. imagePaths then stays short of
        // xiaoGuoTus, so nothing is sent until the next submit starts over.
        if (longResponseData.isSuccess()) {

            UploadShowLoveImgBean data = longResponseData.getData();
            // Names arrive as uploads finish, so their order follows completion, not the order of
            // xiaoGuoTus.
            imagePaths.add(data.getFileNameNew());
            Log.e("TAG", "是否发布二手房信息：" + imagePaths.size() + "==" + xiaoGuoTus.size());
            // The image string is rewritten after every upload, so it always holds all the names
            // ready so far.
            issueRentingHouseBean.setXiaoguotu(imagePaths.toString().replace("[", "").replace("]", ""));


            // Only the upload that brings the count level with xiaoGuoTus sends the listing.
            // Example: with three images, the third success sends it.
            if (imagePaths.size() == xiaoGuoTus.size()) {

                if (editLeaseHouseBean == null) {

                    getPresenter().getPublishLeaseHouse(issueRentingHouseBean);
                } else {
                    getPresenter().getUpdateLeaseHouse(issueRentingHouseBean);
                }
            }
        } else {
            ToastMaster.toast(longResponseData.getMsg());
        }
    }

    /**
     * 发布租房信息接口
     *
     * @param responseData
     */
    @Override
    public void publishLeaseHouseSuccess(ResponseData responseData) {
        // The server message is shown whether or not the call succeeded. On success the app's
        // activity manager is asked to finish all activities.
        ToastMaster.toast(responseData.getMsg());
        if (responseData.isSuccess()) {
            getApp().getActivityManager().finishAllActivity();
        }
    }

    /**
     * 编辑租房信息接口
     *
     * @param leaseHouseBeanList
     */
    @Override
    public void toEditLeaseHouseSuccess(ResponseData<EditLeaseHouseBean> leaseHouseBeanList) {
        if (leaseHouseBeanList.isSuccess()) {

            // Setting this first puts the fragment into edit mode for every later submit.
            editLeaseHouseBean = leaseHouseBeanList.getData();

            EditLeaseHouseBean.LeaseHouseVoBean leaseHouseVo = editLeaseHouseBean.getLeaseHouseVo();
            //小区名称
            etProjectName.setText(leaseHouseVo.getProjectName());
            //详细地址
            etAddress.setText(leaseHouseVo.getAddress());
            //房间数量
            etBedroomNum.setText(leaseHouseVo.getBedroomNum());
            //厅数量
            etHallNum.setText(leaseHouseVo.getHallNum());
            //卫生间数量
            etToiletNum.setText(leaseHouseVo.getToiletNum());
            //楼层
            etFloor.setText(leaseHouseVo.getFloor());
            //总层数
            etTotalFloor.setText(leaseHouseVo.getTotalFloor());
            //面积
            etAcreage.setText(leaseHouseVo.getAcreage());

            //租金
            etRent.setText(leaseHouseVo.getRent());
            //租赁方式
            iisvLeaseMode.setRightText(leaseHouseVo.getLeaseMode());
            //付款方式
            iisvDemand.setRightText(leaseHouseVo.getDemand());
            //装修状况
            iisvDecoraState.setRightText(leaseHouseVo.getDecoraState());
            //朝向
            iisvOrientation.setRightText(leaseHouseVo.getOrientation());



            //标题
            eTtitle.setText(leaseHouseVo.getTitle());
            //联系人
            etLinkName.setText(leaseHouseVo.getLinkName());
            //联系方式
            etLinkTel.setText(leaseHouseVo.getLinkTel());
            //区县
            iisvCounty.setRightText(leaseHouseVo.getCounty());
            // The region names and codes are copied into the fields, so submit passes its region
            // checks without reopening the county picker.
            county = leaseHouseVo.getCounty();
            countyCode = leaseHouseVo.getCountyCode();
            province = leaseHouseVo.getProvince();
            provinceCode = leaseHouseVo.getProvinceCode();
            city = leaseHouseVo.getCity();
            cityCode = leaseHouseVo.getCityCode();
            //配套设施
            collocations = leaseHouseVo.getCollocationArr();
            // Each facility view is marked selected exactly when its trimmed text is in the loaded
            // list.
            int childCount = mFlowSupporting.getChildCount();
            for (int i = 0; i < childCount; i++) {
                TextView childAt = (TextView) mFlowSupporting.getChildAt(i);
                String s = childAt.getText().toString().trim();
                if (collocations.contains(s)){
                    childAt.setSelected(true);
                }else{
                    childAt.setSelected(false);
                }
            }
            //效果图
            xiaoGuoTus.addAll(leaseHouseVo.getXiaoguotu());
            // xiaoGuoTus now holds the server names. Submit later finds them in the loaded image
            // list and keeps them without uploading.
            issueRentingHouseBean.setXiaoguotu(xiaoGuoTus.toString().replace("[","").replace("]",""));
            // The cover is loaded from the response image path joined to the main image name with
            // a slash.
            Glide.with(context).load(editLeaseHouseBean.getImgPath()+"/"+leaseHouseVo.getMainImg()).into(imageView31);
            //介绍
            introduce = leaseHouseVo.getIntroduce();
            issueRentingHouseBean.setIntroduce(introduce);
            // The uid from the loaded listing goes onto the bean, and the bean is what update
            // sends.
            issueRentingHouseBean.setUid(leaseHouseVo.getUid());
            if (introduce == null || introduce.length() == 0) {
                ivPropertyDescription.setVisibility(View.GONE);
            } else {
                ivPropertyDescription.setVisibility(View.VISIBLE);
            }
            //标签
            List<String> projectLable = leaseHouseVo.getProjectLable();
            // Tags are rebuilt the same way as for a 201 result: the joined string goes on the
            // bean, the views are recreated in order, and the add button goes back last.
            issueRentingHouseBean.setProjectLable(projectLable.toString().replace("[", "").replace("]", ""));
            mFlowLayout.removeAllViews();
            Log.e("TAG", "标签内容：" + projectLable.toString().replace("[", "").replace("]", ""));
            for (int i = 0; i < projectLable.size(); i++) {
                addTextView(projectLable.get(i), i);
            }
            addBianqianView();
        } else {
            ToastMaster.toast(leaseHouseBeanList.getMsg());
        }
    }

    /**
     * 编辑租房接口
     *
     * @param responseData
     */
    @Override
    public void updateLeaseHouseSuccess(ResponseData responseData) {
        ToastMaster.toast(responseData.getMsg());
        if (responseData.isSuccess()) {
            getApp().getActivityManager().finishAllActivity();
        }
    }

    /**
     * 获取区县信息
     *
     * @param stringResponseData
     */
    @Override
    public void childAreaSuccess(ResponseListData<AddressBean> stringResponseData) {
        // On success the county picker opens with the returned areas; otherwise the server message
        // is shown.
        if (stringResponseData.isSuccess()) {
            showPop(stringResponseData.getData());
        } else {
            ToastMaster.toast(stringResponseData.getMsg());
        }
    }
}
