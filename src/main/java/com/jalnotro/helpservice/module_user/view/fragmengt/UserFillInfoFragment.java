/*
 * Collects the profile a user must complete (nickname, an optional password, gender, birthday,
 * avatar and invite code) and submits it through UserFillInfoPresenter. initData reads intent
 * extras to decide whether the password row ll_pass is shown and whether the prefilled nickname
 * and avatar are kept. That row's visibility then decides whether the password is checked
 * everywhere else. Text watchers, focus listeners, gender clicks and the date picker all refresh
 * the fields and call setBtnState, and register will only submit once setBtnState has marked the
 * button selected. A locally picked image is uploaded first and its server path is passed to
 * setUserData; a successful save then starts push registration and a token request, and the token
 * reply finishes every activity.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerEnum;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.Glide4Engine;
import com.jalnotro.helpservice.module_user.imp.UserFillInfoView;
import com.jalnotro.helpservice.module_user.presenter.UserFillInfoPresenter;
import com.jalnotro.helpservice.module_user.util.TextUtil;
import com.jalnotro.helpservice.module_user.util.VerifyUtil;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.BirthdayUtils;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;
import com.jalnotro.helpservice.view.editText.DrawableEditText;
import com.jalnotro.helpservice.view.pickerview.popwindow.DatePickerPopWin;

import java.io.File;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's UserFillInfoView. The presenter reports back through setUserData,
 * uploadImageSuccess, jpushRegister, getToken and onError, which continue the submit chain that
 * register starts.
 */
public class UserFillInfoFragment extends BaseFragment<UserFillInfoView, UserFillInfoPresenter> implements UserFillInfoView {

