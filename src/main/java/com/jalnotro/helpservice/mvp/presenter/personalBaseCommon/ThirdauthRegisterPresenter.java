/*
 * Backs the screen that finishes registering an account from a third-party login: it opens a
 * bottom dialog that starts photo picking with cropping, uploads a chosen image, shows wheel
 * pickers for sex and birthday, and sends the signed registration request. Results reach the view
 * only through selectSex, getBirthday, uploadImageSuccess and thirdauthRegisterSuccess. Each
 * network call subscribes through newMySubscriber with the view, and its Subscription is kept in
 * mCompositeSubscription. The two popup fields are shared between the show methods and the
 * listeners of the popups they build.
 */
package com.jalnotro.helpservice.mvp.presenter.personalBaseCommon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login.ThirdauthRegisterFragment;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.ThirdauthRegisterView;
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

public class ThirdauthRegisterPresenter extends BasePresenter<ThirdauthRegisterView> {

    /**
     * Held in a field because the listener passed while building the popup must call back into
     * that same popup; each showTextPop call replaces it, and the listener reads the field at the
     * moment a pick happens.
     */
    private TextPickerPopWin textPickerPopWin;
    /**
     * Same reason for the date picker: its scroll listener sets the title on the popup held here.
     */
    private DatePickerPopWin timePickerPopWi;

    public ThirdauthRegisterPresenter(App mSeekHelpApp) {
        super(mSeekHelpApp);
    }

