package com.lorbedor.presentation.ui.task.draggedViewpager.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.draggedViewpager.model.Page;
import com.lorbedor.presentation.ui.task.draggedViewpager.view.MDA_DraggedViewPager;

import java.util.Collections;
import java.util.List;

/**
 * Holds the pages shown by a MDA_DraggedViewPager and builds their views: one pageLayoutId view
 * per page, one itemLayoutId view per item inside it, and the newPageLayoutId view when there is
 * no page at all. Subclasses fill the views in bindPageData and bindItemData. The page list is
 * the caller's own list, changed in place by swapPages and moveItem.
 */
public abstract class MDA_DraggedViewPagerController<P extends Page<T>, T> {

    private final List<P> mData;
    private final int mPageLayoutId;
    private final int mItemLayoutId;
    private final int mNewPageLayoutId;
    private NewPageClickListener mNewPageListener;
    private MDA_DraggedViewPager mViewPager;

    public MDA_DraggedViewPagerController(List<P> data, int pageLayoutId, int itemLayoutId, int newPageLayoutId) {
        mData = data;
        mPageLayoutId = pageLayoutId;
        mItemLayoutId = itemLayoutId;
        mNewPageLayoutId = newPageLayoutId;
    }

    public abstract void bindItemData(View itemView, int pageIndex, int itemIndex);

    public abstract void bindPageData(View pageView, int pageIndex);

    public List<P> getData() {
        return mData;
    }

    public void setNewPageListener(NewPageClickListener newPageListener) {
        mNewPageListener = newPageListener;
    }

    /**
     * Called by the pager it is set on, so data changes made here redraw that pager.
     */
    public void attachViewPager(MDA_DraggedViewPager viewPager) {
        mViewPager = viewPager;
    }

    /**
     * Exchanges two pages and redraws.
     */
    public void swapPages(int pageIndex1, int pageIndex2) {
        Collections.swap(mData, pageIndex1, pageIndex2);
        if (mViewPager != null) {
            mViewPager.notifyDataSetChanged();
        }
    }

    /**
     * Takes an item out of one page and inserts it into another (or the same) page at toItemIndex,
     * then redraws both pages. toItemIndex is clamped to the end of the target page.
     */
    public void moveItem(int fromPageIndex, int fromItemIndex, int toPageIndex, int toItemIndex) {
        T item = mData.get(fromPageIndex).getData().remove(fromItemIndex);
        List<T> target = mData.get(toPageIndex).getData();
        target.add(Math.min(Math.max(toItemIndex, 0), target.size()), item);
        if (mViewPager != null) {
            mViewPager.notifyDataChanged(fromPageIndex);
            if (toPageIndex != fromPageIndex) {
                mViewPager.notifyDataChanged(toPageIndex);
            }
        }
    }

    public View createPageView(ViewGroup parent, int pageIndex) {
        View pageView = LayoutInflater.from(parent.getContext()).inflate(mPageLayoutId, parent, false);
        ViewGroup itemContainer = getItemContainer(pageView);
        List<T> items = mData.get(pageIndex).getData();
        if (itemContainer != null && items != null) {
            for (int i = 0; i < items.size(); i++) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(mItemLayoutId, itemContainer, false);
                bindItemData(itemView, pageIndex, i);
                itemContainer.addView(itemView);
            }
        }
        bindPageData(pageView, pageIndex);
        return pageView;
    }

    /**
     * The view shown while there is no page; tapping it tells the new-page listener.
     */
    public View createNewPageView(ViewGroup parent) {
        View newPageView = LayoutInflater.from(parent.getContext()).inflate(mNewPageLayoutId, parent, false);
        newPageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNewPageListener != null) {
                    mNewPageListener.OnClick();
                }
            }
        });
        return newPageView;
    }

    /**
     * The group the item views of a page go into: the single child of the page's scroll view,
     * added as a vertical LinearLayout when the layout leaves the scroll view empty.
     */
    public ViewGroup getItemContainer(View pageView) {
        View scroll = pageView.findViewById(R.id.dvp_scroll_view);
        if (!(scroll instanceof ScrollView)) {
            return null;
        }
        ScrollView scrollView = (ScrollView) scroll;
        if (scrollView.getChildCount() > 0 && scrollView.getChildAt(0) instanceof ViewGroup) {
            return (ViewGroup) scrollView.getChildAt(0);
        }
        LinearLayout container = new LinearLayout(pageView.getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(container, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return container;
    }

    public interface NewPageClickListener {
        void OnClick();
    }
}
