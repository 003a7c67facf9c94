package com.lorbedor.presentation.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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

/** A chat text opened for copying, as a message's long-press opens it: the text shows once, not also in the editor. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ChatTextCopyEditActivityTest {

    @Test
    public void theTextShowsOnceAndTheEditorWaitsUntilAskedFor() {
        ChatTextCopyEditActivity screen = Robolectric.buildActivity(ChatTextCopyEditActivity.class,
                Bundler.chatTextCopyEditActivity(ChatActivity.class, "s-1", "See you at ten")
                        .intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView text = screen.findViewById(R.id.tv_value);
        SignedInServer.assertOnScreen(text);
        assertEquals("See you at ten", text.getText().toString());
        assertFalse(screen.findViewById(R.id.edit).isShown());
    }
}
