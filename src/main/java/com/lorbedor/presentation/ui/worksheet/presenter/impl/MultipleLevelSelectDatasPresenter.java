/*
 * Loads worksheet records for a multi-level selection view and hands them to the view as
 * ready-made list entities. A first load fetches either the children of a given kanban entry or
 * one layer of records, 100 per page; a search fetches every match in one request. Each response
 * goes through one of three generate methods. These set the template on the response and replace
 * its record list with entities built by WorksheetViewData.generatedGradeViewEntity. Every request
 * is bound to the destroy event, shows the loading view and reports failures to the view.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelSelectDatasPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IMultipleLevelSelectDatasView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

public class MultipleLevelSelectDatasPresenter<T extends IMultipleLevelSelectDatasView> extends BasePresenter<T>
        implements IMultipleLevelSelectDatasPresenter {

    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Page number for the layer query; set to 1 on each non-kanban first load.
     */
    private int pageIndex;

    public MultipleLevelSelectDatasPresenter(WorksheetViewData workSheetViewData) {
        this.mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, int status,
                                          String sortControls, String filterControls, boolean isUnread, boolean isLoadMore, int getType, String appId,
                                          String viewId, ArrayList<WorkSheetControlPermission> permissions, WorkSheetView workSheetView,
                                          WorksheetTemplateEntity template, String groupSourceControlId, int layer, WorksheetRecordListEntity kanban, String mRootI, String controlId, String relationWorksheetId) {
        // Requests are issued only for a first load, and kanban decides between the child-record
        // query and the layer query.
        if (!isLoadMore) {
            if (kanban != null) {
                // Asks for page 1, up to 100 records, of the entries under the kanban row
                // kanban.mRowId, passing the localized title and unnamed strings.
                mWorkSheetViewData.getGradeWorkSheetRecordHistoryByKanban(worksheetId, keyWords, searchType, sortControls, filterControls, getString(R.string.title), status, 1, 100, isUnread, getType, getString(R.string
                                .unnamed),
                        appId, viewId, permissions, workSheetView, 1, kanban.mRowId, controlId, relationWorksheetId, true)
                        .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                        .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                        .compose(RxUtil.<WorkSheetRecordHistoryEntity>loadingView(mView))
                        .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                            @Override
                            public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                                // Old children are cleared first, so the rebuilt list replaces
                                // rather than extends what kanban held.
                                if (kanban.mChildEntities != null && kanban.mChildEntities.size() > 0) {
                                    kanban.mChildEntities.clear();
                                }
                                // This branch uses the response's own template, not the template
                                // argument, and passes kanban as the parent entity. The view then
                                // reads the children and their count from kanban rather than from
                                // the response.
                                generateEntityMoreRecordTemplate(workSheetRecordHistoryEntity, workSheetRecordHistoryEntity.mTemplates, status, permissions,
                                        workSheetView, groupSourceControlId, kanban, null);
                                // Exactly 100 built entries tell the view a full page came back
                                // and more may follow, while 99 means the end. The last argument
                                // is always true here, since this branch runs only when isLoadMore
                                // is false.
                                mView.loadData(kanban.mChildEntities, kanban.mChidEntitiesCount, workSheetRecordHistoryEntity.mRecordListEntities.size() == 100, !isLoadMore);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // The view is told of the failure after SimpleSubscriber's own
                                // handling.
                                mView.showError(e);
                            }
                        });
            } else {
                // The layer query starts again from page 1, with 100 records per page.
                this.pageIndex = 1;
                mWorkSheetViewData.getLayerWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, getString(R.string.title), status,
                        pageIndex, 100, isUnread, getType, getString(R.string
                                .unnamed),
                        appId, viewId, permissions, workSheetView, layer)
                        .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                        .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                        .compose(RxUtil.<WorkSheetRecordHistoryEntity>loadingView(mView))
                        .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                            @Override
                            public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                                generateRecordTemplate(workSheetRecordHistoryEntity, template, status, permissions, workSheetView, groupSourceControlId);
                                // Same paging rule as the kanban branch: 100 built entries marks a
                                // full page, and the total comes from the response's mCount.
                                mView.loadData(workSheetRecordHistoryEntity.mRecordListEntities, workSheetRecordHistoryEntity.mCount, workSheetRecordHistoryEntity.mRecordListEntities.size() == 100, !isLoadMore);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.showError(e);
                            }
                        });

            }

        }
    }

    @Override
    public void searchWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, int status,
                                             String sortControls, String filterControls, boolean isUnread, boolean isLoadMore, int getType, String appId,
                                             String viewId, ArrayList<WorkSheetControlPermission> permissions, WorkSheetView workSheetView,
                                             WorksheetTemplateEntity template, String groupSourceControlId, int layer, WorksheetRecordListEntity kanban, String mRootI, String controlId, String relationWorksheetId) {

        // Page 1 with Integer.MAX_VALUE as the page size requests all matches at once, so results
        // go to loadSearchData with no count or paging flag.
        mWorkSheetViewData.getLayerWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, getString(R.string.title), status,
                1, Integer.MAX_VALUE, isUnread, getType, getString(R.string
                        .unnamed),
                appId, viewId, permissions, workSheetView, layer)
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        generateSearchRecordTemplate(workSheetRecordHistoryEntity, template, status, permissions, workSheetView, groupSourceControlId);
                        mView.loadSearchData(workSheetRecordHistoryEntity.mRecordListEntities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showError(e);
                    }
                });

    }

    /**
     * 添加更多生成表单
     */
    private void generateEntityMoreRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorksheetTemplateEntity template,
                                                  int status, ArrayList<WorkSheetControlPermission> permissions, WorkSheetView workSheetView,
                                                  String controlId, WorksheetRecordListEntity entity, ArrayList<WorksheetRecordListEntity> rootEntities) {
        // All three generate methods follow one pattern: set the template, let
        // generatedGradeViewEntity fill a fresh list, then swap that list in as the response's
        // records. This one also passes the parent entity and rootEntities, which the other two
        // pass as null.
        workSheetRecordHistoryEntity.mTemplates = template;
        ArrayList<WorksheetRecordListEntity> worksheetRecordListEntities = new ArrayList<>();
        mWorkSheetViewData.generatedGradeViewEntity(worksheetRecordListEntities, workSheetRecordHistoryEntity, status, getString(R.string
                .unnamed), false, permissions, workSheetView, controlId, entity, false, rootEntities);
        workSheetRecordHistoryEntity.mRecordListEntities = worksheetRecordListEntities;
    }

    /**
     * 生成表单
     */
    public void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorksheetTemplateEntity template,
                                       int status, ArrayList<WorkSheetControlPermission> permissions, WorkSheetView workSheetView,
                                       String controlId) {
        workSheetRecordHistoryEntity.mTemplates = template;
        ArrayList<WorksheetRecordListEntity> worksheetRecordListEntities = new ArrayList<>();
        // Differs from generateSearchRecordTemplate only in the tenth argument, false here and
        // true there.
        mWorkSheetViewData.generatedGradeViewEntity(worksheetRecordListEntities, workSheetRecordHistoryEntity, status, getString(R.string
                .unnamed), false, permissions, workSheetView, controlId, null, false, null);
        workSheetRecordHistoryEntity.mRecordListEntities = worksheetRecordListEntities;
    }

    /**
     * 生成查询表单
     */
    public void generateSearchRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorksheetTemplateEntity template,
                                             int status, ArrayList<WorkSheetControlPermission> permissions, WorkSheetView workSheetView,
                                             String controlId) {
        workSheetRecordHistoryEntity.mTemplates = template;
        ArrayList<WorksheetRecordListEntity> worksheetRecordListEntities = new ArrayList<>();
        mWorkSheetViewData.generatedGradeViewEntity(worksheetRecordListEntities, workSheetRecordHistoryEntity, status, getString(R.string
                .unnamed), false, permissions, workSheetView, controlId, null, true, null);
        workSheetRecordHistoryEntity.mRecordListEntities = worksheetRecordListEntities;
    }
}
