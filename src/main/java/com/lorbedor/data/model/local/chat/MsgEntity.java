/*
 * The content of a chat message: text in con plus an optional attached MsgFileEntity. Gson maps it
 * from JSON, DBFlow persists it through BaseModel, and Android can parcel it. Its id starts as a
 * random UUID. The parcel layout is id, con, fileEntity, then source, and the Parcel constructor
 * reads it back in that same order. clone gives the copy its own fileEntity.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.UUID;

public class MsgEntity extends BaseModel implements Parcelable, Cloneable {
    @SerializedName("id")
    public String id = UUID.randomUUID().toString();

    public int source = 0;
    @SerializedName(value = "con")
    public String con;

    @SerializedName(value = "files")
    public MsgFileEntity fileEntity;

    public MsgEntity() {
    }

    /**
     * source is read last because writeToParcel writes it after the nested fileEntity. Reading it
     * earlier would misalign every value after it.
     */
    protected MsgEntity(Parcel in) {
        this.id = in.readString();
        this.con = in.readString();
        this.fileEntity = in.readParcelable(MsgFileEntity.class.getClassLoader());
        this.source = in.readInt();
    }

    /**
     * id keeps its random UUID and source stays 0 with this constructor.
     */
    public MsgEntity(MsgFileEntity fileEntity, String con) {
        this.fileEntity = fileEntity;
        this.con = con;
    }

    public static final Creator<MsgEntity> CREATOR = new Creator<MsgEntity>() {
        @Override
        public MsgEntity createFromParcel(Parcel in) {
            return new MsgEntity(in);
        }

        @Override
        public MsgEntity[] newArray(int size) {
            return new MsgEntity[size];
        }
    };

    @Override
    public MsgEntity clone() {
        MsgEntity entity = null;
        try {
            // 直接克隆对象
            entity = (MsgEntity) super.clone();
            entity.id = this.id;
            entity.con = this.con;
            entity.fileEntity = this.fileEntity != null ? this.fileEntity.clone() : null;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.con);
        dest.writeParcelable(this.fileEntity, flags);
        dest.writeInt(this.source);
    }
}
