/*
 * Dialog that shows a captcha page from the app's assets in a WebView and passes the page's result
 * to a listener. Each constructor inflates the layout, binds mWebView, configures it and then
 * loads one of two asset pages, chosen by OemTypeEnumBiz.isPrivate(). On the private path, the
 * page-finished callback calls the page's getPara with a captcha endpoint URL. The page reports
 * back by calling Save through the "Android" JavaScript interface. Save parses the JSON on the UI
 * thread, hands ticket, randstr and appid to the listener, and then dismisses the dialog.
 */
package com.lorbedor.presentation.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTencentCodeDialog extends Dialog {
    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * Only the (Context, listener) constructor sets this field; with the other constructors it
     * stays null, and Save just dismisses.
     */
    private OnTencentCodeDialogListener mOnTencentCodeDialogListener;

    public MyTencentCodeDialog(@NonNull Context context) {
        super(context);
        setView(context);
    }

    public MyTencentCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setView(context);
    }

    public MyTencentCodeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setView(context);
    }

    /**
     * The binding must happen before initWebView, because initWebView and the loadUrl calls
     * dereference mWebView.
     */
    private void setView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_my_tencent_code, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        initWebView();
        if (OemTypeEnumBiz.isPrivate()) {
            mWebView.loadUrl("file:///android_asset/private_captcha/index.html");
        } else {
            mWebView.loadUrl("file:///android_asset/tencentCaptcha.html");
        }
    }

    /**
     * Delegates to this(context), so the page has already started loading when the listener is
     * assigned.
     */
    public MyTencentCodeDialog(Context context, OnTencentCodeDialogListener onTencentCodeDialogListener) {
        this(context);

        mOnTencentCodeDialogListener = onTencentCodeDialogListener;
    }

    private void initWebView() {

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (OemTypeEnumBiz.isPrivate()) {
                    // The URL passed to getPara is NetConstant.API followed by
                    // "oauth2/genImageCaptcha", wrapped in a javascript: URL so that loadUrl runs
                    // it inside the loaded page.
                    String js = "javascript:getPara('" + NetConstant.API + "oauth2/genImageCaptcha" + "')";
                    if (mWebView != null) {
                        mWebView.loadUrl(js);
                    }
                }
            }
        });

        // Adds no behaviour of its own: console messages go straight to the default handling.
        mWebView.setWebChromeClient(new WebChromeClient() {
            public boolean onConsoleMessage(ConsoleMessage cm) {
                return super.onConsoleMessage(cm);
            }
        });

        // JavaScript is required both for the captcha pages and for the page to call Save.
        mWebView.getSettings().setJavaScriptEnabled(true);

        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDatabaseEnabled(true);

        mWebView.setHorizontalScrollBarEnabled(true); //Set horizontal scrollbar
        mWebView.setVerticalScrollBarEnabled(true); //Set vertical scrollbar

        // Exposes this dialog to page scripts as the object named Android, so the page can call
        // Android.Save(json).
        mWebView.addJavascriptInterface(this, "Android");
    }

    /**
     * WebView calls JavaScript interface methods off the UI thread, so the work is posted to the
     * WebView's thread before it touches the listener or the dialog.
     */
    @JavascriptInterface
    public void Save(final String obj) {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                String str = obj.toString();

                // If the string is empty or no listener was set, parsing is skipped, but the
                // dialog is still dismissed.
                if (!TextUtils.isEmpty(str) && mOnTencentCodeDialogListener != null) {

                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        // The private page's JSON carries only ticket and randstr, so an empty
                        // appid is passed. The other page must also report ret equal to 0.
                        if (OemTypeEnumBiz.isPrivate()) {
                            String ticket = jsonObject.getString("ticket");
                            String randstr = jsonObject.getString("randstr");
                            mOnTencentCodeDialogListener.onValueResult(ticket, randstr, "");
                        } else {
                            // A nonzero ret gives no callback. A missing key throws a
                            // JSONException, which is caught, so that case also gives no callback.
                            int ret = jsonObject.getInt("ret");
                            if (ret == 0) {
                                // 成功
                                String ticket = jsonObject.getString("ticket");
                                String appid = jsonObject.getString("appid");
                                String randstr = jsonObject.getString("randstr");

                                mOnTencentCodeDialogListener.onValueResult(ticket, randstr, appid);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs whatever the outcome of parsing, so every call to Save closes the dialog.
                dismiss();
            }
        });
    }

    /**
     * Receives the captcha result; appid is the empty string on the private path.
     */
    public interface OnTencentCodeDialogListener {
        void onValueResult(String ticket, String randstr, String appid);
    }
}
