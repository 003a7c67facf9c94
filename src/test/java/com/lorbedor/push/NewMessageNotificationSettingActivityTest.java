/*
 * Writes a saved push channel into the app's preference manager under
 * "last_register_success_notify_type", opens the notification setting screen, and checks which
 * radio button is checked and which rows show. The first test checks that a saved vendor channel
 * appears checked and that no loading dialog is showing, which it takes to mean no registration
 * began. The second test taps the socket option and checks that the preference now holds
 * LorbedorSocket and that the own-test row appears.
 */
package com.lorbedor.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.push.NotificationTypeManagerUtils.RegisterNotifyType;

import in.workarounds.bundler.Bundler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The push channel setting: it shows the saved channel, and switching to the app's own socket shows that channel's rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class NewMessageNotificationSettingActivityTest {

    private static IPreferenceManager preferences() {
        // Reached through the application's component, so the test reads and writes the preference
        // manager that component hands out.
        return ((LorbedorApp) RuntimeEnvironment.getApplication()).getApplicationComponent().preferenceManager();
    }

    private static NewMessageNotificationSettingActivity open() {
        // Builds the screen from a Bundler intent with no extras and brings it up to visible.
        return Robolectric.buildActivity(NewMessageNotificationSettingActivity.class,
                Bundler.newMessageNotificationSettingActivity().intent(RuntimeEnvironment.getApplication())).setup().visible().get();
    }

    @Test
    public void openingWithTheVendorChannelSavedShowsItWithoutRegisteringAgain() {
        // Written before open(), so the value is already there when the screen starts.
        preferences().put("last_register_success_notify_type", RegisterNotifyType.MiNotify);

        NewMessageNotificationSettingActivity settings = open();

        assertTrue(((RadioButton) settings.findViewById(R.id.rb_china_notify)).isChecked());
        // getLatestDialog can be null when no dialog was ever shown; the check passes if there is
        // none or it isn't showing.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse("a registration started on open", loading != null && loading.isShowing());
    }

    @Test
    public void switchingFromFcmToTheSocketShowsTheOwnPushTest() {
        preferences().put("last_register_success_notify_type", RegisterNotifyType.FCM);
        NewMessageNotificationSettingActivity settings = open();
        // With FCM saved, the own-test row starts hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.ll_own_test).getVisibility());

        View socket = settings.findViewById(R.id.rb_lorbedor_socket);
        SignedInServer.assertOnScreen(socket);
        socket.performClick();

        // Read back with a default of 0, so a missing value would fail the comparison.
        assertEquals(RegisterNotifyType.LorbedorSocket, preferences().get("last_register_success_notify_type", 0));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_own_test).getVisibility());
    }
}
