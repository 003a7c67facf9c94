/*
 * Shows one worksheet record as a row in a RecyclerView with selection support. The constructor
 * inflates the row and binds its views, then hides the value lines beyond the requested line
 * count. bind fills the title and up to three label/value pairs, the selection check and border,
 * the read and discussion markers on the title, and the cover image. refreshChecked can also be
 * called on its own to update only the selection look without rebinding the whole row.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Typeface;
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

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * mClRoot and mLlRoot are public, so code outside the holder can reach the row's root containers.
 */
public class WorkSheetRecordBatchViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    DrawableBoundsTextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.tv_sub_value)
    RecordListItemView mTvSubValue;
    @BindView(R.id.ll_sub_control)
    LinearLayout mLlSubControl;
    @BindView(R.id.tv_third_title)
    TextView mTvThirdTitle;
    @BindView(R.id.tv_third_value)
    RecordListItemView mTvThirdValue;
    @BindView(R.id.ll_third_control)
    LinearLayout mLlThirdControl;
    @BindView(R.id.tv_four_title)
    TextView mTvFourTitle;
    @BindView(R.id.tv_four_value)
    RecordListItemView mTvFourValue;
    @BindView(R.id.ll_four_control)
    LinearLayout mLlFourControl;
    @BindView(R.id.ll_value)
    LinearLayout mLlValue;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.cl_root)
    public LinearLayout mClRoot;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.ll_root)
    public LinearLayout mLlRoot;
    @BindView(R.id.ll_image)
    LinearLayout mLlImage;

    private final Context mContext;
    private final WorkSheetView mWorkSheetView;
    /**
     * Receives cover-image clicks, together with this holder and its current layout position.
     */
    private final LoadMoreAdapterItemClickListener mItemClickListener;

    private final String mAppId;

    public WorkSheetRecordBatchViewHolder(ViewGroup viewGroup, int showLine, boolean showCheck, WorkSheetView workSheetView, String appId, LoadMoreAdapterItemClickListener itemClickListener) {
        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_worksheet_histroy_batch, viewGroup, false));
        this.mContext = viewGroup.getContext();
        // Binding has to come before the switch below, since the switch reads the bound fields and
        // they are null until this call.
        ButterKnife.bind(this, itemView);
        mWorkSheetView = workSheetView;
        mItemClickListener = itemClickListener;
        // showLine sets how many lines are visible. For example, 2 keeps the title and the sub
        // pair but hides the third and fourth pairs. 1 hides all three pairs and removes the root
        // padding. Any value other than 1 to 3, such as 0 or 4, leaves every line visible.
        switch (showLine) {
            case 1:
                mTvSubTitle.setVisibility(View.GONE);
                mTvSubValue.setVisibility(View.GONE);
                mTvThirdValue.setVisibility(View.GONE);
                mTvThirdTitle.setVisibility(View.GONE);
                mTvFourTitle.setVisibility(View.GONE);
                mTvFourValue.setVisibility(View.GONE);
                mClRoot.setPadding(0, 0, 0, 0);
                break;
            case 2:
                mTvThirdValue.setVisibility(View.GONE);
                mTvThirdTitle.setVisibility(View.GONE);
                mTvFourTitle.setVisibility(View.GONE);
                mTvFourValue.setVisibility(View.GONE);
                break;
            case 3:
                mTvFourTitle.setVisibility(View.GONE);
                mTvFourValue.setVisibility(View.GONE);
                break;
        }
        this.mAppId = appId;
    }

    public void bind(WorksheetRecordListEntity data, boolean showCheck) {
        // The selection state is applied first so a recycled row never keeps the check icon or
        // border from the record it showed before.
        refreshChecked(data, showCheck);
        String title = WorkSheetControlUtils.formatControlTitleValue(data.getTitleControl(), mContext);
        mTvTitle.setText(title);
        mTvSubTitle.setText(data.getSubTitle());
        // Each value view gets the raw value together with its type, enum default and control, so
        // it can render the value according to the control type.
        mTvSubValue.setValue(data.getSubValue(),data.mSubType,data.getSubEnumDefault(),data.getSubControl());
        mTvThirdTitle.setText(data.getThirdTitle());
        mTvThirdValue.setValue(data.getThirdValue(), data.getThirdType(), data.getThridEnumDefault(), data.getThirdControl());
        mTvFourTitle.setText(data.getFourTitle());
        mTvFourValue.setValue(data.getFourValue(), data.getFourType(), data.getFourEnumDefault(), data.getFourtControl());

        // Both of these calls change only mTvTitle: the read state sets its typeface and the
        // discussion state sets its end icon.
        setReadStatus(data.isUnread);

        setDiscussStatus(data.mDiscussUnreads);

        // There are three cover outcomes. With no worksheet view or an empty coverCid, the whole
        // image area is GONE. With a cover configured but no cover control or an empty value, the
        // image is INVISIBLE, so its space is kept and the row's layout still lines up with rows
        // that have covers. Otherwise the cover is loaded.
        if (mWorkSheetView != null) {
            if (TextUtils.isEmpty(mWorkSheetView.coverCid)) {
                mLlImage.setVisibility(View.GONE);
            } else {
                if (data.coverControl != null) {
                    String value = data.coverControl.value;
                    if (!TextUtils.isEmpty(value)) {
                        mIvCover.setVisibility(View.VISIBLE);
                        Gson gson = new Gson();
                        ArrayList<AttachmentUploadInfo> attachmentUploadInfos = new ArrayList<>();
                        // The cover value is parsed into attachment entries, which loadImageClick
                        // then uses to load the image and handle clicks inside mLlImage and
                        // mIvCover.
                        attachmentUploadInfos = WorkSheetControlUtils.handleConverControl(data, value, gson, attachmentUploadInfos);
                        WorkSheetControlUtils.loadImageClick(data, attachmentUploadInfos, mWorkSheetView, mAppId, mContext, mLlImage, mIvCover);
                        RxViewUtil.clicks(mIvCover).subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                if (mItemClickListener != null) {
                                    // getLayoutPosition is read when the click happens, not when
                                    // the row is bound, so the reported position follows later
                                    // moves of the row.
                                    mItemClickListener.itemClickListener(WorkSheetRecordBatchViewHolder.this, getLayoutPosition());
                                }
                            }
                        });
                    } else {
                        mIvCover.setVisibility(View.INVISIBLE);
                    }
                } else {
                    mIvCover.setVisibility(View.INVISIBLE);
                }

            }
        } else {
            mLlImage.setVisibility(View.GONE);
        }
    }

    public void refreshChecked(WorksheetRecordListEntity data, boolean showCheck) {
        // The check icon's visibility depends only on showCheck, while the border and the icon
        // image follow data.isChecked(). A checked record therefore still shows its border when
        // the check icon is hidden.
        mIvSelected.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        // Setting the background to null removes the blue border drawable from unchecked rows.
        mClRoot.setBackground(data.isChecked() ? mContext.getResources().getDrawable(R.drawable.shape_3_white_blue_boder) : null);
        mIvSelected.setImageResource(data.isChecked() ? R.drawable.ic_row_selected_blue : R.drawable.ic_row_selected_gray);
    }

    // 设置讨论状态
    public void setDiscussStatus(boolean mDiscussUnreads) {
        // With unread discussion, the blue icon goes at the end of the title. Otherwise all title
        // drawables are cleared, so a recycled row does not keep an earlier record's icon.
        if (mDiscussUnreads) {
            mTvTitle.setCompoundDrawables(null, null, itemView.getContext().getDrawable(R.drawable.ic_new_blue), null);
        } else {
            mTvTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * An unread record gets a bold title. A read record is reset to Typeface.DEFAULT explicitly,
     * because a recycled row may still carry the bold style from the record it showed before.
     */
    public void setReadStatus(boolean isUnread) {
        if (isUnread) {
            mTvTitle.setTypeface(null, Typeface.BOLD);
        } else {
            mTvTitle.setTypeface(Typeface.DEFAULT);
        }
    }
}
