/*
 * Backs the profile step of registration. It shows the dialogs and pickers that collect the
 * avatar, sex and birthday, checks a nickname, uploads the avatar image and submits the
 * registration. Picker choices reach the view through selectSex and getBirthday, and the network
 * replies reach it through the matching success callbacks. Text requests follow the shared pattern
 * of base map, fields, sign last and a subscription kept in the composite. The upload instead
 * sends every value as a separate multipart part. The two picker fields hold the popup most
 * recently shown, so that its own listeners can update it.
 */
package com.jalnotro.helpservice.mvp.presenter.personalBaseCommon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login.SetHeadPortraitFragment;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.ISetHeadPortraitView;
import com.jalnotro.helpservice.util.BirthdayUtils;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;
import com.jalnotro.helpservice.view.pickerview.popwindow.DatePickerPopWin;
import com.jalnotro.helpservice.view.pickerview.popwindow.TextPickerPopWin;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;

public class SetHeadPortraitPresenter extends BasePresenter<ISetHeadPortraitView> {
    public SetHeadPortraitPresenter(App application) {
        super(application);
    }

    /**
     * Opens a bottom dialog with three choices, and each of them dismisses it. The camera choice
     * starts PhotoPicker with crop and returns to mFragment under CROP_CODE. The album choice
     * returns under ALBUM_RESULT_CODE.
     */
    public void showSelectImage(Context mContext, SetHeadPortraitFragment mFragment) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_show_select_image, null);
        AlertDialog dialog = DialogUtils.showButtomDialog(mContext, inflate);
        inflate.findViewById(R.id.tvPicture).setOnClickListener(view -> {
            PhotoPicker.builder()
                    .setOpenCamera(true)
                    .setCrop(true)
                    .start(mContext, mFragment, SetHeadPortraitFragment.CROP_CODE);

            dialog.dismiss();
        });
        inflate.findViewById(R.id.tvPhone).setOnClickListener(view -> {
            //从手机相册选择
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");


            //从手机相册选择,设置裁剪
            dialog.dismiss();

            // The album path allows one photo, skips the preview and crops to a 1:1 square with
            // black crop colours.
            PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setPreviewEnabled(false)
                    .setCrop(true)
                    .setCropXY(1, 1)
                    .setCropColors(R.color.black, R.color.black)
                    .start(mContext, mFragment, SetHeadPortraitFragment.ALBUM_RESULT_CODE);

            dialog.dismiss();

        });
        // The close choice only dismisses the dialog, so nothing is returned to the fragment.
        inflate.findViewById(R.id.tvClose).setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * Kept in a field because the pick listener is created before the popup exists. The listener
     * can only reach the popup through this field once it is assigned.
     */
    private TextPickerPopWin textPickerPopWin;

    /**
     * Shows a single-choice text picker over dataNameList. The chosen string goes to the view's
     * selectSex and also becomes the popup's title.
     */
    public void showTextPop(Activity mContext, List<String> dataNameList, String title) {
        textPickerPopWin = new TextPickerPopWin(new TextPickerPopWin.Builder(mContext, new TextPickerPopWin.OnTimePickListener() {
            @Override
            public void onTimePickCompleted(int position, String date) {
                getView().selectSex(date);
                // This runs after the view has been told, so the popup title shows the last choice
                // if the popup is shown again.
                textPickerPopWin.setTitle(date);
            }
        }).textCancel("取消")
                .textConfirm("确定")
                .setDatas(dataNameList)
                .title(title)
                .viewTextSize(16));
        textPickerPopWin.showPopWin(mContext);
    }

    /**
     * Held in a field for the same reason as the text picker: the scroll listener uses it to
     * update the popup title.
     */
    private DatePickerPopWin timePickerPopWi;

    /**
     * 显示注册的  选择生日的弹框
     */
    public void showPop(Activity mContext, TextView textView, String title) {
        // maxYear limits the wheel to DateUtils.getYear() - 18. If getYear returns Y, the latest
        // selectable birth year is Y - 18.
        timePickerPopWi = new DatePickerPopWin(new DatePickerPopWin.Builder(mContext, new DatePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                // On confirm, the age and star sign are derived from the chosen date. textView
                // shows the age, then 岁, two spaces and the sign.
                int age = BirthdayUtils.getAge(year, month, day);
                String astro = BirthdayUtils.getAstro(month, day);
                textView.setText(age + "岁  " + astro);
                // If dateDesc is "1990-05-01", the view receives "19900501". Only this confirm
                // path sends the birthday to the view.
                getView().getBirthday(dateDesc.replace("-", "")); // 生日去掉分隔符
            }
        }).textCancel("取消")
                .textConfirm("确定")
                .title(title)
                .viewTextSize(16)
                .maxYear(DateUtils.getYear() - 18));
        // While the wheels scroll, the title and textView are updated live with the same
        // age-and-sign text. The view is not called until the date is confirmed.
        timePickerPopWi.setOnLoopMoveListener((currentYear, currentMonth, currentDay) -> {
            //日期改变的时候计算星座变化
            int age = BirthdayUtils.getAge(currentYear, currentMonth, currentDay);
            String astro = BirthdayUtils.getAstro(currentMonth, currentDay);
            timePickerPopWi.setTitleText(age + "岁  " + astro);
            textView.setText(age + "岁  " + astro);

        });
        timePickerPopWi.showPopWin(mContext);
    }

    /**
     * 验证昵称是否可用
     */
    public void getRegisterValidVerifyCode(String nickName) {

        // Sends nickName to the nickname-check endpoint, signed. The result goes to
        // getRegisterValidVerifyCodeSuccess.
        Map<String, String> mapParameter = RequestMapUtil.getNotSignMap();
        mapParameter.put("nickName", nickName);
        mapParameter.put("sign", SignUtil.generateSignature(mapParameter));

        Subscription subscription = mApiWrapper.getRegisterCheckNickName(mapParameter)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData bean) {
                        getView().getRegisterValidVerifyCodeSuccess(bean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 注册
     */
    public void getRegister(String birthday, String countryCode, String deviceNo, String headImg,
                            String mobile, String nickName, String password, String sex) {

        Map<String, String> mapParameter = RequestMapUtil.getNotSignMap();
        // Each field is added only when it is non-null and non-empty. A blank value is therefore
        // left out of both the request and the signature instead of being sent as "".
        if (birthday != null && !"".equals(birthday)) {
            mapParameter.put("birthday", birthday);
        }
        if (countryCode != null && !"".equals(countryCode)) {
            mapParameter.put("countryCode", countryCode);
        }
        if (deviceNo != null && !"".equals(deviceNo)) {
            mapParameter.put("deviceNo", deviceNo);
        }
        if (headImg != null && !"".equals(headImg)) {
            mapParameter.put("headImg", headImg);
        }
        if (mobile != null && !"".equals(mobile)) {
            mapParameter.put("mobile", mobile);
        }
        if (nickName != null && !"".equals(nickName)) {
            mapParameter.put("nickName", nickName);
        }
        if (password != null && !"".equals(password)) {
            mapParameter.put("password", password);
        }
        if (sex != null && !"".equals(sex)) {
            mapParameter.put("sex", sex);
        }
        // Signed last, over whichever optional fields made it into the map.
        mapParameter.put("sign", SignUtil.generateSignature(mapParameter));

        Subscription subscription = mApiWrapper.getRegister(mapParameter)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData bean) {
                        getView().getRegisterSuccess(bean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * 上传图片
     */
    public void getUploadImage(File file) {

        // Uses getMap instead of getNotSignMap. appid, timestamp, nonce and sign are all read from
        // this map and not computed here, so the sign does not include the file.
        Map<String, String> mapParameter = RequestMapUtil.getMap();
        Map<String, RequestBody> mapFile = new HashMap<>();

        // Each text value is wrapped as a separate plain-text UTF-8 part, keyed by its parameter
        // name.
        mapFile.put("appid", RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), mapParameter.get("appid")));
        mapFile.put("timestamp", RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), mapParameter.get("timestamp")));
        mapFile.put("nonce", RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), mapParameter.get("nonce")));

        // The filename is built into the key. For a file named a.jpg the key is
        // imageFile";filename="a.jpg, so when it is quoted as a form-data name the header reads
        // name="imageFile";filename="a.jpg".
        mapFile.put("imageFile\";filename=\"" + file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file));

        mapFile.put("sign", RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), mapParameter.get("sign")));


        // The reply, typed with UploadShowLoveImgBean, is handed to uploadImageSuccess.
        Subscription subscription = mApiWrapper.getUploadImageParam(mapFile)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>>() {
                    @Override
                    public void onNext(ResponseData<UploadShowLoveImgBean> data) {
                        getView().uploadImageSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);

    }
}
