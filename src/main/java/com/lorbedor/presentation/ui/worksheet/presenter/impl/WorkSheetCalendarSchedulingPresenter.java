/*
 * Loads worksheet records for a scheduling list in pages of 20 and pushes them to the view. A
 * plain refresh or load-more pages forward through pageIndex. The scheduled flow instead zips two
 * queries split around today on the view's begin-date control. It reverses the earlier page,
 * inserts a blank record where today falls when no record is dated today, and then pages each
 * direction with its own counter: mBeforeIndex going back and pageIndex going forward. Every
 * response passes through generateRecordTemplate, which rebuilds the record list through
 * WorksheetViewData.generatedEntity before the view reads it. The paging overload relies on the
 * initial scheduled load having reset both counters to 1.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarSchedulingPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCalendarSchedulingView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

public class WorkSheetCalendarSchedulingPresenter<T extends IWorkSheetCalendarSchedulingView> extends BasePresenter<T> implements IWorkSheetCalendarSchedulingPresenter {

    /**
     * Page number for forward paging, shared by the plain and scheduled flows. It is reset to 1 by
     * a refresh or an initial scheduled load, raised before each next-page request, and lowered
     * again when that request fails.
     */
    private int pageIndex;
    /**
     * Page number for the before-today direction of the scheduled list. Only the scheduled loads
     * read or change it.
     */
    private int mBeforeIndex;
    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetCalendarSchedulingPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    /**
     * Refresh or load-more entry. With isLoadMore it delegates to getMoreData, which keeps
     * pageIndex. Otherwise it resets to page 1 and fetches 20 records under the loading view.
     */
    @Override
    public void getWorkSheetRecordHistory(String workSheetId,
                                          String keywords,
                                          int searchType,
                                          int status,
                                          String sortControls,
                                          String filterControls,
                                          boolean isUnread,
                                          boolean isLoadMore,
                                          int getType,
                                          String appId,
                                          String viewId,
                                          final ArrayList<WorkSheetControlPermission> mControlPermissions,
                                          final WorkSheetView workSheetView,
                                          final WorksheetTemplateEntity template) {
        if (isLoadMore) {
            getMoreData(workSheetId, keywords, searchType, status, sortControls, filterControls, isUnread, getType, appId, viewId, mControlPermissions, workSheetView, template);
        } else {
            pageIndex = 1;
            mWorkSheetViewData.getNewWorkSheetRecordHistory(workSheetId, keywords, searchType, sortControls, filterControls, getString(R.string.title), status, pageIndex, 20, isUnread,
                    getType, getString(R.string.unnamed), appId, viewId, mControlPermissions, workSheetView)
                    .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                    .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                    .compose(RxUtil.<WorkSheetRecordHistoryEntity>loadingView(mView))
                    .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                        @Override
                        public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                            // This replaces mRecordListEntities with a freshly filled list, so the
                            // emptiness check below sees the regenerated records, not the raw
                            // response.
                            generateRecordTemplate(workSheetRecordHistoryEntity, template, status, mControlPermissions, workSheetView);
                            if (workSheetRecordHistoryEntity.mRecordListEntities == null ||
                                    workSheetRecordHistoryEntity.mRecordListEntities.size() == 0) {
                                mView.showLoadEmpty();
                            } else {
                                // The hasMore flag is a full-page test: 20 records means another
                                // page may exist, while 13 means this was the last. The replace
                                // flag is true here, since this branch runs only when isLoadMore
                                // is false.
                                mView.loadData(workSheetRecordHistoryEntity.mRecordListEntities, workSheetRecordHistoryEntity.mCount,
                                        workSheetRecordHistoryEntity.mRecordListEntities.size() == 20, !isLoadMore, workSheetRecordHistoryEntity.hasFront);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The base subscriber handles the error first, then the view shows it
                            // and falls back to the empty state.
                            super.onError(e);
                            mView.showError(e);
                            mView.showLoadEmpty();
                        }
                    });
        }
    }


    @Override
    public void getScheduledWorkSheetRecordHistory(String workSheetId, String keywords, int searchType, int status, String sortControls, String filterControls, boolean isUnread, int getType,
                                                   String appId, String viewId, final ArrayList<WorkSheetControlPermission> controlPermissions, final WorkSheetView workSheetView, final WorksheetTemplateEntity template) {


        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm");
        // Both query pairs come from the same builders, told apart by the flag. The before pair
        // sorts the begin-date control descending, so the records nearest today come first. The
        // after pair sorts ascending.
        String filterBeforeToday = getBeforeTodayFilterJson(workSheetView, template, true);
        String sortBeforeToday = getBeforeTodaySortJson(workSheetView, template, true);
        String filterAfterToday = getBeforeTodayFilterJson(workSheetView, template, false);
        String sortAfterToday = getBeforeTodaySortJson(workSheetView, template, false);
        // Both counters restart at 1 so that later calls to the paging overload continue from page
        // 2 in each direction.
        pageIndex = 1;
        mBeforeIndex = 1;
        // A one-element array lets the zip function hand the after-page flag to onNext, because
        // locals captured by anonymous classes must be effectively final.
        final boolean[] afterHasMore = new boolean[1];

        // zip emits only once both requests succeed. If either fails, nothing reaches onNext, and
        // onError below reports the failure.
        Observable.zip(mWorkSheetViewData.getNewWorkSheetRecordHistory(workSheetId, keywords, searchType, sortBeforeToday, filterBeforeToday, getString(R.string.title), status, pageIndex, 20,
                        isUnread, getType, getString(R.string.unnamed), appId, viewId, controlPermissions, workSheetView)
                , mWorkSheetViewData.getNewWorkSheetRecordHistory(workSheetId, keywords, searchType, sortAfterToday, filterAfterToday, getString(R.string.title), status, pageIndex, 20,
                        isUnread, getType, getString(R.string.unnamed), appId, viewId, controlPermissions, workSheetView)
                , new Func2<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    // Merges the before-today result into the after-today result and returns the
                    // before entity as the combined one. Its mCount is therefore what the view
                    // receives.
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity1, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity2) {
                        generateRecordTemplate(workSheetRecordHistoryEntity1, template, status, controlPermissions, workSheetView);
                        generateRecordTemplate(workSheetRecordHistoryEntity2, template, status, controlPermissions, workSheetView);
                        if (workSheetRecordHistoryEntity1 != null) {
                            if (workSheetRecordHistoryEntity1.mRecordListEntities != null) {
                                // Reversing the descending before page gives ascending order, so
                                // the merged list runs from oldest to newest. For example, records
                                // at days −1, −2, −3 become −3, −2, −1 and then lead into today
                                // and the days after.
                                Collections.reverse(workSheetRecordHistoryEntity1.mRecordListEntities);
                            } else {
                                workSheetRecordHistoryEntity1.mRecordListEntities = new ArrayList<>();
                            }
                        }
                        // Page-full checks use each query's own page, taken before the merge.
                        final int beforeCount = workSheetRecordHistoryEntity1.mRecordListEntities.size();
                        // The forward hasMore flag is true only when the after-today page came
                        // back full with 20 records.
                        afterHasMore[0] = workSheetRecordHistoryEntity2 != null && workSheetRecordHistoryEntity2.mRecordListEntities != null
                                && workSheetRecordHistoryEntity2.mRecordListEntities.size() == 20;
                        if ((workSheetRecordHistoryEntity2 == null || workSheetRecordHistoryEntity2.mRecordListEntities == null)) {
                            WorksheetRecordListEntity worksheetRecordListEntity = new WorksheetRecordListEntity();
                            // With no after-today list, a blank entity is appended after the
                            // earlier records to mark the today position.
                            workSheetRecordHistoryEntity1.mRecordListEntities.add(worksheetRecordListEntity);
                        } else {
                            //查看一下今天有没数据，没有的话，添加一条空数据
                            boolean hasToday = false;
                            // Scans the after-today records for one whose begin-date control value
                            // parses as today. The blank marker is added only when none matches,
                            // so today always has a slot between the earlier and later records.
                            for (WorksheetRecordListEntity entityTodayAf : workSheetRecordHistoryEntity2.mRecordListEntities) {
                                if (entityTodayAf.mAllControls != null && entityTodayAf.mAllControls.size() > 0 &&
                                        !TextUtils.isEmpty(workSheetView.mWorkSheetViewAdvanceSetting.begindate)) {
                                    WorksheetTemplateControl worksheetTemplateControl = WorkSheetControlUtils.getControlById(entityTodayAf.mAllControls, workSheetView.mWorkSheetViewAdvanceSetting.begindate);
                                    if (!TextUtils.isEmpty(worksheetTemplateControl.value)) {
                                        Date date = DateUtil.getDate(worksheetTemplateControl.value, "yyyy-MM-dd HH:mm");
                                        if (DateUtil.isToday(date)) {
                                            hasToday = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (!hasToday) {
                                WorksheetRecordListEntity worksheetRecordListEntity = new WorksheetRecordListEntity();
                                workSheetRecordHistoryEntity1.mRecordListEntities.add(worksheetRecordListEntity);
                            }
                            // The result is laid out as reversed earlier records, then the
                            // optional blank marker, then the after-today records in ascending
                            // order.
                            workSheetRecordHistoryEntity1.mRecordListEntities.addAll(workSheetRecordHistoryEntity2.mRecordListEntities);
                        }

                        // hasFront is computed on the before-today page alone, before the marker and
                        // the after-today records were merged in.
                        workSheetRecordHistoryEntity1.hasFront = beforeCount == 20;
                        // Because of this return, the merged list travels downstream in the before
                        // entity, carrying the hasFront flag set just above.
                        return workSheetRecordHistoryEntity1;
                    }
                }).compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>loadingView(mView))
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                               @Override
                               public void onCompleted() {

                               }

                               // No counters are rolled back here, since both were set to 1 before
                               // the request.
                               @Override
                               public void onError(Throwable e) {
                                   mView.showError(e);
                                   mView.showLoadEmpty();
                               }

                               @Override
                               public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                                   // The hasMore flag reflects the after-today page alone.
                                   mView.loadData(workSheetRecordHistoryEntity.mRecordListEntities, workSheetRecordHistoryEntity.mCount,
                                           afterHasMore[0], true, workSheetRecordHistoryEntity.hasFront);
                               }
                           }

                );
    }

    /**
     * Pages one direction of the scheduled list. With isLoadFront it moves mBeforeIndex back in
     * time; otherwise pageIndex moves forward. A failure steps that counter back.
     */
    @Override
    public void getScheduledWorkSheetRecordHistory(String workSheetId, String keywords, int searchType, int status, String sortControls, String filterControls, boolean isUnread, int getType,
                                                   String appId, String viewId, final ArrayList<WorkSheetControlPermission> controlPermissions, final WorkSheetView workSheetView, final WorksheetTemplateEntity template,
                                                   final boolean isLoadFront) {
        // The counter for the chosen direction moves before the request, so the request asks for
        // the next page. For example, after an initial load, loading the front requests
        // mBeforeIndex 2. onError undoes the step.
        if (isLoadFront)
            mBeforeIndex++;
        else
            pageIndex++;
        // Reuses the same filter and sort builders as the initial load, with isLoadFront as the
        // before flag, so each direction continues the same query it started.
        String filterJson = getBeforeTodayFilterJson(workSheetView, template, isLoadFront);
        String sortJSon = getBeforeTodaySortJson(workSheetView, template, isLoadFront);
        mWorkSheetViewData.getNewWorkSheetRecordHistory(workSheetId, keywords, searchType, sortJSon, filterJson, getString(R.string.title), status, isLoadFront ? mBeforeIndex : pageIndex, 20,
                isUnread, getType, getString(R.string.unnamed), appId, viewId, controlPermissions, workSheetView)
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>loadingView(mView))
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   if (isLoadFront)
                                       mBeforeIndex--;
                                   else
                                       pageIndex--;
                                   mView.showError(e);
                               }

                               @Override
                               public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                                   generateRecordTemplate(workSheetRecordHistoryEntity, template, status, controlPermissions, workSheetView);
                                   // Only earlier pages are reversed, matching the initial load,
                                   // so records prepended to the front stay in ascending order.
                                   // After-today pages arrive ascending already.
                                   if (isLoadFront && workSheetRecordHistoryEntity != null) {
                                       if (workSheetRecordHistoryEntity.mRecordListEntities != null) {
                                           Collections.reverse(workSheetRecordHistoryEntity.mRecordListEntities);
                                       } else {
                                           workSheetRecordHistoryEntity.mRecordListEntities = new ArrayList<>();
                                       }
                                   }
                                   // Both directions report through loadDataBeforeMore, with
                                   // isLoadFront telling the view which end to extend. hasMore is
                                   // again the full-page test of 20.
                                   mView.loadDataBeforeMore(workSheetRecordHistoryEntity.mRecordListEntities, workSheetRecordHistoryEntity.mCount,
                                           workSheetRecordHistoryEntity.mRecordListEntities.size() == 20, isLoadFront);
                               }
                           }

                );
    }

    /**
     * 生成排序json
     *
     * @param before        true前面的数据
     */
    private String getBeforeTodaySortJson(WorkSheetView workSheetView, WorksheetTemplateEntity template, boolean before) {
        ArrayList<WorkSheetSortBean> sortBeanList = new ArrayList<>();
        WorkSheetSortBean sortBean = new WorkSheetSortBean();
        sortBean.controlid = workSheetView.mWorkSheetViewAdvanceSetting.begindate;
        if (before) {
            sortBean.isAsc= false;
        } else {
            sortBean.isAsc = true;
        }
        sortBeanList.add(sortBean);
        return new Gson().toJson(sortBeanList);
    }

    /**
     * Builds the filter list for one side of today. It first adds a filterType 8 item on the
     * begin-date control when the view has a begin date, alone or with an end date, and otherwise
     * on the end-date control. It then appends a date item on the begin-date control whose
     * filterType and dateRange pair depends on the before flag.
     */
    private String getBeforeTodayFilterJson(WorkSheetView workSheetView, WorksheetTemplateEntity template, boolean before) {
        ArrayList<WorkSheetFilterItem> filterItemms = new ArrayList<>();
        if (workSheetView.hasWorkSheetAdvanceSetting() && workSheetView.mWorkSheetViewAdvanceSetting.isBeginAndEndAllHave()) {
            addOneTimeNoEmptyFilter(filterItemms, workSheetView.mWorkSheetViewAdvanceSetting.begindate, template);
        } else if (workSheetView.mWorkSheetViewAdvanceSetting.isBeginOnly()) {
            addOneTimeNoEmptyFilter(filterItemms, workSheetView.mWorkSheetViewAdvanceSetting.begindate, template);
        } else {
            addOneTimeNoEmptyFilter(filterItemms, workSheetView.mWorkSheetViewAdvanceSetting.enddate, template);
        }

        WorkSheetFilterItem item = new WorkSheetFilterItem();
        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(template.mControls, workSheetView.mWorkSheetViewAdvanceSetting.begindate);
        item.controlId = workSheetView.mWorkSheetViewAdvanceSetting.begindate;
        // When the begin-date id is not among the template's controls but checkIsSystemFiled
        // accepts it, a control built by createCtimeControl supplies the data type. Otherwise
        // dataType is left unset.
        if (control == null) {
            if (WorkSheetControlUtils.checkIsSystemFiled(workSheetView.mWorkSheetViewAdvanceSetting.begindate)) {
                control = WorkSheetControlUtils.createCtimeControl("");
            }
        }
        if (control != null) {
            item.dataType = control.mType;
            item.dataType = control.mType;
        }

        item.dateRangeType = 1;
        // The before flag selects filterType 15 with dateRange 1, and after selects filterType 13
        // with dateRange 2. Together with the sort direction, these pairs are what separate the
        // two queries.
        if (before) {
            item.filterType = 15;
            item.dateRange = 1;
        } else {
            item.dateRange = 2;
            item.filterType = 13;
        }

        // spliceType 1 is set on this item and on the filterType 8 item alike.
        item.spliceType = 1;
        filterItemms.add(item);
        return new Gson().toJson(filterItemms);
    }


    /**
     * 添加"必须有值"的过滤器
     */
    private void addOneTimeNoEmptyFilter(ArrayList<WorkSheetFilterItem> noScheduledFilters, String controlId, WorksheetTemplateEntity template) {
        // Looks the control up in the template, but a system-field id always takes the control
        // from createCtimeControl instead. If neither yields a control, nothing is added and the
        // filter list holds only the date item.
        WorkSheetFilterItem startItem = new WorkSheetFilterItem();
        WorksheetTemplateControl startControl = WorkSheetControlUtils.getControlById(template.mControls, controlId);
        if (WorkSheetControlUtils.checkIsSystemFiled(controlId)) {
            startControl = WorkSheetControlUtils.createCtimeControl("");
        }
        if (startControl != null) {
            startItem.controlId = startControl.mControlId;
            startItem.dataType = startControl.mType;
            startItem.filterType = 8;
            startItem.spliceType = 1;
            noScheduledFilters.add(startItem);
        }
    }

    /**
     * Attaches the template, has generatedEntity fill a new list from the entity's data, then
     * swaps that list into mRecordListEntities. The entity is changed in place, so callers must
     * read the record list only after this call.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorksheetTemplateEntity template,
                                        int status
            , ArrayList<WorkSheetControlPermission> controlPermissions, final WorkSheetView workSheetView) {
        workSheetRecordHistoryEntity.mTemplates = template;
        ArrayList<WorksheetRecordListEntity> recordEntityList = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(recordEntityList, workSheetRecordHistoryEntity, status,
                getString(R.string.unnamed), false, controlPermissions, workSheetView, true);
        workSheetRecordHistoryEntity.mRecordListEntities = recordEntityList;
    }


    private void getMoreData(String workSheetId, String keywords, int searchType, int status, String sortControls, String filterControls, boolean isUnread,
                             int getType, String appId, String viewId, final ArrayList<WorkSheetControlPermission> controlPermissions, final WorkSheetView workSheetView,
                             final WorksheetTemplateEntity template) {
        // The page this request asks for is captured here for the rollback in onError.
        final int page = ++pageIndex;
        mWorkSheetViewData.getNewWorkSheetRecordHistory(workSheetId, keywords, searchType, sortControls, filterControls, getString(R.string.title), status, pageIndex, 20,
                isUnread, getType, getString(R.string.unnamed), false, appId, viewId, workSheetView)
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        generateRecordTemplate(workSheetRecordHistoryEntity, template, status, controlPermissions, workSheetView);
                        mView.loadData(workSheetRecordHistoryEntity.mRecordListEntities, workSheetRecordHistoryEntity.mCount, workSheetRecordHistoryEntity.mRecordListEntities.size() == 20, false, workSheetRecordHistoryEntity.hasFront);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The counter is decremented only if it still equals the failed page. If a
                        // refresh reset pageIndex to 1 while page 3 was loading, the failure
                        // leaves it at 1.
                        if (pageIndex == page) pageIndex--;
                    }
                });
    }

}
