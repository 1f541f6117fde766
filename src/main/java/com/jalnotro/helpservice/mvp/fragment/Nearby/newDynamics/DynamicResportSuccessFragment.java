/*
 * Shows a thank-you screen after a report: the close icon finishes the screen, and `tvGf` shows a
 * message whose middle part is a tappable link to the rules page. `initUI` wires the close click.
 * `initData` builds the message from three separately styled pieces and lets the text view handle
 * taps on the link.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby.newDynamics;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

public class DynamicResportSuccessFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvGf)
    TextView tvGf;

    /**
     * Creates the fragment with an empty argument bundle; this class reads no arguments.
     */
    public static DynamicResportSuccessFragment newInstance() {
        Bundle bundle = new Bundle();
        DynamicResportSuccessFragment fragment = new DynamicResportSuccessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initUI() {
        RxView.clicks(ivClose)
                .subscribe(v -> finish());
    }

    @Override
    public void initData() {
        // Grey lead-in text. `SPAN_EXCLUSIVE_EXCLUSIVE` over the whole string keeps the colour
        // from spreading to the text appended after it.
        SpannableString s1 = new SpannableString("我们会依据");
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#878B99"));
        s1.setSpan(span1, 0,s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString s2 = new SpannableString("《示例平台行为规范》");
        ClickableSpan clickableSpan = new ClickableSpan(){
            @Override
            public void onClick(View view) {
                // Opens the rules page with the intent from `getFragmentIntent`, passing the page
                // title and address in the name and url extras.
                Intent intent=getFragmentIntent(272);
                intent.putExtra("name","示例平台行为规范");
                intent.putExtra("url","http://m.platform.example//user/serverAgree");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // `super` applies the default link colour and underline; both are then overridden,
                // so the link shows as dark text without an underline.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#1F2336"));
                ds.setUnderlineText(false);
            }
        };
        s2.setSpan(clickableSpan, 0,s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString s3 = new SpannableString("\n        进行审核，感谢您的举报");
        // Clearing first means a second `initData` call rebuilds the message instead of appending
        // it twice.
        tvGf.setText("");
        tvGf.append(s1);
        tvGf.append(s2);
        tvGf.append(s3);
        // Without `LinkMovementMethod` the `ClickableSpan` is drawn but taps on it are never
        // delivered to `onClick`.
        tvGf.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_dynamic_resport_success;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

}
