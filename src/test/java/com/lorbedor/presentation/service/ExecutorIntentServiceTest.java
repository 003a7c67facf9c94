/*
 * Checks that an install command queued behind a push check, both waiting on the IntentService
 * worker, is still carried out. The worker looper is read by reflection and paused, so both start
 * commands are queued before either runs. Running the queue must then open the APK with an
 * ACTION_VIEW intent of the package-archive type.
 */
package com.lorbedor.presentation.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;

import in.workarounds.bundler.Bundler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.lang.reflect.Field;

/** The executor's start commands: each queued one is handled with its own flags and path. */
@RunWith(RobolectricTestRunner.class)
public class ExecutorIntentServiceTest {

    @Test
    public void anInstallQueuedBeforeAPushCheckStillInstalls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String apk = new File(app.getCacheDir(), "app_release_2.0_build_20.apk").getPath();
        ServiceController<ExecutorIntentService> controller = Robolectric.buildService(ExecutorIntentService.class).create();
        // the worker thread is busy while both commands arrive, as when the install notification
        // is tapped the moment the push check alarm fires
        Field field = IntentService.class.getDeclaredField("mServiceLooper");
        field.setAccessible(true);
        Looper worker = (Looper) field.get(controller.get());
        // Pausing keeps each delivered intent waiting on the worker until idle runs them in order.
        shadowOf(worker).pause();
        controller.withIntent(Bundler.executorIntentService(ExecutorIntentService.FLAG_APK_INSTALL).mApkFilePath(apk)
                .intent(app)).startCommand(0, 1);
        controller.withIntent(Bundler.executorIntentService(ExecutorIntentService.FLAG_CHECK_PUSH).intent(app)).startCommand(0, 2);
        shadowOf(worker).idle();
        shadowOf(worker).unPause();

        // Returns null when no activity was started, hence the assertNotNull first.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull("the apk was not opened", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
