/*
 * Drives a four-wheel cascading address picker. initData loads level one, and each reply fills its
 * wheel and then requests the children of the chosen entry, so one load walks down level by level
 * until level four or an empty reply. currentAddressLevel records which wheel the next children
 * reply belongs to, and scrolling a wheel restarts the chain from the level below it.
 * pendingChildrenRequests lets childrenSuccess drop stale replies, and the per-level success flags
 * decide which levels getSelectedAreaData reports.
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
 * 国内地址 四级联动选择
 */

public class DomesticAddressFragment extends BaseFragment<ISelectAddressView, SelectAddressPresenter> implements ISelectAddressView {

    @BindView(R.id.loopview_picker_address_level_1)
    LoopView loopViewLevel1;
    @BindView(R.id.loopview_picker_address_level_2)
    LoopView loopViewLevel2;
    @BindView(R.id.loopview_picker_address_level_3)
    LoopView loopViewLevel3;
    @BindView(R.id.loopview_picker_address_level_4)
    LoopView loopViewLevel4;

    private int curAddressLevelOneIndex;
    /**
     * Index last picked by hand on wheel two. childrenSuccess reads it, and the level-three index,
     * to choose whose children to load next.
     */
    private int curAddressLevelTwoIndex;
    private int curAddressLevelThreeIndex;
    private int curAddressLevelFourIndex;

    private boolean requestAddressLevelOneSuccess;
    /**
     * Set true only when a non-empty list for that level has arrived. It is cleared whenever a
     * wheel above changes, so a half-loaded chain reports those levels as null.
     */
    private boolean requestAddressLevelTwoSuccess;
    private boolean requestAddressLevelThreeSuccess;
    private boolean requestAddressLevelFourSuccess;

    private List<AreaChildrenBean> levelOneData = new ArrayList<>();
    private List<AreaChildrenBean> levelTwoData = new ArrayList<>();
    private List<AreaChildrenBean> levelThreeData = new ArrayList<>();
    private List<AreaChildrenBean> levelFourData = new ArrayList<>();

    /**
     * The level-one choice is an empty bean until provinces arrive; lower levels can become null
     * when their list comes back empty.
     */
    private AreaChildrenBean currentLevelOneData = new AreaChildrenBean();
    private AreaChildrenBean currentLevelTwoData = new AreaChildrenBean();
    private AreaChildrenBean currentLevelThreeData = new AreaChildrenBean();
    private AreaChildrenBean currentLevelFourData = new AreaChildrenBean();

    /**
     * Level (2 to 4) that the next childrenSuccess reply fills; 1 is only the value before
     * provinces load.
     */
    private int currentAddressLevel = 1;
    /**
     * Upper bound of the clearing loop in childrenSuccess.
     */
    private int MAX_ADDRESS_LEVEL = 4;
    /**
     * Children requests sent and not yet answered. Only the reply to the latest one is used.
     */
    private int pendingChildrenRequests;


    @Override
    public int getRootViewId() {
        return R.layout.fragment_domestic_address;
    }

