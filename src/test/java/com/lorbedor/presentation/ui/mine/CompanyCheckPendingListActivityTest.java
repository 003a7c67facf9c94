/*
 * Drives the approval path across two screens against a mock server. The pending list of
 * organisation c1 is opened and its single waiting request's button is checked and tapped. The
 * intent that tap starts is used to build the join-request card, and tapping Agree there must post
 * agree_user_join. The dispatcher runs on the mock server's thread and records the agree form in a
 * volatile field, which the test reads on the main thread after idling the looper.
 */
package com.lorbedor.presentation.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;

import in.workarounds.bundler.Bundler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The pending list a join-request message opens: a waiting request's button offers the approver Approve, and it leads to letting the applicant in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CompanyCheckPendingListActivityTest {

    private MockWebServer mServer;
    /**
     * Written on the mock server's thread and read by the test thread, hence volatile; it stays
     * null until agree_user_join arrives, and the assertNotNull below relies on that.
     */
    private volatile HttpUrl mAgree;

    @Before
    public void signIn() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                // The list is served only for project_id c1, the id the list is opened with; a
                // request for any other organisation falls through to the 404 below.
                if (url.encodedPath().endsWith("v1/user/get_approval_users") && "c1".equals(url.queryParameter("project_id"))) {
                    return SignedInServer.ok("[{\"status\":3,\"account_id\":\"a-new\",\"full_name\":\"Ann New\","
                            + "\"create_time\":\"2026-12-19 09:30\"}]");
                }
                if (url.encodedPath().endsWith("v1/user/agree_user_join")) {
                    // The POST body is a form such as account_id=a-new&project_id=c1; putting a
                    // dummy URL and a question mark in front of it lets HttpUrl parse the fields
                    // as query parameters.
                    mAgree = HttpUrl.get("http://form/?" + request.getBody().readUtf8());
                    return SignedInServer.ok("null");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @After
    public void stop() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void aWaitingRequestOffersApproveAndLetsTheApplicantIn() {
        CompanyCheckPendingListActivity list = Robolectric.buildActivity(CompanyCheckPendingListActivity.class,
                Bundler.companyCheckPendingListActivity("c1").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().get();
        // Idling runs the main-thread work queued during setup, so the list answer is bound into a
        // row before the button is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        TextView approve = list.findViewById(R.id.tv_action_btn);
        SignedInServer.assertOnScreen(approve);
        assertEquals("Approve", approve.getText().toString());

        SignedInServer.fingerTap(approve);
        shadowOf(Looper.getMainLooper()).idle();
        // Under Robolectric the tap only records the intent, so the card screen is built from that
        // intent by hand to follow the path.
        Intent card = shadowOf(list).getNextStartedActivity();
        TextView agree = Robolectric.buildActivity(EditCompanyCardActivity.class, card)
                .setup().visible().get().findViewById(R.id.tv_agree);
        shadowOf(Looper.getMainLooper()).idle();
        SignedInServer.assertOnScreen(agree);
        SignedInServer.fingerTap(agree);
        shadowOf(Looper.getMainLooper()).idle();
        // Both ids must reach the server: a-new comes from the listed row and c1 from the
        // organisation the list was opened for.
        assertNotNull(mAgree);
        assertEquals("a-new", mAgree.queryParameter("account_id"));
        assertEquals("c1", mAgree.queryParameter("project_id"));
    }
}
