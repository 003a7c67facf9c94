package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * The filter panel of a record list, as seen by the filter and sort pages shown inside it.
 */
public interface IWorksheetRecordFilterContainerView extends IBaseView {
    void enterSortFragment(WorksheetRecordFilter filter);

    void enterSortFragment2(String title, String[] titleValue, int recyclerViewPosition, int selectPosition);

    void enterFilterFragment2(ArrayList<TaskProjectOption> options, String controlId, int dataType, int selectSize);

    void gotoFirstPage();

    void goBack();

    void reset();

    WorksheetRecordFilter getFilter();
}
