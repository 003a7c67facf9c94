/*
 * Fetches the groups the user has joined from the group repository and saves them to the local
 * group data source, emitting the data source's boolean result.
 */
package com.lorbedor.domain.interactor.group;

import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.repository.group.IGroupRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * 更新本地群组信息；
 */
public class GroupPatch {

    IGroupRepository mGroupRepository;
    IGroupDataSource mGroupDataSource;

    @Inject
    public GroupPatch(IGroupDataSource contactDataSource, IGroupRepository groupRepository) {
        mGroupDataSource = contactDataSource;
        mGroupRepository = groupRepository;
    }

    public Observable<Boolean> executeUpdate() {
        return mGroupRepository.getMyJoinedGroups()
                .map(new Func1<List<Group>, Boolean>() {
                    @Override
                    public Boolean call(List<Group> groups) {
                        // A null list writes nothing and emits false. Repository errors reach the
                        // subscriber unchanged, since map only transforms values.
                        return groups != null ? mGroupDataSource.updateGroups(groups) : false;
                    }
                });
    }
}
