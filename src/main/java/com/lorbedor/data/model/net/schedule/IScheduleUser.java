package com.lorbedor.data.model.net.schedule;

import android.os.Parcelable;

/**
 * A member of a schedule: a contact, an email address or a user of another platform.
 */
public interface IScheduleUser extends Parcelable {
    String getName();

    String getAvatar();
}
