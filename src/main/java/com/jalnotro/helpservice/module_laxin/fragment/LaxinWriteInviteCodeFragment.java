/*
 * Lets the user enter an invite code and submit it, with a success dialog that offers follow-up
 * actions. The close icon finishes the screen. A text watcher turns the Next button on only while
 * the trimmed input is non-empty, and it hides any earlier error. Next passes the code to the
 * presenter's addInviteNo. A successful response opens the success dialog; a failed one puts the
 * server's message into tvRemind.
 */
package com.jalnotro.helpservice.module_laxin.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_laxin.presenter.LaxinPresenter;
import com.jalnotro.helpservice.mvp.activity.WebViewActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.DialogUtils;

public class LaxinWriteInviteCodeFragment extends BaseFragment<BaseView, LaxinPresenter> implements BaseView {
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvNext)
    TextView tvNext;

    /**
     * Sets an empty Bundle as the arguments, so the fragment carries no parameters.
     */
    public static LaxinWriteInviteCodeFragment newInstance() {
        Bundle bundle = new Bundle();
        LaxinWriteInviteCodeFragment fragment = new LaxinWriteInviteCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_laxin_write_invite_code;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        // Tapping the close icon calls finish() directly; nothing is submitted.
        RxView.clicks(ivClose).subscribe(aVoid -> {
            finish();
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the trimmed length decides the button state: "  " trims to length 0 and
                // disables Next, while " a " trims to "a" and enables it.
                if (s.toString().trim().length()>0){
                    tvNext.setSelected(true);
                    tvNext.setEnabled(true);
                } else {
                    tvNext.setSelected(false);
                    tvNext.setEnabled(false);
                }
                // Every edit hides the error line, so a server message from an earlier attempt
                // disappears as soon as the user changes the code.
                tvRemind.setVisibility(View.INVISIBLE);
            }
        });
        RxView.clicks(tvNext).subscribe(aVoid -> {
            // Sends the text exactly as typed, so surrounding spaces that the enable check ignored
            // are still sent; the reply arrives through the callback passed in here.
            getPresenter().addInviteNo(etCode.getText().toString(),new SimpleMyCallBack<ResponseData<JsonObject>>() {
                @Override
                public void onNext(ResponseData<JsonObject> jsonObjectResponseData) {
                    // isSuccess() chooses the path: true opens the binding-success dialog, and
                    // false shows getMsg() in tvRemind, which stays visible until the next edit.
                    if (jsonObjectResponseData.isSuccess()){
                        showBingdingInviterSuccessDialog(context);
                    } else {
                        tvRemind.setText(jsonObjectResponseData.getMsg());
                        tvRemind.setVisibility(View.VISIBLE);
                    }
                }
            });
        });
    }

    @Override
    public LaxinPresenter createPresenter() {
        return new LaxinPresenter(getApp());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Inflates the dialog layout with no parent, shows it through DialogUtils, and wires three
     * buttons: back closes the screen, invite opens a web page, and relation opens another screen.
     */
    public void showBingdingInviterSuccessDialog(Context context){
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_laxin_bingding_inviter_success_layout, null);
        Dialog dialog = DialogUtils.showDialog(context, v);
        v.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_OK is set on the host activity before finish(), so the screen that
                // started it can tell that the code was bound.
                getActivity().setResult(Activity.RESULT_OK);
                finish();
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.tvInvite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WebViewActivity receives the page title in the "name" extra and the address in
                // the "url" extra.
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("name", "邀请拉新");
                intent.putExtra("url", "http://h5.invite.example//invitation/#/invitation/invitepage");
                startActivity(intent);
            }
        });
        v.findViewById(R.id.tvRelation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the screen that getFragmentIntent resolves for 22017; the dialog stays
                // open.
                startActivity(getFragmentIntent(22017));
            }
        });
        dialog.show();
    }
}
