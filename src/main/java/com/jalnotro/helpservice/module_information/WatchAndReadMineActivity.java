/*
 * Shows the logged-in user's "mine" page, with the avatar and nickname read from the app's login
 * bean and four entry rows. Collection opens InfoCollectionActivity and bookshelf opens
 * MyBookshelfActivity. Footprint and media only show a centred "敬请期待" toast. Every row acts only
 * when ClickUtil.notFastClick allows the tap. The status bar is set to white with dark icons in
 * initView and released in onDestroy.
 */
package com.jalnotro.helpservice.module_information;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_information.videmodel.InfoViewModel;
import com.jalnotro.helpservice.util.ClickUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;

import org.jetbrains.annotations.Nullable;

/**
 * 我的
 */
public class WatchAndReadMineActivity extends BaseMvvmActivity<InfoViewModel> {

    private TextView tvTitle;
    private ImageView ivLeft,ivHead;
    private TextView tvNickname;
    private LinearLayout llCollection,llFootprint,llBookshelf,llMedia;
    /**
     * Created in initView and destroyed in onDestroy.
     */
    private ImmersionBar mImmersionBar;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_watch_and_read_mine;
    }

    /**
     * 初始化View的代码写在这个方法中
     *
     * @param savedInstanceState
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        /*
         * 设置沉浸状态栏
         */
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)//状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)
                .init();
        tvTitle = (TextView) findViewById(R.id.tv_common_top_title);
        ivLeft = findViewById(R.id.iv_common_top_left);
        ivHead = findViewById(R.id.iv_info_mine_head);
        tvNickname = findViewById(R.id.tv_info_mine_nickname);
        llCollection = findViewById(R.id.ll_info_mine_collection);
        llFootprint = findViewById(R.id.ll_info_mine_footprint);
        llBookshelf = findViewById(R.id.ll_info_mine_bookshelf);
        llMedia = findViewById(R.id.ll_info_mine_media);
        tvTitle.setText("我的");
        // Both lines dereference App.getLoginBean(), so this screen must only open while a login
        // bean exists. Glide loads the avatar into ivHead.
        Glide.with(this).load(App.getLoginBean().getHeadImg()).into(ivHead);
        tvNickname.setText(App.getLoginBean().getNickName());
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtil.notFastClick rejects are dropped, so quick repeated taps do
                // not start several screens.
                if (ClickUtil.notFastClick()){
                    Intent intent = new Intent(WatchAndReadMineActivity.this,InfoCollectionActivity.class);
                    startActivity(intent);
                }
            }
        });
        llFootprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.notFastClick()){
                    // This entry has no screen of its own; it only shows a centred toast.
                    ToastMaster.toastCenter("敬请期待");
                }
            }
        });
        llBookshelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.notFastClick()){
                    // Opens the two-tab bookshelf with novels and comics.
                    Intent intent = new Intent(WatchAndReadMineActivity.this,MyBookshelfActivity.class);
                    startActivity(intent);
                }
            }
        });
        llMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.notFastClick()){
                    // Like the footprint entry, this only shows the centred toast.
                    ToastMaster.toastCenter("敬请期待");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /*
         * 销毁沉浸状态栏
         */
        mImmersionBar.destroy();
    }
}
