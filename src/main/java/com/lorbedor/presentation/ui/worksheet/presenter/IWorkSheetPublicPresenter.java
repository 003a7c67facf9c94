package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the public share link of a worksheet view.
 */
public interface IWorkSheetPublicPresenter extends IPresenter {
    void initId(String appId, String worksheetId, String viewId, String worksheetName, String shareMessageTitle);

    void updateStatus(boolean isChecked);

    void share(int shareType, boolean shared, boolean shareOpened, String shareUrl, String text);
}
