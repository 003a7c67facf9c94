/*
 * Carries one boolean, templateScope, and parcels it as a single byte, which the Parcel
 * constructor turns back into the boolean.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventUpdateFolderTemplateScope implements Parcelable {

    public boolean templateScope;

    public EventUpdateFolderTemplateScope(boolean templateScope) {
        this.templateScope = templateScope;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true is written as byte 1 and false as 0.
        dest.writeByte(this.templateScope ? (byte) 1 : (byte) 0);
    }

    /**
     * The no-argument form leaves templateScope false.
     */
    public EventUpdateFolderTemplateScope() {
    }

    protected EventUpdateFolderTemplateScope(Parcel in) {
        // Any nonzero byte reads back as true, so only a byte of 0 restores false.
        this.templateScope = in.readByte() != 0;
    }

    public static final Parcelable.Creator<EventUpdateFolderTemplateScope> CREATOR = new Parcelable.Creator<EventUpdateFolderTemplateScope>() {
        @Override
        public EventUpdateFolderTemplateScope createFromParcel(Parcel source) {
            return new EventUpdateFolderTemplateScope(source);
        }

        @Override
        public EventUpdateFolderTemplateScope[] newArray(int size) {
            return new EventUpdateFolderTemplateScope[size];
        }
    };
}
