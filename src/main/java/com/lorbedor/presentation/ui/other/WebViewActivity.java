/*
 * Shows a web page inside the app and decides, for the starting URL and for each later navigation,
 * whether to open a native screen instead or keep the page in the WebView. initData parses the
 * starting URL into mUri and a matching mUriBuilder, then canOpenWithLorbedor asks
 * StringUtil.getParams for a route array. Known routes go to jumpToActivity, which either starts a
 * screen at once or calls the presenter, whose answers come back through the IWebView callbacks
 * further down. mUrl, mUri, mUriBuilder and mLastUrl are shared by the WebViewClient, the menu
 * handler and those callbacks, so each of them can rewrite the URL the others read later. The
 * activity is registered on the event bus in setView and unregistered in onDestroy, and the
 * @Subscribe methods mostly just close it.
 */
package com.lorbedor.presentation.ui.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.lorbedor.R;
import com.lorbedor.app.adapters.DialogListAdapter;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.adapter.SelectInstallAppCompanyAdapter;
import com.lorbedor.presentation.ui.app.event.EventCalcenInstallAppLibrary;
import com.lorbedor.presentation.ui.app.event.EventInsitallAppLibrary;
import com.lorbedor.presentation.ui.app.event.EventInstallAppSuccess;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.other.event.FinishWebViewEvent;
import com.lorbedor.presentation.ui.other.event.WebViewExitEvent;
import com.lorbedor.presentation.ui.other.event.WebViewUrlLoadingEvent;
import com.lorbedor.presentation.ui.other.presenter.IWebViewPresenter;
import com.lorbedor.presentation.ui.other.view.IWebView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.intent.IntentUtils;
import com.lorbedor.presentation.util.share.ShareDialog;
import com.lorbedor.presentation.util.share.ShareUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.ProgressWebView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.StringUtil;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;


@RequireBundler
public class WebViewActivity extends BaseActivityV2 implements IWebView {
    /**
     * Request codes passed to startActivityForResult by selectFile and selectImage;
     * onActivityResult matches them to hand the picked Uri back to the page's file chooser.
     */
    private static final int REC_FILE_CODE = 100;
    private static final int REC_IMAGE = 200;
    /**
     * Query parameter name under which the session token is appended for the matching hosts, and
     * which onOptionsItemSelected strips again before a URL is copied, shared or opened elsewhere.
     */
    public static final String PARAM_KEY_TOKEN = "token";
    public static final String MING_DAO_SCHEME = "lorbedor://";
    @BindView(R.id.webView)
    ProgressWebView mWebView;
    @BindView(R.id.webview_progressView_progress)
    ProgressBar mProgressBar;
    /**
     * Current page URL: replaced on every navigation that passes through shouldOverrideUrlLoading,
     * and read by the menu actions and passed on as the shared URL to the worksheet screens.
     */
    @Arg
    @State
    String mUrl;
    /**
     * When true, every navigation that reaches shouldOverrideUrlLoading outside the install link
     * is posted as a WebViewUrlLoadingEvent carrying mFromClass and mFromId.
     */
    @Arg
    @Required(false)
    @State
    boolean listenUrlLoading;
    /**
     * When true, onDestroy posts a WebViewExitEvent with mFromClass and mFromId.
     */
    @Arg
    @Required(false)
    @State
    boolean listenExit;
    /**
     * When true the back key first walks back through the WebView history; when false, back always
     * closes the screen.
     */
    @Arg
    @Required(false)
    @State
    boolean allowGoBack;
    @Arg
    @State
    Class mFromClass;
    /**
     * When true, initData skips route parsing and the choice dialog and loads the URL straight
     * away.
     */
    @Arg
    @Required(false)
    boolean mNoParseUrlLoad;
    @Arg
    @State
    String mFromId;
    @Arg
    @Required(false)
    @State
    boolean mShowShareItem;

    /**
     * Set for scanned links: routes outside the fixed list then open natively without the choice
     * dialog, and with mSearchType 1 an unrouted URL opens the search screen with the URL as
     * keywords.
     */
    @Arg
    @Required(false)
    boolean mFromScan;

