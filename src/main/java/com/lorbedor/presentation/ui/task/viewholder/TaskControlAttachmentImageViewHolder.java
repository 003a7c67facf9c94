/*
 * Shows an image or video attachment thumbnail in a RecyclerView row, sized for table view or as a
 * card, with a duration label and an upload progress overlay. The constructor inflates the layout,
 * binds the fields through ButterKnife and fixes once whether the duration label is visible. bind
 * then sizes the card, loads the thumbnail through ImageLoader, writes the duration text and shows
 * or hides the overlay from the upload status.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.CardView;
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
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

public class TaskControlAttachmentImageViewHolder extends RecyclerView.ViewHolder{

    /**
     * Public, unlike the other fields, so code outside this package can reach the image view.
     */
    @BindView(R.id.image)
    public ImageView mImage;
    @BindView(R.id.tv_duration)
    DrawableBoundsTextView mTvDuration;
    @BindView(R.id.ll_uploading_container)
    LinearLayout mLlUploadingContainer;
    @BindView(R.id.iv_reupload)
    ImageView mIvReupload;
    @BindView(R.id.tv_uploading_text)
    TextView mTvUploadingText;
    @BindView(R.id.card)
    CardView mCard;

    public TaskControlAttachmentImageViewHolder(LayoutInflater inflater, ViewGroup parent, boolean isVideo){
        super(inflater.inflate(R.layout.item_taskcontrolattachment_image, parent, false));
        ButterKnife.bind(this, itemView);
        // bind never changes this visibility, so it stays as set here for the whole life of the
        // holder.
        mTvDuration.setVisibility(isVideo ? View.VISIBLE : View.GONE);
    }

    public void bind(AttachmentUploadInfo uploadInfo, boolean isImage, boolean mIsTableView){
        // The card's layout params are changed in place: table view gives 32dp wide, full height,
        // 4dp corners and margins; otherwise 112dp by 90dp with 8dp corners and margins.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mCard.getLayoutParams();
        if (mIsTableView) {
            layoutParams.width = DisplayUtil.dp2Px(32);
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mCard.setRadius(DisplayUtil.dp2Px(4));
            layoutParams.setMargins(0, DisplayUtil.dp2Px(4), 0, DisplayUtil.dp2Px(4));
        }else {
            layoutParams.width = DisplayUtil.dp2Px(112);
            layoutParams.height = DisplayUtil.dp2Px(90);
            mCard.setRadius(DisplayUtil.dp2Px(8));
            layoutParams.setMargins(0, DisplayUtil.dp2Px(8), 0, DisplayUtil.dp2Px(8));
        }
        // isImage true loads thumbnailFullPath, otherwise thumbnailPath; R.drawable.ic_default is
        // passed as the default drawable.
        ImageLoader.displayImageWithGlide(itemView.getContext(), isImage ? uploadInfo.thumbnailFullPath : uploadInfo.thumbnailPath, R.drawable.ic_default, mImage);
        try {
            // The duration is multiplied by 1000 and truncated to int, e.g. 2.5 gives 2500. If
            // formatting throws, the error is logged and the label keeps its earlier text.
            mTvDuration.setText(DateUtil.durationToTime((int) (uploadInfo.duration * 1000.0)));
        } catch (Exception e) {
            L.e(e);
        }
        // status 2: upload in progress
        if(uploadInfo.status == 2) {
            // The progress text comes from getPercent(); any other status hides the overlay so a
            // reused holder does not show stale progress.
            mLlUploadingContainer.setVisibility(View.VISIBLE);
            mTvUploadingText.setText(uploadInfo.getPercent());
        }
        else
            mLlUploadingContainer.setVisibility(View.GONE);
    }
}
