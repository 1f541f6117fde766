/*
 * Lets the user type a keyword, search their recent files through SearchRecentFilePresenter, and
 * pick files from the results. Each edit keeps searchKey in step with the box and shows or hides
 * the keyword row and clear icon. The IME search key, or a tap on the keyword row, sends searchKey
 * with the logged-in user id to the presenter, which answers through searchFile or onError.
 * searchFile sorts the results into parallel group and child lists for the adapter. Tapping a
 * child toggles its uid in the static RecentFileFragment.selectFileIdList, which other fragments
 * share, and posts a DataSynEvent over EventBus.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_chat.bean.RecentFileBean;
import com.jalnotro.helpservice.module_chat.bean.SelectFileBean;
import com.jalnotro.helpservice.module_chat.presenter.SearchRecentFilePresenter;
import com.jalnotro.helpservice.module_chat.view.adapter.RecentFileExpandableListAdapter;
import com.jalnotro.helpservice.module_chat.view.viewimp.SearchRecentFileView;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.ClickUtil;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.FileUtils;
import com.jalnotro.helpservice.util.SoftInputKeyboardUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchRecentFileFragment extends BaseFragment<SearchRecentFileView, SearchRecentFilePresenter> implements SearchRecentFileView {

    private static final String TAG = "SearchRecentFileFragment";

    @BindView(R.id.etSearch) EditText etSearch;
    @BindView(R.id.iv_clear_input) ImageView ivClear;
    @BindView(R.id.tv_search_file_keyword) TextView tvSearchKey;
    @BindView(R.id.ll_search_file_empty) LinearLayout llEmpty;
    @BindView(R.id.tv_search_file_empty_tips) TextView tvEmptyTips;
    @BindView(R.id.ll_search_file_content) LinearLayout llContent;
    @BindView(R.id.elv_search_recent_file) ExpandableListView explistview;
    /**
     * Set in initData; searchFile and the child click listener both read it.
     */
    private RecentFileExpandableListAdapter adapter;

    /**
     * Parallel lists: groupData.get(i) is the header for childrenData.get(i). searchFile rebuilds
     * both before passing them to the adapter.
     */
    private List<String> groupData = new ArrayList<>();
    private List<List<RecentFileBean>> childrenData = new ArrayList<>();

    /**
     * Holds the search box text. It is an empty string, never null, when the box is empty, so
     * searches and the empty-result tip can read it directly.
     */
    private String searchKey = "";


    @Override
    public SearchRecentFilePresenter createPresenter() {
        return new SearchRecentFilePresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_search_recent_file;
    }

    @Override
    public void initUI() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    searchKey = s.toString();
                    tvSearchKey.setVisibility(View.VISIBLE);
                    tvSearchKey.setText("搜索：”" + searchKey + "”");
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    searchKey = "";
                    tvSearchKey.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE keeps the icon's space in the layout, so the
                    // input does not shift when the icon hides.
                    ivClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(searchKey)) {
                    SoftInputKeyboardUtils.hideSoftKeyboard(etSearch);
                    presenter.searchFile(App.getLoginBean().getUserId(), searchKey);
                    // The keyword row hides once the search is sent and comes back on the next
                    // edit.
                    tvSearchKey.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        adapter = new RecentFileExpandableListAdapter(getContext());
        explistview.setAdapter(adapter);
        explistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                RecentFileBean bean = (RecentFileBean) adapter.getChild( groupPosition, childPosition );
                // The limit is 10 selected files. At 10, a tap on an unselected file only shows
                // the toast. A tap on an already selected file still goes through, so it can be
                // deselected.
                if (SelectFileFragment.count_already_select == 10 && !RecentFileFragment.selectFileIdList.contains(bean.getUid())) {
                    ToastMaster.toast(String.format(context.getString(R.string.tips_select_file_count), 10));
                    return false;
                }
                // Built fresh on each tap from the recent-file bean. Its file id comes from the
                // clock, not from the bean's uid.
                SelectFileBean fileBean = new SelectFileBean();

                fileBean.setFileId(System.currentTimeMillis() + "");
                fileBean.setName(bean.getFileName());
                fileBean.setLocalPath(bean.getFileLocalPath());
                fileBean.setMediaUrl(bean.getFilePath());
                fileBean.setSize(bean.getFileSize());
                // The value is in seconds, not milliseconds. For example, a clock of
                // 1,000,000,000,000 ms gives 1,000,000,000 s, and adding 604800 gives
                // 1,000,604,800.
                fileBean.setValidTime((System.currentTimeMillis() / 1000) + 604800);//文件有效期默认7天， 单位秒
                fileBean.setPathType(0);
                // Toggle: a selected uid is removed and event 3064 is posted; otherwise the uid is
                // added and event 3063 is posted. Both events carry fileBean.
                if (RecentFileFragment.selectFileIdList.contains(bean.getUid())) {
                    RecentFileFragment.selectFileIdList.remove(bean.getUid());
                    DataSynEvent event = new DataSynEvent<>(3064, fileBean);
                    EventBus.getDefault().post(event);
                } else {
                    RecentFileFragment.selectFileIdList.add(bean.getUid());
                    DataSynEvent event = new DataSynEvent<>(3063, fileBean);
                    EventBus.getDefault().post(event);
                }
                // Redraws the rows so they reflect the changed selection list.
                adapter.notifyDataSetChanged();

                return false;
            }
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    /**
     * One handler serves all three bound views. The keyword-row tap repeats the editor search, and
     * ClickUtil.notFastClick guards it against rapid taps.
     */
    @OnClick({R.id.tvCancel, R.id.iv_clear_input, R.id.tv_search_file_keyword})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_input:
                etSearch.setText("");
                break;
            case R.id.tvCancel:
                finish();
                break;
            case R.id.tv_search_file_keyword:
                if (ClickUtil.notFastClick()) {
                    presenter.searchFile(App.getLoginBean().getUserId(), searchKey);
                    tvSearchKey.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void searchFile(ResponseListData<RecentFileBean> responseListData) {
        if (responseListData.isSuccess()) {
            //将数据按分组整理
            List<RecentFileBean> datas = responseListData.getData();
            // An empty result hides the list and shows the tip with the key. It returns before the
            // group lists are cleared, so the adapter keeps its previous data behind the hidden
            // list.
            if (datas.size() > 0) {
                llContent.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
            } else {
                llContent.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
                tvEmptyTips.setText("没有找到与“" + searchKey + "“相关的文件");
                return;
            }

            groupData.clear();
            childrenData.clear();
            List<RecentFileBean> wordList = new ArrayList<>();
            List<RecentFileBean> excelList = new ArrayList<>();
            List<RecentFileBean> pdfList = new ArrayList<>();
            List<RecentFileBean> otherList = new ArrayList<>();
            // Suffixes are lowercased before FileUtils.getFileType. PDF, WORD and EXCEL get their
            // own lists; PIC, VIDEO, AUDIO, PPT, ZIP and TXT share the 其他 list; any other type is
            // dropped.
            for (int i = 0; i < datas.size(); i++) {
                RecentFileBean bean = datas.get(i);
                String suffix = bean.getFileSuffix().toLowerCase();
                switch (FileUtils.getFileType(suffix)) {
                    case PDF:
                        pdfList.add(bean);
                        break;
                    case WORD:
                        wordList.add(bean);
                        break;
                    case EXCEL:
                        excelList.add(bean);
                        break;
                    case PIC:
                    case VIDEO:
                    case AUDIO:
                    case PPT:
                    case ZIP:
                    case TXT:
                        otherList.add(bean);
                        break;
                    default:
                        break;
                }
            }
            // Groups are added in the fixed order WORD, EXCEL, PDF, 其他, and only when non-empty.
            // For example, results typed PDF, WORD, PDF give the groups WORD (1 file) and PDF (2
            // files).
            if (wordList.size() > 0) {
                groupData.add("WORD");
                childrenData.add(wordList);
            }
            if (excelList.size() > 0) {
                groupData.add("EXCEL");
                childrenData.add(excelList);
            }
            if (pdfList.size() > 0) {
                groupData.add("PDF");
                childrenData.add(pdfList);
            }
            if (otherList.size() > 0) {
                groupData.add("其他");
                childrenData.add(otherList);
            }
            for (int i = 0; i < groupData.size(); i++) {
                LogUtil.e(TAG, "----------group" + i + "----=" + groupData.get(i));
            }
            for (int i = 0; i < childrenData.size(); i++) {
                LogUtil.e(TAG, "----------child" + i + "--size--=" + childrenData.get(i).size());
            }

            // Passes the shared selection list and the key along with the rebuilt groups.
            adapter.refreshData(groupData, childrenData, searchKey, RecentFileFragment.selectFileIdList);

            // Expands the first non-empty group, which is WORD in the example above.
            explistview.expandGroup(0);

        } else {
            // A failed response only shows the server message, and the previous list stays as it
            // was.
            ToastMaster.toast(responseListData.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastMaster.toast("查询失败");
        LogUtil.e(TAG, "-----onError---" + e.getMessage());
    }
}
