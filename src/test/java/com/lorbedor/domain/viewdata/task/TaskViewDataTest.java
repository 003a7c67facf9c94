/*
 * Checks how TaskViewData maps filters and forms to server requests and replies, using a local
 * MockWebServer, a saved signed-in user and a reset global entity. Each test queues a success
 * envelope with answer, calls one view data method, and reads the sent parameters back through
 * asked. asked treats a POST form body and a GET query alike. The cases cover which group the flat
 * list keeps, when project_id and company_id are left out, the classify marking of grouped tasks,
 * the joining of member ids, and the field names of two attachment calls.
 */
package com.lorbedor.domain.viewdata.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The rules the task screens rest on between the filter or form and what the server sends back. */
@RunWith(RobolectricTestRunner.class)
public class TaskViewDataTest {

    private final MockWebServer mServer = new MockWebServer();
    private TaskViewData mViewData;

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
        mViewData = new TaskViewData(app.taskRepository(), app.discussionRepository(), app.globalEntity());
    }

    @After
    public void stopServer() throws Exception {
        mServer.shutdown();
    }

    /**
     * Wraps raw JSON data in the success envelope; data may be a literal such as null or true.
     */
    private void answer(String data) {
        mServer.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":" + data + "}"));
    }

    private HttpUrl asked() throws InterruptedException {
        RecordedRequest request = mServer.takeRequest(5, TimeUnit.SECONDS);
        // a form's fields are read the way a query is
        return "POST".equals(request.getMethod())
                ? HttpUrl.get("http://form/?" + request.getBody().readUtf8()) : request.getRequestUrl();
    }

    @Test
    public void theFlatListTakesTheFirstGroupAndMyOwnTasksNameNoProject() throws Exception {
        TaskFilter filter = new TaskFilter.Builder().build();
        // project_mine stands for the user's own tasks and is expected to send no project_id.
        filter.projectId = "project_mine";
        // Two groups come back; only t-1, from the first, is expected in the flat list.
        answer("[{\"tasks\":[{\"task_id\":\"t-1\"}]},{\"tasks\":[{\"task_id\":\"t-2\"}]}]");
        List<Task> tasks = mViewData.getTaskList(1, 20, filter).toBlocking().first();
        assertEquals(1, tasks.size());
        assertEquals("t-1", tasks.get(0).task_id);
        assertNull(asked().queryParameter("project_id"));

        // The same filter is reused with a real project and page 2, and both must reach the query.
        filter.projectId = "p-7";
        answer("[]");
        assertTrue(mViewData.getTaskList(2, 20, filter).toBlocking().first().isEmpty());
        HttpUrl second = asked();
        assertEquals("p-7", second.queryParameter("project_id"));
        assertEquals("2", second.queryParameter("pageindex"));
    }

    @Test
    public void eachTaskOfAClassifyGroupIsMarkedWithItsGroup() throws Exception {
        TaskFilter filter = new TaskFilter.Builder().build();
        // The -1 classify value is sent as the string "-1".
        filter.classifys = -1;
        // Each group's schedule_type should be copied onto its tasks as classify; the last group's
        // null tasks must stay null without failing.
        answer("[{\"schedule_type\":1,\"tasks\":[{\"task_id\":\"t-1\"}]},"
                + "{\"schedule_type\":3,\"tasks\":[{\"task_id\":\"t-2\"},{\"task_id\":\"t-3\"}]},{\"schedule_type\":2,\"tasks\":null}]");
        List<TaskClassify> groups = mViewData.getTaskListByClassify(1, 20, filter).toBlocking().first();
        assertEquals("-1", asked().queryParameter("classifys"));
        assertEquals(1, groups.get(0).tasks.get(0).classify);
        assertEquals(3, groups.get(1).tasks.get(0).classify);
        assertEquals(3, groups.get(1).tasks.get(1).classify);
        assertNull(groups.get(2).tasks);
    }

    @Test
    public void aNewPersonalTaskSendsItsMembersJoinedAndNoCompany() throws Exception {
        // The charge user goes out as list, and the members' ids joined by commas go out as slist.
        TaskCreateOptions options = new TaskCreateOptions();
        options.title = "Plan";
        Contact charge = new Contact();
        charge.contactId = "u-1";
        options.chargeUser = charge;
        for (String id : new String[]{"u-2", "u-3"}) {
            Contact member = new Contact();
            member.contactId = id;
            options.members.add(new TaskMember(member));
        }
        // A company with id project_mine marks the task as personal, so no company_id should be
        // sent.
        options.company = new Company("project_mine", "");
        answer("{\"task_id\":\"t-9\"}");
        assertEquals("t-9", mViewData.addTask(options).toBlocking().first().task_id);

        HttpUrl form = asked();
        assertEquals("Plan", form.queryParameter("task_name"));
        assertEquals("u-1", form.queryParameter("list"));
        assertEquals("u-2,u-3", form.queryParameter("slist"));
        assertNull(form.queryParameter("company_id"));
    }

    @Test
    public void removingAControlsFileNamesTheControlAsItemAndTheFileAsAttachment() throws Exception {
        answer("null");
        // The data is null, so the call is only run to completion and its result ignored.
        mViewData.removeTaskControlAttachment("t-1", "c-1", "f-1").toBlocking().subscribe();
        HttpUrl form = asked();
        assertEquals("c-1", form.queryParameter("item_id"));
        assertEquals("f-1", form.queryParameter("attachment_id"));
    }

    @Test
    public void anEditedLinkSendsItsAddressAsUrlAndItsTitleAsDescription() throws Exception {
        answer("true");
        mViewData.editLinkAttachment("f-1", "Docs", "https://docs.example/a").toBlocking().first();
        HttpUrl form = asked();
        assertEquals("https://docs.example/a", form.queryParameter("url"));
        // The title is sent in the descruction field and the address in url.
        assertEquals("Docs", form.queryParameter("descruction"));
    }
}
