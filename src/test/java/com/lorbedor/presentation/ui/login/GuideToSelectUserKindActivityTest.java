/*
 * Signs in against a mock server that answers every request with a null payload, then drives the
 * user-kind step. Next stays disabled until a choice is tapped, must sit below the company choice
 * and on screen, and on tap posts the chosen scale before starting the contacts step. The server
 * is started before each test and stopped after it, so requests recorded in one test do not carry
 * into another.
 */
package com.lorbedor.presentation.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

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

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A new user's step that asks what kind of user they are: a choice tapped lets them go on with
 * Next, which sits below the three choices.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideToSelectUserKindActivityTest {

    private MockWebServer mServer;

    @Before
    public void signIn() throws Exception {
        // Every request, whatever its path, gets SignedInServer.ok("null"), so the scale post
        // succeeds without the dispatcher looking at it; the test reads its body from the
        // recording instead.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return SignedInServer.ok("null");
            }
        });
    }

    @After
    public void stop() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theDepartmentChoiceTappedThenNextBelowTheChoicesGoesOnToContacts() throws Exception {
        GuideToSelectUserKindActivity step = Robolectric.buildActivity(GuideToSelectUserKindActivity.class,
                Bundler.guideToSelectUserKindActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View next = step.findViewById(R.id.btn_guide_to_select_user_kind_next);
        // Next begins disabled, so the step cannot go on while no choice is made.
        assertFalse(next.isEnabled());

        View department = step.findViewById(R.id.ll_guide_select_user_type_department);
        SignedInServer.assertOnScreen(department);
        department.performClick();
        // The click's effects may be posted, so idling lets the enabled state update before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(next.isEnabled());

        int[] nextAt = new int[2];
        int[] companyAt = new int[2];
        next.getLocationInWindow(nextAt);
        View company = step.findViewById(R.id.ll_guide_select_user_type_company);
        company.getLocationInWindow(companyAt);
        // Next's top must be at or below the company choice's bottom edge, that is its y plus its
        // height; the message prints both numbers when this fails.
        assertTrue("Next y=" + nextAt[1] + " company ends at " + (companyAt[1] + company.getHeight()),
                nextAt[1] >= companyAt[1] + company.getHeight());
        SignedInServer.assertOnScreen(next);
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // takeRequest blocks until a request is recorded and returns the earliest one not yet
        // taken, so the scale post is expected to be that request.
        RecordedRequest scale = mServer.takeRequest();
        assertEquals("/api/v1/passport/add_passport_scale", scale.getPath());
        // The department choice tapped above must be sent as scale_id=2 in the form body.
        assertTrue(scale.getBody().readUtf8().contains("scale_id=2"));
        assertEquals(GuideToContactActivity.class.getName(),
                shadowOf(step).getNextStartedActivity().getComponent().getClassName());
    }
}
