/*
 * Tests two app-entity lists, each opened with an ApkApplication and a group name against its own
 * mock server. The worksheet list gets two entries only for appId app-1 and pageIndex 1. That test
 * lays the list out by hand, reads both names and checks that a tap on Suppliers starts the record
 * history list with ws-2. The project list gets an empty source with isAdd true, and must show the
 * create label whose tap starts the new-project screen for app-1.
 */
package com.lorbedor.presentation.ui.apk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.presentation.ui.task.NewAddProjectActivity;
import com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivityBundler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * An app's worksheet entities, opened as its app list opens them, list the server's entries and open one;
 * its project entities, on the same layout, say how to create one where the server allows it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppEntityWorkSheetListActivityTest {

    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void theAppsEntitiesAreListedAndATapOpensThatWorksheet() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // All three conditions must hold; another app or page falls through to a null
                // body.
                if (request.getPath().startsWith("/api/V1/Apk/GetAppConfig?")
                        && "app-1".equals(request.getRequestUrl().queryParameter("appId"))
                        && "1".equals(request.getRequestUrl().queryParameter("pageIndex"))) {
                    // totalCount equals the two entries given.
                    return SignedInServer.ok("{\"totalCount\":2,\"source\":["
                            + "{\"appEntityId\":\"ws-1\",\"displayName\":\"Orders\",\"iconColor\":\"#2196F3\"},"
                            + "{\"appEntityId\":\"ws-2\",\"displayName\":\"Suppliers\",\"iconColor\":\"#4CAF50\"}]}");
                }
                return SignedInServer.ok("null");
            }
        });
        // Only the id, name and colour are set, and appId is what the server check above matches.
        ApkApplication app = new ApkApplication();
        app.appId = "app-1";
        app.appName = "Purchasing";
        app.iconColor = "#2196F3";

        AppEntityWorkSheetListActivity activity = Robolectric.buildActivity(AppEntityWorkSheetListActivity.class,
                Bundler.appEntityWorkSheetListActivity(app, "Operations").intent(RuntimeEnvironment.getApplication()))
                .setup().get();
        // Idles so the config response is handled before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_common_recycler);
        // The activity is not made visible and this test has no screen qualifier. The list is
        // therefore measured and laid out here at exactly 1080 by 1920 px to get its rows
        // attached.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // There is exactly one child per entry, so the list holds no extra header or foot row
        // here.
        assertEquals(2, list.getChildCount());
        assertEquals("Orders", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Suppliers", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

        list.getChildAt(1).performClick();
        // The recorded intent must carry the tapped entry's appEntityId as the worksheet id.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkSheetRecordHistoryListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ws-2", WorkSheetRecordHistoryListActivityBundler.parse(started).mWorksheetId());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theProjectListSaysCreateProjectWhereTheServerAllowsIt() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                boolean config = request.getPath().startsWith("/api/V1/Apk/GetAppConfig?");
                // Every config request gets the empty list with isAdd true, and other paths get
                // null.
                return SignedInServer.ok(config ? "{\"totalCount\":0,\"source\":[],\"isAdd\":true}" : "null");
            }
        });
        ApkApplication app = new ApkApplication();
        app.appId = "app-1";
        app.appName = "Projects";
        app.iconColor = "#2196F3";

        AppEntityProjectListActivity activity = Robolectric.buildActivity(AppEntityProjectListActivity.class,
                Bundler.appEntityProjectListActivity(app, "Operations", "c1").intent(RuntimeEnvironment.getApplication()))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView create = activity.findViewById(R.id.tv_create_entity);
        SignedInServer.assertOnScreen(create);
        // The label is the create_project string prefixed with "+ ".
        assertEquals("+ " + activity.getString(R.string.create_project), create.getText().toString());

        create.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewAddProjectActivity.class.getName(), started.getComponent().getClassName());
        // The app id comes from the ApkApplication in the opening intent.
        assertEquals("app-1", NewAddProjectActivityBundler.parse(started.getExtras()).mAppId());
    }
}
