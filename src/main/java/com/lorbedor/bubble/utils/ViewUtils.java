/*
 * Converts dp to pixels and finds a view's bounds, padded by offsets, in a parent's coordinates.
 */
package com.lorbedor.bubble.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.bubble.HighLight;

/**
 * Geometry helpers for the highlight overlay.
 */
public class ViewUtils {

    public static int dp2px(Context context, float dp) {
        // Rounded to whole pixels; e.g. 8 dp at density 2 gives 16.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * The view's bounds in the parent's coordinates, grown by the given offsets on each side.
     */
    public static RectF getRectF(ViewGroup parent, View view, float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        // view must be a descendant of parent; the rect starts in the view's own coordinates.
        parent.offsetDescendantRectToMyCoords(view, rect);
        // For example, bounds 10,20,110,70 with each offset 5 give 5,15,115,75.
        return new RectF(rect.left - offsetLeft, rect.top - offsetTop, rect.right + offsetRight, rect.bottom + offsetBottom);
    }

    public static RectF getRectF(HighLight.ViewPosInfo info) {
        return getRectF(info.parent, info.view, info.mOffsetLeft, info.mOffsetTop, info.mOffsetRight, info.mOffsetBottom);
    }
}
