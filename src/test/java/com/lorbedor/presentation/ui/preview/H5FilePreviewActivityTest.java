package com.lorbedor.presentation.ui.preview;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import in.workarounds.bundler.Bundler;

/** The online preview of a file, which takes the file handed over in WeakDataHolder. */
@RunWith(RobolectricTestRunner.class)
public class H5FilePreviewActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void openedWithNoFileHandedOverTheScreenCloses() {
        // the file handed over is gone, as after the app's process was ended behind the screen
        WeakDataHolder.getInstance().saveData("preview_file", null);

        H5FilePreviewActivity activity = Robolectric.buildActivity(H5FilePreviewActivity.class,
                Bundler.h5FilePreviewActivity(1).intent(RuntimeEnvironment.getApplication())).setup().get();

        assertTrue(activity.isFinishing());
    }
}
