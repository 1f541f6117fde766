package com.jalnotro.helpservice.module_caricature;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.jalnotro.helpservice.mvp.activity.WebViewActivity;

/**
 * Comic H5 page (comic details, my comments, my likes), opened with the extras "name" and "url"
 * like every WebViewActivity. Besides the common "androidweb" bridge, the page can start the
 * native chapter reader through "androidcomic".
 */
public class CaricatureWebViewActivity extends WebViewActivity {

    @Override
    public void initData() {
        super.initData();
        webView.addJavascriptInterface(new ComicBridge(this), "androidcomic");
    }

    /**
     * The chapter reader for a comic, at the given chapter (1-based).
     */
    public static Intent chapterIntent(Context context, String comicId, String name, int haveSeeIndexChapter) {
        Intent intent = new Intent(context, CaricatureChapterActivity.class);
        intent.putExtra("comicId", comicId);
        intent.putExtra("name", name);
        intent.putExtra("haveSeeIndexChapter", haveSeeIndexChapter);
        return intent;
    }

    /**
     * What a comic page may ask of the app.
     */
    public static class ComicBridge {

        private final Context context;

        public ComicBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void toComicChapter(String comicId, String name, int haveSeeIndexChapter) {
            context.startActivity(chapterIntent(context, comicId, name, haveSeeIndexChapter));
        }
    }
}
