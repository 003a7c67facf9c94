/*
 * Row holder for one saved filter in the filter dialog. The constructor inflates the row, binds
 * its views and routes two kinds of taps to the same listener. A tap on the row calls onClick and
 * a tap on the edit text calls onEditClick, each with the filter most recently passed to bind.
 * bind sets the name, the tick icon and whether and how the edit action appears.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetDialogFilterAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetDialogFilterNormalViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.tv_filter_name)
    TextView mTvFilterName;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;

    /**
     * Set only by bind; the click actions read it when tapped, so before the first bind they pass
     * null.
     */
    private WorkSheetFilterList mWorkSheetFilterList;

    public WorkSheetDialogFilterNormalViewHolder(ViewGroup parent, WorkSheetDialogFilterAdapter.OnFilterClickListener onFilterClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter_sizer, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener is allowed; taps are then dropped.
                if (onFilterClickListener != null) {
                    onFilterClickListener.onClick(mWorkSheetFilterList);
                }
            }
        });
        RxViewUtil.clicks(mTvEdit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterClickListener != null) {
                    onFilterClickListener.onEditClick(mWorkSheetFilterList);
                }
            }
        });
    }

    public void bind(WorkSheetFilterList workSheetFilterList, boolean canEditPublicFilter) {
        mWorkSheetFilterList = workSheetFilterList;
        mTvFilterName.setText(workSheetFilterList.name);
        mIvSelected.setVisibility(workSheetFilterList.isSelected ? View.VISIBLE : View.GONE);
        // filterId is dereferenced, so it must not be null. For example, "own" always hides the
        // edit text. A selected filter of type 1 shows "edit". A selected filter of another type
        // shows "edit" only when canEditPublicFilter is true, otherwise "view". Unselected filters
        // hide it.
        if (!workSheetFilterList.filterId.equals("unread")
                && !workSheetFilterList.filterId.equals("own")) {
            mTvEdit.setVisibility(workSheetFilterList.isSelected ? View.VISIBLE : View.GONE);
            if (workSheetFilterList.type == 1) {
                mTvEdit.setText(R.string.edit);
            } else {
                mTvEdit.setText(canEditPublicFilter ? R.string.edit : R.string.view);
            }
        } else {
            mTvEdit.setVisibility(View.GONE);
        }
    }
}
