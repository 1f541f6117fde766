/*
 * Shows a swipeable, zoomable full-screen gallery built in code: a ViewPager filling a black
 * FrameLayout, with a page index label at the bottom centre. loadPictures fills the shared
 * pictures list and picks the start index before the adapter is set, because the adapter, the
 * label and the start position all read that list. Each page is a PhotoView that Glide loads from
 * the first available uri of its picture.
 */
package com.jalnotro.helpservice.module_chat.view.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.photoview.PhotoView;
import io.rong.photoview.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Full-screen pictures of a conversation, opened on the picture message given as the "message"
 * extra: the conversation's other stored pictures are one swipe away, oldest on the left. A
 * picture can be zoomed; a tap closes the screen. A message that is not in the store (such as one
 * rebuilt from the favourites) is shown alone.
 */
public class MyPicturePagerActivity extends FragmentActivity {

    /**
     * This is the upper bound on how many picture messages are requested from the conversation
     * history.
     */
    private static final int MAX_PICTURES = 100;

    /**
     * The list is filled once in onCreate and afterwards only read by the adapter and showIndex,
     * so getCount stays in step with it.
     */
    private final List<ImageMessage> pictures = new ArrayList<>();
    private TextView tvIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Message message = getIntent().getParcelableExtra("message");
        // Without a picture message there is nothing to show, so the screen closes at once.
        if (message == null || !(message.getContent() instanceof ImageMessage)) {
            finish();
            return;
        }
        int current = loadPictures(message);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tvIndex = new TextView(this);
        tvIndex.setTextColor(Color.WHITE);
        // 16 dp is converted to px here, e.g. density 2.0 gives 32 px of padding.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        tvIndex.setPadding(pad, pad, pad, pad);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indexParams.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL;
        root.addView(tvIndex, indexParams);
        setContentView(root);

        pager.setAdapter(new PicturesAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The page listener reacts only to later changes, so the label for the first page is set
        // directly.
        pager.setCurrentItem(current);
        showIndex(current);
    }

    /** Fills pictures with the conversation's stored pictures; answers the given one's index. */
    private int loadPictures(Message message) {
        final List<Message> stored = new ArrayList<>();
        // Only a message with a positive id and a conversation type is looked up, and the request
        // asks only for "RC:ImgMsg" messages; any other message goes straight to the fallback
        // below.
        if (message.getMessageId() > 0 && message.getConversationType() != null) {
            RongIMClient.getInstance().getHistoryMessages(message.getConversationType(), message.getTargetId(),
                    "RC:ImgMsg", -1, MAX_PICTURES, new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> messages) {
                            if (messages != null) stored.addAll(messages);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
        }
        // Sorting by sent time in ascending order puts the oldest picture at index 0, the leftmost
        // page.
        Collections.sort(stored, (a, b) -> Long.compare(a.getSentTime(), b.getSentTime()));
        int current = -1;
        for (Message m : stored) {
            if (!(m.getContent() instanceof ImageMessage)) continue;
            // current is read before the add, so it is the index the picture gets: the second of
            // three sorted pictures gives 1.
            if (m.getMessageId() == message.getMessageId()) current = pictures.size();
            pictures.add((ImageMessage) m.getContent());
        }
        // When the given message is not among the loaded ones, the list is reset to that message
        // alone at index 0.
        if (current < 0) {
            pictures.clear();
            pictures.add((ImageMessage) message.getContent());
            current = 0;
        }
        return current;
    }

    private void showIndex(int position) {
        // A single picture shows an empty label; otherwise positions are shown 1-based, e.g.
        // position 1 of 3 reads 2/3.
        tvIndex.setText(pictures.size() > 1 ? (position + 1) + "/" + pictures.size() : "");
    }

    /**
     * The local file is preferred, then the remote uri, then the thumbnail, and Glide receives the
     * first that is non-null.
     */
    private static Uri pictureUri(ImageMessage picture) {
        if (picture.getLocalUri() != null) return picture.getLocalUri();
        if (picture.getRemoteUri() != null) return picture.getRemoteUri();
        return picture.getThumUri();
    }

    private class PicturesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the PhotoView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // Any tap, on the picture or beside it, closes the screen.
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                }

                @Override
                public void onOutsidePhotoTap() {
                    finish();
                }
            });
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Glide.with(activity) ties the load to this activity's lifecycle.
            Glide.with(MyPicturePagerActivity.this).load(pictureUri(pictures.get(position))).into(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the view that instantiateItem added, so it can be removed directly.
            container.removeView((View) object);
        }
    }
}