    /**
     * 选取照片
     *
     * @param context
     */
    public void showSelectImage(final Context context, final ThirdauthRegisterFragment fragment) {
        // Both picking paths start PhotoPicker with the fragment, so the result is delivered to
        // the fragment under CROP_CODE or ALBUM_RESULT_CODE, not to this presenter.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_select_image, null);
        final AlertDialog dialog = DialogUtils.showButtomDialog(context, view);
        view.findViewById(R.id.tvPicture).setOnClickListener(v -> {
            // Camera allowed and cropping on; the CROP_CODE request code lets the fragment tell
            // this result from the album one.
            PhotoPicker.builder().setOpenCamera(true).setCrop(true).start(context, fragment, ThirdauthRegisterFragment.CROP_CODE);
            dialog.dismiss();
        });
        view.findViewById(R.id.tvPhone).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            dialog.dismiss();
            // Album path: one photo, no preview, cropped to a 1:1 square with black crop colors,
            // reported under ALBUM_RESULT_CODE.
            PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setPreviewEnabled(false)
                    .setCrop(true)
                    .setCropXY(1, 1)
                    .setCropColors(R.color.black, R.color.black)
                    .start(context, fragment, ThirdauthRegisterFragment.ALBUM_RESULT_CODE);
            dialog.dismiss();
        });
        view.findViewById(R.id.tvClose).setOnClickListener(v -> {
            dialog.dismiss();
        });

    }

    /**
     * 上传图片
     *
     * @param imgFile
     */
    public void getUploadImage(File imgFile) {
        // getMap supplies appid, timestamp, nonce and a ready sign; each is wrapped as a
        // plain-text part, and nothing here adds the image to what is signed.
        Map<String, String> requestMap = RequestMapUtil.getMap();
        final Map<String, RequestBody> map = new HashMap<>();
        RequestBody appid = RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), requestMap.get("appid"));
        RequestBody timestamp = RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), requestMap.get("timestamp"));
        RequestBody nonce = RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), requestMap.get("nonce"));
        RequestBody pictureFile = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), imgFile);
        RequestBody sign = RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), requestMap.get("sign"));
        map.put("appid", appid);
        map.put("timestamp", timestamp);
        map.put("nonce", nonce);
        // The key carries a filename clause after the field name imageFile, so when it is quoted
        // as the part name the part also carries the file's name, e.g. a.jpg for a file named
        // a.jpg.
        map.put("imageFile\";filename=\"" + imgFile.getName(), pictureFile);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getUploadImageParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>>() {
                    @Override
                    public void onNext(ResponseData<UploadShowLoveImgBean> data) {
                        getView().uploadImageSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 修改性别的popWindow
     *
     * @param activity
     * @param sex      性别列表
     * @param title    标题
     */
    public void showTextPop(Activity activity, List<String> sex, String title) {
        // The popup lists the given strings; on confirm the chosen text goes to selectSex and also
        // becomes the popup title, while the position is unused.
        textPickerPopWin = new TextPickerPopWin(new TextPickerPopWin.Builder(activity, new TextPickerPopWin.OnTimePickListener() {
            @Override
            public void onTimePickCompleted(int position, String time) {
                getView().selectSex(time);
                textPickerPopWin.setTitle(time);
            }
        }).textCancel("取消").textConfirm("确定").setDatas(sex).title(title).viewTextSize(16));
        textPickerPopWin.showPopWin(activity);
    }

    /**
     * 修改生日的popWindow
     *
     * @param activity
     * @param title    标题
     */
    public void showPop(Activity activity, String title) {
        // The picker's month and day (both from 1) go to getAge and getAstro unchanged. The birthday
        // goes to the view with every dash removed, so 1990-05-12 becomes 19900512.
        timePickerPopWi = new DatePickerPopWin(new DatePickerPopWin.Builder(activity, (year, month, day, dateDesc) -> {
            // The view gets the same label the title shows while scrolling: age, then 岁 and two
            // spaces, then the astro text, e.g. 30 gives "30岁  " plus the sign; the latest year
            // offered is DateUtils.getYear() minus 18.
            int age = BirthdayUtils.getAge(year, month, day);
            String astro = BirthdayUtils.getAstro(month, day);
            getView().getBirthday(dateDesc.replace("-", ""), age + "岁  " + astro);
        }).textCancel("取消").textConfirm("确定").title(title).viewTextSize(16).maxYear(DateUtils.getYear() - 18));
        // While the wheels move the title shows the live age and astro for the current position;
        // nothing reaches the view until confirm.
        timePickerPopWi.setOnLoopMoveListener((year, month, day) -> {
            String age = BirthdayUtils.getAge(year, month, day) + "";
            String astro = BirthdayUtils.getAstro(month, day);
            timePickerPopWi.setTitleText(age + "岁  " + astro);
        });
        timePickerPopWi.showPopWin(activity);
    }

    /**
     * 第三方注册
     *
     * @param birthday      生日
     * @param countryCode   国家区号
     * @param headImg       头像
     * @param mobile        电话
     * @param nickName      用户名称
     * @param openId        open id
     * @param openPlatform  平台
     * @param password      密码
     * @param sex           性别
     * @param lat           纬度
     * @param lon           经度
     */
    public void thirdauthRegister(String birthday, String countryCode, String headImg, String mobile, String nickName,
                                  String openId, String openPlatform, String password, String sex, String lat, String lon) {
        // Nine fields are put without a null check; only lat and lon are left out when null, so a
        // request without a location carries neither key.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("birthday", birthday);
        notSignMap.put("countryCode", countryCode);
        notSignMap.put("headImg", headImg);
        notSignMap.put("mobile", mobile);
        notSignMap.put("nickName", nickName);
        notSignMap.put("openId", openId);
        notSignMap.put("openPlatform", openPlatform);
        notSignMap.put("password", password);
        notSignMap.put("sex", sex);
        if (lat != null)
            notSignMap.put("lat", lat);
        if (lon != null)
            notSignMap.put("lon", lon);
        // The sign is computed from the map after every field is in, so it must stay the last put;
        // a field added afterwards would not be covered.
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.thirdauthRegister(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LoginBean>>() {
                    @Override
                    public void onNext(ResponseData<LoginBean> data) {
                        getView().thirdauthRegisterSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
