/*
 * Shows one file attachment in a RecyclerView row, either as a small icon for table view or as a
 * larger coloured card with file name and extension, plus an upload progress overlay. The
 * constructor inflates the item layout and binds the annotated fields through ButterKnife, which
 * must happen before bind reads them. bind changes the card's existing layout params object in
 * place, then sets the texts, background and overlay from the AttachmentUploadInfo it is given.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.reactnative.module.FileUploadModule;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.FileUtil;

public class TaskControlAttachmentFileViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.tv_file_ext)
    TextView mTvFileExt;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.iv_reupload)
    ImageView mIvReupload;
    @BindView(R.id.tv_uploading_text)
    TextView mTvUploadingText;
    @BindView(R.id.ll_uploading_container)
    LinearLayout mLlUploadingContainer;
    @BindView(R.id.card)
    CardView mCard;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.ll_signature_preview)
    LinearLayout mLlSignaturePreview;

    /**
     * Inflates with attachToRoot false so RecyclerView can attach the item itself;
     * ButterKnife.bind comes after super so itemView is already set.
     */
    public TaskControlAttachmentFileViewHolder(LayoutInflater inflater, ViewGroup parent){
        super(inflater.inflate(R.layout.item_taskcontrolattachment_file, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * The cast assumes the card's parent gives it margin-aware layout params; for example, with
     * mIsTableView true the card ends up 32dp wide and full height, with 4dp vertical margins.
     */
    public void bind(AttachmentUploadInfo info, boolean mIsTableView){
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mCard.getLayoutParams();
        // Holders are reused, so table view clears both texts and the background; otherwise a
        // name, extension or colour from an earlier card-mode bind would remain.
        if (mIsTableView) {
            layoutParams.width = DisplayUtil.dp2Px(32);
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mCard.setRadius(DisplayUtil.dp2Px(4));
            // Table view shows an icon picked from the original file name instead of the name and
            // extension texts.
            mImage.setImageResource(FileUtil.getFileTypeImgRes(info.originalFileName));
            mTvFileExt.setVisibility(View.GONE);
            mTvValue.setText("");
            mTvFileExt.setText("");
            mRlContainer.setBackgroundResource(R.color.transparent);
            layoutParams.setMargins(0, DisplayUtil.dp2Px(4), 0, DisplayUtil.dp2Px(4));
        }else {
            // Card mode is 112dp by 90dp with 8dp corners, and the background colour comes from
            // the file extension.
            layoutParams.width = DisplayUtil.dp2Px(112);
            layoutParams.height = DisplayUtil.dp2Px(90);
            mCard.setRadius(DisplayUtil.dp2Px(8));
            mTvValue.setText(info.originalFileName);
            mTvFileExt.setText(info.ext);
            mRlContainer.setBackgroundResource(FileUploadModule.getFileTypeColorRes(info.ext));
            layoutParams.setMargins(0, DisplayUtil.dp2Px(8), 0, DisplayUtil.dp2Px(8));
        }
        // status 2: upload in progress
        if (info.status == 2) {
            // The overlay text is taken from info.getPercent(); any other status hides the
            // overlay, so a reused holder does not keep showing an old upload.
            mLlUploadingContainer.setVisibility(View.VISIBLE);
            mTvUploadingText.setText(info.getPercent());
        } else {
            mLlUploadingContainer.setVisibility(View.GONE);
        }
    }
}
