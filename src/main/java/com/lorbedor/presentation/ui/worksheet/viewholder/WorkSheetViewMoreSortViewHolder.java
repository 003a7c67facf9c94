/*
 * Row holder for one sort rule in a list of sort items. The constructor inflates
 * item_worksheet_view_more_sort and routes taps on the delete icon and on the whole row to the
 * adapter's action listener, by position. bind resolves the rule's controlId against the supplied
 * control list through getControlById and shows the control name with its sort direction, or a
 * deleted label when no control in the list matches.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetViewMoreSortAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkSheetViewMoreSortViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_sort_value)
    TextView mTvSortValue;

    private final Context mContext;

    public WorkSheetViewMoreSortViewHolder(@NonNull ViewGroup parent, WorkSheetViewMoreSortAdapter.OnItemActionListener onItemActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_view_more_sort, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        // Delete taps report getLayoutPosition at click time. The listener is captured from the
        // constructor, and a null one makes taps do nothing.
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onItemActionListener != null) {
                    onItemActionListener.onDeleteClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onItemActionListener != null) {
                    onItemActionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorkSheetFilterItem sortItem, boolean showDelete, ArrayList<WorksheetTemplateControl> mLevelControlList) {
        // Visibility is set on every bind, so recycled rows always follow showDelete.
        mIvDelete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        WorksheetTemplateControl control = getControlById(sortItem.controlId, mLevelControlList);
        if (control != null) {
            mTvControlName.setText(control.mControlName);
            // The direction code is 2 for ascending and 1 otherwise; for example, isAsc true asks
            // the control for its type-2 sort text.
            mTvSortValue.setText(control.getSortStingBySortType(mContext, sortItem.isAsc ? 2 : 1));
            mTvSortValue.setVisibility(View.VISIBLE);
        } else {
            // An id with no matching control shows the deleted string and hides the emptied sort
            // value.
            mTvControlName.setText(R.string.deleted);
            mTvSortValue.setText("");
            mTvSortValue.setVisibility(View.GONE);
        }
    }

    /**
     * Linear scan that returns the first control whose mControlId equals controlId, so duplicate
     * ids resolve to the earliest one; an empty list or no match yields null.
     */
    public WorksheetTemplateControl getControlById(String controlId, ArrayList<WorksheetTemplateControl> mLevelControlList) {
        for (WorksheetTemplateControl control : mLevelControlList) {
            if (control.mControlId.equals(controlId)) {
                return control;
            }
        }
        return null;
    }
}
