package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Callbacks for creating, saving and deleting a custom filter.
 */
public interface IWorkSheetCustomFilterView extends IBaseView {
    void createFilterSuccess(WorkSheetFilterList workSheetFilterList);

    void deleteFilterSuccess();

    void saveFilterSuccess();
}
