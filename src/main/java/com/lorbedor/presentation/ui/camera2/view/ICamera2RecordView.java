/*
 * Defines the callbacks through which results reach a camera record screen: share ids, relevance
 * lists, company settings, a created record, related-row updates, location and time stamps for
 * captured media, and scan outcomes. The interface holds no state and sets no call order, and each
 * method is a one-way notification that the implementing view renders.
 */
package com.lorbedor.presentation.ui.camera2.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

import me.kareluo.imaging.core.IMGLatlongTime;

public interface ICamera2RecordView extends IBaseView {

    void renderShareInfo(WorkSheetShareIds shareIds);

    void renderCanRelevanceList(String[] canRelevance, String bookDefaultSearch);

    void renderCompanySetting(CompanySetting companySetting, Company defCompany);

    void renderCreateSuccess(WorkSheetRecordHistoryEntity entity);

    void addRelevanceRowData(WorkSheetRelevanceRowData rowData, ArrayList<WorksheetTemplateControl> data);

    void updateEntityRelevanceRow(WorksheetRecordListEntity groupData, RowDetailData rowDetail, String text);

    /**
     * The isPic flag tells the implementer whether the stamp belongs to a picture, so one callback
     * can serve both cases.
     */
    void renderIMGLatlongTime(IMGLatlongTime latlongTime, boolean isPic);

    void handleScanResult(String decodeString, InvitationQrcodeEntity entity);

    void continueScan();
}
