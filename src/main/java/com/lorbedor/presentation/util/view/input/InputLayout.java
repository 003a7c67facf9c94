/*
 * Chat input bar that inflates one layout and switches among its parts: a text field, a voice
 * record button, emoticon and media panels, a quoted-reply strip and a menu for the Official type.
 * After inflation, onFinishInflate binds the children, applies the current InputType and attaches
 * the click, touch, focus and text listeners. Clicks go through one onClick switch on view id.
 * Each case either changes visibility and the keyboard or panel state kept by SoftHandleLayout, or
 * forwards the event to the OnInputLayoutListener. The send and add buttons swap with short
 * scale-and-fade animations guarded by isShowSendBtn, and the reply fields stored by
 * showReferLayout go to the listener on each send.
 */
package com.lorbedor.presentation.util.view.input;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.views.ChatOfficialMenuLayout;
import com.lorbedor.app.views.gifview.MyEditTextEx;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * Uses the keyboard state mKeyboardState, the listener field and the auto-view helpers inherited
 * from SoftHandleLayout. Acting as its own OnClickListener lets one switch handle every registered
 * button.
 */
public class InputLayout extends SoftHandleLayout implements View.OnClickListener {

    /**
     * Normal shows the regular input bar; Official starts with the bar hidden and the menu and its
     * switch button shown.
     */
    public enum InputType {
        Normal, Official
    }

    /**
     * Duration in milliseconds shared by the send, add and quote-strip animations.
     */
    private final int SEND_BTN_DURATION = 200;

    /**
     * show() treats these as child indexes of mRlBottomContainer, so the code assumes the emoticon
     * panel is child 0 and the media panel child 1.
     */
    public int FUNC_EMOTICON_POS = 0;
    public int FUNC_MEDIA_POS = 1;
    /**
     * Index of the bottom child last made visible by show(), and -1 before the first call. The
     * emoticon and add clicks compare it with the FUNC_ positions to choose between swapping to
     * the keyboard and switching panels.
     */
    public int mChildViewPosition = -1;

    /**
     * Defaults to Normal, so a layout never given setInputType behaves as a regular chat input.
     */
    private InputType mInputType = InputType.Normal;

    private FrameLayout mFlInputMenuSwitch;
    private ImageView mIvInputMenuSwitch;
    private RelativeLayout mRlInputBar;
    private ChatOfficialMenuLayout mLlMenu;
    private MyEditTextEx mEtContent;
    private ImageView mIvAdd;
    private ImageView mIvExpression;
    private SmileyLayout mVExpression;
    private RelativeLayout mRlBottomContainer;
    private GridLayout mGlMore;
    private RecordButton mRbVoice;
    private ImageView mBtnSend;
    private ImageView mIvSendType;
    private LinearLayout mLlRefer;
    private ImageView mIvReferClear;
    private TextView mTvRefer;
    private View mVDisableInput;
    private DrawableBoundsTextView mDbTvTask;
    private DrawableBoundsTextView mDbTvVote;
    private DrawableBoundsTextView mDbTvPost;

    /**
     * Quoted-reply data stored by showReferLayout and passed to onSend on every send click.
     * referMsgIsRevoke marks that the quoted message was withdrawn.
     */
    private String mMsgId;
    private boolean mIfReferEnable;
    private String mFullname;
    private String mMsg;
    private boolean referMsgIsRevoke = false;


    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Needs the views bound by onCreate, so call it only after inflation has finished; before
     * that, initViewByInputType dereferences null fields.
     */
    public void setInputType(InputType type) {
        this.mInputType = type;
        initViewByInputType();
    }

    /**
     * Also hands the listener to the emoticon panel, so mVExpression must already be bound.
     * Replacing the listener updates both.
     */
    public void setOnInputLayoutListener(OnInputLayoutListener listener) {
        mOnInputLayoutListener = listener;
        mVExpression.setOnInputLayoutListener(mOnInputLayoutListener);
    }

