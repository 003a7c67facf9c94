/*
 * Tests the folder picker fragment against a mock server. The server is wired in the way the app
 * applies a server setting, and a user is signed in the way the login screen stores one. Each test
 * queues JSON answers or sets a dispatcher, then opens the fragment for a folder node or a company
 * level. It checks the requests sent, the rows listed, and the token and sign-in state left
 * behind. The IO scheduler is swapped for the immediate one, so the requests run on the calling
 * thread instead of a background pool. tearDown resets that hook and shuts the server down.
 */
package com.lorbedor.presentation.ui.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.knowledge.event.EventRenameFileName;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFolderEvent;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import in.workarounds.bundler.Bundler;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The folder picker lists a folder's children from the server through its presenter and the knowledge view data. */
@RunWith(RobolectricTestRunner.class)
public class SelectFolderFragmentTest {

    /**
     * A successful envelope holding one node of type 1 and one of type 2. The tests expect only
     * the first to be listed.
     */
    private static final String CHILDREN = "{\"success\":true,\"data\":["
            + "{\"node_id\":\"f1\",\"node_name\":\"Contracts\",\"type\":1},"
            + "{\"node_id\":\"d1\",\"node_name\":\"plan.pdf\",\"type\":2}]}";

    private MockWebServer server;
    private ApplicationComponent app;

    @Before
    public void setUp() throws Exception {
        // Work scheduled on Schedulers.io() now runs at once on the subscribing thread.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        server = new MockWebServer();
        // Binds to loopback on port 0, so the system picks a free port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        app = LorbedorApp.getInstance().getApplicationComponent();
        // the server setting, applied as the API setting screen applies it
        String api = server.url("/").toString();
        // The same base URL goes into the stored preference, the Retrofit instance and
        // NetConstant.API, so whichever of them a client reads points at the mock server.
        app.preferenceManager().put("api", api);
        RetrofitUtil.setBaseUrl(app.retrofit(), api);
        NetConstant.API = api;
        // signed in: stored and cached as the login screen stores a signed-in user
        AuthEntity auth = new AuthEntity();
        auth.curUserId = "u1";
        auth.access_token = "tok";
        auth.refresh_token = "ref";
        CurUser user = new CurUser();
        user.contactId = "u1";
        user.curUserId = "u1";
        // Each save is blocked on with toBlocking().first(), so it has finished before the next
        // step starts.
        app.userDataSource().saveAuthEntity(auth).toBlocking().first();
        app.userDataSource().saveUser(user).toBlocking().first();
        app.userDataSource().updateCache(auth, user).toBlocking().first();
        // setUp fails at once if the stored user does not count as signed in.
        assertTrue(app.userDataSource().isUserLogin().toBlocking().first());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Removes the scheduler hook, so it does not carry into other tests.
        RxJavaHooks.reset();
    }

