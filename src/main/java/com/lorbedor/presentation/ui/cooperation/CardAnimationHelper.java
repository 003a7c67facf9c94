/*
 * Expands one card of a card stack to a detail size and collapses it back. The constructor records
 * the card's current bounds, corner radius and maximum elevation as the start state and computes
 * an end state. startAnimation drives a fraction from 0 to 1, or from 1 to 0 when reversing, and
 * update interpolates the card between the two states on each frame while the other cards slide
 * down or back. Callbacks set through setCallback hear of start, end, each fraction and resets.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;

import me.brucezz.cardstackview.CardStackView;

import rx.functions.Action0;
import rx.functions.Action1;

public class CardAnimationHelper {

    private static final long ANIMATION_DURATION_CARD = 300;
    private static final long ANIMATION_DURATION_ALPHA  = 200;

    private int mIndex;
    private Action1<Boolean> mStartAction;
    private Action1<Boolean> mEndAction;
    private Action1<Float> mUpdateAction;
    private Action0 mResetAction;
    private CardStackView mCardStackView;
    private CardView mCardView;
    private View mCardTitle;
    private View mCardDesc;
    private View mCardSubDesc;

    private int startLeft;
    private int startRight;
    private int startTop;
    private int startBottom;
    private int endLeft;
    private int endRight;
    private int endTop;
    private int endBottom;
    private float startRadius;
    private float endRadius;
    private float startElevation;
    private float endElevation;

    private boolean mRunning;

    public CardAnimationHelper(CardStackView cardStackView, int index) {
        mIndex = index;
        mCardStackView = cardStackView;
        // The bounds are read once here, so the helper must be built after the stack has been laid
        // out. The child at index must be a CardView, or the cast throws.
        mCardView = (CardView) cardStackView.getChildAt(index);
        mCardTitle = mCardView.findViewById(R.id.card_title);
        mCardDesc = mCardView.findViewById(R.id.card_desc);
        mCardSubDesc = mCardView.findViewById(R.id.card_sub_desc);

        startLeft = mCardView.getLeft();
        startRight = mCardView.getRight();
        startTop = mCardView.getTop();
        startBottom = mCardView.getBottom();
        endLeft = 0;
        // The expanded card starts at x 0, and its right edge adds the card's left offset twice
        // plus one: a card at left 20 with width 300 ends at right 341.
        endRight = mCardView.getWidth() + mCardView.getLeft() * 2 + 1;
        endTop = 0;
        endBottom = cardStackView.getContext().getResources().getDimensionPixelSize(R.dimen.cooperation_card_detail_height);
        startRadius = mCardView.getRadius();
        endRadius = 1;
        startElevation = mCardView.getMaxCardElevation();
        endElevation = 0;
    }

    /**
     * Any callback may be null and is then skipped; start and end receive the reverse flag, and
     * update receives the current fraction.
     */
    public void setCallback(Action1<Boolean> startAction, Action1<Boolean> endAction, Action1<Float> updateAction, Action0 reset) {
        mStartAction = startAction;
        mEndAction = endAction;
        mUpdateAction = updateAction;
        mResetAction = reset;
    }

    /**
     * The cast truncates toward zero: from 0 to 341 at fraction 0.5 gives 170, not 171.
     */
    private int getInterpolation(int start, int end, float fraction) {
        return (int) (start + (end - start) * fraction);
    }

    private float getInterpolation(float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }

    /**
     * Elevation holds its start value for the first two thirds and then moves linearly to the end
     * value: with start 6 and end 0, a fraction of 5/6 gives 6 + (0 - 6) × 0.5 = 3, and 1 gives 0.
     */
    private float getElevation(float fraction) {
        float threshold = 2f / 3;// 阴影发生在进度的 2/3 之后
        if (fraction <= threshold) {
            return startElevation;
        } else {
            return startElevation + (endElevation - startElevation) * (fraction - threshold) / (1 - threshold);
        }
    }

    public void startAnimation(final boolean reverse) {
        ValueAnimator animator = ValueAnimator.ofFloat(reverse ? 1 : 0, reverse ? 0 : 1).setDuration(ANIMATION_DURATION_CARD);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                update(value);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mRunning = true;
                // Expanding fades the card's texts out as the card starts to grow; collapsing
                // fades them back in only at the end, so they reappear on the small card.
                if (!reverse) {
                    alphaInfoOnCard(false);
                }
                // The other cards move with their own animations of the same duration, started
                // here and not driven by this animator's fraction.
                animOtherCards(mIndex, reverse);
                if (mStartAction != null)
                    mStartAction.call(reverse);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mRunning = false;
                if (reverse) {
                    alphaInfoOnCard(true);
                }
                if (mEndAction != null) {
                    mEndAction.call(reverse);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    private void alphaInfoOnCard(boolean show) {
        alphaView(mCardTitle, !show);
        alphaView(mCardDesc, !show);
        alphaView(mCardSubDesc, !show);
    }

    // 拉伸卡片
    private void update(float fraction) {
        // card size
        mCardView.setRadius(getInterpolation(startRadius, endRadius, fraction));
        int newRight = getInterpolation(startRight, endRight, fraction);
        int newLeft = getInterpolation(startLeft, endLeft, fraction);
        int newTop = getInterpolation(startTop, endTop, fraction);
        int newBottom = getInterpolation(startBottom, endBottom, fraction);
        // The layout params and a direct layout call are both set: layout places the card at the
        // new bounds for this frame, and the params keep the new size for the layout pass
        // requested below.
        mCardView.getLayoutParams().width = newRight - newLeft;
        mCardView.getLayoutParams().height = newBottom - newTop;
        mCardView.layout(newLeft, newTop, newRight, newBottom);

        // card elevation
        float newElevation = getElevation(fraction);
        mCardView.setMaxCardElevation(newElevation);
        mCardView.setCardElevation(newElevation);

        // force request layout
        mCardView.requestLayout();

        if (mUpdateAction != null)
            mUpdateAction.call(fraction);
    }

    // 重置 view 到初始状态
    public void resetViews() {
        // reset other views
        for (int i = 0; i < mCardStackView.getChildCount(); i++) {
            // Every child but the expanded one goes back to its resting place at once, without the
            // animation that animOtherCards uses; update(0) then restores the card's start
            // geometry and elevation.
            if (i != mIndex) {
                View v = mCardStackView.getChildAt(i);
                v.setTranslationY(0);// 恢复到正常位置
            }
        }

        // reset card
        update(0);

        // Title, description and sub description are all restored here.
        mCardTitle.setAlpha(1);
        mCardDesc.setAlpha(1);
        mCardSubDesc.setAlpha(1);

        if (mResetAction != null)
            mResetAction.call();
    }

    private void animOtherCards(int idxExpand, final boolean reverse) {
        for (int i = 0; i < mCardStackView.getChildCount(); i++) {
            if (i != idxExpand) {
                final View v = mCardStackView.getChildAt(i);
                if (reverse) {
                    translationView(v, 0);
                } else {
                    // Each other card moves down by the parent's bottom minus its own top: with a
                    // parent bottom of 1200 and a card top of 400, the card shifts by 800.
                    int curTop = v.getTop();
                    int dstTop = ((ViewGroup)v.getParent()).getBottom();
                    translationView((v), dstTop - curTop);
                }
            }
        }
    }

    public void alphaView(@NonNull View view, boolean toHide) {
        ViewCompat.animate(view)
                .alpha(toHide ? 0 : 1)
                .setDuration(ANIMATION_DURATION_ALPHA)
                .start();
    }

    public void translationView(@NonNull View view, float translation) {
        ViewCompat.animate(view)
                .translationY(translation)
                .setDuration(ANIMATION_DURATION_CARD)
                .start();
    }

    /**
     * True only between the card animator's start and end; the fade-in started at the end can
     * still be running after this turns false.
     */
    public boolean isRunning() {
        return mRunning;
    }
}