    @Override
    public void initUI() {
        //level 1
        loopViewLevel1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                currentLevelOneData = levelOneData.get(index);
                // Changing the province invalidates the three levels below it. The next reply
                // fills wheel two, and the chain then reloads levels three and four.
                currentAddressLevel = 2;
                requestAddressLevelTwoSuccess = false;
                requestAddressLevelThreeSuccess = false;
                requestAddressLevelFourSuccess = false;
                // Counted before the call, so any replies to earlier requests still in flight are
                // discarded as stale.
                pendingChildrenRequests++;
                getPresenter().getChildren(currentLevelOneData.code);
            }
        });
        loopViewLevel2.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Stored so that later reloads of level three use this entry's children while the
                // index still fits the list.
                curAddressLevelTwoIndex = index;
                currentLevelTwoData = levelTwoData.get(index);
                currentAddressLevel = 3;
                requestAddressLevelThreeSuccess = false;
                requestAddressLevelFourSuccess = false;
                pendingChildrenRequests++;
                getPresenter().getChildren(currentLevelTwoData.code);
            }
        });
        loopViewLevel3.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                curAddressLevelThreeIndex = index;
                currentLevelThreeData = levelThreeData.get(index);
                currentAddressLevel = 4;
                requestAddressLevelFourSuccess = false;
                pendingChildrenRequests++;
                getPresenter().getChildren(currentLevelThreeData.code);
            }
        });
        loopViewLevel4.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Level four has no children, so picking it only updates the selection.
                currentLevelFourData = levelFourData.get(index);
            }
        });

    }

    @Override
    public void initData() {
        getPresenter().getProvinces();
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
            // Labels are short names in list order, so wheel index i maps to data.get(i).
            list.add(data.get(i).shortName);
        }
        switch (level) {
            case 1:
                levelOneData = data;
                // Level one always starts at its first entry, so the caller must pass a non-empty
                // list.
                loopViewLevel1.setInitPosition(0);
                loopViewLevel1.setItems(list);
                loopViewLevel1.setCurrentPosition(0);//重新设置选择位置
                currentLevelOneData = levelOneData.get(0);
                break;
            case 2:
                levelTwoData = data;
                loopViewLevel2.setItems(list);
                if(levelTwoData.size() != 0) {
                    // Keeps the picker's current position if it fits the new list, else entry 0.
                    int posTwo = loopViewLevel2.getSelectedItem();
                    // For example, an old position 5 with a 3-entry list resets to 0, while
                    // position 2 is kept and selects entry 2.
                    if (posTwo >= levelTwoData.size()) {
                        posTwo = 0;
                        loopViewLevel2.setCurrentPosition(0);
                    }
                    currentLevelTwoData = levelTwoData.get(posTwo);
                }else {
                    // An empty list clears the selection to null; childrenSuccess relies on this
                    // to blank the lower levels.
                    currentLevelTwoData = null;
                }
                break;
            case 3:
                levelThreeData = data;
                loopViewLevel3.setItems(list);
                if(levelThreeData.size() != 0) {
                    int posThree = loopViewLevel3.getSelectedItem();
                    if (posThree >= levelThreeData.size()) {
                        posThree = 0;
                        loopViewLevel3.setCurrentPosition(0);
                    }
                    currentLevelThreeData = levelThreeData.get(posThree);
                }else {
                    currentLevelThreeData = null;
                }
                break;
            case 4:
                levelFourData = data;
                loopViewLevel1.setInitPosition(0);
                loopViewLevel4.setItems(list);
                if(levelFourData.size() != 0) {
                    int posFour = loopViewLevel4.getSelectedItem();
                    if (posFour >= levelFourData.size()) {
                        posFour = 0;
                        loopViewLevel4.setCurrentPosition(0);
                    }
                    currentLevelFourData = levelFourData.get(posFour);
                }else {
                    currentLevelFourData = null;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 省   国内地址
     */
    @Override
    public void provincesSuccess(ResponseListData<AreaChildrenBean> data) {
        if (data.isSuccess()) {
            List<AreaChildrenBean> dataLevel1 = data.getData();
            // An empty province list leaves everything as it was and starts no children request.
            if (dataLevel1.size() > 0) {
                setData(1, dataLevel1);
                // setData has selected the first province, so its children are loaded next to fill
                // wheel two.
                currentAddressLevel = 2;
                pendingChildrenRequests++;
                getPresenter().getChildren(dataLevel1.get(0).code);
            }
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * 子
     */
    @Override
    public void childrenSuccess(ResponseListData<AreaChildrenBean> data) {
        // Decrements only while the count is positive. For example, two quick scrolls make the
        // count 2: the first reply brings it to 1 and is dropped, and the second brings it to 0
        // and is used. A count of 0 also lets the reply through.
        if (pendingChildrenRequests > 0 && --pendingChildrenRequests > 0) {
            // A newer request is still pending, so this reply is stale.
            return;
        }
        if (data.isSuccess()) {
            List<AreaChildrenBean> dataChildren = data.getData();
            if (dataChildren.size() > 0) {
                // currentAddressLevel picks which wheel this list fills.
                setData(currentAddressLevel, dataChildren);

                // After wheel two is filled, the chain loads wheel three. It uses the level-two
                // entry last picked by hand, or entry 0 when that index no longer fits the list.
                if (currentAddressLevel == 2) {
                    requestAddressLevelTwoSuccess = true;
                    currentAddressLevel = 3;
                    requestAddressLevelThreeSuccess = false;
                    requestAddressLevelFourSuccess = false;
                    pendingChildrenRequests++;
                    if (curAddressLevelTwoIndex < levelTwoData.size()) {
                        getPresenter().getChildren(levelTwoData.get(curAddressLevelTwoIndex).code);
                    } else if (levelTwoData.size() > 0) {
                        getPresenter().getChildren(levelTwoData.get(0).code);
                    }
                } else if (currentAddressLevel == 3) {
                    // This is the same step one level lower; filling wheel four at the next branch
                    // ends the chain with no further request.
                    requestAddressLevelThreeSuccess = true;
                    currentAddressLevel = 4;
                    requestAddressLevelFourSuccess = false;
                    pendingChildrenRequests++;
                    if (curAddressLevelThreeIndex < levelThreeData.size()) {
                        getPresenter().getChildren(levelThreeData.get(curAddressLevelThreeIndex).code);
                    } else if (levelThreeData.size() > 0) {
                        getPresenter().getChildren(levelThreeData.get(0).code);
                    }
                } else if (currentAddressLevel == 4) {
                    requestAddressLevelFourSuccess = true;
                }
            } else {//如果没有了下一级没有了,下一级全部置空
                // Clears this level and every level below it. For example, with
                // currentAddressLevel 3, wheels three and four get empty lists and null
                // selections, and their success flags stay false.
                for (int i = currentAddressLevel; i <= MAX_ADDRESS_LEVEL; i++) {
                    setData(i, dataChildren);
                }
                // No further request is made, so currentAddressLevel stays here until a wheel or
                // province change resets it.
                return;
            }
        } else {
            // A failed reply shows its message and stops the chain at this level with no further
            // request.
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void queryAbroadAddressSuccess(ResponseListData<AreaChildrenBean> data) {

    }

    /**
     * 获取选中的数据列表
     */
    public List<AreaChildrenBean> getSelectedAreaData() {
        // Always returns four entries in level order. A level is null unless its list arrived
        // successfully after the last change above it; for example, right after a new province is
        // chosen the result is [province, null, null, null].
        List<AreaChildrenBean> data = new ArrayList<>();
        data.add(currentLevelOneData);
        if (requestAddressLevelTwoSuccess) {
            data.add(currentLevelTwoData);
        } else {
            data.add(null);
        }
        if (requestAddressLevelThreeSuccess) {
            data.add(currentLevelThreeData);
        } else {
            data.add(null);
        }
        if (requestAddressLevelFourSuccess) {
            data.add(currentLevelFourData);
        } else {
            data.add(null);
        }
        return data;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A failed call drops one pending count, so a later reply is not taken as stale. The check
        // keeps the count from going below 0.
        if (pendingChildrenRequests > 0) {
            pendingChildrenRequests--;
        }
    }
}
