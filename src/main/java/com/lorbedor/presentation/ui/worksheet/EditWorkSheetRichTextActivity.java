/*
 * Hosts an HTML rich-text editor whose toolbar buttons each apply one formatting command to a
 * RichEditor. The launch arguments are injected by Bundler, the views are bound by ButterKnife,
 * and setView then loads the incoming HTML, sets the placeholder, wires the buttons and focuses
 * the editor. mContent starts as the incoming value and afterwards follows every text change the
 * editor reports. The text-colour button and the link dialog keep their own small state and
 * validation inside their click handlers.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import jp.wasabeef.richeditor.RichEditor;

import rx.functions.Action1;

@RequireBundler
public class EditWorkSheetRichTextActivity extends BaseActivityV2 {

    /**
     * Assigned only when the launch bundle holds its key, and left null otherwise.
     */
    @Arg
    String mEventBusId;//事件id

    @Arg
    String mControlId;//控件id

    /**
     * HTML to edit; it may be null, and renderContent turns null into an empty editor.
     */
    @Arg
    String mValue;//待编辑内容

    @BindView(R.id.ib_bold)
    ImageButton mIbBold;

    @BindView(R.id.ib_italic)
    ImageButton mIbItalic;

    @BindView(R.id.ib_underline)
    ImageButton mIbUnderline;

    @BindView(R.id.ib_heading1)
    ImageButton mIbHeading1;

    @BindView(R.id.ib_heading2)
    ImageButton mIbHeading2;

    @BindView(R.id.ib_heading3)
    ImageButton mIbHeading3;

    @BindView(R.id.ib_heading4)
    ImageButton mIbHeading4;

    @BindView(R.id.ib_heading5)
    ImageButton mIbHeading5;

    @BindView(R.id.ib_heading6)
    ImageButton mIbHeading6;

    @BindView(R.id.ib_txt_color)
    ImageButton mIbTxtColor;

    @BindView(R.id.ib_align_left)
    ImageButton mIbAlignLeft;

    @BindView(R.id.ib_align_center)
    ImageButton mIbAlignCenter;

    @BindView(R.id.ib_align_right)
    ImageButton mIbAlignRight;

    @BindView(R.id.ib_insert_link)
    ImageButton mIbInsertLink;

    @BindView(R.id.hsv_controller)
    HorizontalScrollView mHsvController;

    @BindView(R.id.re_editor)
    RichEditor mReEditor;

    /**
     * Latest HTML in the editor: set from mValue by renderContent, then replaced by each
     * onTextChange callback.
     */
    private String mContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_worksheet_rich_text;
    }

    @Override
    protected void initInjector() {
        // setView reads mValue, so this injection has to have run before the view is set up.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used; all behaviour lives in this activity.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.rich_text);
        // Content is loaded before the listeners are attached.
        renderContent(mValue);
        //初始化placeholder
        mReEditor.setPlaceholder(getString(R.string.input_rich_text));
        //初始化点击事件
        initClickListener();
        // Gives the editor focus once its content and listeners are in place.
        mReEditor.focusEditor();
    }

    private void initClickListener() {
        // The callback passes the editor's current content, so mContent always holds the most
        // recent full text rather than a delta.
        mReEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                mContent = text;
            }
        });
        RxViewUtil.clicks(mIbBold)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mReEditor.setBold();
                    }
                });
        RxViewUtil.clicks(mIbItalic)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mReEditor.setItalic();
                    }
                });
        RxViewUtil.clicks(mIbUnderline)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mReEditor.setUnderline();
                    }
                });
        RxViewUtil.clicks(mIbHeading1)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Headings 1 to 6 each have their own button, and the number passed is the
                        // heading level.
                        mReEditor.setHeading(1);
                    }
                });
        RxViewUtil.clicks(mIbHeading2)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mReEditor.setHeading(2);
                    }
                });
        RxViewUtil.clicks(mIbHeading3)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mReEditor.setHeading(3);
                    }
                });
        RxViewUtil.clicks(mIbHeading4)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mReEditor.setHeading(4);
                    }
                });
        RxViewUtil.clicks(mIbHeading5)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mReEditor.setHeading(5);
                    }
                });
        RxViewUtil.clicks(mIbHeading6)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mReEditor.setHeading(6);
                    }
                });
        RxViewUtil.clicks(mIbTxtColor)
                .subscribe(new Action1<Void>() {
                    // Per-subscriber toggle state that starts false, so the first press picks red.
                    boolean isChanged;

                    @Override
                    public void call(Void aVoid) {
                        // Alternates on every press: press 1 sets red (isChanged false), press 2
                        // sets black, press 3 red again, and so on.
                        mReEditor.setTextColor(isChanged ? Color.BLACK : Color.RED);
                        isChanged = !isChanged;
                    }
                });
        RxViewUtil.clicks(mIbAlignLeft)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mReEditor.setAlignLeft();
                    }
                });
        RxViewUtil.clicks(mIbAlignCenter)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mReEditor.setAlignCenter();
                    }
                });
        RxViewUtil.clicks(mIbAlignRight)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mReEditor.setAlignRight();
                    }
                });
        RxViewUtil.clicks(mIbInsertLink)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens a titled dialog with one text field, and the callback runs with
                        // whatever the user entered.
                        new DialogBuilder(EditWorkSheetRichTextActivity.this)
                                .title(R.string.insert_link)
                                .input("", "http://", false, new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                        String link = input.toString();
                                        if (!link.matches("http(s)?://.+")) {
                                            util().toastor().showToast(R.string.not_link);
                                        } else {
                                            // The same string serves as both the link target and
                                            // its visible text.
                                            mReEditor.insertLink(link, link);
                                        }
                                    }
                                })
                                .show();
                    }
                });
    }

    /**
     * 加载待编辑的内容
     */
    private void renderContent(String content) {
        this.mContent = content;
        // A null value is passed to the editor as an empty string, so the editor starts blank
        // instead of receiving null.
        if (content == null) {
            mReEditor.setHtml("");
        } else {
            mReEditor.setHtml(content);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through EditWorkSheetRichTextActivity$$ViewBinder after the
        // base onCreate has run.
        ButterKnife.bind(this);
    }
}
