/*
 * Contract for the joined groups kept locally: read or search them as Observables, replace them in
 * bulk, and delete one either by object or by its id.
 */
package com.lorbedor.data.cache.source.group;

import com.lorbedor.data.model.local.Group;

import java.util.List;

import rx.Observable;

public interface IGroupDataSource {
    Observable<List<Group>> getMyJoinedGroups();
    boolean updateGroups(List<Group> groups);
    boolean delete(Group vo);
    Observable<List<Group>> searchJoinGroup(String keyword);
    boolean delete(String groupId);
}
