/*
 * Builds and shows a guide overlay that highlights views inside an anchor container and places a
 * bubble next to each. Fluent setters record offsets, text and bubble placement. Each addHighLight
 * call copies those values into a ViewPosInfo, with margins computed from the target's rectangle,
 * so settings must change before the call they should affect. show inserts one HighLightView over
 * the anchor, wrapping the anchor in a FrameLayout when it is neither a FrameLayout nor a
 * RelativeLayout, and remove undoes that wrapping.
 */
package com.lorbedor.bubble;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lorbedor.bubble.callback.OnHighLightBuildCallback;
import com.lorbedor.bubble.enumtype.ArrowLocation;
import com.lorbedor.bubble.enumtype.BubbleAlignType;
import com.lorbedor.bubble.utils.ViewUtils;
import com.lorbedor.bubble.view.HighLightView;

import java.util.ArrayList;
import java.util.List;

public class HighLight {

    /**
     * In dp; getDefaultSpacing adds 15 to it, so the fallback gap is 25 dp.
     */
    private static final int DEFAULT_SPACING = 10;

    private Context mContext; // 上下文
    private boolean intercept = true; // default is true 默认拦截事件 true代表拦截 false;穿透
    private boolean shadow = true; // default is true 默认是否有阴影true 代表是 false: 没有
    private int maskColor = 0xCC000000;

    private CharSequence mText;                             // 文字说明
    private float mOffsetTop;                               // 高亮View的上padding
    private float mOffsetBottom;                            // 高亮View的下padding
    private float mOffsetRight;                             // 高亮View的右padding
    private float mOffsetLeft;                              // 高亮View的左padding
    private float mOffsetSpacing;                           // 与高亮View的上下左右的间距
    private ArrowLocation mArrowLocation = ArrowLocation.BOTTOM;// 气泡的位置属性
    private BubbleAlignType mBubbleAlignType = BubbleAlignType.RIGHT; // 气泡的对齐高亮view的属性
    private CharSequence mCancelText;                       // 取消文字
    private View mAnchor;                                     // 锚点视图
    private HighLightView mHighLightView;                   // 中间视图
    private HighLightShowCallback mHighLightShowCallback;   // HighLight显示/隐藏回调
    private List<ViewPosInfo> mViewRects;

    public HighLight(Context context) {
        mContext = context;
        mViewRects = new ArrayList<>();
        // The context must be an Activity. Targets are located within its content view unless
        // anchor is called.
        mAnchor = ((Activity) this.mContext).findViewById(android.R.id.content);
    }

    /**
     * 设置锚点视图
     */
    public HighLight anchor(View anchor) {
        // Set this before addHighLight, because both overloads look up and measure targets
        // relative to this view, which must be a ViewGroup.
        this.mAnchor = anchor;
        return this;
    }

    /**
     * 是否拦截触摸事件
     */
    public HighLight intercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    /**
     * 是否启用遮罩阴影
     */
    public HighLight shadow(boolean shadow) {
        this.shadow = shadow;
        return this;
    }

    /**
     * 设置阴影的颜色
     */
    public HighLight maskColor(int maskColor) {
        this.maskColor = maskColor;
        return this;
    }

    /**
     * @param location 设置位置
     */
    public HighLight arrowLocation(ArrowLocation location) {
        this.mArrowLocation = location;
        return this;
    }


    /**
     * @param location 设置对齐方式
     */
    public HighLight alignType(BubbleAlignType location) {
        this.mBubbleAlignType = location;
        return this;
    }

    /**
     * 添加文字说明
     */
    public HighLight text(CharSequence value) {
        this.mText = value;
        return this;
    }

    /**
     * 添加取消文字说明
     */
    public HighLight cacelText(CharSequence value) {
        this.mCancelText = value;
        return this;
    }
    /**
     * 上偏移
     */
    public HighLight offsetTop(float offsetTop) {
        this.mOffsetTop = offsetTop;
        return this;
    }

    /**
     * 下偏移
     */
    public HighLight offsetBottom(float offsetBottom) {
        this.mOffsetBottom = offsetBottom;
        return this;
    }

    /**
     * 左偏移
     */
    public HighLight offsetLeft(float offsetLeft) {
        this.mOffsetLeft = offsetLeft;
        return this;
    }

    /**
     * 右偏移
     */
    public HighLight offsetRight(float offsetRight) {
        this.mOffsetRight = offsetRight;
        return this;
    }

    /**
     * 文字说明与View的间隔距离
     */
    public HighLight offsetSpacing(float offsetSpacing) {
        // A value of 0 or less makes getDefaultSpacing use the 25 dp fallback.
        this.mOffsetSpacing = offsetSpacing;
        return this;
    }

    public HighLight addHighLight(@IdRes int viewId, @LayoutRes int layoutId, OnHighLightBuildCallback onHighLightBuildCallback) {
        ViewGroup parent = (ViewGroup) mAnchor;
        // Searches only the anchor's subtree, and the result is passed on unchecked.
        View target = parent.findViewById(viewId);
        addHighLight(target, layoutId, onHighLightBuildCallback);
        return this;
    }

