/*
 * Runs the approval flow against a stub server. The home screen loads the company list, and
 * MessageExamineActivity shows one approval message. Tapping that message starts ToastRnActivity
 * with the project id, the matching organisation JSON and an initial route to the approval. The
 * first test then calls the FileUpload native module as the page would, follows
 * AttachmentUploadActivity and then ImageSelectorActivity, picks two photos and waits until both
 * reach /upload. The second test checks that the form is started again on a second call. mPaths
 * records every request path, and tearDown unregisters any held module, stops the server and
 * resets the upload address.
 */
package com.lorbedor.presentation.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.react.bridge.NativeModule;
import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.reactnative.module.FileUploadModule;
import com.lorbedor.presentation.ui.cooperation.RNCacheViewManager;
import com.lorbedor.presentation.ui.cooperation.ToastRnActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.image.ImageSelectorActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivityTest;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * An approval message opens its approval in the organisation of its project, from the list the home loaded; there the
 * approval's attachment field takes photos picked from the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageExamineActivityTest {

    private MockWebServer mServer;
    /**
     * The dispatcher writes to this list on the server's thread while the test thread reads it,
     * which is why it is a copy-on-write list. The upload wait counts its /upload entries.
     */
    private final List<String> mPaths = new CopyOnWriteArrayList<>();
    /**
     * Set only by the second test; tearDown unregisters it from MDEventBus only when it is
     * non-null.
     */
    private FileUploadModule mFileUpload;

    @After
    public void tearDown() throws Exception {
        if (mFileUpload != null) {
            MDEventBus.getBus().unregister(mFileUpload);
        }
        SignedInServer.stop(mServer);
        // Clears the upload address that the first test points at this server.
        SignedInServer.uploadTo("");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void anApprovalMessageOpensItsApprovalForTheOrganisationOfItsProject() throws Exception {
        // Socket.io requests get a 404. Any path not matched below gets a 200 from
        // SignedInServer.ok with the body null.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                mPaths.add(path);
                if (path.startsWith("/socket.io/")) {
                    return new MockResponse().setResponseCode(404);
                }
                if (path.startsWith("/api/v1/user/get_my_friends?")) {
                    return SignedInServer.ok("{\"timestamp\":\"1\",\"accounts\":[]}");
                }
                if (path.startsWith("/api/v1/company/get_company_list?")) {
                    // There are two organisations, so the test can tell that the message's
                    // event_project_id, org-2, selects South rather than the first entry.
                    return SignedInServer.ok("[{\"project_id\":\"org-1\",\"company_name\":\"North\",\"status\":1},"
                            + "{\"project_id\":\"org-2\",\"company_name\":\"South\",\"status\":1}]");
                }
                if (path.startsWith("/api/v1/message/get_inbox_examine_message?")) {
                    // event_content holds the approval id ap-9 before the bar, and the started
                    // page's initialRoute must contain that id.
                    return SignedInServer.ok("[{\"inbox_id\":\"i-1\",\"message\":\"Leave request\",\"event_type\":15,"
                            + "\"event_project_id\":\"org-2\",\"event_content\":\"ap-9|Leave\",\"inbox_type\":18,"
                            + "\"create_time\":\"2020-05-01 09:00:00\"}]");
                }
                if (path.startsWith("/api/v1/qiniu/get_qiniu_token")) {
                    return SignedInServer.ok(SignedInServer.uploadTokens());
                }
                if (path.equals("/upload")) {
                    // Answers each photo upload with an X-Reqid header and a JSON body giving
                    // fsize 4096.
                    return new MockResponse().addHeader("X-Reqid", "r1").addHeader("Content-Type", "application/json")
                            .setBody("{\"fsize\":4096}");
                }
                return SignedInServer.ok("null");
            }
        });
        // Setting up the home screen and idling sends the company-list request. The organisation
        // later passed to the approval comes from that list.
        Robolectric.buildActivity(NewHomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        MessageExamineActivity activity = Robolectric.buildActivity(MessageExamineActivity.class,
                Bundler.messageExamineActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measures and lays out the list by hand at 1080 by 1920, so its first row exists as a
        // child that can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToastRnActivity.class.getName(), next.getComponent().getClassName());
        // projectId and the organisation both follow event_project_id org-2. initialRoute names
        // the approval form and carries the id ap-9 from event_content.
        assertEquals("org-2", next.getStringExtra("projectId"));
        assertTrue(next.getStringExtra("orgnization").contains("\"company_name\":\"South\""));
        assertTrue(next.getStringExtra("initialRoute").contains("Approval/FormDetail"));
        assertTrue(next.getStringExtra("initialRoute").contains("\"id\":\"ap-9\""));

        // the approval's attachment field, as its page calls the FileUpload module, asks for pictures
        SignedInServer.uploadTo(mServer.url("/upload").toString());
        // Prepares the two photos the picker lists later, through the post test's Gallery helper.
        NewSendPostActivityTest.Gallery.holdTwoPhotos();
        ToastRnActivity page = Robolectric.buildActivity(ToastRnActivity.class, next).setup().visible().get();
        FileUploadModule fileUpload = null;
        // Looks the module up by its registered name among the shared React Native manager's
        // modules. The last match wins, and fileUpload stays null if none matches.
        for (NativeModule module : RNCacheViewManager.getManager().getNativeModules()) {
            if ("FileUpload".equals(module.getName())) {
                fileUpload = (FileUploadModule) module;
            }
        }
        // Passes empty attachment and knowledge lists, so the form starts with no files; the
        // callback does nothing.
        fileUpload.createFilesWithUploadedJsonString("{\"attachments\":[],\"knowledgeAtt\":[]}", "c-1", "ap-9", false, false,
                args -> { });
        // The module starts the form from the page, so the page's shadow records the intent.
        Intent formIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(AttachmentUploadActivity.class.getName(), formIntent.getComponent().getClassName());
        AttachmentUploadActivity form = Robolectric.buildActivity(AttachmentUploadActivity.class, formIntent).setup().visible().get();
        // Advances 200 ms of looper time so the picker gets started. Its intent is then read from
        // the page's shadow, not the form's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent pickerIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), pickerIntent.getComponent().getClassName());
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, pickerIntent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        // both photos picked, after the camera tile, and confirmed
        RecyclerView photos = picker.findViewById(R.id.recycler_view);
        // Positions 1 and 2 are the photos. Each must be on screen and gets a finger tap rather
        // than performClick.
        for (int position = 1; position <= 2; position++) {
            View photo = photos.findViewHolderForAdapterPosition(position).itemView;
            SignedInServer.assertOnScreen(photo);
            SignedInServer.fingerTap(photo);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After confirming, the picker must be finishing; the uploads counted below follow from
        // it.
        shadowOf(picker).clickMenuItem(R.id.menu_confirm);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());

        // the form shows its add tile, then both photos, uploaded
        RecyclerView grid = form.findViewById(R.id.recycler_view);
        // Waits up to 250 rounds of 20 ms, about five seconds, for two /upload requests. It idles
        // the looper each round so posted results are delivered.
        for (int i = 0; i < 250 && mPaths.stream().filter("/upload"::equals).count() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle lets the result of the last upload reach the grid before the grid is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("photos uploaded", 2, mPaths.stream().filter("/upload"::equals).count());
        // Three items: the add tile at 0 and the photos at 1 and 2. Each photo must show its
        // image, with the uploading overlay GONE.
        assertEquals(3, grid.getAdapter().getItemCount());
        for (int i = 1; i <= 2; i++) {
            View tile = grid.findViewHolderForAdapterPosition(i).itemView;
            SignedInServer.assertOnScreen(tile.findViewById(R.id.iv_image));
            assertEquals(View.GONE, tile.findViewById(R.id.ll_uploading_container).getVisibility());
        }
    }

    /** The attachment field's form, left without an upload, opens again on the next tap on the field. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theAttachmentFormOpensAgainAfterItWasLeftWithoutAnUpload() throws Exception {
        // Only socket.io requests get a 404; every other request is answered with null.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().startsWith("/socket.io/") ? new MockResponse().setResponseCode(404) : SignedInServer.ok("null");
            }
        });
        // Built from a plain intent with no approval extras; only its FileUpload module is used.
        ToastRnActivity page = Robolectric.buildActivity(ToastRnActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ToastRnActivity.class)).setup().visible().get();
        // Kept in the field, so tearDown can unregister it from MDEventBus even when an assertion
        // below fails.
        for (NativeModule module : RNCacheViewManager.getManager().getNativeModules()) {
            if ("FileUpload".equals(module.getName())) {
                mFileUpload = (FileUploadModule) module;
            }
        }
        // Each of the two calls must start AttachmentUploadActivity. The form is never built here,
        // so each one is left without an upload.
        for (int tap = 1; tap <= 2; tap++) {
            mFileUpload.createFilesWithUploadedJsonString("{\"attachments\":[],\"knowledgeAtt\":[]}", "c-1", "ap-9", false, false,
                    args -> { });
            Intent form = shadowOf(page).getNextStartedActivity();
            assertEquals(AttachmentUploadActivity.class.getName(), form.getComponent().getClassName());
            // the picker it opens over the form, left with Back
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Takes the picker intent off the page's shadow, so the next round's
            // getNextStartedActivity returns the new form and not this picker.
            shadowOf(page).getNextStartedActivity();
        }
    }
}
