/*
 * Fetches the groups the user has joined in a company, flags those whose ids appear in the view's
 * current selection, and caches them for later reads. A call to getGroupInfo clears and refills
 * the cached list, then tells the view to rebuild the public-group label. getLocalJoinedGroup
 * hands out that same list instance, so it stays empty until the first fetch emits.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.util.IProjectOpennessView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ProjectOpennessPresenter<T extends IProjectOpennessView> extends BasePresenter<T> implements IProjectOpennessPresenter{
    private GroupViewData mGroupViewData;
    /**
     * Reused across fetches: cleared and refilled, never replaced, so a reference returned earlier
     * sees later results.
     */
    private List<Group> mGroups = new ArrayList<>();

    public ProjectOpennessPresenter(GroupViewData groupViewData) {
        this.mGroupViewData = groupViewData;
    }
    @Override
    public void getGroupInfo(String companyId) {
        mGroupViewData.getJoinedGroup(companyId)
                .compose(RxUtil.<List<Group>>applyAsySchedulers())
        .compose(RxUtil.<List<Group>>error(mView))
        .compose(RxUtil.<List<Group>>loadingView(mView))
        .compose(this.<List<Group>>bindToDestroyEvent())
        .subscribe(new Subscriber<List<Group>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<Group> groups) {
                // Clearing first keeps a repeated fetch from appending a second copy of the
                // groups.
                mGroups.clear();
                // Marking runs only when the view has a non-empty selection. Flags are only ever
                // set to true here, so a group keeps whatever isSelected value it arrived with
                // when it is not selected.
                if(mView.getSelectedGroup()!=null && mView.getSelectedGroup()!=null && mView.getSelectedGroup().size()>0){
                    for (Group group: groups
                         ) {
                        for (String groupId: mView.getSelectedGroup()
                             ) {
                            if(group.groupId.equals(groupId)){
                                group.isSelected = true;
                            }
                        }
                    }
                }
                // The list is filled before initPublicGroupName runs, so the view can read it
                // through getLocalJoinedGroup.
                mGroups.addAll(groups);
                // The label of a project shared with groups needs their names.
                mView.initPublicGroupName();

            }
        });
    }

    @Override
    public List<Group> getLocalJoinedGroup() {
        return mGroups;
    }
}
