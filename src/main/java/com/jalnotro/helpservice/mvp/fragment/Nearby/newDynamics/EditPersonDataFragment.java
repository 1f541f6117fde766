/*
 * Shows the user's profile for editing: the photo grid, basic info, profession, school or company,
 * position or field, address, hometown, signature, labels and six hobby groups. Each row opens its
 * own editor through getFragmentIntent with startActivityForResult, and onActivityResult writes
 * the returned value back into the row and into cached fields. Saving uploads each local photo
 * through the presenter. uploadImageSuccess swaps the local paths for server paths and submits the
 * profile once every upload has returned. The photo limit starts at five and is raised from the
 * logged-in user's membership level, fetched in setData.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby.newDynamics;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.dynamic.InformationBean;
import com.jalnotro.helpservice.bean.dynamic.PersonalInfoBean;
import com.jalnotro.helpservice.bean.personalCenter.HobbyBean;
import com.jalnotro.helpservice.bean.personalCenter.SchoolInfoBean;
import com.jalnotro.helpservice.bean.personalCenter.UserBirthdayBean;
import com.jalnotro.helpservice.bean.personalCenter.UserEmotionBean;
import com.jalnotro.helpservice.bean.personalCenter.UserHeadImgBean;
import com.jalnotro.helpservice.bean.personalCenter.UserNikeNameBean;
import com.jalnotro.helpservice.bean.personalCenter.UserPersonalHobbyBean;
import com.jalnotro.helpservice.bean.personalCenter.UserPersonalLabelBean;
import com.jalnotro.helpservice.bean.personalCenter.UserProfessionBean;
import com.jalnotro.helpservice.bean.personalCenter.UserSignBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerEnum;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.Glide4Engine;
import com.jalnotro.helpservice.mvp.adapter.Nearby.SelectPhotoAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.EditPersonDataPresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IEditPersonDataView;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.StringUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.PersonalDataMenuItemLayout;
import com.jalnotro.helpservice.view.TextViewButton;
import com.jalnotro.helpservice.view.dialog.NearbyBottonMoreDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:个人信息编辑
 */
