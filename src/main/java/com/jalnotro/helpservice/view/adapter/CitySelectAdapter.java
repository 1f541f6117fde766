/*
 * Binds a list of CityListBean items into RecyclerView rows, each showing the city name and, above
 * the first city of each initial-letter group, that initial. To decide whether a row starts a
 * group, setData reads the previous item back from the adapter's own data list and compares the
 * two initials. The grouping is therefore only correct when the list is ordered by initial.
 */
package com.jalnotro.helpservice.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.desmond.citypicker.views.pull2refresh.BaseViewHolder;
import com.desmond.citypicker.views.pull2refresh.SimpleBaseAdapter;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.db.bean.CityListBean;

public class CitySelectAdapter extends SimpleBaseAdapter<CityListBean> {

    public CitySelectAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Each holder inflates R.layout.city_select_item and keeps its two TextViews in fields, so
        // binding a row only updates text and visibility.
        return new BaseViewHolder<CityListBean>(parent, R.layout.city_select_item) {

            private TextView pyTv;
            private TextView nameTv;

            @Override
            public void onInitializeView() {
                super.onInitializeView();
                // Both fields must be filled here before setData runs, because setData writes to
                // them directly.
                pyTv =(TextView) findViewById(R.id.c_item_py_tv);
                nameTv = (TextView) findViewById(R.id.c_item_name_tv);
            }

            @Override
            public void setData(CityListBean data, int position) {
                super.setData(data, position);
                // Example: initials A, A, B at positions 0, 1 and 2 give header shown, hidden,
                // shown. Position 0 always shows the header because it has no previous row.
                // TextUtils.equals treats two null initials as equal.
                nameTv.setText(data.getCityName());
                // Show the initial-letter header only for the first city of each letter group
                boolean isShow = position > 0
                        ? !TextUtils.equals(CitySelectAdapter.this.getData().get(position-1).getCityPYFirst(),
                        data.getCityPYFirst()) : true;
                if(isShow){
                    pyTv.setVisibility(View.VISIBLE);
                    pyTv.setText(data.getCityPYFirst());
                    pyTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                } else {
                    // Hiding is needed because RecyclerView reuses holders. A holder that showed a
                    // header for an earlier row would otherwise keep showing it.
                    pyTv.setVisibility(View.GONE);
                }
            }
        };
    }

}
