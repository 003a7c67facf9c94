/*
 * Shows a list of file paths as swipeable pages, one page per path, using a video layout when
 * FileUtil.isVideo accepts the path and an image layout otherwise. Each page is built by a view
 * holder that is kept in one of two LRU caches keyed by page position, so returning to a page
 * rebinds the cached holder instead of inflating again. destroyItem only detaches the page view,
 * and onDestroy calls onDestroy on each cached image holder before evicting both caches. The page
 * action set through setPageAction is handed to every holder at bind time.
 */
package com.lorbedor.presentation.ui.camera2.adapter;

import android.support.annotation.NonNull;
import android.support.v4.util.LruCache;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.camera2.viewholder.Camera2VideoPreviewViewHolder;
import com.lorbedor.presentation.ui.camera2.viewholder.Camrera2ImagePreviewViewHolder;
import com.lorbedor.presentation.ui.preview.adapter.ImagePreviewAdapter;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.Map;

public class Camera2PicListPreviewAdapter extends PagerAdapter {

    private ArrayList<String> mPreviewList = new ArrayList<>();

    private ImagePreviewAdapter.OnPageAction mPageAction;
    /**
     * Both caches are keyed by position, not by path, so after the list changes a cached holder is
     * rebound to whatever path now sits at that position. Each cache keeps at most 32 holders,
     * after which the least recently used one is dropped.
     */
    public LruCache<Integer,Camrera2ImagePreviewViewHolder> mCache;
    public LruCache<Integer, Camera2VideoPreviewViewHolder> mVideoCache;

    public Camera2PicListPreviewAdapter(ArrayList<String> previewList) {
        mPreviewList = previewList;
        mCache = new LruCache<>(32);
        mVideoCache = new LruCache<>(32);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than failing.
        return mPreviewList == null ? 0 : mPreviewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The object returned by instantiateItem is the page's root view itself, so identity
        // comparison is enough.
        return view == o;
    }

    public void setPageAction(ImagePreviewAdapter.OnPageAction action) {
        mPageAction = action;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View rootView;
        String filePath = mPreviewList.get(position);
        // The path alone decides both the cache and the layout used for this page.
        if (FileUtil.isVideo(filePath)) {
            Camera2VideoPreviewViewHolder cacheHolder = mVideoCache.get(position);
            if (cacheHolder == null) {
                // Inflated with attachToRoot false because the view is added to the container
                // explicitly below.
                View view = LayoutInflater.from(container.getContext())
                        .inflate(R.layout.item_video_preview, container, false);
                cacheHolder = new Camera2VideoPreviewViewHolder(view, position);
                cacheHolder.bind(filePath, mPageAction);
                mVideoCache.put(position, cacheHolder);
            } else {
                // Rebinding on a cache hit applies the current path and page action, which may
                // differ from those used when the holder was created.
                cacheHolder.bind(filePath, mPageAction);
            }
            // The pager requires instantiateItem to add the page view to the container itself.
            container.addView(cacheHolder.getRootView());
            rootView = cacheHolder.getRootView();
        } else {
            Camrera2ImagePreviewViewHolder cacheHolder = mCache.get(position);
            if (cacheHolder == null) {
                View view = LayoutInflater.from(container.getContext())
                        .inflate(R.layout.item_camera2_image_preview, container, false);
                cacheHolder = new Camrera2ImagePreviewViewHolder(view, position);
                cacheHolder.bind(filePath, mPageAction);
                mCache.put(position, cacheHolder);
            } else {
                cacheHolder.bind(filePath, mPageAction);
            }
            container.addView(cacheHolder.getRootView());
            rootView = cacheHolder.getRootView();
        }
        return rootView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view; the holder stays in its cache for reuse when the page comes
        // back.
        container.removeView((View) object);
    }

    public void onDestroy() {
        // LruCache.snapshot returns a copy, so the loop is not affected by the evictAll calls that
        // follow.
        Map<Integer, Camrera2ImagePreviewViewHolder> snapshot = mCache.snapshot();
        for (Camrera2ImagePreviewViewHolder holder : snapshot.values()) {
            if (holder != null) {
                holder.onDestroy();
            }
        }
        mCache.evictAll();
        mVideoCache.evictAll();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every existing page be destroyed and re-instantiated on
        // notifyDataSetChanged, which rebinds holders against the current list.
        return POSITION_NONE;
    }
}
