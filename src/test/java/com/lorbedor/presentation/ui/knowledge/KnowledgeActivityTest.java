package com.lorbedor.presentation.ui.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The files tab of the knowledge screen: the user's shared folders. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeActivityTest {

    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /** A shared folder opens on a tap on its row, level with the row's actions mark but away from it; the mark offers the folder's actions. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aSharedFoldersRowOpensItAndOnlyItsMarkOffersItsActions() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getRequestUrl().encodedPath().endsWith("/get_root_list")) {
                    return SignedInServer.ok("[{\"root_id\":\"r1\",\"root_name\":\"Designs\",\"permission\":1}]");
                }
                return SignedInServer.ok("null");
            }
        });
        // the user has passed the screen's welcome before and last left it on its files tab
        SignedInServer.app().preferenceManager().uPut("onboard_share_folder_created", true);
        SignedInServer.app().preferenceManager().uPut("task_knowledge", "tab_file_list");
        KnowledgeActivity activity = Robolectric.buildActivity(KnowledgeActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View row = (View) SignedInServer.findText(activity.findViewById(R.id.list_view), "Designs").getParent();
        View mark = row.findViewById(R.id.img_btn);
        Intent opened = SignedInServer.startedBeside(activity, row, mark);
        assertEquals(NodeListActivity.class.getName(), opened.getComponent().getClassName());

        SignedInServer.assertTapOpensSheet(mark);
    }
}
