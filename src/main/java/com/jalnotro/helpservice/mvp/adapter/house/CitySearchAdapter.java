/*
 * ListView adapter that shows city names and narrows them through a Filter that asks
 * CitySelectPresenter.searchCity for matches. The list field is shared: getCount, getItem and
 * getView read it, and publishResults replaces it with each filter result. Filter runs
 * performFiltering on a worker thread and publishResults on the UI thread, so the list is swapped
 * only on the UI thread.
 */
package com.jalnotro.helpservice.mvp.adapter.house;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.desmond.citypicker.bean.BaseCity;
import com.desmond.citypicker.tools.Res;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.presenter.house.CitySelectPresenter;

import java.util.ArrayList;
import java.util.List;

public class CitySearchAdapter extends BaseAdapter implements Filterable {

    Context context;
    /**
     * Starts as the list passed to the constructor and is replaced wholesale by each filtering
     * pass, never modified in place.
     */
    List<BaseCity> list;
    CitySelectPresenter citySelectPresenter;

    public CitySearchAdapter(Context context, List<BaseCity> list, CitySelectPresenter citySelectPresenter) {
        this.context = context;
        this.list = list;
        this.citySelectPresenter = citySelectPresenter;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses convertView through the ViewHolder stored in its tag. The black text color is set
     * only when a row is inflated, because recycled rows keep it.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_city_select, null);
            // The row's TextView is looked up by android.R.id.text1 inside item_city_select.
            holder.value = (TextView) convertView.findViewById(android.R.id.text1);
            holder.value.setTextColor(Res.color(context, R.color.black));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BaseCity baseCity = list.get(position);
        holder.value.setText(baseCity.getCityName());

        return convertView;
    }

    class ViewHolder {
        TextView value;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The query is trimmed, so a query of only spaces counts as empty.
                String prefixString = constraint.toString().trim();
                final int count;
                final List<BaseCity> values;

                FilterResults filterResults = new FilterResults();
                // An empty query returns an empty list with count left at 0. publishResults then
                // clears the list and invalidates the view.
                if (prefixString.length() == 0) {
                    filterResults.values = new ArrayList<BaseCity>();
                    return filterResults;
                } else {
                    // The presenter's result list becomes the new data, and its size becomes the
                    // count that publishResults checks.
                    values = citySelectPresenter.searchCity(constraint.toString().trim());
                    count = values.size();
                }
                filterResults.count = count;
                filterResults.values = values;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                //noinspection unchecked
                list = (List<BaseCity>) results.values;
                // Matches refresh the rows. An empty result calls notifyDataSetInvalidated
                // instead.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}
