package com.lorbedor.presentation.util.view;

import android.animation.Animator;

/**
 * An Animator.AnimatorListener that does nothing at each step, so a caller overrides only the
 * steps it cares about.
 */
public class SimpleAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
