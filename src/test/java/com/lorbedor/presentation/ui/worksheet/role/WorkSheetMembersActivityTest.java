package com.lorbedor.presentation.ui.worksheet.role;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A worksheet's members, opened from the worksheet's details: a request to join, then the members. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WorkSheetMembersActivityTest {

    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void theRowsShowNoBlankLines() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getRequestUrl().encodedPath().endsWith("/v1/role/get_page_user_detail")) {
                    return SignedInServer.ok("[{\"account_id\":\"u-4\",\"full_name\":\"Cy\"}]");
                }
                return SignedInServer.ok("[]");
            }
        });
        Contact ada = new Contact();
        ada.contactId = "u-2";
        ada.fullName = "Ada";
        ArrayList<Contact> members = new ArrayList<>();
        members.add(ada);

        WorkSheetMembersActivity screen = Robolectric.buildActivity(WorkSheetMembersActivity.class,
                Bundler.workSheetMembersActivity(members, new ArrayList<Contact>(), "ws-1", new SummaryRole(), 2,
                        new SummaryRole(), new SummaryRole(), new ArrayList<>(members))
                        .intent(RuntimeEnvironment.getApplication())).setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();

        // the request to join: no blank inviter line; the member: no blank app name line
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        View request = list.getChildAt(1);
        assertEquals("Cy", ((TextView) request.findViewById(R.id.tv_name)).getText().toString());
        SignedInServer.assertOnScreen(request.findViewById(R.id.tv_agree));
        assertFalse(request.findViewById(R.id.tv_inviter).isShown());
        View member = list.getChildAt(3);
        assertEquals("Ada", ((TextView) member.findViewById(R.id.tv_name)).getText().toString());
        assertFalse(member.findViewById(R.id.tv_apk_name).isShown());
    }
}
