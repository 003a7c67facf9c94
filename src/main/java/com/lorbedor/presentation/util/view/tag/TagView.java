/*
 * Draws a pill-shaped tag label that works either as a fixed tag or as an input field for typing a
 * new tag. A fixed tag becomes checked and deletable when touched. onSizeChanged sizes the two end
 * arcs from the view height. onDraw then derives padding, background, the optional left dot and
 * the right-hand cross from mCornerRadius, isShowOval and isChecked before TextView draws the
 * text. setState switches modes through setInputTag, and finishInput returns an input tag to
 * normal once its text is accepted. User actions go to the optional TagActionListener, which may
 * be null.
 */
package com.lorbedor.presentation.util.view.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.annotation.IntDef;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.ArrowKeyMovementMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.tag.callback.TagActionListener;
import com.dalteza.utils.StringUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TagView extends AppCompatTextView {

    /**
     * Only INPUT is ever tested, so any other value, including the default 0 held by mState,
     * behaves as NORMAL.
     */
    @IntDef({State.NORMAL, State.INPUT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        int NORMAL = 0;
        int INPUT = 1;
    }

    /**
     * Background fill while checked; invalidatePaint chooses between this and
     * DEFAULT_BACKGROUND_COLOR.
     */
    private static final int CHECKED_BACKGROUND_COLOR = 0xFFFF5722;
    private static final int DEFAULT_BACKGROUND_COLOR = 0xFFF1F1F1;

    /**
     * Shown as the hint only in input state, and restored whenever the typed text becomes blank
     * again.
     */
    private static final String DEFAULT_HINT_TEXT = "添加标签";

    private Paint mBackgroundPaint;

    private @State
    int mState;

    private RectF mLeftCornerRectF;

    private RectF mRightCornerRectF;
    private TagActionListener mTagActionListener;

    /**
     * Replaced by half the view height in onSizeChanged, so the ends are half circles; it sets
     * both the arc size and the horizontal text padding.
     */
    private int mCornerRadius = 200;

    /**
     * Left and right text padding, recomputed on every onDraw: each is mCornerRadius, widened to 2
     * * mCornerRadius - 8 when the dot (left) or the cross (right) must fit.
     */
    private int mLeftSpace;

    private int mRightSpace;

    /**
     * Top and bottom text padding, and also the base of the default mDeleteMarkPadding.
     */
    private int mSpace;

    private Paint mStrokeOvalPaint;

    private Paint mOvalPaint;

    private int mOvalRadius = 14;

    /**
     * Inset of the delete cross from the right end and from the top and bottom edges, before
     * onDraw shrinks the cross further.
     */
    private int mDeleteMarkPadding;

    private Paint mDeletePaint;

    private int mOvalColor;

    private boolean isShowOval;

    private boolean isChecked = false;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute defaults are no dot, unchecked, a 16px dot radius, a red dot, 16px vertical
        // space and a cross inset of mSpace + 16.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagView);
        isShowOval = typedArray.getBoolean(R.styleable.TagView_tv_show_oval, false);
        isChecked = typedArray.getBoolean(R.styleable.TagView_tv_checked, false);
        mOvalRadius = typedArray.getDimensionPixelSize(R.styleable.TagView_tv_oval_size, 16);
        mOvalColor = typedArray.getColor(R.styleable.TagView_tv_oval_color, Color.RED);
        mSpace = typedArray.getDimensionPixelSize(R.styleable.TagView_tv_space, 16);
        mDeleteMarkPadding = typedArray.getDimensionPixelSize(R.styleable.TagView_tv_delete_mark_padding, mSpace + 16);
        typedArray.recycle();
        // The single-argument setTextSize treats 13 as scaled pixels.
        setTextSize(13);
        // init must follow the attribute reads because it copies mOvalColor into mOvalPaint.
        init();
    }

    public int getState() {
        return mState;
    }

    public boolean isInputTag() {
        return mState == State.INPUT;
    }


    private void init() {
        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setColor(DEFAULT_BACKGROUND_COLOR);

        mOvalPaint = new Paint();
        mOvalPaint.setAntiAlias(true);
        mOvalPaint.setColor(mOvalColor);

        mDeletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDeletePaint.setColor(0xccffffff);
        mDeletePaint.setStrokeWidth(DisplayUtil.dp2Px(1));// 设置线宽，单位px

        mStrokeOvalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStrokeOvalPaint.setColor(Color.WHITE);
        mStrokeOvalPaint.setStyle(Paint.Style.STROKE);
        mStrokeOvalPaint.setStrokeWidth(DisplayUtil.dp2Px(1));

        mLeftCornerRectF = new RectF();
        mRightCornerRectF = new RectF();
        setHintTextColor(Color.GRAY);
        // mState is still NORMAL here, so a newly built tag is not focusable or editable until
        // setState(State.INPUT).
        setInputTag();
    }

    private void setInputTag() {
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Focus and the arrow-key movement method are enabled only in input state, so a normal tag
        // cannot take keyboard input.
        setFocusable(mState == State.INPUT);
        setFocusableInTouchMode(mState == State.INPUT);
        setMovementMethod(mState == State.INPUT ? ArrowKeyMovementMethod.getInstance()
                : null);
        if (mState == State.INPUT) {
            // 添加标签
            setHint(DEFAULT_HINT_TEXT);
            requestFocus();
            setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Treats both the IME Done action and a hardware Enter key-down as submitting
                    // the tag.
                    if (actionId == EditorInfo.IME_ACTION_DONE
                            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                        // Blank text is ignored but the key is still consumed, so the tag stays in
                        // input state; a listener returning false from onAddTag also keeps it open
                        // for editing.
                        if (isInputAvailable()) {
                            if (mTagActionListener != null) {
                                if (mTagActionListener.onAddTag(TagView.this, getText().toString())) {
                                    finishInput();
                                }
                            } else {
                                finishInput();
                            }
                        }
                        return true;
                    }
                    return false;
                }
            });
            // Drops an inserted string that is exactly a newline, so Enter cannot split the tag
            // into lines; returning null keeps all other input unchanged.
            InputFilter inputFilter = new InputFilter() {
                public CharSequence filter(CharSequence source, int start,
                                           int end, Spanned dest, int dstart, int dend) {
                    if (source.toString().equals("\n")) {
                        return "";
                    }
                    return null;
                }
            };
            setFilters(new InputFilter[]{inputFilter});
            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every text change, deletions included, is reported before the hint is
                    // updated.
                    if (mTagActionListener != null) {
                        mTagActionListener.onInputting(s.toString());
                    }
                    // The hint is cleared once isInputAvailable sees non-blank text and comes back
                    // when the text turns blank.
                    if (isInputAvailable()) {
                        setHint(null);
                    } else {
                        setHint(DEFAULT_HINT_TEXT);
                    }

                }
            });
        }
    }

    /**
     * The typed text stays in the view; requestLayout lets the view resize to it now that it is a
     * normal tag.
     */
    private void finishInput() {
        mState = State.NORMAL;
        setFocusable(false);
        setFocusableInTouchMode(false);
        setMovementMethod(null);
        requestLayout();
    }

    private boolean isInputAvailable() {
        return !StringUtil.isBlank(getText().toString());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 60px-high view mCornerRadius is 30, so the left space is 52 with the dot and 30
        // without it.
        mLeftSpace = isShowOval ? mCornerRadius * 2 - 8 : mCornerRadius;
        mRightSpace = isChecked ? mCornerRadius * 2 - 8 : mCornerRadius;
        setPadding(mLeftSpace, mSpace, mRightSpace, mSpace);
        // The left arc sweeps 180 degrees from 90 (bottom) through the left side, the right arc
        // from -90 (top) through the right side, and the rectangle fills the span between the two
        // arc centres.
        canvas.drawArc(mLeftCornerRectF, 90, 180, true, mBackgroundPaint);

        canvas.drawArc(mRightCornerRectF, -90, 180, true, mBackgroundPaint);

        canvas.drawRect(mCornerRadius, 0, getWidth() - mCornerRadius, getHeight(), mBackgroundPaint);
        if (isShowOval) {
            // The dot sits on the left arc's centre; the white stroke ring is added only when the
            // tag is checked.
            canvas.drawCircle(mCornerRadius, getHeight() / 2, mOvalRadius, mOvalPaint);
            if (isChecked) {
                canvas.drawCircle(mCornerRadius, getHeight() / 2, mOvalRadius, mStrokeOvalPaint);
            }
        }


        if (isChecked) {
            // Starts from a box one arc wide at the right end, inset by mDeleteMarkPadding on
            // every side.
            int l = getWidth() - mCornerRadius * 2 + mDeleteMarkPadding;
            int t = mDeleteMarkPadding;
            int r = getWidth() - mDeleteMarkPadding;
            int b = getHeight() - mDeleteMarkPadding;

            // A box wider than a quarter of the height loses half the excess on each side: width
            // 200, height 60 and padding 10 give l=150, r=190, t=10, b=50; the excess over 15 is
            // 25, so final_value is 12 and the cross spans 162–178 by 22–38.
            if ((r - l) > (getHeight() / 4)) {
                int final_value = ((r - l) - (getHeight() / 4)) / 2;
                l = l + final_value;
                r = r - final_value;
                t = t + final_value;
                b = b - final_value;
            }

            canvas.drawLine(l, t, r, b, mDeletePaint);
            canvas.drawLine(l, b, r, t, mDeletePaint);
            // The text colour is switched during drawing to contrast with the checked or unchecked
            // background.
            setTextColor(Color.WHITE);
        } else {
            setTextColor(0xff202020);
        }
        // The superclass draws the text last, on top of the background shapes.
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tag that is not clickable reports no actions and returns false, so it does not consume
        // the touch.
        if (!isClickable()) {
            return false;
        }
        // In input state every touch event, not only a press, is reported as onInputState.
        if (mState == State.INPUT) {
            if (mTagActionListener != null) {
                mTagActionListener.onInputState(this);
            }
        } else {
            switch (event.getAction()) {
                // Only the press is acted on. A checked tag asks the listener to delete it, while
                // an unchecked one is reported and then checked, so a second press requests
                // deletion.
                case MotionEvent.ACTION_DOWN:
                    if (isChecked) {
                        if (mTagActionListener != null) {
                            mTagActionListener.onDeleteTag(this);
                        }
                    } else {
                        if (mTagActionListener != null) {
                            mTagActionListener.onChecked(this);
                        }
                        setChecked(true);
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Updates the background paint before redrawing and does not notify the listener.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        invalidatePaint();
        invalidate();
    }

    @Override
    protected boolean getDefaultEditable() {
        return true;
    }

    /**
     * Only the background depends on isChecked; the dot colour is reloaded from mOvalColor so
     * setTagColor takes effect.
     */
    private void invalidatePaint() {
        if (isChecked) {
            mBackgroundPaint.setColor(CHECKED_BACKGROUND_COLOR);
        } else {
            mBackgroundPaint.setColor(DEFAULT_BACKGROUND_COLOR);
        }
        mOvalPaint.setColor(mOvalColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both corner boxes are h-by-h squares at the two ends, so each arc has radius h / 2.
        mCornerRadius = h / 2;
        mLeftCornerRectF.set(0, 0, h, h);
        mRightCornerRectF.set(w - h, 0, w, h);
    }

    public void setTagActionListener(
            TagActionListener tagActionListener) {
        this.mTagActionListener = tagActionListener;
    }

    public void setShowOval(boolean showOval) {
        this.isShowOval = showOval;
    }

    /**
     * Re-runs setInputTag so focus and movement method, plus hint and listeners in input state,
     * match the new state before the redraw.
     */
    public void setState(int state) {
        this.mState = state;
        setInputTag();
        invalidatePaint();
        invalidate();
    }

    public void setTagColor(@ColorInt int color) {
        mOvalColor = color;
        invalidatePaint();
        invalidate();
    }

    public boolean isChecked() {
        return isChecked;
    }
}
