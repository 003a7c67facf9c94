package com.lorbedor.presentation.ui.worksheet.view;

/**
 * The sort sheet of a worksheet list, as seen by the pages shown inside it.
 */
public interface IWorkSheetFilterSortView {
    void goBack();

    void enterSortFragment2(String title, String[] titleValues, String selectControlId, int selectPosition);
}
