// Stand-in for MaterialEditText (com.rengwuxian.materialedittext) in the version with an inner right
// icon, which no reachable registry serves (the served 2.1.4 has no inner icons).
// An EditText with helper text drawn under it, a floating label, validation that shows the failed
// check's message as its error, and a clickable icon at its right end.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.rengwuxian.materialedittext.validation.METValidator;

public class MaterialEditText extends AppCompatEditText {

    /** Told when the icon at the right end is tapped. */
    public interface InnerRightIconClickListener {
        void click();
    }

    private final Paint mHelperPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence mHelperText;
    private CharSequence mFloatingLabelText;
    private InnerRightIconClickListener mInnerRightIconClickListener;

    public MaterialEditText(Context context) {
        this(context, null);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelperPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        mHelperPaint.setColor(0x8A000000);
    }

    public void setHelperText(CharSequence helperText) {
        mHelperText = helperText;
        int extra = helperText == null ? 0 : Math.round(mHelperPaint.getTextSize() * 1.5f);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + extra);
        invalidate();
    }

    public CharSequence getHelperText() {
        return mHelperText;
    }

    /** The label shown for the field, as its hint. */
    public void setFloatingLabelText(CharSequence floatingLabelText) {
        mFloatingLabelText = floatingLabelText;
        setHint(floatingLabelText);
    }

    public CharSequence getFloatingLabelText() {
        return mFloatingLabelText;
    }

    /** Checks the text; when it fails, the check's message becomes the field's error. */
    public boolean validateWith(METValidator validator) {
        CharSequence text = getText() == null ? "" : getText();
        boolean valid = validator.isValid(text, text.length() == 0);
        setError(valid ? null : validator.getErrorMessage());
        return valid;
    }

    /** Shows the drawable at the right end of the field; 0 or less shows none. */
    public void setInnerIconRight(int resId) {
        Drawable icon = resId <= 0 ? null : ContextCompat.getDrawable(getContext(), resId);
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], icon, drawables[3]);
    }

    public void setInnerRightIconClickListener(InnerRightIconClickListener listener) {
        mInnerRightIconClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        if (right != null && mInnerRightIconClickListener != null
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mInnerRightIconClickListener.click();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mHelperText != null && getError() == null) {
            canvas.drawText(mHelperText.toString(), getPaddingLeft() + getScrollX(),
                    getHeight() - mHelperPaint.descent() + getScrollY(), mHelperPaint);
        }
    }
}
