package com.lorbedor.presentation.ui.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivityBundler;

import org.junit.After;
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

/** A shared folder's members, opened as the folder's edit screen opens them. */
@RunWith(RobolectricTestRunner.class)
public class FolderMemberActivityTest {

    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /** Opens the members of folder r-1, whose one member is Ada, for a user with the given permission on it; the window laid out. */
    private FolderMemberActivity open(final int permission) throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/api/v1/knowledge/get_root_detail?")
                        && "r-1".equals(request.getRequestUrl().queryParameter("root_id"))) {
                    return SignedInServer.ok("{\"root_id\":\"r-1\",\"root_name\":\"Plans\",\"permission\":" + permission + ","
                            + "\"member\":[{\"account_id\":\"u-2\",\"full_name\":\"Ada\",\"permission\":3,\"member_status\":1}]}");
                }
                return SignedInServer.ok("null");
            }
        });
        FolderMemberActivity activity = Robolectric.buildActivity(FolderMemberActivity.class,
                Bundler.folderMemberActivity("r-1").intent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        return activity;
    }

    /** The folder's owner taps a member's row level with its actions mark but away from it: the member opens; the mark offers the actions. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aMembersRowOpensTheMemberAndOnlyItsMarkOffersItsActions() throws Exception {
        FolderMemberActivity activity = open(1);

        View row = (View) SignedInServer.findText(activity.findViewById(R.id.recycler_view), "Ada").getParent();
        View mark = row.findViewById(R.id.iv_action);
        Intent opened = SignedInServer.startedBeside(activity, row, mark);
        assertEquals("u-2", ContactDetailActivityBundler.parse(opened.getExtras()).mContactId());

        SignedInServer.assertTapOpensSheet(mark);
    }

    /** A user who is no member of the folder (permission -1) sees no actions mark on a member's row. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aNonMemberSeesNoActionsMark() throws Exception {
        FolderMemberActivity activity = open(-1);

        View row = (View) SignedInServer.findText(activity.findViewById(R.id.recycler_view), "Ada").getParent();
        assertEquals(View.GONE, row.findViewById(R.id.iv_action).getVisibility());
    }
}