    public void setRecordCallback(RecordButton.Callback callback) {
        mRbVoice.setCallback(callback);
    }

    public ChatOfficialMenuLayout getLlMenu() {
        return mLlMenu;
    }

    public MyEditTextEx getEtContent() {
        return mEtContent;
    }

    /**
     * Binding and listener setup wait until the children inflated by init exist. In the layout
     * editor they are skipped, so the preview runs none of this logic.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode())
            onCreate();
    }

    /**
     * Inflates into this view itself, so the children become its descendants and findViewById in
     * bindView finds them.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_chat_input, this);
    }

    // 创建视图执行的操作
    private void onCreate() {
        // Order matters: initView and setListener use fields that bindView assigns.
        bindView();
        initView();
        setListener();
    }

    private void bindView() {
        //输入框上方
        mEtContent = (MyEditTextEx) findViewById(R.id.et_layout_chat_input);
        //菜单切换按钮
        mFlInputMenuSwitch = (FrameLayout) findViewById(R.id.fl_input_menu_switch);
        mIvInputMenuSwitch = (ImageView) findViewById(R.id.iv_input_menu_switch);
        //普通用户输入栏
        mRlInputBar = (RelativeLayout) findViewById(R.id.rl_layout_chat_input_bar);
        //公共号特有功能菜单
        mLlMenu = (ChatOfficialMenuLayout) findViewById(R.id.ll_chat_official_menu);
        //输入框后方的按钮
        mIvAdd = (ImageView) findViewById(R.id.img_layout_chat_input_add);
        mIvExpression = (ImageView) findViewById(R.id.img_layout_chat_input_expression);
        mVExpression = (SmileyLayout) findViewById(R.id.rl_layout_chat_input_face);
        //输入框下方
        mRlBottomContainer = (RelativeLayout) findViewById(R.id.rl_chat_bottom_container);
        mGlMore = (GridLayout) findViewById(R.id.gl_more);
        mRbVoice = (RecordButton) findViewById(R.id.rb_layout_chat_input_record);
        //输入框上方右侧发送按钮
        mBtnSend = (ImageView) findViewById(R.id.btn_layout_chat_input_send);
        mIvSendType = (ImageView) findViewById(R.id.btn_layout_chat_input_send_voice);
        //禁止输入的View
        mVDisableInput = findViewById(R.id.v_disable_input);
        //引用
        mLlRefer = (LinearLayout) findViewById(R.id.ll_refer_content);
        mTvRefer = (TextView) findViewById(R.id.tv_refer_content);
        mIvReferClear = (ImageView) findViewById(R.id.iv_refer_clear);
        //名片
        mDbTvTask = (DrawableBoundsTextView) findViewById(R.id.dbt_chat_input_card_task);
        mDbTvVote = (DrawableBoundsTextView) findViewById(R.id.dbt_chat_input_card_vote);
        mDbTvPost = (DrawableBoundsTextView) findViewById(R.id.dbt_chat_input_card_post);
    }

    /**
     * Registers the bottom container with the superclass as its auto-height view and applies the
     * input-type visibilities. It starts in text mode: the toggle shows the voice icon and its tag
     * holds the voice string, which reset later compares against.
     */
    private void initView() {
        setAutoHeightLayoutView(mRlBottomContainer);
        initViewByInputType();

        //设置输入类型切换按钮相关
        mIvSendType.setImageResource(R.drawable.selector_chat_voice);
        mIvSendType.setTag(getResources().getString(R.string.voice));
    }

    //hide task and vote btn
    public void hideTaskAndVote(boolean isWorksheetChat) {
        // Removal from the grid is lasting, since nothing in this class adds the views back; a
        // later call with true does not restore them.
        if(!isWorksheetChat) {
            mGlMore.removeView(mDbTvTask);
            mGlMore.removeView(mDbTvVote);
        }
    }

