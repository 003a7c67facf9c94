/*
 * Checks ContactViewData against a local MockWebServer and the app's real database, reached
 * through the application component. setUp points three things at the server: the stored "api"
 * setting, the static NetConstant.API and the component's Retrofit. It then saves a token row and
 * current user, resets the global entity and builds the view data from the component's sources.
 * The two pull tests queue canned JSON before each refreshMyFriend call and check both the emitted
 * friend list and the request sent. The search test fills the contact table directly and sends
 * nothing to the server.
 */
package com.lorbedor.domain.viewdata.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The friend list: pulled from the organisation's server, kept in the local contact table, read back from it. */
@RunWith(RobolectricTestRunner.class)
public class ContactViewDataTest {

    /**
     * Started in setUp and shut down in tearDown; it answers requests in the order answer queued
     * the bodies.
     */
    private final MockWebServer mServer = new MockWebServer();
    private ApplicationComponent mComponent;
    private ContactViewData mViewData;
    private String mSavedApi;

    @Before
    public void setUp() throws Exception {
        mServer.start();
        // NetConstant.API is static and outlives the test, so its value is kept here and put back
        // in tearDown.
        mSavedApi = NetConstant.API;
        mComponent = ((LorbedorApp) RuntimeEnvironment.getApplication()).getApplicationComponent();
        // the server address is a setting, taken up the way LorbedorApp.initAPI does
        String api = mServer.url("/").toString();
        mComponent.preferenceManager().put("api", api);
        NetConstant.API = api;
        // The component's Retrofit is repointed as well, so calls made through it reach mServer
        // rather than the earlier base URL.
        RetrofitUtil.setBaseUrl(mComponent.retrofit(), api);
        // the signed-in state the app keeps: the token row and the current user
        AuthEntity auth = new AuthEntity();
        auth.access_token = "token-1";
        auth.curUserId = "me";
        CurUser me = new CurUser();
        me.contactId = "me";
        // Blocking on each save makes sure both rows exist before the view data reads the sign-in.
        mComponent.userDataSource().saveAuthEntity(auth).toBlocking().single();
        mComponent.userDataSource().saveUser(me).toBlocking().single();
        mComponent.globalEntity().reset();
        mViewData = new ContactViewData(mComponent.contactDataSource(), mComponent.companyDataSource(),
                mComponent.contactRepository(), mComponent.chatDataSource());
    }

    @After
    public void tearDown() throws Exception {
        NetConstant.API = mSavedApi;
        mServer.shutdown();
    }

    private void answer(String json) {
        mServer.enqueue(new MockResponse().setBody(json));
    }

    /**
     * Keeps list order, so the assertions check ordering as well as membership.
     */
    private static List<String> names(List<Contact> contacts) {
        List<String> names = new ArrayList<>();
        for (Contact contact : contacts) {
            names.add(contact.fullName);
        }
        return names;
    }

    @Test
    public void friendsArePulledWholeThenAsChangesSinceTheStoredTimestamp() throws Exception {
        // Zoe arrives before Bob, and Ann has friend_status 0; the expected result, Bob then Zoe,
        // means the list is ordered by name and non-friends are left out.
        answer("{\"success\":true,\"data\":{\"timestamp\":\"t1\",\"accounts\":["
                + "{\"account_id\":\"c2\",\"full_name\":\"Zoe\",\"status\":1,\"friend_status\":1},"
                + "{\"account_id\":\"c1\",\"full_name\":\"Bob\",\"status\":1,\"friend_status\":1},"
                + "{\"account_id\":\"c3\",\"full_name\":\"Ann\",\"status\":1,\"friend_status\":0}]}}");
        assertEquals(List.of("Bob", "Zoe"), names(mViewData.refreshMyFriend().toBlocking().single()));
        HttpUrl first = mServer.takeRequest().getRequestUrl();
        assertEquals("/v1/user/get_my_friends", first.encodedPath());
        assertEquals("token-1", first.queryParameter("access_token"));
        // No timestamp is stored before the first pull, so no lastpullticks is sent and the whole
        // list is asked for.
        assertNull(first.queryParameter("lastpullticks"));

        // the next pull asks only for what changed since "t1"; a friend who was removed drops out
        answer("{\"success\":true,\"data\":{\"timestamp\":\"t2\",\"accounts\":["
                + "{\"account_id\":\"c2\",\"full_name\":\"Zoe\",\"status\":1,\"friend_status\":-1}]}}");
        // Bob is absent from this answer yet stays, read from the stored table, while Zoe's
        // friend_status of -1 removes her.
        assertEquals(List.of("Bob"), names(mViewData.refreshMyFriend().toBlocking().single()));
        assertEquals("t1", mServer.takeRequest().getRequestUrl().queryParameter("lastpullticks"));
    }

    @Test
    public void aRefusedPullStillShowsTheStoredFriends() throws Exception {
        answer("{\"success\":true,\"data\":{\"timestamp\":\"t1\",\"accounts\":["
                + "{\"account_id\":\"c1\",\"full_name\":\"Bob\",\"status\":1,\"friend_status\":1}]}}");
        mViewData.refreshMyFriend().toBlocking().single();
        // A success:false answer makes the second call emit the stored Bob rather than an error.
        answer("{\"success\":false,\"error_code\":10001,\"error_msg\":\"busy\"}");
        assertEquals(List.of("Bob"), names(mViewData.refreshMyFriend().toBlocking().single()));
        // Two requests shows the second call did reach the server before the stored list was
        // shown.
        assertEquals(2, mServer.getRequestCount());
    }

    private static Contact person(String id, String name, String department, int status, int friendStatus) {
        Contact contact = new Contact();
        contact.contactId = id;
        contact.fullName = name;
        contact.department = department;
        contact.status = status;
        contact.friendStatus = friendStatus;
        return contact;
    }

    /**
     * The contacts are copied into an ArrayList because List.of gives an unmodifiable list; the
     * timestamp is fixed at t1.
     */
    private static ContactStamp stamp(Contact... contacts) {
        ContactStamp stamp = new ContactStamp();
        stamp.timestamp = "t1";
        stamp.contacts = new ArrayList<>(List.of(contacts));
        return stamp;
    }

    @Test
    public void searchFindsEachActivePersonOnceAndOnlyConfirmedFriends() {
        mComponent.contactDataSource().updateCompanyMyFriend(stamp(
                person("c1", "Bob O'Neil", null, 1, 1), person("c3", "Ann", null, 1, 0)));
        // c1 is stored a second time, as a company contact of p1; Dan's status of 2 sets him apart
        // from the active Carl.
        mComponent.contactDataSource().updateCompanyContact("p1", stamp(
                person("c1", "Bob O'Neil", "Sales", 1, -2), person("c4", "Carl", "Sales", 1, -2),
                person("c5", "Dan", "Sales", 2, -2))).toBlocking().single();

        // With no company, "o'n" matches Bob O'Neil in any letter case, apostrophe included, and
        // c1 comes back once although it is stored twice.
        assertEquals(List.of("Bob O'Neil"), names(mViewData.searchContact("o'n", null).toBlocking().single()));
        // In p1, "sales" matches the department: Bob and Carl are returned, and Dan with status 2
        // is not.
        assertEquals(List.of("Bob O'Neil", "Carl"), names(mViewData.searchContact("sales", "p1").toBlocking().single()));
        // Ann is in the table with friend_status 0, so a search under project_mine finds nobody.
        assertEquals(List.of(), names(mViewData.searchContact("ann", "project_mine").toBlocking().single()));
    }
}
