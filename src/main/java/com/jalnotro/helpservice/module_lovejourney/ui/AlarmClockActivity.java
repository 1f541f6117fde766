/*
 * Hosts a web page that lets the user wake their partner, bridging page calls into native code
 * through a JavaScript object named androidweb. The page calls JSWakeupLover with the partner's
 * last sleep time. If fewer than seven hours have passed since then, a confirm dialog appears
 * first; otherwise the wake request goes to LoveJourneyViewModel at once. Both paths end in
 * doWakeup, whose result arrives on the wakeup LiveData observed in onCreate and is shown as a
 * toast.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.module_lovejourney.base.BaseWebViewActivity;
import com.jalnotro.helpservice.module_lovejourney.network.RequestStatus;
import com.jalnotro.helpservice.module_lovejourney.ui.dialog.TipsDialog;
import com.jalnotro.helpservice.module_lovejourney.utils.DateUtils;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.LoveJourneyFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.LoveJourneyViewModel;
import com.jalnotro.helpservice.util.ToastMaster;

public class AlarmClockActivity extends BaseWebViewActivity {
    private static final String TAG = "AlarmClockActivity";
    private LoveJourneyViewModel aizhilvViewModel;
    private TipsDialog wakeupTipsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is created in onCreate because the bridge methods below read this field
        // when they call doWakeup.
        aizhilvViewModel = ViewModelProviders.of(this, new LoveJourneyFactory()).get(LoveJourneyViewModel.class);
        // Only a COMPLETE status is reported: a successful response shows the server message, and
        // any other outcome shows the status message.
        aizhilvViewModel.getWakeupLiveData().observe(this, status -> {
            if (status.getStatus() == RequestStatus.Status.COMPLETE) {
                if (status.getData() != null && status.getData().isSuccess()) {
                    ToastMaster.toast(status.getData().getMsg());
                } else {
                    ToastMaster.toast(status.getMsg());
                }
            }
        });
    }

    @Override
    public void addJavascriptInterface(WebView webView) {
        // Bridge methods run on a WebView thread, not the UI thread, which is why the UI work
        // below is posted with runOnUiThread.
        webView.addJavascriptInterface(new Object() {
            /**
             * 退出页面
             */
            @JavascriptInterface
            public void closeWebView() {
                runOnUiThread(() -> {
                    // Goes back through the page history first and closes the activity only when
                    // there is no earlier page.
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                });
            }

            /**
             * 强制关闭页面
             */
            @JavascriptInterface
            public void forcedClosureWebView() {
                AlarmClockActivity.this.finish();
            }

            /**
             * 唤醒恋人
             *
             * @param timeStr 恋人的最近睡觉时间
             */
            @JavascriptInterface
            public void JSWakeupLover(String timeStr) {
                LogUtil.d(TAG, "-------timeStr-------=" + timeStr);
                long currentTimeMillis = System.currentTimeMillis();
                // A return of -1 means the time string could not be used, and the call is then
                // ignored.
                long dateToStampL = DateUtils.dateToStampL(timeStr);
                if (dateToStampL == -1) {
                    return;
                } else {
                    // Milliseconds passed since the partner went to sleep.
                    long sleepTime = currentTimeMillis - dateToStampL;
                    // 未睡够7小时先提示
                    if (sleepTime < 25200000L) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showTipsDialog();
                            }
                        });
                    } else {
                        // After enough sleep the request is sent straight from the bridge thread
                        // without asking the user.
                        aizhilvViewModel.doWakeup(AlarmClockActivity.this, App.getLoginBean().getUserId());
                    }
                }
            }
        }, "androidweb");
    }

    /**
     * Builds the dialog once and reuses it. Later calls show it only if it is not already on
     * screen, so repeated page calls never stack dialogs.
     */
    private void showTipsDialog() {
        if (wakeupTipsDialog == null) {
            wakeupTipsDialog = new TipsDialog(this);
            wakeupTipsDialog.setTitleVisible(View.GONE);
            wakeupTipsDialog.setContent("对方未睡够7个小时，\n是否叫醒？");
            wakeupTipsDialog.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first listener only closes the dialog; the second sends the wake
                    // request.
                    wakeupTipsDialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aizhilvViewModel.doWakeup(AlarmClockActivity.this, App.getLoginBean().getUserId());
                }
            });
            wakeupTipsDialog.show();
        } else {
            if (!wakeupTipsDialog.isShowing()) {
                wakeupTipsDialog.show();
            }
        }
    }
}
