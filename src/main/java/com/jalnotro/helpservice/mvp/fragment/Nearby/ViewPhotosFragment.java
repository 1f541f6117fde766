/*
 * Pages through image URLs passed in the host activity's intent. It opens at the given position
 * and shows an n/total counter. Tapping an image or the close icon ends the activity, using the
 * exit transition on API 21 and above. A long press opens a bottom sheet that either sends that
 * URL on to a friend-picker screen or, once storage permission is granted, downloads the image on
 * a background task and saves it. The bitmap field carries the downloaded image from the task to
 * the handler that writes the file. The more icon opens a separate bottom dialog.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.view.fragment.SelectFriendsFragment;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.adapter.ViewAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ImageUtils;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.dialog.NearbyBottonMoreDialog;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/**
 * 查看多张图片，长按可发送给朋友或保存图片
 */

public class ViewPhotosFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {


    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tvPager)
    TextView mTvPager;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    public static final String IMAGE_TRANSITION_NAME = "transitionImage";
    private ArrayList<String> imageDatas = new ArrayList<>();
    String userId,nickName;
    private Bitmap bitmap;

    public static ViewPhotosFragment newInstance() {
        Bundle args = new Bundle();
        ViewPhotosFragment fragment = new ViewPhotosFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initUI() {
        // Holds back the activity's enter transition until startPostponedEnterTransition is
        // called.
        postponeEnterTransition();
        RxView.clicks(ivClose).subscribe(aVoid -> {
            // finishAfterTransition exists only from API 21; older systems just finish without the
            // reverse transition.
            if (Build.VERSION.SDK_INT >= 21) {
                getActivity().finishAfterTransition();
            } else {
                finish();
            }
        });
        // The list under data is required: its size feeds the counter here and in the scroll
        // listener.
        ArrayList<String> rowBean = getIntent().getStringArrayListExtra("data");
        // Position defaults to 0, the first image, when the intent has no position.
        int position = getIntent().getIntExtra("position", 0);
        userId = getIntent().getStringExtra("userId");
        nickName = getIntent().getStringExtra("nickName");
        final ViewAdapter viewAdapter = new ViewAdapter(context,rowBean);
        mViewPager.setAdapter(viewAdapter);
        mViewPager.setCurrentItem(position);
        // The counter is 1-based; for example, position 2 in a list of 5 shows 3/5.
        mTvPager.setText(position+1+"/"+rowBean.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the leftmost visible page, so while dragging from index 2
                // toward 3 the counter stays at 3/5 until page 3 settles.
                mTvPager.setText(position+1+"/"+rowBean.size());
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        RxView.clicks(ivMore).subscribe(aVoid -> {
            showDialog();
        });

        viewAdapter.setOnItemChildClickListener(new ViewAdapter.OnItemChildClickListener() {


            @Override
            public void onImageClickListener(View view, String url) {
                if (Build.VERSION.SDK_INT >= 21) {
                    getActivity().finishAfterTransition();
                } else {
                    finish();
                }
            }

            @Override
            public void onImageLongClickListener(View view, String url) {
                NearbyBottonMoreDialog dialog = new NearbyBottonMoreDialog();
                // Entries 1 and 2 are hidden and entries 3 and 4 are relabelled, so the listener
                // below acts only on positions 3 and 4.
                dialog.setGoneText(1);
                dialog.setGoneText(2);
                dialog.setText3("发送给朋友");
                dialog.setText4("保存图片");
                dialog.setOnItemListener(position -> {
                    if(position==3){
                        // Opens ContentActivity with fragment key 1654 and passes the user id, the
                        // nickname under the key userHeat, the long-pressed URL and a private
                        // conversation type. SelectFriendsFragment.SELECT_RESULT is the request
                        // code.
                        Intent intent = new Intent(context, ContentActivity.class);
                        intent.putExtra("key_fragment", 1654);
                        intent.putExtra("userId", userId);
                        intent.putExtra("userHeat", nickName);
                        intent.putExtra("imageUrl",url );
                        intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE);
                        intent.putExtra("isShowDiglog", "发送给朋友");
                        startActivityForResult(intent, SelectFriendsFragment.SELECT_RESULT);
                    }else if(position==4){
                        // The download starts only in onGranted. If permission is refused, nothing
                        // is saved.
                        MyPermissionsUtils.requestPermissions(getActivity(), MyPermissionsUtils.storagePermission, null, new MyPermissionsUtils.JoinFunctionObserver() {
                            @Override
                            public void onGranted() {
                                new Task().execute(url);
                            }
                        });

                    }
                });
                dialog.show(getFragmentManager());
            }
        });
    }

    /**
     * Builds the more dialog from dialog_view_photos. Each of its three buttons dismisses it.
     */
    private void showDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_view_photos, null);
        Dialog dialog = DialogUtils.showButtomDialog(context, dialogView);
        dialogView.findViewById(R.id.tvCancel).setOnClickListener(v -> dialog.dismiss());
        dialogView.findViewById(R.id.tvSavePhotos).setOnClickListener(v -> {
            ToastMaster.toast("保存图片");
            dialog.dismiss();
        });
        dialogView.findViewById(R.id.tvCollect).setOnClickListener(v -> {
            ToastMaster.toast("收藏");
            dialog.dismiss();
        });
    }



    @Override
    public BasePresenter<BaseView> createPresenter() {
        // A plain BasePresenter, since this screen sends no requests.
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.item_view_photos;
    }

    @Override
    public void initData() {

    }
    /**
     * 在后台下载图片，完成后通知保存
     */
    class Task extends AsyncTask<String, Integer, Void> {
        @Override
        protected Void doInBackground(String... urls) {
            // Runs off the UI thread and leaves its result in the shared bitmap field, where the
            // handler reads it after onPostExecute.
            bitmap = ImageUtils.GetImageInputStream(urls[0]);
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // onPostExecute runs on the UI thread and passes control to handler. what must equal
            // the value checked in handleMessage, or the save is skipped.
            Message message=new Message();
            message.what = 291;
            handler.sendMessage(message);
        }
    }
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==291) {
                // Writes the downloaded bitmap into the bundzu folder under the external storage
                // root.
                ImageUtils.savaImage(bitmap, Environment.getExternalStorageDirectory().getPath() + "/bundzu", null, true);
            }
        }
    };
}
