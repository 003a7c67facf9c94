/*
 * Schedules repeating background work through AlarmManager: two executor jobs (1 and 4) every
 * minute, and the contact and group services every PERIOD minutes, with all four first firing at
 * once. Each PendingIntent field doubles as a "scheduled" flag. start registers only the alarms
 * whose field is null, and stop cancels them and clears the fields, so repeated start calls do not
 * stack alarms. Both post matching events on the app event bus. runningBackground marks the app as
 * backgrounded and arms a single ten-minute countdown whose completion enqueues the stop-polling
 * work. A start call in between unsubscribes that countdown, so polling keeps running.
 */
package com.lorbedor.presentation.util.polling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.ContactIntentService;
import com.lorbedor.presentation.service.GroupIntentService;
import com.lorbedor.presentation.service.StopPollingService;
import com.lorbedor.presentation.service.event.EventStartPolling;
import com.lorbedor.presentation.service.event.EventStopPolling;
import com.lorbedor.presentation.util.rx.RxUtil;

import in.workarounds.bundler.Bundler;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;

public class PollingManagerImpl implements IPollingManager {

    /**
     * In minutes; the contact and group alarms use it, so 60 becomes 3,600,000 ms.
     */
    private static final int PERIOD = 60;
    private final Context mContext;
    private PendingIntent mBgTaskPendingIntent;
    private PendingIntent mBgGroupTaskPendingIntent;
    private PendingIntent mBgPushCheckingPendingIntent;
    private PendingIntent mBgContactTaskPendingIntent;
    /**
     * Non-null while a countdown is armed; runningBackground returns early in that case, so only
     * one countdown exists at a time.
     */
    private Subscriber<Integer> mStopPollingObservable;

    //region life
    public PollingManagerImpl(Context context) {
        mContext = context;
    }
    //endregion

    //region override
    @Override
    public void start() {
        MDEventBus.getBus().post(new EventStartPolling());
        AlarmManager manager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        if (mStopPollingObservable != null) {
            // Cancels any pending background stop, so the alarms survive a return to the
            // foreground.
            mStopPollingObservable.unsubscribe();
            mStopPollingObservable = null;
        }

        // With the elapsed-realtime clock and a trigger of now, each new alarm fires right away.
        // ELAPSED_REALTIME does not wake a sleeping device.
        long triggerAtTime = SystemClock.elapsedRealtime();
        long alarmInterval = TimeUnit.MINUTES.toMillis(1);

        if (mBgTaskPendingIntent == null) {
            Intent intent = Bundler.executorIntentService(1).intent(mContext);
            // Request codes 3, 4, 1 and 2 keep the four PendingIntents distinct, so each can be
            // cancelled on its own.
            mBgTaskPendingIntent = PendingIntent.getService(mContext, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            manager.setRepeating(AlarmManager.ELAPSED_REALTIME, triggerAtTime, alarmInterval, mBgTaskPendingIntent);
        }

        if (mBgPushCheckingPendingIntent == null) {
            Intent intent = Bundler.executorIntentService(4).intent(mContext);
            mBgPushCheckingPendingIntent = PendingIntent.getService(mContext, 4, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            manager.setRepeating(AlarmManager.ELAPSED_REALTIME, triggerAtTime, alarmInterval, mBgPushCheckingPendingIntent);
        }

        if (mBgContactTaskPendingIntent == null) {
            Intent contactIntent = new Intent(mContext, ContactIntentService.class);
            mBgContactTaskPendingIntent = PendingIntent.getService(mContext, 1, contactIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            manager.setRepeating(AlarmManager.ELAPSED_REALTIME, triggerAtTime, TimeUnit.MINUTES.toMillis(PERIOD), mBgContactTaskPendingIntent);
        }

        if (mBgGroupTaskPendingIntent == null) {
            Intent groupIntent = new Intent(mContext, GroupIntentService.class);
            mBgGroupTaskPendingIntent = PendingIntent.getService(mContext, 2, groupIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            manager.setRepeating(AlarmManager.ELAPSED_REALTIME, triggerAtTime, TimeUnit.MINUTES.toMillis(PERIOD), mBgGroupTaskPendingIntent);
        }
    }

    @Override
    public void stop() {
        // The stop event is posted even when no alarm is scheduled.
        MDEventBus.getBus().post(new EventStopPolling());
        AlarmManager manager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        if (mBgTaskPendingIntent != null) {
            manager.cancel(mBgTaskPendingIntent);
            // Clearing the field lets a later start schedule this alarm again.
            mBgTaskPendingIntent = null;
        }

        if (mBgPushCheckingPendingIntent != null) {
            manager.cancel(mBgPushCheckingPendingIntent);
            mBgPushCheckingPendingIntent = null;
        }

        if (mBgContactTaskPendingIntent != null) {
            manager.cancel(mBgContactTaskPendingIntent);
            mBgContactTaskPendingIntent = null;
        }

        if (mBgGroupTaskPendingIntent != null) {
            manager.cancel(mBgGroupTaskPendingIntent);
            mBgGroupTaskPendingIntent = null;
        }
    }

    @Override
    public void runningBackground() {
        // The flag is set on every call, even when a countdown is already armed.
        LorbedorApp.isRunningBackground = true;
        if (mStopPollingObservable != null) return;
        mStopPollingObservable = new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                // Only completion triggers the stop work; errors and ticks do nothing. The field
                // is not cleared here, so runningBackground will not arm another countdown until
                // start clears it.
                StopPollingService.enqueueWork(mContext, new Intent());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Integer s) {

            }
        };
        // Hands the subscriber to RxUtil.countdown with a span of ten minutes.
        RxUtil.countdown(10, TimeUnit.MINUTES, mStopPollingObservable);
    }
    //endregion
}
