/*
 * Builds OnHighLightBuildCallback objects that cut a transparent hole in a mask canvas over a
 * target's bounds, shaped as a rounded rectangle or as an ellipse. Each callback takes the bounds
 * from ViewUtils.getRectF and may first draw three widening white glow layers. It then erases the
 * target area with the shared DST_OUT paint. The factory is a lazily created singleton, and its
 * one erasing Paint is built on the first getDefaultPaint call and reused by every callback.
 */
package com.lorbedor.bubble.mask;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.lorbedor.bubble.HighLight;
import com.lorbedor.bubble.callback.OnHighLightBuildCallback;
import com.lorbedor.bubble.utils.ViewUtils;

public class HighLightTypeFactory {

    /**
     * With DST_OUT, the drawn shape removes the mask pixels beneath it instead of painting over
     * them, which leaves the cut-out.
     */
    private static final PorterDuffXfermode MODE_DST_OUT = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    /**
     * Corner radius, passed through dp2px, used for the glow layers and the cut-out in the
     * rounded-rectangle style.
     */
    private static final int DEFAULT_RADIUS = 6;
    private static HighLightTypeFactory mInstance = null;
    /**
     * Outward margin of the faintest, outermost glow layer.
     */
    private static final int DEFAULT_WIDTH_BLUR = 15;
    /**
     * Created once by getDefaultPaint and shared by all callbacks from this factory.
     */
    private Paint mPaint;


    private HighLightTypeFactory() {
    }

    /**
     * The instance is created on the first call, and later calls return that same object.
     */
    public static HighLightTypeFactory getInstance() {
        if (null == mInstance) {
            mInstance = new HighLightTypeFactory();
        }
        return mInstance;
    }

    /**
     * The callback captures showShade; when it is false, only the rounded cut-out is drawn.
     */
    public OnHighLightBuildCallback getRectHighLight(final boolean showShade) {
        OnHighLightBuildCallback onHighLightBuildCallback = new OnHighLightBuildCallback() {

            @Override
            public void buildMask(Context context, Canvas canvas, HighLight.ViewPosInfo viewPosInfo) {
                RectF location = ViewUtils.getRectF(viewPosInfo);
                // Three white layers are drawn, each grown outward by dp2px of 2, 8 and 15. Their
                // alphas are 255, then (int)(255*0.4)=102, then (int)(255*0.1)=25. The later
                // cut-out erases the part inside location, so only a halo that fades outward stays
                // around the target.
                if (showShade) {
                    Paint paint = new Paint();
                    paint.setDither(true);
                    paint.setColor(Color.WHITE);
                    paint.setAntiAlias(true);
                    paint.setStrokeWidth(ViewUtils.dp2px(context, 2));
                    canvas.drawRoundRect(getRectF(location, ViewUtils.dp2px(context, 2)), ViewUtils.dp2px(context, DEFAULT_RADIUS), ViewUtils.dp2px(context, DEFAULT_RADIUS), paint);

                    Paint paint40 = new Paint();
                    paint40.setDither(true);
                    paint40.setColor(Color.WHITE);
                    paint40.setAlpha((int) (255 * 0.4));
                    paint40.setAntiAlias(true);
                    paint40.setStrokeWidth(ViewUtils.dp2px(context, 8));
                    canvas.drawRoundRect(getRectF(location, ViewUtils.dp2px(context, 8)), ViewUtils.dp2px(context, DEFAULT_RADIUS), ViewUtils.dp2px(context, DEFAULT_RADIUS), paint40);

                    Paint paint10 = new Paint();
                    paint10.setDither(true);
                    paint10.setColor(Color.WHITE);
                    paint10.setAlpha((int) (255 * 0.1));
                    paint10.setAntiAlias(true);
                    paint10.setStrokeWidth(ViewUtils.dp2px(context, DEFAULT_WIDTH_BLUR));
                    canvas.drawRoundRect(getRectF(location, ViewUtils.dp2px(context, DEFAULT_WIDTH_BLUR)), ViewUtils.dp2px(context, DEFAULT_RADIUS), ViewUtils.dp2px(context, DEFAULT_RADIUS), paint10);
                }
                // This step has to run after the glow layers, because DST_OUT only clears what is
                // already on the canvas under location.
                canvas.drawRoundRect(location, ViewUtils.dp2px(context, DEFAULT_RADIUS), ViewUtils.dp2px(context, DEFAULT_RADIUS), getDefaultPaint());
            }
        };
        return onHighLightBuildCallback;
    }

    /**
     * Works like the rectangle style, but each drawArc sweeps the full 0 to 360 degrees, which
     * fills the ellipse inscribed in the given rectangle.
     */
    public OnHighLightBuildCallback getRoundShadeHighLight(final boolean showShade) {
        OnHighLightBuildCallback onHighLightBuildCallback = new OnHighLightBuildCallback() {

            @Override
            public void buildMask(Context context, Canvas canvas, HighLight.ViewPosInfo viewPosInfo) {
                RectF location = ViewUtils.getRectF(viewPosInfo);
                 if (showShade) {
                     Paint paint = new Paint();
                     paint.setDither(true);
                     paint.setColor(Color.WHITE);
                     paint.setAntiAlias(true);
                     paint.setStrokeWidth(ViewUtils.dp2px(context, 2));
                     canvas.drawArc(getRectF(location, ViewUtils.dp2px(context, 2)), 0, 360, true, paint);

                     Paint paint40 = new Paint();
                     paint40.setDither(true);
                     paint40.setColor(Color.WHITE);
                     paint40.setAlpha((int) (255 * 0.4));
                     paint40.setAntiAlias(true);
                     paint40.setStrokeWidth(ViewUtils.dp2px(context, 8));
                     canvas.drawArc(getRectF(location, ViewUtils.dp2px(context, 8)), 0, 360, true, paint40);

                     Paint paint10 = new Paint();
                     paint10.setDither(true);
                     paint10.setColor(Color.WHITE);
                     paint10.setAlpha((int) (255 * 0.1));
                     paint10.setAntiAlias(true);
                     paint10.setStrokeWidth(ViewUtils.dp2px(context, DEFAULT_WIDTH_BLUR));
                     canvas.drawArc(getRectF(location, ViewUtils.dp2px(context, DEFAULT_WIDTH_BLUR)), 0, 360, true, paint10);
                }
                // Erases the ellipse inside the target bounds, including the inner part of any
                // glow drawn just before.
                canvas.drawArc(location, 0, 360, true, getDefaultPaint());
            }
        };
        return onHighLightBuildCallback;
    }

    /**
     * Paint's default colour is opaque, so with DST_OUT the covered mask pixels are cleared fully.
     */
    public Paint getDefaultPaint() {
        if (null == mPaint) {
            mPaint = new Paint();
            mPaint.setDither(true);
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setXfermode(MODE_DST_OUT);
        }
        return mPaint;
    }

    /**
     * A negative inset grows each side of a copy, so location is left unchanged. For example,
     * (100,100,200,150) with 8 becomes (92,92,208,158).
     */
    public RectF getRectF(RectF location, int parmas) {
        RectF rectF = new RectF(location);
        rectF.inset(-parmas, -parmas);
        return rectF;
    }
}
