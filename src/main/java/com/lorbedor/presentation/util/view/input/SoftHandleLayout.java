/*
 * Hosts a chat input area above a bottom panel, the auto view, whose height follows the soft
 * keyboard, and tracks whether the keyboard, the panel alone or neither is up. The overridden
 * keyboard callbacks drive the state: a pop records and persists the measured keyboard height and
 * shows the panel at that height, and a close hides the panel unless closeSoftKeyboard ran first.
 * Show and hide set the state at once but resize the panel in a posted runnable, so
 * setAutoHeightLayoutView must have been called before either runs.
 */
package com.lorbedor.presentation.util.view.input;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;

public class SoftHandleLayout extends SoftListenLayout {
    /**
     * NONE: neither keyboard nor panel; FUNC: panel only; BOTH: keyboard up with the panel sized
     * beneath it.
     */
    public static final int KEYBOARD_STATE_NONE = 100;
    public static final int KEYBOARD_STATE_FUNC = 101;
    public static final int KEYBOARD_STATE_BOTH = 102;

    //软件盘弹起后所占用的高度
    protected int mAutoViewHeight;
    protected Context mContext;
    protected View mAutoHeightLayoutView;

    protected int mKeyboardState = KEYBOARD_STATE_NONE;

    public OnInputLayoutListener mOnInputLayoutListener;

    protected int mAutoHeightLayoutId;

    /**
     * Cleared only by closeSoftKeyboard, so that the next keyboard close leaves the panel showing.
     */
    private boolean isAutoViewNeedHide = true;

    /**
     * Lowest height the panel is allowed to keep.
     */
    private int miniViewHeight = getResources().getDimensionPixelOffset(R.dimen.keyboard_layout_mini_height);


    public SoftHandleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        if(!isInEditMode()) {
            // Starts from the stored keyboard height but never below the minimum.
            mAutoViewHeight = Math.max(miniViewHeight, KeyBoardUtils.getDefKeyboardHeight(mContext));
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The first child is anchored to the bottom and gets a fixed id if it has none (a negative
        // id); the second is placed above it; a third finds two children and throws. Children must
        // carry RelativeLayout.LayoutParams, or the cast fails.
        int childSum = getChildCount();
        if (childSum > 1) {
            throw new IllegalStateException("can host only one direct child");
        }
        super.addView(child, index, params);
        if(childSum == 0) {
            mAutoHeightLayoutId = child.getId();
            if (mAutoHeightLayoutId < 0) {
                child.setId(R.id.id_chat_input_main_view);
                mAutoHeightLayoutId = R.id.id_chat_input_main_view;
            }
            RelativeLayout.LayoutParams paramsChild = (RelativeLayout.LayoutParams) child.getLayoutParams();
            paramsChild.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            child.setLayoutParams(paramsChild);
        }
        else if(childSum == 1){
            RelativeLayout.LayoutParams paramsChild = (RelativeLayout.LayoutParams) child.getLayoutParams();
            paramsChild.addRule(RelativeLayout.ABOVE, mAutoHeightLayoutId);
            child.setLayoutParams(paramsChild);
        }
    }


    public void setAutoHeightLayoutView(View view) {
        mAutoHeightLayoutView = view;
    }

    public void setAutoViewHeight(int height) {
        // Zero hides the panel with GONE. Any other height needs a panel inside a LinearLayout,
        // because its params are cast to LinearLayout.LayoutParams.
        if(height == 0) {
            mAutoHeightLayoutView.setVisibility(GONE);
        } else {
            mAutoHeightLayoutView.setVisibility(VISIBLE);
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) mAutoHeightLayoutView.getLayoutParams();
            params.height = height;
            mAutoHeightLayoutView.setLayoutParams(params);
        }
    }

