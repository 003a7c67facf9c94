/*
 * Feeds a media picker grid: the first one or two positions are capture tiles for photo and video,
 * followed either by one thumbnail per ImageFile or, without permission, by a single
 * permission-request tile. showImageFile and showVideoFile decide whether both capture tiles
 * appear, and therefore whether file indexes are offset by two or by one; getItemCount,
 * getItemViewType and both bind methods have to agree on that offset. Taps on every tile go to one
 * SelectImageClickListener, read at click time. A "selection" payload redraws only the selected
 * look, animated, without reloading the thumbnail.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.custom.CircleCheckBox;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SelectImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * TYPE_TAKE_CAMERA and TYPE_TAKE_VIDEO share one layout and holder class and differ only in
     * the isVideo flag passed to CameraViewHolder.
     */
    private static final int TYPE_TAKE_CAMERA = 0;
    private static final int TYPE_TAKE_VIDEO = 1;
    private static final int TYPE_REQUEST_PERMISSION = 2;
    private static final int TYPE_IMAGE = 3;
    private static final int TYPE_VIDEO = 4;

    private LayoutInflater inflater;
    /**
     * Chooses between file thumbnails and the single permission-request tile after the capture
     * tiles.
     */
    private boolean hasPermission;
    /**
     * Kept by reference; a null list counts as zero files in getItemCount.
     */
    private ArrayList<ImageFile> imageFiles;
    /**
     * May be null; every click handler checks it before calling.
     */
    public SelectImageClickListener clickListener;
    private Context context;
    private boolean showImageFile = true;
    private boolean showVideoFile = true;

    public SelectImageAdapter(Context context, boolean hasPermission, boolean showImageFile, boolean showVideoFile, ArrayList<ImageFile> imageFiles) {
        this.context = context;
        this.hasPermission = hasPermission;
        this.imageFiles = imageFiles;
        this.showImageFile = showImageFile;
        this.showVideoFile = showVideoFile;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Sets the selected look at once, with no animation: selected tiles shrink to 0.8 and show the
     * check box, unselected ones return to 1.0 and hide it with INVISIBLE, so it keeps its space.
     */
    private static void setSelectState(View view, CircleCheckBox checkBox, boolean select) {
        if (select) {
            view.setScaleX(0.8F);
            view.setScaleY(0.8F);
            checkBox.setChecked(true, false);
            checkBox.setVisibility(View.VISIBLE);
        } else {
            view.setScaleX(1.0F);
            view.setScaleY(1.0F);
            checkBox.setChecked(false, false);
            checkBox.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_TAKE_CAMERA:
                viewHolder = new CameraViewHolder(inflater.inflate(R.layout.item_select_camera, parent, false), false);
                break;
            case TYPE_TAKE_VIDEO:
                viewHolder = new CameraViewHolder(inflater.inflate(R.layout.item_select_camera, parent, false), true);
                break;
            case TYPE_REQUEST_PERMISSION: {
                View view = inflater.inflate(R.layout.item_slelect_requestpermission, parent, false);
                // With only one capture tile shown, the request tile's width is set to screen
                // width minus 160 dp; with both shown it keeps the width from its layout.
                if (!(showVideoFile && showImageFile)) {
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int width = DisplayUtil.getScreenWidthPixel();
                    width -= DisplayUtil.dp2Px(160.0F);
                    lp.width = width;
                    view.setLayoutParams(lp);
                }
                viewHolder = new RequestPermissionViewHolder(view);
                break;
            }
            case TYPE_IMAGE: {
                viewHolder = new ImageHolder(inflater.inflate(R.layout.item_select_image, parent, false));
                break;
            }
            case TYPE_VIDEO: {
                viewHolder = new VideoHolder(inflater.inflate(R.layout.item_select_video, parent, false));
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List<Object> payloads) {
        // With no payload, super falls back to the two-argument onBindViewHolder for a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object p : payloads) {
                // Only the "selection" payload is handled, and only for image and video tiles; any
                // other payload leaves the holder as it is.
                if (p.equals("selection")) {
                    boolean click = false;
                    switch (getItemViewType(position)) {
                        case TYPE_IMAGE:
                            // Same offset as the full bind: with both capture tiles shown,
                            // position 5 reads imageFiles index 3; with one, index 4.
                            click = imageFiles.get(position - (showVideoFile && showImageFile ? 2 : 1)).click;
                            ImageHolder imageHolder = (ImageHolder) holder;
                            setSelectAnimator(imageHolder.image, imageHolder.check, click);
                            break;
                        case TYPE_VIDEO:
                            click = imageFiles.get(position - (showVideoFile && showImageFile ? 2 : 1)).click;
                            VideoHolder videoHolder = (VideoHolder) holder;
                            // For videos the whole ConstraintLayout is scaled, not just the
                            // thumbnail as for images.
                            setSelectAnimator(videoHolder.layout, videoHolder.check, click);
                            break;
                    }
                }
            }
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder _holder, final int position) {
        switch (getItemViewType(position)) {
            case TYPE_IMAGE: {
                final ImageHolder holder = (ImageHolder) _holder;
                // Subtracts the capture tiles before the list: position 2 with both kinds shown is
                // the first file, index 0.
                ImageFile imageFile = imageFiles.get(position - (showImageFile && showVideoFile ? 2 : 1));
                holder.displayImage(context, imageFile.path, R.drawable.ic_default);
                setSelectState(holder.image, holder.check, imageFile.click);
                // The listener receives the adapter position captured at this bind, which still
                // includes the one or two capture tiles, plus the thumbnail view.
                RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (clickListener != null)
                            clickListener.imageClick(holder.image, position);
                    }
                });
                break;
            }
            case TYPE_VIDEO: {
                final VideoHolder holder = (VideoHolder) _holder;
                ImageFile imageFile = imageFiles.get(position - (showImageFile && showVideoFile ? 2 : 1));
                holder.bind(context, imageFile.path, imageFile.duration, imageFile.click);
                RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (clickListener != null)
                            clickListener.imageClick(holder.image, position);
                    }
                });
                break;
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears the thumbnail through ImageLoader so a recycled holder is emptied before it shows
        // another file.
        if (holder instanceof ImageHolder) {
            ImageLoader.glideClear(context, ((ImageHolder) holder).image);
        } else if (holder instanceof VideoHolder) {
            ImageLoader.glideClear(context, ((VideoHolder) holder).image);
        }
    }

    @Override
    public int getItemCount() {
        // Both kinds shown: files plus two capture tiles with permission, else camera, video and
        // request tile, 3 in all. Example: 10 files gives 12.
        if (showVideoFile && showImageFile) {
            if (hasPermission)
                if (showImageFile && showVideoFile)
                    return imageFiles == null ? 2 : imageFiles.size() + 2;
                else
                    return imageFiles == null ? 1 : imageFiles.size() + 1;
            else
                return 3;
        } else if (hasPermission && (showVideoFile || showImageFile)) {
            // One kind shown, with permission: one capture tile plus the files.
            return imageFiles == null ? 1 : imageFiles.size() + 1;
        }
        // Covers a missing permission with one kind shown (capture tile plus request tile), and
        // permission with neither kind shown (camera and video tiles).
        return 2;
    }

    /**
     * Permission changes both the count and the view type of every position after the capture
     * tiles, hence the full refresh.
     */
    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
        notifyDataSetChanged();
    }

    /**
     * Skips the animation when both axes already match the target; the duration comes from the
     * platform's short animation time resource.
     */
    public void scaleView(@NonNull View view, @FloatRange(from = 0.0f, to = 1.0f) float scale) {
        if (view.getScaleX() != scale || view.getScaleY() != scale) {
            long duration = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
            view.animate().scaleX(scale).scaleY(scale).setDuration(duration).start();
        }
    }

    public void setClickListener(SelectImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // Camera/video entries come first; the files follow after them, or a permission request without permission
    @Override
    public int getItemViewType(int position) {
        // Each branch must return types for exactly the positions getItemCount allows, or
        // imageFiles.get would go out of range.
        if (showVideoFile && showImageFile) {
            if (!hasPermission) {
                if (position == 0) {
                    return TYPE_TAKE_CAMERA;
                } else if (position == 1) {
                    return TYPE_TAKE_VIDEO;
                } else {
                    return TYPE_REQUEST_PERMISSION;
                }
            } else {
                if (position == 0) {
                    return TYPE_TAKE_CAMERA;
                } else if (position == 1) {
                    return TYPE_TAKE_VIDEO;
                } else {
                    // Reached only from position 2 onward, which getItemCount allows only when
                    // imageFiles is non-null.
                    ImageFile imageFile = imageFiles.get(position - 2);
                    return imageFile.isVideo ? TYPE_VIDEO : TYPE_IMAGE;
                }
            }
        } else {
            if (!hasPermission) {
                // Position 0 is the capture tile of the shown kind; if neither kind is shown, it
                // is the video tile. Every later position is the request tile.
                return position == 0 ? (showImageFile ? TYPE_TAKE_CAMERA : TYPE_TAKE_VIDEO) : TYPE_REQUEST_PERMISSION;
            } else if (!showVideoFile && !showImageFile) {
                // Matches the count of 2 getItemCount returns for this case: camera then video,
                // with no file tiles.
                return position == 0 ? TYPE_TAKE_CAMERA : TYPE_TAKE_VIDEO;
            } else {
                if (position == 0) {
                    return showImageFile ? TYPE_TAKE_CAMERA : TYPE_TAKE_VIDEO;
                } else {
                    ImageFile imageFile = imageFiles.get(position - 1);
                    return imageFile.isVideo ? TYPE_VIDEO : TYPE_IMAGE;
                }
            }
        }
    }

    /**
     * Animated counterpart of setSelectState: it passes true to setChecked and animates the scale
     * through scaleView.
     */
    private void setSelectAnimator(View imageView, CircleCheckBox checkBox, boolean select) {
        checkBox.setChecked(select, true);
        if (select) {
            scaleView(imageView, 0.8F);
            checkBox.setVisibility(View.VISIBLE);
        } else {
            scaleView(imageView, 1.0F);
            checkBox.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Non-static, so its click handler reads the adapter's current clickListener; a listener set
     * after the holder was created is still used.
     */
    public class RequestPermissionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_request)
        public TextView tv_request;

        public RequestPermissionViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the subscription, since tv_request is null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            RxViewUtil.clicks(tv_request).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (clickListener != null) {
                        clickListener.requestPermissionClick();
                    }
                }
            });
        }
    }

    public class CameraViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public ImageView image;

        /**
         * isVideo picks both the icon and which listener callback a tap triggers.
         */
        public CameraViewHolder(View itemView, final boolean isVideo) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (isVideo) {
                image.setImageResource(R.drawable.ic_take_video_src);
            } else {
                image.setImageResource(R.drawable.ic_take_photo_src);
            }
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (clickListener != null) {
                        if (isVideo) {
                            clickListener.videoClick();
                        } else {
                            clickListener.cameraClick();
                        }
                    }
                }
            });
        }
    }

    /**
     * Static holders have no access to the adapter, so clicks on image and video tiles are wired
     * in onBindViewHolder instead.
     */
    public static class ImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.check)
        public CircleCheckBox check;

        public ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void displayImage(Context context, String path) {
            ImageLoader.displayRoundImageWithGlide(context, path, 8, image);
        }

        public void displayImage(Context context, String path, int defRes) {
            ImageLoader.displayRoundImageWithGlide(context, path, defRes, 8, image);
        }
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.check)
        public CircleCheckBox check;
        @BindView(R.id.tv_duration)
        public DrawableBoundsTextView tv_duration;
        @BindView(R.id.layout)
        public ConstraintLayout layout;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public VideoHolder(View itemView, boolean canSelect) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void displayImage(Context context, String path) {
            ImageLoader.displayRoundImageWithGlide(context, path, R.drawable.ic_default, 8, image);
        }

        public void displayImage(Context context, String path, int defRes) {
            ImageLoader.displayRoundImageWithGlide(context, path, defRes, 8, image);
        }

        /**
         * Loads the thumbnail with the default placeholder, fills the duration text and applies
         * the selected look without animation.
         */
        public void bind(Context context, String path, long duration, boolean select) {
            displayImage(context, path);
            // A duration of zero or less clears the text, so a recycled holder shows no old time.
            if (duration > 0) {
                String videoTime = DateUtil.durationToTime(duration);
                tv_duration.setText(videoTime);
            } else {
                tv_duration.setText("");
            }
            // Scales the whole layout, matching what the "selection" payload animates for videos.
            setSelectState(layout, check, select);
        }
    }


    /**
     * cameraClick and videoClick come from the capture tiles, requestPermissionClick from the
     * request text, and imageClick from a file tile with its thumbnail view and adapter position.
     */
    public interface SelectImageClickListener {
        void cameraClick();

        void videoClick();

        void requestPermissionClick();

        void imageClick(View view, int position);
    }
}
