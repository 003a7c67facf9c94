/*
 * Drives EditAppDetailActivity, opened through Bundler on an AppDetailData named "Sales" with an
 * empty section list, against a stub server. setUp starts the server with a dispatcher that
 * answers every request with "null". A test that needs other answers swaps in its own dispatcher
 * before calling open(), so the editor's startup requests reach it too. One test checks the
 * toolbar's position and that its back button finishes the editor. The other makes EditApp refuse
 * a rename and expects the old name to come back.
 */
package com.lorbedor.presentation.ui.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import java.util.ArrayList;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.net.app.AppDetailData;

import org.junit.After;
import org.junit.Before;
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

/** The app editor opened as the app page's menu opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class EditAppDetailActivityTest {

    private MockWebServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return SignedInServer.ok("null");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /** Opens the editor on the app Sales, which has no sections. */
    private static EditAppDetailActivity open() {
        AppDetailData app = new AppDetailData();
        app.appId = "app1";
        app.name = "Sales";
        app.iconColor = "#2196F3";
        app.appSections = new ArrayList<>();
        // visible() attaches the window, so views get real positions in it, which the
        // getLocationInWindow checks rely on.
        EditAppDetailActivity editor = Robolectric.buildActivity(EditAppDetailActivity.class,
                Bundler.editAppDetailActivity(app).intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    @Test
    public void theToolbarIsAtTheTopAndItsBackButtonCloses() {
        EditAppDetailActivity editor = open();

        Toolbar toolbar = editor.findViewById(R.id.my_toolbar);
        // Each array takes x at index 0 and y at index 1, and only y is compared.
        int[] bar = new int[2];
        int[] list = new int[2];
        toolbar.getLocationInWindow(bar);
        editor.findViewById(R.id.recycler_view).getLocationInWindow(list);
        // The toolbar's top must lie within 200 px of the window top, and its bottom must be no
        // lower than the list's top, so the two do not overlap.
        assertTrue(bar[1] < 200 && bar[1] + toolbar.getHeight() <= list[1]);
        View back = null;
        // The back button is taken as an ImageButton child of the toolbar. If there are several,
        // the last one wins. If there is none, back stays null and the checks below fail.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) back = toolbar.getChildAt(i);
        }
        SignedInServer.assertOnScreen(back);
        back.performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aNameTheServerRefusesIsPutBack() {
        // Replaced before open() so that the requests the editor makes while starting also go
        // through this dispatcher.
        mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only EditApp gets a raw body with success false, not built with
                // SignedInServer.ok. Every other path still gets "null".
                return request.getPath().startsWith("/api/V1/AppManage/EditApp")
                        ? new MockResponse().setBody("{\"success\":false}") : SignedInServer.ok("null");
            }
        });
        EditAppDetailActivity editor = open();

        EditText name = editor.findViewById(R.id.et_app_name);
        SignedInServer.assertOnScreen(name);
        name.setText("Sales team");
        shadowOf(editor).clickMenuItem(R.id.action_confirm);
        shadowOf(Looper.getMainLooper()).idle();
        // The field is looked up again after the refused save, and its text must be back to the
        // original "Sales".
        assertEquals("Sales", ((EditText) editor.findViewById(R.id.et_app_name)).getText().toString());
    }
}
