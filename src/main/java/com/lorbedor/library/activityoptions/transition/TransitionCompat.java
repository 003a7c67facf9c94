/*
 * Each entrance animation is built from a bitmap snapshot of the target view. The snapshot is laid
 * over the content frame and driven by one ValueAnimator from 0 to 1, which moves the copy from
 * the recorded rectangle to the target's place while scaling it to full size. The duration and the
 * listener list are static, so every screen in the process shares them. Listeners are notified
 * over a copy of the list, so a callback may add or remove listeners.
 */
package com.lorbedor.library.activityoptions.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared-view entrance animation for a screen. The starting screen puts, into the intent's
 * EXTRA_SHARED_BOUNDS bundle, the on-screen bounds (a Rect) of each shared view under the view id
 * (as text). startTransition then, once the new layout is laid out, draws a copy of each view with
 * that id in the new layout at its old bounds and moves and scales it into place, telling the
 * listeners at each stage; the real view is the "out" view handed over at the end. Without the
 * extra nothing is animated.
 */
public class TransitionCompat {

    /**
     * The value under this extra must be a Bundle whose keys are decimal view ids and whose values
     * are Rects in screen coordinates.
     */
    public static final String EXTRA_SHARED_BOUNDS = "transition_compat_shared_bounds";

    /**
     * Milliseconds. It is read when each animation is built, so a change affects only animations
     * started afterwards.
     */
    private static long sDuration = 300;
    private static final List<ViewAnimationListener> sListeners = new ArrayList<>();

    public interface ViewAnimationListener {
        void onInitAnimationViews(View animInView, int id);

        void onViewAnimationStart(View animView, Animator executingAnim);

        void onViewAnimationUpdate(View animInView, ValueAnimator valueAnimator, float percent);

        void onViewAnimationEnd(View animInView, View animOutView, Animator executingAnim);

        void onViewAnimationCancel(View animView, Animator executingAnim);
    }

    public static void setViewAnimDuration(long duration) {
        sDuration = duration;
    }

    public static void addViewAnimListener(ViewAnimationListener listener) {
        // Null and already registered listeners are ignored, so each listener is called once per
        // event.
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void removeViewAnimationListener(ViewAnimationListener listener) {
        sListeners.remove(listener);
    }

    public static void startTransition(Activity activity, int layoutResId) {
        final Bundle bounds = activity.getIntent() == null ? null : activity.getIntent().getBundleExtra(EXTRA_SHARED_BOUNDS);
        final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (bounds == null || content == null) {
            return;
        }
        // Deferred with post so the loop runs on the UI thread after the pending layout work.
        // Before that, the targets read as 0 wide and would be skipped.
        content.post(new Runnable() {
            @Override
            public void run() {
                for (String key : bounds.keySet()) {
                    Rect from = bounds.getParcelable(key);
                    View target;
                    try {
                        // A key that is not a whole number, such as "title", throws here and is
                        // skipped instead of ending the loop.
                        target = content.findViewById(Integer.parseInt(key));
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    // Zero-sized targets are skipped because createBitmap needs positive sizes and
                    // the start scale divides by the width and height.
                    if (from != null && target != null && target.getWidth() > 0 && target.getHeight() > 0) {
                        animate(content, target, from);
                    }
                }
            }
        });
    }

    private static void animate(ViewGroup content, final View target, Rect from) {
        Bitmap bitmap = Bitmap.createBitmap(target.getWidth(), target.getHeight(), Bitmap.Config.ARGB_8888);
        target.draw(new Canvas(bitmap));
        final ImageView animInView = new ImageView(content.getContext());
        animInView.setImageBitmap(bitmap);
        // Added last, so it draws above the other children of the content frame at the target's
        // full size. The scale set below shrinks it to the old bounds.
        content.addView(animInView, new FrameLayout.LayoutParams(target.getWidth(), target.getHeight()));
        for (ViewAnimationListener l : new ArrayList<>(sListeners)) {
            l.onInitAnimationViews(animInView, target.getId());
        }

        int[] contentLoc = new int[2];
        int[] targetLoc = new int[2];
        content.getLocationOnScreen(contentLoc);
        target.getLocationOnScreen(targetLoc);
        // Both points are turned from screen coordinates into content coordinates. With content at
        // (0, 80), target at (40, 300) and from at (10, 100), the copy starts at (10, 20) and ends
        // at (40, 220).
        final float endX = targetLoc[0] - contentLoc[0];
        final float endY = targetLoc[1] - contentLoc[1];
        final float startX = from.left - contentLoc[0];
        final float startY = from.top - contentLoc[1];
        // A 100-wide old view and a 200-wide target give a start scale of 0.5, which grows to 1.
        final float startScaleX = (float) from.width() / target.getWidth();
        final float startScaleY = (float) from.height() / target.getHeight();
        // Scaling about the top-left corner keeps setX and setY equal to the visible corner, so
        // the copy lines up with the old rectangle at the start.
        animInView.setPivotX(0);
        animInView.setPivotY(0);

        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(sDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float p = (float) animation.getAnimatedValue();
                // Linear interpolation: at p = 0.5, in the example above, the copy sits at x 25, y
                // 120 with scale 0.75.
                animInView.setX(startX + (endX - startX) * p);
                animInView.setY(startY + (endY - startY) * p);
                animInView.setScaleX(startScaleX + (1 - startScaleX) * p);
                animInView.setScaleY(startScaleY + (1 - startScaleY) * p);
                for (ViewAnimationListener l : new ArrayList<>(sListeners)) {
                    l.onViewAnimationUpdate(animInView, animation, p);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                for (ViewAnimationListener l : new ArrayList<>(sListeners)) {
                    l.onViewAnimationStart(animInView, animation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The real target is passed as the out view so a listener can swap the copy for
                // it.
                for (ViewAnimationListener l : new ArrayList<>(sListeners)) {
                    l.onViewAnimationEnd(animInView, target, animation);
                }
                // A listener takes the copy over at the end; with none, it is removed here.
                if (sListeners.isEmpty() && animInView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) animInView.getParent()).removeView(animInView);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                for (ViewAnimationListener l : new ArrayList<>(sListeners)) {
                    l.onViewAnimationCancel(animInView, animation);
                }
            }
        });
        animator.start();
    }
}
