/*
 * Int constants for the viewer's role in a schedule, 0 to 4; SOURCE retention means only lint
 * checks their use, nothing at runtime.
 */
package com.lorbedor.data.model.net.schedule;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The viewer's role in a schedule (ScheduleDetail.roleInThisEvent).
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({ScheduleUserRole.CREATOR, ScheduleUserRole.MEMBER, ScheduleUserRole.UNCONFIRMED,
        ScheduleUserRole.REFUSED, ScheduleUserRole.NOT_MEMBER})
public @interface ScheduleUserRole {
    // Just an int here, unrelated to a Parcelable CREATOR.
    int CREATOR = 0;
    int MEMBER = 1;
    int UNCONFIRMED = 2;
    int REFUSED = 3;
    int NOT_MEMBER = 4;
}
