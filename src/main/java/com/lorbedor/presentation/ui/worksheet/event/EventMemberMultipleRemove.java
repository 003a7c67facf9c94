/*
 * Carries the contacts removed from a member control, tagged with a class and an id that receivers
 * match through check. The class is not Parcelable, so the event only passes in memory.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;

import java.util.List;

/**
 * 从member控件中删除一个人的事件回调
 * 区分删除人员控件还是成员控件
 */
public class EventMemberMultipleRemove {

    /**
     * class，类型不同，Class.class
     * mId，记录的行不同
     */
    public @NonNull
    Class mClass;

    public String mId;

    public List<Contact> mSelectedContactList;

    public boolean mIsLeader;

    public EventMemberMultipleRemove(@NonNull Class clazz, String id, List<Contact> selectList) {
        mClass = clazz;
        mId = id;
        mSelectedContactList = selectList;
    }

    /**
     * Returns the first contact, or null when the list is null or empty.
     */
    public Contact getSingleSelectedContact(){
        if (mSelectedContactList != null && mSelectedContactList.size() > 0) {
            return mSelectedContactList.get(0);
        }
        return null;
    }

    public boolean check(Class clazz, String id) {
        // TextUtils.equals treats two null ids as equal.
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
