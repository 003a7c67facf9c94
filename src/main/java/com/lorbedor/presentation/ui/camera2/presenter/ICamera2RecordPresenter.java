/*
 * Contract for the camera record presenter, covering scan lookups, fetching rows to link, row
 * creation, company settings and photo address lookup. Every method returns void and delivers its
 * results through the view.
 */
package com.lorbedor.presentation.ui.camera2.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.PhotoExifInfo;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface ICamera2RecordPresenter extends IPresenter {
    void getQrCodeEntity(String text);

    void getShareInfoByShareId(String shareId);

    /**
     * A non-empty viewId makes the check reject rows outside that view.
     */
    void getRelevanceRowByIdCheck(String workSheetId, String rowId, int getSystemControl, String appId, String viewId);

    /**
     * workSheetRowBtn may be null; instanceId is only sent when a button is given.
     */
    void createWorkSheetRow(String worksheetId, ArrayList<WorksheetTemplateControl> controls, String projectId, String appId, String viewId, WorkSheetRowBtn workSheetRowBtn,String instanceId);

    void getCanRelevanceRowList(String dataSource, String workSheetId, String rowId, String controlId, String appId, String viewId, String keywords);

    void getEntityRowId(WorksheetRecordListEntity worksheetRecordListEntity, String keywords);

    void getCompanySetting(Company company);

    void getAddressByLatLong(PhotoExifInfo photoExifInfo);
}