public class EditPersonDataFragment extends BaseFragment<IEditPersonDataView, EditPersonDataPresenter> implements IEditPersonDataView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextViewButton tvRight;
    @BindView(R.id.tvNikeName)
    TextView tvNikeName;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvSex)
    ImageView tvSex;
    @BindView(R.id.clyInfo)
    ConstraintLayout clyInfo;
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;
    @BindView(R.id.milProfession)
    PersonalDataMenuItemLayout milProfession;
    @BindView(R.id.milPosition)
    PersonalDataMenuItemLayout milPosition;
    @BindView(R.id.milSchool)
    PersonalDataMenuItemLayout milSchool;
    @BindView(R.id.milOftenAddress)
    PersonalDataMenuItemLayout milOftenAddress;
    @BindView(R.id.milUserSign)
    PersonalDataMenuItemLayout milUserSign;
    @BindView(R.id.pdmlLabel)
    PersonalDataMenuItemLayout pdmlLabel;
    @BindView(R.id.pdmiYd)
    PersonalDataMenuItemLayout pdmiYd;
    @BindView(R.id.pdmiYy)
    PersonalDataMenuItemLayout pdmiYy;
    @BindView(R.id.pdmiSw)
    PersonalDataMenuItemLayout pdmiSw;
    @BindView(R.id.pdmiDy)
    PersonalDataMenuItemLayout pdmiDy;
    @BindView(R.id.pdmiMh)
    PersonalDataMenuItemLayout pdmiMh;
    @BindView(R.id.pdmiLx)
    PersonalDataMenuItemLayout pdmiLx;
    @BindView(R.id.milCity)
    PersonalDataMenuItemLayout milCity;

    /**
     * Request codes for the sub-editors; onActivityResult switches on them to decide which row the
     * returned extras belong to.
     */
    private static final int EDIT_INFO_RQ = 320;
    private static final int EDIT_PROFESSION = 321;
    private static final int EDIT_LABEL = 324;
    private static final int EDIT_POSITION = 322;
    private static final int EDIT_SCHOOL = 323;
    private static final int EDIT_HOBBY = 325;
    private static final int EDIT_SIGN = 326;
    private String userId;
    private InformationBean informationBean;
    /**
     * Values are cached for both profession modes so that switching between student and
     * non-student restores what was there before; school and subdivided hold the student pair,
     * corporate and position hold the working pair.
     */
    private String school = "";
    private String corporate = "";
    private String subdivided = "";
    private String position = "";


    private SelectPhotoAdapter selectPhotoAdapter;
    /**
     * Local file paths still to be uploaded in the current save, rebuilt on each save click.
     */
    private List<String> updataImages = new ArrayList<>();
    /**
     * Server paths returned by finished uploads; when its size equals updataImages the profile is
     * submitted.
     */
    private List<String> isUpdataImages = new ArrayList<>();
    private static final int EDIT_FROM_ADDRESS = 790;
    private static final int EDIT_OFTEN_ADDRESS = 789;
    /**
     * Hometown names and codes, seeded from the profile and replaced by the region picker; sent
     * as-is in the update request.
     */
    private String provincesCode;
    private String provincesName;
    private String cityCode;
    private String cityName;
    private String childrenCode;
    private String childrenName;
    private boolean isVip;
    /**
     * Maximum number of photos in the grid, not counting the placeholder; setData raises it to 8,
     * 10, 15 or 20 for membership levels "1" to "4".
     */
    int intPhotoCount = 5;

    /**
     * The arguments bundle stays empty; the profile and user id are read from the host activity's
     * intent instead.
     */
    public static EditPersonDataFragment newInstance() {
        Bundle args = new Bundle();
        EditPersonDataFragment fragment = new EditPersonDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText("编辑个人资料");
        // The edited profile arrives as a serializable extra; setData and the label and hobby
        // editors read it later.
        informationBean = (InformationBean) getIntent().getSerializableExtra("InformationBean");

        rvRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Builds the grid list with the head image first, unless the album already contains it.
        // Example: album [a, b] with head h becomes [h, a, b], then the placeholder is appended,
        // giving [h, a, b, "add"].
        images = informationBean.getAlbumList();
        if (images == null) images = new ArrayList<>();
        if (images.size() == 0 || !images.contains(informationBean.getHeadImg())) {
            images.add(0, informationBean.getHeadImg());
        }
        // 末尾的"add"为添加照片按钮占位
        images.add("add");
        selectPhotoAdapter = new SelectPhotoAdapter(images);
        rvRecyclerView.setAdapter(selectPhotoAdapter);

        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        // throttleFirst drops repeat taps within one second, so a double tap cannot open an editor
        // twice.
        RxView.clicks(clyInfo).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            Intent intent = getFragmentIntent(1813);
            intent.putExtra("informationBean", informationBean);
            startActivityForResult(intent, EDIT_INFO_RQ);
        });

        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // Saving needs a logged-in user, because both the upload and the update use the login
            // bean's user id.
            if (App.getLoginBean() != null) {

                updataImages.clear();
                isUpdataImages.clear();
                for (String path : images) {
                    if ("add".equals(path) || path.contains("http")) {
                        continue;
                    }
                    updataImages.add(path);
                }
                showDelayLoading("保存中...", true);
                // Every upload is started at once; submission waits in uploadImageSuccess until
                // all of them have answered. With no local photos the profile is submitted
                // straight away.
                if (updataImages.size() > 0) {
                    for (String path : updataImages) {
                        getPresenter().getUploadImage(new File(path), path);
                    }
                } else {
                    // The placeholder is removed from a copy, so the adapter's list keeps it.
                    List<String> submitImages = new ArrayList<>(images);
                    submitImages.remove("add");
                    // Fields are read from the row titles rather than from the cached values, so
                    // whatever is shown is what gets saved.
                    getPresenter().getUpdateUserInfo(App.getLoginBean().getUserId(), StringUtil.listToString(submitImages), cityName, cityCode, childrenName, childrenCode, "中国"
                            , "10000", milOftenAddress.getTitleText(), milPosition.getTitleText(), milProfession.getTitleText(), provincesName, provincesCode, milSchool.getTitleText(), milUserSign.getTitleText());
                }

            } else {
                startLogin();
            }
        });

        RxView.clicks(milProfession).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            Intent intent = getFragmentIntent(1814);
            intent.putExtra("SelectText", milProfession.getTitleText());
            startActivityForResult(intent, EDIT_PROFESSION);
        });

        // The position editor depends on the current profession: students get one screen with a
        // "data" extra, and everyone else gets another with a "position" extra. Both reply under
        // the same request code.
        RxView.clicks(milPosition).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            String content = milPosition.getTitleText();
            if ("学生".equals(milProfession.getTitleText())) {
                Intent intent = getFragmentIntent(792);
                intent.putExtra("data", TextUtils.isEmpty(content) ? "" : content);
                startActivityForResult(intent, EDIT_POSITION);
            } else {
                Intent intent = getFragmentIntent(1815);
                intent.putExtra("position", content);
                startActivityForResult(intent, EDIT_POSITION);
            }

        });

        // As with position, the school row opens a school editor for students and a company editor
        // otherwise. Both reply with a "school" extra.
        RxView.clicks(milSchool).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            String content = milSchool.getTitleText();
            if ("学生".equals(milProfession.getTitleText())) {
                Intent intent = getFragmentIntent(790);
                intent.putExtra("data", TextUtils.isEmpty(content) ? "" : content);
                startActivityForResult(intent, EDIT_SCHOOL);
            } else {
                Intent intent = getFragmentIntent(791);
                intent.putExtra("data", TextUtils.isEmpty(content) ? "" : content);
                startActivityForResult(intent, EDIT_SCHOOL);
            }
        });

        RxView.clicks(milOftenAddress).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            String content = milOftenAddress.getTitleText();
            Intent intent = getFragmentIntent(789);
            intent.putExtra("data", TextUtils.isEmpty(content) ? "" : content);
            startActivityForResult(intent, EDIT_OFTEN_ADDRESS);
        });

        RxView.clicks(milCity).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // The region picker takes no input; it returns province, city and county names and
            // codes.
            startActivityForResult(getFragmentIntent(793), EDIT_FROM_ADDRESS);
        });

        RxView.clicks(milUserSign).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            String content = milUserSign.getTitleText();
            Intent intent = getFragmentIntent(772);
            intent.putExtra("type", "1");
            intent.putExtra("data", TextUtils.isEmpty(content) ? "" : content);
            startActivityForResult(intent, EDIT_SIGN);
        });

        // Label and hobby editors receive the whole profile bean, so they can start from its
        // current labels and hobbies.
        RxView.clicks(pdmlLabel).subscribe(aVoid -> {
            Intent intent = getFragmentIntent(776);
            intent.putExtra("data", informationBean);
            startActivityForResult(intent, EDIT_LABEL);
        });

        // The six hobby rows share one editor and one request code; the "type" extra from "1" to
        // "6" tells them apart and comes back in the result.
        RxView.clicks(pdmiYd).subscribe(aVoid -> {
            Intent intent = getFragmentIntent(777);
            intent.putExtra("type", "1");
            intent.putExtra("title", "运动");
            intent.putExtra("data", informationBean);
            startActivityForResult(intent, EDIT_HOBBY);
        });

        RxView.clicks(pdmiYy).subscribe(aVoid -> {
            Intent intent = getFragmentIntent(777);
            intent.putExtra("type", "2");
            intent.putExtra("title", "音乐");
            intent.putExtra("data", informationBean);
            startActivityForResult(intent, EDIT_HOBBY);
        });

        RxView.clicks(pdmiSw).subscribe(aVoid -> {
            Intent intent = getFragmentIntent(777);
            intent.putExtra("type", "3");
            intent.putExtra("title", "食物");
            intent.putExtra("data", informationBean);
            startActivityForResult(intent, EDIT_HOBBY);
        });

        RxView.clicks(pdmiDy).subscribe(aVoid -> {
            Intent intent = getFragmentIntent(777);
            intent.putExtra("type", "4");
            intent.putExtra("title", "电影");
            intent.putExtra("data", informationBean);
            startActivityForResult(intent, EDIT_HOBBY);
        });

        RxView.clicks(pdmiMh).subscribe(aVoid -> {
            Intent intent = getFragmentIntent(777);
            intent.putExtra("type", "5");
            intent.putExtra("title", "书籍");
            intent.putExtra("data", informationBean);
            startActivityForResult(intent, EDIT_HOBBY);
        });

        RxView.clicks(pdmiLx).subscribe(aVoid -> {
            Intent intent = getFragmentIntent(777);
            intent.putExtra("type", "6");
            intent.putExtra("title", "旅行");
            intent.putExtra("data", informationBean);
            startActivityForResult(intent, EDIT_HOBBY);
        });

        // A tap on a photo offers deletion; a tap on the placeholder opens the picker.
        selectPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {

            String item = selectPhotoAdapter.getItem(position);
            if (item != null && !"add".equals(item)) {
                NearbyBottonMoreDialog dialog = new NearbyBottonMoreDialog();
                // Hides the first three dialog entries, leaving only the delete action.
                dialog.setGoneText(1);
                dialog.setGoneText(2);
                dialog.setGoneText(3);
                dialog.setText4("删除该照片");
                dialog.show(getFragmentManager(), dialog.getTag());
                dialog.setOnItemListener(v -> {
                    // A size of 2 means one photo plus the placeholder, so the last photo cannot
                    // be removed.
                    if (selectPhotoAdapter.getData().size() == 2) {
                        ToastMaster.toast("最少要保留一张图片");
                    } else {
                        selectPhotoAdapter.notifyItemRemoved(position);
                        images.remove(position);
                    }
                });
            } else {

                // images.size() - 1 is the photo count without the placeholder. Example: with a
                // limit of 5, the list [p1..p5, "add"] has size 6, so the toast is shown.
                if (images!=null&&images.size()-1 == intPhotoCount) {
                    ToastMaster.toast("已达到可选择最大张数");
                } else {

                    // The picker is opened only after camera and storage permissions are granted.
                    MyPermissionsUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                            null, new MyPermissionsUtils.JoinFunctionObserver() {
                        @Override
                        public void onGranted() {

                            // Remaining slots equal the limit minus the current photos. Example: a
                            // limit of 5 with [h, a, "add"] gives 5 - 3 + 1 = 3.
                            int maxImageSelectable = intPhotoCount;
                            if(images!=null) {
                                maxImageSelectable = intPhotoCount - images.size()+1;
                            }

                            // Video selection is limited to zero, so only the image count set here
                            // constrains the pick.
                            SmartMediaPicker.builder(EditPersonDataFragment.this)
                                    .withMaxImageSelectable(maxImageSelectable)
                                    .withMaxVideoSelectable(0)
                                    .withCountable(true)
                                    .isImageAndVedio(true)
                                    .withMaxSelectable(0)
                                    .isSingleImage(false)
                                    .withMaxVideoLength(10000000)
                                    .withMaxVideoSize(10000)
                                    .withMaxHeight(10000)//最大支持的高度
                                    .withMaxWidth(10000)//最大支持的宽度
                                    .withMaxImageSize(10000)
                                    .withImageEngine(new Glide4Engine())
                                    .withIsMirror(false)
                                    .withMediaPickerType(MediaPickerEnum.BOTH)
                                    .build()
                                    .show();
                        }
                    });

                }

            }
        });

    }

    @Override
    public void initData() {
        // userId selects whose profile onResume reloads. setData relies on informationBean having
        // been read in initUI.
        userId = getIntent().getStringExtra("UserId");
        setData();
    }

    public void setData() {
        // Fills every row from the profile bean and seeds the hometown names and codes that the
        // save request sends back.
        tvNikeName.setText(informationBean.getNickName());
        tvAge.setText(informationBean.getAge());
        if ("1".equals(informationBean.getSex())) {
            tvSex.setImageResource(R.drawable.bq_nan);
            tvSex.setBackgroundResource(R.drawable.bg_2round_4f5fff_717eff);
        } else {
            tvSex.setImageResource(R.drawable.bq_nv);
            tvSex.setBackgroundResource(R.drawable.bg_2radius_ff3f90_ff76ae);
        }
        milProfession.setTitleText(informationBean.getProfession());
        milSchool.setTitleText(informationBean.getSchool());
        milPosition.setTitleText(informationBean.getPosition());
        milOftenAddress.setTitleText(informationBean.getOftenAddress());
        milUserSign.setTitleText(informationBean.getSign());
        milCity.setTitleText(informationBean.getHomeTown());
        provincesName = informationBean.getProvince();
        cityName = informationBean.getCity();
        childrenName = informationBean.getCounty();
        provincesCode = informationBean.getProvinceCode();
        cityCode = informationBean.getCityCode();
        childrenCode = informationBean.getCountyCode();
        // Profession decides the hints and icons of the position and school rows, and which cache
        // pair receives their current values.
        if ("学生".equals(informationBean.getProfession())) {
            milPosition.setTitleHineText("添加细分专业");
            milPosition.setIconImgId(R.drawable.zhuanye);
            milSchool.setTitleHineText("添加学校信息");
            milSchool.setIconImgId(R.drawable.school);
            school = informationBean.getSchool();
            subdivided = informationBean.getPosition();
        } else {
            corporate = informationBean.getSchool();
            position = informationBean.getPosition();
            milPosition.setTitleHineText("添加工作领域");
            milPosition.setIconImgId(R.drawable.leixing);
            milSchool.setTitleHineText("添加公司信息");
            milSchool.setIconImgId(R.drawable.gongsi);
        }
        List<HobbyBean> hobby = informationBean.getHobby();
        pdmlLabel.setHineHineText(StringUtil.listToString(informationBean.getLabel()));

        // Hobby types "1" to "6" map to the sport, music, food, film, book and travel rows,
        // matching the titles passed in initUI. Any other type is ignored.
        for (HobbyBean hobbyBean : hobby) {
            switch (hobbyBean.getType()) {
                case "1":
                    pdmiYd.setHineHineText(StringUtil.listToString(hobbyBean.getLabel()));
                    break;
                case "2":
                    pdmiYy.setHineHineText(StringUtil.listToString(hobbyBean.getLabel()));
                    break;
                case "3":
                    pdmiSw.setHineHineText(StringUtil.listToString(hobbyBean.getLabel()));
                    break;
                case "4":
                    pdmiDy.setHineHineText(StringUtil.listToString(hobbyBean.getLabel()));
                    break;
                case "5":
                    pdmiMh.setHineHineText(StringUtil.listToString(hobbyBean.getLabel()));
                    break;
                case "6":
                    pdmiLx.setHineHineText(StringUtil.listToString(hobbyBean.getLabel()));
                    break;
            }
        }

        // Fetches the logged-in user to find their membership level, which sets the photo limit.
        getPresenter().queryUserInfo(App.getLoginBean().getUserId(), App.getLoginBean().getUserId(), new SimpleMyCallBack<ResponseData<User>>() {
            @Override
            public void onNext(ResponseData<User> responseData) {

                if (responseData.isSuccess()) {

                    if (responseData.getData() != null) {

                        // 有效会员按会员等级提高可选照片上限
                        if (!responseData.getData().vipType.equals("") && !responseData.getData().effectOrLose.equals("2")) {

                            isVip = true;
                            
                            // An active member with a vipType outside "1" to "4" keeps the current
                            // intPhotoCount, which is 5 unless changed earlier.
                            if (responseData.getData().vipType.equals("1")) {
                                intPhotoCount = 8;
                            }else if (responseData.getData().vipType.equals("2")) {
                                intPhotoCount = 10;
                            }else if (responseData.getData().vipType.equals("3")) {
                                intPhotoCount = 15;
                            }else if (responseData.getData().vipType.equals("4")) {
                                intPhotoCount = 20;
                            }
                        } else {
                            isVip = false;
                            intPhotoCount = 5;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile each time the fragment resumes and replaces the bean only on success
        // with non-null data. Rows are not redrawn here; the new bean is what later label and
        // hobby editors receive.
        getPresenter().dymcHomePagePersonalData(userId, new SimpleMyCallBack<ResponseData<InformationBean>>() {
            @Override
            public void onNext(ResponseData<InformationBean> data) {
                if (data.isSuccess()) {
                    if (data.getData() != null) {
                        informationBean = data.getData();
                    }
                }
            }
        });


    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_edit_personal;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies update rows; the picker results below are handled whatever the
        // result code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case EDIT_INFO_RQ:
                    // Only the header (name, age, sex icon) is refreshed from the returned info
                    // bean.
                    PersonalInfoBean bean = (PersonalInfoBean) data.getSerializableExtra("PersonalInfoBean");
                    if (bean != null) {
                        tvNikeName.setText(bean.getNickName());
                        tvAge.setText(bean.getAge());
                        if ("1".equals(bean.getSex())) {
                            tvSex.setImageResource(R.drawable.bq_nan);
                            tvSex.setBackgroundResource(R.drawable.bg_2round_4f5fff_717eff);
                        } else {
                            tvSex.setImageResource(R.drawable.bq_nv);
                            tvSex.setBackgroundResource(R.drawable.bg_2radius_ff3f90_ff76ae);
                        }
                    }
                    break;
                case EDIT_PROFESSION:
                    // Changing profession switches the rows to the other mode and restores that
                    // mode's cached values. Example: a student with school "A" who switches to
                    // another job sees the cached company instead.
                    String profession = data.getStringExtra("profession");
                    milProfession.setTitleText(profession);
                    if (profession.equals("学生")) {
                        milPosition.setTitleHineText("添加细分专业");
                        milPosition.setIconImgId(R.drawable.zhuanye);
                        milSchool.setTitleHineText("添加学校信息");
                        milSchool.setIconImgId(R.drawable.school);
                        milSchool.setTitleText(school);
                        milPosition.setTitleText(subdivided);
                    } else {
                        milPosition.setTitleHineText("添加工作领域");
                        milPosition.setIconImgId(R.drawable.leixing);
                        milSchool.setTitleHineText("添加公司信息");
                        milSchool.setIconImgId(R.drawable.gongsi);
                        milSchool.setTitleText(corporate);
                        milPosition.setTitleText(position);
                    }
                    break;
                case EDIT_POSITION:
                    // The local variable shadows the field, so this.position is used for the
                    // non-student cache.
                    String position = data.getStringExtra("position");
                    milPosition.setTitleText(position);
                    // The new value goes into the cache for the profession currently shown, so it
                    // survives a later profession switch.
                    if ("学生".equals(milProfession.getTitleText())) {
                        subdivided = position;
                    } else {
                        this.position = position;
                    }
                    break;
                case EDIT_SCHOOL:
                    String school = data.getStringExtra("school");
                    milSchool.setTitleText(school);
                    if ("学生".equals(milProfession.getTitleText())) {
                        this.school = school;
                    } else {
                        this.corporate = school;
                    }
                    break;
                case EDIT_LABEL:
                    // Also stored into the bean, so reopening the label editor starts from the new
                    // labels.
                    ArrayList<String> label = data.getStringArrayListExtra("label");
                    pdmlLabel.setHineHineText(StringUtil.listToString(label));
                    informationBean.setLabel(label);
                    break;
                case EDIT_HOBBY:
                    ArrayList<String> hobby = data.getStringArrayListExtra("hobby");
                    String objectType = data.getStringExtra("type");
                    // Maps type "1" to "6" onto indexes 0 to 5 for the row switch. An unknown type
                    // leaves -1, and no row is updated.
                    int index = -1;
                    switch (objectType) {
                        case "1":
                            index = 0;
                            break;
                        case "2":
                            index = 1;
                            break;
                        case "3":
                            index = 2;
                            break;
                        case "4":
                            index = 3;
                            break;
                        case "5":
                            index = 4;
                            break;
                        case "6":
                            index = 5;
                            break;
                        default:
                            break;
                    }
                    switch (index) {
                        case 0:
                            pdmiYd.setHineHineText(StringUtil.listToString(hobby));
                            break;
                        case 1:
                            pdmiYy.setHineHineText(StringUtil.listToString(hobby));
                            break;
                        case 2:
                            pdmiSw.setHineHineText(StringUtil.listToString(hobby));
                            break;
                        case 3:
                            pdmiDy.setHineHineText(StringUtil.listToString(hobby));
                            break;
                        case 4:
                            pdmiMh.setHineHineText(StringUtil.listToString(hobby));
                            break;
                        case 5:
                            pdmiLx.setHineHineText(StringUtil.listToString(hobby));
                            break;
                        default:
                            break;
                    }
                    // Replaces the stored hobby group of the same type with a new bean. The loop
                    // stops right after changing the list. If the bean has no group of that type,
                    // nothing is added.
                    for (HobbyBean hobbyBean : informationBean.getHobby()) {
                        if (hobbyBean.getType().equals(objectType)) {
                            informationBean.getHobby().remove(hobbyBean);
                            HobbyBean bean1 = new HobbyBean();
                            bean1.setType(objectType);
                            bean1.setLabel(hobby);
                            informationBean.getHobby().add(bean1);
                            break;
                        }
                    }
                    break;
                case EDIT_SIGN:
                    String sign = data.getStringExtra("userSign");
                    milUserSign.setTitleText(sign);
                    break;
                case EDIT_FROM_ADDRESS:
                    provincesName = data.getStringExtra("provincesName");
                    cityName = data.getStringExtra("cityName");
                    childrenName = data.getStringExtra("childrenName");
                    provincesCode = data.getStringExtra("provincesCode");
                    cityCode = data.getStringExtra("cityCode");
                    childrenCode = data.getStringExtra("childrenCode");
                    // Codes are kept for the save request; the row shows "province-city-county".
                    milCity.setTitleText(provincesName + "-" + cityName + "-" + childrenName);

                    break;
                case EDIT_OFTEN_ADDRESS:
                    String oftenAddress = data.getStringExtra("oftenAddress");
                    milOftenAddress.setTitleText(oftenAddress);
                    break;

            }
        }

        // 媒体选择器返回的结果
        if (requestCode == 101 || requestCode == 23) {
            // Request codes 101 and 23 are the picker's replies; a cancelled pick arrives with no
            // data.
            if (data == null) return;
            List<String> selectedPhotos = SmartMediaPicker.getResultData(getActivity(), requestCode, resultCode, data);
            for (String path : selectedPhotos) {
                String fileType = SmartMediaPicker.getFileType(path);
                // When the picker cannot tell a file's type, the path's extension decides.
                // Otherwise the reported type must name an image format. Anything else, such as
                // video, is skipped.
                if (fileType == null) {
                    if (path.contains(".image") || path.contains(".jpeg") || path.contains(".png") || path.contains(".jpg") || path.contains(".bmp") || path.contains(".gif")) {
                        // Inserting at size - 1 places each photo before the placeholder, so "add"
                        // stays last.
                        images.add(images.size() - 1, path);
                        Uri.fromFile(new File(path));
                        selectPhotoAdapter.replaceData(images);
                    }
                } else {
                    if (fileType.contains("image") || fileType.contains("jpeg") || fileType.contains("png") || fileType.contains("jpg") || fileType.contains("bmp") || fileType.contains("gif")) {
                        images.add(images.size() - 1, path);
                        Uri.fromFile(new File(path));
                        selectPhotoAdapter.replaceData(images);
                    }
                }
            }
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public EditPersonDataPresenter createPresenter() {
        // The presenter is built from the application object and makes every network call used
        // here.
        return new EditPersonDataPresenter(getApp());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object object) {
        if (object instanceof UserHeadImgBean) {
            UserHeadImgBean bean1 = (UserHeadImgBean) object;
        } else if (object instanceof SchoolInfoBean) {
            SchoolInfoBean bean1 = (SchoolInfoBean) object;
        } else if (object instanceof UserBirthdayBean) {
            UserBirthdayBean bean2 = (UserBirthdayBean) object;
        } else if (object instanceof UserSignBean) {
            UserSignBean bean2 = (UserSignBean) object;
        } else if (object instanceof UserNikeNameBean) {
            UserNikeNameBean bean2 = (UserNikeNameBean) object;
        } else if (object instanceof UserEmotionBean) {
            UserEmotionBean bean2 = (UserEmotionBean) object;
        } else if (object instanceof UserProfessionBean) {
            UserProfessionBean bean2 = (UserProfessionBean) object;
        } else if (object instanceof UserPersonalLabelBean) {
            UserPersonalLabelBean bean2 = (UserPersonalLabelBean) object;

        } else if (object instanceof UserPersonalHobbyBean) {
            UserPersonalHobbyBean bean2 = (UserPersonalHobbyBean) object;
        }
    }

    /**
     * Shared by the adapter and the save flow: photos in display order, with the "add" placeholder
     * last while editing.
     */
    List<String> images;

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void updateUserInfoSuccess(ResponseData data) {
        if (data.isSuccess()) {

            closeDelayLoading("保存成功", 500);
            finish();
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> o, String localPath) {
        if (o.isSuccess()) {

            UploadShowLoveImgBean data = o.getData();
            // Collects the server path and drops the first matching local path from the grid list.
            isUpdataImages.add(data.getPath());
            Iterator<String> iterator = images.iterator();
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i).equals(localPath)) {
                    images.remove(i);
                    break;
                }
            }

            // 全部本地图片上传完成后再提交资料
            if (isUpdataImages.size() == updataImages.size()) {
                if (images == null) {
                    images = new ArrayList<>();
                }
                images.remove("add");
                images.addAll(isUpdataImages);

                getPresenter().getUpdateUserInfo(App.getLoginBean().getUserId(), StringUtil.listToString(images), cityName, cityCode, childrenName, childrenCode, "中国"
                        , "10000", milOftenAddress.getTitleText(), milPosition.getTitleText(), milProfession.getTitleText(), provincesName, provincesCode, milSchool.getTitleText(), milUserSign.getTitleText());

            }
        } else {
            // The server's failure message replaces the loading text.
            closeDelayLoading(o.getMsg(), 500);
        }

    }

}
