/*
 * Renders one attachment tile in a task in one of three looks: a picture thumbnail, a video frame
 * with its duration, or a colored file card showing the name and extension. bind also decides
 * whether the tile carries the "+ n" overlay. The constructor inflates and binds the views and
 * forwards clicks, with the row view and current position, to the optional listener. Holders are
 * reused, so every branch of bind sets the visibility of the image, the file card and the duration
 * label. The file branch also cancels any pending image load, so nothing from a previous item
 * shows through.
 */
package com.lorbedor.presentation.ui.task.viewholder;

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
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.reactnative.module.FileUploadModule;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import rx.functions.Action1;

public class TaskAttachmentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_file_name)
    TextView mTvFileName;
    @BindView(R.id.tv_file_ext)
    TextView mTvFileExt;
    @BindView(R.id.ll_file_container)
    LinearLayout mLlFileContainer;
    @BindView(R.id.tv_more_num)
    TextView mTvMoreNum;
    @BindView(R.id.ll_more_container)
    LinearLayout mLlMoreContainer;
    @BindView(R.id.tv_video_duration)
    DrawableBoundsTextView mTvVideoDuration;

    public TaskAttachmentViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_attachment, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(TaskAttachmentViewHolder.this.itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(AttachmentUploadInfo info, int limitNum, int size) {
        // The overlay appears only when limitNum is exactly 3 and shows size as given. For
        // example, limitNum 3 with size 5 shows "+ 5", and any other limitNum hides the overlay.
        if (limitNum == 3) {
            mLlMoreContainer.setVisibility(View.VISIBLE);
            mTvMoreNum.setText("+ " + String.valueOf(size));
        } else {
            mLlMoreContainer.setVisibility(View.GONE);
        }
        // isPic is checked before the file name, so a picture never reaches the video branch even
        // if its name would match.
        if (info.isPic) {
            mIvImage.setVisibility(View.VISIBLE);
            mLlFileContainer.setVisibility(View.GONE);
            mTvVideoDuration.setVisibility(View.GONE);
            // The image source is chosen in order: thumbnailFullPath, then originalFileFullPath,
            // then the plain concatenation of server and key with no separator added.
            if (TextUtils.isEmpty(info.thumbnailFullPath)) {
                if (TextUtils.isEmpty(info.originalFileFullPath)) {
                    ImageLoader.displayThumbnail(mIvImage.getContext(), info.server + info.key, mIvImage);
                } else {
                    ImageLoader.displayThumbnail(mIvImage.getContext(), info.originalFileFullPath, mIvImage);
                }
            } else {
                ImageLoader.displayThumbnail(mIvImage.getContext(), info.thumbnailFullPath, mIvImage);
            }
        } else if (FileUtil.isVideo(info.getFileName())) {
            ImageLoader.displayImageWithGlide(mIvImage.getContext(), info.thumbnailPath, mIvImage);
            mTvVideoDuration.setVisibility(View.VISIBLE);
            mIvImage.setVisibility(View.VISIBLE);
            mLlFileContainer.setVisibility(View.GONE);
            // duration is multiplied by 1000 and truncated to an int before formatting, so 12.5 is
            // passed as 12500. Java's narrowing clamps values above about 2.1 million to
            // Integer.MAX_VALUE.
            mTvVideoDuration.setText(DateUtil.durationToTime((int) (info.duration * 1000.0)));
        } else {
            mIvImage.setVisibility(View.GONE);
            mLlFileContainer.setVisibility(View.VISIBLE);
            mTvVideoDuration.setVisibility(View.GONE);
            // The image view is hidden in this branch, so its pending load is cancelled to keep a
            // reused tile from showing a late image.
            ImageLoader.cancelRequest(mIvImage.getContext(),mIvImage);
            mTvFileName.setText(FileUtil.getFileNameWithoutExtension(info.originalFileName));
            mTvFileExt.setText(info.ext);
            // The background color is picked from the extension through FileUploadModule's mapping
            // and then resolved to a color value by ResUtil.
            mLlFileContainer.setBackgroundColor(ResUtil.getColorRes(FileUploadModule.getFileTypeColorRes(info.ext)));
        }
    }
}
