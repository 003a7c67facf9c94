/*
 * Drives CompanyViewData against a MockWebServer through the real application component. setUp
 * points the stored api setting, NetConstant.API and the Retrofit base URL at the server, saves a
 * token row and a current user, resets the global entity, then builds the view data from the
 * component's company repository and data source. Queued responses are used in order, one for each
 * request. NetConstant.API is static and outlives a single test, so tearDown puts the saved value
 * back.
 */
package com.lorbedor.domain.viewdata.company;

import static org.junit.Assert.assertEquals;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.Company;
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

/** The user's organisations: pulled from the server, cached in the company table, read back when the server can't answer. */
@RunWith(RobolectricTestRunner.class)
public class CompanyViewDataTest {

    private final MockWebServer mServer = new MockWebServer();
    private ApplicationComponent mComponent;
    private CompanyViewData mViewData;
    private String mSavedApi;

    @Before
    public void setUp() throws Exception {
        mServer.start();
        // The previous address is kept so tearDown can restore it; otherwise this server's address
        // would stay in NetConstant.API for any later test in the process.
        mSavedApi = NetConstant.API;
        mComponent = ((LorbedorApp) RuntimeEnvironment.getApplication()).getApplicationComponent();
        // the server address is a setting, taken up the way LorbedorApp.initAPI does
        String api = mServer.url("/").toString();
        // All three are set, so the stored setting, the constant and the already-built Retrofit
        // instance all use the same address.
        mComponent.preferenceManager().put("api", api);
        NetConstant.API = api;
        RetrofitUtil.setBaseUrl(mComponent.retrofit(), api);
        // the signed-in state the app keeps: the token row and the current user
        AuthEntity auth = new AuthEntity();
        auth.access_token = "token-1";
        auth.curUserId = "me";
        CurUser me = new CurUser();
        me.contactId = "me";
        // Each save is blocked on, so the token and the user are stored before any request is
        // made.
        mComponent.userDataSource().saveAuthEntity(auth).toBlocking().single();
        mComponent.userDataSource().saveUser(me).toBlocking().single();
        mComponent.globalEntity().reset();
        mViewData = new CompanyViewData(mComponent.companyRepository(), mComponent.companyDataSource());
    }

    @After
    public void tearDown() throws Exception {
        NetConstant.API = mSavedApi;
        mServer.shutdown();
    }

    /**
     * Queues one success response whose data array lists one organisation for each id, in the
     * order given. For ("p2", "p1") it writes two objects, with a comma only before the second,
     * named "Org p2" and "Org p1".
     */
    private void answerCompanies(String... ids) {
        StringBuilder json = new StringBuilder("{\"success\":true,\"data\":[");
        for (int i = 0; i < ids.length; i++) {
            json.append(i > 0 ? "," : "").append("{\"project_id\":\"").append(ids[i])
                    .append("\",\"company_name\":\"Org ").append(ids[i])
                    .append("\",\"status\":1,\"project_status\":2}");
        }
        mServer.enqueue(new MockResponse().setBody(json.append("]}").toString()));
    }

    /**
     * Reduces companies to their companyId values, so the order of a list can be compared in one
     * assertion.
     */
    private static List<String> ids(List<Company> companies) {
        List<String> ids = new ArrayList<>();
        for (Company company : companies) {
            ids.add(company.companyId);
        }
        return ids;
    }

    @Test
    public void organisationsArePulledAndCachedInTheServersOrder() throws Exception {
        answerCompanies("p2", "p1");
        // The server's order p2, p1 is kept as it is rather than sorted, and reading the cache
        // afterwards gives the same order.
        assertEquals(List.of("p2", "p1"), ids(mViewData.refreshCompanies().toBlocking().single()));
        HttpUrl request = mServer.takeRequest().getRequestUrl();
        assertEquals("/v1/company/get_company_list", request.encodedPath());
        // The saved token "token-1" goes out as the access_token query parameter.
        assertEquals("token-1", request.queryParameter("access_token"));
        assertEquals(List.of("p2", "p1"), ids(mViewData.getCompanies().toBlocking().single()));

        // p1's colleagues are synced, which stamps the cached p1 row; a new list keeps that stamp
        ContactStamp colleagues = new ContactStamp();
        colleagues.timestamp = "sync-1";
        colleagues.contacts = new ArrayList<>();
        // Syncing p1's colleagues writes "sync-1" onto the cached p1 row; the next refresh arrives
        // in reverse order, and the cache then follows that new order while p1 keeps its stamp.
        mComponent.contactDataSource().updateCompanyContact("p1", colleagues).toBlocking().single();
        answerCompanies("p1", "p2");
        mViewData.refreshCompanies().toBlocking().single();
        List<Company> cached = mViewData.getCompanies().toBlocking().single();
        assertEquals(List.of("p1", "p2"), ids(cached));
        assertEquals("sync-1", cached.get(0).timestamp);
    }

    @Test
    public void whenTheServerRefusesTheCachedOrganisationsAreShown() {
        answerCompanies("p1");
        mViewData.refreshCompanies().toBlocking().single();
        // The second refresh gets success false with an error code, and the expected result is the
        // list cached by the first refresh, not an error.
        mServer.enqueue(new MockResponse().setBody("{\"success\":false,\"error_code\":10001,\"error_msg\":\"busy\"}"));
        assertEquals(List.of("p1"), ids(mViewData.refreshCompanies().toBlocking().single()));
    }

    @Test
    public void jobsAreAskedForByPageAndPageSize() throws Exception {
        // the job pickers ask for (company, page, page size): page 2 of 20 jobs
        mServer.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":[{\"job_id\":\"j1\",\"job_name\":\"Clerk\"}]}"));
        // Page 2 and size 20 are expected to go out as page_index and page_size query parameters,
        // and the first job's name is read back from the response.
        assertEquals("Clerk", mViewData.getCompanyJobs("p1", 2, 20).toBlocking().single().get(0).job_name);
        HttpUrl request = mServer.takeRequest().getRequestUrl();
        assertEquals("/v1/company/get_company_jobs", request.encodedPath());
        assertEquals("2", request.queryParameter("page_index"));
        assertEquals("20", request.queryParameter("page_size"));
    }
}