    /**
     * Builds a bare FragmentActivity and adds the picker for a node with the given ids under
     * android.R.id.content. commitNow makes the fragment's view exist on return, and the looper is
     * then idled.
     */
    private SelectFolderFragment openFolder(String nodeId, String rootId) {
        Node folder = new Node();
        folder.node_id = nodeId;
        folder.root_id = rootId;
        SelectFolderFragment fragment = Bundler.selectFolderFragment().node(folder).create();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static RecyclerView list(SelectFolderFragment fragment) {
        return (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void aFoldersChildrenLoadFromTheServerAndOnlyFoldersAreOffered() throws Exception {
        server.enqueue(new MockResponse().setBody(CHILDREN));

        SelectFolderFragment fragment = openFolder("n1", "r1");

        // Waits at most one second for the list request.
        HttpUrl url = server.takeRequest(1, TimeUnit.SECONDS).getRequestUrl();
        assertEquals("/v1/knowledge/get_nodes", url.encodedPath());
        assertEquals("tok", url.queryParameter("access_token"));
        assertEquals("n1", url.queryParameter("folder_id"));
        // A folder with a root id is asked for with type 2.
        assertEquals("2", url.queryParameter("type"));
        // Of the two children, only the type-1 node becomes a row.
        assertEquals(1, list(fragment).getAdapter().getItemCount());
        // The presenter's local folder list holds f1 as its first entry.
        assertEquals("f1", fragment.mPresenter.getLocalFolder().get(0).node_id);
    }

    @Test
    public void aFolderOutsideAnyShareFolderIsListedAsMyFiles() throws Exception {
        server.enqueue(new MockResponse().setBody(CHILDREN));

        openFolder("n2", null);

        // With root_id null the same request carries type 1.
        assertEquals("1", server.takeRequest(1, TimeUnit.SECONDS).getRequestUrl().queryParameter("type"));
    }

    @Test
    public void aRefusedTokenIsRenewedOnceAndTheListRequestMadeAgain() throws Exception {
        // The three answers are served in order: a failed envelope with error_code 10101, then a
        // new token pair, then the children.
        server.enqueue(new MockResponse().setBody("{\"success\":false,\"error_code\":10101,\"error_msg\":\"bad token\"}"));
        server.enqueue(new MockResponse().setBody("{\"access_token\":\"tok2\",\"refresh_token\":\"ref2\"}"));
        server.enqueue(new MockResponse().setBody(CHILDREN));

        SelectFolderFragment fragment = openFolder("n1", "r1");

        // The first list request still carries the original token.
        assertEquals("tok", server.takeRequest(1, TimeUnit.SECONDS).getRequestUrl().queryParameter("access_token"));
        RecordedRequest refresh = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/oauth2/access_token", refresh.getPath());
        String form = refresh.getBody().readUtf8();
        // The refresh is a form post with grant_type=refresh_token and the stored refresh token
        // ref.
        assertTrue(form, form.contains("grant_type=refresh_token") && form.contains("refresh_token=ref"));
        // The retry repeats the list request for the same folder with the new token.
        HttpUrl retry = server.takeRequest(1, TimeUnit.SECONDS).getRequestUrl();
        assertEquals("tok2", retry.queryParameter("access_token"));
        assertEquals("n1", retry.queryParameter("folder_id"));
        // The renewed token is kept globally, and the retried answer is listed.
        assertEquals("tok2", app.globalEntity().getToken());
        assertEquals(1, list(fragment).getAdapter().getItemCount());
    }

    @Test
    public void whenTheTokenCannotBeRenewedTheUserIsSignedOutAndNothingIsListed() throws Exception {
        // error_code 10105 answers both the list request and the refresh attempt. The third, plain
        // success answers the log-out call.
        server.enqueue(new MockResponse().setBody("{\"success\":false,\"error_code\":10105,\"error_msg\":\"expired\"}"));
        server.enqueue(new MockResponse().setBody("{\"success\":false,\"error_code\":10105,\"error_msg\":\"expired\"}"));
        server.enqueue(new MockResponse().setBody("{\"success\":true}"));

        SelectFolderFragment fragment = openFolder("n1", "r1");

        server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/oauth2/access_token", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        // The log-out call carries the original token in its query.
        assertEquals("/v1/passport/log_out?access_token=tok", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        // Exactly three requests: after the refresh fails there is no further retry of the list.
        assertEquals(3, server.getRequestCount());
        // Nothing is listed, the user is no longer signed in and no token is left.
        assertTrue(fragment.mPresenter.getLocalFolder().isEmpty());
        assertFalse(app.userDataSource().isUserLogin().toBlocking().first());
        assertNull(app.globalEntity().getToken());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theCompanyLevelOffersNoConfirmAndAFolderOffersCancelAndConfirm() throws Exception {
        // The two bodies are served in the order requests arrive: an empty list first, then
        // CHILDREN.
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":[]}"));
        server.enqueue(new MockResponse().setBody(CHILDREN));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();

        // the company level, created as the folder picker creates it for a single company
        SelectFolderFragment company = Bundler.selectFolderFragment().company(new Company()).companyId("")
                .locationType(SelectFolderActivity.LocationType.FIRST_LEVEL_OF_COMPANY).create();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, company).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // At the company level the confirm view must not be shown.
        assertFalse(company.getView().findViewById(R.id.tv_file_node_confirm).isShown());

        Node folder = new Node();
        folder.node_id = "n1";
        folder.root_id = "r1";
        SelectFolderFragment inFolder = Bundler.selectFolderFragment().node(folder).create();
        // replace swaps the company level for a folder level in the same container.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, inFolder).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View cancel = inFolder.getView().findViewById(R.id.tv_file_node_cancel);
        View confirm = inFolder.getView().findViewById(R.id.tv_file_node_confirm);
        SignedInServer.assertOnScreen(cancel);
        SignedInServer.assertOnScreen(confirm);

        confirm.performClick();
        // Confirm at a folder level must finish the hosting activity.
        assertTrue(activity.isFinishing());
    }

    /** A file renamed in the picker keeps its new name when the picker is recreated, as on rotation. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aRenameMadeInThePickerOutlivesItsRecreation() throws Exception {
        // Every request gets an empty successful list, so no queue of answers can run out during
        // recreation.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"success\":true,\"data\":[]}");
            }
        });
        // The picker starts with plan.pdf as the file name and the rename option on.
        ActivityController<SelectFolderActivity> picker = Robolectric.buildActivity(SelectFolderActivity.class,
                Bundler.selectFolderActivity().mSaveFileName("plan.pdf").mShowChangeFileName(true)
                        .intent(RuntimeEnvironment.getApplication())).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        // the new name, as a folder screen posts it when the user renames the file there
        MDEventBus.getBus().post(new EventRenameFileName("guide.pdf"));

        // recreate destroys the activity and builds it again, as a configuration change does.
        picker.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // a folder opened, as a tap on its row does
        KcSelectNextLevelFolderEvent open = new KcSelectNextLevelFolderEvent();
        // The node carries both a node id and a root id, like the folders opened in the other
        // tests.
        open.mNode = new Node();
        open.mNode.node_id = "n1";
        open.mNode.root_id = "r1";
        open.companyId = "";
        MDEventBus.getBus().post(open);
        shadowOf(Looper.getMainLooper()).idle();

        TextView name = (TextView) picker.get().findViewById(R.id.tv_file_name);
        SignedInServer.assertOnScreen(name);
        // The field must show the renamed guide.pdf, not the plan.pdf the picker was started with.
        assertEquals("guide.pdf", name.getText().toString());
    }
}
