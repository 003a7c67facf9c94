/*
 * Carries one file to be dispatched in up to three forms (a knowledge Node, a PreviewModel or a
 * MsgFileEntity) and makes it Parcelable so it can be written to and rebuilt from a Parcel.
 */
package com.lorbedor.presentation.ui.dispatch.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;

public class FileDispatchEntity implements Parcelable {

    public Node mNode;
    public PreviewModel mPreviewModel;
    public MsgFileEntity mMsgFileEntity;

    public FileDispatchEntity() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; a null field is
        // written as a null marker and read back as null.
        dest.writeParcelable(this.mNode, flags);
        dest.writeParcelable(this.mPreviewModel, flags);
        dest.writeParcelable(this.mMsgFileEntity, flags);
    }

    protected FileDispatchEntity(Parcel in) {
        // Each read passes the class loader of that field's declared type, so the Parcel can
        // resolve the concrete class when rebuilding the object.
        this.mNode = in.readParcelable(Node.class.getClassLoader());
        this.mPreviewModel = in.readParcelable(PreviewModel.class.getClassLoader());
        this.mMsgFileEntity = in.readParcelable(MsgFileEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<FileDispatchEntity> CREATOR = new Parcelable.Creator<FileDispatchEntity>() {
        @Override
        public FileDispatchEntity createFromParcel(Parcel source) {
            return new FileDispatchEntity(source);
        }

        @Override
        public FileDispatchEntity[] newArray(int size) {
            return new FileDispatchEntity[size];
        }
    };
}
