/*
 * Carries a DiscussionVM result tagged with a Class and an id, and implements Parcelable. check
 * needs both the class and the id to match, while checkClass compares the class alone for
 * receivers that accept any id. writeToParcel writes the class, then the id, then the view model.
 * The Parcel constructor reads them in the same order, so adding a field means changing both
 * methods together.
 */
package com.lorbedor.presentation.ui.post.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.domain.viewdata.discussion.DiscussionVM;

public class TaskReplyResultEvent implements Parcelable{

    public DiscussionVM mDiscussionVM;
    @NonNull
    public Class mClass;
    public String mId;

    public TaskReplyResultEvent(DiscussionVM taskCommentVM, @NonNull Class aClass, String id) {
        mDiscussionVM = taskCommentVM;
        mClass = aClass;
        mId = id;
    }

    public boolean check(Class clazz, String id) {
        // The id comparison uses TextUtils.equals, so two null ids are equal.
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }

    public boolean checkClass(Class clazz) {return mClass.equals(clazz);}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
        dest.writeParcelable(this.mDiscussionVM, flags);
    }

    protected TaskReplyResultEvent(Parcel in) {
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
        // The DiscussionVM class loader lets the nested Parcelable be rebuilt by its own creator.
        this.mDiscussionVM = in.readParcelable(DiscussionVM.class.getClassLoader());
    }

    public static final Parcelable.Creator<TaskReplyResultEvent> CREATOR = new Parcelable.Creator<TaskReplyResultEvent>() {
        @Override
        public TaskReplyResultEvent createFromParcel(Parcel source) {
            return new TaskReplyResultEvent(source);
        }

        @Override
        public TaskReplyResultEvent[] newArray(int size) {
            return new TaskReplyResultEvent[size];
        }
    };
}