    protected void hideAutoView() {
        // The resize and callback run later on the UI thread, while mKeyboardState changes at
        // once, so getKeyboardState reports the new state before the view changes.
        post(new Runnable() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void run() {
                setAutoViewHeight(0);
                if(mOnInputLayoutListener != null){
                    mOnInputLayoutListener.onAutoViewClose();
                }
            }
        });
        mKeyboardState = KEYBOARD_STATE_NONE;
    }

    protected void showAutoView() {
        post(new Runnable() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void run() {
                setAutoViewHeight(mAutoViewHeight);
                if(mOnInputLayoutListener != null){
                    mOnInputLayoutListener.onAutoViewPop();
                }
            }
        });
        // Each show re-arms hiding for the next keyboard close.
        isAutoViewNeedHide = true;
        mKeyboardState = KEYBOARD_STATE_FUNC;
    }

    public boolean autoViewIsNotShow() {
        return mKeyboardState == KEYBOARD_STATE_NONE;
    }

    @Override
    public void OnSoftKeyboardPop(int finalHeight) {
        if(isInEditMode()){
            return;
        }
        // A new non-zero height is saved and applied: with 600 stored and a 700 pop, 700 is
        // persisted and shown. A 0 report keeps the old height. The state always ends as BOTH.
        if (finalHeight > 0 && finalHeight != mAutoViewHeight) {
            mAutoViewHeight = finalHeight;
            KeyBoardUtils.setDefKeyboardHeight(mAutoViewHeight);
            showAutoView();
        }
        if (mKeyboardState != KEYBOARD_STATE_BOTH) {
            showAutoView();
        }
        mKeyboardState = KEYBOARD_STATE_BOTH;
    }

    @Override
    public void OnSoftKeyboardClose() {
        // BOTH drops to FUNC, anything else to NONE; hideAutoView then sets NONE regardless.
        mKeyboardState = mKeyboardState == KEYBOARD_STATE_BOTH ? KEYBOARD_STATE_FUNC : KEYBOARD_STATE_NONE;
        if (isAutoViewNeedHide) {
            hideAutoView();
        } else if(mAutoViewHeight < miniViewHeight) {
            mAutoViewHeight = miniViewHeight;
            showAutoView();
        }
        // Re-armed, so only a single close keeps the panel.
        isAutoViewNeedHide = true;
    }

    public void openSoftKeyboard(EditText et) {
        // From BOTH the panel is hidden before the keyboard is requested.
        if(mKeyboardState == KEYBOARD_STATE_BOTH) {
            hideAutoView();
        }
        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et,0);
    }

    public int getKeyboardState() {
        return mKeyboardState;
    }

    protected void closeSoftKeyboard(EditText et) {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // mContext must be an Activity for this cast. With no focused view the keyboard is not
            // hidden, but the flag below is still cleared.
            if (((Activity) mContext).getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(et.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        isAutoViewNeedHide = false;
    }

    /**
     * Callbacks to the screen hosting the input; of these, this file's code calls only
     * onAutoViewPop and onAutoViewClose, and SmileyLayout calls onEmojiSelected and
     * onBearSelected.
     */
    public interface OnInputLayoutListener {
        void onAddClick();
        void onDisableInputViewClick();
        void onReferClick(String text);
        void onSwitchToText();
        void onSwitchToVoice();
        /**
         * 该方法表示用户想要发送一条消息
         * @param text 如果是文本消息，则携带text文本；如果是语音消息，则为null
         * @param filePath 语音消息的文件地址
         * @param duration 语音的duration
         * @return true if the input form should clear, otherwise false
         */
        boolean onSend(String text, String filePath, String duration, boolean isVideo);
        void onSoftKeyboardPop();
        void onSoftKeyboardClose();
        void onAutoViewPop();
        void onAutoViewClose();
        void onEmojiSelected(ChatEmoji emoji);
        void onBearSelected(ChatEmoji emoji);
        void onPicCardClick();
        void onVoteCardClick();
        void onFileCardClick();
        void onLocationCardClick();
        void onTaskCardClick();
        void onScheduleCardClick();
        void onPostCardClick();
        void onSmallVideoCardClick();
    }
}
