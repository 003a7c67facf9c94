package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the file preview of a knowledge node.
 */
public interface IKcFilePreviewView extends IBaseView {

    void OnStarOptionSuccess(boolean isStar);

    void loadDownloadedData();

    void updateDbFinish();
}
