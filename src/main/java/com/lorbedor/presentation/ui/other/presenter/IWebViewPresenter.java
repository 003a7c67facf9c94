package com.lorbedor.presentation.ui.other.presenter;

import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the web view: resolves the app's own links (files, shares, app library, worksheets)
 * that a page opens.
 */
public interface IWebViewPresenter extends IPresenter {

    void getNodeDetail(String nodeId);

    void getUserRootExist(String nodeId);

    void getDetailByUrl(String linkUrl);

    void getShareInfoByShareId(String shareId);

    void getAppLibraryDetail(String libraryId);

    void getCompanies(AppLibrary appLibrary);

    void installApp(String libraryId, String projectId);

    void getWorkSheetDetailInfo(String appId, String workSheetId, String viewId);

    void getWorkSheetDetailInfoOrCustomPage(String appId, String workSheetId, String viewId, String currentViewId);

    void getCompanyByIdAndShowDialog(String projectId);

    void getAppDetail(String appId);
}
