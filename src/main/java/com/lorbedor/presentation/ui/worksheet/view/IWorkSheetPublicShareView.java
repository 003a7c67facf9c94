package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Callbacks for the public share link of a worksheet view.
 */
public interface IWorkSheetPublicShareView extends IBaseView {
    void jumpToChatSelect(String publicShareUrl);

    void updateShareStatus(boolean open);
}
