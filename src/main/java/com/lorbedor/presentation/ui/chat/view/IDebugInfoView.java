/*
 * Contract for a view that renders the network debug information it receives.
 */
package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IDebugInfoView extends IBaseView {

    void renderNetDebugInfo(DebugInfoData debugInfoData);
}
