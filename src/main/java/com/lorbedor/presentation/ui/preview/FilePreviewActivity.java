/*
 * Shows one attachment, link file or knowledge file, and lets the user open, download, save,
 * share, print or delete it. setView picks one of three modes. The first is an online WebView
 * preview served by the server's owa endpoint, used when the real file cannot be downloaded. The
 * second is a link panel for link files, and the third is the common file panel, which follows
 * download status. The shared state is PreviewFile's status: initData registers a listener that
 * redraws the panel on every setStatus, then either finds a local file or asks the presenter for a
 * download record. The presenter callbacks notFindDownload, gotDownloadRecord, downloadComplete
 * and downloadFailed then move that status on. mFrom decides which bottom-bar buttons exist, how
 * download records are keyed, which preview id is sent and which menu is inflated, while share and
 * folder results arrive as event-bus events.
 */
package com.lorbedor.presentation.ui.preview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatSelectResult;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.preview.component.DaggerPreviewComponent;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.presenter.IFilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.view.IFilePreviewView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorkSheetImagePreviewDelete;
import com.lorbedor.presentation.util.app.PrintUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 首先判断能否采用腾讯云x5下载预览
 * 再判断是否是链接文件
 * 否则按照普通文件处理
 */


@RequireBundler
public class FilePreviewActivity extends BaseActivityV2 implements IFilePreviewView {

    /**
     * WeakDataHolder key for a PreviewFile; when setView finds a non-null value under it, that
     * value replaces the bundled argument.
     */
    public static final String PREVIEW_FILE_ID = "preview_file";

    /**
     * Path separator used by formatePreviewUrl when joining the host, the api segment and the owa
     * path.
     */
    private static final String LINE = "/";
    private static final String AND = "&";

