/*
 * Shows and edits rich text in a WebView that loads a bundled HTML editor page, then returns the
 * edited HTML to the caller through the event bus. When the page finishes loading, the presenter
 * is asked for an upload token. renderQiniuToken then sends the initial HTML and upload settings
 * to the page and picks preview or edit mode. The edit menu item switches to edit mode. The finish
 * item asks the page for its content, and the page calls Save, which posts an
 * EventRichEditorResult and closes the activity. Images picked for the page's file input come back
 * as bus events matched by mEventBusId and are handed to the stored ValueCallback. A layout
 * listener resizes the editor while the soft keyboard is open.
 */
package com.lorbedor.presentation.ui.other;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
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
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.net.worksheet.LocalRichTextJsData;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventSelectV4Cancel;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.other.event.EventCloseRichEditor;
import com.lorbedor.presentation.ui.other.presenter.IRichTextPresenter;
import com.lorbedor.presentation.ui.other.view.IRichTextView;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.io.File;
import java.lang.reflect.Field;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class RichTextEditorActivity extends BaseActivityV2 implements IRichTextView {

    @BindView(R.id.re_editor)
    WebView mReEditor;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @Inject
    IRichTextPresenter mPresenter;

    /**
     * Caller class: it picks the default title in setView and is sent back in the result event so
     * the caller can recognise its own result.
     */
    @Arg
    Class mClass;
    @Arg
    String mId;
    /**
     * Sent to the page as the html field; Save overwrites it with the edited HTML just before the
     * result is posted.
     */
    @Arg
    @Required(false)
    String mContent;//一开始进来时候的内容
    /**
     * Gates the menu and every switch into edit mode; when false the page stays in preview mode.
     */
    @Arg
    boolean mCanEdit;
    /**
     * When non-empty, the title comes from mControlName instead of the task strings; it is also
     * echoed back in the result event.
     */
    @Arg
    @Required(false)
    String mControlId;
    @Arg
    @Required(false)
    String mControlName;
    /**
     * Only takes effect together with mCanEdit, in which case the editor opens directly in edit
     * mode.
     */
    @Arg
    @Required(false)
    boolean mIntoEditMode;
    /**
     * Current mode, set only by switchEditable; onCreateOptionsMenu reads it to choose between the
     * edit and finish items.
     */
    private boolean mIsEditMode;
    private MenuItem mMenuEditItem;
    private MenuItem mMenuFinishItem;
    /**
     * A random id per instance, given to the selection fragment, so the bus handlers only react to
     * events that this activity's own picker raised.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rich_text_editor;
    }

    /**
     * Bundler.inject must run here so the arguments exist before setView reads them; the bus
     * registration is undone in onDestroy.
     */
    @Override
    protected void initInjector() {
        DaggerOtherComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Example: with a control id and an empty control name, no title is set at all. With no
     * control id, a caller of ProjectDetailInfoActivity gets the project description title and any
     * other caller gets the task description title.
     */
    @Override
    protected void setView() {
        if (!TextUtils.isEmpty(mControlId)) {
            if (!TextUtils.isEmpty(mControlName)) {
                setTitle(mControlName);
            }
        } else {
            if (mClass == ProjectDetailInfoActivity.class) {
                setTitle(R.string.task_project_description);
            } else {
                setTitle(R.string.task_description);
            }
        }
        initWebView();
        // Remote inspection of the page is enabled only in debuggable builds on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        mReEditor.setWebViewClient(new MyWebViewClient());
        mReEditor.setWebChromeClient(new MyWebChromeClient());
        mReEditor.getSettings().setJavaScriptEnabled(true);
        mReEditor.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mReEditor.getSettings().setLoadWithOverviewMode(true);
        mReEditor.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mReEditor.getSettings().setDatabaseEnabled(true);
        mReEditor.loadUrl("file:///android_asset/index.html");
        mReEditor.addJavascriptInterface(this, "Android");
    }

    @Override
    protected void initData() {
    }

    @Override
    public void renderQiniuToken(final QiNiuInfo qiNiuInfo) {
        mReEditor.postDelayed(() -> {
            if (qiNiuInfo != null) {
                String token = qiNiuInfo.token;
                LocalRichTextJsData richTextJsData = new LocalRichTextJsData();
                richTextJsData.html = mContent;
                richTextJsData.token = token;
                richTextJsData.uploadServer = NetConstant.PrivateQiniuUp;
                richTextJsData.mKey = qiNiuInfo.key;
                richTextJsData.previewServer = qiNiuInfo.server;
                String infoJson = new Gson().toJson(richTextJsData);
                String htmlBase64 = mContent;
                try {
                    if (!TextUtils.isEmpty(infoJson)) {
                        byte[] bytes = infoJson.getBytes("UTF-8");
                        // The JSON is Base64-encoded with NO_WRAP so it has no line breaks or
                        // quotes that could end the single-quoted JavaScript string built below.
                        infoJson = Base64.encodeToString(bytes, Base64.NO_WRAP);
                    } else {
                        infoJson = "";
                    }
                    String callJsStr = "javascript:getPara('" + infoJson + "')";
                    if (mReEditor != null) {
                        mReEditor.loadUrl(callJsStr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //预览模式
                switchEditable(false);
                //有编辑权限 && 没有内容 切换成编辑模式
                if (TextUtils.isEmpty(mContent) && mCanEdit) {
                    switchEditable(true);
                }
                //有编辑权限 进入编辑模式
                if (mIntoEditMode && mCanEdit) {
                    switchEditable(true);
                }
            }
        }, 500);
    }

    /**
     * Every navigation the page attempts is opened in RichEditorActivity instead; returning true
     * keeps the editor page loaded in this WebView.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Bundler.webViewActivity(url, RichEditorActivity.class, "")
                    .start(RichTextEditorActivity.this);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mPresenter.getQiNiuToken();
        }
    }

    @Subscribe
    public void onEventSelectV4Cancel(EventSelectV4Cancel event) {
        if (event.check(mEventBusId, RichTextEditorActivity.class)) {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
        }
    }

    //获取编辑文件
    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        if (event.check(RichTextEditorActivity.class, mEventBusId)) {
            if (event.imageSelectResultEvent != null) {
                String path = event.imageSelectResultEvent.getSingleSelectedImagePath();
                if (!TextUtils.isEmpty(path)) {
                    File mTmpFile = new File(path);
                    Uri[] uris = new Uri[]{FileUtil.getUriFromFile(this, mTmpFile)};
                    if (mFilePathCallback != null) {
                        mFilePathCallback.onReceiveValue(uris);
                    }
                }
            }
        }
    }

    //获取编辑文件
    @Subscribe
    public void onImageSelectResultEvent(ImageSelectResultEvent event) {
        if (event.check(RichTextEditorActivity.class, mEventBusId)) {
            String path = event.getSingleSelectedImagePath();
            if (!TextUtils.isEmpty(path)) {
                File mTmpFile = new File(path);
                Uri[] uris = new Uri[]{FileUtil.getUriFromFile(this, mTmpFile)};
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(uris);
                }
            }
        }
    }

    public class MyWebChromeClient extends WebChromeClient {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            String[] types = fileChooserParams.getAcceptTypes();
            SelectFileV4Fragment selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), RichTextEditorActivity.class,
                    mEventBusId)
                    .setMaxSelectCount(1)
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

    /**
     * The pending file-chooser callback from the page. It is set in onShowFileChooser and answered
     * by the selection and cancel event handlers.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().post(new EventCloseRichEditor());
        MDEventBus.getBus().unregister(this);
        KeyBoardUtils.hideKeyboard(mReEditor);
    }

    //设置富文本是编辑还是预览模式
    private void switchEditable(boolean editable) {
        mIsEditMode = editable;
        //传入可编辑,就是预览,就设置不可编辑
        mReEditor.loadUrl("javascript:switchPreview('" + String.valueOf(!editable) + "')");
        mReEditor.setFocusable(editable);
        mReEditor.setFocusableInTouchMode(editable);
        mReEditor.setEnabled(editable);
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mCanEdit) {
            getMenuInflater().inflate(R.menu.menu_rich_editor, menu);
            mMenuEditItem = menu.findItem(R.id.menu_rich_editor_edit);
            mMenuFinishItem = menu.findItem(R.id.menu_rich_editor_finish);
            mMenuFinishItem.setVisible(false);
            if (mCanEdit) {
                if (mIsEditMode) {
                    mMenuFinishItem.setVisible(true);
                    mMenuEditItem.setVisible(false);
                } else {
                    mMenuFinishItem.setVisible(false);
                    mMenuEditItem.setVisible(true);
                }
            } else {
                mMenuEditItem.setVisible(false);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Called from the page's JavaScript thread, so the result and finishView are posted to the
     * WebView's thread. The activity closes only through this path when the user finishes editing.
     */
    @JavascriptInterface
    public void Save(final String value) {
        Log.d("webview:", value);
        mReEditor.post(new Runnable() {
            @Override
            public void run() {
                mContent = value;
                MDEventBus.getBus().post(new EventRichEditorResult(mClass, mId, mContent, mControlId));
                finishView();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_rich_editor_finish:
                // This asks the page to run sendContent; the activity stays open until the page
                // calls Save.
                mReEditor.loadUrl("javascript:sendContent()");
                break;
            case R.id.menu_rich_editor_edit:
                // The items are swapped at once for immediate feedback; switchEditable then
                // rebuilds the menu with the same visibility from mIsEditMode.
                mMenuFinishItem.setVisible(true);
                mMenuEditItem.setVisible(false);
                switchEditable(true);
                KeyBoardUtils.showKeyboard(mReEditor);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Below Lollipop a toast is shown and finishView is called; onShowFileChooser is only
        // available from Lollipop on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            util().toastor().showToast(R.string.web_view_edit_version_not_target);
            finishView();
        }
        View myLayout = getWindow().getDecorView();
        // On every layout pass this estimates the keyboard height: root view height minus visible
        // frame height, minus status bar height. Example: root 2000, visible frame 1100 tall,
        // status bar 60 gives 900 - 60 = 840. That is above 200, so with a 150 px toolbar the
        // editor and root are set to 2000 - 60 - 840 - 150 = 950.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    private int statusBarHeight;

                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        mRootView.getWindowVisibleDisplayFrame(r);
                        int screenHeight = myLayout.getRootView().getHeight();
                        int heightDiff = screenHeight - (r.bottom - r.top);
                        if (heightDiff > 100) {
                            statusBarHeight = 0;
                        }
                        // 获取状态栏高度
                        try {
                            // The status bar height is read by reflection from the platform's
                            // internal dimen resource; if that fails, statusBarHeight keeps its
                            // previous value, starting at 0.
                            Class<?> c = Class.forName("com.android.internal.R$dimen");
                            Object obj = c.newInstance();
                            Field field = c.getField("status_bar_height");
                            int x = Integer.parseInt(field.get(obj).toString());
                            statusBarHeight = getResources().getDimensionPixelSize(x);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        int realKeyboardHeight = heightDiff - statusBarHeight;
                        //获取键盘高度
                        Log.e("键盘", "keyboard height(单位像素) = " + realKeyboardHeight);
                        if (realKeyboardHeight > 200) {// 说明键盘是弹出状态
                            int height = screenHeight - statusBarHeight - realKeyboardHeight - mToolbar.getMeasuredHeight();

                            // A height already set asks for no new layout, or each layout would
                            // ask for the next one.
                            ViewGroup.LayoutParams params = mReEditor.getLayoutParams();
                            if (params.height != height) {
                                params.height = height;
                                mReEditor.setLayoutParams(params);
                            }

                            ViewGroup.LayoutParams rootParams = mRlRoot.getLayoutParams();
                            if (rootParams.height != height) {
                                rootParams.height = height;
                                mRlRoot.setLayoutParams(rootParams);
                            }
                        } else {
                            int i = screenHeight - statusBarHeight - realKeyboardHeight - mToolbar.getMeasuredHeight();

                            ViewGroup.LayoutParams params = mReEditor.getLayoutParams();
                            // -1 is MATCH_PARENT, so the editor and root fill the screen again
                            // once the keyboard is gone.
                            if (params.height != -1) {
                                params.height = -1;
                                mReEditor.setLayoutParams(params);
                            }
                            ViewGroup.LayoutParams rootParams = mRlRoot.getLayoutParams();
                            if (rootParams.height != -1) {
                                rootParams.height = -1;
                                mRlRoot.setLayoutParams(rootParams);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyBoardUtils.hideKeyboard(mReEditor);
    }
}
