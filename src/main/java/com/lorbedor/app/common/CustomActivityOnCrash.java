/*
 * Installs a process-wide uncaught exception handler that starts a chosen error screen in a fresh
 * task and then kills the process. Activity lifecycle callbacks keep a count of resumed screens
 * and the class of the last one, which the handler reads to judge foreground and which screen
 * crashed. The setters only change static fields read at crash time, so they may run before or
 * after install.
 */
package com.lorbedor.app.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Reopens a screen after an uncaught crash instead of leaving the user on the system's crash
 * dialog. The crash is handed to the previous handler when the app is in the background (unless
 * allowed), or when the crashed screen is the error screen itself and not whitelisted, so a crash
 * there can't loop.
 */
public class CustomActivityOnCrash {

    /**
     * Defaults to true, so a background crash still opens the error screen unless this is turned
     * off.
     */
    private static boolean sLaunchWhenInBackground = true;
    private static Class<? extends Activity> sErrorActivityClass;
    private static final Set<Class<? extends Activity>> sWhiteList = new HashSet<>();
    private static Class<? extends Activity> sLastResumed;
    /**
     * Resumes minus pauses; zero or less is taken as background.
     */
    private static int sResumedCount;

    public static void setLaunchErrorActivityWhenInBackground(boolean launch) {
        sLaunchWhenInBackground = launch;
    }

    public static void setErrorActivityClass(Class<? extends Activity> errorActivityClass) {
        sErrorActivityClass = errorActivityClass;
    }

    @SafeVarargs
    public static void setWhiteListActivities(Class<? extends Activity>... activities) {
        // Entries are only added, so repeated calls build up the set.
        sWhiteList.addAll(Arrays.asList(activities));
    }

    public static void install(final Context context) {
        final Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Set on create as well as on resume, so a crash inside onCreate is blamed on the
                // screen being created.
                sLastResumed = activity.getClass();
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sResumedCount++;
                sLastResumed = activity.getClass();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // The last class is not cleared on pause, so in the background it still names the
                // last screen shown.
                sResumedCount--;
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // Kept so crashes this handler declines still reach whatever handler was installed before.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                boolean inBackground = sResumedCount <= 0;
                // Compared by class identity; a whitelisted error screen is handled like any other
                // screen and started again.
                boolean crashedInErrorScreen = sLastResumed != null && sLastResumed == sErrorActivityClass
                        && !sWhiteList.contains(sLastResumed);
                // E.g. error class set, one screen resumed, last screen not the error screen: none
                // of the three conditions hold, so the error screen starts. With no error class
                // set, every crash goes to the earlier handler, and with no earlier handler the
                // method just returns.
                if (sErrorActivityClass == null || crashedInErrorScreen || (inBackground && !sLaunchWhenInBackground)) {
                    if (previous != null) {
                        previous.uncaughtException(thread, throwable);
                    }
                    return;
                }
                Intent intent = new Intent(application, sErrorActivityClass);
                // NEW_TASK is needed to start from the application context, and CLEAR_TASK removes
                // the crashed screens so the error screen starts alone in its task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                application.startActivity(intent);
                // The process is ended right after the start request so the crashed state does not
                // carry on; System.exit exits with code 10 if the kill has not already ended it.
                Process.killProcess(Process.myPid());
                System.exit(10);
            }
        });
    }
}
