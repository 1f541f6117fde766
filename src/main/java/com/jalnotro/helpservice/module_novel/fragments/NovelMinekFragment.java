/*
 * Shows a reader profile page with name, book count, reading time and local cache size, plus links
 * to messages, downloads, reading history and cache clearing. The statistics request is sent from
 * both onVisible and onResume, and the observer fills the text views when the reply code is "0".
 * loginBean holds the current login or, when logged out, a new bean with a fixed user id. That id
 * selects the cache folder that is measured and deleted.
 */
package com.jalnotro.helpservice.module_novel.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.module_novel.NovelMyDownloadActivity;
import com.jalnotro.helpservice.module_novel.NovelMyMsgActivity;
import com.jalnotro.helpservice.module_novel.NovelReadHistoryActivity;
import com.jalnotro.helpservice.module_novel.dialog.NovelBottomDialog;
import com.jalnotro.helpservice.module_novel.utils.BookManager;
import com.jalnotro.helpservice.module_novel.utils.Constant;
import com.jalnotro.helpservice.module_novel.utils.FileUtils;
import com.jalnotro.helpservice.module_novel.viewmodel.NovelViewModel;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmFragment;

import org.jetbrains.annotations.Nullable;

public class NovelMinekFragment extends BaseMvvmFragment<NovelViewModel> {
    
    private ImageView ivBack;
    private TextView tvName,tvBookNum,tvTime;
    private ConstraintLayout clMsg,clDown,clRead,clSetting;
    /**
     * Set in initViewData and again in onResume; after either has run it is never null, because a
     * logged-out state gets a new bean with a fixed id.
     */
    private LoginBean loginBean;
    private TextView tvCache;

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_novel_minek;
    }

    public static NovelMinekFragment newInstance() {
        Bundle bundle = new Bundle();
        NovelMinekFragment fragment = new NovelMinekFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onVisible() {
        super.onVisible();
        // draw behind a transparent status bar
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // A fully transparent color lets the page content show through the status bar. This call
        // needs API 21, which is why the method carries RequiresApi.
        getActivity().getWindow().setStatusBarColor(Color.parseColor("#00000000"));

        mViewModel.reqStatisticalNovelCount();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ivBack = fv(R.id.ivBack);
        tvName = fv(R.id.tvName);
        tvBookNum = fv(R.id.tvBookNum);
        tvTime = fv(R.id.tvTime);
        clMsg = fv(R.id.clMsg);
        clDown = fv(R.id.clDown);
        clRead = fv(R.id.clRead);
        clSetting = fv(R.id.clSetting);
        tvCache = fv(R.id.tvCache);

        // Both taps post to GO_BOOKSHELF: the back icon sends 1 and the book count sends 0. What
        // each value does is left to that event's observers.
        ivBack.setOnClickListener(v -> LiveEventBus.get().with("GO_BOOKSHELF", Integer.class).postValue(1));
        tvBookNum.setOnClickListener(v -> LiveEventBus.get().with("GO_BOOKSHELF", Integer.class).postValue(0));

        // Messages, downloads and reading history check App.getLoginBean() at tap time rather than
        // the cached loginBean. When there is no login they open ContentActivity with key_fragment
        // 768 instead.
        clMsg.setOnClickListener(v -> {
            if(App.getLoginBean()==null){
                Intent intent = new Intent(getContext(), ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                startActivity(intent);
            }else{
                startActivity(new Intent(getContext(), NovelMyMsgActivity.class));
            }
        });

        clDown.setOnClickListener(v -> {
            if(App.getLoginBean()==null){
                Intent intent = new Intent(getContext(), ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                startActivity(intent);
            }else{
                startActivity(new Intent(getContext(), NovelMyDownloadActivity.class));
            }
        });

        clRead.setOnClickListener(v -> {
            if(App.getLoginBean()==null){
                Intent intent = new Intent(getContext(), ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                startActivity(intent);
            }else{
                startActivity(new Intent(getContext(), NovelReadHistoryActivity.class));
            }
        });

        clSetting.setOnClickListener(v -> {
            NovelBottomDialog bottomDialog = new NovelBottomDialog();
            // The tapped position is ignored: any item deletes this user's cache folder, named
            // BOOK_CACHE_PATH plus the user id, and then recomputes the size shown.
            bottomDialog.setOnItemClickListener(position -> {
                FileUtils.deleteFile(Constant.BOOK_CACHE_PATH+loginBean.getUserId());
                tvCache.setText(FileUtils.getFileSize(BookManager.getInstance().getBookSize(loginBean.getUserId())));
            });
            bottomDialog.show(getChildFragmentManager(), bottomDialog.getTag());
        });
    }

    @Override
    public void initViewData() {
        super.initViewData();
        // Same fallback as onResume, so when nobody is logged in the cache size is measured for
        // the fixed id.
        loginBean = App.getLoginBean();
        if(loginBean==null){
            loginBean = new LoginBean();
            loginBean.setUserId("9999999999");
        }
        tvCache.setText(FileUtils.getFileSize(BookManager.getInstance().getBookSize(loginBean.getUserId())));
    }

    @Override
    public void onResume() {
        super.onResume();
        loginBean = App.getLoginBean();
        if(loginBean==null){
            loginBean = new LoginBean();
            loginBean.setUserId("9999999999");
        }
        // Requests the statistics again on each resume; the observer updates the counts when the
        // reply arrives.
        mViewModel.reqStatisticalNovelCount();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.getStatisticalNovelCount().observe(getViewLifecycleOwner(), datas->{
            if("0".equals(datas.getCode())){
                // The name is set only while logged in; otherwise the view keeps whatever text it
                // already had.
                if(App.getLoginBean()!=null){
                    tvName.setText(App.getLoginBean().getNickName());
                }
                // Both numbers are shown as they come in the reply, each followed by a unit
                // suffix.
                tvBookNum.setText(datas.getData().getNovelsCount()+"\u672c");
                tvTime.setText(datas.getData().getStayTime()+"\u5c0f\u65f6");

                // Cache size is recomputed on each successful reply, using the loginBean id last
                // set in onResume or initViewData.
                tvCache.setText(FileUtils.getFileSize(BookManager.getInstance().getBookSize(loginBean.getUserId())));
            }
        });
    }

}
