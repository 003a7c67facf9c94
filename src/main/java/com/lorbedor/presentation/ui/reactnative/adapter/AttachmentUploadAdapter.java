/*
 * Feeds a RecyclerView with AttachmentUploadInfo entries and, in one configuration, a leading add
 * tile. When the adapter is for task uploads, is editable and is not in delete mode, position 0 is
 * an AddViewHolder and every entry sits one position later. In all other cases positions map
 * straight onto the list. getItemCount, getItemViewType and onBindViewHolder each test the same
 * three flags and must stay in step. Callers supply the list with setUploadInfos and a listener
 * with setOnUploadAction. The holders report add, reupload, delete and preview taps through that
 * listener, and AttachmentViewHolder.bind picks the image, video or file look and the status
 * overlay.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.SquareLayout;
import com.lorbedor.presentation.reactnative.module.FileUploadModule;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class AttachmentUploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view types: the add tile, and a row for one attachment.
     */
    private static final int TYPE_ADD_WAY = 1;
    private static final int TYPE_ITEM = 2;

    /**
     * Callbacks fired from the holders. showWayDialog comes from the add tile, and the other three
     * come from attachment rows.
     */
    public interface OnUploadAction {
        void showWayDialog();

        void onReUpload(AttachmentUploadInfo uploadInfo);

        void onDelete(AttachmentUploadInfo uploadInfo);

        void onPreview(int position, AttachmentUploadInfo uploadInfo, ArrayList<AttachmentUploadInfo> images);
    }

    /**
     * Stored by reference in setUploadInfos, so setIndexData changes the caller's list too.
     */
    private List<AttachmentUploadInfo> mUploadInfos;
    private final boolean mCanEdit;
    private final boolean mIsTaskUpload;

    private OnUploadAction mAction;
    /**
     * While true, the add tile is hidden and positions are no longer shifted by one.
     */
    private boolean isDeleteMode;

    public List<AttachmentUploadInfo> getUploadInfos() {
        return mUploadInfos;
    }

    public AttachmentUploadAdapter(boolean canEdit, boolean isTaskUpload) {
        this.mCanEdit = canEdit;
        this.mIsTaskUpload = isTaskUpload;
    }

    public void setOnUploadAction(OnUploadAction action) {
        mAction = action;
    }

    public void setDeleteMode(boolean deleteMode) {
        isDeleteMode = deleteMode;
        // A full refresh is needed because this flag changes both the item count and the view type
        // at position 0.
        notifyDataSetChanged();
    }

    public void setUploadInfos(List<AttachmentUploadInfo> uploadInfos) {
        this.mUploadInfos = uploadInfos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the two constants gets a null holder.
        return viewType == TYPE_ADD_WAY ? new AddViewHolder(parent, mAction)
                : viewType == TYPE_ITEM ? new AttachmentViewHolder(parent) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add tile has no data to bind. Its click handler is set once, in its constructor.
        if (holder instanceof AddViewHolder) {
        } else if (holder instanceof AttachmentViewHolder) {
            // Only the add-tile case subtracts one. For example, with three entries, editing
            // enabled and delete mode off, position 2 binds mUploadInfos.get(1).
            if (mIsTaskUpload) {
                if (mCanEdit) {
                    if (isDeleteMode) {
                        ((AttachmentViewHolder) holder).bind(mUploadInfos.get(position), isDeleteMode, mAction);
                    } else {
                        ((AttachmentViewHolder) holder).bind(mUploadInfos.get(position - 1), isDeleteMode, mAction);
                    }
                } else {
                    ((AttachmentViewHolder) holder).bind(mUploadInfos.get(position), isDeleteMode, mAction);
                }
            } else {
                ((AttachmentViewHolder) holder).bind(mUploadInfos.get(position), isDeleteMode, mAction);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add tile under the same condition as getItemViewType. For example,
        // three entries in task, editable, non-delete mode give 4, and any other mode gives 3.
        return mIsTaskUpload ? mCanEdit ? isDeleteMode ? CollectionUtil.getSize(mUploadInfos) : CollectionUtil.getSize(mUploadInfos) + 1 : CollectionUtil.getSize(mUploadInfos) : CollectionUtil.getSize(mUploadInfos);
    }

    /**
     * Keeps only the entries flagged isPic. A row passes this list to onPreview.
     */
    public List<AttachmentUploadInfo> getUploadImages() {
        return RxUtil.filter(mUploadInfos, new Func1<AttachmentUploadInfo, Boolean>() {
            @Override
            public Boolean call(AttachmentUploadInfo uploadInfo) {
                return uploadInfo.isPic;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Must match the +1 in getItemCount and the position - 1 in onBindViewHolder, or entries
        // are skipped or read out of range.
        return mIsTaskUpload && mCanEdit && !isDeleteMode && position == 0 ? TYPE_ADD_WAY : TYPE_ITEM;
    }

    /**
     * Replaces the entry in place with a remove and an add, and does not notify. Callers must
     * refresh the row themselves. An index outside the list makes List.remove throw.
     */
    public void setIndexData(int index, AttachmentUploadInfo uploadInfo) {
        mUploadInfos.remove(index);
        mUploadInfos.add(index, uploadInfo);
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_view)
        SquareLayout mRoot;
        /**
         * The listener is captured when the holder is created. A holder built before
         * setOnUploadAction keeps the old, possibly null, action.
         */
        public AddViewHolder(ViewGroup parent, final OnUploadAction action) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_pic_file, parent, false));
            ButterKnife.bind(this, itemView);
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (action != null) {
                        action.showWayDialog();
                    }
                }
            });
        }
    }

    public class AttachmentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.tv_file_name)
        TextView mTvFileName;
        @BindView(R.id.tv_file_ext)
        TextView mTvFileExt;
        @BindView(R.id.ll_file_container)
        LinearLayout mLlFileContainer;
        @BindView(R.id.iv_reupload)
        ImageView mIvReupload;
        @BindView(R.id.tv_uploading_text)
        TextView mTvUploadingText;
        @BindView(R.id.ll_uploading_container)
        LinearLayout mLlUploadingContainer;
        @BindView(R.id.ll_selected)
        LinearLayout mLlSelected;
        @BindView(R.id.iv_selected)
        ImageView mIvSelected;
        @BindView(R.id.iv_del)
        ImageView mIvDel;
        @BindView(R.id.tv_video_duration)
        DrawableBoundsTextView mTvVideoDuration;

        public AttachmentViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attachment_upload, parent, false));
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rebinding a recycled row sets every view's visibility on each branch, so no state is
         * left over from the previous entry.
         */
        @SuppressLint("SetTextI18n")
        public void bind(final AttachmentUploadInfo info, boolean showDelete, final OnUploadAction action) {

            if (info.isPic) {
                mIvImage.setVisibility(VISIBLE);
                mLlFileContainer.setVisibility(GONE);
                mTvVideoDuration.setVisibility(GONE);
                // Image source fallback order: thumbnail path, then local original path, then
                // server concatenated with key when both local paths are empty.
                if (TextUtils.isEmpty(info.thumbnailFullPath)) {
                    if (TextUtils.isEmpty(info.originalFileFullPath)) {
                        ImageLoader.displayThumbnail(mIvImage.getContext(), info.server + info.key, mIvImage);
                    } else {
                        ImageLoader.displayThumbnail(mIvImage.getContext(), info.originalFileFullPath, mIvImage);
                    }
                } else {
                    ImageLoader.displayThumbnail(mIvImage.getContext(), info.thumbnailFullPath, mIvImage);
                }

            } else {
                // 是否为视频
                if (FileUtil.isVideo(info.getFileName())) {
                    // Video rows show the thumbnailPath picture with a duration badge and hide the
                    // file block.
                    mIvImage.setVisibility(VISIBLE);
                    ImageLoader.displayImageWithGlide(mIvImage.getContext(), info.thumbnailPath, mIvImage);
                    mTvVideoDuration.setVisibility(VISIBLE);
                    mLlFileContainer.setVisibility(GONE);
                    // duration values below 1000 are taken as seconds and multiplied, others as
                    // milliseconds; e.g. 12 gives 12000 and 45000 stays 45000.
                    mTvVideoDuration.setText(DateUtil.durationToTime((int) (info.duration >= 1000 ? info.duration : info.duration * 1000)));
                } else {
                    mIvImage.setVisibility(GONE);
                    mTvVideoDuration.setVisibility(GONE);
                    mLlFileContainer.setVisibility(VISIBLE);
                    // Cancels any pending load for this recycled ImageView, so a late image from
                    // an earlier entry does not land in a file row.
                    ImageLoader.cancelRequest(mIvImage.getContext(), mIvImage);
                    mTvFileName.setText(FileUtil.getFileNameWithoutExtension(info.originalFileName));
                    mTvFileExt.setText(info.ext);
                    // The file block's background color is looked up from the file extension.
                    mLlFileContainer.setBackgroundColor(ResUtil.getColorRes(FileUploadModule.getFileTypeColorRes(info.ext)));
                }
            }

            final Action1<Void> onClick;
            // Status 0 and 2 show the percent at 22sp with delete visible. Status 1 hides the
            // overlay and delete and opens preview on tap. Status 3 shows the reupload text and
            // icon at 14sp. Any other value shows the percent without delete.
            switch (info.status) {
                case 0:
                    mLlUploadingContainer.setVisibility(VISIBLE);
                    mIvReupload.setVisibility(GONE);
                    mTvUploadingText.setText(info.getPercent());
                    mTvUploadingText.setTextSize(22);
                    mIvDel.setVisibility(VISIBLE);
                    // A null onClick makes the row ignore taps in this state.
                    onClick = null;
                    break;
                case 1:
                    mLlUploadingContainer.setVisibility(GONE);
                    mIvDel.setVisibility(GONE);
                    onClick = new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // getLayoutPosition counts the add tile when it is shown, so it can be
                            // one more than the entry's list index.
                            action.onPreview(getLayoutPosition(), info, (ArrayList<AttachmentUploadInfo>) getUploadImages());
                        }
                    };
                    break;
                case 3:
                    mLlUploadingContainer.setVisibility(VISIBLE);
                    mIvReupload.setVisibility(VISIBLE);
                    mTvUploadingText.setText(R.string.file_reupload);
                    mTvUploadingText.setTextSize(14);
                    mIvDel.setVisibility(VISIBLE);
                    onClick = new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            action.onReUpload(info);
                        }
                    };
                    break;
                case 2:
                    mLlUploadingContainer.setVisibility(VISIBLE);
                    mIvReupload.setVisibility(GONE);
                    mTvUploadingText.setText(info.getPercent());
                    mTvUploadingText.setTextSize(22);
                    mIvDel.setVisibility(VISIBLE);
                    onClick = null;
                    break;
                default:
                    mLlUploadingContainer.setVisibility(VISIBLE);
                    mIvReupload.setVisibility(GONE);
                    mTvUploadingText.setText(info.getPercent());
                    mTvUploadingText.setTextSize(22);
                    mIvDel.setVisibility(GONE);
                    onClick = null;
                    break;
            }
            // The row tap does something only when both a listener and a handler for the current
            // status exist.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (action != null && onClick != null) {
                        onClick.call(aVoid);
                    }
                }
            });
            // The selection overlay follows info.isSelected on every bind.
            mLlSelected.setVisibility(info.isSelected ? VISIBLE : GONE);
            // A delete tap always reports this holder's bound entry, provided a listener was
            // given.
            RxViewUtil.clicks(mIvDel).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (action != null) {
                        action.onDelete(info);
                    }
                }
            });
        }
    }
}
