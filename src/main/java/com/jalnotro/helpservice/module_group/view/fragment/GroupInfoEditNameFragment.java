/*
 * Edits one text value of a group in a single screen: the group name, its introduction, or the
 * user's nickname in the group, chosen by the "title" intent extra that initData reads. initData
 * shows either the name field or the intro field, fills it from the "content" extra and asks for
 * the soft keyboard, while initUI wires the title-bar buttons, the text watchers and the clear
 * icon. In the name and intro modes the right button posts the trimmed text in a
 * CreateGroupInfoBean on EventBus with code 3036 and calls finish(). In both nickname modes it
 * calls the presenter's setGroupAlias instead; on a successful response it refreshes the RongIM
 * group member cache, finishes and posts code 3021. The fields title, content and groupId carry
 * the intent values from initData to the handlers set up in initUI.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.CreateGroupInfoBean;
import com.jalnotro.helpservice.module_group.bean.GroupTypeListBean;
import com.jalnotro.helpservice.module_group.bean.ListForPermissionsBean;
import com.jalnotro.helpservice.module_group.imp.GroupCreateView;
import com.jalnotro.helpservice.module_group.presenter.GroupCreatePresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * All GroupCreateView callbacks are left empty; the nickname request's result is handled by the
 * SimpleMyCallBack passed to setGroupAlias.
 */
