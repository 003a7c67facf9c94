package com.lorbedor.presentation.ui.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;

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

/** An event's detail, opened by its id as a notification opens it. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleDetailActivityTest {

    private MockWebServer mServer;

    @After
    public void stop() throws Exception {
        SignedInServer.stop(mServer);
    }

    /** An event with a reminder 15 minutes ahead shows the phone-call switch in a row that says what it does. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void thePhoneCallReminderSwitchSaysWhatItDoes() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/api/v1/calendar/get_event_details")) {
                    return SignedInServer.ok("{\"event_id\":\"e-7\",\"name\":\"Planning\",\"role_in_this_event\":1,"
                            + "\"begin_date\":\"2024-05-02 09:00:00\",\"end_date\":\"2024-05-02 10:00:00\",\"event_members\":[],"
                            + "\"reminder_type\":1,\"remind_time\":15}");
                }
                return SignedInServer.ok("{}");
            }
        });
        ScheduleDetailActivity screen = Robolectric.buildActivity(ScheduleDetailActivity.class,
                Bundler.scheduleDetailActivity().scheduleId("e-7").intent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View toggle = screen.findViewById(R.id.sw_schedule_detail_mobile_remind);
        ArrayList<View> labels = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(labels, "Remind me by phone call", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, labels.size());
        View label = labels.get(0);
        SignedInServer.assertOnScreen(toggle);
        SignedInServer.assertOnScreen(label);
        assertTrue(label.getParent() == toggle.getParent() && label.getRight() < toggle.getLeft());
    }
}
