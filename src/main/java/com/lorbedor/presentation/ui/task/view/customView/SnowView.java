/*
 * Custom view that animates a fixed set of 43 flakes once started. Every size change rebuilds the
 * flakes in resize, giving each a kind picked at random while three running counters steer the
 * mix. After refresView sets mStart, each onDraw draws all flakes and posts a redraw DELAY
 * milliseconds later, so the loop keeps going until recycle removes the pending callback and drops
 * the array.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorbedor.presentation.util.view.DisplayUtil;

/**
 * 自定义下雪控件
 */

public class SnowView extends View {
    /**
     * Counters for kinds 0, 1 and 2; resize uses them to steer the mix toward limits of 3, 25 and
     * 15.
     */
    private int fireWorks;
    private int triangle;
    private int leaf;
    private SnowFlake[] snowflakes;
    private boolean mStart;

    private final int NUM_SNOWFLAKES = 43;
    private final int DELAY = 8;

    public SnowView(Context context) {
        super(context);
    }

    public SnowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SnowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void resize(int width, int height) {
        // One white fill paint is shared by all flakes.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        snowflakes = new SnowFlake[NUM_SNOWFLAKES];
        for (int i = 0; i < NUM_SNOWFLAKES; i++) {
            // flag stays -1 if the random pick is not 0, 1 or 2.
            int flag = -1;
            switch (new Random().getRandom(3)) {
                case 0:
                    fireWorks++;
                    // The first three case-0 picks yield flag 0. From the fourth on, the flake
                    // goes to triangle or leaf: a random one while both are under their limits,
                    // leaf once triangle reaches 25, otherwise triangle.
                    if (fireWorks > 3) {
                        if (triangle < 25 && leaf < 15) {
                            if ((new Random().getRandom(2) + 1) == 1) {
                                triangle++;
                                flag = 1;
                            } else {
                                leaf++;
                                flag = 2;
                            }
                            break;
                        } else if (triangle >= 25) {
                            leaf++;
                            flag = 2;
                        } else {
                            triangle++;
                            flag = 1;
                        }
                    } else {
                        flag = 0;
                    }
                    break;
                case 1:
                    triangle++;
                    // Example: the 26th case-1 pick makes triangle 26, so the flake becomes flag 2
                    // if fireWorks is already 3 or more, flag 0 if leaf has reached 15, and
                    // otherwise either at random.
                    if (triangle > 25) {
                        if (fireWorks >= 3) {
                            leaf++;
                            flag = 2;
                        } else if (leaf >= 15) {
                            fireWorks++;
                            flag = 0;
                        } else if ((new Random().getRandom(2) + 1) == 1) {
                            leaf++;
                            flag = 2;
                        } else {
                            fireWorks++;
                            flag = 0;
                        }
                    } else {
                        flag = 1;
                    }
                    break;
                case 2:
                    leaf++;
                    // Same overflow rule once leaf passes 15: the flake is redirected to triangle
                    // or fireWorks.
                    if (leaf > 15) {
                        if (fireWorks >= 3) {
                            triangle++;
                            flag = 1;
                        } else if (triangle >= 25) {
                            fireWorks++;
                            flag = 0;
                        } else if (new Random().getRandom(2) == 0) {
                            fireWorks++;
                            flag = 0;
                        } else {
                            triangle++;
                            flag = 1;
                        }
                    } else {
                        flag = 2;
                    }
                    break;
            }

            snowflakes[i] = new SnowFlake();
            // Each flake receives the view size, the shared paint, the resources and its kind.
            snowflakes[i].create(width, height, paint, getResources(), flag);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilds only on a real size change, which also gives the flakes new random kinds.
        if (w != oldw || h != oldh) {
            resize(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Until refresView sets mStart, the view draws nothing and schedules no frames.
        if (mStart) {
            for (SnowFlake flake : snowflakes){
                flake.draw(canvas);
            }
            // Each frame schedules the next one; once the view is detached, getHandler returns
            // null and the loop stops.
            if (getHandler() != null){
                getHandler().postDelayed(runnable, DELAY);
            }

        }
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    public void refresView() {
        // Needs snowflakes to be filled, so the view must have been sized and recycle must not
        // have run; each flake is reset against the screen width, not the view width.
        mStart = true;
        for (int i = 0; i < snowflakes.length; i++) {
            snowflakes[i].reset(DisplayUtil.getScreenWidthPixel());
        }
        invalidate();
    }

    public void recycle(){
        // Removing the pending redraw stops the loop, and snowflakes stays null until the next
        // size change.
        if (getHandler() != null){
            getHandler().removeCallbacks(runnable);
        }
        snowflakes = null;
    }
}
