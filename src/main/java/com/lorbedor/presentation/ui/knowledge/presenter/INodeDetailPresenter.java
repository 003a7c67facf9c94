/*
 * Declares a presenter for one node's detail: init takes the node id, getNode may return null, and
 * preview permission is set as an int bit value while edit and download permissions are set as
 * flags.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import android.support.annotation.Nullable;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface INodeDetailPresenter extends IPresenter {
    void init(String nodeId);
    @Nullable
    Node getNode();
    void getNodeDetail();
    void updatePreviewPermission(int bitValue);
    void updateEditPermission(boolean allowEdit);
    void updateDownloadPermission(boolean allowDownload);
}
