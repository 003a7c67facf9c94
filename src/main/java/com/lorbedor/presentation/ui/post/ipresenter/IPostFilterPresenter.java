package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.Calendar;

/**
 * Post filter: the groups and projects to pick from, and the label of the date range.
 */
public interface IPostFilterPresenter extends IPresenter {

    void getSelectableRange();

    void calculateFilterDateStr(Calendar startDate, Calendar endDate);
}
