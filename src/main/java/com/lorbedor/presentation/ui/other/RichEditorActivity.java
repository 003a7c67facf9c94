/*
 * Shows a piece of HTML description text, first read-only in a WebView and, when the caller allows
 * it, editable in a RichEditor with a row of formatting buttons. Launch arguments arrive in the
 * @Arg fields and the views are bound to the layout. setView then builds the read-only state and
 * wires the buttons, and initData loads the HTML into the editor. Every edit overwrites mContent
 * through the text-change listener. The Finish menu item posts that content with the class, id and
 * control id on the event bus and closes the screen, and destruction always posts a separate close
 * event.
 */
package com.lorbedor.presentation.ui.other;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.EventCloseRichEditor;
import com.lorbedor.presentation.ui.other.view.IRichEditorView;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import jp.wasabeef.richeditor.RichEditor;

import rx.functions.Action1;

@RequireBundler
public class RichEditorActivity extends BaseActivityV2 implements IRichEditorView {

    /**
     * Each formatting button applies one RichEditor command when clicked; all of them are
     * subscribed in setView.
     */
    @BindView(R.id.ib_bold) ImageButton mIbBold;
    @BindView(R.id.ib_italic) ImageButton mIbItalic;
    @BindView(R.id.ib_underline) ImageButton mIbUnderline;
    @BindView(R.id.ib_heading1) ImageButton mIbHeading1;
    @BindView(R.id.ib_heading2) ImageButton mIbHeading2;
    @BindView(R.id.ib_heading3) ImageButton mIbHeading3;
    @BindView(R.id.ib_heading4) ImageButton mIbHeading4;
    @BindView(R.id.ib_heading5) ImageButton mIbHeading5;
    @BindView(R.id.ib_heading6) ImageButton mIbHeading6;
    @BindView(R.id.ib_txt_color) ImageButton mIbTxtColor;
    @BindView(R.id.ib_align_left) ImageButton mIbAlignLeft;
    @BindView(R.id.ib_align_center) ImageButton mIbAlignCenter;
    @BindView(R.id.ib_align_right) ImageButton mIbAlignRight;
    @BindView(R.id.ib_insert_link) ImageButton mIbInsertLink;
    /**
     * Only one of mReEditor and mWebView is visible at a time; switchEditable decides which.
     */
    @BindView(R.id.re_editor) RichEditor mReEditor;
    @BindView(R.id.v_space) View mVSpace;
    @BindView(R.id.hsv_controller) HorizontalScrollView mHsvController;
    @BindView(R.id.iv_cover) ImageView mIvCover;
    @BindView(R.id.webView) WebView mWebView;

    /**
     * mClass picks the default title and, like mId and mControlId, is passed back unchanged in the
     * result event.
     */
    @Arg Class mClass;
    @Arg String mId;
    /**
     * Holds the initial HTML, which may be null if the caller passed none, and is then overwritten
     * by every edit in the editor.
     */
    @Arg @Required(false) String mContent;
    /**
     * When false, no menu is inflated, so the editor never becomes visible; it also chooses the
     * placeholder text.
     */
    @Arg boolean mCanEdit;
    @Arg @Required(false) String mControlId;
    @Arg @Required(false) String mControlName;

