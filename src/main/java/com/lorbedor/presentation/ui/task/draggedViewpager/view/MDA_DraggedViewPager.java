/*
 * Keeps one horizontal LinearLayout inside the scroll view whose children are the page views,
 * sized and filled through the controller, which supplies the page views, their item containers
 * and the data list. setController must be called before any page appears; notifyDataSetChanged
 * and notifyDataChanged rebuild views from the controller's data. Touch release snaps the scroll
 * to a page through setCurrentPage, the only place mCurrentPage changes. A long press records the
 * dragged page and item in mDragPageIndex and mDragItemIndex and starts a platform drag. The
 * pager's own drag listener then turns pages at the edges and asks the controller to swap pages or
 * move items, updating those indexes after each step.
 */
package com.lorbedor.presentation.ui.task.draggedViewpager.view;

import android.content.ClipData;
import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lorbedor.presentation.ui.task.draggedViewpager.utils.MDA_DraggedViewPagerController;
import com.lorbedor.presentation.ui.task.draggedViewpager.utils.MDA_DraggedViewPagerListener;
import com.lorbedor.presentation.ui.task.draggedViewpager.utils.OnPageSelectedListener;
import com.lorbedor.presentation.ui.task.draggedViewpager.utils.PageDragSetting;

/**
 * A horizontal pager of columns built by a MDA_DraggedViewPagerController. Each page is narrower
 * than the view, so the neighbours show at the edges, and a swipe settles on the nearest page.
 * A long press on an item drags it to another place in any page; a long press on a page (where
 * PageDragSetting allows it) drags the whole page to trade places with others. Dragging near an
 * edge turns to the page on that side.
 */
public class MDA_DraggedViewPager extends HorizontalScrollView {

    /**
     * With a 1000 px wide pager a page is 850 px, leaving 75 px on each side that onDragLocation
     * treats as an edge zone.
     */
    private static final float PAGE_WIDTH_RATIO = 0.85f;

    /**
     * The scroll view's only child; child i is page i, except for the single placeholder page
     * built when there is no data.
     */
    private final LinearLayout mContainer;
    private MDA_DraggedViewPagerController<?, ?> mController;
    private PageDragSetting mPageDragSetting;
    private MDA_DraggedViewPagerListener mDraggedViewPagerListener;
    private OnPageSelectedListener mOnPageSelectedListener;
    /**
     * Index the pager last settled on; changed only in setCurrentPage, which reports each change.
     */
    private int mCurrentPage;
    private float mDownX;

    /**
     * The page and item being dragged; mDragItemIndex is -1 while a whole page is dragged.
     */
    private int mDragPageIndex = -1;
    private int mDragItemIndex = -1;
    /**
     * Whether the previous drag location lay in an edge zone; a page turns only on entering a
     * zone, so holding the finger there turns one page rather than one per event.
     */
    private boolean mInEdge;

    public MDA_DraggedViewPager(Context context) {
        this(context, null);
    }

