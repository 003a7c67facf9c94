/*
 * Opens index.html from the app's assets and decodes it as UTF-8. It checks that the page declares
 * getPara, getTokenAndHtml, switchPreview and sendContent as functions, calls Android.Save and has
 * a contenteditable element.
 */
package com.lorbedor.presentation.ui.other;

import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The page that the rich-text screens load as file:///android_asset/index.html. */
@RunWith(RobolectricTestRunner.class)
public class RichTextEditorActivityTest {

    @Test
    public void thePageIsPackedWithTheFunctionsTheScreensCall() throws Exception {
        String page;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("index.html")) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String function : new String[]{"getPara(", "getTokenAndHtml(", "switchPreview(", "sendContent("}) {
            // Matching "function name(" checks for a declaration, not a mere call; the name serves
            // as the failure message.
            assertTrue(function, page.contains("function " + function));
        }
        assertTrue(page.contains("Android.Save("));
        assertTrue(page.contains("contenteditable"));
    }
}
