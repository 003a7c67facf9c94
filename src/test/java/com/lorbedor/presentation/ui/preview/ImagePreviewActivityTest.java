package com.lorbedor.presentation.ui.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import in.workarounds.bundler.Bundler;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * A post's picture opened full screen: once it has loaded, its menu shares it (the share sheet
 * opens with it) and saves it for editing (the editor opens with the saved copy); with more than one,
 * its album opens with them as grid tiles and its back arrow closes it. A long press saves it to the
 * knowledge center in a folder picked for it, and a folder picked for another screen saves nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {

    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", Base64.DEFAULT);

    private MockWebServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/files/photo.png")) {
                    return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
                }
                if (request.getPath().startsWith("/api/v1/knowledge/get_root_list")) {
                    return SignedInServer.ok("[{\"root_id\":\"r1\",\"root_name\":\"Team\",\"permission\":1}]");
                }
                return SignedInServer.ok("null");
            }
        });
        // pictures load and save off the main thread and report back to it, as on a phone
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /** Time passes on the main thread until the screen starts another, for ten seconds at most. */
    private static Intent awaitNextStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void aLoadedPictureIsSharedAndSavedForEditingFromTheMenu() throws Exception {
        PostAttachment picture = new PostAttachment();
        picture.fileId = "f1";
        picture.fileName = "photo.png";
        picture.downloadUrl = mServer.url("/files/photo.png").toString();
        picture.allowDown = true;
        picture.allowView = true;
        // tapped in a post's pictures
        Activity post = Robolectric.buildActivity(Activity.class).setup().get();
        PreviewUtil.previewNormalImages(post, Collections.singletonList(picture), 0, 1, "p1", "Post");
        Intent opened = shadowOf(post).getNextStartedActivity();
        // the pictures go over weakly held: kept here until the screen has read them
        Object handedOver = WeakDataHolder.getInstance().getData(ImagePreviewActivity.PREVIEW_IMAGE_KEY);
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, opened).setup().get();
        assertEquals(handedOver, preview.mImages);
        // the toolbar's menu offers share and edit once the picture has loaded
        Menu menu = ((Toolbar) preview.findViewById(R.id.base_toolbar)).getMenu();
        for (int i = 0; i < 1000 && (menu.findItem(R.id.menu_share) == null || !menu.findItem(R.id.menu_share).isVisible()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(menu.findItem(R.id.menu_share).isVisible());
        assertTrue(menu.findItem(R.id.menu_edit).isVisible());

        assertTrue(shadowOf(preview).clickMenuItem(R.id.menu_share));
        Intent share = awaitNextStarted(preview);
        assertNotNull(share);
        assertEquals(FileDispatchShareActivity.class.getName(), share.getComponent().getClassName());

        assertTrue(shadowOf(preview).clickMenuItem(R.id.menu_edit));
        Intent edit = awaitNextStarted(preview);
        assertNotNull(edit);
        assertEquals(IMGEditActivity.class.getName(), edit.getComponent().getClassName());
        // the picture was saved from the server under its name and the editor is given that copy
        File saved = new File(IMGEditActivityBundler.parse(edit.getExtras()).mSavePath());
        assertEquals("photo.png", saved.getName());
        assertEquals(PNG.length, saved.length());
    }

    private static PostAttachment picture(String id) {
        PostAttachment picture = new PostAttachment();
        picture.fileId = id;
        picture.fileName = id + ".png";
        return picture;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theAlbumOfAPostsPicturesClosesFromItsBackArrow() throws Exception {
        Activity post = Robolectric.buildActivity(Activity.class).setup().get();
        PreviewUtil.previewNormalImages(post, Arrays.asList(picture("f1"), picture("f2")), 0, 1, "p1", "Post");
        // the pictures go over weakly held: kept here until the screen has read them
        Object handedOver = WeakDataHolder.getInstance().getData(ImagePreviewActivity.PREVIEW_IMAGE_KEY);
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class,
                shadowOf(post).getNextStartedActivity()).setup().get();
        assertEquals(handedOver, preview.mImages);
        shadowOf(Looper.getMainLooper()).idle();
        View album = preview.findViewById(R.id.menu_album);
        SignedInServer.assertOnScreen(album);
        album.performClick();
        ImageAlbumActivity albumScreen = Robolectric.buildActivity(ImageAlbumActivity.class,
                shadowOf(preview).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // both pictures show on screen as grid tiles, about as high as they are wide
        ViewGroup grid = albumScreen.findViewById(R.id.rv_images);
        assertEquals(2, grid.getChildCount());
        for (int i = 0; i < 2; i++) {
            View picture = grid.getChildAt(i).findViewById(R.id.iv_img);
            SignedInServer.assertOnScreen(picture);
            assertTrue(picture.getWidth() + "x" + picture.getHeight(), picture.getHeight() > 72
                    && Math.abs(picture.getHeight() - picture.getWidth()) < picture.getWidth() / 4);
        }

        // the toolbar's back arrow is on screen, and a tap on it closes the album
        Toolbar toolbar = albumScreen.findViewById(R.id.toolbar);
        View back = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) back = toolbar.getChildAt(i);
        }
        assertNotNull(back);
        SignedInServer.assertOnScreen(back);
        back.performClick();
        assertTrue(albumScreen.isFinishing());
    }

    /** The row that reads the text, on screen, tapped. */
    private static void tap(View root, String text) {
        View row = SignedInServer.findText(root, text);
        assertNotNull(text, row);
        SignedInServer.assertOnScreen(row);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The folder picker opened by the intent: the share folder Team tapped, then its confirm, and the picker gone. */
    private static void pickTeamFolder(Intent intent) {
        ActivityController<SelectFolderActivity> picker = Robolectric.buildActivity(SelectFolderActivity.class, intent).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        tap(picker.get().getWindow().getDecorView(), "Team");
        View confirm = picker.get().findViewById(R.id.tv_file_node_confirm);
        SignedInServer.assertOnScreen(confirm);
        confirm.performClick();
        picker.pause().stop().destroy();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aFolderPickedForAnotherScreenSavesNothingAndOneItAskedForSavesThePicture() throws Exception {
        // requests are made in place, so each upload has reached the server once its pick returns
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        Activity post = Robolectric.buildActivity(Activity.class).setup().get();
        PostAttachment photo = picture("f1");
        photo.downloadUrl = mServer.url("/files/photo.png").toString();
        photo.allowDown = true;
        photo.allowView = true;
        PreviewUtil.previewNormalImages(post, Collections.singletonList(photo), 0, 1, "p1", "Post");
        // the pictures go over weakly held: kept here until the screen has read them
        Object handedOver = WeakDataHolder.getInstance().getData(ImagePreviewActivity.PREVIEW_IMAGE_KEY);
        ActivityController<ImagePreviewActivity> shown = Robolectric.buildActivity(ImagePreviewActivity.class,
                shadowOf(post).getNextStartedActivity()).setup().visible();
        ImagePreviewActivity preview = shown.get();
        assertEquals(handedOver, preview.mImages);
        shadowOf(Looper.getMainLooper()).idle();
        View page = preview.findViewById(R.id.image);
        SignedInServer.assertOnScreen(page);

        // the picture's save to the knowledge center is tapped, and its folder picker left with back
        page.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), preview.getString(R.string.save_to_knowledge_center));
        shown.pause();
        Robolectric.buildActivity(SelectFolderActivity.class, shadowOf(preview).getNextStartedActivity())
                .setup().get().onBackPressed();
        shown.resume();
        // another screen, such as the knowledge picture upload, picks its upload folder in the picker
        pickTeamFolder(Bundler.selectFolderActivity().intent(RuntimeEnvironment.getApplication()));
        // the picture is long pressed and saved to the knowledge center, in a folder picked for it
        page.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), preview.getString(R.string.save_to_knowledge_center));
        Intent asked = shadowOf(preview).getNextStartedActivity();
        assertEquals(SelectFolderActivity.class.getName(), asked.getComponent().getClassName());
        pickTeamFolder(asked);

        // the server was asked to add the picture once, for the pick the preview asked for
        int added = 0;
        for (RecordedRequest request; (request = mServer.takeRequest(1, TimeUnit.SECONDS)) != null; ) {
            if (request.getPath().startsWith("/api/v1/knowledge/add_node")) {
                added++;
                String form = request.getBody().readUtf8();
                assertTrue(form, form.contains("photo.png") && form.contains("r1"));
            }
        }
        assertEquals(1, added);
    }
}