    //hide post and vote btn
    public void hidePostAndVote(boolean isContain) {
        // Vote is removed by both hide methods, so either call alone takes it out of the grid.
        if(!isContain) {
            mGlMore.removeView(mDbTvPost);
            mGlMore.removeView(mDbTvVote);
        }
    }

    /**
     * Normal only flips the bar, menu and switch visibilities. It does not undo the send, add,
     * voice-toggle or drawable changes that Official made.
     */
    private void initViewByInputType() {
        switch (mInputType) {
            case Official:
                mFlInputMenuSwitch.setVisibility(VISIBLE);
                mRlInputBar.setVisibility(GONE);
                mLlMenu.setVisibility(VISIBLE);
                mIvSendType.setVisibility(GONE);
                showSendBtn();
                hideAddBtn();
                mEtContent.setCompoundDrawables(null, null, null, null);
                hideBottomViews();
                break;
            case Normal:
                mFlInputMenuSwitch.setVisibility(GONE);
                mRlInputBar.setVisibility(VISIBLE);
                mLlMenu.setVisibility(GONE);
                break;
        }
    }

    private void setListener() {
        mIvReferClear.setOnClickListener(this);
        mFlInputMenuSwitch.setOnClickListener(this);
        mIvAdd.setOnClickListener(this);
        mIvExpression.setOnClickListener(this);
        mBtnSend.setOnClickListener(this);
        mIvSendType.setOnClickListener(this);
        mVDisableInput.setOnClickListener(this);
        mLlRefer.setOnClickListener(this);

        // Returning false leaves the touch to the EditText itself, so cursor placement and
        // keyboard still happen. The listener only restores the focusability that the focus
        // listener removes.
        mEtContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!mEtContent.isFocused()) {
                    mEtContent.setFocusable(true);
                    mEtContent.setFocusableInTouchMode(true);
                }
                return false;
            }
        });

        // Losing focus makes the field unfocusable, which is why the touch listener above must
        // turn focusability back on before a tap can focus it again.
        mEtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    setEditableState(true);
                } else {
                    setEditableState(false);
                }
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs only in Normal mode with the text field visible. Whitespace counts as
                // empty: three spaces trim to an empty string, so the add button stays. The flag
                // test starts an animation only when the state changes, not on every keystroke.
                if (mEtContent.getVisibility() == View.VISIBLE
                        && mInputType == InputType.Normal) {
                    String ss = s.toString();
                    if (TextUtils.isEmpty(ss.trim())) {
                        if (isShowSendBtn) {
                            hideSendBtn();
                            showAddBtn();
                        }
                    } else {
                        if (!isShowSendBtn) {
                            showSendBtn();
                            hideAddBtn();
                        }
                    }
                }
            }
        });

        // Each card in the media grid routes to onClick by its id.
        findViewById(R.id.dbt_chat_input_card_picture).setOnClickListener(this);
        findViewById(R.id.dbt_chat_input_card_file).setOnClickListener(this);
        findViewById(R.id.dbt_chat_input_card_post).setOnClickListener(this);
        findViewById(R.id.dbt_chat_input_card_task).setOnClickListener(this);
        findViewById(R.id.dbt_chat_input_card_schedule).setOnClickListener(this);
        findViewById(R.id.dbt_chat_input_card_video).setOnClickListener(this);
        findViewById(R.id.dbt_chat_input_card_location).setOnClickListener(this);
        findViewById(R.id.dbt_chat_input_card_vote).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_refer_content:
                if (mOnInputLayoutListener != null) {
                    mOnInputLayoutListener.onReferClick(getMsgId());
                }
                break;
            case R.id.iv_refer_clear:
                hideReferLayout();
                break;
            case R.id.fl_input_menu_switch:
                // The bar's visibility tells which side is showing. From the input bar it slides
                // to the menu and closes the keyboard and panels; from the menu it slides back to
                // the input bar.
                if (mRlInputBar.getVisibility() == View.VISIBLE) {
                    hideInputLayout(true);
                    hideBottomViews();
                } else {
                    hideInputLayout(false);
                }
                break;
            case R.id.btn_layout_chat_input_send_voice:
                // Flips modes: if the text field and emoticon button are on screen it goes to
                // voice, otherwise back to text.
                if (inputLayoutIsShow()) {
                    switchToVoiceInput();
                } else {
                    switchToTextInput();
                }
                break;
            case R.id.img_layout_chat_input_expression:
                // With a panel already showing, a second tap on the same button swaps to the
                // keyboard, while a tap on the other button only switches panels. With the
                // keyboard up, it is closed before the panel is shown.
                switch (mKeyboardState) {
                    case 100: //未弹出键盘
                        mEtContent.setFocusableInTouchMode(true);
                        mEtContent.requestFocus();
                        showAutoView();
                        show(FUNC_EMOTICON_POS);
                        break;
                    case 101: //正在显示表情输入
                        if (mChildViewPosition == FUNC_EMOTICON_POS){
                            openSoftKeyboard(mEtContent);
                        } else {
                            show(FUNC_EMOTICON_POS);
                        }
                        break;
                    case 102: //正在显示键盘输入
                        closeSoftKeyboard(mEtContent);
                        show(FUNC_EMOTICON_POS);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.btn_layout_chat_input_send:
                // Sends the untrimmed text with the quoted name, message and revoke flag. The
                // field is cleared only when the listener returns true, so a rejected send keeps
                // the draft.
                String text = mEtContent.getText().toString();
                if (mOnInputLayoutListener != null && mOnInputLayoutListener.onSend(text,mFullname,mMsg,referMsgIsRevoke)) {
                    mEtContent.setText("");
                }
                break;
            case R.id.img_layout_chat_input_add:
                // Same toggle logic as the emoticon button, but state 100 first forces the
                // text-mode views visible, since the add button is also on screen in voice mode.
                switch (mKeyboardState) {
                    case 100: //未弹出键盘
                        mEtContent.setVisibility(View.VISIBLE);
                        mIvExpression.setVisibility(View.VISIBLE);
                        mRbVoice.setVisibility(View.GONE);
                        mIvSendType.setImageResource(R.drawable.selector_chat_voice);
                        mEtContent.setFocusableInTouchMode(true);
                        mEtContent.requestFocus();
                        showAutoView();
                        show(FUNC_MEDIA_POS);
                        break;
                    case 101: //正在显示功能输入
                        if (mChildViewPosition == FUNC_MEDIA_POS){
                            openSoftKeyboard(mEtContent);
                        } else {
                            show(FUNC_MEDIA_POS);
                        }
                        break;
                    case 102: //正在显示键盘输入
                        closeSoftKeyboard(mEtContent);
                        show(FUNC_MEDIA_POS);
                        break;
                    default:
                        break;
                }
                // onAddClick fires on every add tap, whatever the keyboard state, after the panel
                // change.
                if (mOnInputLayoutListener != null) {
                    mOnInputLayoutListener.onAddClick();
                }
                break;
            case R.id.v_disable_input:
                if (mOnInputLayoutListener != null) {
                    mOnInputLayoutListener.onDisableInputViewClick();
                }
                break;
            case R.id.dbt_chat_input_card_picture:
                if (mOnInputLayoutListener != null) {
                    mOnInputLayoutListener.onPicCardClick();
                }
                break;
            case R.id.dbt_chat_input_card_file:
                if (mOnInputLayoutListener != null) {
                    mOnInputLayoutListener.onFileCardClick();
                }
                break;
            case R.id.dbt_chat_input_card_video:
                if (mOnInputLayoutListener != null) {
                    mOnInputLayoutListener.onSmallVideoCardClick();
                }
                break;
            case R.id.dbt_chat_input_card_location:
                if (mOnInputLayoutListener != null) {
                    mOnInputLayoutListener.onLocationCardClick();
                }
                break;
            case R.id.dbt_chat_input_card_post:
                if (mOnInputLayoutListener != null){
                    mOnInputLayoutListener.onPostCardClick();
                }
                break;
            case R.id.dbt_chat_input_card_task:
                if (mOnInputLayoutListener != null){
                    mOnInputLayoutListener.onTaskCardClick();
                }
                break;
            case R.id.dbt_chat_input_card_schedule:
                if (mOnInputLayoutListener != null){
                    mOnInputLayoutListener.onScheduleCardClick();
                }
                break;
            case R.id.dbt_chat_input_card_vote:
                if (mOnInputLayoutListener != null){
                    mOnInputLayoutListener.onVoteCardClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * isShown is true only when the view and all its ancestors are visible. So this is false in
     * voice mode and also while the whole bar is hidden.
     */
    public boolean inputLayoutIsShow() {
        return mEtContent.isShown() && mIvExpression.isShown();
    }

    /**
     * Restores the text field and takes focus, but opens the keyboard only when no bottom panel is
     * showing, so a visible panel is not covered.
     */
    public void switchToTextInput() {
        mEtContent.setVisibility(View.VISIBLE);
        mIvExpression.setVisibility(View.VISIBLE);
        mRbVoice.setVisibility(View.GONE);

        setEditableState(true);
        if (autoViewIsNotShow()) {
            openSoftKeyboard(mEtContent);
        }
        mIvSendType.setImageResource(R.drawable.selector_chat_voice);
        mIvSendType.setTag(getResources().getString(R.string.voice));

        // This checks the untrimmed text, so content that is only whitespace also shows the send
        // button here.
        if (!TextUtils.isEmpty(mEtContent.getText().toString())) {
            hideAddBtn();
            showSendBtn();
        }
        if (mOnInputLayoutListener != null) {
            mOnInputLayoutListener.onSwitchToText();
        }
    }

    /**
     * Clears the quote strip, bottom panel and keyboard first, then swaps the field for the record
     * button. The keyboard tag set here is what reset uses to detect voice mode, and the send
     * button is hidden even if text remains.
     */
    public void switchToVoiceInput() {
        hideReferLayout();
        hideAutoView();
        closeSoftKeyboard(mEtContent);

        mEtContent.setVisibility(View.GONE);
        mIvExpression.setVisibility(View.GONE);
        mRbVoice.setVisibility(View.VISIBLE);
        mIvSendType.setImageResource(R.drawable.selector_chat_keyboard);
        mIvSendType.setTag(getResources().getString(R.string.keyboard));

        showAddBtn();
        hideSendBtn();
        if (mOnInputLayoutListener != null) {
            mOnInputLayoutListener.onSwitchToVoice();
        }
    }

    /**
     * true makes the field focusable and takes focus; false only removes focusability, which the
     * touch listener later restores.
     */
    private void setEditableState(boolean canEdit) {
        if (canEdit) {
            mEtContent.setFocusable(true);
            mEtContent.setFocusableInTouchMode(true);
            mEtContent.requestFocus();
        } else {
            mEtContent.setFocusable(false);
            mEtContent.setFocusableInTouchMode(false);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mVDisableInput.setVisibility(enabled ? GONE : VISIBLE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed while the bottom container is on screen, closing it instead of leaving
        // the screen; otherwise the key goes to normal dispatch.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK: {
                if (mRlBottomContainer != null && mRlBottomContainer.isShown()) {
                    hideAutoView();
                    return true;
                } else {
                    return super.dispatchKeyEvent(event);
                }
            }
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     *  可根据 mRlBottomContainer 的子 View 的位置，来决定要显示哪一个子布局
     */
    public void show(int position) {
        // Shows one child and hides the rest. With two children and position 1, child 0 becomes
        // GONE, child 1 VISIBLE and mChildViewPosition 1. Position 2 with two children changes
        // nothing, and a negative index hides every child without updating the position.
        int count = mRlBottomContainer.getChildCount();
        if (position < count){
            for (int i = 0; i < count; i++) {
                if (i == position){
                    mRlBottomContainer.getChildAt(i).setVisibility(VISIBLE);
                    mChildViewPosition = i;
                } else {
                    mRlBottomContainer.getChildAt(i).setVisibility(GONE);
                }
            }
        }
    }

    /**
     *  隐藏输入等
     */
    public void hideBottomViews() {
        // Used on mode changes so that neither the panel nor the keyboard stays open.
        hideAutoView();
        closeSoftKeyboard(mEtContent);
    }

    /**
     *  重置数据
     */
    public void reset() {
        // The tag is the mode marker: the keyboard string means voice mode, so text mode is
        // restored before the field is cleared. This needs initView to have set the tag first.
        if (mIvSendType.getTag().equals(getResources().getString(R.string.keyboard))) {
            mIvSendType.setTag(getResources().getString(R.string.voice));
            mIvSendType.setImageResource(R.drawable.selector_chat_voice);
            mRbVoice.setVisibility(View.INVISIBLE);
            mEtContent.setVisibility(View.VISIBLE);
            mIvExpression.setVisibility(View.VISIBLE);
        }
        mEtContent.setText("");
        hideBottomViews();
    }

    /**
     * Relative move up by the measured height. Called from hideInputLayout's end action, it
     * cancels the earlier downward move.
     */
    private void showInputLayout() {
        ViewCompat.animate(this)
            .translationYBy(-getMeasuredHeight())
            .setDuration(250);
    }

    private void hideInputLayout(final boolean isShowMenu) {
        // Slides the bar down by its own height, swaps bar and menu when the slide ends, then
        // slides back. With a height of 120 px the translation goes from 0 to 120 and back to 0,
        // each leg taking 250 ms.
        ViewCompat.animate(this)
            .translationYBy(getMeasuredHeight())
            .setDuration(250)
            .withEndAction(new Runnable() {
                @Override
                public void run() {
                    if (isShowMenu) {
                        mLlMenu.setVisibility(VISIBLE);
                        mRlInputBar.setVisibility(GONE);
                        mIvInputMenuSwitch.setImageResource(R.drawable.selector_chat_keyboard);
                    } else {
                        mLlMenu.setVisibility(GONE);
                        mRlInputBar.setVisibility(VISIBLE);
                        mIvInputMenuSwitch.setImageResource(R.drawable.ic_keyboard_hide);
                    }
                    showInputLayout();
                }
            });
    }

    /**
     * Intended send-button state, set before its animation starts. The start and end actions check
     * it, so a hide followed quickly by a show does not leave the button GONE.
     */
    private boolean isShowSendBtn;

    /**
     * Grows to full scale with an overshoot and turns visible at the start, but only if no hide
     * has been requested since.
     */
    private void showSendBtn() {
        isShowSendBtn = true;
        ViewCompat.animate(mBtnSend)
            .setDuration(SEND_BTN_DURATION)
            .scaleX(1)
            .scaleY(1)
            .alpha(1)
            .setInterpolator(new OvershootInterpolator())
            .withStartAction(new Runnable() {
                @Override
                public void run() {
                    if (isShowSendBtn) {
                        mBtnSend.setVisibility(VISIBLE);
                    }
                }
            });
    }

    /**
     * Fades and shrinks to 0.9, then goes GONE at the end unless a show was requested meanwhile.
     */
    private void hideSendBtn() {
        isShowSendBtn = false;
        ViewCompat.animate(mBtnSend)
            .setDuration(SEND_BTN_DURATION)
            .alpha(0)
            .scaleX(0.9f)
            .scaleY(0.9f)
            .setInterpolator(new OvershootInterpolator())
            .withEndAction(new Runnable() {
                @Override
                public void run() {
                    if (!isShowSendBtn) {
                        mBtnSend.setVisibility(GONE);
                    }
                }
            });
    }

    /**
     * The add button has no state flag, so its start action always makes it visible.
     */
    private void showAddBtn() {
        ViewCompat.animate(mIvAdd)
            .setDuration(SEND_BTN_DURATION)
            .alpha(1)
            .scaleX(1)
            .scaleY(1)
            .setInterpolator(new OvershootInterpolator())
            .withStartAction(new Runnable() {
                @Override
                public void run() {
                    mIvAdd.setVisibility(VISIBLE);
                }
            });
    }

    /**
     * Ends as INVISIBLE rather than GONE, so the add button keeps its layout space while hidden.
     */
    private void hideAddBtn() {
        ViewCompat.animate(mIvAdd)
            .setDuration(SEND_BTN_DURATION)
            .alpha(0)
            .scaleX(0.8f)
            .scaleY(0.8f)
            .setInterpolator(new OvershootInterpolator())
            .withEndAction(new Runnable() {
                @Override
                public void run() {
                    mIvAdd.setVisibility(INVISIBLE);
                }
            });
    }

    /**
     * The strip shows the reply prefix string followed by name and message: fullname A and msg hi
     * give the prefix plus "A: hi". A new quote clears the revoke flag and enables quoting.
     */
    public void showReferLayout(String fullname, String msg, String msgId) {
        ViewCompat.animate(mLlRefer)
            .setDuration(SEND_BTN_DURATION)
            .alpha(1)
            .scaleX(1)
            .scaleY(1)
            .withStartAction(new Runnable() {
                @Override
                public void run() {
                    mLlRefer.setVisibility(VISIBLE);
                }
            });

        mTvRefer.setText(getResources().getString(R.string.menu_task_detail_reply)+fullname+": "+msg);
        mFullname = fullname;
        mMsg = msg;
        mIfReferEnable = true;
        mMsgId = msgId;
        referMsgIsRevoke = false;
    }

    // update refer msg when withdraw msg
    public void updateReferToRevoke(){
        referMsgIsRevoke = true;
        mMsg = getResources().getString(R.string.refer_was_withdrawn);
        mTvRefer.setText(mMsg);
    }

    /**
     * Only the enable flag and visibility change. The id, name and message stay stored, and the
     * send click passes them on as before.
     */
    public void hideReferLayout() {
        mIfReferEnable = false;
        ViewCompat.animate(mLlRefer)
            .setDuration(SEND_BTN_DURATION)
            .alpha(0)
            .scaleX(0.8f)
            .scaleY(0.8f)
            .withEndAction(new Runnable() {
                @Override
                public void run() {
                    mLlRefer.setVisibility(GONE);
                }
            });
    }

    public String getMsgId() {
        return mMsgId;
    }

    public boolean getReferEnable() {
        return mIfReferEnable;
    }

    public void setReferEnable(boolean enable) {
        mIfReferEnable = enable;
    }

    public String getFullName() {
        return mFullname;
    }

    public boolean isReferMsgIsRevoke() {
        return referMsgIsRevoke;
    }

    public String getReferMsg(){
        return mMsg;
    }

    /**
     * Forwards to the record button, so its record task can be cancelled from outside this view.
     */
    public final void cancelRecordTask() {
        this.mRbVoice.cancelRecordTask();
    }

    /**
     * 键盘弹起时执行的操作
     */
    @Override
    public void OnSoftKeyboardPop(int keyboardHeight) {
        // Superclass handling runs first, so its keyboard state is updated before the listener is
        // told.
        super.OnSoftKeyboardPop(keyboardHeight);
        if (mOnInputLayoutListener != null) {
            mOnInputLayoutListener.onSoftKeyboardPop();
        }
    }

    /**
     * 键盘关闭时执行的操作
     */
    @Override
    public void OnSoftKeyboardClose() {
        // As with the pop callback, the listener hears of the close only after the superclass has
        // handled it.
        super.OnSoftKeyboardClose();
        if (mOnInputLayoutListener != null) {
            mOnInputLayoutListener.onSoftKeyboardClose();
        }
    }
}
