/*
 * Shows a list of attachments (PostAttachment, MessageAttachment, other IPreviewModel items or
 * File objects) as a non-scrolling three-column grid with a cap on how many cells appear.
 * setImagesData copies the list into mPreviewImageList and calls setManager, which recomputes
 * showAll and installs a fresh pool, layout manager and NineAdapter. NineAdapter gives each cell
 * one of four view types from the item's kind and from whether it is the last cell of a cut-off
 * grid, and ViewHolder sets its duration and "+N" badges from that type once, at creation. A click
 * on a cell passes its position and the shared internal list to the registered listener.
 */
package com.lorbedor.app.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.message.MessageAttachment;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.QiNiuUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class NineGridLayout<T> extends RecyclerView {
    /**
     * Used when the max-count attribute is absent and the style is not puzzle.
     */
    private static final int DEFAULT_MAX_IMG_COUNT = 6;
    public static final int STYLE_GRID = 0;
    public static final int STYLE_FILL = 1;
    /**
     * Puzzle style fixes the cap at three cells and ignores the max-count attribute.
     */
    private static final int STYLE_PUZZLE = 2;

    private NineAdapter mNineAdapter;

    /**
     * When the list is longer than this cap, only this many cells are shown and the last one
     * carries the "+N" badge.
     */
    private int mMaxImgCount = DEFAULT_MAX_IMG_COUNT;
    private ArrayList<T> mPreviewImageList = new ArrayList<>();


    private OnImageItemClickListener mOnImageItemClickListener;
    private int mSingleImgSize;
    /**
     * Recomputed by each setManager call; true when the whole list fits under the cap.
     */
    private boolean showAll = true;
    private ItemDecorationAlbumColumns itemDecorationAlbumColumns;
    private int mShowStyle;

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.NineGridLayout);
        // Styleable attributes are read by index (0 single size, 2 max count, 3 style); a missing
        // size gives -1.
        mSingleImgSize = a.getDimensionPixelSize(0, -1);
        mShowStyle = a.getInt(3, STYLE_GRID);
        if (mShowStyle == STYLE_PUZZLE) {
            mMaxImgCount = 3;
        } else {
            mMaxImgCount = a.getInt(2, DEFAULT_MAX_IMG_COUNT);
        }
        // The TypedArray must be recycled once all attributes have been read.
        a.recycle();
    }

    public NineGridLayout(Context context) {
        this(context, null);
    }


    public void setOnImageItemClickListener(OnImageItemClickListener mOnImageItemClickListener) {
        this.mOnImageItemClickListener = mOnImageItemClickListener;
    }

    /**
     * A null or empty list is ignored, so the grid keeps the previous items and adapter; any other
     * list replaces the contents and rebuilds the grid.
     */
    @SuppressLint("SetTextI18n")
    public void setImagesData(List<T> previewImageList) {
        if (previewImageList == null || previewImageList.isEmpty()) {
            return;
        }
        mPreviewImageList.clear();
        mPreviewImageList.addAll(previewImageList);
        setManager();
    }

    /**
     * Never intercepts, so touches always reach the cells and their click handlers.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    /**
     * Never consumes touches on empty space, so they go on to the parent and the grid itself
     * cannot be dragged or scrolled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }

    private void setManager() {
        // Example: cap 6 and 8 items give showAll false, 6 cells, and "+  2" on the sixth; cap 6
        // and 4 items give showAll true and 4 cells.
        showAll = mMaxImgCount >= mPreviewImageList.size();
        L.d("mMaxImgCount: " + mMaxImgCount);
        L.d("mPreviewImageList: " + mPreviewImageList.size());
        // A new pool drops holders cached from the previous adapter, whose badge visibility was
        // set when they were created.
        setRecycledViewPool(new RecycledViewPool());
        // Three columns, with scrolling disabled in both directions, so every cell is laid out in
        // place.
        setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // The decoration is added only once; adding it on every rebuild would stack the 4dp
        // spacing.
        if (itemDecorationAlbumColumns == null) {
            itemDecorationAlbumColumns = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(getContext(), 4), 3);
            addItemDecoration(itemDecorationAlbumColumns);
        }
        mNineAdapter = new NineAdapter();
        setAdapter(mNineAdapter);
    }

    public void setSingleImgSize(int singleImgSize) {
        this.mSingleImgSize = singleImgSize;
    }


    /**
     * Rebuilds at once; called before any data is set, the list is empty, so showAll is true and
     * no cells appear.
     */
    public void setMaxImgCount(int maxImgCount) {
        this.mMaxImgCount = maxImgCount;
        setManager();
    }

    public void setAdapter(NineGridLayoutAdapter<T> nineGridAdapter) {
    }

    class NineAdapter extends Adapter<ViewHolder> {

        /**
         * View types: TYPE_IMAGE shows no badge, TYPE_VIDEO shows the duration, TYPE_MORE shows
         * the count, and TYPE__VIDEO_MORE shows both.
         */
        final int TYPE_IMAGE = 0;
        final int TYPE_VIDEO = 1;
        final int TYPE_MORE = 2;
        final int TYPE__VIDEO_MORE = 3;


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            L.d("viewType: " + viewType);
            // Every type inflates the same layout; the type only decides which badges the holder
            // leaves visible.
            View layout = LayoutInflater.from(getContext()).inflate(R.layout.item_nine_grid, parent, false);
            ViewHolder holder = null;
            switch (viewType) {
                case TYPE_IMAGE:
                    holder = new ViewHolder(layout, false, false);
                    break;
                case TYPE_VIDEO:
                    holder = new ViewHolder(layout, true, false);
                    break;
                case TYPE_MORE:
                    holder = new ViewHolder(layout, false, true);
                    break;
                case TYPE__VIDEO_MORE:
                    holder = new ViewHolder(layout, true, true);
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The instanceof chain takes the first match, so the two attachment classes get their
            // own image choice before the general IPreviewModel branch is tried.
            T t = mPreviewImageList.get(position);
            if (t instanceof PostAttachment) {
                PostAttachment postAttachment = (PostAttachment) t;
                if (FileUtil.isVideo(postAttachment.fileName)) {
                    ImageLoader.displayImageWithGlideResize(getContext(), postAttachment.thumbnailPic, R.drawable.ic_default, holder.image);
                    // The duration is multiplied by 1000 and truncated to int before formatting,
                    // e.g. 2.5 becomes 2500.
                    holder.videoDuration.setText(DateUtil.durationToTime((int) (postAttachment.duration * 1000.0)));
                } else {
                    ImageLoader.displayImageWidthGlide(getContext(), QiNiuUtil.getMiddleUrl(((PostAttachment) t).getOriginUrl()), R.drawable.ic_default, holder.image);
                }
            } else if (t instanceof MessageAttachment) {
                MessageAttachment entity = (MessageAttachment) t;
                if (FileUtil.isVideo(entity.original_file_name)) {
                    ImageLoader.displayImageWithGlide(getContext(), entity.thumbnail_path, R.drawable.ic_default, holder.image);
                    holder.videoDuration.setText(DateUtil.durationToTime((int) (entity.duration * 1000.0)));
                } else {
                    ImageLoader.displayImageWithGlide(getContext(), entity.getOriginUrl(), R.drawable.ic_default, holder.image);
                }
            } else if (t instanceof IPreviewModel) {
                IPreviewModel iPreviewModel = (IPreviewModel) t;
                ImageLoader.displayImageWithGlideResize(getContext(), (iPreviewModel).getOriginUrl(), R.drawable.ic_default, holder.image);
            } else if (t instanceof File) {
                File file = (File) t;
                ImageLoader.displayImageWithGlideResize(getContext(), (file).getAbsolutePath(), R.drawable.ic_default, holder.image);
            }

            // Set on every cell but only visible in "more" holders; with 8 items and a cap of 6 it
            // reads "+  2".
            holder.moreCount.setText("+  " + (mPreviewImageList.size() - mMaxImgCount));
            RxViewUtil.clicks(holder.itemView)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (mOnImageItemClickListener != null) {
                                // The listener receives the live internal list, not a copy, so a
                                // later setImagesData changes what it holds.
                                mOnImageItemClickListener.onImageItemClick(position, mPreviewImageList);
                            }
                        }
                    });
        }


        @Override
        public int getItemCount() {
            // Example: with a cap of 6, 9 items give 6 cells and 4 items give 4 cells.
            return showAll ? mPreviewImageList.size() : mMaxImgCount;
        }


        @Override
        public int getItemViewType(int position) {
            T t = mPreviewImageList.get(position);
            int viewType = TYPE_IMAGE;
            if (t instanceof IPreviewModel) {
                IPreviewModel iPreviewModel = (IPreviewModel) t;
                if (FileUtil.isVideo(iPreviewModel.getFileName())) {
                    // The last cell becomes a "more" cell only when the list was cut off; with 9
                    // items and a cap of 6 that is position 5.
                    viewType = position == getItemCount() - 1 && !showAll ? TYPE__VIDEO_MORE : TYPE_VIDEO;
                } else {
                    viewType = position == getItemCount() - 1 && !showAll ? TYPE_MORE : TYPE_IMAGE;
                }
            } else {
                viewType = position == getItemCount() - 1 && !showAll ? TYPE_MORE : TYPE_IMAGE;
            }
            return viewType;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.tv_duration)
        public DrawableBoundsTextView videoDuration;
        @BindView(R.id.tv_count)
        public TextView moreCount;

        /**
         * Badge visibility is fixed here, once per holder, and is not changed when the holder is
         * bound to another cell of the same type.
         */
        public ViewHolder(View itemView, boolean showVideo, boolean showMoreView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (showVideo) {
                videoDuration.setVisibility(VISIBLE);
            } else {
                videoDuration.setVisibility(GONE);
            }

            if(showMoreView){
                moreCount.setVisibility(VISIBLE);
            }else {
                moreCount.setVisibility(GONE);
            }
        }
    }



    /**
     * Receives the tapped position and the full item list, including items hidden behind the "+N"
     * cell.
     */
    public interface OnImageItemClickListener<T> {
        void onImageItemClick(int position, ArrayList<T> previewImageList);
    }


}
