/*
 * Shows a pick-a-city screen: a list of cities grouped by first letter, a header grid with a
 * located-city tile and recent picks, and a letter side bar that jumps through the list. The city
 * list is read from a SharedPreferences cache when it was saved less than a day ago; otherwise it
 * is fetched through CitySelectPresenter and then cached. Tapping a header tile saves the area
 * through the presenter, posts it on EventBus, returns it as the "SELECTED_RESULT" extra and
 * finishes. List rows, search and map each open another screen under request code 101, and an area
 * that screen returns is handled the same way. EventBus is registered in init and unregistered in
 * onDestroy, and a GpsCityEvent delivered in between refreshes the located tile's name through a
 * server query.
 */
package com.jalnotro.helpservice.mvp.fragment.house;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.desmond.citypicker.bean.OnDestoryEvent;
import com.desmond.citypicker.bean.Options;
import com.desmond.citypicker.tools.PxConvertUtil;
import com.desmond.citypicker.tools.SysUtil;
import com.desmond.citypicker.views.pull2refresh.RefreshRecyclerView;
import com.desmond.citypicker.views.pull2refresh.callback.IOnItemClickListener;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AreaListBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.db.bean.AreaBean;
import com.jalnotro.helpservice.db.bean.CityListBean;
import com.jalnotro.helpservice.db.bean.CurrentAreaBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.presenter.house.CitySelectPresenter;
import com.jalnotro.helpservice.util.GpsCityEvent;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.util.TimeUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.CityPicker;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.view.adapter.CitySelectAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for three sources: clicks on cancel, search and the header's map entry;
 * taps on list rows; and letter picks on the side bar.
 */
public class CitySelectActivity extends AppCompatActivity implements View.OnClickListener, IOnItemClickListener, WaveSideBar.OnSelectIndexItemListener {

    protected RefreshRecyclerView contentRrv;
    protected TextView tvCancel;
    /**
     * Flat list of cities in the order the groups and rows arrive; an adapter position is this
     * index plus the header count.
     */
    protected List<CityListBean> datas;
    protected WaveSideBar contentWsb;
    /**
     * Side bar letters; the first entry is a single space that stands for the header at the top of
     * the list.
     */
    protected List<String> pyIndex;
    /**
     * Letter to first index in datas, filled lazily by onSelectIndexItem so each letter is
     * searched for at most once per data set.
     */
    protected HashMap<String, Integer> indexPosMap;
    protected LinearLayout llSearch;
    protected CitySelectAdapter adapter;
    protected Options options;
    protected boolean useGpsCity;
    /**
     * Starts as CityPicker.gpsArea; if that is null, setHeaderViewValue swaps in a placeholder and
     * starts location.
     */
    protected AreaBean gpsCity;
    /**
     * Capped at 12 before it is used to read history.
     */
    protected int maxHistory;
    protected View headerView;
    protected LinearLayout llLeft;
    protected LinearLayout llRight;
    protected TextView tvCurrent;
    protected GridLayout glHistory;
    protected List<AreaBean> historyCitys;
    /**
     * Pixel width of one column of glHistory, computed once in getHeaderView and used to size
     * every tile.
     */
    protected int headerCityWidth;

