/*
 * Tests the avatar flow from GroupCreateActivity through ImageSelectorActivity, and a video
 * recording started from ImageSelectorActivity. Gallery is registered under MediaStore.AUTHORITY,
 * so media queries get a cursor holding one picture at the path each test sets. openPicker writes
 * that picture file and grants permissions. It then opens the avatar sheet and builds the picker
 * from the intent the form started, leaving form and grid set for the test. The gallery and camera
 * tests end with assertCropAsked on the form. The video test registers the test itself on
 * MDEventBus and reads the ImageSelectResultEvent that onPicked stores in picked; tearDown
 * unregisters it.
 */
package com.lorbedor.presentation.ui.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivity;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.other.VideoRecordActivity;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.preview.IMGEditActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.util.Map;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Picture picking and the camera: the group form asks for an avatar; the picker screen hands back a
 * picture picked from the phone's gallery, or a photo taken with the camera app and passed through
 * the image editor, and the form sends it on to be cropped.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectorActivityTest {

    /** The phone's media store, holding one picture. */
    public static class Gallery extends ContentProvider {
        /**
         * Absolute path of the picture openPicker writes; query returns it as the DATA column. It
         * is static because Robolectric creates the provider instance itself.
         */
        public static String sPicture;
        /** When the picture was taken, in seconds. */
        public static long sAdded = 5L;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has exactly the columns asked for; a URI whose path contains "images"
            // gets one row, and any other gets none.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getPath().contains("images")) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    // Each column is filled by its name: DATA gets sPicture, DISPLAY_NAME
                    // "beach.jpg", DATE_ADDED sAdded, and every other column 5L.
                    row[i] = MediaStore.MediaColumns.DATA.equals(projection[i]) ? sPicture
                            : MediaStore.MediaColumns.DISPLAY_NAME.equals(projection[i]) ? "beach.jpg"
                            : MediaStore.MediaColumns.DATE_ADDED.equals(projection[i]) ? sAdded : 5L;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * The provider only answers queries: getType and insert return null, and delete and update
         * report zero rows.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private MockWebServer server;
    private GroupCreateActivity form;
    private RecyclerView grid;
    private ImageSelectResultEvent picked;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the folders it hands out once a process; each test has its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so access has to be opened and get is passed null
        // instead of an instance.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        server = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request gets an empty JSON array.
                return SignedInServer.ok("[]");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        // greenrobot's EventBus only logs a warning, and does not throw, when asked to unregister
        // a subscriber that never registered, so this runs after every test.
        MDEventBus.getBus().unregister(this);
        SignedInServer.stop(server);
    }

    @Subscribe
    public void onPicked(ImageSelectResultEvent event) {
        // Keeps the last event delivered; the video test reads it after idling.
        picked = event;
    }

    /** Opens the group form's avatar picker, the sheet's gallery button and the picker screen it starts. */
    private ImageSelectorActivity openPicker() throws Exception {
        // Storage and camera permissions are granted up front, so permission checks in the form
        // and picker pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The picture is really written to the app's external pictures folder, so the path Gallery
        // reports points to an existing file.
        File picture = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "beach.jpg");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3, 4, 5});
        }
        Gallery.sPicture = picture.getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

        form = Robolectric.buildActivity(GroupCreateActivity.class,
                Bundler.groupCreateActivity(false).intent(RuntimeEnvironment.getApplication())).setup().get();
        form.findViewById(R.id.iv_group_avatar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = null;
        // the sheet's recent pictures load through Glide, whose own fragment joins the screen's
        for (Fragment fragment : form.getSupportFragmentManager().getFragments()) {
            // Every DialogFragment is checked and the last one is kept as the sheet.
            if (fragment instanceof DialogFragment) {
                sheet = (DialogFragment) fragment;
            }
        }
        // The sheet's tv_camera button starts the picker, which is then built from the form's next
        // started intent.
        sheet.getDialog().findViewById(R.id.tv_camera).performClick();
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        grid = picker.findViewById(R.id.recycler_view);
        // measure(0, 0) asks for UNSPECIFIED in both directions, and layout then fixes the grid at
        // 1000x2000 so rows are bound and getChildAt works.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        return picker;
    }

    /** The form got the picture back: it sends it on to be cropped to an avatar. */
    private void assertCropAsked(String fileName) {
        Intent crop = shadowOf(form).getNextStartedActivity();
        // The form asks for a crop through the "com.android.camera.action.CROP" action, and the
        // last segment of its data URI names the file to crop.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(fileName, crop.getData().getLastPathSegment());
    }

    @Test
    public void aPicturePickedFromTheGalleryGoesBackToTheFormThatAsked() throws Exception {
        ImageSelectorActivity picker = openPicker();
        // Two grid items: position 0 is the tile the camera test clicks, and position 1 is
        // Gallery's single picture.
        assertEquals(2, grid.getAdapter().getItemCount());

        // Selecting position 1 and then confirming with menu_confirm sends the picture back.
        grid.getChildAt(1).performClick();
        shadowOf(picker).clickMenuItem(R.id.menu_confirm);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(picker.isFinishing());
        assertCropAsked("beach.jpg");
    }

    @Test
    public void aPhotoTakenWithTheCameraGoesThroughTheEditorBackToTheForm() throws Exception {
        // Called before openPicker, so its effect is in place when the picker starts and its tile
        // is clicked.
        SignedInServer.installCameraApp();
        ImageSelectorActivity picker = openPicker();

        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent asked = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
        // the camera app writes its photo where it was asked to
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Maps the EXTRA_OUTPUT URI back to a file: whatever follows "/external_files/" is taken
        // relative to getExternalFilesDir(null). For example, "/external_files/Pictures/x.jpg"
        // becomes Pictures/x.jpg under that folder.
        File photo = new File(picker.getExternalFilesDir(null), output.getPath().substring("/external_files/".length()));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{9, 9, 9});
        }
        // Delivers RESULT_OK for the capture request, after which the picker starts the editor
        // whose intent is read next.
        shadowOf(picker).receiveResult(asked, Activity.RESULT_OK, null);

        IMGEditActivity editor = Robolectric.buildActivity(IMGEditActivity.class,
                shadowOf(picker).getNextStartedActivity()).setup().get();
        // Calls the editor's done handler directly, not through a view click.
        editor.onDoneClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(picker.isFinishing());
        // The crop must name the file the camera wrote, so the photo's name carries through the
        // editor.
        assertCropAsked(photo.getName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aVideoRecordedFromTheVideoTileGoesBackToTheScreenThatAsked() throws Exception {
        // Unlike openPicker, this also grants RECORD_AUDIO for the recording screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The picker still queries the media store, so Gallery is registered here even though no
        // picture file is written.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        MDEventBus.getBus().register(this);
        // The picker is opened for NewSendPostActivity with id "post-1", the pair picked.check
        // must match later; visible() attaches the window so the tile's on-screen check is
        // meaningful.
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class,
                Bundler.imageSelectorActivity(false, 9, false, NewSendPostActivity.class, "post-1").mHasVideoFile(true)
                        .mShowTakeVideo(true).intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With the video options set, position 1 of the grid is the video tile.
        View videoTile = ((RecyclerView) picker.findViewById(R.id.recycler_view)).getChildAt(1);
        SignedInServer.assertOnScreen(videoTile);

        videoTile.performClick();
        Intent started = shadowOf(picker).getNextStartedActivity();
        assertEquals(VideoRecordActivity.class.getName(), started.getComponent().getClassName());
        // The recorder is built for its mId and mClass, which the posted EventVideoRecordEnd
        // carries back so the result reaches the screen that asked.
        VideoRecordActivity recorder = Robolectric.buildActivity(VideoRecordActivity.class, started).setup().get();
        // what the recorder posts once the recording is compressed
        MDEventBus.getBus().post(new EventVideoRecordEnd("/sdcard/clip.mp4", 544, 960, 3000, recorder.mId, recorder.mClass, true));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(picker.isFinishing());
        // check must match the event to NewSendPostActivity "post-1", and the first selected
        // entry's path must be the recorded clip's path.
        assertTrue(picked.check(NewSendPostActivity.class, "post-1"));
        assertEquals("/sdcard/clip.mp4", picked.getSelectedImages().get(0).path);
    }
}
