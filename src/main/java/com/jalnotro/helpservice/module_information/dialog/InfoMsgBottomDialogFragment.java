/*
 * Shows the comments of one information item in a near-full-screen bottom sheet. The comment list
 * is an embedded InfoMsgFragment, and the reply bar opens either the login screen or a
 * VideoReplyDialog. A sent comment goes to InfoViewModel.reqInfoDisc, and its result comes back
 * through the view model's LiveData before being rebroadcast on LiveEventBus. setInfoId must be
 * called before the view is built, because initViews passes infoId to the list and to every send.
 */
package com.jalnotro.helpservice.module_information.dialog;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_information.bean.InfoMsgBean;
import com.jalnotro.helpservice.module_information.fragments.InfoMsgFragment;
import com.jalnotro.helpservice.module_information.videmodel.InfoViewModel;
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_video.view.dialog.VideoReplyDialog;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.teltarel.yyxarch.utils.FragmentUtils;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

import java.util.concurrent.TimeUnit;

/**
 * 描述: 资讯-评论
 */
public class InfoMsgBottomDialogFragment extends BaseSheetDialog<InfoMsgBottomDialogFragment> {

    /**
     * Null until setInfoId runs; it is read when the list fragment is created and at each send.
     */
    String infoId;

    private ImageView ivBack;
    InfoViewModel mViewModel;
    /**
     * Kept together with its observer so onDestroyView removes the same pair that initViews added.
     */
    private LiveData<BaseDatas<InfoMsgBean.RowsBean>> mInfoDisc;
    private Observer<BaseDatas<InfoMsgBean.RowsBean>> mInfoDiscObserver;

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_info_msg_layout;
    }


    @Override
    public void initViews(View view) {
        // The top offset is 5% of the screen height, truncated by the int cast: a 1920-pixel
        // screen gives 96.
        setDimAmount(0.5f).setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setTopOffset((int) (ScreenUtils.INSTANCE.getScreenHeight()*0.05f));
        TextView tvReply = view.findViewById(R.id.tvReply);
        ivBack = view.findViewById(R.id.ivBack);
        ivBack.setOnClickListener(v -> dismiss());

        mViewModel = ViewModelProviders.of(this).get(InfoViewModel.class);
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // quick double tap opens only one dialog or one login screen.
        RxView.clicks(tvReply).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // 未登录时先跳转登录页
            if (App.getLoginBean() == null) {
                Intent intent = new Intent(getContext(), ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                startActivity(intent);
                return;
            }
                // The dialog starts with the last unsent draft, which is null before the first
                // dismiss.
                new VideoReplyDialog(mOldText, "留下你的精彩评论吧", new VideoReplyDialog.SendListener() {
                    @Override
                    public void sendComment(String comment) {
                        // The result is not returned here; it arrives through the mInfoDisc
                        // observer below.
                        mViewModel.reqInfoDisc(comment, infoId);
                    }

                    @Override
                    public void onDismiss(String comment) {
                        // Whatever is left in the dialog becomes the draft and is shown in the
                        // reply bar, so an unsent comment is kept for the next open.
                        mOldText = comment;
                        tvReply.setText(comment);
                    }
                }).show(getChildFragmentManager(), "ReplyDialog");
        });

        // Runs on each view creation and adds a fresh list fragment to mFrameLayout.
        FragmentUtils.add(getChildFragmentManager(), InfoMsgFragment.newInstance(infoId, 20), R.id.mFrameLayout);
        // Events go out only when the response is non-null and its code is "0". They carry the
        // count-update signal 1 and the new comment row. The observer goes with the view in
        // onDestroyView, so a view made again does not add a second one.
        mInfoDisc = mViewModel.getInfoDisc();
        mInfoDiscObserver = datas -> {
            if (datas != null && "0".equals(datas.getCode())) {
                LiveEventBus.get().with("updateInfoMsgNumberType", Integer.class).setValue(1);
                LiveEventBus.get().with("getInfoDisc", InfoMsgBean.RowsBean.class).postValue(datas.getData());
            }
        };
        // observeForever ignores the lifecycle, so events arrive even while the dialog is stopped,
        // and the observer stays until it is removed by hand.
        mInfoDisc.observeForever(mInfoDiscObserver);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mInfoDisc.removeObserver(mInfoDiscObserver);
    }

    /**
     * Shared by every reply dialog opened from this sheet.
     */
    String mOldText;

}