    public HighLight addHighLight(View viewId, @LayoutRes int layoutId, OnHighLightBuildCallback onHighLightBuildCallback) {
        ViewGroup parent = (ViewGroup) mAnchor;
        // The target rectangle comes from ViewUtils.getRectF with the current padding offsets, and
        // setMarginInfo places the bubble from it.
        RectF mRectF = ViewUtils.getRectF(parent, viewId, mOffsetLeft, mOffsetTop, mOffsetRight, mOffsetBottom);
        ViewPosInfo viewPosInfo = new ViewPosInfo();
        viewPosInfo.mOffsetBottom = mOffsetBottom;
        viewPosInfo.mOffsetTop = mOffsetTop;
        viewPosInfo.mOffsetLeft = mOffsetLeft;
        viewPosInfo.mOffsetRight = mOffsetRight;
        viewPosInfo.parent = parent;
        viewPosInfo.view = viewId;
        viewPosInfo.text = mText;
        viewPosInfo.cancelText = mCancelText;
        viewPosInfo.layoutId = layoutId;
        // Checked after the entry is filled but before it is stored, so a null callback throws and
        // adds nothing.
        if (onHighLightBuildCallback == null) {
            throw new IllegalArgumentException("mOnHighLightBuildCallback can not be null.");
        }
        MarginInfo marginInfo = new MarginInfo();
        setMarginInfo(parent, mRectF, marginInfo);

        viewPosInfo.marginInfo = marginInfo;
        viewPosInfo.mOnHighLightBuildCallback = onHighLightBuildCallback;
        // Entries stay in add order. The list is handed to HighLightView in show, so add
        // highlights before showing.
        mViewRects.add(viewPosInfo);
        return this;
    }


    /**
     * Margins are measured against the anchor's size. Example: a 1000 x 2000 anchor, a target rect
     * with left 100, top 500, right 400 and bottom 600, and 75 px spacing. RIGHT align gives
     * rightMargin 600, LEFT gives leftMargin 100, and CENTER gives leftMargin 0 and rightMargin
     * 400. A TOP arrow gives topMargin 675, below the target. A BOTTOM arrow gives bottomMargin
     * 1575 (2000 − 500 + 75), above it. A null arrow location or align type leaves every margin at
     * 0.
     */
    private void setMarginInfo(View view, RectF mRectF, MarginInfo marginInfo) {
        if (mArrowLocation != null) {
            // Despite the name, this is the distance from the target's right edge to the anchor's
            // right edge, and it is used as the right margin.
            float mLeftMargin = view.getWidth() - mRectF.right;
            float mBottomMargin = view.getHeight() - mRectF.bottom;
            float mTopMargin = mRectF.bottom;
            if (mBubbleAlignType != null && mBubbleAlignType.equals(BubbleAlignType.RIGHT)) {
                marginInfo.rightMargin = mLeftMargin;
                // Arrow locations other than TOP and BOTTOM leave both vertical margins at 0.
                if (mArrowLocation.equals(ArrowLocation.TOP)) {
                    marginInfo.topMargin = mRectF.bottom + getDefaultSpacing(view.getContext());
                } else if (mArrowLocation.equals(ArrowLocation.BOTTOM)) {
                    // height plus (anchor height − bottom) equals anchor height − top, so the
                    // bubble sits above the target's top edge by the spacing.
                    marginInfo.bottomMargin = mRectF.height() + mBottomMargin + getDefaultSpacing(view.getContext());
                }
            } else if (mBubbleAlignType != null && mBubbleAlignType.equals(BubbleAlignType.LEFT)) {
                marginInfo.leftMargin = mRectF.left;
                if (mArrowLocation.equals(ArrowLocation.TOP)) {
                    marginInfo.topMargin = mTopMargin + getDefaultSpacing(view.getContext());
                } else if (mArrowLocation.equals(ArrowLocation.BOTTOM)) {
                    marginInfo.bottomMargin = mRectF.height() + mBottomMargin + getDefaultSpacing(view.getContext());
                }
            } else if (mBubbleAlignType != null && mBubbleAlignType.equals(BubbleAlignType.CENTER)) {
                marginInfo.leftMargin = 0;
                marginInfo.rightMargin = mRectF.right;
                if (mArrowLocation.equals(ArrowLocation.TOP)) {
                    marginInfo.topMargin = mTopMargin + getDefaultSpacing(view.getContext());
                } else if (mArrowLocation.equals(ArrowLocation.BOTTOM)) {
                    marginInfo.bottomMargin = mRectF.height() + mBottomMargin + getDefaultSpacing(view.getContext());
                }
            }
        }
    }

    /**
     * 显示高亮视图
     */
    public void show() {
        show(null);
    }

