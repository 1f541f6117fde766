/*
 * Shows a two-pane filter screen for used-car searches, with section names on the left and filter
 * controls on the right, and returns the chosen filters to the calling activity. initData asks the
 * presenter for the filter conditions; usedCarConditionsResult then builds a header/item pair for
 * each section and sets up both lists. Each control change writes into the shared
 * usedCarSearchRequest and starts a new search, whose row count is shown on the search button.
 * Scrolling the right list keeps a pinned title and the left selection in step, and tapping a left
 * entry scrolls the right list to that section's header.
 */
package com.jalnotro.helpservice.mvp.fragment.localService.auto.usedCar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarConditionsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarSearchsBean;
import com.jalnotro.helpservice.bean.requestBean.localservice.auto.UsedCarSearchRequest;
import com.jalnotro.helpservice.mvp.adapter.localService.auto.usedCar.ScrollBean;
import com.jalnotro.helpservice.mvp.adapter.localService.auto.usedCar.ScrollLeftAdapter;
import com.jalnotro.helpservice.mvp.adapter.localService.auto.usedCar.ScrollRightAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.localService.auto.usedCar.AutoUsedCarListFilterPresenter;
import com.jalnotro.helpservice.mvp.view.localService.auto.usedCar.IAutoUsedCarListFilterView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AutoUsedCarListFilterFragment extends BaseFragment<IAutoUsedCarListFilterView, AutoUsedCarListFilterPresenter>
    implements IAutoUsedCarListFilterView {
  @BindView(R.id.rec_left)
  RecyclerView recLeft;
  @BindView(R.id.rec_right)
  RecyclerView recRight;
  @BindView(R.id.right_title)
  TextView rightTitle;
  private ScrollLeftAdapter leftAdapter;
  /**
   * The order of these section names matters: right entries are built from them by index, and
   * scrolling selects a left entry by matching its name to the pinned title text.
   */
  private List<String> left = Arrays.asList("车型", "变速箱", "车源类型", "车龄", "里程", "排量", "排放标准", "颜色", "燃料类型","产地", "座位数", "国别");
  private List<ScrollBean> right;
  /**
   * Adapter index of each header in right, one per left entry; it is filled in
   * usedCarConditionsResult and used to scroll to a section.
   */
  private List<Integer> tPosition = new ArrayList<>();
  /**
   * Index of the first visible entry in the right list, which decides the pinned title text; it
   * starts at the first header.
   */
  private int first = 0;
  /**
   * Height of the pinned title, read when the scroll state changes; until then it is 0.
   */
  private int tHeight;
  private LinearLayoutManager rightManager;
  private ScrollRightAdapter rightAdapter;
  @BindView(R.id.tvInit)
  TextView tvInit;
  @BindView(R.id.ivClose)
  ImageView ivClose;

  @BindView(R.id.tvSearch)
  TextView tvSearch;
  UsedCarSearchRequest usedCarSearchRequest = new UsedCarSearchRequest();
  /**
   * color and carLevel hold both the name and the value of the chosen option so they can be
   * returned alongside the request.
   */
  AutoUsedCarConditionsBean.Color color=new AutoUsedCarConditionsBean.Color();
  AutoUsedCarConditionsBean.CarLevel carLevel=new AutoUsedCarConditionsBean.CarLevel();

  @Override
  public int getRootViewId() {
    return R.layout.fragment_localservice_auto_used_car_list_filter;
  }
  public static AutoUsedCarListFilterFragment newInstance() {
    Bundle bundle = new Bundle();
    AutoUsedCarListFilterFragment fragment = new AutoUsedCarListFilterFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void initUI() {

  }

  @Override
  public void initData() {
    // The conditions request is sent before the intent is read, but its result only builds the
    // lists; the request object is replaced here if the caller passed one in.
    getPresenter().usedCarConditions();

    UsedCarSearchRequest u = (UsedCarSearchRequest)getIntent().getSerializableExtra("usedCarSearchRequest");
    if(u!=null) {
      usedCarSearchRequest = u;
    }
    // Page 1 with a page size of 100000 makes the row count shown in usedCarSearchResult cover the
    // whole match set in one response.
    usedCarSearchRequest.setPage("1"); usedCarSearchRequest.setPageSize("100000");
  }

  @Override
  public void showProgress() {

  }

  public void startRefresh() {

  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {
    // Falls back from the message, to toString, to a fixed text when no throwable is given, then
    // shows the result on the search button and as a toast.
    String msg = e == null ? "查询失败" : e.getMessage() != null ? e.getMessage() : e.toString();
    tvSearch.setText(msg);
    ToastMaster.toast(msg);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {

  }

  @Override
  public AutoUsedCarListFilterPresenter createPresenter() {
    return new AutoUsedCarListFilterPresenter(getApp());
  }

  private void initRight() {
    rightManager = new LinearLayoutManager(context);
    rightAdapter = new ScrollRightAdapter(R.layout.fragment_localservice_auto_used_car_list_filter_right, R.layout.layout_right_title, null);
    recRight.setLayoutManager(rightManager);
    recRight.setAdapter(rightAdapter);
    // Each category callback turns a null value, or one containing 不限, into null so that the
    // filter is cleared in the request, then sends a new search.
    rightAdapter.setOnMyItemClickListener(new ScrollRightAdapter.OnMyItemClickListener() {
      @Override
      public void onMyItemGuoBieClick(String value) {
        if(value==null||value.contains("不限")) {
          value = null;
        }
        usedCarSearchRequest.setCountry(value);
        refreshSearch();
      }

      @Override
      public void onMyItemZuoWeiShuClick(String value) {
        if(value==null||value.contains("不限")) {
          value = null;
        }
        usedCarSearchRequest.setBodySeat(value);
        refreshSearch();
      }

      @Override
      public void onMyItemChanDiClick(String value) {
        if(value==null||value.contains("不限")) {
          value = null;
        }
        usedCarSearchRequest.setProductionPlace(value);
        refreshSearch();
      }

      @Override
      public void onMyItemRanliaoClick(String value) {
        if(value==null||value.contains("不限")) {
          value = null;
        }
        usedCarSearchRequest.setFuleType(value);
        refreshSearch();
      }

      @Override
      public void onMyItemColorClick(String value,String name) {
        // For color and level, the name is also cleared when the value is cleared, so the returned
        // bean never pairs a name with a null value.
        if(value==null||value.contains("不限")) {
          value=null;
          name=null;
        }
        color.setName(name);
        color.setValue(value);
        usedCarSearchRequest.setColor(value);
        refreshSearch();
      }

      @Override
      public void onMyItemEnvStandardClick(String value) {
        if(value==null||value.contains("不限")) {
          value = null;
        }
        usedCarSearchRequest.setEnvStandard(value);
        refreshSearch();
      }

      @Override
      public void onMyItemGearBoxClick(String value) {
        if(value==null||value.contains("不限")) {
          value = null;
        }
        usedCarSearchRequest.setGearBox(value);
        refreshSearch();
      }

      @Override
      public void onMyItemCarLevelClick(String value,String name) {
        if(value==null||value.contains("不限")) {
          value=null;
          name=null;
        }
        carLevel.setCode(value);
        carLevel.setName(name);
        usedCarSearchRequest.setCarLevel(value);
        refreshSearch();
      }

      @Override
      public void onMyItemsAgeSetOnRangeListener(float minValue, float maxValue) {
        // %.0f rounds half up, so a slider at 0.4 gives "0" and 5.6 gives "6". A minimum of 0 or a
        // maximum of 6 is stored as null, meaning no bound on that side.
        String s = String.format("%.0f", minValue);
        String s1 = String.format("%.0f", maxValue);
        if(s==null||s.equals("0")) {
          s=null;
        }
        if(s1==null||s1.equals("6")) {
          s1=null;
        }
        usedCarSearchRequest.setHeightCoty(s1);
        usedCarSearchRequest.setLowCoty(s);
        refreshSearch();
      }

      @Override
      public void onMyItemsMileageSetOnRangeListener(float minValue, float maxValue) {
        String s = String.format("%.0f", minValue);
        String s1 = String.format("%.0f", maxValue);
        if(s==null||s.equals("0")) {
          s=null;
        }
        // For mileage, only an upper value of 15 counts as no upper bound; for example, a range
        // from 0 to 15 clears both limits.
        if(s1==null||s1.equals("15")) {
          s1=null;
        }
        usedCarSearchRequest.setHeightTravelKilometre(s1);
        usedCarSearchRequest.setLowTravelKilometre(s);
        refreshSearch();
      }

      @Override
      public void onMyItemsCcSetOnRangeListener(float minValue, float maxValue) {
        String s = String.format("%.0f", minValue);
        String s1 = String.format("%.0f", maxValue);
        if(s==null||s.equals("0")) {
          s=null;
        }
        if(s1==null||s1.equals("6")) {
          s1=null;
        }
        usedCarSearchRequest.setHeightEngineDisplacementL(s1);
        usedCarSearchRequest.setLowEngineDisplacementL(s);
        refreshSearch();
      }

    });
    rightAdapter.setNewData(right);
    // The title text is set from the entry at first before any scrolling, so it shows that entry's
    // header when the list first appears.
    if (right.get(first).isHeader) {
      rightTitle.setText(right.get(first).header);
    }

    // Earlier listeners are removed because initRight runs again on reset, and stacked listeners
    // would each move the title.
    recRight.clearOnScrollListeners();
    recRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The height is read here rather than once at setup so that a title laid out after setup
        // still gives the right offset.
        tHeight = rightTitle.getHeight();
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // When the entry after first is a header whose top is at or above tHeight, the title is
        // pushed up to sit tHeight above it. For example, a top of 30 and a tHeight of 40 put the
        // title at Y -10. Otherwise the title stays pinned at 0.
        if (first + 1 < right.size() && right.get(first + 1).isHeader) {
          View view = rightManager.findViewByPosition(first + 1);
          if (view != null) {
            if (view.getTop() <= tHeight) {
              rightTitle.setY(view.getTop() - tHeight);
            } else {
              rightTitle.setY(0);
            }
          }
        }
        int newFirst = rightManager.findFirstVisibleItemPosition();//第一个可见的View
        // findFirstVisibleItemPosition returns -1 when nothing is visible, and that case is
        // skipped. When the first entry changes, the title returns to Y 0 before its text is
        // updated.
        if (first != newFirst && newFirst >= 0) {
          first = newFirst;
          rightTitle.setY(0);
          if (right.get(first).isHeader) {
            rightTitle.setText(right.get(first).header);
          } else {
            // A non-header entry supplies the title from its item type, which the loop below
            // compares with the left names.
            rightTitle.setText(right.get(first).t.getType());
          }
        }
        // Highlights the left entry whose name equals the current title; if none matches, the
        // selection stays as it was.
        for (int i = 0; i < left.size(); i++) {
          if (left.get(i).equals(rightTitle.getText().toString())) {
            leftAdapter.selectItem(i);
          }
        }
        // Once the last entry is fully visible the last section is selected, even though its
        // header may never reach the top of the list.
        if (rightManager.findLastCompletelyVisibleItemPosition() == right.size() - 1) {
          leftAdapter.selectItem(left.size() - 1);
        }
      }
    });
  }

  private void initLeft() {
    // leftAdapter must exist before the right scroll listener runs, and rightManager must exist
    // before a left entry is tapped, so usedCarConditionsResult sets up both before the user can
    // interact.
    leftAdapter = new ScrollLeftAdapter( R.layout.scroll_left, null);
    recLeft.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    recLeft.setAdapter(leftAdapter);
    leftAdapter.setNewData(left);
    leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.item:
            leftAdapter.selectItem(position);
            // tPosition maps a left index to its header index; for example, left index 2 gives
            // tPosition entry 4, and offset 0 puts that header at the top.
            rightManager.scrollToPositionWithOffset(tPosition.get(position), 0);
            break;
          default:
            break;
        }
      }
    });
  }

  /**
   * 将 dimens 资源值换算为 dp.
   *
   * @param context 上下文.
   * @param unit    dimens资源id.
   * @return dp 值.
   */

  public float getDimens(Context context, int unit) {
    // Divides the pixel size of the resource by the screen density; for example, 48 px at density
    // 3 gives 16.
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();

    float px=context.getResources().getDimension(unit);

    return px / metrics.density;

  }
  /**
   * 根据手机的分辨率从 dp 的单位 转成为 px
   */

  public int dpToPx( Context context,float dp) {

    final float scale = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 16 dp at density
    // 2.75 gives 44.5, which becomes 44.
    return (int) (dp * scale + 0.5f);

  }


  @OnClick({R.id.tvInit, R.id.ivClose, R.id.tvSearch})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tvInit:
        // Rebuilds both lists from the right entries that are already loaded, and clears the
        // filters held in usedCarSearchRequest, color and carLevel.
        usedCarSearchRequest.setCountry(null);
        usedCarSearchRequest.setBodySeat(null);
        usedCarSearchRequest.setProductionPlace(null);
        usedCarSearchRequest.setFuleType(null);
        usedCarSearchRequest.setColor(null);
        usedCarSearchRequest.setEnvStandard(null);
        usedCarSearchRequest.setGearBox(null);
        usedCarSearchRequest.setCarLevel(null);
        usedCarSearchRequest.setHeightCoty(null);
        usedCarSearchRequest.setLowCoty(null);
        usedCarSearchRequest.setHeightTravelKilometre(null);
        usedCarSearchRequest.setLowTravelKilometre(null);
        usedCarSearchRequest.setHeightEngineDisplacementL(null);
        usedCarSearchRequest.setLowEngineDisplacementL(null);
        color = new AutoUsedCarConditionsBean.Color();
        carLevel = new AutoUsedCarConditionsBean.CarLevel();
        refreshSearch();
        // right stays null until the conditions arrive, so before that a reset only clears the
        // request and starts a search.
        if (right == null) {
          break;
        }
        initRight();
        initLeft();
        break;
      case R.id.ivClose:
        // Closes the screen without setting a result, so the caller receives no filter changes.
        finish();
        break;
      case R.id.tvSearch:
        Intent intent=new Intent();
        intent.putExtra("usedCarSearchRequest",usedCarSearchRequest);
        intent.putExtra("color",color);
        intent.putExtra("carLevel",carLevel);
        // The request, color and level go back under the same keys that initData reads, so the
        // screen can be reopened with the current filters.
        getActivity().setResult(Activity.RESULT_OK,intent);
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  public void usedCarSearchResult(ResponseData<AutoUsedCarSearchsBean> data) {
    if(data.isSuccess()) {
      // The row count stands for the number of matches because initData asked for one very large
      // page.
      int size = data.getData().getRows().size();
      tvSearch.setText("找到"+size+"辆车");
    } else {
      tvSearch.setText(data.getMsg());
    }
  }

  @Override
  public void usedCarConditionsResult(ResponseData<AutoUsedCarConditionsBean> data) {
    if(!data.isSuccess()) {
      ToastMaster.toast(data.getMsg());
      return;
    }
    AutoUsedCarConditionsBean condition = data.getData();
    // Builds 24 entries, a header followed by a single item for each of the 12 left names, so the
    // headers sit at the even indices 0 to 22.
    right = new ArrayList<>();

    right.add(new ScrollBean(true, left.get(0)));
    right.add(new ScrollBean(new ScrollBean.ScrollItemBean("1111111", left.get(0), condition)));

    right.add(new ScrollBean(true, left.get(1)));
    right.add(new ScrollBean(new ScrollBean.ScrollItemBean("2222222", left.get(1), condition)));

    right.add(new ScrollBean(true, left.get(2)));
    right.add(new ScrollBean(new ScrollBean.ScrollItemBean("3333333", left.get(2), condition)));

    right.add(new ScrollBean(true, left.get(3)));
    right.add(new ScrollBean(new ScrollBean.ScrollItemBean("4444444", left.get(3), condition)));

    right.add(new ScrollBean(true, left.get(4)));
    right.add(new ScrollBean(new ScrollBean.ScrollItemBean("5555555", left.get(4), condition)));

    right.add(new ScrollBean(true, left.get(5)));
    right.add(new ScrollBean(new ScrollBean.ScrollItemBean("6666666", left.get(5), condition)));

    right.add(new ScrollBean(true, left.get(6)));
    right.add(new ScrollBean(new ScrollBean.ScrollItemBean("7777777", left.get(6), condition)));

    right.add(new ScrollBean(true, left.get(7)));
    right.add(new ScrollBean(new ScrollBean.ScrollItemBean("8888888", left.get(7), condition)));

    right.add(new ScrollBean(true, left.get(8)));
    right.add(new ScrollBean(new ScrollBean.ScrollItemBean("9999999", left.get(8), condition)));

    right.add(new ScrollBean(true, left.get(9)));
    right.add(new ScrollBean(new ScrollBean.ScrollItemBean("1010101010", left.get(9), condition)));

    right.add(new ScrollBean(true, left.get(10)));
    right.add(new ScrollBean(new ScrollBean.ScrollItemBean("111111111", left.get(10), condition)));

    right.add(new ScrollBean(true, left.get(11)));
    right.add(new ScrollBean(new ScrollBean.ScrollItemBean("12121212", left.get(11), condition)));

    // Records those header indices in order, one per left entry, for the left-tap scroll.
    for (int i = 0; i < right.size(); i++) {
      if (right.get(i).isHeader) {
        tPosition.add(i);
      }
    }

    // Sets up the left list before the right one, because the right scroll listener selects items
    // on leftAdapter.
    initLeft();
    initRight();
  }


  private void refreshSearch() {
    // Shows a pending message on the search button; usedCarSearchResult or onError replaces it
    // when the presenter replies.
    tvSearch.setText("查询中...");
    getPresenter().usedCarSearch(usedCarSearchRequest);
  }
}
