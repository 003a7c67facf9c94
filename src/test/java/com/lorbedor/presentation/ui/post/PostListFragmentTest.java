/*
 * Tests the post list fragment against a MockWebServer that answers enqueued responses in order,
 * one per request. setUp points every base-URL setting at that server, saves a signed-in user and
 * swaps RxJava's IO scheduler for an immediate one, so requests finish on the calling thread
 * before open() returns. open() hosts the fragment in a bare FragmentActivity, where type 2 with a
 * group id lists a group's posts and type 1 lists the feed, which has a leading tip row. The tests
 * cover paging by max_id, voting, the cached feed page, documents and pictures in feed rows, and
 * choosing a filter.
 */
package com.lorbedor.presentation.ui.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.post.adapter.PostAdapter;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import in.workarounds.bundler.Bundler;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** A group's post list loads its pages from the server through its presenter and the post view data. */
@RunWith(RobolectricTestRunner.class)
public class PostListFragmentTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // With the immediate scheduler, each request made on the IO scheduler runs and returns
        // synchronously, so takeRequest and the adapter counts see it at once.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        server = new MockWebServer();
        // Port 0 lets the system pick a free port on the loopback address.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        ApplicationComponent app = LorbedorApp.getInstance().getApplicationComponent();
        // the server setting, applied as the API setting screen applies it
        String api = server.url("/").toString();
        // The base URL is held in three places, preferences, the Retrofit instance and
        // NetConstant.API, and all three are given the same value.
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
        // toBlocking().first() waits for each save, so the auth entity, the user and the cache are
        // in place in that order before any test opens the fragment.
        app.userDataSource().saveAuthEntity(auth).toBlocking().first();
        app.userDataSource().saveUser(user).toBlocking().first();
        app.userDataSource().updateCache(auth, user).toBlocking().first();
        // Guards the precondition that the saved data counts as a signed-in user.
        assertTrue(app.userDataSource().isUserLogin().toBlocking().first());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // The scheduler hook is global, so it is reset here to keep it from reaching other tests.
        RxJavaHooks.reset();
    }

    /**
     * autoId is the value a following page request sends as max_id once this post is the last one
     * shown.
     */
    private static String post(String id, long autoId) {
        return "{\"post_id\":\"" + id + "\",\"auto_id\":" + autoId + ",\"message\":\"post " + id + "\","
                + "\"create_time\":\"2020-05-01 09:00:00\",\"user\":{\"account_id\":\"u2\",\"full_name\":\"Ann\"}}";
    }

    /**
     * With no posts, String.join gives an empty string and the list comes out as [].
     */
    private static MockResponse page(boolean hasMore, String... posts) {
        return new MockResponse().setBody("{\"success\":true,\"data\":{\"has_more\":" + hasMore
                + ",\"list\":[" + String.join(",", posts) + "]}}");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PostListFragment openGroupPosts(String groupId) {
        return open(2, groupId);
    }

    private PostListFragment open(int postType, String sourceId) {
        PostListFragment fragment = Bundler.postListFragment(postType, sourceId).create();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views and first request exist
        // before the looper is idled.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    @Test
    public void theNextPageStartsAfterTheLastPostShownAndIsAppended() throws Exception {
        // The first page says has_more is true; the second page, with p3 only, says false.
        server.enqueue(page(true, post("p1", 30), post("p2", 20)));
        server.enqueue(page(false, post("p3", 10)));

        PostListFragment fragment = openGroupPosts("g1");

        HttpUrl first = server.takeRequest(1, TimeUnit.SECONDS).getRequestUrl();
        assertEquals("/v1/post/get_group_post", first.encodedPath());
        assertEquals("tok", first.queryParameter("access_token"));
        assertEquals("g1", first.queryParameter("group_id"));
        // The first page is requested with max_id 0.
        assertEquals("0", first.queryParameter("max_id"));
        RecyclerView list = fragment.mRvPostList;
        // The group list has no leading row, so its two posts make two items.
        assertEquals(2, list.getAdapter().getItemCount());

        // scrolled with no further than the second-to-last post in sight: the next page is asked for
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        // A list 1 px high has room only for its first row, which with two items is the
        // second-to-last one.
        list.layout(0, 0, 480, 1);
        list.scrollBy(0, 1);
        idle();

        HttpUrl second = server.takeRequest(1, TimeUnit.SECONDS).getRequestUrl();
        assertEquals("g1", second.queryParameter("group_id"));
        // p2, the last post shown, has auto_id 20, so the next page starts after 20.
        assertEquals("20", second.queryParameter("max_id"));
        // p3 is appended, so the count goes from 2 to 3.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void aVoteSendsTheChosenOptionsCountedFromOneAndShowsThePostAsReloaded() throws Exception {
        server.enqueue(page(false, post("p1", 30), post("p2", 20)));
        server.enqueue(new MockResponse().setBody("{\"success\":true}"));
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":" + post("p2", 20)
                .replace("post p2", "voted") + "}"));
        PostListFragment fragment = openGroupPosts("g1");
        server.takeRequest(1, TimeUnit.SECONDS);

        // Options 0 and 2 are chosen, and position 1 is where p2 sits in the group list.
        fragment.mPostListPresenter.vote(1, "p2", 0, 2);
        idle();

        RecordedRequest vote = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/v1/post/vote", vote.getPath());
        // Indexes 0 and 2 are sent counted from one as 1 and 3, joined by "|", which form encoding
        // writes as %7C.
        assertEquals("access_token=tok&post_id=p2&option_ids=1%7C3", vote.getBody().readUtf8());
        // After the vote succeeds, the post is fetched again, and the third enqueued response
        // carries the message "voted".
        HttpUrl detail = server.takeRequest(1, TimeUnit.SECONDS).getRequestUrl();
        assertEquals("p2", detail.queryParameter("post_id"));
        // The item at p2's position now holds the reloaded message.
        assertEquals("voted", ((PostAdapter) fragment.mRvPostList.getAdapter())
                .getItem(1).content);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theFeedsFirstPageIsKeptAndShownWhenTheServerFailsNextTime() throws Exception {
        server.enqueue(page(true, post("p1", 30), post("p2", 20)));
        // Type 1 with no source id loads the feed.
        PostListFragment first = open(1, null);
        HttpUrl url = server.takeRequest(1, TimeUnit.SECONDS).getRequestUrl();
        assertEquals("/v1/post/get_all_post", url.encodedPath());
        assertEquals("0", url.queryParameter("max_id"));
        // the feed has a leading row ahead of its posts, which says what a tap on it is for
        assertEquals(3, first.mRvPostList.getAdapter().getItemCount());
        TextView tip = first.mRvPostList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_add_new_post_tips);
        SignedInServer.assertOnScreen(tip);
        assertEquals("Write something", tip.getText().toString());

        // The second open gets an error response instead of a page.
        server.enqueue(new MockResponse().setBody("{\"success\":false,\"error_code\":1,\"error_msg\":\"down\"}"));
        PostListFragment again = open(1, null);

        // One request per open: the second load was made and failed.
        assertEquals(2, server.getRequestCount());
        PostAdapter adapter = (PostAdapter) again.mRvPostList.getAdapter();
        // The tip row plus the two posts from the first page are still shown, and the empty or
        // error view stays hidden.
        assertEquals(3, adapter.getItemCount());
        assertEquals("p2", adapter.getItem(2).postId);
        assertEquals(View.GONE, again.mEmptyError.getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void videosSentAsDocumentsAreShownAmongThePictures() throws Exception {
        // The post carries one picture, c.jpg, and three documents: two videos and a PDF.
        server.enqueue(page(false, post("p1", 30).replace("\"user\"", "\"details\":{"
                + "\"pics\":[{\"file_name\":\"c.jpg\"}],"
                + "\"docs\":[{\"file_name\":\"b.mp4\"},{\"file_name\":\"a.mp4\"},{\"file_name\":\"plan.pdf\"}]},\"user\"")));

        PostListFragment fragment = open(1, null);

        // Position 1, because position 0 of the feed is the tip row.
        Post post = ((PostAdapter) fragment.mRvPostList.getAdapter()).getItem(1);
        // Both videos are counted among the pictures in the order a, b, c, and only the PDF stays
        // a document.
        assertEquals(Arrays.asList("a.mp4", "b.mp4", "c.jpg"), names(post.postDetails.pics));
        assertEquals(Collections.singletonList("plan.pdf"), names(post.postDetails.docs));
        // each shows on screen as a grid tile, about as high as it is wide
        ViewGroup grid = fragment.mRvPostList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ngl_post_images);
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 3; i++) {
            View picture = grid.getChildAt(i).findViewById(R.id.image);
            SignedInServer.assertOnScreen(picture);
            // A tile passes if it is over 72 px high and its height differs from its width by less
            // than a quarter of the width; at 300 px wide that allows 226 to 374 px high. The
            // message gives the size on failure.
            assertTrue(picture.getWidth() + "x" + picture.getHeight(), picture.getHeight() > 72
                    && Math.abs(picture.getHeight() - picture.getWidth()) < picture.getWidth() / 4);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void bothDocumentsOfAPostShowInTheFeed() throws Exception {
        server.enqueue(page(false, withTwoDocuments(post("p1", 30))));

        PostListFragment fragment = openGroupPosts("g1");

        // In the group list, position 0 is the post itself.
        ViewGroup rows = fragment.mRvPostList.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.ll_other_content_container);
        assertEquals(2, rows.getChildCount());
        SignedInServer.assertOnScreen(rows.getChildAt(1));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void bothDocumentsOfARepostsOriginalShowInTheFeed() throws Exception {
        // The original post, with its two documents, is nested under "repost", so its rows land in
        // the original-post container.
        server.enqueue(page(false, post("p2", 30).replace("\"user\"",
                "\"repost\":" + withTwoDocuments(post("p1", 20)) + ",\"user\"")));

        PostListFragment fragment = openGroupPosts("g1");

        ViewGroup rows = fragment.mRvPostList.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.ll_ori_post_other_content_container);
        assertEquals(2, rows.getChildCount());
        SignedInServer.assertOnScreen(rows.getChildAt(0));
        SignedInServer.assertOnScreen(rows.getChildAt(1));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aFilterChosenAfterAFailedNextPageLoadsItsFirstPageAlone() throws Exception {
        // Three responses in order: a first page that has more, a failing next page, and the
        // single-post page for the filter.
        server.enqueue(page(true, post("p1", 30), post("p2", 20)));
        server.enqueue(new MockResponse().setBody("{\"success\":false,\"error_code\":1,\"error_msg\":\"down\"}"));
        server.enqueue(page(false, post("p3", 10)));
        PostListFragment fragment = open(1, null);
        server.takeRequest(1, TimeUnit.SECONDS);
        RecyclerView list = fragment.mRvPostList;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        // laid out with no further than the second-to-last post in sight: the next page is asked for
        list.layout(0, 0, 480, 1);
        idle();
        assertEquals("20", server.takeRequest(1, TimeUnit.SECONDS).getRequestUrl().queryParameter("max_id"));

        SignedInServer.assertOnScreen(fragment.mRbCollect);
        // Tapping mRbCollect chooses another filter and reloads from the start.
        fragment.mRbCollect.performClick();
        idle();

        // The filter starts again at max_id 0 instead of resuming after the failed page.
        assertEquals("0", server.takeRequest(1, TimeUnit.SECONDS).getRequestUrl().queryParameter("max_id"));
        assertEquals("p3", ((PostAdapter) list.getAdapter()).getItem(1).postId);
        // Tip row plus p3 only, so p1 and p2 from the earlier list are not mixed in.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theFeedShownFromItsCacheAsksForNoNextPageWhenTheServerHasNoMore() throws Exception {
        // The first open saves this page so the later open can show it.
        server.enqueue(page(true, post("p1", 30), post("p2", 20)));
        open(1, null);
        server.takeRequest(1, TimeUnit.SECONDS);

        // opened again, its request runs in the background as on a phone, answered before the main
        // thread gets to show the cached page
        ExecutorService background = Executors.newSingleThreadExecutor();
        CountDownLatch opened = new CountDownLatch(1);
        // This first task blocks the executor's single thread on the latch, so the fragment's IO
        // work queues behind it until countDown.
        background.execute(() -> {
            try {
                opened.await();
            } catch (InterruptedException ignored) {
            }
        });
        // From here on, IO work runs on that executor instead of inline.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.from(background));
        server.enqueue(page(false, post("p3", 40), post("p4", 35)));
        PostListFragment fragment = open(1, null);
        opened.countDown();
        // On a single thread, tasks run in order, so waiting for an empty task means all IO work
        // queued before it has finished; idling then delivers its results to the main thread.
        background.submit(() -> { }).get();
        idle();
        // Tip row, p3 and p4, so the server's answer has replaced the cached p1 and p2.
        assertEquals("p4", ((PostAdapter) fragment.mRvPostList.getAdapter()).getItem(2).postId);

        // laid out with the second-to-last post in sight
        RecyclerView list = fragment.mRvPostList;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1);
        idle();
        // The executor and the looper are drained again so any page request that layout might
        // cause would be counted.
        background.submit(() -> { }).get();
        background.shutdown();

        // No third request: the server's page said has_more false, so no next page is asked for.
        assertEquals(2, server.getRequestCount());
    }

    private static String withTwoDocuments(String post) {
        // post() writes the "user" key once, so the details object is inserted into that one post,
        // and in a repost only into the post passed in.
        return post.replace("\"user\"", "\"details\":{\"docs\":["
                + "{\"file_name\":\"f1.pdf\",\"original_file_name\":\"plan.pdf\"},"
                + "{\"file_name\":\"f2.xlsx\",\"original_file_name\":\"budget.xlsx\"}]},\"user\"");
    }

    /**
     * Keeps the attachments' order, so the checks above also test the order.
     */
    private static List<String> names(List<PostAttachment> attachments) {
        List<String> names = new ArrayList<>();
        for (PostAttachment attachment : attachments) {
            names.add(attachment.fileName);
        }
        return names;
    }
}
