/*
 * Checks paging in the other-collaborators list against a mock server. The server returns a full
 * first page of 250 accounts and a one-entry second page that fails with 500 on its first request
 * only. Every page_index the dispatcher sees is appended to mPagesAsked, and the tests read that
 * order to tell first loads from retries. One test taps the reload foot and expects page 2 again,
 * another expects the late contact listed after the earlier ones, and a third checks that only the
 * contact with a role shows a role name.
 */
package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Other collaborators, more than one page: a page that fails to load is asked again from the list's foot. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class OtherCollaboratorsActivityTest {

    /**
     * Page numbers in request order, added on the server's thread and read on the test thread.
     */
    private final List<String> mPagesAsked = new CopyOnWriteArrayList<>();
    private MockWebServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the collaborators endpoint is paged; every other path gets a null body and
                // is not recorded.
                if (!request.getRequestUrl().encodedPath().endsWith("/v1/user/get_other_collaborators")) {
                    return SignedInServer.ok("null");
                }
                // The page is recorded before answering, so a request that then fails still counts
                // as asked.
                String page = request.getRequestUrl().queryParameter("page_index");
                mPagesAsked.add(page);
                // Any page other than 1 falls to the answer below, where indexOf finds the first
                // "2". With [1, 2] that is index 1, which equals size - 1, so the answer is 500.
                // With [1, 2, 2] index 1 differs from 2, so the one-entry page is served.
                if ("1".equals(page)) {
                    // a full first page of 250: there may be more
                    StringBuilder accounts = new StringBuilder();
                    for (int i = 0; i < 250; i++) {
                        // Builds 250 comma-separated entries with ids u0 to u249 and names Person
                        // 1000 to Person 1249. Only i == 1, Person 1001, also carries role r-1
                        // named Auditor.
                        accounts.append(i == 0 ? "" : ",").append("{\"account_id\":\"u").append(i)
                                .append("\",\"full_name\":\"Person ").append(1000 + i).append("\",\"initial\":\"P\"")
                                .append(i == 1 ? ",\"role_id\":\"r-1\",\"role_name\":\"Auditor\"}" : "}");
                    }
                    return SignedInServer.ok("{\"accounts\":[" + accounts + "]}");
                }
                // the second page fails once, then comes
                return mPagesAsked.indexOf("2") == mPagesAsked.size() - 1
                        ? new MockResponse().setResponseCode(500)
                        : SignedInServer.ok("{\"accounts\":[{\"account_id\":\"u-last\",\"full_name\":\"Zoe Last\",\"initial\":\"Z\"}]}");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void aFailedPageIsAskedAgainByTappingReloadAtTheFoot() throws Exception {
        OtherCollaboratorsActivity screen = openAndScrollToTheSecondPage();
        RecyclerView list = screen.findViewById(R.id.rv_common_recycler);
        // So far exactly pages 1 and 2 were asked for: scrolling requested page 2 once, and no
        // further request followed its 500 before the tap.
        assertEquals("[1, 2]", mPagesAsked.toString());

        View foot = list.findViewById(R.id.ll_foot);
        SignedInServer.assertOnScreen(foot);
        // After the failure, the foot's label reads the reload string.
        assertEquals(screen.getString(R.string.reload), ((TextView) foot.findViewById(R.id.tvLoad)).getText().toString());
        foot.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap sends page 2 again, and this second request is the one the dispatcher answers
        // with data.
        assertEquals("[1, 2, 2]", mPagesAsked.toString());
    }

    @Test
    public void theNextPageIsListedBelowTheContactsAlreadyLoaded() throws Exception {
        OtherCollaboratorsActivity screen = openAndScrollToTheSecondPage();
        RecyclerView list = screen.findViewById(R.id.rv_common_recycler);
        View foot = list.findViewById(R.id.ll_foot);
        SignedInServer.assertOnScreen(foot);
        // This tap gets page 2 served, which adds Zoe Last to the list.
        foot.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Scrolls to the last adapter position so Zoe Last's row gets bound, since rowOf only
        // searches attached children.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        SignedInServer.assertOnScreen(rowOf(list, "Zoe Last").findViewById(R.id.tv_name));
        // Back at the top, the first page's rows are still there, so the new page was added rather
        // than replacing them.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        SignedInServer.assertOnScreen(rowOf(list, "Person 1000").findViewById(R.id.tv_name));
    }

    @Test
    public void aRoleNameShowsOnlyOnTheRowOfAContactWithARole() {
        // There is no scrolling here, so only page 1 is loaded, and Person 1000 and 1001 are its
        // first two entries.
        OtherCollaboratorsActivity screen = Robolectric.buildActivity(OtherCollaboratorsActivity.class,
                Bundler.otherCollaboratorsActivity().intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.rv_common_recycler);
        View plain = rowOf(list, "Person 1000");
        View withRole = rowOf(list, "Person 1001");
        SignedInServer.assertOnScreen(plain.findViewById(R.id.tv_name));
        // Person 1000 was served without role fields.
        assertFalse(plain.findViewById(R.id.tv_role_name).isShown());
        TextView role = withRole.findViewById(R.id.tv_role_name);
        SignedInServer.assertOnScreen(role);
        assertEquals("Auditor", role.getText().toString());
    }

    /**
     * Searches only the rows currently attached to the RecyclerView, matching tv_name text exactly
     * and skipping rows with no tv_name. A row scrolled off or not yet bound is not found, and the
     * error names the missing contact.
     */
    private static View rowOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.tv_name);
            if (shown != null && name.equals(shown.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** Opens the list as the contacts page does and scrolls down until the second page is asked for. */
    private OtherCollaboratorsActivity openAndScrollToTheSecondPage() {
        OtherCollaboratorsActivity screen = Robolectric.buildActivity(OtherCollaboratorsActivity.class,
                Bundler.otherCollaboratorsActivity().intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.rv_common_recycler);
        // Scrolls 2000 px at a time, idling after each step, until page 2 has been requested. The
        // cap of 100 steps ends the loop if that never happens, and the callers' assertions then
        // fail.
        for (int i = 0; i < 100 && !mPagesAsked.contains("2"); i++) {
            list.scrollBy(0, 2000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }
}
