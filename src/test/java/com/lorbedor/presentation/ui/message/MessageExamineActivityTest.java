package com.lorbedor.presentation.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.ui.cooperation.ToastRnActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** An approval message opens its approval in the organisation of its project, from the list the home loaded. */
@RunWith(RobolectricTestRunner.class)
public class MessageExamineActivityTest {

    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void anApprovalMessageOpensItsApprovalForTheOrganisationOfItsProject() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/socket.io/")) {
                    return new MockResponse().setResponseCode(404);
                }
                if (path.startsWith("/api/v1/user/get_my_friends?")) {
                    return SignedInServer.ok("{\"timestamp\":\"1\",\"accounts\":[]}");
                }
                if (path.startsWith("/api/v1/company/get_company_list?")) {
                    return SignedInServer.ok("[{\"project_id\":\"org-1\",\"company_name\":\"North\",\"status\":1},"
                            + "{\"project_id\":\"org-2\",\"company_name\":\"South\",\"status\":1}]");
                }
                if (path.startsWith("/api/v1/message/get_inbox_examine_message?")) {
                    return SignedInServer.ok("[{\"inbox_id\":\"i-1\",\"message\":\"Leave request\",\"event_type\":15,"
                            + "\"event_project_id\":\"org-2\",\"event_content\":\"ap-9|Leave\",\"inbox_type\":18,"
                            + "\"create_time\":\"2020-05-01 09:00:00\"}]");
                }
                return SignedInServer.ok("null");
            }
        });
        Robolectric.buildActivity(NewHomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        MessageExamineActivity activity = Robolectric.buildActivity(MessageExamineActivity.class,
                Bundler.messageExamineActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToastRnActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("org-2", next.getStringExtra("projectId"));
        assertTrue(next.getStringExtra("orgnization").contains("\"company_name\":\"South\""));
        assertTrue(next.getStringExtra("initialRoute").contains("Approval/FormDetail"));
        assertTrue(next.getStringExtra("initialRoute").contains("\"id\":\"ap-9\""));
    }
}
