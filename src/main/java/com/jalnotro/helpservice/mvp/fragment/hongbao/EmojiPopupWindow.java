/*
 * Shows a popup that fetches the logged-in user's collected emoji list, splits it into pages of
 * mEmojiCountPerPage items shown as grids in a ViewPager, and highlights one dot per page in an
 * indicator row. initViews finds the child views, wires the page listener and starts the request;
 * the success callback adds the dots, fills listList page by page, installs EmojiPagerAdapter and
 * highlights the first dot. Each page's EmojiAdapter loads its images with Glide and passes the
 * tapped item's emojiImg to the listener set through setOnEmojiClickListener. The field selected
 * holds the current page so the previous dot can be reset when the page changes.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.bean.EmojiCollectListBean;
import com.jalnotro.helpservice.module_chat.presenter.EmojiPresenter;
import com.jalnotro.helpservice.util.ToastMaster;
import com.teltarel.yyxarch.utils.popup.BasePopup;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class EmojiPopupWindow extends BasePopup {

    private Context context;
    private OnEmojiClickListener onEmojiClickListener;
    private ViewPager viewPager;
    private LinearLayout llIndicator;
    private RecyclerView recyclerView;
    private LayoutInflater layoutInflater;
    /**
     * Page size, used both to count pages and to split the list, so changing it keeps the two in
     * step.
     */
    private int mEmojiCountPerPage = 8;
    /**
     * Index of the page whose dot is highlighted; updated after every page selection.
     */
    private int selected = 0;
    List<EmojiCollectListBean> emojiCollectList = new ArrayList<>();
    /**
     * One inner list per page; the index in this list is the ViewPager position read by
     * instantiateItem.
     */
    List<List<EmojiCollectListBean>> listList = new ArrayList<>();

    public EmojiPopupWindow(Context context) {
        // The context goes to BasePopup and is also kept here for inflating dots and items.
        this.setContext(context);
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.popup_hongbao_emoji);
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.2f);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void initViews(View view, BasePopup basePopup) {
        viewPager = view.findViewById(R.id.vp_popup_hongbao_emoji);
        llIndicator = view.findViewById(R.id.indicator_popup_hongbao_emoji);
        recyclerView = view.findViewById(R.id.rv_popup_hongbao_emoji);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                //Do nothing
            }

            @Override
            public void onPageSelected(int arg0) {
                // The old index is passed before selected is overwritten; updating it first would
                // leave the previous dot highlighted.
                onIndicatorChanged(selected, arg0);
                selected = arg0;
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                //Do nothing
            }
        });

        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);

        // Runs after the view lookups above because the response callback uses viewPager and
        // llIndicator.
        getEmojiList();
    }

    private void getEmojiList() {
        EmojiPresenter emojiPresenter = new EmojiPresenter(App.getInstance());
        // The request is made for the id from App.getLoginBean(), so a login bean must exist when
        // the popup opens.
        emojiPresenter.queryEmojiCollectList(App.getLoginBean().getUserId(), "1", "1001", new SimpleMyCallBack<ResponseListData<EmojiCollectListBean>>() {
            @Override
            public void onNext(ResponseListData<EmojiCollectListBean> responseListData) {
                if (responseListData.isSuccess()) {
                    emojiCollectList = responseListData.getData();
                    // Ceiling division: 17 emojis give 17 / 8 = 2 plus 1 for the remainder, so 3
                    // pages; 16 give exactly 2; an empty list gives 0.
                    int count = (emojiCollectList.size() / mEmojiCountPerPage) + (emojiCollectList.size() % mEmojiCountPerPage != 0 ? 1 : 0);
                    initIndicator(count, llIndicator);
                    List<EmojiCollectListBean> mList = new ArrayList<>();
                    // split the emojis into pages of mEmojiCountPerPage
                    for (int i = 0; i < emojiCollectList.size(); i++) {
                        mList.add(emojiCollectList.get(i));
                        // A full page is stored and a new one begun; 17 items close pages at i = 7
                        // and i = 15, and i = 16 stores the last page of one item.
                        if (mList.size() == mEmojiCountPerPage) {
                            listList.add(mList);
                            mList = new ArrayList<>();
                        } else if (i == emojiCollectList.size() - 1) {
                            listList.add(mList);
                        }

                    }
                    // The adapter's count is the count computed above, matching the pages split
                    // out in this pass.
                    EmojiPagerAdapter pagerAdapter = new EmojiPagerAdapter(count);
                    viewPager.setAdapter(pagerAdapter);
                    viewPager.setCurrentItem(0);
                    // Passing -1 as the current index means no dot is cleared; this highlights the
                    // first dot directly instead of depending on a page-change callback.
                    onIndicatorChanged(-1, 0);
                } else {
                    // A response the server marks as failed shows its message and builds no pages.
                    ToastMaster.toast(responseListData.getMsg());
                }
            }

            @Override
            public void onError(HttpExceptionBean e) {
                super.onError(e);
                // The base error handling runs first, then a fixed failure toast is shown.
                ToastMaster.toast("获取表情失败");
            }
        });
    }

    /**
     * Adds one unhighlighted dot per page, appended after any children the layout already holds.
     */
    private void initIndicator(int count, LinearLayout indicator) {

        for (int i = 0; i < count; i++) {
            ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.rc_ext_indicator, null);
            imageView.setImageResource(R.drawable.indicator_e1e1e1);
            indicator.addView(imageView);
        }
    }


    private void onIndicatorChanged(int current, int next) {
        int count = llIndicator.getChildCount();
        // Either index at or past the dot count aborts the whole change; with no dots nothing is
        // done.
        if (count <= 0 || current >= count || next >= count) {
            return;
        }

        // A negative index is skipped, so onIndicatorChanged(-1, 0) with three dots only
        // highlights dot 0.
        if (current >= 0) {
            ((ImageView) llIndicator.getChildAt(current)).setImageResource(R.drawable.indicator_e1e1e1);
        }
        if (next >= 0) {
            ((ImageView) llIndicator.getChildAt(next)).setImageResource(R.drawable.indicator_4f5fff);
        }

    }

    /**
     * The listener is read at click time, so it can be set after the popup opens; while it is null
     * taps do nothing.
     */
    public void setOnEmojiClickListener(OnEmojiClickListener onEmojiClickListener) {
        this.onEmojiClickListener = onEmojiClickListener;
    }

    public interface OnEmojiClickListener {
        void onItemClick(String url);
    }

    /**
     * The page count is fixed at construction; returning POSITION_NONE makes notifyDataSetChanged
     * rebuild every page.
     */
    private class EmojiPagerAdapter extends PagerAdapter {

        int count;

        public EmojiPagerAdapter(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return (view == o);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page gets a fresh grid over the listList entry at its position, so listList
            // must have at least count entries.
            GridView gridView = (GridView) layoutInflater.inflate(R.layout.item_my_emoji_grid_view, null);
            EmojiAdapter emojiAdapter = new EmojiAdapter(listList.get(position));
            gridView.setAdapter(emojiAdapter);

            container.addView(gridView);
            return gridView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the grid returned by instantiateItem, which is also why
            // isViewFromObject compares by identity.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Grid adapter for one page's emoji list.
     */
    private class EmojiAdapter extends BaseAdapter {

        List<EmojiCollectListBean> cEmojiCollectListBeanList;

        public EmojiAdapter(List<EmojiCollectListBean> cEmojiCollectListBeanList) {
            this.cEmojiCollectListBeanList = cEmojiCollectListBeanList;
        }

        @Override
        public int getCount() {
            return cEmojiCollectListBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Reuses a recycled item view and its holder, inflating and tagging a new one only
            // when none is given.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.item_my_emoji_hongbao, null);
                holder.emojiIV = convertView.findViewById(R.id.rc_ext_emoji_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Position 0 of every page, not only the first page, is checked against the fixed
            // label; a match shows a local drawable instead of loading an image.
            if (position == 0 && cEmojiCollectListBeanList.get(position).emojiImg.equals("表情管理")) {
                holder.emojiIV.setImageResource(R.drawable.message_emoji_manage);
            } else {
                // Corner radius 10 and margin 0 on all corners; a failed load shows a transparent
                // color.
                RoundedCornersTransformation transformation = new RoundedCornersTransformation(convertView.getContext(), 10, 0, RoundedCornersTransformation.CornerType.ALL);
                Glide.with(convertView.getContext())
                        .load(cEmojiCollectListBeanList.get(position).emojiImg)
                        .centerCrop()
                        .bitmapTransform(transformation)
                        .error(R.color.transparent)
                        .into(holder.emojiIV);
            }

            // The listener is set on every bind because a recycled view may now show a different
            // position; it reports emojiImg, including for the label item.
            holder.emojiIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEmojiClickListener != null) {
                        onEmojiClickListener.onItemClick(cEmojiCollectListBeanList.get(position).emojiImg);
                    }
                }
            });
            return convertView;
        }

        private class ViewHolder {
            ImageView emojiIV;
        }
    }
}
