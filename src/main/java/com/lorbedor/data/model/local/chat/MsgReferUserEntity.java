/*
 * Holds the account id, full name and avatar of the user attached to a MsgRefer. Gson maps it from
 * JSON keys such as "account_id", and it crosses component boundaries as a Parcelable. Fields are
 * written and read back in the same three-string order.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.UUID;

public class MsgReferUserEntity extends BaseModel implements Parcelable {
  @SerializedName("account_id")
  public String accountId = UUID.randomUUID().toString();

  @SerializedName("full_name")
  public String fullName;

  @SerializedName("avatar")
  public String avatar;

  public MsgReferUserEntity() {
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // The Parcel constructor reads these three strings back in this exact order.
    dest.writeString(this.accountId);
    dest.writeString(this.fullName);
    dest.writeString(this.avatar);
  }

  protected MsgReferUserEntity(Parcel in) {
    this.accountId = in.readString();
    this.fullName = in.readString();
    this.avatar = in.readString();
  }

  /**
   * Android's Parcelable machinery uses this creator, including when MsgRefer reads its nested
   * user.
   */
  public static final Parcelable.Creator<MsgReferUserEntity> CREATOR = new Parcelable.Creator<MsgReferUserEntity>() {
    @Override public MsgReferUserEntity createFromParcel(Parcel source) {
      return new MsgReferUserEntity(source);
    }

    @Override public MsgReferUserEntity[] newArray(int size) {
      return new MsgReferUserEntity[size];
    }
  };
}
