/*
 * Announces an added discussion comment, carrying a DiscussionVM, an int source type and a Class
 * plus id that identify the receiver. check compares a receiver's class and id against them. The
 * fields are parcelled as class, id, discussion, source type, and the Parcel constructor reads
 * them in that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.domain.viewdata.discussion.DiscussionVM;

public class EventWorkSheetCommentAdd implements Parcelable {

    public DiscussionVM mDiscussionVMS;
    /**
     * Stored and parcelled as a plain int with no check of its value.
     */
    public int sourceType;

    @NonNull
    public Class mClass;

    public String mId;

    public EventWorkSheetCommentAdd(@NonNull Class aClass, String id, DiscussionVM DiscussionVMS, int sourceType) {
        mClass = aClass;
        mId = id;
        mDiscussionVMS = DiscussionVMS;
        this.sourceType = sourceType;
    }

    public EventWorkSheetCommentAdd() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
        dest.writeParcelable(this.mDiscussionVMS, flags);
        dest.writeInt(this.sourceType);
    }

    protected EventWorkSheetCommentAdd(Parcel in) {
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
        this.mDiscussionVMS = in.readParcelable(DiscussionVM.class.getClassLoader());
        this.sourceType = in.readInt();
    }

    public static final Creator<EventWorkSheetCommentAdd> CREATOR = new Creator<EventWorkSheetCommentAdd>() {
        @Override
        public EventWorkSheetCommentAdd createFromParcel(Parcel source) {
            return new EventWorkSheetCommentAdd(source);
        }

        @Override
        public EventWorkSheetCommentAdd[] newArray(int size) {
            return new EventWorkSheetCommentAdd[size];
        }
    };

    public boolean check(Class clazz, String instanceName) {
        // The class must be equal and the id is compared with TextUtils.equals, which treats two
        // nulls as equal; instanceName is matched against the same id the constructor stored.
        return mClass.equals(clazz) && TextUtils.equals(mId, instanceName);
    }
}
