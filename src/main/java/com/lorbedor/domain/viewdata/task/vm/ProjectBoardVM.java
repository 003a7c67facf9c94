/*
 * Wraps a ProjectBoard as a Parcelable view model whose parcel form holds no fields. writeToParcel
 * writes nothing and the Parcel constructor reads nothing, so an instance rebuilt through CREATOR
 * gets no ProjectBoard from this class.
 */
package com.lorbedor.domain.viewdata.task.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class ProjectBoardVM extends ViewModel<ProjectBoard> implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public ProjectBoardVM() {
    }

    /**
     * Reads nothing, which keeps it in step with writeToParcel; both sides must change together if
     * fields are ever parcelled.
     */
    protected ProjectBoardVM(Parcel in) {
    }

    public static final Parcelable.Creator<ProjectBoardVM> CREATOR = new Parcelable.Creator<ProjectBoardVM>() {
        @Override
        public ProjectBoardVM createFromParcel(Parcel source) {
            return new ProjectBoardVM(source);
        }

        @Override
        public ProjectBoardVM[] newArray(int size) {
            return new ProjectBoardVM[size];
        }
    };
}
