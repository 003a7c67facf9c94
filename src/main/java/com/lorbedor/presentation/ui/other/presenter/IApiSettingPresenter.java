/*
 * Contract for the server address settings screen, with six kinds of entry: api, api socket, host,
 * hr api, check api and upload. Each kind has methods to get its defaults and current list and to
 * select, add, edit, remove and save entries. Alongside these come the argument-free initData,
 * save and reset.
 */
package com.lorbedor.presentation.ui.other.presenter;

import com.lorbedor.data.model.local.other.APIEntity;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Presenter of the server address settings: one list per kind of address, each with its defaults,
 * the selected entry and the user's own entries.
 */
public interface IApiSettingPresenter extends IPresenter {

    void initData();

    List<APIEntity> getDefaultApiList();

    List<APIEntity> getDefaultApiSocketList();

    List<APIEntity> getDefaultHostList();

    List<APIEntity> getDefaultHrApiList();

    List<APIEntity> getDefaultCheckApiList();

    List<APIEntity> getDefaultUploadList();

    List<APIEntity> getApiList();

    List<APIEntity> getApiSocketList();

    List<APIEntity> getHostList();

    /**
     * Among the current-list getters this one is named Approval, and no getHrApiList exists, while
     * the select, add, edit, remove and save methods use HrApi.
     */
    List<APIEntity> getApprovalApiList();

    List<APIEntity> getCheckApiList();

    List<APIEntity> getUploadList();

    void selectApi(APIEntity apiEntity);

    void selectApiSocket(APIEntity apiEntity);

    void selectHost(APIEntity apiEntity);

    void selectHrApi(APIEntity apiEntity);

    void selectCheckApi(APIEntity apiEntity);

    void selectUpload(APIEntity apiEntity);

    void addApi(APIEntity apiEntity);

    void addApiSocket(APIEntity apiEntity);

    void addHost(APIEntity apiEntity);

    void addHrApi(APIEntity apiEntity);

    void addCheckApi(APIEntity apiEntity);

    void addUploadApi(APIEntity apiEntity);

    /**
     * Each edit method takes the entity to change and its new url string.
     */
    void editApi(APIEntity apiEntity, String url);

    void editApiSocket(APIEntity apiEntity, String url);

    void editHost(APIEntity apiEntity, String url);

    void editHrApi(APIEntity apiEntity, String url);

    void editCheckApi(APIEntity apiEntity, String url);

    void editUploadApi(APIEntity apiEntity, String url);

    void removeApi(APIEntity apiEntity);

    void removeApiSocket(APIEntity apiEntity);

    void removeHost(APIEntity apiEntity);

    void removeHrApi(APIEntity apiEntity);

    void removeCheckApi(APIEntity apiEntity);

    void removeUploadApi(APIEntity apiEntity);

    void saveApiList();

    void saveApiSocketList();

    void saveHostList();

    void saveHrApiList();

    void saveCheckApiList();

    void saveUploadList();

    /**
     * save and reset take no arguments, unlike the per-kind save methods above.
     */
    void save();

    void reset();
}
