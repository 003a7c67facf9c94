/*
 * Holder for the trailing "add value" tile in a filter's value list. It inflates its layout with
 * no bound fields. Tapping the whole tile reports onAddValueClick with the filter item given at
 * construction. Because that item is captured once, the holder always reports the item it was
 * created for, even if reused elsewhere.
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

public class WorkSheetFilterAddTextTabViewHolder extends RecyclerView.ViewHolder {
    public WorkSheetFilterAddTextTabViewHolder(ViewGroup parent, WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener onFilterValuesActionListener, WorkSheetFilterItem workSheetFilterItem) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter_add_text_tab, parent, false));
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener is allowed; taps then have no effect.
                if (onFilterValuesActionListener != null) {
                    onFilterValuesActionListener.onAddValueClick(workSheetFilterItem);
                }
            }
        });
    }
}
