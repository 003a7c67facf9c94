/*
 * Recolours the overscroll glow of a RecyclerView through reflection. setEdgeGlowColor first
 * invokes the private ensure methods for the four edges so that the glow fields are filled. It
 * then reads each glow field, pulls out the EdgeEffect held in its mEdgeEffect field and passes it
 * to setEdgeEffectColor. Any reflection failure is caught and logged, and the edges after the
 * failing one keep their colour.
 */
package com.lorbedor.app.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.widget.EdgeEffect;

import com.dalteza.assist.L;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class EdgeChangerUtil {
    public static void setEdgeGlowColor(RecyclerView recyclerView, @ColorInt int yourColor) {
        if (recyclerView != null) {
            try {
                Class<?> SDKClass = RecyclerView.class;
                String[] edgeArray = new String[]{"ensureTopGlow", "ensureBottomGlow", "ensureLeftGlow", "ensureRightGlow"};
                for (String anEdgeArray : edgeArray) {
                    // The ensure calls must run first, because a glow field that is still null
                    // fails at edge.getClass() and stops the loop for every later edge.
                    Method method = SDKClass.getDeclaredMethod(anEdgeArray);
                    method.setAccessible(true);
                    method.invoke(recyclerView);
                }
                String[] glowArray = new String[]{"mTopGlow", "mBottomGlow", "mRightGlow", "mLeftGlow"};
                for (String aGlowArray : glowArray) {
                    Field field = SDKClass.getDeclaredField(aGlowArray);
                    field.setAccessible(true);
                    Object edge = field.get(recyclerView);
                    Field edgeEffectField = edge.getClass().getDeclaredField("mEdgeEffect");
                    edgeEffectField.setAccessible(true);
                    setEdgeEffectColor((EdgeEffect) edgeEffectField.get(edge), yourColor, recyclerView.getMeasuredWidth(), recyclerView.getMeasuredHeight());
                }

            } catch (Exception | NoClassDefFoundError e) {
                L.d("themeRecyclerView   Glow ignored" + e.getMessage());
            }
        }
    }

    public static void setEdgeEffectColor(EdgeEffect edgeEffect, int color, int measuredWidth, int measuredHeight) {
        try {
            // API 21 and later provide EdgeEffect.setColor. On older versions, a SRC_IN colour
            // filter is applied to the private mEdge and mGlow drawables, which keeps each
            // drawable's alpha shape and replaces its colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                edgeEffect.setColor(color);
            } else {
                String[] names = new String[]{"mEdge", "mGlow"};
                for (String fieldName : names) {
                    Field field = EdgeEffect.class.getDeclaredField(fieldName);
                    field.setAccessible(true);
                    Drawable mDrawable = (Drawable) field.get(edgeEffect);
                    mDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    mDrawable.setCallback(null); // free up any references
                }
            }
        } catch (Exception | NoClassDefFoundError e) {
            L.d("setEdgeEffectColor:    Glow ignored" + e.getMessage());
        }
    }
}
