/*
 * Inflates an empty placeholder row for a filter's value list, and a tap anywhere on the row asks
 * to add a value. The click subscription is made once in the constructor, so the filter item and
 * listener it captures stay fixed for this holder's whole life. This holder has no method to
 * rebind it to another item.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetFilterTextTabAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetFilterTabEmptyAddViewHolder extends RecyclerView.ViewHolder {

    public WorkSheetFilterTabEmptyAddViewHolder(ViewGroup parent, WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener onFilterValuesActionListener, WorkSheetFilterItem workSheetFilterItem) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter_tab_empty, parent, false));
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener may be null, in which case a tap does nothing; the check runs at
                // tap time, not at construction.
                if (onFilterValuesActionListener != null) {
                    onFilterValuesActionListener.onAddValueClick(workSheetFilterItem);
                }
            }
        });
    }
}
