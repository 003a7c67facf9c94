/*
 * Deletes, updates and creates saved worksheet filters through WorksheetViewData, and calls the
 * view only when an operation succeeds. Before a save, the filter items go through
 * WorkSheetCustomFilterUtil with a Gson instance, and the result is serialized to the JSON string
 * the server call receives. Update and create both use saveWorksheetFilter and differ in the
 * filter id they pass. A successful update changes the caller's WorkSheetFilterList in place, so
 * any holder of that object sees the new type, items and name.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCustomFilterPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCustomFilterView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Subscriber;

public class WorkSheetCustomFilterPresenter<T extends IWorkSheetCustomFilterView>
        extends BasePresenter<T>
        implements IWorkSheetCustomFilterPresenter {
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Used by saveFilterData both to process the items and to write the JSON.
     */
    private Gson gson = new Gson();

    public WorkSheetCustomFilterPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void deleteFilter(String filterId) {
        mWorkSheetViewData.deleteWorkSheetFilter(filterId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(aBoolean){
                            mView.deleteFilterSuccess();
                        }
                    }
                });
    }

    @Override
    public void saveFilterData(WorkSheetFilterList workSheetFilterList, ArrayList<WorkSheetFilterItem> items, int type, String worksheetId ,String title,String appId) {
        ArrayList<WorkSheetFilterItem> datas = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(items,gson);
        String json = gson.toJson(datas);
        // Passes the list's existing filterId, where createFilter passes an empty string.
        mWorkSheetViewData.saveWorksheetFilter(workSheetFilterList.filterId,title,type,worksheetId,json,appId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetFilterList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetFilterList data) {
                        if(data != null){
                            workSheetFilterList.type = type;
                            workSheetFilterList.items = items;
                            // The name is replaced only when it differs from title, so an
                            // unchanged title leaves the field as it was.
                            if(!workSheetFilterList.name.equals(title)){
                                workSheetFilterList.name = title;
                            }
                            mView.saveFilterSuccess();
                        }
                    }
                });
    }

    @Override
    public void createFilter(String name, ArrayList<WorkSheetFilterItem> items, int type, String worksheetId, String appId) {
        Gson gson = new Gson();
        ArrayList<WorkSheetFilterItem> datas = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(items,gson);
        String json = gson.toJson(datas);
        mWorkSheetViewData.saveWorksheetFilter("",name,type,worksheetId,json,appId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetFilterList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetFilterList data) {
                        if(data != null){
                            mView.createFilterSuccess(data);
                        }
                    }
                });
    }
}
