/*
 * Shows a list of image paths split into three grids: the first xiaoGuotu paths, then the next
 * shiJingTu, then all the rest. The counts and the list arrive through newInstance and are read
 * again from the arguments in initData, which fills the adapters that initUI creates, so initUI
 * must run first. Tapping an image turns its grid position into an index in the full list, then
 * starts an activity with that index, the three counts and the list, and closes this fragment.
 */
package com.jalnotro.helpservice.mvp.fragment.house.newHouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.ImageViewAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.IssueUploadPhotoPresenter;
import com.jalnotro.helpservice.mvp.view.IIssueUploadPhotoView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class AllPhotoFragment extends BaseFragment<IIssueUploadPhotoView, IssueUploadPhotoPresenter> implements IIssueUploadPhotoView {
    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.rvEffect)
    RecyclerView mRvEffect;
    @BindView(R.id.ivRealistic)
    RecyclerView mIvRealistic;
    @BindView(R.id.ivPrototype)
    RecyclerView mIvPrototype;
    /**
     * Section sizes, indexed against imageDatas; only the first two decide where the grids split.
     */
    private int xiaoGuotu;
    private int shiJingTu;
    private int yangBanJian;
    private ArrayList<String> imageDatas;
    private ImageViewAdapter effectAdapter;
    private ImageViewAdapter realisticAdapter;
    private ImageViewAdapter prototypeAdapter;

    /**
     * imagePath is ordered as follows: the first xiaoGuotu items, then the next shiJingTu items,
     * then the rest. The values are kept in fields and in the bundle.
     */
    public static AllPhotoFragment newInstance(ArrayList<String> imagePath, int xiaoGuotu, int shiJingTu, int yangBanJian) {

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imageDatas", imagePath);
        bundle.putInt("xiaoGuotu", xiaoGuotu);
        bundle.putInt("shiJingTu", shiJingTu);
        bundle.putInt("yangBanJian", yangBanJian);
        AllPhotoFragment fragment = new AllPhotoFragment();
        fragment.setArguments(bundle);
        fragment.xiaoGuotu = xiaoGuotu;
        fragment.shiJingTu = shiJingTu;
        fragment.yangBanJian = yangBanJian;
        fragment.imageDatas = imagePath;
        return fragment;
    }

    @Override
    public void initUI() {
        // Each grid has three columns.
        mRvEffect.setLayoutManager(new GridLayoutManager(context, 3));
        mIvRealistic.setLayoutManager(new GridLayoutManager(context, 3));
        mIvPrototype.setLayoutManager(new GridLayoutManager(context, 3));

        // Adapters start with no data and are filled in initData.
        effectAdapter = new ImageViewAdapter(null);
        mRvEffect.setAdapter(effectAdapter);
        realisticAdapter = new ImageViewAdapter(null);
        mIvRealistic.setAdapter(realisticAdapter);
        prototypeAdapter = new ImageViewAdapter(null);
        mIvPrototype.setAdapter(prototypeAdapter);

        effectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The effect section starts at index 0, so its position is already the index in
                // the full list.
                Intent data = getFragmentSataIntent(40, position);
                data.putExtra("1", xiaoGuotu);
                data.putExtra("2", shiJingTu);
                data.putExtra("3", yangBanJian);
                // Each listener sends the same counts under "1", "2" and "3" plus the full list,
                // so the started screen can rebuild the sections.
                data.putStringArrayListExtra("imageDate", imageDatas);
                startActivity(data);
                finish();

            }
        });
        realisticAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The offset skips the first section: with xiaoGuotu 2, position 1 here is index 3
                // in the full list.
                Intent data = getFragmentSataIntent(40, position + xiaoGuotu);
                data.putExtra("1", xiaoGuotu);
                data.putExtra("2", shiJingTu);
                data.putExtra("3", yangBanJian);
                data.putStringArrayListExtra("imageDate", imageDatas);
                startActivity(data);
                finish();
            }
        });
        prototypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The offset skips both earlier sections: with counts 2 and 3, position 0 here is
                // index 5.
                Intent data = getFragmentSataIntent(40, position + xiaoGuotu + shiJingTu);
                data.putExtra("1", xiaoGuotu);
                data.putExtra("2", shiJingTu);
                data.putExtra("3", yangBanJian);
                data.putStringArrayListExtra("imageDate", imageDatas);
                startActivity(data);
                finish();
            }
        });

        // Repeated taps within one second close the fragment only once.
        RxView.clicks(mIvClose).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            finish();
        });


    }

    @Override
    public void initData() {
        // The arguments outlive a recreated fragment, while fields set in newInstance do not, so
        // the values are read back here when present.
        Bundle args = getArguments();
        if (args != null && args.containsKey("imageDatas")) {
            imageDatas = args.getStringArrayList("imageDatas");
            xiaoGuotu = args.getInt("xiaoGuotu");
            shiJingTu = args.getInt("shiJingTu");
            yangBanJian = args.getInt("yangBanJian");
        }
        // Example: with 7 paths, xiaoGuotu 2 and shiJingTu 3, indices 0 and 1 go to effect,
        // indices 2 to 4 to realistic, and indices 5 and 6 to prototype.
        for (int i = 0; i < imageDatas.size(); i++) {
            if (i < xiaoGuotu) {
                effectAdapter.addData(imageDatas.get(i));
            } else if (i < shiJingTu + xiaoGuotu) {
                realisticAdapter.addData(imageDatas.get(i));
            } else {
                // Everything after the first two sections lands here, however large yangBanJian
                // is.
                prototypeAdapter.addData(imageDatas.get(i));
            }
        }
    }

    @Override
    public IssueUploadPhotoPresenter createPresenter() {
        // The presenter is built from the application object returned by getApp.
        return new IssueUploadPhotoPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        // The layout holding the close button and the three grids.
        return R.layout.fragment_all_photo;
    }

    @Override
    public void showProgress() {
        ;
    }

    @Override
    public void onCompleted() {
        ;
    }

    @Override
    public void onError(Throwable throwable) {

    }

}
