/*
 * Feeds a ViewPager with full-screen previews, one page per PreviewImage, using a video or an
 * image page layout depending on isVideo. Page holders are kept in two LruCaches keyed by
 * position, so returning to a page reuses its inflated view and rebinds it. The page's root view
 * is itself the page object, which isViewFromObject and destroyItem rely on. onDestroy is the
 * teardown step: it calls onDestroy on each cached image holder and empties both caches.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.support.v4.util.LruCache;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import java.util.List;
import java.util.Map;

public class ImagePreviewAdapter extends PagerAdapter {
    public LruCache<Integer, ImagePreviewViewHolder> mCache;
    public LruCache<Integer, VideoPreviewViewHolder> mVideoCache;
    public interface OnPageAction {
        void onClick(int position);
        void onLongClick(int position);
        void onLoadStatusUpdate(int position);
        void onVideoPlayClick(int position);
    }
    private OnPageAction mPageAction;
    private List<PreviewImage> mImages;

    public List<PreviewImage> getImages() {
        return mImages;
    }

    public ImagePreviewAdapter(List<PreviewImage> images) {
        mImages = images;
        // LruCache counts each entry as one by default, so 32 is a number of holders. When a
        // holder is evicted, its page is inflated again the next time it is shown.
        mCache = new LruCache<>(32);
        mVideoCache = new LruCache<Integer, VideoPreviewViewHolder>(32);
    }

    public void setPageAction(OnPageAction pageAction) {
        mPageAction = pageAction;
    }

    @Override
    public int getCount() {
        return mImages != null ? mImages.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * A cached holder is reused for its position; image and video holders are rebound on every
     * reuse.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PreviewImage image = mImages.get(position);
        if (image.isVideo) {
            VideoPreviewViewHolder viewHolder = mVideoCache.get(position);
            if (viewHolder == null) {
                LayoutInflater inflater = LayoutInflater.from(container.getContext());
                View view = inflater.inflate(R.layout.item_video_preview, container, false);
                viewHolder = new VideoPreviewViewHolder(view, position);
                viewHolder.bind(image, mPageAction);
                mVideoCache.put(position, viewHolder);
            } else {
                viewHolder.bind(image, mPageAction);
            }
            // Returning the root view makes it the page object that isViewFromObject compares by
            // identity and that destroyItem removes.
            container.addView(viewHolder.getRootView());
            return viewHolder.getRootView();
        } else {
            ImagePreviewViewHolder viewHolder = mCache.get(position);
            if (viewHolder == null) {
                LayoutInflater inflater = LayoutInflater.from(container.getContext());
                View view = inflater.inflate(R.layout.item_common_image_preview, container, false);
                viewHolder = new ImagePreviewViewHolder(view, position);
                viewHolder.bind(image, mPageAction);
                mCache.put(position, viewHolder);
            } else {
                viewHolder.bind(image,mPageAction);
            }
            container.addView(viewHolder.getRootView());
            return viewHolder.getRootView();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the root view returned by instantiateItem. Its holder stays in the cache so
        // the page can be reused.
        container.removeView((View) object);
    }

    public void onDestroy() {
        // snapshot returns a copy, so walking it is not disturbed by evictAll below. Video holders
        // are evicted without a teardown call.
        Map<Integer, ImagePreviewViewHolder> map = mCache.snapshot();
        for (ImagePreviewViewHolder viewHolder : map.values()) {
            if (viewHolder != null) {
                viewHolder.onDestroy();
            }
        }
        mCache.evictAll();
        mVideoCache.evictAll();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed. notifyDataSetChanged then destroys and
        // re-instantiates every attached page, which rebinds it from the cache against the current
        // list.
        return PagerAdapter.POSITION_NONE;
    }
}
