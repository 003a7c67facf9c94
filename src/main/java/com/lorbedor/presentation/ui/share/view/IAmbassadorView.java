package com.lorbedor.presentation.ui.share.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View of the ambassador page.
 */
public interface IAmbassadorView extends IBaseView {

    void loadData(String sharedUrl);
}
