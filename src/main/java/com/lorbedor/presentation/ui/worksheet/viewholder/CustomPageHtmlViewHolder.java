package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.ui.worksheet.customview.RecyclerViewFitWebView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class CustomPageHtmlViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;
    private CustomPageData.CustomPageComponent mComponent;
    public boolean loaded;

    /**
     * Appended to the web view's default user agent in the constructor; the leading space keeps it
     * apart from the default string.
     */
    private final String USER_AGENT_SUFFIX = " Lorbedor Application";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.webView)
    RecyclerViewFitWebView mWebView;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.iv_full_screen)
    ImageView mIvFullScreen;
    @BindView(R.id.ll_action_bar)
    LinearLayout mLlActionBar;


    public CustomPageHtmlViewHolder(@NonNull ViewGroup parent) {
        // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_rich_text, parent, false));
        // Must run before mWebView is used below, since binding is what assigns the view fields.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);//设置JS支持
        webSetting.setNeedInitialFocus(false);//设置当WebView调用requestFocus时为何节点获得焦点。
        webSetting.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSetting.setBuiltInZoomControls(true);//允许WebView支持缩放
        webSetting.setSupportZoom(true);//设置可以支持缩放
        webSetting.setUseWideViewPort(true);//是否支持viewport属性，默认值 false//页面通过`<meta name="viewport" ... />`自适应手机屏幕
        webSetting.setLoadWithOverviewMode(true);//是否使用overview mode加载页面，默认值 false//当页面宽度大于WebView宽度时，缩小使页面宽度等于WebView宽度
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存的内容
        // setMediaPlaybackRequiresUserGesture exists only from API 17, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSetting.setMediaPlaybackRequiresUserGesture(true);
        }
        webSetting.setDisplayZoomControls(true);
        String userAgent = webSetting.getUserAgentString();
        userAgent = userAgent + USER_AGENT_SUFFIX;
        webSetting.setUserAgentString(userAgent);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setDatabaseEnabled(true);
        // A private app directory named "database" is created if needed, and its path is used as
        // the geolocation database path.
        String dir = mContext.getDir("database", Context.MODE_PRIVATE).getPath();
        webSetting.setGeolocationEnabled(true);
        webSetting.setGeolocationDatabasePath(dir);
        webSetting.setDomStorageEnabled(true);
        // These three named JavaScript interfaces are removed so that they are not reachable from
        // page scripts, since JavaScript is enabled above.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // The message text, its line and its source are passed to L.d, and returning true
            // marks the message as handled.
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                L.d(consoleMessage.message() + " -- From line "
                        + consoleMessage.lineNumber() + " of "
                        + consoleMessage.sourceId());
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants location access to the requesting origin with retain set to false, so the
                // grant is not stored and no prompt is shown.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling the handler stops loading any page whose certificate check fails; the
                // null check skips the call when no handler is given.
                if (sslErrorHandler != null) {
                    sslErrorHandler.cancel();
                }
            }
        });

        RxViewUtil.clicks(mIvRefresh).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    String html = mComponent.value;
                    if (!TextUtils.isEmpty(html) && !html.toLowerCase().startsWith("http") && !html.toLowerCase().startsWith("https")) {
                        html = "http://" + html;
                    }
                    // Reloads from the stored component, and with LOAD_NO_CACHE set in the
                    // constructor the page is fetched again rather than served from the cache.
                    mWebView.loadUrl(html);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        RxViewUtil.clicks(mIvFullScreen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    Bundler.webViewActivity(mComponent.value, null, null)
                            .start(mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets the title, shows the action bar, stores the component for the click handlers, then
     * loads its value as a URL.
     */
    public void bind(CustomPageData.CustomPageComponent component) {
        handleTitleShow(component);
        mLlActionBar.setVisibility(View.VISIBLE);
        mComponent = component;
        String html = component.value;
        // Prepend a scheme when the configured address has none
        if (!TextUtils.isEmpty(html) && !html.toLowerCase().startsWith("http") && !html.toLowerCase().startsWith("https")) {
            html = "http://" + html;
        }
        mWebView.loadUrl(html);
    }

    private void handleTitleShow(CustomPageData.CustomPageComponent component) {
        // The title is visible only when mobile settings exist and titleVisible is true, and its
        // text falls back to an empty string when mobile or its title is missing.
        mTvTitle.setVisibility(component.mobile != null && component.mobile.titleVisible ? View.VISIBLE : View.GONE);
        mTvTitle.setText(component.mobile != null && !TextUtils.isEmpty(component.mobile.title) ? component.mobile.title : "");
    }
}
