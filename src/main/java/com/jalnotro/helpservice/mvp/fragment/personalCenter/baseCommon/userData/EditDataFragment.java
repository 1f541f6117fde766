/*
 * Shows the signed-in user's profile for editing and sends most row taps to a separate editor
 * screen, except hometown, which is edited in place. initData requests the profile, and
 * personalDataSuccess stores it in the shared bean field, fills the rows and copies identity
 * fields into the app's login record and the chat SDK. Every EventBus event received triggers a
 * fresh profile request, so rows catch up after an editor posts. For hometown, the presenter loads
 * provinces and then cities, the picker popup opens once both lists are in, and a confirmed pick
 * is submitted and handled by updateUserHomeTown.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.AreaProvincesBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.personalCenter.PersonalDataBean;
import com.jalnotro.helpservice.bean.personalCenter.SchoolInfoBean;
import com.jalnotro.helpservice.bean.personalCenter.UserBirthdayBean;
import com.jalnotro.helpservice.bean.personalCenter.UserEmotionBean;
import com.jalnotro.helpservice.bean.personalCenter.UserHeadImgBean;
import com.jalnotro.helpservice.bean.personalCenter.UserHomeTownBean;
import com.jalnotro.helpservice.bean.personalCenter.UserNikeNameBean;
import com.jalnotro.helpservice.bean.personalCenter.UserPersonalHobbyBean;
import com.jalnotro.helpservice.bean.personalCenter.UserPersonalLabelBean;
import com.jalnotro.helpservice.bean.personalCenter.UserProfessionBean;
import com.jalnotro.helpservice.bean.personalCenter.UserSignBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalCenter.EditDataPresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.EditDataView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.TextViewButton;
import com.jalnotro.helpservice.view.pickerview.popwindow.CityTextPickerPopWin;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditDataFragment extends BaseFragment<EditDataView, EditDataPresenter> implements EditDataView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextViewButton tvRight;
    @BindView(R.id.llyImg)
    LinearLayout llyImg;
    @BindView(R.id.llyMyNickName)
    LinearLayout llyMyNickName;
    @BindView(R.id.llySignature)
    LinearLayout llySignature;
    @BindView(R.id.llySxe)
    LinearLayout llySxe;
    @BindView(R.id.llyAge)
    LinearLayout llyAge;
    @BindView(R.id.llyConstellation)
    LinearLayout llyConstellation;
    @BindView(R.id.llyEmotional)
    LinearLayout llyEmotional;
    @BindView(R.id.llyMyLable)
    LinearLayout llyMyLable;
    @BindView(R.id.llyInterest)
    LinearLayout llyInterest;
    @BindView(R.id.img_heat)
    ImageView img_heat;
    @BindView(R.id.tvMyNickName)
    TextView tvMyNickName;
    @BindView(R.id.tvSignature)
    TextView tvSignature;
    @BindView(R.id.tvSex)
    TextView tvSxe;
    @BindView(R.id.tvAgeRange)
    TextView tvAge;
    @BindView(R.id.tvConstellation)
    TextView tvConstellation;
    @BindView(R.id.tvEmotional)
    TextView tvEmotional;
    @BindView(R.id.tvMyLable)
    TextView tvMyLable;
    @BindView(R.id.tvInterest)
    TextView tvInterest;
    @BindView(R.id.llyHomeTown)
    LinearLayout llyHomeTown;
    @BindView(R.id.llyProfession)
    LinearLayout llyProfession;
    @BindView(R.id.tvHomeTown)
    TextView tvHomeTown;
    @BindView(R.id.tvProfession)
    TextView tvProfession;
    @BindView(R.id.llySchool)
    LinearLayout llySchool;
    @BindView(R.id.tvSchool)
    TextView tvSchool;

    /**
     * Replaced wholesale by each successful profile load; click handlers read it, and string
     * fields go through TextUtils.isEmpty so a null or empty value is passed on as an empty
     * string.
     */
    private PersonalDataBean bean = new PersonalDataBean();
    private CityTextPickerPopWin textPickerPopWin;
    /**
     * provincesBeans and childrenBeans run parallel to dataList and addressList, so wheel position
     * i maps to element i of the matching bean list.
     */
    private List<AreaProvincesBean> provincesBeans;
    /**
     * Set to null when the province wheel moves and refilled by childrenSuccess; the picker's
     * confirm handler returns early while it is null.
     */
    private List<AreaChildrenBean> childrenBeans;


    private List<String> dataList;//省份List
    private List<String> addressList;//地级市List


    //  pop选中的 省份、市 index
    private int leftIndex = 0;
    /**
     * Both indices are set only when a loaded code matches the profile's code; with no match they
     * keep their previous value, which is 0 before any match.
     */
    private int rightIndex = 0;

    /**
     * False until the first city list arrives. After that, city lists only refill the open
     * picker's right wheel, and later province loads reopen the popup directly.
     */
    private boolean isShow = false;



    /**
     * The bundle is empty; nothing in this class reads arguments.
     */
    public static EditDataFragment newInstance() {
        Bundle bundle = new Bundle();
        EditDataFragment fragment = new EditDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {


        RxView.clicks(ivBack).subscribe(aVoid -> finish());

        //编辑头像
        RxView.clicks(llyImg)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // throttleFirst drops repeat taps within one second, so a tap opens one
                    // editor. The editor gets "type" "1" and, as "data", the current value.
                    Intent intent = getFragmentIntent(771);
                    intent.putExtra("type","1");
                    startActivity(intent);
                });

        //编辑昵称
        RxView.clicks(tvMyNickName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // This tap is bound to the nickname text view itself, not to its row.
                    Intent intent = getFragmentIntent(773);
                    intent.putExtra("type","1");
                    intent.putExtra("data",TextUtils.isEmpty(bean.nickName)?"":bean.nickName);
                    startActivity(intent);
                });
        /*************************************编辑个性签名******************************************/
        RxView.clicks(llySignature)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Intent intent = getFragmentIntent(772);
                    intent.putExtra("type","1");
                    intent.putExtra("data",TextUtils.isEmpty(bean.getUserSign())?"":bean.getUserSign());
                    startActivity(intent);
                });
        /*******************************************性别************************************************/
        RxView.clicks(llySxe)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {


                });
        /**************************************编辑出生日期**************************************/
        RxView.clicks(llyAge)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Intent intent = getFragmentIntent(774);
                    intent.putExtra("type","1");
                    intent.putExtra("data",TextUtils.isEmpty(bean.birthday)?"":bean.birthday);
                    startActivity(intent);

                });

        /************************编辑感情状态******************************************/
        RxView.clicks(llyEmotional)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Intent intent = getFragmentIntent(775);
                    // The emotion editor gets only the current value, with no "type" extra.
                    intent.putExtra("data",TextUtils.isEmpty(bean.emotion)?"":bean.emotion);
                    startActivity(intent);
                });


        /*****************************编辑个人标签******************************************/
        RxView.clicks(llyMyLable)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {

                    Intent intent = getFragmentIntent(776);
                    // Labels and interests both get the profile converted by toInformationBean
                    // rather than a single string.
                    intent.putExtra("data",bean.toInformationBean());
                    startActivity(intent);
                });

        /*****************************编辑个人兴趣******************************************/
        RxView.clicks(llyInterest)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {

                    Intent intent = getFragmentIntent(777);
                    intent.putExtra("data",bean.toInformationBean());
                    startActivity(intent);

                });


        /*********************************更新用户家乡***************************************/
        RxView.clicks(llyHomeTown)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // With provinces cached, the popup opens at once. Otherwise provincesSuccess
                    // and then childrenSuccess must run before it appears.
                    if (this.provincesBeans != null && this.provincesBeans.size() > 0) {//省份数据
                        showSelectCityPop();
                    } else {
                        getPresenter().getProvinces();
                    }
                });


        /******************************职业***************************************/
        RxView.clicks(llyProfession)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {

                    // Profession passes the current value under the key "id" instead of "data".
                    startActivity(getFragmentIntent(787).putExtra("id",TextUtils.isEmpty(bean.profession)?"":bean.profession));

                });


        /*******************************************学校********************************************/

        RxView.clicks(llySchool)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Intent intent = getFragmentIntent(788);
                    // School passes the whole profile bean.
                    intent.putExtra("data",bean);
                    startActivity(intent);

                });
    }

    @Override
    public void initData() {
        // The right-hand title button is hidden, so this screen has no save action of its own; the
        // profile request below fills every row.
        tvTitle.setText("编辑资料");
        tvRight.setVisibility(View.GONE);

        getPresenter().getUserInfo(App.getLoginBean().getUserId());

    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {

        // Only an avatar event changes the UI directly, loading the new image right away. Other
        // event types fall through to the reload at the end.
        if (event instanceof UserHeadImgBean){
            UserHeadImgBean userHeadImgBean = (UserHeadImgBean)event;
            Glide.with(context)
                    .load(userHeadImgBean.headImg)
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.touxiang)
                    .into(img_heat);
        }else if (event instanceof SchoolInfoBean){
            SchoolInfoBean schoolInfoBean = (SchoolInfoBean)event;
        } else if (event instanceof UserBirthdayBean) {

            UserBirthdayBean userBirthdayBean = (UserBirthdayBean) event;

        } else if (event instanceof UserSignBean) {

            UserSignBean userSignBean = (UserSignBean) event;

        } else if (event instanceof UserNikeNameBean) {

            UserNikeNameBean userNikeNameBean = (UserNikeNameBean) event;

        } else if (event instanceof UserEmotionBean) {

            UserEmotionBean userEmotionBean = (UserEmotionBean) event;

        } else if (event instanceof UserProfessionBean) {

            UserProfessionBean userProfessionBean = (UserProfessionBean) event;

        } else if (event instanceof UserPersonalLabelBean) {

            UserPersonalLabelBean userPersonalLabelBean = (UserPersonalLabelBean) event;

        } else if (event instanceof UserPersonalHobbyBean) {

            UserPersonalHobbyBean userPersonalHobbyBean = (UserPersonalHobbyBean) event;

        }

        // Runs for every event delivered here, whatever its type, including types not matched
        // above.
        getPresenter().getUserInfo(App.getLoginBean().getUserId());
    }


    @Override
    public EditDataPresenter createPresenter() {
        return new EditDataPresenter(getApp());
    }


    @Override
    public void updateUserHomeTown(ResponseData<UserHomeTownBean> responseData) {

        // On success the row shows "province-city", for example "A-B" for province "A" and city
        // "B", before the profile is reloaded. On failure the loading indicator from the picker's
        // confirm handler closes with the server's message.
        if (responseData.isSuccess()) {
            closeDelayLoading("修改成功",500);
            tvHomeTown.setText(responseData.getData().province + "-" + responseData.getData().city);
            getPresenter().getUserInfo(App.getLoginBean().getUserId());
        }else{
            closeDelayLoading(responseData.getMsg(),500);
        }
    }


    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Closes any loading indicator still open when a request fails.
        closeDelayLoading();
    }

    @Override
    public void provincesSuccess(ResponseListData<AreaProvincesBean> data) {
        // dataList gets the names in the same order as provincesBeans, and leftIndex moves to the
        // entry whose code equals the profile's province code. For example, a match at index 5
        // sets leftIndex to 5 and requests the cities for that province's code.
        if (data.isSuccess()) {
            provincesBeans = data.getData();
            dataList = new ArrayList<>();
            for (int i = 0; provincesBeans != null && i < provincesBeans.size(); i++) {
                dataList.add(provincesBeans.get(i).getName());
                if (bean != null && bean.getProvinceCode().equals((provincesBeans.get(i).getCode()))) {
                    leftIndex = i;
                }
            }
            if (provincesBeans != null && provincesBeans.size() > 0)
                getPresenter().getChildren("" + provincesBeans.get(leftIndex).getCode());

            // Set only after the first city list, so the first province load waits for cities
            // before showing the popup.
            if (isShow) {
                showSelectCityPop();
            }
        } else
            ToastMaster.toast(data.getMsg());
    }

    @Override
    public void childrenSuccess(ResponseListData<AreaChildrenBean> data) {
        // rightIndex is chosen by matching the profile's city code, the same way leftIndex is
        // chosen in provincesSuccess.
        if (data.isSuccess()) {
            childrenBeans = data.getData();
            addressList = new ArrayList<>();
            for (int i = 0; i < childrenBeans.size(); i++) {
                addressList.add(childrenBeans.get(i).getName());
                if (bean != null && bean.getCityCode().equals((childrenBeans.get(i).getCode()))) {
                    rightIndex = i;
                }
            }

            // On the first city list, the popup is created and shown before both wheels are
            // scrolled to the profile's province and city. textPickerPopWin exists only after
            // showSelectCityPop, so the order matters. Later lists, which follow a province
            // change, only replace the right wheel's entries.
            if (!isShow){
                isShow = true;
                showSelectCityPop();
                textPickerPopWin.leftLoopViewPosition(leftIndex);
                textPickerPopWin.rightLoopViewPosition(rightIndex);
            }else{
                textPickerPopWin.setAddressLists(addressList);
            }

        } else
            ToastMaster.toast(data.getMsg());
    }

    @Override
    public void showProgress() {
    }

    public void showSelectCityPop() {
        // The popup is built once from the dataList and addressList present at that moment; later
        // calls only show the same instance again.
        if (textPickerPopWin == null) {
            textPickerPopWin = new CityTextPickerPopWin(new CityTextPickerPopWin.Builder(context, new CityTextPickerPopWin.OnTimePickListener() {
                @Override
                public void onTimePickCompleted(int provinceID, String provinceName, int cityID, String cityName) {
                    // Wheel positions index straight into the bean lists, so a pick is ignored
                    // while either list is missing, as happens between a province change and its
                    // city reply.
                    if (provincesBeans == null || childrenBeans == null)
                        return;
                     String province  = String.valueOf(provincesBeans.get(provinceID).getName());
                     String provinceCode =  String.valueOf(provincesBeans.get(provinceID).getCode());
                     String city = String.valueOf(childrenBeans.get(cityID).getName());
                     String cityCode = String.valueOf(childrenBeans.get(cityID).getCode());

                    if (TextUtils.isEmpty(provinceCode) || TextUtils.isEmpty(cityCode))
                        return;
                    // Provinces and cities are matched by the first two characters of their codes.
                    // A city code starting "34" under a province code starting "12" is dropped, so
                    // a city list that does not belong to the chosen province is never submitted.
                    if (!cityCode.substring(0, 2).equals(provinceCode.substring(0, 2))) {
                        return;
                    }
                    // The loading indicator opened here is closed in updateUserHomeTown or
                    // onError.
                    showDelayLoading("正在提交...", true);
                    getPresenter().updateUserHomeTown(App.getLoginBean().getUserId(), city, cityCode,province,provinceCode);
                }

                @Override
                public void onLeftChangeListener(int position) {
                    // Empties the right wheel and drops childrenBeans until the new province's
                    // cities arrive. childrenSuccess then pushes them to the wheel, because isShow
                    // is already true.
                    addressList = new ArrayList<>();
                    textPickerPopWin.setAddressLists(addressList);
                    childrenBeans = null;
                    getPresenter().getChildren("" + provincesBeans.get(position).getCode());
                }

                @Override
                public void onRightChangeListener(int position) {
                }
            }).textCancel("取消")
                    .textConfirm("确定")
                    .setDatas(dataList)
                    .setAddressDatas(addressList)
                    .title("城市选择")
                    .viewTextSize(16));
        }
        textPickerPopWin.showPopWin(getActivity());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_base_edit_data;
    }

    @Override
    public void personalDataSuccess(ResponseData<PersonalDataBean> personalDataBeanResponseData) {
        // A null response ends with an error message, leaving the rows as they were.
        if (personalDataBeanResponseData == null){
            closeDelayLoading("服务器出现错误！",500);
            return;
        }
        if (personalDataBeanResponseData.isSuccess()){
            bean = personalDataBeanResponseData.getData();
            Glide.with(context)
                    .load(bean.headImg)
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.touxiang)
                    .into(img_heat);
            // Only the first school in the list is shown, and an empty list leaves the row
            // unchanged.
            if (bean.school.size() > 0){
                tvSchool.setText(bean.school.get(0).name);
            }
            tvAge.setText(changTime(bean.birthday));
            tvConstellation.setText(bean.constellation);
            tvSignature.setText(bean.getUserSign());
            tvMyNickName.setText(bean.nickName);
            // Emotion values "1" to "4" map to fixed labels; any other value leaves the row's
            // previous text.
            if (bean.emotion.equals("1")) {
                tvEmotional.setText("保密");
            } else if (bean.emotion.equals("2")) {
                tvEmotional.setText("单身");
            } else if (bean.emotion.equals("3")) {
                tvEmotional.setText("恋爱中");
            } else if (bean.emotion.equals("4")) {
                tvEmotional.setText("已婚");
            }
            tvProfession.setText(bean.professionName);
            tvHomeTown.setText(bean.homeTown);

            // Sex "1" shows 男, and any other value shows 女.
            tvSxe.setText(bean.sex.equals("1")?"男":"女");

            // Each label group's entries are joined with "、" and the trailing separator is cut.
            // For example, groups ["a","b"] and ["c"] build "a、b、c、", which is shown as "a、b、c";
            // no entries show "".
            String lables = "";
            for (int i = 0 ;i<bean.label.size();i++){
                for (int j = 0;j<bean.label.get(i).label.size();j++){
                    lables = lables + bean.label.get(i).label.get(j) + "、";
                }
            }
            tvMyLable.setText(lables.isEmpty() ? "" : lables.substring(0,lables.length() - 1));

            // Hobbies are flattened and joined the same way as labels.
            String hobbys = "";
            for (int i = 0;i<bean.hobby.size();i++){
                for (int j = 0;j<bean.hobby.get(i).label.size();j++){
                    hobbys = hobbys + bean.hobby.get(i).label.get(j) + "、";
                }
            }
            tvInterest.setText(hobbys.isEmpty() ? "" : hobbys.substring(0,hobbys.length() - 1));


            // Copies the loaded avatar, name, sex, type and id into the app-wide login record so
            // other screens see the edited profile.
            LoginBean loginBean = App.getLoginBean();
            loginBean.setHeadImg(bean.headImg);
            loginBean.setNickName(bean.nickName);
            loginBean.setSex(bean.sex);
            loginBean.setUserType(bean.userType);
            loginBean.setUserId(bean.userId);
            App.setLoginBean(loginBean);
            //聊天的信息刷新
            Uri uri = Uri.parse(bean.headImg);
            // Sets the chat SDK's current user and refreshes its cached entry, so chat shows the
            // new name and avatar.
            UserInfo userInfo = new UserInfo(bean.userId,bean.nickName,uri);
            RongIM.getInstance().setCurrentUserInfo(userInfo);
            RongIM.getInstance().refreshUserInfoCache(userInfo);

        }else{
            // Shows the server message and closes any open loading indicator.
            ToastMaster.toast(personalDataBeanResponseData.getMsg());
            closeDelayLoading();
        }
    }

    /**
     * Reads a compact date whose last two characters are the day and the two before that are the
     * month, with the rest as the year. For example, "19990521" becomes "1999-05-21", and null or
     * empty input gives "".
     */
    private String changTime(String time){
        String day = "";
        String month = "";
        String year = "";
        if (!TextUtils.isEmpty(time)){
            day = time.substring(time.length() - 2);
            month = time.substring(time.length() - 4,time.length() - 2);
            year = time.substring(0,time.length() - 4);
            return year + "-" + month + "-" + day;
        }else
            return "";
    }


}
