/*
 * Callbacks for the server address settings screen: rendering the lists, refreshing, and the add,
 * edit and reset-confirm dialogs.
 */
package com.lorbedor.presentation.ui.other.view;

import com.lorbedor.data.model.local.other.APIEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View of the server address settings.
 */
public interface IApiSettingView extends IBaseView {

    /**
     * The six lists arrive in the order api, api socket, host, hr api, check api and upload.
     */
    void renderData(List<APIEntity> apiList, List<APIEntity> apiSocketList, List<APIEntity> hostList, List<APIEntity> hrApiList, List<APIEntity> checkApiList, List<APIEntity> uploadList);

    void refreshView();

    /**
     * Add and edit dialogs exist for five kinds; upload has none here.
     */
    void showApiAddDialog();

    void showApiSocketAddDialog();

    void showHostAddDialog();

    void showHrApiAddDialog();

    void showCheckApiAddDialog();

    void showApiEditDialog(APIEntity entity);

    void showApiSocketEditDialog(APIEntity entity);

    void showHostEditDialog(APIEntity entity);

    void showHrApiEditDialog(APIEntity entity);

    void showCheckApiEditDialog(APIEntity entity);

    void showResetConfirmDialog();
}
