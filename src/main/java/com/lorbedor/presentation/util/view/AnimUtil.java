/*
 * Static helpers for view animations. They fade a cover view in and out and slide a floating
 * button vertically by a translation offset. They also re-expand an AppBarLayout after a fling
 * reaches the top of a list, and reveal or hide a bottom view with a circle centered on a button.
 * The button helpers form overload chains that end in the four-argument showFab and hideFab, with
 * defaults of FAB_TRANSLATION and 300 ms. The reveal uses the codetail support animator below
 * Lollipop and the platform ViewAnimationUtils from Lollipop on, with the same radii, duration and
 * end handling on both paths.
 */
package com.lorbedor.presentation.util.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

public class AnimUtil {
    public static final long WORKSHEET_BTN_DURATION = 500;
    /**
     * Pixel values are computed once, when the class loads, from DisplayUtil.dp2Px. This is the
     * distance the button sits below its resting place when hidden, and hideFab's early return
     * compares against it.
     */
    public static final int FAB_TRANSLATION = DisplayUtil.dp2Px(100);
    public static final int FAB_TRANSLATION_RESPONSE_DIFF = DisplayUtil.dp2Px(6);

    public static void showCover(final View cover){
        AlphaAnimation animator = new AlphaAnimation(0, 1);
        animator.setDuration(300);
        animator.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The view is made visible at the start, so the fade from alpha 0 is actually
                // drawn.
                cover.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        cover.startAnimation(animator);
    }

    public static void hideCover(final View cover){
        AlphaAnimation animator = new AlphaAnimation(1, 0);
        animator.setDuration(300);
        animator.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A view animation does not change the view's real visibility or alpha. Without
                // GONE, the cover would be drawn fully opaque again once the fade ends.
                cover.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        cover.startAnimation(animator);
    }

