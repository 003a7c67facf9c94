/*
 * Shows one field of a record inside a stage view, with an optional, shortened control-name label.
 * Whether the label shows is decided at construction and kept for the holder's lifetime. bind
 * hands the value, type, enum default and the whole control to the RecordListItemView, then fills
 * or hides the label.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

public class WorkSheetStageRowShowFiledViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.record_view)
    RecordListItemView mRecordView;

    @BindView(R.id.ll_root)
    RelativeLayout mLlRoot;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;

    private final boolean mShowControlName;

    public WorkSheetStageRowShowFiledViewHolder(@NonNull ViewGroup parent, boolean showControlName) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_stage_row_show_filed, parent, false));
        ButterKnife.bind(this, itemView);
        mShowControlName = showControlName;
    }

    public void bind(WorksheetTemplateControl data) {
        // The stage-view flag is set on every bind, ahead of setValue.
        mRecordView.setIsStageView(true);
        mRecordView.setValue(data.value, data.mType, data.mEnumDefault, data);
        if (mShowControlName) {
            mTvControlName.setVisibility(View.VISIBLE);
            // For system field ids the display name is looked up and written back into the data
            // object itself. The change therefore persists in the model that was passed in, not
            // just in this row.
            if (WorkSheetControlUtils.checkIsSystemFiled(data.mControlId)) {
                data.mControlName = WorkSheetControlUtils.getSystemNameById(data.mControlId);
            }
            if (!TextUtils.isEmpty(data.mControlName)) {
                // Names longer than six characters keep their first six characters plus an
                // ellipsis; for example, "Customer name" (13 characters) becomes "Custom…". Names
                // of six characters or fewer show unchanged.
                if (data.mControlName.length() > 6) {
                    mTvControlName.setText(data.mControlName.substring(0, 6) + "\u2026");
                } else {
                    mTvControlName.setText(data.mControlName);
                }
            } else {
                // An empty or null name clears the label, so a recycled holder does not keep the
                // previous field's name.
                mTvControlName.setText("");
            }
        } else {
            mTvControlName.setVisibility(View.GONE);
        }
    }
}
