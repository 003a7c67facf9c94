/*
 * Robolectric test that opens a contact's detail screen from a mock card, taps More info, and
 * builds ContactMoreInfoActivity from the intent that tap started. The card has one project with
 * only its job filled in, so the first card in the list must show the job on screen and hide the
 * department, job number, work location and phone rows. All other requests answer true.
 */
package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;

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

/** A contact's more-info page: the company card shows the rows the card has, and no empty ones. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ContactMoreInfoActivityTest {

    private MockWebServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The single project card has empty strings for department, job_number, work_site
                // and contact_phone, and Engineer for job, so one row should show and four should
                // be hidden.
                return request.getRequestUrl().encodedPath().endsWith("/v1/user/get_user_card")
                        ? SignedInServer.ok("{\"account_id\":\"u-ann\",\"full_name\":\"Ann Lee\",\"company_name\":\"Acme\",\"friend_status\":1,"
                        + "\"projects\":[{\"project_id\":\"p1\",\"company_name\":\"Acme\",\"project_card\":{\"project_id\":\"p1\","
                        + "\"company_name\":\"Acme\",\"department\":\"\",\"job\":\"Engineer\",\"job_number\":\"\",\"work_site\":\"\",\"contact_phone\":\"\"}}]}")
                        : SignedInServer.ok("true");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void theCompanyCardHidesTheRowsItHasNoValueFor() throws Exception {
        ContactDetailActivity detail = Robolectric.buildActivity(ContactDetailActivity.class,
                Bundler.contactDetailActivity("u-ann").intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView moreInfo = detail.findViewById(R.id.tv_more_info);
        SignedInServer.assertOnScreen(moreInfo);
        assertEquals("More info", moreInfo.getText().toString());
        moreInfo.performClick();
        // The intent started by the More info tap is what builds the next screen, so any extras it
        // needs must travel in it.
        Intent next = shadowOf(detail).getNextStartedActivity();

        ContactMoreInfoActivity info = Robolectric.buildActivity(ContactMoreInfoActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView cards = info.findViewById(R.id.recycler_view);
        // The card list's first child is the one project card.
        View card = cards.getChildAt(0);
        TextView job = card.findViewById(R.id.tv_job);
        SignedInServer.assertOnScreen(job);
        assertEquals("Engineer", job.getText().toString());
        // no department, job number, work site or phone: their rows take no room
        assertFalse(card.findViewById(R.id.tv_department).isShown());
        assertFalse(card.findViewById(R.id.tv_job_number).isShown());
        assertFalse(card.findViewById(R.id.tv_work_location).isShown());
        assertFalse(card.findViewById(R.id.tv_work_phone).isShown());
    }
}
