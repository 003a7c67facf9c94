/*
 * Describes a referenced chat message: its ids, sender, text, time and a flag. Gson maps it from
 * JSON via @SerializedName, and it travels between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.UUID;

public class MsgRefer extends BaseModel implements Parcelable {
  @SerializedName("id")
  public String id = UUID.randomUUID().toString();

  @SerializedName("msgid")
  public String msgid;

  @SerializedName("user")
  public MsgReferUserEntity user;

  @SerializedName("msg")
  public String msg;

  @SerializedName("time")
  public String time;

  @SerializedName("iswd")
  public boolean iswd;

  public MsgRefer() {
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.msgid);
    dest.writeString(this.msg);
    dest.writeString(this.time);
    // The user is written after the four strings. The Parcel constructor reads it in that same
    // position, so reordering one side breaks unparcelling.
    dest.writeParcelable(this.user, flags);
    dest.writeByte(this.iswd ? (byte) 1 : (byte) 0);
  }

  protected MsgRefer(Parcel in) {
    this.id = in.readString();
    this.msgid = in.readString();
    this.msg = in.readString();
    this.time = in.readString();
    // Uses MsgReferUserEntity's class loader to rebuild the nested Parcelable.
    this.user = in.readParcelable(MsgReferUserEntity.class.getClassLoader());
    // The boolean was written as byte 1 or 0; any nonzero byte reads back as true.
    this.iswd = in.readByte() != 0;
  }

  /**
   * Android uses this creator to rebuild MsgRefer objects and arrays from a Parcel.
   */
  public static final Parcelable.Creator<MsgRefer> CREATOR = new Parcelable.Creator<MsgRefer>() {
    @Override public MsgRefer createFromParcel(Parcel source) {
      return new MsgRefer(source);
    }

    @Override public MsgRefer[] newArray(int size) {
      return new MsgRefer[size];
    }
  };
}
