/*
 * Wraps a ProjectBoardVM so it can travel in a Parcel, nested with writeParcelable and rebuilt
 * with the view model's own class loader.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.domain.viewdata.task.vm.ProjectBoardVM;

public class EventModifyStage implements Parcelable  {
    public ProjectBoardVM mProjectBoardVM;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mProjectBoardVM, flags);
    }

    /**
     * Leaves mProjectBoardVM null; writeToParcel then writes a null entry and the Parcel
     * constructor reads it back as null.
     */
    public EventModifyStage() {
    }

    public EventModifyStage(ProjectBoardVM projectBoardVM) {
        mProjectBoardVM = projectBoardVM;
    }

    protected EventModifyStage(Parcel in) {
        // The class loader lets readParcelable resolve the nested class.
        this.mProjectBoardVM = in.readParcelable(ProjectBoardVM.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventModifyStage> CREATOR = new Parcelable.Creator<EventModifyStage>() {
        @Override
        public EventModifyStage createFromParcel(Parcel source) {
            return new EventModifyStage(source);
        }

        @Override
        public EventModifyStage[] newArray(int size) {
            return new EventModifyStage[size];
        }
    };
}
