/*
 * Extends the support radio button so its compound drawables are drawn at one fixed width and
 * height instead of their intrinsic size. The constructor reads the size and up to four drawable
 * resources from the DrawableBoundsRadioButton styleable. For any side without one, it keeps the
 * drawable the superclass already set from the standard attributes. All four then pass through the
 * overridden setCompoundDrawables, which resizes each drawable before handing it to the framework.
 * The width and height fields are state read by that override, so they must be assigned before it
 * runs with real drawables.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.lorbedor.R;
import com.dalteza.utils.DisplayUtil;

public class DrawableBoundsRadioButton extends AppCompatRadioButton {

    private int mDrawableWidth;

    private int mDrawableHeight;

    public DrawableBoundsRadioButton(Context context) {
        this(context, null);
    }

    public DrawableBoundsRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    public DrawableBoundsRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableBoundsRadioButton);

        // styleable indices: 0 bottom, 1 height, 2 left, 3 right, 4 top, 5 width
        mDrawableWidth = a.getDimensionPixelSize(5, DisplayUtil.dp2Px(context, 24));
        mDrawableHeight = a.getDimensionPixelSize(1, DisplayUtil.dp2Px(context, 24));

        // A resource id of 0 means the attribute was not given, which selects the fallback branch
        // for that side below.
        int mDrawableLeftId = a.getResourceId(2, 0);
        int mDrawableTopId = a.getResourceId(4, 0);
        int mDrawableRightId = a.getResourceId(3, 0);
        int mDrawableBottomId = a.getResourceId(0, 0);
        a.recycle();

        Drawable mDrawableLeft, mDrawableTop, mDrawableRight, mDrawableBottom;
        if (mDrawableLeftId != 0) {
            mDrawableLeft = ContextCompat.getDrawable(context, mDrawableLeftId);
        } else {
            // Keeps what the superclass constructor installed from the platform's own drawable
            // attributes, so those still work and get resized too.
            mDrawableLeft = getCompoundDrawables()[0];
        }
        if (mDrawableTopId != 0) {
            mDrawableTop = ContextCompat.getDrawable(context, mDrawableTopId);
        } else {
            mDrawableTop = getCompoundDrawables()[1];
        }
        if (mDrawableRightId != 0) {
            mDrawableRight = ContextCompat.getDrawable(context, mDrawableRightId);
        } else {
            mDrawableRight = getCompoundDrawables()[2];
        }
        if (mDrawableBottomId != 0) {
            mDrawableBottom = ContextCompat.getDrawable(context, mDrawableBottomId);
        } else {
            mDrawableBottom = getCompoundDrawables()[3];
        }
        // If the superclass constructor already reached the override, the size fields were still 0
        // at that moment; this call applies the real size to all four sides.
        setCompoundDrawables(mDrawableLeft, mDrawableTop, mDrawableRight, mDrawableBottom);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // The framework draws compound drawables with their current bounds, so the resize has to
        // happen before the super call.
        DrawableBoundsUtil.resizeCompoundDrawables(left, top, right, bottom, mDrawableWidth, mDrawableHeight);
        super.setCompoundDrawables(left, top, right, bottom);
    }

    public int getDrawableWidth() {
        return mDrawableWidth;
    }

    public void setDrawableWidth(int drawableWidth) {
        // Only stores the value; it takes effect the next time setCompoundDrawables runs.
        mDrawableWidth = drawableWidth;
        invalidate();
    }

    public int getDrawableHeight() {
        return mDrawableHeight;
    }

    public void setDrawableHeight(int drawableHeight) {
        mDrawableHeight = drawableHeight;
        invalidate();
    }
}
