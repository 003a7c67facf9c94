package com.lorbedor.data.model.net.schedule;

/**
 * A member of a schedule: a contact, an email address or a user of another platform.
 */
public interface IScheduleUser {
    String getName();

    String getAvatar();
}
