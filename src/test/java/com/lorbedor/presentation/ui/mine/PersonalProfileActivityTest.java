/*
 * Follows a name change from the home screen's me tab to the profile editor and back. The mock
 * server keeps the name in a field: get_passport_detail returns it, and update_passport_detail
 * replaces it with the sent full_name, so any later fetch sees the new name. The test opens the me
 * tab, checks the shown name and taps the info row. It then builds the profile editor from the
 * started intent, edits and confirms. Finally it checks the sent form, that the editor finishes,
 * and that the tab shows the new name once home resumes.
 */
package com.lorbedor.presentation.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.presentation.ui.home.NewHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The user's own name, edited from the "me" tab: the server is told, and the tab shows it. */
@RunWith(RobolectricTestRunner.class)
public class PersonalProfileActivityTest {

    private MockWebServer mServer;
    /** The name the server holds. */
    private volatile String mName = "Bob Lee";
    /**
     * The last update form, parsed as a query string; written on the server's thread and read by
     * the test thread.
     */
    private volatile HttpUrl mUpdate;

    @Before
    public void signIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if (path.endsWith("v1/passport/update_passport_detail")) {
                    mUpdate = HttpUrl.get("http://form/?" + request.getBody().readUtf8());
                    // Keeping the sent name makes the next get_passport_detail return it, which is
                    // how the me tab can show Robert Lee after the home screen resumes.
                    mName = mUpdate.queryParameter("full_name");
                    return SignedInServer.ok("null");
                } else if (path.endsWith("v1/passport/get_passport_detail")) {
                    // The reply echoes SignedInServer.USER_ID and the current mName: Bob Lee
                    // before the update, Robert Lee after it.
                    return SignedInServer.ok("{\"account_id\":\"" + SignedInServer.USER_ID + "\",\"fullname\":\"" + mName + "\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // The locally stored user gets the same name the server holds, so local data and server
        // agree on Bob Lee before the edit.
        CurUser user = SignedInServer.app().globalEntity().getCurUser();
        user.fullName = mName;
        user.save();
    }

    @After
    public void stop() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void aNewNameIsSentAndShownOnTheMeTab() {
        ActivityController<NewHomeActivity> homeController = Robolectric.buildActivity(NewHomeActivity.class).setup();
        NewHomeActivity home = homeController.get();
        ((TabLayout) home.findViewById(R.id.tl_home_tabs)).getTabAt(NewHomeActivity.TAB_MY).select();
        // Selecting the tab queues main-thread work; idling lets the fragment tagged tab_my exist
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View me = home.getSupportFragmentManager().findFragmentByTag("tab_my").getView();
        TextView shownName = me.findViewById(R.id.tv_name);
        assertEquals("Bob Lee", shownName.getText().toString());

        me.findViewById(R.id.rl_my_info).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PersonalProfileActivity.class.getName(), open.getComponent().getClassName());
        // Home is paused while the editor runs and resumed afterwards, as when the user returns to
        // it; the final check depends on that resume.
        homeController.pause();
        PersonalProfileActivity profile = Robolectric.buildActivity(PersonalProfileActivity.class, open).setup().get();
        EditText name = profile.findViewById(R.id.et_profile_name);
        assertEquals("Bob Lee", name.getText().toString());
        name.setText("Robert Lee");
        // The confirm menu item sends the update; idling runs the main-thread work that handles
        // its answer.
        shadowOf(profile).clickMenuItem(R.id.action_confirm);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(mUpdate);
        // The update must carry the token SignedInServer signs in with, as well as the new name.
        assertEquals(SignedInServer.TOKEN, mUpdate.queryParameter("access_token"));
        assertEquals("Robert Lee", mUpdate.queryParameter("full_name"));
        assertTrue(profile.isFinishing());

        homeController.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // shownName is the same view found before the edit, so this checks that the existing tab
        // was refreshed on resume.
        assertEquals("Robert Lee", shownName.getText().toString());
    }
}
