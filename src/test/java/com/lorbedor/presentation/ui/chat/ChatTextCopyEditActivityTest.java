/*
 * Drives ChatTextCopyEditActivity through Robolectric with an intent that Bundler builds from a
 * caller class, an id and the message text. The single test then checks the shown text and the
 * hidden editor, and clicks two menu items that itemTitled finds by their localized titles.
 */
package com.lorbedor.presentation.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import in.workarounds.bundler.Bundler;

/** A chat text opened for copying, as a message's long-press opens it: the text shows once, not also in the editor, and the menu edits and copies as its words say. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ChatTextCopyEditActivityTest {

    @Test
    public void theTextShowsOnceAndTheEditorWaitsUntilAskedFor() {
        // visible() attaches the window, so the isShown check below means the editor is really
        // hidden and not just detached from a window.
        ChatTextCopyEditActivity screen = Robolectric.buildActivity(ChatTextCopyEditActivity.class,
                Bundler.chatTextCopyEditActivity(ChatActivity.class, "s-1", "See you at ten")
                        .intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        // Draining the main looper runs posted work such as layout before any view is read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView text = screen.findViewById(R.id.tv_value);
        SignedInServer.assertOnScreen(text);
        assertEquals("See you at ten", text.getText().toString());
        assertFalse(screen.findViewById(R.id.edit).isShown());

        // the menu's "Edit" opens the editor, and "Copy all" copies and closes
        shadowOf(screen).clickMenuItem(itemTitled(screen, screen.getString(R.string.edit)).getItemId());
        // The idle lets the click's posted work show the editor before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        SignedInServer.assertOnScreen(screen.findViewById(R.id.edit));
        shadowOf(screen).clickMenuItem(itemTitled(screen, screen.getString(R.string.copy_all)).getItemId());
        // isFinishing turns true as soon as finish() is called, so no idle is needed after the
        // copy click.
        assertTrue(screen.isFinishing());
    }

    /**
     * Matches on the title the user sees, not on the id; contentEquals compares against the
     * CharSequence title, which may not be a String. The first match wins when titles repeat, and
     * with no match it throws an AssertionError naming the title, so a changed string fails with a
     * readable message.
     */
    private static MenuItem itemTitled(ChatTextCopyEditActivity screen, String title) {
        Menu menu = shadowOf(screen).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (title.contentEquals(menu.getItem(i).getTitle())) return menu.getItem(i);
        }
        throw new AssertionError("no menu item " + title);
    }
}