    /**
     * 修复appbar与RecyclerView滑动联动问题
     */
    public static void setAppBarFlingWithRecyclerView(@NonNull final AppBarLayout appbar,@NonNull RecyclerView recyclerView) {
        // The listener records whether the last movement before the list stopped was a fling
        // (SETTLING). When the list comes to rest after such a fling and item 0 is fully visible,
        // the app bar is expanded with animation. A fling back to the top therefore also reopens
        // the app bar. Only LinearLayoutManager and its subclasses are handled; other layout
        // managers never trigger the expand.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean mScrolling = false;
            private boolean mFling = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Both flags are true only when the last state before idle was SETTLING. A
                        // drag released without a fling leaves mFling false, so the app bar is
                        // left alone.
                        if (this.mScrolling && this.mFling) {
                            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                            if (layoutManager instanceof LinearLayoutManager) {
                                int firstVisibleItemPos = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                                // findFirstCompletelyVisibleItemPosition gives 0 only when the
                                // first item is wholly on screen, that is, when the list is at its
                                // top. It gives -1 when no item is fully visible.
                                if (firstVisibleItemPos == 0) {
                                    appbar.setExpanded(true, true);
                                }
                            }
                        }
                        // Both flags are cleared on every idle, so each new gesture starts from a
                        // known state.
                        this.mFling = false;
                        this.mScrolling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        this.mScrolling = true;
                        this.mFling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        this.mFling = true;
                        this.mScrolling = true;
                        break;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    public static void showFab(View vFab){
        showFab(vFab, FAB_TRANSLATION, 300, null);
    }

    public static void showFab(View vFab, long duration){
        showFab(vFab, FAB_TRANSLATION, duration, null);
    }

    public static void showFab(View vFab, long duration, Animator.AnimatorListener animationListener){
        showFab(vFab, FAB_TRANSLATION, duration, animationListener);
    }

    public static void showFab(View vFab, Animator.AnimatorListener animationListener){
        // Delegates to the four-argument form with the default 300 ms duration.
        showFab(vFab, FAB_TRANSLATION, 300, animationListener);
    }

    public static void hideFab(View vFab){
        hideFab(vFab, FAB_TRANSLATION, 300, null);
    }

    public static void hideFab(View vFab, long duration){
        hideFab(vFab, FAB_TRANSLATION, duration, null);
    }

    public static void hideFab(View vFab, long duration, Animator.AnimatorListener animationListener){
        hideFab(vFab, FAB_TRANSLATION, duration, animationListener);
    }

    /**
     * Returns early when the button is null or already at translation 0. Otherwise translationY is
     * animated as an int from fabTranslation down to 0. For example, 100 dp at density 3 is 300
     * px, so the values run from 300 to 0 over the duration. The start value is always
     * fabTranslation, whatever the current translation is. The listener is added before start, so
     * it also receives onAnimationStart.
     */
    public static void showFab(final View fab, int fabTranslation, long duration, Animator.AnimatorListener listener){
        if (fab == null || fab.getTranslationY() == 0f){
            return;
        }
        ValueAnimator moveAnimator = ValueAnimator.ofInt(fabTranslation, 0);
        moveAnimator.setDuration(duration);
        moveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int offset = (Integer) animation.getAnimatedValue();
                fab.setTranslationY(offset);
            }
        });
        if (listener != null) moveAnimator.addListener(listener);
        moveAnimator.start();
    }


    /**
     * Returns early when the button is null or its translation already equals FAB_TRANSLATION;
     * this check uses the constant, not the fabTranslation argument. The animation always starts
     * from 0 and runs to fabTranslation.
     */
    public static void hideFab(final View fab, int fabTranslation, long duration, Animator.AnimatorListener listener){
        if (fab == null || fab.getTranslationY() == FAB_TRANSLATION) {
            return;
        }
        ValueAnimator moveAnimator = ValueAnimator.ofInt(0, fabTranslation);
        moveAnimator.setDuration(duration);
        moveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int offset = (Integer) animation.getAnimatedValue();
                fab.setTranslationY(offset);
            }
        });
        if (listener != null) moveAnimator.addListener(listener);
        moveAnimator.start();
    }

    /**
     * Reveals or hides bottom with a circular clip centered on fab. The radius grows from 0 to the
     * screen width when showing and shrinks from the screen width to 0 when hiding, over 300 ms.
     */
    public static void showOrHideAttendanceView(final View fab, final View fam, final View bottom, final boolean isShow) {
        int[] famPos = new int[2];
        fam.getLocationInWindow(famPos);
        int[] fabPos = new int[2];
        fab.getLocationInWindow(fabPos);
        int[] bottomPos = new int[2];
        bottom.getLocationInWindow(bottomPos);
        if (isShow) {
            // The view has to be visible before the reveal starts, or the growing circle has
            // nothing to draw. When hiding, it stays visible until the animation ends.
            bottom.setVisibility(View.VISIBLE);
        }
        // Horizontal center of fab, taken from its window x coordinate plus half its measured
        // width.
        final int cx = fabPos[0] + fab.getMeasuredWidth() / 2;
        // Vertical center of fab relative to the top of bottom, clamped at 0. For example, fab at
        // window y 1500 with height 168 and bottom at y 1200 gives 1500 - 1200 + 84 = 384. A
        // negative result becomes 0.
        final int cy = fabPos[1] - bottomPos[1] + fab.getMeasuredHeight() / 2 > 0 ? fabPos[1] - bottomPos[1] + fab.getMeasuredHeight() / 2 : 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            SupportAnimator animator =
                    ViewAnimationUtils.createCircularReveal(bottom, cx, cy, isShow ? 0 : DisplayUtil.getScreenWidthPixel(),
                            isShow ? DisplayUtil.getScreenWidthPixel() : 0);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(300);
            animator.addListener(new SupportAnimator.AnimatorListener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {
                    if (!isShow) {
                        // Hiding ends with GONE so that bottom does not show again at full size
                        // after the clip finishes.
                        bottom.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel() {

                }

                @Override
                public void onAnimationRepeat() {

                }
            });
            animator.start();
        } else {
            Animator animator =
                    android.view.ViewAnimationUtils.createCircularReveal(bottom, cx, cy, isShow ? 0 : DisplayUtil.getScreenWidthPixel(),
                            isShow ? DisplayUtil.getScreenWidthPixel() : 0);

            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(300);

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!isShow) {
                        // Same end handling as the support path: a hidden bottom is set to GONE
                        // once the reveal has shrunk to 0.
                        bottom.setVisibility(View.GONE);
                    }
                }
            });
            animator.start();
        }
    }
}
