/*
 * Stores and queries the user's groups in the local database. Reads return groups with status 1,
 * ordered by initial and then by name. updateGroups replaces the whole stored set, and each group
 * must have its initial computed before it is saved, because both sorting and search rely on it.
 * searchJoinGroup builds a raw SQL fuzzy match over the Chinese and English group names. It limits
 * that query to the current user id held in the shared GlobalEntity.
 */
package com.lorbedor.data.cache.db.group;

import android.text.TextUtils;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.local.Group_Table;

import java.util.List;

import rx.Observable;

public class GroupDataSourceDb implements IGroupDataSource {
    DbHelper mHelper;
    private GlobalEntity mGlobalEntity;

    public GroupDataSourceDb(DbHelper dbHelper, GlobalEntity entity) {
        mHelper = dbHelper;
        mGlobalEntity = entity;
    }

    @Override
    public Observable<List<Group>> getMyJoinedGroups() {
        // Only rows whose status equals 1 count as joined groups.
        return mHelper.orderBy(Group.class, Group_Table.initial, true, Group_Table.groupName, true, Group_Table.status.eq(1));
    }

    @Override
    public boolean updateGroups(List<Group> groups) {
        for (Group group : groups) {
            // The initial is derived before saving so that the ordering by initial in both reads
            // works on fresh data.
            group.updateInitial();
        }
        // Every stored group is deleted first, so after saving the table holds exactly the given
        // list.
        mHelper.delete(Group.class);
        return mHelper.save(Group.class, groups);
    }

    @Override
    public boolean delete(Group vo) {
        return mHelper.delete(Group.class, vo);
    }

    @Override
    public Observable<List<Group>> searchJoinGroup(String keyword) {
        if(TextUtils.isEmpty(keyword)){
            // A null or empty keyword emits null rather than an empty list, so subscribers must
            // handle null.
            return Observable.just(null);
        }
        char[] keywordChars = keyword.toCharArray();
        // Fuzzy pattern: any characters may appear between the keyword's characters
        StringBuilder keywordTmp = new StringBuilder();
        keywordTmp.append("'%");
        // Each character is followed by %, so "ab" becomes '%a%b%' and matches "a..b" in either
        // name column. A single quote is doubled to keep the literal closed: "o'k" becomes
        // '%o''%k%'.
        for (char keywordChar : keywordChars) {
            keywordTmp.append(keywordChar);
            if (keywordChar == '\'') {
                keywordTmp.append('\'');
            }
            keywordTmp.append("%");
        }
        String searchKeyword = keywordTmp.append("'").toString();
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT " + "* FROM `Group` WHERE ")
                .append("status=").append("1")
                .append(" AND curUserId=").append(quoteLiteral(String.valueOf(mGlobalEntity.getCurUserId())))
                .append(" AND")
                .append("(")
                .append("groupName").append(" LIKE ").append(searchKeyword)
                .append(" OR ")
                .append("enGroupName").append(" LIKE ").append(searchKeyword)
                .append(")")
                .append("ORDER BY initial ASC,").append("groupName").append(" ASC");
        return mHelper.select(Group.class, sql.toString());
    }

    @Override
    public boolean delete(String groupId) {
        // A Group is built with only groupId set, and the delete runs against it.
        Group vo = new Group();
        vo.groupId = groupId;
        return mHelper.delete(Group.class, vo);
    }

    private static String quoteLiteral(String value) {
        // Wraps the value in single quotes and doubles any inner quote, so a'b becomes 'a''b'.
        return "'" + value.replace("'", "''") + "'";
    }


}
