/*
 * Checks that the sound and shake switches read from and write to the app's preference manager
 * under notification_sound and notification_shake. Sound is stored as false first and must show
 * off; shake has nothing stored and must show on. Toggling each switch writes at once, before the
 * screen is closed, and a second instance of the screen must read the new values back.
 */
package com.lorbedor.presentation.ui.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The new-message settings: the switches show the stored preferences, and a toggle is stored at once. */
@RunWith(RobolectricTestRunner.class)
public class NotificationConfigActivityTest {

    @Test
    public void switchesShowAndStoreTheSoundAndShakeSettings() {
        IPreferenceManager preferences = ((LorbedorApp) RuntimeEnvironment.getApplication())
                .getApplicationComponent().preferenceManager();
        preferences.put("notification_sound", false);

        ActivityController<NotificationConfigActivity> controller =
                Robolectric.buildActivity(NotificationConfigActivity.class).setup();
        NotificationConfigActivity activity = controller.get();
        CompoundButton sound = activity.findViewById(R.id.sw_sound);
        CompoundButton shake = activity.findViewById(R.id.sw_shake);
        assertFalse(sound.isChecked());
        // nothing stored yet: on
        assertTrue(shake.isChecked());

        shake.setChecked(false);
        sound.setChecked(true);
        // Each default passed here is the opposite of the expected value, so each assert fails if
        // its toggle was not stored.
        assertFalse(preferences.get("notification_shake", true));
        assertTrue(preferences.get("notification_sound", false));
        // The first screen is closed before the second opens, so the second can only get its state
        // from the stored preferences.
        controller.pause().stop().destroy();

        NotificationConfigActivity again = Robolectric.buildActivity(NotificationConfigActivity.class).setup().get();
        assertTrue(((CompoundButton) again.findViewById(R.id.sw_sound)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.sw_shake)).isChecked());
    }
}
