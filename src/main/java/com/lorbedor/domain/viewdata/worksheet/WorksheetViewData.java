/*
 * Connects the screens to the worksheet repository, and turns raw record JSON into row models laid
 * out for list, stage, tree and relation views. Most methods forward their arguments to the
 * repository and return its RxJava Observable, sometimes adding a map step that caches or adjusts
 * the result. The generator methods parse each JSON string in a WorkSheetRecordHistoryEntity into
 * a WorksheetRecordListEntity. They then pick a title, up to three secondary slots (sub, third,
 * fourth) and show-control lists. The set*SpecialValue helpers rewrite unit and option values for
 * display. During a call the template's mControls list is shared, mutable state: several
 * generators prune it and then replace it with clones taken beforehand. The private getControlById
 * builds controls for the ids ctime, utime, caid and ownerid from the record's own fields.
 */
package com.lorbedor.domain.viewdata.worksheet;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.CheckControlUnique;
import com.lorbedor.data.model.net.worksheet.CopyRowResult;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.FormulaIdValue;
import com.lorbedor.data.model.net.worksheet.IndustryEntity;
import com.lorbedor.data.model.net.worksheet.ResultCountEntity;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetCommentDataSource;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetLog;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportRequestOnlyId;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.http.Url;

import rx.Observable;
import rx.functions.Func1;

/**
 * Keeps no per-call state of its own: apart from the three collaborators set in the constructor,
 * all state touched during row generation lives in the history entity, template, view and row
 * objects that callers pass in.
 */
public class WorksheetViewData extends BaseViewData<WorkSheet> {

    /**
     * Every Observable-returning method in this class calls this repository; it is not final, so
     * it can be reassigned after construction, unlike the discussion repository.
     */
    IWorksheetRepository mWorksheetRepository;
    private final IDiscussionRepository mDiscussionRepository;
    GlobalEntity mGlobalEntity;

    /**
     * Stores the three collaborators as given, without null checks; a null worksheet repository
     * would only fail once a method first calls it.
     */
    public WorksheetViewData(IWorksheetRepository worksheetRepository, IDiscussionRepository iDiscussionRepository, GlobalEntity globalEntity) {
        this.mWorksheetRepository = worksheetRepository;
        this.mDiscussionRepository = iDiscussionRepository;
        this.mGlobalEntity = globalEntity;
    }

    /**
     * Shorthand for the five-argument overload with isTemplate fixed to false.
     */
    public Observable<ArrayList<WorkSheetData>> getWorkSheets(String worksheetId, boolean getTemplate, String keywords, String projectId) {
        return mWorksheetRepository.getWorkSheets(worksheetId, getTemplate, keywords, projectId, false);
    }

    /**
     * getTemplate and isTemplate are separate flags; both reach the repository in this order,
     * after keywords and projectId.
     */
    public Observable<ArrayList<WorkSheetData>> getWorkSheets(String worksheetId, boolean getTemplate, String keywords, String projectId, boolean isTemplate) {
        return mWorksheetRepository.getWorkSheets(worksheetId, getTemplate, keywords, projectId, isTemplate);
    }

    /**
     * The industry id is passed straight through and no local filtering is applied to the returned
     * list.
     */
    public Observable<ArrayList<WorkSheetData>> getTemplateWorksheets(String industryId) {

        return mWorksheetRepository.getTemplateWorksheets(industryId);

    }


    /**
     * Returns the repository's list as is; this class neither caches nor sorts it.
     */
    public Observable<ArrayList<IndustryEntity>> getWorksheetIndustry() {
        return mWorksheetRepository.getWorksheetIndustry();
    }

    /**
     * The number of recently used worksheets requested is fixed at 20; callers cannot ask for a
     * different count.
     */
    public Observable<ArrayList<WorkSheet>> getLastUseWorksheet() {
        return mWorksheetRepository.getLastUseWorksheet(20);
    }

    /**
     * sourceType and sourceId are forwarded unchecked, so validating them is left to the caller or
     * the repository.
     */
    public Observable<WorkSheet> addWorkSheet(String name, String projectId, int sourceType, String sourceId) {
        return mWorksheetRepository.addWorkSheet(name, projectId, sourceType, sourceId);
    }

    public Observable<ArrayList<WorkSheet>> getTopWorkSheets() {
        return mWorksheetRepository.getTopWorkSheets();
    }

    /**
     * Sends the flag for a single worksheet id; the emitted Boolean is whatever the repository
     * produces.
     */
    public Observable<Boolean> editWorksheetTop(String worksheet_id, boolean is_top) {
        return mWorksheetRepository.editWorksheetTop(worksheet_id, is_top);
    }

    /**
     * Delegates to the three-argument overload with a null default title, so a successful result
     * is cached through setWorksheetInfo with a null title name.
     */
    public Observable<WorkSheetDetail> getOldWorkSheetDetailInfo(String worksheetId, boolean getTempalte) {
        return getOldWorkSheetDetailInfo(worksheetId, getTempalte, null);
    }

    /**
     * Sends an app id and the getViews flag with a null default title and has no map step, so
     * results obtained here are never passed to setWorksheetInfo, unlike the old-detail path.
     */
    public Observable<WorkSheetDetail> getAppWorkSheetDetailInfo(String worksheetId, boolean getTempalte, String appId, boolean getViews) {
        return mWorksheetRepository.getWorkSheetDetailInfo(worksheetId, getTempalte, null, appId, getViews);
    }

    /**
     * Calls the repository with a null app id and getViews false; because RxJava is lazy, the map
     * step below runs only when a subscriber receives the detail, not when this method returns.
     */
    public Observable<WorkSheetDetail> getOldWorkSheetDetailInfo(String worksheetId, boolean getTempalte, final String titleDefaultName) {
        return mWorksheetRepository.getWorkSheetDetailInfo(worksheetId, getTempalte, titleDefaultName, null, false).map(new Func1<WorkSheetDetail, WorkSheetDetail>() {
            @Override
            public WorkSheetDetail call(WorkSheetDetail workSheetDetail) {
                // Only a result code of 1 hands the detail to setWorksheetInfo; any other code
                // returns the same object without that side effect, so callers still have to check
                // mResultCode.
                if (workSheetDetail.mResultCode == 1) {
                    mWorksheetRepository.setWorksheetInfo(workSheetDetail, titleDefaultName);
                }
                return workSheetDetail;
            }
        });
    }

    /**
     * Forwards the id and the new button name unchanged.
     */
    public Observable<Boolean> editWorkSheetBtnName(String worksheetId, String btnName) {
        return mWorksheetRepository.editWorkSheetBtnName(worksheetId, btnName);
    }