    /**
     * Both stay null unless onCreateOptionsMenu runs with mCanEdit true.
     */
    private MenuItem mMenuEditItem;
    private MenuItem mMenuFinishItem;
    private boolean mIsEditing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rich_editor;
    }

    @Override
    protected void initInjector() {
        // Copies the launch intent's extras into the @Arg fields that setView and initData read.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        mReEditor.clearFocusEditor();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        // Title rule: mControlName "Notes" gives the title "Notes". A null or empty name falls
        // back to the project description text when mClass is exactly
        // ProjectDetailInfoActivity.class, and to the task description text otherwise.
        if (!TextUtils.isEmpty(mControlName)) {
            setTitle(mControlName);
        }
        else {
            if (mClass == ProjectDetailInfoActivity.class) {
                setTitle(R.string.task_project_description);
            }
            else {
                setTitle(R.string.task_description);
            }
        }

        // initWebView loads the starting HTML into the read-only WebView. switchEditable(false)
        // then shows that WebView and hides, disables and unfocuses the editor.
        initWebView();
        switchEditable(false);

        mReEditor.setPlaceholder(mCanEdit ? res().getString(R.string.add_description) : res().getString(R.string.not_add_description));
        // Sets every background layer of the editor (the view, the editable area and the text
        // highlight) to transparent.
        mReEditor.setEditorBackgroundColor(Color.TRANSPARENT);
        mReEditor.setBackgroundColor(Color.TRANSPARENT);
        mReEditor.setTextBackgroundColor(Color.TRANSPARENT);
        mReEditor.setDrawingCacheBackgroundColor(Color.TRANSPARENT);

        // This listener is the only place mContent changes after launch. Finish posts whatever
        // value it holds at that moment.
        mReEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                mContent = text;
            }
        });

        // The click subscriptions below all follow this pattern: one button, one RichEditor call.
        RxViewUtil.clicks(mIbBold).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setBold();
            }
        });

        RxViewUtil.clicks(mIbItalic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setItalic();
            }
        });

        RxViewUtil.clicks(mIbUnderline).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setUnderline();
            }
        });

        // Buttons 1 to 6 pass their own level to setHeading.
        RxViewUtil.clicks(mIbHeading1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setHeading(1);
            }
        });

        RxViewUtil.clicks(mIbHeading2).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setHeading(2);
            }
        });

        RxViewUtil.clicks(mIbHeading3).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setHeading(3);
            }
        });

        RxViewUtil.clicks(mIbHeading4).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setHeading(4);
            }
        });

        RxViewUtil.clicks(mIbHeading5).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setHeading(5);
            }
        });

        RxViewUtil.clicks(mIbHeading6).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setHeading(6);
            }
        });

        RxViewUtil.clicks(mIbTxtColor).subscribe(new Action1<Void>() {
            // The flag is shared by all clicks on this button. The first click sets red, the
            // second black, the third red again.
            boolean isChanged;

            @Override
            public void call(Void aVoid) {
                mReEditor.setTextColor(isChanged ? Color.BLACK : Color.RED);
                isChanged = !isChanged;
            }
        });

        RxViewUtil.clicks(mIbAlignLeft).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setAlignLeft();
            }
        });

        RxViewUtil.clicks(mIbAlignCenter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setAlignCenter();
            }
        });

        RxViewUtil.clicks(mIbAlignRight).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setAlignRight();
            }
        });

        RxViewUtil.clicks(mIbInsertLink).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                new DialogBuilder(RichEditorActivity.this)
                        .title(R.string.insert_link)
                        .input("", "http://", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                String link = input.toString();
                                if (!link.matches("http(s)?://.+")) {
                                    util().toastor().showToast(R.string.not_link);
                                } else {
                                    mReEditor.insertLink(link, link);
                                }
                            }
                        })
                        .show();
            }
        });

        // Hides the keyboard about 100 ms later, on the editor's handler, after setView has
        // returned.
        mReEditor.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.hideKeyboard(mReEditor);
            }
        }, 100);
    }

    /**
     * The custom client routes link taps out of this WebView; the plain WebChromeClient gives
     * default browser-chrome handling.
     */
    private void initWebView() {
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        refreshWebViewContent();
    }

    private void refreshWebViewContent() {
        // Shows mContent as it is at this call. This method is only called from initWebView.
        mWebView.loadDataWithBaseURL(null, mContent == null ? "" : mContent, "text/html", "UTF-8", null);
    }

    @Override
    protected void initData() {
        // Loads the starting HTML into the editor, which is still hidden at this point.
        renderContent(mContent);
    }

    @Override
    public void renderContent(String html) {
        // Null input is replaced by "", so the editor starts empty.
        if (html == null) {
            mReEditor.setHtml("");
        }
        else {
            mReEditor.setHtml(html);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only editable screens get the Edit and Finish items, and Finish stays hidden until Edit
        // is chosen.
        if (mCanEdit) {
            getMenuInflater().inflate(R.menu.menu_rich_editor, menu);
            mMenuEditItem = menu.findItem(R.id.menu_rich_editor_edit);
            mMenuFinishItem = menu.findItem(R.id.menu_rich_editor_finish);
            mMenuFinishItem.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_rich_editor_edit:
                // Entering edit mode swaps the two menu items, shows the formatting bar, then
                // switches views. switchEditable focuses the editor before the keyboard is
                // requested.
                mMenuFinishItem.setVisible(true);
                mMenuEditItem.setVisible(false);
                mHsvController.setVisibility(View.VISIBLE);
                switchEditable(true);
                KeyBoardUtils.showKeyboard(mReEditor);
                break;

            case R.id.menu_rich_editor_finish:
                // Sends the latest mContent. If nothing was typed, this is the launch value,
                // possibly null.
                MDEventBus.getBus().post(new EventRichEditorResult(mClass, mId, mContent, mControlId));
                finishView();
                break;
        }
        // Every item still goes to the superclass, including items not matched above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Switches between the two views: the WebView is shown when enable is false, and the editor is
     * shown, focusable, enabled and focused when it is true.
     */
    private void switchEditable(boolean enable) {
        mWebView.setVisibility(enable ? View.GONE : View.VISIBLE);
        mReEditor.setVisibility(enable ? View.VISIBLE : View.GONE);
        mReEditor.setFocusable(enable);
        mReEditor.setFocusableInTouchMode(enable);
        mReEditor.setEnabled(enable);
        if (enable) {
            mReEditor.focusEditor();
        }
        else {
            mReEditor.clearFocusEditor();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden on both pause and resume.
        KeyBoardUtils.hideKeyboard(mReEditor);
    }

    @Override
    protected void onResume() {
        super.onResume();
        KeyBoardUtils.hideKeyboard(mReEditor);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, after super.onDestroy, whether or not Finish was pressed.
        MDEventBus.getBus().post(new EventCloseRichEditor());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields from the activity's views, after
        // super.onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * Opens any link tapped in the read-only view in a separate web-view activity.
     */
    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Bundler.webViewActivity(url, RichEditorActivity.class, "").start(RichEditorActivity.this);
            // Returning true keeps this WebView on the current content instead of navigating to
            // the URL.
            return true;
        }
    }
}
