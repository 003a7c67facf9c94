/*
 * Shows an app's description in a dialog. A WebView loads a local rich-text page, and once that
 * page finishes loading it receives the description as Base64-encoded JSON through a JavaScript
 * call. An edit label, visible only when mCanEdit is set, opens the description editor with the
 * same AppDetailData and closes the dialog. Both arguments are injected from the fragment
 * arguments by Bundler.inject, views are bound in onCreateView and unbound in onDestroyView, and
 * links tapped inside the page open in a separate web view activity rather than in the dialog.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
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
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.LocalRichTextJsData;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.base.BaseAppDialogFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.functions.Action1;

@RequireBundler
public class AppDescrptionDialogFragment extends BaseAppDialogFragment {

    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    /**
     * Holds the binding made in onCreateView, which onDestroyView releases; it can be released
     * only once.
     */
    Unbinder unbinder1;

    @Arg
    AppDetailData mAppDetailData;
    @Arg
    boolean mCanEdit;

    @Override
    protected int getContainerLayoutId() {
        return R.layout.fragment_app_detail_desc;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the view; setView dereferences
        // mWebView and mTvEdit, so it must run after this.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        initWebView();
        mTvEdit.setVisibility(mCanEdit ? View.VISIBLE : View.GONE);
        RxViewUtil.clicks(mTvEdit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.editAppDescriptionActivity(mAppDetailData, true)
                        .start(getActivity());
                dismiss();
            }
        });
    }

    // Hands the description and upload settings to the rich-text page as Base64 JSON.
    private void refreshWebViewContent() {
        String imageToken = "UPLOAD_TOKEN_PLACEHOLDER";

        LocalRichTextJsData localRichTextJsData = new LocalRichTextJsData();
        localRichTextJsData.html = mAppDetailData.description;
        localRichTextJsData.token = imageToken;
        localRichTextJsData.uploadServer = NetConstant.PrivateQiniuUp;
        String parameter = new Gson().toJson(localRichTextJsData);
        String html = mAppDetailData.description;
        try {
            String value = "";
            if (!TextUtils.isEmpty(parameter)) {
                // NO_WRAP keeps the Base64 text on one line, and the Base64 alphabet has no quote
                // characters, so the value cannot break the single-quoted JavaScript literal
                // below; an empty JSON string leaves value empty.
                value = Base64.encodeToString(parameter.getBytes("UTF-8"), Base64.NO_WRAP);
            }
            // Loading a javascript: URL runs getPara inside the page that is already loaded
            // instead of navigating away from it.
            String jsStr = "javascript:getPara('" + value + "')";
            // Unbinding in onDestroyView nulls mWebView, so this skips the call once the view is
            // gone.
            if (mWebView != null) {
                mWebView.loadUrl(jsStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initWebView() {
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());
        // JavaScript must be on both for index.html and for the getPara call that
        // refreshWebViewContent makes.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        // The clients are set before this load, so when this page finishes, onPageFinished pushes
        // the description into it.
        mWebView.loadUrl("file:///android_asset/index.html");
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
    }

    public void show(FragmentManager mFragmentManager) {
        show(mFragmentManager, "AppDescrptionDialogFragment");
    }

    @Override
    public void dismiss() {
        // Allowing state loss avoids the exception FragmentManager throws for a dismiss after the
        // host's state was saved, for example right after the edit activity has been started.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder1.unbind();
    }

    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Bundler.webViewActivity(url, AppDescrptionDialogFragment.class, "").start(getActivity());
            // Returning true stops the WebView from navigating itself: each link the page follows
            // opens in the web view activity, with this fragment class passed along.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The data is pushed only after the page has loaded, so getPara already exists when it
            // is called.
            refreshWebViewContent();
        }


    }
}
