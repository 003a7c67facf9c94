/*
 * Draws a full-size overlay that darkens the screen, lets each highlight paint its own part of the
 * mask, and shows one inflated bubble layout per highlight next to its target. The constructor
 * inflates and places the bubbles once through addBubbles, while onDraw walks the same mViewRects
 * list on every frame. The cancel views of the bubbles and a finger lifted anywhere on the overlay
 * both end in cancel(), which forwards to the single HighLightCallback set by
 * setHighLightCallback.
 */
package com.lorbedor.bubble.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorbedor.bubble.HighLight;
import com.lorbedor.bubble.R;
import com.lorbedor.bubble.enumtype.ArrowLocation;

import java.util.List;

/**
 * The overlay of a HighLight: a mask in maskColor (when shadow is on) with a hole drawn by each
 * highlight's callback, and each highlight's bubble layout placed by its margins next to the
 * target. The bubble's id_bubble_view_text shows the text and id_bubble_view_cancel the cancel
 * text; tapping the cancel view or the mask reports onCancel.
 */
@SuppressLint("ViewConstructor")
public class HighLightView extends FrameLayout {

    public interface HighLightCallback {
        void onCancel();
    }

    private final int mMaskColor;
    private final boolean mShadow;
    /**
     * Kept by reference: items added to the caller's list later are masked by onDraw but get no
     * bubble, since bubbles are only built in the constructor.
     */
    private final List<HighLight.ViewPosInfo> mViewRects;
    private final ArrowLocation mArrowLocation;
    private HighLightCallback mHighLightCallback;

    public HighLightView(Context context, HighLight highLight, int maskColor, boolean shadow,
                         List<HighLight.ViewPosInfo> viewRects, ArrowLocation arrowLocation) {
        super(context);
        mMaskColor = maskColor;
        mShadow = shadow;
        mViewRects = viewRects;
        mArrowLocation = arrowLocation;
        // FrameLayout skips onDraw by default; without this the mask would never be painted.
        setWillNotDraw(false);
        // Renders the whole overlay, mask and callbacks included, through a software layer rather
        // than the hardware pipeline.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        addBubbles();
    }

    public void setHighLightCallback(HighLightCallback callback) {
        mHighLightCallback = callback;
    }

    /**
     * Does nothing until a callback is set, so taps before setHighLightCallback are dropped.
     */
    private void cancel() {
        if (mHighLightCallback != null) {
            mHighLightCallback.onCancel();
        }
    }

    private void addBubbles() {
        for (HighLight.ViewPosInfo info : mViewRects) {
            // A zero layout id means no bubble for this highlight; its mask callback still runs in
            // onDraw.
            if (info.layoutId == 0) {
                continue;
            }
            // Inflated against this parent without attaching, so the root's layout attributes are
            // parsed, but lp replaces them when the bubble is added below.
            View bubble = LayoutInflater.from(getContext()).inflate(info.layoutId, this, false);
            TextView text = (TextView) bubble.findViewById(R.id.id_bubble_view_text);
            // A null or empty text keeps whatever text the layout itself declares.
            if (text != null && !TextUtils.isEmpty(info.text)) {
                text.setText(info.text);
            }
            View cancelView = bubble.findViewById(R.id.id_bubble_view_cancel);
            if (cancelView != null) {
                // Cancel text is set only on a TextView; any other view type just gets the click
                // listener.
                if (cancelView instanceof TextView && !TextUtils.isEmpty(info.cancelText)) {
                    ((TextView) cancelView).setText(info.cancelText);
                }
                cancelView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancel();
                    }
                });
            }
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            HighLight.MarginInfo margin = info.marginInfo;
            // The float margins are cast down, so a margin of 12.9 becomes 12 pixels.
            lp.leftMargin = (int) margin.leftMargin;
            lp.rightMargin = (int) margin.rightMargin;
            lp.topMargin = (int) margin.topMargin;
            lp.bottomMargin = (int) margin.bottomMargin;
            // Any arrow location other than BOTTOM, null included, anchors the bubble to the top
            // edge; BOTTOM makes bottomMargin count from the bottom edge.
            int vertical = mArrowLocation == ArrowLocation.BOTTOM ? android.view.Gravity.BOTTOM : android.view.Gravity.TOP;
            // END only when leftMargin is exactly zero and rightMargin positive: left 0 and right
            // 40 place the bubble 40 px in from the right, while left 10 and right 40 keep it at
            // START, 10 px from the left.
            int horizontal = margin.rightMargin > 0 && margin.leftMargin == 0 ? android.view.Gravity.END : android.view.Gravity.START;
            lp.gravity = vertical | horizontal;
            addView(bubble, lp);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The offscreen layer makes any blend mode a callback uses to open a hole act on the mask
        // alone, not on the screen beneath; restoreToCount then composites it.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        // With shadow off the layer starts transparent, so only what the callbacks paint shows.
        if (mShadow) {
            canvas.drawColor(mMaskColor);
        }
        for (HighLight.ViewPosInfo info : mViewRects) {
            // Every item, even one without a bubble, needs a non-null callback, or each draw
            // throws.
            info.mOnHighLightBuildCallback.buildMask(getContext(), canvas, info);
        }
        canvas.restoreToCount(layer);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            cancel();
        }
        // Consuming every event, ACTION_DOWN included, is what lets the UP arrive here, and it
        // keeps all touches from reaching the views underneath.
        return true;
    }
}
