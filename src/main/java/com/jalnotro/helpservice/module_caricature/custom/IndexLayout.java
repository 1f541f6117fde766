/*
 * Shows a comic's chapter list as a one-column RecyclerView inside a panel that slides in from the
 * right and fades in, and maps list clicks back to chapter indexes. onFinishInflate wires up the
 * child views and the adapter, so it must run before setData or any click. The adapter's order
 * flag is shared state: the status row flips it, and it drives both the label and icon and the
 * position-to-index mapping in onItemClick.
 */
package com.jalnotro.helpservice.module_caricature.custom;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_caricature.adapter.BaseRecyclerAdapter;
import com.jalnotro.helpservice.module_caricature.adapter.IndexAdapter;
import com.jalnotro.helpservice.module_caricature.bean.Comic;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Slide-in chapter index panel. A click on a chapter item reports that chapter to the
 * OnChapterClickListener, if one is set, and closes the panel.
 */
public class IndexLayout extends RelativeLayout implements BaseRecyclerAdapter.OnItemClickListener {

    private RecyclerView mIndexRecycle;
    private TextView mTitle;
    private TextView mStatusText, mOrder;

    private RelativeLayout mStatusLayout;
    private ImageView mOrderImage;

    /**
     * Kept from the last setData call, which reads the chapter count and comic name through it.
     */
    private Comic mComic;

    private IndexAdapter mAdapter;

    private OnChapterClickListener mOnChapterClickListener;

    /**
     * Duration in milliseconds of both the show and hide animations.
     */
    private static final int ANIMATION_TIME = 200;

    public boolean isShow() {
        return isShow;
    }

    /**
     * False until the first setVisibility(VISIBLE); only the GONE and VISIBLE branches change it,
     * so INVISIBLE keeps the last value.
     */
    private boolean isShow;

    public IndexLayout(Context context) {
        this(context, null);
    }

    public IndexLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The title, status row and list are taken by child position, so the layout XML must keep
        // them as children 0, 1 and 2 with these types or the casts fail; the three views below
        // are found by id anywhere in the subtree.
        mTitle = (TextView) this.getChildAt(0);
        mStatusLayout = (RelativeLayout) this.getChildAt(1);
        mIndexRecycle = (RecyclerView) this.getChildAt(2);
        mStatusText = (TextView) findViewById(R.id.tv_status);
        mOrder = (TextView) findViewById(R.id.tv_order);
        mOrderImage = (ImageView) findViewById(R.id.iv_order);

        mAdapter = new IndexAdapter(getContext(), R.layout.item_index);
        mIndexRecycle.setAdapter(mAdapter);
        // A span count of 1 lays the chapters out in a single column.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        mIndexRecycle.setLayoutManager(manager);
        mAdapter.setOnItemClickListener(this);
        mStatusLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first so the label and icon below show the new order;
                // onItemClick reads the same flag to map positions back to chapters.
                mAdapter.setOrder(!mAdapter.isOrder());
                if (mAdapter.isOrder()) {
                    mOrder.setText("正序");
                    mOrderImage.setImageResource(R.mipmap.zhengxu);
                } else {
                    mOrder.setText("倒序");
                    mOrderImage.setImageResource(R.mipmap.daoxu);
                }
            }
        });
    }

    /**
     * comic must be non-null. Its chapters, "第1话" up to its chapter count, and the current index
     * go to the adapter before the refresh so the redraw uses them. A chapter count of 12 shows as
     * "共12话".
     */
    public void setData(Comic comic, int current) {
        this.mComic = comic;
        List<String> titles = new ArrayList<>();
        // The bound is inclusive, so a count of 3 gives three titles and a count of 0 or less
        // gives an empty list and "共0话".
        for (int i = 1; i <= mComic.getComid().getIndexChapter(); i++) {
            titles.add("第" + i + "话");
        }
        mAdapter.setDatas(titles);
        mAdapter.setCurrent(current);
        mAdapter.notifyDataSetChanged();
        mTitle.setText(mComic.getComid().getComicName());
        mStatusText.setText("共" + mComic.getComid().getIndexChapter() + "话");
    }

    @Override
    public void setVisibility(int visibility) {
        // Only GONE, INVISIBLE and VISIBLE are handled; any other value is ignored and the
        // visibility stays as it was.
        switch (visibility) {
            //隐藏目录
            case View.GONE: {
                // The view is marked gone before the animation starts, and the hide animation
                // moves it 300 dp to the right while fading it from opaque to clear over
                // ANIMATION_TIME.
                super.setVisibility(GONE);
                AnimationSet as = new AnimationSet(true);
                TranslateAnimation translateAnimationSelf = new TranslateAnimation(0.0f, ScreenUtils.INSTANCE.dip2px(300), 0.0f, 0);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                as.addAnimation(translateAnimationSelf);
                as.addAnimation(alphaAnimation);
                as.setDuration(ANIMATION_TIME);
                startAnimation(as);
                isShow = false;
            }
            break;
            case View.INVISIBLE: {
                // INVISIBLE hides the panel at once, with no animation, and leaves isShow
                // unchanged.
                super.setVisibility(INVISIBLE);
            }
            break;
            //显示
            case View.VISIBLE: {
                super.setVisibility(VISIBLE);
                AnimationSet as = new AnimationSet(true);
                // Starts 300 dp to the right and slides back to its laid-out place while fading
                // in.
                TranslateAnimation translateAnimationSelf = new TranslateAnimation(ScreenUtils.INSTANCE.dip2px(300), 0.0f, 0.0f, 0.0f);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                as.addAnimation(translateAnimationSelf);
                as.addAnimation(alphaAnimation);
                as.setDuration(ANIMATION_TIME);
                startAnimation(as);
                isShow = true;
            }
            break;
        }
    }

    /**
     * Receives the chapter chosen in the panel, counted from 0 as setData's current is, so 0 is
     * "第1话" whichever order is shown.
     */
    public interface OnChapterClickListener {
        void onChapterClick(int index);
    }

    public void setOnChapterClickListener(OnChapterClickListener listener) {
        this.mOnChapterClickListener = listener;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // When the order flag is false, the position is mirrored against the item count: with 12
        // items, position 0 maps to index 11 and position 11 maps to index 0.
        int index = mAdapter.isOrder() ? position : mAdapter.getItemCount() - 1 - position;
        if (mOnChapterClickListener != null) {
            mOnChapterClickListener.onChapterClick(index);
        }
        // Closing goes through the overridden setVisibility, so it plays the hide animation and
        // clears isShow.
        setVisibility(GONE);
    }
}
