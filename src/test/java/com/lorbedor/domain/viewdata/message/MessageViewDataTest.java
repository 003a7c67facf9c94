/*
 * Checks that getInboxSystemMessage recovers from an expired token. The server is started through
 * SignedInServer with a Dispatcher that answers by path instead of queue order. The inbox call
 * fails with ErrorCode.BaseDisabledToken when it carries SignedInServer.TOKEN and returns two
 * messages for any other token. The token endpoint hands out token-2 and refresh-2 for refresh-1.
 * The test then expects exactly three requests in that order, with the new tokens held both in
 * memory and in the AuthEntity table.
 */
package com.lorbedor.domain.viewdata.message;

import static org.junit.Assert.assertEquals;

import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.util.ErrorCode;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideMessageViewDataFactory;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import rx.observers.TestSubscriber;

/** A notification message page whose token has expired is asked for again with a renewed token. */
@RunWith(RobolectricTestRunner.class)
public class MessageViewDataTest {

    private MockWebServer mServer;
    private MessageViewData mViewData;

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // encodedPath leaves out the query string, so the access_token parameter does not
                // affect which branch is taken.
                String path = request.getRequestUrl().encodedPath();
                if (path.equals("/api/v1/message/get_inbox_system_message")) {
                    if (SignedInServer.TOKEN.equals(request.getRequestUrl().queryParameter("access_token"))) {
                        return new MockResponse().setBody("{\"success\":false,\"error_code\":"
                                + ErrorCode.BaseDisabledToken + ",\"error_msg\":\"expired\"}");
                    }
                    return SignedInServer.ok("[{\"inbox_id\":\"i1\",\"message\":\"welcome\"},{\"inbox_id\":\"i2\",\"message\":\"joined\"}]");
                }
                if (path.equals("/api/oauth2/access_token")) {
                    // Any body without refresh_token=refresh-1 gets a 400, so the refresh must
                    // send exactly that value for the test to pass.
                    return request.getBody().readUtf8().contains("refresh_token=refresh-1")
                            ? new MockResponse().setBody("{\"access_token\":\"token-2\",\"refresh_token\":\"refresh-2\"}")
                            : new MockResponse().setResponseCode(400);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // Built through the generated module factory with a provider lambda, so the view data is
        // wired as the module provides it.
        mViewData = ViewDataModule_ProvideMessageViewDataFactory
                .create(new ViewDataModule(), () -> SignedInServer.app().messageRepository()).get();
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void expiredTokenIsRefreshedOnceAndThePageAskedForAgain() throws Exception {
        TestSubscriber<List<MessageSystem>> page = new TestSubscriber<>();
        mViewData.getInboxSystemMessage(MessageBase.LoadType.System, false, 1, 20).subscribe(page);

        page.assertNoErrors();
        assertEquals(2, page.getOnNextEvents().get(0).size());
        // Three requests means the expired inbox call, one refresh and the repeated inbox call; a
        // second refresh would make it four.
        assertEquals(3, mServer.getRequestCount());
        // The first request, the inbox call with the expired token, is taken off and not checked.
        mServer.takeRequest();
        assertEquals("/api/oauth2/access_token", mServer.takeRequest().getRequestUrl().encodedPath());
        assertEquals("token-2", mServer.takeRequest().getRequestUrl().queryParameter("access_token"));
        assertEquals("token-2", SignedInServer.app().globalEntity().getToken());
        // Reads the single stored AuthEntity row, showing the new refresh token was persisted and
        // not only kept in memory.
        assertEquals("refresh-2", SQLite.select().from(AuthEntity.class).where().querySingle().refresh_token);
    }
}
