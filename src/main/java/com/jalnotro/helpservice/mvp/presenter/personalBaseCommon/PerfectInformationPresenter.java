/*
 * Backs the profile-completion screen. It opens a text picker for sex and a date picker for the
 * birthday, reporting picked values to IPerfectInformationView, and sends the signed third-party
 * registration request. The birthday picker also writes an age and star-sign label straight into
 * the TextView it is given, both while scrolling and on confirm.
 */
package com.jalnotro.helpservice.mvp.presenter.personalBaseCommon;

import android.app.Activity;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.IPerfectInformationView;
import com.jalnotro.helpservice.util.BirthdayUtils;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;
import com.jalnotro.helpservice.view.pickerview.popwindow.DatePickerPopWin;
import com.jalnotro.helpservice.view.pickerview.popwindow.TextPickerPopWin;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class PerfectInformationPresenter extends BasePresenter<IPerfectInformationView> {


    /**
     * Each picker is kept in a field so that its own listener can reach the instance and update
     * its title after it is built.
     */
    private TextPickerPopWin textPickerPopWin;
    private DatePickerPopWin timePickerPopWi;

    public PerfectInformationPresenter(App application) {
        super(application);
    }

    /**
     * 选择性别
     */
    public void showTextPop(Activity activity, List<String> list, String sex) {
        // The picked text goes to selectSex and also becomes the picker's title. The index is
        // unused.
        textPickerPopWin = new TextPickerPopWin(new TextPickerPopWin.Builder(activity, new TextPickerPopWin.OnTimePickListener() {
            @Override
            public void onTimePickCompleted(int index, String time) {
                getView().selectSex(time);
                textPickerPopWin.setTitle(time);
            }

        })
                .textCancel("取消")
                .textConfirm("确定")
                .setDatas(list)
                .title(sex)
                .viewTextSize(16));
        textPickerPopWin.showPopWin(activity);
    }

    /**
     * 选择生日
     */
    public void showPop(Activity activity, final TextView tvBirthday, String sex) {

        // On confirm, the label becomes the computed age followed by the sign. dateDesc has its
        // dashes stripped before it reaches getBirthday, so a value like "2000-01-05" arrives as
        // "20000105".
        timePickerPopWi = new DatePickerPopWin(new DatePickerPopWin.Builder(activity, (year, month, day, dateDesc) -> {
            // On confirm, as in the scroll listener below, all three values go unchanged.
            int age = BirthdayUtils.getAge(year, month, day);
            String xingzuo = BirthdayUtils.getAstro(month, day);
            tvBirthday.setText(age + "岁  " + xingzuo);
            getView().getBirthday(dateDesc.replace("-",""));
        })
                .textCancel("取消")
                .textConfirm("确定")
                .title(sex)
                .viewTextSize(16)
                .maxYear(DateUtils.getYear() - 18));

        // This listener runs while the wheels move. It updates both the picker title and
        // tvBirthday, so the label tracks the scroll even before confirm.
        timePickerPopWi.setOnLoopMoveListener((year, month, day) -> {
            int age = BirthdayUtils.getAge(year, month, day);
            String xingzuo = BirthdayUtils.getAstro(month, day);
            timePickerPopWi.setTitleText(age + "岁  " + xingzuo);
            tvBirthday.setText(age + "岁  " + xingzuo);
        });
        timePickerPopWi.showPopWin(activity);
    }

    /**
     * 第三方注册
     *
     * @param birthday     生日
     * @param countryCode  手机归属地
     * @param headImg      头像
     * @param mobile       手机号
     * @param nickName     昵称
     * @param openId       第三方注册id
     * @param openPlatform 第三方注册来源
     * @param password     密码
     * @param sex          性别
     * @param lat          纬度
     * @param lon          经度
     */
    public void thirdauthRegister(String birthday, String countryCode, String headImg, String mobile, String nickName, String openId, String openPlatform, String password, String sex, String lat, String lon) {
        // Every field except lat and lon is put as given, null included. lat and lon are left out
        // only when null, so an empty string is still sent and signed.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("birthday", birthday);
        map.put("countryCode", countryCode);
        map.put("headImg", headImg);
        map.put("mobile", mobile);
        map.put("nickName", nickName);
        map.put("openId", openId);
        map.put("openPlatform", openPlatform);
        map.put("password", password);
        map.put("sex", sex);
        if (lat != null)
            map.put("lat", lat);
        if (lon != null)
            map.put("lon", lon);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.thirdauthRegister(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LoginBean>>() {
                    @Override
                    public void onNext(ResponseData<LoginBean> data) {
                        // The LoginBean response goes to the view without an isSuccess check.
                        getView().thirdauthRegisterSuccess(data);

                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


}
