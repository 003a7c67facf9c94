/*
 * Tests the new task form against a MockWebServer wired in as in the task list test: its root URL
 * becomes the API root and the Retrofit base URL, and user u-1 is stored with token-1. The first
 * test fills in the title and description, taps finish, and decodes the form body to check the
 * token, name, description and company. It then waits for the screen to finish after the queued
 * reply. The second checks that the time and member rows stay hidden until the third tile is
 * clicked, which brings in only the time rows. The third posts a member change on the event bus
 * and waits until Bob's avatar shows a downloaded photo rather than the placeholder.
 */
package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;

import in.workarounds.bundler.Bundler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/** New task: what the form holds is sent to the server, and the screen closes once the task exists. */
@RunWith(RobolectricTestRunner.class)
public class TaskCreateActivityTest {

    private final MockWebServer mServer = new MockWebServer();

    @Before
    public void signInAgainstTheServer() throws Exception {
        mServer.start();
        ApplicationComponent app = ((LorbedorApp) RuntimeEnvironment.getApplication()).getApplicationComponent();
        // as LorbedorApp.initAPI applies the stored "api" setting
        NetConstant.API = mServer.url("/").toString();
        RetrofitUtil.setBaseUrl(app.retrofit(), NetConstant.API);
        CurUser user = new CurUser();
        user.contactId = "u-1";
        user.save();
        AuthEntity auth = new AuthEntity();
        auth.curUserId = "u-1";
        auth.access_token = "token-1";
        auth.save();
        // the stored sign-in is read afresh, as on a cold start
        app.globalEntity().reset();
    }

    @After
    public void stopServer() throws Exception {
        mServer.shutdown();
    }

    @Test
    public void finishingTheFormSendsItsTitleDescriptionAndCompany() throws Exception {
        mServer.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":{\"task_id\":\"t-9\",\"task_name\":\"Quarterly plan\"}}"));
        TaskCreateActivity activity = Robolectric.buildActivity(TaskCreateActivity.class,
                Bundler.taskCreateActivity(TaskCreateActivity.Type.FROM_SELECT, TaskActivity.class, "screen-1")
                        .mCompanyId("c-1").mFixedCompany(true).intent(RuntimeEnvironment.getApplication()))
                .setup().get();

        ((EditText) activity.findViewById(R.id.et_title)).setText("Quarterly plan");
        ((EditText) activity.findViewById(R.id.et_description)).setText("Numbers for Q3");
        // The finish menu item is clicked through the activity's shadow, without a toolbar touch.
        shadowOf(activity).clickMenuItem(R.id.menu_finish);

        RecordedRequest request = mServer.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        // The path is exact, with no query string, so the token and the fields must come in the
        // body.
        assertEquals("/v1/task/add_task", request.getPath());
        // The body is a URL-encoded form. Prefixing a dummy URL and "?" lets HttpUrl split it into
        // pairs and decode them for queryParameter.
        HttpUrl form = HttpUrl.get("http://form/?" + request.getBody().readUtf8());
        assertEquals("token-1", form.queryParameter("access_token"));
        assertEquals("Quarterly plan", form.queryParameter("task_name"));
        assertEquals("Numbers for Q3", form.queryParameter("task_desc"));
        assertEquals("c-1", form.queryParameter("company_id"));

        // The screen closes only after the reply is handled on the main looper, so the loop idles
        // and sleeps 10 ms up to 500 times, about 5 s.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theTimeAndMemberRowsStayHiddenUntilTheirTileIsTapped() {
        TaskCreateActivity activity = Robolectric.buildActivity(TaskCreateActivity.class,
                Bundler.taskCreateActivity(TaskCreateActivity.Type.FROM_SELECT, TaskActivity.class, "screen-1")
                        .mCompanyId("c-1").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().get();
        // Unlike the first test, the form is not given mFixedCompany; visible() attaches the
        // window so that isShown reflects the layout.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.findViewById(R.id.ll_start_time).isShown());
        assertFalse(activity.findViewById(R.id.ll_deadline).isShown());
        assertFalse(activity.findViewById(R.id.rl_members).isShown());

        // the third tile, "set time", brings in the start time and deadline rows
        View setTime = ((RecyclerView) activity.findViewById(R.id.rv_handle)).findViewHolderForAdapterPosition(2).itemView;
        SignedInServer.assertOnScreen(setTime);
        setTime.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SignedInServer.assertOnScreen(activity.findViewById(R.id.ll_start_time));
        SignedInServer.assertOnScreen(activity.findViewById(R.id.ll_deadline));
        // The time tile leaves the members row hidden; only the start time and deadline rows come
        // in.
        assertFalse(activity.findViewById(R.id.rl_members).isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theChosenMembersShowOneAvatarEachOnceTheirPhotosHaveCome() throws Exception {
        mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request gets the same 96 by 96 image, so each avatar load receives a
                // photo.
                return SignedInServer.photo(96, 96);
            }
        });
        TaskCreateActivity activity = Robolectric.buildActivity(TaskCreateActivity.class,
                Bundler.taskCreateActivity(TaskCreateActivity.Type.FROM_SELECT, TaskActivity.class, "screen-1")
                        .mCompanyId("c-1").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        // as the member page reports on leaving it: Ann in charge, Bob and Cy as members
        Task task = new Task();
        task.charge_user = new Contact();
        task.charge_user.contactId = "u-ann";
        task.members = new ArrayList<>();
        for (String id : new String[]{"u-bob", "u-cy"}) {
            TaskMember member = new TaskMember();
            member.contactId = id;
            // Each avatar URL points at the local server, so loading it reaches the dispatcher
            // above.
            member.avatar = mServer.url("/avatar/" + id + ".png").toString();
            task.members.add(member);
        }
        // The member change is posted directly on the bus, and one idle lets the activity handle
        // it on the main looper before the avatars are looked up.
        MDEventBus.getBus().post(new EventTaskMemberChanged(TaskCreateActivity.class, task));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup avatars = (ViewGroup) activity.findViewById(R.id.gml_members);
        SignedInServer.assertOnScreen(avatars);
        // A downloaded photo is told apart from the placeholder by its intrinsic width, which
        // differs from the default avatar's.
        int placeholder = activity.getDrawable(R.drawable.default_avatar).getIntrinsicWidth();
        ImageView bob = (ImageView) avatars.getChildAt(0);
        // the main looper's tasks one at a time, until Bob's photo is in and 20 tasks more
        for (int i = 0, after = 0; i < 500 && after < 20; i++) {
            // Each pass runs one main looper task and sleeps 10 ms. Once Bob's drawable stops
            // matching the placeholder's width, every later pass counts toward 20, so the checks
            // come 20 tasks after the photo shows, or after 500 passes.
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(10);
            after += bob.getDrawable().getIntrinsicWidth() == placeholder ? 0 : 1;
        }

        // one avatar each, Bob's photo in the first
        assertEquals(2, avatars.getChildCount());
        // The first child must still be the same view as before, and it must still hold the photo
        // after the extra tasks, not the placeholder.
        assertTrue(bob == avatars.getChildAt(0) && bob.getDrawable().getIntrinsicWidth() != placeholder);
    }
}
