package com.lorbedor.presentation.ui.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.SpannableStringBuilder;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.post.event.SelectRangeResultEvent;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;
import com.lorbedor.presentation.util.view.span.AtUserSpannable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** Sending a new post from its screen sends the typed text and the chosen range to the server. */
@RunWith(RobolectricTestRunner.class)
public class NewSendPostActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        ApplicationComponent app = LorbedorApp.getInstance().getApplicationComponent();
        // the server setting, applied as the API setting screen applies it
        String api = server.url("/").toString();
        app.preferenceManager().put("api", api);
        RetrofitUtil.setBaseUrl(app.retrofit(), api);
        NetConstant.API = api;
        // signed in: stored and cached as the login screen stores a signed-in user
        AuthEntity auth = new AuthEntity();
        auth.curUserId = "u1";
        auth.access_token = "tok";
        CurUser user = new CurUser();
        user.contactId = "u1";
        user.curUserId = "u1";
        app.userDataSource().saveAuthEntity(auth).toBlocking().first();
        app.userDataSource().saveUser(user).toBlocking().first();
        app.userDataSource().updateCache(auth, user).toBlocking().first();
        assertTrue(app.userDataSource().isUserLogin().toBlocking().first());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        RxJavaHooks.reset();
    }

    @Test
    public void aPostSendsTheTypedTextWithItsMentionsToTheChosenGroups() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":{\"post_id\":\"p1\",\"message\":\"sent\"}}"));
        Intent intent = Bundler.newSendPostActivity(NewSendPostActivity.SendType.SEND_POST, null, null, AllPostActivity.class)
                .intent(RuntimeEnvironment.getApplication());
        NewSendPostActivity activity = Robolectric.buildActivity(NewSendPostActivity.class, intent).setup().get();

        activity.mEtContent.setText(new SpannableStringBuilder("Hi ")
                .append(new AtUserSpannable("a1", "Ann")).append("see the plan"));
        shadowOf(activity).clickMenuItem(R.id.menu_finish);
        Intent started;
        String lastStarted = null;
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            lastStarted = started.getComponent().getClassName();
        }
        assertEquals(SelectPostRangeActivity.class.getName(), lastStarted);
        assertEquals(0, server.getRequestCount());

        // the range picker answers with the chosen groups
        MDEventBus.getBus().post(new SelectRangeResultEvent(new ArrayList<>(Arrays.asList("g1", "g2")),
                new ArrayList<String>(), new ArrayList<>(), new ArrayList<>(), false));
        shadowOf(Looper.getMainLooper()).idle();

        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/v1/post/send_post", request.getPath());
        String form = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        assertTrue(form, form.contains("access_token=tok&content=Hi [aid]a1[/aid] see the plan&group_type=0&common_group_id=g1,g2"));
        assertTrue(activity.isFinishing());
    }
}
