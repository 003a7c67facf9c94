package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for sorting the sections and worksheets of an app.
 */
public interface IAppWorkSheetSectionSortPresenter extends IPresenter {

    void updateSort(AppDetailData appDetailData);
}
