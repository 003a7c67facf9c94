/*
 * Edits who belongs to a task and who is in charge of it, in two ways chosen by the view's
 * getType. With type 0, entrusting, removing and adding members are sent through TaskViewData, and
 * the view is told on completion. With type 1, those changes are made directly on the in-memory
 * task's members list and charge_user. Accepting and rejecting always go through TaskViewData, and
 * adding from an invitation is always local. setData must supply the task first, since the editing
 * methods read it; the permission checks return true for type 1 and ask TaskViewData for type 0.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskMemberView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class TaskMemberPresenter<T extends ITaskMemberView> extends BasePresenter<T> implements ITaskMemberPresenter {

    private final TaskViewData mTaskViewData;

    /**
     * The task being edited, set by setData; in type 1 its members and charge_user are changed in
     * place.
     */
    private Task mTask;

    public TaskMemberPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void setData(Task task) {
        mTask = task;
    }

    @Override
    public void acceptMember(final TaskMember member) {
        // Accepting sends joining status 0; rejectMember sends 2 for the same member.
        mTaskViewData.updateJoiningStatusOnTask(mTask, 0, member)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(
                        new Subscriber<Void>() {
                            @Override
                            public void onCompleted() {
                                // The view accepts the member only once the request completes.
                                mView.acceptMember(member);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Void aVoid) {

                            }
                        }
                );
    }

    @Override
    public void rejectMember(TaskMember member) {

        mTaskViewData.updateJoiningStatusOnTask(mTask, 2, member)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(
                        new Subscriber<Void>() {
                            @Override
                            public void onCompleted() {
                                // After a rejection the whole member list is refreshed.
                                mView.refreshMembers();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Void aVoid) {

                            }
                        }
                );
    }

    @Override
    public void entrust(Contact newCharger) {
        // A view type other than 0 or 1 matches no case, so nothing happens.
        final T view = mView;
        switch (view.getType()) {
            case 0:

                mTaskViewData.updateTaskChargerProperty(mTask, newCharger).compose(this.<Void>bindToDestroyEvent())
                        .compose(RxUtil.<Void>applyAsySchedulers())
                        .compose(RxUtil.<Void>error(mView))
                        .subscribe(
                                new Subscriber<Void>() {
                                    @Override
                                    public void onCompleted() {
                                        // finishView is called only on completion.
                                        mView.finishView();
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Void aVoid) {

                                    }
                                }
                        );
                break;
            case 1:
                // The new charger is taken out of the member list if present, so they are not both
                // charger and member.
                if (mTask.members.contains(newCharger)) {
                    mTask.members.remove(newCharger);
                }
                // The previous charger stays on the task as the first member, with member_type and
                // apply_type 0, unless already a member; e.g. charger A handing over to member B
                // leaves A first in the list and B as charger.
                if (!mTask.members.contains(mTask.charge_user)) {
                    TaskMember member = new TaskMember(mTask.charge_user);
                    member.member_type = 0;
                    member.apply_type = 0;
                    mTask.members.add(0, member);
                }
                // charge_user is replaced only after the list is adjusted, because the step above
                // reads the old charger.
                mTask.charge_user = newCharger;
                mView.finishView();
                break;
        }
    }

    @Override
    public void removeMember(TaskMember member) {

        final T view = mView;
        switch (view.getType()) {
            case 0:
                mTaskViewData.removeAMemberFromATask(mTask, member).compose(this.<Void>bindToDestroyEvent())
                        .compose(RxUtil.<Void>applyAsySchedulers())
                        .compose(RxUtil.<Void>error(mView))
                        .subscribe(
                                new Subscriber<Void>() {
                                    @Override
                                    public void onCompleted() {
                                        mView.refreshMembers();
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Void aVoid) {

                                    }
                                }
                        );

                break;
            case 1:
                // Type 1 removes the member from the local list and refreshes, with no request.
                mTask.members.remove(member);
                mView.refreshMembers();
                break;
        }
    }

    @Override
    public void addMembers(List<Contact> contactList) {
        final T view = mView;
        switch (view.getType()) {
            case 0:
                mTaskViewData.addMembersToATask(mTask, contactList)
                        .compose(this.<Void>bindToDestroyEvent())
                        .compose(RxUtil.<Void>applyAsySchedulers())
                        .compose(RxUtil.<Void>error(mView))
                        .subscribe(
                                new Subscriber<Void>() {
                                    @Override
                                    public void onCompleted() {
                                        mView.refreshMembers();
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Void aVoid) {

                                    }
                                }
                        );
                break;
            case 1:

                // Each contact becomes a member with apply_type and member_type 0, and the batch
                // is inserted at the front in the order given.
                List<TaskMember> taskMembers = new ArrayList<>();
                for (Contact c : contactList) {
                    TaskMember member = new TaskMember(c);
                    member.apply_type = 0;
                    member.member_type = 0;
                    taskMembers.add(member);
                }
                mTask.members.addAll(0, taskMembers);
                mView.refreshMembers();
                break;
        }
    }

    @Override
    public void addMemberFromInvitation(Contact invitation) {
        // Unlike addMembers, this always edits the local list, whatever the view type, and appends
        // at the end.
        TaskMember taskMember = new TaskMember(invitation);
        taskMember.apply_type = 0;
        taskMember.member_type = 0;
        mTask.members.add(taskMember);
        mView.refreshMembers();
    }

    @Override
    public boolean canEntrust() {
        final T view = mView;
        // Type 1 short-circuits to true without consulting TaskViewData or reading mTask;
        // canAddMember and canDeleteMember follow the same rule.
        return view.getType() == 1 || mTaskViewData.canEntrust(mTask);
    }

    @Override
    public boolean canAddMember() {
        final T view = mView;
        return view.getType() == 1 || mTaskViewData.canAddMember(mTask);
    }

    @Override
    public boolean canDeleteMember() {
        final T view = mView;
        return view.getType() == 1 || mTaskViewData.canDeleteMember(mTask);
    }
}
