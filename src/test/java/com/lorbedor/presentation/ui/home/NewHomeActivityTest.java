package com.lorbedor.presentation.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** After sign-in the home screen opens on its tabs: messages, apps, contacts and me. */
@RunWith(RobolectricTestRunner.class)
public class NewHomeActivityTest {

    @Test
    public void homeOpensWithItsTabs() {
        CurUser user = new CurUser();
        user.contactId = "u-1";
        user.curUserId = "u-1";
        user.save();
        AuthEntity auth = new AuthEntity();
        auth.curUserId = "u-1";
        auth.save();
        GlobalEntity global = ((LorbedorApp) RuntimeEnvironment.getApplication()).getApplicationComponent().globalEntity();
        global.setUser(user);
        global.setAuthEntity(auth);

        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = home.findViewById(R.id.tl_home_tabs);
        assertEquals(4, tabs.getTabCount());
    }
}
