/*
 * Declares presenter calls to create, save and delete worksheet filters. saveFilterData takes the
 * same items, type, name and id as createFilter, plus an existing WorkSheetFilterList and a temId.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetCustomFilterPresenter extends IPresenter {
    void createFilter(String worksheetId, ArrayList<WorkSheetFilterItem> items, int filterType, String filterName, String filterId);
    void saveFilterData(WorkSheetFilterList worksheetFilter, ArrayList<WorkSheetFilterItem> items, int filterType, String filterName, String filterId, String temId);
    void deleteFilter(String filterId);
}