    /**
     * 显示高亮视图，并设置显示/隐藏回调
     */
    public void show(HighLightShowCallback mHighLightShowCallback) {
        // Runs only while no overlay is shown. A second show before remove is ignored, including
        // its callback.
        if (mHighLightView == null) {
            this.mHighLightShowCallback = mHighLightShowCallback;
            HighLightView highLightView = new HighLightView(mContext, this, maskColor, shadow, mViewRects, mArrowLocation);
            // FrameLayout and RelativeLayout can stack the overlay over their existing children
            // directly. Any other anchor is swapped for a new FrameLayout that holds the anchor
            // and then the overlay.
            if (!(mAnchor instanceof FrameLayout) && !(mAnchor instanceof RelativeLayout)) {
                FrameLayout frameLayout = new FrameLayout(mContext);
                ViewGroup parent = (ViewGroup) mAnchor.getParent();

                // The wrapper takes the anchor's slot and original layout params, so siblings keep
                // their order. The anchor's parent must be a ViewGroup.
                int index = parent.indexOfChild(mAnchor);
                parent.removeView(mAnchor);
                parent.addView(frameLayout, index, mAnchor.getLayoutParams());

                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The anchor is added first, and remove relies on this to find it at child 0.
                frameLayout.addView(mAnchor, lp);
                frameLayout.addView(highLightView);
            } else {
                // Appended as the last child so it draws above the anchor's content.
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ((ViewGroup) mAnchor).addView(highLightView, ((ViewGroup) mAnchor).getChildCount(), lp);
            }
            // onShow fires before mHighLightView is set and before the cancel callback is
            // attached.
            if (mHighLightShowCallback != null) {
                mHighLightShowCallback.onShow();
            }
            this.mHighLightView = highLightView;

            mHighLightView.setHighLightCallback(mHighLightCallback);
        }
    }

    /**
     * 具体实现控制类
     */
    private HighLightView.HighLightCallback mHighLightCallback = new HighLightView.HighLightCallback() {
        @Override
        public void onCancel() {
            // With intercept false, a cancel from the overlay is ignored here, and the overlay
            // stays until remove is called.
            if (intercept) {
                remove();
            }
        }
    };

    /**
     * 移除HighLight
     */
    public void remove() {
        if (mHighLightView != null) {
            ViewGroup parent = (ViewGroup) mHighLightView.getParent();
            // The parent equals the anchor when the overlay was added directly. Otherwise the
            // parent is the wrapper built in show.
            if (parent == mAnchor) {
                parent.removeView(mHighLightView);
            } else {
                parent.removeView(mHighLightView);
                // Once the overlay is gone, child 0 is the anchor. It goes back into the
                // grandparent at the wrapper's index with the wrapper's params, which are the
                // anchor's originals.
                View origin = parent.getChildAt(0);
                parent.removeView(origin);
                ViewGroup graParent = (ViewGroup) parent.getParent();
                int index = graParent.indexOfChild(parent);
                graParent.removeView(parent);
                graParent.addView(origin, index, parent.getLayoutParams());
            }
            // Clearing this lets show run again. onDismiss fires only when an overlay was actually
            // removed.
            mHighLightView = null;

            if (mHighLightShowCallback != null) {
                mHighLightShowCallback.onDismiss();
            }
        }
    }


    /**
     * 执行过程监听，HighLight 显示 / 隐藏
     */
    public interface HighLightShowCallback {
        void onShow();

        void onDismiss();
    }

    /**
     * dp 转 px 工具
     */
    public int dp2px(int dp) {
        return ViewUtils.dp2px(mContext, dp);
    }


    public float getDefaultSpacing(Context context) {
        // A positive mOffsetSpacing is used as is, with no dp conversion. Otherwise the 25 dp
        // fallback is converted to pixels.
        return mOffsetSpacing > 0 ? mOffsetSpacing : ViewUtils.dp2px(context, DEFAULT_SPACING + 15);
    }


    /**
     * View Info Helper
     */
    public static class ViewPosInfo {
        private RectF mRectF;
        public CharSequence text; // 文字描述
        public CharSequence cancelText; // 取消文字
        public float mOffsetLeft;
        public float mOffsetTop;
        public float mOffsetRight;
        public float mOffsetBottom;
        public View view;   // View
        public ViewGroup parent; // 父容器视图
        public int layoutId;
        public  OnHighLightBuildCallback mOnHighLightBuildCallback;
        public MarginInfo marginInfo;

        public RectF getRectF() {
            // Computed lazily from this entry's view and offsets and then cached, so later layout
            // changes to the target do not update it.
            if (mRectF == null) {
                mRectF = ViewUtils.getRectF(this);
            }
            return mRectF;
        }
    }

    /**
     * 气泡相对父容器的边距
     */
    public static class MarginInfo {
        /**
         * Unset sides stay 0; setMarginInfo fills only the sides that the align type and arrow
         * location call for.
         */
        public float leftMargin;
        public float topMargin;
        public float rightMargin;
        public float bottomMargin;
    }


}