    public MDA_DraggedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        // WRAP_CONTENT lets the row of pages grow wider than the view so it can scroll.
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The pager itself listens, so drag x and y arrive in pager coordinates, which
        // onDragLocation adds to getScrollX.
        setOnDragListener(mDragListener);
    }

    public void setController(MDA_DraggedViewPagerController<?, ?> controller) {
        mController = controller;
        // The controller is attached before the first build; a null controller fails here.
        controller.attachViewPager(this);
        notifyDataSetChanged();
    }

    public void setPageDragSetting(PageDragSetting pageDragSetting) {
        mPageDragSetting = pageDragSetting;
    }

    public void setDraggedViewPagerListener(MDA_DraggedViewPagerListener draggedViewPagerListener) {
        mDraggedViewPagerListener = draggedViewPagerListener;
    }

    public void setOnPageSelectedListener(OnPageSelectedListener onPageSelectedListener) {
        mOnPageSelectedListener = onPageSelectedListener;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public int getItemCount() {
        return mController == null ? 0 : mController.getData().size();
    }

    /**
     * Rebuilds every page from the controller's data.
     */
    public void notifyDataSetChanged() {
        // Views are always cleared, so with no controller the pager is left empty.
        mContainer.removeAllViews();
        if (mController == null) {
            return;
        }
        int count = getItemCount();
        if (count == 0) {
            // Empty data gets one page from createNewPageView with index -1, which addPageView
            // leaves without long-press listeners.
            addPageView(mController.createNewPageView(mContainer), -1, 0);
        } else {
            for (int i = 0; i < count; i++) {
                addPageView(mController.createPageView(mContainer, i), i, i);
            }
        }
        // Keeps the current page in range when data shrinks: current 4 with 3 pages jumps to page
        // 2; with no data the limit is 1, so page 0.
        if (mCurrentPage >= Math.max(count, 1)) {
            setCurrentPage(Math.max(count, 1) - 1, false);
        }
    }

    /**
     * Rebuilds the one page at pageIndex.
     */
    public void notifyDataChanged(int pageIndex) {
        // Any index outside the data or the built views falls back to a full rebuild.
        if (mController == null || pageIndex < 0 || pageIndex >= getItemCount() || pageIndex >= mContainer.getChildCount()) {
            notifyDataSetChanged();
            return;
        }
        mContainer.removeViewAt(pageIndex);
        addPageView(mController.createPageView(mContainer, pageIndex), pageIndex, pageIndex);
    }

    /**
     * pageIndex is the data index the listeners capture, -1 for the placeholder; position is the
     * child slot. Captured indexes hold only until the page is rebuilt.
     */
    private void addPageView(View pageView, final int pageIndex, int position) {
        mContainer.addView(pageView, position, new LinearLayout.LayoutParams(getPageWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        if (pageIndex < 0) {
            return;
        }
        pageView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no PageDragSetting every page can be dragged; returning false leaves the
                // long press unconsumed.
                if (mPageDragSetting != null && !mPageDragSetting.canBeDragged(pageIndex)) {
                    return false;
                }
                startDragging(v, pageIndex, -1);
                return true;
            }
        });
        // Only direct children of the item container get listeners, and item drags ignore
        // PageDragSetting.
        ViewGroup itemContainer = mController.getItemContainer(pageView);
        if (itemContainer != null) {
            for (int i = 0; i < itemContainer.getChildCount(); i++) {
                final int itemIndex = i;
                itemContainer.getChildAt(i).setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        startDragging(v, pageIndex, itemIndex);
                        return true;
                    }
                });
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void startDragging(View view, int pageIndex, int itemIndex) {
        // Set before startDrag so ACTION_DRAG_STARTED finds mDragPageIndex >= 0 and accepts the
        // drag.
        mDragPageIndex = pageIndex;
        mDragItemIndex = itemIndex;
        mInEdge = false;
        // The clip data is empty; what is being dragged lives only in the fields above.
        view.startDrag(ClipData.newPlainText("", ""), new DragShadowBuilder(view), null, 0);
        if (mDraggedViewPagerListener != null) {
            mDraggedViewPagerListener.onDragStarted();
        }
    }

    private int getPageWidth() {
        // Before the first layout getWidth is 0, so the screen width is used.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return (int) (width * PAGE_WIDTH_RATIO);
    }

    /**
     * Pages are centred, so the first and last page leave an even gap on both sides.
     */
    private int getPageScrollX(int pageIndex) {
        int pageWidth = getPageWidth();
        // Width 1000, page 850: page 2 scrolls to 1700 - 75 = 1625, while page 0 gives -75 and is
        // held at 0.
        return Math.max(0, pageIndex * pageWidth - (getWidth() - pageWidth) / 2);
    }

    private void setCurrentPage(int pageIndex, boolean smooth) {
        // With no children the count is taken as 1, so any index clamps to 0.
        int pageCount = Math.max(mContainer.getChildCount(), 1);
        pageIndex = Math.max(0, Math.min(pageIndex, pageCount - 1));
        if (smooth) {
            smoothScrollTo(getPageScrollX(pageIndex), 0);
        } else {
            scrollTo(getPageScrollX(pageIndex), 0);
        }
        // The scroll runs even when the page is unchanged, re-snapping it; the listener fires only
        // on a real change.
        if (pageIndex != mCurrentPage) {
            mCurrentPage = pageIndex;
            if (mOnPageSelectedListener != null) {
                mOnPageSelectedListener.onPageSelected(pageIndex);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int pageWidth = getPageWidth();
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            mContainer.getChildAt(i).getLayoutParams().width = pageWidth;
        }
        mContainer.requestLayout();
        // Posted so the scroll uses the new page widths after the relayout requested above.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(getPageScrollX(mCurrentPage), 0);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Recorded here too, because once the scroll view intercepts a move, onTouchEvent never
        // sees the down.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Lets the scroll view follow the finger, then settles on a page: a swipe of more than a
     * quarter page turns to the neighbour on that side, a shorter one returns to the current page.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(ev);
                float distance = ev.getX() - mDownX;
                int target = mCurrentPage;
                // A page of 850 px gives a threshold of 212: a move of -300 turns to the next
                // page, +100 stays; setCurrentPage clamps at either end.
                if (Math.abs(distance) > getPageWidth() / 4) {
                    target = distance < 0 ? mCurrentPage + 1 : mCurrentPage - 1;
                }
                setCurrentPage(target, true);
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Turns the page near the edges and moves the dragged page or item to the place under the
     * finger, through the controller so the data and the views stay in step.
     */
    private final OnDragListener mDragListener = new OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    // Only drags started by this pager's long presses are accepted; refusing
                    // others stops their further events here.
                    return mDragPageIndex >= 0;
                case DragEvent.ACTION_DRAG_LOCATION:
                    onDragLocation(event.getX(), event.getY());
                    return true;
                case DragEvent.ACTION_DRAG_ENDED:
                    // The check keeps onDragEnded to one call per drag started here; the snap
                    // realigns a scroll left between pages by edge turns.
                    if (mDragPageIndex >= 0) {
                        mDragPageIndex = -1;
                        mDragItemIndex = -1;
                        setCurrentPage(mCurrentPage, true);
                        if (mDraggedViewPagerListener != null) {
                            mDraggedViewPagerListener.onDragEnded();
                        }
                    }
                    return true;
                default:
                    return true;
            }
        }
    };

    private void onDragLocation(float x, float y) {
        if (mController == null || mDragPageIndex < 0) {
            return;
        }
        // The edge zone is the gap beside a centred page, 75 px in the 1000 px example.
        int edge = (getWidth() - getPageWidth()) / 2;
        boolean wasInEdge = mInEdge;
        mInEdge = x < edge || x > getWidth() - edge;
        if (!wasInEdge && x < edge && mCurrentPage > 0) {
            setCurrentPage(mCurrentPage - 1, true);
        } else if (!wasInEdge && x > getWidth() - edge && mCurrentPage < getItemCount() - 1) {
            setCurrentPage(mCurrentPage + 1, true);
        }
        // scrollX 1625 and x 500 give 2125 / 850 = page 2; it is capped at the last page, and with
        // no data it is -1 and nothing moves.
        int targetPage = Math.min((int) ((getScrollX() + x) / getPageWidth()), getItemCount() - 1);
        if (targetPage < 0) {
            return;
        }
        if (mDragItemIndex < 0) {
            // The dragged page swaps with each allowed page under the finger, and mDragPageIndex
            // follows it to its new place.
            if (targetPage != mDragPageIndex && (mPageDragSetting == null || mPageDragSetting.canBeSwiped(targetPage))) {
                int oldPageIndex = mDragPageIndex;
                mDragPageIndex = targetPage;
                mController.swapPages(oldPageIndex, targetPage);
                if (mDraggedViewPagerListener != null) {
                    mDraggedViewPagerListener.onPageSwapped(oldPageIndex, targetPage);
                }
            }
            return;
        }
        int targetItem = findItemIndex(targetPage, y);
        // Dropping where the item already sits does nothing.
        if (targetPage == mDragPageIndex && targetItem == mDragItemIndex) {
            return;
        }
        // Item at 1 dropped above slot 3 of its own page becomes index 2; slot 2 becomes 1 and is
        // the same place, so nothing moves.
        if (targetPage == mDragPageIndex && targetItem > mDragItemIndex) {
            // Removing the item first shifts the later ones up by one.
            targetItem--;
            if (targetItem == mDragItemIndex) {
                return;
            }
        }
        int oldPageIndex = mDragPageIndex;
        int oldItemIndex = mDragItemIndex;
        mController.moveItem(oldPageIndex, oldItemIndex, targetPage, targetItem);
        mDragPageIndex = targetPage;
        // Read back after the move and capped at the target page's last item, so the index stays
        // valid when the drop slot was past the end.
        mDragItemIndex = Math.min(targetItem, mController.getData().get(targetPage).getData().size() - 1);
        if (mDraggedViewPagerListener != null) {
            mDraggedViewPagerListener.onItemMoved(oldPageIndex, oldItemIndex, targetPage, mDragItemIndex);
        }
    }

    /**
     * The index an item dropped at y would take in the page: before the first item whose middle
     * lies below y, or after the last item.
     */
    private int findItemIndex(int pageIndex, float y) {
        // A page index past the built children yields null and index 0.
        View pageView = mContainer.getChildAt(pageIndex);
        ViewGroup itemContainer = pageView == null ? null : mController.getItemContainer(pageView);
        if (itemContainer == null) {
            return 0;
        }
        int[] pagerLocation = new int[2];
        getLocationOnScreen(pagerLocation);
        int[] itemLocation = new int[2];
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            View item = itemContainer.getChildAt(i);
            item.getLocationOnScreen(itemLocation);
            // Both screen positions are taken so the item's middle is measured from the pager's
            // top, the frame the drag y uses.
            float middle = itemLocation[1] - pagerLocation[1] + item.getHeight() / 2f;
            if (y < middle) {
                return i;
            }
        }
        // Below every item, or on an empty page, the item goes after the last one.
        return itemContainer.getChildCount();
    }
}
