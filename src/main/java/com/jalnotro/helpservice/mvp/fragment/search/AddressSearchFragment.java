/*
 * Lets the user type a place name, search for it near the main location, and return the chosen
 * place to the calling activity. initData installs a text watcher that copies the input into
 * search and shows llSearchText. Tapping that row starts an asynchronous point-of-interest query
 * for the current search text. The query is limited to the main location's city code and to a 30
 * km circle around its point, and it returns up to 50 items. The callback either fills the adapter
 * or shows the no-result panel. Tapping a list item puts the PoiItem under "poiInfo" in the host's
 * intent and sets RESULT_OK before finishing.
 */
package com.jalnotro.helpservice.mvp.fragment.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.module_video.adapter.SelectLocationAdapter;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressSearchFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
  /**
   * The arguments Bundle is empty; initData reads the mode from the host activity's intent
   * instead.
   */
  public static AddressSearchFragment newInstance() {
    Bundle args = new Bundle();
    AddressSearchFragment fragment = new AddressSearchFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @BindView(R.id.ivBack)
  ImageView ivBack;
  @BindView(R.id.ivSearch)
  ImageView ivSearch;
  @BindView(R.id.etSearch)
  EditText etSearch;
  @BindView(R.id.ivExit)
  ImageView ivExit;
  @BindView(R.id.tv_cancel)
  TextView tvCancel;
  @BindView(R.id.tv_searchFriend)
  TextView tvSearchFriend;
  @BindView(R.id.tv_search_text)
  TextView tvSearchText;
  @BindView(R.id.ll_search_text)
  LinearLayout llSearchText;
  @BindView(R.id.header)
  MaterialHeader header;
  @BindView(R.id.rvRecyclerView)
  RecyclerView rvRecyclerView;
  @BindView(R.id.mSmartRefreshLayout)
  SmartRefreshLayout mSmartRefreshLayout;
  @BindView(R.id.rc_empty_tv)
  TextView rc_empty_tv;
  @BindView(R.id.ll_no_result)
  LinearLayout ll_no_result;


  /**
   * Latest text from etSearch, written on every edit by afterTextChanged and read when a search
   * starts.
   */
  private String search;
  SelectLocationAdapter mAdapter;
  private PoiSearch poiSearch;
  List<PoiItem> poiInfosSearch;

  /**
   * One-shot flag: the first non-empty search result stores its first title in dingweiAddress, and
   * later searches leave that value alone.
   */
  public boolean dingweiAddressBool = true;
  String dingweiAddress = "";

  /**
   * Mode from the intent extra "type". Only "address" changes behaviour, and null or any other
   * value takes the default branches.
   */
  private String type;

  @Override
  public void initUI() {
    // Pull-to-refresh and load-more are both off, so the list changes only through search results.
    mSmartRefreshLayout.setEnableRefresh(false);
    mSmartRefreshLayout.setEnableLoadMore(false);
    // Back and cancel both call finish() directly, with no setResult call here.
    RxView.clicks(ivBack).subscribe(o -> finish());
    RxView.clicks(tvCancel).subscribe(o -> finish());
    // Clearing the text fires afterTextChanged with length 0, which hides ivExit and llSearchText.
    // The field then regains focus with the keyboard forced visible.
    RxView.clicks(ivExit).subscribe(o -> {
      etSearch.setText("");
      etSearch.setFocusable(true);
      etSearch.setFocusableInTouchMode(true);
      etSearch.requestFocus();
      getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    });
    RxView.clicks(llSearchText).subscribe(o -> {

      llSearchText.setVisibility(View.GONE);
      rvRecyclerView.setVisibility(View.VISIBLE);

      // The keyword is the search field, the category is empty and the city comes from the main
      // location. The same main location also supplies the centre point below.
      PoiSearch.Query query = new PoiSearch.Query(search, "", LocationInfoManager.getInstance().getMainLocationArea().getCityCode());
      query.setPageSize(50);// 设置每页最多返回多少条poiitem
      query.setPageNum(1);// 设置查询页码
      LatLonPoint centerpoint = LocationInfoManager.getInstance().getMainLocationArea().getLatLonPoint();
      // Each tap builds a new PoiSearch with its own listener, replacing the reference held in
      // poiSearch.
      poiSearch = new PoiSearch(getActivity(), query);
      poiSearch.setBound(new PoiSearch.SearchBound(centerpoint, 30000));// 设置搜索区域为以centerpoint为圆心，其周围30000米范围
      poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult result, int i) {

          // A null result is treated the same as an empty list.
          poiInfosSearch = result != null ? result.getPois() : null;
          if (poiInfosSearch != null && poiInfosSearch.size() > 0) {

            if (dingweiAddressBool) {
              dingweiAddressBool = false;
              dingweiAddress = poiInfosSearch.get(0).getTitle();
            }


            // A non-empty result replaces the adapter's list. An empty one clears it below and
            // shows ll_no_result.
            if (mAdapter != null) {
              mAdapter.setNewData(poiInfosSearch);
            }

          }

          // Empty case: the panel says no matching address was found, and the list is cleared so
          // earlier results do not remain on screen.
          if (poiInfosSearch == null || poiInfosSearch.size() == 0) {
            ll_no_result.setVisibility(View.VISIBLE);
            rc_empty_tv.setText("找不到相关地址");
            if (mAdapter != null) {
              mAdapter.setNewData(new ArrayList<>());
            }

          } else {
            ll_no_result.setVisibility(View.GONE);
          }

        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
      });
      // Returns at once. The results arrive later in onPoiSearched.
      poiSearch.searchPOIAsyn();

    });


    // The field takes focus and the keyboard is shown as soon as the screen opens.
    etSearch.setFocusable(true);
    etSearch.setFocusableInTouchMode(true);
    etSearch.requestFocus();
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);


    mAdapter = new SelectLocationAdapter();
    rvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    rvRecyclerView.setHasFixedSize(true);
    rvRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(1, ScreenUtils.INSTANCE.dip2px(16), ScreenUtils.INSTANCE.dip2px(16), getResources().getColor(R.color.color_EAEAEA)));
    rvRecyclerView.setAdapter(mAdapter);
    // position indexes the adapter's current data, which the last non-empty search set. The item
    // goes back to the caller under "poiInfo" with RESULT_OK.
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      PoiItem poiInfos = mAdapter.getItem(position);
      Intent intent = getIntent();
      intent.putExtra("poiInfo", poiInfos);
      getActivity().setResult(Activity.RESULT_OK, intent);
      finish();
    });
  }

  @Override
  public void initData() {
    etSearch.setHint("请输入搜索内容");
    type = getIntent().getStringExtra("type");

    // In "address" mode, the search row starts hidden until the user types.
    if (!TextUtils.isEmpty(type) && type.equals("address")) {
      llSearchText.setVisibility(View.GONE);
    }

    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }


      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        search = s.toString();

        if (s.length() == 0) {
          ivExit.setVisibility(View.GONE);
          llSearchText.setVisibility(View.GONE);
        } else {
          ivExit.setVisibility(View.VISIBLE);

          // Both branches show the search row, but only "address" mode copies the text into
          // tvSearchText. For example, typing "a" in that mode shows the row with "a"; in other
          // modes the row appears with its text unchanged.
          if (!TextUtils.isEmpty(type) && type.equals("address")) {
            llSearchText.setVisibility(View.VISIBLE);
            tvSearchText.setText(s);
          } else {
            llSearchText.setVisibility(View.VISIBLE);
          }


        }
      }
    });
  }

  @Override
  public int getRootViewId() {
    // The layout is shared by name with the nearby search screen.
    return R.layout.fragment_nearby_search;
  }

  @Override
  public BasePresenter createPresenter() {
    // Uses the plain base presenter, since every search here runs directly through PoiSearch.
    return new BasePresenter<>(getApp());
  }

}
