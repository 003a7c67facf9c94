package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the picture preview of a knowledge node.
 */
public interface IKcPicPreviewView extends IBaseView {

    void OnStarOptionSuccess(boolean isStar);

    void loadDownloadedData();

    void updateDbFinish();
}
