/*
 * Robolectric tests for the group creation form, opened with organisation c-1 as its default
 * company. One test fills in the name and introduction, taps done, decodes the first request's
 * form body and expects the group to open in GroupDetailActivity while the form finishes. The
 * other checks that the toolbar sits above the name field and that tapping the avatar adds the
 * SelectFileV4Fragment.
 */
package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.Company;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import in.workarounds.bundler.Bundler;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A group created in an organisation from its contacts page: the form reaches the server and the new group opens. */
@RunWith(RobolectricTestRunner.class)
public class GroupCreateActivityTest {

    private MockWebServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only create_group succeeds, returning group g-1; every other path gets 404.
                return request.getRequestUrl().encodedPath().endsWith("/v1/group/create_group")
                        ? SignedInServer.ok("{\"group_id\":\"g-1\",\"name\":\"Design\"}") : new MockResponse().setResponseCode(404);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void aNewGroupIsSentWithItsOrganisationAndOpens() throws Exception {
        // Opens the form with company c-1, which must reach the server as company_id.
        GroupCreateActivity form = Robolectric.buildActivity(GroupCreateActivity.class, Bundler.groupCreateActivity(false)
                .mDefaultCompany(new Company("c-1", "Acme")).intent(RuntimeEnvironment.getApplication())).setup().get();
        ((EditText) form.findViewById(R.id.et_group_name)).setText("Design");
        ((EditText) form.findViewById(R.id.et_group_introduce)).setText("Screens and art");
        // Clicking the done menu item submits the form; the idle runs the work it posts.
        shadowOf(form).clickMenuItem(R.id.action_done);
        shadowOf(Looper.getMainLooper()).idle();

        // The first request the server received, waited for up to 5 seconds, is read as the create
        // call.
        RecordedRequest request = mServer.takeRequest(5, TimeUnit.SECONDS);
        // Prefixing the body with a dummy URL lets HttpUrl decode the form pairs by name.
        HttpUrl sent = HttpUrl.get("http://form/?" + request.getBody().readUtf8());
        assertEquals("Design", sent.queryParameter("group_name"));
        assertEquals("Screens and art", sent.queryParameter("about"));
        assertEquals("c-1", sent.queryParameter("company_id"));
        Intent opened = shadowOf(form).getNextStartedActivity();
        assertEquals(GroupDetailActivity.class.getName(), opened.getComponent().getClassName());
        // After opening the new group, the form must be finishing, so back does not return to it.
        assertTrue(form.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theToolbarIsOnTopAndTheAvatarCanBeTappedToChooseOne() throws Exception {
        GroupCreateActivity form = Robolectric.buildActivity(GroupCreateActivity.class, Bundler.groupCreateActivity(false)
                .mDefaultCompany(new Company("c-1", "Acme")).intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View toolbar = form.findViewById(R.id.toolbar);
        int[] bar = new int[2];
        int[] name = new int[2];
        toolbar.getLocationInWindow(bar);
        form.findViewById(R.id.et_group_name).getLocationInWindow(name);
        SignedInServer.assertOnScreen(toolbar);
        // The toolbar's bottom edge, y plus height, must not pass the top of the name field.
        assertTrue("toolbar y=" + bar[1] + " name y=" + name[1], bar[1] + toolbar.getHeight() <= name[1]);

        View avatar = form.findViewById(R.id.iv_group_avatar);
        SignedInServer.assertOnScreen(avatar);
        avatar.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The avatar tap must add a fragment under the tag SelectFileV4Fragment; null means no
        // picker was shown.
        assertNotNull(form.getSupportFragmentManager().findFragmentByTag("SelectFileV4Fragment"));
    }
}
