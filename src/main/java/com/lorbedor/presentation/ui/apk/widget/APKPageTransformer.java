package com.lorbedor.presentation.ui.apk.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

public class APKPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {

        if (position < -1) {
            view.setAlpha(MIN_ALPHA);
            view.setScaleY(MIN_SCALE);
        } else if (position == 0) {
            view.setAlpha(1f);
            view.setScaleY(1f);
        } else if (position <= 1) {
            // Scale and alpha grow linearly as the page nears the centre. At position 0.5, scale
            // is 0.9 + 0.1 * 0.5 = 0.95 and alpha is 0.5 + 0.5 * 0.5 = 0.75.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            float alphaFactor = MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position));
            view.setScaleY(scaleFactor);
            view.setAlpha(alphaFactor);
        } else {
            view.setAlpha(MIN_ALPHA);
            view.setScaleY(MIN_SCALE);
        }
    }
}
