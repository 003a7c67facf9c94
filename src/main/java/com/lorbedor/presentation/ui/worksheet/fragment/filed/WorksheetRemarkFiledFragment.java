/*
 * Shows one worksheet remark field whose value is HTML held in mTemplateControl.mDataSource, as a
 * text preview and inside a WebView that loads a local page. setView hides the base value row,
 * sets up the WebView, fills the preview, picks hint or WebView visibility, and makes taps on the
 * content area or edit label open a rich text editor. The editor's result comes back over the
 * event bus and is matched by this class and mId. It is then stored in mDataSource and, if the
 * views still exist, pushed to the visibility, the page script and the preview. The page gets
 * content only through refreshWebViewContent, which runs after each page load and after each edit.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorksheetRemarkFiledFragment extends BaseFiledFragment {

    /**
     * Passed to the editor when it opens, and checked with this class against each result event so
     * that only this field's results are applied.
     */
    @Arg
    String mId;
    /**
     * Its mDataSource is the field value: every refresh method reads it and each accepted editor
     * result overwrites it. It is used without null checks, so the arguments must supply it.
     */
    @Arg
    WorksheetTemplateControl mTemplateControl;
    @Arg
    Class mClass;

    @BindView(R.id.et_remark)
    TextView mEtRemark;
    @BindView(R.id.re_editor)
    WebView mReEditor;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;

    /**
     * Set in onCreateView and released in onDestroyView, which nulls the bound view fields.
     */
    Unbinder unbinder;
    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.remark);
    }

    @Override
    public String getDefaultFiledValue() {
        return null;
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_remark;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Registration lasts until onDestroy, not onDestroyView, so result events can arrive while
        // no view exists.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        super.setView();
        mLlValue.setVisibility(View.GONE);
        // This only starts loading the page; content is sent from onPageFinished once the local
        // page has loaded.
        initWebView();
        refreshRemakrPreviewValue();
        refreshHintOrWebViewShow();
        initClick();
    }

    /**
     * Both the content area and the edit label open the same editor in edit mode with the current
     * value, control id and control name. The class and mId passed along are the pair
     * onEventRichEditorResult checks.
     */
    private void initClick() {
        RxViewUtil.clicks(mLlContent)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.richTextEditorActivity(WorksheetRemarkFiledFragment.class, mId, true)
                                .mIntoEditMode(true)
                                .mContent(mTemplateControl.mDataSource)
                                .mControlId(mTemplateControl.mControlId)
                                .mControlName(mTemplateControl.mControlName)
                                .start(getActivity());
                    }
                });

        RxViewUtil.clicks(mTvEdit)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.richTextEditorActivity(WorksheetRemarkFiledFragment.class, mId, true)
                                .mIntoEditMode(true)
                                .mContent(mTemplateControl.mDataSource)
                                .mControlId(mTemplateControl.mControlId)
                                .mControlName(mTemplateControl.mControlName)
                                .start(getActivity());
                    }
                });
    }

    @Subscribe
    public void onEventRichEditorResult(EventRichEditorResult event) {
        // Returns early when event.check rejects this class and mId pair, so results meant for
        // other fields change nothing.
        if (!event.check(WorksheetRemarkFiledFragment.class, mId)) {
            return;
        }
        mTemplateControl.mDataSource = event.mContent;
        // Without a view, the value is kept and setView shows it once the view is created again.
        if (mEtRemark == null) {
            return;
        }
        // All three refreshes read the mDataSource value just stored.
        refreshHintOrWebViewShow();
        refreshWebViewContent();
        refreshRemakrPreviewValue();
    }

    /**
     * 刷新控件值预览
     */
    private void refreshRemakrPreviewValue() {
        // An empty value clears the preview text.
        if (!TextUtils.isEmpty(mTemplateControl.mDataSource)) {
            // ImageUtil swaps image markup for image names so that the preview stays text, and
            // Html.fromHtml styles the rest.
            String text = ImageUtil.replaceImageTextWithImageName(mTemplateControl.mDataSource);
            mTvValuePreview.setText(Html.fromHtml(text));
        } else {
            mTvValuePreview.setText("");
        }
    }

    /**
     * The annotation only silences lint; no JavaScript interface is added here.
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        mReEditor.setWebViewClient(new MyWebViewClient());
        mReEditor.setWebChromeClient(new MyWebChromeClient());
        mReEditor.getSettings().setJavaScriptEnabled(true);
        mReEditor.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mReEditor.getSettings().setLoadWithOverviewMode(true);
        mReEditor.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mReEditor.getSettings().setDatabaseEnabled(true);
        // Loads the local page that later receives getTokenAndHtml calls.
        mReEditor.loadUrl("file:///android_asset/index.html");
    }

    /**
     * 将上传 token 和 Base64 编码后的内容交给页面脚本
     */
    private void refreshWebViewContent() {
        String str = mTemplateControl.mDataSource;
        String contentStr = mTemplateControl.mDataSource;
        try {
            if (!TextUtils.isEmpty(str)) {
                // NO_WRAP Base64 is one line of letters, digits, '+', '/' and '=', so quotes or
                // line breaks in the HTML cannot end the single-quoted script string. For example,
                // "<p>a</p>" (8 bytes) becomes 12 characters.
                str = Base64.encodeToString(str.getBytes("UTF-8"), Base64.NO_WRAP);
            } else {
                // Null or empty content is sent as '' rather than the text null.
                str = "";
            }

            String token = "YOUR_UPLOAD_TOKEN";
            // The result has the form getTokenAndHtml('<token>','<base64>'), run as a javascript:
            // URL.
            String methodCall = "getTokenAndHtml('" + token + "','" + str + "'" + ")";
            // mReEditor is null once the view is unbound, and then nothing is sent.
            if (mReEditor != null) {
                mReEditor.loadUrl("javascript:" + methodCall);
            }
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch is not reached in practice and only
            // prints the trace.
            e.printStackTrace();

        }
    }

    /**
     * 根据webView中是否有内容显示提示和webView
     */
    private void refreshHintOrWebViewShow() {
        // Empty value: only the hint view is shown. Otherwise the WebView and edit label replace
        // it. The views must still be bound.
        if (TextUtils.isEmpty(mTemplateControl.mDataSource)) {
            mEtRemark.setVisibility(View.VISIBLE);
            mReEditor.setVisibility(View.GONE);
            mTvEdit.setVisibility(View.GONE);
        } else {
            mEtRemark.setVisibility(View.GONE);
            mReEditor.setVisibility(View.VISIBLE);
            mTvEdit.setVisibility(View.VISIBLE);
        }
    }

    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Keeps the default console handling.
            return super.onConsoleMessage(consoleMessage);
        }

    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any navigation the page starts, such as a tapped link, opens in a separate web view
            // activity.
            Bundler.webViewActivity(url, WorksheetRemarkFiledFragment.class,"")
                    .start(getActivity());
            // Returning true keeps this WebView on its local page.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Every finished load, the first asset load included, resends the current value, so a
            // value set before loading ended still reaches the page.
            refreshWebViewContent();
        }
    }


    @Override
    protected void initData() {
        super.initData();
        // mEtRemark receives the raw value only when it is non-empty; otherwise its text is left
        // as the layout set it.
        if (!TextUtils.isEmpty(mTemplateControl.mDataSource)){
            mEtRemark.setText(mTemplateControl.mDataSource);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the four remark views after the base has created the view, and keeps the handle
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; onEventRichEditorResult checks mEtRemark for this.
        unbinder.unbind();
    }
}
