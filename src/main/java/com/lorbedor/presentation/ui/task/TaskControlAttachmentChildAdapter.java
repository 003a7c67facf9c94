/*
 * Shows a task's attachments as image, video or file cells, with each view holder chosen from the
 * attachment's file name. getItemViewType sorts each entry into a type, first adding its ext to a
 * name that has no dot. onCreateViewHolder builds the matching holder, and onBindViewHolder sets
 * the edge margins, binds the data and wires a click. Clicks go to the UpLoadEditAction with the
 * parent position when one was supplied, and otherwise straight to PreviewUtil. The list,
 * table-view flag and task name are replaced through setters that each call notifyDataSetChanged,
 * and Glide loads are cleared when image holders are recycled.
 */
package com.lorbedor.presentation.ui.task;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlAttachmentFileViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlAttachmentImageViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TaskControlAttachmentChildAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private final int TYPE_FILE = 1;
    private final int TYPE_IMAGE = 2;
    private final int TYPE_VIDEO = 3;

    /**
     * When false, the outer margin of the first and last items drops from 16dp to 0.
     */
    private boolean mShowTopBottomPadding = true;

    /**
     * Index of this list within its parent, passed back through mUploadAction so the receiver
     * knows which parent row the attachment belongs to.
     */
    private int mParentPosition;

    /**
     * Null under the first constructor, in which case clicks open PreviewUtil directly.
     */
    private TaskControlAdapter.UpLoadEditAction mUploadAction;

    List<AttachmentUploadInfo> mUploadInfos;
    private String mTaskId;
    private String mTaskName;
    private int mTypeFrom;
    /**
     * Passed to each holder's bind; only the two-argument setUploadInfos sets it.
     */
    private boolean mIsTableView;

    public TaskControlAttachmentChildAdapter(List<AttachmentUploadInfo> uploadInfos, Context context, boolean showTopBottomPadding,
                                             String taskId, int typeFrom) {
        this.mUploadInfos = uploadInfos;
        this.mContext = context;
        this.mShowTopBottomPadding = showTopBottomPadding;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mTaskId = taskId;
        this.mTypeFrom = typeFrom;
    }

    public void setTaskName(String taskName) {
        this.mTaskName = taskName;
        notifyDataSetChanged();
    }

    /**
     * Always shows outer padding and routes clicks through upLoadEditAction, reporting
     * layoutPosition as the parent index.
     */
    public TaskControlAttachmentChildAdapter(List<AttachmentUploadInfo> uploadInfos, Context context, String taskId,
        int typeFrom, TaskControlAdapter.UpLoadEditAction upLoadEditAction, int layoutPosition) {
        this(uploadInfos, context, true, taskId, typeFrom);
        this.mParentPosition = layoutPosition;
        this.mUploadAction = upLoadEditAction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Any type other than image or video, TYPE_FILE included, gets the file holder; image and
        // video share one holder class, told apart by its boolean argument (true for video).
        switch (viewType) {
            case TYPE_IMAGE: {
                viewHolder = new TaskControlAttachmentImageViewHolder(mLayoutInflater, parent, false);
                break;
            }
            case TYPE_VIDEO: {
                viewHolder = new TaskControlAttachmentImageViewHolder(mLayoutInflater, parent, true);
                break;
            }
            default: {
                viewHolder = new TaskControlAttachmentFileViewHolder(mLayoutInflater, parent);
                break;
            }
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The first-position check runs before the last-position check, so a one-item list gets a
        // 16dp (or 0) left margin but only 4dp on the right.
        if (holder.getAdapterPosition() == 0) {
            float spx = 16f;
            if (!mShowTopBottomPadding) spx = 0;
            layoutParams.leftMargin = DisplayUtil.dp2Px(mContext, spx);
            layoutParams.rightMargin = DisplayUtil.dp2Px(mContext, 4f);
        } else if (holder.getAdapterPosition() == mUploadInfos.size() - 1) {
            float spx = 16f;
            if (!mShowTopBottomPadding) spx = 0;
            layoutParams.leftMargin = DisplayUtil.dp2Px(mContext, 4f);
            layoutParams.rightMargin = DisplayUtil.dp2Px(mContext, spx);
        } else {
            layoutParams.leftMargin = DisplayUtil.dp2Px(mContext, 4f);
            layoutParams.rightMargin = DisplayUtil.dp2Px(mContext, 4f);
        }
        holder.itemView.setLayoutParams(layoutParams);
        // position is final so the click listener reports the index this holder was bound at.
        final AttachmentUploadInfo uploadInfo = mUploadInfos.get(position);

        if (holder instanceof TaskControlAttachmentFileViewHolder) {
            ((TaskControlAttachmentFileViewHolder)holder).bind(uploadInfo, mIsTableView);
            RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // With a callback, the parent position, tapped index and whole list go to the
                    // parent; without one, only this attachment is converted to a file and
                    // previewed.
                    if(mUploadAction!=null) {
                        mUploadAction.filePreviewClick(mParentPosition,position,uploadInfo,mUploadInfos);
                    }else {
                        PreviewUtil.previewFile(mContext, RnModelUtil.uploadInfo2File(uploadInfo));
                    }

                }
            });
        } else if (holder instanceof TaskControlAttachmentImageViewHolder) {
            ((TaskControlAttachmentImageViewHolder) holder).bind(uploadInfo, getItemViewType(position) == TYPE_IMAGE, mIsTableView);
            RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if(mUploadAction!=null) {
                        mUploadAction.imagePreviewClick(mParentPosition,mUploadInfos,position,mTaskId,mTaskName,mTypeFrom);
                    }else {
                        // The start index comes from indexOf, which returns the index of the first
                        // entry equal to this one.
                        PreviewUtil.previewNormalImages(mContext, mUploadInfos, mUploadInfos.indexOf(uploadInfo), mTypeFrom, mTaskId, mTaskName);
                    }
                    }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items.
        return mUploadInfos != null ? mUploadInfos.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Non-empty names with no dot are rewritten in place, e.g. "report" with ext "pdf" becomes
        // "report.pdf", so later reads of originalFileName also see the extension.
        final AttachmentUploadInfo uploadInfo = mUploadInfos.get(position);
        if(!TextUtils.isEmpty(uploadInfo.originalFileName) && !uploadInfo.originalFileName.contains(".")){
            uploadInfo.originalFileName = uploadInfo.originalFileName+"."+uploadInfo.ext;
        }

        // Picture is tested before video, and anything that is neither is shown as a plain file.
        if (FileUtil.isPicture(uploadInfo.originalFileName)) {
            return TYPE_IMAGE;
        } else if (FileUtil.isVideo(uploadInfo.originalFileName)) {
            return TYPE_VIDEO;
        } else {
            return TYPE_FILE;
        }
    }

    public void setUploadInfos(ArrayList<AttachmentUploadInfo> uploadInfos) {
        mUploadInfos = uploadInfos;
        notifyDataSetChanged();
    }

    /**
     * Sets the table-view flag along with the list; the one-argument overload leaves the flag as
     * it was.
     */
    public void setUploadInfos(ArrayList<AttachmentUploadInfo> uploadInfos, boolean isTableView) {
        mUploadInfos = uploadInfos;
        mIsTableView = isTableView;
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops any pending image load into the recycled holder's image view before the cell is
        // reused.
        if (holder instanceof TaskControlAttachmentImageViewHolder) {
            ImageLoader.glideClear(holder.itemView.getContext(), ((TaskControlAttachmentImageViewHolder) holder).mImage);
        }
    }

    /**
     * Click listeners read this field when tapped, so later clicks report the new index without a
     * rebind.
     */
    public void setParentPosition(int parentPosition) {
        this.mParentPosition = parentPosition;
    }
}