    @Arg
    @Required(false)
    public int mSearchType;

    private MenuItem mShareItem;
    /**
     * Parsed form of the current URL, replaced in shouldOverrideUrlLoading and rebuilt from
     * mUriBuilder whenever a token is added or removed.
     */
    private Uri mUri;
    /**
     * Created in initData and recreated in shouldOverrideUrlLoading, so every mUri built from it
     * carries the scheme, authority, path and fragment of the current URL.
     */
    private Uri.Builder mUriBuilder;
    @Inject
    IWebViewPresenter presenter;
    /**
     * Appended to the WebView's own user agent string in initWebView.
     */
    private final String USER_AGENT_SUFFIX = " Lorbedor Application";
    private MaterialDialog mInstallDialog;
    /**
     * Last URL already routed; shouldOverrideUrlLoading skips routing when the same URL comes
     * again.
     */
    private String mLastUrl;
    /**
     * Used with String.matches, which must match the whole host; the surrounding .* lets the
     * listed names appear anywhere in the host, and the unescaped dots match any character.
     */
    private final String REG_LORBEDOR_HOST = ".*(lorbedor.net|lorbedor.com|share.lorbedor.net).*";
    private final String YOUZAN_HOST = ".*(kdt.im|youzan.com).*";
    /**
     * File chooser callback stored by onShowFileChooser and cleared once onActivityResult has
     * passed a picked Uri, or null when nothing was picked, to it.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    /**
     * Defaults for the optional arguments: no event posting, back walks history, share item shown.
     */
    public WebViewActivity() {
        mUrl = "";
        listenUrlLoading = false;
        listenExit = false;
        allowGoBack = true;
        mShowShareItem = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initInjector() {
        DaggerOtherComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);

        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return presenter;
    }

