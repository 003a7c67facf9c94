/*
 * Builds one tab per adapter page when setViewPager is called, then keeps the tabs in step with
 * the pager through InternalPageChangeListener. Each scroll moves TabStrip's line by page and
 * fraction and scrolls this view to keep the tab centred, and each page selection recolours the
 * titles. Every event is then passed on to the optional outside listener. Tabs are built only in
 * setViewPager, so setCustomTabView must come first, and later page changes in the adapter show up
 * only when setViewPager runs again.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalteza.utils.DisplayUtil;

/**
 * Tabs for a ViewPager, one per page title, in a horizontally scrolling strip. The selected tab's
 * text takes the selected colour and a line under it follows the pager while it scrolls; tapping a
 * tab shows its page. Tabs are plain text views unless setCustomTabView names a layout and the text
 * view in it. With draw mode 0 the line spans the whole tab, with any other mode only the title
 * text. Thin dividers between tabs are drawn in the divider colours (0 for none).
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int DEFAULT_TEXT_COLOR = 0xFF757575;
    private static final int DEFAULT_SELECTED_COLOR = 0xFF2196F3;
    private static final int DEFAULT_DIVIDER_COLOR = 0x1F000000;

    private final TabStrip mTabStrip;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private final InternalPageChangeListener mInternalPageChangeListener = new InternalPageChangeListener();
    /**
     * 0 means plain TextView tabs. populateTabStrip and titleOf both read this value, so it must
     * not change between building the tabs and using them.
     */
    private int mTabViewLayoutId;
    private int mTabViewTextViewId;
    private int mDefTabTextColor = DEFAULT_TEXT_COLOR;
    private int mSelectedTabTextColor = DEFAULT_SELECTED_COLOR;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** White background, grey titles, blue selected title and line, no dividers. */
    public void setWhiteTabStyle() {
        setBackgroundColor(Color.WHITE);
        setDefTabTextColor(DEFAULT_TEXT_COLOR);
        setSelectedTabTextColor(DEFAULT_SELECTED_COLOR);
        setSelectedIndicatorColors(DEFAULT_SELECTED_COLOR);
        setDividerColors(0);
    }

    public void setBackground(int color) {
        setBackgroundColor(color);
    }

    public void setDefTabTextColor(int color) {
        // Existing tabs are recoloured at once; tabs built later get their colours at the end of
        // populateTabStrip.
        mDefTabTextColor = color;
        updateTabTextColors();
    }

    public void setSelectedTabTextColor(int color) {
        mSelectedTabTextColor = color;
        updateTabTextColors();
    }

    /** Line colours by tab position, repeating. */
    public void setSelectedIndicatorColors(int... colors) {
        // The array must hold at least one colour, because onDraw picks one by selectedPosition
        // modulo its length.
        mTabStrip.indicatorColors = colors;
        mTabStrip.invalidate();
    }

    /** Divider colours by tab position, repeating; 0 draws none. */
    public void setDividerColors(int... colors) {
        mTabStrip.dividerColors = colors;
        mTabStrip.invalidate();
    }

    public void setIndicatorDrawMode(int mode) {
        mTabStrip.drawMode = mode;
        mTabStrip.invalidate();
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
    }

    /** Also told of the pager's page changes. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs are removed first, so passing null leaves an empty strip with no pager
        // attached.
        mTabStrip.removeAllViews();
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mInternalPageChangeListener);
        }
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mInternalPageChangeListener);
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            TextView titleView;
            if (mTabViewLayoutId != 0) {
                // Inflating with the strip as parent, but without attaching, gives the root layout
                // params; addView below replaces them with weighted ones.
                tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
                // The layout must contain textViewId; otherwise titleView is null and setText
                // below throws.
                titleView = (TextView) tabView.findViewById(mTabViewTextViewId);
            } else {
                titleView = new TextView(getContext());
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                int padding = DisplayUtil.dp2Px(getContext(), 12);
                titleView.setPadding(padding, padding, padding, padding);
                tabView = titleView;
            }
            titleView.setText(adapter.getPageTitle(i));
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only changes the page; the line and title colours follow through the
                    // page change listener.
                    mViewPager.setCurrentItem(position);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            mTabStrip.addView(tabView, lp);
        }
        // Setting the position here puts the line under the pager's current page before any scroll
        // event arrives.
        mTabStrip.selectedPosition = mViewPager.getCurrentItem();
        updateTabTextColors();
    }

    private TextView titleOf(View tabView) {
        // Returns null when a custom layout lacks the text view, and both callers check for that.
        return mTabViewLayoutId != 0 ? (TextView) tabView.findViewById(mTabViewTextViewId) : (TextView) tabView;
    }

    private void updateTabTextColors() {
        // The selected title comes from the pager's current item, not from an event argument;
        // without a pager, tab 0 counts as selected.
        int selected = mViewPager == null ? 0 : mViewPager.getCurrentItem();
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            TextView title = titleOf(mTabStrip.getChildAt(i));
            if (title != null) {
                title.setTextColor(i == selected ? mSelectedTabTextColor : mDefTabTextColor);
            }
        }
    }

    private void scrollToTab(int position, float offset) {
        View tab = mTabStrip.getChildAt(position);
        if (tab != null) {
            // Centres a tab-wide window that slides from this tab toward the next. Tab left 300,
            // width 100, view width 400 and offset 0.5 give 300 + 50 - 150 = 200, so content 350
            // to 450 shows at 150 to 250, the middle of the view.
            scrollTo(tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    private class InternalPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the page on the left of the swipe, and positionOffset is its 0 to 1
            // progress toward the next page.
            mTabStrip.onPageScrolled(position, positionOffset);
            scrollToTab(position, positionOffset);
            if (mPageChangeListener != null) {
                mPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Resets the offset to 0 so the line rests wholly on the chosen tab. Titles change
            // colour only here and during setup, not in the middle of a swipe.
            mTabStrip.onPageScrolled(position, 0f);
            updateTabTextColors();
            if (mPageChangeListener != null) {
                mPageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mPageChangeListener != null) {
                mPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    /** The row of tabs; draws the selection line and the dividers. */
    private class TabStrip extends LinearLayout {
        int[] indicatorColors = {DEFAULT_SELECTED_COLOR};
        int[] dividerColors = {DEFAULT_DIVIDER_COLOR};
        int drawMode;
        int selectedPosition;
        float selectionOffset;
        private final Paint paint = new Paint();
        private final int indicatorHeight = DisplayUtil.dp2Px(getContext(), 2);

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw unless will-not-draw is cleared, and this strip paints in
            // onDraw.
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
        }

        void onPageScrolled(int position, float offset) {
            selectedPosition = position;
            selectionOffset = offset;
            invalidate();
        }

        private float[] lineBounds(View tab) {
            if (drawMode == 0) {
                return new float[]{tab.getLeft(), tab.getRight()};
            }
            TextView title = titleOf(tab);
            // The text is measured as a single line with the title's paint, so a title wider than
            // its tab gives a line wider than the tab.
            float textWidth = title == null ? tab.getWidth() : title.getPaint().measureText(String.valueOf(title.getText()));
            float center = (tab.getLeft() + tab.getRight()) / 2f;
            return new float[]{center - textWidth / 2, center + textWidth / 2};
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = getChildCount();
            int height = getHeight();
            // Guards against a selected position beyond the built tabs, such as a page reported
            // when no tabs exist.
            if (count > 0 && selectedPosition < count) {
                float[] bounds = lineBounds(getChildAt(selectedPosition));
                if (selectionOffset > 0f && selectedPosition < count - 1) {
                    float[] next = lineBounds(getChildAt(selectedPosition + 1));
                    // Linear blend toward the next tab: current bounds 0 to 100, next bounds 100
                    // to 300 and offset 0.25 give 25 to 150.
                    bounds[0] += (next[0] - bounds[0]) * selectionOffset;
                    bounds[1] += (next[1] - bounds[1]) * selectionOffset;
                }
                // The colour follows the left-hand tab without blending; with 3 colours, tab 4
                // uses the second.
                paint.setColor(indicatorColors[selectedPosition % indicatorColors.length]);
                canvas.drawRect(bounds[0], height - indicatorHeight, bounds[1], height, paint);
            }
            // Dividers cover the middle half of the height: at 48px they run from 12 to 36, and
            // there is one fewer divider than tabs.
            int dividerInset = height / 4;
            for (int i = 0; i < count - 1; i++) {
                int color = dividerColors.length == 0 ? 0 : dividerColors[i % dividerColors.length];
                if (color != 0) {
                    paint.setColor(color);
                    View tab = getChildAt(i);
                    canvas.drawRect(tab.getRight(), dividerInset, tab.getRight() + 1, height - dividerInset, paint);
                }
            }
        }
    }
}
