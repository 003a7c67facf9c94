package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the filter page of the date range.
 */
public interface IPostFilterTimeView extends IBaseView {

    void clearDate();

    void chooseStartDate();

    void chooseEndDate();

    void initDate();
}
