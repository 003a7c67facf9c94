/*
 * Previews a file by loading a server page in a WebView. Bundler.inject fills the launch arguments
 * and Dagger supplies the presenter; setView then takes the PreviewFile from WeakDataHolder (and
 * closes the screen when there is none), sets up the WebView, builds the preview URL from mFrom and
 * the file, and loads it. formatePreviewUrl reads mPreviewFile, mFrom and mPresenter's current
 * user, so injection and the holder read must come before it.
 */
package com.lorbedor.presentation.ui.preview;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.component.DaggerPreviewComponent;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.presenter.IH5FilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.view.IH5FilePreviewView;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import javax.inject.Inject;

@RequireBundler
public class H5FilePreviewActivity extends BaseActivityV2 implements IH5FilePreviewView {

    @Inject
    IH5FilePreviewPresenter mPresenter;
    /**
     * Built by formatePreviewUrl and loaded by startPreview; it starts as an empty string before
     * the build.
     */
    private String mPreviewUrl;
    // in
    @Arg
    @State
    int mFrom;
    @Arg
    @Required(false)
    String mEventBusId;
    @Arg
    @Required(false)
    int mDeletePosition;
    @Arg
    @Required(false)
    boolean mHasDeleteWorkSheetPermission;
    @BindView(R.id.webview)
    WebView mWebView;
    private static final String LINE = "/";
    private static final String AND = "&";
    /**
     * Not an argument: setView fills it from WeakDataHolder under "preview_file"; when nothing is
     * stored there it stays null and the screen closes.
     */
    PreviewFile mPreviewFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5_file_preview;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the launching Intent before Dagger injects mPresenter.
        Bundler.inject(this);
        DaggerPreviewComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        try {
            // The catch also covers a stored object that is not a PreviewFile; mPreviewFile then
            // stays as it was.
            Object object = WeakDataHolder.getInstance().getData("preview_file");
            if (object != null) {
                mPreviewFile = (PreviewFile) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a file (none stored, or gone with the process) there is nothing to preview.
        if (mPreviewFile == null) {
            finish();
            return;
        }
        initWebView();
        formatePreviewUrl();
        startPreview();
    }

    @Override
    protected void initData() {

    }

    private void formatePreviewUrl() {
        mPreviewUrl = "";
        // Private deployments use the "wwwapi" path segment instead of "api".
        String api = OemTypeEnumBiz.isPrivate() ? "wwwapi" : "api";
        String uciUrl = NetConstant.HOST + LINE + api;
        String previewUrl = "file";
        String previewController = "owa";
        // For a public deployment with mFrom 1, fileId "f" and contactId "c", the result is
        // HOST/api/file/owa?api=true&pst=1&id=f&accountId=c.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(uciUrl);
        stringBuilder.append(LINE);
        stringBuilder.append(previewUrl);//预览路由地址
        stringBuilder.append(LINE);
        stringBuilder.append(previewController);//预览控制器
        stringBuilder.append("?");
        stringBuilder.append("api=true");
        String pst = "";
        String id = "";
        // Knowledge files are checked first, so they take pst 2 whatever mFrom is; mFrom 9 sends
        // ext and url with an empty id, and any other mFrom sends empty pst and id.
        if(mPreviewFile.isKnowledge() || mFrom == 2){
            pst = "2";
            id = mPreviewFile.getNodeId();
        }else if(mFrom == 1){
            pst = "1";
            id = mPreviewFile.fileId;
        }else if(mFrom == 9){
            pst = "3";
            stringBuilder.append(AND + "ext=" + FileUtil.getFileExtension(mPreviewFile.getName()));
            stringBuilder.append(AND + "url=" + Uri.encode(mPreviewFile.getOrigin()));
        }
        stringBuilder.append(AND + "pst=" + pst);
        stringBuilder.append(AND + "id=" + id);
        // The account id comes from the presenter's current user, so mPresenter must already be
        // injected.
        stringBuilder.append(AND + "accountId=" + mPresenter.getCurUser().contactId);
        mPreviewUrl = stringBuilder.toString();
        L.d("h5文件预览地址：" + mPreviewUrl);
    }

    private void startPreview() {
        mWebView.loadUrl(mPreviewUrl);
    }

    private void initWebView() {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setNeedInitialFocus(false);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportZoom(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes every load fetch from the network, so a reopened preview is never
        // served from cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMediaPlaybackRequiresUserGesture only exists from API 17, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSetting.setMediaPlaybackRequiresUserGesture(true);
        }
        webSetting.setDisplayZoomControls(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setDatabaseEnabled(true);
        // The geolocation database lives in the app-private "database" directory.
        String databasePath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSetting.setGeolocationEnabled(true);
        webSetting.setGeolocationDatabasePath(databasePath);
        webSetting.setDomStorageEnabled(true);

        // Detaches any JavaScript interfaces registered under these names, so pages loaded here
        // cannot call them.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        // Plain clients keep link navigation inside this WebView and let the page use the default
        // Chrome client behaviour.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds mWebView through the generated ViewBinder; the layout with R.id.webview has to be
        // the content view by then.
        ButterKnife.bind(this);
    }

}
