/*
 * Supplies record items to BaseHeaderAndFooterAdapter: for view type 2 it builds a
 * WorkSheetCalendarSchedulingAdapterItem carrying the WorkSheetView and page type, which that item
 * uses to decide its date headers.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.vm.WorksheetRecordListEntityVM;
import com.lorbedor.presentation.ui.base.adapter.BaseHeaderAndFooterAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class WorkSheetCalendarSchedulingAdapter extends BaseHeaderAndFooterAdapter<WorksheetRecordListEntityVM> {

    private final int mPageType;
    private final WorkSheetView mWorkSheetView;

    /**
     * The record list goes to the base class; the view and page type are kept only to pass into
     * each item built.
     */
    public WorkSheetCalendarSchedulingAdapter(Context context, List<WorksheetRecordListEntityVM> items, WorkSheetView workSheetView, int pageType) {
        super(context, items);
        mWorkSheetView = workSheetView;
        mPageType = pageType;
    }

    /**
     * Any view type other than 2 gets null from this method.
     */
    @Override
    public BaseAdapterItem onCreateItem(int viewType) {

        BaseAdapterItem item = null;

        switch (viewType) {
            // regular record item
            case 2:
                item = new WorkSheetCalendarSchedulingAdapterItem(mWorkSheetView, mPageType);
                break;
        }

        return item;
    }
}
