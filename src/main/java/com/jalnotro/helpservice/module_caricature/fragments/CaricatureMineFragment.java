/*
 * Drives the comic module's personal page: it binds the layout's views, wires their click
 * handlers, and shows the user's name, avatar, comment and like counts and the image cache size.
 * Name and avatar are first taken from the cached loginBean, then replaced whenever the view
 * model's user-info LiveData delivers a non-empty nickname. Each onResume asks the view model for
 * user info and counts again, and the observers registered in initViewData copy the results into
 * the views. The Wi-Fi switch state lives in the default MMKV store under the key isWifi.
 */
package com.jalnotro.helpservice.module_caricature.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_caricature.CaricatureWebViewActivity;
import com.jalnotro.helpservice.module_caricature.base.BaseFragment;
import com.jalnotro.helpservice.module_caricature.util.GlideCacheUtil;
import com.jalnotro.helpservice.module_caricature.viewmodel.CaricatureViewModel;
import com.jalnotro.helpservice.module_novel.dialog.NovelBottomDialog;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.Nullable;

public class CaricatureMineFragment extends BaseFragment<CaricatureViewModel> {

    private LinearLayout mpBtn;//漫评
    private LinearLayout dzBtn;//点赞
    private LinearLayout loginBtn;
    private RelativeLayout clearBtn;
    private TextView cacheTv;
    private TextView nameTv;
    private Switch aSwitch;
    private Switch wifiSwitch;
    private ImageView nameArrowImg;
    private ImageView headerPortraitImg;
    private TextView MPTv;
    private TextView DZTv;
    private RelativeLayout helpBtn;

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads arguments
     * back.
     */
    public static CaricatureMineFragment newInstance() {

        Bundle args = new Bundle();

        CaricatureMineFragment fragment = new CaricatureMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mpBtn = fv(R.id.mp_btn);
        dzBtn = fv(R.id.dz_btn);
        loginBtn = fv(R.id.login_btn);
        clearBtn = fv(R.id.clear_cache_btn);
        cacheTv = fv(R.id.cache_tv);
        nameTv = fv(R.id.name_tv);
        wifiSwitch = fv(R.id.wifi_btn);
        nameArrowImg = fv(R.id.name_arrow_img);
        headerPortraitImg = fv(R.id.header_portrait_img);
        MPTv = fv(R.id.manping_tv);
        DZTv = fv(R.id.dianzan_tv);


        // The stored flag is applied before the change listener is attached, so restoring it does
        // not write the same value back; with nothing stored it defaults to false.
        wifiSwitch.setChecked(MMKV.defaultMMKV().decodeBool("isWifi", false));

        // Both message buttons do nothing while App has no login bean; otherwise they open
        // CaricatureWebViewActivity with a title and a fixed H5 page, differing only in msgType (1
        // here, 2 for the like button).
        mpBtn.setOnClickListener(v -> {
            if (App.getLoginBean() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("name", "漫评");
            bundle.putString("url", "http://h5.comicsite.example/comics//#/myMessage?msgType=1");
            skipPage(CaricatureWebViewActivity.class, bundle);
        });
        dzBtn.setOnClickListener(v -> {
            if (App.getLoginBean() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("name", "点赞");
            bundle.putString("url", "http://h5.comicsite.example/comics//#/myMessage?msgType=2");
            skipPage(CaricatureWebViewActivity.class, bundle);
        });

        clearBtn.setOnClickListener(v -> {
            NovelBottomDialog dialog = new NovelBottomDialog();
            // The cache is cleared only when an item in the dialog is clicked, and the label is
            // then set to 0B directly instead of measuring the cache again.
            dialog.setOnItemClickListener(view -> {
                GlideCacheUtil.getInstance().clearImageAllCache(getContext());
                cacheTv.setText("0B");
            });
            dialog.show(getChildFragmentManager(), dialog.getTag());
        });


        // Every toggle is stored at once, so the next initView shows it through the setChecked
        // call above.
        wifiSwitch.setOnCheckedChangeListener((compoundButton, b) -> MMKV.defaultMMKV().encode("isWifi", b));

        // Acts only when App.isLogin() is false, opening ContentActivity with type -1 and
        // key_fragment 768; for a logged-in user the tap does nothing.
        loginBtn.setOnClickListener(view -> {
            if (!App.isLogin()) {
                Bundle bnd = new Bundle();
                bnd.putInt("type", -1);
                bnd.putInt("key_fragment", 768);//登录页
                Intent intent = new Intent(getActivity(), ContentActivity.class);
                intent.putExtras(bnd);
                startActivity(intent);

            }
        });

    }

    @Override
    public void initViewData() {
        super.initViewData();


        cacheTv.setText(GlideCacheUtil.getInstance().getCacheSize(getContext()));
        // The arrow is visible by default and hidden as soon as loginBean or fetched user info
        // supplies a name.
        nameArrowImg.setVisibility(View.VISIBLE);
        if (loginBean != null) {
            nameArrowImg.setVisibility(View.GONE);
            nameTv.setText(loginBean.getNickName());
            Glide.with(this)
                    .load(loginBean.getHeadImg())
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.mipmap.mine_default_avatar_cari)
                    .into(headerPortraitImg);
        }
        mViewModel.getMyDiscAndLikeCount().observe(getViewLifecycleOwner(), datas -> {
            if (datas.getData() != null) {
                // Adding an empty string turns each count into text, so setText never takes a
                // numeric count as a resource id; a response without data leaves the previous
                // counts shown.
                MPTv.setText(datas.getData().getComicDiscCount() + "");
                DZTv.setText(datas.getData().getComicDiscLikeCount() + "");
            }
        });
        mViewModel.getUserInfo().observe(getViewLifecycleOwner(), datas -> {
            // Responses without data or with an empty nickname are ignored, so a blank or failed
            // fetch keeps the name and avatar already set from loginBean.
            if (datas.getData() != null && !TextUtils.isEmpty(datas.getData().nickName)) {
                nameArrowImg.setVisibility(View.GONE);
                nameTv.setText(datas.getData().nickName);
                Glide.with(this)
                        .load(datas.getData().headImg)
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.mine_default_avatar_cari)
                        .into(headerPortraitImg);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests are repeated on every resume, so returning from the login page or the web pages
        // refreshes name, avatar and counts through the observers above.
        mViewModel.reqUserInfo();
        mViewModel.reqMyDiscAndLikeCount();

    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_cari_mine;
    }

}
