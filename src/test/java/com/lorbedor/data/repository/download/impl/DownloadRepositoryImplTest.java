/*
 * Runs DownloadRepositoryImpl with a plain OkHttpClient against a MockWebServer, blocks on the
 * progress Observable and keeps only its last value. Each test queues the same response twice, so
 * a second request would still get an answer; the chunked test asserts that only one request is
 * made. Files are written in the Robolectric application's cache directory.
 */
package com.lorbedor.data.repository.download.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.repository.download.Progress;
import com.lorbedor.presentation.util.res.ResUtilImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Downloads: a file left on disk whose size does not match is fetched again whole; a file sent in chunks is measured against its expected size. */
@RunWith(RobolectricTestRunner.class)
public class DownloadRepositoryImplTest {

    @Test
    public void aStaleCopyOfAnotherSizeIsReplacedByTheServersFile() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("hello"));
        server.enqueue(new MockResponse().setBody("hello"));
        server.start();
        try {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plan.txt");
            // The old copy is 21 bytes while the expected size passed to download is 5; after the
            // download the file holds exactly "hello", so none of the old bytes are kept.
            Files.write(file.toPath(), "an older, longer copy".getBytes("UTF-8"));
            DownloadRepositoryImpl repository = new DownloadRepositoryImpl(new OkHttpClient(), new ResUtilImpl(RuntimeEnvironment.getApplication()));

            Progress last = repository.download(server.url("/files/plan.txt").toString(), file.getPath(), 5, false).toBlocking().last();

            assertTrue(last.isComplete());
            assertEquals("hello", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void aFileSentInChunksIsFetchedOnceAndReportsItsSize() throws Exception {
        MockWebServer server = new MockWebServer();
        // A chunked body sends "hello" in pieces of 2 bytes with no Content-Length header, so the
        // response headers give no size.
        server.enqueue(new MockResponse().setChunkedBody("hello", 2));
        server.enqueue(new MockResponse().setChunkedBody("hello", 2));
        server.start();
        try {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
            // Deleting first keeps a file left by an earlier run from affecting the result.
            file.delete();
            DownloadRepositoryImpl repository = new DownloadRepositoryImpl(new OkHttpClient(), new ResUtilImpl(RuntimeEnvironment.getApplication()));

            Progress last = repository.download(server.url("/files/notes.txt").toString(), file.getPath(), 5, false).toBlocking().last();

            assertTrue(last.isComplete());
            // The total length is 5, which equals both the bytes sent and the expected size passed
            // in, and the request count of 1 shows the file was not fetched a second time.
            assertEquals(5, last.getTotalLength());
            assertEquals(1, server.getRequestCount());
            assertEquals("hello", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        } finally {
            server.shutdown();
        }
    }
}
