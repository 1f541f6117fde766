/*
 * Provides a custom emoticon tab for the chat input that shows the user's collected emoji images
 * in pages of eight. obtainTabPager inflates a ViewPager with a dot indicator and at once requests
 * the collection through EmojiPresenter. The callback puts a manage entry first, splits the list
 * into pages, builds one dot per page and installs a fresh EmojiPagerAdapter. Each page is a
 * GridView backed by EmojiAdapter, which loads images with Glide and passes a tapped entry's
 * emojiImg to the listener set through setOnItemClickListener. The page-change listener and the
 * fetch callback share the selected field and the indicator's children.
 */
package com.jalnotro.helpservice.module_chat.view.view.emoticon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.bean.EmojiCollectListBean;
import com.jalnotro.helpservice.module_chat.presenter.EmojiPresenter;

import io.rong.imkit.emoticon.IEmojiItemClickListener;
import io.rong.imkit.emoticon.IEmoticonTab;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MyEmoticon implements IEmoticonTab {

    /**
     * Index of the page whose dot is highlighted. The page listener uses it to reset the previous
     * dot, and each fetch resets it to 0.
     */
    private int selected = 0;
    /**
     * Number of entries per GridView page. Both the page count and the chunking in getTata depend
     * on it.
     */
    private int mEmojiCountPerPage = 8;
    private LayoutInflater mLayoutInflater;
    private LinearLayout mIndicator;
    public ViewPager viewPager;
    private IEmojiItemClickListener mOnItemClickListener;
    List<EmojiCollectListBean> emojiCollectList = new ArrayList<>();
    /**
     * One chunk of emojiCollectList per ViewPager page. EmojiPagerAdapter indexes it by page
     * position, so it must hold exactly as many chunks as the adapter's count.
     */
    List<List<EmojiCollectListBean>> listList = new ArrayList<>();  //已有的表情总共分gridview

    /**
     * Must be called before any tile is tapped, because the click handler calls this listener
     * without a null check.
     */
    public void setOnItemClickListener(IEmojiItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public Drawable obtainTabDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.message_tab_emoji);
    }

    @Override
    public View obtainTabPager(Context context) {
        return initView(context);
    }

    /**
     * Builds the pager before any data arrives. The dots are added later in the fetch callback,
     * which highlights the first; the onIndicatorChanged(-1, 0) call here finds no children and
     * returns.
     */
    private View initView(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        View view = LayoutInflater.from(context).inflate(R.layout.message_my_emoji_pager, null);

        viewPager = (ViewPager) view.findViewById(R.id.rc_view_pager);
        mIndicator = (LinearLayout) view.findViewById(R.id.rc_indicator);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                onIndicatorChanged(selected, position);
                selected = position;
            }
        });

        // Keeps one page alive on each side of the current page. Pages farther away are removed
        // through destroyItem and rebuilt when the user returns to them.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);

        onIndicatorChanged(-1, 0);

        getTata();

        return view;
    }

    /**
     * Requests the user's collected emojis, passing the literal arguments to queryEmojiCollectList
     * unchanged. Each response rebuilds all pager state, so calling this again refreshes the tab.
     */
    public void getTata() {
        EmojiPresenter mEmojiPresenter = new EmojiPresenter(App.getInstance());
        mEmojiPresenter.queryEmojiCollectList(App.getLoginBean().getUserId(), "1", "1001", new SimpleMyCallBack<ResponseListData<EmojiCollectListBean>>() {

            @Override
            public void onNext(ResponseListData<EmojiCollectListBean> data) {
                // Clearing first makes a repeated fetch start from empty lists and no dots, so its
                // pages and dots are not appended to an earlier result.
                emojiCollectList.clear();
                listList.clear();
                mIndicator.removeAllViews();
                // Both branches put the manage entry at index 0, so the list always has at least
                // one item and at least one page. On success the server's list becomes
                // emojiCollectList and the entry is inserted into it.
                if (data.isSuccess()) {
                    emojiCollectList = data.getData();
                    emojiCollectList.add(0, new EmojiCollectListBean("-1", "表情管理"));
                } else {
                    emojiCollectList.add(0, new EmojiCollectListBean("-1", "表情管理"));
                }

                int emojiSize = emojiCollectList.size();
                // Ceiling division. For example, 17 entries give 17 / 8 = 2, plus 1 for the
                // remainder, so 3 pages; 16 entries give exactly 2.
                int pages = emojiSize / mEmojiCountPerPage + (emojiSize % mEmojiCountPerPage != 0 ? 1 : 0);

                initIndicator(pages, mIndicator);
                // A new adapter starts on page 0, so the highlight is reset to match. The old dots
                // were removed above, so -1 means there is no previous dot to clear.
                selected = 0;
                onIndicatorChanged(-1, 0);
                List<EmojiCollectListBean> list = new ArrayList<>();
                // Fills chunks of eight. A full chunk is stored and a new one is started; a
                // partial chunk is stored only at the last item. With 17 entries this gives chunks
                // of 8, 8 and 1. With 16, the last chunk is stored when it fills and the else
                // branch never runs.
                for (int i = 0; i < emojiCollectList.size(); i++) {
                    list.add(emojiCollectList.get(i));
                    if (list.size() == mEmojiCountPerPage) {
                        listList.add(list);
                        list = new ArrayList<>();
                    } else if (i == emojiCollectList.size() - 1) {
                        listList.add(list);
                    }

                }

                viewPager.setAdapter(new EmojiPagerAdapter(pages));
            }
        });

    }

    /**
     * Adds one unhighlighted dot per page. The caller clears the container first, so dot i matches
     * page i.
     */
    private void initIndicator(int infoSize, LinearLayout mIndicator) {
        for (int i = 0; i < infoSize; i++) {
            ImageView mImage = (ImageView) mLayoutInflater.
                    inflate(R.layout.rc_ext_indicator, null);
            mImage.setImageResource(R.drawable.rc_ext_indicator);
            mIndicator.addView(mImage);
        }
    }

    /**
     * Moves the highlight from dot old to dot newPosition. A negative old skips the reset. The
     * call does nothing if there are no dots or if either index is at or beyond the dot count.
     */
    private void onIndicatorChanged(int old, int newPosition) {
        int count = mIndicator.getChildCount();
        if (count <= 0 || old >= count || newPosition >= count) {
            return;
        }

        if (old >= 0) {
            ImageView oldIndicator = (ImageView) mIndicator.getChildAt(old);
            oldIndicator.setImageResource(R.drawable.rc_ext_indicator);
        }

        if (newPosition >= 0) {
            ImageView newIndicator = (ImageView) mIndicator.getChildAt(newPosition);
            newIndicator.setImageResource(R.drawable.rc_ext_indicator_hover);
        }
    }

    @Override
    public void onTableSelected(int i) {

    }

    /**
     * Pages over listList. Its count is fixed when it is built, so each fetch installs a new
     * adapter instead of changing this one.
     */
    private class EmojiPagerAdapter extends PagerAdapter {
        int count;

        public EmojiPagerAdapter(int count) {
            this.count = count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new GridView and EmojiAdapter over that page's chunk; nothing is
            // cached between instantiations.
            GridView view = (GridView) mLayoutInflater.inflate(R.layout.item_my_emoji_grid_view, null);
            EmojiAdapter adapter = new EmojiAdapter(listList.get(position));
            view.setAdapter(adapter);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the ViewPager that no existing page keeps its position, so every
            // page is rebuilt when the data changes.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }
    }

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
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A view is inflated only when the GridView has none to recycle. A recycled view
            // already carries its ViewHolder in its tag.
            if (convertView == null) {
                ViewHolder viewHolder = new ViewHolder();
                convertView = mLayoutInflater.inflate(R.layout.item_my_emoji, null);

                viewHolder.emojiIV = (ImageView) convertView.findViewById(R.id.rc_ext_emoji_item);
                convertView.setTag(viewHolder);
            }

            ViewHolder vh = (ViewHolder) convertView.getTag();

            // The manage entry is recognised by its emojiImg text at index 0 of a page, and only
            // the first page's chunk holds it. It shows a local drawable instead of a network
            // image.
            if (position == 0 && cEmojiCollectListBeanList.get(position).emojiImg.equals("表情管理")) {
                vh.emojiIV.setImageResource(R.drawable.message_emoji_manage);
            } else {
                // All other entries treat emojiImg as a Glide image source. The image is cropped
                // to fill, all corners are rounded by 10, and a transparent color is shown if
                // loading fails.
                Glide.with(convertView.getContext())
                        .load(cEmojiCollectListBeanList.get(position).emojiImg)
                        .centerCrop()
                        .bitmapTransform(new RoundedCornersTransformation(convertView.getContext()
                                , 10, 0, RoundedCornersTransformation.CornerType.ALL))
                        .error(R.color.transparent)
                        .into(vh.emojiIV);
            }

            // The listener is set again on every bind, so a recycled view reports the entry at its
            // current position. The manage entry also sends its emojiImg text.
            vh.emojiIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onEmojiClick(cEmojiCollectListBeanList.get(position).emojiImg);
                }
            });

            return convertView;
        }

        private class ViewHolder {
            ImageView emojiIV;

        }
    }

}
