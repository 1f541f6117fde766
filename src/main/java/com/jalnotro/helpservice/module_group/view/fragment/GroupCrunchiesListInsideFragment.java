/*
 * Shows one ranking list, for one period of one ranking type, and works out the caption for it.
 * newInstance stores type and pos in the arguments. initData rereads them, takes groupId from the
 * host intent and asks the presenter for group rankings when type is 群排行, or for member rankings
 * in this group otherwise. The response fills the adapter, copies the matching entry's rank into a
 * static field on GroupCrunchiesFragment chosen by pos, and rewrites title, which the parent tab
 * fragment reads and posts.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_group.bean.ListRankingBean;
import com.jalnotro.helpservice.module_group.imp.GroupCrunchiesView;
import com.jalnotro.helpservice.module_group.presenter.GroupCrunchiesRresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

public class GroupCrunchiesListInsideFragment extends BaseFragment<GroupCrunchiesView, GroupCrunchiesRresenter> implements GroupCrunchiesView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private ListAdapter listAdapter;
    private String type, groupId;
    private int pos;
    /**
     * Caption for this page. It is empty until getData sets a not-ranked message, and it is
     * replaced by the rank once a matching entry arrives.
     */
    public String title = "";

    public static GroupCrunchiesListInsideFragment newInstance(String type, int pos) {
        Bundle bundle = new Bundle();
        GroupCrunchiesListInsideFragment fragment = new GroupCrunchiesListInsideFragment();
        bundle.putString("type", type);
        bundle.putInt("pos", pos);
        fragment.setArguments(bundle);
        fragment.type = type;
        fragment.pos = pos;
        return fragment;
    }

    @Override
    public void initUI() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        listAdapter = new ListAdapter();
        mRecyclerView.setAdapter(listAdapter);
    }

    @Override
    public void initData() {
        // groupId is compared with each group entry and is sent along with member queries.
        groupId = getIntent().getStringExtra("groupId");
        // Rereading from the arguments restores type and pos from the bundle, not only from the
        // fields set in newInstance.
        type = getArguments().getString("type");
        pos = getArguments().getInt("pos");
        getData();
    }

    private void getData() {
        // Setting title before the request keeps the not-ranked text in place if no entry matches.
        // pos goes out as a string, so 2 becomes "2" for the weekly list.
        if (type.equals("群排行")) {
            title = "本群暂未上榜";
            getPresenter().queryListRanking(pos + "");
        } else {
            title = "您暂未上榜";
            getPresenter().queryListMemberRanking(groupId, pos + "");
        }
    }

    @Override
    public GroupCrunchiesRresenter createPresenter() {
        return new GroupCrunchiesRresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_crunchies_list_inside;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void queryListRanking(ResponseListData<ListRankingBean> datas) {
        if (datas.isSuccess()) {
            List<ListRankingBean> list = datas.getData();
            listAdapter.setNewData(list);
            // Checks every entry. For an entry whose groupId equals this group, pos picks the
            // static slot: 1 is real-time, 2 is week and any other value is month. For example,
            // pos 2 with a match ranked 5 sets groupWeekNum to 5 and title to 本群排名：第5名.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).groupId.equals(groupId)) {
                    if (pos == 1) {
                        GroupCrunchiesFragment.groupRealNum = list.get(i).ranking;
                    } else if (pos == 2) {
                        GroupCrunchiesFragment.groupWeekNum = list.get(i).ranking;
                    } else {
                        GroupCrunchiesFragment.groupMonthNum = list.get(i).ranking;
                    }
                    title = "本群排名：第" + list.get(i).ranking + "名";
                }
                // Only the real-time page posts its caption on load. The other pages reach
                // subscribers later, through the parent's getTitle on a tab change.
                if (pos == 1) {
                    EventBus.getDefault().post(new GroupDataSynEvent<>(GroupDataSynEvent.show_group_crunchise_num, title));
                }
            }
        } else {
            // On failure the list keeps its previous rows and the server message is shown as a
            // toast.
            ToastMaster.toast(datas.getMsg());
        }
    }

    @Override
    public void queryListMemberRanking(ResponseListData<ListRankingBean> datas) {
        if (datas.isSuccess()) {
            List<ListRankingBean> list = datas.getData();
            listAdapter.setNewData(list);
            for (int i = 0; i < list.size(); i++) {
                // Matches on the logged-in user's id instead of groupId and fills the user slots
                // by the same pos rule. It updates title without posting it.
                if (App.getLoginBean().getUserId().equals(list.get(i).userId)) {
                    if (pos == 1) {
                        GroupCrunchiesFragment.userRealNum = list.get(i).ranking;
                    } else if (pos == 2) {
                        GroupCrunchiesFragment.userWeekNum = list.get(i).ranking;
                    } else {
                        GroupCrunchiesFragment.userMonthNum = list.get(i).ranking;
                    }
                    title = "您当前排名：第" + list.get(i).ranking + "名";
                }
            }
        } else {
            ToastMaster.toast(datas.getMsg());
        }
    }

    /**
     * Row adapter that reads the enclosing fragment's type on every bind, so one class renders
     * both group rows and member rows.
     */
    public class ListAdapter extends BaseQuickAdapter<ListRankingBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_group_crunchies_list_inside);
        }

        @Override
        protected void convert(BaseViewHolder helper, ListRankingBean item) {
            ImageView ivs = helper.getView(R.id.ivHeat);
            String url;
            if (type.equals("群排行")) {
                helper.setText(R.id.tvName, item.groupName);
                url = item.groupHeadImg;
            } else {
                helper.setText(R.id.tvName, item.userName);
                url = item.userHeadImg;
            }
            // Loads the avatar cropped to a circle, showing touxiang until the image is ready.
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.touxiang)
                    .into(ivs);
            helper.setText(R.id.tvEnergy, item.energy + "");
            helper.setText(R.id.tvNum, item.ranking + "");
            // Ranks above 3 show the number as text. Ranks up to 3 show the ivNum image instead,
            // with its own drawable for 1, 2 and 3. For example, rank 2 shows
            // group_crunchies_num_2 in place of the text.
            if (item.ranking > 3) {
                helper.setGone(R.id.ivNum, false);
                helper.setGone(R.id.tvNum, true);
            } else {
                helper.setGone(R.id.ivNum, true);
                helper.setGone(R.id.tvNum, false);
                if (item.ranking == 1) {
                    helper.setImageResource(R.id.ivNum, R.drawable.group_crunchies_num_1);
                } else if (item.ranking == 2) {
                    helper.setImageResource(R.id.ivNum, R.drawable.group_crunchies_num_2);
                } else if (item.ranking == 3) {
                    helper.setImageResource(R.id.ivNum, R.drawable.group_crunchies_num_3);
                }
            }
        }
    }
}
