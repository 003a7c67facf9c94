/*
 * Shows the title row of a worksheet record: the record's title, a worksheet name tag and the
 * owner's avatar, with taps on each reported by adapter position. The constructor inflates the row
 * layout, binds the three views and subscribes to their clicks once per holder. bind then fills
 * the views for each record and can run again when the holder is recycled. The edit permission is
 * fixed at construction and only decides which hint a title with a control hint shows.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.addressbook.LinkMovementClickMethod;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class WorkSheetControlTitleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_row_title)
    TextView mTvRowTitle;

    @BindView(R.id.iv_row_owner)
    ImageView mIvRowOwner;

    @BindView(R.id.tv_work_sheet)
    DrawableBoundsTextView mTvWorkSheet;

    /**
     * Taken from the parent, and used for string lookups and image loading in bind.
     */
    private final Context mContext;
    private final boolean mHasPermissionEdit;

    public WorkSheetControlTitleViewHolder(ViewGroup parent, boolean hasPermissionEdit, WorkSheetRecordDetailControlAdapter.OnHeadTitleClickListener onHeadTitleClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_sheet_title, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        mHasPermissionEdit = hasPermissionEdit;
        // Makes spans that MDStringFormatter adds to the title in bind react to touches.
        mTvRowTitle.setMovementMethod(LinkMovementClickMethod.getInstance());
        // The position is read at click time, so a recycled holder reports its current row; clicks
        // are ignored when no listener was given.
        RxViewUtil.clicks(mTvRowTitle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onHeadTitleClickListener != null) {
                    onHeadTitleClickListener.onTiitleClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mTvWorkSheet).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onHeadTitleClickListener != null) {
                    onHeadTitleClickListener.onWorkSheetTitleClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mIvRowOwner).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onHeadTitleClickListener != null) {
                    onHeadTitleClickListener.onRowOwnerClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl customControl,
                     WorkSheetDetail workSheetDetail,
                     RowDetailData rowDetailData) {
        // With a hint, editors see the control's own hint while others see the not_filled text;
        // without one the hint is cleared so a recycled row keeps no stale hint.
        if (!TextUtils.isEmpty(customControl.mHint)) {
            mTvRowTitle.setHint(mHasPermissionEdit ? customControl.mHint : itemView.getContext().getString(R.string.not_filled));
        } else {
            mTvRowTitle.setHint("");
        }

        // An empty value, or one that formats to an empty string, shows the unnamed text;
        // otherwise the formatted value is turned into a span with events enabled.
        if (!TextUtils.isEmpty(customControl.value)) {
            String formatValue = WorkSheetControlUtils.formatControlTitleValue(customControl, mContext);
            if (TextUtils.isEmpty(formatValue)) {
                mTvRowTitle.setText(mContext.getString(R.string.unnamed));
            } else {
                Spannable span = new MDStringFormatter(formatValue)
                        .addEvent(true, mTvRowTitle.getContext())
                        .format();
                mTvRowTitle.setText(span);
            }
        } else {
            mTvRowTitle.setText(mContext.getString(R.string.unnamed));
        }

        // With no worksheet detail the tag is hidden; a blank name shows the unnamed text,
        // otherwise the work_sheet_tag string is filled with the name.
        if (workSheetDetail == null) {
            mTvWorkSheet.setVisibility(View.GONE);
        } else {
            mTvWorkSheet.setVisibility(View.VISIBLE);
            mTvWorkSheet.setText(
                    TextUtils.isEmpty(workSheetDetail.mName) ? ResUtil.getStringRes(R.string.unnamed) :
                            ResUtil.getStringRes(R.string.work_sheet_tag, workSheetDetail.mName)
            );
        }

        // The avatar shows only when both the row data and its owner account exist; each branch
        // sets visibility so a recycled row never keeps the previous owner's image state.
        if (rowDetailData == null) {
            mIvRowOwner.setVisibility(View.GONE);
        } else if (rowDetailData.ownerAccount == null) {
            mIvRowOwner.setVisibility(View.GONE);
        } else {
            mIvRowOwner.setVisibility(View.VISIBLE);
            ImageLoader.displayCircleImage(mContext, rowDetailData.ownerAccount.avatar, R.drawable.default_avatar, mIvRowOwner);
        }
    }
}
