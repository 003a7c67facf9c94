package com.lorbedor.app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.domain.interactor.qiniu.UploadManagerBuilder;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import rx.Scheduler;
import rx.Subscription;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Test setup shared by the chat and message tests: a local server set as the app's API address the
 * way LorbedorApp.initAPI sets a stored one, a signed-in user stored as the login stores it and
 * read back by GlobalEntity, and the io scheduler, and the main-thread one on the main thread, run
 * in place so a request finishes before the call returns; the check that a view is on screen before
 * a test taps it; the phone's task list with a screen on top; waiting for a photo the image loader
 * puts in a view; and the editor page's Save, called as the page calls it.
 */
public final class SignedInServer {

    public static final String USER_ID = "u-me";
    public static final String TOKEN = "token-1";

    private SignedInServer() {
    }

    /**
     * The tests' main-thread scheduler: work scheduled on the main thread runs in place, so an answer
     * is shown before the call that asked for it returns; work from another thread, such as a timer's
     * debounced search text, is posted to the main looper as on a phone.
     */
    private static final Scheduler MAIN_THREAD = new Scheduler() {
        @Override
        public Worker createWorker() {
            final Worker inPlace = Schedulers.immediate().createWorker();
            final Worker looper = AndroidSchedulers.from(Looper.getMainLooper()).createWorker();
            return new Worker() {
                @Override
                public Subscription schedule(Action0 action) {
                    return Looper.myLooper() == Looper.getMainLooper() ? inPlace.schedule(action) : looper.schedule(action);
                }

                @Override
                public Subscription schedule(Action0 action, long delayTime, TimeUnit unit) {
                    return Looper.myLooper() == Looper.getMainLooper()
                            ? inPlace.schedule(action, delayTime, unit) : looper.schedule(action, delayTime, unit);
                }

                @Override
                public void unsubscribe() {
                    looper.unsubscribe();
                }

                @Override
                public boolean isUnsubscribed() {
                    return looper.isUnsubscribed();
                }
            };
        }
    };

