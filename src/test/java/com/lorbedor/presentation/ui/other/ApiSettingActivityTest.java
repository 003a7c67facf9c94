package com.lorbedor.presentation.ui.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.net.common.NetConstant;

import in.workarounds.bundler.Bundler;

import org.junit.After;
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

/** The server address list: a tap on a row's middle chooses its address, and Confirm saves it. */
@RunWith(RobolectricTestRunner.class)
public class ApiSettingActivityTest {

    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aTapOnARowsMiddleChoosesItsAddress() throws Exception {
        mServer = SignedInServer.serve(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        String other = mServer.url("/api2/").toString();
        SignedInServer.app().preferenceManager().put("api_list", "[{\"url\":\"" + other + "\"}]");
        ApiSettingActivity screen = Robolectric.buildActivity(ApiSettingActivity.class,
                Bundler.apiSettingActivity().intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        View row = null;
        for (int i = 0; row == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView title = list.getChildAt(c).findViewById(R.id.tv_title);
                if (title != null && other.equals(title.getText().toString())) row = list.getChildAt(c);
            }
        }
        SignedInServer.assertOnScreen(row);
        SignedInServer.fingerTap(row);
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(screen).clickMenuItem(R.id.menu_confirm);
        assertEquals(other, NetConstant.API);
    }
}
