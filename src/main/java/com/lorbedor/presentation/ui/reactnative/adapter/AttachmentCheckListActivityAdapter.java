/*
 * Feeds a RecyclerView with upload attachments, one row per AttachmentUploadInfo, and forwards row
 * taps to an OnUploadAction listener. The caller sets the listener and the list, then the
 * RecyclerView asks getItemCount and onBindViewHolder; each bind picks a picture, video or
 * plain-file look from the info and an uploading, uploaded or failed look from its status. The
 * list and delete flag are read on every bind, and their setters call notifyDataSetChanged so
 * visible rows are redrawn. Tapping an uploaded row opens a preview together with all pictures and
 * videos, gathered by getUploadImages at tap time.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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

public class AttachmentCheckListActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnUploadAction mAction;
    private List<AttachmentUploadInfo> mUploadInfos;
    private boolean isDeleteMode;

    /**
     * No refresh happens here; rows already bound keep the listener they captured, so set it
     * before setUploadInfos for it to reach every row.
     */
    public void setOnUploadAction(OnUploadAction action) {
        mAction = action;
    }

    public void setDeleteMode(boolean isDeleteMode) {
        this.isDeleteMode = isDeleteMode;
        notifyDataSetChanged();
    }

    /**
     * The list is stored by reference, not copied, and each position is read from it on bind, so
     * later edits to it show only after another notify call.
     */
    public void setUploadInfos(List<AttachmentUploadInfo> infos) {
        this.mUploadInfos = infos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttachmentViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only attachment rows get data; the position indexes straight into mUploadInfos, so it
        // must stay within the size getItemCount reported.
        if (holder instanceof AttachmentViewHolder) {
            ((AttachmentViewHolder) holder).bind(mUploadInfos.get(position), isDeleteMode, mAction);
        }
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.getSize(mUploadInfos);
    }

    /**
     * Declared as an inner class rather than static, so its click handler can call the adapter's
     * getUploadImages on the current list.
     */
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
        @BindView(R.id.tv_video_duration)
        DrawableBoundsTextView mTvVideoDuration;
        @BindView(R.id.iv_del)
        ImageView mIvDel;

        /**
         * Inflates item_attachment_upload without attaching it, since the RecyclerView adds the
         * row itself, then binds the annotated fields to views in that row.
         */
        public AttachmentViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attachment_upload, parent, false));
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        public void bind(AttachmentUploadInfo info, boolean isDeleteMode, OnUploadAction action) {
            //图片VIew
            if (info.isPic) {
                mIvImage.setVisibility(View.VISIBLE);
                mLlFileContainer.setVisibility(View.GONE);
                mTvVideoDuration.setVisibility(View.GONE);
                // With no local thumbnail path the image is loaded from server and key joined as
                // plain strings, so any separator between them must already be in those values.
                if (TextUtils.isEmpty(info.thumbnailFullPath)) {
                    ImageLoader.displayThumbnail(mIvImage.getContext(), info.server + info.key, mIvImage);
                } else {
                    ImageLoader.displayThumbnail(mIvImage.getContext(), info.thumbnailFullPath, mIvImage);
                }
            }
            //视频
            else if (FileUtil.isVideo(info.getFileName())) {
                ImageLoader.displayImageWithGlide(mIvImage.getContext(), info.thumbnailPath, mIvImage);
                mTvVideoDuration.setVisibility(View.VISIBLE);
                mIvImage.setVisibility(View.VISIBLE);
                mLlFileContainer.setVisibility(View.GONE);
                // The duration is scaled by 1000 and truncated to int before formatting; for
                // example 12.5 becomes 12500.
                mTvVideoDuration.setText(DateUtil.durationToTime((int) (info.duration * 1000)));
            }
            //普通文件
            else {
                mIvImage.setVisibility(View.GONE);
                mLlFileContainer.setVisibility(View.VISIBLE);
                mTvVideoDuration.setVisibility(View.GONE);
                mIvImage.setVisibility(View.GONE);
                mLlFileContainer.setVisibility(View.VISIBLE);
                // Holders are reused, so an image load aimed at this view by an earlier picture
                // row is cancelled before the file card takes its place.
                ImageLoader.cancelRequest(mIvImage.getContext(), mIvImage);
                mTvFileName.setText(FileUtil.getFileNameWithoutExtension(info.originalFileName));
                mTvFileExt.setText(info.ext);
                // The card colour is picked from the extension alone, so files of one type share a
                // colour.
                mLlFileContainer.setBackgroundColor(ResUtil.getColorRes(FileUploadModule.getFileTypeColorRes(info.ext)));
            }
            //根据上传状态判断
            Action1<Void> onClick = null;
            // Only 1 and 3 have their own branch; any other value, 0 or 2 included, lands in
            // default, shows info.getPercent() in size-22 text and gets no tap action.
            switch (info.status) {
                default://上传中
                    mLlUploadingContainer.setVisibility(View.VISIBLE);
                    mIvReupload.setVisibility(View.GONE);
                    mTvUploadingText.setText(info.getPercent());
                    mTvUploadingText.setTextSize(22);
                    break;
                case 1://上传成功
                    mLlUploadingContainer.setVisibility(View.GONE);
                    onClick = new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // The image list is built when the tap happens, so it reflects the
                            // adapter's list at that moment, not at bind time.
                            action.onPreview(info, (ArrayList<AttachmentUploadInfo>) getUploadImages());
                        }
                    };
                    break;
                // Failed rows keep the overlay, show the reupload icon with smaller size-14 text,
                // and retry the upload on tap.
                case 3://上传失败
                    mLlUploadingContainer.setVisibility(View.VISIBLE);
                    mIvReupload.setVisibility(View.VISIBLE);
                    mTvUploadingText.setText(R.string.file_reupload);
                    mTvUploadingText.setTextSize(14);
                    onClick = new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            action.onReUpload(info);
                        }
                    };
                    break;
            }
            //item回调
            final Action1<Void> action1 = onClick;
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Taps do nothing while uploading, because no action was chosen, or when the
                    // adapter has no listener.
                    if (action != null && action1 != null) {
                        action1.call(aVoid);
                    }
                }
            });
        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_view)
        SquareLayout mRoot;

        public AddViewHolder(ViewGroup parent, OnUploadAction action) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_pic_file, parent, false));
            ButterKnife.bind(this, itemView);
            // Taps on the add tile call showWayDialog; with a null listener the tap is ignored.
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

    /**
     * 所有图片和视频
     */
    public List<AttachmentUploadInfo> getUploadImages() {
        // Keeps pictures, by the isPic flag, and videos, by file name, leaving plain files out;
        // these are the same tests that decide the row look in bind.
        return RxUtil.filter(mUploadInfos, new Func1<AttachmentUploadInfo, Boolean>() {
            @Override
            public Boolean call(AttachmentUploadInfo info) {
                return info.isPic
                        || FileUtil.isVideo(info.getFileName());
            }
        });
    }

    /**
     * Callbacks from rows to the screen that owns the list; the row taps in this adapter use
     * showWayDialog, onPreview and onReUpload.
     */
    public interface OnUploadAction {
        void showWayDialog();

        void onPreview(AttachmentUploadInfo info, ArrayList<AttachmentUploadInfo> uploadImages);

        void onReUpload(AttachmentUploadInfo info);

        void onDelete(AttachmentUploadInfo info);
    }
}
