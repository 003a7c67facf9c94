/*
 * CheckBox whose compound drawables are all sized to one width and height. The constructor reads
 * the size (24 dp each by default) and a drawable resource for each side from styled attributes. A
 * side without a resource keeps the drawable the superclass already set. All four then pass
 * through the overridden setCompoundDrawables, which calls
 * DrawableBoundsUtil.resizeCompoundDrawables before handing them to the superclass.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import com.lorbedor.R;

public class DrawableBoundsCheckBox extends AppCompatCheckBox {

    private int mDrawableWidth;
    private int mDrawableHeight;

    public DrawableBoundsCheckBox(Context context) {
        this(context, null);
    }

    public DrawableBoundsCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableBoundsCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableBoundsCheckBox);

        // Indices into R.styleable.DrawableBoundsCheckBox are fixed numbers: 5 for width and 1 for
        // height. They depend on the order of the generated array.
        mDrawableWidth = a.getDimensionPixelSize(5,
                com.dalteza.utils.DisplayUtil.dp2Px(context, 24));
        mDrawableHeight = a.getDimensionPixelSize(1,
                com.dalteza.utils.DisplayUtil.dp2Px(context, 24));

        int drawableLeftResId = a.getResourceId(2, 0);
        int drawableTopResId = a.getResourceId(4, 0);
        int drawableRightResId = a.getResourceId(3, 0);
        int drawableBottomResId = a.getResourceId(0, 0);
        a.recycle();

        Drawable drawableLeft;
        Drawable drawableTop;
        Drawable drawableRight;
        Drawable drawableBottom;

        if (drawableLeftResId != 0) {
            drawableLeft = ContextCompat.getDrawable(context, drawableLeftResId);
        } else {
            // getCompoundDrawables returns left, top, right, bottom, so indices 0 to 3 match the
            // four sides.
            drawableLeft = getCompoundDrawables()[0];
        }
        if (drawableTopResId != 0) {
            drawableTop = ContextCompat.getDrawable(context, drawableTopResId);
        } else {
            drawableTop = getCompoundDrawables()[1];
        }
        if (drawableRightResId != 0) {
            drawableRight = ContextCompat.getDrawable(context, drawableRightResId);
        } else {
            drawableRight = getCompoundDrawables()[2];
        }
        if (drawableBottomResId != 0) {
            drawableBottom = ContextCompat.getDrawable(context, drawableBottomResId);
        } else {
            drawableBottom = getCompoundDrawables()[3];
        }

        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // The superclass constructor can already call this override while both sizes are still 0.
        // The constructor's final call resizes the drawables again with the sizes read from
        // attributes.
        DrawableBoundsUtil.resizeCompoundDrawables(left, top, right, bottom, mDrawableWidth, mDrawableHeight);
        super.setCompoundDrawables(left, top, right, bottom);
    }

    public int getDrawableWidth() {
        return mDrawableWidth;
    }

    /**
     * Only the stored width and a redraw are updated here. Existing drawables keep their bounds
     * until the next call to setCompoundDrawables.
     */
    public void setDrawableWidth(int width) {
        mDrawableWidth = width;
        invalidate();
    }

    public int getDrawableHeight() {
        return mDrawableHeight;
    }

    /**
     * As with the width, a new height only affects drawables passed to setCompoundDrawables after
     * this call.
     */
    public void setDrawableHeight(int height) {
        mDrawableHeight = height;
        invalidate();
    }
}
