/*
 * Wraps a PostProject record as a parcelable project-panel entry. It adds a UI-only isAll marker
 * and the name of the group currently chosen within the project. getGroups converts the project's
 * raw groups into PostGroupVM items when called, and equals compares only the project id. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them: isAll,
 * selected group name, wrapped record, selection flag.
 */
package com.lorbedor.domain.viewdata.post.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.post.PostGroup;
import com.lorbedor.data.model.net.post.PostProject;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.util.List;

public class PostProjectVM extends ViewModel<PostProject> implements Parcelable {
    /**
     * 项目面板中的“全部”项
     */
    private boolean isAll;

    /**
     * The group name picked for this project, held outside the wrapped record; it is written to
     * and read from the Parcel.
     */
    private String mSelectedGroupName;

    public PostProjectVM() {
    }

    public String getSelectedGroupName() {
        return mSelectedGroupName;
    }

    public void setSelectedGroupName(String selectedGroupName) {
        this.mSelectedGroupName = selectedGroupName;
    }

    public String getId() {
        return getData().projectId;
    }

    public String getName() {
        return getData().companyName;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public List<PostGroupVM> getGroups() {
        return VMUtil.toVMList(getData().groups, PostGroupVM.class);
    }

    /**
     * Returns false only when projectStatus is 2 or 0; every other status counts as true.
     */
    public boolean isDue() {
        return !(getData().projectStatus == 2 || getData().projectStatus == 0);
    }

    @Override
    public boolean equals(Object obj) {
        // An entry with a null project id never equals anything, not even itself. Two entries with
        // the same id are equal whatever their isAll or selection state.
        if (obj instanceof PostProjectVM && getId() != null) {
            return getId().equals(((PostProjectVM) obj).getId());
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
        dest.writeByte(this.isAll ? (byte) 1 : (byte) 0);
        dest.writeString(this.mSelectedGroupName);
        dest.writeParcelable(this.mT, flags);
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
    }

    protected PostProjectVM(Parcel in) {
        this.isAll = in.readByte() != 0;
        this.mSelectedGroupName = in.readString();
        this.mT = in.readParcelable(PostGroup.class.getClassLoader());
        this.mIsSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PostProjectVM> CREATOR = new Parcelable.Creator<PostProjectVM>() {
        @Override
        public PostProjectVM createFromParcel(Parcel source) {
            return new PostProjectVM(source);
        }

        @Override
        public PostProjectVM[] newArray(int size) {
            return new PostProjectVM[size];
        }
    };
}