    protected CitySelectPresenter citySelectPresenter;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select_picker);
        setStatusBar();
        // Runs after setContentView, because registerViews looks up views in that layout.
        init(savedInstanceState);
    }

    /**
     * Order matters: options must be read before the header uses them, views must be found before
     * setData fills contentRrv, and EventBus is registered before setData can start location, so a
     * GpsCityEvent arriving from then on is delivered.
     */
    protected void init(Bundle savedInstanceState) {
        receiveDatas();
        registerViews();
        EventBus.getDefault().register(this);

        citySelectPresenter=new CitySelectPresenter(App.getInstance());
       // A null result means the cache is missing, older than a day, or could not be read; only
       // then is the list fetched from the server.
       if(getAreaListBeanToDB()!=null){
           setData(getAreaListBeanToDB());
       }else {
        getData();
       }


    }

    private void setStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setFitsSystemWindows(false);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setFitsSystemWindows(true);
        } else {
            window.getDecorView().setFitsSystemWindows(true);
        }
    }

    /**
     * Returns the cached list unless it is over 86,400,000 ms (24 hours) old. Example: saved 25
     * hours ago, the age is 90,000,000 ms, which exceeds the limit, so null is returned. Read
     * errors are logged and also give null.
     */
    public AreaListBean getAreaListBeanToDB() {
        AreaListBean bean = null;
        try {
            bean = (AreaListBean) SharedPreferencesUtils.getDataBean(App.getInstance(), "user_cache.sp", "areaListBean");
            if (bean != null) {
                if (TimeUtils.getTimeLong() - bean.getSavaTime() > 1000 * 60 * 60 * 24) {
                    return null;
                }
            }
        } catch (Exception e) {
            Log.d("zhufu-记录城市列表—数据库异常", e.toString());
            return null;
        }
        return bean;
    }

    /**
     * Stamps the current time before writing, so getAreaListBeanToDB can judge its age; a failed
     * write is only logged.
     */
    public void saveAreaListBeanToDB(AreaListBean data) {
        try {
            data.setSavaTime(TimeUtils.getTimeLong());
            SharedPreferencesUtils.saveDataBean(App.getInstance(), "user_cache.sp", "areaListBean", data);
        } catch (Exception e) {
            Log.d("zhufu-记录城市列表—数据库异常", e.toString());
        }
    }

    /**
     * 获取城市列表
     */
    public void getData() {

        // On success the list is shown and then cached; on failure only the server message is
        // toasted and the list stays empty.
        citySelectPresenter.getAreaList(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData responseData) {
                if (responseData.isSuccess()) {
                    AreaListBean data = (AreaListBean) responseData.getData();
                    setData(data);
                    saveAreaListBeanToDB(data);
                } else {
                    ToastMaster.toast(responseData.getMsg());
                }
            }
        });
    }

    /**
     * Options come from the "OPTIONS" extra; without it, defaults are built with a history limit
     * of 5.
     */
    protected void receiveDatas() {
        options = getIntent().getParcelableExtra("OPTIONS");
        if (options == null) {
            options = new Options(this.getApplicationContext());
            options.setMaxHistory(5);
        }
        options.setContext(this.getApplicationContext());
        useGpsCity = options.isUseGpsCity();
        gpsCity = CityPicker.gpsArea;

        maxHistory = options.getMaxHistory();
    }

    protected void registerViews() {
        contentRrv = (RefreshRecyclerView) findById(R.id.contentRrv);
        contentWsb = (WaveSideBar) findById(R.id.contentWsb);
        llSearch = (LinearLayout) findById(R.id.llSearch);
        tvCancel = (TextView) findById(R.id.tvCancel);
        llSearch.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * Refreshes the located area from LocationInfoManager, then flattens each letter group into
     * datas. Each row's id becomes both the city code and the id, and its letter comes from the
     * group. Example: groups A with two rows and B with one give pyIndex [" ", "A", "B"] and datas
     * of three cities at indexes 0 to 2. It then wires the list, header and side bar, and starts
     * indexPosMap afresh so old positions never point into new data.
     */
    public void setData(AreaListBean listBean) {

        if (LocationInfoManager.getInstance().getLocationBaseArea() != null)
            CityPicker.setGpsCity(LocationInfoManager.getInstance().getLocationBaseArea());
        datas = new ArrayList<>();
        pyIndex = new ArrayList<>();
        // The leading space lets the side bar jump back to the header.
        pyIndex.add(" ");
        //添加数据
        for (AreaListBean.ListBean bean : listBean.getList()) {
            String first = bean.getFirst();
            pyIndex.add(bean.getFirst());
            for (AreaListBean.ListBean.RowsBean rowsBean : bean.getRows()) {
                CityListBean cityInfo = new CityListBean();
                cityInfo.setCityName(rowsBean.getName());
                cityInfo.setCityCode(rowsBean.getId() + "");
                cityInfo.setId(rowsBean.getId() + "");
                cityInfo.setHot(false);
                cityInfo.setCityPYFirst(first);
                cityInfo.setLevelType(rowsBean.getLevelType());
                datas.add(cityInfo);
            }
        }

        adapter = new CitySelectAdapter(this.getApplicationContext());

        contentRrv.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        contentRrv.addItemDecoration(new SakaRecyclerViewDivider(1, 0, 0, getResources().getColor(R.color.line_bg)));
        contentRrv.setAdapter(adapter);
        // getHeaderView returns the same view after its first call.
        contentRrv.addHeaderView(getHeaderView());
        contentRrv.setOnItemClickListener(this);
        contentRrv.disablePullLable();

        adapter.setData(datas);
        adapter.notifyDataSetChanged();
        // Sized to the number of letters; entries are added only when a letter is first picked.
        indexPosMap = new HashMap<>(pyIndex.size());
        contentWsb.setIndexItems(pyIndex.toArray(new String[pyIndex.size()]));
        contentWsb.setOnSelectIndexItemListener(this);
        contentWsb.setTextColor(Color.GRAY);
    }

    /**
     * Inflates the header only once. Column width is the screen width minus the grid's left and
     * right padding, divided by its column count. Example: 1080 px wide, 30 px padding on each
     * side, 3 columns gives (1080 - 60) / 3 = 340 px.
     */
    protected View getHeaderView() {
        if (headerView != null) {
            return headerView;
        }
        headerView = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.city_select_header, contentRrv.getRecyclerView(), false);
        llLeft = findById(headerView, R.id.llLeft);
        llRight = findById(headerView, R.id.llRight);
        tvCurrent = findById(headerView, R.id.tvCurrent);
        glHistory = findById(headerView, R.id.glHistory);
        llRight.setOnClickListener(this);
        headerCityWidth = (SysUtil.getScreenWidth(this.getApplicationContext())
                - glHistory.getPaddingRight()
                - glHistory.getPaddingLeft())
                / glHistory.getColumnCount();
        setHeaderViewValue();
        return headerView;
    }

    /**
     * Rebuilds the header grid from scratch: the located tile always goes first, followed by up to
     * maxHistory recent picks from the presenter. With no located area yet, a placeholder tile is
     * shown and location is started. With an area but no display name, the name is requested from
     * the server, and its callback calls this method again.
     */
    protected void setHeaderViewValue() {
        historyCitys = new ArrayList<>();
        glHistory.removeAllViews();
        if (this.gpsCity == null) {
            this.gpsCity = new AreaBean();
            gpsCity.setShowName("定位中");
            LocationInfoManager.getInstance().starLogation();

        } else {
            if (TextUtils.isEmpty(gpsCity.getShowName())) {
                getLocationShowName();
            }
        }
        TextView tvCityGps = getTextView(gpsCity, false);
        glHistory.addView(tvCityGps, 0);

        maxHistory = maxHistory > 12 ? 12 : maxHistory;
        historyCitys = citySelectPresenter.getAreaList(maxHistory);

        if (historyCitys != null && historyCitys.size() > 0) {
            for (int i = 0; i < historyCitys.size(); i++) {
                TextView tvCityHistory = getTextView(historyCitys.get(i), true);
                glHistory.addView(tvCityHistory);
            }
        }
        // Shows the name of LocationInfoManager's main area.
        tvCurrent.setText("您正在看： "+LocationInfoManager.getInstance().getMainLocationArea().getShowName());
    }

    /**
     * 根据城市 、是否是历史记录、创建TextView
     */
    protected TextView getTextView(final AreaBean areaBean, final boolean isHistory) {

        int padding = PxConvertUtil.dip2px(getApplicationContext(), 10);
        int leftMargin = PxConvertUtil.dip2px(getApplicationContext(), 5);

        TextView tvCity = new TextView(this);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();

        params.height = PxConvertUtil.dip2px(getApplicationContext(), 40);
        params.width = headerCityWidth - leftMargin * 2;
        params.bottomMargin = leftMargin;
        params.rightMargin = leftMargin;
        params.leftMargin = leftMargin;
        tvCity.setLayoutParams(params);

        tvCity.setPadding(padding, padding, padding, padding);
        tvCity.setGravity(Gravity.CENTER);
        tvCity.setEllipsize(TextUtils.TruncateAt.END);
        tvCity.setMaxLines(1);
        tvCity.setTextSize(12);
        tvCity.setText(areaBean.getShowName());
        if (isHistory) {
            tvCity.setBackgroundResource(R.drawable.bg_100radius_154f5fff);
            tvCity.setTextColor(getResources().getColor(R.color.color_4f5fff));
        } else {
            tvCity.setBackgroundResource(R.drawable.bg_100radius_f7f7f7);
            tvCity.setTextColor(getResources().getColor(R.color.color_222222));
            tvCity.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.version3_location), null, null, null);
            tvCity.setCompoundDrawablePadding(3);
        }
        tvCity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(areaBean.getShowName())) {
                    return;
                }
                whenCitySelected(areaBean, isHistory);
            }
        });
        return tvCity;
    }

    /**
     * Sends the located area's code, parent id, uid and name. Only a successful reply with a
     * non-empty areaName updates the tile and redraws the header; any other reply leaves it
     * unchanged.
     */
    private void getLocationShowName() {

        citySelectPresenter.queryCurrentArea(gpsCity.getCityCode(), gpsCity.getParentId(), gpsCity.getUid(), gpsCity.getName(), new SimpleMyCallBack<ResponseData<CurrentAreaBean>>() {
            @Override
            public void onNext(ResponseData<CurrentAreaBean> responseData) {
                if (responseData.isSuccess() && responseData.getData() != null && !TextUtils.isEmpty(responseData.getData().areaName)) {
                    CurrentAreaBean currentAreaBean = responseData.getData();

                    gpsCity.setShowName(currentAreaBean.areaName);
                    setHeaderViewValue();

                }
            }
        });

    }


    /**
     * Search gets the whole city list to filter. Search and map both use request code 101, so
     * their replies reach onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                onBackPressed();
                break;
            case R.id.llSearch:
                Intent intent = new Intent(this, CitySelectSearchActivity.class);
                // The cast holds because setData builds datas as an ArrayList.
                intent.putParcelableArrayListExtra("datas", (ArrayList<CityListBean>) datas);
                startActivityForResult(intent, 101);
                break;
            case R.id.llRight:
                startActivityForResult(new Intent(this, CitySelectByMapActivity.class), 101);
                break;

        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findById(int id) {
        return (T) findViewById(id);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findById(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    /**
     * A tapped row opens town selection for that city under request code 101.
     */
    @Override
    public void onItemClick(Object item, int position) {
        //选择城市了

        Intent intent = new Intent(this, TownSelectActivity.class);
        intent.putExtra("data", (CityListBean) item);
        startActivityForResult(intent, 101);
    }

    /**
     * Sets the area's select flag to isHistory, saves it through the presenter and posts it on
     * EventBus. It then returns the area to the caller as "SELECTED_RESULT" with RESULT_OK and
     * closes.
     */
    protected void whenCitySelected(AreaBean resultCity, boolean isHistory) {
        resultCity.setSelect(isHistory);
        citySelectPresenter.saveAreaList(resultCity);  //缓存保存选中城市
        EventBus.getDefault().post(resultCity);  //post回选中城市
        Intent intent = new Intent();
        intent.putExtra("SELECTED_RESULT", resultCity);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The space entry scrolls to the header. Any other letter uses its cached index, or scans
     * datas for the first city with that letter and caches the index. Both paths add the header
     * count. Example: datas A, A, B with one header gives "B" at index 2, so the scroll goes to
     * position 3. A letter with no cities does nothing.
     */
    @Override
    public void onSelectIndexItem(String index) {
        //点击了右侧IndexBar
        if (" ".equals(index)) {
            scrollTo(0);
            return;
        } else {
            Integer pos = indexPosMap.get(index);
            if (pos != null) {
                scrollTo(pos + adapter.getHeaderSize());
                return;
            } else {
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getCityPYFirst().equals(index)) {
                        indexPosMap.put(index, i);
                        scrollTo(i + adapter.getHeaderSize());
                        break;
                    }
                }
            }
        }
    }

    protected void scrollTo(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) contentRrv.getRecyclerView().getLayoutManager();
        // An offset of 0 places the item at the top edge of the list.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    /**
     * Delivered on the main thread; stores the new located area and asks the server for its
     * display name.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenLocationSucc(GpsCityEvent bean) {
        setGpsCityStatus(bean.gpsCity);
    }

    private void setGpsCityStatus(AreaBean bean) {
        gpsCity = bean;
        getLocationShowName();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // OnDestoryEvent is posted before unregistering.
        EventBus.getDefault().post(new OnDestoryEvent());
        EventBus.getDefault().unregister(this);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen's reply counts only when both the request code and the result code are
        // 101 and it carries data. Its "data" area is then handled as a history pick.
        if (requestCode == 101 && resultCode == 101 && data != null) {
            whenCitySelected((AreaBean) data.getParcelableExtra("data"), true);

        }
    }

}
