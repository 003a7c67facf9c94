package com.lorbedor.bubble.callback;

import android.content.Context;
import android.graphics.Canvas;

import com.lorbedor.bubble.HighLight;

/**
 * Draws the hole (and any glow) of one highlighted view into the mask layer.
 */
public interface OnHighLightBuildCallback {
    void buildMask(Context context, Canvas canvas, HighLight.ViewPosInfo viewPosInfo);
}
