/*
 * Lets the user pick files to send from two pages, one showing RecentFileFragment and one
 * LocalFileFragment, switched by a radio group. The pages do not report picks directly. Picks
 * arrive as EventBus events on the main thread, which add or remove entries in selectFileBeans,
 * relabel and enable the send button, and copy the count into the static count_already_select.
 * Send returns the list to the host activity as its result and finishes it, while cancel finishes
 * it without setting a result. The subscription starts in the constructor and ends in onDestroy,
 * which also resets the shared count.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.bean.SelectFileBean;
import com.jalnotro.helpservice.mvp.base.LazyFragment;
import com.jalnotro.helpservice.util.ClickUtil;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.module_lovejourney.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectFileFragment extends LazyFragment {

    /**
     * Shared by every instance and readable from other classes. It equals selectFileBeans.size()
     * after each add or delete and goes back to 0 in onDestroy.
     */
    public static int count_already_select = 0;
    @BindView(R.id.vp_select_file)
    CustomViewPager viewPager;
    @BindView(R.id.rg_select_file)
    RadioGroup radioGroup;
    @BindView(R.id.tv_select_file_send)
    TextView tvSend;
    @BindView(R.id.tv_select_file_cancel)
    TextView tvCancel;

    private List<Fragment> fragmentList;
    private MyViewPagerAdapter myViewPagerAdapter;
    private static final String TAG = "SelectFileFragment";
    /**
     * Holds the current picks in arrival order. addPath does not check for an existing entry, so
     * two add events carrying the same file give two entries.
     */
    private ArrayList<SelectFileBean> selectFileBeans = new ArrayList<>();
    /**
     * The product is computed in int arithmetic as 104857600 bytes, well inside int range, and
     * then widened to long.
     */
    public static long MAX_FILE_SIZE = 100 * 1024 * 1024;  //文件大小最大100M = 1024*1024*100    Byte
    public static final int MAX_SELECT_FILE = 10;  //最多可以选择十个文件

    /**
     * Registering in the constructor subscribes each instance from the moment it is created.
     * onDestroy is the only place it unregisters.
     */
    public SelectFileFragment() {
        EventBus.getDefault().register(this);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_select_file;
    }

    @OnClick({R.id.tv_select_file_cancel, R.id.tv_select_file_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_file_cancel:
                // Closes the host activity without setting a result, so the caller sees the
                // default cancelled result.
                getActivity().finish();
                break;
            case R.id.tv_select_file_send:
                // The send path runs only when ClickUtil.notFastClick() allows it, on top of the
                // debouncing listener set in the view binding. The list goes out with RESULT_OK as
                // a Serializable extra under the key "data".
                if(ClickUtil.notFastClick()){
                    Intent intent = new Intent();
                    intent.putExtra("data", selectFileBeans);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void initView() {
        viewPager.setScanScroll(false);
        // Page order matters: index 0 is the recent page and index 1 the local page, which matches
        // the radio button mapping below.
        fragmentList = new ArrayList<Fragment>(Arrays.asList(
            new RecentFileFragment(), new LocalFileFragment()));
        // getChildFragmentManager makes the page fragments belong to this fragment rather than to
        // the activity.
        myViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.setCurrentItem(0);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // A checked id other than these two buttons leaves the current page unchanged.
                if (i == R.id.rb_select_file_recent) {
                    viewPager.setCurrentItem(0);
                } else if (i == R.id.rb_select_file_local) {
                    viewPager.setCurrentItem(1);
                }
            }
        });

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    /**
     * An event with key 3063 adds its bean and one with key 3064 removes it; any other key is
     * ignored. Delivery on the MAIN thread is what lets the handlers update tvSend directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSync(DataSynEvent<SelectFileBean> event) {
        if (event.key == 3063) {
            addPath(event.data);
        } else if (event.key == 3064) {
            deletePath(event.data);
        }
    }

    /**
     * Appends the bean, then updates the label. For example, three picks read 发送(3) with the
     * button enabled and fully opaque; at zero picks the button is disabled at 0.2 alpha.
     */
    private void addPath(SelectFileBean selectFileBean) {
        selectFileBeans.add(selectFileBean);
        tvSend.setText("发送("+selectFileBeans.size()+")");
        if(selectFileBeans.size()>0){
            tvSend.setEnabled(true);
            tvSend.setAlpha(1);
        }else{
            tvSend.setEnabled(false);
            tvSend.setAlpha((float) 0.2);
        }
        count_already_select = selectFileBeans.size();
    }

    /**
     * Removes at most one entry, the first match, then refreshes the button the same way addPath
     * does. When the incoming bean has path type 0, entries are matched by media URL. Otherwise,
     * only entries whose own path type is 1 are compared by local path. Each removal is followed
     * at once by break, so the shifted indices are never read.
     */
    private void deletePath(SelectFileBean selectFileBean) {
        for (int i = 0; i < selectFileBeans.size(); i++) {
            SelectFileBean item = selectFileBeans.get(i);
            if (selectFileBean.getPathType() == 0) {
                if (selectFileBean.getMediaUrl().equals(item.getMediaUrl())) {
                    selectFileBeans.remove(item);
                    break;
                }
            } else if (item.getPathType() == 1) {
                if (selectFileBean.getLocalPath().equals(item.getLocalPath())) {
                    selectFileBeans.remove(item);
                    break;
                }
            }
        }
        tvSend.setText("发送("+selectFileBeans.size()+")");
        if(selectFileBeans.size()>0){
            tvSend.setEnabled(true);
            tvSend.setAlpha(1);
        }else{
            tvSend.setEnabled(false);
            tvSend.setAlpha((float) 0.2);
        }
        count_already_select = selectFileBeans.size();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        count_already_select = 0;
    }


    /**
     * Serves the fixed page list by index; a null list yields zero pages.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mList;

        public MyViewPagerAdapter(FragmentManager fm, List<Fragment> mList) {
            super(fm);
            this.mList = mList;
        }

        @Override
        public Fragment getItem(int i) {
            return mList == null ? null : mList.get(i);
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        /**
         * Left empty so FragmentPagerAdapter does not detach a page that scrolls out of view,
         * which keeps both pages alive.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }
    }

}
