/*
 * Declares the contract for a worksheet record detail screen. Most members are void callbacks that
 * take worksheet, row, control, app and company models to render or react to. A smaller set of
 * getters and boolean queries lets a caller read state back. No member has a body, so behaviour,
 * call order and null handling all belong to whichever class implements it. Several signatures
 * here are identical to ones in the tab, sun-row and record list view contracts, so a single class
 * can satisfy those shared members with one method each.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.support.v7.widget.Toolbar;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.FormulaIdValue;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Extending IBaseView means an implementer must also supply every member that base contract
 * declares, alongside the ones listed here.
 */
public interface IWorkSheetRecordDetailFragmentView extends IBaseView {
    void initAddData();

    /**
     * This is one of the few non-void members, together with getControls, getRowDetailData,
     * getCurUser, getEventBusId, getUpdateControlsJson, getUpdatePosLists and the boolean queries,
     * through which a caller pulls data out of the implementation instead of pushing it in.
     */
    WorkSheetDetail getWorkSheetDetail();

    void setWorkSheetId(String workSheetId);

    void setIsFromWorkflow(boolean isFromWorkflow);

    /**
     * The boolean here is a per-call argument, while isAddRecord() reports the implementation's
     * own answer; nothing in this contract forces the two to agree.
     */
    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, boolean isAddRecord);

    void renderDetail(RowDetailData rowDetailData);

    void renderAppDetail(AppDetailData appDetailData);

    void renderCommentCount(int count);

    void renderRowBtns(ArrayList<WorkSheetRowBtn> rowBtns);

    void renderSubUsers(List<Contact> contacts);

    /**
     * The result is a boxed Boolean, so the type admits null as well as true and false; an
     * implementation that unboxes it must handle the null case.
     */
    void startProcessResult(Boolean result, WorkSheetRowBtn rowBtn);

    void updateSunRow();

    void updateCurrentRelRowSuccess();

    void updateRelRelRowSuccess();

    /**
     * The parameter list matches renderAddSuccess in the sun-row view exactly, but it is not
     * either of the two shorter overloads in the record list view.
     */
    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> addRowEntities, WorkSheetRecordHistoryEntity historyEntity, int position, String rowId);

    void renderCreateSuccess(WorkSheetRecordHistoryEntity historyEntity, boolean isCreate, boolean isDraft);

    /**
     * Takes only an error code, whereas the record list view's intoErrorActivity also takes an app
     * id.
     */
    void intoErrorActivity(int errorCode);

    /**
     * The signature is identical to renderRelevanceWorkSheetDetail in the record list view, so one
     * method can serve both contracts.
     */
    void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, WorkSheetRowBtn item, boolean isListAddRecord, RowDetailData detail);

    void renderLongClickRelevanceDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, String addType, String linkRowId);

    /**
     * Unlike the record list view's method of the same name, the first argument is a
     * RowDetailData, not a WorkSheetDetail, so the two are separate overloads in any class
     * implementing both.
     */
    void renderMultipleRelevanceWorkSheetDetail(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRowBtn item, WorkSheetRelevanceRowData relevanceRowData);

    /**
     * The signature is identical to renderRelevanceRowAndEdit in the record list view.
     */
    void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRelevanceRowData relevanceRowData, WorkSheetRowBtn item);

    void onControlValueUpdated(WorksheetTemplateControl control);

    void renderRowEntity(WorkSheetRecordHistoryEntity historyEntity, WorksheetTemplateControl control, String rowId);

    void setCanEditable(boolean isAddRecord);

    void showWorkSheetNumDialog(Company item);

    void getWorkflowRowDetail(WorkSheetAndRowIdData workSheetAndRowIdData);

    void updateEntityRelevanceRow(WorksheetRecordListEntity entity, RowDetailData detailData, String controlId);

    void giveUpChange();

    void renderSunRowDetail(RowDetailData rowDetailData);

    void updateFormulaValue(ArrayList<FormulaIdValue> formulaValues);

    void removeRowCompletelySucess(String rowId);

    void restoreRowSuccess(String rowId);

    void allowAddRelevance(WorksheetTemplateControl control, WorkSheetDetail workSheetDetail);

    void exitAndSaveLastData();

    void showMultipleLevelDialog(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control);

    /**
     * Together with isChangeRelevanceRow, isEditMode, isHasDeletePermission, isAddRecord,
     * checkRange and checkMustInput, this returns a primitive boolean, so the implementation must
     * always answer with true or false, never null.
     */
    boolean hasUpdateRow();

    /**
     * Row ids come as a String array paired with a single control id; the type permits an empty or
     * null array, and this contract does not say which of those callers may pass.
     */
    void renderCanRelevanceList(String[] rowIds, String controlId);

    /**
     * The elements are boxed Integers, so individual entries may be null unless the implementation
     * guards against it.
     */
    void loadRolePermissions(ArrayList<Integer> rolePermissions);

    void loadSummaryRole(SummaryRole summaryRole);

    /**
     * The Toolbar type is the support-library one, so an implementation must pass an
     * android.support.v7.widget.Toolbar, not the platform android.widget.Toolbar.
     */
    void setToolbar(Toolbar toolbar);

    void onToolBarTextClick();

    void showAttachmentOverDialogByCompany(Company curCompany);

    void createWorkSheetRow();

    void updateWorkSheetRow();

    void createSunRowLocalSuccess(ArrayList<WorkSheetControlUploadBean> localBeans, String rowId, boolean isCreate, boolean isStagePage);

    void showAttachmentOverDialog(String warning);

    /**
     * A single entry point takes an image list, five different selection or recording events and a
     * list of upload infos, so callers pass one set of arguments whichever source produced the
     * attachments.
     */
    void intoAttachmentUploadActivity(ArrayList<ImageFile> imageFiles, ImageSelectResultEvent event, FileSelectResultEvent fileEvent
            , NodeSelectResultEvent nodeEvent, EventVideoRecordEnd videoEvent, LinkFileEvent linkEvent, List<AttachmentUploadInfo> entityList);

    String getEventBusId();

    void updateTitleSuccess(String title);

    void updateCurentMoreRowRelevanceSuccess();

    void askGiveUpUpdate();

    void askGiveUpAddRow();

    void publicShare();

    void previewNode(Node node);

    void needLoadUrl();

    void renderStageRelevanceRowDetail(String rowId, ArrayList<WorksheetTemplateControl> controls);

    ArrayList<WorksheetTemplateControl> getControls();

    void allowAddSunRelevance(WorksheetTemplateControl control, WorkSheetDetail workSheetDetail, int pageSize, boolean isAddRecord, String rowId);

    void updateUniqueValueToast(ArrayList<String> sameControlValues);

    void updateRowSuccess(ArrayList<WorksheetTemplateControl> controls, String rowId, ArrayList<WorksheetTemplateControl> isEmptys);

    void checkControlMoveDefault(WorksheetTemplateControl templateControl, boolean checkLoadDefaultAction);

    void addRowNumError();

    /**
     * The return is a plain String; its JSON shape is decided entirely by the implementation.
     */
    String getUpdateControlsJson();

    void deletesSuccess(String deletRowFrom);

    /**
     * The listener is a nested type of WorkflowDetailActivity, so this contract cannot compile
     * without that activity class.
     */
    void updateWorkSheetRowByWorkFlow(WorkflowDetailActivity.OnWorkSheetRowSubmitListener listener);

    void formulaError();

    void checkAutoScanRelevance();

    boolean checkRange();

    boolean checkMustInput();

    void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> addRowEntities, WorkSheetRecordHistoryEntity historyEntity);

    RowDetailData getRowDetailData();

    void renderRowsIdsValue(String[] rowIds, ArrayList<WorksheetTemplateControl> updateControls, String controlId);

    void renderControlRelevanceEntities(WorksheetTemplateControl templateControl, ArrayList<WorksheetRecordListEntity> addRowEntities, String[] rowIds);

    void showMoreActionDialog();

    void addRelevanceRowData(WorkSheetRelevanceRowData relevanceRowDataNew, ArrayList<WorksheetTemplateControl> updateControls);

    CurUser getCurUser();

    /**
     * The listener type is nested inside WorkSheetRecordDetailFragment, which couples this
     * interface to that concrete fragment class.
     */
    void setOnRecordDetailActionListener(WorkSheetRecordDetailFragment.OnRecordDetailActionListener onRecordDetailActionListener);

    boolean isChangeRelevanceRow();

    void renderShareInfo(WorkSheetShareIds workSheetShareIds);

    boolean isEditMode();

    void updateOwnerAccount(Contact selectContact);

    void loadCurrentCompany(Company company);

    boolean isHasDeletePermission();

    void initAddRecordData();

    void refreshCalculateValue();

    boolean isAddRecord();

    ArrayList<WorksheetTemplateControl> getUpdatePosLists();

    void resetOcrIndexAndList();

    void takeOCRPhoto();

    void closeOcrMode();

    /**
     * Accepts any List of rules, while most other collection parameters here demand an ArrayList
     * specifically.
     */
    void renderControlRules(List<WorkSheetControlRule> controlRules, boolean isEdite);

    void hideRefresh();
}
