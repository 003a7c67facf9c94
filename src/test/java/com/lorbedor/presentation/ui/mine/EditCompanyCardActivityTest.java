/*
 * Checks the join-request card in two modes against a mock server. In the first test the card is
 * built with an applicant and organisation c1 in its intent; its Decline and Agree labels are
 * compared with string resources, and Agree must post agree_user_join with both ids. In the second
 * test it is built with only the code K7, and the screen looks the code up through
 * get_company_by_code. The organisation id c7 from that answer, not the code, must reach the job
 * and department pickers.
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
import com.lorbedor.data.model.net.user.GetApprovalUser;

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

/** A join request opened from the pending list: its Decline and Agree bar says what each does, and Agree lets the applicant in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class EditCompanyCardActivityTest {

    private MockWebServer mServer;
    /**
     * Written on the mock server's thread when agree_user_join arrives and read by the test
     * thread, hence volatile.
     */
    private volatile HttpUrl mAgree;

    @Before
    public void signIn() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getRequestUrl().encodedPath().endsWith("v1/company/get_company_by_code")) {
                    // The answer maps code K7 to project id c7 and name North; the second test
                    // waits for North to appear and then expects c7 in both pickers.
                    return SignedInServer.ok("{\"project_id\":\"c7\",\"project_code\":\"K7\",\"company_name\":\"North\",\"setting\":{}}");
                }
                if (request.getRequestUrl().encodedPath().endsWith("v1/user/agree_user_join")) {
                    // The form body is parsed as a query string by putting a dummy URL and a
                    // question mark in front of it.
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
    public void theApprovalBarSaysDeclineAndAgreeAndAgreeLetsTheApplicantIn() {
        // The applicant travels in the intent, so no list request is needed; its account_id is
        // what Agree must send.
        GetApprovalUser applicant = new GetApprovalUser();
        applicant.account_id = "a-new";
        applicant.full_name = "Ann New";
        EditCompanyCardActivity card = Robolectric.buildActivity(EditCompanyCardActivity.class,
                Bundler.editCompanyCardActivity(3).mApprovalUser(applicant).companyId("c1")
                        .intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView refuse = card.findViewById(R.id.tv_refuse);
        TextView agree = card.findViewById(R.id.tv_agree);
        SignedInServer.assertOnScreen(refuse);
        SignedInServer.assertOnScreen(agree);
        // The texts are compared with the resources rather than with literal words, so the check
        // holds for whatever locale the resources resolve to.
        assertEquals(card.getString(R.string.refuse), refuse.getText().toString());
        assertEquals(card.getString(R.string.agree), agree.getText().toString());

        agree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(mAgree);
        assertEquals("a-new", mAgree.queryParameter("account_id"));
        // c1 is the companyId put in the intent, so the project id comes from the caller and not
        // from a lookup.
        assertEquals("c1", mAgree.queryParameter("project_id"));
    }

    /** Joining by a code alone, as a scanned organisation code opens it: the job and department pickers open for the code's organisation. */
    @Test
    public void aCodeAloneOpensTheJobAndDepartmentPickersOfItsOrganisation() throws Exception {
        EditCompanyCardActivity card = Robolectric.buildActivity(EditCompanyCardActivity.class,
                Bundler.editCompanyCardActivity(0).companyCode("K7")
                        .intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        TextView company = card.findViewById(R.id.et_company);
        // The lookup answer comes back on another thread, so this polls up to 200 times, sleeping
        // 10 ms and running the main looper each time (about two seconds at most), until the
        // company field shows North.
        for (int i = 0; i < 200 && !"North".equals(company.getText().toString()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("North", company.getText().toString());

        card.findViewById(R.id.et_job).performClick();
        Intent jobs = shadowOf(card).getNextStartedActivity();
        assertNotNull("no job picker opened", jobs);
        // The generated parse reads the extras back into typed fields, so the project id can be
        // compared directly.
        assertEquals("c7", SelectJobsActivityBundler.parse(jobs.getExtras()).mProjectId());
        card.findViewById(R.id.et_department).performClick();
        // Each click records its own started intent, and getNextStartedActivity hands them out in
        // order, so the job picker's intent must be taken before this one.
        assertEquals("c7", SelectDepartmentActivityBundler.parse(shadowOf(card).getNextStartedActivity().getExtras()).mProjectId());
    }
}
