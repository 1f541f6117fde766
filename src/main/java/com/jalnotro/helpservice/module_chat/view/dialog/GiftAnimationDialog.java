/*
 * Shows a full-window dialog that plays member-entry animations in a WebView page and stacks a
 * banner over it for each entering member. addEnterGroupMessageList shows the dialog, adds a
 * banner and queues the message's file URL, and setData tells the page to stop and then play the
 * queue head once. The page calls back through the androidweb bridge: onStart marks playback as
 * running, and onFinished drops the finished URL, plays the next one and tries to close.
 * closeDiglog dismisses the dialog only when the queue is empty and every banner is gone; each
 * banner leaves 1000 ms after its enter animation ends.
 */
package com.jalnotro.helpservice.module_chat.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.view.view.group.EnterGroupMessage;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 群成员入场动画dialog
 */
public class GiftAnimationDialog extends Dialog {

    private static final String TAG = GiftAnimationDialog.class.getSimpleName();
    private int playTimes;

    /**
     * URL of the animation to play. It is read again when the page finishes loading.
     */
    private String svgImgUrl;

    private WebView webView;


    private Activity activity;
    /**
     * Animation URLs waiting for or in playback. New ones are appended, and the head (index 0) is
     * the one played next.
     */
    private List<String> animEnterGroupMessage = new ArrayList<>();
    /**
     * Becomes true when the page calls onStart and false when closeDiglog finds the queue empty.
     * While it is true, new messages are only queued.
     */
    private boolean isPlaying = false;
    private RelativeLayout rlEnterMember;

    public GiftAnimationDialog(@NonNull Activity context) {
        super(context, R.style.Dialog_Gift);
        this.setContentView(R.layout.dialog_gift_animation);
        activity = context;
        // Lets the dialog's content lay out as if the navigation bar were hidden.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        webView = findViewById(R.id.webView_gift);
        rlEnterMember = findViewById(R.id.rlEnterMember);
        settingWebView();
        // The page loads asynchronously. Playback is started from onProgressChanged once loading
        // reaches 100.
        webView.loadUrl("http://h5.animhost.example//animation/#/animation/home");
    }


    private void settingWebView() {
        //开启javascript和dom存储权限
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);//设置允许访问文件数据
        settings.setSaveFormData(true);
        settings.setGeolocationEnabled(true);//启用地理定位
        settings.setDomStorageEnabled(true);//开启 DOM 存储功能
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新窗口
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//html的显示设置为合适屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 设置背景透明
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(0);

        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the stored URL and count are played. Before any setData call svgImgUrl is
                // null, which escapeJs turns into the text "null".
                if (newProgress == 100) {
                    webView.setVisibility(View.VISIBLE);
                    webView.evaluateJavascript("javascript:playerAnimating('" + escapeJs(svgImgUrl) + "','" + playTimes + "')", new
                            ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    LogUtil.d(TAG, "-------play onReceiveValue--=" + value);
                                }
                            });
                }
            }
        });

        // 监听返回键
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On key-down, Back walks the WebView history when there is one. Returning false
                // in other cases leaves the key to the dialog's default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
                        && webView.canGoBack()) {
                    webView.goBack(); // goBack()表示返回WebView的上一页面
                    return true;
                }
                return false;
            }
        });

        // 这里注入js的接口名叫androidweb相当关键
        webView.addJavascriptInterface(new Object() {
            // js回调java的方法需要添加@JavascriptInterface注解

            @JavascriptInterface
            public void onStart(String text) {
                // Bridge methods are called on a WebView background thread, not on the UI thread.
                isPlaying = true;
                LogUtil.d(TAG, "------onStart-----" + text);
            }

            @JavascriptInterface
            public void onFinished(final String svgData) {
                LogUtil.d(TAG, "------onFinished-----" + svgData);
                // The queue and views are changed on the UI thread, because this callback arrives
                // off it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // remove(Object) drops the first entry equal to the string the page
                        // reports, so the page has to send back the exact URL it was given.
                        animEnterGroupMessage.remove(svgData);
                        if (animEnterGroupMessage.size() > 0) {
                            setData(animEnterGroupMessage.get(0), 1);
                        }
                        closeDiglog();
                    }
                });
            }
        }, "androidweb");
    }

    // 转义后放入js单引号字符串
    private static String escapeJs(String value) {
        // Backslashes are doubled first, so the backslashes added for quotes and line breaks are
        // not doubled again. For example, it's becomes it\'s. String.valueOf turns null into the
        // text "null".
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Stores the URL and count so a later page load can replay them, then sends stop before play,
     * so any running animation is ended first.
     */
    public void setData(String img, int playtimes) {
        svgImgUrl = img;
        playTimes = playtimes;
        webView.evaluateJavascript("javascript:stopAnimating()", new
                ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtil.d(TAG, "-------stop onReceiveValue--=" + value);
                    }
                });
        webView.evaluateJavascript("javascript:playerAnimating('" + escapeJs(img) + "','" + playTimes + "')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                LogUtil.d(TAG, "-------play onReceiveValue--=" + value);
            }
        });
    }

    private void closeDiglog() {
        // isPlaying clears only when nothing is queued, so the next added message starts playback
        // itself.
        if (animEnterGroupMessage.size() == 0) {
            isPlaying = false;
        }
        // Called from both the animation-finish path and the banner-removal path, so whichever
        // ends last closes the dialog.
        if (isShowing() && animEnterGroupMessage.size() == 0 && rlEnterMember.getChildCount() == 0) {
            dismiss();
        }
    }


    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // Each touch goes to the underlying activity first and then to the dialog, so the screen
        // below still responds.
        activity.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void addEnterGroupMessageList(EnterGroupMessage msg) {
        if (!isShowing()) {
            show();
        }
        addEnterMember(msg);
        // The URL is queued after the banner is added. Playback starts here only while isPlaying
        // is false; it is the page's onStart callback, not this method, that sets it to true.
        animEnterGroupMessage.add(msg.getFileURL());
        if (!isPlaying) {
            setData(animEnterGroupMessage.get(0), 1);
        }

    }


    private void addEnterMember(EnterGroupMessage msg) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.layout_group_enter_anim, null);
        ImageView ivHead = itemView.findViewById(R.id.ivHead);
        TextView tvName = itemView.findViewById(R.id.tvName);
        tvName.setText(msg.getGroupAlias());
        //会员头像
        Glide.with(activity).load(msg.getHeadImg()).centerCrop().bitmapTransform(new CropCircleTransformation
                (activity)).placeholder(com.jalnotro.helpservice.R.drawable.ic_error).into(ivHead);

        // Enter and leave animations are loaded for each banner, so each view animates on its own.
        final Animation animation = AnimationUtils.loadAnimation(activity, R.anim.groupmenber_inter_in);
        final Animation outAnimation = AnimationUtils.loadAnimation(activity, R.anim.groupmenber_inter_out);
        if (rlEnterMember != null) {
            itemView.setAnimation(animation);
            rlEnterMember.addView(itemView);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The banner stays 1000 ms after its enter animation ends, is then removed,
                    // and the dialog may close.
                    rlEnterMember.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            itemView.setAnimation(outAnimation);
                            rlEnterMember.removeView(itemView);
                            closeDiglog();
                        }
                    }, 1000);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

}
