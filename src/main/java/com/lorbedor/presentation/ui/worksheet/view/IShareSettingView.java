package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Callbacks for sharing a worksheet or a record.
 */
public interface IShareSettingView extends IBaseView {
    void showGetShareUrlError(Throwable e);

    void jumpToChatSelect(String shareUrl);

    void showEditShareRangeSuccess(boolean shareStatus);

    void restoreShareStatus(boolean status);
}