    /**
     * Requests records with isGetWorksheet false and null app and view ids.
     */
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, int status, int pageIndex, int pageSize, boolean isUnRead, int getType, String defaultTitle) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType, false, null, null).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                // On result code 1 the entity's embedded mWorkSheetDetail is cached through
                // setWorksheetInfo with a null title; for any other code it is left uncached and
                // the entity is still emitted.
                if (workSheetRecordHistoryEntity.resultCode == 1) {
                    mWorksheetRepository.setWorksheetInfo(workSheetRecordHistoryEntity.mWorkSheetDetail, null);
                }
                return workSheetRecordHistoryEntity;
            }
        });
    }

    /**
     * Shortcut to the fifteen-argument overload with a null permission list.
     */
    public Observable<WorkSheetRecordHistoryEntity> getNewWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, int status, int pageIndex, int pageSize, boolean isUnRead, int getType, String defaultTitle, String appId, String viewId) {
        return getNewWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType, defaultTitle, appId, viewId, null);
    }

    /**
     * Requests records for the given app and view with isGetWorksheet fixed to false; the map step
     * hands the repository's entity on unchanged.
     */
    public Observable<WorkSheetRecordHistoryEntity> getNewWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, int status, int pageIndex, int pageSize, boolean isUnRead, int getType, String defaultTitle, String appId, String viewId, ArrayList<WorkSheetControlPermission> mControlPermissions) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType, false, appId, viewId).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                if (workSheetRecordHistoryEntity.resultCode == 1) {
                }
                return workSheetRecordHistoryEntity;
            }
        });
    }

    /**
     * Makes the same repository call as the fifteen-argument overload; the map returns its input,
     * so subscribers see exactly what the repository emitted.
     */
    public Observable<WorkSheetRecordHistoryEntity> getNewWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, int status, int pageIndex, int pageSize, boolean isUnRead, int getType, String defaultTitle, String appId, String viewId, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType, false, appId, viewId).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                return workSheetRecordHistoryEntity;
            }
        });
    }

    /**
     * Calendar requests go to their own repository method, which takes beginTime and endTime after
     * viewId in this positional order.
     */
    public Observable<WorkSheetRecordHistoryEntity> getCalendarWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, int status, int pageIndex, int pageSize, boolean isUnRead, int getType, String defaultTitle, String appId, String viewId, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView, String beginTime, String endTime) {
        return mWorksheetRepository.getCalendarWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType, false, appId, viewId, beginTime, endTime).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                return workSheetRecordHistoryEntity;
            }
        });
    }

    /**
     * Adds relationWorkSheetId as the fifteenth repository argument, which selects a different
     * repository overload from the one used by the variants above.
     */
    public Observable<WorkSheetRecordHistoryEntity> getNewWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, int status, int pageIndex, int pageSize, boolean isUnRead, int getType, String defaultTitle, String appId, String viewId, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView, String relationWorkSheetId) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType, false, appId, viewId, relationWorkSheetId).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                return workSheetRecordHistoryEntity;
            }
        });
    }


    /**
     * Passes layer to the eighteen-argument repository overload, with null kanban, control id and
     * relation worksheet id.
     */
    public Observable<WorkSheetRecordHistoryEntity> getLayerWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, int status, int pageIndex, int pageSize, boolean isUnRead, int getType, String defaultTitle, String appId, String viewId, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView, int layer) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType, false, appId, viewId, layer, null, null, null).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                return workSheetRecordHistoryEntity;
            }
        });
    }

    /**
     * The only record-history wrapper here that forwards a caller-chosen template flag,
     * getWrokSheetTemplate, together with layer, kanban, controlId and relationWorksheetId.
     */
    public Observable<WorkSheetRecordHistoryEntity> getGradeWorkSheetRecordHistoryByKanban(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, int status, int pageIndex, int pageSize, boolean isUnRead, int getType, String defaultTitle, String appId, String viewId, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView, int layer, String kanban, String controlId, String relationWorksheetId, boolean getWrokSheetTemplate) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType, getWrokSheetTemplate, appId, viewId, layer, kanban, controlId, relationWorksheetId).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                return workSheetRecordHistoryEntity;
            }
        });
    }

    /**
     * Stage records use their own repository method; isGetWorksheet is fixed to false, and
     * relationWorksheetId and kanbanKey follow viewId.
     */
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetStageRecordHistory(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, int status, int pageIndex, int pageSize, boolean isUnRead, int getType, String defaultTitle, String appId, String viewId, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView, String relationWorksheetId, String kanbanKey) {
        return mWorksheetRepository.getWorkSheetStageRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType, false, appId, viewId, relationWorksheetId, kanbanKey).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                return workSheetRecordHistoryEntity;
            }
        });
    }

    /**
     * Forwards the caller's isGetWorksheet flag with null app and view ids.
     */
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, int status, int pageIndex, int pageSize, boolean isUnRead, int getType, String defaultTitle, boolean isGetWorksheet, WorkSheetView workSheetView) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType, isGetWorksheet, null, null).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                return workSheetRecordHistoryEntity;
            }
        });
    }

    /**
     * Forwards isGetWorksheet together with the given app and view ids.
     */
    public Observable<WorkSheetRecordHistoryEntity> getNewWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, int status, int pageIndex, int pageSize, boolean isUnRead, int getType, String defaultTitle, boolean isGetWorksheet, String appId, String viewId) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType, isGetWorksheet, appId, viewId).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                return workSheetRecordHistoryEntity;
            }
        });
    }

    /**
     * Makes the same repository call as the overload above; the extra view argument does not
     * change the request.
     */
    public Observable<WorkSheetRecordHistoryEntity> getNewWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, int status, int pageIndex, int pageSize, boolean isUnRead, int getType, String defaultTitle, boolean isGetWorksheet, String appId, String viewId, WorkSheetView workSheetView) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType, isGetWorksheet, appId, viewId).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                return workSheetRecordHistoryEntity;
            }
        });
    }

    /**
     * Uses the filters endpoint with KeyRegular set to false and no map step, so the entity
     * arrives as the repository emits it and no rows are generated into mRecordListEntities.
     */
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryNoGenerate(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, int status, int pageIndex, int pageSize, boolean isUnRead, int getType, String defaultTitle, boolean isGetWorksheet, String relationWorksheetId, String rowId, String controlId, String appId, String viewId) {
        return mWorksheetRepository.getWorkSheetRecordHistoryFilters(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType, isGetWorksheet, appId, viewId, relationWorksheetId, rowId, controlId, false);
    }

    /**
     * Same as the overload above, but the caller's KeyRegular flag is passed as the last argument.
     */
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryNoGenerate(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, int status, int pageIndex, int pageSize, boolean isUnRead, int getType, String defaultTitle, boolean isGetWorksheet, String relationWorksheetId, String rowId, String controlId, String appId, String viewId, boolean KeyRegular) {
        return mWorksheetRepository.getWorkSheetRecordHistoryFilters(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType, isGetWorksheet, appId, viewId, relationWorksheetId, rowId, controlId, KeyRegular);
    }

    /**
     * 生成详情内容数据
     *
     * @param recordListEntityList
     * @param recordHistoryEntity
     */
    public void generatedEntity(List<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity recordHistoryEntity, int filterType, String titleName, boolean isviewdata) {
        // Runs the eight-argument generator with no permission list, no view and isCalendar false,
        // so every row gets the default layout from handleDefaultFiledShow and the template is
        // restored afterwards.
        generatedEntity(recordListEntityList, recordHistoryEntity, filterType, titleName, isviewdata, null, null, false);
    }

    public void generatedEntity(List<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity recordHistoryEntity, int filterType, String titleName, boolean isviewdata, WorkSheetView mWorkSheetView) {
        // Runs the eight-argument generator with the caller's view but no permission list and
        // isCalendar false.
        generatedEntity(recordListEntityList, recordHistoryEntity, filterType, titleName, isviewdata, null, mWorkSheetView, false);
    }

    /**
     * Unlike the eight-argument generator, this overload does not snapshot or restore the
     * template: controls removed for unreadable permissions stay removed from the caller's
     * template after the call.
     */
    public void generatedEntity(List<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity recordHistoryEntity, int filterType, String titleName, boolean isviewdata, ArrayList<WorkSheetControlPermission> notReadIds) {
        JsonParser parser = new JsonParser();
        Gson gson = new Gson();
        // A null or empty mDatas returns at once and leaves recordListEntityList untouched.
        if (recordHistoryEntity.mDatas == null || recordHistoryEntity.mDatas.length == 0) return;

        for (String item : recordHistoryEntity.mDatas) {
            // JsonParser throws on malformed text and getAsJsonObject throws when an item is not a
            // JSON object; nothing here catches either, so one bad item ends the whole call with
            // an exception.
            JsonObject obj = parser.parse(item).getAsJsonObject();
            WorksheetRecordListEntity entity = gson.fromJson(obj, WorksheetRecordListEntity.class);
            // A filterType of 9 forces the row's mDiscussUnreads flag to false, whatever the JSON
            // carried.
            if (filterType == 9) {
                entity.mDiscussUnreads = false;
            }
            // mTemplates and its mControls must be non-null whenever a notRead permission is
            // present. The pruning repeats for every record, but after the first pass nothing
            // further matches, because it edits the shared template list.
            if (notReadIds != null && notReadIds.size() > 0) {
                for (WorkSheetControlPermission id : notReadIds) {
                    // Title controls (mAttribute 1) are never removed, so a row always keeps its
                    // title even when that field is marked not readable.
                    if (id.notRead) {
                        Iterator<WorksheetTemplateControl> iterator = recordHistoryEntity.mTemplates.mControls.iterator();
                        while (iterator.hasNext()) {
                            WorksheetTemplateControl control = iterator.next();
                            if (control.mAttribute != 1) {
                                // Also removes controls whose mDataSource contains the unreadable
                                // id, which the eight-argument generator does not check.
                                if (control.mControlId.equals(id.controlId) || control.mDataSource.contains(id.controlId)) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                }
            }
            // Lays the row out from the pruned template, so unreadable controls can no longer
            // become a secondary slot.
            handleDefaultFiledShow(recordHistoryEntity, titleName, obj, entity);

            // With isviewdata true, only rows whose own isviewdata flag is set are added; with
            // false, every parsed row is added.
            if (isviewdata) {
                if (entity.isviewdata) {
                    recordListEntityList.add(entity);
                }
            } else {
                recordListEntityList.add(entity);
            }
        }
    }

    /**
     * 生成列表视图的视图内容
     */
    public void generatedEntity(List<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity recordHistoryEntity, int filterType, String titleName, boolean isviewdata, ArrayList<WorkSheetControlPermission> notReadIds, WorkSheetView mWorkSheetView, boolean isCalendar) {
        // Builds the list rows. The template is cloned, types 10010 and 22 are pruned, rows are
        // laid out per the view's custom display or the default layout, and the clones replace the
        // pruned list at the end.
        JsonParser parser = new JsonParser();
        Gson gson = new Gson();
        // A null or empty mDatas returns before the template is touched, so nothing needs
        // restoring on that path.
        if (recordHistoryEntity.mDatas == null || recordHistoryEntity.mDatas.length == 0) return;
        // Holds a deep copy of every template control taken before any pruning; it becomes the
        // template's list at the end, so the caller's template object ends up with a new list of
        // clones rather than its original list.
        ArrayList<WorksheetTemplateControl> mCacheRawControl = new ArrayList<>();
        // When mTemplates is null, no rows are generated at all, because the record loop sits
        // inside this block.
        if (recordHistoryEntity.mTemplates != null) {
            if (recordHistoryEntity.mTemplates.mControls != null) {
                for (WorksheetTemplateControl worksheetTemplateControl : recordHistoryEntity.mTemplates.mControls) {
                    mCacheRawControl.add(worksheetTemplateControl.clone());
                }
                // Removing types 10010 and 22 here means neither the title search, the custom
                // display slots nor handleDefaultFiledShow can pick them.
                Iterator<WorksheetTemplateControl> iterator = recordHistoryEntity.mTemplates.mControls.iterator();
                while (iterator.hasNext()) {
                    WorksheetTemplateControl control = iterator.next();
                    if (control.mType == 10010 || control.mType == 22) {
                        iterator.remove();
                    }
                }
            }
            for (String item : recordHistoryEntity.mDatas) {
                JsonObject obj = parser.parse(item).getAsJsonObject();
                WorksheetRecordListEntity entity = gson.fromJson(obj, WorksheetRecordListEntity.class);
                try {
                    // Every row shares one reference to the history entity's mRowDetailControls
                    // list; none of the rows get their own copy.
                    entity.mRowDetailControls = recordHistoryEntity.mRowDetailControls;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Keeps the raw JSON text of the record on the row alongside the parsed fields.
                entity.sourceValue = item;
                // Builds mAllControls from the template as it stands now, after the type pruning
                // but before the permission pruning below.
                addCustomBtnControls(recordHistoryEntity, obj, entity,isCalendar);
                if (filterType == 9) {
                    entity.mDiscussUnreads = false;
                }
                // Only exact control id matches are removed here; the mDataSource check used by
                // the older overload is not applied.
                if (notReadIds != null && notReadIds.size() > 0) {
                    for (WorkSheetControlPermission id : notReadIds) {
                        if (id.notRead) {
                            Iterator<WorksheetTemplateControl> iterator = recordHistoryEntity.mTemplates.mControls.iterator();
                            while (iterator.hasNext()) {
                                WorksheetTemplateControl control = iterator.next();
                                if (control.mAttribute != 1) {
                                    if (control.mControlId.equals(id.controlId)) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                    }
                }
                handleWorkSheetViewHideControls(recordHistoryEntity, mWorkSheetView);

                if (mWorkSheetView != null) {
                    // The cover control is cloned from the template, or built from the row for a
                    // system id, and given this record's raw JSON value for coverCid; if coverCid
                    // names no control, coverControl is left unset.
                    if (!TextUtils.isEmpty(mWorkSheetView.coverCid)) {
                        WorksheetTemplateControl coverControl = getControlById(entity, recordHistoryEntity.mTemplates.mControls, mWorkSheetView.coverCid);
                        if (coverControl != null) {
                            entity.coverControl = coverControl.clone();
                            entity.coverControl.value = getJsonString(mWorkSheetView.coverCid, obj);
                        }
                    }
                    // The abstract control follows the same rule as the cover: found or built via
                    // getControlById, cloned, then given the record's raw value for that id.
                    if (mWorkSheetView.mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId)) {
                        WorksheetTemplateControl coverControl = getControlById(entity, recordHistoryEntity.mTemplates.mControls, mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId);
                        if (coverControl != null) {
                            entity.abstractControl = coverControl.clone();
                            entity.abstractControl.value = getJsonString(mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId, obj);
                        }
                    }


                    // Custom display uses the view's displayControls list instead of template
                    // order; every row gets a fresh mShowControls list.
                    if (mWorkSheetView.customDisplay) {
                        entity.mShowControls = new ArrayList<>();
                        // lines counts the title plus one per display id and is capped at 4; for
                        // example 2 ids give 3, 5 ids give 6 capped to 4, and a null list gives 1.
                        int lines = (mWorkSheetView == null || mWorkSheetView.displayControls == null) ? 1 : mWorkSheetView.displayControls.size() + 1;
                        if (lines > 4) {
                            lines = 4;
                        }
                        entity.mLines = lines;
                        //处理标题
                        for (int i = 0; i < recordHistoryEntity.mTemplates.mControls.size(); i++) {
                            // Only the first title control is used; an empty value falls back to
                            // titleName, so a row never shows an empty title when titleName is
                            // set.
                            WorksheetTemplateControl control = recordHistoryEntity.mTemplates.mControls.get(i).clone();
                            if (control.mAttribute == 1) {
                                String value = getJsonString(control.mControlId, obj);
                                WorksheetTemplateControl mTitleControl = control.clone();
                                mTitleControl.value = value;
                                mTitleControl.mOrginType = control.mType;
                                entity.setTitleControl(mTitleControl);
                                entity.setTitle(TextUtils.isEmpty(value) ? titleName : value);
                                break;
                            }
                        }

                        if (mWorkSheetView.displayControls != null && mWorkSheetView.displayControls.size() > 0) {
                            for (String cId : mWorkSheetView.displayControls) {
                                WorksheetTemplateControl mTempControl = getControlById(entity, recordHistoryEntity.mTemplates.mControls, cId);
                                if (mTempControl != null) {
                                    mTempControl.value = getJsonString(mTempControl.mControlId, obj);
                                    // setSpecialValue rewrites the control's own value (unit
                                    // suffix or option JSON); the slot setters below instead read
                                    // the raw JSON again and convert it with their own helper.
                                    setSpecialValue(entity, mTempControl);
                                    if (mTempControl.mAttribute != 1) {
                                        entity.mShowControls.add(mTempControl);
                                    }
                                    // The slot conditions do not test mAttribute, so a title
                                    // control listed in displayControls is kept out of
                                    // mShowControls but can still take a secondary slot.
                                    if (entity.getSubControl() == null && lines > 1) {
                                        entity.setSubTitle(mTempControl.mControlName);
                                        entity.setSubControlId(mTempControl.mControlId);
                                        entity.setSubValue(getJsonString(mTempControl.mControlId, obj));
                                        entity.setSubType(mTempControl.mType);
                                        entity.setSubControl(mTempControl);
                                        entity.setSubEnumDefault(mTempControl.mEnumDefault);
                                        setSecondSpecialValue(entity, mTempControl);
                                    } else if (entity.getThirdControl() == null && lines > 2) {
                                        entity.setThirdTitle(mTempControl.mControlName);
                                        entity.setThirdControlId(mTempControl.mControlId);
                                        entity.setThirdValue(getJsonString(mTempControl.mControlId, obj));
                                        entity.setThirdType(mTempControl.mType);
                                        entity.setThirdControl(mTempControl);
                                        entity.setThridEnumDefault(mTempControl.mEnumDefault);
                                        setThirdSpecialValue(entity, mTempControl);
                                    } else if (entity.getFourtControl() == null && lines > 3) {
                                        entity.setFourTitle(mTempControl.mControlName);
                                        entity.setFourtControlId(mTempControl.mControlId);
                                        entity.setFourValue(getJsonString(mTempControl.mControlId, obj));
                                        entity.setFourType(mTempControl.mType);
                                        entity.setFourtControl(mTempControl);
                                        entity.setFourEnumDefault(mTempControl.mEnumDefault);
                                        setFourSpecialValue(entity, mTempControl);
                                    }

                                }
                            }
                        }

                    } else {
                        // A view without custom display falls back to template order, the same as
                        // when there is no view.
                        handleDefaultFiledShow(recordHistoryEntity, titleName, obj, entity);
                    }
                } else {
                    handleDefaultFiledShow(recordHistoryEntity, titleName, obj, entity);
                }

                // Under a view, rows whose isviewdata flag is false are skipped when isviewdata is
                // requested; with no view, every row is kept even then.
                if (isviewdata) {
                    if (mWorkSheetView != null && !entity.isviewdata) {
                        continue;
                    }
                    recordListEntityList.add(entity);
                } else {
                    recordListEntityList.add(entity);
                }
            }

            // restore the unfiltered controls
            recordHistoryEntity.mTemplates.mControls = mCacheRawControl;
        }
    }

    public void generatedEntity(List<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity recordHistoryEntity, int filterType, String titleName, boolean isviewdata, ArrayList<WorkSheetControlPermission> notReadIds, WorkSheetView mWorkSheetView, boolean isCalendar,int addIndex) {
        // Same steps as the eight-argument generator; the only difference is addIndex, which
        // controls whether rows outside the view are dropped.
        JsonParser parser = new JsonParser();
        Gson gson = new Gson();
        if (recordHistoryEntity.mDatas == null || recordHistoryEntity.mDatas.length == 0) return;
        // Snapshot of the unpruned controls; it replaces the template's list after the loop, as in
        // the eight-argument generator.
        ArrayList<WorksheetTemplateControl> mCacheRawControl = new ArrayList<>();
        if (recordHistoryEntity.mTemplates != null) {
            if (recordHistoryEntity.mTemplates.mControls != null) {
                for (WorksheetTemplateControl worksheetTemplateControl : recordHistoryEntity.mTemplates.mControls) {
                    mCacheRawControl.add(worksheetTemplateControl.clone());
                }
                // Types 10010 and 22 are removed before any row is built, so no layout step below
                // can select them.
                Iterator<WorksheetTemplateControl> iterator = recordHistoryEntity.mTemplates.mControls.iterator();
                while (iterator.hasNext()) {
                    WorksheetTemplateControl control = iterator.next();
                    if (control.mType == 10010 || control.mType == 22) {
                        iterator.remove();
                    }
                }
            }
            for (String item : recordHistoryEntity.mDatas) {
                JsonObject obj = parser.parse(item).getAsJsonObject();
                WorksheetRecordListEntity entity = gson.fromJson(obj, WorksheetRecordListEntity.class);
                try {
                    entity.mRowDetailControls = recordHistoryEntity.mRowDetailControls;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                entity.sourceValue = item;
                // mAllControls reflects the type pruning but not the permission pruning that
                // follows.
                addCustomBtnControls(recordHistoryEntity, obj, entity,isCalendar);
                if (filterType == 9) {
                    entity.mDiscussUnreads = false;
                }
                // Unreadable non-title controls are removed from the shared template by exact id;
                // the removal lasts until the snapshot is restored.
                if (notReadIds != null && notReadIds.size() > 0) {
                    for (WorkSheetControlPermission id : notReadIds) {
                        if (id.notRead) {
                            Iterator<WorksheetTemplateControl> iterator = recordHistoryEntity.mTemplates.mControls.iterator();
                            while (iterator.hasNext()) {
                                WorksheetTemplateControl control = iterator.next();
                                if (control.mAttribute != 1) {
                                    if (control.mControlId.equals(id.controlId)) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                    }
                }
                handleWorkSheetViewHideControls(recordHistoryEntity, mWorkSheetView);

                // Cover and abstract controls get per-row clones carrying the raw JSON value, so
                // later rows do not overwrite them.
                if (mWorkSheetView != null) {
                    if (!TextUtils.isEmpty(mWorkSheetView.coverCid)) {
                        WorksheetTemplateControl coverControl = getControlById(entity, recordHistoryEntity.mTemplates.mControls, mWorkSheetView.coverCid);
                        if (coverControl != null) {
                            entity.coverControl = coverControl.clone();
                            entity.coverControl.value = getJsonString(mWorkSheetView.coverCid, obj);
                        }
                    }
                    if (mWorkSheetView.mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId)) {
                        WorksheetTemplateControl coverControl = getControlById(entity, recordHistoryEntity.mTemplates.mControls, mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId);
                        if (coverControl != null) {
                            entity.abstractControl = coverControl.clone();
                            entity.abstractControl.value = getJsonString(mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId, obj);
                        }
                    }


                    if (mWorkSheetView.customDisplay) {
                        entity.mShowControls = new ArrayList<>();
                        // Same rule as before: title plus one per display id, capped at 4.
                        int lines = (mWorkSheetView == null || mWorkSheetView.displayControls == null) ? 1 : mWorkSheetView.displayControls.size() + 1;
                        if (lines > 4) {
                            lines = 4;
                        }
                        entity.mLines = lines;
                        //处理标题
                        for (int i = 0; i < recordHistoryEntity.mTemplates.mControls.size(); i++) {
                            WorksheetTemplateControl control = recordHistoryEntity.mTemplates.mControls.get(i).clone();
                            if (control.mAttribute == 1) {
                                String value = getJsonString(control.mControlId, obj);
                                WorksheetTemplateControl mTitleControl = control.clone();
                                mTitleControl.value = value;
                                mTitleControl.mOrginType = control.mType;
                                entity.setTitleControl(mTitleControl);
                                entity.setTitle(TextUtils.isEmpty(value) ? titleName : value);
                                break;
                            }
                        }

                        // Slots are filled in displayControls order, and a control only moves on
                        // to third or fourth once the earlier slot is taken.
                        if (mWorkSheetView.displayControls != null && mWorkSheetView.displayControls.size() > 0) {
                            for (String cId : mWorkSheetView.displayControls) {
                                WorksheetTemplateControl mTempControl = getControlById(entity, recordHistoryEntity.mTemplates.mControls, cId);
                                if (mTempControl != null) {
                                    mTempControl.value = getJsonString(mTempControl.mControlId, obj);
                                    setSpecialValue(entity, mTempControl);
                                    if (mTempControl.mAttribute != 1) {
                                        entity.mShowControls.add(mTempControl);
                                    }
                                    if (entity.getSubControl() == null && lines > 1) {
                                        entity.setSubTitle(mTempControl.mControlName);
                                        entity.setSubControlId(mTempControl.mControlId);
                                        entity.setSubValue(getJsonString(mTempControl.mControlId, obj));
                                        entity.setSubType(mTempControl.mType);
                                        entity.setSubControl(mTempControl);
                                        entity.setSubEnumDefault(mTempControl.mEnumDefault);
                                        setSecondSpecialValue(entity, mTempControl);
                                    } else if (entity.getThirdControl() == null && lines > 2) {
                                        entity.setThirdTitle(mTempControl.mControlName);
                                        entity.setThirdControlId(mTempControl.mControlId);
                                        entity.setThirdValue(getJsonString(mTempControl.mControlId, obj));
                                        entity.setThirdType(mTempControl.mType);
                                        entity.setThirdControl(mTempControl);
                                        entity.setThridEnumDefault(mTempControl.mEnumDefault);
                                        setThirdSpecialValue(entity, mTempControl);
                                    } else if (entity.getFourtControl() == null && lines > 3) {
                                        entity.setFourTitle(mTempControl.mControlName);
                                        entity.setFourtControlId(mTempControl.mControlId);
                                        entity.setFourValue(getJsonString(mTempControl.mControlId, obj));
                                        entity.setFourType(mTempControl.mType);
                                        entity.setFourtControl(mTempControl);
                                        entity.setFourEnumDefault(mTempControl.mEnumDefault);
                                        setFourSpecialValue(entity, mTempControl);
                                    }

                                }
                            }
                        }

                    } else {
                        handleDefaultFiledShow(recordHistoryEntity, titleName, obj, entity);
                    }
                } else {
                    handleDefaultFiledShow(recordHistoryEntity, titleName, obj, entity);
                }

                if (isviewdata) {
                    // With addIndex set to anything other than -1, rows whose isviewdata flag is
                    // false are kept even under a view; for example, addIndex 0 keeps such a row,
                    // while -1 drops it.
                    if (mWorkSheetView != null && !entity.isviewdata && addIndex == -1) {
                        continue;
                    }
                    recordListEntityList.add(entity);
                } else {
                    recordListEntityList.add(entity);
                }
            }

            // restore the unfiltered controls
            recordHistoryEntity.mTemplates.mControls = mCacheRawControl;
        }
    }

    /**
     * Fills mAllControls with one clone per template control, taking the row-detail definition for
     * the same id when one exists, and setting the record's value on each. Any exception is
     * printed and swallowed, so the list can be left partly filled.
     */
    private void addCustomBtnControls(WorkSheetRecordHistoryEntity historyEntity, JsonObject obj, WorksheetRecordListEntity entity,boolean isCalendar) {
        try {
            // The list is replaced on every call, so calling this twice for one row does not
            // duplicate entries.
            entity.mAllControls = new ArrayList<>();
            if (historyEntity.mTemplates != null) {
                // Reads the template as it stands at call time, so controls already pruned by the
                // generator are left out.
                for (WorksheetTemplateControl control : historyEntity.mTemplates.mControls) {
                    WorksheetTemplateControl cloneControl = control.clone();
                    if (historyEntity.mRowDetailControls != null) {
                        WorksheetTemplateControl rowDetailControl = getControlById(historyEntity.mRowDetailControls, control.mControlId);
                        // A row-detail control with the same id replaces the template definition,
                        // but the value still comes from the record JSON under the template's id.
                        if (rowDetailControl != null) {
                            cloneControl = rowDetailControl.clone();
                        }
                    }
                    cloneControl.value = getJsonString(control.mControlId, obj);
                    entity.mAllControls.add(cloneControl);
                }
            }

            // For calendar rows the four system fields are appended after the regular controls;
            // the private getControlById builds them from the row when the template lacks them, so
            // they are non-null unless that lookup throws.
            if (isCalendar) {
                WorksheetTemplateControl mTempControl = getControlById(entity, historyEntity.mTemplates.mControls, "caid");
                WorksheetTemplateControl owerControl = getControlById(entity, historyEntity.mTemplates.mControls, "ownerid");
                WorksheetTemplateControl ctimeControl = getControlById(entity, historyEntity.mTemplates.mControls, "ctime");
                WorksheetTemplateControl utimeControl = getControlById(entity, historyEntity.mTemplates.mControls, "utime");
                if (mTempControl != null) {
                    entity.mAllControls.add(mTempControl);
                }
                if (owerControl != null) {
                    entity.mAllControls.add(owerControl);
                }
                if (ctimeControl != null) {
                    entity.mAllControls.add(ctimeControl);
                }
                if (utimeControl != null) {
                    entity.mAllControls.add(utimeControl);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares against literals, so a null id returns false instead of throwing.
     */
    public static boolean checkIsSystemFiled(String controlId) {
        return "caid".equals(controlId) || "ownerid".equals(controlId) ||
                "ctime".equals(controlId) || "utime".equals(controlId);
    }

    /**
     * Linear search returning the stored control itself, not a clone, so changes to the result
     * affect the caller's list; null for a null or empty list or no match. Every control must have
     * a non-null mControlId, since equals is called on it.
     */
    public WorksheetTemplateControl getControlById(ArrayList<WorksheetTemplateControl> controls, String viewControl) {
        if (controls == null || controls.isEmpty())
            return null;
        for (WorksheetTemplateControl tempControl : controls) {
            if (tempControl.mControlId.equals(viewControl))
                return tempControl;
        }
        return null;
    }

    /**
     * Default layout: the line count is the template size capped at 4. Readable non-title controls
     * are added to mShowControls with converted values, then the title is set, then mLines decides
     * how many secondary slots are filled in template order. mTemplates and its mControls must be
     * non-null.
     */
    private void handleDefaultFiledShow(WorkSheetRecordHistoryEntity recordHistoryEntity, String titleName, JsonObject obj, WorksheetRecordListEntity entity) {
        int size = recordHistoryEntity.mTemplates.mControls.size();
        // For example 6 template controls give 4 lines, 2 give 2, and an empty template gives 0,
        // in which case no slot branch runs.
        entity.mLines = size > 4 ? 4 : size;
        int titleIndex = -1;

        entity.mShowControls.clear();
        for (WorksheetTemplateControl control : recordHistoryEntity.mTemplates.mControls) {
            if (control.mAttribute != 1) {
                // parseFiledPermission is called on the shared template control, not a clone, so
                // the filedPermissionView flag it sets stays on the template for later rows.
                control.parseFiledPermission(2);
                if (control.filedPermissionView) {
                    WorksheetTemplateControl temp = control.clone();
                    temp.value = getJsonString(control.mControlId, obj);
                    setSpecialValue(entity, temp);
                    entity.mShowControls.add(temp);
                }
            }
        }

        //处理标题
        for (int i = 0; i < size; i++) {
            WorksheetTemplateControl control = recordHistoryEntity.mTemplates.mControls.get(i).clone();
            if (control.mAttribute == 1) {
                String value = getJsonString(control.mControlId, obj);
                // For a type 29 title the value is parsed as a list of WorkSheetRelevanceRowData;
                // the first item's sourcevalue is parsed as JSON and the field named by
                // sourceTitleControlId becomes the title. Any parse failure keeps the raw value.
                if (control.mType == 29) {
                    try {
                        java.lang.reflect.Type type = new TypeToken<List<WorkSheetRelevanceRowData>>() {
                        }.getType();
                        Gson gson = new Gson();
                        List<WorkSheetRelevanceRowData> rowDatas = gson.fromJson(value, type);
                        if (rowDatas != null && rowDatas.size() > 0) {
                            JsonParser parser = new JsonParser();
                            JsonObject sourcevalueJsonObject = parser.parse(rowDatas.get(0).sourcevalue).getAsJsonObject();
                            value = getJsonString(control.sourceTitleControlId, sourcevalueJsonObject);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                WorksheetTemplateControl mTitleControl = control.clone();
                mTitleControl.value = value;
                mTitleControl.mOrginType = control.mType;
                entity.setTitleControl(mTitleControl);
                // titleIndex records where the title sits so the slot loops below skip it; with no
                // title control it stays -1 and every control is eligible.
                entity.setTitle(TextUtils.isEmpty(value) ? titleName : value);
                titleIndex = i;
                break;
            }
        }

        // Two lines: the first non-title control becomes sub; meeting a type 22 or 10010 control
        // first lowers mLines to 1, but the loop continues and a later control can still fill sub.
        if (entity.mLines == 2) {
            for (int i = 0; i < size; i++) {
                WorksheetTemplateControl control = recordHistoryEntity.mTemplates.mControls.get(i).clone();
                if (i != titleIndex) {
                    if (control.mType == 22 || control.mType == 10010) {
                        entity.mLines = 1;
                    } else {
                        entity.setSubTitle(control.mControlName);
                        entity.setSubControlId(control.mControlId);
                        entity.setSubValue(getJsonString(control.mControlId, obj));
                        entity.setSubType(control.mType);
                        entity.setSubControl(control);
                        entity.setSubEnumDefault(control.mEnumDefault);
                        setSecondSpecialValue(entity, control);
                        break;
                    }
                }
            }
        } else if (entity.mLines == 3) {
            boolean findSecond = false;
            boolean findThid = false;
            for (int i = 0; i < size; i++) {
                WorksheetTemplateControl control = recordHistoryEntity.mTemplates.mControls.get(i).clone();
                if (i != titleIndex) {
                    if (control.mType == 22 || control.mType == 10010) {
                        if (size == 3) {
                            entity.mLines = 2;
                        }
                    } else {
                        if (!findSecond) {
                            entity.setSubTitle(control.mControlName);
                            entity.setSubControlId(control.mControlId);
                            entity.setSubValue(getJsonString(control.mControlId, obj));
                            entity.setSubType(control.mType);
                            entity.setSubControl(control);
                            entity.setSubEnumDefault(control.mEnumDefault);
                            setSecondSpecialValue(entity, control);
                            findSecond = true;
                        } else {
                            if (findSecond && !findThid) {
                                entity.setThirdTitle(control.mControlName);
                                entity.setThirdControlId(control.mControlId);
                                entity.setThirdValue(getJsonString(control.mControlId, obj));
                                entity.setThirdType(control.mType);
                                entity.setThirdControl(control);
                                entity.setThridEnumDefault(control.mEnumDefault);
                                setThirdSpecialValue(entity, control);
                                findThid = true;
                            }
                            if (findSecond && findThid) {
                                break;
                            }
                        }
                    }
                }
            }
        } else if (entity.mLines == 4) {
            boolean findSecond = false;
            boolean findThid = false;
            boolean findFour = false;
            for (int i = 0; i < size; i++) {
                WorksheetTemplateControl control = recordHistoryEntity.mTemplates.mControls.get(i).clone();
                if (i != titleIndex) {
                    if (control.mType == 22 || control.mType == 10010) {
                        if (size == 4) {
                            entity.mLines = 3;
                        }
                    } else {
                        if (!findSecond) {
                            entity.setSubTitle(control.mControlName);
                            entity.setSubControlId(control.mControlId);
                            entity.setSubValue(getJsonString(control.mControlId, obj));
                            entity.setSubType(control.mType);
                            entity.setSubControl(control);
                            entity.setSubEnumDefault(control.mEnumDefault);
                            setSecondSpecialValue(entity, control);
                            findSecond = true;
                            // continue keeps one control from filling two slots in the same pass;
                            // without it the same control would also become third.
                            continue;
                        }
                        if (findSecond && !findThid) {
                            entity.setThirdTitle(control.mControlName);
                            entity.setThirdControlId(control.mControlId);
                            entity.setThirdValue(getJsonString(control.mControlId, obj));
                            entity.setThirdType(control.mType);
                            entity.setThirdControl(control);
                            entity.setThridEnumDefault(control.mEnumDefault);
                            setThirdSpecialValue(entity, control);
                            findThid = true;
                            continue;
                        }
                        if (findSecond && findThid && !findFour) {
                            entity.setFourTitle(control.mControlName);
                            entity.setFourtControlId(control.mControlId);
                            entity.setFourValue(getJsonString(control.mControlId, obj));
                            entity.setFourType(control.mType);
                            entity.setFourtControl(control);
                            entity.setFourEnumDefault(control.mEnumDefault);
                            setFourSpecialValue(entity, control);
                            findFour = true;
                        }
                        if (findSecond && findThid && findFour) {
                            break;
                        }

                    }
                }
            }
        }
    }


    /**
     * Returns "" for a missing member, a JSON null or an object, since each of those makes get or
     * getAsString throw; a number comes back as text, for example 12 gives "12", and a one-element
     * array gives that element's text.
     */
    public String getJsonString(String memberName, JsonObject mObject) {
        String result = "";
        try {
            result = mObject.get(memberName).getAsString();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Defaults to 0; a numeric string such as "12" is parsed to 12, while non-numeric text or a
     * missing member leaves 0.
     */
    public int getJsonInt(String memberName, JsonObject mObject) {
        int result = 0;
        try {
            result = mObject.get(memberName).getAsInt();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Defaults to false; a JSON true or the string "true" gives true, while a number such as 1 is
     * parsed as text and gives false.
     */
    public boolean getJsonBoolean(String memberName, JsonObject mObject) {
        boolean result = false;
        try {
            result = mObject.get(memberName).getAsBoolean();
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * isAdd decides, on the repository side, whether the listed account ids are added or removed.
     */
    public Observable<Boolean> editWorkSheetNoticeAccount(String worksheetId, String noticeAccountIds, boolean isAdd) {
        return mWorksheetRepository.editWorkSheetNoticeAccount(worksheetId, noticeAccountIds, isAdd);
    }

    public Observable<Boolean> editWorkSheetDec(String worksheetId, String desc) {
        return mWorksheetRepository.editWorkSheetDec(worksheetId, desc);
    }

    public Observable<Boolean> editWorkSheetName(String worksheetId, String name) {
        return mWorksheetRepository.editWorkSheetName(worksheetId, name);
    }

    public Observable<Boolean> editWorksheetChargeAccount(String worksheetId, String chargerId) {
        return mWorksheetRepository.editWorksheetChargeAccount(worksheetId, chargerId);
    }

    /**
     * All ten values are forwarded in order; cells, appId and appSectionId pass through unchanged.
     */
    public Observable<Boolean> copyWorkSheet(String name, String projectId, String worksheetId, String chargeId, boolean isCopyBtnName, boolean isCopyDesc, boolean isCopyRows, String cells,String appId,String appSectionId) {
        return mWorksheetRepository.copyWorkSheet(name, projectId, worksheetId, chargeId, isCopyBtnName, isCopyDesc, isCopyRows, cells,appId,appSectionId);
    }

    /**
     * Uses the repository overload that takes three further values, passed as null, so rows added
     * here have no master worksheet, row or control.
     */
    public Observable<ResponseBody> addWorksheetRow(String worksheetId, String cells, String projectId, String socketId, String appId, String viewId, String BtnId, String BtnWorksheetId, String BtnRowId) {
        return mWorksheetRepository.addWorksheetRow(worksheetId, cells, projectId, socketId, appId, viewId, BtnId, BtnWorksheetId, BtnRowId, null, null, null);
    }

    /**
     * The only add path that fills the master worksheet, row and control ids and the uniqueId; all
     * thirteen values are forwarded in order.
     */
    public Observable<ResponseBody> addWorksheetSunRow(String worksheetId, String cells, String projectId, String socketId, String appId, String viewId, String BtnId, String BtnWorksheetId, String BtnRowId,String masterWorksheetId,String masterRowId,String masterControlId,String uniqueId) {
        return mWorksheetRepository.addWorksheetRow(worksheetId, cells, projectId, socketId, appId, viewId, BtnId, BtnWorksheetId, BtnRowId,masterWorksheetId,masterRowId,masterControlId,uniqueId);
    }

    /**
     * Forwards paging and filter values unchanged; pageIndex and pageSize are not checked here.
     */
    public Observable<WorkSheetCommentDataSource> getWorkSheetComment(String sourceId, int pageIndex, int pageSize, int isFocus, int sourceType) {
        return mWorksheetRepository.getWorkSheetComment(sourceId, pageIndex, pageSize, isFocus, sourceType);
    }

    /**
     * Maps the repository's count entity to just mSuccessCount, dropping every other field it
     * carries.
     */
    public Observable<Integer> restoreWorksheetRows(String worksheetId, String rowIds, String socketId, String appId, String viewId) {
        return mWorksheetRepository.restoreWorksheetRows(worksheetId, rowIds, socketId, appId, viewId).map(new Func1<ResultCountEntity, Integer>() {
            @Override
            public Integer call(ResultCountEntity resultCountEntity) {
                return resultCountEntity.mSuccessCount;
            }
        });
    }

    /**
     * Like restore, emits only mSuccessCount; note the argument order here is appId then viewId.
     */
    public Observable<Integer> removeWorksheetRowComplete(String worksheetId, String rowIds, String appId, String viewId) {
        return mWorksheetRepository.removeWorksheetRowComplete(worksheetId, rowIds, appId, viewId).map(new Func1<ResultCountEntity, Integer>() {
            @Override
            public Integer call(ResultCountEntity resultCountEntity) {
                return resultCountEntity.mSuccessCount;
            }
        });
    }

    public Observable<Boolean> batchReadRows(String worksheetId, String rowIds) {
        return mWorksheetRepository.batchReadRows(worksheetId, rowIds);
    }

    /**
     * Here viewId comes before appId, the reverse of restore; the order must match the repository
     * signature, or the two ids would be swapped.
     */
    public Observable<Integer> deleteWorksheetRows(String worksheetId, String rowIds, String socketId, String viewId, String appId) {
        return mWorksheetRepository.deleteWorksheetRows(worksheetId, rowIds, socketId, viewId, appId).map(new Func1<ResultCountEntity, Integer>() {
            @Override
            public Integer call(ResultCountEntity resultCountEntity) {
                return resultCountEntity.mSuccessCount;
            }
        });
    }

    /**
     * Returns the repository's CopyRowResult directly, with no count mapping.
     */
    public Observable<CopyRowResult> copyWorkSheetRow(String worksheetId, String rowIds) {
        return mWorksheetRepository.copyWorkSheetRow(worksheetId, rowIds);
    }

    public Observable<Boolean> removeWorkSheetComment(String discussionid, int sourceType) {
        return mWorksheetRepository.removeWorkSheetComment(discussionid, sourceType);
    }

    public Observable<WorksheetTemplateEntity> getWorksheetTemplateFiled(String templateId) {
        return mWorksheetRepository.getWorksheetTemplateFiled(templateId);
    }

    public Observable<ArrayList<SummaryRole>> getEntitySummaryRole(int entityType, String entityId) {
        return mWorksheetRepository.getEntitySummaryRole(entityType, entityId);
    }

    public Observable<ArrayList<Integer>> getRolePermissions(String roleId, String entityId, int entityType) {
        return mWorksheetRepository.getRolePermissions(roleId, entityId, entityType);
    }

    public Observable<WorkSheetMember> getPageUserIds(String entityId, int entityType, String roleId, int pageSize, int pageIndex) {
        return mWorksheetRepository.getPageUserIds(entityId, entityType, roleId, pageSize, pageIndex);
    }

    public Observable<ArrayList<Contact>> getPageUserDetail(int EntityType, String EntityId, String Roleid, int PageSize, int PageIndex, int Status, int OriginType, String OriginId) {
        return mWorksheetRepository.getPageUserDetail(EntityType, EntityId, Roleid, PageSize, PageIndex, Status, OriginType, OriginId);
    }

    public Observable<Boolean> addUserToEntityRoleBatch(String roleId, String entityId, int entityType, int userRoleStatus, String userScopeIds, int userScopeType) {
        return mWorksheetRepository.addUserToEntityRoleBatch(roleId, entityId, entityType, userRoleStatus, userScopeIds, userScopeType);
    }

    public Observable<Boolean> removeUserRoleFromEntity(String entityId, String roleId, String userScopeId) {
        return mWorksheetRepository.removeUserRoleFromEntity(entityId, roleId, userScopeId);
    }

    public Observable<ArrayList<Integer>> getUserEntityPermission(String entityId, String entityType) {
        return mWorksheetRepository.getUserEntityPermission(entityId, entityType);
    }

    public Observable<RowDetailData> getRowById(String worksheetId, String rowId, int getType, String titleDefaultName, String appId, String viewId) {
        return mWorksheetRepository.getRowById(worksheetId, rowId, getType, titleDefaultName, appId, viewId);
    }

    /**
     * The map step finds the first title control in receiveControls, fills an empty control name
     * from titleDefaultName when that is non-empty, and copies the control's value into titleName.
     * With no title control, titleName stays as the repository set it.
     */
    public Observable<RowDetailData> getRowByIdCheck(String worksheetId, String rowId, int getType, String titleDefaultName, String appId, String viewId,boolean IsCheckView) {
        return mWorksheetRepository.getRowByIdCheck(worksheetId, rowId, getType, titleDefaultName, appId, viewId,IsCheckView).map(new Func1<RowDetailData, RowDetailData>() {
            @Override
            public RowDetailData call(RowDetailData rowDetailData) {
                if (rowDetailData.receiveControls != null) {
                    for(WorksheetTemplateControl control:rowDetailData.receiveControls){
                        if(control.mAttribute==1){
                            // Changes the received control in place, so later readers of
                            // receiveControls see the default name too.
                            if(TextUtils.isEmpty(control.mControlName)&&!TextUtils.isEmpty(titleDefaultName)){
                                control.mControlName = titleDefaultName;
                            }
                            rowDetailData.titleName = control.value;
                            break;
                        }
                    }
                }
                return rowDetailData;
            }
        });
    }

    /**
     * Forwards getType, instanceId and workId in that order.
     */
    public Observable<RowDetailData> getWorkFlowRowById(int getType, String instanceId, String workId){
        return mWorksheetRepository.getWorkFlowRowById(getType,instanceId,workId);
    }


    public Observable<WorkSheetRecordHistoryEntity> getRowsByIds(String worksheetId, String rowIds) {
        return mWorksheetRepository.getRowsByIds(worksheetId, rowIds);
    }

    /**
     * A fixed 5 is inserted as the fourth repository argument, before version; callers cannot
     * choose it.
     */
    public Observable<Boolean> saveTemplateFiled(String projectId, String worksheetId, String templateId, int version, String templateName, String controls, String appVersion) {
        return mWorksheetRepository.saveTemplateFiled(projectId, worksheetId, templateId, 5, version, templateName, controls, appVersion);
    }


    public Observable<Boolean> editWorksheetShareRange(String worksheetId, int shareRange) {
        return mWorksheetRepository.editWorksheetShareRange(worksheetId, shareRange);
    }

    public Observable<Boolean> deleteWorksheet(String worksheetId, String appId) {
        return mWorksheetRepository.deleteWorksheet(worksheetId, appId);
    }

    public Observable<ArrayList<WorkSheetLog>> getWorkSheetLogs(String worksheetId, int pageSize, int pageIndex, String rowId) {
        return mWorksheetRepository.getWorkSheetLogs(worksheetId, pageSize, pageIndex, rowId);
    }

    /**
     * Emits the share URL string exactly as the repository returns it.
     */
    public Observable<String> getWorksheetShareUrl(String worksheetId, String rowId, int objectType, String appId, String viewId) {
        return mWorksheetRepository.getWorksheetShareUrl(worksheetId, rowId, objectType, appId, viewId);
    }

    public Observable<Boolean> editRolePermission(String roleId, String roleName, String entityId, String permissionIds) {
        return mWorksheetRepository.editRolePermission(roleId, roleName, entityId, permissionIds);
    }

    /**
     * Workflow and button values are sent as empty strings rather than null, for the repository's
     * eleven-argument overload.
     */
    public Observable<ResponseBody> updateWorksheetRow(String worksheetId, String rowId, String newCell, String socketId, String viewId, String appId) {
        return mWorksheetRepository.updateWorksheetRow(worksheetId, rowId, newCell, socketId, viewId, appId,"","","","","");
    }

    /**
     * Forwards all workflow and button ids, in contrast to the plain update above.
     */
    public Observable<ResponseBody> updateWorksheetWorkFlowRow(String worksheetId, String rowId, String newCell, String socketId, String viewId, String appId,String instanceId,String workId,String BtnId,String BtnWorksheetId,String BtnRowId) {
        return mWorksheetRepository.updateWorksheetRow(worksheetId, rowId, newCell, socketId, viewId, appId,instanceId,workId,BtnId,BtnWorksheetId,BtnRowId);
    }

    /**
     * Uses the twelve-argument repository overload so uniqueId is sent as well.
     */
    public Observable<ResponseBody> updateWorksheetBtnPushRow(String worksheetId, String rowId, String newCell, String socketId, String viewId, String appId,String instanceId,String workId,String BtnId,String BtnWorksheetId,String BtnRowId,String uniqueId) {
        return mWorksheetRepository.updateWorksheetRow(worksheetId, rowId, newCell, socketId, viewId, appId,instanceId,workId,BtnId,BtnWorksheetId,BtnRowId,uniqueId);
    }


    public Observable<Boolean> updateWorkSheetAllRowOwner(String worksheetId, String oldOwnerId, String newOwnerId) {
        return mWorksheetRepository.updateWorkSheetAllRowOwner(worksheetId, oldOwnerId, newOwnerId);
    }

    /**
     * Note viewId before appId, matching the repository's order for this call.
     */
    public Observable<Boolean> updateWorksheetRowsOwner(String worksheetId, String rowIds, String ownerId, String viewId, String appId) {
        return mWorksheetRepository.updateWorksheetRowsOwner(worksheetId, rowIds, ownerId, viewId, appId);
    }

    public Observable<Integer> getOwnRowCount(String worksheetId, String ownerId) {
        return mWorksheetRepository.getOwnRowCount(worksheetId, ownerId);
    }

    public Observable<Boolean> updateEntityName(String worksheetId, String entityName, String projectID) {
        return mWorksheetRepository.updateEntityName(worksheetId, entityName, projectID);
    }

    public Observable<Boolean> updateWorkSheetName(String worksheetId, String name) {
        return mWorksheetRepository.updateWorkSheetName(worksheetId, name);
    }

    /**
     * Lays out a row whose controls already carry values, rather than reading them from JSON. It
     * sorts datas in place by the controls' natural order, which decides slot order. Title and
     * non-22/10010 controls go into mShowControls, then slots are filled. It clears datas at the
     * end, so the caller's list is empty afterwards.
     */
    public WorksheetRecordListEntity getRow(WorksheetRecordListEntity entity, ArrayList<WorksheetTemplateControl> datas, String titleName) {
        JsonParser parser = new JsonParser();
        Gson gson = new Gson();

        int titleIndex = -1;
        // size is read once; sorting does not change it, and the loops below index datas directly.
        int size = datas.size();
        entity.mShowControls.clear();
        if (datas != null && datas.size() > 0)
            Collections.sort(datas);

        // There is no break, so when several controls carry mAttribute 1 the last one sets the
        // title and titleIndex.
        for (int i = 0; i < size; i++) {
            WorksheetTemplateControl control = datas.get(i).clone();
            if (control.mAttribute == 1) {
                titleIndex = i;
                String value = control.value;
                entity.setTitle(TextUtils.isEmpty(value) ? titleName : value);
                entity.setTitleControl(control);
            } else {
                // setSpecialValue works on a clone, so the unit and option rewriting does not
                // change datas.
                setSpecialValue(entity, control);
                if (control.mType != 22 && control.mType != 10010)
                    entity.mShowControls.add(control);
            }
        }

        // With two controls, the non-title one becomes sub unless its type is 22 or 10010, which
        // sets mLines to 1.
        if (size == 2) {
            for (int i = 0; i < size; i++) {
                WorksheetTemplateControl control = datas.get(i).clone();
                if (i != titleIndex) {
                    if (control.mType == 22||control.mType == 10010) {
                        entity.mLines = 1;
                    } else {
                        entity.setSubTitle(control.mControlName);
                        entity.setSubControlId(control.mControlId);
                        entity.setSubValue(control.value);
                        entity.setSubType(control.mType);
                        entity.setSubEnumDefault(control.mEnumDefault);
                        setSecondSpecialValue(entity, control);
                        break;
                    }
                }
            }
        } else if (entity.mLines == 3) {
            boolean findSecond = false;
            boolean findThid = false;
            for (int i = 0; i < size; i++) {
                WorksheetTemplateControl control = datas.get(i).clone();
                if (i != titleIndex) {
                    if (control.mType == 22||control.mType == 10010) {
                        // Lowers to 2 lines only when exactly 3 controls exist, so a hidden-type
                        // control in a larger list is simply skipped.
                        if (size == 3) {
                            entity.mLines = 2;
                        }
                    } else {
                        if (!findSecond) {
                            entity.setSubTitle(control.mControlName);
                            entity.setSubControlId(control.mControlId);
                            entity.setSubValue(control.value);
                            entity.setSubType(control.mType);
                            entity.setSubEnumDefault(control.mEnumDefault);
                            setSecondSpecialValue(entity, control);
                            findSecond = true;
                            continue;
                        }
                        if (findSecond && !findThid) {
                            entity.setThirdTitle(control.mControlName);
                            entity.setThirdControlId(control.mControlId);
                            entity.setThirdValue(control.value);
                            entity.setThirdType(control.mType);
                            entity.setThridEnumDefault(control.mEnumDefault);
                            setThirdSpecialValue(entity, control);
                            findThid = true;
                        }
                        if (findSecond && findThid) {
                            break;
                        }
                    }
                }
            }
        } else if (entity.mLines == 4) {
            boolean findSecond = false;
            boolean findThid = false;
            boolean findFour = false;
            for (int i = 0; i < size; i++) {
                WorksheetTemplateControl control = datas.get(i).clone();
                if (i != titleIndex) {
                    if (control.mType == 22||control.mType == 10010) {
                        if (size == 4) {
                            entity.mLines = 3;
                        }
                    } else {
                        if (!findSecond) {
                            entity.setSubTitle(control.mControlName);
                            entity.setSubControlId(control.mControlId);
                            entity.setSubValue(control.value);
                            entity.setSubType(control.mType);
                            entity.setSubControl(control);
                            entity.setSubEnumDefault(control.mEnumDefault);
                            setSecondSpecialValue(entity, control);
                            findSecond = true;
                            continue;
                        }
                        if (findSecond && !findThid) {
                            entity.setThirdTitle(control.mControlName);
                            entity.setThirdControlId(control.mControlId);
                            entity.setThirdValue(control.value);
                            entity.setThirdType(control.mType);
                            entity.setThirdControl(control);
                            entity.setThridEnumDefault(control.mEnumDefault);
                            setThirdSpecialValue(entity, control);
                            findThid = true;
                            continue;
                        }
                        if (findSecond && findThid && !findFour) {
                            entity.setFourTitle(control.mControlName);
                            entity.setFourtControlId(control.mControlId);
                            entity.setFourValue(control.value);
                            entity.setFourType(control.mType);
                            entity.setFourtControl(control);
                            entity.setFourEnumDefault(control.mEnumDefault);
                            setFourSpecialValue(entity, control);
                            findFour = true;
                        }
                        if (findSecond && findThid && findFour) {
                            break;
                        }
                    }
                }
            }
        }

        // Emptying datas is a documented side effect; callers that need the controls afterwards
        // must pass a copy.
        if (datas != null) {
            datas.clear();
        }
        return entity;
    }


    /**
     * With a view, hidden and unreadable non-title controls are removed from datas before layout;
     * without one, getRow does the work, clears datas and its result is returned at once.
     */
    public WorksheetRecordListEntity getRowWrkSheetView(WorksheetRecordListEntity entity, ArrayList<WorksheetTemplateControl> datas, String titleName, WorkSheetView mView,ArrayList<WorkSheetControlPermission> controlPermissions) {
        if (mView == null) {
            return getRow(entity, datas, titleName);
        }
        JsonParser parser = new JsonParser();
        Gson gson = new Gson();
        if (mView != null) {
            // Show controls are rebuilt from scratch for this view, so the result does not depend
            // on what the entity held before.
            entity.mShowControls.clear();

            // Hidden ids remove matching non-title controls from the caller's datas list itself,
            // so a hidden title field still supplies the title.
            if (mView.mHideControlIds != null) {
                for (String hiddenId : mView.mHideControlIds) {
                    Iterator<WorksheetTemplateControl> iterator = datas.iterator();
                    while (iterator.hasNext()) {
                        WorksheetTemplateControl control = iterator.next();
                        if (control.mAttribute != 1) {
                            if (control.mControlId.equals(hiddenId)) {
                                iterator.remove();
                            }
                        }
                    }
                }
            }

            // Unreadable permissions prune datas the same way; the title control is kept even if
            // it is marked not readable.
            if (controlPermissions != null && controlPermissions.size() > 0) {
                for (WorkSheetControlPermission id : controlPermissions) {
                    if (id.notRead) {
                        Iterator<WorksheetTemplateControl> iterator = datas.iterator();
                        while (iterator.hasNext()) {
                            WorksheetTemplateControl control = iterator.next();
                            if (control.mAttribute != 1) {
                                if (control.mControlId.equals(id.controlId)) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                }
            }


            // No value is set on the cover clone here, because datas already carry their values.
            if (!TextUtils.isEmpty(mView.coverCid)) {
                WorksheetTemplateControl coverControl = getControlById(entity, datas, mView.coverCid);
                if (coverControl != null) {
                    entity.coverControl = coverControl.clone();
                }
            }
            // hasWorkSheetAdvanceSetting is checked first so the abstract control id is only read
            // when the advanced setting exists.
            if (mView.hasWorkSheetAdvanceSetting()&&!TextUtils.isEmpty(mView.mWorkSheetViewAdvanceSetting.mAbstractControlId)) {
                WorksheetTemplateControl coverControl = getControlById(entity, datas, mView.mWorkSheetViewAdvanceSetting.mAbstractControlId);
                if (coverControl != null) {
                    entity.abstractControl = coverControl.clone();
                }
            }


            if (mView.customDisplay) {
                // displayControls must be non-null on this path, since its size is read before the
                // null check below; for example 2 ids give 3 lines.
                int lines = mView.displayControls.size() + 1;
                if (lines > 4) {
                    lines = 4;
                }
                entity.mLines = lines;
                //处理标题
                for (int i = 0; i < datas.size(); i++) {
                    WorksheetTemplateControl control = datas.get(i).clone();
                    if (control.mAttribute == 1) {
                        String value = control.value;
                        WorksheetTemplateControl mTitleControl = control.clone();
                        mTitleControl.value = value;
                        mTitleControl.mOrginType = control.mType;
                        entity.setTitleControl(mTitleControl);
                        entity.setTitle(TextUtils.isEmpty(value) ? titleName : value);
                        break;
                    }
                }
                if (mView.displayControls != null && mView.displayControls.size() > 0) {
                    // The outer loop follows the view's order and the inner loop scans datas, so
                    // slot order follows displayControls, not datas; duplicate ids in datas are
                    // all processed.
                    for (String controlId : mView.displayControls) {
                        for (WorksheetTemplateControl temp : datas) {
                            if (controlId.equals(temp.mControlId)) {
                                if (temp != null) {
                                    setSpecialValue(entity, temp);
                                    if (temp.mAttribute != 1) {
                                        entity.mShowControls.add(temp);
                                    }
                                    // A slot is also taken again when it already holds a control
                                    // with this id, so the same field refreshes its slot instead
                                    // of moving down to the next one.
                                    if (entity.getSubControl() == null && lines > 1 || entity.getSubControl() != null && entity.getSubControl().mControlId.equals(temp.mControlId)) {
                                        entity.setSubTitle(temp.mControlName);
                                        entity.setSubControlId(temp.mControlId);
                                        entity.setSubValue(temp.value);
                                        entity.setSubType(temp.mType);
                                        entity.setSubControl(temp);
                                        entity.setSubEnumDefault(temp.mEnumDefault);
                                        setSecondSpecialValue(entity, temp);
                                    } else if (entity.getThirdControl() == null && lines > 2 || entity.getThirdControl() != null && entity.getThirdControl().mControlId.equals(temp.mControlId)) {
                                        entity.setThirdTitle(temp.mControlName);
                                        entity.setThirdControlId(temp.mControlId);
                                        entity.setThirdValue(temp.value);
                                        entity.setThirdType(temp.mType);
                                        entity.setThirdControl(temp);
                                        entity.setThridEnumDefault(temp.mEnumDefault);
                                        setThirdSpecialValue(entity, temp);
                                    } else if (entity.getFourtControl() == null && lines > 3 || entity.getFourtControl() != null && entity.getFourtControl().mControlId.equals(temp.mControlId)) {
                                        entity.setFourTitle(temp.mControlName);
                                        entity.setFourtControlId(temp.mControlId);
                                        entity.setFourValue(temp.value);
                                        entity.setFourType(temp.mType);
                                        entity.setFourtControl(temp);
                                        entity.setFourEnumDefault(temp.mEnumDefault);
                                        setFourSpecialValue(entity, temp);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Without custom display the plain layout is used; it clears datas itself, so the
                // clear below finds an empty list.
                getRow(entity, datas, titleName);
            }
        } else {
            getRow(entity, datas, titleName);
        }

        if (datas != null) {
            datas.clear();
        }
        return entity;
    }

    /**
     * 设置四级字段值
     *
     * @param entity
     * @param templateControl
     */
    public void setFourSpecialValue(WorksheetRecordListEntity entity, WorksheetTemplateControl templateControl) {
        // Converts the fourth slot's value for display. It uses mSourceControlType when the type
        // is 30, appends the unit for types 6, 8 and 31, and turns option keys into option JSON
        // for types 9, 10 and 11. Other types stay unchanged.
        Gson gson = new Gson();
        int type = templateControl.mType;
        if (templateControl.mType == 30) {
            type = templateControl.mSourceControlType;
        }
        switch (type) {
            case 6:
            case 8:
            case 31:
                // Appends two spaces and the unit only when a value exists, for example "12" with
                // unit "kg" becomes "12  kg"; an empty value stays empty.
                if (!TextUtils.isEmpty(entity.getFourValue())) {
                    entity.setFourValue(entity.getFourValue() + "  " + templateControl.mUnit);
                }
                break;
            case 9:
            case 11:
                // The value is treated as a single key; the matching option is written as JSON,
                // and a value that matches no key is left as it was.
                if (templateControl.mOptions != null && !TextUtils.isEmpty(entity.getFourValue())) {
                    for (TaskProjectOption option : templateControl.mOptions) {
                        if (TextUtils.equals(option.key, entity.getFourValue())) {
                            // needShowColor is set on the option object held in the template's
                            // mOptions, so the flag stays on that shared option.
                            option.needShowColor = templateControl.mEnumDefault2 == 1;
                            entity.setFourValue(gson.toJson(option));
                            break;
                        }
                    }

                }
                break;
            case 10:
                // Selected keys come from getOptionSelectIndexBinary on the value; matching
                // options are collected in mOptions order and written as a JSON array, which is
                // empty when no key matches. Unlike the sub and third helpers, nothing here
                // catches an exception.
                if (templateControl.mOptions != null && !TextUtils.isEmpty(entity.getFourValue())) {
                    ArrayList<TaskProjectOption> showOptions = new ArrayList<TaskProjectOption>();
                    List<String> selectKeys = templateControl.getOptionSelectIndexBinary(entity.getFourValue());
                    for (TaskProjectOption option : templateControl.mOptions) {
                        if (selectKeys.contains(option.key)) {
                            option.needShowColor = templateControl.mEnumDefault2 == 1;
                            showOptions.add(option);
                        }
                    }

                    entity.setFourValue(gson.toJson(showOptions));
                }
                break;
        }
    }

    /**
     * 设置三级字段值
     *
     * @param entity
     * @param templateControl
     */
    public void setThirdSpecialValue(WorksheetRecordListEntity entity, WorksheetTemplateControl templateControl) {
        // Same conversions as the fourth-slot helper, applied to the third slot value.
        Gson gson = new Gson();
        int type = templateControl.mType;
        if (templateControl.mType == 30) {
            type = templateControl.mSourceControlType;
        }
        switch (type) {
            case 6:
            case 8:
            case 31:
                if (!TextUtils.isEmpty(entity.getThirdValue())) {
                    entity.setThirdValue(entity.getThirdValue() + "  " + templateControl.mUnit);
                }
                break;
            // One matching option key replaces the third value with that option's JSON; no match
            // leaves the value as it was.
            case 9:
            case 11:
                if (templateControl.mOptions != null && !TextUtils.isEmpty(entity.getThirdValue())) {
                    for (TaskProjectOption option : templateControl.mOptions) {
                        if (TextUtils.equals(option.key, entity.getThirdValue())) {
                            option.needShowColor = templateControl.mEnumDefault2 == 1;
                            entity.setThirdValue(gson.toJson(option));
                            break;
                        }
                    }

                }
                break;
            case 10:
                // Any exception from decoding the selection is printed and swallowed, leaving the
                // third value unconverted.
                try {
                    if (templateControl.mOptions != null && !TextUtils.isEmpty(entity.getThirdValue())) {
                        ArrayList<TaskProjectOption> showOptions = new ArrayList<TaskProjectOption>();
                        List<String> selectKeys = templateControl.getOptionSelectIndexBinary(entity.getThirdValue());
                        for (TaskProjectOption option : templateControl.mOptions) {
                            if (selectKeys.contains(option.key)) {
                                option.needShowColor = templateControl.mEnumDefault2 == 1;
                                showOptions.add(option);
                            }
                        }
                        entity.setThirdValue(gson.toJson(showOptions));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 设置二级字段值
     *
     * @param entity
     * @param templateControl
     */
    public void setSecondSpecialValue(WorksheetRecordListEntity entity, WorksheetTemplateControl templateControl) {
        // Same conversions again, applied to the sub slot value, which is the first slot after the
        // title.
        Gson gson = new Gson();
        int type = templateControl.mType;
        if (templateControl.mType == 30) {
            type = templateControl.mSourceControlType;
        }
        switch (type) {
            case 6:
            case 8:
            case 31:
                // Unit text is joined with two spaces, matching the other slot helpers but not
                // setSpecialValue.
                if (!TextUtils.isEmpty(entity.getSubValue())) {
                    entity.setSubValue(entity.getSubValue() + "  " + templateControl.mUnit);
                }
                break;
            case 9:
            case 11:
                if (templateControl.mOptions != null && !TextUtils.isEmpty(entity.getSubValue())) {
                    for (TaskProjectOption option : templateControl.mOptions) {
                        if (TextUtils.equals(option.key, entity.getSubValue())) {
                            option.needShowColor = templateControl.mEnumDefault2 == 1;
                            entity.setSubValue(gson.toJson(option));
                            break;
                        }
                    }
                }
                break;
            case 10:
                // A failed selection decode is printed and swallowed, leaving the sub value as the
                // raw text.
                try {
                    if (templateControl.mOptions != null && !TextUtils.isEmpty(entity.getSubValue())) {
                        ArrayList<TaskProjectOption> showOptions = new ArrayList<TaskProjectOption>();
                        List<String> selectKeys = templateControl.getOptionSelectIndexBinary(entity.getSubValue());
                        for (TaskProjectOption option : templateControl.mOptions) {
                            if (selectKeys.contains(option.key)) {
                                option.needShowColor = templateControl.mEnumDefault2 == 1;
                                showOptions.add(option);
                            }
                        }
                        entity.setSubValue(gson.toJson(showOptions));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 设置属性
     *
     * @param entity
     * @param templateControl
     */
    public static void setSpecialValue(WorksheetRecordListEntity entity, WorksheetTemplateControl templateControl) {
        // Rewrites a control's own value, not a slot, for show-control lists. It is static, so it
        // uses no instance state and can be called on any control.
        Gson gson = new Gson();
        int type = templateControl.mType;
        if (templateControl.mType == 30) {
            type = templateControl.mSourceControlType;
        }
        switch (type) {
            case 6:
            case 8:
            case 31:
                // Joins the unit with a single space, unlike the slot helpers: "5" with unit "h"
                // becomes "5 h" here and "5  h" in a slot.
                if (!TextUtils.isEmpty(templateControl.value)) {
                    templateControl.value = templateControl.value + " " + templateControl.mUnit;
                }
                break;
            case 9:
            case 11: {
                // Here the value is parsed as a JSON list of keys, and each matching key
                // overwrites the value, so the last match wins. For ["a","b"] with both known the
                // value becomes option b's JSON; with no match it becomes "". An unparsable value
                // is left unchanged.
                if (templateControl.mOptions != null && !TextUtils.isEmpty(templateControl.value)) {
                    ArrayList<String> result = new ArrayList<String>();
                    try {
                        result = gson.fromJson(templateControl.value, new TypeToken<List<String>>() {
                        }.getType());
                        if (result != null && result.size() > 0) {
                            boolean needSetEmpty = true;
                            for (String key : result) {
                                for (TaskProjectOption option : templateControl.mOptions) {
                                    if (TextUtils.equals(option.key, key)) {
                                        option.needShowColor = templateControl.mEnumDefault2 == 1;
                                        templateControl.value = gson.toJson(option);
                                        needSetEmpty = false;
                                        break;
                                    }
                                }
                            }
                            if (needSetEmpty) {
                                templateControl.value = "";
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            }
            case 10:
                try {
                    // Multi-select values become a JSON array of the options whose keys
                    // getOptionSelectIndexBinary returns, in mOptions order; errors are printed
                    // and leave the value unchanged.
                    if (templateControl.mOptions != null && !TextUtils.isEmpty(templateControl.value)) {
                        ArrayList<TaskProjectOption> showOptions = new ArrayList<TaskProjectOption>();
                        List<String> selectKeys = templateControl.getOptionSelectIndexBinary(templateControl.value);
                        for (TaskProjectOption option : templateControl.mOptions) {
                            if (selectKeys.contains(option.key)) {
                                option.needShowColor = templateControl.mEnumDefault2 == 1;
                                showOptions.add(option);
                            }
                        }
                        templateControl.value = gson.toJson(showOptions);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    public Observable<WorkSheetShareIds> getShareInfoByShareId(String shareId) {
        return mWorksheetRepository.getShareInfoByShareId(shareId);
    }

    public Observable<Boolean> editUserRoleStatus(String entityId, String accountId, String roleId) {
        return mWorksheetRepository.editUserRoleStatus(entityId, accountId, roleId);
    }

    public Observable<Boolean> refuseJoinWorksheet(String entityId, String accountId) {
        return mWorksheetRepository.refuseJoinWorksheet(entityId, accountId);
    }

    public Observable<Boolean> editWorksheetRowShareRange(String worksheetId, String rowId, int shareRange) {
        return mWorksheetRepository.editWorksheetRowShareRange(worksheetId, rowId, shareRange);
    }

    public Observable<Boolean> applyJoinWorksheet(String worksheetId) {
        return mWorksheetRepository.applyJoinWorksheet(worksheetId);
    }

    /**
     * cidValueDic is passed through as prepared by the caller; no encoding is done here.
     */
    public Observable<ArrayList<FormulaIdValue>> getFormulaControlValue(String controlId, String cidValueDic) {
        return mWorksheetRepository.getFormulaControlValue(controlId, cidValueDic);
    }

    public Observable<WorkSheetReportListData> getWorkSheetReportList(String appId, boolean isOwner, int pageIndex, int pageSize) {
        return mWorksheetRepository.getWorkSheetReportList(appId, isOwner, pageIndex, pageSize);
    }

    /**
     * The request body is built by the caller, for example with generateRequestbody below.
     */
    public Observable<WorkSheetReportDetail> getWorkSheetReportDetail(RequestBody reportId) {
        return mWorksheetRepository.getWorkSheetReportDetail(reportId);
    }

    /**
     * Sends the range and particle-size values in this positional order, unchecked.
     */
    public Observable<WorkSheetReportDetail> getWorkSheetReportDetailFilter(String reportId, String filterRangeId, int rangeType, String rangeValue, int particleSizeType) {
        return mWorksheetRepository.getWorkSheetReportDetailFilter(reportId, filterRangeId, rangeType, rangeValue, particleSizeType);
    }

    public Observable<ArrayList<WorkSheetFilterList>> getWorkSheetFilters(String worksheetId) {
        return mWorksheetRepository.getWorkSheetFilters(worksheetId);
    }

    public Observable<Boolean> deleteWorkSheetFilter(String filterId) {
        return mWorksheetRepository.deleteWorkSheetFilter(filterId);
    }

    /**
     * A null or new filterId is forwarded unchanged; whether it creates or updates a filter is
     * decided by the repository.
     */
    public Observable<WorkSheetFilterList> saveWorksheetFilter(String filterId, String name, int type, String worksheetId, String items, String appId) {
        return mWorksheetRepository.saveWorksheetFilter(filterId, name, type, worksheetId, items, appId);
    }

    public Observable<ArrayList<WorkSheetView>> getWorkSheetViews(String worksheetId, String appId) {
        return mWorksheetRepository.getWorkSheetViews(worksheetId, appId);
    }

    public Observable<Boolean> editWorkSheetInfoForApp(String appId, String appSectionId, String workSheetId, String workSheetName, String workSheetIcon, String describe) {
        return mWorksheetRepository.editWorkSheetInfoForApp(appId, appSectionId, workSheetId, workSheetName, workSheetIcon, describe);
    }

    public Observable<Boolean> sortWorksheetView(String viewIds, String workSheetId, String appId) {
        return mWorksheetRepository.sortWorksheetView(viewIds, workSheetId, appId);
    }

    public Observable<Boolean> deleteWorksheetView(String viewId, String appId) {
        return mWorksheetRepository.deleteWorksheetView(viewId, appId);
    }

    /**
     * All eighteen view settings are forwarded positionally in the same order, so changing one
     * parameter means changing this signature and the repository's together.
     */
    public Observable<WorkSheetView> saveWorksheetView(String viewId, String name, int sortType, String worksheetId, String hideControlIds, String filters, String sortCid, String appId, boolean unRead, String coverCid, boolean isCustomDisplay, String displayControls, int viewType, String viewControl, int coverType, boolean showControlName, String moreSort, String advancedSetting) {
        return mWorksheetRepository.saveWorksheetView(viewId, name, sortType, worksheetId, hideControlIds, filters, sortCid, appId, unRead, coverCid, isCustomDisplay, displayControls, viewType, viewControl, coverType, showControlName, moreSort, advancedSetting);
    }

    public Observable<WorkSheetView> copyWorksheetView(String viewId, String appId) {
        return mWorksheetRepository.copyWorksheetView(viewId, appId);
    }

    public Observable<Boolean> removeWorkSheetForApp(String worksheetId, String appId, String appSectionId) {
        return mWorksheetRepository.removeWorkSheetForApp(worksheetId, appId, appSectionId);
    }

    public Observable<ArrayList<WorkSheetControlPermission>> getViewFieldPermission(String worksheetId, String appId, String viewId) {
        return mWorksheetRepository.getViewFieldPermission(worksheetId, appId, viewId);
    }


    /**
     * The map step replaces mTemplates with templateEntity when one is given, then builds rows
     * with filterType 1, an empty title fallback and no permission list, and stores them in
     * mRecordListEntities. mControl must be non-null whenever records are returned.
     */
    public Observable<WorkSheetRecordHistoryEntity> getRowRelationRows(String worksheetId, String rowId, String controlId, int pageIndex, int pageSize, boolean isGetWorksheet,WorksheetTemplateControl mControl, WorksheetTemplateEntity templateEntity,String keyWords) {
        return mWorksheetRepository.getRowRelationRows(worksheetId, rowId, controlId, pageIndex, pageSize, isGetWorksheet,keyWords).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                if (templateEntity != null) {
                    workSheetRecordHistoryEntity.mTemplates = templateEntity;
                }
                ArrayList<WorksheetRecordListEntity> recordListEntityList = new ArrayList<>();
                // Rows are generated on the thread that delivers the response, inside the map
                // step, before subscribers see the entity.
                generatedMoreRelevanceRowEntity(recordListEntityList,workSheetRecordHistoryEntity,1,"",false,null,mControl);
                workSheetRecordHistoryEntity.mRecordListEntities = recordListEntityList;
                return workSheetRecordHistoryEntity;
            }
        });
    }

    /**
     * Lays out relation rows from mControl.showControls. It first makes sure the template's title
     * id is listed in showControls, then builds each record either from showControls or, when that
     * is empty, from template order.
     */
    public void generatedMoreRelevanceRowEntity(List<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity recordHistoryEntity, int filterType, String titleName, boolean isviewdata, ArrayList<WorkSheetControlPermission> notReadIds,WorksheetTemplateControl mControl) {
        JsonParser parser = new JsonParser();
        Gson gson = new Gson();

        try {
            if (mControl.showControls != null && mControl.showControls.size() > 0) {
                String titleControlId = "";
                if (recordHistoryEntity.mTemplates.mControls != null) {
                    for (WorksheetTemplateControl control : recordHistoryEntity.mTemplates.mControls) {
                        if (control.mAttribute == 1) {
                            titleControlId = control.mControlId;
                            break;
                        }
                    }
                }
                // The title id is appended to the caller's mControl.showControls, so the change
                // persists; the contains check stops repeat calls from adding it twice.
                if (!TextUtils.isEmpty(titleControlId)&&!mControl.showControls.contains(titleControlId)) {
                    mControl.showControls.add(titleControlId);
                }
                // With no title control in the template, the first template control is marked as
                // title in place; an empty list makes get(0) throw, which the surrounding catch
                // prints.
                if(TextUtils.isEmpty(titleControlId)){
                    recordHistoryEntity.mTemplates.mControls.get(0).mAttribute =1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (recordHistoryEntity.mDatas == null || recordHistoryEntity.mDatas.length == 0) return;

        for (String item : recordHistoryEntity.mDatas) {
            JsonObject obj = parser.parse(item).getAsJsonObject();
            WorksheetRecordListEntity entity = gson.fromJson(obj, WorksheetRecordListEntity.class);
            if (filterType == 9) {
                entity.mDiscussUnreads = false;
            }
            // Like the older list generator, this removes unreadable controls by id or by
            // mDataSource, and does not restore them afterwards.
            if (notReadIds != null && notReadIds.size() > 0) {
                for (WorkSheetControlPermission id : notReadIds) {
                    if (id.notRead) {
                        Iterator<WorksheetTemplateControl> iterator = recordHistoryEntity.mTemplates.mControls.iterator();
                        while (iterator.hasNext()) {
                            WorksheetTemplateControl control = iterator.next();
                            if (control.mAttribute != 1) {
                                if (control.mControlId.equals(id.controlId) || control.mDataSource.contains(id.controlId)) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                }
            }

            // The cover clone gets the record's raw value for coverCid; mControl must be non-null
            // here, since this line is outside the earlier try.
            if (!TextUtils.isEmpty(mControl.coverCid)) {
                WorksheetTemplateControl coverControl = getControlById(entity, recordHistoryEntity.mTemplates.mControls, mControl.coverCid);
                if (coverControl != null) {
                    entity.coverControl = coverControl.clone();
                    entity.coverControl.value = getJsonString(mControl.coverCid, obj);
                }
            }

            // size is the number of listed show controls, or 1 when none are listed, and mLines is
            // capped at 4; for example 6 listed ids give size 6 and 4 lines.
            int size = mControl.showControls == null || mControl.showControls.size() == 0 ? 1 : mControl.showControls.size();
            entity.mLines = size > 4 ? 4 : size;

            if (mControl.showControls == null || mControl.showControls.size() == 0) {
                //处理标题
                int titleIndex = -1;
                // With no show controls size is 1, so only template index 0 is checked for the
                // title in this first pass.
                for (int i = 0; i < size; i++) {
                    if (recordHistoryEntity.mTemplates != null && recordHistoryEntity.mTemplates.mControls != null && recordHistoryEntity.mTemplates.mControls.size() > 0) {
                        WorksheetTemplateControl control = recordHistoryEntity.mTemplates.mControls.get(i);
                        if (control.mAttribute == 1) {
                            String value = getJsonString(control.mControlId, obj);
                            WorksheetTemplateControl mTitleControl = control.clone();
                            mTitleControl.value = value;
                            mTitleControl.mOrginType = control.mType;
                            // A type 29 title takes the field named by sourceTitleControlId from
                            // the first related row's sourcevalue, the same rule as the default
                            // list layout.
                            if (control.mType == 29) {
                                try {
                                    java.lang.reflect.Type type = new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                    }.getType();
                                    Gson gson1 = new Gson();
                                    List<WorkSheetRelevanceRowData> rowDatas = gson1.fromJson(value, type);
                                    if (rowDatas != null && rowDatas.size() > 0) {
                                        JsonParser parser1 = new JsonParser();
                                        JsonObject sourcevalueJsonObject = parser1.parse(rowDatas.get(0).sourcevalue).getAsJsonObject();
                                        mTitleControl.value = getJsonString(control.sourceTitleControlId, sourcevalueJsonObject);
                                        value = getJsonString(control.sourceTitleControlId, sourcevalueJsonObject);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            entity.setTitleControl(mTitleControl);
                            entity.setTitle(TextUtils.isEmpty(value) ? titleName : value);
                            titleIndex = i;
                            break;
                        }
                    }
                }
                entity.mShowControls.clear();

                if (recordHistoryEntity.mTemplates != null && recordHistoryEntity.mTemplates.mControls != null && recordHistoryEntity.mTemplates.mControls.size() > 0) {
                    // This pass checks every template control, so any title control sets the title
                    // and the last one wins, with its position stored in titleIndex.
                    for (WorksheetTemplateControl control : recordHistoryEntity.mTemplates.mControls) {
                        if (control.mAttribute == 1) {
                            String value = getJsonString(control.mControlId, obj);
                            WorksheetTemplateControl mTitleControl = control.clone();
                            mTitleControl.value = value;
                            mTitleControl.mOrginType = control.mType;
                            if (control.mType == 29) {
                                try {
                                    java.lang.reflect.Type type = new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                    }.getType();
                                    Gson gson1 = new Gson();
                                    List<WorkSheetRelevanceRowData> rowDatas = gson1.fromJson(value, type);
                                    if (rowDatas != null && rowDatas.size() > 0) {
                                        JsonParser parser1 = new JsonParser();
                                        JsonObject sourcevalueJsonObject = parser1.parse(rowDatas.get(0).sourcevalue).getAsJsonObject();
                                        mTitleControl.value = getJsonString(control.sourceTitleControlId, sourcevalueJsonObject);
                                        value = getJsonString(control.sourceTitleControlId, sourcevalueJsonObject);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            entity.setTitleControl(mTitleControl);
                            entity.setTitle(TextUtils.isEmpty(value) ? titleName : value);
                            titleIndex = recordHistoryEntity.mTemplates.mControls.indexOf(control);
                        } else {
                            WorksheetTemplateControl mTempControl = control.clone();
                            mTempControl.value = getJsonString(control.mControlId, obj);
                            setSpecialValue(entity, mTempControl);
                        }
                    }
                }
                if (entity.mLines == 2) {
                    if (recordHistoryEntity.mTemplates != null && recordHistoryEntity.mTemplates.mControls != null && recordHistoryEntity.mTemplates.mControls.size() > 0) {
                        for (int i = 0; i < recordHistoryEntity.mTemplates.mControls.size(); i++) {
                            WorksheetTemplateControl control = recordHistoryEntity.mTemplates.mControls.get(i);
                            if (i != titleIndex) {
                                if (control.mType == 22||control.mType == 10010) {
                                    entity.mLines = 1;
                                } else {
                                    entity.setSubTitle(control.mControlName);
                                    entity.setSubControlId(control.mControlId);
                                    entity.setSubValue(getJsonString(control.mControlId, obj));
                                    entity.setSubType(control.mType);
                                    entity.setSubControl(control);
                                    entity.setSubEnumDefault(control.mEnumDefault);
                                    setSecondSpecialValue(entity, control);
                                    break;
                                }
                            }
                        }
                    }
                } else if (entity.mLines == 3) {
                    boolean findSecond = false;
                    boolean findThid = false;
                    if (recordHistoryEntity.mTemplates != null && recordHistoryEntity.mTemplates.mControls != null && recordHistoryEntity.mTemplates.mControls.size() > 0) {
                        for (int i = 0; i < size; i++) {
                            WorksheetTemplateControl control = recordHistoryEntity.mTemplates.mControls.get(i);
                            if (i != titleIndex) {
                                if (control.mType == 22||control.mType == 10010) {
                                    if (size == 3) {
                                        entity.mLines = 2;
                                    }
                                } else {
                                    if (!findSecond) {
                                        entity.setSubTitle(control.mControlName);
                                        entity.setSubControlId(control.mControlId);
                                        entity.setSubValue(getJsonString(control.mControlId, obj));
                                        entity.setSubType(control.mType);
                                        entity.setSubControl(control);
                                        entity.setSubEnumDefault(control.mEnumDefault);
                                        setSecondSpecialValue(entity, control);
                                        findSecond = true;
                                    } else {
                                        if (findSecond && !findThid) {
                                            entity.setThirdTitle(control.mControlName);
                                            entity.setThirdControlId(control.mControlId);
                                            entity.setThirdValue(getJsonString(control.mControlId, obj));
                                            entity.setThirdType(control.mType);
                                            entity.setThirdControl(control);
                                            entity.setThridEnumDefault(control.mEnumDefault);
                                            setThirdSpecialValue(entity, control);
                                            findThid = true;
                                        }
                                        if (findSecond && findThid) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (entity.mLines == 4) {
                    boolean findSecond = false;
                    boolean findThid = false;
                    boolean findFour = false;
                    if (recordHistoryEntity.mTemplates != null && recordHistoryEntity.mTemplates.mControls != null && recordHistoryEntity.mTemplates.mControls.size() > 0) {
                        for (int i = 0; i < size; i++) {
                            WorksheetTemplateControl control = recordHistoryEntity.mTemplates.mControls.get(i);
                            if (i != titleIndex) {
                                if (control.mType == 22||control.mType == 10010) {
                                    if (size == 4) {
                                        entity.mLines = 3;
                                    }
                                } else {
                                    if (!findSecond) {
                                        entity.setSubTitle(control.mControlName);
                                        entity.setSubControlId(control.mControlId);
                                        entity.setSubValue(getJsonString(control.mControlId, obj));
                                        entity.setSubType(control.mType);
                                        entity.setSubControl(control);
                                        entity.setSubEnumDefault(control.mEnumDefault);
                                        setSecondSpecialValue(entity, control);
                                        findSecond = true;
                                    } else if (findSecond && !findThid) {
                                        entity.setThirdTitle(control.mControlName);
                                        entity.setThirdControlId(control.mControlId);
                                        entity.setThirdValue(getJsonString(control.mControlId, obj));
                                        entity.setThirdType(control.mType);
                                        entity.setThirdControl(control);
                                        entity.setThridEnumDefault(control.mEnumDefault);
                                        setThirdSpecialValue(entity, control);
                                        findThid = true;
                                    } else {
                                        if (findSecond && findThid && !findFour) {
                                            entity.setFourTitle(control.mControlName);
                                            entity.setFourtControlId(control.mControlId);
                                            entity.setFourValue(getJsonString(control.mControlId, obj));
                                            entity.setFourType(control.mType);
                                            entity.setFourtControl(control);
                                            entity.setFourEnumDefault(control.mEnumDefault);
                                            setFourSpecialValue(entity, control);
                                            findFour = true;
                                        }
                                        if (findSecond && findThid && findFour) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            } else {
                // Each listed id is looked up in order; normal ids yield clones, so setting values
                // here does not change the template. The loop runs over all size entries even when
                // mLines was capped at 4.
                for (int i = 0; i < size; i++) {
                    WorksheetTemplateControl mControlItem = getControlById(entity, recordHistoryEntity.mTemplates.mControls, mControl.showControls.get(i));
                    if (mControlItem != null) {
                        if (mControlItem.mAttribute == 1) {
                            String value = getJsonString(mControlItem.mControlId, obj);
                            WorksheetTemplateControl mTitleControl = mControlItem.clone();
                            mTitleControl.value = value;
                            mControlItem.value = value;
                            mTitleControl.mOrginType = mControlItem.mType;
                            entity.setTitleControl(mTitleControl);
                            // Here a type 29 title uses the first related row's name, not a
                            // sourcevalue field as in the path without show controls.
                            if (mControlItem.mType == 29) {
                                try {
                                    java.lang.reflect.Type type = new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                    }.getType();
                                    Gson gson1 = new Gson();
                                    List<WorkSheetRelevanceRowData> rowDatas = gson1.fromJson(mControlItem.value, type);
                                    if (rowDatas != null && rowDatas.size() > 0) {
                                        mControlItem.value = rowDatas.get(0).name;
                                        mTitleControl.value = rowDatas.get(0).name;
                                        value = rowDatas.get(0).name;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            entity.setTitle(TextUtils.isEmpty(value) ? titleName : value);
                        } else {
                            if (mControlItem != null) {
                                mControlItem.value = getJsonString(mControlItem.mControlId, obj);
                                setSpecialValue(entity, mControlItem);
                                if (mControlItem.mAttribute != 1) {
                                    entity.mShowControls.add(mControlItem);
                                }
                            }
                            // A slot is filled when it is empty and size allows it, or refreshed
                            // when it already holds this control id; for example size 3 fills sub
                            // then third, and a fourth id gets no slot.
                            if (entity.getSubControl() == null && size > 1 || entity.getSubControl() != null && entity.getSubControl().mControlId.equals(mControlItem.mControlId)) {
                                entity.setSubTitle(mControlItem.mControlName);
                                entity.setSubControlId(mControlItem.mControlId);
                                entity.setSubValue(getJsonString(mControlItem.mControlId, obj));
                                entity.setSubType(mControlItem.mType);
                                entity.setSubControl(mControlItem);
                                entity.setSubEnumDefault(mControlItem.mEnumDefault);
                                setSecondSpecialValue(entity, mControlItem);
                            } else if (entity.getThirdControl() == null && size > 2 || entity.getThirdControl() != null && entity.getThirdControl().mControlId.equals(mControlItem.mControlId)) {
                                entity.setThirdTitle(mControlItem.mControlName);
                                entity.setThirdControlId(mControlItem.mControlId);
                                entity.setThirdValue(getJsonString(mControlItem.mControlId, obj));
                                entity.setThirdType(mControlItem.mType);
                                entity.setThirdControl(mControlItem);
                                entity.setThridEnumDefault(mControlItem.mEnumDefault);
                                setThirdSpecialValue(entity, mControlItem);
                            } else if (entity.getFourtControl() == null && size > 3 || entity.getFourtControl() != null && entity.getFourtControl().mControlId.equals(mControlItem.mControlId)) {
                                entity.setFourTitle(mControlItem.mControlName);
                                entity.setFourtControlId(mControlItem.mControlId);
                                entity.setFourValue(getJsonString(mControlItem.mControlId, obj));
                                entity.setFourType(mControlItem.mType);
                                entity.setFourtControl(mControlItem);
                                entity.setFourEnumDefault(mControlItem.mEnumDefault);
                                setFourSpecialValue(entity, mControlItem);
                            }
                        }
                    }
                }
            }

            // As elsewhere, isviewdata true keeps only rows whose own flag is set.
            if (isviewdata) {
                if (entity.isviewdata) {
                    recordListEntityList.add(entity);
                }
            } else {
                recordListEntityList.add(entity);
            }
        }
    }

    /**
     * 根据字段Id查找相应的字段
     *
     * @param entity
     * @return
     */
    private WorksheetTemplateControl getControlById(WorksheetRecordListEntity entity, ArrayList<WorksheetTemplateControl> mContorls, String mSourceContrilId) {
        // Normal ids return a clone of the first matching control, or null. The four system ids
        // always produce a control: a clone of the last template match, or a new one carrying the
        // id. Its value and type come from the row, with type 16 for ctime and utime and type 26
        // for caid and ownerid. Any exception, including a null id, returns null.
        try {
            if (!mSourceContrilId.equals("ctime") && !mSourceContrilId.equals("utime") && !mSourceContrilId.equals("caid") && !mSourceContrilId.equals("ownerid")) {
                for (WorksheetTemplateControl control : mContorls) {
                    if (control.mControlId.equals(mSourceContrilId)) {
                        return control.clone();
                    }
                }
                return null;
            } else {
                WorksheetTemplateControl underControl = new WorksheetTemplateControl();
                boolean findResult = false;
                // There is no break, so the last template control with a system id wins if several
                // share it.
                for (WorksheetTemplateControl control : mContorls) {
                    if (!TextUtils.isEmpty(control.mControlId)) {
                        if (control.mControlId.equals(mSourceContrilId)) {
                            underControl = control.clone();
                            findResult = true;
                        }
                    }
                }

                if (findResult) {
                    // When the matched control has a non-empty mSourceContrilId, that id and
                    // mSourceControlType replace its own id and type before the system value is
                    // applied.
                    underControl.mControlId = TextUtils.isEmpty(underControl.mSourceContrilId) ? underControl.mControlId : underControl.mSourceContrilId;
                    underControl.mType = TextUtils.isEmpty(underControl.mSourceContrilId) ? underControl.mType : underControl.mSourceControlType;
                } else {
                    // For a system id missing from the template the new control keeps that id; for
                    // example "ctime" gets the row's mCreateTime as value, type 16 and
                    // isSystemFiled true.
                    underControl.mControlId = mSourceContrilId;
                }
                if (mSourceContrilId.equals("ctime")) {
                    underControl.value = entity.mCreateTime;
                    underControl.mType = 16;
                    underControl.isSystemFiled = true;
                } else if (mSourceContrilId.equals("utime")) {
                    underControl.isSystemFiled = true;
                    underControl.value = entity.mUpdateTime;
                    underControl.mType = 16;
                } else if (mSourceContrilId.equals("caid")) {
                    underControl.isSystemFiled = true;
                    underControl.value = entity.getCaid();
                    underControl.mType = 26;
                } else if (mSourceContrilId.equals("ownerid")) {
                    underControl.isSystemFiled = true;
                    underControl.value = entity.mOwnerId;
                    underControl.mType = 26;
                }
                return underControl;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Observable<Boolean> updateRowRelationRows(String worksheetId, String rowId, String controlId, boolean isAdd, String rowIds,String viewId,String appId,String instanceId,String workId) {
        return mWorksheetRepository.updateRowRelationRows(worksheetId, rowId, controlId, isAdd, rowIds,viewId,appId,instanceId,workId);
    }

    /**
     * Sets the given template on the record, replacing what it held, and builds list rows with
     * isviewdata false and isCalendar false. The generator then replaces the template's mControls
     * with clones, so the caller's template object is changed too.
     */
    public void generateRecordTemplate(WorkSheetRecordHistoryEntity record, WorksheetTemplateEntity template, String titleName, int filterType, ArrayList<WorkSheetControlPermission> notReadIds, WorkSheetView mWorkSheetView) {
        //处理template
        record.mTemplates = template;
        ArrayList<WorksheetRecordListEntity> records = new ArrayList<>();
        generatedEntity(records, record, filterType, titleName, false, notReadIds, mWorkSheetView, false);
        record.mRecordListEntities = records;
    }

    public Observable<CheckControlUnique> checkFieldUnique(String worksheetId, String controlId, int controlType, String controlVaule) {
        return mWorksheetRepository.checkFieldUnique(worksheetId, controlId, controlType, controlVaule);
    }

    public Observable<Boolean> updateWorksheetRows(String worksheetId, String rowIds, String viewId, String appId, String cell) {
        return mWorksheetRepository.updateWorksheetRows(worksheetId, rowIds, viewId, appId, cell);
    }

    /**
     * Same pattern as generateRecordTemplate, but builds stages into mStages with the stage
     * generator.
     */
    public void generaRecordStageViewData(WorkSheetRecordHistoryEntity record, WorksheetTemplateEntity template, int filterType, ArrayList<WorkSheetControlPermission> notReadIds, WorkSheetView mWorkSheetView,String titleName) {
        //处理template
        record.mTemplates = template;
        ArrayList<WorkSheetRowStage> records = new ArrayList<>();
        generatedStageEntity(records, record, filterType, titleName, false, notReadIds, mWorkSheetView);
        record.mStages = records;
    }

    /**
     * Each mDatas item is a stage JSON whose rows field holds record JSON strings; rows are laid
     * out into mStageShowControls instead of the sub, third and fourth slots, and added to the
     * stage's rowDatas.
     */
    public void generatedStageEntity(List<WorkSheetRowStage> records, WorkSheetRecordHistoryEntity recordHistoryEntity, int filterType, String titleName, boolean isviewdata, ArrayList<WorkSheetControlPermission> notReadIds, WorkSheetView mWorkSheetView) {
        JsonParser parser = new JsonParser();
        Gson gson = new Gson();
        if (recordHistoryEntity.mDatas == null || recordHistoryEntity.mDatas.length == 0) return;
        ArrayList<WorksheetTemplateControl> mCacheRawControl = new ArrayList<>();
        // mTemplates must be non-null here, since no null check guards it, unlike the list
        // generator.
        if (recordHistoryEntity.mTemplates.mControls != null) {
            for (WorksheetTemplateControl worksheetTemplateControl : recordHistoryEntity.mTemplates.mControls) {
                mCacheRawControl.add(worksheetTemplateControl.clone());
            }
            Iterator<WorksheetTemplateControl> iterator = recordHistoryEntity.mTemplates.mControls.iterator();
            while (iterator.hasNext()) {
                WorksheetTemplateControl control = iterator.next();
                if (control.mType == 10010 || control.mType == 22) {
                    iterator.remove();
                }
            }
        }
        for (String item : recordHistoryEntity.mDatas) {
            JsonObject jsonObject = parser.parse(item).getAsJsonObject();
            WorkSheetRowStage stage = gson.fromJson(jsonObject, WorkSheetRowStage.class);
            // stage.rows must be non-null for this loop, even though the paging check below tests
            // it for null.
            for (String rowItem : stage.rows) {
                JsonObject obj = parser.parse(rowItem).getAsJsonObject();
                WorksheetRecordListEntity entity = gson.fromJson(obj, WorksheetRecordListEntity.class);
                // Unreadable non-title controls are pruned from the shared template by exact id
                // until the snapshot is restored after all stages.
                if (notReadIds != null && notReadIds.size() > 0) {
                    for (WorkSheetControlPermission id : notReadIds) {
                        if (id.notRead) {
                            Iterator<WorksheetTemplateControl> iterator = recordHistoryEntity.mTemplates.mControls.iterator();
                            while (iterator.hasNext()) {
                                WorksheetTemplateControl control = iterator.next();
                                if (control.mAttribute != 1) {
                                    if (control.mControlId.equals(id.controlId)) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                    }
                }
                handleWorkSheetViewHideControls(recordHistoryEntity, mWorkSheetView);
                if (mWorkSheetView != null) {
                    if (!TextUtils.isEmpty(mWorkSheetView.coverCid)) {
                        WorksheetTemplateControl coverControl = getControlById(entity, recordHistoryEntity.mTemplates.mControls, mWorkSheetView.coverCid);
                        if (coverControl != null) {
                            entity.coverControl = coverControl.clone();
                            entity.coverControl.value = getJsonString(mWorkSheetView.coverCid, obj);
                        }
                    }
                    if (mWorkSheetView.mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId)) {
                        WorksheetTemplateControl coverControl = getControlById(entity, recordHistoryEntity.mTemplates.mControls, mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId);
                        if (coverControl != null) {
                            entity.abstractControl = coverControl.clone();
                            entity.abstractControl.value = getJsonString(mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId, obj);
                        }
                    }

                    if (mWorkSheetView.customDisplay) {
                        // Unlike the list layout, lines is not capped at 4 here; for example 5
                        // display ids give mLines 6.
                        int lines = (mWorkSheetView == null || mWorkSheetView.displayControls == null) ? 1 : mWorkSheetView.displayControls.size() + 1;
                        entity.mLines = lines;
                        //处理标题
                        for (int i = 0; i < recordHistoryEntity.mTemplates.mControls.size(); i++) {
                            WorksheetTemplateControl control = recordHistoryEntity.mTemplates.mControls.get(i).clone();
                            if (control.mAttribute == 1) {
                                String value = getJsonString(control.mControlId, obj);
                                WorksheetTemplateControl mTitleControl = control.clone();
                                mTitleControl.value = value;
                                mTitleControl.mOrginType = control.mType;
                                entity.setTitleControl(mTitleControl);
                                entity.setTitle(TextUtils.isEmpty(value) ? titleName : value);
                                break;
                            }
                        }

                        // displayControls must be non-null on this path; title controls are
                        // skipped, and each shown control is cloned into mStageShowControls with
                        // its converted value.
                        for (String cId : mWorkSheetView.displayControls) {
                            WorksheetTemplateControl mTempControl = getControlById(entity, recordHistoryEntity.mTemplates.mControls, cId);
                            if (mTempControl != null) {
                                if (mTempControl.mAttribute != 1) {
                                    mTempControl.value = getJsonString(mTempControl.mControlId, obj);
                                    setSpecialValue(entity, mTempControl);
                                    entity.mStageShowControls.add(mTempControl.clone());
                                }
                            }
                        }
                    } else {
                        handleStageViewControls(recordHistoryEntity, titleName, obj, entity);
                    }
                } else {
                    handleStageViewControls(recordHistoryEntity, titleName, obj, entity);
                }

                // rowDatas is created on first use, so a stage with no kept rows keeps rowDatas as
                // Gson left it.
                if (isviewdata) {
                    if (entity.isviewdata) {
                        if (stage.rowDatas == null) {
                            stage.rowDatas = new ArrayList<>();
                        }
                        stage.rowDatas.add(entity);
                    }
                } else {
                    if (stage.rowDatas == null) {
                        stage.rowDatas = new ArrayList<>();
                    }
                    stage.rowDatas.add(entity);
                }
            }
            // A stage that returned exactly 20 rows is marked as having more and its pageIndex is
            // advanced, for example from 1 to 2; with 19 rows neither field is changed here.
            if (stage.rows != null && stage.rows.size() == 20) {
                stage.hasMoreData = true;
                stage.pageIndex = stage.pageIndex + 1;
            }
            records.add(stage);
        }

        // restore the unfiltered controls
        recordHistoryEntity.mTemplates.mControls = mCacheRawControl;
    }

    /**
     * Stage layout without custom display: it sets the title from the first title control, then
     * adds converted clones of the first few non-title template controls to mStageShowControls.
     */
    private void handleStageViewControls(WorkSheetRecordHistoryEntity recordHistoryEntity, String titleName, JsonObject obj, WorksheetRecordListEntity entity) {
        int maxSize = 4;
        //处理标题
        int titleIndex = -1;
        for (int i = 0; i < recordHistoryEntity.mTemplates.mControls.size(); i++) {
            WorksheetTemplateControl control = recordHistoryEntity.mTemplates.mControls.get(i).clone();
            if (control.mAttribute == 1) {
                String value = getJsonString(control.mControlId, obj);
                WorksheetTemplateControl mTitleControl = control.clone();
                mTitleControl.value = value;
                mTitleControl.mOrginType = control.mType;
                entity.setTitleControl(mTitleControl);
                entity.setTitle(TextUtils.isEmpty(value) ? titleName : value);
                titleIndex = i;
                break;
            }
        }

        // With the title among the first four controls, or no title at all (index -1), up to the
        // first four positions are scanned and the title among them is skipped. For example, with
        // the title at index 1 and 6 controls, indices 0, 2 and 3 are shown; with no title,
        // indices 0 to 3 are shown.
        if (titleIndex < 4) {
            maxSize = recordHistoryEntity.mTemplates.mControls.size() <= maxSize ? recordHistoryEntity.mTemplates.mControls.size() : maxSize;
            for (int i = 0; i < maxSize; i++) {
                WorksheetTemplateControl control = recordHistoryEntity.mTemplates.mControls.get(i).clone();
                if (control != null && control.mAttribute != 1) {
                    control.value = getJsonString(control.mControlId, obj);
                    setSpecialValue(entity, control);
                    entity.mStageShowControls.add(control);
                }
            }
        } else {
            // A title beyond index 3 leaves positions 0 to 2 to show, so three controls are shown
            // in that case as well.
            int newMaxSize = recordHistoryEntity.mTemplates.mControls.size() > 3 ? 3 : recordHistoryEntity.mTemplates.mControls.size();
            for (int i = 0; i < newMaxSize; i++) {
                WorksheetTemplateControl control = recordHistoryEntity.mTemplates.mControls.get(i).clone();
                if (control != null && control.mAttribute != 1) {
                    control.value = getJsonString(control.mControlId, obj);
                    setSpecialValue(entity, control);
                    entity.mStageShowControls.add(control);
                }
            }
        }
    }

    private void handleWorkSheetViewHideControls(WorkSheetRecordHistoryEntity recordHistoryEntity, WorkSheetView mWorkSheetView) {

    }

    public Observable<ResponseBody> getBaiduToken(@Url String url, String client_id, String client_secret) {
        return mWorksheetRepository.getBaiduToken(url, client_id, client_secret);
    }

    public Observable<WorkSheetAndRowIdData> getWorkItem(String instanceId, String workId) {
        return mWorksheetRepository.getWorkItem(instanceId, workId);
    }

    /**
     * Builds a tree view. Records are parsed flat into searchResultList and laid out like stage
     * rows, and then the template is restored. Then exactly one of three modes links children: a
     * full tree from roots, one level under each of scrollDatas, or one level under level1Entity.
     * isSearch finally replaces the output with the flat list.
     */
    public void generatedGradeViewEntity(List<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity recordHistoryEntity, int filterType, String titleName, boolean isviewdata, ArrayList<WorkSheetControlPermission> notReadIds, WorkSheetView mWorkSheetView,String groupId,WorksheetRecordListEntity level1Entity,boolean isSearch,ArrayList<WorksheetRecordListEntity> scrollDatas) {
        JsonParser parser = new JsonParser();
        Gson gson = new Gson();
        List<WorksheetRecordListEntity> searchResultList = new ArrayList<>();
        // Returns before the template snapshot when mDatas is empty, so the output list is left as
        // it was.
        if (recordHistoryEntity.mDatas == null || recordHistoryEntity.mDatas.length == 0) return;
        ArrayList<WorksheetTemplateControl> mCacheRawControl = new ArrayList<>();
        if (recordHistoryEntity.mTemplates.mControls != null) {
            for (WorksheetTemplateControl worksheetTemplateControl : recordHistoryEntity.mTemplates.mControls) {
                mCacheRawControl.add(worksheetTemplateControl.clone());
            }
            Iterator<WorksheetTemplateControl> iterator = recordHistoryEntity.mTemplates.mControls.iterator();
            while (iterator.hasNext()) {
                WorksheetTemplateControl control = iterator.next();
                if (control.mType == 10010 || control.mType == 22) {
                    iterator.remove();
                }
            }
        }

        for (String item : recordHistoryEntity.mDatas) {
            JsonObject obj = parser.parse(item).getAsJsonObject();
            WorksheetRecordListEntity entity = gson.fromJson(obj, WorksheetRecordListEntity.class);
            entity.sourceValue = item;
            // When groupId is non-null, mChildrenIds is read as a JSON list of ids to count
            // children; for example '["r1","r2"]' gives 2, and a null string gives 0.
            if(groupId!=null){
                ArrayList<String> strings = new ArrayList<>();
                Gson gsonItem = new Gson();
                java.lang.reflect.Type type = new TypeToken<List<String>>() {
                }.getType();
                List<String> selectKeys = gsonItem.fromJson(entity.mChildrenIds, type);
                entity.mChidEntitiesCount = selectKeys == null ? 0 : selectKeys.size();
            }
            if (filterType == 9) {
                entity.mDiscussUnreads = false;
            }
            if (notReadIds != null && notReadIds.size() > 0) {
                for (WorkSheetControlPermission id : notReadIds) {
                    if (id.notRead) {
                        Iterator<WorksheetTemplateControl> iterator = recordHistoryEntity.mTemplates.mControls.iterator();
                        while (iterator.hasNext()) {
                            WorksheetTemplateControl control = iterator.next();
                            if (control.mAttribute != 1) {
                                if (control.mControlId.equals(id.controlId)) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                }
            }

            // Rows are built against the pruned template, and the snapshot is restored only after
            // the whole loop.
            handleWorkSheetViewHideControls(recordHistoryEntity, mWorkSheetView);

            if (mWorkSheetView != null) {
                if (!TextUtils.isEmpty(mWorkSheetView.coverCid)) {
                    WorksheetTemplateControl coverControl = getControlById(entity, recordHistoryEntity.mTemplates.mControls, mWorkSheetView.coverCid);
                    if (coverControl != null) {
                        entity.coverControl = coverControl.clone();
                        entity.coverControl.value = getJsonString(mWorkSheetView.coverCid, obj);
                    }
                }

                if (mWorkSheetView.customDisplay) {
                    // As in the list view, lines is the display count plus one, capped at 4; it
                    // sets mLines, while shown controls go to mStageShowControls.
                    int lines = (mWorkSheetView == null || mWorkSheetView.displayControls == null) ? 1 : mWorkSheetView.displayControls.size() + 1;
                    if (lines > 4) {
                        lines = 4;
                    }
                    entity.mLines = lines;
                    //处理标题
                    for (int i = 0; i < recordHistoryEntity.mTemplates.mControls.size(); i++) {
                        WorksheetTemplateControl control = recordHistoryEntity.mTemplates.mControls.get(i).clone();
                        if (control.mAttribute == 1) {
                            String value = getJsonString(control.mControlId, obj);
                            WorksheetTemplateControl mTitleControl = control.clone();
                            mTitleControl.value = value;
                            mTitleControl.mOrginType = control.mType;
                            entity.setTitleControl(mTitleControl);
                            entity.setTitle(TextUtils.isEmpty(value) ? titleName : value);
                            break;
                        }
                    }

                    for (String cId : mWorkSheetView.displayControls) {
                        WorksheetTemplateControl mTempControl = getControlById(entity, recordHistoryEntity.mTemplates.mControls, cId);
                        if (mTempControl != null) {
                            mTempControl.value = getJsonString(mTempControl.mControlId, obj);
                            setSpecialValue(entity, mTempControl);
                            entity.mStageShowControls.add(mTempControl.clone());
                        }
                    }
                } else {
                    handleStageViewControls(recordHistoryEntity, titleName, obj, entity);
                }
            } else {
                handleStageViewControls(recordHistoryEntity, titleName, obj, entity);
            }

            if (isviewdata) {
                if (entity.isviewdata) {
                    searchResultList.add(entity);
                }
            } else {
                searchResultList.add(entity);
            }
        }

        // restore the unfiltered controls
        recordHistoryEntity.mTemplates.mControls = mCacheRawControl;

        // Only the no-parent, no-scroll case builds a full tree; the other two cases attach just
        // one level of children.
        if(level1Entity==null){
            if(scrollDatas==null) {
                for (WorksheetRecordListEntity itemEntity : searchResultList) {
                    // Roots are the rows with an empty mParentId; each gets level 1 and a fresh
                    // uniqueId so tree nodes stay distinct.
                    if (TextUtils.isEmpty(itemEntity.mParentId)) {
                        itemEntity.level = 1;
                        itemEntity.uniqueId = UUID.randomUUID().toString();
                        // A root is marked collapsed at once when the view's maxLayer is 1.
                        if (mWorkSheetView != null && itemEntity.level == mWorkSheetView.maxLayer) {
                            itemEntity.isShouqi = true;
                        }
                        recordListEntityList.add(itemEntity);
                    }
                }

                // Children are linked under each root recursively, up to the view's maxLayer;
                // without a view the roots are returned with no children.
                if (mWorkSheetView != null) {
                    for (WorksheetRecordListEntity itemEntity : recordListEntityList) {
                        handleGradeViewData(itemEntity, searchResultList, mWorkSheetView.maxLayer);
                    }
                }
            }else if(scrollDatas!=null&&scrollDatas.size()>0){
                for (WorksheetRecordListEntity itemEntity : scrollDatas) {
                    handleLastGradeViewData(itemEntity, searchResultList);
                }
            }
        }else{
            // Only level1Entity's direct children are attached, all marked collapsed.
            handleLastGradeViewData(level1Entity, searchResultList);
        }

        L.d("");

        // search results are shown flat, with their secondary fields filled in
        if (isSearch) {
            // Search output replaces whatever the tree modes built with the flat result list, in
            // parse order.
            try {
                recordListEntityList.clear();
                for (WorksheetRecordListEntity recordListEntity : searchResultList) {
                    recordListEntityList.add(recordListEntity);
                    if (recordListEntity.mStageShowControls != null && recordListEntity.mStageShowControls.size() > 0) {
                        int listSize = recordListEntity.mStageShowControls.size();
                        // At most the first four shown controls feed the slots; a slot is only
                        // filled while empty, so an entity that already has a sub keeps it. For
                        // example, 2 shown controls fill sub and third.
                        int count = listSize > 4 ? 4 : listSize;
                        for (int i = 0; i < count; i++) {
                            WorksheetTemplateControl mTempControl = recordListEntity.mStageShowControls.get(i);
                            if (mTempControl.mAttribute != 1) {
                                int lines = count;
                                if (recordListEntity.getSubControl() == null && lines > 0) {
                                    recordListEntity.setSubTitle(mTempControl.mControlName);
                                    recordListEntity.setSubControlId(mTempControl.mControlId);
                                    recordListEntity.setSubValue(mTempControl.value);
                                    recordListEntity.setSubType(mTempControl.mType);
                                    recordListEntity.setSubControl(mTempControl);
                                    recordListEntity.setSubEnumDefault(mTempControl.mEnumDefault);
                                    setSecondSpecialValue(recordListEntity, mTempControl);
                                } else if (recordListEntity.getThirdControl() == null && lines > 1) {
                                    recordListEntity.setThirdTitle(mTempControl.mControlName);
                                    recordListEntity.setThirdControlId(mTempControl.mControlId);
                                    recordListEntity.setThirdValue(mTempControl.value);
                                    recordListEntity.setThirdType(mTempControl.mType);
                                    recordListEntity.setThirdControl(mTempControl);
                                    recordListEntity.setThridEnumDefault(mTempControl.mEnumDefault);
                                    setThirdSpecialValue(recordListEntity, mTempControl);
                                } else if (recordListEntity.getFourtControl() == null && lines > 2) {
                                    recordListEntity.setFourTitle(mTempControl.mControlName);
                                    recordListEntity.setFourtControlId(mTempControl.mControlId);
                                    recordListEntity.setFourValue(mTempControl.value);
                                    recordListEntity.setFourType(mTempControl.mType);
                                    recordListEntity.setFourtControl(mTempControl);
                                    recordListEntity.setFourEnumDefault(mTempControl.mEnumDefault);
                                    setFourSpecialValue(recordListEntity, mTempControl);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 递归调用生成层级
     *
     * @param itemEntity
     * @param searchResultList
     */
    private void handleGradeViewData(WorksheetRecordListEntity itemEntity, List<WorksheetRecordListEntity> searchResultList, int maxLayer) {
        //查找子数据
        if (!TextUtils.isEmpty(itemEntity.mChildrenIds)) {
            // Children listed in mChildrenIds are looked up among the parsed rows, cloned with new
            // unique ids, given level parent + 1 and linked both ways. Recursion stops at
            // maxLayer, where the child is marked collapsed, or at a node with no listed children.
            if (itemEntity.mChildEntities == null) {
                itemEntity.mChildEntities = new ArrayList<>();
            }
            ArrayList<String> strings = new ArrayList<>();
            Gson gson1 = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<String>>() {
            }.getType();
            // Ids are resolved in the order listed; an id with no matching row is skipped, and the
            // same row under two parents becomes two separate clones.
            List<String> childId = gson1.fromJson(itemEntity.mChildrenIds, type);
            if (childId != null && !childId.isEmpty()) {
                for (String id : childId) {
                    WorksheetRecordListEntity entity = getEntityById(searchResultList, id);
                    if (entity != null) {
                        itemEntity.mChildEntities.add(entity);
                        entity.mParentEntity = itemEntity;
                        entity.mParentUniqueId = itemEntity.uniqueId;
                        entity.level = itemEntity.level + 1;
                        // For example, with maxLayer 3 the chain root (1), child (2), grandchild
                        // (3) stops at the grandchild, which is marked collapsed and not searched
                        // further.
                        if (entity.level == maxLayer) {
                            entity.isShouqi = true;
                        }
                        if (entity.level != maxLayer) {
                            handleGradeViewData(entity, searchResultList,maxLayer);
                        }
                    }
                }
            }
        }
    }

    /**
     * Attaches a single level of children, each a clone with a new uniqueId, level parent + 1 and
     * marked collapsed; they follow the order of searchResultList rather than the order in
     * mChildrenIds. Every row's mRowId must be non-null.
     */
    private void handleLastGradeViewData(WorksheetRecordListEntity itemEntity, List<WorksheetRecordListEntity> searchResultList) {
        //查找子数据
        if (!TextUtils.isEmpty(itemEntity.mChildrenIds)) {
            if (itemEntity.mChildEntities == null) {
                itemEntity.mChildEntities = new ArrayList<>();
            }
            ArrayList<String> strings = new ArrayList<>();
            Gson gson1 = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> childId = gson1.fromJson(itemEntity.mChildrenIds, type);
            if (childId != null && !childId.isEmpty()) {
                for (WorksheetRecordListEntity entity:searchResultList) {
                    for(String id:childId){
                        if(entity.mRowId.equals(id)){
                            // Cloning keeps the node in the tree separate from the flat search
                            // row, so later level or parent changes do not reach the search list.
                            WorksheetRecordListEntity childEntity = entity.clone();
                            if(childEntity!=null){
                                childEntity.uniqueId = UUID.randomUUID().toString();
                            }
                            if(childEntity==null){
                                childEntity = entity;
                            }
                            if(childEntity!=null) {
                                itemEntity.mChildEntities.add(childEntity);
                                childEntity.mParentEntity = itemEntity;
                                childEntity.level = itemEntity.level + 1;
                                childEntity.mParentUniqueId = itemEntity.uniqueId;
                                childEntity.isShouqi = true;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a clone of the first row with this id, with a fresh uniqueId; if clone returns null
     * the shared row itself is returned, and null is returned when no row matches.
     */
    private WorksheetRecordListEntity getEntityById(List<WorksheetRecordListEntity> searchResultList, String id) {
        for (WorksheetRecordListEntity entity : searchResultList) {
            if (entity.mRowId.equals(id)) {
                WorksheetRecordListEntity worksheetRecordListEntity = entity.clone();
                if(worksheetRecordListEntity!=null){
                    worksheetRecordListEntity.uniqueId = UUID.randomUUID().toString();
                }
                if(worksheetRecordListEntity==null){
                    worksheetRecordListEntity = entity;
                }
                return worksheetRecordListEntity;
            }
        }
        return null;
    }

    //将RowDetailData转化为WorkSheetRelevanceRowData
    public WorkSheetRelevanceRowData changeToWorkSheetRelevanceRowData(RowDetailData data) {
        // Turns one row detail into relation data. sid and name come from the row id and title.
        // The mEntity copy carries the basic fields, and sourcevalue is JSON with the fixed keys
        // plus one key per received control id. Any exception, such as a null creator or owner
        // account, is printed and null is returned.
        try{
            WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
            rowData.sid = data.rowId;
            rowData.name = data.titleName;

            WorksheetRecordListEntity entity = new WorksheetRecordListEntity();
            JSONObject sourcevalueObject = new JSONObject();
            sourcevalueObject.put("rowid", data.rowId);
            entity.mRowId = data.rowId;
            sourcevalueObject.put("wsid", data.worksheetId);
            entity.mWsid = data.worksheetId;
            // createAccount and ownerAccount must be non-null, since their contactId is read
            // directly.
            sourcevalueObject.put("caid", data.createAccount.contactId);
            entity.mCaid = data.createAccount.contactId;
            sourcevalueObject.put("ownerid", data.ownerAccount.contactId);
            entity.mOwnerId = data.ownerAccount.contactId;
            sourcevalueObject.put("ctime", data.createTime);
            entity.mCreateTime = data.createTime;
            sourcevalueObject.put("utime", data.updateTime);
            entity.mUpdateTime = data.updateTime;
            sourcevalueObject.put("isviewdata", data.isViewData);
            entity.isviewdata = data.isViewData;

            rowData.mEntity = entity;

            if(data.receiveControls != null && !data.receiveControls.isEmpty()){
                for(WorksheetTemplateControl control : data.receiveControls){
                    // Control values are written after the fixed keys, so a control whose id
                    // equals one of them, such as ctime, overwrites it. org.json drops the key
                    // when the value is null.
                    sourcevalueObject.put(control.mControlId,control.value);
                }
            }
            // The JSON text is stored, so later changes to the controls do not affect sourcevalue.
            rowData.sourcevalue = sourcevalueObject.toString();
            return rowData;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public Observable<ArrayList<WorkSheetRowBtn>> getWorkSheetBtns(String appId, String worksheetId, String viewId,String rowId) {
        return mWorksheetRepository.getWorksheetBtns(appId,worksheetId,viewId,rowId);
    }

    public Observable<Boolean> updatePublicWorksheetState(String WorksheetId, int VisibleType){
        return mWorksheetRepository.updatePublicWorksheetState(WorksheetId,VisibleType);
    }

    public Observable<List<WorkSheetControlRule>> getControlRules(String worksheetId, int type){
        return mWorksheetRepository.getControlRules(worksheetId,type);
    }

    public Observable<CustomPageData> getCustomPageList(String appId) {
        return mWorksheetRepository.getCustomPageList(appId);
    }

    public Observable<Boolean> updatePage(RequestBody reportId) {
        return mWorksheetRepository.updatePage(reportId);
    }

    public Observable<String> getPageName(String pageId) {
        return mWorksheetRepository.getPageName(pageId);
    }

    public RequestBody generateRequestbody(WorkSheetReport report) {
        // Builds a JSON request body whose only field set is the report's id, and logs the same
        // JSON. Gson skips null fields by default, so a report with a null id gives a body without
        // that field.
        WorkSheetReportRequestOnlyId requestOnlyId = new WorkSheetReportRequestOnlyId();
        requestOnlyId.reportId = report.id;
        L.d("统计图请求json:"+new Gson().toJson(requestOnlyId));
        // The body is sent as UTF-8 JSON; the text is serialized again here rather than reusing
        // the logged string, and both calls give the same output.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(requestOnlyId));
        return body;
    }

    public  RequestBody generateRequestbody(String reportId){
        // Same body as the report overload, built from a bare id and without the log line.
        WorkSheetReportRequestOnlyId requestOnlyId = new WorkSheetReportRequestOnlyId();
        requestOnlyId.reportId = reportId;
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(requestOnlyId));
        return body;
    }

    public Observable<WorkSheetViewPermissionData> getWorkSheetViewPermission(String appId,String worksheetId,String viewId) {
        return mWorksheetRepository.getWorkSheetViewPermission(appId,worksheetId,viewId);
    }

    /**
     * Forwards the type value unchanged, after the worksheet and view ids.
     */
    public Observable<ArrayList<WorkSheetPrintModel>> getPrintList(String WorksheetId, String viewId, int type) {
        return mWorksheetRepository.getPrintList(WorksheetId,viewId,type);
    }

    public Observable<String> getPrintWordPath(String mModelId, String accountId, String appId, String worksheetId, String rowId, String projectId, String viewId) {

        return mWorksheetRepository.getPrintWordPath(mModelId,accountId,appId,worksheetId,rowId,projectId,viewId);

    }

    /**
     * Forwards all eight option-collection values in order, including the Colorful and EnableScore
     * flags.
     */
    public Observable<Boolean> saveOptionCollection(String CollectionId, String CollectionIds, String AppId, String WorksheetId, String Options, String Name, boolean Colorful, boolean EnableScore) {

        return mWorksheetRepository.saveOptionCollection(CollectionId,CollectionIds,AppId,WorksheetId,Options,Name,Colorful,EnableScore);
    }
}
