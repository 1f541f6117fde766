/*
 * Personal-center screen that shows the user's avatar, name and account type, and sends each row
 * tap to another screen. initUI wires throttled click streams on the bound views, and most rows
 * check App.getLoginBean(), falling back to the login intent when it is null. onStart re-reads the
 * login state each time it runs, asks the presenter for enterprise data, and sets view visibility
 * and text for user type "1", "2" or "3", or switches to the guest layout. enterpriseSuccess can
 * later replace the avatar with the head image from its response. The @BindView fields are filled
 * and nulled by PersonalCenterFragment_ViewBinding.
 */
package com.jalnotro.helpservice.mvp.fragment;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AuthenticationInfo;
import com.jalnotro.helpservice.bean.BasicinfoBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.Integral;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.PersonalCenterPresenter;
import com.jalnotro.helpservice.mvp.view.IPersonalCenterView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.PersonalCenterItemView;

import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is its own IPersonalCenterView, so the presenter's view callbacks below land
 * directly on this instance.
 */
public class PersonalCenterFragment extends BaseFragment<IPersonalCenterView, PersonalCenterPresenter>
        implements IPersonalCenterView {

    @BindView(R.id.constraintLayout3)
    ConstraintLayout mConstraintLayout3;
    @BindView(R.id.pcivMyIssue)
    PersonalCenterItemView mPcivMyIssue;
    @BindView(R.id.pcivBrowsingHistory)
    PersonalCenterItemView mPcivBrowsingHistory;
    @BindView(R.id.pcivMyEnshrine)
    PersonalCenterItemView mPcivMyEnshrine;
    @BindView(R.id.pcivSetting)
    PersonalCenterItemView mPcivSetting;
    @BindView(R.id.pcivMerchantAuth)
    PersonalCenterItemView mPcivMerchantAuth;
    @BindView(R.id.tvAuth)
    TextView mTvAuth;
    @BindView(R.id.tvLogin)
    TextView mTvLogin;
    @BindView(R.id.ivLogo)
    ImageView mIvLogo;
    @BindView(R.id.pcivAppointmentRecord)
    PersonalCenterItemView mPcivAppointmentRecord;
    @BindView(R.id.pcivMyRating)
    PersonalCenterItemView mPcivMyRating;
    /**
     * Shows the enterprise name for type "3" and the login prompt for guests, and is hidden for
     * types "1" and "2".
     */
    @BindView(R.id.tvCompany)
    TextView mTvCompany;
    /**
     * Becomes visible only for type "3"; the guest layout hides it with GONE.
     */
    @BindView(R.id.llyGrade)
    LinearLayout mLlyGrade;
    @BindView(R.id.tvQyType)
    TextView mTvQyType;
    @BindView(R.id.tvIntegral)
    TextView mTvIntegral;
    @BindView(R.id.pcivUserFaith)
    PersonalCenterItemView mPcivUserFaith;
    /**
     * Made visible for types "2" and "3" and hidden for guests.
     */
    @BindView(R.id.llyRenzhen)
    LinearLayout llyRenzhen;
    /**
     * Alternates between "1" and "2" in sendBody: the current value is posted first, then flipped,
     * so successive calls post "1", "2", "1" and so on.
     */
    String mString="1";
    /**
     * The last BasicinfoBean from a successful enterpriseSuccess response; it can be null when the
     * response carried no data.
     */
    BasicinfoBean basicinfoBean;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    public void initUI() {
        // throttleFirst passes the first click and drops any others in the following second. Taps
        // at 0 ms and 400 ms open one screen, while a tap at 1200 ms opens a second one.
        RxView.clicks(mPcivMyIssue).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Unlike the history, favourites, appointment and rating rows, this row opens
                    // without a login check.
                    startActivity(getFragmentIntent(69));
                });

        RxView.clicks(mPcivBrowsingHistory).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // This is the login gate shared by several rows: with no LoginBean, the user
                    // sees the "not logged in yet" toast and the login intent opens; otherwise the
                    // row's own screen code is used.
                    if (App.getLoginBean()==null){
                        ToastMaster.toast("你还未登录");
                        startLoginActivity();
                    }else{
                        startActivity(getFragmentIntent(70));
                    }

                });

        RxView.clicks(mPcivMyEnshrine).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (App.getLoginBean()==null){
                        ToastMaster.toast("你还未登录");
                        startLoginActivity();
                    }else{
                        startActivity(getFragmentIntent(71));
                    }
                });

        RxView.clicks(mPcivAppointmentRecord).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (App.getLoginBean()==null){
                        ToastMaster.toast("你还未登录");
                        startLoginActivity();
                    }else{
                        startActivity(getFragmentIntent(1152));
                    }
                });

        RxView.clicks(mPcivSetting).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    startActivity(getFragmentIntent(73));
                });

        RxView.clicks(mPcivMerchantAuth).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // This row only shows a toast saying merchant authentication is not open yet,
                    // and never starts a screen.
                    ToastMaster.toast("商家认证尚未开放！");
                });

        RxView.clicks(mTvAuth).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Hands the dialog to the presenter with this fragment's context, without
                    // checking login state.
                    getPresenter().showAddLabelDialog(context);
                });


        RxView.clicks(mTvLogin).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Tapping the name does nothing while logged in. When logged out, it builds
                    // the same intent as startLoginActivity, inline.
                    if (App.getLoginBean()==null){
                        Intent intent = getFragmentIntent(105);
                        intent.putExtra("key_SELECT_TYPE", false);
                        startActivity(intent);
                    }
                });

        RxView.clicks(mIvLogo).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // The avatar uses the same gate with the branches swapped: a logged-in user
                    // gets screen code 279, and a guest gets the toast and the login intent.
                    if (App.getLoginBean()!=null){
                        startActivity(getFragmentIntent(279));
                    }else{
                        ToastMaster.toast("你还未登录");
                        startLoginActivity();
                    }
                });


        RxView.clicks(mPcivUserFaith).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // The user-faith row opens code 121 regardless of login state.
                    startActivity(getFragmentIntent(121));
                });

        RxView.clicks(mPcivMyRating).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (App.getLoginBean()==null){
                        ToastMaster.toast("你还未登录");
                        startLoginActivity();
                    }else{
                        startActivity(getFragmentIntent(129));
                    }

                });
    }

    private void sendBody() {
        if(mString.equals("1")){
            EventBus.getDefault().post(mString);
            mString="2";
        }else{
            EventBus.getDefault().post(mString);
            mString="1";
        }
    }

    private void startLoginActivity(){
        // Code 105 with key_SELECT_TYPE false is the login intent shared by every "not logged in"
        // branch and by the name tap.
        Intent intent = getFragmentIntent(105);
        intent.putExtra("key_SELECT_TYPE", false);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        // onStart runs each time the fragment starts again, so the header picks up a login or
        // logout made on another screen before returning here.
        super.onStart();
        LoginBean loginBean = App.getLoginBean();
        if (loginBean!=null){
            // Requests enterprise data only for a logged-in user; guests skip the call entirely.
            getPresenter().getEnterprise(loginBean);
        }


        if (loginBean != null) {
            String headImg = loginBean.getHeadImg();
            // The switch compares strings. A user type other than "1", "2" or "3" matches no case
            // and leaves the views as they were, and a null type throws NullPointerException from
            // the switch.
            switch (loginBean.getUserType()){
                case "1":
                    // The avatar loads only when headImg is non-null and non-empty. Otherwise
                    // mIvLogo keeps whatever image it already shows; a loaded image is
                    // center-cropped and drawn as a circle, with touxiang_img shown while it
                    // loads.
                    if (headImg!=null&&!"".equals(headImg)) {
                        Glide.with(context)
                            .load(headImg)
                            .centerCrop()
                            .bitmapTransform(new CropCircleTransformation(context))
                            .placeholder(R.drawable.touxiang_img)
                            .into(mIvLogo);
                    }

                    // Type "1" is labelled as an ordinary user and hides the company line.
                    mTvQyType.setVisibility(View.VISIBLE);
                    mTvQyType.setText("普通用户");
                    mTvCompany.setVisibility(View.GONE);
                    // An empty nickname falls back to the user name: nickName "" with userName
                    // "abc" shows "abc". Any other nickname, null included, is shown as-is.
                    if ("".equals(loginBean.getNickName())){
                        mTvLogin.setText(loginBean.getUserName());
                    }else{
                        mTvLogin.setText(loginBean.getNickName());
                    }

                    break;
                case "2":
                    if (headImg!=null&&!"".equals(headImg)) {
                        Glide.with(context)
                            .load(headImg)
                            .centerCrop()
                            .bitmapTransform(new CropCircleTransformation(context))
                            .placeholder(R.drawable.touxiang_img)
                            .into(mIvLogo);
                    }
                    mTvQyType.setVisibility(View.VISIBLE);
                    // Type "2" is labelled as an individual merchant and also reveals llyRenzhen.
                    mTvQyType.setText("个人商家");
                    mTvCompany.setVisibility(View.GONE);
                    llyRenzhen.setVisibility(View.VISIBLE);
                    if ("".equals(loginBean.getNickName())){
                        mTvLogin.setText(loginBean.getUserName());
                    }else{
                        mTvLogin.setText(loginBean.getNickName());
                    }
                    break;
                case "3":
                    if (headImg!=null&&!"".equals(headImg)) {
                        Glide.with(context)
                            .load(headImg)
                            .centerCrop()
                            .bitmapTransform(new CropCircleTransformation(context))
                            .placeholder(R.drawable.touxiang_img)
                            .into(mIvLogo);
                    }
                    mTvQyType.setVisibility(View.VISIBLE);
                    // Type "3" is labelled as an enterprise merchant. It shows the enterprise
                    // name, the My Issue row, the grade and integral views, and hides the name
                    // text entirely.
                    mTvQyType.setText("企业商家");
                    mTvCompany.setVisibility(View.VISIBLE);
                    mTvCompany.setText(loginBean.getEnterpriseName());
                    mPcivMyIssue.setVisibility(View.VISIBLE);
                    llyRenzhen.setVisibility(View.VISIBLE);
                    mLlyGrade.setVisibility(View.VISIBLE);
                    mTvIntegral.setVisibility(View.VISIBLE);
                    mTvLogin.setVisibility(View.GONE);
                    break;
            }
        }else {
            // For a guest, the default avatar loads without the circle transform, the company line
            // carries the one-second-login prompt, and the name text asks the user to tap to log
            // in. INVISIBLE on the type and integral views keeps their space in the layout, while
            // GONE removes the grade and llyRenzhen rows.
            Glide.with(context).load(R.drawable.touxiang_img).centerCrop().into(mIvLogo);
            mTvQyType.setVisibility(View.INVISIBLE);
            mTvCompany.setVisibility(View.VISIBLE);
            mTvCompany.setText("1s登录，专享个性化服务");
            mTvLogin.setVisibility(View.VISIBLE);
            mTvLogin.setText("点击登录");
            mLlyGrade.setVisibility(View.GONE);
            mTvIntegral.setVisibility(View.INVISIBLE);
            llyRenzhen.setVisibility(View.GONE);
        }



    }

    @Override
    public void initData() {
        // Puts fixed number and body text into the user-faith row.
        mPcivUserFaith.setNum("7777");
        mPcivUserFaith.setBody("54653213");
    }

    @Override
    public PersonalCenterPresenter createPresenter() {
        // The presenter receives the application object from getApp().
        return new PersonalCenterPresenter(getApp());
    }

    @Override
    public void onClickAuth() {
        // Opens the screen for code 82.
        startActivity(getFragmentIntent(82));
    }

    @Override
    public void enterpriseSuccess(ResponseData<BasicinfoBean> data) {
        // Only a successful response is used. basicinfoBean is overwritten even when its data is
        // null, and the avatar changes only when headImg is non-empty; otherwise the image set in
        // onStart stays.
        if (data.isSuccess()){
            basicinfoBean = data.getData();
            if (basicinfoBean!=null&&basicinfoBean.headImg!=null&&!"".equals(basicinfoBean.headImg)) {
                Glide.with(context)
                    .load(basicinfoBean.headImg)
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.touxiang_img)
                    .into(mIvLogo);
            }
        }
    }

    @Override
    public void getUserIntegral(ResponseData<Integral> data) {

    }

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
    public void isAuth(AuthenticationInfo info) {

    }

}
