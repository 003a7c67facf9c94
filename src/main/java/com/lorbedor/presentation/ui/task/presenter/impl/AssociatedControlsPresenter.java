/*
 * Load-more presenter that lists related sources for a given type, source type, source id and
 * optional keyword, using the page from the base class and a page size of 20. setData and
 * setKeyWords fill the query fields that onFetchListData reads, so they must be set before a
 * fetch. addMemberToTask adds contacts to the task behind a selected item. The view gets
 * showAddMemberToTaskSuccess when the request completes, when it errors, and when there are no
 * members to add.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.presenter.IAssociatedControlsPresenter;
import com.lorbedor.presentation.ui.task.view.IAssociatedControlsView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class AssociatedControlsPresenter<T extends IAssociatedControlsView>
        extends BaseLoadMorePresenter<T, AssociatedControlsVM> implements IAssociatedControlsPresenter {
    private TaskViewData mTaskViewData;
    /**
     * These query fields stay at 0 or null until setData is called, and are read on every page
     * fetch.
     */
    private int type;
    private int source_type;
    private String source_id;
    private String keywords;

    @Inject
    public AssociatedControlsPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }


    @Override
    public Observable<List<AssociatedControlsVM>> onFetchListData() {
        // Returned to the base class as the page source. The raw result is mapped into
        // AssociatedControlsVM items before scheduling, error and loading handling are applied.
        return mTaskViewData.getRelationSources(
                type,
                source_type,
                source_id,
                keywords,
                getPage(),
                20
        ).compose(VMUtil.toVMList(AssociatedControlsVM.class))
                .compose(RxUtil.<List<AssociatedControlsVM>>applyAsySchedulers())
                .compose(RxUtil.<List<AssociatedControlsVM>>error(mView))
                .compose(this.<List<AssociatedControlsVM>>bindToDestroyEvent())
                .compose(RxUtil.<List<AssociatedControlsVM>>common(mView));
    }


    @Override
    public void setData(int type, int source_type, String source_id) {
        // Sets the query target for later fetches. It does not reload by itself.
        this.type = type;
        this.source_type = source_type;
        this.source_id = source_id;
    }


    @Override
    public void setKeyWords(String keyWords) {
        // Stored for the next fetch only. A null keyword is passed through to the request as null.
        this.keywords = keyWords;
    }

    @Override
    public void addMemberToTask(final AssociatedControlsVM controlsVM, ArrayList<Contact> members) {
        // A null or empty member list skips the request and goes straight to the view callback.
        if (members != null && !members.isEmpty()) {
            mTaskViewData.addMembersToATask(
                    controlsVM.getData().sid,
                    controlsVM.getData().projectId,
                    members)
                    .compose(this.<Void>bindToDestroyEvent())
                    .compose(RxUtil.<Void>applyAsySchedulers())
                    .compose(RxUtil.<Void>loadingDialog(mView))
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {
                            mView.showAddMemberToTaskSuccess(controlsVM);
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.showAddMemberToTaskSuccess(controlsVM);
                        }

                        @Override
                        public void onNext(Void aVoid) {

                        }
                    });
        } else {
            // With nothing to add, the view gets the same callback as after a request.
            mView.showAddMemberToTaskSuccess(controlsVM);
        }
    }
}
