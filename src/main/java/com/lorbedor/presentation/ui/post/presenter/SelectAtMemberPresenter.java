/*
 * Loads the people who can be @-mentioned for a given source object and hands them to the view as
 * one flat contact list. getMembers picks a data source by sourceType: a task, a project, a
 * schedule or a worksheet detail. It maps that detail into an ArrayList<Contact> with the charger
 * placed first. The list then goes through RxUtil.common(mView) and the destroy binding before
 * reaching mView.refreshDataList. The three view-data objects are injected once and only read, and
 * no state is kept between calls.
 */
package com.lorbedor.presentation.ui.post.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectAtMemberPresenter;
import com.lorbedor.presentation.ui.post.view.ISelectAtMemberView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.functions.Func1;

public class SelectAtMemberPresenter<T extends ISelectAtMemberView> extends BasePresenter<T> implements ISelectAtMemberPresenter {
    /**
     * Supplies both task details (sourceType 0) and project details (sourceType 1).
     */
    private final TaskViewData mTaskViewData;
    /**
     * Supplies schedule details for sourceType 2.
     */
    private final ScheduleViewData mScheduleViewData;
    /**
     * Supplies worksheet details for sourceType 3.
     */
    private final WorksheetViewData mWorkSheetViewData;

    public SelectAtMemberPresenter(TaskViewData taskViewData,ScheduleViewData scheduleViewData,WorksheetViewData workSheetViewData) {
        mTaskViewData = taskViewData;
        mScheduleViewData = scheduleViewData;
        mWorkSheetViewData = workSheetViewData;
    }

    /**
     * Each branch has the same shape: fetch a detail, map it to contacts, apply the view
     * transformer, tie the subscription to the destroy event, then push the result to
     * refreshDataList. Values other than 0 to 3 start no request, so the view keeps whatever list
     * it already shows.
     */
    @Override
    public void getMembers(int sourceType, String sourceId) {
        if (sourceType == 0) {
            mTaskViewData.getTaskDetail(sourceId)
                .map(new Func1<Task, ArrayList<Contact>>() {
                    @Override
                    public ArrayList<Contact> call(Task mTask) {
                        ArrayList<Contact> contacts = new ArrayList<>();
                        // A null task yields an empty list, and that empty list is still delivered
                        // to refreshDataList.
                        if (mTask != null) {
                            //跳过未指定负责人时的占位 id
                            if (!TextUtils.isEmpty(mTask.charge_user.contactId) && !mTask.charge_user.contactId.equals(mView.res().getString(R.string.user_undefined_id))) {
                                contacts.add(mTask.getTaskChargeMmeber());
                            }
                            // Official members pass the same empty-id and placeholder-id test as
                            // the charger, so a placeholder entry never becomes selectable.
                            for (TaskMember taskMember : mTask.getOfficialMembers()) {
                                if(!TextUtils.isEmpty(taskMember.contactId)&&!taskMember.contactId.equals(getString(R.string.user_undefined_id)))
                                contacts.add(taskMember);
                            }
                        }
                        return contacts;
                    }
                })
                .compose(RxUtil.common(mView))
                .compose(this.<ArrayList<Contact>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<Contact>>(){
                    @Override
                    public void onNext(ArrayList<Contact> contacts) {
                        mView.refreshDataList(contacts);
                    }
                });
        } else if (sourceType == 1) {
            mTaskViewData.getProjectDetailById(sourceId)
                    .map(new Func1<ProjectDetail, ArrayList<Contact>>() {
                        @Override
                        public ArrayList<Contact> call(ProjectDetail mProjectDetail) {
                            ArrayList<Contact> datalist = new ArrayList<>();
                            if (mProjectDetail != null) {
                                // The project charger is kept only when it has a contact id. There
                                // is no placeholder-id test here, and members already in the
                                // project are appended without filtering.
                                if (!TextUtils.isEmpty(mProjectDetail.getChargerMember().contactId)) {
                                    datalist.add(mProjectDetail.getChargerMember());
                                }
                                datalist.addAll(mProjectDetail.getAlreadyInMembers());
                            }
                            return datalist;
                        }
                    })
                    .compose(RxUtil.common(mView))
                    .compose(this.<ArrayList<Contact>>bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<ArrayList<Contact>>(){
                        @Override
                        public void onNext(ArrayList<Contact> contacts) {
                            mView.refreshDataList(contacts);
                        }
                    });
        } else if (sourceType == 2) {
            mScheduleViewData.getDetail(sourceId, "")
                    .map(new Func1<ScheduleDetailVM, ArrayList<Contact>>() {
                        @Override
                        public ArrayList<Contact> call(ScheduleDetailVM scheduleDetailVM) {
                            ArrayList<Contact> confirmUsers = new ArrayList<>();
                            // The schedule owner is wrapped in a new ScheduleUser flagged
                            // isCharger, so it always leads the list. The schedule members follow
                            // in the order getMembers returns them.
                            ScheduleUser scheduleUser = new ScheduleUser(scheduleDetailVM.getUser());
                            scheduleUser.isCharger = true;
                            confirmUsers.add(scheduleUser);
                            confirmUsers.addAll(scheduleDetailVM.getMembers());
                            return confirmUsers;
                        }
                    })
                    .compose(RxUtil.common(mView))
                    .compose(this.<ArrayList<Contact>>bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<ArrayList<Contact>>() {
                        @Override
                        public void onNext(ArrayList<Contact> contacts) {
                            mView.refreshDataList(contacts);
                        }
                    });
        } else if (sourceType == 3) {
            mWorkSheetViewData.getOldWorkSheetDetailInfo(sourceId,false)
                    .map(new Func1<WorkSheetDetail, ArrayList<Contact>>() {
                        @Override
                        public ArrayList<Contact> call(WorkSheetDetail mWorkSheetDetail) {
                            ArrayList<Contact> allContacts = new ArrayList<Contact>();
                            if (mWorkSheetDetail != null) {
                                // isCharger is set on the detail's own charge account object.
                                // Admins, admins from apk, normal members and apk members are then
                                // appended in that order, and no entries are merged.
                                mWorkSheetDetail.mChargeAccount.isCharger=true;
                                allContacts.add(mWorkSheetDetail.mChargeAccount);
                                allContacts.addAll(mWorkSheetDetail.mAdminMembers);
                                allContacts.addAll(mWorkSheetDetail.mAdminMembersFromApk);
                                allContacts.addAll(mWorkSheetDetail.mNormalMembers);
                                allContacts.addAll(mWorkSheetDetail.mApkMembers);
                            }
                            return allContacts;
                        }
                    })
                    .compose(RxUtil.common(mView))
                    .compose(this.<ArrayList<Contact>>bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<ArrayList<Contact>>() {
                        @Override
                        public void onNext(ArrayList<Contact> contacts) {
                            mView.refreshDataList(contacts);
                        }
                    });
        }
    }
}
