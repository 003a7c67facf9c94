/*
 * Robolectric test that signs in, builds the home screen, selects its third tab and finds the
 * visible AddressBookFragment among the fragments. The my-contacts header entry must be laid out
 * inside the 1080 by 1920 px window and open MyContactActivity on click. Every server request gets
 * 404, so only the built-in header is checked.
 */
package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.ui.home.NewHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The contacts tab of the home screen: its header entries show and open their pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AddressBookFragmentTest {

    /**
     * Started inside the test; tearDown stops it afterwards.
     */
    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void myContactsShowsInTheHeaderAndOpensMyContacts() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        // Login happens before home is built, so home starts signed in.
        SignedInServer.app().globalManager().login();

        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tl_home_tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();

        View myContacts = null;
        // If no visible AddressBookFragment is found, myContacts stays null and the next assertion
        // fails with a NullPointerException.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof AddressBookFragment && tab.isVisible()) {
                myContacts = tab.getView().findViewById(R.id.ll_my_contact);
            }
        }
        Rect onScreen = new Rect();
        assertTrue(myContacts.getGlobalVisibleRect(onScreen));
        assertTrue(myContacts.getHeight() > 0);
        // The bounds follow from the qualifiers: 360 dp and 640 dp at three pixels per dp give
        // 1080 by 1920 px.
        assertTrue(onScreen.top >= 0 && onScreen.bottom <= 1920 && onScreen.right <= 1080);
        myContacts.performClick();

        // The click must start MyContactActivity, read back as the next started activity.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(MyContactActivity.class.getName(), opened.getComponent().getClassName());
    }
}
