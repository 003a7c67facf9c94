/*
 * Builds the schedule-category choices for a selection screen, putting two built-in categories
 * (work first, then task) ahead of any custom ones from the view data. Each entry is marked
 * selected from the "|"-separated id list stored under "Set_schedule_category", the same key
 * NewCooperationV5Presenter parses for its schedule query. On first use, with no key stored, every
 * category is selected and all their ids are saved. initDefaultCategories must run before
 * getCustomCategories, because both result handlers insert the two built-in fields into the list.
 */
package com.lorbedor.presentation.ui.cooperation.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.ISetScheduleCategoryPresenter;
import com.lorbedor.presentation.ui.cooperation.view.ISetScheduleCategoryView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class SetScheduleCategoryPresenter<T extends ISetScheduleCategoryView> extends BasePresenter<T> implements ISetScheduleCategoryPresenter {

    /**
     * Null until initDefaultCategories runs; each load inserts these same instances again instead
     * of creating new ones.
     */
    private ScheduleCategoryVM mTaskCategory;
    private ScheduleCategoryVM mWorkCategory;

    // ViewData
    private final ScheduleViewData mScheduleViewData;

    public SetScheduleCategoryPresenter(ScheduleViewData scheduleViewData) {
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public void initDefaultCategories() {
        mTaskCategory = ScheduleCategoryVM.createTaskCategory();
        mWorkCategory = ScheduleCategoryVM.createWorkCategory();
    }

    @Override
    public void getCustomCategories() {
        mScheduleViewData.getCustomCategories()
                .compose(RxUtil.<List<ScheduleCategoryVM>>common(mView))
                .subscribe(new Subscriber<List<ScheduleCategoryVM>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // If the custom categories fail to load, the list falls back to just the two
                    // built-ins, with the same selection rules applied.
                    @Override
                    public void onError(Throwable e) {
                        List<ScheduleCategoryVM> scheduleCategoryVMs = new ArrayList<>();
                        scheduleCategoryVMs.add(0, mWorkCategory);
                        scheduleCategoryVMs.add(1, mTaskCategory);

                        // First run: all entries are selected and their ids saved with a trailing
                        // separator, so ids x and y store "x|y|". Later splits drop the trailing
                        // empty token.
                        if (!util().preferenceManager().uContains("Set_schedule_category")) {
                            StringBuilder sb = new StringBuilder();
                            for (ScheduleCategoryVM vm : scheduleCategoryVMs) {
                                vm.setSelected(true);
                                ScheduleCategory sc = vm.getData();
                                sb.append(sc.categoryId).append("|");
                            }
                            util().preferenceManager().uPut("Set_schedule_category", sb.toString());
                        } else {
                            String s = util().preferenceManager().uGet("Set_schedule_category", "");
                            // A key that exists but holds an empty string leaves every category
                            // unselected.
                            if (!TextUtils.isEmpty(s)) {
                                String[] lastSelectId = s.split("\\|");
                                for (ScheduleCategoryVM vm : scheduleCategoryVMs) {
                                    // A category is selected when its id equals any stored token.
                                    // Selection is only ever set to true here and never cleared,
                                    // so an entry already marked selected stays selected.
                                    for (String str : lastSelectId) {
                                        ScheduleCategory sc = vm.getData();
                                        if (sc.categoryId.equals(str)) {
                                            vm.setSelected(true);
                                        }
                                    }
                                }
                            }
                        }
                        mView.renderCategories(scheduleCategoryVMs);
                    }

                    @Override
                    public void onNext(List<ScheduleCategoryVM> scheduleCategoryVMs) {
                        // A null result is replaced so the built-ins can still be added. A
                        // non-null list is modified in place, so it must accept add at an index.
                        if (scheduleCategoryVMs == null) {
                            scheduleCategoryVMs = new ArrayList<>();
                        }
                        // Work goes at index 0 and task at index 1, shifting custom categories
                        // down after them.
                        scheduleCategoryVMs.add(0, mWorkCategory);
                        scheduleCategoryVMs.add(1, mTaskCategory);

                        if (!util().preferenceManager().uContains("Set_schedule_category")) {
                            StringBuilder sb = new StringBuilder();
                            for (ScheduleCategoryVM vm : scheduleCategoryVMs) {
                                vm.setSelected(true);
                                ScheduleCategory sc = vm.getData();
                                sb.append(sc.categoryId).append("|");
                            }
                            util().preferenceManager().uPut("Set_schedule_category", sb.toString());
                        } else {
                            String s = util().preferenceManager().uGet("Set_schedule_category", "");
                            if (!TextUtils.isEmpty(s)) {
                                String[] lastSelectId = s.split("\\|");
                                for (ScheduleCategoryVM vm : scheduleCategoryVMs) {
                                    for (String str : lastSelectId) {
                                        ScheduleCategory sc = vm.getData();
                                        if (sc.categoryId.equals(str)) {
                                            vm.setSelected(true);
                                        }
                                    }
                                }

                            }
                        }
                        mView.renderCategories(scheduleCategoryVMs);
                    }
                });
    }
}
