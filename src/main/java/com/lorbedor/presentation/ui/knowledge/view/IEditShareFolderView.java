/*
 * The presenter shows a folder's detail through renderDetail and asks the view to confirm quitting
 * or deleting the folder.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import android.support.annotation.NonNull;

import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for editing a shared folder.
 */
public interface IEditShareFolderView extends IBaseView {

    /**
     * The detail must not be null.
     */
    void renderDetail(@NonNull RootDetail detail);

    void showQuitConfirmDialog();

    void showDeleteConfirmDialog();
}
