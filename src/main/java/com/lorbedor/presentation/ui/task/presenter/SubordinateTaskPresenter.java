/*
 * Builds the Gantt view of subordinates' tasks and manages which subordinates are shown in it.
 * getSubordinateTaskGantt takes an ordered list of per-person settings. If every person is hidden,
 * it builds empty rows locally with no request. Otherwise it requests tasks for the visible
 * account ids only, then rebuilds the rows in the settings' order and attaches each person's
 * loaded tasks by account id. setUserHidden flips one person's hidden flag on the server.
 * refreshCompanySetting reloads the settings, and getCompanies loads the company list; each result
 * is passed to the view.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.ChargeTasksKV;
import com.lorbedor.data.model.net.task.FolderGanttCharge;
import com.lorbedor.data.model.net.task.SubordinateTaskGanttData;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ISubordinateTaskView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class SubordinateTaskPresenter<T extends ISubordinateTaskView> extends BasePresenter<T> implements ISubordinatePresenter {

    private final TaskViewData mTaskViewData;
    private final CompanyViewData mCompanyViewData;

    public SubordinateTaskPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getSubordinateTaskGantt(String projectId, final ArrayList<SubordniteTaskSetting> settings,
                                        String rangeMonth, String searchDate) {
        // An empty settings list also counts as all hidden, so it renders data with no rows and
        // sends no request.
        if (checkSettingsIsAllHidden(settings)) {
            // Builds one row per setting, each with an empty task list. maxTime is set to an empty
            // string because there are no tasks to measure.
            SubordinateTaskGanttData subordinateTaskGanttData = new SubordinateTaskGanttData();
            ArrayList<ChargeTasksKV> chargeTasksKVs = new ArrayList<>();
            for (SubordniteTaskSetting setting : settings) {
                ChargeTasksKV chargeTasksKV = new ChargeTasksKV();
                FolderGanttCharge charge = new FolderGanttCharge(
                        setting.accountId,
                        setting.fullname,
                        setting.avatar,
                        setting.type,
                        setting.hidden
                );
                chargeTasksKV.charge = charge;
                chargeTasksKV.tasks = new ArrayList<>();
                chargeTasksKVs.add(chargeTasksKV);
            }
            subordinateTaskGanttData.accountTasksKVs = chargeTasksKVs;
            subordinateTaskGanttData.maxTime = "";
            mView.renderData(subordinateTaskGanttData);
        } else {
            // Only the ids of non-hidden settings are sent, joined by getAccountIds.
            mTaskViewData.getSubordinateTaskGantt(projectId, getAccountIds(settings), rangeMonth, searchDate)
                    .compose(RxUtil.<SubordinateTaskGanttData>commonWithDialog(mView))
                    .compose(this.<SubordinateTaskGanttData>bindToDestroyEvent())
                    .subscribe(new Subscriber<SubordinateTaskGanttData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(SubordinateTaskGanttData subordinateTaskGanttData) {
                            // Rows follow the order of settings, not the server's order. Hidden
                            // people are included too, with empty task lists whenever the server
                            // returned no row for them.
                            SubordinateTaskGanttData orderedData = new SubordinateTaskGanttData();
                            ArrayList<ChargeTasksKV> chargeTasksKVs = new ArrayList<>();
                            for (int i = 0; i < settings.size(); i++) {
                                SubordniteTaskSetting setting = settings.get(i);
                                ChargeTasksKV chargeTasksKV = new ChargeTasksKV();
                                FolderGanttCharge charge = new FolderGanttCharge(
                                        setting.accountId,
                                        setting.fullname,
                                        setting.avatar,
                                        setting.type,
                                        setting.hidden
                                );
                                chargeTasksKV.charge = charge;
                                chargeTasksKV.tasks = new ArrayList<>();
                                // If the server returns no accountTasksKVs at all, this loop never
                                // runs and tasks stays an empty list.
                                for (int j = 0; j < subordinateTaskGanttData.accountTasksKVs.size(); j++) {
                                    ChargeTasksKV loadedChargeTasksKV = subordinateTaskGanttData.accountTasksKVs.get(j);
                                    // Rows are matched by account id; the first match wins and
                                    // ends the search. Example: settings A, B with server rows for
                                    // B only give A an empty list and B its loaded tasks.
                                    if (charge.accountId.equals(loadedChargeTasksKV.charge.accountId)) {
                                        chargeTasksKV.tasks = loadedChargeTasksKV.tasks;
                                        break;
                                    } else if (j == subordinateTaskGanttData.accountTasksKVs.size() - 1) {
                                        chargeTasksKV.tasks = new ArrayList<>();
                                    }
                                }
                                chargeTasksKVs.add(chargeTasksKV);
                            }
                            orderedData.accountTasksKVs = chargeTasksKVs;
                            // maxTime is passed through unchanged from the server response.
                            orderedData.maxTime = subordinateTaskGanttData.maxTime;
                            mView.renderData(orderedData);
                        }
                    });
        }
    }

    /**
     * Returns true for an empty list too, since the loop finds no visible entry.
     */
    private boolean checkSettingsIsAllHidden(ArrayList<SubordniteTaskSetting> settings) {
        for (SubordniteTaskSetting setting : settings) {
            if (!setting.hidden) return false;
        }
        return true;
    }

    @Override
    public void getCompanies() {
        mCompanyViewData.getCompanies()
                .compose(RxUtil.common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {

                    }

                    @Override
                    public void onNext(List<Company> networkList) {
                        mView.setCompanies(networkList);
                    }
                });
    }

    /**
     * Joins the visible ids with commas. List.toString gives "[a, b]", and the replacements strip
     * the brackets and spaces, giving "a,b". No visible settings give "". Any space or bracket
     * inside an id is stripped as well.
     */
    private String getAccountIds(ArrayList<SubordniteTaskSetting> settings) {
        ArrayList<String> results = new ArrayList<>();
        for (SubordniteTaskSetting setting : settings) {
            if (!setting.hidden) {
                results.add(setting.accountId);
            }
        }
        return results.toString().replace("[", "").
                replace("]", "").
                replace(" ", "");
    }

    @Override
    public void setUserHidden(String projectId, final FolderGanttCharge charge) {
        // Sends the inverse of the charge's current hidden flag. The charge itself is not changed
        // here; it is handed back to the view together with the success flag.
        mTaskViewData.updateUserStatusOfSetting(projectId, charge.accountId, !charge.hidden)
                .compose(RxUtil.<Boolean>common(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean success) {
                        mView.userHiddenResult(success, charge);
                    }
                });
    }

    @Override
    public void refreshCompanySetting(String mProjectid) {
        mTaskViewData.getSettings(mProjectid)
                .compose(RxUtil.<List<SubordniteTaskSetting>>commonWithDialog(mView))
                .compose(this.<List<SubordniteTaskSetting>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<SubordniteTaskSetting>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<SubordniteTaskSetting> subordniteTaskSettings) {
                        mView.updateSettings(subordniteTaskSettings);
                    }
                });
    }
}
