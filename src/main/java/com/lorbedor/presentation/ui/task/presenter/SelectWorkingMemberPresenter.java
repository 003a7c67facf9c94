/*
 * Loads the people a task can be assigned to and passes them to the view, in one of two modes.
 * getWorkingWithMe asks for working members with a null network id. It stores the result in a
 * field that getResponse returns, then tells the view to load member data only.
 * getWorkingWithMeAndSubordinate runs the subordinate-contact request and the working-member
 * request for one network id together. It pairs their results in a small holder and hands both to
 * the view without storing them. Both chains pass through the same RxUtil transformers for
 * scheduling, errors and loading state, and both are tied to the view's destroy event.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ISelectWorkingMemberView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

public class SelectWorkingMemberPresenter<T extends ISelectWorkingMemberView> extends BasePresenter<T> implements ISelectWorkingMemberPresenter {

    private TaskViewData mTaskViewData;
    private ContactViewData mContactViewData;
    /**
     * Set only in getWorkingWithMe's onNext. It stays null until that request delivers, and
     * getWorkingWithMeAndSubordinate never updates it.
     */
    private TeamWorkMemberCollection mResponse;

    public SelectWorkingMemberPresenter(TaskViewData mTaskViewData, ContactViewData mContactViewData) {
        this.mTaskViewData = mTaskViewData;
        this.mContactViewData = mContactViewData;
    }

    @Override
    public TeamWorkMemberCollection getResponse() {
        return mResponse;
    }

    @Override
    public void getWorkingWithMe() {
        // Passes null where getWorkingWithMeAndSubordinate passes a network id. The result reaches
        // the view only through getResponse, because loadOnlyMemberData takes no arguments.
        mTaskViewData.selectWorkingMember(null)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<TeamWorkMemberCollection>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {

                    }

                    @Override
                    public void onNext(TeamWorkMemberCollection response) {
                        // Stored before the view callback runs, so that loadOnlyMemberData can
                        // already read the new value through getResponse.
                        mResponse = response;
                        mView.loadOnlyMemberData();
                    }
                });

    }

    @Override
    public void getWorkingWithMeAndSubordinate(String networkId) {
        // zip emits once, after both sources have emitted. If either source fails, the whole chain
        // errors and loadCompleteData is never called. Neither result is kept in mResponse.
        Observable.zip(mContactViewData.getTaskSubordinate(networkId), mTaskViewData.selectWorkingMember(networkId), new Func2<List<Contact>, TeamWorkMemberCollection, TaskSelectCollection>() {
            @Override
            public TaskSelectCollection call(List<Contact> contactList, TeamWorkMemberCollection response) {
                return new TaskSelectCollection(contactList, response);
            }
        })
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<TaskSelectCollection>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {

                    }

                    @Override
                    public void onNext(TaskSelectCollection collection) {
                        mView.loadCompleteData(collection.mContactList, collection.mResponse);
                    }
                });
    }

    /**
     * Carries the contact list and the member collection together as the single value the zipped
     * chain emits. onNext reads both fields directly.
     */
    static class TaskSelectCollection {
        public List<Contact> mContactList;
        public TeamWorkMemberCollection mResponse;

        public TaskSelectCollection(List<Contact> contactList, TeamWorkMemberCollection response) {
            this.mContactList = contactList;
            this.mResponse = response;
        }
    }
}
