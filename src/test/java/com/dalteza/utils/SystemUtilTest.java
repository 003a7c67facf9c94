package com.dalteza.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemProperties;

/** The push service is chosen from the ROM's system properties (LorbedorApp.initPush); storage sizes come from StatFs. */
@RunWith(RobolectricTestRunner.class)
public class SystemUtilTest {

    @Test
    public void pushRomNameFollowsTheRomProperties() {
        assertEquals(SystemUtil.OS.UNKNOWN, SystemUtil.getPushRomName());

        ShadowSystemProperties.override("ro.miui.ui.version.name", "V12");
        assertEquals(SystemUtil.OS.MIUI, SystemUtil.getPushRomName());

        // a later check wins: EMUI over MIUI, OPPO over vivo
        ShadowSystemProperties.override("ro.build.hw_emui_api_level", "21");
        assertEquals(SystemUtil.OS.EMUI, SystemUtil.getPushRomName());
        ShadowSystemProperties.override("ro.vivo.os.version", "3.0");
        ShadowSystemProperties.override("ro.build.version.opporom", "V7");
        assertEquals(SystemUtil.OS.OPPO, SystemUtil.getPushRomName());
    }

    @Test
    public void flymeIsKnownByItsDisplayIdAndTheOsFoundAtStartIsKept() {
        Context context = RuntimeEnvironment.getApplication();
        // LorbedorApp's start (initPush) has read the OS already, on a ROM with no markers
        ShadowSystemProperties.override("ro.build.display.id", "Flyme 8.0.5.0A");
        assertEquals(SystemUtil.OS.FLYME, SystemUtil.getPushRomName());
        assertEquals(SystemUtil.OS.UNKNOWN, SystemUtil.getOS(context));

        ShadowSystemProperties.override("ro.build.display.id", "QKQ1.190910.002");
        assertEquals(SystemUtil.OS.UNKNOWN, SystemUtil.getPushRomName());
    }

    @Test
    public void aTotalExternalStorageOver2GbIsGivenInFull() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 1,000,000 blocks of 4096 bytes
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 500000, 500000);
        assertEquals(4096000000L, SystemUtil.getTotalExternalStorageSize());
    }
}