public class GroupInfoEditNameFragment extends BaseFragment<GroupCreateView, GroupCreatePresenter> implements GroupCreateView {


    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ll_group_name)
    LinearLayout ll_group_name;
    @BindView(R.id.et_group_name)
    EditText et_group_name;

    @BindView(R.id.tv_group_name_length)
    TextView tv_group_name_length;

    @BindView(R.id.ll_group_intro)
    RelativeLayout ll_group_intro;
    @BindView(R.id.et_group_intro)
    EditText et_group_intro;

    @BindView(R.id.tv_group_intro_length)
    TextView tv_group_intro_length;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    /**
     * Group whose member nickname is changed; read from the "groupId" extra and used only by the
     * two nickname branches.
     */
    String groupId = "";
    /**
     * Picks the mode by exact string match against four titles; any other value, null included,
     * runs no branch in initData or in the right-button handler.
     */
    private String title;
    /**
     * Value the field started with; the text watchers compare the edited text to it, so the right
     * button is only marked selected after a real change.
     */
    private String content;
    Drawable drawableRight;

    /**
     * The arguments bundle stays empty; every input comes from the host activity's intent in
     * initData.
     */
    public static GroupInfoEditNameFragment newInstance() {
        Bundle arguments = new Bundle();
        GroupInfoEditNameFragment fragment = new GroupInfoEditNameFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public void initUI() {

        // The back arrow is hidden and the cancel text takes its place; cancel finishes without
        // posting anything.
        ivBack.setVisibility(View.GONE);
        tvLeft.setText("取消");
        tvLeft.setVisibility(View.VISIBLE);

        drawableRight = context.getResources().getDrawable(R.mipmap.message_sousuo_shanchu);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // once here from the icon's minimum size.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        // Starts with the clear icon hidden; the third watcher shows it once the name has
        // non-blank text.
        refleshEditTextDelete(true);

        RxView.clicks(tvLeft).subscribe(aVoid -> finish());
        // throttleFirst keeps only the first tap in each one-second window, so a double tap cannot
        // post the event twice or send two alias requests. The handler does not read tvRight's
        // selected state; it checks the trimmed text itself.
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // These titles must match the ones initData tests; a mode that shows its field but has
            // no branch here leaves the button without effect.
            if (!TextUtils.isEmpty(title) && title.equals("群组名称")) {
                //修改群名称

                String inputName = this.et_group_name.getText().toString().trim();
                // Trimming comes first, so input of three spaces becomes "" and only shows a
                // toast, and the screen stays open.
                if (TextUtils.isEmpty(inputName)) {
                    ToastMaster.toast("请输入群组名称");
                    return;
                }

                //创建群组，修改群名称
                CreateGroupInfoBean createGroupInfoBean = new CreateGroupInfoBean();
                createGroupInfoBean.groupName = inputName;
                // Nothing is sent to the server in this mode; the bean holds only groupName and
                // goes out with code 3036.
                EventBus.getDefault().post(new DataSynEvent<>(3036, createGroupInfoBean));
                finish();
            } else if (!TextUtils.isEmpty(title) && title.equals("群组介绍")) {
                //修改群介绍

                String inputIntro = this.et_group_intro.getText().toString().trim();
                if (TextUtils.isEmpty(inputIntro)) {
                    ToastMaster.toast("请输入群介绍");
                    return;
                }

                //创建群组，修改群介绍
                CreateGroupInfoBean createGroupInfoBean = new CreateGroupInfoBean();
                // Only discription is filled here, while the name branch fills only groupName;
                // both use the same code 3036.
                createGroupInfoBean.discription = inputIntro;
                EventBus.getDefault().post(new DataSynEvent<>(3036, createGroupInfoBean));
                finish();

            } else if (!TextUtils.isEmpty(title) && title.equals("请输入群昵称")) {
                //群名片

                String groupName = this.et_group_name.getText().toString().trim();
                if (TextUtils.isEmpty(groupName)) {
                    ToastMaster.toast("请输入群昵称");
                    return;
                }
                // The loading dialog is closed in onNext whether or not the response succeeds.
                showDelayLoading("正在修改...", true);

                getPresenter().setGroupAlias(
                        App.getLoginBean().getUserId(),
                        groupId,
                        groupName,
                        new SimpleMyCallBack<ResponseData>() {
                            @Override
                            public void onNext(ResponseData responseData) {
                                // On success the logged-in user's new nickname for this group goes
                                // into the RongIM cache, the screen finishes, and code 3021 with
                                // an empty payload is posted.
                                if (responseData.isSuccess()) {
                                    GroupUserInfo userInfo =
                                            new GroupUserInfo(groupId,
                                                    App.getLoginBean().getUserId(),
                                                    groupName);
                                    RongIM.getInstance().refreshGroupUserInfoCache(userInfo);

                                    finish();

                                    EventBus.getDefault().post(new DataSynEvent<>(3021, ""));
                                }
                                // A failed response only hides the loading, leaving the screen
                                // open with the typed text.
                                closeDelayLoading();
                            }
                        });
            } else if (!TextUtils.isEmpty(title) && title.equals("我在本群的昵称")) {
                //群名片

                String groupName = this.et_group_name.getText().toString().trim();
                // Same request and success path as the previous branch; only the toast wording
                // differs.
                if (TextUtils.isEmpty(groupName)) {
                    ToastMaster.toast("请输入我在本群的昵称");
                    return;
                }
                showDelayLoading("正在修改...", true);

                getPresenter().setGroupAlias(
                        App.getLoginBean().getUserId(),
                        groupId,
                        groupName,
                        new SimpleMyCallBack<ResponseData>() {
                            @Override
                            public void onNext(ResponseData responseData) {
                                if (responseData.isSuccess()) {
                                    GroupUserInfo userInfo =
                                            new GroupUserInfo(groupId,
                                                    App.getLoginBean().getUserId(),
                                                    groupName);
                                    RongIM.getInstance().refreshGroupUserInfoCache(userInfo);

                                    finish();

                                    EventBus.getDefault().post(new DataSynEvent<>(3021, ""));
                                }
                                closeDelayLoading();
                            }
                        });
            }
        });

        // Updates the counter and selects the right button only when the text has at least two
        // characters and differs from content. Example: with content "ab", typing "abc" shows 3/15
        // and selects, and deleting back to "ab" deselects.
        this.et_group_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The 15 appears only in the counter text; no length cap is applied in this code.
                tv_group_name_length.setText(s.length() + "/15");
                if (s.length() > 1) {
                    if (!content.equals(s.toString())) {
                        tvRight.setSelected(true);
                    } else {
                        tvRight.setSelected(false);
                    }
                } else {
                    tvRight.setSelected(false);
                }
            }
        });

        // Same rule as the name watcher but with a higher minimum and a /300 counter.
        this.et_group_intro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_group_intro_length.setText(s.length() + "/300");
                // At least 15 characters are needed: 14 characters show 14/300 and stay
                // unselected, and a 15th different from content selects.
                if (s.length() > 14) {
                    if (!content.equals(s.toString())) {
                        tvRight.setSelected(true);
                    } else {
                        tvRight.setSelected(false);
                    }
                } else {
                    tvRight.setSelected(false);
                }
            }
        });

        //根据输入内容显示或隐藏删除按钮
        this.et_group_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editable = s.toString();
                // Whitespace-only text counts as empty, so two spaces keep the clear icon hidden.
                if (editable == null || editable.trim().equals("")) {
                    refleshEditTextDelete(true);
                } else {
                    refleshEditTextDelete(false);
                }
            }
        });
        // An ACTION_UP counts as a tap on the clear icon when its x lies in the strip as wide as
        // the icon just left of the right padding. Example: width 600, padding 20, icon 40, so any
        // x above 540 clears the text.
        et_group_name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //对drawableRight进行判断处理
                Drawable drawable = et_group_name.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                //判断UP事件和坐标位置
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                if (event.getX() > et_group_name.getWidth()
                        - et_group_name.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    et_group_name.setText("");
                }
                // Always false, so the EditText's own touch handling still runs, even after
                // clearing.
                return false;
            }
        });
    }

    /**
     * true removes every compound drawable from the name field and false sets drawableRight as its
     * only, right-hand one; drawableRight must be created and bounded first.
     */
    private void refleshEditTextDelete(boolean isEmpty) {
        if (isEmpty == true) {
            et_group_name.setCompoundDrawables(null, null, null, null);
        } else {
            et_group_name.setCompoundDrawables(null, null, drawableRight, null);
        }
    }


    @Override
    public void initData() {

        // All three values come from the host activity's intent, not from the fragment arguments.
        groupId = getIntent().getStringExtra("groupId");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");

        tvTitle.setText(title);
        tvRight.setText("完成");
        tvRight.setVisibility(View.VISIBLE);
        // Starts unselected; the watchers select it only once the text differs from content.
        tvRight.setSelected(false);
        if (!TextUtils.isEmpty(title) && title.equals("群组名称")) {
            ll_group_name.setVisibility(View.VISIBLE);
            ll_group_intro.setVisibility(View.GONE);
            et_group_name.setText(content);
            et_group_name.setFocusable(true);
            et_group_name.setFocusableInTouchMode(true);
            et_group_name.requestFocus();
            // The remind line shows its layout text here; only the own-nickname mode replaces that
            // text.
            tvRemind.setVisibility(View.VISIBLE);
            // Set on the host activity's window, so the keyboard opens with the focused field;
            // each of the four modes sets it.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } else if (!TextUtils.isEmpty(title) && title.equals("群组介绍")) {
            ll_group_name.setVisibility(View.GONE);
            ll_group_intro.setVisibility(View.VISIBLE);
            et_group_intro.setText(content);
            et_group_intro.setFocusable(true);
            et_group_intro.setFocusableInTouchMode(true);
            et_group_intro.requestFocus();
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } else if (!TextUtils.isEmpty(title) && title.equals("请输入群昵称")) {
            ll_group_name.setVisibility(View.VISIBLE);
            ll_group_intro.setVisibility(View.GONE);
            et_group_name.setText(content);
            et_group_name.setFocusable(true);
            et_group_name.setFocusableInTouchMode(true);
            et_group_name.requestFocus();
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } else if (!TextUtils.isEmpty(title) && title.equals("我在本群的昵称")) {
            ll_group_name.setVisibility(View.VISIBLE);
            ll_group_intro.setVisibility(View.GONE);
            // Only this mode makes the length counter visible itself; the other modes keep the
            // layout's visibility.
            tv_group_name_length.setVisibility(View.VISIBLE);
            et_group_name.setText(content);
            et_group_name.setFocusable(true);
            et_group_name.setFocusableInTouchMode(true);
            et_group_name.requestFocus();
            tvRemind.setText("在这里可以设置你在这个群里的昵称，这个昵称只会在此群内显示");
            tvRemind.setVisibility(View.VISIBLE);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_info_edit_name;
    }

    @Override
    public GroupCreatePresenter createPresenter() {
        // This presenter is what getPresenter() returns in the nickname branches.
        return new GroupCreatePresenter(getApp());
    }

    /**
     * This and every following GroupCreateView callback do nothing on this screen.
     */
    @Override
    public void getAccountSuccess(ResponseData<AccountBean> responseBean) {

    }

    @Override
    public void applyCreateGroup(ResponseData responseData) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void alipayPaySuccess(String notifyUrl) {

    }

    @Override
    public void alipayPayFail(String payOut) {

    }

    @Override
    public void queryListForPermissions(ResponseData<ListForPermissionsBean> responseData) {

    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> data) {

    }

    @Override
    public void groupTypeList(ResponseListData<GroupTypeListBean> responseData) {

    }

}