    @BindView(R.id.ivImg)
    RoundedImageView ivImg;
    @BindView(R.id.tvResetImg)
    TextView tvResetImg;
    @BindView(R.id.etNick)
    DrawableEditText etNick;
    @BindView(R.id.etPwd)
    DrawableEditText etPwd;
    @BindView(R.id.tvHine)
    TextView tvHine;
    @BindView(R.id.ivMan)
    ImageView ivMan;
    @BindView(R.id.ivManSelect)
    ImageView ivManSelect;
    @BindView(R.id.ivLady)
    ImageView ivLady;
    @BindView(R.id.ivWoManSelect)
    ImageView ivWoManSelect;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.ll_pass)
    LinearLayout ll_pass;
    @BindView(R.id.etInviteCode)
    DrawableEditText etInviteCode;

    /**
     * A new picker is built on every showPop call and stored here so the scroll listener can
     * update its title.
     */
    private DatePickerPopWin timePickerPopWi;
    /**
     * userNo, pass, imgPath, nick, type and inviteNo start as intent extras, and nick and pass are
     * later re-read from the inputs. sex is "1" or "2" from the gender buttons, birthday comes
     * from the date picker, verify is read only on one supplementary-info path, and imgPath is the
     * avatar path sent to the server.
     */
    private String userNo, nick, pass, imgPath = "", birthday, sex, type, verify,inviteNo;
    /**
     * Local file chosen in the media picker; while it is non-empty, register uploads it before
     * saving the profile.
     */
    private String path = "";


    @Override
    public UserFillInfoPresenter createPresenter() {
        return new UserFillInfoPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_fill_info;
    }

    @Override
    public void initUI() {
        // The avatar and its label both open the same permission-guarded picker.
        RxView.clicks(ivImg).subscribe(aVoid -> selectImg());
        RxView.clicks(tvResetImg).subscribe(aVoid -> selectImg());
        RxView.clicks(ivMan).subscribe(aVoid -> {
            ivManSelect.setVisibility(View.VISIBLE);
            ivWoManSelect.setVisibility(View.GONE);
            sex = "1";
            // The gender's default avatar is shown only when neither a picked file nor an existing
            // avatar path is set, so choosing a gender never replaces a real photo.
            if (TextUtils.isEmpty(path) && TextUtils.isEmpty(imgPath))
                ivImg.setImageResource(R.drawable.user_icon_man_img);
            setBtnState();
        });
        RxView.clicks(ivLady).subscribe(aVoid -> {
            ivManSelect.setVisibility(View.GONE);
            ivWoManSelect.setVisibility(View.VISIBLE);
            sex = "2";
            if (TextUtils.isEmpty(path)&& TextUtils.isEmpty(imgPath))
                ivImg.setImageResource(R.drawable.user_icon_lady_img);
            setBtnState();
        });
        RxView.clicks(tvAge).subscribe(aVoid -> {
            showPop(getActivity(), tvAge, "");
        });
        RxView.clicks(tvRegister).subscribe(aVoid -> {
            register();
        });


        // The right-hand drawable, shown by setDeleteIcon, acts as a clear button for the field.
        etNick.setOnDrawableRightListener(() -> etNick.setText(""));

        etPwd.setOnDrawableRightListener(() -> etPwd.setText(""));

        etNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passing false with etNick only refreshes nick, pass and the button state,
                // because the password hint branch runs only when the edited field is etPwd.
                checkInput(false, etNick);
                setDeleteIcon(etNick);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passing true runs the full check, which re-evaluates the password hint whenever
                // the nickname changes.
                checkInput(true, etNick);
            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs the typing-time password check, which stays quiet until at least six
                // characters are entered.
                checkInput(false, etPwd);
                setDeleteIcon(etPwd);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etNick.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus runs the full check, so a short invalid password that was not
                // flagged while typing is flagged when the user leaves either field.
                if (!hasFocus) {
                    checkInput(true, etNick);
                }
                setDeleteIcon(etNick);
            }
        });

        etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkInput(true, etPwd);
                }
                setDeleteIcon(etPwd);
            }
        });

    }

    @Override
    public void initData() {
        // The extras decide the layout below. A blank or unmatched type leaves ll_pass, tvResetImg
        // and the prefilled values as the layout and extras give them.
        userNo = getIntent().getStringExtra("userNo");
        pass = getIntent().getStringExtra("pass");
        imgPath = getIntent().getStringExtra("imgPath");
        nick = getIntent().getStringExtra("nick");
        type = getIntent().getStringExtra("type");
        inviteNo = getIntent().getStringExtra("inviteNo");
        // For third-party registration the password row is shown and the avatar label is hidden,
        // while the provided nickname and avatar are kept.
        if(!TextUtils.isEmpty(type)&&type.equals("第三方注册")){
            ll_pass.setVisibility(View.VISIBLE);
            tvResetImg.setVisibility(View.GONE);
        }
        // Quick registration asks for a password and discards any passed nickname and avatar, so
        // the user starts empty.
        if(!TextUtils.isEmpty(type)&&type.equals("快捷注册")){
            ll_pass.setVisibility(View.VISIBLE);
            nick="";
            imgPath="";
        }
        if(!TextUtils.isEmpty(type)&&type.contains("补录信息")){
            if(type.equals("第三方登录补录信息")){
                tvResetImg.setVisibility(View.GONE);
                ll_pass.setVisibility(View.VISIBLE);
            }else {
                // On the other supplementary-info paths the password row appears only when verify
                // equals "1", and the passed nickname and avatar are discarded.
                verify = getIntent().getStringExtra("verify");
                if(!TextUtils.isEmpty(verify)&& verify.equals("1")){
                    ll_pass.setVisibility(View.VISIBLE);
                }
                tvResetImg.setVisibility(View.VISIBLE);
                nick="";
                imgPath="";
            }

        }
        if (!TextUtils.isEmpty(nick)) {
            etNick.setText(nick);
            etNick.setSelection(nick.length());
        }
        // Runs even when imgPath is empty, so the label reads as adding an avatar and Glide shows
        // the placeholder.
        setIvImg(imgPath);

        // A passed invite code is filled in and locked so the user cannot change it.
        if(inviteNo!=null &&!inviteNo.equals("")){
            etInviteCode.setText(inviteNo);
            etInviteCode.setEnabled(false);
        }
    }

    /**
     * The selected flag doubles as the form-complete marker that register checks. When the
     * password row is visible, pass must also pass VerifyUtil.passVerify; otherwise nick, sex and
     * birthday are enough.
     */
    private void setBtnState() {
        if (ll_pass.getVisibility()==View.VISIBLE) {
            if (!TextUtils.isEmpty(nick) && VerifyUtil.passVerify(pass) && !TextUtils.isEmpty(sex) && !TextUtils.isEmpty(birthday))
                tvRegister.setSelected(true);
            else
                tvRegister.setSelected(false);
        } else {
            if (!TextUtils.isEmpty(nick) && !TextUtils.isEmpty(sex) && !TextUtils.isEmpty(birthday))
                tvRegister.setSelected(true);
            else
                tvRegister.setSelected(false);
        }

    }

    /**
     * The clear icon appears only while the field has focus and holds non-blank text; losing focus
     * or emptying the field removes it.
     */
    public void setDeleteIcon(EditText editText) {
        if (editText.isFocused() && !TextUtils.isEmpty(editText.getText().toString().trim())) {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.input_del), null);
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

    }

    /**
     * The second parameter is the field being edited. It shadows the etPwd field, hence this.etPwd
     * below. nick is always re-read, trimmed, from etNick, and pass from this.etPwd while ll_pass
     * is visible, before the button state is updated.
     */
    public void checkInput(boolean isNick, DrawableEditText etPwd) {
        nick = etNick.getText().toString().trim();
        if (ll_pass.getVisibility()==View.VISIBLE)
            pass = this.etPwd.getText().toString().trim();
        // With isNick true, the hint is cleared when the password is empty or valid, so an
        // untouched password does not raise an error.
        if (isNick) {
            if (ll_pass.getVisibility()==View.VISIBLE) {
                if (!(TextUtils.isEmpty(pass) || VerifyUtil.passVerify(pass))) {
                    TextUtil.showShakeView(tvHine, "请输入6-20位数字和字母组合的密码", isNick);
                } else {
                    TextUtil.showShakeView(tvHine, "", isNick);
                }
            }else {
                TextUtil.showShakeView(tvHine, "", isNick);
            }
        } else {
            if (etPwd == this.etPwd) {
                // While typing, a password shorter than six characters is never flagged. For
                // example, a three-character entry shows no hint, but a seven-character entry that
                // passVerify rejects shows the format hint.
                if (!(pass.length() < 6 || VerifyUtil.passVerify(pass))) {
                    TextUtil.showShakeView(tvHine, "请输入6-20位数字和字母组合的密码", isNick);
                } else {
                    TextUtil.showShakeView(tvHine, "", isNick);
                }
            }
        }
        setBtnState();

    }

    /**
     * The third argument becomes the picker title, but setTitleText later overrides it with a
     * fixed label.
     */
    public void showPop(Activity activity, TextView textView, String shuoming) {
        timePickerPopWi = new DatePickerPopWin(new DatePickerPopWin.Builder(activity, (year, month, day, dateDesc) -> {
            int age = BirthdayUtils.getAge(year, month, day);
            BirthdayUtils.getAstro(month, day);
            // maxYear stops the picker at the current year minus 18, but a date late in that year
            // can still give an age of 17. This check rejects such a date and leaves birthday and
            // the label unchanged.
            if (age < 18) {
                TextUtil.showShakeView(tvHine, "本平台仅限18岁（含18岁）以上用户使用", true);
                return;
            } else {
                TextUtil.showShakeView(tvHine, "", false);
            }
            textView.setText(year + "年" + month + "月" + day + "日");
            // The stored value is the picker's date description with every dash removed, while the
            // label shows year, month and day with Chinese unit characters.
            birthday = dateDesc.replace("-", "");
            setBtnState();
        }).textCancel("取消")
                .textConfirm("确定")
                .title(shuoming)
                .viewTextSize(16)
                .maxYear(DateUtils.getYear() - 18));
        // While the wheels move, the title tracks the date under them before anything is
        // confirmed.
        timePickerPopWi.setOnLoopMoveListener((year, month, day) -> {
            BirthdayUtils.getAge(year, month, day);
            BirthdayUtils.getAstro(month, day);
            timePickerPopWi.setTitleText(year + "年" + month + "月" + day + "日");
        });

        timePickerPopWi.setTitleText("出生年月");
        timePickerPopWi.showPopWin(activity);

    }

    public void register() {
        // The nickname is read untrimmed here, whereas checkInput trims it. The checks run in
        // order and stop at the first missing field, so only one hint is shown at a time.
        nick=etNick.getText().toString();
        if(TextUtils.isEmpty(nick)){
            TextUtil.showShakeView(tvHine, "请填写昵称", true);
            return;
        }
        if (ll_pass.getVisibility()==View.VISIBLE) {
            pass=etPwd.getText().toString();
            if (!VerifyUtil.passVerify(pass)) {
                TextUtil.showShakeView(tvHine, "请输入6-20位数字和字母组合的密码", true);
                return;
            }
        }
        if (TextUtils.isEmpty(birthday)) {
            TextUtil.showShakeView(tvHine, "请选择生日", true);
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            TextUtil.showShakeView(tvHine, "请选择性别", true);
            return;
        }
        // Submits only when setBtnState has marked the form complete; a passing set of checks
        // above with an unselected button does nothing.
        if (tvRegister.isSelected()) {
            if (!NetworkUtil.isNetworkAvailableNoReminder(context)) {
                TextUtil.showShakeView(tvHine, "无法连接到网络，请检查网络配置", true);
                return;
            }
            TextUtil.showShakeView(tvHine, "", true);
            showDelayLoading("正在提交...", true);
            // With a local file, the save is deferred to uploadImageSuccess so the server path can
            // be sent. Otherwise imgPath, either the passed avatar or empty, is sent directly.
            if (!TextUtils.isEmpty(path))
                getPresenter().getUploadImage(new File(path));
            else
                getPresenter().setUserData(birthday, imgPath, nick, pass, sex, userNo, etInviteCode.getText().toString().trim());
        }
    }


    /**
     * Loads the image circle-cropped with a placeholder. The label switches between adding and
     * re-editing the avatar depending on whether a path is given.
     */
    public void setIvImg(String imgPath) {
        if (TextUtils.isEmpty(imgPath))
            tvResetImg.setText("添加头像");
        else
            tvResetImg.setText("重新编辑");
        Glide.with(context).load(imgPath).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.touxiang).into(ivImg);
    }

    public void selectImg() {
        // Camera and storage permissions are requested first, and the picker opens only on grant.
        MyPermissionsUtils.requestPermissions(this.getActivity(),
                new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                }, null, new MyPermissionsUtils.JoinFunctionObserver() {

                    @Override
                    public void onGranted() {
                        // Limited to a single image with no videos, from either the camera or the
                        // album.
                        SmartMediaPicker
                                .builder(UserFillInfoFragment.this)
                                .withMaxImageSelectable(1)
                                .withMaxVideoSelectable(0)
                                .withCountable(true)
                                .isImageAndVedio(true)
                                .withMaxSelectable(0)
                                .isSingleImage(true)
                                .withMaxVideoLength(10000000)
                                .withMaxVideoSize(10000)
                                .withMaxHeight(10000)
                                .withMaxWidth(10000)
                                .withMaxImageSize(10000)
                                .withImageEngine(new Glide4Engine())
                                .withIsMirror(false)
                                .withMediaPickerType(MediaPickerEnum.BOTH) //可以为拍摄,相册
                                .build()
                                .show();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the picker's camera and album requests are handled; a null Intent
        // means nothing was picked.
        if (requestCode == SmartMediaPicker.REQUEST_CODE_CAMERA || requestCode == SmartMediaPicker.REQUEST_CODE_ALBUM) {
            if (data == null) {
                return;
            }
            List<String> mPaths = SmartMediaPicker.getResultData(getActivity(), requestCode, resultCode, data);
            String mineType = SmartMediaPicker.getFileType(mPaths.get(0));
            // When the file type cannot be determined, the path itself is searched for an image
            // extension, so a path ending in .png is accepted. A selection that is not an image
            // leaves path and the avatar unchanged.
            if (mineType == null) {
                String absolutePath = mPaths.get(0);
                if (absolutePath.contains(".image") || absolutePath.contains(".jpeg") || absolutePath.contains(".png") || absolutePath.contains(".jpg") || absolutePath.contains(".bmp") || absolutePath.contains(".gif")) {
                    path = mPaths.get(0);
                    setIvImg(path);
                }
            } else if (mineType.contains("image") || mineType.contains("jpeg") || mineType.contains("png") || mineType.contains("jpg") || mineType.contains("bmp") || mineType.contains("gif")) {
                path = mPaths.get(0);
                setIvImg(path);
            }
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Closes the loading dialog so a failed upload or save does not leave the form blocked.
        closeDelayLoading();
    }

    @Override
    public void setUserData(ResponseData<LoginBean> data) {
        this.closeDelayLoading();
        // On success the returned login is stored before the push and token requests, because both
        // read the user id from App.getLoginBean().
        if (data.isSuccess()) {
            closeDelayLoading();
            App.setLoginBean(data.getData());
            /*************极光推送*****************/
            String id = JPushInterface.getRegistrationID(getApp());
            // Push registration is sent only when the push SDK already has a registration id.
            if (!TextUtils.isEmpty(id))
                getPresenter().jpushRegister("android", id, "", App.getLoginBean().getUserId());
            /**********获取token*************/
            getPresenter().getToken("1",App.getLoginBean().getUserId());
            TextUtil.showShakeView(tvHine, "", true);
        } else {
            TextUtil.showShakeView(tvHine, data.getMsg(), true);
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> data) {
        if (data.isSuccess()) {
            imgPath = data.getData().getPath();
            TextUtil.showShakeView(tvHine, "", true);
            getPresenter().setUserData(birthday, imgPath, nick, pass, sex, userNo,etInviteCode.getText().toString().trim());
        } else {
            closeDelayLoading();
            TextUtil.showShakeView(tvHine, data.getMsg(), true);
        }
    }

    @Override
    public void jpushRegister(ResponseData date) {
        LoginBean loginBean = App.getLoginBean();
        // On success the response status is saved as the push-registration marker; on failure the
        // marker is blanked and the server message is toasted.
        if (date.isSuccess()) {
            if (loginBean != null)
                loginBean.setJpushRegister(date.getStatus());
        } else {
            if (loginBean != null)
                loginBean.setJpushRegister("");
            ToastMaster.toast("极光推送：" + date.getMsg());
        }
        App.setLoginBean(loginBean);
    }


    @Override
    public void getToken(ResponseData data) {
        // The token is stored and the connection started only when the data is non-null and
        // non-empty; every other case shows the server message.
        if (data.isSuccess()) {
            if (data.getData() != null) {
                if (!TextUtils.isEmpty(data.getData().toString())) {
                    LoginBean loginBean = App.getLoginBean();
                    if (loginBean != null) {
                        loginBean.setLoginToken(data.getData().toString());
                        App.setLoginBean(loginBean);
                    }
                    getApp().connet();
                    TextUtil.showShakeView(tvHine, "", true);
                } else {
                    TextUtil.showShakeView(tvHine, data.getMsg(), true);
                }
            } else {
                TextUtil.showShakeView(tvHine, data.getMsg(), true);
            }
        } else {
            TextUtil.showShakeView(tvHine, data.getMsg(), true);
        }
        // Runs whatever the token outcome: all activities are finished and a DataSynEvent with
        // code 3010 is posted.
        getApp().getActivityManager().finishAllActivity();
        EventBus.getDefault().post(new DataSynEvent<String>(3010, ""));
    }

}
