/*
 * Shows a description text in an arrowed bubble popup next to a target view, dimming the activity
 * window while it is up. The constructor inflates the layout and dims the window. Two posted
 * runnables then measure the text, clip it to five lines and size the bubble. showPop records the
 * target and its screen position, then places the popup. The last posted runnable places it again
 * through updatePosition once real sizes are known. A "look more" view shows only for long text
 * and forwards its clicks to an optional listener.
 */
package com.lorbedor.presentation.ui.worksheet.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.bubble.enumtype.ArrowLocation;
import com.lorbedor.bubble.view.BubbleLinearLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import rx.functions.Action1;

public class WorkSheetDescPopupWindow extends PopupWindow{

    private final Activity mContext;
    private final String mDesc;
    private BubbleLinearLayout mBubbleLinearLayout;
    private TextView mTvDesc;
    private View mTvLookMore;
    /**
     * Horizontal pivot of the open animation, as a fraction of the bubble width; 0 until the
     * posted measurement runs.
     */
    private float mOffsetX;
    /**
     * Bubble height in pixels used to choose above or below; 0 until measured.
     */
    private int mHeight;

    /**
     * Target view, its screen location and the toolbar height, saved by showPop so the posted
     * measurement can place the popup again.
     */
    private View mTargetView;
    private int[] mTargetLocation;
    private int mToolBarHeith;
    private View mLlContent;

    public WorkSheetDescPopupWindow(final Activity context, String desc) {
        mContext = context;
        mDesc = desc;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_worksheet_desc_bubble, null);
        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setClippingEnabled(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);

        // The window is set to half alpha as soon as the popup is built, before showPop.
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.5f;
        context.getWindow().setAttributes(params);

        // A non-null background lets the outside-touch setting dismiss the popup on touches
        // outside it.
        this.setBackgroundDrawable(new BitmapDrawable());
        // Puts the activity window back to full alpha and drops the dim flag that showPop added.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params2 = mContext.getWindow().getAttributes();
                params2.alpha = 1.0f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(params2);
            }
        });
        setView(view);
    }

    /**
     * Finds the bubble views, fills in the text and queues the measuring steps; the click
     * subscription is made once here.
     */
    private void setView(View view) {
        mBubbleLinearLayout = view.findViewById(R.id.bubble_layout);
        mTvDesc = view.findViewById(R.id.tv_desc);
        mTvLookMore = view.findViewById(R.id.tv_look_more);
        mLlContent = view.findViewById(R.id.ll_content);
        mTvDesc.setText(mDesc);

        // Line count is only known after the TextView is laid out, hence the post.
        mTvDesc.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = mTvDesc.getLineCount();
                // Text over five lines is cut to five and the "look more" entry is shown; five or
                // fewer lines hide it.
                if (lineCount > 5) {
                    mTvLookMore.setVisibility(View.VISIBLE);
                    mTvDesc.setMaxLines(5);
                } else {
                    mTvLookMore.setVisibility(View.GONE);
                }
                // A second post waits for the layout that follows setMaxLines, so the measured
                // content height reflects the clipped text.
                mTvDesc.post(new Runnable() {
                    @Override
                    public void run() {
                        mBubbleLinearLayout.setArrowPosition(DisplayUtil.dp2Px(64));
                        // mHeight is the height the bubble is given below, so placement uses
                        // the size it shows at.
                        mHeight = mLlContent.getMeasuredHeight() + DisplayUtil.dp2Px(32);
                        ViewGroup.LayoutParams layoutParams = mBubbleLinearLayout.getLayoutParams();
                        layoutParams.height = mLlContent.getMeasuredHeight() + DisplayUtil.dp2Px(32);
                        mBubbleLinearLayout.setLayoutParams(layoutParams);

                        // With density 1 and a 360 px screen, 76 / (360 − 32) ≈ 0.23, so the
                        // bubble grows from a point about 23% in from its left edge.
                        float offsetX = DisplayUtil.dp2Px(76);
                        float bubbleWidth = DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(32);
                        mOffsetX = offsetX / bubbleWidth;
                        // Relies on showPop having stored the target before this runnable runs.
                        updatePosition(mTargetView, mTargetLocation, mToolBarHeith);
                    }
                });
            }
        });

        RxViewUtil.clicks(mTvLookMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnLookMoreClickListener != null) {
                    mOnLookMoreClickListener.onLookMoreClick();
                }
            }
        });
    }

    /**
     * Toggles the popup: a call while it is showing dismisses it, and the target fields are
     * refreshed on each call either way.
     */
    public void showPop(View view, int toolBarHeith) {
        mTargetView = view;
        mTargetLocation = new int[2];
        mToolBarHeith = toolBarHeith;
        mTargetView.getLocationOnScreen(mTargetLocation);

        if (!this.isShowing()) {
            WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
            params.alpha = 0.5f;
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mContext.getWindow().setAttributes(params);
            // This call runs before the posted measurement, with mHeight at 0 and mOffsetX at 0.
            // The posted run then places the popup again with real sizes.
            updatePosition(mTargetView, mTargetLocation, toolBarHeith);
        } else {
            this.dismiss();
        }
    }

    /**
     * Chooses a side from the room above the target: its screen Y minus the status bar and toolbar
     * heights, compared with mHeight.
     */
    private void updatePosition(View view, int[] location, int toolBarHeith) {
        int statusHeight = DisplayUtil.getStatusBarHeight(mContext);
        //上方空间不足，气泡出现在目标下方，箭头朝上
        if (location[1] - statusHeight - toolBarHeith <= mHeight) {
            // Example: target Y 400, status bar 50 and toolbar 100 leave 250; a 300 px bubble
            // doesn't fit, so it goes below at Y 400 plus the target's height.
            mBubbleLinearLayout.setArrowLocation(ArrowLocation.TOP);
            // showAtLocation does nothing while the popup shows, so update moves it there.
            this.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + view.getMeasuredHeight());
            this.update(0, location[1] + view.getMeasuredHeight(), -1, -1);
            // Pivot Y 0 makes the bubble grow down from its top edge, where the arrow points at
            // the target.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, mOffsetX, Animation.RELATIVE_TO_SELF, 0.0f);
            scaleAnimation.setDuration(250);
            mBubbleLinearLayout.startAnimation(scaleAnimation);
        } else {
            //气泡出现在目标上方，箭头朝下
            mBubbleLinearLayout.setArrowLocation(ArrowLocation.BOTTOM);
            // The bubble's bottom edge sits at the target's top, mHeight above it.
            this.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] - mHeight);
            this.update(0, location[1] - mHeight, -1, -1);
            // Pivot Y 1 grows the bubble up from the bottom arrow.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, mOffsetX, Animation.RELATIVE_TO_SELF, 1.0f);
            scaleAnimation.setDuration(250);
            mBubbleLinearLayout.startAnimation(scaleAnimation);
        }
    }

    /**
     * Callback for a click on the "look more" entry; the click is ignored while none is set.
     */
    public interface OnLookMoreClickListener {
        void onLookMoreClick();
    }

    public void setOnLookMoreClickListener(OnLookMoreClickListener onLookMoreClickListener) {
        mOnLookMoreClickListener = onLookMoreClickListener;
    }

    private OnLookMoreClickListener mOnLookMoreClickListener;
}
