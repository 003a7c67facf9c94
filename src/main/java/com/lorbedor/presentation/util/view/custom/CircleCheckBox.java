/*
 * A single fraction from 0 to 1 drives the drawing: the disc's opacity follows it, the tick
 * appears once it is above 0, and the ring is drawn while it is below 1. The checked flag changes
 * at once, while an animated change only moves the fraction over 150ms from its current value. The
 * constructor's own click listener makes each tap an animated toggle.
 */
package com.lorbedor.presentation.util.view.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.lorbedor.presentation.util.view.DisplayUtil;

/**
 * A round check box: an empty white ring when unchecked, a filled blue disc with a white tick when
 * checked. A tap toggles it; setChecked(checked, true) animates the change.
 */
public class CircleCheckBox extends View {

    private static final int CHECKED_COLOR = 0xFF2196F3;

    /**
     * One paint serves both drawing phases, so each phase sets the style, width and colour it
     * needs.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTick = new Path();
    private boolean mChecked;
    /**
     * 0 when unchecked, 1 when checked, in between while animating.
     */
    private float mFraction;

    public CircleCheckBox(Context context) {
        this(context, null);
    }

    public CircleCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A caller's own setOnClickListener replaces this one, and taps then stop toggling.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean animate) {
        // Set before any animation, so isChecked reports the new value at once.
        mChecked = checked;
        if (animate) {
            // Starts from the current fraction, so a toggle during an animation reverses from
            // where the drawing is.
            ValueAnimator animator = ValueAnimator.ofFloat(mFraction, checked ? 1f : 0f);
            animator.setDuration(150);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mFraction = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            mFraction = checked ? 1f : 0f;
            invalidate();
        }
    }

    public void toggle() {
        setChecked(!mChecked, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The smaller side sets the size, so the circle fits and is centred in a non-square view.
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = DisplayUtil.dp2Px(getContext(), 1.5f);
        // Inset by the stroke so the ring is not clipped, e.g. a 48px view with a 3px stroke gives
        // radius 21.
        float radius = size / 2f - stroke;
        if (mFraction > 0f) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(CHECKED_COLOR);
            // Opacity follows the fraction, e.g. 0.5 gives alpha 127.
            mPaint.setAlpha((int) (255 * mFraction));
            canvas.drawCircle(cx, cy, radius, mPaint);
            // Reset so the tick is drawn fully opaque over a partly faded disc.
            mPaint.setAlpha(255);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke * 1.4f);
            mPaint.setColor(Color.WHITE);
            mTick.reset();
            // Tick points are fractions of the radius, so the tick scales with the view.
            mTick.moveTo(cx - radius * 0.45f, cy);
            mTick.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            mTick.lineTo(cx + radius * 0.45f, cy - radius * 0.3f);
            canvas.drawPath(mTick, mPaint);
        }
        // The ring stays over the fading disc during the animation and is left out only when fully
        // checked.
        if (mFraction < 1f) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
    }
}
