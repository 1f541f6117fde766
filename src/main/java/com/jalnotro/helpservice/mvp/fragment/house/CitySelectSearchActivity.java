/*
 * Lets the user filter the cities passed in through the "datas" intent extra by a typed substring,
 * pick one, and pass it on to TownSelectActivity; the area chosen there comes back as this
 * screen's result. Typing only shows a prompt row, and the filtering runs when that row is
 * clicked: the text watcher stores the text in key, and the click passes key to getData. newDatas
 * is reused for every search and handed to the adapter, so it is cleared and refilled each time.
 * The round trip uses 101 as both the request code and the result code.
 */
package com.jalnotro.helpservice.mvp.fragment.house;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.db.bean.AreaBean;
import com.jalnotro.helpservice.db.bean.CityListBean;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

import java.util.ArrayList;
import java.util.List;

public class CitySelectSearchActivity extends AppCompatActivity {


    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.etSearch)
    DrawableEditText etSearch;
    @BindView(R.id.llHint)
    LinearLayout llHint;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.llNoResulet)
    LinearLayout llNoResulet;

    ListAdapter listAdapter;

    /**
     * Full city list from the caller's "datas" extra; it is null when the extra is absent, and
     * getData then skips the filtering loop.
     */
    protected List<CityListBean> datas;
    /**
     * Holds the current matches; the same list instance is cleared and refilled on every search
     * rather than replaced.
     */
    protected List<CityListBean> newDatas = new ArrayList<>();

    /**
     * Latest text of the search box, written by afterTextChanged and read when the prompt row is
     * clicked; it starts as an empty string rather than null.
     */
    private String key = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select_search);
        ButterKnife.bind(this);
        // Cancel closes the screen without setting a result.
        RxView.clicks(tvCancel).subscribe(aVoid -> finish());
        // The search runs only when this row is clicked, never on typing alone.
        RxView.clicks(llHint).subscribe(aVoid -> getData(key));
        // Tapping the right-hand drawable clears the box, which fires afterTextChanged with empty
        // text, so the prompt is hidden and the clear icon removed.
        etSearch.setOnDrawableRightListener(() -> {
            etSearch.setText("");
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit hides the no-result view. Non-empty text shows the prompt row quoting
                // the query, hides the list and adds the clear icon, while empty text brings the
                // list back and removes the icon; for example, typing "ab" sets key to "ab" and
                // the prompt shows that text in quotes.
                key = s.toString();
                llNoResulet.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(key)) {
                    tvHint.setText("搜索： “" + s.toString() + "”");
                    llHint.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    etSearch.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.input_del), null);
                } else {
                    llHint.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    etSearch.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(1, 0, 0, getResources().getColor(R.color.line_bg)));
        listAdapter = new ListAdapter();
        mRecyclerView.setAdapter(listAdapter);
        // A tapped match opens TownSelectActivity with that city under "data"; the 101 request
        // code is what onActivityResult checks for.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CityListBean item = listAdapter.getItem(position);
                Intent intent = new Intent(CitySelectSearchActivity.this, TownSelectActivity.class);
                intent.putExtra("data", item);
                startActivityForResult(intent, 101);
            }
        });
        // Only read here, so the list stays empty until the user runs a search.
        datas = getIntent().getParcelableArrayListExtra("datas");
        setStatusBar(); //状态栏适配
    }

    /**
     * On API 21 and above, the window draws its own bar backgrounds with a transparent status bar
     * and lets content extend behind it. On 19 and 20 it uses the translucent status flag and
     * makes the decor view fit system windows, and below 19 it only sets fit system windows.
     */
    private void setStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            //5.0及以上
            //先清除透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //再设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setFitsSystemWindows(false);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        } else if (Build.VERSION.SDK_INT >= 19) {
            //4.4到5.0
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setFitsSystemWindows(true);
        } else {
            window.getDecorView().setFitsSystemWindows(true);
        }
    }

    /**
     * 根据输入内容，查询匹配集合，赋值。
     */
    public void getData(String key) {
        // The prompt row is hidden first because the search it offered is now running.
        llHint.setVisibility(View.GONE);
        newDatas.clear();
        // With an empty key, the adapter gets the just-cleared list and the method returns before
        // the list and no-result views are switched.
        if (TextUtils.isEmpty(key)) {
            listAdapter.setNewData(newDatas);
            return;
        }
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                // Plain case-sensitive substring test on the city name, keeping source order; for
                // example, "an" matches "Xian" but not "ANKANG".
                if (datas.get(i).getCityName().contains(key)) {
                    newDatas.add(datas.get(i));
                }
            }
            listAdapter.setNewData(newDatas);
        }
        // Visibility follows the adapter's item count, so zero matches swaps the list for the
        // no-result view.
        if (listAdapter.getItemCount() > 0) {
            llNoResulet.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            llNoResulet.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to request 101 that also carries result 101 is handled. The chosen AreaBean
        // is forwarded unchanged under the same "data" key and code, and this screen closes; a
        // null intent leaves the screen open.
        if (requestCode == 101 && resultCode == 101) {
            if (data != null) {
                AreaBean areaBean = data.getParcelableExtra("data");
                Intent intent = new Intent();
                intent.putExtra("data", areaBean);
                setResult(101, intent);
                finish();
            }
        }
    }

    /**
     * Row adapter that shows only each city's name.
     */
    public class ListAdapter extends BaseQuickAdapter<CityListBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_city_select_search);
        }

        @Override
        protected void convert(BaseViewHolder helper, CityListBean item) {
            helper.setText(R.id.tvName, item.getCityName());
        }
    }
}
