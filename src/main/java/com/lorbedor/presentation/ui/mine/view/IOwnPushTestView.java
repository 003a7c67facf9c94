package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the push self-test.
 */
public interface IOwnPushTestView extends IBaseView {

    void updateDebugInfoData(DebugInfoData debugInfoData);
}
