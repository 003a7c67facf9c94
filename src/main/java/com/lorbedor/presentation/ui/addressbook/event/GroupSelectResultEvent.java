/*
 * Carries the groups picked on a selection screen back to a requester identified by class and id.
 * Receivers call check to accept only their own result.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Group;

import java.util.List;

public class GroupSelectResultEvent {

    @NonNull
    public Class mClass;
    public String mId;
    public List<Group> mSelectedGroupList;

    public GroupSelectResultEvent(@NonNull Class aClass, String id, List<Group> selectedGroupList) {
        mClass = aClass;
        mId = id;
        mSelectedGroupList = selectedGroupList;
    }

    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && checkId(id);
    }

    /**
     * Null and empty ids count as equal here: a null mId matches an id of "". A non-empty mId
     * needs an exact equals match.
     */
    private boolean checkId(String id) {
        return TextUtils.isEmpty(mId) ? TextUtils.isEmpty(id) : mId.equals(id);
    }
}
