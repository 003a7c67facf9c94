/*
 * Pages through groups of icons, one page per inner list. Each page is a RecyclerView in an
 * eight-column grid, backed by an AppEditSelectIconAdapter. Inflated pages and their adapters are
 * cached by position through soft references. A page that returns reuses its view if the garbage
 * collector has not cleared it, and only its background color is refreshed, so it keeps the icon
 * list it was built with. getItemPosition reports POSITION_NONE, so every notifyDataSetChanged
 * recreates all pages through this cache, and clearCache makes the next pages build from the
 * current list.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppIcon;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ViewPagerAdapter extends PagerAdapter {

    private ArrayList<ArrayList<AppIcon>> mDataList;
    private final Context mContext;
    private String mBgColor;
    private final EditAppDetailAdapter.OnEditAppHeaderListener mOnEditAppHeaderListener;
    /**
     * Keyed by the page position as a string; a stored reference may already be cleared, which
     * instantiateItem checks.
     */
    private Map<String, SoftReference<View>> mCacheViews = new HashMap<>();
    /**
     * Uses the same keys as mCacheViews and holds each cached page's adapter, so its color can be
     * updated when the page is reused.
     */
    private Map<String, SoftReference<AppEditSelectIconAdapter>> mCacheAdapters = new HashMap<>();

    public ViewPagerAdapter(ArrayList<ArrayList<AppIcon>> dataList, Context context, String bgColor, EditAppDetailAdapter.OnEditAppHeaderListener onEditAppHeaderListener) {
        mDataList = dataList;
        mContext = context;
        mBgColor = bgColor;
        mOnEditAppHeaderListener = onEditAppHeaderListener;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key object, so identity is the test.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view;
        SoftReference<View> viewSoftReference = mCacheViews.get(String.valueOf(position));
        // Builds a new page when nothing is cached for this position or the soft reference has
        // been cleared.
        if (viewSoftReference == null || viewSoftReference.get() == null) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_only_recycler_view, container, false);
            RecyclerView recyclerView = inflate.findViewById(R.id.recycler_view);
            // Eight icons per grid row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 8);
            recyclerView.setLayoutManager(gridLayoutManager);
            // Each page's adapter receives its own inner list, the current background color, the
            // page index and the header listener.
            AppEditSelectIconAdapter adapter = new AppEditSelectIconAdapter(mDataList.get(position), mBgColor, position, mOnEditAppHeaderListener);
            adapter.setHasStableIds(true);
            // Change animations are turned off, so updated items redraw directly instead of
            // cross-fading.
            recyclerView.getItemAnimator().setChangeDuration(0);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            recyclerView.setAdapter(adapter);
            // PagerAdapter leaves attaching the page to this method; the pager keeps only the
            // returned object.
            container.addView(inflate);
            view = inflate;
            mCacheViews.put(String.valueOf(position), new SoftReference<>(inflate));
            mCacheAdapters.put(String.valueOf(position), new SoftReference<>(adapter));
        } else {
            view = viewSoftReference.get();
            // The adapter's soft reference can be missing or cleared even when the view survived.
            // The exception this raises is printed, and the page is still added, keeping its old
            // color.
            try {
                SoftReference<AppEditSelectIconAdapter> appEditSelectIconAdapterSoftReference = mCacheAdapters.get(String.valueOf(position));
                AppEditSelectIconAdapter adapter = appEditSelectIconAdapterSoftReference.get();
                adapter.setBgColor(mBgColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view; the cache entries stay so the page can be reused.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Makes the pager destroy and recreate every page on each notifyDataSetChanged.
        return POSITION_NONE;
    }

    public void setDataList(ArrayList<ArrayList<AppIcon>> customIconList) {
        mDataList = customIconList;
        notifyDataSetChanged();
    }

    /**
     * The new color is used for freshly built pages and is pushed to cached pages when they are
     * added again.
     */
    public void setDataList(ArrayList<ArrayList<AppIcon>> customIconList, String bgColor) {
        mDataList = customIconList;
        mBgColor = bgColor;
        notifyDataSetChanged();
    }

    /**
     * Drops every cached page and adapter, so the next instantiateItem for any position builds
     * from the current list and color.
     */
    public void clearCache() {
        if (mCacheViews != null) {
            mCacheViews.clear();
        }
        if (mCacheAdapters != null) {
            mCacheAdapters.clear();
        }
    }

    public ArrayList<ArrayList<AppIcon>> getDataList() {
        return mDataList;
    }
}
