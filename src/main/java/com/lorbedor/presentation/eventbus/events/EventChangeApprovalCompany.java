/*
 * Event that carries no data and only signals by its type; it writes nothing to a Parcel and reads
 * nothing back, so CREATOR can rebuild an instance on the far side.
 */
package com.lorbedor.presentation.eventbus.events;

import android.os.Parcel;
import android.os.Parcelable;

public class EventChangeApprovalCompany implements Parcelable {

  public EventChangeApprovalCompany() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }

  protected EventChangeApprovalCompany(Parcel in) {
  }

  /**
   * Each unparcel yields a fresh instance, so object identity does not survive the trip.
   */
  public static final Creator<EventChangeApprovalCompany> CREATOR = new Creator<EventChangeApprovalCompany>() {
    @Override
    public EventChangeApprovalCompany createFromParcel(Parcel source) {
      return new EventChangeApprovalCompany(source);
    }

    @Override
    public EventChangeApprovalCompany[] newArray(int size) {
      return new EventChangeApprovalCompany[size];
    }
  };
}
