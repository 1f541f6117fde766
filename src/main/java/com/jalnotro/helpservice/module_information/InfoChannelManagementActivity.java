/*
 * Lets the user arrange information channels. It loads the saved order from the "InfoChannel"
 * cache and requests the server's channel list. When a status 2 result arrives, it splits them
 * into always-selected, selected and unselected labels for LabelSelectionFragment. The fragment
 * reports edits through onEditFinish, which rebuilds mCacheList. Leaving the screen returns that
 * list as the "data" extra with result code 1, but only after an edit.
 */
package com.jalnotro.helpservice.module_information;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_information.label.Label;
import com.jalnotro.helpservice.module_information.label.LabelSelectionFragment;
import com.jalnotro.helpservice.module_information.label.OnEditFinishListener;
import com.jalnotro.helpservice.module_information.videmodel.InfoViewModel;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.bean.Lcee;
import com.teltarel.yyxarch.utils.cache.CacheUtils;
import com.teltarel.yyxarch.utils.log.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * @package: com.jalnotro.helpservice.module_information
 * @description: 频道管理
 */
public class InfoChannelManagementActivity extends BaseMvvmActivity<InfoViewModel> implements OnEditFinishListener {

    private ImageView ivBack;
    private CacheUtils cache;
    /**
     * Saved channel order; its first three entries are treated as always selected.
     */
    private List<Label> mCacheList = new ArrayList<>();
    private LabelSelectionFragment labelSelectionFragment;
    private ArrayList<Label> unselectedLabels, selectedLabels, alwaySelectedLabels;
    private List<Label> mTypeTitlesList;
    /**
     * Set by the first reported edit; it decides whether onBack sends a result.
     */
    private boolean isEdit;
    private LiveData<Lcee<BaseDatas<List<Label>>>> mChannelList;
    private Observer<Lcee<BaseDatas<List<Label>>>> mChannelObserver;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(view -> onBack());
        cache = CacheUtils.get(this);
        // When nothing is cached, the null result is replaced with an empty list, so every channel
        // starts unselected.
        mCacheList = (List<Label>) cache.getAsObject("InfoChannel");
        if (mCacheList == null) mCacheList = new ArrayList<>();
        LogUtils.INSTANCE.list(mCacheList);
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_info_channel_management;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        mViewModel.reqQueryChannelList();
        // Observed until onDestroy. A lifecycle-bound observer would get the answer again on each
        // return to this screen and replace the selection being edited.
        mChannelList = mViewModel.getQueryChannelList();
        mChannelObserver = (Lcee<BaseDatas<List<Label>>> lcee) -> {
            switch (lcee.getStatus()) {
                case 2:

                    mTypeTitlesList = lcee.getData().getData();//获取到列表，并且显示出来,列表长度为0，显示空白。

                    // Drops channels whose status is "2". The i-- keeps the index on the item that
                    // slid into the removed slot. For example, with [A(2), B(2), C], both A and B
                    // are removed and C is kept.
                    for (int i = 0; i < mTypeTitlesList.size(); i++) {
                        if ("2".equals(mTypeTitlesList.get(i).getStatus())) {
                            mTypeTitlesList.remove(i);
                            i--;
                        }
                    }

                    alwaySelectedLabels = new ArrayList<>();
                    selectedLabels = new ArrayList<>();
                    // Whatever is left after removing the saved channels is offered as unselected.
                    // Which entries match is decided by Label's equals.
                    mTypeTitlesList.removeAll(mCacheList);


                    unselectedLabels = new ArrayList<>(mTypeTitlesList);


                    // The first three saved channels go to the always-selected list and the rest
                    // to the selected list. For example, 5 saved channels split into 3 and 2. Only
                    // the value and name are copied into the new labels.
                    for (int i = 0; i < mCacheList.size(); i++) {
                        if (i < 3) {
                            alwaySelectedLabels.add(new Label(mCacheList.get(i).getChannelValue(), mCacheList.get(i).getChannelName()));
                        } else {
                            selectedLabels.add(new Label(mCacheList.get(i).getChannelValue(), mCacheList.get(i).getChannelName()));
                        }
                    }

                    labelSelectionFragment = LabelSelectionFragment.newInstance(selectedLabels, unselectedLabels, alwaySelectedLabels);
                    // replace swaps out any fragment from an earlier result.
                    // commitAllowingStateLoss lets the commit go through even after the activity
                    // state is saved.
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.mFrameLayout, labelSelectionFragment)
                            .commitAllowingStateLoss();

                    break;
                default:
                    break;
            }
        };
        mChannelList.observeForever(mChannelObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the observer that initViewObservable added with observeForever.
        mChannelList.removeObserver(mChannelObserver);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is handled on key-up through onBack and consumed; other keys fall through
        // unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return false;
    }

    @Override
    public void onEditFinish(ArrayList<Label> selectedList, ArrayList<Label> unselectedList, ArrayList<Label> alwaySelect) {
        isEdit = true;
        // The list is rebuilt as always-selected then selected, the same order that loading splits
        // by position, so the first three stay always-selected next time.
        mCacheList.clear();
        mCacheList.addAll(alwaySelect);
        mCacheList.addAll(selectedList);
    }

    private void onBack() {
        if (isEdit) {
            // Without an edit, the screen finishes without setting a result.
            Intent intent = new Intent();
            intent.putExtra("data", (Serializable) mCacheList);
            setResult(1, intent);
        }
        labelSelectionFragment = null;
        finish();
    }
}
