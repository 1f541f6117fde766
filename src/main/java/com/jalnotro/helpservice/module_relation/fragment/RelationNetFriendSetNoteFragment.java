/*
 * Fills a form from the serialized bean in the launching intent and lets the user edit it. On
 * save, the trimmed texts are copied back into that same bean and sent through the presenter. The
 * presenter answers through setRemarkUserInfo: on success the edited bean is posted on the default
 * EventBus and the page closes, and on failure the server message is shown as a toast. initData
 * writes into the edit fields that initUI looks up, so it has to run after initUI.
 */
package com.jalnotro.helpservice.module_relation.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_relation.bean.RelationMyDirectBean;
import com.jalnotro.helpservice.module_relation.bean.RelationMyHigherBean;
import com.jalnotro.helpservice.module_relation.bean.RelationNetFriendNumbersBean;
import com.jalnotro.helpservice.module_relation.bean.RelationNetFriendUserListBean;
import com.jalnotro.helpservice.module_relation.bean.RelationSetNoteBean;
import com.jalnotro.helpservice.module_relation.presenter.RelationNetFriendPresenter;
import com.jalnotro.helpservice.module_relation.view.IRelationNetFriendView;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import org.greenrobot.eventbus.EventBus;

// 设置网友备注: edits the note kept about a net friend (extra "SetNoteBean"). After it is saved the
// net-friend page gets it back as event 3060.
public class RelationNetFriendSetNoteFragment extends BaseFragment<IRelationNetFriendView, RelationNetFriendPresenter> implements IRelationNetFriendView {

    /**
     * Serves as both input and output: the form is filled from it, save overwrites its fields, and
     * the whole object is posted back on success.
     */
    private RelationSetNoteBean relationSetNoteBean;
    private EditText etRemarkName;
    private EditText etMobile;
    private EditText etEmail;
    private EditText etQq;
    private EditText etWeixin;
    private EditText etWeibo;
    private EditText etDesc;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_relation_netfriend_set_note;
    }

    @Override
    public RelationNetFriendPresenter createPresenter() {
        return new RelationNetFriendPresenter(getApp());
    }

    @Override
    public void initUI() {
        ((TextView) findView(R.id.tvTitle)).setText("设置备注");
        // The shared title bar's right-hand text is turned into the save button.
        TextView tvRight = findView(R.id.tvRight);
        tvRight.setText("保存");
        etRemarkName = findView(R.id.etRemarkName);
        etMobile = findView(R.id.etMobile);
        etEmail = findView(R.id.etEmail);
        etQq = findView(R.id.etQq);
        etWeixin = findView(R.id.etWeixin);
        etWeibo = findView(R.id.etWeibo);
        etDesc = findView(R.id.etDesc);

        findView(R.id.ivLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    public void initData() {
        // If the extra is missing, an empty bean is used, so the form opens blank and a save sends
        // only what was typed.
        relationSetNoteBean = (RelationSetNoteBean) getIntent().getSerializableExtra("SetNoteBean");
        if (relationSetNoteBean == null) {
            relationSetNoteBean = new RelationSetNoteBean();
        }
        ((TextView) findView(R.id.tvNickName)).setText(relationSetNoteBean.getNickName());
        etRemarkName.setText(relationSetNoteBean.getRemarkName());
        etMobile.setText(relationSetNoteBean.getMobile());
        etEmail.setText(relationSetNoteBean.getEmail());
        etQq.setText(relationSetNoteBean.getQq());
        etWeixin.setText(relationSetNoteBean.getWeixin());
        etWeibo.setText(relationSetNoteBean.getWeibo());
        etDesc.setText(relationSetNoteBean.getDesc());
    }

    private void save() {
        // With no network the save stops here, and the edits stay in the form.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            return;
        }
        // Every value is trimmed, so a field holding only spaces is saved as an empty string.
        relationSetNoteBean.setRemarkName(etRemarkName.getText().toString().trim());
        relationSetNoteBean.setMobile(etMobile.getText().toString().trim());
        relationSetNoteBean.setEmail(etEmail.getText().toString().trim());
        relationSetNoteBean.setQq(etQq.getText().toString().trim());
        relationSetNoteBean.setWeixin(etWeixin.getText().toString().trim());
        relationSetNoteBean.setWeibo(etWeibo.getText().toString().trim());
        relationSetNoteBean.setDesc(etDesc.getText().toString().trim());
        // The reply comes back asynchronously through setRemarkUserInfo below.
        getPresenter().setRemarkUserInfo(relationSetNoteBean);
    }

    @Override
    public void setRemarkUserInfo(ResponseData responseData) {
        if (responseData.isSuccess()) {
            // The posted bean is the same instance that save filled, so the receiver gets the new
            // values.
            EventBus.getDefault().post(new DataSynEvent<>(3060, relationSetNoteBean));
            finish();
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    /**
     * Required by the shared net-friend view interface; this page issues none of these queries, so
     * the callbacks down to unFollowSuccess stay empty.
     */
    @Override
    public void queryNetFriendUserList(ResponseData<RelationNetFriendUserListBean> responseData, boolean directCode) {
    }

    @Override
    public void queryNetFriendNumbers(ResponseData<RelationNetFriendNumbersBean> responseData) {
    }

    @Override
    public void queryMyHigherRelation(ResponseData<RelationMyHigherBean> responseData) {
    }

    @Override
    public void queryMyDirectRelationUserInfo(ResponseData<RelationMyDirectBean> responseData) {
    }

    @Override
    public void followSuccess(ResponseData responseData) {
    }

    @Override
    public void unFollowSuccess(ResponseData responseData) {
    }

    /**
     * No progress display or error reaction is tied to this page's request.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
