/*
 * Lists attachments for preview in a RecyclerView, one row per AttachmentPreviewInfo, and reports
 * taps to an OnPreviewAction listener. Each bind checks the file name: pictures show a thumbnail
 * from the origin URL, and everything else shows a coloured card with name and extension. The same
 * name test runs again on tap to choose between image and file preview.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

import android.support.v7.widget.RecyclerView;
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
import com.lorbedor.presentation.reactnative.module.FileUploadModule;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentPreviewInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.FileUtil;

import java.util.List;

import rx.functions.Action1;

public class AttachmentPreviewAdapter extends RecyclerView.Adapter<AttachmentPreviewAdapter.AttachmentViewHolder> {
    private List<AttachmentPreviewInfo> mPreviewInfos;
    private OnPreviewAction mAction;

    public void setOnPreviewAction(OnPreviewAction action) {
        mAction = action;
    }

    /**
     * Stored by reference and fully redrawn; the listener, by contrast, reaches only rows bound
     * after it is set.
     */
    public void setPreviewInfos(List<AttachmentPreviewInfo> infos) {
        this.mPreviewInfos = infos;
        notifyDataSetChanged();
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttachmentViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        // The listener is read at bind time and captured by the row's click handler.
        holder.bind(mPreviewInfos.get(position), mAction);
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.getSize(mPreviewInfos);
    }

    /**
     * Static, so it holds no adapter reference and gets everything it needs through bind.
     */
    public static class AttachmentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.tv_file_name)
        TextView mTvFileName;
        @BindView(R.id.tv_file_ext)
        TextView mTvFileExt;
        @BindView(R.id.ll_file_container)
        LinearLayout mLlFileContainer;

        public AttachmentViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attachment_preview, parent, false));
            ButterKnife.bind(this, itemView);
        }

        public void bind(AttachmentPreviewInfo info, OnPreviewAction action) {
            if (FileUtil.isPicture(info.getFileName())) {
                mIvImage.setVisibility(View.VISIBLE);
                mLlFileContainer.setVisibility(View.GONE);
                ImageLoader.displayThumbnail(mIvImage.getContext(), info.getOriginUrl(), mIvImage);
            } else {
                mIvImage.setVisibility(View.GONE);
                mLlFileContainer.setVisibility(View.VISIBLE);
                // A reused holder may still have an image load aimed at this view from an earlier
                // picture row, so that request is cancelled.
                ImageLoader.cancelRequest(mIvImage.getContext(), mIvImage);
                mTvFileName.setText(FileUtil.getFileNameWithoutExtension(info.getFileName()));
                // Name and extension both come from the same file name string, split by FileUtil.
                mTvFileExt.setText(FileUtil.getFileExtension(info.getFileName()));
                // Unlike the check-list adapter, which passes the extension, this adapter looks up
                // the colour from the full file name.
                mLlFileContainer.setBackgroundColor(ResUtil.getColorRes(FileUploadModule.getFileTypeColorRes(info.getFileName())));
            }
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // With no listener set, the tap is dropped.
                    if (action != null) {
                        if (FileUtil.isPicture(info.getFileName())) {
                            action.onImagePreview(info);
                        } else {
                            action.onFilePreview(info);
                        }
                    }
                }
            });
        }
    }

    public interface OnPreviewAction {
        void onImagePreview(AttachmentPreviewInfo info);

        void onFilePreview(AttachmentPreviewInfo info);
    }
}