    public static ApplicationComponent app() {
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    public static MockWebServer start(Dispatcher dispatcher) throws IOException {
        MockWebServer server = serve(dispatcher);
        CurUser user = new CurUser();
        user.contactId = USER_ID;
        user.save();
        AuthEntity auth = new AuthEntity();
        auth.curUserId = USER_ID;
        auth.access_token = TOKEN;
        auth.refresh_token = "refresh-1";
        auth.save();
        // the app started before the user was stored: it reads the stored sign-in again on next use
        app().globalEntity().reset();
        if (app().globalEntity().getCurUser().isNull()) {
            throw new IllegalStateException("stored sign-in not read back");
        }
        return server;
    }

    /** The local server as the app's API and chat address, nobody signed in yet. */
    public static MockWebServer serve(Dispatcher dispatcher) throws IOException {
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.immediate();
            }
        });
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return MAIN_THREAD;
            }
        });
        AndroidSchedulers.reset();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(dispatcher);
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        String api = server.url("/api/").toString();
        app().preferenceManager().put("api", api);
        NetConstant.API = api;
        RetrofitUtil.setBaseUrl(app().retrofit(), api);

        // the chat socket is at the host of the same server, as the server address setting stores it
        NetConstant.API_SOCKET = server.url("/").toString();
        app().preferenceManager().put("api_socket", NetConstant.API_SOCKET);
        return server;
    }

    public static void stop(MockWebServer server) throws IOException {
        server.shutdown();
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    public static MockResponse ok(String dataJson) {
        return new MockResponse().setBody("{\"success\":true,\"data\":" + dataJson + "}");
    }

    /** A photo of width x height as an image host serves it, a PNG. */
    public static MockResponse photo(int width, int height) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray()));
    }

    /** The view is shown, has height, lies whole inside its window and is not clipped away by its parents, as a user sees it. */
    public static void assertOnScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(at[0] >= 0 && at[0] + view.getWidth() <= window.getWidth()
                && at[1] >= 0 && at[1] + view.getHeight() <= window.getHeight());
        assertTrue("clipped away by its parents", view.getGlobalVisibleRect(new Rect()));
    }

    /** The first view under the given one that reads the text, or null. */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Steps the main looper until the image loader has put the photo, not the placeholder, in the view. */
    public static void awaitPhoto(ImageView picture) throws InterruptedException {
        Drawable placeholder = picture.getContext().getDrawable(R.drawable.ic_default);
        for (int i = 0; i < 500 && (picture.getDrawable() == null
                || picture.getDrawable().getIntrinsicWidth() == placeholder.getIntrinsicWidth()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The upload address of a private deployment, as its setting screen sets it; the uploader reads it anew. */
    public static void uploadTo(String address) throws ReflectiveOperationException {
        NetConstant.PrivateQiniuUp = address;
        Field uploader = UploadManagerBuilder.class.getDeclaredField("sUploadManagerInstance");
        uploader.setAccessible(true);
        uploader.set(null, null);
    }

    /** Upload tokens: type 1 (pictures) stores under pic/, type 4 (signatures) under sign/. */
    public static String uploadTokens() {
        String policy = Base64.encodeToString("{\"scope\":\"files\",\"deadline\":4102444800}".getBytes(),
                Base64.URL_SAFE | Base64.NO_WRAP);
        return "[{\"type\":1,\"key\":\"pic/\",\"token\":\"ak:sign:" + policy + "\",\"server\":\"https://pic.example/\","
                + "\"expires_at\":4102444800},{\"type\":4,\"key\":\"sign/\",\"token\":\"ak:sign:" + policy + "\","
                + "\"server\":\"https://sign.example/\",\"expires_at\":4102444800}]";
    }

    /**
     * An attachment field's 2 photos and document sit side by side along its strip, each a 112x90dp card, 16dp in from the
     * left and 8dp apart; the document's card reaches 8dp past the right edge (1080 px) until the strip scrolls.
     */
    public static void assertTwoPhotosAndADocumentSideBySide(ViewGroup strip) {
        assertEquals(3, strip.getChildCount());
        int[] at = new int[2];
        for (int i = 0; i < 3; i++) {
            View card = strip.getChildAt(i).findViewById(R.id.card);
            if (i < 2) assertOnScreen(card);
            card.getLocationInWindow(at);
            assertEquals(48 + 360 * i, at[0]);
            assertEquals(336, card.getWidth());
            assertEquals(270, card.getHeight());
        }
    }

    /** A camera app on the phone, answering the image capture intent; the test gives its result. */
    public static void installCameraApp() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "org.example.camera";
        camera.activityInfo.name = "org.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /**
     * Taps row, on screen, at an eighth of its width, level with its child mark, which is on screen too: where a mark
     * drawn across the row would take the tap from the row.
     */
    public static void fingerTapBeside(View row, View mark) {
        assertOnScreen(row);
        assertOnScreen(mark);
        fingerTap(row, row.getWidth() / 8f, mark.getTop() + mark.getHeight() / 2f);
    }

    /** Taps row beside its mark (fingerTapBeside), settles the looper and returns the screen the tap started from screen. */
    public static Intent startedBeside(Activity screen, View row, View mark) {
        fingerTapBeside(row, mark);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertNotNull("nothing opened from the row", started);
        return started;
    }

    /** Taps mark, on screen, and settles the looper: the sheet it opens is showing. */
    public static void assertTapOpensSheet(View mark) {
        assertOnScreen(mark);
        fingerTap(mark);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("no sheet shown", sheet != null && sheet.isShowing());
    }

    /** A finger's tap: down and up at the view's centre, sent through its window; the caller settles the looper. */
    public static void fingerTap(View view) {
        fingerTap(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A finger's tap at (x, y) inside the view, dispatched from the window as a touch screen does. */
    public static void fingerTap(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
    }

    /** The task list a phone reports, with this screen on top (some screens open their dialogs and pickers only then). */
    public static void onTop(Activity activity) {
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.id = activity.getTaskId();
        info.topActivity = activity.getComponentName();
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        shadowOf(task).setTaskInfo(info);
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setAppTasks(Collections.singletonList(task));
    }

    /** The editor page answers as its sendContent does: Android.Save(html), on the WebView's script thread. */
    public static void pageSaves(WebView page, String html) throws Exception {
        Object android = shadowOf(page).getJavascriptInterface("Android");
        Method save = android.getClass().getMethod("Save", String.class);
        assertTrue(save.isAnnotationPresent(JavascriptInterface.class));
        Thread script = new Thread(() -> {
            try {
                save.invoke(android, html);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        script.start();
        script.join();
    }
}
