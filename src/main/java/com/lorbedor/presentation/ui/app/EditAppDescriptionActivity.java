/*
 * Hosts a rich-text editor for an app's description in a WebView that runs a local HTML page and
 * talks to it through JavaScript. setView loads the page and exposes this activity to it as
 * "Android". When the presenter returns upload token info, the current description and the token
 * data are sent to the page as Base64 JSON, and editing is switched on. When the page asks for an
 * image, a file-selection fragment opens; its result comes back over the event bus, matched by a
 * per-instance id, and is passed to the stored WebView callback. Confirming asks the page for its
 * content, which arrives in Save and is either submitted through the presenter or posted as a
 * local event.
 */
package com.lorbedor.presentation.ui.app;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.LocalRichTextJsData;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.event.EventEditAppDescLocal;
import com.lorbedor.presentation.ui.app.event.EventSelectV4Cancel;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDescriptionPresenter;
import com.lorbedor.presentation.ui.app.view.IEditAppDescriptionView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.RichEditorActivity;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.io.File;
import java.lang.reflect.Field;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class EditAppDescriptionActivity extends BaseActivityV2 implements IEditAppDescriptionView {

    @BindView(R.id.re_editor)
    WebView mReEditor;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;

    @Arg
    AppDetailData mAppDetailData;

    @Arg
    boolean mNeedSubmitApi;


    @Inject
    IEditAppDescriptionPresenter mPresenter;
    /**
     * Holds the description HTML. It starts as the passed AppDetailData's description, is sent
     * into the page once the token arrives, and is replaced by whatever the page returns in Save.
     */
    private String mContent;
    /**
     * Random id unique to this instance, given to the file-selection fragment and checked on
     * incoming events so that results meant for another screen are ignored.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * Callback from the latest onShowFileChooser. It gets the picked image Uri, or null on cancel,
     * so the WebView's pending file request is answered either way.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_app_desc;
    }

    @Override
    protected void initInjector() {
        DaggerAPKComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        // Fills the @Arg fields mAppDetailData and mNeedSubmitApi from the launch intent extras.
        Bundler.inject(this);
        // Paired with unregister in onDestroy; the @Subscribe methods below receive events only
        // while registered.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void setView() {
        setTitle(R.string.edit_app_desc);
        setShadowViewVisible(false);

        mContent = mAppDetailData.description;
        mReEditor.setWebViewClient(new MyWebViewClient());
        mReEditor.setWebChromeClient(new MyWebChromeClient());
        mReEditor.getSettings().setJavaScriptEnabled(true);
        mReEditor.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mReEditor.getSettings().setLoadWithOverviewMode(true);
        mReEditor.loadUrl("file:///android_asset/index.html");
        // The page reaches this activity's @JavascriptInterface methods, such as Save, through the
        // name "Android".
        mReEditor.addJavascriptInterface(this, "Android");
        initClickListener();
    }

    private void switchEditable(boolean editable) {
        // The flag is inverted for the page: switchEditable(true) loads
        // javascript:switchPreview('false'). Focus and enabled state are toggled too, so a
        // non-editable editor takes no touch input.
        mReEditor.loadUrl("javascript:switchPreview('" + String.valueOf(!editable) + "')");
        mReEditor.setFocusable(editable);
        mReEditor.setFocusableInTouchMode(editable);
        mReEditor.setEnabled(editable);
    }

    @Subscribe
    public void onEventSelectV4Cancel(EventSelectV4Cancel event) {
        // A cancel from the picker answers the pending callback with null, but only when the event
        // carries this screen's id and class.
        if (event.check(mEventBusId, EditAppDescriptionActivity.class)) {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
        }
    }

    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        // Forwards only a single selected image with a non-empty path, turned into a Uri by
        // FileUtil and passed as a one-element array.
        if (event.check(EditAppDescriptionActivity.class, mEventBusId)) {
            if (event.imageSelectResultEvent != null) {
                String path = event.imageSelectResultEvent.getSingleSelectedImagePath();
                if (!TextUtils.isEmpty(path)) {
                    File mTmpFile = new File(path);
                    Uri[] uris = new Uri[]{FileUtil.getUriFromFile(EditAppDescriptionActivity.this, mTmpFile)};
                    if (mFilePathCallback != null) {
                        mFilePathCallback.onReceiveValue(uris);
                    }
                }
            }
        }
    }


    private void initClickListener() {

    }

    @Override
    protected void initData() {
        // Starts the chain: the presenter fetches token info and answers through renderQiniuToken.
        mPresenter.getTokenInfo();
    }


    @Override
    public void renderQiniuToken(QiNiuInfo qiNiuInfo) {
        // Runs 500 ms later on the WebView's thread. If qiNiuInfo is null nothing is sent and
        // editing is not switched on.
        mReEditor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (qiNiuInfo != null) {
                    String token = qiNiuInfo.token;
                    LocalRichTextJsData localRichTextJsData = new LocalRichTextJsData();
                    localRichTextJsData.html = mContent;
                    localRichTextJsData.token = token;
                    localRichTextJsData.uploadServer = NetConstant.PrivateQiniuUp;
                    localRichTextJsData.mKey = qiNiuInfo.key;
                    localRichTextJsData.previewServer = qiNiuInfo.server;
                    String jsonValue = new Gson().toJson(localRichTextJsData);
                    String s = mContent;
                    try {
                        String value64 = "";
                        if (!TextUtils.isEmpty(jsonValue)) {
                            // NO_WRAP keeps the Base64 text free of line breaks, and the Base64
                            // alphabet has no quotes, so it fits inside the single-quoted JS
                            // string literal. An empty JSON leaves value64 empty.
                            value64 = android.util.Base64.encodeToString(jsonValue.getBytes("UTF-8"), Base64.NO_WRAP);
                        }
                        String js = "javascript:getPara('" + value64 + "')";
                        if (mReEditor != null) {
                            mReEditor.loadUrl(js);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Editing is enabled after the data has been pushed, even when the encoding
                    // step threw.
                    switchEditable(true);
                }
            }
        }, 500);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Below API 21 the WebView file-chooser callback used here is unavailable, so the user is
        // told and the view is asked to finish.
        if (Build.VERSION.SDK_INT < 21) {
            util().toastor().showToast(R.string.web_view_edit_version_not_target);
            finishView();
        }
        final View myLayout = getWindow().getDecorView();
        // Runs on every layout pass to fit the editor into the space left above the soft keyboard.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int statusBarHeight;

            @Override
            public void onGlobalLayout() {
                //检测键盘是否弹出来
                Rect r = new Rect();
                //获取当前界面可视部分
                mRootView.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = myLayout.getRootView().getHeight();
                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int heightDifference = screenHeight - (r.bottom - r.top);
                //软键盘弹出后 高度差大于100
                if (heightDifference > 100) {
                    statusBarHeight = 0;
                }
                try {
                    //获取status_bar_height资源的ID
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(obj).toString());
                    statusBarHeight = getResources().getDimensionPixelSize(x);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //  减去状态栏的高度。
                int keyHeight = heightDifference - statusBarHeight;

                Log.e("键盘", "keyboard height(单位像素) = " + keyHeight);
                // Example: a screen of 2000, a visible frame 1200 tall, a status bar of 60 and a
                // toolbar of 150 give keyHeight 740, so both views get 2000-60-740-150 = 1050 px.
                // At 200 or less both heights go back to -1, which is MATCH_PARENT.
                if (keyHeight > 200) {
                    int allHeight = screenHeight - statusBarHeight - keyHeight - mToolbar.getMeasuredHeight();
                    // A height already set asks for no new layout, or each layout would
                    // ask for the next one.
                    ViewGroup.LayoutParams layoutParams = mReEditor.getLayoutParams();
                    if (layoutParams.height != allHeight) {
                        layoutParams.height = allHeight;
                        mReEditor.setLayoutParams(layoutParams);
                    }

                    ViewGroup.LayoutParams layoutParams2 = mRlRoot.getLayoutParams();
                    if (layoutParams2.height != allHeight) {
                        layoutParams2.height = allHeight;
                        mRlRoot.setLayoutParams(layoutParams2);
                    }
                } else {
                    int allHeight = screenHeight - statusBarHeight - keyHeight - mToolbar.getMeasuredHeight();

                    ViewGroup.LayoutParams layoutParams = mReEditor.getLayoutParams();
                    if (layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        mReEditor.setLayoutParams(layoutParams);
                    }

                    ViewGroup.LayoutParams layoutParams2 = mRlRoot.getLayoutParams();
                    if (layoutParams2.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                        layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        mRlRoot.setLayoutParams(layoutParams2);
                    }
                }
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @JavascriptInterface
    public void Save(final String value) {
        // The page calls this on a WebView background thread, so the work is posted to the UI
        // thread before it touches fields, the presenter or views.
        Log.d("webview:", value);//js 调用 Save 传回编辑内容
        mReEditor.post(new Runnable() {
            @Override
            public void run() {
                mContent = value;
                // With mNeedSubmitApi the presenter sends the new description together with
                // mAppDetailData; otherwise the text is posted on the event bus as
                // EventEditAppDescLocal.
                if (mNeedSubmitApi) {
                    mPresenter.updateAppDesc(mContent, mAppDetailData);
                } else {
                    MDEventBus.getBus().post(new EventEditAppDescLocal(mContent));
                    finishView();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_confirm:
                // Asks the page to send its content. The answer arrives asynchronously in Save,
                // which does the saving and closing.
                mReEditor.loadUrl("javascript:sendContent()");
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Bundler.webViewActivity(url, RichEditorActivity.class, "")
                    .start(EditAppDescriptionActivity.this);
            return true;
        }
    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            fileChooserParams.getAcceptTypes();
            SelectFileV4Fragment selectFragment = new SelectFileV4Fragment.Builder(
                    getSupportFragmentManager(), EditAppDescriptionActivity.class, mEventBusId
            ).setMaxSelectCount(1)
                    .setShowChooseKnowledge(false)
                    .setShowVideoFile(false)
                    .setShowLocalFile(false)
                    .create();
            selectFragment.show();
            mFilePathCallback = filePathCallback;
            return true;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }
    }
}
