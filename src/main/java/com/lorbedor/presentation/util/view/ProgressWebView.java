package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * A web view that reports its loading progress and the page title to a callback (for the progress
 * bar and the toolbar title of the screen showing it). It follows the page itself while a load is
 * running, so it works whatever WebChromeClient the screen sets.
 */
public class ProgressWebView extends WebView {

    public interface WebViewLoadCallBack {
        void title(String title);

        void onProgressChanged(int progress);
    }

    private static final long PROGRESS_CHECK_MILLIS = 100;

    private WebViewLoadCallBack mLoadCallBack;
    private int mLastProgress = -1;
    private String mLastTitle;
    private boolean mLoadSeen;

    private final Runnable mProgressCheck = new Runnable() {
        @Override
        public void run() {
            if (mLoadCallBack == null) {
                return;
            }
            int progress = getProgress();
            if (progress != mLastProgress) {
                mLastProgress = progress;
                mLoadCallBack.onProgressChanged(progress);
            }
            String title = getTitle();
            if (title != null && !title.equals(mLastTitle)) {
                mLastTitle = title;
                mLoadCallBack.title(title);
            }
            if (progress < 100) {
                mLoadSeen = true;
            }
            if (progress < 100 || !mLoadSeen) {
                postDelayed(this, PROGRESS_CHECK_MILLIS);
            }
        }
    };

    public ProgressWebView(Context context) {
        super(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadCallBack(WebViewLoadCallBack loadCallBack) {
        mLoadCallBack = loadCallBack;
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        removeCallbacks(mProgressCheck);
        mLastProgress = -1;
        mLoadSeen = false;
        post(mProgressCheck);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mProgressCheck);
        super.onDetachedFromWindow();
    }
}
