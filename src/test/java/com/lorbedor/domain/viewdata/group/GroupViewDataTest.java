/*
 * Checks GroupViewData against a local MockWebServer with the app's real group table. Setup points
 * the "api" setting, NetConstant.API and the component's Retrofit at the server and stores a
 * signed-in token and user. The single test pulls the joined groups, exits one through
 * operateGroup, then reads the cached list back. No answer is queued for that last read, so its
 * result comes from local storage.
 */
package com.lorbedor.domain.viewdata.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.Group;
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

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The user's groups: pulled from the server into the group table, and dropped from it when the user leaves one. */
@RunWith(RobolectricTestRunner.class)
public class GroupViewDataTest {

    private final MockWebServer mServer = new MockWebServer();
    private GroupViewData mViewData;
    private String mSavedApi;

    @Before
    public void setUp() throws Exception {
        mServer.start();
        // Saved so tearDown can restore the static address for later tests.
        mSavedApi = NetConstant.API;
        ApplicationComponent component = ((LorbedorApp) RuntimeEnvironment.getApplication()).getApplicationComponent();
        // the server address is a setting, taken up the way LorbedorApp.initAPI does
        String api = mServer.url("/").toString();
        component.preferenceManager().put("api", api);
        NetConstant.API = api;
        RetrofitUtil.setBaseUrl(component.retrofit(), api);
        // the signed-in state the app keeps: the token row and the current user
        AuthEntity auth = new AuthEntity();
        auth.access_token = "token-1";
        auth.curUserId = "me";
        CurUser me = new CurUser();
        me.contactId = "me";
        component.userDataSource().saveAuthEntity(auth).toBlocking().single();
        component.userDataSource().saveUser(me).toBlocking().single();
        component.globalEntity().reset();
        mViewData = new GroupViewData(component.groupRepository(), component.groupDataSource(), component.chatDataSource());
    }

    @After
    public void tearDown() throws Exception {
        NetConstant.API = mSavedApi;
        mServer.shutdown();
    }

    /**
     * Group names in list order, so order is asserted too.
     */
    private static List<String> names(List<Group> groups) {
        List<String> names = new ArrayList<>();
        for (Group group : groups) {
            names.add(group.groupName);
        }
        return names;
    }

    @Test
    public void joinedGroupsAreCachedSortedAndALeftGroupIsDropped() throws Exception {
        // g3 has status 0; the expected Design, Sales shows it is left out and the rest are sorted
        // by name, not kept in server order.
        mServer.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":["
                + "{\"group_id\":\"g1\",\"group_name\":\"Sales\",\"status\":1},"
                + "{\"group_id\":\"g2\",\"group_name\":\"Design\",\"status\":1},"
                + "{\"group_id\":\"g3\",\"group_name\":\"Archive\",\"status\":0}]}"));
        assertEquals(List.of("Design", "Sales"), names(mViewData.refreshMyJoinedGroups().toBlocking().single()));
        assertEquals("token-1", mServer.takeRequest().getRequestUrl().queryParameter("access_token"));

        mServer.enqueue(new MockResponse().setBody("{\"success\":true}"));
        // The server answers only success:true with no data, and the call emits true.
        assertTrue(mViewData.operateGroup("g1", 3).toBlocking().single());
        RecordedRequest exit = mServer.takeRequest();
        assertEquals("/v1/group/exit_group", exit.getPath());
        // The form body is compared as one whole string, so the field names, their order and the
        // type value 3 must all match.
        assertEquals("access_token=token-1&group_id=g1&type=3", exit.getBody().readUtf8());
        // No response is queued for this read; Design alone remaining shows the exit removed g1
        // from the local group table.
        assertEquals(List.of("Design"), names(mViewData.getMyJoinedGroups().toBlocking().single()));
    }
}
