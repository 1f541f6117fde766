/*
 * Shows a one-wheel picker of foreign areas. initData asks the presenter for the list, the reply
 * arrives in queryAbroadAddressSuccess, and setData fills the wheel and marks its first entry as
 * chosen. Each scroll of the wheel then replaces the chosen entry. getSelectedAreaData returns
 * that entry together with three placeholder entries for the lower levels. The other view
 * callbacks are left empty because this picker has only one level.
 */
package com.jalnotro.helpservice.module_user.view.view;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_user.imp.ISelectAddressView;
import com.jalnotro.helpservice.module_user.presenter.SelectAddressPresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.ToastMaster;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 国外地址 单级选择
 */

public class AbroadAddressFragment extends BaseFragment<ISelectAddressView, SelectAddressPresenter> implements ISelectAddressView {

    @BindView(R.id.loopview_picker_address_level_1)
    LoopView loopViewLevel1;

    /**
     * Entries currently on the wheel. Wheel index i maps to levelOneData.get(i), because setData
     * builds the labels from this same list in the same order.
     */
    private List<AreaChildrenBean> levelOneData = new ArrayList<>();
    private List<AreaChildrenBean> levelTwoData = new ArrayList<>();
    private List<AreaChildrenBean> levelThreeData = new ArrayList<>();
    private List<AreaChildrenBean> levelFourData = new ArrayList<>();

    private AreaChildrenBean currentLevelOneData = new AreaChildrenBean();
    /**
     * The lower-level selections are never reassigned, so they stay the empty beans made here, and
     * getSelectedAreaData returns them for levels two to four.
     */
    private AreaChildrenBean currentLevelTwoData = new AreaChildrenBean();
    private AreaChildrenBean currentLevelThreeData = new AreaChildrenBean();
    private AreaChildrenBean currentLevelFourData = new AreaChildrenBean();

    @Override
    public int getRootViewId() {
        return R.layout.fragment_abroad_address;
    }

    @Override
    public void initUI() {
        //level 1
        loopViewLevel1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // index comes from the wheel, which shows exactly levelOneData's entries, so it
                // stays within the list.
                currentLevelOneData = levelOneData.get(index);
            }
        });


    }

    @Override
    public void initData() {
        getPresenter().queryAbroadAddress();
    }

    @Override
    public SelectAddressPresenter createPresenter() {
        return new SelectAddressPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    private void setData(int level, List<AreaChildrenBean> data) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Labels are the short names in the same order as data, so wheel index i means
            // data.get(i).
            list.add(data.get(i).shortName);
        }
        switch (level) {
            case 1:
                levelOneData = data;
                // The position is reset before and after the items are swapped, so the wheel
                // starts on the first entry and matches currentLevelOneData below.
                loopViewLevel1.setInitPosition(0);
                loopViewLevel1.setItems(list);
                loopViewLevel1.setCurrentPosition(0);//重新设置选择位置
                // The caller must pass a non-empty list; queryAbroadAddressSuccess checks the size
                // before calling.
                currentLevelOneData = levelOneData.get(0);
                break;
            default:
                break;
        }
    }



    @Override
    public void childrenSuccess(ResponseListData<AreaChildrenBean> data) {

    }



    @Override
    public void queryAbroadAddressSuccess(ResponseListData<AreaChildrenBean> data) {
        if(data.isSuccess()){
            List<AreaChildrenBean> dataLevel1 = data.getData();
            // A successful but empty list leaves the wheel and the current selection unchanged.
            if (dataLevel1.size() > 0) {
                setData(1,dataLevel1);
            }
        }else{
            // On failure the server message is shown as a toast and nothing else changes.
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * 获取选中的数据列表
     */
    public List<AreaChildrenBean> getSelectedAreaData() {
        // Always four entries in level order; for a list [A, B] after scrolling to B, this returns
        // [B, empty bean, empty bean, empty bean].
        List<AreaChildrenBean> data = new ArrayList<>();
        data.add(currentLevelOneData);
        data.add(currentLevelTwoData);
        data.add(currentLevelThreeData);
        data.add(currentLevelFourData);
        return data;
    }


    @Override
    public void provincesSuccess(ResponseListData<AreaChildrenBean> data) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
