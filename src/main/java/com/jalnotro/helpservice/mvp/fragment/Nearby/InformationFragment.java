/*
 * Displays a user's profile: text fields, a flow layout of label chips, a hobby list and a gift
 * list, all filled in when a caller passes an InformationBean to setInformationBean. The user id
 * arrives through newInstance, and initData reads it back from the arguments when the fragment was
 * recreated without the field set. setInformationBean also posts the bean on the default EventBus
 * and hands the user's id, nickname and head image to the shared UserInfoManager. Of the presenter
 * callbacks, only userInfoSuccess does anything: it caches the returned PersonalDataBean.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.InformationBean;
import com.jalnotro.helpservice.bean.dynamic.UserRelationBean;
import com.jalnotro.helpservice.bean.personalCenter.HobbyBean;
import com.jalnotro.helpservice.bean.personalCenter.PersonalDataBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.module_video.view.dialog.SocialGiftDialogFragment;
import com.jalnotro.helpservice.mvp.adapter.Nearby.HobbyAdapter;
import com.jalnotro.helpservice.mvp.adapter.Nearby.RankListAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.InformationPresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IInformationView;
import com.jalnotro.helpservice.util.DensityUtil;
import com.jalnotro.helpservice.util.message.UserInfoManager;
import com.jalnotro.helpservice.view.FlowLabelLayout;
import com.jalnotro.helpservice.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InformationFragment extends BaseFragment<IInformationView, InformationPresenter> implements IInformationView {
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.tvUserNo)
    TextView tvUserNo;
    @BindView(R.id.tvRegDt)
    TextView tvRegDt;
    @BindView(R.id.flyLabel)
    FlowLabelLayout flyLabel;
    @BindView(R.id.cly)
    LinearLayout cly;
    @BindView(R.id.tvConstellation)
    TextView tvConstellation;
    @BindView(R.id.tvProfession)
    TextView tvProfession;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.tvSchool)
    TextView tvSchool;
    @BindView(R.id.tvOftenAddress)
    TextView tvOftenAddress;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvQm)
    TextView tvQm;
    @BindView(R.id.rvHobby)
    RecyclerView rvHobby;
    @BindView(R.id.llyLabel)
    LinearLayout llyLabel;
    @BindView(R.id.tvKongLabel)
    TextView tvKongLabel;
    @BindView(R.id.tvKongHobby)
    TextView tvKongHobby;
    private HobbyAdapter hobbyAdapter;
    private RankListAdapter rankListAdapter;
    /**
     * Last value passed to onHiddenChanged; true while the fragment is hidden.
     */
    private boolean hidden;
    /**
     * Labels from the last bean shown, kept after setInformationBean rebuilds the chips from them.
     */
    private List<String> labels;
    private String userId, nickname = "";
    /**
     * Logged-in account, read from App in initData; null until then.
     */
    private LoginBean loginBean;
    private PersonalDataBean personalDataBean;
    private SocialGiftDialogFragment socialGiftDialogFragment;//赠送礼物

    /**
     * userId is held in the field and also stored in the arguments Bundle, so it is restored
     * when the fragment is recreated.
     */
    public static InformationFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        InformationFragment fragment = new InformationFragment();
        fragment.setArguments(args);
        // Setting the field directly lets initData skip the arguments on first creation.
        fragment.userId = userId;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_nearby_information;
    }

    @Override
    public void initUI() {
        // Hobby rows stack vertically; the adapter starts with no data and receives its list in
        // setInformationBean.
        rvHobby.setLayoutManager(new LinearLayoutManager(context));
        hobbyAdapter = new HobbyAdapter(null);
        rvHobby.setAdapter(hobbyAdapter);
        rankListAdapter = new RankListAdapter();

        // 15 dp gaps between label chips in both directions, converted to pixels by DensityUtil.
        flyLabel.setHorizontalSpacing(DensityUtil.dp2px(getContext(), 15));
        flyLabel.setVerticalSpacing(DensityUtil.dp2px(getContext(), 15));
    }

    @Override
    public void initData() {
        loginBean = App.getLoginBean();
        // A fragment recreated by the system skips newInstance, so the field is null and must come
        // from the arguments; a value already in the field wins.
        if (userId == null && getArguments() != null) {
            userId = getArguments().getString("userId");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void personalDataSuccess(ResponseData<InformationBean> data) {
    }


    @Override
    public void userInfoSuccess(ResponseData<PersonalDataBean> data) {
        // On a failed response the previously cached personalDataBean is kept.
        if (data.isSuccess()) {
            personalDataBean = data.getData();
        }
    }

    @Override
    public void followSuccess(ResponseData data) {
    }

    @Override
    public void userRelationSuccess(ResponseData<UserRelationBean> data) {

    }


    private void addTextView(FlowLayout flyLabel, String datum, int i) {
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_hobby_label, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        textView.setText(datum);
        flyLabel.addView(textView);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        this.hidden = hidden;
        super.onHiddenChanged(hidden);
    }

    @Override
    public InformationPresenter createPresenter() {
        return new InformationPresenter(getApp());
    }

    /**
     * Must run after the views are bound and initUI has created both adapters, since it writes to
     * the bound views and adapters directly.
     */
    public void setInformationBean(InformationBean informationBean) {
        // Posted first on the default EventBus so any subscriber for InformationBean receives the
        // same bean this fragment displays.
        EventBus.getDefault().post(informationBean);
        nickname = informationBean.getNickName();

        informationBean.getAge().trim();
        // tvSign and tvQm both show the bean's sign text.
        tvSign.setText(informationBean.getSign());
        tvUserNo.setText(informationBean.getUserNo());
        tvRegDt.setText(informationBean.getRegDt());
        tvConstellation.setText(informationBean.getConstellation());
        tvProfession.setText(informationBean.getProfession());
        tvPosition.setText(informationBean.getPosition());
        tvSchool.setText(informationBean.getSchool());
        tvOftenAddress.setText(informationBean.getOftenAddress());
        tvCity.setText(informationBean.getHomeTown());
        tvQm.setText(informationBean.getSign());

        List<String> giftsList = informationBean.getGiftsList();
        if (giftsList != null) {
            // Copied into a new ArrayList so the adapter holds its own list rather than the
            // bean's.
            ArrayList<String> list = new ArrayList<>(informationBean.getGiftsList());
            rankListAdapter.setNewData(list);
            // A non-null gifts list makes the tenth child of cly (index 9) visible; with a null
            // list that child keeps whatever visibility it already had.
            cly.getChildAt(9).setVisibility(View.VISIBLE);
        } else {
            if (loginBean != null) {
                if (userId.equals(loginBean.getUserId())) {

                }
            }

        }

        labels = informationBean.getLabel();
        // Cleared on every call so showing a second bean replaces the chips instead of appending
        // to the old ones.
        flyLabel.removeAllViews();
        // A null or empty list shows the tvKongLabel placeholder in place of the flow layout;
        // hobbies below follow the same rule with tvKongHobby.
        if (labels != null && labels.size() > 0) {
            tvKongLabel.setVisibility(View.GONE);
            flyLabel.setVisibility(View.VISIBLE);
            for (int i = 0; i < labels.size(); i++) {
                // Inflated with a null parent, so explicit wrap-content LayoutParams are set
                // before the view is added to the flow layout.
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_hobby_label, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(params);
                textView.setText(labels.get(i));
                flyLabel.addView(textView);
            }
        } else {
            flyLabel.setVisibility(View.GONE);
            tvKongLabel.setVisibility(View.VISIBLE);
        }
        List<HobbyBean> hobby = informationBean.getHobby();
        if (hobby != null && hobby.size() > 0) {
            tvKongHobby.setVisibility(View.GONE);
            rvHobby.setVisibility(View.VISIBLE);
            hobbyAdapter.setNewData(hobby);
            for (int i = 0; i < hobby.size(); i++) {
            }
        } else {
            rvHobby.setVisibility(View.GONE);
            tvKongHobby.setVisibility(View.VISIBLE);
        }

        // The User combines the id this fragment was opened with and the nickname and head image
        // from this bean.
        User user = new User();
        user.setUserId(userId);
        user.setNickName(nickname);
        user.setHeadImg(informationBean.getHeadImg());
        UserInfoManager.getInstance().setUser(user);
    }
}
