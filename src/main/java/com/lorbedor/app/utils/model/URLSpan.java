/*
 * A click span for a URL that holds its Context only weakly. On click it opens the URL either in
 * an external browser through AppOpenUtil or in an in-app web view started with Bundler. A flag
 * that defaults to false picks the path.
 */
package com.lorbedor.app.utils.model;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorbedor.app.utils.AppOpenUtil;

import in.workarounds.bundler.Bundler;

import java.lang.ref.WeakReference;

public class URLSpan extends ClickableSpan {
    private final String mURL;
    private boolean isExternalBrowser = false;

    private WeakReference<Context> context;

    public URLSpan(String url, Context context) {
        mURL = url;
        this.context = new WeakReference<>(context);
    }

    public String getURL() {
        return mURL;
    }

    @Override
    public void onClick(View widget) {
        // If the context has been collected, the click does nothing.
        if (this.context != null && this.context.get() != null) {
            if (isExternalBrowser) {
                AppOpenUtil.openUrl(this.context.get(), mURL);
            } else {
                Bundler.webViewActivity(getURL(), context.get().getClass(), null)
                        .start(context.get());
            }
        }
    }

    public boolean isExternalBrowser() {
        return isExternalBrowser;
    }

    public void setExternalBrowser(boolean isUntrust) {
        this.isExternalBrowser = isUntrust;
    }
}