    /**
     * Injected in initInjector; performs downloads, download-record lookups and saves, sharing and
     * saving to the folder the user picks.
     */
    @Inject
    IFilePreviewPresenter mPresenter;
    @State
    @Arg
    PreviewFile mPreviewFile;
    /**
     * Caller context code; initBottomBar, initData, downloadComplete, formatePreviewUrl and
     * onCreateOptionsMenu each branch on its value.
     */
    @Arg
    @State
    int mFrom;
    /**
     * Index into mAllWorkSheetAttachmentInfos of the entry removed when the delete button is
     * tapped.
     */
    @Arg
    @Required(false)
    int mDeletePosition;
    /**
     * Sole condition for enabling the delete button.
     */
    @Arg
    @Required(false)
    boolean mHasDeleteWorkSheetPermission;
    /**
     * Sent inside EventUpdateWorkSheetImagePreviewDelete so the receiver can tell which screen the
     * delete belongs to.
     */
    @Arg
    @Required(false)
    String mEventBusId;
    /**
     * When true, setView takes the online WebView path, and the status-3 branch of the listener
     * does not try to open a local file.
     */
    @Arg
    @Required(false)
    boolean mCanNotDownload;
    @BindView(R.id.iv_file_type)
    ImageView mIvFileType;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.pb_progress)
    ProgressBar mPbProgress;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.ll_progress_layout)
    LinearLayout mLlProgressLayout;
    @BindView(R.id.tv_file_size)
    TextView mTvFileSize;
    @BindView(R.id.tv_file_unauthorized)
    TextView mTvFileUnauthorized;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mMyToolbar;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout mBottomBar;
    @BindView(R.id.ll_layout_common_file)
    LinearLayout mLlLayoutCommonFile;
    @BindView(R.id.ll_layout_link_file)
    LinearLayout mLlLayoutLinkFile;
    @BindView(R.id.btn_link_open)
    Button mBtnLinkOpen;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.tv_link_unauthorized)
    TextView mTvLinkUnauthorized;
    @BindView(R.id.tv_message_notify)
    TextView mTvMessageNotify;
    @BindView(R.id.markdown_view)
    MarkdownView mMarkdownView;
    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Bottom-bar buttons created at runtime by generateBottomView; only those that initBottomBar
     * adds for the current mFrom are non-null, so code touching the others must tolerate null.
     */
    DrawableBoundsTextView mTvOpen;
    DrawableBoundsTextView mTvSaveTo;
    DrawableBoundsTextView mTvDownload;
    DrawableBoundsTextView mTvShare;
    DrawableBoundsTextView mTvDelete;
    DrawableBoundsTextView mTvPrint;

    /**
     * WeakDataHolder key under which the caller leaves the full list of worksheet attachments.
     */
    public static final String OriginFilesKey = "OriginFilesKey";
    /**
     * Replaced in setView from WeakDataHolder; the delete action removes mDeletePosition from it
     * and stores the result back.
     */
    public ArrayList<AttachmentUploadInfo> mAllWorkSheetAttachmentInfos = new ArrayList<>();

    /**
     * Options passed to every QbSdk.openFileReader call; initData fills "style" and "menuData"
     * before any open can happen.
     */
    HashMap<String, String> extraParams = new HashMap<>();

    /**
     * Built by formatePreviewUrl and loaded by startPreview; empty until the online-preview path
     * runs.
     */
    private String mPreviewUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_file_preview;
    }

    @Override
    protected void initInjector() {
        // Injection comes first so mPresenter exists. Bundler.inject then fills the @Arg and
        // @State fields, and registering on the bus enables the @Subscribe handlers that onDestroy
        // later unregisters.
        DaggerPreviewComponent.builder()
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

    @Override
    protected void setView() {

        // If the holder holds something that is not a list, the cast throws and is caught, and the
        // initial empty list stays in place.
        try {
            mAllWorkSheetAttachmentInfos = (ArrayList) WeakDataHolder.getInstance().getData(OriginFilesKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A null entry leaves mPreviewFile as Bundler injected it.
            Object object = WeakDataHolder.getInstance().getData(PREVIEW_FILE_ID);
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

        try {
            // Debug log only; it is wrapped so that a failing getter here cannot abort view setup.
            L.d("PreviewFile: " + mPreviewFile.getOrigin() + "\n" + "AllowDownload: " + mPreviewFile.allowDownload() + "\n" + "AllowPreview: " + mPreviewFile.allowPreview() + "\n" + "LinkFile: " + mPreviewFile.isLinkFile());
        } catch (Exception e) {
            e.printStackTrace();
        }

        mToolbarTitle.setText(mPreviewFile.getName());
        // The bar is built before the mode branch because the branches below disable or hide its
        // buttons.
        initBottomBar();
        //不能下载真实文件时使用在线预览
        if ((mCanNotDownload || !mPreviewFile.canDownloadReally()) && !(mPreviewFile.isKnowledge() && mPreviewFile.isLinkFile())) {
            // Online preview mode is reached when downloads are forbidden or the real file cannot
            // be fetched, except for knowledge link files. For example, an ordinary attachment
            // with mCanNotDownload true lands here, while a knowledge link file with the same flag
            // goes to the link panel.
            mWebView.setVisibility(View.VISIBLE);
            initWebView();
            // The URL must exist before startPreview loads it, and initWebView must already have
            // configured the settings.
            formatePreviewUrl();
            startPreview();
            // Local-file actions are disabled because nothing will be downloaded; the try block
            // absorbs the failure when a button was not created for this mFrom, for example
            // mTvShare when only the open button exists.
            try {
                mTvOpen.setEnabled(false);
                mTvShare.setEnabled(false);
                mTvSaveTo.setEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mPreviewFile.isLinkFile()) {
            // Link panel: shows the origin address and an open button in place of the download
            // controls.
            mLlLayoutLinkFile.setVisibility(View.VISIBLE);
            mLlLayoutCommonFile.setVisibility(View.GONE);
            // Without preview permission, the link text and the open button are hidden and only
            // the unauthorized notice is shown.
            if (!mPreviewFile.allowPreview()) {
                mTvLink.setVisibility(View.GONE);
                mBtnLinkOpen.setVisibility(View.GONE);
                mTvLinkUnauthorized.setVisibility(View.VISIBLE);
            } else {
                // Non-knowledge link files lose the whole bottom bar; knowledge link files keep
                // theirs.
                if (!mPreviewFile.isKnowledge()) {
                    mBottomBar.setVisibility(View.GONE);
                }
                mTvLink.setText(mPreviewFile.getOrigin());
                RxViewUtil.clicks(mBtnLinkOpen).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        openFile();
                    }
                });
            }
        } else {
            // Common file panel: type icon, size and a confirm button whose meaning follows the
            // status.
            mLlLayoutLinkFile.setVisibility(View.GONE);
            mLlLayoutCommonFile.setVisibility(View.VISIBLE);
            // The icon is chosen from the extension in the file name.
            mIvFileType.setImageResource(FileUtil.getFileTypeImgRes(mPreviewFile.getName()));
            if (!mPreviewFile.allowPreview()) {
                showNotPreviewState();
            } else {
                mTvFileSize.setText(FileUtil.getFormatSize(mPreviewFile.getSize()));
                RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Status 0 or 4 starts a (re)download, and status 3 (local file present)
                        // opens it. Any other value, such as 2 while a download runs, ignores the
                        // tap.
                        if (mPreviewFile.getStatus() == 0 || mPreviewFile.getStatus() == 4) {
                            startDownload();
                        } else if (mPreviewFile.getStatus() == 3) {
                            openFile();
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds HOST/api/file/owa?api=true&pst=..&id=..&accountId=.., using "wwwapi" in place of
     * "api" for private deployments. Example: a knowledge file with node id "n1" gives
     * ".../api/file/owa?api=true&pst=2&id=n1&accountId=<contactId>", while mFrom 9 adds
     * "&ext=pdf&url=<origin>" for a .pdf file and sends an empty id.
     */
    private void formatePreviewUrl() {
        //        pst=1 普通附件
        //        pst=2 知识文件
        //        pst=3 按文件地址预览
        String pst;
        String id = "";
        String urlPrix = "";
        String api;
        mPreviewUrl = "";
        if (OemTypeEnumBiz.isPrivate()) {
            api = "wwwapi";
        } else {
            api = "api";
        }
        urlPrix = NetConstant.HOST + LINE + api + LINE + "file" + LINE + "owa" + "?";
        StringBuilder sb = new StringBuilder(urlPrix);
        sb.append("api=true");
        // Knowledge files and mFrom 2 use the node id, falling back to the file id when the node
        // id is empty.
        if (mPreviewFile.isKnowledge() || mFrom == 2) {
            pst = "2";
            id = mPreviewFile.getNodeId();
            if (TextUtils.isEmpty(id)) {
                id = mPreviewFile.getFileId();
            }
        } else if (mFrom == 9) {
            pst = "3";
            sb.append("&ext=" + FileUtil.getFileExtension(mPreviewFile.getName()));
            sb.append("&url=" + Uri.encode(mPreviewFile.getOrigin()));
        } else {
            pst = "1";
            id = mPreviewFile.fileId;
        }
        sb.append("&pst=" + pst);
        sb.append("&id=" + id);
        // The current user comes from the presenter, so injection must have completed before this
        // runs.
        sb.append("&accountId=" + mPresenter.getCurUser().contactId);
        mPreviewUrl = sb.toString();
        L.d("h5文件预览地址：" + sb.toString());
    }

    /**
     * Loads whatever formatePreviewUrl last produced, with the settings from initWebView.
     */
    private void startPreview() {
        mWebView.loadUrl(mPreviewUrl);
    }

    private void initWebView() {
        // The owa preview page relies on JavaScript, so it is switched on first.
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        /**
         * WebSettings是一个管理WebView 的工具类
         setJavaScriptEnabled(true), 即设置支持js
         setNeedInitialFocus(false), 意思是当WebView 初始化获得焦点的时候，不要获得焦点  否则滚动条会滚动到Webview 的地方
         setLoadsImagesAutomatically(true),主要是处理html 页面中图像的， 这里的意思是支持图像显示，
         setBuiltInZoomControls(true);设置显示内置的缩放控件。
         若为false， 则该WebView 不可缩放
         setSupportZoom(true),设置可以支持缩放
         setUseWideViewPort(true)
         设置此属性，可任意比例缩放。大视图模式更适合支持website 的viewport 而且可以工作在一个非常高的解析度下
         setLoadWithOverviewMode(true)
         缩放至屏幕的大小
         setCacheMode(WebSettings.LOAD_NO_CACHE);
         不使用缓存
         */
        webSetting.setNeedInitialFocus(false);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportZoom(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMediaPlaybackRequiresUserGesture is only available from API 17, which is why the call
        // is guarded.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSetting.setMediaPlaybackRequiresUserGesture(true);
        }
        webSetting.setDisplayZoomControls(true);
        //启用插件
        webSetting.setPluginState(WebSettings.PluginState.ON);
        //启用数据库
        webSetting.setDatabaseEnabled(true);
        // getDir returns, creating it if needed, an app-private directory, which is then used as
        // the geolocation database path.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        //启用地理定位
        webSetting.setGeolocationEnabled(true);
        //设置定位的数据库路径
        webSetting.setGeolocationDatabasePath(dir);
        //启用DOM storage API， 并不是离线缓存
        webSetting.setDomStorageEnabled(true);

        // Removes these named JavaScript interfaces from the WebView before any page loads.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * 展示无法预览状态
     */
    private void showNotPreviewState() {
        // Hides every download control and the notice, leaving only the unauthorized text; setView
        // and initData use it when allowPreview is false.
        mBtnConfirm.setVisibility(View.GONE);
        mLlProgressLayout.setVisibility(View.GONE);
        mTvFileSize.setVisibility(View.GONE);
        mTvFileUnauthorized.setVisibility(View.VISIBLE);
        mTvMessageNotify.setVisibility(View.GONE);
    }


    @SuppressLint("SwitchIntDef")
    private void initBottomBar() {
        // Clearing first keeps repeated calls from stacking duplicate buttons.
        mBottomBar.removeAllViews();
        // The open button is always added first, whatever mFrom is.
        initOpenButton();
        // mFrom 1 and 9 get save and share, 2 gets download and share, 8 adds delete to save and
        // share, and 10 gets share and downloads at once. Any other value hides the bar, although
        // the open button was already added to it.
        switch (mFrom) {
            case 1:
            case 9:
                initSaveButton();
                initShareButton();
                break;
            case 2:
                initDownloadButton();
                initShareButton();
                break;
            case 8:
                initSaveButton();
                initShareButton();
                initDeleteButton();
                break;
            case 10:
                initShareButton();
                // Starts the download without waiting for a tap; startDownload still asks for
                // storage permission first.
                startDownload();
                break;
            default:
                mBottomBar.setVisibility(View.GONE);
                break;
        }
    }

    private void initOpenButton() {
        mTvOpen = generateBottomView(R.drawable.sel_file_preview_open, R.string.open);
        // Enabled here only for link files that may be previewed; for other files the status
        // listener enables it when the status reaches 3.
        mTvOpen.setEnabled(mPreviewFile.isLinkFile() && mPreviewFile.allowPreview());
        mBottomBar.addView(mTvOpen);
        RxViewUtil.clicks(mTvOpen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                openFile();
            }
        });
    }

    private void initSaveButton() {
        mTvSaveTo = generateBottomView(R.drawable.sel_file_preview_save, R.string.save_to_kc);
        mBottomBar.addView(mTvSaveTo);
        // Saving needs a real downloadable file, because onUploadFolderSelected passes the origin
        // to the presenter.
        mTvSaveTo.setEnabled(mPreviewFile.canDownloadReally());
        RxViewUtil.clicks(mTvSaveTo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                saveFileToKC();
            }
        });
    }

    private void initDownloadButton() {
        mTvDownload = generateBottomView(R.drawable.sel_file_preview_download, R.string.download);
        mBottomBar.addView(mTvDownload);
        mTvDownload.setEnabled(mPreviewFile.canDownloadReally());
        RxViewUtil.clicks(mTvDownload).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                downloadFromKC();
            }
        });
    }


    private void initShareButton() {
        mTvShare = generateBottomView(R.drawable.sel_file_preview_share, R.string.share);
        mBottomBar.addView(mTvShare);
        // Knowledge files need preview permission and other files need download permission. For
        // example, a non-knowledge file with allowDownload false gets a disabled share button.
        mTvShare.setEnabled((mPreviewFile.isKnowledge() && mPreviewFile.allowPreview()) || (!mPreviewFile.isKnowledge() && mPreviewFile.allowDownload()));
        RxViewUtil.clicks(mTvShare).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                shareFile();
            }
        });
    }

    private void initPrintButton() {
        mTvPrint = generateBottomView(R.drawable.sel_file_preview_print, R.string.row_print);
        mBottomBar.addView(mTvPrint);
        // Printing is always enabled once the button exists.
        mTvPrint.setEnabled(true);
        RxViewUtil.clicks(mTvPrint).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                printFile();
            }
        });
    }

    private void printFile() {
        // Status 3 means a local file is present and can be printed directly; any other status
        // goes through a download first.
        if (mPreviewFile.getStatus() != 3) {
            startDownload();
            startDownloadAndPrint();
        } else {
            startPrint();
        }
    }


    private void initDeleteButton() {
        mTvDelete = generateBottomView(R.drawable.sel_file_preview_delete, R.string.delete);
        mBottomBar.addView(mTvDelete);
        mTvDelete.setEnabled(mHasDeleteWorkSheetPermission);
        RxViewUtil.clicks(mTvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    // The entry is read before removal so the event can carry the removed item; an
                    // out-of-range index throws, is caught, and leaves the list and the screen
                    // unchanged.
                    AttachmentUploadInfo deleteInfo = mAllWorkSheetAttachmentInfos.get(mDeletePosition);
                    mAllWorkSheetAttachmentInfos.remove(mDeletePosition);
                    // The shortened list is stored back, the owning screen is notified through
                    // mEventBusId, and only then does this screen close.
                    WeakDataHolder.getInstance().saveData("preview_all_files", mAllWorkSheetAttachmentInfos);
                    MDEventBus.getBus().post(new EventUpdateWorkSheetImagePreviewDelete(mEventBusId, deleteInfo));
                    finishView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Link files open their origin in the web view activity. Local files are tried in the QbSdk
     * reader first, then in the video player, and otherwise in another app.
     */
    private void openFile() {
        if (mPreviewFile.isLinkFile()) {
            Bundler.webViewActivity(mPreviewFile.getOrigin(), FilePreviewActivity.class, null).start(FilePreviewActivity.this);
        } else {
            // canOpenFile answers asynchronously, so the fallback choice is made inside the
            // callback.
            QbSdk.canOpenFile(FilePreviewActivity.this, mPreviewFile.getFilePath(), new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean canOpen) {
                    if (canOpen) {
                        QbSdk.openFileReader(FilePreviewActivity.this, mPreviewFile.getFilePath(), extraParams, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });
                    } else {
                        if (FileUtil.isVideo(mPreviewFile.getName())) {
                            openVideo();
                        } else {
                            AppOpenUtil.openFile(FilePreviewActivity.this, mPreviewFile.getFilePath());
                        }
                    }
                }
            });

        }
    }

    private void saveFileToKC() {
        // Storage permission is requested before the folder picker opens; the chosen folder comes
        // back as KcSelectUploadFolderEvent, handled by onUploadFolderSelected.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    Bundler.selectFolderActivity()
                            .mShowChangeFileName(true)
                            .mSaveFileName(mPreviewFile.getName())
                            .mFor(2)
                            .start(FilePreviewActivity.this);
                } else {
                    showMsg(R.string.please_grant_permission);
                }
            }
        });
    }

    private void downloadFromKC() {
        // A link file has no content to download, so only a message is shown.
        if(mPreviewFile.isLinkFile()) {
            showMsg(R.string.link_file_cant_download);
        } else {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Permission>() {
                @Override
                public void onNext(Permission permission) {
                    if (permission.granted) {
                        ArrayList<DownloadInfo> toDownload = new ArrayList<>();
                        // The download is handed to the download service built from the node; this
                        // screen's status and progress are not touched by it.
                        toDownload.add(new DownloadInfo(mPreviewFile.getNode()));
                        Bundler.downloadUploadService()
                                .toDownloadInfos(toDownload)
                                .start(FilePreviewActivity.this);
                        util().toastor().showToast(getString(R.string.added_download_list));
                    } else {
                        showMsg(R.string.please_grant_permission);
                    }
                }
            });
        }
    }

    private void shareFile() {
        // The presenter answers through openNormalFileShareView or openKnowledgeFileShareView.
        mPresenter.shareFile(mPreviewFile);
    }

    @Override
    protected void initData() {
        // setView has closed the screen.
        if (mPreviewFile == null) {
            return;
        }
        // Reader options used by every QbSdk.openFileReader call in this class.
        extraParams.put("style", "1");
        // Menu description for the reader, embedding the file path known at this moment.
        String jsondata = "{pkgName:\"com.lorbedor\", className:\"com.lorbedor.presentation.ui.preview.FilePreviewActivity2\",thirdCtx: {filePath:" + mPreviewFile.getFilePath() + "},menuItems:[{id:0,iconResId:2130838291,text:\"保存到知识中心\"}]}";
        extraParams.put("menuData", jsondata);
        // Central redraw point: every setStatus call lands here, and it dereferences mTvOpen, so
        // initBottomBar must have run before the first status change. mTvOpen is enabled only
        // while the status is 3.
        mPreviewFile.setOnStatusChangedListener(new PreviewFile.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(int status) {
                mTvOpen.setEnabled(status == 3);
                switch (status) {
                    // Status 2, set by startDownload: the progress row replaces the confirm
                    // button.
                    case 2:
                        mBtnConfirm.setVisibility(View.GONE);
                        mLlProgressLayout.setVisibility(View.VISIBLE);
                        mTvMessageNotify.setVisibility(View.GONE);
                        break;
                    // Status 3 (local file present): unless the file is a link or mCanNotDownload
                    // is set, the file opens automatically. The QbSdk reader is tried first, then
                    // video, then Markdown, and otherwise the unsupported notice appears with
                    // "open with other app" on the button.
                    case 3:
                        mBtnConfirm.setVisibility(View.VISIBLE);
                        mLlProgressLayout.setVisibility(View.GONE);
                        if (!mPreviewFile.isLinkFile() && !mCanNotDownload) {
                            QbSdk.canOpenFile(FilePreviewActivity.this, mPreviewFile.getFilePath(), new ValueCallback<Boolean>() {
                                @Override
                                public void onReceiveValue(Boolean canOpen) {
                                    mTvMessageNotify.setVisibility(canOpen ? View.GONE : View.VISIBLE);
                                    if (canOpen) {
                                        mBtnConfirm.setText(R.string.file_preview_continue);
                                        QbSdk.openFileReader(FilePreviewActivity.this, mPreviewFile.getFilePath(), extraParams, new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String s) {

                                            }
                                        });
                                    } else if (FileUtil.isVideo(mPreviewFile.getName())) {
                                        mTvMessageNotify.setVisibility(View.GONE);
                                        mBtnConfirm.setText(R.string.file_preview_continue);
                                        openVideo();
                                    } else if (FileUtil.isMdFile(mPreviewFile.getFilePath())) {
                                        mTvMessageNotify.setVisibility(View.GONE);
                                        mBtnConfirm.setText(R.string.file_preview_continue);
                                        mMarkdownView.setVisibility(View.VISIBLE);
                                        try {
                                            mMarkdownView.loadMarkdownFromFile(new File(mPreviewFile.getFilePath()));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        mTvMessageNotify.setText(R.string.file_not_support);
                                        mBtnConfirm.setText(R.string.open_with_other_app);
                                    }
                                }
                            });
                        }
                        break;
                    // Status 4, set by downloadFailed: the confirm button offers a redownload, and
                    // the click handler maps 4 back to startDownload.
                    case 4:
                        mBtnConfirm.setVisibility(View.VISIBLE);
                        mLlProgressLayout.setVisibility(View.GONE);
                        mTvMessageNotify.setVisibility(View.GONE);
                        mBtnConfirm.setText(R.string.file_redownload);
                        break;
                }
            }
        });

        // An already existing local file skips the record lookup, and setStatus(3) makes the
        // listener open it. A missing path throws (new File(null)), which is caught so that the
        // lookup below still runs.
        try {
            File file = new File(mPreviewFile.getFilePath());
            if (file.exists()) {
                mPreviewFile.setStatus(3);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Records are keyed by the origin without query parameters for mFrom 1, 8 and 9, and by
        // node hash for 2; mFrom 3 is treated as already local. Lookup results return through
        // gotDownloadRecord or notFindDownload.
        if (mPreviewFile.allowPreview()) {
            switch (mFrom) {
                case 1:
                case 8:
                case 9:
                    mPresenter.checkDownloadRecord(StringUtil.removeQueryParams(mPreviewFile.getOrigin()));
                    break;
                case 2:
                    mPresenter.checkDownloadRecord(mPreviewFile.getNode().node_hash);
                    break;
                case 3:
                    mPreviewFile.setStatus(3);
                    break;
                default:
                    break;
            }
        } else {
            showNotPreviewState();
        }
    }

    private void openVideo() {
        // path is assigned before getNode is called, so if the node lookup fails the player still
        // opens with an empty thumbnail.
        String path = null;
        String thumbImage = "";
        try {
            path = mPreviewFile.getFilePath();
            thumbImage = mPreviewFile.getNode().origin_link_url;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty path opens nothing.
        if (!TextUtils.isEmpty(path)) {
            Bundler.videoPlayerActivity(path, thumbImage).start(this);
        }
    }

    /**
     * 自动下载，大于5M的文件不自动下载，只显示提示
     */
    private void autoDownload() {
        // The work is posted to the UI thread because it may start a download and touches views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mPreviewFile.allowPreview() && mPreviewFile.allowDownload() && !mPreviewFile.isLinkFile() && !mCanNotDownload) {
                    // 5242880 is 5 × 1024 × 1024 bytes. A 3 MB file downloads at once, while a 6
                    // MB file only shows the large-file notice and waits for the confirm tap.
                    if (mPreviewFile.getSize() <= 5242880L) {
                        startDownload();
                    } else {
                        mTvMessageNotify.setVisibility(View.VISIBLE);
                        mTvMessageNotify.setText(R.string.large_file);
                    }
                }
            }
        });
    }

    /**
     * The status moves to 2 as soon as the request goes to the presenter, not when bytes arrive;
     * if permission is denied, the status is left unchanged.
     */
    public void startDownload() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    mPresenter.downloadFile(mPreviewFile.getOrigin(), mPreviewFile.getName(), mPreviewFile.getSize());
                    mPreviewFile.setStatus(2);
                } else {
                    showMsg(R.string.please_grant_permission);
                }
            }
        });
    }

    /**
     * Same as startDownload, but the presenter reports completion through downloadCompletePrint so
     * printing follows.
     */
    public void startDownloadAndPrint() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    mPresenter.downloadFileAndPrint(mPreviewFile.getOrigin(), mPreviewFile.getName(), mPreviewFile.getSize());
                    mPreviewFile.setStatus(2);
                } else {
                    showMsg(R.string.please_grant_permission);
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateDownloadProgress(int progress) {
        // The same value feeds the bar and the label; for example, 42 shows as "42%".
        mPbProgress.setProgress(progress);
        mTvProgress.setText(progress + "%");
    }

    @Override
    public void downloadFailed() {
        util().toastor().showToast(R.string.download_file_failed);
        // Status 4 makes the listener offer a redownload.
        mPreviewFile.setStatus(4);
    }

    @Override
    public void downloadComplete(String filepath) {
        // The replaceStar result is used consistently for the toast, the stored path and the
        // record.
        String s = FileUtil.replaceStar(filepath);
        util().toastor().showToast(util().res().getString(R.string.file_had_download_to_, s));
        mPreviewFile.setFilePath(s);
        // setStatus(3) lets the listener open the file. The record is then saved under the same
        // key initData looks up, so the next visit finds the local copy.
        mPreviewFile.setStatus(3);
        if (mFrom == 1 || mFrom == 8 || mFrom == 9) {
            mPresenter.saveDownloadRecord(StringUtil.removeQueryParams(mPreviewFile.getOrigin()), s);
        } else if (mFrom == 2) {
            mPresenter.saveDownloadRecord(mPreviewFile.getNode().node_hash, s);
        }
        // Markdown files are rendered here as well, whatever the listener decided.
        if(!TextUtils.isEmpty(s) && FileUtil.isMdFile(s)) {
            mMarkdownView.setVisibility(View.VISIBLE);
            try {
                mMarkdownView.loadMarkdownFromFile(new File(s));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void downloadCompletePrint(String filepath) {
        // The print path updates the status but saves no download record.
        util().toastor().showToast(util().res().getString(R.string.file_had_download_to_, filepath));
        mPreviewFile.setFilePath(filepath);
        mPreviewFile.setStatus(3);
        startPrint();
    }

    private void startPrint() {
        // Printing is skipped while no context is set.
        if (mContext != null) {
            PrintUtils.printPdfFile(mPreviewFile.getFilePath(), mContext);
        }
    }

    @Override
    public void notFindDownload() {
        // With no record, autoDownload decides between downloading and showing the large-file
        // notice.
        autoDownload();
    }

    @Override
    public void gotDownloadRecord(DownloadRecord record) {
        // The record is attached before setStatus(3) so that the listener runs with it in place.
        mPreviewFile.setDownloadRecord(record);
        mPreviewFile.setStatus(3);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // mFrom 1 and 4 show the edit menu for non-knowledge link files, hidden unless editing is
        // allowed. mFrom 2 shows the preview menu when preview is allowed, mFrom 3 shows the open
        // menu, and other values show nothing.
        switch (mFrom) {
            case 1:
                if (FileUtil.isLinkFile(mPreviewFile.getName()) && !mPreviewFile.isKnowledge()) {
                    getMenuInflater().inflate(R.menu.menu_task_structure_edit, menu);
                    //去掉menuitem自己的图标
                    menu.getItem(0).setIcon(null);
                    // The item stays in the menu either way; only its visibility follows
                    // isAllowEdit.
                    if (mPreviewFile.isAllowEdit()) {
                        menu.getItem(0).setVisible(true);
                    } else {
                        menu.getItem(0).setVisible(false);
                    }
                }
                break;
            case 2:
                if (mPreviewFile.allowPreview()) {
                    getMenuInflater().inflate(R.menu.menu_file_preview, menu);
                }
                break;
            case 3:
                getMenuInflater().inflate(R.menu.menu_file_open, menu);
                break;
            case 4:
                if (FileUtil.isLinkFile(mPreviewFile.getName()) && !mPreviewFile.isKnowledge()) {
                    getMenuInflater().inflate(R.menu.menu_task_structure_edit, menu);
                    menu.getItem(0).setIcon(null);
                    if (mPreviewFile.isAllowEdit()) {
                        menu.getItem(0).setVisible(true);
                    } else {
                        menu.getItem(0).setVisible(false);
                    }
                }
                break;
            default:
                break;
        }

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.edit:
                editLinkFile();
                break;
            case R.id.menu_open:
                openFile();
                break;
            case R.id.menu_file_preview_detail:
                // Opening the detail view uses the node's id, so this item expects a node to be
                // present.
                Node node = mPreviewFile.getNode();
                Bundler.nodeDetailActivity(node.node_id).start(this);
                break;
        }
        // super is still called after handling, whichever item was chosen.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean hasToolbar() {
        // The base class is told there is no toolbar; initToolbar supplies the one from this
        // layout instead.
        return false;
    }

    @Override
    protected void initToolbar() {
        // The base field is pointed at the layout's own toolbar before super.initToolbar
        // configures it.
        mToolbar = mMyToolbar;
        super.initToolbar();
    }

    @Override
    protected void setStatusBar() {
        // The status bar is tinted to match the preview toolbar background.
        StatusBarUtils.setColor(this, util().res().getColor(R.color.preview_toolbar_bg));
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the registration in initInjector, and any sticky EventFileDispatch
        // left over from sharing is cleared.
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
        extraParams = null;
    }

    private void editLinkFile() {
        // The edited title and URL come back as a LinkFileEvent addressed to this class with an
        // empty tag.
        Bundler.linkFileActivity(FilePreviewActivity.class, "")
                .fileId(mPreviewFile.getFileId())
                .title(mPreviewFile.getName())
                .originLinkUrl(mPreviewFile.getOrigin())
                .start(this);
    }

    @Subscribe
    public void linkFileEvent(LinkFileEvent event) {
        // Only events addressed to this class with the "" tag used in editLinkFile are applied;
        // the toolbar title and link text are refreshed from the new values.
        if (event.check(FilePreviewActivity.class, "")) {
            mPreviewFile.setName(event.title);
            mPreviewFile.setOrigin(event.linkUrl);
            mToolbarTitle.setText(mPreviewFile.getName());
            mTvLink.setText(mPreviewFile.getOrigin());
        }
    }

    /**
     * Inflated against mBottomBar for layout parameters but not attached, because the init*Button
     * methods add each view themselves.
     */
    public DrawableBoundsTextView generateBottomView(@DrawableRes int iconRes, @StringRes int textRes) {
        DrawableBoundsTextView view = (DrawableBoundsTextView) LayoutInflater.from(this).inflate(R.layout.item_common_preview_bottom_view, mBottomBar, false);
        // The icon goes in the top drawable slot, above the text.
        view.setCompoundDrawables(null, ContextCompat.getDrawable(this, iconRes), null, null);
        view.setText(textRes);
        return view;
    }

    @Subscribe
    public void onUploadFolderSelected(KcSelectUploadFolderEvent event) {
        // An empty new name falls back to the current file name.
        mPresenter.saveFileToKC(TextUtils.isEmpty(event.mNewFileName) ? mPreviewFile.getName() : event.mNewFileName, mPreviewFile.getOrigin(), mPreviewFile.getSize(), event.mSelectFolder);
    }

    @Subscribe
    public void onSendPostSuccess(final SendPostResultEvent postResultEvent) {
        // The snackbar appears only for results addressed to this class, but the sticky
        // EventFileDispatch is removed in every case.
        if (postResultEvent != null && postResultEvent.check(getClass(), null)) {
            Snackbar snackbar = Snackbar.make(mRootView, getString(R.string.share_success), Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.text_blue));
            snackbar.setAction(R.string.common_go_to_see, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundler.postDetailActivity(postResultEvent.mPost.postId).mPost(postResultEvent.mPost).start(FilePreviewActivity.this);
                }
            });
            snackbar.show();
        }
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    @Subscribe
    public void onSendTaskReplySuccess(final TaskReplyResultEvent replyResultEvent) {
        // Same pattern as onSendPostSuccess, opening the task detail instead of a post.
        if (replyResultEvent != null && replyResultEvent.checkClass(getClass())) {
            Snackbar snackbar = Snackbar.make(mRootView, getString(R.string.share_success), Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.text_blue));
            snackbar.setAction(R.string.common_go_to_see, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundler.newTaskDetailCheckListActivity(replyResultEvent.mId).start(FilePreviewActivity.this);
                }
            });
            snackbar.show();
        }
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    @Subscribe
    public void onSendMsgSuccess(final EventChatSelectResult chatSelectResult) {
        if (chatSelectResult != null && chatSelectResult.check(getClass(), null)) {
            // Exactly one target session gets a snackbar that opens that chat; several or none get
            // a plain success message.
            if (chatSelectResult.mSessionList != null && chatSelectResult.mSessionList.size() == 1) {
                Snackbar snackbar = Snackbar.make(mRootView, getString(R.string.share_success), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.text_blue));
                snackbar.setAction(R.string.common_go_to_see, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Session session = chatSelectResult.mSessionList.get(0);
                        // The locally stored session is preferred, and the event's own session is
                        // used when there is none.
                        Session localSession = util().socketManager().getSessionFromLocal(session.id);
                        if (localSession == null) {
                            localSession = session;
                        }
                        Bundler.chatActivity(localSession).start(FilePreviewActivity.this);
                    }
                });
                snackbar.show();
            } else {
                showMsg(R.string.share_success);
            }

        }
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    @Override
    public void openNormalFileShareView() {
        // A normal file shares through the same screen with no node.
        openKnowledgeFileShareView(null);
    }

    @Override
    public void openKnowledgeFileShareView(Node node) {
        // mIsDownloaded is true only when the status is 3, meaning a local copy is present.
        Bundler.fileDispatchShareActivity(getClass(), mPreviewFile)
                .mNode(node)
                .mIsDownloaded(mPreviewFile.getStatus() == 3)
                .start(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through FilePreviewActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
}
