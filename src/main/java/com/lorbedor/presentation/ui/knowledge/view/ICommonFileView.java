/*
 * Declares the callbacks a file-list screen implements so other code can ask it to open action,
 * rename, delete and share dialogs, report move, star, delete and rename results by list position,
 * hand over nodes to download, and redraw its list.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ICommonFileView extends IBaseView {

    void showFileActionDialog(int pos);

    void showFolderActionDialog(int pos);

    void showFolderRenameDialog(Node result, int pos);

    void showFileRenameDialog(Node result, int pos);

    void showDeleteDialog(Node result, int pos);

    void showShareDialog(Node item);

    /**
     * Carries no position, unlike the other result callbacks, so the screen learns only that a
     * move finished.
     */
    void OnMoveNodeSuccess();

    void OnStarOptionSuccess(int pos, boolean isStar);

    void OnDeleteFileSuccess(int pos);

    void finishParentActivity();

    void onRenameFileSuccess(int pos, String node_name);

    void loadDataForDownload(List<Node> nodes);

    void showDownloadFolderFailed();

    void renderList();
}
