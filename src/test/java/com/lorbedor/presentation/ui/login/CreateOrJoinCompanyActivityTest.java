/*
 * Drives the organisation choice screen under Robolectric on a 360x640dp xxhdpi screen. It checks
 * that the create card is laid out inside the window. It also checks that tapping the card starts
 * the organisation form marked as new, while the choice screen finishes.
 */
package com.lorbedor.presentation.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivityBundler;

import in.workarounds.bundler.Bundler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The step after registering: the card to create an organisation shows on the screen and opens the form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CreateOrJoinCompanyActivityTest {

    @Test
    public void theCreateCardShowsAndOpensTheNewOrganisationForm() {
        CreateOrJoinCompanyActivity choice = Robolectric.buildActivity(CreateOrJoinCompanyActivity.class,
                Bundler.createOrJoinCompanyActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        // Runs the work posted to the main looper so that layout and any deferred setup are done
        // before the card is measured.
        shadowOf(Looper.getMainLooper()).idle();

        View create = choice.findViewById(R.id.card_create);
        int[] at = new int[2];
        create.getLocationInWindow(at);
        assertTrue(create.getHeight() > 0);
        // At xxhdpi one dp is three pixels, so the 360x640dp window set in the config is 1080x1920
        // pixels; both the card's top-left and bottom-right corners must fall inside that.
        assertTrue(at[1] >= 0 && at[1] + create.getHeight() <= 1920 && at[0] >= 0 && at[0] + create.getWidth() <= 1080);

        create.performClick();
        // getNextStartedActivity removes the intent it returns, so it is null if the click started
        // nothing, and a second call would not see this intent again.
        Intent next = shadowOf(choice).getNextStartedActivity();
        assertEquals(CreateCompanyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().getBoolean(CreateCompanyActivityBundler.Keys.M_IS_NEW));
        assertTrue(choice.isFinishing());
    }
}