    @Override
    protected void setView() {
        // Hardware acceleration is set on the window so the WebView can use it for drawing.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("://")) {
            mUrl = "http://" + mUrl;
        }
        initWebView();
        // Needed for the @Subscribe methods below; onDestroy unregisters.
        MDEventBus.getBus().register(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setNeedInitialFocus(false);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportZoom(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // No cache is used, so every load goes to the network.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSetting.setMediaPlaybackRequiresUserGesture(true);
        }
        webSetting.setDisplayZoomControls(true);
        webSetting.setUserAgentString(webSetting.getUserAgentString() + USER_AGENT_SUFFIX);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setDatabaseEnabled(true);
        // Private app directory whose path becomes the geolocation database location below.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSetting.setGeolocationEnabled(true);
        webSetting.setGeolocationDatabasePath(dir);
        webSetting.setDomStorageEnabled(true);
        // Drops these named JavaScript interfaces so page scripts can't call them if the WebView
        // exposes them.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        // Downloads are not saved by the WebView; MyWebViewDownLoadListener passes them to another
        // app.
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
        mWebView.setLoadCallBack(new ProgressWebView.WebViewLoadCallBack() {
            @Override
            public void title(String title) {
                WebViewActivity.this.setTitle(title);
            }

            @Override
            public void onProgressChanged(int progress) {
                // The bar hides at 100 and comes back as soon as a later load reports less, so it
                // shows again for every new page.
                if (progress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (mProgressBar.getVisibility() == View.GONE)
                        mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(progress);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.d(url);
                mUri = Uri.parse(url);
                mUriBuilder = mUri.buildUpon();
                if (url.contains("lorbedor://installapk")) {
                    // The library id is everything after the last slash, so a URL ending in /abc
                    // gives "abc".
                    String libryId = url.substring(url.lastIndexOf("/") + 1);
                    presenter.getAppLibraryDetail(libryId);
                } else {
                    // Routing runs only for a new URL whose host matches REG_LORBEDOR_HOST. Passing
                    // false means an unrouted URL gets no token and no explicit load here, so it
                    // simply falls through to the return false below and the WebView loads it.
                    if (!url.equals(mLastUrl) && mUri.getHost() != null && mUri.getHost().matches(REG_LORBEDOR_HOST)) {
                        mLastUrl = url;
                        canOpenWithLorbedor(false);
                    }
                    if (listenUrlLoading) {
                        MDEventBus.getBus().post(new WebViewUrlLoadingEvent(url, mFromClass, mFromId));
                    }
                    mUrl = url;
                    // The check on "http" already covers "https"; anything else, such as a custom
                    // app scheme, is handed to another app and kept out of the WebView.
                    if (!mUrl.startsWith("http") && !mUrl.startsWith("https")) {
                        AppOpenUtil.openUrl(WebViewActivity.this, mUrl);
                    } else {
                        mLastUrl = url;
                        return false;
                    }
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // Every load with a certificate error is cancelled, so such a page never shows.
                if (handler != null) {
                    handler.cancel();
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                super.openFileChooser(valueCallback, acceptType, capture);

            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                mFilePathCallback = valueCallback;
                String[] arr = fileChooserParams.getAcceptTypes();
                try {
                    if (arr[0].contains("image")) {
                        selectImage();
                    } else {
                        selectFile();
                    }
                } catch (Exception e) {
                    selectFile();
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (mProgressBar.getVisibility() == View.GONE)
                        mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                // Besides progress, the toolbar title follows the page title on every step.
                view.getTitle();
                setTitle(view.getTitle());
            }
        });
    }

    /**
     * Opens a gallery pick for any image type; the result comes back under REC_IMAGE.
     */
    private void selectImage() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REC_IMAGE);
    }

    private void selectFile() {
        IntentUtils.openSystemFileSeelector(this, REC_FILE_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (REC_FILE_CODE == requestCode && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            if (mFilePathCallback != null) {
                Uri[] uris = new Uri[1];
                uris[0] = uri;
                mFilePathCallback.onReceiveValue(uris);
                mFilePathCallback = null;
            }
        } else if (REC_IMAGE == requestCode && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            if (mFilePathCallback != null) {
                Uri[] uris = new Uri[1];
                uris[0] = uri;
                mFilePathCallback.onReceiveValue(uris);
                mFilePathCallback = null;
            }
        } else if ((REC_FILE_CODE == requestCode || REC_IMAGE == requestCode) && mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The "mUrl" and "entityid" extras override the injected URL, and "entityid" wins when both
     * are set because it is read second.
     */
    @Override
    public void initData() {
        if (getIntent() != null) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("mUrl"))) {
                mUrl = getIntent().getStringExtra("mUrl");
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("entityid"))) {
                mUrl = getIntent().getStringExtra("entityid");
            }
        }
        if (!TextUtils.isEmpty(mUrl)) {
            // The trimmed URL is parsed, then taken apart into a builder with the encoded query
            // kept encoded, so token parameters can be added or removed later without touching the
            // rest.
            mUri = Uri.parse(mUrl.trim());
            mUriBuilder = new Uri.Builder()
                    .scheme(mUri.getScheme())
                    .authority(mUri.getAuthority())
                    .path(mUri.getPath())
                    .encodedQuery(mUri.getEncodedQuery())
                    .fragment(mUri.getFragment());
            // With a host, routing runs with token handling on; without a host, or when parsing is
            // switched off, the URL loads directly, and a non-web URL that doesn't end in html is
            // also offered to other apps first.
            if (!TextUtils.isEmpty(mUri.getHost()) && !mNoParseUrlLoad) {
                canOpenWithLorbedor(true);
            } else {
                if (!mUrl.startsWith("http") && !mUrl.startsWith("https") && !mUrl.toLowerCase().endsWith("html")) {
                    AppOpenUtil.openUrl(this, mUrl);
                }
                mWebView.loadUrl(mUri.toString());
                mWebView.requestFocus();
            }
        }
    }

    /**
     * StringUtil.getParams turns mUri into a route array, or null when the URL has no known route.
     * The listed route keys jump at once; other keys jump directly for scanned links, and
     * otherwise a dialog from R.array.open_url offers open natively (0), load in the WebView (1)
     * or close (2). A null result opens search for scanned search links, or with needHandleToken
     * loads the URL with the token; otherwise nothing happens here.
     */
    private void canOpenWithLorbedor(boolean needHandleToken) {
        String[] result = StringUtil.getParams(mUri);
        if (result != null) {
            if (result[0] == "user_detail"
                    || result[0] == "task_detail"
                    || result[0] == "folder_detail"
                    || result[0] == "calender_detail"
                    || result[0] == "feed_group"
                    || result[0] == "feed_ACCOUNT"
                    || result[0] == "feed_detail_item"
                    || result[0] == "app_library"
                    || result[0] == "worksheet_private_share"
                    || result[0] == "work_sheet_share"
                    || result[0] == "work_sheet"
                    || result[0] == "work_sheet_row"
                    || result[0] == "app_detail") {
                jumpToActivity(result);
            } else {
                if (mFromScan && result[0] != "work_sheet_share") {
                    jumpToActivity(result);
                } else {
                    final String[] menus = getResources().getStringArray(R.array.open_url);
                    new MaterialDialog.Builder(this)
                            .title(R.string.can_openby_app)
                            .canceledOnTouchOutside(false)
                            .adapter(new DialogListAdapter(this, menus.length) {
                                @Override
                                public void setText(int dialogPosition, TextView textView) {
                                    textView.setText(menus[dialogPosition]);
                                }
                            }, new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog materialDialog, View itemView, int i, CharSequence charSequence) {
                                    materialDialog.cancel();
                                    switch (i) {
                                        case 0:
                                            jumpToActivity(result);
                                            break;
                                        case 1:
                                            // The token is added only when result[2] is "0", the
                                            // host passes isLorbedorHost and no token parameter
                                            // exists yet, so choosing this option again never adds
                                            // a second token.
                                            if (result[2].equals("0") && isLorbedorHost(mUri.getHost()) && !mUri.getQueryParameterNames().contains(PARAM_KEY_TOKEN)) {
                                                mUriBuilder = mUriBuilder.appendQueryParameter(PARAM_KEY_TOKEN, getApplicationComponent().globalEntity().getToken());
                                                mUri = mUriBuilder.build();
                                            }
                                            String url = mUri.toString();
                                            mWebView.loadUrl(url);
                                            mWebView.requestFocus();
                                            break;
                                        case 2:
                                            finish();
                                            break;
                                    }
                                }
                            }).show();
                }
            }

        } else {
            if (mFromScan && mSearchType == 1) {
                Bundler.searchActivity(0).mKeywords(mUrl).start(this);
                finishView();
            } else if (needHandleToken) {
                // isLorbedorHost is stricter than the REG_LORBEDOR_HOST pattern, so the token is
                // only attached for the exact listed domains and their sub-hosts.
                if (isLorbedorHost(mUri.getHost()) && !mUri.getQueryParameterNames().contains(PARAM_KEY_TOKEN)) {
                    mUriBuilder = mUriBuilder.appendQueryParameter(PARAM_KEY_TOKEN, getApplicationComponent().globalEntity().getToken());
                    mUri = mUriBuilder.build();
                }
                String url = mUri.toString();
                mWebView.loadUrl(url);
                mWebView.requestFocus();
            }
        }
    }

    /**
     * Case-insensitive host check that returns false for null or empty hosts. For each listed
     * domain D, the host D itself and any host ending in .D match, while a host that only ends in
     * D without the dot before it does not.
     */
    private boolean isLorbedorHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        String h = host.toLowerCase();
        return h.equals("lorbedor.com") || h.endsWith(".lorbedor.com")
                || h.equals("lorbedor.net") || h.endsWith(".lorbedor.net");
    }

    /**
     * result[0] is the route key and result[1] the main id. Routes that start a screen directly
     * close this one; routes that call the presenter leave it open until the matching IWebView
     * callback starts a screen or finishes. Unknown keys do nothing unless the link came from a
     * search scan.
     */
    public void jumpToActivity(String[] result) {
        String activity = result[0];
        String params = result[1];
        switch (activity) {
            case "user_detail":
                Bundler.contactDetailActivity(params).start(this);
                finish();
                break;
            case "task_detail":
                Bundler.newTaskDetailCheckListActivity(params).start(this);
                finish();
                break;
            case "folder_detail":
                Bundler.projectTaskListActivity(params).start(this);
                finish();
                break;
            case "calender_detail":
                Bundler.scheduleDetailActivity().scheduleId(params).start(this);
                finish();
                break;
            case "app_kc":
                presenter.getDetailByUrl(mUrl);
                break;
            case "kcfolder_share":
                presenter.getUserRootExist(result[1]);
                break;
            case "kc_share":
                presenter.getNodeDetail(result[1]);
                break;
            case "feed_group":
                Bundler.groupDetailActivity(params).start(this);
                finish();
                break;
            case "feed_ACCOUNT":
                Bundler.contactDetailActivity(params).start(this);
                finish();
                break;
            case "feed_detail_item":
                Bundler.postDetailActivity(params).start(this);
                finish();
                break;
            case "work_sheet_share":
                presenter.getShareInfoByShareId(result[1]);
                break;
            case "work_sheet":
                // This route reads indexes 1, 3, 4 and 5, so the array has to hold at least six
                // entries or an ArrayIndexOutOfBoundsException is thrown.
                String appId = result[1];
                String sectionId = result[3];
                String workSheetId = result[4];
                String currentViewId = result[5];
                presenter.getWorkSheetDetailInfoOrCustomPage(appId, workSheetId, sectionId, currentViewId);
                break;

            case "work_sheet_row":
                try {
                    // Index 4 holds the worksheet id, 1 the app, 3 the row and 5 the optional
                    // view; without a worksheet id nothing is started and the page stays open.
                    if (result.length > 4 && !TextUtils.isEmpty(result[4])) {
                        Bundler.workSheetRecordDetailFragmentActivity(result[4], 3, 2)
                                .mAppId(result[1])
                                .mWorkSheetView(result.length > 5 ? new WorkSheetView(result[5]) : null)
                                .mRowId(result[3])
                                .mSharedUrl(mUrl)
                                .start(this);
                        finishView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "youzan":
                finish();
                break;
            case "app_library":
                presenter.getAppLibraryDetail(result[1]);
                break;
            case "worksheet_private_share":
                // This route uses index 3 for the worksheet and 4 for the view, unlike work_sheet
                // above.
                String appId2 = result[1];
                String workSheetId2 = result[3];
                String viewId2 = result[4];
                presenter.getWorkSheetDetailInfo(appId2, workSheetId2, viewId2);
                break;
            case "app_detail":
                String appId1 = result[1];
                try {
                    String pageId = result[2];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The app detail screen receives only the app id wrapped in a HomeApp.
                Bundler.appDetailActivity(new HomeApp(appId1)).start(this);
                finishView();
                break;
            default:
                if (mFromScan && mSearchType == 1) {
                    Bundler.searchActivity(0).mKeywords(mUrl).start(this);
                }
                break;
        }
    }

    @Override
    public void createWorkSheet(AppDetailDataWorksheetData appDetailDataWorksheetData, String appId, String workSheetId, String viewId) {
        ArrayList<WorkSheetControlPermission> mControlPermissions = appDetailDataWorksheetData.controlPermissions;
        WorksheetTemplateEntity templateEntity = appDetailDataWorksheetData.mWorkSheetDetail.template;
        if (mControlPermissions != null && mControlPermissions.size() > 0) {
            ArrayList<WorksheetTemplateControl> mControlsFilter = new ArrayList<>();
            for (WorksheetTemplateControl controls : templateEntity.mControls) {
                // Cloning means the filtered list that replaces mControls holds copies, not the
                // objects from the original list.
                controls = controls.clone();
                boolean notAdd = false;
                for (WorkSheetControlPermission temp : mControlPermissions) {
                    if (temp.notAdd && temp.controlId.equals(controls.mControlId)) {
                        notAdd = true;
                    }
                }
                if (!notAdd) {
                    mControlsFilter.add(controls);
                }
            }
            templateEntity.mControls = mControlsFilter;
        }
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + workSheetId, templateEntity);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + workSheetId, appDetailDataWorksheetData.mWorkSheetDetail);
        Bundler.workSheetRecordDetailFragmentActivity(workSheetId, 1, 1)
                .mWorksheetTemplateEntity(null)
                .mSourceId(viewId)
                .isFromHistoryList(true)
                .mClass(NewWorkSheetViewTabFragment.class)
                .mProjectId(appDetailDataWorksheetData.mWorkSheetDetail.mProjectId)
                .mAppId(appId)
                .mWorkSheetView(new WorkSheetView(viewId))
                .start(this);
        finishView();
    }

    @Override
    public void showLibraryDialog(AppLibrary appLibrary) {
        Bundler.apkLibraryDetailActivity(appLibrary.libraryId).start(this);
        finishView();
    }

    @Subscribe
    public void onEventCalcenInstallAppLibrary(EventCalcenInstallAppLibrary event) {
        finishView();
    }

    @Subscribe
    public void onEventInsitallAppLibrary(EventInsitallAppLibrary event) {
        if (event.mAppLibrary != null && getClass().equals(event.mClass)) {
            presenter.getCompanies(event.mAppLibrary);
        }
    }

    @Override
    public void showInstallAppDialog(List<Company> companies, AppLibrary appLibrary) {
        if (CollectionUtil.isEmpty(companies)) {
            Toastor.showToast(this, R.string.no_can_install_app_company);
        } else {
            final Company[] mSelectedCompany = new Company[1];
            String currentSelectId = util().preferenceManager().uGet("install_app_project_id", "");
            if (TextUtils.isEmpty(currentSelectId)) {
                if (!CollectionUtil.isEmpty(companies)) {
                    companies.get(0).isSelected = true;
                    mSelectedCompany[0] = companies.get(0);
                    currentSelectId = companies.get(0).companyId;
                }
            } else {
                if (!CollectionUtil.isEmpty(companies)) {
                    boolean hasSelected = false;
                    for (Company company : companies) {
                        if (company.companyId.equals(currentSelectId)) {
                            company.isSelected = true;
                            hasSelected = true;
                            mSelectedCompany[0] = company;
                            break;
                        }
                    }
                    if (!hasSelected) {
                        companies.get(0).isSelected = true;
                        mSelectedCompany[0] = companies.get(0);
                        currentSelectId = companies.get(0).companyId;
                    }
                }
            }

            View view = LayoutInflater.from(this).inflate(R.layout.dialog_install_app, null);
            RelativeLayout mRlBg = (RelativeLayout) view.findViewById(R.id.rl_bg);
            ImageView mIvIcon = (ImageView) view.findViewById(R.id.iv_icon);
            TextView mTvName = (TextView) view.findViewById(R.id.tv_library_name);
            RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

            // Color.parseColor throws IllegalArgumentException when iconColor can't be parsed,
            // which would stop the dialog from opening.
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(appLibrary.iconColor));
            ImageLoader.displayImage(this, appLibrary.iconUrl, mIvIcon);
            mTvName.setText(appLibrary.name);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            final SelectInstallAppCompanyAdapter adapter = new SelectInstallAppCompanyAdapter((ArrayList) companies);
            mRecyclerView.setAdapter(adapter);

            // Once installing starts this flag makes later taps on the positive button return at
            // once; the dialog also becomes non-cancelable and the negative button is disabled
            // until installAppResult dismisses it.
            final boolean[] isInstallIng = {false};
            final String[] mSelectCompanyId = {currentSelectId};
            // With autoDismiss off, the buttons never close the dialog by themselves, so every
            // callback has to dismiss it explicitly when it should close.
            mInstallDialog = new DialogBuilder(this)
                    .customView(view, false)
                    .autoDismiss(false)
                    .positiveText(R.string.install)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            materialDialog.dismiss();
                        }
                    })
                    .positiveColor(res().getColor(R.color.blue_lorbedor))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            materialDialog.dismiss();
                            finishView();
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            if (isInstallIng[0]) {
                                return;
                            }
                            MDButton positiveAb = materialDialog.getActionButton(DialogAction.POSITIVE);
                            MDButton negativeAb = materialDialog.getActionButton(DialogAction.NEGATIVE);
                            if (!isInstallIng[0]) {
                                // A company that is not normal or free gets the price dialog and
                                // the install dialog closes; a company where only managers may
                                // create apps blocks non-admins with a toast and keeps the dialog
                                // open; otherwise the install starts for mSelectCompanyId[0].
                                if (!mSelectedCompany[0].isNormalOrFree()) {
                                    new PriceDialog(WebViewActivity.this
                                            , 5).showNegativeButton(false)
                                            .showPositiveButton(false)
                                            .show();
                                    materialDialog.dismiss();
                                } else if (mSelectedCompany[0].mOnlyManagerCreateApp && !mSelectedCompany[0].isAdmin) {
                                    Toastor.showToast(WebViewActivity.this, R.string.only_admin_can_add_app);
                                } else {
                                    positiveAb.setText(R.string.installing);
                                    adapter.setInstalling(true);
                                    isInstallIng[0] = true;
                                    materialDialog.setCancelable(false);
                                    negativeAb.setEnabled(false);
                                    presenter.installApp(appLibrary.libraryId, mSelectCompanyId[0]);
                                }
                            }

                        }
                    }).build();
            final View positiveAb = mInstallDialog.getActionButton(DialogAction.POSITIVE);
            adapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Only the tapped position ends up selected, and both the id holder and the
                    // company holder follow it so the positive button installs into the tapped
                    // company.
                    for (Company company : companies) {
                        if (companies.indexOf(company) == position) {
                            company.isSelected = true;
                            mSelectCompanyId[0] = company.companyId;
                            mSelectedCompany[0] = company;
                        } else {
                            company.isSelected = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    positiveAb.setEnabled(true);
                }
            });
            mInstallDialog.show();
        }
    }

    @Override
    public void installAppResult(boolean success, HomeApp homeApp, Throwable e, String finalProjectId) {
        if (mInstallDialog != null && mInstallDialog.isShowing()) {
            mInstallDialog.dismiss();
        }
        if (success) {
            Bundler.appDetailActivity(homeApp).start(this);
            MDEventBus.getBus().post(new EventInstallAppSuccess(homeApp));
            finishView();
        } else {
            if (e != null && e instanceof APIException) {
                // worksheet count limit of the company reached
                if (((APIException) e).errorCode == 300010) {
                    presenter.getCompanyByIdAndShowDialog(finalProjectId);
                }
            }
        }
    }

    @Override
    public void showWorkSheetNumDialog(Company company) {
        WorkSheetControlUtils.worksheetNumOverDialogShow(company, this);
    }

    @Subscribe
    public void onEventInstallAppSuccess(EventInstallAppSuccess event) {
        finishView();
    }

    @Override
    public void jumpToWorkSheetListActivity(String shareId, String appId, String viewId) {
        Bundler.newWorkSheetViewTabActivity(appId, new AppWorkSheet(shareId), null)
                .mCurrentViewId(viewId)
                .mGetType(3)
                .mShareUrl(mUrl)
                .start(this);
        finish();
    }

    @Override
    public void jumpToRowDetailActivity(WorkSheetShareIds workSheetShareIds) {
        Bundler.workSheetRecordDetailFragmentActivity(
                workSheetShareIds.worksheetId, 3, 2)
                .mAppId(workSheetShareIds.appId)
                .mWorkSheetView(new WorkSheetView(workSheetShareIds.viewId))
                .mRowId(workSheetShareIds.rowId)
                .mSharedUrl(mUrl)
                .start(this);
        finish();
    }

    /**
     * Downloads are opened with ACTION_VIEW on the download URL; if no app handles it,
     * startActivity throws ActivityNotFoundException.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (allowGoBack && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                mWebView.stopLoading();
                finish();
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_webview, menu);
        mShareItem = menu.findItem(R.id.menu_webview_share_url);
        mShareItem.setVisible(mShowShareItem);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (!TextUtils.isEmpty(mUrl)) {
            String handledToken = "";
            if (!TextUtils.isEmpty(mUri.getHost())) {
                if (mUri.getHost().matches(REG_LORBEDOR_HOST) && mUri.getQueryParameterNames().contains(PARAM_KEY_TOKEN)) {
                    mUriBuilder = mUriBuilder.clearQuery();
                    for (String param : mUri.getQueryParameterNames()) {
                        if (!TextUtils.equals(param, PARAM_KEY_TOKEN))
                            mUriBuilder.appendQueryParameter(param, mUri.getQueryParameter(param));
                    }
                    mUri = mUriBuilder.build();
                    handledToken = mUri.toString();
                    mWebView.loadUrl(handledToken);
                    mWebView.requestFocus();
                } else {
                    handledToken = mUrl.toString();
                }
            }
            switch (menuItem.getItemId()) {
                case R.id.menu_webview_copy_url:
                    AppUtil.copy(handledToken);
                    Toastor.showSingletonToast(getApplicationContext(), R.string.copy_success);
                    break;
                case R.id.menu_webview_share_url:
                    new ShareDialog(WebViewActivity.this, new ShareUtil.Builder(this)
                            .mUrl(handledToken)
                            .mTitle(TextUtils.isEmpty(mToolbar.getTitle()) ? "" : mToolbar.getTitle().toString())
                            .build()).show();
                    break;
                case R.id.menu_webview_open_with_other_browser:
                    AppOpenUtil.openUrl(this, handledToken);
                    break;
            }
        } else if (menuItem.getItemId() != android.R.id.home) {
            // With no URL, any item except home only shows a "link not found" toast.
            Toastor.showSingletonToast(getApplicationContext(), R.string.link_url_not_found);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebView.getSettings().setBuiltInZoomControls(true);
                    mWebView.setVisibility(View.GONE);

                    ViewParent parent = mWebView.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(mWebView);
                    }

                    mWebView.stopLoading();
                    mWebView.getSettings().setJavaScriptEnabled(false);
                    mWebView.clearHistory();
                    mWebView.clearView();
                    mWebView.removeAllViews();

                    try {
                        mWebView.destroy();
                    } catch (Throwable ex) {

                    }
                }
            }, timeout);
        }
        if (listenExit) {
            MDEventBus.getBus().post(new WebViewExitEvent(mFromClass, mFromId));
        }
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onFinishWebViewEvent(FinishWebViewEvent event) {
        finishView();
    }

    @Override
    public void jumpToNodeDetail(Node node) {
        if (node.can_preview) {
            if (node.isPicture()) {
                PreviewUtil.previewImageForKC(this, node);
            } else if (node.isFile()) {
                PreviewUtil.previewFileForKC(this, node);
            } else if (node.isLink()) {
                PreviewUtil.previewFileForKC(this, node);
            }
        } else {
            Toastor.showToast(this, R.string.folder_closed_share);
        }
        finish();
    }

    @Override
    public void getUserRootExist(boolean isExist, Node node) {
        if (isExist) {
            if (node.visible_type != 4) {
                Toastor.showToast(this, R.string.folder_closed_share);
                finish();
            } else {
                if (node.type == 2) {
                    jumpToNodeDetail(node);
                } else if (node.type == 1) {
                    openNodeFolder(node);
                }
                finish();
            }
        } else {
            if (isLorbedorHost(mUri.getHost()) && !mUri.getQueryParameterNames().contains(PARAM_KEY_TOKEN)) {
                mUriBuilder = mUriBuilder.appendQueryParameter(PARAM_KEY_TOKEN, getApplicationComponent().globalEntity().getToken());
                mUri = mUriBuilder.build();
            }
            String url = mUri.toString();
            mWebView.loadUrl(url);
            mWebView.requestFocus();
            showMsg(R.string.not_folder_member);
        }
    }

    @Override
    public void openNodeFolder(Node node) {
        Bundler.nodeListActivity(0)
                .rootNode(node)
                .editable(node.can_insert)
                .isFromShareKCFolderUrl(true)
                .isSharedClick(true)
                .start(this);
        finishView();
    }

    @Override
    public void getDetailBuUrl(Node node) {
        if (TextUtils.isEmpty(node.node_id)) {
            Toastor.showToast(this, R.string.folder_closed_share);
        } else if (node.permission != -1) {
            openNodeFolder(node);
        } else {
            Toastor.showToast(this, R.string.folder_closed_share);
        }
        finish();
    }

    @Override
    public void noPermission() {
        finish();
    }

}
