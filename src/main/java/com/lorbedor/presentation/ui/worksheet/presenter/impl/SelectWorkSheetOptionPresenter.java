/*
 * Adds a new choice to an option-type worksheet control, either locally or by saving the worksheet
 * template. Both paths use addNewOptionIntoOptions, which copies the control's existing options
 * into a fresh list, appends a generated option and returns it. saveCollection builds the option
 * against the passed control and reports it to the view at once, without any request.
 * getWorkSheetControlsAndSaveOption loads the template and adds the option to the matching
 * control. It then serialises all controls again and saves the template, reporting the option only
 * when the save emits true.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetOptionPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectWorkSheetOptionView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class SelectWorkSheetOptionPresenter<T extends ISelectWorkSheetOptionView> extends BasePresenter<T> implements ISelectWorkSheetOptionPresenter {
    
    private final WorksheetViewData mWorkSheetViewData;
    
    public SelectWorkSheetOptionPresenter(WorksheetViewData workspaceViewData) {
        mWorkSheetViewData = workspaceViewData;
    }

    @Override
    public void saveCollection(String mAppId, String mWorkSheetId, WorksheetTemplateControl mControl, String optionName) {
        ArrayList<TaskProjectOption> options = new ArrayList<>();
        // mControl.mOptions is left as it was; the view receives only the returned option.
        TaskProjectOption newOption = addNewOptionIntoOptions(mControl, optionName, options);
        mView.addOptionSunccess(newOption);
    }

    /**
     * Copies the control's options into the given list and appends a new selected option. Its key
     * is a random UUID, and its index is the existing count plus one: with 3 options it is 4, and
     * with none or null it is 1. Its color is derived from the last existing option's color, or
     * from no previous color when the list is null or empty.
     */
    @NonNull
    private TaskProjectOption addNewOptionIntoOptions(WorksheetTemplateControl mControl, String optionName, ArrayList<TaskProjectOption> options) {
        String lastColor = "";
        if (mControl.mOptions != null) {
            if (mControl.mOptions.size() > 0) {
                lastColor = mControl.mOptions.get(mControl.mOptions.size() - 1).color;
            }
            options.addAll(mControl.mOptions);
        }
        TaskProjectOption newOption = new TaskProjectOption();
        String newOptionId = UUID.randomUUID().toString();
        newOption.key = newOptionId;
        newOption.index = (mControl.mOptions != null ? mControl.mOptions.size() : 0) + 1;
        newOption.value = optionName;
        newOption.isSelected = true;
        newOption.isNew = true;
        newOption.color = WorkSheetControlUtils.getOptionColor(lastColor);

        if (options != null) {
            options.add(newOption);
        }
        return newOption;
    }

    /**
     * 获取控件元数据，同时保存
     */
    @Override
    public void getWorkSheetControlsAndSaveOption(String appId, String workSheetId, WorksheetTemplateControl control, String optionName, String projectId) {
        // A one-element array lets the anonymous flatMap function hand the created option to the
        // subscriber. It stays null when no control matches the id.
        TaskProjectOption[] newOption = new TaskProjectOption[1];
        mWorkSheetViewData.getWorksheetTemplateFiled(workSheetId)
                .flatMap(new Func1<WorksheetTemplateEntity, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(WorksheetTemplateEntity worksheetTemplateEntity) {
                        // A missing template maps to false, so onNext skips the view callback.
                        if (worksheetTemplateEntity == null) {
                            return Observable.just(false);
                        }
                        ArrayList<WorksheetTemplateControl> controls = worksheetTemplateEntity.mControls;
                        WorksheetTemplateControl updateControl = WorkSheetControlUtils.getControlById(controls, control.mControlId);
                        // The control is looked up by id in the freshly loaded template. The new
                        // option is therefore appended after the loaded options rather than the
                        // caller's copy, and the rebuilt list replaces that control's options.
                        if (updateControl != null) {
                            ArrayList<TaskProjectOption> options = new ArrayList<>();
                            newOption[0] = addNewOptionIntoOptions(updateControl, optionName, options);
                            updateControl.mOptions = options;
                            String data = new Gson().toJson(options);
                        }
                        // Ids of controls whose mCol equals 1 are collected and passed with all
                        // controls to generateControlJson. The loop variable shadows the control
                        // parameter.
                        ArrayList<String> mRow2IdCaches = new ArrayList<>();
                        for (WorksheetTemplateControl control : worksheetTemplateEntity.mControls) {
                            if (control.mCol == 1) {
                                mRow2IdCaches.add(control.mControlId);
                            }
                        }
                        String controlsJson = WorkSheetControlUtils.generateControlJson(controls, mRow2IdCaches);
                        // Saves with the template's id, version and name and the app's version
                        // name; the resulting Boolean is what the subscriber receives.
                        return mWorkSheetViewData.saveTemplateFiled(projectId, workSheetId, worksheetTemplateEntity.mTemplateId,
                                worksheetTemplateEntity.getVersion(), worksheetTemplateEntity.getTemplateName(), controlsJson,
                                PackageUtil.getVersionName(mView.context()));
                    }
                })
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The view is called only for a true save with a matched control. A
                        // successful save that found no control reports nothing.
                        if (aBoolean && newOption[0] != null) {
                            mView.addOptionSunccess(newOption[0]);
                        }
                    }
                });
    }
}
