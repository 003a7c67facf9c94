/*
 * Wraps a PostGroup record as a selectable, parcelable list item and sorts it into one of the four
 * Type codes. getType works out the kind from whether the group id and project id are empty, plus
 * the isPersonalAll flag. equals builds on getType and getId, so whether two items match depends
 * on both id fields and on that flag. getId turns an empty groupId into null, which lets getType
 * and equals treat empty and missing ids alike. Parceling carries only the wrapped record and the
 * selection flag, in a fixed order that the Parcel constructor repeats.
 */
package com.lorbedor.domain.viewdata.post.vm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.net.post.PostGroup;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PostGroupVM extends ViewModel<PostGroup> implements Parcelable {

    /**
     * Set by callers rather than taken from the data; getType reads it only when both ids are
     * empty, where it picks PERSONAL_ALL over MYSELF.
     */
    public boolean isPersonalAll;
    public boolean isCommon;

    /**
     * These are the values getType returns; with SOURCE retention the annotation is not kept after
     * compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int GROUP = 0;
        int PROJECT = 1;
        int MYSELF = 2;
        int PERSONAL_ALL = 3;
    }

    public PostGroupVM() {
    }

    /**
     * Example: an empty group id with project id "p1" gives PROJECT. Any non-empty group id gives
     * GROUP, whatever the project id. Both ids empty gives PERSONAL_ALL or MYSELF, depending on
     * isPersonalAll.
     */
    public int getType() {
        String id = getId();
        String prujectId = getProjectId();
        int type;
        if (TextUtils.isEmpty(id) && TextUtils.isEmpty(prujectId)) {
            if (isPersonalAll) {
                type = Type.PERSONAL_ALL;
            } else {
                type = Type.MYSELF;
            }
        } else if (TextUtils.isEmpty(id) && !TextUtils.isEmpty(prujectId)) {
            type = Type.PROJECT;
        } else {
            type = Type.GROUP;
        }
        return type;
    }

    public String getId() {
        String id = null;
        PostGroup postGroup = getData();
        if (!TextUtils.isEmpty(postGroup.groupId)) {
            id = postGroup.groupId;
        }
        return id;
    }

    public String getProjectId() {
        PostGroup postGroup = getData();
        return postGroup.projectId;
    }

    public String getName() {
        return getData().groupName;
    }

    public void setName(String groupName) {
        getData().groupName = groupName;
    }

    public String getAvatar() {
        return getData().avatar;
    }

    public boolean isSelectable() {
        return !(getData().projectStatus == 3);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PostGroupVM) {
            // With no group id here, a match needs the other item to have no id as well, plus the
            // same type and project id; TextUtils.equals counts two nulls as equal. Otherwise the
            // ids and the types must match.
            if (getId() == null) {
                return ((PostGroupVM) obj).getId() == null && getType() == ((PostGroupVM) obj).getType() &&
                        TextUtils.equals(getProjectId(), ((PostGroupVM) obj).getProjectId());
            } else {
                return getId().equals(((PostGroupVM) obj).getId()) && getType() == ((PostGroupVM) obj).getType();
            }
        } else {
            return false;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mT, flags);
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
    }

    protected PostGroupVM(Parcel in) {
        this.mT = in.readParcelable(PostGroup.class.getClassLoader());
        this.mIsSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PostGroupVM> CREATOR = new Parcelable.Creator<PostGroupVM>() {
        @Override
        public PostGroupVM createFromParcel(Parcel source) {
            return new PostGroupVM(source);
        }

        @Override
        public PostGroupVM[] newArray(int size) {
            return new PostGroupVM[size];
        }
    };
}
