package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the knowledge settings, which show the storage usage.
 */
public interface IKnowledgeSettingView extends IBaseView {

    void loadUsage(KcAccountUsage usage);
}
