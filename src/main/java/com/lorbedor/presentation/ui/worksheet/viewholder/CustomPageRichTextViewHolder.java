/*
 * Shows a rich text component of a custom page inside a web view. bind loads a local asset page.
 * When that page finishes loading, the web view client calls refreshWebViewContent, which packs
 * the component's HTML, a token and an upload server into JSON. It Base64-encodes that JSON and
 * hands it to the page's getPara function through a javascript: URL. Every link the page tries to
 * follow is instead opened in a separate web view activity.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.LocalRichTextJsData;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.worksheet.customview.RecyclerViewFitWebView;

import in.workarounds.bundler.Bundler;

/**
 * 富文本
 */
public class CustomPageRichTextViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.webView)
    RecyclerViewFitWebView mWebView;

    private final Context mContext;
    private CustomPageData.CustomPageComponent mComponent;

    public CustomPageRichTextViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_rich_text, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        // The client both feeds content into the page after each load and redirects link
        // navigation, so it must be set before the first bind loads the page.
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
        // JavaScript must be enabled, or the getPara call made after the page loads would not run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(true);
        mWebView.setVerticalScrollBarEnabled(true);
    }

    private void refreshWebViewContent(){
        // type 2 is the rich text component
        if(mComponent == null || mComponent.type != 2){
            return;
        }

        LocalRichTextJsData richTextJsData = new LocalRichTextJsData();
        richTextJsData.html = mComponent.value;
        richTextJsData.token = "YOUR_QINIU_UPLOAD_TOKEN";
        richTextJsData.uploadServer = NetConstant.PrivateQiniuUp;

        Gson gson = new Gson();
        String json = gson.toJson(richTextJsData);

        String html = mComponent.value;

        try {
            String jsonBase64 = "";
            // NO_WRAP keeps the encoded text on one line. Standard Base64 uses only letters,
            // digits, '+', '/' and '=', so it cannot break the single-quoted string below. If the
            // JSON is empty, getPara receives ''.
            if(!TextUtils.isEmpty(json)){
                jsonBase64 = Base64.encodeToString(json.getBytes("UTF-8"),Base64.NO_WRAP);
            }
            // Gives a URL of the form javascript:getPara('<base64 json>'). Loading it runs the
            // call in the asset page that is already loaded.
            String js = "javascript:getPara('"+jsonBase64+"')";
            if (mWebView != null) {
                mWebView.loadUrl(js);
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Bundler.webViewActivity(url, null, "").start(mContext);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after each load of the asset page, including the reload on every bind. The
            // content injected therefore always comes from the component current at that moment.
            refreshWebViewContent();
        }
    }

    public void bind(CustomPageData.CustomPageComponent component) {
        handleTitleShow(component);
        // Set before loadUrl, so the onPageFinished callback that this load triggers injects the
        // new component and not the one from a previous row.
        mComponent = component;
        mWebView.loadUrl("file:///android_asset/index.html");
    }

    /**
     * Shows the title only when mobile exists and titleVisible is true. The text is "" when mobile
     * or its title is missing, which clears any title left over from a recycled row.
     */
    private void handleTitleShow(CustomPageData.CustomPageComponent component) {
        mTvTitle.setVisibility(component.mobile != null && component.mobile.titleVisible ? View.VISIBLE : View.GONE);
        mTvTitle.setText(component.mobile != null && !TextUtils.isEmpty(component.mobile.title) ? component.mobile.title : "");
    }
}
